/*
 * Maintains qlr records for a workflow instance through remote Feign services. It normalises gyfs
 * values according to how many holders a project has. It applies JSON edits to batches of records
 * matched by gzlslid, qlrmc, zjh and qlrlb, and it inserts or deletes records across each related
 * record returned by listZhBdcQlr. After most writes, updateQlrxxPl refreshes ryzd data for the
 * affected project ids and triggers saveBdcYwsj, which only logs a failure. modifyBdcQlrGyfs
 * persists through updateBdcQlrGyfs, which can call back into updatePlBdcQlr or updatePlzhBdcQlr.
 * importYyzz turns exchange-interface data into a qlrlb "1" record and an uploaded PDF, and
 * syncTdsyqr rewrites BdcFdcqDO tdsyqr from qlrlb "1" names.
 */
package cn.syvatec.realestate.accept.service.impl;

import cn.syvatec.realestate.accept.service.BdcSjclService;
import cn.syvatec.realestate.accept.service.BdcSlQlrService;
import cn.syvatec.realestate.common.core.domain.BdcCshFwkgSlDO;
import cn.syvatec.realestate.common.core.domain.BdcFdcqDO;
import cn.syvatec.realestate.common.core.domain.BdcQlrDO;
import cn.syvatec.realestate.common.core.domain.BdcXmDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcQlrGroupDTO;
import cn.syvatec.realestate.common.core.dto.accept.SjclUploadDTO;
import cn.syvatec.realestate.common.core.dto.init.BdcQlrIdsDTO;
import cn.syvatec.realestate.common.core.dto.init.BdcXmDTO;
import cn.syvatec.realestate.common.core.dto.register.BdcQlrXmDTO;
import cn.syvatec.realestate.common.core.ex.AppException;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.qo.init.BdcDjxxUpdateQO;
import cn.syvatec.realestate.common.core.qo.init.BdcQlrQO;
import cn.syvatec.realestate.common.core.qo.init.BdcXmQO;
import cn.syvatec.realestate.common.core.service.feign.exchange.ExchangeInterfaceFeignService;
import cn.syvatec.realestate.common.core.service.feign.init.BdcQllxFeignService;
import cn.syvatec.realestate.common.core.service.feign.init.BdcQlrFeignService;
import cn.syvatec.realestate.common.core.service.feign.init.BdcXmFeignService;
import cn.syvatec.realestate.common.core.service.feign.init.BdcYwsjHxFeignService;
import cn.syvatec.realestate.common.core.service.feign.register.BdcRyzdFeignService;
import cn.syvatec.realestate.common.util.Base64Utils;
import cn.syvatec.realestate.common.util.CommonConstantUtils;
import cn.syvatec.realestate.common.util.ListUtils;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONTokener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Stateless Spring service apart from the two configuration values and the injected Feign clients,
 * so each call reads and writes only remote data.
 */
@Service
public class BdcSlQlrServiceImpl implements BdcSlQlrService {

    private static final Logger LOGGER = LoggerFactory.getLogger(BdcSlQlrServiceImpl.class);
    private static final String MSG_HXFAIL = "回写信息失败";
    private static final int[] QLRLX_QYJGGJ = {CommonConstantUtils.QLRLX_QY, CommonConstantUtils.QLRLX_SYDW, CommonConstantUtils.QLRLX_GJJG}; //权利人类型--企业，机构，国家

    /**
     * A list of djxl values, matched by substring containment in checkGyfsDefaultGtgy; when it is
     * blank, as by default, a single holder never takes the GYFS_GTGY path.
     */
    @Value("${default.gtgyDjxl:}")
    private String gtgyDjxl;

    /**
     * When false, a single holder's gyfs is left as it is instead of being forced to GYFS_DDSY.
     */
    @Value("${default.gyfsdgyz:true}")
    private boolean gyfsdgyz;

    @Autowired
    private BdcQlrFeignService bdcQlrFeignService;
    @Autowired
    private BdcXmFeignService bdcXmFeignService;
    @Autowired
    private BdcRyzdFeignService bdcRyzdFeignService;
    @Autowired
    private BdcYwsjHxFeignService bdcYwsjHxFeignService;
    @Autowired
    BdcQllxFeignService bdcQllxFeignService;
    @Autowired
    ExchangeInterfaceFeignService exchangeInterfaceFeignService;

    @Autowired
    BdcSjclService bdcSjclService;

    /**
     * JSON key read from incoming payloads to decide which affected records a method returns.
     */
    private static final String QLRLB = "qlrlb";

    /**
     * The target gyfs is chosen by holder count, and the list is written back only when a value
     * changed. An empty or null list is returned untouched. When a write happens, the result is
     * whatever updateBdcQlrGyfs returns, which for most lclx values is a fresh load of the
     * project's qlrlb "1" records rather than the input objects.
     */
    @Override
    public List<BdcQlrDO> modifyBdcQlrGyfs(List<BdcQlrDO> bdcQlrList, String gzlslid, String xmid, String lclx) throws Exception {
        // Set by any branch that mutated a record, so unchanged lists cause no remote write.
        Boolean isChange = false;
        if (CollectionUtils.isNotEmpty(bdcQlrList)) {
            if (bdcQlrList.size() == 1) {
                // Only a null gyfs is filled here, so an explicitly chosen value survives for djxl
                // values listed in gtgyDjxl.
                if (checkGyfsDefaultGtgy(xmid)) {
                    if (bdcQlrList.get(0).getGyfs() == null) {
                        bdcQlrList.get(0).setGyfs(CommonConstantUtils.GYFS_GTGY);
                        bdcQlrList = updateBdcQlrGyfs(bdcQlrList, gzlslid, xmid, lclx);
                    }
                } else {
                    // A lone holder defaults to GYFS_DDSY; with gyfsdgyz true, any other value,
                    // null included, is overwritten.
                    if (!CommonConstantUtils.GYFS_DDSY.equals(bdcQlrList.get(0).getGyfs()) && gyfsdgyz) {
                        bdcQlrList.get(0).setGyfs(CommonConstantUtils.GYFS_DDSY);
                        bdcQlrList = updateBdcQlrGyfs(bdcQlrList, gzlslid, xmid, lclx);
                    }
                }
            } else if (bdcQlrList.size() == 2) {
                // When both values are set and exactly one is GYFS_DDSY, that one copies its
                // partner's value. For example, (GYFS_DDSY, GYFS_GTGY) becomes (GYFS_GTGY,
                // GYFS_GTGY). Two GYFS_DDSY values are left alone here.
                if (bdcQlrList.get(0).getGyfs() != null && bdcQlrList.get(1).getGyfs() != null) {
                    if (CommonConstantUtils.GYFS_DDSY.equals(bdcQlrList.get(0).getGyfs()) && !CommonConstantUtils.GYFS_DDSY.equals(bdcQlrList.get(1).getGyfs())) {
                        bdcQlrList.get(0).setGyfs(bdcQlrList.get(1).getGyfs());
                        isChange = true;
                    } else if (!CommonConstantUtils.GYFS_DDSY.equals(bdcQlrList.get(0).getGyfs()) && CommonConstantUtils.GYFS_DDSY.equals(bdcQlrList.get(1).getGyfs())) {
                        bdcQlrList.get(1).setGyfs(bdcQlrList.get(0).getGyfs());
                        isChange = true;
                    }
                } else {
                    // If either value is missing, each holder whose value is null or GYFS_DDSY
                    // becomes GYFS_GTGY independently.
                    if (bdcQlrList.get(0).getGyfs() == null || CommonConstantUtils.GYFS_DDSY.equals(bdcQlrList.get(0).getGyfs())) {
                        bdcQlrList.get(0).setGyfs(CommonConstantUtils.GYFS_GTGY);
                        isChange = true;
                    }
                    if (bdcQlrList.get(1).getGyfs() == null || CommonConstantUtils.GYFS_DDSY.equals(bdcQlrList.get(1).getGyfs())) {
                        bdcQlrList.get(1).setGyfs(CommonConstantUtils.GYFS_GTGY);
                        isChange = true;
                    }
                }
                // A qlbl on either holder forces both to GYFS_AFGY. This step runs after the steps
                // above, so it overrides whatever they set.
                if (bdcQlrList.get(0).getQlbl() != null || bdcQlrList.get(1).getQlbl() != null) {
                    if (!CommonConstantUtils.GYFS_AFGY.equals(bdcQlrList.get(0).getGyfs()) || !CommonConstantUtils.GYFS_AFGY.equals(bdcQlrList.get(1).getGyfs())) {
                        bdcQlrList.get(0).setGyfs(CommonConstantUtils.GYFS_AFGY);
                        bdcQlrList.get(1).setGyfs(CommonConstantUtils.GYFS_AFGY);
                        isChange = true;
                    }
                }
                if (isChange) {
                    bdcQlrList = updateBdcQlrGyfs(bdcQlrList, gzlslid, xmid, lclx);
                }
            } else if (bdcQlrList.size() > 2) {
                // Holds the same objects in the same order; only their gyfs fields were changed in
                // place.
                List<BdcQlrDO> newQlrList = new ArrayList<>();
                for (BdcQlrDO bdcQlrDO : bdcQlrList) {
                    if (bdcQlrDO.getGyfs() != null) {
                        if (CommonConstantUtils.GYFS_DDSY.equals(bdcQlrDO.getGyfs())) {
                            bdcQlrDO.setGyfs(CommonConstantUtils.GYFS_GTGY);
                            isChange = true;
                        }
                    } else {
                        bdcQlrDO.setGyfs(CommonConstantUtils.GYFS_GTGY);
                        isChange = true;
                    }
                    if (bdcQlrDO.getQlbl() != null) {
                        if (!CommonConstantUtils.GYFS_AFGY.equals(bdcQlrDO.getGyfs())) {
                            bdcQlrDO.setGyfs(CommonConstantUtils.GYFS_AFGY);
                            isChange = true;
                        }
                    }
                    newQlrList.add(bdcQlrDO);
                }
                if (isChange) {
                    bdcQlrList = updateBdcQlrGyfs(newQlrList, gzlslid, xmid, lclx);
                }
            }
        }
        return bdcQlrList;
    }

    /**
     * Accepts either one JSON object or an array. Each element's qlrid locates the stored record,
     * and the update is applied by condition to all records of the instance sharing that record's
     * stored qlrmc, qlrlb and, for most qlrlx values, zjh. Elements whose qlrid matches nothing
     * are skipped. Input that is neither an object nor an array yields 0. The return value is the
     * sum of the counts reported by each remote update.
     */
    @Override
    public Integer updatePlBdcQlr(String json, String processInsId, String xmid) throws Exception {
        Integer count = 0;
        JSONArray jsonArray = new JSONArray();
        // The hutool tokenizer is used only to detect the JSON shape; the text is then parsed
        // again with fastjson.
        Object jsonObject = new JSONTokener(json).nextValue();
        if (jsonObject instanceof JSONObject) {
            com.alibaba.fastjson.JSONObject obj = com.alibaba.fastjson.JSONObject.parseObject(json);
            jsonArray.add(obj);
        } else if (jsonObject instanceof cn.hutool.json.JSONArray) {
            jsonArray = com.alibaba.fastjson.JSONObject.parseArray(json);
        }
        Boolean qlrlbChange = false;
        if (CollectionUtils.isNotEmpty(jsonArray)) {
            //针对权利人列表批量更新
            for (int i = 0; i < jsonArray.size(); i++) {
                // Array elements must be JSON objects for this cast to succeed.
                com.alibaba.fastjson.JSONObject obj = (com.alibaba.fastjson.JSONObject) jsonArray.get(i);
                BdcQlrQO bdcQlrQO = new BdcQlrQO();
                bdcQlrQO.setQlrid(obj.getString("qlrid"));
                List<BdcQlrDO> listyBdcQlr = bdcQlrFeignService.listBdcQlr(bdcQlrQO);
                if (CollectionUtils.isNotEmpty(listyBdcQlr)) {
                    BdcDjxxUpdateQO bdcDjxxUpdateQO = new BdcDjxxUpdateQO();
                    // Removing xmid keeps the payload's single project id from being written onto
                    // matched records of other projects.
                    obj.remove("xmid");
                    // The payload is compared with the stored record before the update. The where
                    // map below also uses the stored qlrmc and zjh, so a rename still finds the
                    // old rows.
                    dealQlrly(obj, listyBdcQlr.get(0));
                    bdcDjxxUpdateQO.setJsonStr(com.alibaba.fastjson.JSONObject.toJSONString(obj));
                    Map<String, Object> map = new HashMap<>();
                    map.put("gzlslid", processInsId);
                    map.put("qlrmc", listyBdcQlr.get(0).getQlrmc());
                    String qlrlx = obj.getString("qlrlx");
                    if (StringUtils.isNotBlank(qlrlx)) {
                        // qlrlx must parse as an integer. For types in QLRLX_QYJGGJ, and whenever
                        // the payload has no qlrlx, zjh is left out of the match, so matching
                        // rests on qlrmc and qlrlb.
                        if (!ArrayUtils.contains(QLRLX_QYJGGJ, Integer.parseInt(qlrlx))) {
                            map.put("zjh", listyBdcQlr.get(0).getZjh());
                        }
                    }
                    map.put("qlrlb", listyBdcQlr.get(0).getQlrlb());
                    bdcDjxxUpdateQO.setWhereMap(map);
                    count = count + bdcQlrFeignService.updateBatchBdcQlr(bdcDjxxUpdateQO);
                    //如果是权利人变为义务人
                    if ("1".equals(listyBdcQlr.get(0).getQlrlb()) && "2".equals(obj.getString(QLRLB))) {
                        qlrlbChange = true;
                    }
                }
            }
        }
        // A blank djxl and a null list make updateQlrxxPl refresh every project of the instance.
        if (StringUtils.isNotBlank(processInsId) && StringUtils.isNotBlank(xmid)) {
            updateQlrxxPl(processInsId, "", "", null);
            if (qlrlbChange) {
                updateAllYwrRyzd(processInsId, "");
            }
        }
        return count;
    }

    /**
     * Each payload record is expanded by listZhBdcQlr("update") into related records. Each related
     * record is updated by condition within its own project's djxl, and optionally within the
     * certificate group of xmid. The returned list holds the related records whose qlrlb equals
     * the payload's qlrlb value. The djxl argument is replaced for each related record by the djxl
     * of that record's project.
     */
    @Override
    public List<BdcQlrDO> updatePlzhBdcQlr(String json, String processInsId, String xmid, String djxl) throws Exception {
        List<BdcQlrDO> bdcQlrDOList = new ArrayList<>();
        List<BdcQlrDO> bdcQlrDOS = new ArrayList<>();
        Object jsonObject = new JSONTokener(json).nextValue();
        if (jsonObject instanceof JSONObject) {
            com.alibaba.fastjson.JSONObject obj = com.alibaba.fastjson.JSONObject.parseObject(json);
            if (obj != null) {
                BdcQlrDO bdcQlrDO = com.alibaba.fastjson.JSONObject.parseObject(JSON.toJSONString(obj), BdcQlrDO.class);
                bdcQlrDOS.add(bdcQlrDO);
            }
        } else if (jsonObject instanceof cn.hutool.json.JSONArray) {
            JSONArray jsonArray = com.alibaba.fastjson.JSONObject.parseArray(json);
            if (CollectionUtils.isNotEmpty(jsonArray)) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    com.alibaba.fastjson.JSONObject obj = (com.alibaba.fastjson.JSONObject) jsonArray.get(i);
                    BdcQlrDO bdcQlrDO = com.alibaba.fastjson.JSONObject.parseObject(JSON.toJSONString(obj), BdcQlrDO.class);
                    bdcQlrDOS.add(bdcQlrDO);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(bdcQlrDOS)) {
            List<String> xmidList = new ArrayList<>();
            if (StringUtils.isNotBlank(xmid)) {
                // Stays empty unless xmid belongs to a certificate group (see getGroupXmidList);
                // an empty list means the update is scoped by gzlslid and djxl only.
                xmidList = getGroupXmidList(xmid);
            }
            for (BdcQlrDO bdcUpateQlrDO : bdcQlrDOS) {
                com.alibaba.fastjson.JSONObject obj = com.alibaba.fastjson.JSONObject.parseObject(com.alibaba.fastjson.JSONObject.toJSONString(bdcUpateQlrDO));
                // The payload record is passed as JSON, and each returned object is treated as a
                // full qlr record with its own xmid and qlrid.
                List<com.alibaba.fastjson.JSONObject> jsonObjectList = bdcQlrFeignService.listZhBdcQlr(obj, "update");
                for (com.alibaba.fastjson.JSONObject object : jsonObjectList) {
                    BdcQlrDO bdcQlrDO = com.alibaba.fastjson.JSONObject.toJavaObject(object, BdcQlrDO.class);
                    // Related records whose project yields no djxl are not updated, but they can
                    // still be returned below.
                    djxl = getDjxlByXmid(bdcQlrDO.getXmid());
                    if (StringUtils.isNotBlank(djxl)) {
                        BdcQlrQO bdcQlrQO = new BdcQlrQO();
                        bdcQlrQO.setQlrid(bdcQlrDO.getQlrid());
                        List<BdcQlrDO> listyBdcQlr = bdcQlrFeignService.listBdcQlr(bdcQlrQO);
                        if (CollectionUtils.isNotEmpty(listyBdcQlr)) {
                            dealQlrly(object, listyBdcQlr.get(0));
                            BdcDjxxUpdateQO bdcDjxxUpdateQO = new BdcDjxxUpdateQO();
                            object.remove("xmid");
                            bdcDjxxUpdateQO.setJsonStr(com.alibaba.fastjson.JSONObject.toJSONString(object));
                            Map<String, Object> map = new HashMap<>();
                            map.put("gzlslid", processInsId);
                            map.put("qlrmc", listyBdcQlr.get(0).getQlrmc());
                            // Unlike updatePlBdcQlr, zjh is always part of the match here,
                            // whatever the qlrlx.
                            map.put("zjh", listyBdcQlr.get(0).getZjh());
                            map.put("qlrlb", listyBdcQlr.get(0).getQlrlb());
                            map.put("djxl", djxl);
                            if (CollectionUtils.isNotEmpty(xmidList)) {
                                // The same map and query object are reused, so each call replaces
                                // xmidList with the next part from ListUtils.subList and sends one
                                // update per part.
                                List<List> lists = ListUtils.subList(xmidList, 1000);
                                for (List partList : lists) {
                                    map.put("xmidList", partList);
                                    bdcDjxxUpdateQO.setWhereMap(map);
                                    bdcQlrFeignService.updateBatchBdcQlr(bdcDjxxUpdateQO);
                                }
                            } else {
                                bdcDjxxUpdateQO.setWhereMap(map);
                                bdcQlrFeignService.updateBatchBdcQlr(bdcDjxxUpdateQO);
                            }
                            // Passing the group list scopes the ryzd refresh to those projects; an
                            // empty list falls back to all instance projects of this djxl.
                            if (StringUtils.isNotBlank(processInsId) && StringUtils.isNotBlank(xmid)) {
                                updateQlrxxPl(processInsId, djxl, listyBdcQlr.get(0).getQlrlb(), xmidList);
                            }
                        }
                    }
                    // obj is the payload record serialised before the remote call, so this filters
                    // by the qlrlb the caller sent.
                    if (obj.get(QLRLB) != null && StringUtils.equals(obj.get(QLRLB).toString(), bdcQlrDO.getQlrlb())) {
                        bdcQlrDOList.add(bdcQlrDO);
                    }
                }
            }
        }
        return bdcQlrDOList;
    }

    /**
     * Sets qlrly to QLRLY_SD when the payload carries a qlrmc or zjh that differs from the stored
     * record. A key that is absent never counts, and a stored null against a payload empty string
     * does count as different. Exceptions are logged and swallowed, so the caller goes on without
     * the flag.
     */
    private void dealQlrly(com.alibaba.fastjson.JSONObject jsonObject, BdcQlrDO yqlr) {
        try {
            if (null != jsonObject && null != yqlr) {
                if ((jsonObject.containsKey("qlrmc") && !StringUtils.equals(yqlr.getQlrmc(), jsonObject.getString("qlrmc")))
                        || (jsonObject.containsKey("zjh") && !StringUtils.equals(yqlr.getZjh(), jsonObject.getString("zjh")))) {
                    jsonObject.put("qlrly", CommonConstantUtils.QLRLY_SD);
                }
            }
        } catch (Exception e) {
            LOGGER.error("处理权利人来源异常", e);
        }
    }

    /**
     * The payload is expanded by listZhBdcQlr("insert") into one record per target. For each
     * target, existing duplicates are deleted first, then the record is inserted into its
     * certificate group or into the instance and djxl, and the ryzd data is refreshed. The result
     * is the record with the lowest xmid from the last target whose qlrlb matches the payload's
     * qlrlb, or null if none matches. The djxl argument is replaced for each target by the djxl of
     * that target's project.
     */
    @Override
    public BdcQlrDO insertPlzhBdcQlr(String json, String processInsId, String djxl, boolean syncTdsyqr) {
        BdcQlrDO returnQlr = null;
        com.alibaba.fastjson.JSONObject obj = com.alibaba.fastjson.JSONObject.parseObject(json);
        List<com.alibaba.fastjson.JSONObject> jsonObjectList = bdcQlrFeignService.listZhBdcQlr(obj, "insert");
        if (CollectionUtils.isNotEmpty(jsonObjectList)) {
            for (com.alibaba.fastjson.JSONObject object : jsonObjectList) {
                BdcQlrDO bdcQlrDO = com.alibaba.fastjson.JSONObject.toJavaObject(object, BdcQlrDO.class);
                djxl = getDjxlByXmid(bdcQlrDO.getXmid());
                List<String> xmidList = getGroupXmidList(bdcQlrDO.getXmid());
                // Deleting records with the same qlrmc, zjh and qlrlb first makes a repeated
                // insert replace the earlier one instead of duplicating it.
                bdcQlrFeignService.deleteBdcQlrsByQlrxx(bdcQlrDO.getQlrmc(), bdcQlrDO.getZjh(), processInsId, bdcQlrDO.getQlrlb(), djxl, xmidList);
                // A value the caller already supplied is kept; only a missing qlrly defaults to
                // QLRLY_SD.
                if (bdcQlrDO.getQlrly() == null) {
                    bdcQlrDO.setQlrly(CommonConstantUtils.QLRLY_SD);
                }
                List<BdcQlrDO> bdcQlrDOList;
                // A certificate group gets one copy per grouped xmid; otherwise insertBatchBdcQlr
                // places copies by gzlslid and djxl.
                if (CollectionUtils.isNotEmpty(xmidList)) {
                    BdcQlrIdsDTO bdcQlrIdsDTO = new BdcQlrIdsDTO();
                    bdcQlrIdsDTO.setXmidlist(xmidList);
                    bdcQlrIdsDTO.setBdcQlrDO(bdcQlrDO);
                    bdcQlrDOList = bdcQlrFeignService.insertBatchBdcQlrByXmids(bdcQlrIdsDTO);
                } else {
                    bdcQlrDOList = bdcQlrFeignService.insertBatchBdcQlr(bdcQlrDO, processInsId, djxl);
                }
                if (StringUtils.isNotBlank(processInsId)) {
                    // An empty list makes updateQlrxxPl collect every instance project of this
                    // djxl.
                    updateQlrxxPl(processInsId, djxl, bdcQlrDO.getQlrlb(), new ArrayList<>());
                    // syncTdsyqr only acts when the inserted record has qlrlb "1".
                    if (syncTdsyqr) {
                        syncTdsyqr(JSON.toJSONString(bdcQlrDO), processInsId);
                    }
                }
                if (obj.get(QLRLB) != null && StringUtils.equals(obj.get(QLRLB).toString(), bdcQlrDO.getQlrlb())) {
                    // Sorting by xmid makes the returned record the first by xmid order rather
                    // than by insertion order.
                    bdcQlrDOList.sort(Comparator.comparing(BdcQlrDO::getXmid));
                    returnQlr = bdcQlrDOList.get(0);
                }
            }
        }
        return returnQlr;
    }

    /**
     * A blank qlrid, or one that matches no stored record, does nothing. The stored record is
     * expanded by listZhBdcQlr("DELETE"), and for each related record whose project has a djxl,
     * all records sharing its qlrmc, zjh and qlrlb are deleted within the instance and djxl, or
     * within its certificate group. A related record with a blank qlrmc throws
     * MissingArgumentException, and deletions already made for earlier related records remain.
     */
    @Override
    public void deletePlzhBdcQlr(String qlrid, String processInsId) throws Exception {
        if (StringUtils.isNotBlank(qlrid)) {
            BdcQlrQO bdcQlrQO = new BdcQlrQO();
            bdcQlrQO.setQlrid(qlrid);
            List<BdcQlrDO> bdcQlrDOList = bdcQlrFeignService.listBdcQlr(bdcQlrQO);
            if (CollectionUtils.isNotEmpty(bdcQlrDOList)) {
                BdcQlrDO bdcDeleteQlrDO = bdcQlrDOList.get(0);
                com.alibaba.fastjson.JSONObject obj = com.alibaba.fastjson.JSONObject.parseObject(com.alibaba.fastjson.JSONObject.toJSONString(bdcDeleteQlrDO));
                List<com.alibaba.fastjson.JSONObject> jsonObjectList = bdcQlrFeignService.listZhBdcQlr(obj, "DELETE");
                for (com.alibaba.fastjson.JSONObject object : jsonObjectList) {
                    BdcQlrDO bdcQlrDO = com.alibaba.fastjson.JSONObject.toJavaObject(object, BdcQlrDO.class);
                    String djxl = getDjxlByXmid(bdcQlrDO.getXmid());
                    if (StringUtils.isNotBlank(djxl)) {
                        if (!StringUtils.isBlank(bdcQlrDO.getQlrmc()) && !StringUtils.isBlank(processInsId)) {
                            List<String> xmidList = getGroupXmidList(bdcQlrDO.getXmid());
                            bdcQlrFeignService.deleteBdcQlrsByQlrxx(bdcQlrDO.getQlrmc(), bdcQlrDO.getZjh(), processInsId, bdcQlrDO.getQlrlb(), djxl, xmidList);
                            if (StringUtils.isNotBlank(processInsId)) {
                                updateQlrxxPl(processInsId, djxl, bdcQlrDO.getQlrlb(), null);
                            }
                        } else {
                            throw new MissingArgumentException("删除权利人时权利人名称或工作流实例ID为空");
                        }
                    }
                }
            }
        }
    }


    /**
     * True only when gtgyDjxl is configured, the project exists, and its djxl occurs as a
     * substring of gtgyDjxl. For example, with gtgyDjxl "A01,B02", a project with djxl "B02"
     * returns true. A project with a null djxl returns false.
     */
    private boolean checkGyfsDefaultGtgy(String xmid) {
        if (StringUtils.isNotBlank(gtgyDjxl) && StringUtils.isNotBlank(xmid)) {
            BdcXmQO bdcXmQO = new BdcXmQO();
            bdcXmQO.setXmid(xmid);
            List<BdcXmDO> bdcXmList = bdcXmFeignService.listBdcXm(bdcXmQO);
            if (CollectionUtils.isNotEmpty(bdcXmList)) {
                BdcXmDO bdcXmDO = bdcXmList.get(0);
                if (StringUtils.contains(gtgyDjxl, bdcXmDO.getDjxl())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Persists the gyfs changes in the way that fits lclx. "jdlc" writes the list in one batch and
     * returns that call's result. "zhlc" updates each record and then reloads. "pllc" and "plzh"
     * go through the batch methods above, so the change spreads to matching records in other
     * projects. Any other lclx writes nothing and returns the list as modified in memory. Reloads
     * return only qlrlb "1" records of xmid.
     */
    private List<BdcQlrDO> updateBdcQlrGyfs(List<BdcQlrDO> bdcQlrDOList, String gzlslid, String xmid, String lclx) throws Exception {
        if (StringUtils.equals(lclx, "jdlc")) {
            bdcQlrDOList = bdcQlrFeignService.updateBatchBdcQlr(bdcQlrDOList, gzlslid, "1");
            // Refreshes the gyqk data for the whole instance after the qlr write; pllc and plzh
            // instead rely on the refresh inside the batch methods.
            bdcRyzdFeignService.updateGyqkWithGzlslid(gzlslid);
        } else if (StringUtils.equals(lclx, "zhlc")) {
            for (BdcQlrDO bdcQlrDO : bdcQlrDOList) {
                bdcQlrFeignService.updateBdcQlr(bdcQlrDO);
            }
            bdcRyzdFeignService.updateGyqkWithGzlslid(gzlslid);
            BdcQlrQO bdcQlrQO = new BdcQlrQO();
            bdcQlrQO.setXmid(xmid);
            bdcQlrQO.setQlrlb("1");
            bdcQlrDOList = bdcQlrFeignService.listBdcQlr(bdcQlrQO);
        } else if (StringUtils.equals(lclx, "pllc")) {
            // The first record's xmid is passed so that updatePlBdcQlr's non-blank xmid check
            // passes and its ryzd refresh runs.
            updatePlBdcQlr(com.alibaba.fastjson.JSONObject.toJSONString(bdcQlrDOList), gzlslid, bdcQlrDOList.get(0).getXmid());
            BdcQlrQO bdcQlrQO = new BdcQlrQO();
            bdcQlrQO.setXmid(xmid);
            bdcQlrQO.setQlrlb("1");
            bdcQlrDOList = bdcQlrFeignService.listBdcQlr(bdcQlrQO);
        } else if (StringUtils.equals(lclx, "plzh")) {
            BdcXmQO bdcXmQO = new BdcXmQO();
            bdcXmQO.setXmid(xmid);
            List<BdcXmDO> bdcXmDOList = bdcXmFeignService.listBdcXm(bdcXmQO);
            // If the project cannot be found, nothing is written and the in-memory list is
            // returned.
            if (CollectionUtils.isNotEmpty(bdcXmDOList)) {
                updatePlzhBdcQlr(com.alibaba.fastjson.JSONObject.toJSONString(bdcQlrDOList), gzlslid, bdcQlrDOList.get(0).getXmid(), bdcXmDOList.get(0).getDjxl());
                BdcQlrQO bdcQlrQO = new BdcQlrQO();
                bdcQlrQO.setXmid(xmid);
                bdcQlrQO.setQlrlb("1");
                bdcQlrDOList = bdcQlrFeignService.listBdcQlr(bdcQlrQO);
            }
        }
        return bdcQlrDOList;
    }

    /**
     * Sends one BdcQlrXmDTO to updateRyzdQlrXm, carrying the qlrlb and a project id list. A blank
     * qlrlb defaults to QLRLB_QLR_DM, and a non-blank one must be numeric. A null or empty
     * xmidList is rebuilt from the instance's projects, keeping those of the given djxl or all of
     * them when djxl is blank. saveBdcYwsj runs even when no ryzd update was sent.
     */
    private void updateQlrxxPl(String gzlslid, String djxl, String qlrlb, List<String> xmidList) {
        List<BdcQlrXmDTO> bdcQlrXmDTOList = new ArrayList<>();
        BdcQlrXmDTO bdcQlrXmDTO = new BdcQlrXmDTO();
        if (StringUtils.isNotBlank(qlrlb)) {
            bdcQlrXmDTO.setQlrlb(Integer.parseInt(qlrlb));
        } else {
            bdcQlrXmDTO.setQlrlb(CommonConstantUtils.QLRLB_QLR_DM);
        }
        // The parameter is reassigned here, so a caller's empty list is never filled in.
        if (CollectionUtils.isEmpty(xmidList)) {
            xmidList = new ArrayList<>();
            List<BdcXmDTO> bdcXmDTOList = bdcXmFeignService.listBdcXmBfxxByGzlslid(gzlslid);
            if (CollectionUtils.isNotEmpty(bdcXmDTOList)) {
                for (BdcXmDTO bdcXmDTO : bdcXmDTOList) {
                    if (StringUtils.isBlank(djxl) || StringUtils.equals(bdcXmDTO.getDjxl(), djxl)) {
                        xmidList.add(bdcXmDTO.getXmid());
                    }
                }
            }
        }
        if (CollectionUtils.isNotEmpty(xmidList)) {
            bdcQlrXmDTO.setXmidList(xmidList);
            bdcQlrXmDTOList.add(bdcQlrXmDTO);
            bdcRyzdFeignService.updateRyzdQlrXm(bdcQlrXmDTOList);
        }
        try {
            bdcYwsjHxFeignService.saveBdcYwsj(gzlslid);
        } catch (Exception e) {
            LOGGER.error(MSG_HXFAIL, e);
        }
    }

    /**
     * Returns the djxl of the first project found for xmid, or null for a blank xmid or an unknown
     * project.
     */
    private String getDjxlByXmid(String xmid) {
        if (StringUtils.isNotBlank(xmid)) {
            BdcXmQO bdcXmQO = new BdcXmQO();
            bdcXmQO.setXmid(xmid);
            List<BdcXmDO> bdcXmDOList = bdcXmFeignService.listBdcXm(bdcXmQO);
            if (CollectionUtils.isNotEmpty(bdcXmDOList)) {
                return bdcXmDOList.get(0).getDjxl();
            }
        }
        return null;
    }

    /**
     * Builds one BdcQlrXmDTO per group returned by groupQlrYwrByZjh for qlrlb "2". Each DTO
     * carries QLRLB_YWR_DM and the xmid of the group's record plus its otherXmidList. Groups
     * without a record are skipped. The list is sent in a single call even if every group was
     * skipped.
     */
    private void updateAllYwrRyzd(String gzlslid, String djxl) {
        List<BdcQlrGroupDTO> bdcQlrGroupDTOList = bdcQlrFeignService.groupQlrYwrByZjh(gzlslid, "2", djxl);
        if (CollectionUtils.isNotEmpty(bdcQlrGroupDTOList)) {
            List<BdcQlrXmDTO> bdcQlrXmDTOList = new ArrayList<>();
            for (BdcQlrGroupDTO bdcQlrGroupDTO : bdcQlrGroupDTOList) {
                if (bdcQlrGroupDTO.getBdcQlrDO() != null) {
                    BdcQlrXmDTO bdcQlrXmDTO = new BdcQlrXmDTO();
                    bdcQlrXmDTO.setQlrlb(CommonConstantUtils.QLRLB_YWR_DM);
                    List<String> xmidList = new ArrayList<>();
                    xmidList.add(bdcQlrGroupDTO.getBdcQlrDO().getXmid());
                    if (CollectionUtils.isNotEmpty(bdcQlrGroupDTO.getOtherXmidList())) {
                        xmidList.addAll(bdcQlrGroupDTO.getOtherXmidList());
                    }
                    bdcQlrXmDTO.setXmidList(xmidList);
                    bdcQlrXmDTOList.add(bdcQlrXmDTO);
                }
            }
            bdcRyzdFeignService.updateRyzdQlrXm(bdcQlrXmDTOList);
        }
    }

    /**
     * @desu 同步更新土地使用权人（不动产权证的土地使用权人，不是分户，只是汇总合并权利人名称）
     */
    @Override
    public void syncTdsyqr(String json, String processInsId) {
        // The JSON payload only decides whether to act: it must contain at least one qlrlb "1"
        // record. The names written come from the stored records, not from the payload.
        List<BdcQlrDO> bdcQlrDOList = handlerQlrJson(json);
        if (CollectionUtils.isEmpty(bdcQlrDOList)) {
            return;
        }
        bdcQlrDOList = bdcQlrDOList.stream().filter(t -> "1".equals(t.getQlrlb())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(bdcQlrDOList)) {
            return;
        }
        List<BdcXmDTO> bdcXmDTOList = bdcXmFeignService.listBdcXmBfxxByGzlslid(processInsId);
        // Only projects whose qllx is in QLLX_FDCQ are kept, and the merge function keeps the
        // first project seen for each djxl, so each djxl is updated once, using that project's
        // xmid.
        Map<String, BdcXmDTO> bdcXmDTOMap = bdcXmDTOList.stream().
                filter(x -> ArrayUtils.contains(CommonConstantUtils.QLLX_FDCQ, x.getQllx())).collect(Collectors.toMap(BdcXmDTO::getDjxl, v -> v, (v1, v2) -> v1));
        if (MapUtils.isNotEmpty(bdcXmDTOMap)) {
            for (Map.Entry<String, BdcXmDTO> entry : bdcXmDTOMap.entrySet()) {
                modifyFdcqTdsyqr(processInsId, entry.getValue().getXmid(), entry.getKey());
            }
        }
    }

    /**
     * Looks up yyzzm through the "yzyyzz" exchange interface. A header errorCode other than "0",
     * including a missing header, throws AppException with errorInfo. A non-blank entname is
     * inserted as a qlrlb "1" record of type QLRLX_QY with zjzl QLRLX_SHXYDM, and the ryzd, gyqk
     * and ywsj data of the instance are then refreshed. A non-blank imageurl triggers the PDF
     * upload even when entname was blank. A null response is only logged.
     */
    @Override
    public void importYyzz(String yyzzm, String gzlslid, String djxl) {
        Map<String, String> paramMap = new HashMap<>(1);
        paramMap.put("qrid", yyzzm);
        Object response = exchangeInterfaceFeignService.requestInterface("yzyyzz", paramMap);
        if (Objects.nonNull(response)) {
            // The response is assumed to be a map holding message_header and message_content maps;
            // MapUtils getters with defaults treat a missing inner map as empty values.
            Map<String, Map<String, String>> repoMap = (Map) response;
            Map<String, String> contentMap = repoMap.get("message_content");
            Map<String, String> headerMap = repoMap.get("message_header");
            String errorCode = MapUtils.getString(headerMap, "errorCode", "");
            if (!StringUtils.equals("0", errorCode)) {
                throw new AppException(MapUtils.getString(headerMap, "errorInfo", ""));
            }
            String qlrmc = MapUtils.getString(contentMap, "entname", "");
            LOGGER.info("营业执照查询代码{},企业名称{},社会信用代码{}", yyzzm,qlrmc, MapUtils.getString(contentMap, "uniscid", ""));
            if (MapUtils.isNotEmpty(contentMap) && StringUtils.isNotBlank(qlrmc)) {
                BdcQlrDO bdcQlrDO = new BdcQlrDO();
                bdcQlrDO.setQlrlb("1");
                bdcQlrDO.setQlrlx(CommonConstantUtils.QLRLX_QY);
                bdcQlrDO.setQlrmc(qlrmc);
                // Fields absent from contentMap become empty strings rather than null because of
                // the "" defaults.
                bdcQlrDO.setSxh(1);
                bdcQlrDO.setZjh(MapUtils.getString(contentMap, "uniscid", ""));
                bdcQlrDO.setZjzl(CommonConstantUtils.ZJZL_SHXYDM);
                bdcQlrDO.setFrmc(MapUtils.getString(contentMap, "name", ""));
                bdcQlrFeignService.insertBatchBdcQlr(bdcQlrDO, gzlslid, djxl);
                if (StringUtils.isNotBlank(gzlslid)) {
                    bdcRyzdFeignService.updateRyzdQlrWithProcessInstId(gzlslid);
                    bdcRyzdFeignService.updateGyqkWithGzlslid(gzlslid);
                    try {
                        bdcYwsjHxFeignService.saveBdcYwsj(gzlslid);
                    } catch (Exception e) {
                        LOGGER.error(MSG_HXFAIL, e);
                    }
                }
            }

            if (StringUtils.isNotBlank(MapUtils.getString(contentMap, "imageurl", ""))) {
                try {
                    SjclUploadDTO sjclUploadDTO = new SjclUploadDTO();
                    sjclUploadDTO.setGzlslid(gzlslid);
                    sjclUploadDTO.setDjxl(djxl);
                    sjclUploadDTO.setSjclmc("材料清单");
                    // The bytes fetched for imageurl are read as UTF-8 JSON, and
                    // message_content.licencePDF is taken as base64 PDF content to build a data
                    // URI for the upload.
                    byte[] netFile = Base64Utils.getFile(MapUtils.getString(contentMap, "imageurl", ""));
                    String fileString = new String(netFile, StandardCharsets.UTF_8);
                    com.alibaba.fastjson.JSONObject fileJson = com.alibaba.fastjson.JSONObject.parseObject(fileString);
                    String base64 = fileJson.getJSONObject("message_content").getString("licencePDF");
                    sjclUploadDTO.setSjclnr("data:application/pdf;base64," + base64);
                    bdcSjclService.createAndUploadFile(sjclUploadDTO);
                } catch (IOException e) {
                    LOGGER.error("上传营业执照附件失败{}",e.getMessage());
                    e.printStackTrace();
                }
            }
        } else {
            LOGGER.info("未获取到对应的营业执照数据");
        }

    }

    /**
     * Recomputes the tdsyqr field of BdcFdcqDO rows by condition on gzlslid and djxl, using the
     * qlrlb "1" names of one project xmid for every project under that djxl. It returns early when
     * the qllx from queryFwkgsl is not in QLLX_FDCQ, and it logs rather than rethrows a failed
     * update.
     */
    private void modifyFdcqTdsyqr(String gzlslid, String xmid, String djxl) {
        //非不动产权证需要继续判断
        BdcCshFwkgSlDO bdcCshFwkgSlDO = bdcXmFeignService.queryFwkgsl(xmid);
        if(!ArrayUtils.contains(CommonConstantUtils.QLLX_FDCQ,bdcCshFwkgSlDO.getQllx())){
            return;
        }
        // A null djxl skips the update, since without it the condition would cover the whole
        // instance.
        if (Objects.nonNull(djxl)) {
            BdcDjxxUpdateQO bdcDjxxUpdateQO = new BdcDjxxUpdateQO();
            bdcDjxxUpdateQO.setClassName(BdcFdcqDO.class.getName());
            com.alibaba.fastjson.JSONObject param = new com.alibaba.fastjson.JSONObject();
            param.put("tdsyqr", generateTdsyqr(xmid));
            bdcDjxxUpdateQO.setJsonStr(com.alibaba.fastjson.JSONObject.toJSONString(param));
            Map<String, Object> map = new HashMap<>(2);
            map.put("djxl", djxl);
            try {
                map.put("gzlslid", gzlslid);
                bdcDjxxUpdateQO.setWhereMap(map);
                bdcQllxFeignService.updateBatchBdcQl(bdcDjxxUpdateQO);
            } catch (Exception e) {
                LOGGER.error("更新房地产权土地使用权人信息失败, djxl:{}", djxl, e);
            }
        }
    }

    /**
     * Picks the parse mode from the first character: "[" parses a list, "{" parses a single
     * record, and anything else, including leading whitespace, yields an empty list. An empty
     * string throws from substring.
     */
    private List<BdcQlrDO> handlerQlrJson(String json){
        String firststr = json.substring(0, 1);
        if ("[".equals(firststr)) {
            return JSONArray.parseArray(json, BdcQlrDO.class);
        }else if ("{".equals(firststr)) {
            List<BdcQlrDO> bdcQlrDOList = new ArrayList<>(1);
            bdcQlrDOList.add(JSON.parseObject(json, BdcQlrDO.class));
            return bdcQlrDOList;
        }else {
            return Collections.emptyList();
        }
    }

    /**
     * @desu 生成土地使用权人
     */
    private String generateTdsyqr(String xmid) {
        // Joins the distinct qlrmc values of the project's qlrlb "1" records with "/" in list
        // order. For example, names A, B, A give "A/B". No records gives an empty string.
        String tdsyqr = "";
        BdcQlrQO bdcQlrQO = new BdcQlrQO();
        bdcQlrQO.setXmid(xmid);
        bdcQlrQO.setQlrlb("1");
        List<BdcQlrDO> bdcQlrDOList = bdcQlrFeignService.listBdcQlr(bdcQlrQO);
        if (CollectionUtils.isNotEmpty(bdcQlrDOList)) {
            List<String> qlrmcList = bdcQlrDOList.stream().map(BdcQlrDO::getQlrmc).distinct().collect(Collectors.toList());
            tdsyqr = StringUtils.join(qlrmcList,"/");
        }
        return tdsyqr;
    }

    /**
     * 抵押且有证书序号时，获取同一证书下的项目ID集合
     */
    private List<String> getGroupXmidList(String xmid){
        // Callers treat the empty result as ungrouped and scope their writes by gzlslid and djxl
        // instead; queryFwkgsl is expected to return an object for the xmid.
        List<String> xmidList = new ArrayList<>();
        BdcCshFwkgSlDO bdcCshFwkgSlDO = bdcXmFeignService.queryFwkgsl(xmid);
        if (bdcCshFwkgSlDO.getZsxh() != null && CommonConstantUtils.QLLX_DYAQ_DM.equals(bdcCshFwkgSlDO.getQllx())) {
            xmidList = bdcXmFeignService.queryZsxmList(xmid);
        }
        return xmidList;
    }
}
