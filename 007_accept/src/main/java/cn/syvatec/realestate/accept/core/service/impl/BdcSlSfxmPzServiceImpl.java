/*
 * Manages BdcSlSfxmPzDO fee-item configuration rows, which are keyed by sfxmpzid and grouped by
 * djxl. Reads for a single djxl are ordered by sxh. querySfxmPzMaxSxh scans that same list in
 * memory rather than asking the database for a maximum. Paging goes through repo with a named
 * statement. listAllBdcSlSfxmDTO folds all rows into one entry per sfxmdm and attaches the
 * standards that BdcSlSfxmSfbzService returns for each code.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcSlSfxmPzService;
import cn.syvatec.realestate.accept.core.service.BdcSlSfxmSfbzService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlSfxmPzDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlSfxmDTO;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.common.util.UUIDGenerator;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class BdcSlSfxmPzServiceImpl implements BdcSlSfxmPzService {
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private Repo repo;
    @Autowired
    private BdcSlSfxmSfbzService bdcSlSfxmSfbzService;

    @Override
    public List<BdcSlSfxmPzDO> listBdcSlSfxmPzByDjxl(String djxl) {
        // A blank djxl yields a new empty list without running a query.
        if (StringUtils.isBlank(djxl)) {
            return new ArrayList<>();
        }
        Example example = new Example(BdcSlSfxmPzDO.class);
        example.setOrderByClause("sxh");
        example.createCriteria().andEqualTo("djxl", djxl);
        return entityMapper.selectByExample(example);
    }

    @Override
    public int saveBdcSlSfxmPzDO(BdcSlSfxmPzDO bdcSlSfxmPzDO) {
        if (bdcSlSfxmPzDO == null) {
            throw new MissingArgumentException("收费项目配置");
        }
        // Filling in the id first means saveOrUpdate always gets a non-blank key as its second
        // argument.
        if (StringUtils.isBlank(bdcSlSfxmPzDO.getSfxmpzid())) {
            bdcSlSfxmPzDO.setSfxmpzid(UUIDGenerator.generate16());
        }
        return entityMapper.saveOrUpdate(bdcSlSfxmPzDO, bdcSlSfxmPzDO.getSfxmpzid());
    }

    @Override
    public int deleteBdcSlSfxmPzDO(List<BdcSlSfxmPzDO> bdcSlSfxmPzDOList) {
        int count = 0;
        // A null or empty list returns 0; otherwise count is the sum of what each per-key delete
        // returns.
        if (CollectionUtils.isNotEmpty(bdcSlSfxmPzDOList)) {
            for (BdcSlSfxmPzDO bdcSlSfxmPzDO : bdcSlSfxmPzDOList) {
                count += entityMapper.deleteByPrimaryKey(BdcSlSfxmPzDO.class, bdcSlSfxmPzDO.getSfxmpzid());
            }
        }
        return count;
    }

    @Override
    public Page<BdcSlSfxmPzDO> listBdcSlSfxmPzByPage(Pageable pageable, String bdcSlSfxmPzJson) {
        BdcSlSfxmPzDO bdcSlSfxmPzDO = new BdcSlSfxmPzDO();
        // Blank JSON leaves a fresh, empty DO as the filter object passed to the paging statement.
        if (StringUtils.isNotBlank(bdcSlSfxmPzJson)) {
            bdcSlSfxmPzDO = JSONObject.parseObject(bdcSlSfxmPzJson, BdcSlSfxmPzDO.class);
        }
        return repo.selectPaging("listBdcSlSfxmPzByPage", bdcSlSfxmPzDO, pageable);
    }

    @Override
    public Integer querySfxmPzMaxSxh(BdcSlSfxmPzDO bdcSlSfxmPzDO) {
        // A null DO and a blank djxl both throw, so the scan below always has a djxl to look up.
        if (bdcSlSfxmPzDO == null || StringUtils.isBlank(bdcSlSfxmPzDO.getDjxl())) {
            throw new MissingArgumentException("获取收费项目配置最大序号参数不能为空！");
        }
        int max = 0;
        // Rows with sxh 3, null and 7 give 7; no rows, or only null sxh values, give 0.
        for (BdcSlSfxmPzDO pz : listBdcSlSfxmPzByDjxl(bdcSlSfxmPzDO.getDjxl())) {
            if (pz.getSxh() != null && pz.getSxh() > max) {
                max = pz.getSxh();
            }
        }
        return max;
    }

    /**
     * 配置中出现的收费项目（按代码去重）及各自的收费标准
     */
    @Override
    public List<BdcSlSfxmDTO> listAllBdcSlSfxmDTO() {
        Example example = new Example(BdcSlSfxmPzDO.class);
        // Sorting by sfxmdm and then sxh means the first row met for each code is the one the map
        // keeps, and it supplies sfxmmc.
        example.setOrderByClause("sfxmdm, sxh");
        List<BdcSlSfxmPzDO> pzList = entityMapper.selectByExample(example);
        // LinkedHashMap keeps the codes in query order, so the result stays sorted by sfxmdm.
        Map<String, BdcSlSfxmDTO> sfxmMap = new LinkedHashMap<>();
        for (BdcSlSfxmPzDO pz : pzList) {
            // Rows (A,1), (A,2) and (B,1) produce two entries, A and B. Blank codes are dropped,
            // and the standards lookup runs once per distinct code.
            if (StringUtils.isNotBlank(pz.getSfxmdm()) && !sfxmMap.containsKey(pz.getSfxmdm())) {
                BdcSlSfxmDTO bdcSlSfxmDTO = new BdcSlSfxmDTO();
                bdcSlSfxmDTO.setSfxmdm(pz.getSfxmdm());
                bdcSlSfxmDTO.setSfxmmc(pz.getSfxmmc());
                bdcSlSfxmDTO.setBdcSlSfxmSfbzDOList(bdcSlSfxmSfbzService.listBdcSlSfxmSfbzDO(pz.getSfxmdm()));
                sfxmMap.put(pz.getSfxmdm(), bdcSlSfxmDTO);
            }
        }
        return new ArrayList<>(sfxmMap.values());
    }
}
