/*
 * Serves the write-off overdue supervision page, a JSON table feed and two Excel downloads. The
 * data and export handlers follow the same path: initParam turns the request filters into a query
 * map that also names the per-region tables, a region filter is built from qxdm or fdm,
 * SelectQhdmByFdmMapper resolves that filter to XtRegion rows, and NmgXzCqJgService turns the
 * parameters and regions into rows or finished sheets. Nothing is kept between requests beyond the
 * injected mapper and service.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.model.excel.ExportSheet;
import cn.syvatec.estateplat.filecreate.utils.DownLoadUtil;
import cn.syvatec.estateplat.filecreate.utils.FileUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.SelectQhdmByFdmMapper;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgXzCqJgService;
import cn.syvatec.realestate.supervise.platform.utils.PublicUtil;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseController;

import com.alibaba.fastjson.JSON;
import com.gtis.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/xzCqJg")
public class NmgXzCqJgController extends QueryBaseController {

    @Autowired
    NmgXzCqJgService nmgXzCqJgService;
    @Autowired
    SelectQhdmByFdmMapper selectQhdmByFdmMapper;

    /**
     * 只显示当前区划的下级市，区县列表为空
     */
    @RequestMapping("/xzCqJgTz")
    public String xzCqJgTz(Model model) {
        // countyList is only ever added to the model empty, so the view always receives an empty
        // list under countyList.
        List<XtRegion> countyList = new ArrayList<XtRegion>();
        // 区划名称
        model.addAttribute("regionName", getRegionName());
        // 区划信息
        List regionList = getRegionLst();
        model.addAttribute("regionList", regionList);
        // 市
        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        // A region whose parent code equals regionQhdm becomes a child city, and the region whose
        // own code equals it supplies XTJB. Because of the else-if, a region matching both tests
        // only lands in the child list, and if none matches the second test, XTJB is never set.
        for(Object xtRegionO : regionList) {
            // getRegionLst returns a raw List, so each element is cast, and a non-XtRegion element
            // would throw ClassCastException.
            XtRegion xtRegion = (XtRegion) xtRegionO;
            if(StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)){
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        model.addAttribute("subareaRegionList", subareaRegionList);
        model.addAttribute("countyList", countyList);
        return "/query/nm/nmgXzCqJg";
    }

    @ResponseBody
    @RequestMapping(value="getNmgXzJgData",method = RequestMethod.POST)
    public Object getNmgXzJgData(HttpServletRequest reques,String kssj,String jssj,String fdm,String rzy,String qxdm,String qczzxz){
        List<Map> resultList=new ArrayList<Map>();
        Map param=initParam(kssj,jssj,fdm,qxdm,rzy,qczzxz);
        Map mapRegion=new HashMap();
        // A county code narrows the regions to its parent by keeping the first four characters and
        // appending "00", so 123456 becomes 123400; qxdm must have at least four characters or
        // substring throws. Otherwise fdm selects that one region by its own code, and with
        // neither, the regions are those whose parent code is 150000.
        if (StringUtils.isNotBlank(qxdm)){
            mapRegion.put("qhdm",qxdm.substring(0,4)+"00");
        }else if (StringUtils.isNotBlank(fdm)){
            mapRegion.put("qhdm",fdm);
        }else {
            mapRegion.put("fdm","150000");
        }
        List<XtRegion> qhdmList= selectQhdmByFdmMapper.getXtRegionByMap(mapRegion);
        // The flags are (true, false) here; the export calls the same method with (false, false)
        // for its city sheet and (true, true) for its county sheet.
        resultList=nmgXzCqJgService.getNmgXzJgDataByMap(param,qhdmList,true,false);
        System.out.println("====== "+JSON.toJSONString(resultList));
        Map map2=new HashMap();
        map2.put("data",resultList);
        map2.put("code",0);
        map2.put("msg","ok");
        map2.put("count", resultList.size());
        return map2;
    }

    /**
     * Only non-blank filters are added, so an absent key means no filter on that field. Dates are
     * widened to whole days: kssj X becomes "X 00:00:00" and jssj Y becomes "Y 23:59:59".
     */
    private Map initParam(String kssj, String jssj, String fdm, String qxdm,String rzy,String qczzxz) {
        Map map=new HashMap();
        if (StringUtils.isNotBlank(kssj)){
            map.put("kssj",kssj+" 00:00:00");
        }
        if (StringUtils.isNotBlank(jssj)){
            map.put("jssj",jssj+" 23:59:59");
        }
        if (StringUtils.isNotBlank(fdm)){
            // Only digits may reach the table-name suffix, so a non-numeric fdm throws
            // IllegalArgumentException before any query runs.
            if (!StringUtils.isNumeric(fdm)) {
                throw new IllegalArgumentException("fdm: " + fdm);
            }
            map.put("fdm",fdm);
            // Each table name takes fdm as its suffix, so fdm 123400 gives JG_LJZLCYXD_123400,
            // JG_LSWXZBWXX_123400 and JG_WXZBWXX_123400.
            map.put("LJZLCYXD","JG_LJZLCYXD_"+fdm);
            map.put("LSWXZBWXX","JG_LSWXZBWXX_"+fdm);
            map.put("WXZBWXX","JG_WXZBWXX_"+fdm);
        }else {
            // 默认使用区划 150000 的表
            map.put("LJZLCYXD","JG_LJZLCYXD_150000");
            map.put("LSWXZBWXX","JG_LSWXZBWXX_150000");
            map.put("WXZBWXX","JG_WXZBWXX_150000");
        }
        if (StringUtils.isNotBlank(qxdm)){
            map.put("qxdm",qxdm);
        }
        if (StringUtils.isNotBlank(rzy)){
            map.put("rzy",rzy);
        }
        // The flag is kept only when it is exactly "true"; "TRUE" or "1" are dropped as if no
        // filter were given.
        if (StringUtils .isNotBlank(qczzxz)&&StringUtils.equals(qczzxz,"true")){
            map.put("qczzxz",qczzxz);
        }
        return map;
    }


    @RequestMapping(value="/export",method = RequestMethod.GET)
    public void exportXxcx(HttpServletResponse response, String kssj,String jssj,String fdm, String rzy,String qxdm,String qczzxz) {
        List<Map> resultList=new ArrayList<Map>();
        List<Map> resultList2=new ArrayList<Map>();
        Map param=initParam(kssj,jssj,fdm,qxdm,rzy,qczzxz);
        Map mapRegion=new HashMap();
        if (StringUtils.isNotBlank(qxdm)){
            mapRegion.put("qhdm",qxdm.substring(0,4)+"00");
        }else if (StringUtils.isNotBlank(fdm)){
            mapRegion.put("qhdm",fdm);
        }else {
            mapRegion.put("fdm","150000");
        }
        List<XtRegion> qhdmList= selectQhdmByFdmMapper.getXtRegionByMap(mapRegion);
        resultList=nmgXzCqJgService.getNmgXzJgDataByMap(param,qhdmList,false,false);// 地市
        // data only feeds the non-empty check below; the sheet bodies come from exportSheetsList.
        Map data = new HashMap<String, List<Map>>(2);
        resultList2=nmgXzCqJgService.getNmgXzJgDataByMap(param,qhdmList,true,true);// 区县
        List<ExportSheet> exportSheetsList = new ArrayList<>();
        data.put("地市", resultList);
        ExportSheet exportSheet_qt = new ExportSheet();
        exportSheet_qt.setSheetName("地市");
        exportSheet_qt.setSheetNo(0);
        exportSheet_qt.setBodys(resultList);
        exportSheet_qt.setUpdateSheetName(false);
        Map headqtMap = new HashMap();
        headqtMap.put("kssj",kssj);
        headqtMap.put("jssj",jssj);
        exportSheet_qt.setHead(headqtMap);
        exportSheetsList.add(exportSheet_qt);
        data.put("区县", resultList);
        ExportSheet exportSheet_qx = new ExportSheet();
        exportSheet_qx.setSheetName("区县");
        exportSheet_qx.setSheetNo(1);
        exportSheet_qx.setBodys(resultList2);
        exportSheet_qx.setUpdateSheetName(false);
        Map headqxMap = new HashMap();
        headqxMap.put("kssj",kssj);
        headqxMap.put("jssj",jssj);
        exportSheet_qx.setHead(headqxMap);
        exportSheetsList.add(exportSheet_qx);
        // data always holds two entries by this point, so this check never skips the download.
        if (MapUtils.isNotEmpty(data)) {
            try {
                String filePath = FileUtil.getEgovFilePath(AppConfig.getProperty("egov.conf") + "platform" + File.separator + "nm_export_excel_tem" + File.separator + "export_xz_list.xlsx");
                // The download name ends with the current date as formatted by
                // PublicUtil.convertDateToStr2.
                DownLoadUtil.downSheetExcel(response, filePath, "增量销账超期预警汇总"+ PublicUtil.convertDateToStr2(new Date()) +".xlsx", exportSheetsList);
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException is printed and rethrown unchecked, so the request fails instead
                // of returning normally.
                throw new IllegalStateException("导出失败", e);
            }
        }

    }
    @RequestMapping(value="/exportMore",method = RequestMethod.GET)
    public void exportMore(HttpServletRequest request, HttpServletResponse response, String kssj,String jssj,String fdm, String rzy,String qczzxz){
        Map param=initParam(kssj,jssj,fdm,null,rzy,qczzxz);
        Map mapRegion=new HashMap();
        // fdm 150781 or 152501 selects that region by its own code, and any other non-blank fdm
        // selects its child regions. A blank fdm leaves the filter map empty.
        if (StringUtils.isNotBlank(fdm)){
            if (fdm.equals("150781")||fdm.equals("152501")){
                mapRegion.put("qhdm",fdm);
            }else {
                mapRegion.put("fdm",fdm);
            }
        }

        List<XtRegion> qhdmList= selectQhdmByFdmMapper.getXtRegionByMap(mapRegion);
        // The service builds the sheets itself and receives the raw kssj and jssj alongside param.
        List<ExportSheet> exportSheetsList = nmgXzCqJgService.getNmgXzJgDataToExcleByMap(param,qhdmList,kssj,jssj);
        try {
            // The template is chosen per fdm as export_xzmx_list_<fdm>.xlsx, so a null fdm yields
            // export_xzmx_list_null.xlsx.
            String filePath = FileUtil.getEgovFilePath(AppConfig.getProperty("egov.conf") + "platform" + File.separator + "nm_export_excel_tem" + File.separator + "export_xzmx_list_"+fdm+".xlsx");
            DownLoadUtil.downSheetExcel(response, filePath, "增量销账超期预警汇总"+fdm+"-"+ PublicUtil.convertDateToStr2(new Date()) +".xlsx", exportSheetsList);
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException("导出失败", e);
        }
    }




}
