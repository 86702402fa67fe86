/*
 * Reads BdcSlSfxmSfbzDO fee-standard rows through entityMapper, either for one sfxmdm or all at
 * once. listAllBdcSlSfxmDTO in the configuration service calls the single-code lookup once for
 * each distinct code.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcSlSfxmSfbzService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlSfxmSfbzDO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcSlSfxmSfbzServiceImpl implements BdcSlSfxmSfbzService {
    @Autowired
    private EntityMapper entityMapper;

    @Override
    public List<BdcSlSfxmSfbzDO> listBdcSlSfxmSfbzDO(String sfxmdm) {
        Example example = new Example(BdcSlSfxmSfbzDO.class);
        example.setOrderByClause("sfxmsfbzid");
        // A null code is compared as "" and is never passed through as null.
        example.createCriteria().andEqualTo("sfxmdm", StringUtils.defaultString(sfxmdm));
        return entityMapper.selectByExample(example);
    }

    @Override
    public List<BdcSlSfxmSfbzDO> listBdcSlSfxmSfbzDOAll() {
        Example example = new Example(BdcSlSfxmSfbzDO.class);
        // Sorting by sfxmdm first keeps each code's rows together, and sfxmsfbzid then orders the
        // rows within a code.
        example.setOrderByClause("sfxmdm, sfxmsfbzid");
        return entityMapper.selectByExample(example);
    }
}
