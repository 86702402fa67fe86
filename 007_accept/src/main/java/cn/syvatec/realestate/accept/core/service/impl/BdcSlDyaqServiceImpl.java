/*
 * Reads, deletes and batch-updates mortgage-right acceptance records of type BdcSlDyaqDO. It
 * registers under two codes, so callers going through the generic BdcSlQlxxService reach
 * queryBdcSlQl, which delegates to the xmid lookup. Deletes and batch updates go through
 * BdcSlDyaqMapper, and each first checks its parameters.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.mapper.BdcSlDyaqMapper;
import cn.syvatec.realestate.accept.core.service.BdcSlDyaqService;
import cn.syvatec.realestate.accept.core.service.BdcSlQlxxService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlDyaqDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlQl;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlDeleteCsDTO;
import cn.syvatec.realestate.common.core.ex.AppException;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.util.CheckParameter;
import cn.syvatec.realestate.common.util.CommonConstantUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 不动产抵押权受理服务类
 *
 */
@Service
public class BdcSlDyaqServiceImpl implements BdcSlDyaqService,BdcSlQlxxService {

    @Autowired
    EntityMapper entityMapper;

    @Autowired
    BdcSlDyaqMapper bdcSlDyaqMapper;


    /**
     * The two codes are the entity's simple class name and the string form of QLLX_DYAQ_DM.
     */
    public Set<String> getInterfaceCode() {
        Set<String> set = new LinkedHashSet<>(2);
        set.add(BdcSlDyaqDO.class.getSimpleName());
        set.add(CommonConstantUtils.QLLX_DYAQ_DM.toString());
        return set;
    }

    @Override
    public BdcSlQl queryBdcSlQl(String xmid) {
        return queryBdcSlDyaqByXmid(xmid);
    }

    @Override
    public BdcSlDyaqDO queryBdcSlDyaqByXmid(String xmid) {
        BdcSlDyaqDO bdcSlDyaqDO = null;
        if (StringUtils.isNotBlank(xmid)) {
            Example example = new Example(BdcSlDyaqDO.class);
            Example.Criteria criteria = example.createCriteria();
            criteria.andEqualTo("xmid", xmid);
            List<BdcSlDyaqDO> bdcSlDyaqDOList = entityMapper.selectByExample(example);
            if(CollectionUtils.isNotEmpty(bdcSlDyaqDOList)) {
                bdcSlDyaqDO = bdcSlDyaqDOList.get(0);
            }
        }
        return bdcSlDyaqDO;
    }

    @Override
    public void deleteBdcSlDyaq(BdcSlDeleteCsDTO bdcSlDeleteCsDTO) {
        // The mapper delete runs only when CheckParameter accepts the DTO; otherwise an
        // AppException is thrown with the DTO as JSON in its message.
        if(CheckParameter.checkAnyParameter(bdcSlDeleteCsDTO)) {
            bdcSlDyaqMapper.deleteBdcSlDyaq(bdcSlDeleteCsDTO);
        } else {
            throw new AppException("删除参数为空" + JSONObject.toJSONString(bdcSlDeleteCsDTO));
        }
    }

    @Override
    public void updateBdcSlDyaqRyzdPl(Map map) {
        if(MapUtils.isNotEmpty(map) && Objects.nonNull(map.get("xmidList")) && Objects.nonNull(map.get("zwr"))){
            bdcSlDyaqMapper.updateBdcSlDyaqRyzdPl(map);
        }
    }
}
