/*
 * Handles certificate recall. zshsList renders the recall page with participating units and
 * departments, and getZsHsList pages recall records filtered by ZsHsJlDto. callBackZs turns issue
 * records into recall records and updates the matching applications. excelExport writes the
 * selected recall records to a spreadsheet after building a log record for the export. Service
 * exceptions in paging and export are printed and rethrown wrapped in RuntimeException.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.supervise.certificate.dto.ZsHsJlDto;
import cn.syvatec.realestate.supervise.certificate.entity.ZsCydw;
import cn.syvatec.realestate.supervise.certificate.entity.ZsHsJl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsLqJl;
import cn.syvatec.realestate.supervise.certificate.service.ZsCydwService;
import cn.syvatec.realestate.supervise.certificate.service.ZsHsService;
import cn.syvatec.realestate.supervise.certificate.service.ZsLqService;
import cn.syvatec.realestate.supervise.certificate.service.ZsRzjlService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqbmService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqxxService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/zshs")
public class ZsHsController {

    @Autowired
    ZsLqService zsLqService;
    @Autowired
    ZsHsService zsHsService;
    @Autowired
    ZsCydwService zsCydwService;
    @Autowired
    ZsSqbmService zsSqbmService;
    @Autowired
    ZsSqxxService zsSqxxService;
    @Autowired
    ZsRzjlService zsRzjlService;

    @RequestMapping("/zshsList")
    public Object zshsList(Model model) {
        // An empty map asks getZsCydwByMap for the units without any filter.
        List<ZsCydw> zsCydwList = zsCydwService.getZsCydwByMap(new HashMap<>(1));
        List<Map> sqbms = zsSqbmService.getAllBms();
        model.addAttribute("zsCydwList", zsCydwList);
        model.addAttribute("sqbms", sqbms);
        return "yw/zshsList";
    }

    @ResponseBody
    @RequestMapping("/getZsHsList")
    public Object getZsHsList(Pageable pageable, ZsHsJlDto zsHsJlDto) {
        Page<ZsHsJl> zsHsJlPage = null;
        try {
            zsHsJlPage = zsHsService.getZsHsJlByPage(pageable, zsHsJlDto);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return zsHsJlPage;
    }

    @ResponseBody
    @RequestMapping("/callBackZs")
    public Object callBackZs(String ids, String bz) {
        boolean result = true;
        // Blank ids stop at once with false; every other path returns true, even when no issue
        // records are found.
        if (StringUtils.isBlank(ids)) {
            result = false;
            return result;
        }
        Map<String, Object> param = new HashMap<>(1);
        // ids is a comma-separated list of issue record ids, split without trimming.
        param.put("ids", ids.split(","));
        List<ZsLqJl> zslqList = zsLqService.listZsLqJlForZsHs(param);

        JSONArray jsonArray = new JSONArray();
        if (CollectionUtils.isNotEmpty(zslqList)) {
            for (ZsLqJl zsLqJl : zslqList) {
                // Each issue record contributes one object carrying its xfbh under the label 下发编号;
                // the array goes to insertBatchZsHsJl together with the new recall records.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("下发编号", zsLqJl.getXfbh());
                jsonArray.add(jsonObject);
            }
        }

        // The casts require the services to hand back ArrayList instances. The recall records are
        // built with bz passed in, inserted in one batch, and then the applications tied to the
        // issue records are updated.
        List<ZsHsJl> zsHsJlList = zsHsService.createZsHsJlByZsLqJl((ArrayList<ZsLqJl>) zslqList,bz);
        zsHsService.insertBatchZsHsJl(jsonArray, (ArrayList<ZsHsJl>) zsHsJlList);

        zsSqxxService.updateZsSqxxByZsLqJl(zslqList);
        return result;
    }

    @ResponseBody
    @RequestMapping("/excelExport")
    public ResponseEntity excelExport(String ids) {
        ResponseEntity entity = null;
        try {
            // Blank ids give a null array, which is passed on as the ids filter; the same rows and
            // ids feed both the log record labelled 导出证书回收记录 and the exported file.
            String[] idsArr = StringUtils.isNotBlank(ids) ? ids.split(",") : null;
            HashMap<String, Object> param = new HashMap<>(1);
            param.put("ids", idsArr);
            ArrayList<Map<String, String>> dataList = zsHsService.listZsHsJlExcel(param);
            JSONArray rzjlParam = zsRzjlService.createRzjlParam(dataList, idsArr,"导出证书回收记录");
            entity = zsHsService.exporZsHsJlExcel(rzjlParam, dataList);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return entity;
    }
}
