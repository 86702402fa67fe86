/*
 * Implements certificate access using the generic EntityMapper for primary-key reads and updates
 * and BdcZsMapper for list queries. Lookup by project only fills a BdcZsQO with the xmid and
 * reuses the list query.
 */
package cn.syvatec.realestate.certificate.core.service.impl;

import cn.syvatec.realestate.certificate.core.mapper.BdcZsMapper;
import cn.syvatec.realestate.certificate.core.service.BdcZsService;
import cn.syvatec.realestate.common.core.domain.BdcZsDO;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.qo.certificate.BdcZsQO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcZsServiceImpl implements BdcZsService {
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private BdcZsMapper bdcZsMapper;

    @Override
    public BdcZsDO queryBdcZs(String zsid) {
        return entityMapper.selectByPrimaryKey(BdcZsDO.class, zsid);
    }

    @Override
    public List<BdcZsDO> queryBdcZsByXmid(String xmid) {
        BdcZsQO bdcZsQO = new BdcZsQO();
        bdcZsQO.setXmid(xmid);
        return bdcZsMapper.listBdcZs(bdcZsQO);
    }

    @Override
    public List<BdcZsDO> listBdcZs(BdcZsQO bdcZsQO) {
        return bdcZsMapper.listBdcZs(bdcZsQO);
    }

    @Override
    public int updateBdcZs(BdcZsDO bdcZsDO) {
        // A null object or a blank zsid is rejected with MissingArgumentException before any
        // update, because the update is keyed on zsid.
        if (bdcZsDO == null || StringUtils.isBlank(bdcZsDO.getZsid())) {
            throw new MissingArgumentException("证书ID不能为空！");
        }
        return entityMapper.updateByPrimaryKeySelective(bdcZsDO);
    }
}
