/*
 * Exposes JSON endpoints under /api/v1/cqjg that read statistics and service-rating data for
 * regions and service points. Each handler copies only its non-blank request parameters into a
 * fresh map and hands it to CqjgService, CqjgMapper or the paging Repo. Several handlers first
 * turn a region code into a prefix pattern of its first four characters plus "%". No state is kept
 * between requests.
 */
package cn.syvatec.realestate.supervise.decision.web;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.decision.dao.CqjgMapper;
import cn.syvatec.realestate.supervise.decision.service.CqjgService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping("/api/v1/cqjg")
@Controller
public class CqjgController {
    /**
     * logger
     */
    private Logger LOG = LoggerFactory.getLogger(CqjgController.class);

    @Autowired
    private CqjgService cqjgService;


    @Autowired
    private CqjgMapper cqjgMapper;

    @Autowired
    private Repo repository;

    @ResponseBody
    @RequestMapping("fetch-jdtj-chart1-data")
    public Map<String, Object> fetchJdtjChart1Data(String kssj, String jssj, String jdmc, String xm) {
        // Filters are added only when non-blank, so an omitted or empty parameter is absent from
        // the map rather than present as an empty string.
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotBlank(kssj))
            param.put("kssj", kssj);
        if (StringUtils.isNotBlank(jssj))
            param.put("jssj", jssj);
        if (StringUtils.isNotBlank(jdmc))
            param.put("jdmc", jdmc);
        if (StringUtils.isNotBlank(xm))
            param.put("xm", xm);
        Map<String, Object> data = new HashMap<>();
        // The service result is wrapped under the key Data.
        data.put("Data", cqjgService.fetchJdtjChart1(param));
        return data;
    }


    @ResponseBody
    @RequestMapping("fetch-jdtj-table1-data")
    public Page<Map<String, String>> fetchJdtjTable1Data(Pageable pageable, String kssj, String jssj, String jdmc, String xm) {
        Map<String, Object> param = new HashMap<>();

        if (StringUtils.isNotBlank(kssj))
            param.put("kssj", kssj);
        if (StringUtils.isNotBlank(jssj))
            param.put("jssj", jssj);
        if (StringUtils.isNotBlank(jdmc))
            param.put("jdmc", jdmc);
        if (StringUtils.isNotBlank(xm))
            param.put("xm", xm);

        LOG.debug("kssj:{}, jssj:{}, jdmc:{}, xm:{}", kssj, jssj, jdmc, xm);

        // Runs the statement named fetchJdtj_1ByPage through the paging repository with the
        // filters and the request's Pageable.
        Page<Map<String, String>> page = repository.selectPaging("fetchJdtj_1ByPage", param, pageable);

        List<Map<String, String>> list = page.getRows();

        // calculateBl receives the page's rows together with the column names CQSL and JDZS. Its
        // return value is not used, and the same page object is returned afterwards.
        cqjgService.calculateBl(list, "CQSL", "JDZS");
        return page;
    }


    @ResponseBody
    @RequestMapping("fetch-jdtj-table2-data")
    public Page<Map<String, String>> fetchJdtjTable2Data(Pageable pageable, String kssj, String jssj, String jdmc, String xm, String fzxmc) {
        Map<String, Object> param = new HashMap<>();

        if (StringUtils.isNotBlank(kssj))
            param.put("kssj", kssj);
        if (StringUtils.isNotBlank(jssj))
            param.put("jssj", jssj);
        if (StringUtils.isNotBlank(jdmc))
            param.put("jdmc", jdmc);
        if (StringUtils.isNotBlank(xm))
            param.put("xm", xm);
        // Adds an fzxmc filter, and the rows are returned without the calculateBl step used for
        // table 1.
        if (StringUtils.isNotBlank(fzxmc))
            param.put("fzxmc", fzxmc);
        LOG.debug("fzxmc:{}, xm:{}", fzxmc, xm);

        return repository.selectPaging("fetchJdtj_2ByPage", param, pageable);
    }
    //查询网点服务平均评分
    @ResponseBody
    @RequestMapping("getWdfwData")
    public List<String> getWdfwData(String wddm) {
        Map<String,String> param = new HashMap (2);
        // A blank wddm leaves the map empty, so the mapper receives no wddm key.
        if(null != wddm && org.apache.commons.lang.StringUtils.isNotBlank(wddm)){
            param.put("wddm",wddm);
        }
        return cqjgMapper.getAvgWdfw(param);
    }

    //查询城市平均网点服务
    @ResponseBody
    @RequestMapping("getWdfwDataByCity")
    public List<String> getWdfwDataByCity(String qxdm) {
        Map<String,String> param = new HashMap (5);
        if(null != qxdm && org.apache.commons.lang.StringUtils.isNotBlank(qxdm)){
            // The code is cut to its first four characters plus '%', so 370102 becomes "3701%", a
            // prefix pattern. The char is appended as text because the left operand is a String. A
            // non-blank code shorter than four characters throws StringIndexOutOfBoundsException.
            param.put("qxdm",qxdm.substring(0,4)+'%');
        }
        return cqjgMapper.getCityAvgWdfw(param);
    }

    @ResponseBody
    @RequestMapping("getPageDataByWddm")
    public List<String> getPageDataByWddm(String wddm) {
        Map<String,String> param = new HashMap (5);
        if (null != wddm && org.apache.commons.lang.StringUtils.isNotBlank(wddm)){
            param.put("wddm",wddm);
        }
        return cqjgMapper.getPageDataByWddm(param);
    }

    @ResponseBody
    @RequestMapping("getPageData")
    public List<String> getPageData(String xzqdm) {
        Map<String,String> map = new HashMap(2);
        if(StringUtils.isNotBlank(xzqdm)){
            // Same four-character prefix pattern as getWdfwDataByCity, under the key xzqdm.
            map.put("xzqdm",xzqdm.substring(0,4).concat("%"));
        }
        return cqjgMapper.getPageData(map);
    }


    @ResponseBody
    @RequestMapping("getWdmcByXzq")
    public List<Map<String,String>> getWdmcByXzq(String xzq) {
        Map<String,String> map = new HashMap(2);
        if(StringUtils.isNotBlank(xzq)){
            // Same prefix pattern, under the key xzq.
            map.put("xzq",xzq.substring(0,4).concat("%"));
        }
        return cqjgMapper.getWdmcByXzq(map);
    }

    @ResponseBody
    @RequestMapping("getQhmcByQhdm")
    public List<Map<String,String>> getQhmcByQhdm(String qhdm) {
        Map<String,String> map = new HashMap(2);
        if(StringUtils.isNotBlank(qhdm)){
            // The code is passed whole, not as a prefix.
            map.put("qhdm",qhdm);
        }
        return cqjgMapper.getQhmcByQhdm(map);
    }


    @ResponseBody
    @RequestMapping("getDdrs")
    public List<String> getDdrs(String xzqdm) {
        Map<String,String> map = new HashMap(2);
        if(StringUtils.isNotBlank(xzqdm)){
            // Same prefix pattern as getPageData.
            String xzq = xzqdm.substring(0,4).concat("%");
            map.put("xzqdm",xzq);
        }
        return cqjgMapper.getDdrs(map);
    }

    @ResponseBody
    @RequestMapping("getDdrsByWddm")
    public List<String> getDdrsByWddm(String wddm) {
        Map<String,String> map = new HashMap(2);
        if(StringUtils.isNotBlank(wddm)){
            map.put("wddm",wddm);
        }
        return cqjgMapper.getDdrsByWddm(map);
    }

    @ResponseBody
    @RequestMapping("getZlpj")
    public List<Map<String,String>> getZlpjByWddm(String wddm) {
        Map<String,String> map = new HashMap(2);
        // wddm is passed whole, for an exact match rather than a prefix.
        if(StringUtils.isNotBlank(wddm)){
            map.put("wddm",wddm);
        }
        return cqjgMapper.getZlpjByWddm(map);
    }

}
