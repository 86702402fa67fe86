/*
 * Builds per-district counts of registration workflows, split into internet, online and offline
 * numbers, and writes them into an Excel template. getHlwbdcdjywltj picks the district list and
 * queries each district's counts through queryLcsl, using tables that getTableName qualifies with
 * a schema. It folds the counts onto the configured workflow list and hands each district to
 * dealArr. dealArr flattens the counts into keys made of the workflow code plus a suffix and adds
 * them into a shared total map. HlwbdcdjywltjExport calls getHlwbdcdjywltj and writes each
 * resulting map into one template row, reading those same flattened keys.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.HlwbdcdjywltjMapper;
import cn.syvatec.realestate.supervise.platform.service.HlwbdcdjywltjService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.stereotype.Service;

/**
 * Description: app 导出统计
 */

@EnableAspectJAutoProxy(exposeProxy = true,proxyTargetClass = true)
@Service
public class HlwbdcdjywltjServiceImpl implements HlwbdcdjywltjService {
    private static final Logger LOGGER = LoggerFactory.getLogger(HlwbdcdjywltjServiceImpl.class);

    /**
     * Read once when the class loads; the export uses it to decide how to strip the prefix from
     * the configured template path.
     */
    private static final String OSNAME= System.getProperty("os.name");

    @Autowired
    private HlwbdcdjywltjMapper hlwbdcdjywltjMapper;

    /**
     * 获取各区统计数量并组装
     * @param kssj 开始时间
     * @param jssj 结束时间
     * @param qhdm 区划代码
     */
    @Override
    public List<Map<String,Object>> getHlwbdcdjywltj(String kssj, String jssj, String qhdm){
        // Receives one map per district in region order, plus the total row when the condition
        // further down holds.
        List<Map<String,Object>> resultList = new LinkedList<>();
        List<Map<String,String>> xtRegion =new ArrayList<Map<String,String>>();
        // A blank code, or a comma list (which is never split into its codes), uses the configured
        // region code. The value "all" loads the districts under the configured code through
        // selectQxByFdm. Any other value is looked up as a single district.
        if(StringUtils.isBlank(qhdm) || qhdm.split(",").length > 1){
            //默认配置的区划
            xtRegion = hlwbdcdjywltjMapper.selectQxByQhdm(AppConfig.getProperty("region.qhdm"));
        }else{
            //查询配置区划下的全部区县
            if (StringUtils.equals("all",qhdm)){
                xtRegion = hlwbdcdjywltjMapper.selectQxByFdm(AppConfig.getProperty("region.qhdm"));
            }else {
                //默认单个区县
                xtRegion = hlwbdcdjywltjMapper.selectQxByQhdm(qhdm);
            }
        }
        //流程数量map
        Map sumMap = new HashMap<String,Integer>();
        // Holds running totals across all districts; dealArr adds into it for each district, and
        // the label makes it the 合计 row when it is appended.
        sumMap.put("qhmc","合计");
        for(Map<String,String> flag:xtRegion){
            //崇川区抽出来单独处理
            if(StringUtils.isNotBlank(flag.get("QHDM")) && StringUtils.equals("320602",flag.get("QHDM"))){
                // This changes the map the mapper returned, so the table names, the workflow
                // lookup and the row label below all use the replaced code and name.
                flag.put("QHDM","320600");
                flag.put("QHMC","崇川区");
            }
            //区县
            Map param=new HashMap();
            // Blank dates are passed as null rather than as empty strings; the start time goes
            // under the key qssj, not kssj.
            param.put("qssj",StringUtils.isBlank(kssj)?null:kssj);
            param.put("jssj",StringUtils.isBlank(jssj)?null:jssj);
            param.put("qxdm",flag.get("QHDM"));
            // Both tables are resolved against the schema configured for this district, or left
            // unqualified if none is configured.
            String bdc_xmfb = getTableName(flag.get("QHDM"), "bdc_xmfb");
            String bdc_xm = getTableName(flag.get("QHDM"), "bdc_xm");
            param.put("bdc_xmfb",bdc_xmfb);
            param.put("bdc_xm",bdc_xm);
            LOGGER.info("getHlwbdcdjywltj res param:"+JSON.toJSONString(param));
            //查出区县流程数量
            List<Map<String,Object>>res=queryLcsl(param);

            LOGGER.info("getHlwbdcdjywltj res:"+JSON.toJSONString(res));
            //查出所有统计用到的流程
            LinkedList<Map<String,Object>> dylcs = hlwbdcdjywltjMapper.selectDylcs(flag.get("QHDM"));
            // hlwsl 互联网数量 xssl 线上数量 xxsl 线下数量
            List<Map<String,Object>> array = new ArrayList<>();
            // Builds one map per configured workflow, so a workflow with no query rows still
            // appears with all three counts at zero.
            for (Map<String, Object> vlog : dylcs) {
                Map<String,Object> map=new HashMap<>();
                String mc=CommonUtil.formatEmptyValue(vlog.get("MC"));
                //取出流程名称
                map.put("GZLDYMC",mc);
                //先把数量置0占坑
                map.put("xxsl",0);
                map.put("xssl",0);
                map.put("hlwsl",0);
                //根据当前流程名称，循环所有流程得出的数据，按业务类型（BS）把数量塞入map
                for (Map<String, Object> tmp : res) {
                    if(StringUtils.equals(CommonUtil.formatEmptyValue(vlog.get("MC")),CommonUtil.formatEmptyValue(tmp.get("GZLDYMC")))){
                        // The row's BS value becomes the key, so a BS of hlwsl, xssl or xxsl
                        // replaces the zero placeholder. If several rows share a name and BS, the
                        // last one wins. Example: rows (商品房按揭, hlwsl, 7) and (商品房按揭, xssl, 3) give
                        // hlwsl 7, xssl 3 and xxsl 0.
                        map.put(CommonUtil.formatEmptyValue(tmp.get("BS")),CommonUtil.formatObjectToInteger(tmp.get("SL")));
                    }
                }
                //如果是商品房按揭  取出组合按揭（商品房）的数量  加到当前的数量下面
                if(StringUtils.equals(mc,"商品房按揭")){
                    for (Map<String, Object> tmp : res) {
                        if(StringUtils.equals("组合按揭（商品房）",CommonUtil.formatEmptyValue(tmp.get("GZLDYMC")))){
                            // The combined workflow's count is added onto the main one per BS.
                            // Example: 商品房按揭 hlwsl 7 plus 组合按揭（商品房） hlwsl 2 gives 9.
                            int sl =CommonUtil.formatObjectToInteger(map.get(CommonUtil.formatEmptyValue(tmp.get("BS"))));
                            map.put(CommonUtil.formatEmptyValue(tmp.get("BS")),sl+CommonUtil.formatObjectToInteger(tmp.get("SL")));
                        }
                    }
                }
                //如果是预告预抵押合并登记  取出预告预抵押合并登记（组合抵押）的数量  加到当前的数量下面
                if(StringUtils.equals(mc,"预告预抵押合并登记")){
                    for (Map<String, Object> tmp : res) {
                        if(StringUtils.equals("预告预抵押合并登记（组合抵押）",CommonUtil.formatEmptyValue(tmp.get("GZLDYMC")))){
                            // Same folding as above: the combined-mortgage variant's counts are
                            // added onto 预告预抵押合并登记 per BS.
                            int sl =CommonUtil.formatObjectToInteger(map.get(CommonUtil.formatEmptyValue(tmp.get("BS"))));
                            map.put(CommonUtil.formatEmptyValue(tmp.get("BS")),sl+CommonUtil.formatObjectToInteger(tmp.get("SL")));
                        }
                    }
                }
                //所有的分类业务流程数据组装到arr
                array.add(map);
            }
            LOGGER.info("getHlwbdcdjywltj array："+JSON.toJSONString(array));
            LOGGER.info("getHlwbdcdjywltj dylcs："+JSON.toJSONString(dylcs));
            LOGGER.info("getHlwbdcdjywltj sumMap："+JSON.toJSONString(sumMap));
            //整合一个区县的全部业务数据
            dealArr(resultList,array,flag.get("QHMC"),dylcs,sumMap);
        }

        //循环主数据结束，组装合计信息
        if(resultList.size()>0 && StringUtils.isEmpty(qhdm)){
            // The total is appended only when there are results and qhdm is null or empty. A
            // whitespace-only code, a comma list, "all" or a single code still fill sumMap, but no
            // total row is added.
            resultList.add(sumMap);
        }
        return resultList;
    }

    /**
     * 查询流程数量
     */
    public List<Map<String, Object>> queryLcsl(Map param) {
        // Passes the parameter map straight to the mapper; each returned row is read for GZLDYMC,
        // BS and SL.
        return hlwbdcdjywltjMapper.queryLcsl(param);
    }

    /**
     * 集合转换
     * @param resultList
     * @param array
     * @param qhmc
     * @param dylcs
     * @param sumMap
     */
    private void dealArr(List<Map<String, Object>> resultList,List<Map<String,Object>> array,String qhmc,List<Map<String, Object>> dylcs,Map sumMap){
        //一个区
        Map map=new HashMap();
        // One output row per district: qhmc plus three keys per workflow, each built from the
        // workflow code DM and a suffix.
        map.put("qhmc",qhmc);
        //一个区的数据重新组装
            for (Map<String, Object> tmp : array) {
                for (Map<String, Object> vlog : dylcs) {
                // Matches each count map back to its workflow by name to recover the code DM.
                // Since array was built from this same dylcs, every entry finds at least its own
                // workflow.
                if(StringUtils.equals(CommonUtil.formatEmptyValue(vlog.get("MC")),CommonUtil.formatEmptyValue(tmp.get("GZLDYMC")))){
                    //hlwsl互联网数量  xssl线上数量  xxsl线下数量
                    // dm+Hlwsl   dm+Xssl  dm+Xxsl由流程定义编码+业务类型的驼峰来组成
                    String hlwdm=vlog.get("DM")+"Hlwsl";
                    String xsdm=vlog.get("DM")+"Xssl";
                    String xxdm=vlog.get("DM")+"Xxsl";
                    //如果没有数量  则先置为零占坑
                    if(!tmp.containsKey("hlwsl")){
                        tmp.put("hlwsl",0);
                    }
                    if(!tmp.containsKey("xssl")){
                        tmp.put("xssl",0);
                    }
                    //根据定义好的编码来存数量
                    map.put(hlwdm,null==tmp.get("hlwsl")?0:tmp.get("hlwsl"));
                    map.put(xsdm,null==tmp.get("xssl")?0:tmp.get("xssl"));
                    // The offline count is derived as internet minus online; the xxsl value filled
                    // from the query is not used here. Example: hlwsl 10 and xssl 4 give Xxsl 6.
                    map.put(xxdm,Integer.parseInt(CommonUtil.formatEmptyValue(map.get(hlwdm)))-Integer.parseInt(CommonUtil.formatEmptyValue(map.get(xsdm))));
                    //统计同一流程的总的数量
                    sumMap.put(hlwdm,sumMap.containsKey(hlwdm)?Integer.parseInt(CommonUtil.formatEmptyValue(sumMap.get(hlwdm)))+Integer.parseInt(CommonUtil.formatEmptyValue(map.get(hlwdm))) : map.get(hlwdm));
                    sumMap.put(xsdm,sumMap.containsKey(xsdm)?Integer.parseInt(CommonUtil.formatEmptyValue(sumMap.get(xsdm)))+Integer.parseInt(CommonUtil.formatEmptyValue(map.get(xsdm))) : map.get(xsdm));
                    sumMap.put(xxdm,sumMap.containsKey(xxdm)?Integer.parseInt(CommonUtil.formatEmptyValue(sumMap.get(xxdm)))+Integer.parseInt(CommonUtil.formatEmptyValue(map.get(xxdm))) : map.get(xxdm));
                }
            }
        }
        //一个区的数据重新组装结束，集合入集合
        resultList.add(map);
    }



    @Override
    public void HlwbdcdjywltjExport(HttpServletResponse response,String kssj,String jssj,String qhdm) throws IOException {
        List<Map<String,Object>> resList=getHlwbdcdjywltj(kssj,jssj,qhdm);
        String excelName="互联网线上业务查询统计";
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath=egovConf+"/platform/model_bdcdjtj.xlsx";
        // On Windows everything up to and including the first "/" is dropped, so
        // "/D:/conf/platform/model_bdcdjtj.xlsx" becomes "D:/conf/platform/model_bdcdjtj.xlsx".
        // Elsewhere everything up to the first ":" is dropped, so "file:/opt/conf/..." becomes
        // "/opt/conf/...". If the character is absent, indexOf returns -1 and the path is kept
        // whole.
        if(OSNAME.contains("Windows")){
            filePath=filePath.substring(filePath.indexOf("/")+1);
        }else {
            filePath=filePath.substring(filePath.indexOf(":")+1);
        }
        XSSFWorkbook wb;
        // The input stream is closed as soon as the workbook is loaded. An IOException here
        // escapes directly, because it is outside the try that wraps errors.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        try {
            XSSFSheet sheet = wb.getSheetAt(0);
            XSSFRow row = sheet.getRow(1);
            // The raw kssj and jssj strings are shown; a null date prints as "null".
            row.getCell(0).setCellValue("统计时间："+kssj+" - "+jssj);
            // Data starts at zero-based row 5 of the template. That row and one more per result
            // row must already exist with cells 0 to 28. Otherwise getRow or getCell returns null,
            // the exception is logged and rethrown, and nothing is written to the response.
            Integer rows=5;

            for (Map<String, Object> vlog : resList) {
                row = sheet.getRow(rows);
                row.getCell(0).setCellValue(CommonUtil.formatEmptyValue(vlog.get("qhmc")));
                // Each column reads one flattened key, defaulting to 0 when a district lacks it.
                // The keys must match DM codes returned by selectDylcs. Columns 13 and 20 to 28
                // show only internet counts.
                row.getCell(1).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("spfmmzydjXssl")?vlog.get("spfmmzydjXssl"):0)));
                row.getCell(2).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("spfmmzydjXxsl")?vlog.get("spfmmzydjXxsl"):0)));
                row.getCell(3).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("spfmmzydjHlwsl")?vlog.get("spfmmzydjHlwsl"):0)));
                row.getCell(4).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("grspfmmzydyhbdjXssl")?vlog.get("grspfmmzydyhbdjXssl"):0)));
                row.getCell(5).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("grspfmmzydyhbdjXxsl")?vlog.get("grspfmmzydyhbdjXxsl"):0)));
                row.getCell(6).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("grspfmmzydyhbdjHlwsl")?vlog.get("grspfmmzydyhbdjHlwsl"):0)));
                row.getCell(7).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("clffmmzydjXssl")?vlog.get("clffmmzydjXssl"):0)));
                row.getCell(8).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("clffmmzydjXxsl")?vlog.get("clffmmzydjXxsl"):0)));
                row.getCell(9).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("clffmmzydjHlwsl")?vlog.get("clffmmzydjHlwsl"):0)));
                row.getCell(10).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("grclffmmzydyhbdjXssl")?vlog.get("grclffmmzydyhbdjXssl"):0)));
                row.getCell(11).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("grclffmmzydyhbdjXxsl")?vlog.get("grclffmmzydyhbdjXxsl"):0)));
                row.getCell(12).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("grclffmmzydyhbdjHlwsl")?vlog.get("grclffmmzydyhbdjHlwsl"):0)));
                row.getCell(13).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("ygspfygdjHlwsl")?vlog.get("ygspfygdjHlwsl"):0)));
                row.getCell(14).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("ygspfzxdjXssl")?vlog.get("ygspfzxdjXssl"):0)));
                row.getCell(15).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("ygspfzxdjXxsl")?vlog.get("ygspfzxdjXxsl"):0)));
                row.getCell(16).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("ygspfzxdjHlwsl")?vlog.get("ygspfzxdjHlwsl"):0)));
                row.getCell(17).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("ygspfzxdyhbdjXssl")?vlog.get("ygspfzxdyhbdjXssl"):0)));
                row.getCell(18).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("ygspfzxdyhbdjXxsl")?vlog.get("ygspfzxdyhbdjXxsl"):0)));
                row.getCell(19).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("ygspfzxdyhbdjHlwsl")?vlog.get("ygspfzxdyhbdjHlwsl"):0)));
                row.getCell(20).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("hzdjHlwsl")?vlog.get("hzdjHlwsl"):0)));
                row.getCell(21).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("bgdjHlwsl")?vlog.get("bgdjHlwsl"):0)));
                row.getCell(22).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("spfzydydjHlwsl")?vlog.get("spfzydydjHlwsl"):0)));
                row.getCell(23).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("ygydydjHlwsl")?vlog.get("ygydydjHlwsl"):0)));
                row.getCell(24).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("dyqscdjHlwsl")?vlog.get("dyqscdjHlwsl"):0)));
                row.getCell(25).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("dyqscdjzhdkHlwsl")?vlog.get("dyqscdjzhdkHlwsl"):0)));
                row.getCell(26).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("dyqzxdjHlwsl")?vlog.get("dyqzxdjHlwsl"):0)));
                row.getCell(27).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("plcfdjHlwsl")?vlog.get("plcfdjHlwsl"):0)));
                row.getCell(28).setCellValue(CommonUtil.formatEmptyValue((vlog.containsKey("pljfdjHlwsl")?vlog.get("pljfdjHlwsl"):0)));
                rows++;
            }

            Date now = new Date();
            // Encodes with the platform default charset and decodes as ISO-8859-1, so each byte
            // becomes one char and the header carries the raw bytes of the name. A 14-digit
            // timestamp is then appended.
            String timeStr = new String(excelName.getBytes(), "iso-8859-1") +"_"+DateUtil.getDateFormat(now, "yyyyMMddHHmmss");
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream ouputStream = response.getOutputStream();
            wb.write(ouputStream);
            ouputStream.close();
    }catch (Exception e) {
        // Any failure while filling or writing the sheet is logged and rethrown as an
        // IllegalStateException.
        LOGGER.error("msg",e);
        throw new IllegalStateException(e);
    } finally {
        // Closes the workbook on both the success and the failure path.
        wb.close();
    }
    }
    /**获取表名
     */
    private String getTableName(String qhdm,String tableName) {
        // The property is parsed on every call as a JSON object mapping district code to schema.
        // Example: {"320600":"x"} turns bdc_xm into "x.bdc_xm". A code with no entry, or an empty
        // one, gives the bare table name.
        String ntQhdmSchemaRelStr = AppConfig.getProperty("nt.qhdm.schema.rel");
        JSONObject ntQhdmSchemaRelJson = JSON.parseObject(ntQhdmSchemaRelStr);
        String schemaStr = ntQhdmSchemaRelJson.getString(qhdm);
        if(StringUtils.isNotEmpty(schemaStr)){
            return schemaStr+"."+tableName;
        }
        return tableName;
    }
}
