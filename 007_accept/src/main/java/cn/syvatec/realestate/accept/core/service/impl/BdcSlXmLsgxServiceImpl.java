/*
 * Manages BdcSlXmLsgxDO relation rows that link a project (xmid) to a prior project (yxmid).
 * listBdcSlXmLsgx is the shared filter builder: the xmid shortcut, the bulk delete by jbxxid and
 * the sxxBdcXx report all go through it. The bulk delete and the report first get their projects
 * from BdcSlXmService, by jbxxid or by gzlslid. They then work through the relations one at a
 * time.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcSlXmLsgxService;
import cn.syvatec.realestate.accept.core.service.BdcSlXmService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmLsgxDO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcSlXmLsgxServiceImpl implements BdcSlXmLsgxService {
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private BdcSlXmService bdcSlXmService;

    @Override
    public BdcSlXmLsgxDO queryBdcSlXmLsgxByGxid(String gxid) {
        return entityMapper.selectByPrimaryKey(BdcSlXmLsgxDO.class, gxid);
    }

    @Override
    public List<BdcSlXmLsgxDO> listBdcSlXmLsgxByXmid(String xmid) {
        // Null yxmid and sfwlzs leave only the xmid condition.
        return listBdcSlXmLsgx(xmid, null, null);
    }

    @Override
    public List<BdcSlXmLsgxDO> listBdcSlXmLsgx(String xmid, String yxmid, Integer sfwlzs) {
        Example example = new Example(BdcSlXmLsgxDO.class);
        example.setOrderByClause("gxid");
        Example.Criteria criteria = example.createCriteria();
        // Each blank or null filter is skipped. With all three empty the criteria has no
        // conditions and every relation row comes back.
        if (StringUtils.isNotBlank(xmid)) {
            criteria.andEqualTo("xmid", xmid);
        }
        if (StringUtils.isNotBlank(yxmid)) {
            criteria.andEqualTo("yxmid", yxmid);
        }
        if (sfwlzs != null) {
            // The value passed is 1 - sfwlzs, with 0 as the last argument: sfwlzs 1 passes 0 and
            // sfwlzs 0 passes 1.
            criteria.andNotEqualNvlTo("sfwlzs", 1 - sfwlzs, 0);
        }
        return entityMapper.selectByExample(example);
    }

    @Override
    public BdcSlXmLsgxDO insertBdcSlXmLsgx(BdcSlXmLsgxDO bdcSlXmLsgxDO) {
        if (StringUtils.isBlank(bdcSlXmLsgxDO.getGxid())) {
            bdcSlXmLsgxDO.setGxid(UUIDGenerator.generate16());
        }
        entityMapper.insertSelective(bdcSlXmLsgxDO);
        return bdcSlXmLsgxDO;
    }

    @Override
    public Integer updateBdcSlXmLsgx(BdcSlXmLsgxDO bdcSlXmLsgxDO) {
        return entityMapper.updateByPrimaryKeySelective(bdcSlXmLsgxDO);
    }

    @Override
    public Integer deleteBdcSlXmLsgxByGxid(String gxid) {
        return entityMapper.deleteByPrimaryKey(BdcSlXmLsgxDO.class, gxid);
    }

    @Override
    public Integer deleteBdcSlXmLsgxByXmid(String xmid) {
        // A blank xmid returns 0 before any delete is built.
        if (StringUtils.isBlank(xmid)) {
            return 0;
        }
        Example example = new Example(BdcSlXmLsgxDO.class);
        example.createCriteria().andEqualTo("xmid", xmid);
        return entityMapper.deleteByExample(example);
    }

    /**
     * 删除基本信息下各项目的历史关系；sfwlzs 非空时只删外联证书（1）或非外联（0）的关系
     */
    @Override
    public void deleteBdcSlXmLsgx(String jbxxid, Integer sfwlzs) {
        // "" is passed as sfzlcsh, which listBdcSlXmByJbxxid does not read.
        for (BdcSlXmDO bdcSlXmDO : bdcSlXmService.listBdcSlXmByJbxxid(jbxxid, "")) {
            for (BdcSlXmLsgxDO lsgx : listBdcSlXmLsgx(bdcSlXmDO.getXmid(), null, sfwlzs)) {
                // Rows are deleted one by one by gxid, so the sfwlzs filter applied above decides
                // exactly which rows go.
                deleteBdcSlXmLsgxByGxid(lsgx.getGxid());
            }
        }
    }

    /**
     * 流程各项目的上手信息：项目与其原项目（非外联）的受理编号、坐落、原产权证号
     */
    @Override
    public List<Map> sxxBdcXx(String gzlslid) {
        List<Map> result = new ArrayList<>();
        for (BdcSlXmDO bdcSlXmDO : bdcSlXmService.listBdcSlXmByGzlslid(gzlslid)) {
            // Passing 0 limits each project to the relations that the sfwlzs filter picks for 0.
            for (BdcSlXmLsgxDO lsgx : listBdcSlXmLsgx(bdcSlXmDO.getXmid(), null, 0)) {
                // Each relation gets its own map. A project with two relations adds two maps that
                // share xmid and zl, and a project with none adds nothing.
                Map<String, Object> sxx = new HashMap<>();
                sxx.put("xmid", bdcSlXmDO.getXmid());
                sxx.put("zl", bdcSlXmDO.getZl());
                sxx.put("yxmid", lsgx.getYxmid());
                sxx.put("ybdcqz", lsgx.getYbdcqz());
                sxx.put("ybdcdyh", lsgx.getYbdcdyh());
                sxx.put("yzl", lsgx.getYzl());
                result.add(sxx);
            }
        }
        return result;
    }
}
