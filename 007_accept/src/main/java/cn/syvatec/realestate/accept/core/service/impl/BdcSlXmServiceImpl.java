/*
 * Reads and updates BdcSlXmDO project rows through entityMapper. Lookups run by xmid, by a list of
 * xmids, by jbxxid, or by gzlslid. The gzlslid path first resolves the BdcSlJbxxDO through
 * BdcSlJbxxService and then reuses the jbxxid lookup. The lzr and lsgx services rely on the
 * gzlslid and jbxxid paths.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcSlJbxxService;
import cn.syvatec.realestate.accept.core.service.BdcSlXmService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlJbxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcSlXmServiceImpl implements BdcSlXmService {
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private BdcSlJbxxService bdcSlJbxxService;

    @Override
    public BdcSlXmDO queryBdcSlXmByXmid(String xmid) {
        return entityMapper.selectByPrimaryKey(BdcSlXmDO.class, xmid);
    }

    @Override
    public List<BdcSlXmDO> listBdcSlXmByXmids(List<String> xmids) {
        List<BdcSlXmDO> result = new ArrayList<>();
        // A null or empty id list returns an empty list.
        if (CollectionUtils.isNotEmpty(xmids)) {
            for (String xmid : xmids) {
                BdcSlXmDO bdcSlXmDO = queryBdcSlXmByXmid(xmid);
                // Ids with no row are skipped and input order is kept: three ids with one missing
                // give two projects.
                if (bdcSlXmDO != null) {
                    result.add(bdcSlXmDO);
                }
            }
        }
        return result;
    }

    /**
     * @param sfzlcsh 未用：此处不区分是否主流程初始化
     */
    @Override
    public List<BdcSlXmDO> listBdcSlXmByJbxxid(String jbxxid, String sfzlcsh) {
        Example example = new Example(BdcSlXmDO.class);
        example.setOrderByClause("xmid");
        example.createCriteria().andEqualTo("jbxxid", jbxxid);
        return entityMapper.selectByExample(example);
    }

    @Override
    public List<BdcSlXmDO> listBdcSlXmByGzlslid(String gzlslid) {
        BdcSlJbxxDO bdcSlJbxxDO = bdcSlJbxxService.queryBdcSlJbxxByGzlslid(gzlslid);
        // When no BdcSlJbxxDO matches, an empty list comes back, so callers that loop over the
        // result do nothing.
        return bdcSlJbxxDO == null ? new ArrayList<>() : listBdcSlXmByJbxxid(bdcSlJbxxDO.getJbxxid(), "");
    }

    @Override
    public Integer updateBdcSlXm(BdcSlXmDO bdcSlXmDO) {
        return entityMapper.updateByPrimaryKeySelective(bdcSlXmDO);
    }
}
