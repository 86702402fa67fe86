/*
 * Handles the web endpoints behind one statistics page: a city dropdown view, a paged list
 * filtered by city and district, two Excel imports for a chosen city, a recount of stored parcel
 * rows, a delete by city, and an Excel export. Imported rows of both kinds get dwdmxh set to the
 * city code, an underscore and the row's xh, and the delete matches that column by prefix. Listed
 * and exported rows pass through initPageDatas, which fills percentage strings per row. The export
 * also runs initSumDatas afterwards to append a total row. The six per-parcel counts come from the
 * same JgBznylMapper queries at import and at update.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.filecreate.utils.DownLoadUtil;
import cn.syvatec.estateplat.filecreate.utils.FileUtil;
import cn.syvatec.estateplat.filecreate.utils.ResponseUtil;
import cn.syvatec.estateplat.filecreate.utils.UploadUtil;
import cn.syvatec.realestate.supervise.platform.dao.JgBznylMapper;
import cn.syvatec.realestate.supervise.platform.model.report.BznylDjhDo;
import cn.syvatec.realestate.supervise.platform.model.report.BznylDo;
import cn.syvatec.realestate.supervise.platform.service.CqjgService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.PublicUtil;

import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/bznyl")
public class BdcBznylController extends QueryBaseInfoController {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    EntityMapper entityMapper;
    @Autowired
    private Repo repository;
    @Autowired
    private JgBznylMapper jgBznylMapper;
    @Autowired
    private CqjgService cqjgService;
    /**
     * Read once, when the class loads, from the region.qhdm setting; the list page passes it to
     * getRegion to fill the city dropdown.
     */
    private static final String qhdm = AppConfig.getProperty("region.qhdm");

    /**
     * Renders the list view with the regions for the configured code as the "cities" model
     * attribute; data is then loaded through getBznylByPage.
     */
    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public String manage(Model model) {
        model.addAttribute("cities", cqjgService.getRegion(qhdm));
        return "/query/nm/bznyl_list";
    }

    /**
     * Returns one page of rows with percentage fields filled; limit is passed through unchanged,
     * with no default.
     */
    @ResponseBody
    @RequestMapping(value = "/getBznylByPage", method = RequestMethod.POST)
    public Object getXxcxByPage(Integer page, Integer limit, String cityDwmc, String areaDwmc) {
        // The client sends 1-based page numbers, but selectPaging is given a 0-based index, so
        // page 1 becomes 0; a missing page also means the first page.
        if (null != page) {
            page = page - 1;
        } else {
            page = 0;
        }
        // Runs the "getBznylByPage" statement with the city and district filters; percentages are
        // added afterwards only to the rows of this page, and no total row is appended here.
        Page<BznylDo> pages = repository.selectPaging("getBznylByPage", getParamMap(cityDwmc, areaDwmc), page, limit);
        initPageDatas(pages.getRows());
        return pages;
    }

    /**
     * Builds the filter map for both the paged query and the export, adding a key only when its
     * value is not blank, so an empty or whitespace-only filter is sent as an absent key, not an
     * empty string.
     */
    private Map getParamMap(String cityDwmc, String areaDwmc) {
        Map<String, Object> paramMap = new HashMap<String, Object>(2);
        if (StringUtils.isNotBlank(cityDwmc)) {
            paramMap.put("cityDwmc", cityDwmc);
        }
        if (StringUtils.isNotBlank(areaDwmc)) {
            paramMap.put("areaDwmc", areaDwmc);
        }
        return paramMap;
    }

    /**
     * 计算每行的各项完成比例，超过总数时记为100%
     *
     * @param rows
     */
    private void initPageDatas(List<BznylDo> rows) {
        // Mutates the rows in place. Each rate is count divided by total times 100, set to "100%"
        // when the count reaches or exceeds the total, and skipped when either value is null. A
        // total of 0 with a non-negative count therefore gives "100%", not a division by zero. The
        // rate for ygfhsl and the rate for ygfhzsl are both taken against fhcqts, not their own
        // totals.
        if (CollectionUtils.isNotEmpty(rows)) {
            // The default-locale format keeps at most two decimals: scsl 1 of scdjts 3 gives
            // 33.333…, shown as "33.33%"; 1 of 4 gives "25%".
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            for (BznylDo bznylDo : rows) {
                if (null != bznylDo.getScsl() && null != bznylDo.getScdjts()) {
                    if (bznylDo.getScsl() >= bznylDo.getScdjts()) {
                        bznylDo.setScsbl("100%");
                    } else {
                        float scsl = bznylDo.getScsl();
                        float scdjts = bznylDo.getScdjts();
                        String res = numberFormat.format(scsl / scdjts * 100);
                        bznylDo.setScsbl(res + "%");
                    }
                }
                if (null != bznylDo.getFhsl() && null != bznylDo.getFhcqts()) {
                    if (bznylDo.getFhsl() >= bznylDo.getFhcqts()) {
                        bznylDo.setFhsbl("100%");
                    } else {
                        float fhsl = bznylDo.getFhsl();
                        float fhcqts = bznylDo.getFhcqts();
                        String res = numberFormat.format(fhsl / fhcqts * 100);
                        bznylDo.setFhsbl(res + "%");
                    }
                }
                if (null != bznylDo.getYgfhsl() && null != bznylDo.getFhcqts()) {
                    if (bznylDo.getYgfhsl() >= bznylDo.getFhcqts()) {
                        bznylDo.setYgsbl("100%");
                    } else {
                        float ygfhsl = bznylDo.getYgfhsl();
                        float fhcqts = bznylDo.getFhcqts();
                        String res = numberFormat.format(ygfhsl / fhcqts * 100);
                        bznylDo.setYgsbl(res + "%");
                    }
                }
                if (null != bznylDo.getYgfhzsl() && null != bznylDo.getFhcqts()) {
                    if (bznylDo.getYgfhzsl() >= bznylDo.getFhcqts()) {
                        bznylDo.setYgfhzsbl("100%");
                    } else {
                        float ygfhzsl = bznylDo.getYgfhzsl();
                        float fhcqts = bznylDo.getFhcqts();
                        String res = numberFormat.format(ygfhzsl / fhcqts * 100);
                        bznylDo.setYgfhzsbl(res + "%");
                    }
                }
            }
        }
    }

    /**
     * 汇总各项数量并计算完成比例，追加合计行
     *
     * @param rows
     */
    private void initSumDatas(List<BznylDo> rows) {
        // Must run after initPageDatas, because it writes 0 into every null count of the real
        // rows, which would otherwise make initPageDatas show "100%" where it now leaves the rate
        // unset. An empty or null list gets no total row.
        if (CollectionUtils.isNotEmpty(rows)) {
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);

            int sumScdjts = 0;
            int sumFhcqts = 0;
            int sumScsl = 0;
            int sumFhsl = 0;
            int sumScslbz = 0;
            int sumFhslbz = 0;
            int sumygfhsl = 0;
            int sumygfhzsl = 0;

            for (BznylDo bznylDo : rows) {
                // Nulls become 0 on the row objects themselves, so the exported detail rows show 0
                // instead of blanks.
                bznylDo.setScdjts(null != bznylDo.getScdjts() ? bznylDo.getScdjts() : 0);
                bznylDo.setFhcqts(null != bznylDo.getFhcqts() ? bznylDo.getFhcqts() : 0);
                bznylDo.setScsl(null != bznylDo.getScsl() ? bznylDo.getScsl() : 0);
                bznylDo.setFhsl(null != bznylDo.getFhsl() ? bznylDo.getFhsl() : 0);
                bznylDo.setScslbz(null != bznylDo.getScslbz() ? bznylDo.getScslbz() : 0);
                bznylDo.setFhslbz(null != bznylDo.getFhslbz() ? bznylDo.getFhslbz() : 0);
                bznylDo.setYgfhsl(null != bznylDo.getYgfhsl() ? bznylDo.getYgfhsl() : 0);
                bznylDo.setYgfhzsl(null != bznylDo.getYgfhzsl() ? bznylDo.getYgfhzsl() : 0);

                sumScdjts = sumScdjts + bznylDo.getScdjts();
                sumFhcqts = sumFhcqts + bznylDo.getFhcqts();

                // Completed counts are capped per row at that row's total before summing: a row
                // with scdjts 10 and scsl 12 adds 10, and one with scdjts 10 and scsl 4 adds 4.
                // The total row's scsl therefore never exceeds its scdjts. A per-row surplus
                // cannot hide another row's shortfall.
                if (bznylDo.getScdjts() <= bznylDo.getScsl()) {
                    sumScsl = sumScsl + bznylDo.getScdjts();
                } else if (bznylDo.getScdjts() > bznylDo.getScsl()) {
                    sumScsl = sumScsl + bznylDo.getScsl();
                }

                if (bznylDo.getFhcqts() <= bznylDo.getFhsl()) {
                    sumFhsl = sumFhsl + bznylDo.getFhcqts();
                } else if (bznylDo.getFhcqts() > bznylDo.getFhsl()) {
                    sumFhsl = sumFhsl + bznylDo.getFhsl();
                }
                // These four sums are plain totals with no cap, so the total row's ygfhsl or
                // ygfhzsl may exceed fhcqts; its rate then shows as "100%".
                sumScslbz = sumScslbz + bznylDo.getScslbz();
                sumFhslbz = sumFhslbz + bznylDo.getFhslbz();
                sumygfhsl = sumygfhsl + bznylDo.getYgfhsl();
                sumygfhzsl = sumygfhzsl + bznylDo.getYgfhzsl();
            }

            //合计
            BznylDo sumBznylDo = new BznylDo();
            // The total row is marked only by xh set to "合计"; its other text fields stay unset.
            sumBznylDo.setXh("合计");
            sumBznylDo.setScdjts(sumScdjts);
            sumBznylDo.setFhcqts(sumFhcqts);
            sumBznylDo.setScsl(sumScsl);
            sumBznylDo.setFhsl(sumFhsl);
            sumBznylDo.setScslbz(sumScslbz);
            sumBznylDo.setFhslbz(sumFhslbz);
            sumBznylDo.setYgfhsl(sumygfhsl);
            sumBznylDo.setYgfhzsl(sumygfhzsl);

            // The null checks always pass here, since every sum is a primitive int; with all
            // counts at 0 each rate comes out "100%".
            if (null != sumBznylDo.getScsl() && null != sumBznylDo.getScdjts()) {
                if (sumBznylDo.getScsl() >= sumBznylDo.getScdjts()) {
                    sumBznylDo.setScsbl("100%");
                } else {
                    float scsl = sumBznylDo.getScsl();
                    float scdjts = sumBznylDo.getScdjts();
                    String res = numberFormat.format(scsl / scdjts * 100);
                    sumBznylDo.setScsbl(res + "%");
                }
            }
            if (null != sumBznylDo.getFhsl() && null != sumBznylDo.getFhcqts()) {
                if (sumBznylDo.getFhsl() >= sumBznylDo.getFhcqts()) {
                    sumBznylDo.setFhsbl("100%");
                } else {
                    float fhsl = sumBznylDo.getFhsl();
                    float fhcqts = sumBznylDo.getFhcqts();
                    String res = numberFormat.format(fhsl / fhcqts * 100);
                    sumBznylDo.setFhsbl(res + "%");
                }
            }
            if (null != sumBznylDo.getYgfhsl() && null != sumBznylDo.getFhcqts()) {
                if (sumBznylDo.getYgfhsl() >= sumBznylDo.getFhcqts()) {
                    sumBznylDo.setYgsbl("100%");
                } else {
                    float ygfhsl = sumBznylDo.getYgfhsl();
                    float fhcqts = sumBznylDo.getFhcqts();
                    String res = numberFormat.format(ygfhsl / fhcqts * 100);
                    sumBznylDo.setYgsbl(res + "%");
                }
            }
            if (null != sumBznylDo.getYgfhzsl() && null != sumBznylDo.getFhcqts()) {
                if (sumBznylDo.getYgfhzsl() >= sumBznylDo.getFhcqts()) {
                    sumBznylDo.setYgfhzsbl("100%");
                } else {
                    float ygfhzsl = sumBznylDo.getYgfhzsl();
                    float fhcqts = sumBznylDo.getFhcqts();
                    String res = numberFormat.format(ygfhzsl / fhcqts * 100);
                    sumBznylDo.setYgfhzsbl(res + "%");
                }
            }

            // Appended last, so it follows the detail rows in the list the export template
            // receives.
            rows.add(sumBznylDo);
        }
    }


    /**
     * Reads the uploaded sheet into BznylDo rows, passing 3 as an extra argument to the reader,
     * and stores them under the chosen city code. A blank city code gets a message; a missing file
     * or an IOException gives a plain failure. A parse or insert error other than IOException is
     * not caught here.
     */
    @ResponseBody
    @RequestMapping(value = "/import", method = RequestMethod.POST)
    public Object importData(@RequestParam(value = "file") MultipartFile multiFile, @RequestParam(value = "cityDwdm") String cityDwdm) {
        if (StringUtils.isBlank(cityDwdm)) {
            return ResponseUtil.responseFalse("请先选择要导入的地市！");
        }
        if (null != multiFile) {
            try {
                byte[] bytes = multiFile.getBytes();
                if (null != bytes) {
                    // Every valid row is inserted with a new id, so importing the same sheet twice
                    // stores each row twice.
                    List<BznylDo> list = UploadUtil.syncReadEaseExcel(new ByteArrayInputStream(bytes), BznylDo.class, 3);
                    initData(list, cityDwdm);
                    return ResponseUtil.responseSuccess();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ResponseUtil.responseFalse();
    }

    /**
     * Inserts each row one at a time; rows with a blank xh are logged and skipped, and rows with a
     * blank xmmc are skipped without logging. An error part-way leaves the earlier rows inserted.
     */
    private void initData(List<BznylDo> list, String cityDwdm) {
        if (CollectionUtils.isNotEmpty(list)) {
            for (BznylDo bznylDo : list) {
                if (StringUtils.isBlank(bznylDo.getXh())) {
                    logger.info("导入数据表格：序号为空：{}", JSON.toJSONString(bznylDo));
                    continue;
                }
                if (StringUtils.isNotBlank(bznylDo.getXmmc())) {
                    bznylDo.setId(UUIDGenerator.generate18());
                    // bh is taken from the current time by DateUtil.convertDateToStr2, so all rows
                    // in one import get close or identical values.
                    bznylDo.setBh(DateUtil.convertDateToStr2(DateUtil.now()));
                    // For example, city code "3201" and xh "5" give "3201_5"; deleteBznyl later
                    // finds the row by the "3201" prefix.
                    bznylDo.setDwdmxh(cityDwdm + "_" + bznylDo.getXh());
                    entityMapper.insertSelective(bznylDo);
                }
            }
        }
    }

    /**
     * Same checks and failure responses as importData, but reads BznylDjhDo rows using the
     * reader's default options.
     */
    @ResponseBody
    @RequestMapping(value = "/importDjh", method = RequestMethod.POST)
    public Object importDjh(@RequestParam(value = "file") MultipartFile multiFile, @RequestParam(value = "cityDwdm") String cityDwdm) {
        if (StringUtils.isBlank(cityDwdm)) {
            return ResponseUtil.responseFalse("请先选择要导入的地市！");
        }
        if (null != multiFile) {
            try {
                byte[] bytes = multiFile.getBytes();
                if (null != bytes) {
                    List<BznylDjhDo> list = UploadUtil.syncReadEaseExcel(new ByteArrayInputStream(bytes), BznylDjhDo.class);
                    initBznylDjhDo(list, cityDwdm);
                    return ResponseUtil.responseSuccess();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ResponseUtil.responseFalse();
    }

    /**
     * Unlike initData, a row is not required to have xmmc; any row with a non-blank xh is
     * inserted.
     */
    private void initBznylDjhDo(List<BznylDjhDo> list, String cityDwdm) {
        if (CollectionUtils.isNotEmpty(list)) {
            for (BznylDjhDo bznylDjhDo : list) {
                if (StringUtils.isBlank(bznylDjhDo.getXh())) {
                    logger.info("导入地籍号表格：序号为空：{}", JSON.toJSONString(bznylDjhDo));
                    continue;
                }
                bznylDjhDo.setId(UUIDGenerator.generate18());
                bznylDjhDo.setDwdmxh(cityDwdm + "_" + bznylDjhDo.getXh());

                // All whitespace is removed before querying, so " 3201 0005 " is counted as
                // "32010005". A blank djh leaves the counts as they were read from the sheet.
                String djh = StringUtils.deleteWhitespace(bznylDjhDo.getDjh());
                if (StringUtils.isNotBlank(djh)) {
                    // The six counts are separate mapper calls made per row, so a large sheet
                    // issues six queries for each row with a djh.
                    bznylDjhDo.setScsl(jgBznylMapper.countBznylScsl(djh));
                    bznylDjhDo.setFhsl(jgBznylMapper.countBznylFhsl(djh));
                    bznylDjhDo.setFhslbz(jgBznylMapper.countBznylFhslBz(djh));
                    bznylDjhDo.setScslbz(jgBznylMapper.countBznylScslBz(djh));
                    bznylDjhDo.setYgfhsl(jgBznylMapper.countBznylYgfhsl(djh));
                    bznylDjhDo.setYgfhzsl(jgBznylMapper.countBznylYgfhzsl(djh));
                }
                entityMapper.insertSelective(bznylDjhDo);
            }
        }
    }

    /**
     * Returns the regions under the given code wrapped in a success response, or a plain failure
     * when fdm is blank.
     */
    @ResponseBody
    @RequestMapping(value = "/getXzqhSelectData", method = RequestMethod.GET)
    public Object getXzqhSelectData(@RequestParam String fdm) {
        if (StringUtils.isNotBlank(fdm)) {
            return ResponseUtil.responseSuccess(cqjgService.getRegion(fdm));
        }
        return ResponseUtil.responseFalse();
    }

    /**
     * Deletes rows of both stored types whose dwdmxh starts with the given city value, adding an
     * equality criterion on qx for the district.
     */
    @ResponseBody
    @RequestMapping(value = "/deleteBznyl", method = RequestMethod.GET)
    public Object deleteBznyl(String cityDwmc, String areaDwmc) {
        // Rejecting '%' and '_' keeps the value from acting as a LIKE wildcard, so only dwdmxh
        // values that start with these exact characters are matched; a blank value is rejected
        // too.
        if (StringUtils.isBlank(cityDwmc) || StringUtils.containsAny(cityDwmc, '%', '_')) {
            return ResponseUtil.responseFalse("未选择需要删除的地市！");
        }
        //遗留项目基本信息
        Example example = new Example(BznylDo.class);
        // The "%" appended here turns the city value into a prefix match, which pairs with the
        // city code plus "_" prefix written at import.
        example.createCriteria().andLike("dwdmxh", cityDwmc + "%");
        example.createCriteria().andEqualTo("qx", areaDwmc);
        entityMapper.deleteByExample(example);
        //地籍号信息
        Example example2 = new Example(BznylDjhDo.class);
        example2.createCriteria().andLike("dwdmxh", cityDwmc + "%");
        example2.createCriteria().andEqualTo("qx", areaDwmc);
        entityMapper.deleteByExample(example2);
        return ResponseUtil.responseSuccess();
    }

    /**
     * Recounts every stored parcel row found for the city, and for the district when one is given,
     * then writes each row back by primary key.
     */
    @ResponseBody
    @RequestMapping(value = "/updateDataBznyl", method = RequestMethod.GET)
    public Object updateDataBznyl(String cityDwmc, String areaDwmc) {
        // Only an empty value is rejected here; unlike deleteBznyl, whitespace-only values pass.
        if (StringUtils.isEmpty(cityDwmc)) {
            return ResponseUtil.responseFalse("未选择需要更新的地市！");
        }
        Map map = new HashMap<>();
        map.put("cityDwmc", cityDwmc);
        if (StringUtils.isNotEmpty(areaDwmc)) {
            map.put("areaDwmc", areaDwmc);
        }
        // Rows are loaded through getBznylDjhDoByMap using the keys cityDwmc and, when not empty,
        // areaDwmc.
        List<BznylDjhDo> list = jgBznylMapper.getBznylDjhDoByMap(map);
        boolean failed = false;
        if (CollectionUtils.isNotEmpty(list)) {
            for (BznylDjhDo bznylDjhDo : list) {
                // Each row is counted and saved inside its own try, so one failing row does not
                // stop the rest. Rows already saved stay saved, and the response only reports
                // failure if at least one row threw.
                try {
                    String djh = StringUtils.deleteWhitespace(bznylDjhDo.getDjh());
                    if (StringUtils.isNotBlank(djh)) {
                        bznylDjhDo.setScsl(jgBznylMapper.countBznylScsl(djh));
                        bznylDjhDo.setFhsl(jgBznylMapper.countBznylFhsl(djh));
                        bznylDjhDo.setFhslbz(jgBznylMapper.countBznylFhslBz(djh));
                        bznylDjhDo.setScslbz(jgBznylMapper.countBznylScslBz(djh));
                        bznylDjhDo.setYgfhsl(jgBznylMapper.countBznylYgfhsl(djh));
                        bznylDjhDo.setYgfhzsl(jgBznylMapper.countBznylYgfhzsl(djh));
                    }
                    // The row is saved even when djh is blank, in which case its counts are
                    // unchanged.
                    entityMapper.updateByPrimaryKeyNull(bznylDjhDo);
                } catch (Exception e) {
                    e.printStackTrace();
                    failed = true;
                }
            }
        }
        if (failed) {
            return ResponseUtil.responseFalse();
        }
        return ResponseUtil.responseSuccess();
    }

    /**
     * Streams an Excel report built from a template. Unlike the list endpoint, it loads every
     * matching row without paging, adds percentages, and then appends the total row. When nothing
     * matches, nothing is written and the response is left without a body.
     */
    @RequestMapping(value = "/export",method = RequestMethod.GET)
    public void exportXxcx(HttpServletResponse response,String cityDwmc, String areaDwmc,String cityName){
        // The mapper method is called directly here with the same filter map, so all rows come
        // back, not one page.
        List<BznylDo> list = jgBznylMapper.getBznylByPage(getParamMap(cityDwmc, areaDwmc));
        initPageDatas(list);
        initSumDatas(list);
        if(CollectionUtils.isNotEmpty(list)) {
            Map map = new HashMap<>(2);
            // The template receives the display name cityName under the key "cityDwmc", not the
            // city filter value used for the query.
            map.put("cityDwmc",cityName);
            try {
                // The template path is built from the egov.conf setting followed by
                // platform/nm_export_excel_tem/export_bznyl_list.xlsx, joined with the system file
                // separator.
                String filePath = FileUtil.getEgovFilePath(AppConfig.getProperty("egov.conf") + "platform" + File.separator +  "nm_export_excel_tem" + File.separator + "export_bznyl_list.xlsx");
                // The download name is the city name, the report title and the current date from
                // PublicUtil.convertDateToStr2, with an .xlsx extension.
                DownLoadUtil.downExcel(response,filePath, cityName+"遗留项目基本信息统计表"+PublicUtil.convertDateToStr2(new Date())+".xlsx","body",list,map);
            } catch (IOException e) {
                e.printStackTrace();
                // On an IOException the status is set to 500, though part of the file may already
                // have been written.
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }
}
