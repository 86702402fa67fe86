/*
 * Builds the provincial incremental-data access and consistency briefing as a Word document for a
 * date range, and records the generated file. create pulls five statistics sets from the injected
 * services and hands each to a private handler that writes placeholder values into one shared
 * dataMap: summary figures, appendix cells keyed fjNrowRcellC, and short ranked lists of region
 * names. The ranking helpers keep a small running list per call, adding one region and pruning the
 * list back to a fixed size. The join helpers turn the remaining entries into 、-separated text.
 * Once every handler has filled dataMap, ExportMyWord renders it to a file and a Bagzjbxx row
 * pointing at that file is saved.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.model.Bagzjbxx;
import cn.syvatec.realestate.supervise.platform.model.BdcdjZdfhtjxx;
import cn.syvatec.realestate.supervise.platform.model.BdcdjzlJrpj;
import cn.syvatec.realestate.supervise.platform.model.Ptjrjcfk;
import cn.syvatec.realestate.supervise.platform.model.Qssjtj;
import cn.syvatec.realestate.supervise.platform.service.BdcdjZdfhtjService;
import cn.syvatec.realestate.supervise.platform.service.BdcdjzlJrpjService;
import cn.syvatec.realestate.supervise.platform.service.BwxzTjService;
import cn.syvatec.realestate.supervise.platform.service.JobBriefService;
import cn.syvatec.realestate.supervise.platform.service.PtjrjcfkService;
import cn.syvatec.realestate.supervise.platform.service.QssjtjService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportMyWord;
import cn.syvatec.realestate.supervise.platform.web.JobBriefController;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * 全省不动产登记增量数据接入及一致性比对情况（通报用）文档生成服务层
 */
@Service
public class JobBriefServiceImpl implements JobBriefService {

    /**
     * Failures in create are reported through this logger at info level, after the stack trace has
     * been printed.
     */
    private Logger logger = LoggerFactory.getLogger(JobBriefServiceImpl.class);

    /**
     * Source of the access-evaluation rows that handJrsjzqx turns into the fj1 table and the sjjr*
     * summary keys.
     */
    @Autowired
    private BdcdjzlJrpjService bdcdjzlJrpjService;

    /**
     * Source of the access-monitoring feedback rows that handdbsjwsb uses for the jrjc* keys.
     */
    @Autowired
    private PtjrjcfkService ptjrjcfkService;

    /**
     * Source of the download-task statistics; handBdxz expects element 0 to be the overall row and
     * the later elements to be city rows.
     */
    @Autowired
    private BwxzTjService bwxzTjService;

    /**
     * Source of the per-region rights counts; handQlmx picks the entry that matches the configured
     * region.qhdm.
     */
    @Autowired
    private QssjtjService qssjtjService;

    /**
     * Source of the field-check statistics that HandGjZdXxFh turns into the fj3 and fj4 tables.
     */
    @Autowired
    private BdcdjZdfhtjService bdcdjZdfhtjService;

    /**
     * Persists the Bagzjbxx record that describes each generated document.
     */
    @Autowired
    private EntityMapper entityMapper;

    /**
     * Runs on the asyncTaskExecutor pool, so the caller returns before any work is done and never
     * sees an exception from it. kssj and jssj must be hyphen-separated year-month-day strings
     * with at least three parts; anything else throws inside the try, is logged, and no file or
     * record is produced. The same two strings go unchanged to the services as the statistics
     * period.
     */
    @Override
    @Async("asyncTaskExecutor")
    public void create(String kssj, String jssj) {
        logger.info("全省不动产登记增量数据接入及一致性比对情况（通报用）文档开始生成");
        try {
            // Static flag shared with the controller; it stays true for the whole generation, and
            // the finally block clears it after success and failure alike.
            JobBriefController.CREATE = true;
            // A value shaped like YYYY-MM-DD becomes YYYY年MM月DD日 for the document's period text;
            // only the first three parts are used.
            String[] split = kssj.split("-");
            String tjkssj = split[0] + "年" + split[1] + "月" + split[2] + "日";
            String[] split1 = jssj.split("-");
            String tjjssj = split1[0] + "年" + split1[1] + "月" + split1[2] + "日";
            // Raw map that every handler below fills; its keys are the placeholder names the Word
            // template reads, so renaming a key here breaks the rendered field.
            Map dataMap = new HashMap();
            dataMap.put("tjkssj", tjkssj);
            dataMap.put("tjjssj", tjjssj);
            dataMap.put("tjrq", DateUtil.getDateFormat(DateUtil.now(), "yyyy年MM月dd日"));
            // Each service returns its rows under the key "data". The cast is unchecked, so a
            // different element type fails only when a handler reads an element.
            Map<String, Object> data = bdcdjzlJrpjService.getTableData(kssj, jssj);
            List<BdcdjzlJrpj> result = (List) data.get("data");
            Map<String, Object> data1 = ptjrjcfkService.getTableData(kssj, jssj);
            List<Ptjrjcfk> jrjcResult = (List) data1.get("data");
            // Unlike the other sources, this call is not given the date range.
            List<Map<String, Object>> bdxzResult = bwxzTjService.getBwxzTjTableData("", "");
            Map<String, Object> qlmxResult = qssjtjService.getTableData();

            Map<String, Object> fhqkResult = bdcdjZdfhtjService.getQktjData(kssj, jssj);
            List<BdcdjZdfhtjxx> fhqkList = (List<BdcdjZdfhtjxx>) fhqkResult.get("data");

            // Handlers only add keys to dataMap and never read one another's output, so their
            // order here does not matter; all of them must finish before createWord runs.
            handJrsjzqx(result, dataMap);
            handdbsjwsb(jrjcResult, dataMap);

            handBdxz(bdxzResult, dataMap);
            handQlmx(qlmxResult,dataMap);
            HandGjZdXxFh(fhqkList, dataMap);

            ExportMyWord exportMyWord = new ExportMyWord();
            // Hyphens are stripped so the range appears as compact digit stamps in both the file
            // name and tjsjd.
            String startTime = kssj.replaceAll("-", "");
            String endTime = jssj.replaceAll("-", "");
            String fileName = "全省不动产登记增量数据接入及一致性比对情况" + startTime + "-" + endTime + "（通报用）.doc";
            // The configured directory is joined to the file name with no separator added, so the
            // property value must end with one.
            String savePath = AppConfig.getProperty("file.bdcdjzlsjyzx.path");
            String filePath = savePath + fileName;

            // Renders dataMap into the named template and writes it to filePath; the record below
            // is saved only if this returns without throwing.
            exportMyWord.createWord(dataMap, "全省不动产登记增量数据接入及一致性比对情况（通报用）", filePath);
            Bagzjbxx bagzjbxx1 = new Bagzjbxx();
            // The id is freshly generated on each run rather than derived from the period.
            bagzjbxx1.setId(UUIDGenerator.generate18());
            bagzjbxx1.setFileName(fileName);
            bagzjbxx1.setCreateDate(new java.util.Date());
            bagzjbxx1.setFilePath(filePath);
            bagzjbxx1.setFileType("doc");
            bagzjbxx1.setTjsjd(startTime + "-" + endTime);
            entityMapper.saveOrUpdate(bagzjbxx1, bagzjbxx1.getId());

        } catch (Exception e) {
            // Every failure ends here, such as a malformed date or an empty download-statistics
            // list; nothing is rethrown to the async caller.
            e.printStackTrace();
            logger.info("JobBriefServiceImpl.ErrorMsg:{}", e.getCause());
            logger.info("JobBriefServiceImpl.ErrorMsg:{}", e.getMessage());
        } finally {
            JobBriefController.CREATE = false;
        }
        logger.info("全省不动产登记增量数据接入及一致性比对情况（通报用）文档生成结束");
    }

    /**
     * Fills the fj4 table with one row per province or city record, in list order. It also fills
     * the fj3 table and three fhqk* name lists from the county children of each city. Records
     * whose qhjb is neither 省级 nor 市级 are ignored, and county values are read only through city
     * records.
     */
    private void HandGjZdXxFh(List<BdcdjZdfhtjxx> fhqkList, Map dataMap) {
        // Shared row counter, so fj4 row numbers follow list order: if the province record comes
        // first it is row 1, and the cities take 2, 3 and so on.
        int row = 0;

        // Names of counties whose ghytzb, bdcqzhzb or djlxzb ratio exceeds 30, each followed by 、
        // until trimmed below.
        String ghytzbMc = "";
        String bdcqzhzbMc = "";
        String djlxMC = "";

        // fj3 cells: rows 1 to 5 hold ghytzb, bdcqzhzb, qllxzb, djlxzb and dyqqtdjzb. Cells 1 to 3
        // hold the bands above 5 up to 10, above 10 up to 30, and above 30.
        String fj3row1cell1 = "";
        String fj3row1cell2 = "";
        String fj3row1cell3 = "";

        String fj3row2cell1 = "";
        String fj3row2cell2 = "";
        String fj3row2cell3 = "";


        String fj3row3cell1 = "";
        String fj3row3cell2 = "";
        String fj3row3cell3 = "";

        String fj3row4cell1 = "";
        String fj3row4cell2 = "";
        String fj3row4cell3 = "";

        String fj3row5cell1 = "";
        String fj3row5cell2 = "";
        String fj3row5cell3 = "";

        for (BdcdjZdfhtjxx flag : fhqkList) {
            if (StringUtils.equals("省级", flag.getQhjb())) {
                handFj4(dataMap, flag, ++row);
            }
            if (StringUtils.equals("市级", flag.getQhjb())) {
                handFj4(dataMap, flag, ++row);
                List<BdcdjZdfhtjxx> children = flag.getChildren();
                for (BdcdjZdfhtjxx vlog : children) {
                    // Ratios arrive as percent text and the % is stripped before parsing, so text
                    // that is still not numeric throws NumberFormatException and aborts the whole
                    // document.
                    double d1 = Double.parseDouble(CommonUtil.formatEmptyValue(vlog.getGhytzb()).replace("%", ""));
                    double d2 = Double.parseDouble(CommonUtil.formatEmptyValue(vlog.getBdcqzhzb()).replace("%", ""));
                    double d3 = Double.parseDouble(CommonUtil.formatEmptyValue(vlog.getDjlxzb()).replace("%", ""));

                    // The test is strictly greater than 30, so a county at exactly 30.00% is not
                    // named here but lands in the middle band below.
                    if (d1 > 30) {
                        ghytzbMc += vlog.getQhmc() + "、";
                    }
                    if (d2 > 30) {
                        bdcqzhzbMc += vlog.getQhmc() + "、";
                    }
                    if (d3 > 30) {
                        djlxMC += vlog.getQhmc() + "、";
                    }
                    // Worked case: a ratio of 12.50% parses to 12.5, fails the first band and
                    // matches 10 < x <= 30. The county name, followed by the original text 12.50%
                    // and a 、, is appended to cell 2. Values of 5 or below fall in no band and
                    // appear nowhere.
                    double ghytzb = Double.parseDouble(CommonUtil.formatEmptyValue(vlog.getGhytzb()).replace("%", ""));
                    if (5 < ghytzb && ghytzb <= 10) {
                        fj3row1cell1 += vlog.getQhmc() + vlog.getGhytzb() + "、";
                    } else if (10 < ghytzb && ghytzb <= 30) {
                        fj3row1cell2 += vlog.getQhmc() + vlog.getGhytzb() + "、";
                    } else if (ghytzb > 30) {
                        fj3row1cell3 += vlog.getQhmc() + vlog.getGhytzb() + "、";
                    }

                    double bdcqzb = Double.parseDouble(CommonUtil.formatEmptyValue(vlog.getBdcqzhzb()).replace("%", ""));
                    if (5 < bdcqzb && bdcqzb <= 10) {
                        fj3row2cell1 += vlog.getQhmc() + vlog.getBdcqzhzb() + "、";
                    } else if (10 < bdcqzb && bdcqzb <= 30) {
                        fj3row2cell2 += vlog.getQhmc() + vlog.getBdcqzhzb() + "、";
                    } else if (bdcqzb > 30) {
                        fj3row2cell3 += vlog.getQhmc() + vlog.getBdcqzhzb() + "、";
                    }

                    // qllxzb and dyqqtdjzb feed only the fj3 bands, not the over-30 name lists.
                    double qllxzb = Double.parseDouble(CommonUtil.formatEmptyValue(vlog.getQllxzb()).replace("%", ""));
                    if (5 < qllxzb && qllxzb <= 10) {
                        fj3row3cell1 += vlog.getQhmc() + vlog.getQllxzb() + "、";
                    } else if (10 < qllxzb && qllxzb <= 30) {
                        fj3row3cell2 += vlog.getQhmc() + vlog.getQllxzb() + "、";
                    } else if (qllxzb > 30) {
                        fj3row3cell3 += vlog.getQhmc() + vlog.getQllxzb() + "、";
                    }

                    double djlxzb = Double.parseDouble(CommonUtil.formatEmptyValue(vlog.getDjlxzb()).replace("%", ""));
                    if (5 < djlxzb && djlxzb <= 10) {
                        fj3row4cell1 += vlog.getQhmc() + vlog.getDjlxzb() + "、";
                    } else if (10 < djlxzb && djlxzb <= 30) {
                        fj3row4cell2 += vlog.getQhmc() + vlog.getDjlxzb() + "、";
                    } else if (djlxzb > 30) {
                        fj3row4cell3 += vlog.getQhmc() + vlog.getDjlxzb() + "、";
                    }

                    double dyqtlxzb = Double.parseDouble(CommonUtil.formatEmptyValue(vlog.getDyqqtdjzb()).replace("%", ""));
                    if (5 < dyqtlxzb && dyqtlxzb <= 10) {
                        fj3row5cell1 += vlog.getQhmc() + vlog.getDyqqtdjzb() + "、";
                    } else if (10 < dyqtlxzb && dyqtlxzb <= 30) {
                        fj3row5cell2 += vlog.getQhmc() + vlog.getDyqqtdjzb() + "、";
                    } else if (dyqtlxzb > 30) {
                        fj3row5cell3 += vlog.getQhmc() + vlog.getDyqqtdjzb() + "、";
                    }
                }
            }
        }

        // Drops the trailing 、 left by the appends; an empty list is shown as （无）.
        if (StringUtils.isNotBlank(ghytzbMc)) {
            ghytzbMc = ghytzbMc.substring(0, ghytzbMc.length() - 1);
        } else {
            ghytzbMc = "（无）";
        }
        dataMap.put("fhqkghyt", ghytzbMc);
        if (StringUtils.isNotBlank(bdcqzhzbMc)) {
            bdcqzhzbMc = bdcqzhzbMc.substring(0, bdcqzhzbMc.length() - 1);
        } else {
            bdcqzhzbMc = "（无）";
        }
        dataMap.put("fhqkbdcqzh", bdcqzhzbMc);
        if (StringUtils.isNotBlank(djlxMC)) {
            djlxMC = djlxMC.substring(0, djlxMC.length() - 1);
        } else {
            djlxMC = "（无）";
        }
        dataMap.put("fhqkdjlx", djlxMC);

        // Each fj3 cell is trimmed the same way, but an empty cell reads / instead of （无）.
        if (StringUtils.isBlank(fj3row1cell1)) {
            fj3row1cell1 = "/";
        } else {
            fj3row1cell1 = fj3row1cell1.substring(0, fj3row1cell1.length() - 1);
        }

        if (StringUtils.isBlank(fj3row1cell2)) {
            fj3row1cell2 = "/";
        } else {
            fj3row1cell2 = fj3row1cell2.substring(0, fj3row1cell2.length() - 1);
        }

        if (StringUtils.isBlank(fj3row1cell3)) {
            fj3row1cell3 = "/";
        } else {
            fj3row1cell3 = fj3row1cell3.substring(0, fj3row1cell3.length() - 1);
        }

        if (StringUtils.isBlank(fj3row2cell1)) {
            fj3row2cell1 = "/";
        } else {
            fj3row2cell1 = fj3row2cell1.substring(0, fj3row2cell1.length() - 1);
        }

        if (StringUtils.isBlank(fj3row2cell2)) {
            fj3row2cell2 = "/";
        } else {
            fj3row2cell2 = fj3row2cell2.substring(0, fj3row2cell2.length() - 1);
        }

        if (StringUtils.isBlank(fj3row2cell3)) {
            fj3row2cell3 = "/";
        } else {
            fj3row2cell3 = fj3row2cell3.substring(0, fj3row2cell3.length() - 1);
        }

        if (StringUtils.isBlank(fj3row3cell1)) {
            fj3row3cell1 = "/";
        } else {
            fj3row3cell1 = fj3row3cell1.substring(0, fj3row3cell1.length() - 1);
        }

        if (StringUtils.isBlank(fj3row3cell2)) {
            fj3row3cell2 = "/";
        } else {
            fj3row3cell2 = fj3row3cell2.substring(0, fj3row3cell2.length() - 1);
        }

        if (StringUtils.isBlank(fj3row3cell3)) {
            fj3row3cell3 = "/";
        } else {
            fj3row3cell3 = fj3row3cell3.substring(0, fj3row3cell3.length() - 1);
        }

        if (StringUtils.isBlank(fj3row4cell1)) {
            fj3row4cell1 = "/";
        } else {
            fj3row4cell1 = fj3row4cell1.substring(0, fj3row4cell1.length() - 1);
        }

        if (StringUtils.isBlank(fj3row4cell2)) {
            fj3row4cell2 = "/";
        } else {
            fj3row4cell2 = fj3row4cell2.substring(0, fj3row4cell2.length() - 1);
        }

        if (StringUtils.isBlank(fj3row4cell3)) {
            fj3row4cell3 = "/";
        } else {
            fj3row4cell3 = fj3row4cell3.substring(0, fj3row4cell3.length() - 1);
        }

        if (StringUtils.isBlank(fj3row5cell1)) {
            fj3row5cell1 = "/";
        } else {
            fj3row5cell1 = fj3row5cell1.substring(0, fj3row5cell1.length() - 1);
        }

        if (StringUtils.isBlank(fj3row5cell2)) {
            fj3row5cell2 = "/";
        } else {
            fj3row5cell2 = fj3row5cell2.substring(0, fj3row5cell2.length() - 1);
        }

        if (StringUtils.isBlank(fj3row5cell3)) {
            fj3row5cell3 = "/";
        } else {
            fj3row5cell3 = fj3row5cell3.substring(0, fj3row5cell3.length() - 1);
        }

        dataMap.put("fj3row1cell1", fj3row1cell1);
        dataMap.put("fj3row1cell2", fj3row1cell2);
        dataMap.put("fj3row1cell3", fj3row1cell3);

        dataMap.put("fj3row2cell1", fj3row2cell1);
        dataMap.put("fj3row2cell2", fj3row2cell2);
        dataMap.put("fj3row2cell3", fj3row2cell3);

        dataMap.put("fj3row3cell1", fj3row3cell1);
        dataMap.put("fj3row3cell2", fj3row3cell2);
        dataMap.put("fj3row3cell3", fj3row3cell3);

        dataMap.put("fj3row4cell1", fj3row4cell1);
        dataMap.put("fj3row4cell2", fj3row4cell2);
        dataMap.put("fj3row4cell3", fj3row4cell3);

        dataMap.put("fj3row5cell1", fj3row5cell1);
        dataMap.put("fj3row5cell2", fj3row5cell2);
        dataMap.put("fj3row5cell3", fj3row5cell3);

    }

    /**
     * Writes one fj4 row of fifteen cells from a province or city record, with the row number
     * embedded in each key; row 2, for example, yields fj4row2cell1 through fj4row2cell15.
     */
    private void handFj4(Map dataMap, BdcdjZdfhtjxx flag, int row) {
        dataMap.put("fj4row" + row + "cell1", flag.getScdjzsl());
        dataMap.put("fj4row" + row + "cell2", flag.getQtghytsl());
        dataMap.put("fj4row" + row + "cell3", flag.getGhytzb());

        dataMap.put("fj4row" + row + "cell4", flag.getScdjzsl());
        dataMap.put("fj4row" + row + "cell5", flag.getQtbdcqzhsl());
        dataMap.put("fj4row" + row + "cell6", flag.getBdcqzhzb());
        dataMap.put("fj4row" + row + "cell7", flag.getBdcqzsl());
        dataMap.put("fj4row" + row + "cell8", flag.getQtqllxsl());
        dataMap.put("fj4row" + row + "cell9", flag.getQllxzb());
        dataMap.put("fj4row" + row + "cell10", flag.getBdcqzsl());
        dataMap.put("fj4row" + row + "cell11", flag.getQtdjlxsl());
        dataMap.put("fj4row" + row + "cell12", flag.getDjlxzb());
        dataMap.put("fj4row" + row + "cell13", flag.getDyqzsl());
        dataMap.put("fj4row" + row + "cell14", flag.getDyqqtqtdjsl());
        dataMap.put("fj4row" + row + "cell15", flag.getDyqqtdjzb());
    }

    /**
     * Copies the rights counts of the region whose qhdm equals the configured region.qhdm. If no
     * entry matches, none of the qlmx* keys is set; if several match, the last one wins.
     */
    private void handQlmx(Map<String, Object> qlmxResult, Map dataMap) {
        List<Qssjtj> qlmxList = (List<Qssjtj>) qlmxResult.get("data");
        for (Qssjtj flag : qlmxList) {
            if (StringUtils.equals(AppConfig.getProperty("region.qhdm"), flag.getQhdm())) {
                dataMap.put("qlmxzdjbxx", flag.getZdjbxxqlsl());
                dataMap.put("qlmxhsl", flag.getHqlsl());
                // The certificate total sums six per-type counts, and the registration-certificate
                // total below sums four.
                int bdcqzsSl = flag.getFdcq1qlsl() + flag.getFdcq2qlsl() + flag.getJsydsyqqlsl() + flag.getLqqlsl()
                        + flag.getNydsyqqlsl() + flag.getTdsyqqlsl();
                int bdcdjzmSl = flag.getDyaqqlsl() + flag.getYgdjqlsl() + flag.getYydjqlsl() + flag.getDyiqqlsl();
                dataMap.put("qlmxbdcqzssl", bdcqzsSl);
                dataMap.put("qlmxbdcqzmsl", bdcdjzmSl);
            }
        }

    }

    /**
     * Treats element 0 of bdxzResult as the overall row and every later element as a city row that
     * carries a children list of county maps. An empty list throws here and aborts generation.
     * Besides the appendix rows, it builds five ranked lists and two exact-match county lists and
     * writes each one as text.
     */
    private void handBdxz(List<Map<String, Object>> bdxzResult, Map dataMap) {
        Map<String, Object> map = bdxzResult.get(0);
        dataMap.put("bdxzzsl", map.get("xxzsl"));
        dataMap.put("bdxzyxzrwsl", map.get("yxzsl"));
        dataMap.put("bdxzyxzrwbl", map.get("yxzzb"));
        dataMap.put("bdxzwxzrwsl", map.get("wxzsl"));
        dataMap.put("bdxzwxzrwbl", map.get("wxzzb"));
        dataMap.put("bdxzcqrwsl", map.get("cqwxzsl"));
        dataMap.put("bdxzcqrwslzb", map.get("cqzb"));
        dataMap.put("bdxzcqdysstsl", map.get("cqwxzslsan"));
        dataMap.put("bdxzcqdysstslzb", map.get("cqzbsan"));

        // Running lists: xzrwWcblJgDs keeps the three cities with the highest yxzzb and
        // xzrwWcblJdQs the three with the lowest. ycqRwsljdDs keeps the three cities and
        // ycqRwsljdQx the three counties with the highest cqwxzsl. ycqRwslZbJgDs keeps the three
        // cities with the highest cqzb, and ycqRwzbQxjdDs the three cities with the most counties
        // whose cqzb is 100.00%.
        List<Map<String, Object>> xzrwWcblJgDs = new LinkedList<>();
        String wcblJgDs = "";

        String bfbyxzQs = "";
        List<Map<String, Object>> xzrwWcblJdQs = new LinkedList<>();
        String wcblJdQs = "";

        String wjzYxzQs = "";

        List<Map<String, Object>> ycqRwsljdDs = new LinkedList<>();
        String ycqRwsljdDsMc = "";

        List<Map<String, Object>> ycqRwsljdQx = new LinkedList<>();
        String ycqRwsljdQxMc = "";


        List<Map<String, Object>> ycqRwslZbJgDs = new LinkedList<>();
        String ycqRwslZbJgDsMc = "";


        List<Map<String, Object>> ycqRwzbQxjdDs = new LinkedList<>();
        String ycqRwzbQxjdDsMc = "";
        int row = 0;

        // The overall row always occupies fj2 row 1, so city rows start at 2.
        handFj2(dataMap, map, ++row);

        for (int i = 1; i < bdxzResult.size(); i++) {
            dealJgXzrw(xzrwWcblJgDs, bdxzResult.get(i));
            dealJdXzrw(xzrwWcblJdQs, bdxzResult.get(i));
            dealYcqRwsljdDs(ycqRwsljdDs, bdxzResult.get(i));
            dealYcqRwZbJgDs(ycqRwslZbJgDs, bdxzResult.get(i));

            handFj2(dataMap, bdxzResult.get(i), ++row);

            // Each city map must carry a children list here.
            List<Map<String, Object>> childrens = (List<Map<String, Object>>) bdxzResult.get(i).get("children");
            for (int j = 0; j < childrens.size(); j++) {
                // Matching is on exact text: a county counts as fully downloaded only if yxzzb
                // reads 100.00%, and as not started only if it reads 0.00%.
                if (StringUtils.equals("100.00%", CommonUtil.formatEmptyValue(childrens.get(j).get("yxzzb")))) {
                    bfbyxzQs += childrens.get(j).get("qhmc") + "、";
                }
                if (StringUtils.equals("0.00%", CommonUtil.formatEmptyValue(childrens.get(j).get("yxzzb")))) {
                    wjzYxzQs += childrens.get(j).get("qhmc") + "、";
                }
                dealYcqRwsljdDs(ycqRwsljdQx, childrens.get(j));
                // Lazily sets a cqbfbqx counter on the city map itself, which changes the
                // service's result; the counter is created only when the city has at least one
                // county.
                if (!bdxzResult.get(i).containsKey("cqbfbqx")) {
                    bdxzResult.get(i).put("cqbfbqx", 0);
                }
                // Counts counties whose cqzb reads exactly 100.00%; a city with three such
                // counties ends with cqbfbqx equal to 3.
                if (StringUtils.equals("100.00%", CommonUtil.formatEmptyValue(childrens.get(j).get("cqzb")))) {
                    bdxzResult.get(i).put("cqbfbqx", Integer.parseInt(CommonUtil.formatEmptyValue(bdxzResult.get(i).get("cqbfbqx"))) + 1);
                }
            }

            // Must run after the county loop, because the copy it takes has to include the
            // finished cqbfbqx count.
            dealYcqRwzbQxjdDs(ycqRwzbQxjdDs, bdxzResult.get(i));

        }


        // Passing 2 leaves the separator off the entry at index 2, which is the last of at most
        // three entries.
        wcblJgDs = handBdxzData(xzrwWcblJgDs, wcblJgDs, "yxzzb", 2);
        dataMap.put("bdxzxzrwwcbljg", wcblJgDs);

        wcblJdQs = handBdxzData(xzrwWcblJdQs, wcblJdQs, "yxzzb", 2);
        dataMap.put("bdrwwcbljdqx", wcblJdQs);

        ycqRwsljdDsMc = handBdxzData(ycqRwsljdDs, ycqRwsljdDsMc, "cqwxzsl", 2);
        dataMap.put("bdxzycqslds", ycqRwsljdDsMc);

        ycqRwsljdQxMc = handBdxzData(ycqRwsljdQx, ycqRwsljdQxMc, "cqwxzsl", 2);
        dataMap.put("bdxzycqslqx", ycqRwsljdQxMc);

        ycqRwslZbJgDsMc = handBdxzData(ycqRwslZbJgDs, ycqRwslZbJgDsMc, "cqzb", 2);
        dataMap.put("bdxzycqwwczb", ycqRwslZbJgDsMc);


        // Each entry is rendered as its name followed by （n个区县）, where n is its cqbfbqx count.
        ycqRwzbQxjdDsMc = handRwzbQxjdDsData(ycqRwzbQxjdDs, ycqRwzbQxjdDsMc);
        if (StringUtils.isBlank(ycqRwzbQxjdDsMc)) {
            ycqRwzbQxjdDsMc = "（无）";
        }
        dataMap.put("bdxzrwslzbjgds", ycqRwzbQxjdDsMc);

        // The trailing 、 is dropped; if no county matches, the value is （无）.
        dataMap.put("bdxzbfbxzqs", bfbyxzQs.length() > 0 ? bfbyxzQs.substring(0, bfbyxzQs.length() - 1) : "（无）");
        dataMap.put("bdrwwrhjzqx", wjzYxzQs.length() > 0 ? wjzYxzQs.substring(0, wjzYxzQs.length() - 1) : "（无）");
    }

    /**
     * Writes one fj2 row of fifteen cells from a download-statistics map; row 1 is the overall row
     * and each city takes the next number.
     */
    private void handFj2(Map dataMap, Map<String, Object> map, int row) {
        dataMap.put("fj2row" + row + "cell1", map.get("xxzsl"));
        dataMap.put("fj2row" + row + "cell2", map.get("yxzsl"));
        dataMap.put("fj2row" + row + "cell3", map.get("yxzzb"));
        dataMap.put("fj2row" + row + "cell4", map.get("wxzsl"));
        dataMap.put("fj2row" + row + "cell5", map.get("wxzzb"));
        dataMap.put("fj2row" + row + "cell6", map.get("wcqwxzsl"));
        dataMap.put("fj2row" + row + "cell7", map.get("wcqzb"));
        dataMap.put("fj2row" + row + "cell8", map.get("cqwxzsl"));
        dataMap.put("fj2row" + row + "cell9", map.get("cqzb"));
        dataMap.put("fj2row" + row + "cell10", map.get("cqwxzslyi"));
        dataMap.put("fj2row" + row + "cell11", map.get("cqzbyi"));
        dataMap.put("fj2row" + row + "cell12", map.get("cqwxzsler"));
        dataMap.put("fj2row" + row + "cell13", map.get("cqzber"));
        dataMap.put("fj2row" + row + "cell14", map.get("cqwxzslsan"));
        dataMap.put("fj2row" + row + "cell15", map.get("cqzbsan"));
    }

    /**
     * Joins the city names with their counts; the separator is skipped only at index 2, which
     * matches the three-entry cap of its list.
     */
    private String handRwzbQxjdDsData(List<Map<String, Object>> list, String ycqRwzbQxjdDsMc) {
        for (int i = 0; i < list.size(); i++) {
            ycqRwzbQxjdDsMc += list.get(i).get("qhmc") + "（" + list.get(i).get("cqbfbqx") + "个区县）";
            if (i != 2) {
                ycqRwzbQxjdDsMc += "、";
            }
        }
        return ycqRwzbQxjdDsMc;
    }

    /**
     * Adds a copy of flag, then drops any entry for which at least four entries, itself included,
     * have a cqbfbqx at least as large, leaving the three highest. The remaining entries keep
     * insertion order rather than being sorted.
     */
    private void dealYcqRwzbQxjdDs(List<Map<String, Object>> list, Map<String, Object> flag) {
        // A copy is stored, so changes made later to the caller's map do not reach the ranking.
        Map<String, Object> temp = new HashMap<>();
        temp.putAll(flag);
        list.add(temp);
        Iterator<Map<String, Object>> iterator = list.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> next = iterator.next();
            // The counter must be present and parseable as an integer here.
            int d3 = Integer.parseInt(CommonUtil.formatEmptyValue(next.get("cqbfbqx")));
            int i = 0;
            for (Map<String, Object> vlog : list) {
                int d4 = Integer.parseInt(CommonUtil.formatEmptyValue(vlog.get("cqbfbqx")));
                d4 = d4 < 0 ? -d4 : d4;
                if (d3 <= d4) {
                    ++i;
                    if (i == 4) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Uses the same pruning rule as the cqbfbqx ranking, but on the absolute value of cqzb with %
     * stripped, so it keeps the three entries with the highest cqzb.
     */
    private void dealYcqRwZbJgDs(List<Map<String, Object>> list, Map<String, Object> flag) {
        Map<String, Object> temp = new HashMap<>();
        temp.putAll(flag);
        list.add(temp);
        Iterator<Map<String, Object>> iterator = list.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> next = iterator.next();
            double d3 = Double.parseDouble(CommonUtil.formatEmptyValue(next.get("cqzb")).replace("%", ""));
            d3 = d3 < 0 ? -d3 : d3;
            int i = 0;
            for (Map<String, Object> vlog : list) {
                double d4 = Double.parseDouble(CommonUtil.formatEmptyValue(vlog.get("cqzb")).replace("%", ""));
                d4 = d4 < 0 ? -d4 : d4;
                if (d3 <= d4) {
                    ++i;
                    if (i == 4) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Keeps the three entries with the highest cqwxzsl; it is used for both cities and counties,
     * and values are parsed as doubles with any % stripped and compared by magnitude.
     */
    private void dealYcqRwsljdDs(List<Map<String, Object>> list, Map<String, Object> flag) {
        Map<String, Object> temp = new HashMap<>();
        temp.putAll(flag);
        list.add(temp);
        Iterator<Map<String, Object>> iterator = list.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> next = iterator.next();
            double d3 = Double.parseDouble(CommonUtil.formatEmptyValue(next.get("cqwxzsl")).replace("%", ""));
            d3 = d3 < 0 ? -d3 : d3;
            int i = 0;
            for (Map<String, Object> vlog : list) {
                double d4 = Double.parseDouble(CommonUtil.formatEmptyValue(vlog.get("cqwxzsl")).replace("%", ""));
                d4 = d4 < 0 ? -d4 : d4;
                if (d3 <= d4) {
                    ++i;
                    if (i == 4) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * The comparison is reversed: each entry counts the entries whose yxzzb is at most its own, so
     * reaching four means three lower ones exist, and the three lowest survive. Example: with 20,
     * 40 and 60 kept and 10 added, 60 counts 20, 40, 60 and 10, reaches four and is removed.
     */
    private void dealJdXzrw(List<Map<String, Object>> list, Map<String, Object> flag) {
        Map<String, Object> temp = new HashMap<>();
        temp.putAll(flag);
        list.add(temp);
        Iterator<Map<String, Object>> iterator = list.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> next = iterator.next();
            double d3 = Double.parseDouble(CommonUtil.formatEmptyValue(next.get("yxzzb")).replace("%", ""));
            d3 = d3 < 0 ? -d3 : d3;
            int i = 0;
            for (Map<String, Object> vlog : list) {
                double d4 = Double.parseDouble(CommonUtil.formatEmptyValue(vlog.get("yxzzb")).replace("%", ""));
                d4 = d4 < 0 ? -d4 : d4;
                if (d3 >= d4) {
                    ++i;
                    if (i == 4) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Takes two totals from the province record and ranks cities and counties for five name lists.
     * The city rankings keep the three highest and the three lowest cgl. The county rankings keep
     * the three lowest cgl, the three highest dbslwlts and the three highest wjrdbrzts.
     */
    private void handdbsjwsb(List<Ptjrjcfk> result, Map dataMap) {
        List<Ptjrjcfk> listJgDs = new LinkedList<>();
        String jgds = "";
        List<Ptjrjcfk> listJdDs = new LinkedList<>();
        String jdds = "";
        List<Ptjrjcfk> listJdQx = new LinkedList<>();
        String jdqx = "";
        List<Ptjrjcfk> listdbslwlrzbwl = new LinkedList<>();
        String dbslwlrzbwl = "";
        List<Ptjrjcfk> listwjrdbrztsjd = new LinkedList<>();
        String wjrdbrztsjd = "";

        // Only a 省级 record supplies the two jrjc totals; if several carry 省级, the last one wins.
        for (Ptjrjcfk tmp : result) {
            if (StringUtils.equals("省级", tmp.getQhjb())) {
                dataMap.put("jrjccgsl", tmp.getJrrzcgsl());
                dataMap.put("jrjcsbsl", tmp.getJrrzsbsl());
            }
            if (StringUtils.equals("市级", tmp.getQhjb())) {
                dealJgJrcgl(listJgDs, tmp);
                dealJdJrcgl(listJdDs, tmp);
                // County children are read only under city records.
                for (Ptjrjcfk vlog : tmp.getChildren()) {
                    dealJdJrcgl(listJdQx, vlog);
                    dearldbslwlrzbwl(listdbslwlrzbwl, vlog);
                    dealWjrdbrzts(listwjrdbrztsjd, vlog);
                }
            }
        }
        // Each list holds at most three entries, which is why the join helpers omit the separator
        // at index 2.
        jgds = handJrjcData(listJgDs, jgds);
        jdds = handJrjcData(listJdDs, jdds);
        jdqx = handJrjcData(listJdQx, jdqx);
        dbslwlrzbwl = handDbwlwldbrzbwlData(listdbslwlrzbwl, dbslwlrzbwl);
        wjrdbrztsjd = handWjrdbrztsData(listwjrdbrztsjd, wjrdbrztsjd);
        dataMap.put("jrjcjgds", jgds);
        dataMap.put("jrjcjdds", jdds);
        dataMap.put("jrjcjdqx", jdqx);
        dataMap.put("jrjcbdwlrzbwlqx", dbslwlrzbwl);
        dataMap.put("jrjcwjrdbrztsjdqx", wjrdbrztsjd);
    }

    /**
     * Renders each entry as its name followed by （n天）, with n taken from wjrdbrzts.
     */
    private String handWjrdbrztsData(List<Ptjrjcfk> list, String wjrdbrztsjd) {
        for (int i = 0; i < list.size(); i++) {
            wjrdbrztsjd += list.get(i).getQhmc() + "（" + list.get(i).getWjrdbrzts() + "天）";
            if (i != 2) {
                wjrdbrztsjd += "、";
            }
        }
        return wjrdbrztsjd;
    }

    /**
     * Adds flag, sorts the list ascending by wjrdbrzts, then removes the first and smallest entry
     * when the list holds more than three. The list therefore keeps the three largest values and,
     * unlike the iterator-pruned lists, stays in ascending order. Example: holding 2, 5 and 9 and
     * adding 4 sorts to 2, 4, 5, 9 and drops 2.
     */
    private void dealWjrdbrzts(List<Ptjrjcfk> list, Ptjrjcfk flag) {
        list.add(flag);
        Collections.sort(list, new Comparator<Ptjrjcfk>() {
            @Override
            public int compare(Ptjrjcfk o1, Ptjrjcfk o2) {
                int dm1 = o1.getWjrdbrzts();
                int dm2 = o2.getWjrdbrzts();
                // Scaling both values by 100 keeps the sign of their difference, which is all the
                // sort needs; the Double wrapper gives back the same int.
                return new Double(dm1 * 100 - dm2 * 100).intValue();
            }
        });
        // remove turns false after the first removal, so at most one entry goes per call, which is
        // enough because each call adds only one.
        Iterator<Ptjrjcfk> iterator = list.iterator();
        boolean remove = true;
        while (iterator.hasNext()) {
            Ptjrjcfk next = iterator.next();
            if (remove && list.size() > 3) {
                iterator.remove();
                remove = false;
            }
        }
    }

    /**
     * Renders each entry as its name followed by （n天）, with n taken from dbslwlts.
     */
    private String handDbwlwldbrzbwlData(List<Ptjrjcfk> list, String dbslwlrzbwl) {
        for (int i = 0; i < list.size(); i++) {
            dbslwlrzbwl += list.get(i).getQhmc() + "（" + list.get(i).getDbslwlts() + "天）";
            if (i != 2) {
                dbslwlrzbwl += "、";
            }
        }
        return dbslwlrzbwl;
    }

    /**
     * Writes the province figures and the fj1 rows, then ranks cities and counties. Cities keep
     * the three highest xcslzb, jsxsx1zb and jsxsx3zb values. Counties keep the five highest
     * xcslzb and jsxsx3zb values, plus lists of counties whose jsxsx1zb is exactly 100.00% and
     * whose sjjrdbl is zero.
     */
    private void handJrsjzqx(List<BdcdjzlJrpj> result, Map dataMap) {
        List<BdcdjzlJrpj> listDs = new LinkedList<>();
        String pcds = "";
        List<BdcdjzlJrpj> listQx = new LinkedList<>();
        String pcqx = "";
        List<BdcdjzlJrpj> listJsxDs = new LinkedList<>();
        String jsxDs = "";
        String jsxJgQx = "";
        List<BdcdjzlJrpj> listJsxBhgDs = new LinkedList<>();
        String jsxBhgDs = "";
        List<BdcdjzlJrpj> listJsxBhgQx = new LinkedList<>();
        String jsxBhgQx = "";
        String sjjrdblwlqx = "";

        int row = 0;

        // Only a 省级 record fills the sjjr* summary keys; if several carry 省级, the last one's
        // values remain.
        for (BdcdjzlJrpj flag : result) {
            if (StringUtils.equals("省级", flag.getQhjb())) {
                dataMap.put("sjjrsjjrdbl", flag.getSjjrdbl());
                dataMap.put("sjjrdbrzjzdbl", flag.getDbrzjzdbl());
                dataMap.put("sjjrsxcl", flag.getXcsl());
                dataMap.put("sjjrxcslzb", flag.getXcslzb());
                dataMap.put("sjjrfxzdbl", flag.getJsxsxzsl());
                dataMap.put("sjjrjsxsx1", flag.getJsxsx1());
                dataMap.put("sjjrjsxsx1zb", flag.getJsxsx1zb());
                dataMap.put("sjjrjsxsx2", flag.getJsxsx2());
                dataMap.put("sjjrjsxsx2zb", flag.getJsxsx2zb());
                dataMap.put("sjjrjsxsx3", flag.getJsxsx3());
                dataMap.put("sjjrjsxsx3zb", flag.getJsxsx3zb());

                handFj1(dataMap, flag, ++row);
            }
            if (StringUtils.equals("市级", flag.getQhjb())) {
                // The size argument is the count that triggers removal, so 4 keeps three entries
                // and 6 keeps five.
                dealPc(listDs, flag, 4);
                dealJsxDs(listJsxDs, flag);
                dealJsxBhgDs(listJsxBhgDs, flag, 4);
                handFj1(dataMap, flag, ++row);

                for (BdcdjzlJrpj vlog : flag.getChildren()) {
                    dealPc(listQx, vlog, 6);
                    jsxJgQx = dealJsxQx(vlog, jsxJgQx);
                    dealJsxBhgDs(listJsxBhgQx, vlog, 6);
                    // A zero access volume puts the county on the no-data list.
                    if (0 == vlog.getSjjrdbl()) {
                        sjjrdblwlqx += vlog.getQhmc() + "、";
                    }
                }
            }

        }
        // The separator index passed matches each list's cap: 2 for the three-entry city lists and
        // 4 for the five-entry county lists.
        pcds = handJrpjData(listDs, pcds, 2);
        pcqx = handJrpjData(listQx, pcqx, 4);
        jsxDs = handJrpjJsx1Data(listJsxDs, jsxDs, 2);
        jsxBhgDs = handJrpjJsx3Data(listJsxBhgDs, jsxBhgDs, 2);
        jsxBhgQx = handJrpjJsx3Data(listJsxBhgQx, jsxBhgQx, 4);

        dataMap.put("sjjrpcds", pcds);
        dataMap.put("sjjrpcqx", pcqx);
        dataMap.put("sjjrjsxjgds", jsxDs);
        // An empty result stays an empty string here, while the zero-volume list below falls back
        // to （无）.
        dataMap.put("sjjrjsxjgqx", jsxJgQx.length() > 0 ? jsxJgQx.substring(0, jsxJgQx.length() - 1) : "");
        dataMap.put("sjjrjsxbhgds", jsxBhgDs);
        dataMap.put("sjjrjsxbhgqx", jsxBhgQx);
        dataMap.put("sjjrdblwlqx", sjjrdblwlqx.length() > 0 ? sjjrdblwlqx.substring(0, sjjrdblwlqx.length() - 1) : "（无）");
    }

    /**
     * Writes one fj1 row of twelve cells from a province or city record, numbered by the caller's
     * shared row counter.
     */
    private void handFj1(Map dataMap, BdcdjzlJrpj flag, int row) {
        dataMap.put("fj1row" + row + "cell1", flag.getSjjrdbl());
        dataMap.put("fj1row" + row + "cell2", flag.getDbrzjzdbl());
        dataMap.put("fj1row" + row + "cell3", flag.getWsbdbrzxqs());
        dataMap.put("fj1row" + row + "cell4", flag.getWsbsjxqs());
        dataMap.put("fj1row" + row + "cell5", flag.getXcsl());
        dataMap.put("fj1row" + row + "cell6", flag.getXcslzb());
        dataMap.put("fj1row" + row + "cell7", flag.getJsxsx1());
        dataMap.put("fj1row" + row + "cell8", flag.getJsxsx1zb());
        dataMap.put("fj1row" + row + "cell9", flag.getJsxsx2());
        dataMap.put("fj1row" + row + "cell10", flag.getJsxsx2zb());
        dataMap.put("fj1row" + row + "cell11", flag.getJsxsx3());
        dataMap.put("fj1row" + row + "cell12", flag.getJsxsx3zb());
    }

    /**
     * Keeps the three entries with the highest dbslwlts. The counts are taken over list1, a
     * snapshot made before pruning, so removing an entry does not change the counts for the
     * entries after it.
     */
    private void dearldbslwlrzbwl(List<Ptjrjcfk> list, Ptjrjcfk flag) {
        list.add(flag);
        Iterator<Ptjrjcfk> iterator = list.iterator();
        List<Ptjrjcfk> list1 = new LinkedList<>();
        list1.addAll(list);
        while (iterator.hasNext()) {
            Ptjrjcfk next = iterator.next();
            int d3 = next.getDbslwlts();
            d3 = d3 < 0 ? -d3 : d3;
            int i = 0;
            for (Ptjrjcfk vlog : list1) {
                int d4 = vlog.getDbslwlts();
                if (d4 >= d3) {
                    ++i;
                    if (i == 4) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Keeps size minus one entries with the highest absolute jsxsx3zb, counting against a snapshot
     * so that removals do not shift later counts. Example with size 4: holding 9, 7 and 5 and
     * adding 8, entry 5 finds 9, 7, 5 and 8 at least as large, reaches four and is dropped.
     */
    private void dealJsxBhgDs(List<BdcdjzlJrpj> list, BdcdjzlJrpj flag, int size) {

        list.add(flag);
        Iterator<BdcdjzlJrpj> iterator = list.iterator();
        List<BdcdjzlJrpj> list1 = new LinkedList<>();
        list1.addAll(list);
        while (iterator.hasNext()) {
            BdcdjzlJrpj next = iterator.next();
            double d3 = Double.parseDouble(CommonUtil.formatEmptyValue(next.getJsxsx3zb()).replace("%", ""));
            d3 = d3 < 0 ? -d3 : d3;
            int i = 0;
            for (BdcdjzlJrpj vlog : list1) {
                double d4 = Double.parseDouble(CommonUtil.formatEmptyValue(vlog.getJsxsx3zb()).replace("%", ""));
                d4 = d4 < 0 ? -d4 : d4;
                if (d4 >= d3) {
                    ++i;
                    if (i == size) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Appends the name with a trailing 、 only when jsxsx1zb reads exactly 100.00%; the caller
     * trims the last 、.
     */
    private String dealJsxQx(BdcdjzlJrpj vlog, String res) {
        if (StringUtils.equals("100.00%", vlog.getJsxsx1zb())) {
            res += vlog.getQhmc() + "、";
        }
        return res;
    }

    /**
     * Joins pairs of name（value）, taking the value from the map key lb, and omits 、 only after the
     * entry at index size.
     */
    private String handBdxzData(List<Map<String, Object>> list, String pcds, String lb, int size) {
        for (int i = 0; i < list.size(); i++) {
            pcds += list.get(i).get("qhmc") + "（" + list.get(i).get(lb) + "）";
            if (i != size) {
                pcds += "、";
            }
        }
        return pcds;
    }

    /**
     * Renders each entry as its name followed by （cgl）.
     */
    private String handJrjcData(List<Ptjrjcfk> list, String pcds) {
        for (int i = 0; i < list.size(); i++) {
            pcds += list.get(i).getQhmc() + "（" + list.get(i).getCgl() + "）";
            if (i != 2) {
                pcds += "、";
            }
        }
        return pcds;
    }

    /**
     * Renders pairs of name（jsxsx3zb）; the size argument marks the index that is left without a
     * trailing 、.
     */
    private String handJrpjJsx3Data(List<BdcdjzlJrpj> list, String pcds, int size) {
        for (int i = 0; i < list.size(); i++) {
            pcds = pcds + list.get(i).getQhmc() + "（" + list.get(i).getJsxsx3zb() + "）";
            if (i != size) {
                pcds += "、";
            }
        }
        return pcds;
    }

    /**
     * Works like the jsxsx3zb join but uses jsxsx1zb.
     */
    private String handJrpjJsx1Data(List<BdcdjzlJrpj> list, String pcds, int size) {
        for (int i = 0; i < list.size(); i++) {
            pcds = pcds + list.get(i).getQhmc() + "（" + list.get(i).getJsxsx1zb() + "）";
            if (i != size) {
                pcds += "、";
            }
        }
        return pcds;
    }

    /**
     * Renders pairs of name（xcslzb）; it is called with 2 for the city list and 4 for the county
     * list.
     */
    private String handJrpjData(List<BdcdjzlJrpj> list, String pcds, int size) {
        for (int i = 0; i < list.size(); i++) {
            pcds = pcds + list.get(i).getQhmc() + "（" + list.get(i).getXcslzb() + "）";
            if (i != size) {
                pcds += "、";
            }
        }
        return pcds;
    }

    /**
     * 加入一条记录后，只保留已下载占比（yxzzb）最高的前3条
     *
     * @param list
     * @param flag
     */
    private void dealJgXzrw(List<Map<String, Object>> list, Map<String, Object> flag) {
        Map<String, Object> temp = new HashMap<>();
        temp.putAll(flag);
        // The counts run over the live list, so once an entry has been removed only three remain
        // and no further entry can reach four; at most one entry leaves per call.
        list.add(temp);
        Iterator<Map<String, Object>> iterator = list.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> next = iterator.next();
            double d3 = Double.parseDouble(CommonUtil.formatEmptyValue(next.get("yxzzb")).replace("%", ""));
            d3 = d3 < 0 ? -d3 : d3;
            int i = 0;
            for (Map<String, Object> vlog : list) {
                double d4 = Double.parseDouble(CommonUtil.formatEmptyValue(vlog.get("yxzzb")).replace("%", ""));
                d4 = d4 < 0 ? -d4 : d4;
                if (d3 <= d4) {
                    ++i;
                    if (i == 4) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * 加入一条记录后，只保留成功率（cgl）最低的前3条
     *
     * @param list
     * @param flag
     */
    private void dealJdJrcgl(List<Ptjrjcfk> list, Ptjrjcfk flag) {
        list.add(flag);
        Iterator<Ptjrjcfk> iterator = list.iterator();
        // list1 is a snapshot taken after adding flag, so every entry is counted against the same
        // values even after an earlier entry has been removed.
        List<Ptjrjcfk> list1 = new LinkedList<>();
        list1.addAll(list);
        while (iterator.hasNext()) {
            Ptjrjcfk next = iterator.next();
            double d3 = Double.parseDouble(CommonUtil.formatEmptyValue(next.getCgl()).replace("%", ""));
            d3 = d3 < 0 ? -d3 : d3;
            int i = 0;
            for (Ptjrjcfk vlog : list1) {
                double d4 = Double.parseDouble(CommonUtil.formatEmptyValue(vlog.getCgl()).replace("%", ""));
                d4 = d4 < 0 ? -d4 : d4;
                if (d4 <= d3) {
                    ++i;
                    if (i == 4) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Keeps the three entries with the highest cgl; the >= test counts entries at least as large,
     * mirroring the lowest-three helper above.
     */
    private void dealJgJrcgl(List<Ptjrjcfk> list, Ptjrjcfk flag) {
        list.add(flag);
        Iterator<Ptjrjcfk> iterator = list.iterator();
        List<Ptjrjcfk> list1 = new LinkedList<>();
        list1.addAll(list);
        while (iterator.hasNext()) {
            Ptjrjcfk next = iterator.next();
            double d3 = Double.parseDouble(CommonUtil.formatEmptyValue(next.getCgl()).replace("%", ""));
            d3 = d3 < 0 ? -d3 : d3;
            int i = 0;
            for (Ptjrjcfk vlog : list1) {
                double d4 = Double.parseDouble(CommonUtil.formatEmptyValue(vlog.getCgl()).replace("%", ""));
                d4 = d4 < 0 ? -d4 : d4;
                if (d4 >= d3) {
                    ++i;
                    if (i == 4) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Keeps the three cities with the highest absolute jsxsx1zb, using the same snapshot count.
     */
    private void dealJsxDs(List<BdcdjzlJrpj> list, BdcdjzlJrpj flag) {
        list.add(flag);
        Iterator<BdcdjzlJrpj> iterator = list.iterator();
        List<BdcdjzlJrpj> list1 = new LinkedList<>();
        list1.addAll(list);
        while (iterator.hasNext()) {
            BdcdjzlJrpj next = iterator.next();
            double d3 = Double.parseDouble(CommonUtil.formatEmptyValue(next.getJsxsx1zb()).replace("%", ""));
            d3 = d3 < 0 ? -d3 : d3;
            int i = 0;
            for (BdcdjzlJrpj vlog : list1) {
                double d4 = Double.parseDouble(CommonUtil.formatEmptyValue(vlog.getJsxsx1zb()).replace("%", ""));
                d4 = d4 < 0 ? -d4 : d4;
                if (d4 >= d3) {
                    ++i;
                    if (i == 4) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Keeps size minus one entries with the highest absolute xcslzb. The remaining entries stay in
     * the order they were added, so the report text is not sorted by value.
     */
    private void dealPc(List<BdcdjzlJrpj> list, BdcdjzlJrpj flag, int size) {
        list.add(flag);
        Iterator<BdcdjzlJrpj> iterator = list.iterator();
        List<BdcdjzlJrpj> list1 = new LinkedList<>();
        list1.addAll(list);
        while (iterator.hasNext()) {
            BdcdjzlJrpj next = iterator.next();
            double d3 = Double.parseDouble(CommonUtil.formatEmptyValue(next.getXcslzb()).replace("%", ""));
            d3 = d3 < 0 ? -d3 : d3;
            int i = 0;
            for (BdcdjzlJrpj vlog : list1) {
                double d4 = Double.parseDouble(CommonUtil.formatEmptyValue(vlog.getXcslzb()).replace("%", ""));
                d4 = d4 < 0 ? -d4 : d4;
                if (d4 >= d3) {
                    ++i;
                    if (i == size) {
                        iterator.remove();
                    }
                }
            }
        }
    }
}
