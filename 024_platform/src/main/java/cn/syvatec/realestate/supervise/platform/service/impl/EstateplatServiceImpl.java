/*
 * Wraps EstateplatMapper queries for a building (ljzh), its floors (ch) and its units (bdcdyh),
 * and returns the raw maps and lists the mapper yields. Each public method catches
 * DataAccessException, logs it and returns its starting default: an empty map or list, or 1. listH
 * and nmlistH enrich every row in place. Three private helpers each run one extra mapper query per
 * row, keyed by the row's "bdcdyh". The row's "qlrmc" is then replaced by its decrypted form
 * through deSqrName. getZrz adds the unit count "hs" and a derived "mcts" to the building map.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.EstateplatMapper;
import cn.syvatec.realestate.supervise.platform.service.EstateplatService;
import cn.syvatec.realestate.supervise.utils.AESSecutiryUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Service;

@Service
public class EstateplatServiceImpl implements EstateplatService {

    private static Logger LOGGER = LoggerFactory.getLogger(EstateplatServiceImpl.class);

    @Autowired
    private EstateplatMapper estateplatMapper;

    @Override
    public Map<String, Object> getBaLjz(Map<String,Object> param) {
        // The empty map is returned only when the mapper throws; if the mapper itself returns
        // null, null is returned.
        Map<String, Object> baLjz=new HashMap<String, Object>();
        try {
            baLjz=estateplatMapper.getBaLjz(param);
        } catch (DataAccessException e) {
            LOGGER.error("DataAccessException", e);
        }
        return baLjz;
    }

    @Override
    public List<Map<String,Object>> listH(String ljzh,String ch){
        List<Map<String,Object>> dataList=new ArrayList<Map<String,Object>>();
        try {
            dataList = estateplatMapper.listH(ljzh,ch);
            // Each helper calls h.get("bdcdyh").toString(), so a row without bdcdyh throws
            // NullPointerException, which is not caught here. A DataAccessException in the middle
            // of the loop returns the list with only its earlier rows enriched.
            if(null != dataList && dataList.size()!=0){
                for(int i=0;i<dataList.size();i++){
                    setHDjzz(dataList.get(i));
                    setHXzql(dataList.get(i));
                    setHFwjg(dataList.get(i));
                    // deSqrName leaves the value "无" unchanged and otherwise decrypts each
                    // comma-separated part.
                    dataList.get(i).put("qlrmc",deSqrName(CommonUtil.formatEmptyValue(dataList.get(i).get("qlrmc"))));
                }
            }
        } catch (DataAccessException e) {
            System.out.println(e.toString());
            LOGGER.error("DataAccessException", e);
        }
        return dataList;
    }

    @Override
    public List<Map<String,Object>>  nmlistH(String ljzh, String ch) {
        List<Map<String,Object>> dataList=new ArrayList<Map<String,Object>>();
        try {
            dataList = estateplatMapper.nmlistH(ljzh, ch);
            if(null != dataList && dataList.size()!=0){
                for(int i=0;i<dataList.size();i++){
                    setHDjzz(dataList.get(i));
                    setHXzql(dataList.get(i));
                    setHFwjg(dataList.get(i));
                    dataList.get(i).put("qlrmc",deSqrName(CommonUtil.formatEmptyValue(dataList.get(i).get("qlrmc"))));
                }
            }
        } catch (DataAccessException e) {
            System.out.println(e.toString());
            LOGGER.error("DataAccessException", e);
        }
        return dataList;
    }

    @Override
    public List<Map<String,Object>> listC(String ljzh){
        List<Map<String,Object>> dataList=new ArrayList<Map<String,Object>>();
        try {
            dataList = estateplatMapper.listC(ljzh);
        } catch (DataAccessException e) {
            LOGGER.error("DataAccessException", e);
        }
        return dataList;
    }

    @Override
    public Map<String,Object> getZrz(String ljzh){
        Map<String,Object> dataMap=new HashMap<String,Object>();
        try {
            dataMap = estateplatMapper.getZrz(ljzh);
            // When no building row is found the null is returned as is, and no "hs" or "mcts" is
            // added.
            if(null != dataMap){
                dataMap.put("hs",estateplatMapper.getHs(ljzh));
                int zrzzcs = 0;
                int zrzzts = 0;
                if(dataMap.containsKey("zrzzcs") && null != dataMap.get("zrzzcs")){
                    // Integer.parseInt on the value's text throws NumberFormatException for values
                    // such as "12.0", and that exception is not caught here.
                    zrzzcs = Integer.parseInt(dataMap.get("zrzzcs").toString());
                }
                if(dataMap.containsKey("zrzzts") && null != dataMap.get("zrzzts")){
                    zrzzts = Integer.parseInt(dataMap.get("zrzzts").toString());
                }
                int mcts = 0;
                // Integer division, so zrzzcs 10 and zrzzts 3 give mcts 3; a zero on either side
                // gives 0 and avoids dividing by zero.
                if(zrzzcs != 0 && zrzzts != 0){
                    mcts = zrzzcs/zrzzts;
                }
                dataMap.put("mcts",mcts);
            }
        } catch (DataAccessException e) {
            LOGGER.error("DataAccessException", e);
        }
        return dataMap;
    }

    @Override
    public int getMinChByLjzh(String ljzh){
        // The value 1 survives only when the mapper throws; otherwise the mapper's result replaces
        // it.
        int minCh = 1;
        try {
            minCh = estateplatMapper.getMinChByLjzh(ljzh);
        } catch (DataAccessException e) {
            LOGGER.error("DataAccessException", e);
        }
        return minCh;
    }

    private void setHDjzz(Map<String, Object> h){
        // Only the first returned record decides the state: its lyb equal to "BA_YGDJ" gives "YG",
        // any other record gives "DJ", and no records give "ZX".
        List<Map<String,Object>> baCqqlList = estateplatMapper.getHDjzt(h.get("bdcdyh").toString());
        if(null != baCqqlList && baCqqlList.size()!=0){
            if(baCqqlList.get(0).containsKey("lyb") && null != baCqqlList.get(0).get("lyb") && baCqqlList.get(0).get("lyb").toString().equals("BA_YGDJ")){
                h.put("djzt","YG");
            }else{
                h.put("djzt","DJ");
            }
        }else{
            h.put("djzt","ZX");
        }
    }

    private void setHXzql(Map<String, Object> h){
        List<String> qlxzList = estateplatMapper.getHQlxz(h.get("bdcdyh").toString());
        if(null != qlxzList && qlxzList.size()!=0){
            // The key is set only for a non-empty list, so readers must handle "qlrmc" rows that
            // lack "qlxzList".
            h.put("qlxzList",qlxzList);
        }
    }

    private void setHFwjg(Map<String, Object> h){
        String fwjg=estateplatMapper.getFwjg(h.get("bdcdyh").toString());
        // A blank or null fwjg leaves the key absent rather than storing an empty value.
        if(StringUtils.isNotBlank(fwjg)){
            h.put("fwjg",fwjg);
        }
    }

    private String deSqrName(String str){
        List<String> nameList = new ArrayList<String>();
        StringBuffer nameStr = new StringBuffer();
        // A null str throws NullPointerException at split. Input "a,b" becomes decrypt(a) + "," +
        // decrypt(b), keeping the original order.
        if(!"无".equals(str)){
            String[] names = str.split(",");
            for (int i = 0;i < names.length;i++){
                nameList.add(names[i]);
            }
            for (int i=0;i<nameList.size();i++){
                // decrypt is called twice per part. A result that compares == to "" is shown as
                // "加密错误".
                nameStr.append(AESSecutiryUtil.decrypt(nameList.get(i))==""?"加密错误":AESSecutiryUtil.decrypt(nameList.get(i)));
                if(i!=nameList.size()-1){
                    nameStr.append(",");
                }
            }
        }else{
            nameStr = new StringBuffer("无");
        }
        return nameStr.toString();
    }


}
