/*
 * Links acceptance projects (BdcSlXmDO) and registration projects (BdcXmDO) of a case to outside
 * certificate projects. Each link is recorded as a history relation flagged with SF_S_DM, and the
 * outside certificate numbers are merged into the project's own original-certificate field. wlZs
 * and wlZsDyaqxx walk the acceptance projects against the supplied BdcSlYwxxDTO list and insert a
 * relation only where none exists; wlZs then does the same for registration projects through the
 * remote services. wlZsByWlxmid builds one relation to a registration project found by xmid
 * without inserting it. wltdzNoInsert reaches it through house–land matching records, and wltdz
 * also inserts the result.
 */
package cn.syvatec.realestate.accept.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcDjxlPzService;
import cn.syvatec.realestate.accept.core.service.BdcSlXmLsgxService;
import cn.syvatec.realestate.accept.core.service.BdcSlXmService;
import cn.syvatec.realestate.accept.service.BdcWlzsService;
import cn.syvatec.realestate.common.core.domain.BdcFctdPpgxDO;
import cn.syvatec.realestate.common.core.domain.BdcXmDO;
import cn.syvatec.realestate.common.core.domain.BdcXmLsgxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcDjxlPzDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlJbxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmLsgxDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcCshSlxmDTO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlYwxxDTO;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.qo.init.BdcXmLsgxQO;
import cn.syvatec.realestate.common.core.qo.init.BdcXmQO;
import cn.syvatec.realestate.common.core.service.feign.accept.BdcSlJbxxFeignService;
import cn.syvatec.realestate.common.core.service.feign.init.BdcLsgxFeignService;
import cn.syvatec.realestate.common.core.service.feign.init.BdcPpFeignService;
import cn.syvatec.realestate.common.core.service.feign.init.BdcXmFeignService;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.util.CommonConstantUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Classname BdcWlzsServiceImpl
 */
@Service
public class BdcWlzsServiceImpl implements BdcWlzsService {
    @Autowired
    BdcSlXmService bdcSlXmService;
    @Autowired
    BdcSlXmLsgxService bdcSlXmLsgxService;
    @Autowired
    BdcXmFeignService bdcXmFeignService;

    @Autowired
    BdcPpFeignService bdcPpFeignService;

    /**
     * Self-reference to this service's Spring bean, used by wltdzNoInsert so that its internal
     * call to wlZsByWlxmid goes through the proxy instead of a plain this-call.
     */
    @Autowired
    BdcWlzsService bdcWlzsService;

    @Autowired
    BdcDjxlPzService bdcDjxlPzService;

    @Autowired
    EntityMapper entityMapper;

    @Autowired
    BdcSlJbxxFeignService bdcSlJbxxFeignService;
    @Autowired
    BdcLsgxFeignService bdcLsgxFeignService;

    private static final Logger LOGGER = LoggerFactory.getLogger(BdcWlzsServiceImpl.class);


    /**
     * Runs in two phases: acceptance-side relations first, then registration-side ones. Nothing
     * happens when either the acceptance project list or the DTO's BdcSlYwxxDTO list is empty.
     * Both project lookups use xmids, split on commas, when it is not blank, and otherwise fall
     * back to jbxxid.
     */
    @Override
    public void wlZs(BdcCshSlxmDTO bdcCshSlxmDTO, String jbxxid, String xmids) {
        List<BdcSlYwxxDTO> bdcSlYwxxDTOList = bdcCshSlxmDTO.getBdcSlYwxxDTOList();
        List<BdcSlXmDO> bdcSlXmDOList;
        if (StringUtils.isNotBlank(xmids)) {
            bdcSlXmDOList = bdcSlXmService.listBdcSlXmByXmids(Arrays.asList(xmids.split(",")));
        } else {
            bdcSlXmDOList = bdcSlXmService.listBdcSlXmByJbxxid(jbxxid, "");
        }
        if (CollectionUtils.isNotEmpty(bdcSlXmDOList) && CollectionUtils.isNotEmpty(bdcSlYwxxDTOList)) {
            LOGGER.info("添加外联证书，bdcSlXmDOList:{},bdcSlYwxxDTOList:{}",JSONObject.toJSONString(bdcSlXmDOList),JSONObject.toJSONString(bdcSlYwxxDTOList));
            for (int i = 0; i < bdcSlXmDOList.size(); i++) {
                BdcSlXmDO bdcSlXmDO = bdcSlXmDOList.get(i);
                // Seeded with the project's current ybdcqz plus a comma so that new numbers follow
                // it; every append ends with a comma, and the last one is cut off before saving.
                StringBuilder ybdcqzBuilder = new StringBuilder();
                if (StringUtils.isNotBlank(bdcSlXmDO.getYbdcqz())) {
                    ybdcqzBuilder.append(bdcSlXmDO.getYbdcqz()).append(",");
                }
                for (BdcSlYwxxDTO bdcSlYwxxDTO : bdcSlYwxxDTOList) {
                    // An existing relation for this project/source xmid pair means the link was
                    // already made. The pair is then skipped entirely, so its ybdcqz is not
                    // appended again and repeated calls add no duplicate rows.
                    List<BdcSlXmLsgxDO> bdcSlXmLsgxDOList = bdcSlXmLsgxService.listBdcSlXmLsgx(bdcSlXmDO.getXmid(), bdcSlYwxxDTO.getXmid(), null);
                    if (CollectionUtils.isEmpty(bdcSlXmLsgxDOList)) {
                        BdcSlXmLsgxDO bdcSlXmLsgxDO = new BdcSlXmLsgxDO(bdcSlXmDO.getXmid(), bdcSlYwxxDTO.getXmid(), "", "", "");
                        bdcSlXmLsgxDO.setSfwlzs(CommonConstantUtils.SF_S_DM);
                        if (bdcSlYwxxDTO.getZxyql() != null) {
                            bdcSlXmLsgxDO.setZxyql(bdcSlYwxxDTO.getZxyql());
                        }
                        bdcSlXmLsgxService.insertBdcSlXmLsgx(bdcSlXmLsgxDO);
                        // A source number is merged only when its qllx is set, its ybdcqz is not
                        // blank and its qllx is not one of BDC_QLLX_XZQL.
                        if (bdcSlYwxxDTO.getQllx() != null && StringUtils.isNotBlank(bdcSlYwxxDTO.getYbdcqz()) && !ArrayUtils.contains(CommonConstantUtils.BDC_QLLX_XZQL, bdcSlYwxxDTO.getQllx())) {
                            ybdcqzBuilder.append(bdcSlYwxxDTO.getYbdcqz()).append(",");
                        }
                    }
                }
                BdcDjxlPzDO bdcDjxlPzDO = bdcDjxlPzService.queryBdcDjxlPzByGzldyidAndDjxl(bdcCshSlxmDTO.getGzldyid(), bdcSlXmDO.getDjxl());
                // The field is written only when the builder holds something and the configuration
                // for this gzldyid and djxl has sxh equal to 1. Example: existing ybdcqz A and one
                // new source number B give the builder A,B, which is saved as A,B. If only the
                // existing value is present, that same value is written back.
                if (StringUtils.isNotBlank(ybdcqzBuilder) && bdcDjxlPzDO.getSxh().equals(1)) {
                    String ybdcqz = ybdcqzBuilder.substring(0, ybdcqzBuilder.length() - 1);
                    bdcSlXmDO.setYbdcqz(ybdcqz);
                    bdcSlXmService.updateBdcSlXm(bdcSlXmDO);
                }
            }
            List<BdcXmDO> bdcXmDOList = new ArrayList<>();
            if (StringUtils.isNotBlank(xmids)) {
                BdcXmQO bdcXmQO = new BdcXmQO();
                bdcXmQO.setXmidList(Arrays.asList(xmids.split(",")));
                bdcXmDOList = bdcXmFeignService.listBdcXm(bdcXmQO);
            } else {
                // Without xmids, the registration projects are found through the gzlslid on the
                // base info record for jbxxid. If that record is missing, the list stays empty and
                // the second phase does nothing.
                BdcSlJbxxDO bdcSlJbxxDO = bdcSlJbxxFeignService.queryBdcSlJbxxByJbxxid(jbxxid);
                if (Objects.nonNull(bdcSlJbxxDO)) {
                    BdcXmQO bdcXmQO = new BdcXmQO();
                    bdcXmQO.setGzlslid(bdcSlJbxxDO.getGzlslid());
                    bdcXmDOList = bdcXmFeignService.listBdcXm(bdcXmQO);
                }
            }
            if (CollectionUtils.isNotEmpty(bdcXmDOList)) {
                for (BdcXmDO bdcXmDO : bdcXmDOList) {
                    if (CollectionUtils.isNotEmpty(bdcCshSlxmDTO.getBdcSlYwxxDTOList())) {
                        // Same merge as the acceptance phase, but applied to ycqzh of the
                        // registration project.
                        StringBuilder ybdcqzBuilder = new StringBuilder();
                        if (StringUtils.isNotBlank(bdcXmDO.getYcqzh())) {
                            ybdcqzBuilder.append(bdcXmDO.getYcqzh()).append(",");
                        }
                        // Sized to the DTO count, which is the most relations one registration
                        // project can receive here.
                        List<BdcXmLsgxDO> bdcXmLsgxDOList = new ArrayList<>(CollectionUtils.size(bdcCshSlxmDTO.getBdcSlYwxxDTOList()));
                        for (BdcSlYwxxDTO bdcSlYwxxDTO : bdcCshSlxmDTO.getBdcSlYwxxDTOList()) {
                            BdcXmLsgxQO bdcXmLsgxQO = new BdcXmLsgxQO();
                            bdcXmLsgxQO.setXmid(bdcXmDO.getXmid());
                            bdcXmLsgxQO.setYxmid(bdcSlYwxxDTO.getXmid());
                            bdcXmLsgxQO.setWlxm(CommonConstantUtils.SF_S_DM);
                            // The existing-relation check sets the wlxm flag, so only links
                            // already marked as outside links count as duplicates.
                            List<BdcXmLsgxDO> bdcXmLsgxList=bdcLsgxFeignService.listXmLsgxByXmid(bdcXmLsgxQO);
                            if(CollectionUtils.isEmpty(bdcXmLsgxList)) {
                            BdcXmLsgxDO bdcXmLsgxDO = new BdcXmLsgxDO();
                                bdcXmLsgxDO.setWlxm(CommonConstantUtils.SF_S_DM);
                                bdcXmLsgxDO.setXmid(bdcXmDO.getXmid());
                                bdcXmLsgxDO.setYxmid(bdcSlYwxxDTO.getXmid());
                            if (bdcSlYwxxDTO.getZxyql() != null) {
                                bdcXmLsgxDO.setZxyql(bdcSlYwxxDTO.getZxyql());
                            }
                                bdcXmLsgxDOList.add(bdcXmLsgxDO);
                                if (bdcSlYwxxDTO.getQllx() != null && StringUtils.isNotBlank(bdcSlYwxxDTO.getYbdcqz()) && !ArrayUtils.contains(CommonConstantUtils.BDC_QLLX_XZQL, bdcSlYwxxDTO.getQllx())) {
                                    ybdcqzBuilder.append(bdcSlYwxxDTO.getYbdcqz()).append(",");
                                }
                            }
                        }
                        // New relations are collected and sent in one batch per registration
                        // project; the list is empty when every pair already existed.
                        bdcXmFeignService.batchInsertBdcXmLsgx(bdcXmLsgxDOList);
                        BdcDjxlPzDO bdcDjxlPzDO = bdcDjxlPzService.queryBdcDjxlPzByGzldyidAndDjxl(bdcCshSlxmDTO.getGzldyid(), bdcXmDO.getDjxl());
                        if (StringUtils.isNotBlank(ybdcqzBuilder) && bdcDjxlPzDO.getSxh().equals(1)) {
                            String ybdcqz = ybdcqzBuilder.substring(0, ybdcqzBuilder.length() - 1);
                            bdcXmDO.setYcqzh(ybdcqz);
                            bdcXmFeignService.updateBdcXm(bdcXmDO);
                        }
                    }
                }
            }

        }
    }

    /**
     * Variant where the acceptance projects always come from jbxxid. Here xmids does not select
     * projects; it only supplies the extra links made in the second part.
     */
    @Override
    public void wlZsDyaqxx(BdcCshSlxmDTO bdcCshSlxmDTO, String jbxxid, String xmids) {
        List<BdcSlYwxxDTO> bdcSlYwxxDTOList = bdcCshSlxmDTO.getBdcSlYwxxDTOList();
        List<BdcSlXmDO> bdcSlXmDOList = bdcSlXmService.listBdcSlXmByJbxxid(jbxxid, "");
        if (CollectionUtils.isNotEmpty(bdcSlXmDOList) && CollectionUtils.isNotEmpty(bdcSlYwxxDTOList)) {
            // Sorts in place by xmid string order, so the main project taken next is the one with
            // the lexicographically smallest xmid.
            bdcSlXmDOList.sort((o1, o2) -> o1.getXmid().compareTo(o2.getXmid()));
            BdcSlXmDO mainSlXm = bdcSlXmDOList.get(0);
            for (int i = 0; i < bdcSlXmDOList.size(); i++) {
                BdcSlXmDO bdcSlXmDO = bdcSlXmDOList.get(i);
                StringBuilder ybdcqzBuilder = new StringBuilder();
                if (StringUtils.isNotBlank(bdcSlXmDO.getYbdcqz())) {
                    ybdcqzBuilder.append(bdcSlXmDO.getYbdcqz()).append(",");
                }
                for (BdcSlYwxxDTO bdcSlYwxxDTO : bdcSlYwxxDTOList) {
                    List<BdcSlXmLsgxDO> bdcSlXmLsgxDOList = bdcSlXmLsgxService.listBdcSlXmLsgx(bdcSlXmDO.getXmid(), bdcSlYwxxDTO.getXmid(), null);
                    if (CollectionUtils.isEmpty(bdcSlXmLsgxDOList)) {
                        BdcSlXmLsgxDO bdcSlXmLsgxDO = new BdcSlXmLsgxDO(bdcSlXmDO.getXmid(), bdcSlYwxxDTO.getXmid(), "", "", "");
                        bdcSlXmLsgxDO.setSfwlzs(CommonConstantUtils.SF_S_DM);
                        if (bdcSlYwxxDTO.getZxyql() != null) {
                            bdcSlXmLsgxDO.setZxyql(bdcSlYwxxDTO.getZxyql());
                        }
                        bdcSlXmLsgxService.insertBdcSlXmLsgx(bdcSlXmLsgxDO);
                        if (bdcSlYwxxDTO.getQllx() != null && StringUtils.isNotBlank(bdcSlYwxxDTO.getYbdcqz()) && !ArrayUtils.contains(CommonConstantUtils.BDC_QLLX_XZQL, bdcSlYwxxDTO.getQllx())) {
                            ybdcqzBuilder.append(bdcSlYwxxDTO.getYbdcqz()).append(",");
                        }
                    }
                }
                BdcDjxlPzDO djxlPzDO = bdcDjxlPzService.queryBdcDjxlPzByGzldyidAndDjxl(bdcCshSlxmDTO.getGzldyid(), bdcSlXmDO.getDjxl());
                if (StringUtils.isNotBlank(ybdcqzBuilder) && djxlPzDO.getSxh().equals(1)) {
                    String ybdcqz = ybdcqzBuilder.substring(0, ybdcqzBuilder.length() - 1);
                    bdcSlXmDO.setYbdcqz(ybdcqz);
                    bdcSlXmService.updateBdcSlXm(bdcSlXmDO);
                }
            }

            // StringUtils.split drops empty tokens, so stray commas such as a,,b yield only a and
            // b.
            List<String> xmidList = StringUtils.isNotBlank(xmids) ? Arrays.asList(StringUtils.split(xmids, ",")) : new ArrayList<>();
            if (CollectionUtils.isNotEmpty(xmidList)) {
                for (String xmid : xmidList) {
                    // Each listed xmid is linked only to the main project. zxyql is forced to
                    // SF_S_DM instead of being taken from a DTO, and ybdcqz is left untouched.
                    List<BdcSlXmLsgxDO> bdcSlXmLsgxDOList = bdcSlXmLsgxService.listBdcSlXmLsgx(mainSlXm.getXmid(), xmid, null);
                    if (CollectionUtils.isEmpty(bdcSlXmLsgxDOList)) {
                        BdcSlXmLsgxDO bdcSlXmLsgxDO = new BdcSlXmLsgxDO(mainSlXm.getXmid(), xmid, "", "", "");
                        bdcSlXmLsgxDO.setSfwlzs(CommonConstantUtils.SF_S_DM);
                        // 默认注销原权利
                        bdcSlXmLsgxDO.setZxyql(CommonConstantUtils.SF_S_DM);
                        bdcSlXmLsgxService.insertBdcSlXmLsgx(bdcSlXmLsgxDO);
                    }
                }
            }

        }
    }

    /**
     * Builds, but does not insert, a relation from the acceptance project to the registration
     * project whose xmid is wlxmid. Returns null when that relation already exists, and throws
     * MissingArgumentException when an argument is missing or no project is found. As a side
     * effect it may append the project's bdcqzh to the acceptance project's ybdcqz and save it.
     */
    @Override
    public BdcSlXmLsgxDO wlZsByWlxmid(String wlxmid, BdcSlXmDO bdcSlXmDO) {
        BdcSlXmLsgxDO bdcSlXmLsgxDO = null;
        if (StringUtils.isBlank(wlxmid) || bdcSlXmDO == null) {
            throw new MissingArgumentException("外联证书缺失参数");
        } else {
            BdcXmQO bdcXmQO = new BdcXmQO();
            bdcXmQO.setXmid(wlxmid);
            List<BdcXmDO> bdcXmDOList = bdcXmFeignService.listBdcXm(bdcXmQO);
            if (CollectionUtils.isEmpty(bdcXmDOList)) {
                throw new MissingArgumentException("外联证书参数错误，查询不到项目");
            }
            // Only the first matching project is used.
            BdcXmDO bdcXmDO = bdcXmDOList.get(0);
            StringBuilder ybdcqzBuilder = new StringBuilder();
            List<BdcSlXmLsgxDO> bdcSlXmLsgxDOList = bdcSlXmLsgxService.listBdcSlXmLsgx(bdcSlXmDO.getXmid(), bdcXmDO.getXmid(), null);
            // When the relation already exists, nothing is built or merged and null is returned.
            if (CollectionUtils.isEmpty(bdcSlXmLsgxDOList)) {
                bdcSlXmLsgxDO = new BdcSlXmLsgxDO(bdcSlXmDO.getXmid(), bdcXmDO.getXmid(), "", "", "");
                bdcSlXmLsgxDO.setSfwlzs(CommonConstantUtils.SF_S_DM);
                // Unlike wlZs, this merge has no sxh check. Example: ybdcqz A and bdcqzh C become
                // A,C, while a blank ybdcqz becomes just C.
                if (StringUtils.isNotBlank(bdcXmDO.getBdcqzh()) && !ArrayUtils.contains(CommonConstantUtils.BDC_QLLX_XZQL, bdcXmDO.getQllx())) {
                    if (StringUtils.isNotBlank(bdcSlXmDO.getYbdcqz())) {
                        ybdcqzBuilder.append(bdcSlXmDO.getYbdcqz()).append(",").append(bdcXmDO.getBdcqzh());
                    } else {
                        ybdcqzBuilder.append(bdcXmDO.getBdcqzh());
                    }
                    bdcSlXmDO.setYbdcqz(ybdcqzBuilder.toString());
                    bdcSlXmService.updateBdcSlXm(bdcSlXmDO);
                }
            }

        }
        return bdcSlXmLsgxDO;
    }

    /**
     * Same lookup as wltdzNoInsert, then inserts the relation it returns. A null result (no match,
     * relation already present, or certificate skipped) is returned without inserting.
     */
    @Override
    public BdcSlXmLsgxDO wltdz(String fcxmid, String fcbdcqz, BdcSlXmDO bdcSlXmDO) {
        BdcSlXmLsgxDO bdcSlXmLsgxDO = wltdzNoInsert(fcxmid, fcbdcqz, bdcSlXmDO);
        if (Objects.nonNull(bdcSlXmLsgxDO)) {
            bdcSlXmLsgxService.insertBdcSlXmLsgx(bdcSlXmLsgxDO);
        }
        return bdcSlXmLsgxDO;
    }

    /**
     * Finds the land certificate project matched to the house project fcxmid and links it through
     * wlZsByWlxmid without inserting. Returns null when fcxmid is blank, fcbdcqz contains the
     * marker text, no matching record exists or the relation already exists.
     */
    @Override
    public BdcSlXmLsgxDO wltdzNoInsert(String fcxmid, String fcbdcqz, BdcSlXmDO bdcSlXmDO) {
        BdcSlXmLsgxDO bdcSlXmLsgxDO = null;
        // 房产证号为空或不是不动产证号时，按匹配关系外联土地证
        if (StringUtils.isNotBlank(fcxmid) && (StringUtils.isNotBlank(fcbdcqz) && !fcbdcqz.contains("不动产") || StringUtils.isBlank(fcbdcqz))) {
            // Reached when fcxmid is set and fcbdcqz is either blank or lacks the marker; && binds
            // tighter than || in the condition above. Only the first matching record's tdcqxmid is
            // used.
            List<BdcFctdPpgxDO> bdcFctdPpgxDOList = bdcPpFeignService.queryBdcFctdPpgx(fcxmid);
            if (CollectionUtils.isNotEmpty(bdcFctdPpgxDOList)) {
                // Called through the injected bean rather than this, so the call passes through
                // the Spring-managed proxy; MissingArgumentException from it propagates to the
                // caller.
                bdcSlXmLsgxDO = bdcWlzsService.wlZsByWlxmid(bdcFctdPpgxDOList.get(0).getTdcqxmid(), bdcSlXmDO);
            }
        }
        return bdcSlXmLsgxDO;
    }


}
