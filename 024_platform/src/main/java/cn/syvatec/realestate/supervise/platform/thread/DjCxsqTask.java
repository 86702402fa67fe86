/*
 * Looks up registration records in the background for a query request and stores one result row
 * per matching record, filling only the fields the request selected. The single-request path
 * encrypts the owner name and ID number, chooses between no region filter and the listed region
 * codes, queries, then maps each returned row into a result entity saved under the request id. The
 * file-import path reads name and ID pairs from the first sheet of an Excel workbook and hands
 * each complete pair to a ten-thread pool. There a nested Runnable repeats the same query-and-save
 * steps. Both paths read the mapper's rows by upper-case column keys such as BDCDYH and QHMC.
 */
package cn.syvatec.realestate.supervise.platform.thread;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.JgDjCxsqMapper;
import cn.syvatec.realestate.supervise.platform.dao.XtRegionMapper;
import cn.syvatec.realestate.supervise.platform.model.djcxsq.JgCxsqCxjg;
import cn.syvatec.realestate.supervise.platform.model.djcxsq.JgCxsqSqxx;
import cn.syvatec.realestate.supervise.utils.AESSecutiryUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class DjCxsqTask {
    private static final Logger logger = LoggerFactory.getLogger(DjCxsqTask.class);
    @Autowired
    private JgDjCxsqMapper jgDjCxsqMapper;

    @Autowired
    private EntityMapper entityMapper;

    @Autowired
    private XtRegionMapper xtRegionMapper;

    /**
     * 单条数据查询
     *
     * @param jgCxsqSqxx 查询申请信息
     */
    @Async
    public void executeCxsqTask(JgCxsqSqxx jgCxsqSqxx) {
        // The request id links every saved result to its request and also selects which fields are
        // filled.
        String cxsqid = jgCxsqSqxx.getId();
        List<Map<String, Object>> list;
        String regionQhdm = AppConfig.getProperty("region.qhdm");
        String qlrmc = jgCxsqSqxx.getQlrmc();
        String qlrzjh = jgCxsqSqxx.getQlrzjh();
        // The mapper receives only the encrypted forms of name and ID number, never the plain
        // text.
        String qlrmcStr = AESSecutiryUtil.encrypt(qlrmc);
        String qlrzjhStr = AESSecutiryUtil.encrypt(qlrzjh);
        String cxfw = jgCxsqSqxx.getCxfw();
        String kssj = jgCxsqSqxx.getCxksrq();
        String jssj = jgCxsqSqxx.getCxjsrq();
        // cxfw is a comma-separated list of region codes, for example "A,B" gives two codes; a
        // null cxfw throws NullPointerException here.
        List<String> sjdms = Arrays.asList(cxfw.split(","));
        //查询范围为全区
        if (sjdms.size() == 1 && StringUtils.equals(sjdms.get(0), regionQhdm)) {
            list = jgDjCxsqMapper.getQlxxByQlrmc(qlrmcStr, qlrzjhStr, kssj, jssj, null);
        } else {
            list = jgDjCxsqMapper.getQlxxByQlrmc(qlrmcStr, qlrzjhStr, kssj, jssj, sjdms);
        }
        //获取选择的查询字段
        List<String> zddmList = jgDjCxsqMapper.getCxsqZdByCxsqId(cxsqid);
        for (Map<String, Object> map : list) {
            JgCxsqCxjg jgCxsqCxjg = new JgCxsqCxjg();
            // Each result gets a freshly generated id, and that id is the key passed to
            // saveOrUpdate below.
            jgCxsqCxjg.setId(UUIDGenerator.generate18());
            jgCxsqCxjg.setCxsqid(cxsqid);
            if (zddmList.contains("bdcdyh")) {
                jgCxsqCxjg.setBdcdyh(CommonUtil.formatEmptyValue(map.get("BDCDYH")));
            }
            if (zddmList.contains("bdcqzh")) {
                jgCxsqCxjg.setBdcqzh(CommonUtil.formatEmptyValue(map.get("BDCQZH")));
            }
            if (zddmList.contains("qlrmc")) {
                jgCxsqCxjg.setQlr(CommonUtil.formatEmptyValue(map.get("QLRMC")));
            }
            if (zddmList.contains("gyqk")) {
                jgCxsqCxjg.setGyqk(CommonUtil.formatEmptyValue(map.get("GYQK")));
            }
            if (zddmList.contains("zl")) {
                jgCxsqCxjg.setZl(CommonUtil.formatEmptyValue(map.get("ZL")));
            }
            if (zddmList.contains("qllx")) {
                jgCxsqCxjg.setQllx(CommonUtil.formatEmptyValue(map.get("QLLX")));
            }
            if (zddmList.contains("yt")) {
                jgCxsqCxjg.setYt(CommonUtil.formatEmptyValue(map.get("YT")));
            }
            if (zddmList.contains("mj")) {
                jgCxsqCxjg.setMj(CommonUtil.formatEmptyValue(map.get("MJ")));
            }
            // Both dates must be non-empty to build the period, giving "<start>起至<end>止"; if
            // either is missing, an empty string is stored rather than leaving the field unset.
            if (zddmList.contains("syqx")) {
                String syqx = "";
                String syqssj = CommonUtil.formatEmptyValue(map.get("SYQSSJ"));
                String syjssj = CommonUtil.formatEmptyValue(map.get("SYJSSJ"));
                if (StringUtils.isNotEmpty(syqssj) && StringUtils.isNotEmpty(syjssj)) {
                    syqssj = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(syqssj));
                    syjssj = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(syjssj));
                    syqx = syqssj + "起至" + syjssj + "止";
                }
                jgCxsqCxjg.setSyqx(syqx);
            }
            // DJSJ is cast to Date, so the mapper must return a date-typed value there; a null
            // value leaves the field unset.
            if (zddmList.contains("djsj") && map.get("DJSJ") != null) {
                jgCxsqCxjg.setDjsj((Date) map.get("DJSJ"));
            }
            if (zddmList.contains("djjg")) {
                jgCxsqCxjg.setDjjg(CommonUtil.formatEmptyValue(map.get("DJJG")));
            }
            if (zddmList.contains("xzqh")) {
                // xzqh is filled from the QHMC column, not from a column named XZQH.
                jgCxsqCxjg.setXzqh(CommonUtil.formatEmptyValue(map.get("QHMC")));
            }
            if (zddmList.contains("fj")) {
                jgCxsqCxjg.setFj(CommonUtil.formatEmptyValue(map.get("FJ")));
            }
            if (zddmList.contains("qszt")) {
                jgCxsqCxjg.setQszt(CommonUtil.formatEmptyValue(map.get("QSZT")));
            }
            if (zddmList.contains("xzzt")) {
                jgCxsqCxjg.setXzzt(CommonUtil.formatEmptyValue(map.get("XZZT")));
            }
            // Rows are saved one at a time; if a save throws, the loop stops and later rows are
            // not written.
            entityMapper.saveOrUpdate(jgCxsqCxjg, jgCxsqCxjg.getId());
        }
    }

    /**
     * 导入文件查询
     *
     * @param jgCxsqSqxx 查询申请信息
     */
    @Async
    public void executeFjCxsqTask(JgCxsqSqxx jgCxsqSqxx) {
        logger.info("异步执行不动产数据查询任务");
        String regionQhdm = AppConfig.getProperty("region.qhdm");
        // The configured code's child regions are used only to count them for the filter decision
        // below.
        List<XtRegion> xtRegions = xtRegionMapper.getQhxxByFdm(regionQhdm);
        String cxfw = jgCxsqSqxx.getCxfw();
        List<String> sjdms = Arrays.asList(cxfw.split(","));
        boolean queryAll = false;
        // The filter is dropped by count alone: with 5 child regions and 5 codes in cxfw, queryAll
        // is true whatever the codes are. This test differs from the single-request path.
        if(sjdms.size() == xtRegions.size()){
            queryAll = true;
        }
        String filePath = jgCxsqSqxx.getSqfjdz();
        // A new pool of ten threads is created for every call, so up to ten rows of one file query
        // at the same time.
        ExecutorService executorService = Executors.newFixedThreadPool(10);
        // The path comes from the request's attachment field. XSSFWorkbook reads only the .xlsx
        // format.
        try (InputStream is = new FileInputStream(filePath)) {
            try (XSSFWorkbook wb = new XSSFWorkbook(is)) {
                Sheet sheet = wb.getSheetAt(0);
                // getLastRowNum is zero-based and the loop starts at 1, skipping the header row; a
                // header plus 3 data rows gives 3, so i runs 1 to 3.
                int rowSize = sheet.getLastRowNum();
                DataFormatter formatter = new DataFormatter();
                for (int i = 1; i <= rowSize; i++) {
                    // A blank row with no Row object or a missing cell reads as empty. Cells are
                    // read as the text shown in Excel, so numeric cells are accepted too.
                    Row row = sheet.getRow(i);
                    String qlrmc = row == null ? "" : formatter.formatCellValue(row.getCell(0));
                    String qlrzjh = row == null ? "" : formatter.formatCellValue(row.getCell(1));
                    // Only rows with both name and ID present are queried. The log shows i + 1 so
                    // it matches the row number Excel displays.
                    if (StringUtils.isNotEmpty(qlrmc) && StringUtils.isNotEmpty(qlrzjh)) {
                        String qlrmcStr = AESSecutiryUtil.encrypt(qlrmc);
                        String qlrzjhStr = AESSecutiryUtil.encrypt(qlrzjh);
                        // Every task shares the same request object and region list and only reads
                        // them.
                        executorService.execute(new batchQuery(jgCxsqSqxx,queryAll,qlrmcStr,qlrzjhStr,sjdms));
                    }else{
                        logger.info("excel第" + (i + 1) + "行存在参数为空！");
                    }
                }
            }
        } catch (Exception e) {
            // Errors opening or reading the workbook are logged, not rethrown; tasks submitted
            // before the failure still run.
            logger.error(e.getMessage(), e);
        } finally {
            // 已提交的任务继续执行，线程在完成后释放
            executorService.shutdown();
        }
    }

    /**
     * An inner, non-static class, so each task can use the outer instance's mappers.
     */
    class batchQuery implements Runnable {
        JgCxsqSqxx jgCxsqSqxx;
        boolean queryAll;
        String qlrmcStr;
        String qlrzjhStr;
        List<String> sjdms;
        /**
         * Holds one row's encrypted name and ID together with the request-wide settings the task
         * needs.
         */
        public batchQuery(JgCxsqSqxx jgCxsqSqxx,boolean queryAll,String qlrmcStr,String qlrzjhStr,List<String> sjdms){
            this.jgCxsqSqxx = jgCxsqSqxx;
            this.queryAll = queryAll;
            this.qlrmcStr = qlrmcStr;
            this.qlrzjhStr = qlrzjhStr;
            this.sjdms = sjdms;
        }

        /**
         * Queries one Excel row's owner, then saves one result per returned record under the
         * request id.
         */
        @Override
        public void run() {
            String cxsqid = jgCxsqSqxx.getId();
            String kssj = jgCxsqSqxx.getCxksrq();
            String jssj = jgCxsqSqxx.getCxjsrq();
            List<Map<String, Object>> list = new ArrayList<>();
            // queryAll was decided once per file by the count check, so every row uses the same
            // region scope.
            if(queryAll){
                list.addAll(jgDjCxsqMapper.getQlxxByQlrmc(qlrmcStr, qlrzjhStr, kssj, jssj, null));
            }else{
                list.addAll(jgDjCxsqMapper.getQlxxByQlrmc(qlrmcStr, qlrzjhStr, kssj, jssj, sjdms));
            }
            logger.info("登记不动产数据查询中 qlrmcStr："+qlrmcStr);
            // The selected field list is read again for each Excel row, even though it is the same
            // for the whole request.
            List<String> zddmList = jgDjCxsqMapper.getCxsqZdByCxsqId(cxsqid);
            // The mapping below repeats executeCxsqTask field by field; a change to one must be
            // made in both.
            for (Map<String, Object> map : list) {
                JgCxsqCxjg jgCxsqCxjg = new JgCxsqCxjg();
                jgCxsqCxjg.setId(UUIDGenerator.generate18());
                jgCxsqCxjg.setCxsqid(cxsqid);
                if (zddmList.contains("bdcdyh")) {
                    jgCxsqCxjg.setBdcdyh(CommonUtil.formatEmptyValue(map.get("BDCDYH")));
                }
                if (zddmList.contains("bdcqzh")) {
                    jgCxsqCxjg.setBdcqzh(CommonUtil.formatEmptyValue(map.get("BDCQZH")));
                }
                if (zddmList.contains("qlrmc")) {
                    jgCxsqCxjg.setQlr(CommonUtil.formatEmptyValue(map.get("QLRMC")));
                }
                if (zddmList.contains("gyqk")) {
                    jgCxsqCxjg.setGyqk(CommonUtil.formatEmptyValue(map.get("GYQK")));
                }
                if (zddmList.contains("zl")) {
                    jgCxsqCxjg.setZl(CommonUtil.formatEmptyValue(map.get("ZL")));
                }
                if (zddmList.contains("qllx")) {
                    jgCxsqCxjg.setQllx(CommonUtil.formatEmptyValue(map.get("QLLX")));
                }
                if (zddmList.contains("yt")) {
                    jgCxsqCxjg.setYt(CommonUtil.formatEmptyValue(map.get("YT")));
                }
                if (zddmList.contains("mj")) {
                    jgCxsqCxjg.setMj(CommonUtil.formatEmptyValue(map.get("MJ")));
                }
                // The same period rule applies here: both dates are needed, otherwise an empty
                // string is stored.
                if (zddmList.contains("syqx")) {
                    String syqx = "";
                    String syqssj = CommonUtil.formatEmptyValue(map.get("SYQSSJ"));
                    String syjssj = CommonUtil.formatEmptyValue(map.get("SYJSSJ"));
                    if (StringUtils.isNotEmpty(syqssj) && StringUtils.isNotEmpty(syjssj)) {
                        syqssj = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(syqssj));
                        syjssj = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(syjssj));
                        syqx = syqssj + "起至" + syjssj + "止";
                    }
                    jgCxsqCxjg.setSyqx(syqx);
                }
                // The cast requires a date-typed DJSJ value, as in the single-request path.
                if (zddmList.contains("djsj") && map.get("DJSJ") != null) {
                    jgCxsqCxjg.setDjsj((Date) map.get("DJSJ"));
                }
                if (zddmList.contains("djjg")) {
                    jgCxsqCxjg.setDjjg(CommonUtil.formatEmptyValue(map.get("DJJG")));
                }
                if (zddmList.contains("xzqh")) {
                    // Region name again comes from the QHMC column.
                    jgCxsqCxjg.setXzqh(CommonUtil.formatEmptyValue(map.get("QHMC")));
                }
                if (zddmList.contains("fj")) {
                    jgCxsqCxjg.setFj(CommonUtil.formatEmptyValue(map.get("FJ")));
                }
                if (zddmList.contains("qszt")) {
                    jgCxsqCxjg.setQszt(CommonUtil.formatEmptyValue(map.get("QSZT")));
                }
                if (zddmList.contains("xzzt")) {
                    jgCxsqCxjg.setXzzt(CommonUtil.formatEmptyValue(map.get("XZZT")));
                }
                // An exception here ends only this row's task; other queued tasks in the pool keep
                // running.
                entityMapper.saveOrUpdate(jgCxsqCxjg, jgCxsqCxjg.getId());
            }
        }
    }
}
