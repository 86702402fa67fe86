/*
 * Computes workload statistics by calling the workflow platform's StatisticsTaskClient for a date
 * range and reshaping the result. Each data endpoint parses kssj and jzsj as yyyy-MM-dd, turns
 * them into epoch milliseconds and asks the client for per-organisation or per-user rows. It then
 * either sums realCount per organisation or user name, or filters the rows and pages them through
 * PageUtils. listBmryxx calls listGzltjBmCount directly to build a code/name list of users. Two
 * more endpoints return static grid column layouts.
 */
package cn.syvatec.realestate.analysis.ui.web.rest.count;

import cn.syvatec.gtc.workflow.clients.statistics.StatisticsTaskClient;
import cn.syvatec.gtc.workflow.domain.statistics.OrgTaskStatisticsInfo;
import cn.syvatec.gtc.workflow.domain.statistics.UserTaskStatisticsInfo;
import cn.syvatec.realestate.analysis.ui.util.PageUtils;
import cn.syvatec.realestate.analysis.ui.web.main.BaseController;
import cn.syvatec.realestate.common.core.annotations.LayuiPageable;
import cn.syvatec.realestate.common.core.qo.analysis.count.GzltjQo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 工作量统计
 */
@RestController
@RequestMapping("/gzltj")
public class GzltjController extends BaseController{

    @Autowired
    StatisticsTaskClient taskClient;

    @GetMapping("/count")
    public Object listGzltjCount(GzltjQo param) {
        List<OrgTaskStatisticsInfo> infoList=new ArrayList<>();
        // If a date fails to parse or the client call throws, the error is only logged and
        // infoList stays empty, so the endpoint answers with an empty list rather than an error.
        try{
            Date kssj=DateUtils.parseDate(param.getKssj(),new String[]{"yyyy-MM-dd"});;//开始时间
            Date jzsj=DateUtils.parseDate(param.getJzsj(),new String[]{"yyyy-MM-dd"});;//结束时间

            if(kssj!=null&&jzsj!=null) {
                // getTime gives epoch milliseconds for local midnight of each parsed day, so the
                // end value is the start of the jzsj day, not its end.
                Long startDate=kssj.getTime();
                Long endDate=jzsj.getTime();
                infoList=taskClient.getStatisticsOfAllOrgs(startDate,endDate,null,null);
            }
        } catch (ParseException e) {
            LOGGER.error("日期格式转换错误，标准格式为：{}","yyyy-MM-dd");
        }catch (Exception e) {
            LOGGER.error("调用平台接口出错，错误原因：{}",e.getMessage());
        }
        //部门去重
        List<Map> resultList=new ArrayList<>();//结果
        // Holds organisation names already emitted, so each name yields exactly one result map, in
        // order of first appearance.
        Set<String> bmmcSet=new HashSet<>();
        for (int i = 0; i < infoList.size(); i++) {
            OrgTaskStatisticsInfo tempObject = infoList.get(i);
            String currectBmmc=tempObject.getOrgName();
            // Rows with a blank organisation name are skipped entirely, so their counts go into no
            // total.
            if(StringUtils.isNotBlank(currectBmmc)&& !bmmcSet.contains(currectBmmc)){
                bmmcSet.add(currectBmmc);
                //部门信息
                Map tempMap=new HashMap();
                // orgId is taken from the first row carrying this name; later rows with the same
                // name but a different orgId are merged into this entry.
                tempMap.put("orgId",tempObject.getOrgId());
                tempMap.put("orgName",tempObject.getOrgName());
                tempMap.put("realCount",0);//默认统计为0
                //根据部门将信息进行统计
                for (Iterator iterator = infoList.iterator(); iterator.hasNext(); ) {
                    // Reassigning tempObject does not disturb the outer loop, because currectBmmc
                    // already holds the name being compared and the outer loop reads by index.
                    tempObject = (OrgTaskStatisticsInfo) iterator.next();
                    String bmmc=tempObject.getOrgName();
                    if(StringUtils.equals(currectBmmc, bmmc)){
                        tempMap.put("realCount",(int)tempMap.get("realCount")+tempObject.getRealCount());
                    }
                }
                resultList.add(tempMap);
            }
        }
        return resultList;
    }


    @GetMapping("/bmry/count")
    public List<Map> listGzltjBmCount(GzltjQo param) {
        List<UserTaskStatisticsInfo> infoList=new ArrayList<>();
        try{
            Date kssj=DateUtils.parseDate(param.getKssj(),new String[]{"yyyy-MM-dd"});;//开始时间
            Date jzsj=DateUtils.parseDate(param.getJzsj(),new String[]{"yyyy-MM-dd"});;//结束时间
            String bmid=param.getBmid();//部门id

            // Without a department id the client is not called and an empty list is returned.
            if(kssj!=null&&jzsj!=null&&StringUtils.isNotBlank(bmid)) {
                Long startDate=kssj.getTime();
                Long endDate=jzsj.getTime();
                infoList=taskClient.getStatisticsByOrg(startDate,endDate,bmid,null,null);

            }
        } catch (ParseException e) {
            LOGGER.error("日期格式转换错误，标准格式为：{}","yyyy-MM-dd");
        }catch (Exception e) {
            LOGGER.error("调用平台接口出错，错误原因：{}",e.getMessage());
        }
        //人员去重
        List<Map> resultList=new ArrayList<>();//结果
        // Unlike the organisation count, usernames are not checked for blank. A null username
        // therefore forms its own group, because HashSet accepts null and StringUtils.equals
        // treats two nulls as equal.
        Set<String> rymcSet=new HashSet<>();
        for (int i = 0; i < infoList.size(); i++) {
            UserTaskStatisticsInfo tempObject = infoList.get(i);
            String username=tempObject.getUsername();
            if(!rymcSet.contains(username)){
                rymcSet.add(username);
                //人员信息
                Map tempMap=new HashMap();
                tempMap.put("username",tempObject.getUsername());
                tempMap.put("userAlias",tempObject.getUserAlias());
                tempMap.put("realCount",0);//默认统计为0
                //根据人员将信息进行统计
                for (Iterator iterator = infoList.iterator(); iterator.hasNext(); ) {
                    tempObject = (UserTaskStatisticsInfo) iterator.next();
                    username=tempObject.getUsername();
                    // Compares against the username stored in the map, not the local username,
                    // because the inner loop overwrites the local variable on each scanned row.
                    if(StringUtils.equals((String) tempMap.get("username"), username)){
                        tempMap.put("realCount",(int)tempMap.get("realCount")+tempObject.getRealCount());
                    }
                }
                resultList.add(tempMap);
            }
        }

        return resultList;
    }

    @GetMapping("/bm/mx")
    public Object listGzltjBmMx(GzltjQo param, @LayuiPageable Pageable pageable) {
        List<OrgTaskStatisticsInfo> infoList = new ArrayList<>();
        try {
            Date kssj = DateUtils.parseDate(param.getKssj(), new String[]{"yyyy-MM-dd"});//开始时间
            Date jzsj = DateUtils.parseDate(param.getJzsj(), new String[]{"yyyy-MM-dd"});//结束时间

            if(kssj!=null&&jzsj!=null) {
                Long startDate = kssj.getTime();
                Long endDate = jzsj.getTime();
                infoList = taskClient.getStatisticsOfAllOrgs(startDate, endDate, null, null);
            }
        } catch (ParseException e) {
            LOGGER.error("日期格式转换错误，标准格式为：{}","yyyy-MM-dd");
        }catch (Exception e) {
            LOGGER.error("调用平台接口出错，错误原因：{}",e.getMessage());
        }
        //过滤部门名称为空的数据
        List<OrgTaskStatisticsInfo> resultList=new ArrayList<>();//结果
        // Only rows with a blank organisation name are dropped; the rest pass through unchanged
        // and unaggregated, one entry per row the client returned.
        for (Iterator iterator = infoList.iterator(); iterator.hasNext(); ) {
            OrgTaskStatisticsInfo tempObject = (OrgTaskStatisticsInfo) iterator.next();
            if(StringUtils.isNotBlank(tempObject.getOrgName())){
                resultList.add(tempObject);
            }
        }

        // PageUtils.listToPage turns the filtered list and the requested Pageable into the paged
        // response.
        return PageUtils.listToPage(resultList, pageable);
    }

    @GetMapping("/ry/mx")
    public Object listGzltjBmryMx(GzltjQo param, @LayuiPageable Pageable pageable) {
        List<UserTaskStatisticsInfo> resultList=new ArrayList<>();
        List<UserTaskStatisticsInfo> infoList=new ArrayList<>();
        Date kssj=null,jzsj=null;
        // Only date errors are caught here, so a failure of the platform call below propagates
        // to the caller, unlike in the other endpoints.
        try{
            kssj=DateUtils.parseDate(param.getKssj(),new String[]{"yyyy-MM-dd"});;//开始时间
            jzsj=DateUtils.parseDate(param.getJzsj(),new String[]{"yyyy-MM-dd"});;//结束时间
        } catch (ParseException | IllegalArgumentException e) {
            LOGGER.error("日期格式转换错误，标准格式为：{}","yyyy-MM-dd");
        }
        // Read after the try block, so the check below runs even when parsing failed; in that case
        // kssj or jzsj stays null and the client is not called.
        String bmid=param.getBmid();//部门id
        if(kssj!=null&&jzsj!=null&&StringUtils.isNotBlank(bmid)) {
            Long startDate=kssj.getTime();
            Long endDate=jzsj.getTime();
            infoList=taskClient.getStatisticsByOrg(startDate,endDate,bmid,null,null);

        }
        String ryid=param.getRyid();
        // With no ryid, every row with a non-blank username is kept; with a ryid, only rows whose
        // username equals it are kept. Example: rows for u1 and u2 with a blank ryid keep both,
        // while ryid u1 keeps only u1's rows.
        for (Iterator iterator = infoList.iterator(); iterator.hasNext(); ) {
            UserTaskStatisticsInfo tempObject = (UserTaskStatisticsInfo) iterator.next();
            //ryid为空，统计部门下全部人员信息
            if((StringUtils.isNotBlank(tempObject.getUsername())&& StringUtils.isBlank(ryid))
                    ||StringUtils.equals(ryid,tempObject.getUsername())){
                resultList.add(tempObject);
            }
        }

        return PageUtils.listToPage(resultList, pageable);
    }


    @GetMapping(value = "/bmmxConfig",produces = "application/json")
    public Object bmmxTableConfig() {
        JSONObject result = new JSONObject();
        //拼装头部
        JSONArray gridArray = JSONArray.parseArray("[" +
                "            {field: 'username', title: 'userId', hide: true}, " +
                "            {field: 'orgId', title: 'orgId', hide: true}, " +
                "            {field: 'procDefId', title: 'procDefId', hide: true}, " +
                "            {field: 'orgName', title: '部门名称', width: 300, align:'center'}, " +
                "            {field: 'procDefName', title: '流程名称', width: 300, align:'center'}, " +
                "            {field: 'taskName', title: '任务名称', width: 300, align:'center'}, " +
                "            {field: 'realCount', title: '工作量(次)', align:'center',sort: true}" +
                "]");
        result.put("grid", gridArray);
        return result;
    }

    @GetMapping(value = "/rymxConfig",produces = "application/json")
    public Object rymcTableConfig() {
        JSONObject result = new JSONObject();
        //拼装头部
        JSONArray gridArray = JSONArray.parseArray("[" +
                "            {field: 'bmid', title: 'bmid', hide: true}, " +
                "            {field: 'username', title: '用户名', width: 200, align:'center'}, " +
                "            {field: 'userAlias', title: '姓名', width: 200, align:'center'}, " +
                "            {field: 'orgName', title: '所属部门', width: 200, align:'center',templet:'#ryssbmTemplet'}, " +
                "            {field: 'procDefName', title: '流程名称', width: 250, align:'center'}, " +
                "            {field: 'taskName', title: '任务名称', width: 200, align:'center'}, " +
                "            {field: 'realCount', title: '工作量(次)', align:'center',sort:true}" +
                "]");
        result.put("grid", gridArray);
        return result;
    }

    @GetMapping("/list/bmry")
    public List listBmryxx(GzltjQo gzltjQo){
        // Calls the count endpoint as a plain method, so it inherits that endpoint's date and bmid
        // requirements and its logged-only errors; an empty or failed count yields an empty list.
        List<Map> infoList = listGzltjBmCount(gzltjQo);
        if(CollectionUtils.isNotEmpty(infoList)) {
            List ryList = new ArrayList();
            for (Iterator iterator = infoList.iterator(); iterator.hasNext(); ) {
                Map tempMap = (Map) iterator.next();
                // Entries with a blank or null username are skipped, so the null-username group
                // the count can produce never reaches this list.
                if (tempMap != null && tempMap.containsKey("username") && StringUtils.isNotBlank((String) tempMap.get("username"))) {
                    JSONObject tempObject = new JSONObject();
                    tempObject.put("DM", tempMap.get("username"));
                    tempObject.put("MC", tempMap.get("userAlias"));
                    ryList.add(tempObject);
                }
            }
            return ryList;
        }else{
            return new ArrayList();
        }
    }
}
