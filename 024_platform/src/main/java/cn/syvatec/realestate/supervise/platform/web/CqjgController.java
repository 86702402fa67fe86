/*
 * Spring MVC endpoints under /api/v1/cqjg that turn optional request parameters into a filter map
 * and pass it to the paging repository or to CqjgService for tables, charts, Excel exports, region
 * lists and the Nt queries. Each filter key is added only when its parameter is not blank, so an
 * omitted or whitespace-only value drops that filter instead of matching an empty value. Most
 * handlers share one region rule: a qhdm equal to the inherited regionQhdm becomes the
 * Constants.SBJ_ARRAY codes under key sbj, and any other code goes in under qhdm. Some paged
 * handlers hand the current page's rows to calculateBl and replaclSbj before returning the page.
 * Export handlers also add a region name qhmc and let the service write to the response. The Nt
 * handlers narrow the region to the current user's own when that user's first region has level 县级.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.service.CqjgService;
import cn.syvatec.realestate.supervise.platform.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/v1/cqjg")
public class CqjgController extends QueryBaseInfoController {
    /**
     * Response key that the chart handlers and the ajtj table1 handler wrap their service result
     * under. getRegion writes the literal "data" instead, so changing this value would make those
     * responses use different keys.
     */
    private static String DATA = "data";

    /**
     * Used only for debug-level tracing of the filter values received.
     */
    private Logger log = LoggerFactory.getLogger(CqjgController.class);

    @Autowired
    private CqjgService cqjgService;
    /**
     * Paging repository: selectPaging takes a statement id such as fetchJdtj_1ByPage, the filter
     * map and the Pageable, so the keys put into param are exactly what that statement receives.
     */
    @Autowired
    private Repo repository;

    /**
     * @param kssj
     * @param jssj
     * @param jdmc
     * @param xm
     * @return 项目列表和节点名称列表
     * @description 获取项目列表和节点名称列表
     */
    @ResponseBody
    @RequestMapping("fetch-jdtj-xm-fzxmc")
    public Map<String, Object> fetchJdtjXmAndFzxmc(String kssj, String jssj, String jdmc, String xm) {
        // Returns the two option lists under the keys xmList and jdmcList, each from a service
        // call that takes no arguments.
        Map<String, Object> data = new HashMap<>();
        data.put("xmList", cqjgService.fetchXmList());
        data.put("jdmcList", cqjgService.fetchJdmcList());
        return data;
    }

    /**
     * Paged jdtj table 1. Builds the filter from the non-blank parameters, queries
     * fetchJdtj_1ByPage, then passes that page's rows to calculateBl (with the column names CQSL
     * and JDZS) and then to replaclSbj. The page object is returned as is, so those calls can
     * affect the response only through the row list they receive.
     */
    @ResponseBody
    @RequestMapping("fetch-jdtj-table1-data")
    public Page<Map<String, String>> fetchJdtjTable1Data(Pageable pageable, String kssj, String jssj, String jdmc, String xm, String qhdm) {
        Map<String, Object> param = new HashMap<>();
        // isNotBlank treats null, "" and "   " alike, so a kssj of "   " leaves the key out and
        // applies no kssj filter at all.
        if (StringUtils.isNotBlank(kssj)) {
            param.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(jdmc)) {
            param.put("jdmc", jdmc);
        }
        if (StringUtils.isNotBlank(xm)) {
            param.put("xm", xm);
        }
        // Region rule: if qhdm equals regionQhdm, the whole Constants.SBJ_ARRAY goes in under sbj
        // and no qhdm key is set. Any other non-blank code goes in alone under qhdm. A blank qhdm
        // sets neither key, and the two keys are never both set.
        if (StringUtils.isNotBlank(qhdm)) {
            if (StringUtils.equals(regionQhdm, qhdm)) {
                param.put("sbj", Constants.SBJ_ARRAY);
            } else {
                param.put("qhdm", qhdm);
            }
        }
        // Only the first four filters are logged; qhdm and the page request are not.
        log.debug("kssj:{}, jssj:{}, jdmc:{}, xm:{}", kssj, jssj, jdmc, xm);
        Page<Map<String, String>> page = repository.selectPaging("fetchJdtj_1ByPage", param, pageable);
        List<Map<String, String>> list = page.getRows();
        // calculateBl runs on the rows before replaclSbj does. Swapping the two calls changes what
        // each one sees if either alters the rows.
        cqjgService.calculateBl(list, "CQSL", "JDZS");
        cqjgService.replaclSbj(list, Constants.SBJ_ARRAY);
        return page;

    }

    /**
     * Same filters as table 1 plus fzxmc, queried through fetchJdtj_2ByPage. Unlike tables 1 and
     * 3, the rows are returned with no calculateBl or replaclSbj step.
     */
    @ResponseBody
    @RequestMapping("fetch-jdtj-table2-data")
    public Page<Map<String, String>> fetchJdtjTable2Data(Pageable pageable, String kssj, String jssj, String jdmc, String xm, String fzxmc, String qhdm) {
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotBlank(kssj)) {
            param.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(jdmc)) {
            param.put("jdmc", jdmc);
        }
        if (StringUtils.isNotBlank(xm)) {
            param.put("xm", xm);
        }
        if (StringUtils.isNotBlank(fzxmc)) {
            param.put("fzxmc", fzxmc);
        }
        if (StringUtils.isNotBlank(qhdm)) {
            if (StringUtils.equals(regionQhdm, qhdm)) {
                param.put("sbj", Constants.SBJ_ARRAY);
            } else {
                param.put("qhdm", qhdm);
            }
        }
        log.debug("fzxmc:{}, xm:{}", fzxmc, xm);
        return repository.selectPaging("fetchJdtj_2ByPage", param, pageable);

    }

    /**
     * Same filters, post-processing column names and call order as table 1, but against
     * fetchJdtj_3ByPage and without debug logging.
     */
    @ResponseBody
    @RequestMapping("fetch-jdtj-table3-data")
    public Page<Map<String, String>> fetchJdtjTable3Data(Pageable pageable, String kssj, String jssj, String jdmc, String xm, String qhdm) {
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotBlank(kssj)) {
            param.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(jdmc)) {
            param.put("jdmc", jdmc);
        }
        if (StringUtils.isNotBlank(xm)) {
            param.put("xm", xm);
        }
        if (StringUtils.isNotBlank(qhdm)) {
            if (StringUtils.equals(regionQhdm, qhdm)) {
                param.put("sbj", Constants.SBJ_ARRAY);
            } else {
                param.put("qhdm", qhdm);
            }
        }
        Page<Map<String, String>> page = repository.selectPaging("fetchJdtj_3ByPage", param, pageable);
        List<Map<String, String>> list = page.getRows();
        cqjgService.calculateBl(list, "CQSL", "JDZS");
        cqjgService.replaclSbj(list, Constants.SBJ_ARRAY);
        return page;
    }
    /**
     * Not paged: builds the same filter map as the jdtj tables and wraps fetchJdtjChart1's result
     * under DATA, so the body has the form {"data": ...}.
     */
    @ResponseBody
    @RequestMapping("fetch-jdtj-chart1-data")
    public Map<String, Object> fetchJdtjChart1Data(String kssj, String jssj, String jdmc, String xm, String qhdm) {
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotBlank(kssj)) {
            param.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(jdmc)) {
            param.put("jdmc", jdmc);
        }
        if (StringUtils.isNotBlank(xm)) {
            param.put("xm", xm);
        }
        if (StringUtils.isNotBlank(qhdm)) {
            if (StringUtils.equals(regionQhdm, qhdm)) {
                param.put("sbj", Constants.SBJ_ARRAY);
            } else {
                param.put("qhdm", qhdm);
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put(DATA, cqjgService.fetchJdtjChart1(param));
        return data;

    }

    /**
     * Filters only on sqlx and region. Before replaclSbj, the rows go to calculateBl with the
     * column names CQZS and BJZS, a different pair from the jdtj tables.
     */
    @ResponseBody
    @RequestMapping("fetch-lctj-table1-data")
    public Page<Map<String, String>> fetchLctjTable1Data(Pageable pageable, String sqlx, String qhdm) {
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotBlank(sqlx)) {
            param.put("sqlx", sqlx);
        }
        if (StringUtils.isNotBlank(qhdm)) {
            if (StringUtils.equals(regionQhdm, qhdm)) {
                param.put("sbj", Constants.SBJ_ARRAY);
            } else {
                param.put("qhdm", qhdm);
            }
        }
        log.debug("sqlx:{}", sqlx);
        Page<Map<String, String>> page = repository.selectPaging("fetchLctj_1ByPage", param, pageable);
        List<Map<String, String>> list = page.getRows();
        cqjgService.calculateBl(list, "CQZS", "BJZS");
        cqjgService.replaclSbj(list, Constants.SBJ_ARRAY);
        return page;
    }

    /**
     * 导出统计表
     *
     * @param pageable
     * @param sqlx
     * @param qhdm
     * @param response
     */
    @ResponseBody
    @RequestMapping("export-excel-lctj")
    public void exportLctjTable1Data(Pageable pageable, String sqlx, String qhdm, HttpServletResponse response) {
        // Builds the same sqlx and region filter as fetchLctjTable1Data, plus a region name under
        // qhmc. It hands both to exportLctjTable1 together with the response, which the service
        // writes to.
        Map<String, Object> param = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(sqlx)) {
            param.put("sqlx", sqlx);
        }
        // The one-key argument {"qhdm": code} for getRegionByQhdm; it is filled only in the two
        // branches that look a name up.
        Map<String, String> map = new HashMap<>(3);
        // Three cases for the name. A qhdm equal to regionQhdm uses the fixed label 市本级 and
        // filters by sbj. Any other non-blank qhdm filters by that code and takes QHMC from the
        // lookup.
        if (StringUtils.isNotBlank(qhdm)) {
            if (StringUtils.equals(regionQhdm, qhdm)) {
                param.put("sbj", Constants.SBJ_ARRAY);
                param.put("qhmc", "市本级");
            } else {
                param.put("qhdm", qhdm);
                map.put("qhdm", qhdm);
                Map<String, String> regionMap = cqjgService.getRegionByQhdm(map);
                param.put("qhmc", regionMap.get("QHMC"));
            }
        } else {
            map.put("qhdm", regionQhdm);
            Map<String, String> regionMap = cqjgService.getRegionByQhdm(map);
            param.put("qhmc", regionMap.get("QHMC"));
        }
        log.debug("sqlx:{}", sqlx);
        cqjgService.exportLctjTable1(param, response);
    }

    /**
     * Same sqlx and region filter as the lctj table, returned under DATA with no paging and no row
     * post-processing.
     */
    @ResponseBody
    @RequestMapping("fetch-lctj-chart1-data")
    public Map<String, Object> fetchLctjChart1Data(String sqlx, String qhdm) {
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotBlank(sqlx)) {
            param.put("sqlx", sqlx);
        }
        if (StringUtils.isNotBlank(qhdm)) {
            if (StringUtils.equals(regionQhdm, qhdm)) {
                param.put("sbj", Constants.SBJ_ARRAY);
            } else {
                param.put("qhdm", qhdm);
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put(DATA, cqjgService.fetchLctjChart1(param));
        return data;
    }

    /**
     * Not paged despite the table name: the service result for the kssj, jssj, sfbj and region
     * filter is wrapped under DATA.
     */
    @ResponseBody
    @RequestMapping("fetch-ajtj-table1-data")
    public Map<String, Object> fetchajtjTable1Data(String kssj, String jssj, String sfbj, String qhdm) {
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotBlank(kssj)) {
            param.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(sfbj)) {
            param.put("sfbj", sfbj);
        }
        if (StringUtils.isNotBlank(qhdm)) {
            if (StringUtils.equals(regionQhdm, qhdm)) {
                param.put("sbj", Constants.SBJ_ARRAY);
            } else {
                param.put("qhdm", qhdm);
            }
        }
        log.debug("kssj:{}, jssj:{}, sfbj:{}", kssj, jssj, sfbj);
        Map<String,Object> data=new HashMap<>();
        data.put(DATA,cqjgService.fetchajtjTable1(param));
        return data;
    }

    /**
     * Same filters as fetchajtjTable1Data. qhmc is resolved by the three-case rule that every
     * export here uses, and the result is passed to exportExcelajtj1.
     */
    @ResponseBody
    @RequestMapping("export-excel-ajtj1")
    public void exportExceljtj1(String kssj, String jssj, String sfbj, String qhdm, HttpServletResponse response) {
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotBlank(kssj)) {
            param.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(sfbj)) {
            param.put("sfbj", sfbj);
        }
        Map<String, String> map = new HashMap<>(3);
        if (StringUtils.isNotBlank(qhdm)) {
            if (StringUtils.equals(regionQhdm, qhdm)) {
                param.put("sbj", Constants.SBJ_ARRAY);
                param.put("qhmc", "市本级");
            } else {
                param.put("qhdm", qhdm);
                map.put("qhdm", qhdm);
                Map<String, String> regionMap = cqjgService.getRegionByQhdm(map);
                param.put("qhmc", regionMap.get("QHMC"));
            }
        } else {
            map.put("qhdm", regionQhdm);
            Map<String, String> regionMap = cqjgService.getRegionByQhdm(map);
            param.put("qhmc", regionMap.get("QHMC"));
        }
        log.debug("kssj:{}, jssj:{}, sfbj:{}", kssj, jssj, sfbj);
        cqjgService.exportExcelajtj1(param, response);
    }


    /**
     * The region filter depends on the inherited platformXtjb. When it is 市级, the usual sbj/qhdm
     * mapping applies and city is not read. At any other level, city goes in as fdm and qhdm is
     * passed as given, with no comparison against regionQhdm.
     */
    @ResponseBody
    @RequestMapping("fetch-ajtj-table2-data")
    public Page<List<Map<String, String>>> fetchajtjTable2Data(Pageable pageable, String kssj, String jssj, String sfbj, String city, String qhdm) {
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotBlank(kssj)) {
            param.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(sfbj)) {
            param.put("sfbj", sfbj);
        }

        if (StringUtils.equals("市级", platformXtjb)) {
            if (StringUtils.isNotBlank(qhdm)) {
                if (StringUtils.equals(regionQhdm, qhdm)) {
                    param.put("sbj", Constants.SBJ_ARRAY);
                } else {
                    param.put("qhdm", qhdm);
                }
            }
        } else {
            if (StringUtils.isNotBlank(city)) {
                param.put("fdm", city);
            }
            if (StringUtils.isNotBlank(qhdm)) {
                param.put("qhdm", qhdm);
            }
        }
        // xtjb is set whatever branch ran, so fetchajtj_2ByPage always receives the platform level
        // along with the filters.
        param.put("xtjb", platformXtjb);
        log.debug("kssj:{}, jssj:{}, sfbj:{}", kssj, jssj, sfbj);
        // Raw Page type. The rows go straight to replaclSbj, with no calculateBl step for this
        // table.
        Page page = repository.selectPaging("fetchajtj_2ByPage", param, pageable);
        cqjgService.replaclSbj(page.getRows(), Constants.SBJ_ARRAY);
        return page;
    }

    /**
     * Takes no city parameter. Unlike fetchajtjTable2Data, it always uses the sbj/qhdm mapping
     * whatever platformXtjb is, and it puts no fdm or xtjb key.
     */
    @ResponseBody
    @RequestMapping("export-excel-ajtj2")
    public void exportExcelAjtj2(String kssj, String jssj, String sfbj, String qhdm, HttpServletResponse response) {
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotBlank(kssj)) {
            param.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(sfbj)) {
            param.put("sfbj", sfbj);
        }
        Map<String, String> map = new HashMap<>(3);
        if (StringUtils.isNotBlank(qhdm)) {
            if (StringUtils.equals(regionQhdm, qhdm)) {
                param.put("sbj", Constants.SBJ_ARRAY);
                param.put("qhmc", "市本级");
            } else {
                param.put("qhdm", qhdm);
                map.put("qhdm", qhdm);
                Map<String, String> regionMap = cqjgService.getRegionByQhdm(map);
                param.put("qhmc", regionMap.get("QHMC"));
            }
        } else {
            map.put("qhdm", regionQhdm);
            Map<String, String> regionMap = cqjgService.getRegionByQhdm(map);
            param.put("qhmc", regionMap.get("QHMC"));
        }
        log.debug("kssj:{}, jssj:{}, sfbj:{}", kssj, jssj, sfbj);
        cqjgService.exportExcelajtj2(param, response);
    }


    @ResponseBody
    @RequestMapping("fetch-ajtj-chart1-data")
    public Map<String, Object> fetchajtjChart1Data(String kssj, String jssj, String sfbj) {
        // Filters on kssj, jssj and sfbj only. This handler takes no region parameter and adds no
        // sbj or qhdm key.
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotBlank(kssj)) {
            param.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(sfbj)) {
            param.put("sfbj", sfbj);
        }
        Map<String, Object> data = new HashMap<>();
        data.put(DATA, cqjgService.fetchajtjChart1(param));
        return data;
    }

    // 导出
    /*表1*/
    @ResponseBody
    @RequestMapping("export-excel-table1")
    public void exportExcel1(String kssj, String jssj, String jdmc, String xm, String qhdm, HttpServletResponse response) {
        // Exports jdtj table 1 with the same filters as fetchJdtjTable1Data. Capacity 5 is only a
        // starting size: up to six keys can be put (four filters, sbj or qhdm, and qhmc).
        Map<String, Object> param = new HashMap<String, Object>(5);
        if (StringUtils.isNotBlank(kssj)) {
            param.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(jdmc)) {
            param.put("jdmc", jdmc);
        }
        if (StringUtils.isNotBlank(xm)) {
            param.put("xm", xm);
        }
        Map<String, String> map = new HashMap<>(3);
        if (StringUtils.isNotBlank(qhdm)) {
            if (StringUtils.equals(regionQhdm, qhdm)) {
                param.put("sbj", Constants.SBJ_ARRAY);
                param.put("qhmc", "市本级");
            } else {
                param.put("qhdm", qhdm);
                map.put("qhdm", qhdm);
                Map<String, String> regionMap = cqjgService.getRegionByQhdm(map);
                param.put("qhmc", regionMap.get("QHMC"));
            }
        } else {
            map.put("qhdm", regionQhdm);
            Map<String, String> regionMap = cqjgService.getRegionByQhdm(map);
            param.put("qhmc", regionMap.get("QHMC"));
        }
        cqjgService.exportExcel1(param, response);
    }

    /*表2*/
    @ResponseBody
    @RequestMapping("export-excel-table2")
    public void exportExcel2(String kssj, String jssj, String jdmc, String xm, String fzxmc, String qhdm, HttpServletResponse response) {
        // Adds fzxmc to the table 1 filters. Up to seven keys can be set against the initial
        // capacity of 6, which HashMap grows past as needed.
        Map<String, Object> param = new HashMap<String, Object>(6);
        if (StringUtils.isNotBlank(kssj)) {
            param.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(jdmc)) {
            param.put("jdmc", jdmc);
        }
        if (StringUtils.isNotBlank(xm)) {
            param.put("xm", xm);
        }
        if (StringUtils.isNotBlank(fzxmc)) {
            param.put("fzxmc", fzxmc);
        }
        Map<String, String> map = new HashMap<>(3);
        if (StringUtils.isNotBlank(qhdm)) {
            if (StringUtils.equals(regionQhdm, qhdm)) {
                param.put("sbj", Constants.SBJ_ARRAY);
                param.put("qhmc", "市本级");
            } else {
                param.put("qhdm", qhdm);
                map.put("qhdm", qhdm);
                Map<String, String> regionMap = cqjgService.getRegionByQhdm(map);
                param.put("qhmc", regionMap.get("QHMC"));
            }
        } else {
            map.put("qhdm", regionQhdm);
            Map<String, String> regionMap = cqjgService.getRegionByQhdm(map);
            param.put("qhmc", regionMap.get("QHMC"));
        }
        cqjgService.exportExcel2(param, response);
    }

    /*表3*/
    @ResponseBody
    @RequestMapping("export-excel-table3")
    public void exportExcel3(String kssj, String jssj, String jdmc, String xm, String qhdm, HttpServletResponse response) {
        // Same parameters and qhmc handling as the table 1 export, but sent to exportExcel3.
        Map<String, Object> param = new HashMap<String, Object>(5);
        if (StringUtils.isNotBlank(kssj)) {
            param.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(jdmc)) {
            param.put("jdmc", jdmc);
        }
        if (StringUtils.isNotBlank(xm)) {
            param.put("xm", xm);
        }
        Map<String, String> map = new HashMap<>(3);
        if (StringUtils.isNotBlank(qhdm)) {
            if (StringUtils.equals(regionQhdm, qhdm)) {
                param.put("sbj", Constants.SBJ_ARRAY);
                param.put("qhmc", "市本级");
            } else {
                param.put("qhdm", qhdm);
                map.put("qhdm", qhdm);
                Map<String, String> regionMap = cqjgService.getRegionByQhdm(map);
                param.put("qhmc", regionMap.get("QHMC"));
            }
        } else {
            map.put("qhdm", regionQhdm);
            Map<String, String> regionMap = cqjgService.getRegionByQhdm(map);
            param.put("qhmc", regionMap.get("QHMC"));
        }

        cqjgService.exportExcel3(param, response);
    }

    @RequestMapping("getRegion")
    @ResponseBody
    public Map<String, Object> getRegion() {
        // Fetches the regions for regionQhdm. At the 市级 platform level it drops every entry whose
        // QHDM is in Constants.SBJ_ARRAY and puts one synthetic entry first, so the client sees
        // those codes as a single choice.
        Map<String, Object> resultMap = new HashMap<>();
        List<Map> regionList = cqjgService.getRegion(regionQhdm);
        List<Map> newList = new ArrayList<Map>();
        if (StringUtils.equals(platformXtjb, "市级")) {
            // Iterator.remove is used because removing through the list while iterating over it
            // would throw ConcurrentModificationException.
            for (Iterator<Map> iterator = regionList.iterator(); iterator.hasNext(); ) {
                Map region = iterator.next();
                for (int i = 0; i < Constants.SBJ_ARRAY.length; i++) {
                    // QHDM is compared as a string via toString. The break matters: a second
                    // iterator.remove for the same element would throw IllegalStateException.
                    if (StringUtils.equals(region.get("QHDM").toString(), Constants.SBJ_ARRAY[i])) {
                        iterator.remove();
                        break;
                    }
                }
            }
            // Example: regions [A, B, C], where B's QHDM is in SBJ_ARRAY, become [{QHDM:
            // regionQhdm, QHMC: 市本级}, A, C]. Choosing the first entry sends regionQhdm back, which
            // the handlers above turn into the sbj array.
            Map map = new HashMap();
            map.put("QHDM", regionQhdm);
            map.put("QHMC", "市本级");
            newList.add(map);
            newList.addAll(regionList);
        } else {
            // Other levels get the service list as returned, with no synthetic entry and nothing
            // removed.
            newList = regionList;
        }
        // The client also receives xtjb. code is always success, since no path here sets anything
        // else.
        resultMap.put("xtjb", platformXtjb);
        resultMap.put("data", newList);
        resultMap.put("code", "success");
        return resultMap;
    }

    @ResponseBody
    @RequestMapping("export-excel-ajthltj")
    public void exportExcelAjthltj(String kssj, String jssj, String sfbj, String qhdm, HttpServletResponse response) {
        // Same filters and three-case qhmc rule as the ajtj exports, sent to exportExcelAjthltj.
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotBlank(kssj)) {
            param.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(sfbj)) {
            param.put("sfbj", sfbj);
        }
        Map<String, String> map = new HashMap<>(3);
        if (StringUtils.isNotBlank(qhdm)) {
            if (StringUtils.equals(regionQhdm, qhdm)) {
                param.put("sbj", Constants.SBJ_ARRAY);
                param.put("qhmc", "市本级");
            } else {
                param.put("qhdm", qhdm);
                map.put("qhdm", qhdm);
                Map<String, String> regionMap = cqjgService.getRegionByQhdm(map);
                param.put("qhmc", regionMap.get("QHMC"));
            }
        } else {
            map.put("qhdm", regionQhdm);
            Map<String, String> regionMap = cqjgService.getRegionByQhdm(map);
            param.put("qhmc", regionMap.get("QHMC"));
        }
        log.debug("kssj:{}, jssj:{}, sfbj:{}", kssj, jssj, sfbj);
        cqjgService.exportExcelAjthltj(param, response);
    }

    @RequestMapping("getNtCqjgInfo")
    @ResponseBody
    public Map<String, Object> getNtCqjgInfo(String qhmc, HttpServletRequest request) {
        // Only the first entry of the user's regions is checked. When its level is 县级, the
        // request's qhmc is replaced by that region's qhmc, so such a user cannot ask for another
        // region by name. With no regions, the request's qhmc is used as given.
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();

        //县级部门只能查看当前自己部门的
        if (CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if (StringUtils.equals(level, "县级")) {
                qhmc = CommonUtil.formatEmptyValue(regionMap.get("qhmc"));
            }
        }
        return cqjgService.getNtCqjgInfo(qhmc);
    }

    @RequestMapping("getNtCqjgTableInfo")
    @ResponseBody
    public List<Map<String, String>> getNtCqjgTableInfo(String qhmc, String kssj, String jssj, String wdmc, HttpServletRequest request) {
        // Same 县级 override of qhmc as getNtCqjgInfo; kssj, jssj and wdmc pass to the service as
        // received.
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        //县级部门只能查看当前自己部门的
        if (CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if (StringUtils.equals(level, "县级")) {
                qhmc = CommonUtil.formatEmptyValue(regionMap.get("qhmc"));
            }
        }
        return cqjgService.getNtCqjgTableInfo(qhmc, kssj, jssj, wdmc);
    }

    /**
     * Arguments pass to the service with no blank check and no region mapping; 县级 users are
     * limited to their own region code.
     */
    @RequestMapping("getNtCqjgDetail")
    @ResponseBody
    public Object getNtCqjgDetail(Pageable pageable, String djjgdm, String kssj, String jssj, String qhdm, HttpServletRequest request) {
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        // A null user gives null regions, which CollectionUtils.isNotEmpty treats as empty, so the
        // request's qhdm is kept.
        List<Map<String, Object>> regions = userAuthDTO == null ? null : userAuthDTO.getRegions();
        //县级部门只能查看当前自己部门的
        if (CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if (StringUtils.equals(level, "县级")) {
                // Here the override is by code (qhdm), not by name as in the two handlers above.
                qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        return cqjgService.getNtCqjgDetail(pageable, djjgdm, kssj, jssj, qhdm);
    }

    @ResponseBody
    @RequestMapping("/getWdmcList")
    public Object getWdmcList(HttpServletRequest request) {
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        // qhdm stays empty unless the user's first region is 县级, so other users pass an empty code
        // to getWdmcList.
        String qhdm = "";
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        //县级部门只能查看当前自己部门的
        if (CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if (StringUtils.equals(level, "县级")) {
                qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        return cqjgService.getWdmcList(qhdm);
    }
}
