/*
 * Queries an external chain-code REST endpoint for certificate records that match four search
 * parameters, and reshapes the reply into a paging map for a grid. The request body carries fixed
 * channel, chain-code, version and function names, plus the four parameters as an ordered argument
 * list. The reply's data string is parsed, and each DataList entry is split into a head model and
 * a data model. A row map is built from both models, with two code-to-name lookups through
 * BlockchainMapper. A non-200 reply, an HTTP error status, a missing body or an empty DataList
 * leaves the default map with status "0".
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.BlockchainMapper;
import cn.syvatec.realestate.supervise.platform.model.blockchain.BlockChainInfo;
import cn.syvatec.realestate.supervise.platform.model.blockchain.DataModel;
import cn.syvatec.realestate.supervise.platform.model.blockchain.DjtDjSlsqList;
import cn.syvatec.realestate.supervise.platform.model.blockchain.HeadModel;
import cn.syvatec.realestate.supervise.platform.model.blockchain.QltFwFdcqYzList;
import cn.syvatec.realestate.supervise.platform.model.blockchain.ZttGyQlrList;
import cn.syvatec.realestate.supervise.platform.model.querybdcmodel.BlockChain;
import cn.syvatec.realestate.supervise.platform.service.BlockchainCertificateInfoService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;

@Service
public class BlockchainCertificateInfoServiceImpl implements BlockchainCertificateInfoService {
    @Autowired
    private BlockchainMapper blockchainMapper;

    /**
     * Pageable only supplies the page and pageSize that are echoed back. Every DataList entry
     * becomes a row, and records is the entry count, not a total across pages.
     */
    @Override
    public Map<String, Object> getBlockchainCertificateInfo(Map<String, String> params, Pageable pageable) {
        // These defaults come back on each failure path: status "0", records 0, and rows as an
        // empty string rather than a list, so callers see the same keys either way.
        Map<String, Object> dataPaging = new HashMap<String, Object>();
        dataPaging.put("status", "0");
        dataPaging.put("page", pageable.getPageNumber());
        dataPaging.put("pageSize", pageable.getPageSize());
        dataPaging.put("records", 0);
        dataPaging.put("rows", "");
        // The base address comes from configuration, and the fixed invoke path is appended to it.
        String jkdz = AppConfig.getProperty("BlockchainCertificateInterfaceAddress");
        jkdz = jkdz + "/rest/v1/chain/invoke";
        List<String> strings = new ArrayList<>();
        BlockChainInfo blockChainInfo = new BlockChainInfo();
        BlockChain blockChain = new BlockChain();
        blockChain.setBdcdyh(CommonUtil.formatEmptyValue(params.get("bdcdyh")));
        blockChain.setBdcqzh(CommonUtil.formatEmptyValue(params.get("bdcqzh")));
        blockChain.setQlrzjh(CommonUtil.formatEmptyValue(params.get("qlrzjh")));
        blockChain.setYwh(CommonUtil.formatEmptyValue(params.get("ywh")));
        // The remote function reads its arguments by position: bdcdyh, bdcqzh, qlrzjh, ywh, each
        // first passed through CommonUtil.formatEmptyValue.
        strings.add(blockChain.getBdcdyh());
        strings.add(blockChain.getBdcqzh());
        strings.add(blockChain.getQlrzjh());
        strings.add(blockChain.getYwh());
        blockChainInfo.setChannelId("bdcyw");
        blockChainInfo.setChainCodeId("bdcyw");
        blockChainInfo.setChainCodeVersion("1.0");
        blockChainInfo.setFuncName("findByBdcParam");
        blockChainInfo.setArgs(strings);
        // The JSON body is built by copying the BlockChainInfo fields out one by one, so a field
        // set above but not copied here is not sent.
        JSONObject jsonObject  = new JSONObject();
        jsonObject.put("channelId", blockChainInfo.getChannelId());
        jsonObject.put("chainCodeId", blockChainInfo.getChainCodeId());
        jsonObject.put("chainCodeVersion", blockChainInfo.getChainCodeVersion());
        jsonObject.put("funcName", blockChainInfo.getFuncName());
        jsonObject.put("args", blockChainInfo.getArgs());
        RestTemplate client = new RestTemplate();
        HttpHeaders headers = new HttpHeaders();
        HttpMethod method = HttpMethod.POST;
        // 以JSON的方式提交
        headers.setContentType(MediaType.APPLICATION_JSON);
        //将请求头部和参数合成一个请求
        HttpEntity<JSONObject> requestEntity = new HttpEntity(jsonObject,headers);
        //执行HTTP请求，exchange 指定请求方式
        ResponseEntity<String> response;
        // Only HttpStatusCodeException is caught and turned into the default map; other
        // RestTemplate failures, such as a refused connection, propagate to the caller.
        try {
            response = client.exchange(jkdz, method, requestEntity, String.class);
        } catch (HttpStatusCodeException e) {
            return dataPaging;
        }
        if (null!=response && 200==(response.getStatusCode().value())){
            String data = response.getBody();
            if (data != null) {
                // The body is an object whose data field is itself a JSON string, so it is parsed
                // twice: first the envelope, then that string into objMap.
                Map<String, Object> mapdata = JSONArray.parseObject(data);
                String str = (String) mapdata.get("data");
                Map<String, Object> objMap = JSON.parseObject(str);
                // DataList is re-serialized and parsed as an array to get its size. An empty
                // array, a missing key or a null objMap keeps the defaults.
                if (objMap != null && objMap.get("DataList") != null && JSON.parseArray(JSON.toJSONString(objMap.get("DataList"))).size() > 0){
                    dataPaging.put("status", "1");
                    dataPaging.put("page", pageable.getPageNumber());
                    dataPaging.put("pageSize", pageable.getPageSize());
                    dataPaging.put("records", JSON.parseArray(JSON.toJSONString(objMap.get("DataList"))).size());
                    List<HashMap> hashMapList = new ArrayList<HashMap>();
                    // ROWNUM is 1-based and follows DataList order, so three entries give rows
                    // numbered 1, 2 and 3 and records 3.
                    int rownum = 0;
                    for (Object queryResult : JSON.parseArray(JSON.toJSONString(objMap.get("DataList")))) {
                        rownum++;
                        // Each entry is parsed twice, once per key, to pull out the dataModel and
                        // headModel JSON strings.
                        String bdcjson = JSONObject.parseObject(new String(queryResult.toString())).getString("dataModel");
                        String headjson = JSONObject.parseObject(new String(queryResult.toString())).getString("headModel");
                        HeadModel headModel = JSONObject.parseObject(headjson,HeadModel.class);
                        DataModel dataModel = JSONObject.parseObject(bdcjson,DataModel.class);
                        HashMap row = new HashMap();
                        row.put("BDCDYH", headModel.getEstateNum());
                        row.put("BDCQZH", headModel.getPreCertID());
                        List<QltFwFdcqYzList> qltFwFdcqYzList = dataModel.getQltFwFdcqYzList();
                        if (CollectionUtils.isNotEmpty(qltFwFdcqYzList)) {
                            // GHYT takes the ghyt code of the first QltFwFdcqYzList item and maps
                            // it to the first name the mapper returns. It is an empty string when
                            // either list is empty.
                            List<String> ytList = blockchainMapper.getYtmcByYtdm(CommonUtil.formatEmptyValue(qltFwFdcqYzList.get(0).getGhyt()));
                            if (CollectionUtils.isNotEmpty(ytList)){
                                row.put("GHYT",ytList.get(0));
                            }else {
                                row.put("GHYT","");
                            }
                        }else {
                            row.put("GHYT","");
                        }
                        // ID, WIID and ZSID all carry the head model's recFlowID.
                        row.put("ID", headModel.getRecFlowID());
                        // QLR and QLRZJH both come from the first ZttGyQlrList entry only; further
                        // entries in that list are not included.
                        if (CollectionUtils.isNotEmpty(dataModel.getZttGyQlrList())){
                            row.put("QLR",dataModel.getZttGyQlrList().get(0).getQlrmc());
                        }else {
                            row.put("QLR","");
                        }

                        if (CollectionUtils.isNotEmpty(dataModel.getZttGyQlrList())){
                            row.put("QLRZJH",dataModel.getZttGyQlrList().get(0).getZjh());
                        }else {
                            row.put("QLRZJH","");
                        }
                        if (CollectionUtils.isNotEmpty(dataModel.getQltFwFdcqYzList())) {
                            row.put("QSZT", dataModel.getQltFwFdcqYzList().get(0).getQszt());
                        }else {
                            row.put("QSZT","");
                        }
                        row.put("ROWNUM", rownum);
                        row.put("SQLX", headModel.getRegType());
                        row.put("WIID", headModel.getRecFlowID());
                        // XMZT is fixed at "1" for every row.
                        row.put("XMZT", "1");
                        if (CollectionUtils.isNotEmpty(dataModel.getDjtDjSlsqList())){
                            row.put("ZL",dataModel.getDjtDjSlsqList().get(0).getZl());
                        }else {
                            row.put("ZL","");
                        }
                        row.put("ZSID", headModel.getRecFlowID());
                        // XZQ holds whatever the mapper returns for the area code, with no
                        // empty-string fallback, unlike the other looked-up fields.
                        row.put("XZQ",blockchainMapper.getQhmcByQhdm(CommonUtil.formatEmptyValue(headModel.getAreaCode())));
                        // ZSTYPE depends on the certificate number text: a number containing 不动产权
                        // is labelled 不动产权证书, and anything else, including a null number, gets
                        // 不动产权证明.
                        if (headModel.getPreCertID() != null && headModel.getPreCertID().indexOf("不动产权")>-1){
                            row.put("ZSTYPE", "不动产权证书");
                        }else {
                            row.put("ZSTYPE", "不动产权证明");
                        }
                        hashMapList.add(row);
                    }
                    // rows and status "1" are set only on this path, after all entries are built.
                    dataPaging.put("rows", hashMapList);
                }
            }
        }
        return dataPaging;
    }
}
