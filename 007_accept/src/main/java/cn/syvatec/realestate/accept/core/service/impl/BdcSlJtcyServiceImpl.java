/*
 * Manages BdcSlJtcyDO rows through the generic EntityMapper and fetches a marriage record from the
 * civil marriage query of NaturalResourcesFeignService. requestHyxx converts the first returned
 * record into a BdcSlJtcyDO bound to the query's sqrid but does not store it; saveJkJtcyxx is the
 * path that inserts rows, giving each a fresh id under that sqrid.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcSlJtcyService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlJtcyDO;
import cn.syvatec.realestate.common.core.dto.exchange.naturalresources.civil.marriagequery.CivilMarriageQueryParamDTO;
import cn.syvatec.realestate.common.core.dto.exchange.naturalresources.civil.marriagequery.CivilMarriageQueryRequestDTO;
import cn.syvatec.realestate.common.core.dto.exchange.naturalresources.civil.marriagequery.CivilMarriageQueryResponseDTO;
import cn.syvatec.realestate.common.core.qo.accept.BdcSlJtcyQO;
import cn.syvatec.realestate.common.core.qo.accept.GetJtcyxxQO;
import cn.syvatec.realestate.common.core.service.feign.exchange.NaturalResourcesFeignService;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.util.UUIDGenerator;

import com.alibaba.fastjson.JSON;

import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcSlJtcyServiceImpl implements BdcSlJtcyService {
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private NaturalResourcesFeignService naturalResourcesFeignService;

    @Override
    public List<BdcSlJtcyDO> listBdcSlJtcyBySqrid(String sqrid) {
        // A blank sqrid returns an empty list without a query, whereas listBdcSlJtcy with no
        // filters set would run with no conditions.
        if (StringUtils.isBlank(sqrid)) {
            return Collections.emptyList();
        }
        BdcSlJtcyQO bdcSlJtcyQO = new BdcSlJtcyQO();
        bdcSlJtcyQO.setSqrid(StringUtils.defaultString(sqrid));
        return listBdcSlJtcy(bdcSlJtcyQO);
    }

    @Override
    public List<BdcSlJtcyDO> listBdcSlJtcy(BdcSlJtcyQO bdcSlJtcyQO) {
        Example example = new Example(BdcSlJtcyDO.class);
        example.setOrderByClause("jtcyid");
        // Each filter is added only when non-blank; with sqrid, zjh and jtcymc all blank the
        // Example carries no conditions, and results come in jtcyid order either way.
        Example.Criteria criteria = example.createCriteria();
        if (StringUtils.isNotBlank(bdcSlJtcyQO.getSqrid())) {
            criteria.andEqualTo("sqrid", bdcSlJtcyQO.getSqrid());
        }
        if (StringUtils.isNotBlank(bdcSlJtcyQO.getZjh())) {
            criteria.andEqualTo("zjh", bdcSlJtcyQO.getZjh());
        }
        if (StringUtils.isNotBlank(bdcSlJtcyQO.getJtcymc())) {
            criteria.andEqualTo("jtcymc", bdcSlJtcyQO.getJtcymc());
        }
        return entityMapper.selectByExample(example);
    }

    @Override
    public Integer deleteBdcSlJtcyBySqrid(String sqrid) {
        // A blank sqrid deletes nothing and reports 0 without touching the database.
        if (StringUtils.isBlank(sqrid)) {
            return 0;
        }
        Example example = new Example(BdcSlJtcyDO.class);
        example.createCriteria().andEqualTo("sqrid", sqrid);
        return entityMapper.deleteByExample(example);
    }

    @Override
    public BdcSlJtcyDO insertBdcSlJtcy(BdcSlJtcyDO bdcSlJtcyDO) {
        // The id is generated only when absent; the same object, now carrying its id, is returned.
        if (StringUtils.isBlank(bdcSlJtcyDO.getJtcyid())) {
            bdcSlJtcyDO.setJtcyid(UUIDGenerator.generate16());
        }
        entityMapper.insertSelective(bdcSlJtcyDO);
        return bdcSlJtcyDO;
    }

    /**
     * 民政婚姻查询：返回的第一条记录即配偶，无记录时为 null
     *
     * @param saveHyxx 未用：配偶由调用方保存
     */
    @Override
    public BdcSlJtcyDO requestHyxx(GetJtcyxxQO getJtcyxxQO, boolean saveHyxx) {
        CivilMarriageQueryRequestDTO request = new CivilMarriageQueryRequestDTO();
        request.setSlbh(getJtcyxxQO.getSlbh());
        // One parameter pair is sent, the applicant's zjh and sqrmc from the query object, with
        // slbh set on the request itself.
        request.setParamDTOList(Collections.singletonList(new CivilMarriageQueryParamDTO(getJtcyxxQO.getZjh(), getJtcyxxQO.getSqrmc())));
        // There is no exception handling here, so anything the Feign call throws reaches the
        // caller; only a null response or empty data list counts as no match.
        CivilMarriageQueryResponseDTO response = naturalResourcesFeignService.marriageQuery(request);
        if (response == null || CollectionUtils.isEmpty(response.getDataDTOList())) {
            return null;
        }
        // Round-tripping through JSON copies fields whose names match BdcSlJtcyDO and drops the
        // rest; records after the first are ignored.
        BdcSlJtcyDO po = JSON.parseObject(JSON.toJSONString(response.getDataDTOList().get(0)), BdcSlJtcyDO.class);
        // Only sqrid is set from the query; jtcyid stays as parsed, and nothing is written to the
        // database here.
        po.setSqrid(getJtcyxxQO.getSqrid());
        return po;
    }

    @Override
    public void saveJkJtcyxx(List<BdcSlJtcyDO> bdcSlJtcyDOList, GetJtcyxxQO getJtcyxxQO) {
        // Each row's jtcyid is cleared first so insertBdcSlJtcy generates a new one, which lets
        // the same list be saved twice without key clashes; the query's sqrid replaces the row's
        // own.
        for (BdcSlJtcyDO bdcSlJtcyDO : bdcSlJtcyDOList) {
            bdcSlJtcyDO.setJtcyid(null);
            bdcSlJtcyDO.setSqrid(getJtcyxxQO.getSqrid());
            insertBdcSlJtcy(bdcSlJtcyDO);
        }
    }
}
