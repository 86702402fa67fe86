/*
 * Stores the BdcSlXztzPzDO configuration for a gzldyid through entityMapper. Each save looks up
 * the existing row for that gzldyid and reuses its id, so repeated saves through this class update
 * that row instead of adding more. The DTO query reads the same row and splits its comma-separated
 * xztzlx into a list.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcSlXztzPzService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXztzPzDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlXztzPzDTO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcSlXztzPzServiceImpl implements BdcSlXztzPzService {
    @Autowired
    private EntityMapper entityMapper;

    @Override
    public BdcSlXztzPzDO queryBdcSlXztzPzDOByGzldyid(String gzldyid) {
        Example example = new Example(BdcSlXztzPzDO.class);
        example.createCriteria().andEqualTo("gzldyid", gzldyid);
        List<BdcSlXztzPzDO> list = entityMapper.selectByExample(example);
        // No match gives null. With several matches the unordered query decides which row comes
        // first.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 一个工作流定义一条配置：已有则更新
     */
    @Override
    public int saveBdcSlXztzPzDO(BdcSlXztzPzDO bdcSlXztzPzDO) {
        BdcSlXztzPzDO exist = queryBdcSlXztzPzDOByGzldyid(bdcSlXztzPzDO.getGzldyid());
        if (exist != null) {
            // The stored id replaces whatever id the caller sent, so saveOrUpdate targets the
            // existing row.
            bdcSlXztzPzDO.setXztzpzid(exist.getXztzpzid());
        } else if (StringUtils.isBlank(bdcSlXztzPzDO.getXztzpzid())) {
            bdcSlXztzPzDO.setXztzpzid(UUIDGenerator.generate16());
        }
        return entityMapper.saveOrUpdate(bdcSlXztzPzDO, bdcSlXztzPzDO.getXztzpzid());
    }

    @Override
    public int deleteBdcSlXztzPzDOByGzldyid(String gzldyid) {
        Example example = new Example(BdcSlXztzPzDO.class);
        // Every row with this gzldyid is removed, and the number of removed rows is returned.
        example.createCriteria().andEqualTo("gzldyid", gzldyid);
        return entityMapper.deleteByExample(example);
    }

    /**
     * 配置的台账类型（逗号分隔）拆为列表
     */
    @Override
    public BdcSlXztzPzDTO queryBdcSlXztzPzDTOByGzldyid(String gzldyid) {
        BdcSlXztzPzDO bdcSlXztzPzDO = queryBdcSlXztzPzDOByGzldyid(gzldyid);
        if (bdcSlXztzPzDO == null) {
            return null;
        }
        BdcSlXztzPzDTO bdcSlXztzPzDTO = new BdcSlXztzPzDTO();
        bdcSlXztzPzDTO.setGzldyid(gzldyid);
        // "a,,b" splits into [a, b] because StringUtils.split drops empty tokens. A blank value
        // gives an empty list.
        bdcSlXztzPzDTO.setXztzlxList(StringUtils.isBlank(bdcSlXztzPzDO.getXztzlx()) ? new ArrayList<>()
                : Arrays.asList(StringUtils.split(bdcSlXztzPzDO.getXztzlx(), ",")));
        return bdcSlXztzPzDTO;
    }
}
