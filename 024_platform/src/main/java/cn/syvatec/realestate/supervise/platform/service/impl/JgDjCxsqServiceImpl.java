/*
 * Keeps registration query applications: users save, edit and delete application records and
 * upload attachments, reviewers approve or reject them, and approved records go to DjCxsqTask,
 * whose results are then paged, downloaded or exported to Excel. Records are written through
 * EntityMapper.saveOrUpdate and read through JgDjCxsqMapper or Repo's named paging statements,
 * with region names filled in from XtRegionMapper. Beyond the injected beans, the only shared
 * state is the configured attachment root djcxsq.fj.filepath, which both upload methods write
 * under and downloadFj checks paths against. Order matters: saveDjCxsqXx sets sfzdcx, which
 * spDjCxsqXxzd later reads to choose the task. Most methods report results as a map with code 0000
 * on success or 0001 plus the exception message on failure, rather than throwing.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.JgDjCxsqMapper;
import cn.syvatec.realestate.supervise.platform.dao.XtRegionMapper;
import cn.syvatec.realestate.supervise.platform.model.djcxsq.JgCxsqCxjg;
import cn.syvatec.realestate.supervise.platform.model.djcxsq.JgCxsqSqxx;
import cn.syvatec.realestate.supervise.platform.model.djcxsq.JgCxsqZdGx;
import cn.syvatec.realestate.supervise.platform.model.djcxsq.ZdCxsqCxzd;
import cn.syvatec.realestate.supervise.platform.service.JgDjCxsqService;
import cn.syvatec.realestate.supervise.platform.thread.DjCxsqTask;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;
import cn.syvatec.realestate.supervise.utils.AESSecutiryUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 登记查询申请处理
 * </p>
 */
@Service
public class JgDjCxsqServiceImpl implements JgDjCxsqService {

    /**
     * Values written to an application's shzt column: save and update always reset it to SHZT_WSH,
     * and spDjCxsqXxzd moves it to SHZT_SHTG or SHZT_SHBTG.
     */
    private static final String SHZT_WSH = "0";
    private static final String SHZT_SHTG = "1";
    private static final String SHZT_SHBTG = "2";

    /**
     * Each method logs its caught exceptions here before turning them into a 0001 result.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Runs named paging statements such as getDjCxsqXxByPage and getDjCxsqJgByPage with a
     * parameter map and a Pageable.
     */
    @Autowired
    private Repo repo;

    /**
     * Generic insert-or-update by id, used for application records and for the field link rows
     * created on approval.
     */
    @Autowired
    private EntityMapper entityMapper;

    /**
     * Reads applications, updates review status and result attachments, deletes by id and fetches
     * user types and query results.
     */
    @Autowired
    private JgDjCxsqMapper jgDjCxsqMapper;

    /**
     * Maps region codes to names for the list view and supplies the city list.
     */
    @Autowired
    private XtRegionMapper xtRegionMapper;

    /**
     * Runs the query for an approved application; spDjCxsqXxzd picks which of its two entry points
     * to call.
     */
    @Autowired
    private DjCxsqTask djCxsqTask;

    /* (non-Javadoc)
     * @see JgDjCxsqService#getDjCxsqXxByPage(Pageable, String, String, String, String, String)
     */
    @Override
    public Object getDjCxsqXxByPage(Pageable pageable, String sqrq, String qlr, String qlrzjh, String shzt, String yhlx) {
        // formatEmptyValue normalises each filter before it is passed to the paging statement;
        // note the qlr argument is stored under the key qlrmc.
        Map<String, String> param = new HashMap<String, String>(4);
        param.put("sqrq", CommonUtil.formatEmptyValue(sqrq));
        param.put("qlrmc", CommonUtil.formatEmptyValue(qlr));
        param.put("qlrzjh", CommonUtil.formatEmptyValue(qlrzjh));
        param.put("shzt", CommonUtil.formatEmptyValue(shzt));

        Page<Map<String, Object>> jgCxsqSqxxPage = null;
        // A yhlx of exactly "1" selects the getShrDjCxsqXxByPage statement; any other value, null
        // included, uses getDjCxsqXxByPage.
        if (StringUtils.equals(yhlx, "1")) {
            jgCxsqSqxxPage = repo.selectPaging("getShrDjCxsqXxByPage", param, pageable);
        } else {
            jgCxsqSqxxPage = repo.selectPaging("getDjCxsqXxByPage", param, pageable);
        }
        List<Map<String, Object>> jgCxsqSqxxes = jgCxsqSqxxPage.getRows();
        // Rows are edited in place, so the returned page carries the rewritten CXFW and the added
        // CXRQ column.
        for (Map<String, Object> jgCxsqSqxx : jgCxsqSqxxes) {
            String cxfw = CommonUtil.formatEmptyValue(jgCxsqSqxx.get("CXFW"));
            if (StringUtils.isNotEmpty(cxfw)) {
                // CXFW holds comma-separated region codes; each code triggers one getQhmcByQhdm
                // call, so the number of lookups grows with rows times codes.
                List<String> qhdmList = Arrays.asList(cxfw.split(","));
                String qhmcStr = "";
                for (String qhdm : qhdmList) {
                    String qhmc = xtRegionMapper.getQhmcByQhdm(qhdm);
                    // Each name is prefixed with a comma and the first is trimmed below, e.g.
                    // codes "A,B" with names X and Y build ",X,Y" and store "X,Y". If a lookup
                    // returns null, string concatenation inserts the text null.
                    qhmcStr = qhmcStr + ",";
                    qhmcStr = qhmcStr + qhmc;
                }
                if (StringUtils.isNotEmpty(qhmcStr)) {
                    jgCxsqSqxx.put("CXFW", qhmcStr.substring(1));
                }
            }
            String cxksrq = CommonUtil.formatEmptyValue(jgCxsqSqxx.get("CXKSRQ"));
            String cxjsrq = CommonUtil.formatEmptyValue(jgCxsqSqxx.get("CXJSRQ"));
            String cxrq = "";
            // Joins the two bounds into one display value: K and J give "K至J", only K gives "K起",
            // only J gives "至J", and with neither the column is set to an empty string.
            if (StringUtils.isNotEmpty(cxksrq) && StringUtils.isNotEmpty(cxjsrq)) {
                cxrq = cxksrq + "至" + cxjsrq;
            } else if (StringUtils.isNotEmpty(cxksrq) && StringUtils.isEmpty(cxjsrq)) {
                cxrq = cxksrq + "起";
            } else if (StringUtils.isEmpty(cxksrq) && StringUtils.isNotEmpty(cxjsrq)) {
                cxrq = "至" + cxjsrq;
            }
            jgCxsqSqxx.put("CXRQ", cxrq);
        }

        return jgCxsqSqxxPage;
    }

    /* (non-Javadoc)
     * @see JgDjCxsqService#saveDjCxsqXx(String, String, String, String, String, String, String, String, String, String, String)
     */
    @Override
    public Map<String, String> saveDjCxsqXx(String cxfw, String kssj, String jssj, String cxqllx, String qlrmc, String qlrzjh, String cxyt, String bz, String fjPath, String fjName, String userId) {
        // Builds a new application from the form fields with a generated 18-character id, the
        // submitting user, the current time as application date, and review status SHZT_WSH.
        Map<String, String> resultMap = new HashMap<String, String>(2);
        JgCxsqSqxx jgCxsqSqxx = new JgCxsqSqxx();
        jgCxsqSqxx.setId(UUIDGenerator.generate18());
        jgCxsqSqxx.setUserid(userId);
        jgCxsqSqxx.setShzt(SHZT_WSH);
        jgCxsqSqxx.setSqrq(new Date());
        jgCxsqSqxx.setCxfw(cxfw);
        jgCxsqSqxx.setCxksrq(kssj);
        jgCxsqSqxx.setCxjsrq(jssj);
        jgCxsqSqxx.setQlrmc(qlrmc);
        jgCxsqSqxx.setQlrzjh(qlrzjh);
        jgCxsqSqxx.setCxyt(cxyt);
        jgCxsqSqxx.setCxqllx(cxqllx);
        jgCxsqSqxx.setSqfjdz(fjPath);
        jgCxsqSqxx.setSqfjmc(fjName);
        jgCxsqSqxx.setBz(bz);
        // sfzdcx becomes "1" only when the attachment name equals the configured
        // djcxsq.fj.autoquery.filename; StringUtils.equals also treats two nulls as equal.
        // spDjCxsqXxzd relies on this flag to decide whether to run the attachment-based query.
        String autoQueryFileName = AppConfig.getProperty("djcxsq.fj.autoquery.filename");
        if (StringUtils.equals(autoQueryFileName, fjName)) {
            jgCxsqSqxx.setSfzdcx("1");
        } else {
            jgCxsqSqxx.setSfzdcx("0");
        }
        try {
            // Persistence failures do not propagate; they become a 0001 result carrying the
            // exception message.
            entityMapper.saveOrUpdate(jgCxsqSqxx, jgCxsqSqxx.getId());
            resultMap.put("code", "0000");
            resultMap.put("msg", "保存成功");
        } catch (Exception e) {
            logger.error("查询申请信息保存异常：" + e.getMessage(), e);
            resultMap.put("code", "0001");
            resultMap.put("msg", "查询申请信息保存异常：" + e.getMessage());
        }
        return resultMap;
    }

    /* (non-Javadoc)
     * @see JgDjCxsqService#delDjCxsqXx(List)
     */
    @Override
    public Map<String, String> delDjCxsqXx(List<String> cxsqIds) {
        Map<String, String> resultMap = new HashMap<String, String>(2);
        try {
            // Ids are deleted one at a time; if one fails, earlier deletions in the loop have
            // already been issued and the rest are skipped, and the result is 0001.
            for (String cxsqId : cxsqIds) {
                jgDjCxsqMapper.delDjCxsqById(cxsqId);
            }
            resultMap.put("code", "0000");
            resultMap.put("msg", "删除成功");
        } catch (Exception e) {
            logger.error("删除申请信息异常：" + e.getMessage(), e);
            resultMap.put("code", "0001");
            resultMap.put("msg", "删除申请信息异常：" + e.getMessage());
        }
        return resultMap;
    }

    /* (non-Javadoc)
     * @see JgDjCxsqService#updateDjCxsqXx(String, String, String, String, String, String, String, String, String, String, String, String)
     */
    @Override
    public Map<String, String> updateDjCxsqXx(String cxsqid, String cxfw, String kssj, String jssj, String cxqllx, String qlrmc, String qlrzjh, String cxyt, String bz, String fjPath, String fjName, String userId) {
        Map<String, String> resultMap = new HashMap<String, String>(2);
        // Rebuilds the whole record under the existing id, so every field is taken from the
        // arguments; the status is reset to SHZT_WSH and the application date to now, which
        // returns an edited application to the unreviewed state. Unlike saveDjCxsqXx, sfzdcx is
        // not set here.
        JgCxsqSqxx jgCxsqSqxx = new JgCxsqSqxx();
        jgCxsqSqxx.setId(cxsqid);
        jgCxsqSqxx.setUserid(userId);
        jgCxsqSqxx.setShzt(SHZT_WSH);
        jgCxsqSqxx.setSqrq(new Date());
        jgCxsqSqxx.setCxfw(cxfw);
        jgCxsqSqxx.setCxksrq(kssj);
        jgCxsqSqxx.setCxjsrq(jssj);
        jgCxsqSqxx.setQlrmc(qlrmc);
        jgCxsqSqxx.setQlrzjh(qlrzjh);
        jgCxsqSqxx.setCxyt(cxyt);
        jgCxsqSqxx.setCxqllx(cxqllx);
        jgCxsqSqxx.setSqfjdz(fjPath);
        jgCxsqSqxx.setSqfjmc(fjName);
        jgCxsqSqxx.setBz(bz);
        try {
            entityMapper.saveOrUpdate(jgCxsqSqxx, cxsqid);
            resultMap.put("code", "0000");
            resultMap.put("msg", "修改成功");
        } catch (Exception e) {
            logger.error("修改申请信息异常：" + e.getMessage(), e);
            resultMap.put("code", "0001");
            resultMap.put("msg", "修改申请信息异常：" + e.getMessage());
        }
        return resultMap;
    }

    /* (non-Javadoc)
     * @see JgDjCxsqService#getDjCxsqXxById(String)
     */
    @Override
    public Map<String, String> getDjCxsqXxById(String cxsqId) {
        // Returns a flat map of the form fields, keyed the way the edit form expects (kssj, jssj,
        // filename, filepath).
        Map<String, String> resultMap = new HashMap<String, String>();
        JgCxsqSqxx jgCxsqSqxx = null;
        try {
            // If no record is found, the first getter throws, the exception is logged, and the
            // caller receives an empty map instead of an error.
            jgCxsqSqxx = jgDjCxsqMapper.getDjCxsqXxById(cxsqId);
            resultMap.put("cxfw", jgCxsqSqxx.getCxfw());
            resultMap.put("kssj", jgCxsqSqxx.getCxksrq());
            resultMap.put("jssj", jgCxsqSqxx.getCxjsrq());
            resultMap.put("qlrmc", jgCxsqSqxx.getQlrmc());
            resultMap.put("qlrzjh", jgCxsqSqxx.getQlrzjh());
            resultMap.put("cxyt", jgCxsqSqxx.getCxyt());
            resultMap.put("filename", jgCxsqSqxx.getSqfjmc());
            resultMap.put("filepath", jgCxsqSqxx.getSqfjdz());
            resultMap.put("bz", jgCxsqSqxx.getBz());
        } catch (Exception e) {
            logger.error("按申请ID查询申请信息异常：" + e.getMessage(), e);
        }
        return resultMap;
    }

    /* (non-Javadoc)
     * @see JgDjCxsqService#getDjCxsqXxzd()
     */
    @Override
    public List<ZdCxsqCxzd> getDjCxsqXxzd() {
        // Lists the query field dictionary a reviewer chooses from; the chosen codes come back as
        // cxzds in spDjCxsqXxzd.
        return jgDjCxsqMapper.getDjCxsqXxzd();
    }

    /* (non-Javadoc)
     * @see JgDjCxsqService#spDjCxsqXxzd(String, String, String, String)
     */
    @Override
    public Map<String, String> spDjCxsqXxzd(String cxsqid, String cxzds, String shzt, String userName) {
        Map<String, String> resultMap = new HashMap<String, String>(2);
        try {
            // A shzt argument equal to SHZT_WSH records a rejection (SHZT_SHBTG); any other value
            // records an approval (SHZT_SHTG), and only approvals continue to link fields and run
            // a query. userName is stored as the reviewer.
            if (StringUtils.equals(shzt, SHZT_WSH)) {
                jgDjCxsqMapper.updateShztById(SHZT_SHBTG, userName, cxsqid);
            } else {
                jgDjCxsqMapper.updateShztById(SHZT_SHTG, userName, cxsqid);
                // Each comma-separated field code gets its own link row with a fresh id, so
                // repeated codes produce repeated rows and an empty cxzds yields one row with an
                // empty code.
                List<String> cxzdList = Arrays.asList(cxzds.split(","));
                for (String cxzd : cxzdList) {
                    JgCxsqZdGx jgCxsqZdGx = new JgCxsqZdGx();
                    jgCxsqZdGx.setId(UUIDGenerator.generate18());
                    jgCxsqZdGx.setCxsqid(cxsqid);
                    jgCxsqZdGx.setZddm(cxzd);
                    entityMapper.saveOrUpdate(jgCxsqZdGx, jgCxsqZdGx.getId());
                }
                // The record is reloaded so the task sees stored values, including the sfzdcx flag
                // set at save time.
                JgCxsqSqxx jgCxsqSqxx = jgDjCxsqMapper.getDjCxsqXxById(cxsqid);
                String qlrmc = jgCxsqSqxx.getQlrmc();
                String qlrzjh = jgCxsqSqxx.getQlrzjh();
                String sfzdcx = jgCxsqSqxx.getSfzdcx();
                // A name and an ID number together take priority and run the query by right
                // holder; otherwise sfzdcx "1" runs the attachment-based query; with neither,
                // approval only logs that the record is not auto-queried.
                if (StringUtils.isNotEmpty(qlrmc) && StringUtils.isNotEmpty(qlrzjh)) {
                    djCxsqTask.executeCxsqTask(jgCxsqSqxx);
                } else if (StringUtils.equals(sfzdcx, "1")) {
                    djCxsqTask.executeFjCxsqTask(jgCxsqSqxx);
                } else {
                    logger.info("非自动查询数据, cxsqid：" + cxsqid);
                }
            }
            resultMap.put("code", "0000");
            resultMap.put("msg", "审核完成");
        } catch (Exception e) {
            logger.error("审核异常：" + e.getMessage(), e);
            resultMap.put("code", "0001");
            resultMap.put("msg", "审核异常：" + e.getMessage());
        }
        return resultMap;
    }

    /* (non-Javadoc)
     * @see JgDjCxsqService#uploadDjCxsqFj(MultipartFile, String)
     */
    @Override
    public Map<String, String> uploadDjCxsqFj(MultipartFile file, String fjlx) {
        // Stores an application attachment and returns its name and full path, which the caller
        // later passes as fjName and fjPath to save or update.
        Map<String, String> resultMap = new HashMap<String, String>();
        String timeStamp = CalendarUtil.formatDateStr(new Date());
        // The path is root, then the last segment of fjlx with any ".." removed, then a timestamp
        // folder. For example fjlx "a/b" gives folder b, so fjlx cannot add directory levels.
        String path = AppConfig.getProperty("djcxsq.fj.filepath") + File.separatorChar + StringUtils.remove(FilenameUtils.getName(fjlx), "..") + File.separatorChar + timeStamp;
        // Only the last segment of the client's file name is kept; an upload with the same name
        // into the same timestamp folder overwrites the earlier file.
        String filename = FilenameUtils.getName(file.getOriginalFilename());
        String filePath = path + File.separatorChar + filename;
        File outFile = new File(filePath);
        // Missing directories are created before writing; copyInputStreamToFile would also create
        // them.
        if (!outFile.getParentFile().exists()) {
            outFile.getParentFile().mkdirs();
        }

        try {
            // Only IOException is handled here; other failures reach the caller.
            FileUtils.copyInputStreamToFile(file.getInputStream(), outFile);
            resultMap.put("code", "0000");
            resultMap.put("filename", filename);
            resultMap.put("filepath", filePath);
        } catch (IOException e) {
            logger.error("附件上传异常：" + e.getMessage(), e);
            resultMap.put("code", "0001");
            resultMap.put("msg", "附件上传异常：" + e.getMessage());
        }

        return resultMap;
    }

    /* (non-Javadoc)
     * @see JgDjCxsqService#uploadDjCxjgFj(MultipartFile, String, String)
     */
    @Override
    public Map<String, String> uploadDjCxjgFj(MultipartFile file, String fjlx, String cxsqid) {
        // Same storage layout as uploadDjCxsqFj, but the file is a query result attachment that is
        // also recorded against the application cxsqid.
        Map<String, String> resultMap = new HashMap<String, String>(2);
        String timeStamp = CalendarUtil.formatDateStr(new Date());
        String path = AppConfig.getProperty("djcxsq.fj.filepath") + File.separatorChar + StringUtils.remove(FilenameUtils.getName(fjlx), "..") + File.separatorChar + timeStamp;
        String filename = FilenameUtils.getName(file.getOriginalFilename());
        String filePath = path + File.separatorChar + filename;
        File outFile = new File(filePath);
        if (!outFile.getParentFile().exists()) {
            outFile.getParentFile().mkdirs();
        }

        try {
            FileUtils.copyInputStreamToFile(file.getInputStream(), outFile);
            resultMap.put("code", "0000");
            resultMap.put("msg", "附件上传成功");
            resultMap.put("filepath", filePath);

            // The database update runs only after the file is written, so a failed write leaves
            // the record unchanged; an exception from this update is not caught and reaches the
            // caller.
            jgDjCxsqMapper.updateFkxxByCxsqid(cxsqid, filePath, filename);
        } catch (IOException e) {
            logger.error("附件上传异常：" + e.getMessage(), e);
            resultMap.put("code", "0001");
            resultMap.put("msg", "附件上传异常：" + e.getMessage());
        }

        return resultMap;
    }

    /* (non-Javadoc)
     * @see JgDjCxsqService#getUserType(String)
     */
    @Override
    public Map<String, String> getUserType(String userId) {
        // On success, msg carries the user type itself rather than a message, and it may be null
        // if the mapper finds nothing.
        Map<String, String> resultMap = new HashMap<String, String>(2);
        try {
            String userType = jgDjCxsqMapper.getUserTypeByUserId(userId);
            resultMap.put("code", "0000");
            resultMap.put("msg", userType);
        } catch (Exception e) {
            logger.error("用户类型获取异常：" + e.getMessage(), e);
            resultMap.put("code", "0001");
            resultMap.put("msg", "用户类型获取异常：" + e.getMessage());
        }
        return resultMap;
    }

    /* (non-Javadoc)
     * @see JgDjCxsqService#getAllCityInfo()
     */
    @Override
    public List<Map<String, String>> getAllCityInfo() {
        return xtRegionMapper.getAllCityInfo();
    }

    /* (non-Javadoc)
     * @see JgDjCxsqService#getDjCxsqJgByPage(Pageable, String)
     */
    @Override
    public Page<JgCxsqCxjg> getDjCxsqJgByPage(Pageable pageable, String cxsqid) {
        // A blank or null cxsqid returns null instead of an empty page, so callers must check for
        // null.
        Map<String, String> param = new HashMap<String, String>(1);
        String id = CommonUtil.formatEmptyValue(cxsqid);

        if (StringUtils.isNotEmpty(id)) {
            param.put("cxsqid", id);
            Page<JgCxsqCxjg> jgCxsqCxjgPage = repo.selectPaging("getDjCxsqJgByPage", param, pageable);
            List<JgCxsqCxjg> jgCxsqCxjgs = jgCxsqCxjgPage.getRows();
            // Right holder names are stored encrypted; each non-empty value on the page is
            // decrypted in place before the page is returned, and empty values are left as they
            // are.
            for (JgCxsqCxjg jgCxsqCxjg : jgCxsqCxjgs) {
                String qlr = jgCxsqCxjg.getQlr();
                if (StringUtils.isNotEmpty(qlr)) {
                    String qlrmc = AESSecutiryUtil.decrypt(qlr);
                    jgCxsqCxjg.setQlr(qlrmc);
                }
            }
            return jgCxsqCxjgPage;
        } else {
            return null;
        }
    }

    /**
     * Streams a stored attachment to the client as a download, but only when its path resolves
     * inside the attachment root.
     */
    @Override
    public void downloadFj(HttpServletResponse response, String fjdz) {
        FileInputStream inputStream = null;
        OutputStream out = null;
        try {
            // A non-blank path outside the attachment root, or a blank path, is only logged, and
            // nothing is written to the response.
            if (StringUtils.isNotBlank(fjdz) && !isInFjDir(new File(fjdz))) {
                logger.info("附件地址不在附件目录内：" + fjdz);
            } else if (StringUtils.isNotBlank(fjdz)) {
                File fjFile = new File(fjdz);
                String fjName = fjFile.getName();
                // The name's bytes in the platform default charset are reread as ISO8859-1 so that
                // they pass unchanged into the Content-Disposition header.
                String codedFileName = new String(fjName.getBytes(), "ISO8859-1");
                // reset clears any headers and buffered output set earlier, so only the download
                // headers and file bytes are sent.
                response.reset();
                response.setContentType("application/force-download");
                response.setHeader("Content-Disposition", "attachment;filename=" + codedFileName);
                inputStream = new FileInputStream(fjFile);
                out = response.getOutputStream();
                int length = 0;
                // Copies the file in 1024-byte chunks until read returns -1 at end of file.
                byte[] buffer = new byte[1024];
                while ((length = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                inputStream.close();
            } else {
                logger.info("附件地址为空");
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        } finally {
            // Runs on success and failure alike: the input stream is closed, and the response
            // stream, if it was opened, is flushed and closed.
            try {
                if (null != inputStream) {
                    inputStream.close();
                }
                if (null != out) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                logger.error("ExportExcelUtils.exportExcel IOException out !{}", e);
            }
        }
    }

    /**
     * Compares canonical paths, which resolve ".." segments and symbolic links, against the
     * canonical attachment root followed by a separator. The trailing separator stops a sibling
     * such as /base2/x from matching root /base; getCanonicalPath may throw IOException, which
     * downloadFj catches.
     */
    private boolean isInFjDir(File file) throws IOException {
        String baseDir = new File(AppConfig.getProperty("djcxsq.fj.filepath") + File.separatorChar).getCanonicalPath();
        String prefix = baseDir.endsWith(File.separator) ? baseDir : baseDir + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    /* (non-Javadoc)
     * @see JgDjCxsqService#cxsqJgExport(HttpServletResponse, String)
     */
    @Override
    public void cxsqJgExport(HttpServletResponse response, String cxsqid) throws IOException {
        // Unlike the paged view, this reads every result row for the application through the
        // mapper in one call.
        Map<String, String> paraMap = new HashMap<String, String>();
        paraMap.put("cxsqid", cxsqid);
        List<JgCxsqCxjg> jgCxsqCxjgList = jgDjCxsqMapper.getDjCxsqJgByPage(paraMap);
        List<Map<String, String>> list2 = new ArrayList<Map<String, String>>();
        if (CollectionUtils.isNotEmpty(jgCxsqCxjgList)) {
            for (JgCxsqCxjg jgCxsqCxjg : jgCxsqCxjgList) {
                // A LinkedHashMap keeps insertion order, so the keys below are the export columns
                // in display order.
                Map<String, String> map2 = new LinkedHashMap<>(6);
                map2.put("不动产单元号", jgCxsqCxjg.getBdcdyh());
                map2.put("不动产权证号", jgCxsqCxjg.getBdcqzh());
                String qlr = jgCxsqCxjg.getQlr();
                if (StringUtils.isNotEmpty(qlr)) {
                    // Right holder names are decrypted as in getDjCxsqJgByPage; an empty value
                    // becomes an empty cell.
                    String qlrmc = AESSecutiryUtil.decrypt(qlr);
                    map2.put("权利人", qlrmc);
                } else {
                    map2.put("权利人", "");
                }
                map2.put("共有情况", jgCxsqCxjg.getGyqk());
                map2.put("坐落", jgCxsqCxjg.getZl());
                map2.put("权利类型", jgCxsqCxjg.getQllx());
                map2.put("用途", jgCxsqCxjg.getYt());
                map2.put("面积", jgCxsqCxjg.getMj());
                map2.put("使用期限", jgCxsqCxjg.getSyqx());
                if (jgCxsqCxjg.getDjsj() != null) {
                    map2.put("登记时间", CalendarUtil.formateDatetoStr(jgCxsqCxjg.getDjsj()));
                } else {
                    map2.put("登记时间", "");
                }
                map2.put("登记机构", jgCxsqCxjg.getDjjg());
                map2.put("行政区划", jgCxsqCxjg.getXzqh());
                map2.put("附记", jgCxsqCxjg.getFj());
                // Codes 1 to 4 become their status labels and an empty code becomes an empty cell;
                // any other non-empty value adds no 权属状态 entry for that row.
                if (StringUtils.isNotEmpty(jgCxsqCxjg.getQszt())) {
                    if (StringUtils.equals(jgCxsqCxjg.getQszt(), "1")) {
                        map2.put("权属状态", "现势");
                    } else if (StringUtils.equals(jgCxsqCxjg.getQszt(), "2")) {
                        map2.put("权属状态", "历史");
                    } else if (StringUtils.equals(jgCxsqCxjg.getQszt(), "3")) {
                        map2.put("权属状态", "终止");
                    } else if (StringUtils.equals(jgCxsqCxjg.getQszt(), "4")) {
                        map2.put("权属状态", "临时");
                    }
                } else {
                    map2.put("权属状态", "");
                }
                if (StringUtils.isNotEmpty(jgCxsqCxjg.getXzzt())) {
                    // Known restriction codes are joined with commas and the leading comma is
                    // trimmed, e.g. "CF,DY" builds ",查封,抵押" and gives "查封,抵押". Unknown codes are
                    // skipped, so a value made only of unknown codes gives an empty cell, while a
                    // missing value is shown as 正常.
                    List<String> xzztList = Arrays.asList(jgCxsqCxjg.getXzzt().split(","));
                    String xzztStr = "";
                    for (String xzzt : xzztList) {
                        if (StringUtils.equals("CF", xzzt)) {
                            xzztStr = xzztStr + ",查封";
                        }
                        if (StringUtils.equals("ZC", xzzt)) {
                            xzztStr = xzztStr + ",正常";
                        }
                        if (StringUtils.equals("DY", xzzt)) {
                            xzztStr = xzztStr + ",抵押";
                        }
                        if (StringUtils.equals("YY", xzzt)) {
                            xzztStr = xzztStr + ",异议";
                        }
                        if (StringUtils.equals("YG", xzzt)) {
                            xzztStr = xzztStr + ",预告";
                        }
                        if (StringUtils.equals("ZX", xzzt)) {
                            xzztStr = xzztStr + ",注销";
                        }
                    }
                    xzztStr = StringUtils.substring(xzztStr, 1);
                    map2.put("限制状态", xzztStr);
                } else {
                    map2.put("限制状态", "正常");
                }
                list2.add(map2);
            }
        } else {
            // With no results, one row of empty strings under the same keys is added, so the list
            // passed to ExportUtils still carries every column key.
            Map<String, String> map2 = new LinkedHashMap<>(6);
            map2.put("不动产单元号", "");
            map2.put("不动产权证号", "");
            map2.put("权利人", "");
            map2.put("共有情况", "");
            map2.put("坐落", "");
            map2.put("权利类型", "");
            map2.put("用途", "");
            map2.put("面积", "");
            map2.put("使用期限", "");
            map2.put("登记时间", "");
            map2.put("登记机构", "");
            map2.put("行政区划", "");
            map2.put("附记", "");
            map2.put("权属状态", "");
            map2.put("限制状态", "");
            list2.add(map2);
        }

        ExportUtils.ExportExcel(response, "登记查询申请结果", list2);
    }
}
