/*
 * Manages rule-combination records: lookup by primary key, full and paged listing, insert with a
 * generated id, selective update and delete. Plain CRUD goes through EntityMapper, while the paged
 * listing runs the named statement listGzZhByPageOrder through Repo and returns response DTOs
 * rather than entities. An update without a usable zhid is refused with an exception whose text
 * comes from MessageProvider, whereas a blank zhid on delete just yields zero.
 */
package cn.syvatec.realestate.rules.core.service.impl;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhDO;
import cn.syvatec.realestate.common.core.dto.rules.GzZhResponseDTO;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.support.i18n.MessageProvider;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.common.util.UUIDGenerator;
import cn.syvatec.realestate.rules.core.service.BdcGzZhService;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class BdcGzZhServiceImpl implements BdcGzZhService {

    @Autowired
    private EntityMapper entityMapper;

    @Autowired
    private Repo repo;

    @Autowired
    private MessageProvider messageProvider;

    /**
     * @description      获取规则组合
     * @param zhid 组合id
     * @return cn.syvatec.realestate.common.core.domain.rules.BdcGzZhDO
     */
    @Override
    public BdcGzZhDO queryBdcGzZhByZhid(String zhid) {
        return entityMapper.selectByPrimaryKey(BdcGzZhDO.class, zhid);
    }

    /**
     * @description    列出所有
     * @return java.util.List<cn.syvatec.realestate.common.core.domain.rules.BdcGzZhDO>
     */
    @Override
    public List<BdcGzZhDO> listBdcGzZh() {
        // An Example with no criteria added selects every combination row.
        Example example = new Example(BdcGzZhDO.class);
        return entityMapper.selectByExample(example);
    }

    /**
     * @description        根据条件返回规则组合
     * @param pageable
     * @param map
     * @return org.springframework.data.domain.Page<cn.syvatec.realestate.common.core.dto.rules.GzZhResponseDTO>
     */
    @Override
    public Page<GzZhResponseDTO> listBdcGzZhByPage(Pageable pageable, Map map) {
        // The map is passed unchanged as the statement parameters, so its keys must match what
        // listGzZhByPageOrder reads; pageable supplies the page number and size.
        return repo.selectPaging("listGzZhByPageOrder",map,pageable);
    }

    /**
     * @description    插入规则组合对象
     * @param bdcGzZhDO
     * @return cn.syvatec.realestate.common.core.domain.rules.BdcGzZhDO
     */
    @Override
    public BdcGzZhDO insertBdcGzZh(BdcGzZhDO bdcGzZhDO) {
        if (bdcGzZhDO != null) {
            // A preset zhid is kept, letting callers choose the key before inserting.
            if (StringUtils.isBlank(bdcGzZhDO.getZhid())) {
                bdcGzZhDO.setZhid(UUIDGenerator.generate());
            }
            entityMapper.insertSelective(bdcGzZhDO);
        }
        return bdcGzZhDO;
    }

    /**
     * @description    修改
     * @param bdcGzZhDO
     * @return java.lang.Integer
     */
    @Override
    public Integer updateBdcGzZh(BdcGzZhDO bdcGzZhDO) {
        // Both a null object and a blank zhid fail here, since the primary key is needed to find
        // the row to update.
        if (bdcGzZhDO != null && StringUtils.isNotBlank(bdcGzZhDO.getZhid())) {
            return entityMapper.updateByPrimaryKeySelective(bdcGzZhDO);
        }
        // Signals the caller with an exception instead of returning 0, unlike the delete methods.
        throw new MissingArgumentException(messageProvider.getMessage("message.noparameter"));
    }

    /**
     * @description    删除规则组合对象
     * @param zhid  组合id
     * @return java.lang.Integer
     */
    @Override
    public Integer deleteBdcGzZhByZhid(String zhid) {
        int result = 0;
        if (StringUtils.isNotBlank(zhid)) {
            result = entityMapper.deleteByPrimaryKey(BdcGzZhDO.class, zhid);
        }
        return result;
    }


}
