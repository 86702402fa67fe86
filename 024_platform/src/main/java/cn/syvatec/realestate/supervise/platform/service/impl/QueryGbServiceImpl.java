/*
 * Queries property records for one owner name and ID number across sub-regions. It loads the child
 * region codes of the configured region.qhdm and, for each child that has a "<code>.zfcx.url"
 * property, posts the query through analysisgbJSON. Results are merged into a single row list.
 * Per-region outcomes are counted into a tip message, and everything is returned as a JSON string
 * with rows and tip. When region.qhdm is empty, no request is sent and the result has no rows and
 * an empty tip.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.SelectQhdmByFdmMapper;
import cn.syvatec.realestate.supervise.platform.service.QueryGbService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QueryGbServiceImpl implements QueryGbService {
    @Autowired
    private HttpClient httpClient;
    @Autowired
    private SelectQhdmByFdmMapper selectQhdmByFdmMapper;
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryGbServiceImpl.class);
    @Override
    public String getGBbdCxx(String qlrmc,String qlrzjh) throws IOException {
        // The payload is an array holding one object with qlr and sfzh; analysisgbJSON wraps it as
        // {"qlrlist":[...]} before posting.
        JSONArray jtJsonParam  = new JSONArray();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("qlr",qlrmc);
        hashMap.put("sfzh",qlrzjh);
        jtJsonParam.add(hashMap);
        List<JSONObject> bdcxxAllList = new ArrayList<>();
        String regionQhdm=AppConfig.getProperty("region.qhdm");
        String tipStr = "";
        //说明要全局查询
        if(StringUtils.isNotEmpty(regionQhdm)){
            List<String> sqhdmList =null;
            sqhdmList= selectQhdmByFdmMapper.SelectQhdmByFdm(regionQhdm);
            int cxsl = 0;
            int sbsl = 0;
            // Child regions without a configured URL are skipped and not counted in cxsl.
            for(int i=0;i<sqhdmList.size();i++){
                if(StringUtils.isNotEmpty(AppConfig.getProperty(sqhdmList.get(i)+".zfcx.url"))){
                    //获取接口地址
                    String  url = AppConfig.getProperty(sqhdmList.get(i)+".zfcx.url");
                    Map<String, Object> tnMap = analysisgbJSON(jtJsonParam, url);
                    // analysisgbJSON fills both keys before any request, so cxjg and cxzt are
                    // always present; a failed region contributes an empty list here.
                    List<JSONObject> tnjson= (List<JSONObject>) tnMap.get("cxjg");
                    cxsl++;
                    boolean cxztFlag = (boolean)tnMap.get("cxzt");
                    if(!cxztFlag){
                        sbsl++;
                    }
                    bdcxxAllList.addAll(tnjson);
                }
            }
            // Failures take priority over the no-data message. For example, with 3 regions queried
            // and 1 failed, the tip reports the failure even if the other two returned rows. The
            // tip stays empty only when nothing failed and at least one row came back.
            if(sbsl != 0){
               tipStr = "已查询" + cxsl +"个市县，其中" + sbsl + "个市县查询失败，请联系管理员。";
            }else if(bdcxxAllList.size() == 0){
               tipStr = "已查询" + cxsl +"个市县，均无房产数据。";
            }
        }
        JSONObject jsonObject = new JSONObject();
        // The paging fields are left as empty strings because all merged rows are returned in one
        // response.
        jsonObject.put("page","");
        jsonObject.put("pageSize","");
        jsonObject.put("records","");
        jsonObject.put("rows",bdcxxAllList);
        jsonObject.put("tip",tipStr);
        return jsonObject.toJSONString();
    }

    /**
     * Posts the owner payload to one region's URL and returns a map with cxzt (true only after a
     * successful parse) and cxjg (one JSON row per returned house). An IOException from the
     * request is not caught here, so it ends the caller's whole loop rather than counting as one
     * failed region.
     */
    public Map<String,Object> analysisgbJSON(JSONArray jtJsonParam,String url) throws IOException {
        Map<String,Object> resultMap = new HashMap<>();
        List<JSONObject> bdcxxList  = new ArrayList<JSONObject>();
        //接口未正常返回时按查询失败处理
        resultMap.put("cxzt",false);
        // A non-200 status or a blank body skips all parsing below and returns these defaults
        // unchanged.
        resultMap.put("cxjg",bdcxxList);
        StringBuilder sb = new StringBuilder(url);
        String data = "{\"qlrlist\":"+jtJsonParam+"}";
        HttpPost httpPost = new HttpPost(sb.toString());
        StringEntity myEntity = new StringEntity(data, ContentType.APPLICATION_JSON);
        httpPost.setEntity(myEntity);
        // Try-with-resources closes the response on every path; the cast requires the injected
        // client to be a CloseableHttpClient.
        try (CloseableHttpResponse closeableHttpResponse = ((CloseableHttpClient) httpClient).execute(httpPost)) {
        if (closeableHttpResponse.getStatusLine().getStatusCode() == 200) {
            String responseJson = EntityUtils.toString(closeableHttpResponse.getEntity());
            if (StringUtils.isNotBlank(responseJson)) {
                LOGGER.info("接口地址:{},返回结果：{}", url, responseJson);
                JSONObject queryData = JSONObject.parseObject(responseJson);
                StringBuilder qlrmc = new StringBuilder();
                JSONObject dataObject;
                // An unparseable body, a missing success key, or success=false all count as a
                // failed query.
                if(queryData == null || !queryData.containsKey("success") || !queryData.getBoolean("success")){
                    resultMap.put("cxzt",false);
                    resultMap.put("cxjg",bdcxxList);
                    return resultMap;
                }
                dataObject  = queryData.getJSONObject("data");
                JSONArray fwlist = dataObject.getJSONArray("fwlist");
                // Each fwlist entry becomes one output row with joined owner names, distinct
                // certificate numbers and four copied house fields.
                for(int i =0;i<fwlist.size();i++){
                    StringBuilder cqzh = new StringBuilder();
                    List bdcqzhList = new ArrayList();
                    JSONObject eresult = new JSONObject();
                    JSONObject fwObject  = fwlist.getJSONObject(i);
                    JSONArray qlrArray = fwObject.getJSONArray("qlrxxlist");
                    // Owner names are joined with duplicates kept, while certificate numbers are
                    // kept once each in first-seen order. For example, owners A and B sharing
                    // certificate X give qlr "A,B" and bdcqzh "X".
                    for(int j=0;j<qlrArray.size();j++){
                        JSONObject qlrObject =qlrArray.getJSONObject(j);
                        qlrmc.append(qlrObject.get("qlr")).append(",");
                        if(!bdcqzhList.contains(qlrObject.get("bdcqzh"))){
                            bdcqzhList.add(qlrObject.get("bdcqzh"));
                        }
                    }
                    // Removes the trailing comma; a house with no owner entries gets no qlr key.
                    if(StringUtils.isNotBlank(qlrmc)){
                        eresult.put("qlr",qlrmc.substring(0,qlrmc.length()-1));
                    }
                    if(CollectionUtils.isNotEmpty(bdcqzhList)){
                        for(Object bdcqzh :bdcqzhList){
                            cqzh.append(bdcqzh).append(",");
                        }
                        eresult.put("bdcqzh",cqzh.substring(0,cqzh.length()-1));
                    }
                    eresult.put("bdcdyh",fwObject.get("bdcdyh"));
                    eresult.put("mj",fwObject.get("mj"));
                    eresult.put("qszt",fwObject.get("qszt"));
                    eresult.put("fwzl",fwObject.get("fwzl"));
                    bdcxxList.add(eresult);
                    // qlrmc is shared across houses, so it is cleared here to keep one house's
                    // names out of the next row.
                    qlrmc.delete(0,qlrmc.length());
                }
                resultMap.put("cxzt",true);
                resultMap.put("cxjg",bdcxxList);
            }
        }
        }
        return resultMap;
    }
}
