/*
 * Keeps BdcSlLzrDO rows tied to a project id (xmid), and reads, inserts, updates and deletes them
 * through the shared entityMapper. Inserts fill in a generated lzrid when the caller leaves it
 * blank. They hand back the same object, so the caller can see the new id. updatePlBdcLzr is the
 * one path that spans projects: it gets the workflow instance's projects from BdcSlXmService and
 * may filter them by djxl. It then clears each project's rows with deleteBdcSlLzrByXmid and
 * re-adds the parsed list through insertBdcSlLzr.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcSlLzrService;
import cn.syvatec.realestate.accept.core.service.BdcSlXmService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlLzrDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.util.UUIDGenerator;

import java.util.List;

import com.alibaba.fastjson.JSON;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcSlLzrServiceImpl implements BdcSlLzrService {
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private BdcSlXmService bdcSlXmService;

    @Override
    public BdcSlLzrDO queryBdcSlLzrByLzrid(String lzrid) {
        return entityMapper.selectByPrimaryKey(BdcSlLzrDO.class, lzrid);
    }

    @Override
    public List<BdcSlLzrDO> listBdcSlLzrByXmid(String xmid) {
        Example example = new Example(BdcSlLzrDO.class);
        // Ordering by lzrid gives the same list order on every call for the same xmid.
        example.setOrderByClause("lzrid");
        example.createCriteria().andEqualTo("xmid", xmid);
        return entityMapper.selectByExample(example);
    }

    @Override
    public BdcSlLzrDO insertBdcSlLzr(BdcSlLzrDO bdcSlLzrDO) {
        // Null, empty and whitespace-only ids are all replaced, so updatePlBdcLzr can null the id
        // to force a new key.
        if (StringUtils.isBlank(bdcSlLzrDO.getLzrid())) {
            bdcSlLzrDO.setLzrid(UUIDGenerator.generate16());
        }
        entityMapper.insertSelective(bdcSlLzrDO);
        return bdcSlLzrDO;
    }

    @Override
    public Integer updateBdcSlLzr(BdcSlLzrDO bdcSlLzrDO) {
        return entityMapper.updateByPrimaryKeySelective(bdcSlLzrDO);
    }

    @Override
    public Integer deleteBdcSlLzrByLzrid(String lzrid) {
        return entityMapper.deleteByPrimaryKey(BdcSlLzrDO.class, lzrid);
    }

    @Override
    public Integer deleteBdcSlLzrByXmid(String xmid) {
        // A blank xmid returns 0 before any query is built, so no delete ever runs on a blank key.
        if (StringUtils.isBlank(xmid)) {
            return 0;
        }
        Example example = new Example(BdcSlLzrDO.class);
        example.createCriteria().andEqualTo("xmid", xmid);
        return entityMapper.deleteByExample(example);
    }

    /**
     * 批量流程：json 为领证人列表，流程内（djxl 非空时为该登记小类的）每个项目都换成这些领证人
     */
    @Override
    public Integer updatePlBdcLzr(String json, String processInsId, String djxl) throws Exception {
        List<BdcSlLzrDO> lzrList = JSON.parseArray(json, BdcSlLzrDO.class);
        int count = 0;
        for (BdcSlXmDO bdcSlXmDO : bdcSlXmService.listBdcSlXmByGzlslid(processInsId)) {
            // With djxl "A", a project whose djxl is "B" is skipped; a blank djxl keeps every
            // project.
            if (StringUtils.isNotBlank(djxl) && !StringUtils.equals(djxl, bdcSlXmDO.getDjxl())) {
                continue;
            }
            // Deleting first makes this a replace rather than an append, so repeated calls do not
            // pile up extra rows for a project.
            deleteBdcSlLzrByXmid(bdcSlXmDO.getXmid());
            for (BdcSlLzrDO lzr : lzrList) {
                // The same parsed objects are reused for every project, and clearing lzrid makes
                // insertBdcSlLzr mint a fresh key each time instead of reusing the previous
                // project's key.
                lzr.setLzrid(null);
                lzr.setXmid(bdcSlXmDO.getXmid());
                insertBdcSlLzr(lzr);
                // count is the number of kept projects times the list size: 3 matching projects
                // and 2 people give 6.
                count++;
            }
        }
        return count;
    }
}
