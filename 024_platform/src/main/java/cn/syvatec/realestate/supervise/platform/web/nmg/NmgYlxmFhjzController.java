/*
 * Spring MVC controller for one report. The list page gets the regions under the configured area
 * code. Two POST endpoints check that both dates are given: one returns the service's report data,
 * and the other tells the page whether records exist for the period. A GET export writes the same
 * report rows into an Excel template. Building and lookups sit in NmgYlxmFhjzService; the
 * controller only checks inputs and shapes the replies.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.filecreate.utils.DownLoadUtil;
import cn.syvatec.estateplat.filecreate.utils.FileUtil;
import cn.syvatec.realestate.supervise.platform.service.CqjgService;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgYlxmFhjzService;
import cn.syvatec.realestate.supervise.platform.utils.PublicUtil;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseInfoController;

import com.gtis.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/ylxmfhjz")
public class NmgYlxmFhjzController extends QueryBaseInfoController {
    @Autowired
    private CqjgService cqjgService;

    /**
     * Read once when the class loads, from the region.qhdm setting; the qhdm request parameter of
     * the handlers below shadows it, so only manage uses this value.
     */
    private final static String qhdm = AppConfig.getProperty("region.qhdm");
    @Autowired
    NmgYlxmFhjzService nmgYlxmFhjzService;
    @Autowired
    private Repo repository;

    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public String manage(Model model) {
        model.addAttribute("cities", cqjgService.getRegion(qhdm));
        return "/query/nm/ylxmfhjzList";
    }

    @ResponseBody
    @RequestMapping(value = "/getModDataByPage", method = RequestMethod.POST)
    public Object getModData(String kssj, String jssj, String qhdm) {
        // Both dates must be non-empty; otherwise the reply body is the boolean false rather than
        // a map.
        if(StringUtils.isNotEmpty(kssj) && StringUtils.isNotEmpty(jssj)){
            return nmgYlxmFhjzService.getResData(kssj,jssj,qhdm);
        }
       return false;
    }

    @ResponseBody
    @RequestMapping(value = "/getModDataYz", method = RequestMethod.POST)
    public Object getModDataYz(String kssj, String jssj, String qhdm) {
        if(StringUtils.isNotEmpty(kssj) && StringUtils.isNotEmpty(jssj)){
            Map maps = new HashMap();
            maps.put("kssj", kssj);
            maps.put("jssj", jssj);
            maps.put("qhdm", qhdm);
            Map resMaps = new HashMap();
            List<Map> dataSqList = nmgYlxmFhjzService.getSqNmgYlxmFhjzByPage(maps);
            if(CollectionUtils.isEmpty(dataSqList)){
                // An empty result sets flage true with a prompt offering to initialise the data;
                // otherwise flage is false; status is 200 either way.
                resMaps.put("flage",true);
                resMaps.put("status",200);
                resMaps.put("msg","无记录，是否初始当前数据");
                return resMaps;
            }
            resMaps.put("status",200);
            resMaps.put("flage",false);
            return resMaps;

        }
        return false;
    }

    @RequestMapping(value = "/export",method = RequestMethod.GET)
    public void exportYlxmFhjz(HttpServletResponse response, String kssj, String jssj, String qhdm){
        // No date check here; the service result must hold its list under "rows", and nothing is
        // written to the response when that list is empty.
        Map resMap = nmgYlxmFhjzService.getResData(kssj,jssj,qhdm);
        List<Map> resList = ((List) resMap.get("rows"));
        if(CollectionUtils.isNotEmpty(resList)){
            // kssj and jssj are handed to the template alongside the "body" rows.
            Map map = new HashMap(2);
            map.put("kssj", kssj);
            map.put("jssj", jssj);
            try {

                String filePath=FileUtil.getEgovFilePath(AppConfig.getProperty("egov.conf")+"platform"+File.separator+"nm_export_excel_tem"+ File.separator+"export_ylxmFhjz.xlsx");
                DownLoadUtil.downExcel(response,filePath,"自治区系统复核登记进展"+ PublicUtil.convertDateToStr2(new Date())+".xlsx","body",resList,map);
            } catch (IOException e) {
                e.printStackTrace();
                // reset clears any buffered output before the 500 status is set; once the response
                // is committed neither is possible, so it is left as it is.
                if (!response.isCommitted()) {
                    response.reset();
                    response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                }
            }
        }
    }

}
