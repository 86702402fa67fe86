/*
 * Serves the certificate-collection screens under /zslq. The two page handlers fill a Spring Model
 * with lookup lists or one record and return a view name. The JSON handlers hand work to
 * ZsLqService and to the department, count and log services. The save, list, allocation and export
 * handlers catch every exception, print the stack trace, and report failure through a status flag
 * or a null result instead of throwing. Saving first creates the records, then passes their
 * numbers as a JSON array, together with the same list, to a second service call.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.supervise.certificate.dto.ZsLqJlDto;
import cn.syvatec.realestate.supervise.certificate.entity.ZsCydw;
import cn.syvatec.realestate.supervise.certificate.entity.ZsLqJl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;
import cn.syvatec.realestate.supervise.certificate.service.ZsCydwService;
import cn.syvatec.realestate.supervise.certificate.service.ZsHdjlService;
import cn.syvatec.realestate.supervise.certificate.service.ZsLqService;
import cn.syvatec.realestate.supervise.certificate.service.ZsRzjlService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqbmService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSyJlService;
import cn.syvatec.realestate.supervise.certificate.utils.ExcelImportUtil;
import cn.syvatec.realestate.supervise.certificate.utils.StrUtil;
import cn.syvatec.realestate.supervise.common.BaseController;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * @description 证书领取界面
 */
@Controller
@RequestMapping("/zslq")
public class ZsLqController extends BaseController {

    @Autowired
    private ZsLqService zsLqService;
    @Autowired
    private ZsSyJlService zsSyJlService;
    @Autowired
    private ZsCydwService zsCydwService;
    @Autowired
    private ZsSqbmService zsSqbmService;
    @Autowired
    private ZsHdjlService zsHdjlService;
    @Autowired
    private ZsRzjlService zsRzjlService;

    /**
     * @param model
     * @description 获取申请部门和抽印单位信息，用于筛选
     */
    @RequestMapping("zslqList")
    public String list(Model model) {
        // An empty parameter map is passed, so no filter values are supplied to the unit query.
        List<ZsCydw> zsCydwList = zsCydwService.getZsCydwByMap(new HashMap(1));
        List<Map> sqbms = zsSqbmService.getAllBms();
        model.addAttribute("zsCydwList", zsCydwList);
        model.addAttribute("sqbms", sqbms);
        return "yw/zslq/zslqList";
    }

    /**
     * @param model
     * @param id
     * @description 打印证书
     */
    @RequestMapping("print")
    public String print(Model model, String id) {
        // The record is a map keyed by upper-case column names. A missing record is tolerated:
        // both amounts become 0 and the view gets an empty map.
        Map<String, Object> zsLqJl = zsLqService.getZsLqJlById(id);
        String zszj = zsLqJl == null ? null : (String) zsLqJl.get("ZSZJ");
        String zmzj = zsLqJl == null ? null : (String) zsLqJl.get("ZMZJ");
        boolean zszjAvalible = StringUtils.isNotBlank(zszj);
        boolean zmzjAvalible = StringUtils.isNotBlank(zmzj);
        // Blank totals count as 0, so the sum is always defined. A non-numeric total throws
        // NumberFormatException, which is not caught here. For example, ZSZJ "12.5" with a blank
        // ZMZJ gives sumMoney 12.5.
        Double zsje = zszjAvalible ? Double.parseDouble(zszj) : 0;
        Double zmje = zmzjAvalible ? Double.parseDouble(zmzj) : 0;
        Double sumMoney = zsje + zmje;
        // The certificate amount is formatted from its parsed double, so "12" is passed on as
        // "12.0". The proof amount on the next line is formatted from the original string.
        Map<String, Object> zsresult = zszjAvalible ? StrUtil.numFormat(String.valueOf(zsje)) : new HashMap<>(1);
        Map<String, Object> zmresult = zmzjAvalible ? StrUtil.numFormat(String.valueOf(zmzj)) : new HashMap<>(1);
        model.addAttribute("zsresult",zsresult);
        model.addAttribute("zmresult",zmresult);
        // The sum is formatted in every case, including 0.0 when both totals are blank.
        model.addAttribute("sumMoney",StrUtil.numFormat(String.valueOf(sumMoney)));
        model.addAttribute("zsLqJl",  zsLqJl == null ? new HashMap<>(1) : zsLqJl);
        return  "print/zslq";
    }

    /**
     * @param id
     * @param edit
     * @param model
     * @return
     * @description 跳转至证书领取详情页面
     */
    @RequestMapping("detail")
    public String index(String id, String edit, Model model) {
        // The id is echoed to the page as zslqId even when no record is found, and edit is passed
        // through as the raw request string.
        Map<String, Object> zsLqJl = zsLqService.getZsLqJlById(id);
        List<Map> sqbms = zsSqbmService.getAllBms();
        model.addAttribute("edit", edit);
        model.addAttribute("sqbms", sqbms);
        model.addAttribute("zslqId", id);
        model.addAttribute("zsLqJl", zsLqJl == null ? new HashMap<>(1) : zsLqJl);
        return "yw/zslq/zslq";
    }

    /**
     * @param pageable
     * @param zsLqJlDto
     * @return
     * @description 获取发放记录列表
     */
    @ResponseBody
    @RequestMapping("/getZsLqJlList")
    public Object getZsLqJlList(Pageable pageable, ZsLqJlDto zsLqJlDto) {
        // If the service throws, the trace is printed and null is returned in place of a page.
        Page<ZsLqJl> zsLqJlPage = null;
        try {
            zsLqJlPage = zsLqService.getZsLqJlByPage(pageable, zsLqJlDto);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zsLqJlPage;
    }

    /**
     * @param zsLqJl
     * @return
     * @description 登记或保存发证记录信息
     */
    @ResponseBody
    @RequestMapping("/save")
    public Object save(ZsLqJl zsLqJl) {
        Map<String, Object> result = new HashMap<>(2);
        boolean status = true;
        List<ZsLqJl> lqjlList = null;
        try {
            //保存领取记录
            lqjlList = zsLqService.createZsLqJl(zsLqJl);
            //保存日志记录
            if (org.apache.commons.collections.CollectionUtils.isNotEmpty(lqjlList)) {
                // Each saved record gets one JSON object holding its issue number (getXfbh) under
                // a fixed label. The array and the list it was built from go to insertBatchZsLqjl
                // together.
                JSONArray rzjlParam = new JSONArray();
                for (ZsLqJl lqjl: lqjlList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("下发编号", lqjl.getXfbh());
                    rzjlParam.add(jsonObject);
                }
                // The cast requires createZsLqJl to return an ArrayList; any other List type
                // throws ClassCastException, which is caught below and reported as status false.
                zsLqService.insertBatchZsLqjl(rzjlParam, (ArrayList) lqjlList);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // status false covers a failure in either the record creation or the second call.
            status = false;
        }
        result.put("status", status);
        return result;
    }

    /**
     * @param bmid
     * @return
     * @description 获取部门信息
     */
    @ResponseBody
    @RequestMapping("/getSqbm")
    public Object getSqbm(String bmid) {
        // A blank bmid returns null without querying.
        if (StringUtils.isBlank(bmid)) {
            return null;
        }
        Map<String, Object> param = new HashMap<>(1);
        param.put("bmid", bmid);
        List<ZsSqbm> zsSqbmList = zsSqbmService.getZsSqbmWithOutQz(param);
        // Only the first match is used. No match yields an empty ZsSqbm rather than null, unlike
        // the blank-id case.
        return CollectionUtils.isEmpty(zsSqbmList) ? new ZsSqbm() : zsSqbmList.get(0);
    }

    /**
     * @param bmid
     * @return
     * @description 获取部门可领取总数
     */
    @ResponseBody
    @RequestMapping("/getSumHdJl")
    public Object getSumHdJl(String bmid) {
        if (StringUtils.isBlank(bmid)) {
            return null;
        }
        Map<String, Object> param = new HashMap<>(1);
        param.put("bmid", bmid);
        return zsHdjlService.getHdjlYxslSum(param);
    }

	/**
	 * 分配证书证明
	 * @param zssl
	 * @param zmsl
	 * @param bmid
	 * @param isst
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/allocateNum")
    public Object allocateNum(String zssl, String zmsl, String bmid, String isst) {
        Map<String, Object> result = new HashMap<>(2);
        boolean status = true;
        try {
            // Boolean.parseBoolean accepts only "true", in any letter case. A null or any other
            // text leaves the caller's bmid unchanged.
            if(Boolean.parseBoolean(isst)){
                // The department name comes from the bmmc.st setting, with a built-in default when
                // that setting is blank.
                String stmc = StringUtils.isNotBlank(AppConfig.getProperty("bmmc.st")) ? AppConfig.getProperty("bmmc.st") : "省厅";
                ZsSqbm zsSqbm = zsSqbmService.getZsSqbmByBmmc(stmc);
                // If the lookup finds nothing or no id, the caller's bmid is kept.
                if(zsSqbm != null && StringUtils.isNotBlank(zsSqbm.getBmid())){
                    bmid = zsSqbm.getBmid();
                }
            }
            // Certificates ("ZS") and proofs ("ZM") are allocated in two separate calls for the
            // same department. If the second call throws, neither result is returned and status is
            // false.
            Map<String, Object> zsNum = zsLqService.allocateNum(zssl, "ZS", bmid);
            Map<String, Object> zmNum = zsLqService.allocateNum(zmsl, "ZM", bmid);
            result.put("zsNum",zsNum);
            result.put("zmNum",zmNum);
        } catch (Exception e){
            status = false;
            e.printStackTrace();
        }
        result.put("status", status);
        return result;
    }


    /**
     * @param ids
     * @description 导出证书证明领取记录
     */
    @ResponseBody
    @RequestMapping("/excelExport")
    public ResponseEntity excelExport(String ids) {
    	ResponseEntity entity = null;
    	try {
    		// "a,b" becomes ["a","b"]. A blank ids string puts null under "ids", not an empty
    		// array.
    		String[] idsArr = StringUtils.isNotBlank(ids) ? ids.split(",") : null;
        	HashMap<String, Object> param = new HashMap<>(1);
    		param.put("ids", idsArr);
			ArrayList<Map<String, String>> dataList = zsLqService.listZsLqJlExcel(param);
			//生成导出操作记录
			JSONArray rzjlParam = zsRzjlService.createRzjlParam(dataList, idsArr, "导出证书领取记录");
			entity = zsLqService.exporZsLqJlExcel(rzjlParam, dataList);
		} catch (Exception e) {
			e.printStackTrace();
		}
        // Null is returned when any step fails.
        return entity;
    }


    /**
     * 导入证书证明申请信息表格
     */
    @RequestMapping(value = "/importExcel", method = RequestMethod.POST)
    public ResponseEntity<JSONObject> importExcel(MultipartFile multipartFile, String type) {

        //需要响应给前端插件的内容
        JSONArray jsonArray = new JSONArray();
        // Stays null when the sheet yields no rows, which leads to the failure message.
        List<ZsLqJl> zsLqJlList = null;
        Map<String, Object> result = new HashMap<>(1);

        try {
            ArrayList<ArrayList<String>> rowList = null;
            //判断excel文件格式是否正确
            String fileName = multipartFile.getOriginalFilename();
            // The extension check is case-sensitive, so "a.XLSX" is rejected.
            if (!fileName.endsWith(".xlsx") && !fileName.endsWith(".xls")) {
                result.put("result", "文件格式错误");
            } else {
                rowList = ExcelImportUtil.readXls(multipartFile.getInputStream());
                if (CollectionUtils.isNotEmpty(rowList)) {
                    zsLqJlList = zsLqService.createZsLqjlByExcelRowList(fileName, rowList);
                }
                // Success is judged only by whether the service returned a non-empty list.
                result.put("result", CollectionUtils.isNotEmpty(zsLqJlList) ? "导入成功" : "导入失败");
            }
        } catch (Exception e) {
            result.put("result", "导入失败");
            e.printStackTrace();
        }
        //封装jsonObject
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("files", jsonArray);
        JSONObject file = new JSONObject();
        file.put("name", multipartFile.getOriginalFilename());
        file.put("size", multipartFile.getSize());
        // result is never null here. The fallback message applies only when no result text was
        // stored.
        String responseStr = result != null ? (String) result.get("result") : null;
        file.put("result", StringUtils.isNotBlank(responseStr) ? responseStr : "解析数据错误");
        jsonArray.add(file);
        HttpHeaders responseHeaders = new HttpHeaders();
        // The body is JSON but is declared as text/html.
        responseHeaders.add("Content-Type", "text/html; charset=utf-8");
        // The status is 200 even when the import fails; the outcome is carried in files[0].result.
        return new ResponseEntity<JSONObject>(jsonObject, responseHeaders, HttpStatus.OK);
    }

}
