/*
 * Serves data-check statistics. getData builds a mapper method name from bm and invokes it by
 * reflection with the kssj/jssj/bm map. exportAll runs ten fixed NmgJdtjMapper queries over the
 * same date range and numbers each result's rows through addxh. It wraps each result as a sheet,
 * indexed 0 to 9 in query order, and streams them as one xlsx built from a template file.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.model.excel.ExportSheet;
import cn.syvatec.estateplat.filecreate.utils.DownLoadUtil;
import cn.syvatec.estateplat.filecreate.utils.FileUtil;
import cn.syvatec.realestate.supervise.platform.dao.NmgJdtjMapper;
import cn.syvatec.realestate.supervise.platform.utils.PublicUtil;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseInfoController;

import com.gtis.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/NmgJdtj")
public class NmgJdtjController extends QueryBaseInfoController {

    @Autowired
    private NmgJdtjMapper nmgJdtjMapper;

    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public String getFdcYlxmList(Model model) {
        return "query/nm/nmgJdtj";
    }


    @ResponseBody
    @RequestMapping(value = "/getData", method = RequestMethod.POST)
    public Object getData(String bm, String kssj, String jssj) {
        // The same map goes to whichever mapper method bm selects, so that method receives bm
        // along with the date range.
        Map params = new HashMap();
        params.put("kssj", kssj);
        params.put("jssj", jssj);
        params.put("bm", bm);

        List<Map> resList = new ArrayList<>();

        Method method = null;

        // For example bm "ghytqs" gives "getghytqsByMap", the same method exportAll calls; the
        // match is case-sensitive.
        String mothodName = "get" + bm + "ByMap";

        try {
            // getMethod finds only a public method with exactly one Map parameter; an unmatched bm
            // ends in NoSuchMethodException rethrown as RuntimeException, so the request fails
            // instead of returning an empty list.
            method = nmgJdtjMapper.getClass().getMethod(mothodName, Map.class);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }

        try {
            if (method != null) {
                // The result is cast unchecked to List<Map>; an exception thrown inside the mapper
                // arrives wrapped in InvocationTargetException and is wrapped again in
                // RuntimeException.
                resList = (List<Map>) method.invoke(nmgJdtjMapper, params);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
        // The response is {code: 0, data: list}, with data being the mapper result as returned.
        Map resMap = new HashMap();
        resMap.put("code", 0);
        resMap.put("data", resList);
        return resMap;
    }


    @RequestMapping(value = "/exportAll", method = RequestMethod.GET)
    public void exportKxlAll(HttpServletResponse response,  String kssj, String jssj) {

        List<ExportSheet> data = new ArrayList<>();
        // searchMap holds the query filters, while mapHead holds the same two dates as header
        // values that every sheet shares.
        Map<String, Object> searchMap = new HashMap();
        searchMap.put("kssj",kssj);
        searchMap.put("jssj",jssj);
        Map mapHead = new HashMap();
        mapHead.put("kssj",kssj);
        mapHead.put("jssj",jssj);


        //出让土地结束期限缺失比例
        List<Map> tdList = nmgJdtjMapper.getcrtdsyqjssjqsByMap(searchMap);

        // Rows are numbered before the list goes into the sheet, so each exported row carries its
        // XH position.
        addxh(tdList);
        ExportSheet exportSheet1 = new ExportSheet();
        exportSheet1.setBodys(tdList);
        exportSheet1.setSheetName("出让土地使用权结束时间缺失比例超过30%");
        exportSheet1.setHead(mapHead);
        // Each sheet gets the next index, 0 through 9, in the order its query runs here.
        exportSheet1.setSheetNo(0);
        data.add(exportSheet1);


        //房地产交易价格缺失比例
        List<Map> fdcList = nmgJdtjMapper.getfdcjyjgqsByMap(searchMap);
        addxh(fdcList);
        ExportSheet exportSheet2 = new ExportSheet();
        exportSheet2.setBodys(fdcList);
        exportSheet2.setSheetName("房地产交易价格缺失比例超过30%");
        exportSheet2.setHead(mapHead);
        exportSheet2.setSheetNo(1);
        data.add(exportSheet2);

        //规划用途缺失比例
        List<Map> ghytList = nmgJdtjMapper.getghytqsByMap(searchMap);
        addxh(ghytList);
        ExportSheet exportSheet3 = new ExportSheet();
        exportSheet3.setBodys(ghytList);
        exportSheet3.setSheetName("规划用途缺失比例超过30%");
        exportSheet3.setHead(mapHead);
        exportSheet3.setSheetNo(2);
        data.add(exportSheet3);

        //建筑面积缺失比例
        List<Map> jzmjList = nmgJdtjMapper.getjzmjqsByMap(searchMap);
        addxh(jzmjList);
        ExportSheet exportSheet4 = new ExportSheet();
        exportSheet4.setBodys(jzmjList);
        exportSheet4.setSheetName("建筑面积缺失比例超过30%");
        exportSheet4.setHead(mapHead);
        exportSheet4.setSheetNo(3);
        data.add(exportSheet4);


        //抵押金额缺失比例
        List<Map> dyjeList = nmgJdtjMapper.getdyqxqsByMap(searchMap);
        addxh(dyjeList);
        ExportSheet exportSheet5 = new ExportSheet();
        exportSheet5.setBodys(dyjeList);
        exportSheet5.setSheetName("抵押金额缺失比例超过30%");
        exportSheet5.setHead(mapHead);
        exportSheet5.setSheetNo(4);
        data.add(exportSheet5);

        //债务履行期限缺失比例
        List<Map> zwlxList = nmgJdtjMapper.getzwlxqxqsByMap(searchMap);
        addxh(zwlxList);
        ExportSheet exportSheet6 = new ExportSheet();
        exportSheet6.setBodys(zwlxList);
        exportSheet6.setSheetName("债务履行期限缺失比例超过30%");
        exportSheet6.setHead(mapHead);
        exportSheet6.setSheetNo(5);
        data.add(exportSheet6);


        //国有建设用地“使用权面积”缺失比例
        List<Map> gyjsydsyqmjList = nmgJdtjMapper.getgyjsydsyqmjByMap(searchMap);
        addxh(gyjsydsyqmjList);
        ExportSheet exportSheet7 = new ExportSheet();
        exportSheet7.setBodys(gyjsydsyqmjList);
        exportSheet7.setSheetName("国有建设用地“使用权面积”缺失比例超过30%");
        exportSheet7.setHead(mapHead);
        exportSheet7.setSheetNo(6);
        data.add(exportSheet7);


        //“房屋性质”缺失比例
        List<Map> fwxzList = nmgJdtjMapper.getfwxzqsblByMap(searchMap);
        addxh(fwxzList);
        ExportSheet exportSheet8 = new ExportSheet();
        exportSheet8.setBodys(fwxzList);
        exportSheet8.setSheetName("“房屋性质”缺失比例超过30%");
        exportSheet8.setHead(mapHead);
        exportSheet8.setSheetNo(7);
        data.add(exportSheet8);

        //抵押不动产类型缺失比例
        List<Map> dybdclxList = nmgJdtjMapper.getdybdclxqsblByMap(searchMap);
        addxh(dybdclxList);
        ExportSheet exportSheet9 = new ExportSheet();
        exportSheet9.setBodys(dybdclxList);
        exportSheet9.setSheetName("抵押不动产类型缺失比例超过30%（类型为其他超30%）");
        exportSheet9.setHead(mapHead);
        exportSheet9.setSheetNo(8);
        data.add(exportSheet9);

        //抵押不动产类型缺失比例非字典项
        List<Map> dybdclxfzdxList = nmgJdtjMapper.getdybdclxqsblfzdxByMap(searchMap);
        addxh(dybdclxfzdxList);
        ExportSheet exportSheet10 = new ExportSheet();
        exportSheet10.setBodys(dybdclxfzdxList);
        exportSheet10.setSheetName("抵押不动产类型缺失比例超过30%(非字典项超30%)");
        exportSheet10.setHead(mapHead);
        exportSheet10.setSheetNo(9);
        data.add(exportSheet10);


        if (CollectionUtils.isNotEmpty(data)) {
            try {
                // The template path is the egov.conf property value directly concatenated with
                // "platform/nm_export_excel_tem/export_jdtj.xlsx", so that value needs its own
                // trailing separator before getEgovFilePath receives it.
                String filePath = FileUtil.getEgovFilePath(AppConfig.getProperty("egov.conf") + "platform" + File.separator + "nm_export_excel_tem" + File.separator + "export_jdtj.xlsx");
                // The download name is a fixed prefix, the current date formatted by
                // convertDateToStr2, and ".xlsx"; an IOException is rethrown as RuntimeException.
                DownLoadUtil.downSheetExcel(response, filePath, "季度体检导出结果" + PublicUtil.convertDateToStr2(new Date()) + ".xlsx", data);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Writes a 1-based XH into each row map in place, e.g. three rows get 1, 2, 3; a null or empty
     * list is left unchanged.
     */
    public void addxh( List<Map> list) {
        int i = 1;
        if (CollectionUtils.isNotEmpty(list)) {
            for (Map map : list) {
                map.put("XH",i);
                i++;
            }
        }
    }
}
