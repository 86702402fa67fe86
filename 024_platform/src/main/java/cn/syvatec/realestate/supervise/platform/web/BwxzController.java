/*
 * Moves message records from the "not written off" tables into the matching "written off" tables
 * through two endpoints. bwxzHandle turns the district code into a city code with getSjdmByQxdm.
 * It then finds rows in JG_WXZBWXX_<city> by message id or by business keys and hands each row to
 * removeXzData, which inserts it into JG_YXZBWXX_<city> and deletes the source row. qkbwxzHandle
 * takes the source table name directly, picks the row type and target table by its prefix, and
 * moves each row the same insert-then-delete way. Both endpoints answer with a map holding code
 * "0000" or "0002" and a message.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.JgQkbdxzxxMapper;
import cn.syvatec.realestate.supervise.platform.dao.JgXzbwxxMapper;
import cn.syvatec.realestate.supervise.platform.model.bwxz.JgWxzbwxx;
import cn.syvatec.realestate.supervise.platform.model.qkbwbd.JgWxzbyzXx;
import cn.syvatec.realestate.supervise.platform.model.qkbwbd.JgWxzqsXx;

import com.alibaba.fastjson.JSON;
import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/v1/sjyzx")
public class BwxzController {

    private static final Logger LOGGER = LoggerFactory.getLogger(BwxzController.class);

    /**
     * Per-city table prefixes; the city code from getSjdmByQxdm is appended to both, so the source
     * and target of a move share one suffix.
     */
    private static String TABLE_WXZBWXX = "JG_WXZBWXX_";
    private static String TABLE_YXZBWXX = "JG_YXZBWXX_";

    /**
     * Limits a caller-supplied table name to letters, digits and underscores before it reaches the
     * mapper.
     */
    private static final Pattern TABLE_NAME_PATTERN = Pattern.compile("^[A-Za-z0-9_]+$");

    @Autowired
    private JgXzbwxxMapper jgXzbwxxMapper;

    @Autowired
    private JgQkbdxzxxMapper jgQkbdxzxxMapper;

    /**
     * 报文销账：将未销账报文移入已销账表
     */
    @RequestMapping("/bwxz")
    @ResponseBody
    public Map bwxzHandle(@RequestBody Map paraMap) {
        Map resultMap = new HashMap<>();
        String msg = "销账成功";
        String code = "0000";
        // ywh and qhdm are required; bdcdyh, qllx and djlx are only needed for the fallback lookup
        // when no row matches the message id.
        String bwid = CommonUtil.formatEmptyValue(paraMap.get("bwid"));
        String ywh = CommonUtil.formatEmptyValue(paraMap.get("ywh"));
        String qhdm = CommonUtil.formatEmptyValue(paraMap.get("qhdm"));
        String bdcdyh = CommonUtil.formatEmptyValue(paraMap.get("bdcdyh"));
        String qllx = CommonUtil.formatEmptyValue(paraMap.get("qllx"));
        String djlx = CommonUtil.formatEmptyValue(paraMap.get("djlx"));
        if (StringUtils.isNotBlank(ywh) && StringUtils.isNotBlank(qhdm)) {
            String sjdm = getSjdmByQxdm(qhdm);
            if (StringUtils.isNotBlank(sjdm)) {
                String tableName = TABLE_WXZBWXX + sjdm;
                // Strips every occurrence of the BBXZ and CBXZ markers from the message id before
                // it is matched.
                bwid = bwid.replaceAll("BBXZ", "").replaceAll("CBXZ", "");
                List<JgWxzbwxx> jgWxzbwxxList = jgXzbwxxMapper.getSjWxzbwxxByBwid(tableName, bwid);
                // If no row matches the id, the lookup falls back to the business number plus unit
                // number, registration type and right type. If any of those three is blank, the
                // call ends with "0002" and nothing moves.
                if (CollectionUtils.isEmpty(jgWxzbwxxList)) {
                    if (StringUtils.isNotBlank(bdcdyh) && StringUtils.isNotBlank(djlx) && StringUtils.isNotBlank(qllx)) {
                        jgWxzbwxxList = jgXzbwxxMapper.getSjWxzbwxxByYwhBdcdyh(tableName, ywh, bdcdyh, djlx, qllx);
                    } else {
                        msg = "入参异常";
                        code = "0002";
                    }
                }
                // Each matched row is moved on its own; if no row matched either way, the response
                // still carries "0000".
                if (CollectionUtils.isNotEmpty(jgWxzbwxxList)) {
                    for (JgWxzbwxx jgWxzbwxx : jgWxzbwxxList) {
                        removeXzData(sjdm, jgWxzbwxx);
                    }
                }
            } else {
                msg = "入参异常";
                code = "0002";
                LOGGER.info("未查询到市级代码，qhdm：" + qhdm);
            }
        } else {
            msg = "入参异常";
            code = "0002";
        }

        resultMap.put("code", code);
        resultMap.put("msg", msg);
        return resultMap;
    }

    @RequestMapping("/qkbwxz")
    @ResponseBody
    public Map qkbwxzHandle(@RequestBody Map paraMap) {
        Map resultMap = new HashMap<>();
        String msg = "销账成功";
        String code = "0000";
        String lx = CommonUtil.formatEmptyValue(paraMap.get("lx"));
        String lxh = CommonUtil.formatEmptyValue(paraMap.get("lxh"));
        String bm = CommonUtil.formatEmptyValue(paraMap.get("bm"));
        // bm must be non-blank and match TABLE_NAME_PATTERN, otherwise "0002" is returned without
        // any query.
        if (StringUtils.isNotBlank(lx) && StringUtils.isNotBlank(lxh) && StringUtils.isNotBlank(bm)
                && TABLE_NAME_PATTERN.matcher(bm).matches()) {
            String yxzTableName;
            // The target table is named by swapping the WXZ prefix for the YXZ one; a name that
            // matches neither of the first two prefixes is handled as a subject-inconsistency
            // table.
            if (bm.startsWith("JG_WXZQS_")) {
                yxzTableName = bm.replace("JG_WXZQS_", "JG_YXZQS_");
                List<JgWxzqsXx> jgWxzqsXxs;
                jgWxzqsXxs = jgQkbdxzxxMapper.getQsxxByQslxAndQslxh(bm, lx, lxh);
                for (JgWxzqsXx jgWxzqsXx : jgWxzqsXxs) {
                    handleWxzQsXxToYxzxx(jgWxzqsXx, yxzTableName, bm);
                }
            } else if (bm.startsWith("JG_WXZDFQS_")) {
                yxzTableName = bm.replace("JG_WXZDFQS_", "JG_YXZDFQS_");
                List<JgWxzqsXx> jgWxzDfqsXxs;
                jgWxzDfqsXxs = jgQkbdxzxxMapper.getQsxxByQslxAndQslxh(bm, lx, lxh);
                for (JgWxzqsXx jgWxzqsXx : jgWxzDfqsXxs) {
                    handleWxzQsXxToYxzxx(jgWxzqsXx, yxzTableName, bm);
                }
            } else {
                yxzTableName = bm.replace("JG_WXZZTBYZ_", "JG_YXZZTBYZ_");
                List<JgWxzbyzXx> jgWxzbyzXxes;
                jgWxzbyzXxes = jgQkbdxzxxMapper.getByzxxByQslxAndQslxh(bm, lx, lxh);
                for (JgWxzbyzXx jgWxzbyzXx : jgWxzbyzXxes) {
                    handleWxzByzXxToYxzxx(jgWxzbyzXx, yxzTableName, bm);
                }
            }
        } else {
            msg = "入参异常";
            code = "0002";
        }
        resultMap.put("code", code);
        resultMap.put("msg", msg);
        return resultMap;
    }

    /**
     * Marks the row with xzy "2", the current time and the target table name, inserts it, then
     * deletes the source row by its id. If the insert throws, the delete is never reached.
     */
    private void handleWxzQsXxToYxzxx(JgWxzqsXx jgWxzqsXx, String yxzTableName, String wxzTableName) {
        String wxzId = jgWxzqsXx.getId();
        jgWxzqsXx.setXzy("2");
        jgWxzqsXx.setXzsj(new Date());
        jgWxzqsXx.setTablename(yxzTableName);
        saveYxzQsBwxx(jgWxzqsXx);
        jgQkbdxzxxMapper.delWxzBwxxById(wxzTableName, wxzId);
    }

    private void handleWxzByzXxToYxzxx(JgWxzbyzXx jgWxzbyzXx, String yxzTableName, String wxzTableName) {
        String wxzId = jgWxzbyzXx.getId();
        jgWxzbyzXx.setXzy("2");
        jgWxzbyzXx.setXzsj(new Date());
        jgWxzbyzXx.setTablename(yxzTableName);
        saveYxzByzBwxx(jgWxzbyzXx);
        jgQkbdxzxxMapper.delWxzBwxxById(wxzTableName, wxzId);
    }

    private void saveYxzQsBwxx(JgWxzqsXx jgWxzqsXx) {
        jgQkbdxzxxMapper.insertYxzQsxx(jgWxzqsXx);
    }

    private void saveYxzByzBwxx(JgWxzbyzXx jgWxzbyzXx) {
        jgQkbdxzxxMapper.insertYxzByzxx(jgWxzbyzXx);
    }

    private void removeXzData(String sjdm, JgWxzbwxx jgWxzbwxx) {
        String xzy = "2";
        String wxzTableName = TABLE_WXZBWXX + sjdm;
        String yxzTableName = TABLE_YXZBWXX + sjdm;
        // Copies the entity's fields into a map through a fastjson round trip, drops xzzt, and
        // points tableName at the target table.
        Map map = JSON.parseObject(JSON.toJSONString(jgWxzbwxx));
        map.remove("xzzt");
        map.put("tableName", yxzTableName);
        map.put("xzy", xzy);
        // Date fields are put back straight from the getters, so the insert gets the entity values
        // rather than their serialized form; cjsj becomes the time of the move.
        map.put("rq", jgWxzbwxx.getRq());
        map.put("cjsj", new Date());
        map.put("djsj", jgWxzbwxx.getDjsj());
        map.put("rksj", jgWxzbwxx.getRksj());
        map.put("jrsj", jgWxzbwxx.getJrsj());
        map.put("dbxdjssj", jgWxzbwxx.getDbxdjssj());
        jgXzbwxxMapper.saveJgYxzbwxx(map);
        // The delete comes after the insert, so a row leaves the source table only once its copy
        // has been saved.
        jgXzbwxxMapper.delWxzbwxxById(wxzTableName, jgWxzbwxx.getId());
    }


    /**
     * When the nmg setting is on and the district code is listed in
     * platform.bwrzsjdb.quartz.nmg.qxdm, the district code itself is the city code; otherwise the
     * mapper looks up the parent code. For example, a list "A,B" with qxdm "B" returns "B". The
     * list is split on commas without trimming, so "A, B" does not match "B".
     */
    private String getSjdmByQxdm(String qxdm) {
        String sjdm = "";
        boolean nmgVersion = AppConfig.getBooleanProperty("supervise.platform.version.nmg.enable", false);
        List<String> specQxdmList = new ArrayList<>();
        if (nmgVersion) {
            String specQxdms = AppConfig.getProperty("platform.bwrzsjdb.quartz.nmg.qxdm");
            if (StringUtils.isNotBlank(specQxdms)) {
                specQxdmList = Arrays.asList(specQxdms.split(","));
            }
        }

        if (nmgVersion && specQxdmList.contains(qxdm)) {
            sjdm = qxdm;
        } else {
            sjdm = jgXzbwxxMapper.getFdmByQxdm(qxdm);
        }
        return sjdm;
    }
}
