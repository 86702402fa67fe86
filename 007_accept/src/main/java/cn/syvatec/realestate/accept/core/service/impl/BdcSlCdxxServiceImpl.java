/*
 * Creates, reads, saves and deletes BdcSlCdxxDO records, each keyed by cdxxid and tied to a
 * project xmid. getInterfaceCode supplies the codes this service is registered under. initFdjywxx
 * builds one record per project in the incoming DTO. When the searcher name or ID number is
 * missing, it fills them from the rights holders of each project's previous project, which it
 * finds through BdcSlXmLsgxService and BdcQlrFeignService, and then inserts all records in one
 * batch. The query and delete methods look a record up by cdxxid first and fall back to xmid.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.config.FdjywConfig;
import cn.syvatec.realestate.accept.core.service.BdcSlCdxxService;
import cn.syvatec.realestate.accept.core.service.BdcSlFdjywService;
import cn.syvatec.realestate.accept.core.service.BdcSlXmLsgxService;
import cn.syvatec.realestate.common.core.domain.BdcQlrDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlCdxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmLsgxDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlCshDTO;
import cn.syvatec.realestate.common.core.qo.init.BdcCdxxQO;
import cn.syvatec.realestate.common.core.qo.init.BdcQlrQO;
import cn.syvatec.realestate.common.core.service.feign.init.BdcQlrFeignService;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.util.CommonConstantUtils;
import cn.syvatec.realestate.common.util.StringToolUtils;
import cn.syvatec.realestate.common.util.UUIDGenerator;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 查档信息受理服务
 *
 */
@Service
public class BdcSlCdxxServiceImpl implements BdcSlFdjywService,BdcSlCdxxService {
    private static final Logger LOGGER = LoggerFactory.getLogger(BdcSlCdxxServiceImpl.class);
    @Autowired
    FdjywConfig fdjywConfig;
    @Autowired
    EntityMapper entityMapper;
    @Autowired
    BdcQlrFeignService bdcQlrFeignService;
    @Autowired
    BdcSlXmLsgxService bdcSlXmLsgxService;

    /**
     * A configured list for "cdxx" replaces the literal "cdxx" code rather than adding to it, and
     * the LinkedHashSet keeps the configured order.
     */
    public Set<String> getInterfaceCode() {
        Set<String> set = new LinkedHashSet<>(2);
        List<String> cdxxGzldyidList = fdjywConfig.getFdjywlcDyidList("cdxx");
        if(CollectionUtils.isNotEmpty(cdxxGzldyidList)){
            set.addAll(cdxxGzldyidList);
        } else{
            set.add("cdxx");
        }
        return set;
    }

    @Override
    public void initFdjywxx(BdcSlCshDTO bdcSlCshDTO) {
        LOGGER.info("开始初始化查档信息{}", JSON.toJSONString(bdcSlCshDTO));
        if (CollectionUtils.isNotEmpty(bdcSlCshDTO.getBdcSlXmDOList())) {
            // Previous-project holders from every project are pooled in this one list, so the name
            // and ID lookups below search holders across all projects.
            List<BdcQlrDO> bdcQlrDOList = new ArrayList<>(CollectionUtils.size(bdcSlCshDTO.getBdcSlXmDOList()));
            List<BdcSlCdxxDO> bdcSlCdxxDOLsit = new ArrayList<>(CollectionUtils.size(bdcSlCshDTO.getBdcSlXmDOList()));
            for(BdcSlXmDO bdcSlXmDO :bdcSlCshDTO.getBdcSlXmDOList()){
                BdcSlCdxxDO bdcSlCdxxDO = new BdcSlCdxxDO();
                bdcSlCdxxDO.setXmid(bdcSlXmDO.getXmid());
                bdcSlCdxxDO.setCdxxid(UUIDGenerator.generate16());
                bdcSlCdxxDO.setCdlb(bdcSlCshDTO.getCdlb());
                bdcSlCdxxDO.setXcxr(bdcSlCshDTO.getCdqlr());
                bdcSlCdxxDO.setXcxrzjh(bdcSlCshDTO.getCdqlrZjh());
                // Only the first link's yxmid is used, and the holder query is limited to qlrlb
                // "1" of that previous project.
                List<BdcSlXmLsgxDO> bdcSlXmLsgxDOList = bdcSlXmLsgxService.listBdcSlXmLsgx(bdcSlXmDO.getXmid(), StringUtils.EMPTY, CommonConstantUtils.SF_F_DM);
                if(CollectionUtils.isNotEmpty(bdcSlXmLsgxDOList)){
                    String yxmid = bdcSlXmLsgxDOList.get(0).getYxmid();
                    BdcQlrQO bdcQlrQO = new BdcQlrQO();
                    bdcQlrQO.setQlrlb("1");
                    bdcQlrQO.setXmid(yxmid);
                    bdcQlrDOList.addAll(bdcQlrFeignService.listBdcQlr(bdcQlrQO));
                }
                // Non-blank certificate number or location from the request override the project's
                // own values for every record.
                bdcSlCdxxDO.setCqzh(StringUtils.isNotBlank(bdcSlCshDTO.getCdcqzh())?bdcSlCshDTO.getCdcqzh():bdcSlXmDO.getYbdcqz());
                bdcSlCdxxDO.setZl(StringUtils.isNotBlank(bdcSlCshDTO.getCdzl())?bdcSlCshDTO.getCdzl():bdcSlXmDO.getZl());
                bdcSlCdxxDOLsit.add(bdcSlCdxxDO);
            }
            //处理查询时权利人和证件号为空但是坐落或者产权证号不为空的情况
            String xcxr = bdcSlCshDTO.getCdqlr();
            String xcxrzjh = bdcSlCshDTO.getCdqlrZjh();
            Map<String,String> qlrMap = new HashMap(1);
            LOGGER.info("上一手权利人信息{}",JSON.toJSONString(bdcQlrDOList));
            // Maps holder name to ID number, skipping holders missing either value; on duplicate
            // names the first ID wins, so (A,110) then (A,220) gives A→110.
            qlrMap = bdcQlrDOList.stream().filter(bdcQlrDO -> StringUtils.isNotBlank(bdcQlrDO.getQlrmc()) &&  StringUtils.isNotBlank(bdcQlrDO.getZjh())).collect(Collectors.toMap(BdcQlrDO::getQlrmc,BdcQlrDO::getZjh,(key1, key2) -> key1));
            // With only an ID number given, the map is inverted to ID→name to find the name; if no
            // holder matches, xcxr becomes null.
            if(StringUtils.isNotBlank(bdcSlCshDTO.getCdqlrZjh()) && StringUtils.isBlank(bdcSlCshDTO.getCdqlr())){
                qlrMap = MapUtils.invertMap(qlrMap);
                xcxr = qlrMap.get(bdcSlCshDTO.getCdqlrZjh());
            }
            // This case excludes the one above, so here the map is still name→ID.
            if( StringUtils.isNotBlank(bdcSlCshDTO.getCdqlr()) && StringUtils.isBlank(bdcSlCshDTO.getCdqlrZjh())){
                xcxrzjh = qlrMap.get(bdcSlCshDTO.getCdqlr());
            }
            // If both are still blank but a location or certificate number was given, holders with
            // sxh equal to 1 are used, and their names and ID numbers are joined with the ","
            // passed in, e.g. A(110) and B(220) give "A,B" and "110,220".
            if( StringUtils.isBlank(xcxr) && StringUtils.isBlank(xcxrzjh) &&
                    (StringUtils.isNotBlank(bdcSlCshDTO.getCdzl()) || StringUtils.isNotBlank(bdcSlCshDTO.getCdcqzh()))){
                LOGGER.info("查询时权利人和证件号为空，坐落或者产权证不为空，查询上一手权利人sxh 为1 的作为需查询人");
                bdcQlrDOList = bdcQlrDOList.stream().filter(bdcQlrDO -> Objects.nonNull(bdcQlrDO.getSxh()) && Objects.equals(1, bdcQlrDO.getSxh())).collect(Collectors.toList());
                xcxr = StringToolUtils.resolveBeanToAppendStr(bdcQlrDOList,"getQlrmc",",");
                xcxrzjh = StringToolUtils.resolveBeanToAppendStr(bdcQlrDOList,"getZjh",",");
            }
            // Overwrites the values set per record earlier, so every record from this call carries
            // the same searcher.
            for(BdcSlCdxxDO bdcSlCdxxDO : bdcSlCdxxDOLsit){
                bdcSlCdxxDO.setXcxr(xcxr);
                bdcSlCdxxDO.setXcxrzjh(xcxrzjh);
            }
            // Nothing is written when the project list is empty, since this insert lies inside
            // that check.
            entityMapper.insertBatchSelective(bdcSlCdxxDOLsit);
        }
    }

    @Override
    public BdcSlCdxxDO queryBdcCdxx(BdcCdxxQO bdcCdxxQO) {
        List<BdcSlCdxxDO> bdcSlCdxxDOList=new ArrayList<>(1);
        Example example = new Example(BdcSlCdxxDO.class);
        Example.Criteria criteria = example.createCriteria();
        if (StringUtils.isNotBlank(bdcCdxxQO.getCdxxid())) {
            return entityMapper.selectByPrimaryKey(BdcSlCdxxDO.class, bdcCdxxQO.getCdxxid());
        } else if(StringUtils.isNotBlank(bdcCdxxQO.getXmid())) {
            criteria.andEqualTo("xmid", bdcCdxxQO.getXmid());
            bdcSlCdxxDOList = entityMapper.selectByExample(example);
            if(CollectionUtils.isNotEmpty(bdcSlCdxxDOList)){
                return bdcSlCdxxDOList.get(0);
            }
        }
        return new BdcSlCdxxDO();
    }

    @Override
    public BdcSlCdxxDO saveBdcCdxx(BdcSlCdxxDO bdcSlCdxxDO) {
        // A blank cdxxid marks a new record, which gets a generated id and a selective insert;
        // otherwise the whole row is updated by primary key, and the returned object carries the
        // id.
        if(StringUtils.isBlank(bdcSlCdxxDO.getCdxxid())) {
            bdcSlCdxxDO.setCdxxid(UUIDGenerator.generate16());
            entityMapper.insertSelective(bdcSlCdxxDO);
        }else{
            entityMapper.updateByPrimaryKey(bdcSlCdxxDO);
        }
        return bdcSlCdxxDO;
    }

    @Override
    public int deleteBdcCdxx(String cdxxid,String xmid) {
        if(StringUtils.isNotBlank(cdxxid)){
            return entityMapper.deleteByPrimaryKey(BdcSlCdxxDO.class,cdxxid);
        }else if (StringUtils.isNotBlank(xmid)){
            Example example = new Example(BdcSlCdxxDO.class);
            example.createCriteria().andEqualTo("xmid",xmid);
            return entityMapper.deleteByExample(example);
        }
        return -1;
    }
}
