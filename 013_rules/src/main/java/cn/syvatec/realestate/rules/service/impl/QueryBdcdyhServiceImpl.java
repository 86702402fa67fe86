/*
 * Resolves lists of bdcdyh values from one field of a BdcGzYzsjDTO, which must be non-null. Each
 * method returns an empty list when its input field is empty. Otherwise it does one of three
 * things: queries RulesQzyzMapper.getBdcdyhByBdcdywybh directly, first loads building records
 * through the FwHs or FwLjz Feign services and queries with one of their fields, or builds the
 * value itself. The methods share no mutable state; the injected fields are only read, and each
 * call is independent.
 */
package cn.syvatec.realestate.rules.service.impl;

import cn.syvatec.realestate.common.core.domain.building.FwHsDO;
import cn.syvatec.realestate.common.core.domain.building.FwLjzDO;
import cn.syvatec.realestate.common.core.dto.rules.BdcGzYzsjDTO;
import cn.syvatec.realestate.common.core.service.feign.building.FwHsFeignService;
import cn.syvatec.realestate.common.core.service.feign.building.FwLjzFeginService;
import cn.syvatec.realestate.rules.config.RestParameterBeanConfig;
import cn.syvatec.realestate.rules.core.mapper.RulesQzyzMapper;
import cn.syvatec.realestate.rules.core.service.BdcGzYwgzService;
import cn.syvatec.realestate.rules.service.QueryBdcdyhService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QueryBdcdyhServiceImpl implements QueryBdcdyhService {
    @Autowired
    FwHsFeignService fwHsFeignService;
    @Autowired
    FwLjzFeginService fwLjzFeginService;
    @Autowired
    BdcGzYwgzService bdcGzYwgzService;
    @Autowired
    RulesQzyzMapper rulesQzyzMapper;
    @Autowired
    RestParameterBeanConfig restParameterBeanConfig;


    @Override
    public List queryBdcdyhByBdcDjh(BdcGzYzsjDTO bdcGzYzsjDTO) {
        List bdcdyhList = new ArrayList<>();
        if (StringUtils.isNotEmpty(bdcGzYzsjDTO.getBdcdyh())) {
            // Inputs longer than 19 characters are cut to their first 19 before the lookup, so a
            // 28-character value becomes its 19-character prefix; values of 19 characters or fewer
            // pass unchanged.
            bdcdyhList = rulesQzyzMapper.getBdcdyhByBdcdywybh(bdcGzYzsjDTO.getBdcdyh().length() > 19 ? bdcGzYzsjDTO.getBdcdyh().substring(0, 19) : bdcGzYzsjDTO.getBdcdyh());
        }
        return bdcdyhList;
    }

    @Override
    public List queryBdcdyhByFcdah(BdcGzYzsjDTO bdcGzYzsjDTO) {
        List bdcdyhList = new ArrayList<>();
        if (StringUtils.isNotEmpty(bdcGzYzsjDTO.getFcdah())) {
            // The fcdah value is sent to the same mapper query used for the other keys, with no
            // trimming.
            bdcdyhList = rulesQzyzMapper.getBdcdyhByBdcdywybh(bdcGzYzsjDTO.getFcdah());
        }
        return bdcdyhList;
    }

    @Override
    public List queryBdcdyhByDjh(BdcGzYzsjDTO bdcGzYzsjDTO) {
        List bdcdyhList = new ArrayList<>();
        if (StringUtils.isNotEmpty(bdcGzYzsjDTO.getDjh())) {
            bdcdyhList = rulesQzyzMapper.getBdcdyhByBdcdywybh(bdcGzYzsjDTO.getDjh());
        }
        return bdcdyhList;
    }

    @Override
    public List queryZdBdcdyhByDjh(BdcGzYzsjDTO bdcGzYzsjDTO) {
        List bdcdyhList = new ArrayList<>();
        if (StringUtils.isNotEmpty(bdcGzYzsjDTO.getBdcdyh())) {
            // No query is made here. A value longer than 19 characters keeps its first 19 and
            // gains the fixed "W00000000" suffix, so a 28-character input yields 19 + 9 = 28
            // characters. A shorter input is returned as it is, without the suffix.
            String zdBdcdyh = bdcGzYzsjDTO.getBdcdyh().length() > 19 ? bdcGzYzsjDTO.getBdcdyh().substring(0, 19) + "W00000000" : bdcGzYzsjDTO.getBdcdyh();
            bdcdyhList.add(zdBdcdyh);
        }
        return bdcdyhList;
    }

    @Override
    public List queryBdcdyhByFwbm(BdcGzYzsjDTO bdcGzYzsjDTO) {
        List bdcdyhList = new ArrayList<>();
        if (StringUtils.isNotEmpty(bdcGzYzsjDTO.getBdcdyh())) {
            // A null response from the Feign call leaves the empty list in place.
            FwHsDO fwHsDO = fwHsFeignService.queryFwhsByBdcdyh(bdcGzYzsjDTO.getBdcdyh());
            if (fwHsDO != null) {
                // The house record's fwbm, not the input bdcdyh, is the key sent to the mapper,
                // and the mapper's list replaces the empty one.
                bdcdyhList = rulesQzyzMapper.getBdcdyhByBdcdywybh(fwHsDO.getFwbm());
            }
        }
        return bdcdyhList;
    }

    @Override
    public List queryBdcdyhByFwdcbIndex(BdcGzYzsjDTO bdcGzYzsjDTO) {
        List bdcdyhList = new ArrayList<>();
        if (StringUtils.isNotEmpty(bdcGzYzsjDTO.getFwDcbIndex())) {
            // At most one element is returned: the bdcdyh of the building record found by the
            // index.
            FwLjzDO fwLjzDO = fwLjzFeginService.queryLjzByFwDcbIndex(bdcGzYzsjDTO.getFwDcbIndex());
            if (fwLjzDO != null) {
                bdcdyhList.add(fwLjzDO.getBdcdyh());
            }
        }
        return bdcdyhList;
    }


    @Override
    public List queryZdBdcdyhByFwdcbIndex(BdcGzYzsjDTO bdcGzYzsjDTO) {
        List bdcdyhList = new ArrayList<>();
        // Starting from a new object means a null check alone would not show that no lookup ran.
        // With an empty index, the result depends only on the placeholder's lszd.
        FwLjzDO fwLjzDO = new FwLjzDO();
        if (StringUtils.isNotEmpty(bdcGzYzsjDTO.getFwDcbIndex())) {
            fwLjzDO = fwLjzFeginService.queryLjzByFwDcbIndex(bdcGzYzsjDTO.getFwDcbIndex());
        }
        if (fwLjzDO != null && StringUtils.isNotEmpty(fwLjzDO.getLszd())) {
            // The building's lszd gets the same fixed suffix as in queryZdBdcdyhByDjh.
            bdcdyhList.add(fwLjzDO.getLszd() + "W00000000");
        }
        return bdcdyhList;
    }

    @Override
    public List queryBdcdyhByFwdcbIndexDjh(BdcGzYzsjDTO bdcGzYzsjDTO) {
        List bdcdyhList = new ArrayList<>();
        FwLjzDO fwLjzDO = new FwLjzDO();
        if (StringUtils.isNotEmpty(bdcGzYzsjDTO.getFwDcbIndex())) {
            fwLjzDO = fwLjzFeginService.queryLjzByFwDcbIndex(bdcGzYzsjDTO.getFwDcbIndex());
        }
        if (fwLjzDO != null && StringUtils.isNotEmpty(fwLjzDO.getLszd())) {
            List bdcdyhs = rulesQzyzMapper.getBdcdyhByBdcdywybh(fwLjzDO.getLszd());
            // addAll adds the mapper results to the fresh list rather than replacing it.
            bdcdyhList.addAll(bdcdyhs);
        }
        return bdcdyhList;
    }

    @Override
    public List queryBdcdyhByFwdcbIndexFwbm(BdcGzYzsjDTO bdcGzYzsjDTO) {
        List bdcdyhList = new ArrayList<>();
        List<FwHsDO> fwHsDOList = new ArrayList<>();
        if (StringUtils.isNotEmpty(bdcGzYzsjDTO.getFwDcbIndex())) {
            fwHsDOList = fwHsFeignService.listFwhsByFwDcbIndex(bdcGzYzsjDTO.getFwDcbIndex());
        }
        // CollectionUtils.isNotEmpty is also false for null, so a null Feign response yields an
        // empty result.
        if (CollectionUtils.isNotEmpty(fwHsDOList)) {
            for (FwHsDO fwHsDO : fwHsDOList) {
                if (StringUtils.isNotEmpty(fwHsDO.getFcdah())) {
                    // One mapper query runs per house record with a non-empty fcdah. The results
                    // are concatenated in record order, and duplicates are kept.
                    List bdcdyhs = rulesQzyzMapper.getBdcdyhByBdcdywybh(fwHsDO.getFcdah());
                    bdcdyhList.addAll(bdcdyhs);
                }
            }
        }
        return bdcdyhList;
    }

    @Override
    public List queryBdcdyhByQjFcdah(BdcGzYzsjDTO bdcGzYzsjDTO) {
        List bdcdyhList = new ArrayList<>();
        List<FwHsDO> fwHsDOList = new ArrayList<>();
        // The configured value picks the Feign lookup. Any value other than "fcdah" or "fwbm",
        // including null, skips both lookups and returns an empty list.
        String chooseFcdahOrFwbm = restParameterBeanConfig.getChooseFcdahOrFwbm();
        if (StringUtils.equals("fcdah", chooseFcdahOrFwbm)) {
            if (StringUtils.isNotEmpty(bdcGzYzsjDTO.getFcdah())) {
                fwHsDOList = fwHsFeignService.listFwhsByFcdah(bdcGzYzsjDTO.getFcdah());
            }
        }
        if (StringUtils.equals("fwbm", chooseFcdahOrFwbm)) {
            if (StringUtils.isNotEmpty(bdcGzYzsjDTO.getFcdah())) {
                // In "fwbm" mode, the DTO's fcdah field is passed as the fwbm key.
                fwHsDOList = fwHsFeignService.listFwhsByFwbm(bdcGzYzsjDTO.getFcdah());
            }
        }
        if (CollectionUtils.isNotEmpty(fwHsDOList)) {
            for (FwHsDO fwHsDO : fwHsDOList) {
                // Records without a bdcdyh are skipped rather than added as empty entries.
                if (StringUtils.isNotEmpty(fwHsDO.getBdcdyh())) {
                    bdcdyhList.add(fwHsDO.getBdcdyh());
                }
            }
        }
        return bdcdyhList;
    }

}
