/*
 * Backs a combined real-estate register query. It turns filter strings into a parameter map for
 * paged MyBatis statements, and it can read the same filters from an uploaded Excel sheet. It also
 * exports matching rows into a template workbook with merged cells, and calls remote registry
 * services for register tabs, e-certificates and ownership-proof PDFs. resolveExcel parses the
 * sheet and hands its values to getzhcxByPage; export fetches rows through the mapper, derives
 * period columns with dealTdsynx and passes them to exportExcel, which uses getCellName for
 * headers. The remote methods share one pattern: POST for an access token, append it to the
 * service URL, then parse a JSON head/data reply.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.model.PageImpl;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.BaQlr;
import cn.syvatec.realestate.supervise.platform.dao.BaQlrMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZhcxMapper;
import cn.syvatec.realestate.supervise.platform.es.SearchService;
import cn.syvatec.realestate.supervise.platform.model.DjbPz;
import cn.syvatec.realestate.supervise.platform.model.PoiModel;
import cn.syvatec.realestate.supervise.platform.service.ZhcxService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.ReadJsonFileUtil;
import cn.syvatec.realestate.supervise.platform.utils.XmlUtil;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

/**
 * Spring service bean whose per-request data lives in local variables, so the single instance
 * holds only injected collaborators and constants.
 */
@Service
public class ZhcxServiceImpl implements ZhcxService{

    private static final Logger LOGGER = LoggerFactory.getLogger(ZhcxServiceImpl.class);
    /**
     * Relative path of the JSON list that maps each region code to a token URL and a register URL;
     * searchTab reads it afresh on every call.
     */
    private static final String FILE_PATH="conf/platform/djb.json";
    /**
     * Read once at class load; exportExcel uses it to choose how to trim the template path.
     */
    private static final String OSNAME = System.getProperty("os.name");

    @Autowired
    private ZhcxMapper zhcxMapper;

    //ES相关
    @Autowired
    private SearchService esService;

    /**
     * Runs the named paged statements selectZhcxByPage and selectZhcxQlrByPage with a parameter
     * map and a Pageable.
     */
    @Autowired
    private Repo repository;


    /**
     * Used by toolData to fetch the right holders for a business number and unit number.
     */
    @Autowired
    private BaQlrMapper baQlrMapper;

    /**
     * 根据标识获取单元表头
     * @param name
     * @return
     */
    private static String getCellName(String name){
        // Translates a column key chosen by the client into its header caption; keys beginning cq,
        // qlr and dy/cf/yy form the property, holder and restriction groups. Any unknown key
        // returns null, and exportExcel then writes no header cell for it.
        switch(name){
            //产权信息
            case "cqzl" :return "坐落";
            case "cqfwjg":return "房屋结构";
            case "cqfwyt":return "房屋用途";
            case "cqjzmj":return "建筑面积";
            case "cqtnjzmj":return "套内建筑面积";
            case "cqdytdmj":return "独用土地面积";
            case "cqbdcdyh":return "不动产单元号";
            case "cqfwxz":return "房屋性质";
            case "cqtdsyqx":return "土地使用期限";
            case "cqtdqlxz":return "土地权利性质";
            case "cqbdcqzh":return "不动产权证号";
            case "cqdjsj":return "登记时间";
            //权利人信息
            case "qlrmc" :return "权利人名称";
            case "qlrzjh":return "权利人证件号";
            case "qlrgyrmc":return "共有人名称";
            case "qlrgyrzjh":return "共有人证件号";
            case "qlrgyfs":return "共有方式";
            //抵押权信息
            case "dyqr" :return "抵押权人";
            case "dyqx":return "抵押期限";
            case "dybdcdjzmh":return "不动产登记证明号";
            case "dydjsj":return "抵押登记时间";
            case "cfjg":return "查封机关";
            case "cflx":return "查封类型";
            case "cfdjlx":return "查封登记时间";
            case "yyr":return "异议人";
            case "yyyy":return "异议原因";
            case "dyqsw":return "抵押顺位";
            case "cfwh":return "查封文号";
        }
        return null;
    }

    /**
     * Builds the MyBatis parameter map from comma-separated filters and picks one of two paged
     * statements. When neither name nor id number is given, selectZhcxByPage runs directly;
     * otherwise the project ids of matching holders are looked up first and selectZhcxQlrByPage
     * filters by them. The single-valued filters go into the map as received, so blank or null
     * values reach the statements unchanged.
     */
    @Override
    public Page<Map<String, Object>> getzhcxByPage(String qllx,String cxfw, String xm, String zjhm, String zjzl,String fwyt, String zl, String tdyt, String kssj, String jssj,String bdcdyh, String qszt, String bdcqzh, Pageable pageable) {
        Map map=new HashMap<>();
        Page<Map<String, Object>> zhcxListByPage = null;
        if(StringUtils.isNotBlank(cxfw)){
            List<String> cxfwList = new ArrayList<>();
            // Each region code is copied except 320602, which is replaced by 320600; e.g.
            // "320602,320611" becomes [320600, 320611].
            String[] cxfwArr = cxfw.split(",");
            for(String qxdm : cxfwArr){
                if(StringUtils.equals(qxdm,"320602")){
                    cxfwList.add("320600");
                }else{
                    cxfwList.add(qxdm);
                }
            }
            map.put("cxfw",cxfwList);
        }
        map.put("zjzl",zjzl);
        // House uses and, below, ownership states are passed as arrays and only when non-blank, so
        // an absent key means no filter on them.
        if(StringUtils.isNotBlank(fwyt))
            map.put("fwyt",fwyt.split(","));
        LOGGER.info("综合查询，查询权利类型："+qllx);
        if(StringUtils.isNotBlank(qllx)){
            // The setting is a JSON object whose keys are right-type names and whose values are
            // comma-separated code lists, and the codes of every requested name are concatenated.
            // With a setting {"fw":"a,b","dy":"c"}, the input "fw,dy" gives [a, b, c]; "fw,dy,"
            // from resolveExcel gives the same, since String.split drops trailing empty strings.
            String qllxPz = AppConfig.getProperty("zhcx.qllx.sxpz");
            LOGGER.info("综合查询，权利类型配置："+qllxPz);
            JSONObject qllxPzJson = JSON.parseObject(qllxPz);
            List<String> qllxNameList = Arrays.asList(qllx.split(","));
            List<String> qllxDm = new ArrayList<>();
            for(String qllxName :qllxNameList){
                qllxDm.addAll(Arrays.asList(CommonUtil.formatEmptyValue(qllxPzJson.get(qllxName)).split(",")));
            }
            LOGGER.info("综合查询，权利类型代码："+qllxDm);
            map.put("qllx",qllxDm);
        }
        map.put("zl",zl);
        map.put("tdyt",tdyt);
        map.put("kssj",kssj);
        map.put("jssj",jssj);
        map.put("bdcdyh",bdcdyh);
        map.put("bdcqzh",bdcqzh);
        if(StringUtils.isNotBlank(qszt))
            map.put("qszt",qszt.split(","));
        //权利人(权利人名称和权利人证件号)做非多表关联查询
        if(!StringUtils.isNotEmpty(xm)&&!StringUtils.isNotEmpty(zjhm)) {
            zhcxListByPage = repository.selectPaging("selectZhcxByPage", map, pageable);
        }else{
            //通过权利人名称和证件号查找项目ID；用项目ID关联查询其他信息
            List<String> xmids = zhcxMapper.getXmidByQlrmc(xm, zjhm);
            if(CollectionUtils.isNotEmpty(xmids)){
                // A list of 1000 or more ids is cut to its first 999. For example, 1500 matching
                // projects keep only 999, and rows for the rest are not returned.
                if(xmids.size()>=1000){
                    xmids = xmids.subList(0,999);
                }
                map.put("xmids",xmids);
                zhcxListByPage = repository.selectPaging("selectZhcxQlrByPage", map, pageable);
            }else {
                // No holder matched: an empty page with total 0 is returned without running a
                // paged query.
                zhcxListByPage =  new PageImpl(new ArrayList<>(),0,pageable);
            }
        }
        return zhcxListByPage;
    }

    /**
     * Reads the filters from the first sheet of an uploaded query template and runs them through
     * getzhcxByPage. Row index 4 holds the region name in column 0 and Yes markers (是) in columns
     * 1 to 10 for the right types; data rows start at index 6. Returns null when the sheet has
     * fewer than 7 existing rows, and rethrows read failures as IllegalArgumentException.
     */
    @Override
    public Object resolveExcel(String filePath,  Pageable pageable) {
        //1.读取excel文件
        //2.创建工作簿
        try (InputStream is = new FileInputStream(filePath);
             XSSFWorkbook wb = new XSSFWorkbook(is)) {
            // A cell left empty reads as a blank cell, whose text is "".
            wb.setMissingCellPolicy(Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
            //3.获取第一个sheet
            XSSFSheet sheet = wb.getSheetAt(0);
            wb.getNumberOfSheets();
            XSSFRow row;
            String qllx ="";
            String cxqy ="";
            String xm ="";
            String zjzl  ="";
            String zjhm ="";
            String fwyt ="";
            String zl ="";
            String tdyt  ="";
            String kssj ="";
            String jssj ="";
            // With fewer than 7 rows there is no data row at index 6, so no query is made.
            if(sheet.getPhysicalNumberOfRows()<7){//7行代表有数据的行
                return null;
            }
            XSSFRow row1 = sheet.getRow(4);//先获取第五行判断查询什么权利类型
            // The region name is replaced by its code from the mapper, so cxqy holds a code when
            // it is passed on as cxfw.
            if(null!=row1.getCell(0).toString()&&!"".equals(row1.getCell(0).toString())){
                cxqy=row1.getCell(0).toString();
                cxqy = zhcxMapper.getQhdmByQhmc(cxqy);
            }
            // Each Yes column appends a fixed type name and a comma, e.g. Yes in columns 2 and 8
            // gives "fw,dy,". Columns 1 to 10 follow the same order as the numeric tokens accepted
            // by dealQllx.
            for(int m=1;m<row1.getPhysicalNumberOfCells();m++){//获取查询属性
                if("是".equals(row1.getCell(m).toString())){
                    if(m==1){
                        qllx=qllx+"td"+",";
                    }else if(m==2){
                        qllx=qllx+"fw"+",";
                    }else if(m==3){
                        qllx=qllx+"hy"+",";
                    }else if(m==4){
                        qllx=qllx+"gjzw"+",";
                    }else if(m==5){
                        qllx=qllx+"lq"+",";
                    }else if(m==6){
                        qllx=qllx+"nyd"+",";
                    }else if(m==7){
                        qllx=qllx+"yg"+",";
                    }else if(m==8){
                        qllx=qllx+"dy"+",";
                    }else if(m==9){
                        qllx=qllx+"cf"+",";
                    }else if(m==10){
                        qllx=qllx+"yy"+",";
                    }
                }
            }
            // Every non-empty data row overwrites the same variables, so only the values of the
            // last such row reach the query.
            for (int k=6;k<=sheet.getLastRowNum();k++){ //第七行开始为数据
                row = sheet.getRow(k);//到第七行开始取值
                if (row == null || row.getPhysicalNumberOfCells() == 0) {
                    continue;
                }
                xm=row.getCell(0).toString();
                // Certificate type, house use and land use are converted from display names to
                // codes; the two date cells are passed on as their cell text.
                zjzl=getZjzl(row.getCell(1));
                zjhm=row.getCell(2).toString();
                fwyt=row.getCell(3).toString();
                fwyt=getFwyt(fwyt);
                zl=row.getCell(4).toString();
                tdyt=row.getCell(5).toString();
                tdyt=getTdyt(tdyt);
                kssj=row.getCell(6).toString();
                jssj=row.getCell(7).toString();
            }
            // Unit number, ownership state and certificate number are not part of the template and
            // are passed as empty strings.
            Page<Map<String, Object>> zhcxListByPage  = getzhcxByPage(qllx,cxqy,xm, zjhm,zjzl, fwyt, zl, tdyt, kssj, jssj,"","","",pageable);
            // The parsed criteria are serialized as JSON into the ISZHCXCS field of the first
            // result row, with isData set to no, so the caller gets them back with the page; an
            // empty page carries no criteria.
            Map map = new HashMap();
            map.put("qllx",qllx);
            map.put("cxqy",cxqy);
            map.put("xm",xm);
            map.put("zjzl",zjzl);
            map.put("zjhm",zjhm);
            map.put("fwyt",fwyt);
            map.put("zl",zl);
            map.put("tdyt",tdyt);
            map.put("kssj",kssj);
            map.put("jssj",jssj);
            map.put("isData","no");
            if(zhcxListByPage.getRows().size()>0){
                zhcxListByPage.getRows().get(0).put("ISZHCXCS",JSON.toJSONString(map));
            }
            return zhcxListByPage;
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Exports every row matching the filters, unpaged, as an xlsx download. Unlike getzhcxByPage,
     * region and right-type strings are split as given, with no 320602 rewrite and no config
     * lookup, and name and id number go straight into the map for selectList. The three column
     * lists qlarr, qlrarr and xzqlarr decide which columns appear and in what order.
     */
    @Override
    public void export(HttpServletResponse response,String qllx, String cxfw, String xm, String zjhm,String zjzl, String fwyt, String zl, String tdyt, String kssj, String jssj,String bdcdyh,String qlarr,String qlrarr,String xzqlarr) {
        Map map=new HashMap<>();
        if(StringUtils.isNotBlank(cxfw)){
            map.put("cxfw",cxfw.split(","));
        }
        map.put("xm",xm);
        map.put("zjhm",zjhm);
        map.put("zjzl",zjzl);
        if(StringUtils.isNotBlank(fwyt))
            map.put("fwyt",fwyt.split(","));
        if(StringUtils.isNotBlank(qllx))
            map.put("qllx",qllx.split(","));
        map.put("zl",zl);
        map.put("tdyt",tdyt);
        map.put("kssj",kssj);
        map.put("jssj",jssj);
        map.put("bdcdyh",bdcdyh);
        List<Map<String,Object>> list = zhcxMapper.selectList(map);
        // Each row gets its land-use span in CQTDSYQX and its debt-period span in DYZWLXSJ, which
        // DYQX then copies; these are the names that the column keys cqtdsyqx and dyqx read after
        // upper-casing in exportExcel.
        for(Map<String,Object> flag : list){
            //土地使用年限
            dealTdsynx(flag,"TDSYQSSJ","TDSYJSSJ","CQTDSYQX");
            dealTdsynx(flag,"ZWLXQSSJ","ZWLXJSSJ","DYZWLXSJ");
            flag.put("DYQX",flag.get("DYZWLXSJ"));
        }
        try {
            exportExcel(response,"综合查询列表",list,qlarr,qlrarr,xzqlarr);
        }catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Streams the blank query template model_zhcx.xlsx from the configured conf directory as an
     * attachment. The workbook is parsed and rewritten rather than copied byte for byte, so an
     * unreadable file fails before anything is sent.
     */
    @Override
    public void downTemplate(HttpServletResponse response) {
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model_zhcx.xlsx";
        filePath = XmlUtil.localPath(filePath);
        //获取要操作的excel
        try (FileInputStream fis = new FileInputStream(filePath);
             XSSFWorkbook wb = new XSSFWorkbook(fis)) {

            //文件流输出至浏览器
            response.setContentType("application/vnd.ms-excel");
            Date now = new Date();
            // The bytes of the Chinese name in the platform charset are reread as ISO-8859-1, so
            // each byte becomes one header character. The name takes the form
            // name_yyyy-MM-dd_millis.xlsx, and the millisecond suffix keeps repeated downloads
            // distinct.
            String timeStr = new String("综合查询模板".getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A reset is possible only before the response is committed; once bytes have gone out,
            // the error is only printed.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }
    /**
     * Fetches the register tabs of one unit from the remote service configured for its region: a
     * token is requested, then the register URL is queried with the unit number. Without qllx, the
     * result maps each non-empty section key to its list, plus qllxList with tab names and page
     * URLs. With qllx, only that section is returned, four entries per page, as content and
     * totalElements. Any blank input, missing config, failed reply or exception yields an empty
     * map.
     */
    @Override
    public Map searchTab(String bdcdyh,String qhdm, String qllx,String page) {

        try {
            //文件路径：conf/platform/djb.json
            String configJson = ReadJsonFileUtil.readJsonFile(FILE_PATH);
            LOGGER.info("configJson:" + configJson);
            //不动产单元号筛选到区划查询接口
            if(StringUtils.isBlank(qhdm)|| StringUtils.isBlank(configJson) || StringUtils.isBlank(bdcdyh))
                return new HashMap<>();

            String tokenUrl = "";
            String getResultUrl = "";
            List<DjbPz> djbPzList = JSON.parseArray(CommonUtil.formatEmptyValue(configJson), DjbPz.class);
            LOGGER.info("djbPzList:" + djbPzList.size());
            // The loop does not stop at the first match, so if a region code appears twice, the
            // last entry's URLs are used.
            for (DjbPz flag : djbPzList) {
                if (StringUtils.equals(qhdm, flag.getQhdm())) {
                    tokenUrl = flag.getTokenurl();
                    getResultUrl = flag.getDjburl();
                }

            }
            LOGGER.info("tokenUrl:" + tokenUrl);
            LOGGER.info("getResultUrl:" + getResultUrl);
            if (StringUtils.isBlank(tokenUrl) || StringUtils.isBlank(getResultUrl)) {
                return new HashMap<>();
            }
            String tokenResult = HttpClientUtil.sendPostHttpClient(tokenUrl);
            JSONObject tokenObject = JSONObject.parseObject(tokenResult);
            String token = CommonUtil.formatEmptyValue(tokenObject.get("access_token"));
            // The token is never logged in clear; *** only marks that one was received.
            LOGGER.info("token:" + (StringUtils.isNotBlank(token) ? "***" : ""));
            Map map = new HashMap();
            Map resultMap = new HashMap<>();
            //不动产单元号
            map.put("bdcdyh",bdcdyh);
            LOGGER.info("AllUrl:" + getResultUrl + "?access_token=***");
            LOGGER.info("mapJSON:" + JSON.toJSONString(map));
            //老百姓家底接口
            String result = HttpClientUtil.sendHttpClient(getResultUrl+"?access_token="+token,map);
            LOGGER.info("result:" + result);
            if(StringUtils.isNotBlank(result)) {
                JSONObject resultObject = JSONObject.parseObject(result);
                String resultHead = CommonUtil.formatEmptyValue(resultObject.get("isSuccessful"));
                JSONObject resultData = resultObject.getJSONObject("data");

                List<Map> qllxList = new ArrayList<>();
                // Only an isSuccessful value of exactly success is accepted; any other reply falls
                // through to the empty map at the end.
                if(StringUtils.isNotBlank(resultHead) && StringUtils.equals("success",resultHead)) {
                    // Each recognized section key with a non-empty array adds one tab whose link
                    // carries the unit number and region code, and dealResultMap stores its array
                    // under the same key. Keys without a case are ignored, and tabs appear in the
                    // order the data object yields its keys.
                    for(Object flag : resultData.keySet()){
                        Map qlMap = new HashMap();
                        switch (CommonUtil.formatEmptyValue(flag)){
                            case "tdsyqxx" :{
                                JSONArray tdsyqxxArray = JSON.parseArray(CommonUtil.formatEmptyValue(resultData.get("tdsyqxx")));
                                if(CollectionUtils.isNotEmpty(tdsyqxxArray)){
                                    qlMap.put("name","土地使用权");
                                    qlMap.put("url","bdcDjbTdsyq.html?bdcdyh="+bdcdyh+"&qhdm="+qhdm);
                                    qllxList.add(qlMap);
                                    dealResultMap(resultData,"tdsyqxx",resultMap);
                                }
                                break;
                            }
                            case "jsydsyqxx" :{
                                JSONArray jsydsyqxxArray = JSON.parseArray(CommonUtil.formatEmptyValue(resultData.get("jsydsyqxx")));
                                if(CollectionUtils.isNotEmpty(jsydsyqxxArray)){
                                    qlMap.put("name","建设用地使用权");
                                    qlMap.put("url","bdcDjbJsydsyqZjdsyq.html?bdcdyh="+bdcdyh+"&qhdm="+qhdm);
                                    qllxList.add(qlMap);
                                    dealResultMap(resultData,"jsydsyqxx",resultMap);
                                }
                                break;
                            }
                            case "fdcqxx" :{
                                JSONArray fdcqxxArray = JSON.parseArray(CommonUtil.formatEmptyValue(resultData.get("fdcqxx")));
                                if(CollectionUtils.isNotEmpty(fdcqxxArray)){
                                    qlMap.put("name","房地产权（独幢、层、套、间、房屋）");
                                    qlMap.put("url","bdcDjbFdcq.html?bdcdyh="+bdcdyh+"&qhdm="+qhdm);
                                    qllxList.add(qlMap);
                                    dealResultMap(resultData,"fdcqxx",resultMap);
                                }
                                break;
                            }
                            case "fdcqDzxx" :{
                                JSONArray fdcqDzxxArray = JSON.parseArray(CommonUtil.formatEmptyValue(resultData.get("fdcqDzxx")));
                                if(CollectionUtils.isNotEmpty(fdcqDzxxArray)){
                                    qlMap.put("name","房地产权（多幢）");
                                    qlMap.put("url","bdcDjbFdcqDz.html?bdcdyh="+bdcdyh+"&qhdm="+qhdm);
                                    qllxList.add(qlMap);
                                    dealResultMap(resultData,"fdcqDzxx",resultMap);
                                }
                                break;
                            }
                            case "cfdjxx" :{
                                JSONArray cfdjxxArray = JSON.parseArray(CommonUtil.formatEmptyValue(resultData.get("cfdjxx")));
                                if(CollectionUtils.isNotEmpty(cfdjxxArray)){
                                    qlMap.put("name","查封登记");
                                    qlMap.put("url","bdcDjbCf.html?bdcdyh="+bdcdyh+"&qhdm="+qhdm);
                                    qllxList.add(qlMap);
                                    dealResultMap(resultData,"cfdjxx",resultMap);
                                }
                                break;
                            }
                            case "dyaqxx" :{
                                JSONArray dyaqxxArray = JSON.parseArray(CommonUtil.formatEmptyValue(resultData.get("dyaqxx")));
                                if(CollectionUtils.isNotEmpty(dyaqxxArray)){
                                    qlMap.put("name","抵押权");
                                    qlMap.put("url","bdcDjbDyaq.html?bdcdyh="+bdcdyh+"&qhdm="+qhdm);
                                    qllxList.add(qlMap);
                                    dealResultMap(resultData,"dyaqxx",resultMap);
                                }
                                break;
                            }
                            case "gjzwsyqxx" :{
                                JSONArray gjzwsyqxxArray = JSON.parseArray(CommonUtil.formatEmptyValue(resultData.get("gjzwsyqxx")));
                                if(CollectionUtils.isNotEmpty(gjzwsyqxxArray)){
                                    qlMap.put("name","构（建）筑物所有权");
                                    qlMap.put("url","bdcDjbGjzwsyq.html?bdcdyh="+bdcdyh+"&qhdm="+qhdm);
                                    qllxList.add(qlMap);
                                    dealResultMap(resultData,"gjzwsyqxx",resultMap);
                                }
                                break;
                            }

                            case "hysyqxx" :{
                                JSONArray hysyqxxArray = JSON.parseArray(CommonUtil.formatEmptyValue(resultData.get("hysyqxx")));
                                if(CollectionUtils.isNotEmpty(hysyqxxArray)){
                                    qlMap.put("name","海域（含无居民海岛）使用权");
                                    qlMap.put("url","bdcDjbHysyq.html?bdcdyh="+bdcdyh+"&qhdm="+qhdm);
                                    qllxList.add(qlMap);
                                    dealResultMap(resultData,"hysyqxx",resultMap);
                                }
                                break;
                            }

                            case "lqxx" :{
                                JSONArray lqxxArray = JSON.parseArray(CommonUtil.formatEmptyValue(resultData.get("lqxx")));
                                if(CollectionUtils.isNotEmpty(lqxxArray)){
                                    qlMap.put("name","林权");
                                    qlMap.put("url","bdcDjbLq.html?bdcdyh="+bdcdyh+"&qhdm="+qhdm);
                                    qllxList.add(qlMap);
                                    dealResultMap(resultData,"lqxx",resultMap);
                                }
                                break;
                            }

                            case "nydsyqxx" :{
                                JSONArray nydsyqxxArray = JSON.parseArray(CommonUtil.formatEmptyValue(resultData.get("nydsyqxx")));
                                if(CollectionUtils.isNotEmpty(nydsyqxxArray)){
                                    qlMap.put("name","农用地使用权（非林地）");
                                    qlMap.put("url","bdcDjbTdcbjyqNyddqtsyq.html?bdcdyh="+bdcdyh+"&qhdm="+qhdm);
                                    qllxList.add(qlMap);
                                    dealResultMap(resultData,"nydsyqxx",resultMap);
                                }
                                break;
                            }

                            case "ygdjxx" :{
                                JSONArray ygdjxxArray = JSON.parseArray(CommonUtil.formatEmptyValue(resultData.get("ygdjxx")));
                                if(CollectionUtils.isNotEmpty(ygdjxxArray)){
                                    qlMap.put("name","预告登记");
                                    qlMap.put("url","bdcDjbYg.html?bdcdyh="+bdcdyh+"&qhdm="+qhdm);
                                    qllxList.add(qlMap);
                                    dealResultMap(resultData,"ygdjxx",resultMap);
                                }
                                break;
                            }

                            case "yydjxx" :{
                                JSONArray yydjxxArray = JSON.parseArray(CommonUtil.formatEmptyValue(resultData.get("yydjxx")));
                                if(CollectionUtils.isNotEmpty(yydjxxArray)){
                                    qlMap.put("name","异议登记");
                                    qlMap.put("url","bdcDjbYy.html?bdcdyh="+bdcdyh+"&qhdm="+qhdm);
                                    qllxList.add(qlMap);
                                    dealResultMap(resultData,"yydjxx",resultMap);
                                }
                                break;
                            }
                            default:
                        }

                    }
                    resultMap.put("qllxList",qllxList);
                    if(StringUtils.isNotEmpty(qllx)){
                        Map qlMap2 = new HashMap();
                        List<Map> qlxxList = new ArrayList<>();
                        // page is a zero-based page index with a fixed size of 4: page 2 selects
                        // entries 8 to 11, and for a list of 10 entries the end is clipped to
                        // subList(8, 10). totalElements always reports the full list size.
                        if(StringUtils.isNotEmpty(CommonUtil.formatEmptyValue(page))){
                            int pageSize=Integer.parseInt(page);
                            List<Map> list = (List<Map>)resultMap.get(qllx);
                            //代表每四个分页
                            int qsSize = 4*pageSize;
                            int jsSize = qsSize+4;
                            if(list.size()>=jsSize){
                                qlxxList = list.subList(qsSize,jsSize);
                            }else{
                                qlxxList = list.subList(qsSize,list.size());
                            }
                            qlMap2.put("content",qlxxList);
                            qlMap2.put("totalElements",list.size());
                            return qlMap2;
                        }else{
                            // Without a page, the first page is returned; a list of 3 gives all 3
                            // entries.
                            List<Map> list = (List<Map>)resultMap.get(qllx);
                            if(list.size()>=4){
                                qlxxList = list.subList(0,4);
                            }else {
                                qlxxList = list.subList(0,list.size());
                            }
                            qlMap2.put("content",qlxxList);
                            qlMap2.put("totalElements",list.size());
                            return qlMap2;
                        }
                    }
                    return resultMap;
                }
            }
        } catch (Exception e) {
            // Every exception, including a qllx section the reply did not contain, is logged here,
            // and the method then returns an empty map.
            LOGGER.error("e", e);
        }
        return new HashMap();
    }

    /**
     * Looks up an electronic certificate by certificate number and application name, then
     * downloads it, returning the download's data.content or an empty string. The query and the
     * download both append the same token. A failed token request is only logged, so both calls
     * still go out with an empty access_token.
     */
    @Override
    public String dzzzcx(String tokenUrl, String dzzzcxUrl,String yymc,String bdcqzh, String dzzzxzUrl) {

        String result="";
        String access_token = "";
        //获取TOKEN
        try {
            LOGGER.info("登记TOKNE获取接口地址：" + tokenUrl);
            String tokenResp = HttpClientUtil.sendPostHttpClient(tokenUrl);
            JSONObject tokenJson = JSON.parseObject(tokenResp);
            access_token = tokenJson.getString("access_token");
        } catch (Exception e) {
            LOGGER.error("ACCESS_TOKEN获取异常：" + e.getMessage(), e);
        }
        //查询电子证照
        dzzzcxUrl=dzzzcxUrl+"?access_token="+access_token;
        Map<String,Object> dzzzcxMap = new HashMap<>();
        // The certificate type code is read from the property zhcx.dzzzcx.zzlxdm on every call.
        dzzzcxMap.put("zzlxdm",CommonUtil.formatEmptyValue(AppConfig.getProperty("zhcx.dzzzcx.zzlxdm")));
        //不动产权证号
        dzzzcxMap.put("bdcqzh",bdcqzh);
        dzzzcxMap.put("yymc",yymc);
        try {
            LOGGER.info("电子证照查询接口地址：" + StringUtils.replace(dzzzcxUrl, "access_token=" + access_token, "access_token=***"));
            LOGGER.info("电子证照查询接口入参：" + JSON.toJSONString(dzzzcxMap));
            String dzzzcxResp = HttpClientUtil.sendHttpDataClient(dzzzcxUrl,dzzzcxMap);
            LOGGER.info("电子证照查询接口出参："+ dzzzcxResp);
            JSONObject dzzzcxRespJson = JSON.parseObject(dzzzcxResp);
            JSONObject headJson = dzzzcxRespJson.getJSONObject("head");
            // A missing head, or a head status other than 0, returns the empty result before any
            // download.
            if(headJson == null || !StringUtils.equals(headJson.getString("status"),"0"))
                return result;
            // Only the first entry of data is used, so when several certificates match, just the
            // first one's zzbs is downloaded.
            JSONObject dataJson = dzzzcxRespJson.getJSONArray("data").getJSONObject(0);
            String zzbs = dataJson.getString("zzbs");
            if(StringUtils.isNotEmpty(zzbs)){
                //电子证照下载
                Map<String,Object> dzzzxzMap = new HashMap<>();
                dzzzxzMap.put("zzbs",zzbs);
                dzzzxzMap.put("dzzzsymd","");
                dzzzxzMap.put("yymc",yymc);
                dzzzxzUrl=dzzzxzUrl+"?access_token="+access_token;
                LOGGER.info("电子证照下载接口地址：" + StringUtils.replace(dzzzxzUrl, "access_token=" + access_token, "access_token=***"));
                LOGGER.info("电子证照下载接口入参：" + JSON.toJSONString(dzzzxzMap));
                String dzzzxzResp = HttpClientUtil.sendHttpDataClient(dzzzxzUrl,dzzzxzMap);
                JSONObject dzzzxzRespJson = JSON.parseObject(dzzzxzResp);
                JSONObject xzheadJson = dzzzxzRespJson.getJSONObject("head");
                // The content is taken only when the download status is 0; otherwise result stays
                // empty.
                if(xzheadJson != null && StringUtils.equals(xzheadJson.getString("status"),"0")){
                    JSONObject xzdataJson = dzzzxzRespJson.getJSONObject("data");
                    result = xzdataJson.getString("content");
                }
            }
        } catch (Exception e) {
            LOGGER.error("电子证照查询接口调用异常："+ e.getMessage(), e);
        }
        return result;
    }
    /**
     * Fetches an ownership-proof PDF for a certificate number and project id with one POST that
     * carries all parameters in the query string. It returns the reply's data string when
     * head.responsecode is 200 and an empty string otherwise. The certificate number is
     * URL-encoded as UTF-8 so that non-ASCII characters survive in the URL; xmid is appended
     * unencoded.
     */
    @Override
    public String qszmpdf(String tokenUrl, String qszmpdfUrl,String xmid, String bdcqzh) {
        String result="";
        String access_token = "";
        //获取TOKEN
        try {
            LOGGER.info("登记TOKNE获取接口地址：" + tokenUrl);
            String tokenResp = HttpClientUtil.sendPostHttpClient(tokenUrl);
            JSONObject tokenJson = JSON.parseObject(tokenResp);
            access_token = tokenJson.getString("access_token");
        } catch (Exception e) {
            LOGGER.error("ACCESS_TOKEN获取异常：" + e.getMessage(), e);
        }
        //查询权属证明PDF

        try {
            LOGGER.info("权属证明PDF查询接口地址：" + qszmpdfUrl);
            String bdcqzhStr = URLEncoder.encode(bdcqzh,"UTF-8");
            qszmpdfUrl=qszmpdfUrl+"?access_token="+access_token+"&bdcqzh="+bdcqzhStr+"&xmid="+xmid;
            LOGGER.info("权属证明PDF查询接口地址ENCODE：" + StringUtils.replace(qszmpdfUrl, "access_token=" + access_token, "access_token=***"));
            String qszmpdfResp = HttpClientUtil.sendPostHttpClient(qszmpdfUrl);
            LOGGER.info("权属证明PDF查询接口出参："+ qszmpdfResp);
            JSONObject qszmpdfRespJson = JSON.parseObject(qszmpdfResp);
            JSONObject headJson = qszmpdfRespJson.getJSONObject("head");
            if(headJson == null || !StringUtils.equals(headJson.getString("responsecode"),"200"))
                return result;
            result = qszmpdfRespJson.getString("data");
        } catch (Exception e) {
            LOGGER.error("权属证明PDF查询接口调用异常："+ e.getMessage(), e);
        }
        return result;
    }

    /**
     * Writes into tjsj the span between the dates under kssj and jssj: whole months when both fall
     * in one calendar year, whole years otherwise, ignoring days, and ignoring months across
     * years. March to October of one year gives 7月, and any dates 70 years apart give 70年. If
     * either value is blank, tjsj becomes an empty string; if a value is not a Date, the cast
     * fails, the error is logged and tjsj is left unchanged.
     */
    private void dealTdsynx(Map<String, Object> flag, String kssj, String jssj, String tjsj) {
        if(StringUtils.isNotBlank(CommonUtil.formatEmptyValue(flag.get(kssj)))
                &&StringUtils.isNotBlank(CommonUtil.formatEmptyValue(flag.get(jssj)))){
            try{
                Calendar cal1 = Calendar.getInstance();
                Calendar cal2 = Calendar.getInstance();
                cal1.setTime((Date) flag.get(kssj));
                cal2.setTime((Date) flag.get(jssj));
                int year1 = cal1.get(Calendar.YEAR);
                int year2 = cal2.get(Calendar.YEAR);
                if(year2 - year1==0){
                    int month1 = cal1.get(Calendar.MONTH) ;
                    int month2 = cal2.get(Calendar.MONTH) ;
                    flag.put(tjsj,month2-month1+"月");
                }else{
                    flag.put(tjsj,year2 - year1+"年");
                }
            }catch (Exception e){
                LOGGER.error("e",e);
            }
        }else{
            flag.put(tjsj,"");
        }
    }
    /**
     * Parses the section's value again as a JSON array and stores a list view of all its entries
     * under the same key, which searchTab later reads back by qllx.
     */
    private void dealResultMap(JSONObject resultData,String keyXx,Map resultMap) {
        JSONArray objects = JSON.parseArray (CommonUtil.formatEmptyValue(resultData.get(keyXx)));
        List list = objects.subList(0,objects.size());
        resultMap.put(keyXx,list);
    }

    /**
     * Maps the certificate type name from the template cell to its code; any other text, including
     * an empty cell, gives an empty string.
     */
    private String getZjzl(XSSFCell cell){
        String string = cell.toString();
        switch (string){
            case "身份证": return "1";
            case "港澳台身份证":return "2";
            case "护照":return "3";
            case "户口簿":return "4";
            case "军官证（士兵证）":return "5";
            case "组织机构代码":return "6";
            case "营业执照":return "7";
            case "其它":return "99";
        }
        return "";
    }

    /**
     * Splits comma-separated house-use names, looks up each code and joins the found codes, each
     * followed by a comma; names resolving to a and b give "a,b,". Names without a code are
     * dropped, and when none resolve the result is empty, which getzhcxByPage treats as no
     * house-use filter.
     */
    private String getFwyt(String fwyt) {
        String[] strings = fwyt.split(",");
        String res="";
        for(String fmp:strings){
            Map<String,String> paramMap = new HashMap<>(1);
            paramMap.put("tableName","zd_fwyt");
            String dm = zhcxMapper.getFwytDm(fmp);
            if(StringUtils.isNotBlank(dm)) {
                res = res+dm+",";
            }
        }
        return res;
    }

    private String getTdyt(String tdyt) {
        // Resolves a single land-use name through the mapper; the result is passed on unsplit as
        // the tdyt filter.
        return zhcxMapper.getTdyt(tdyt);
    }

    /**
     * Builds a map of all ten right-type keys, each empty unless requested. A token may be the
     * type name itself or its position 1 to 10, in the order of the Yes columns in resolveExcel;
     * "fw,8" sets fw to fw and dy to dy and leaves the rest empty. Unknown tokens are ignored.
     */
    private Map dealQllx(String qllx) {
        Map map=new HashMap();
        map.put("td","");
        map.put("fw","");
        map.put("hy","");
        map.put("gjzw","");
        map.put("lq","");
        map.put("nyd","");
        map.put("yg","");
        map.put("dy","");
        map.put("cf","");
        map.put("yy","");
        String[] split = qllx.split(",");
        for(int i=0;i<split.length;i++){
            switch (split[i]){
                case "td" :map.put("td",split[i]);
                    break;
                case "fw" :map.put("fw",split[i]);
                    break;
                case "hy" :map.put("hy",split[i]);
                    break;
                case "gjzw" :map.put("gjzw",split[i]);
                    break;
                case "lq" :map.put("lq",split[i]);
                    break;
                case "nyd" :map.put("nyd",split[i]);
                    break;
                case "yg" :map.put("yg",split[i]);
                    break;
                case "dy" :map.put("dy",split[i]);
                    break;
                case "cf" :map.put("cf",split[i]);
                    break;
                case "yy" :map.put("yy",split[i]);
                    break;
                case "1" :map.put("td","td");
                    break;
                case "2" :map.put("fw","fw");
                    break;
                case "3" :map.put("hy","hy");
                    break;
                case "4" :map.put("gjzw","gjzw");
                    break;
                case "5" :map.put("lq","lq");
                    break;
                case "6" :map.put("nyd","nyd");
                    break;
                case "7" :map.put("yg","yg");
                    break;
                case "8" :map.put("dy","dy");
                    break;
                case "9" :map.put("cf","cf");
                    break;
                case "10" :map.put("yy","yy");
                    break;
            }
        }

        return map;
    }

    /**
     * Enriches each result row in place with holder names and ids, land-use span, mortgage and
     * seizure lists, a status label and an objection flag, issuing several mapper queries per row.
     */
    private void toolData(List<Map<String, Object>> dealDate) {
        for (Map<String,Object> flag : dealDate){
            StringBuilder qlrmc = new StringBuilder();
            StringBuilder qlrzjh = new StringBuilder();
            List<BaQlr> baQlrList = null;
            //通过业务号获取权利人信息
            String ywh = CommonUtil.formatEmptyValue(flag.get("YWH"));
            String bdcdyh = CommonUtil.formatEmptyValue(flag.get("BDCDYH"));
            String zl = CommonUtil.formatEmptyValue(flag.get("ZL"));
            // Holders are fetched only when the row has a business number; otherwise QLRMC and
            // QLRZJH stay empty builders.
            if(StringUtils.isNotBlank(ywh)){
                Map paramMap = new HashMap<>();
                paramMap.put("ywh",ywh);
                paramMap.put("bdcdyh",bdcdyh);
                baQlrList = baQlrMapper.getBaQlrList(paramMap);
            }
            if(CollectionUtils.isNotEmpty(baQlrList)){
                for(BaQlr baQlr :baQlrList){
                    // A comma goes before every value after the first, so two holders give "A,B".
                    // The stored values are StringBuilder objects, not strings.
                    if(StringUtils.isNotBlank(qlrmc)){
                        qlrmc.append(",").append(baQlr.getQlrmc());
                    }else {
                        qlrmc.append(baQlr.getQlrmc());
                    }
                    if(StringUtils.isNotBlank(qlrzjh)){
                        qlrzjh.append(",").append(baQlr.getZjh());
                    }else {
                        qlrzjh.append(baQlr.getZjh());
                    }
                }
            }
            flag.put("QLRMC",qlrmc);
            flag.put("QLRZJH",qlrzjh);
            //土地使用年限
            dealTdsynx(flag,"TDSYQSSJ","TDSYJSSJ","TDSYNX");
            //通过不动产单元号或坐落获取他项权证（抵押权）
            List<Map> txqzList = zhcxMapper.getTxqzList(bdcdyh,zl);
            if(CollectionUtils.isNotEmpty(txqzList)){
                // ZWLXSJ is computed from the row's own ZWLXQSSJ and ZWLXJSSJ, not from the
                // entries, so it is set only when at least one mortgage entry exists, and it has
                // the same value however many there are.
                for(Map tmp :txqzList){
                    dealTdsynx(flag,"ZWLXQSSJ","ZWLXJSSJ","ZWLXSJ");
                }
            }
            flag.put("txqzList",txqzList);
            List<Map<String,String>> xzqlList =zhcxMapper.getXzqlList(bdcdyh,zl);
            flag.put("xzqlList",xzqlList);
            //判断现状
            if(txqzList!=null&&txqzList.size()>0&&xzqlList!=null&&xzqlList.size()>0){
                flag.put("XZZT","抵押 查封");
            }else if(CollectionUtils.isNotEmpty(txqzList)&&CollectionUtils.isEmpty(xzqlList)){
                flag.put("XZZT","抵押");
            }else if(CollectionUtils.isEmpty(txqzList)&&CollectionUtils.isNotEmpty(xzqlList)){
                flag.put("XZZT","查封");
            }
            //是否异议
            int sfyyRows = zhcxMapper.getSfyy(bdcdyh);
            // Any positive objection count marks the row 是, and zero marks it 否.
            flag.put("sfyyRows",sfyyRows>0?"是":"否");
        }
    }

    /**
     * Fills the first sheet of the model.xlsx template with a two-row header and one row per
     * record, merges the property cells of consecutive rows that share a unit number, and writes
     * the workbook to the response. Columns follow cellList, built from the non-blank qlarr,
     * qlrarr and xzqlarr lists in that order.
     */
    private void exportExcel(HttpServletResponse response,String sheetName, List<Map<String, Object>> list,String qlarr,String qlrarr,String xzqlarr) throws IOException {
        //初始化工作簿
        List<String> cellList = new LinkedList<>();
        // Splitting an empty string yields one empty element, so each list has at least one entry
        // and takes one group-header column even when nothing was selected, while cellList,
        // guarded by isNotBlank, gets no column for it.
        List<String> qlarrList = Arrays.asList(qlarr.split(","));
        List<String> qlrarrList = Arrays.asList(qlrarr.split(","));
        List<String> xzqlarrList = Arrays.asList(xzqlarr.split(","));
        if(StringUtils.isNotBlank(qlarr))cellList.addAll(qlarrList);
        if(StringUtils.isNotBlank(qlrarr))cellList.addAll(qlrarrList);
        if(StringUtils.isNotBlank(xzqlarr))cellList.addAll(xzqlarrList);
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model.xlsx";
        // The configured path is trimmed before opening: on Windows everything up to the first
        // slash is dropped, elsewhere everything up to the first colon. For file:/opt/conf this
        // gives /opt/conf/platform/model.xlsx, and for file:/D:/conf it gives
        // D:/conf/platform/model.xlsx.
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        //获取要操作的excel
        XSSFWorkbook wb;
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        // A new sheet named sheetName is appended, but all writing below goes to sheet index 0,
        // the template's first sheet.
        wb.createSheet(sheetName);
        XSSFSheet sheet1 = wb.getSheetAt(0);
        XSSFRow row = null;
        CellStyle style = wb.createCellStyle();
        style.setAlignment(HorizontalAlignment.CENTER); // 创建一个居中格式
        //第一行打印属性信息
        row=sheet1.createRow(0);
        // Only 30 cells are pre-created in the group row, so every group caption below must start
        // within the first 30 columns.
        for(int i=0;i<30;i++){
            row.createCell(i);
        }
        int line=0;//合并单元格用到的游标
        // line holds the first column of the next group. With 3 property and 2 holder columns, the
        // captions sit at columns 0 and 3, spanning 0-2 and 3-4, and the restriction group starts
        // at 5.
        if(qlarrList.size()>0) {
            if(qlarrList.size()>1){
                CellRangeAddress cra = new CellRangeAddress(0, 0, line, qlarrList.size()-1);
                sheet1.addMergedRegion(cra);
            }
            row.getCell(line).setCellStyle(style);
            row.getCell(line).setCellValue("产权信息");
            line += qlarrList.size();
        }
        if(qlrarrList.size()>0) {
            if (qlrarrList.size() > 1) {
                CellRangeAddress cra = new CellRangeAddress(0, 0, line, line +qlrarrList.size() -1);
                sheet1.addMergedRegion(cra);
            }
            row.getCell(line).setCellStyle(style);
            row.getCell(line).setCellValue("权利人信息");
            line += qlrarrList.size();
        }
        if(xzqlarrList.size()>0) {
            if (xzqlarrList.size() > 1) {
                CellRangeAddress cra = new CellRangeAddress(0, 0, line, line + xzqlarrList.size() -1);
                sheet1.addMergedRegion(cra);
            }
            row.getCell(line).setCellStyle(style);
            row.getCell(line).setCellValue("限制权力信息");
        }
        int cellRow=0;//设置表头游标
        //第二行打印表头信息
        row=sheet1.createRow(1);
        // cellRow advances only for keys with a caption, while the data columns below advance for
        // every key, so headers and data line up only when getCellName knows each key in cellList.
        for(String flag : cellList){
            String cellName = getCellName(flag);
            if(StringUtils.isNotBlank(cellName)){
                row.createCell(cellRow);
                row.getCell(cellRow).setCellStyle(style);
                row.getCell(cellRow).setCellValue(cellName);
                cellRow++;
            }
        }
        //从第三行开始插数据
        //设定起始行-结尾行-起始列-结尾列合并四联对象PoiModel
        PoiModel poiModel = new PoiModel();
        boolean hbdyg = false;

        int count= 0;//游标时刻记录当前是循环到了第几行
            // startRow and endRow bound, in sheet row indexes, the current run of rows with one
            // unit number; hbdyg marks that the run has just ended and must be merged now; xyh
            // moves a single-row run forward.
            int startRow = 1;//合并起始行
            int endRow = 1;//合并结束行
            String bdcdyh = "";
            boolean xyh = false;
            // Trace for units A, A, B. The first A differs from the initial empty unit while
            // startRow equals endRow, so both move to 2, that row's sheet index. The second A
            // extends endRow to 3. B differs with 2 != 3, so while B's cells are written, the
            // property columns are merged over rows 2-3 and the last property column moves both
            // counters to 4, B's own row. If the list ends inside a run, the count check sets
            // hbdyg so that run is merged too.
            for(Map<String,Object> temp : list){
                row=sheet1.createRow(count+2);//一开始就创建第三行
                hbdyg = false;
                count++;//用来记录循环到第几行了
                if(StringUtils.equals(bdcdyh,CommonUtil.formatEmptyValue(temp.get("CQBDCDYH")))){//和上一行相同的不动产单元号
                    endRow++;
                }else{//不动产单元号不同了
                    bdcdyh = CommonUtil.formatEmptyValue(temp.get("CQBDCDYH"));
                    if(startRow!=endRow){
                        hbdyg=true;
                    }else {
                        xyh =true;
                    }
                }
                if(count==list.size()&&startRow!=endRow){
                    hbdyg=true;
                }
                if(xyh){
                    startRow++;
                    endRow++;
                    xyh = false;
                }

                int j = 0;//游标每次都是权籍号,权利人等的第一个属性，这当前行的第一个单元格
                for(String vlog : cellList){
                    if(vlog.startsWith("cq")){
                        row.createCell(j).setCellValue(CommonUtil.formatEmptyValue(temp.get(vlog.toUpperCase())));
                        // Only property columns in the first block, j below the size of qlarrList,
                        // are merged, each getting its own vertical range from startRow to endRow.
                        if(hbdyg&&j<qlarrList.size()){
                            poiModel.setFirstRow(startRow);
                            poiModel.setLastRow(endRow);
                            poiModel.setCellIndex(j);
                            poiModel.setContent(CommonUtil.formatEmptyValue(temp.get(vlog.toUpperCase())));
                            CellRangeAddress cra = new CellRangeAddress(poiModel.getFirstRow(), poiModel.getLastRow(), poiModel.getCellIndex(), poiModel.getCellIndex());
                            sheet1.addMergedRegion(cra);
                            poiModel = new PoiModel();
                            if(j<qlarrList.size()-1){//只合并权籍属性
                                poiModel.setFirstRow(startRow);
                                poiModel.setLastRow(endRow);
                            }else{
                                // After the last property column the run is closed: endRow steps
                                // past it and startRow joins it. The counters move here only when
                                // the last qlarr entry starts with cq.
                                endRow++;
                                startRow = endRow;
                            }

                        }
                    }
                    // Holder and restriction columns are written per row from the upper-cased key,
                    // e.g. qlrmc reads QLRMC; keys with other prefixes leave their cell uncreated
                    // but still take a column.
                    if(vlog.startsWith("qlr")){
                        row.createCell(j).setCellValue(CommonUtil.formatEmptyValue(temp.get(vlog.toUpperCase())));
                    }
                    if(vlog.startsWith("dy")){
                        row.createCell(j).setCellValue(CommonUtil.formatEmptyValue(temp.get(vlog.toUpperCase())));
                    }
                    if(vlog.startsWith("cf")){
                        row.createCell(j).setCellValue(CommonUtil.formatEmptyValue(temp.get(vlog.toUpperCase())));
                    }
                    if(vlog.startsWith("yy")){
                        row.createCell(j).setCellValue(CommonUtil.formatEmptyValue(temp.get(vlog.toUpperCase())));
                    }
                    j++;
                }

            }

        //文件流输出至浏览器
        Date now = new Date();
        // Same name scheme as downTemplate: the sheet name's bytes are reread as ISO-8859-1, then
        // the date and milliseconds are added.
        String timeStr = new String(sheetName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
        try {
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            // Failures while writing are rethrown as AppException with code 2001; the template
            // read above instead throws IOException to the caller.
            throw new AppException(e,2001);
        }
    }
}
