/*
 * Resets matched consistency records to the unaudited state within one transaction. For each input
 * map, records of two kinds are queried; a record whose audit result SHJG is "0" is first copied
 * into a history table, and then each record is deleted and reinserted with its audit fields
 * cleared. Any exception is caught, the transaction is marked for rollback, and "0" is returned
 * instead of the exception.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.ConsistencyMapper;
import cn.syvatec.realestate.supervise.platform.service.ConsistencyRollService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 一致性数据回滚
 **/
@Service
public class ConsistencyRollServiceImpl implements ConsistencyRollService {
    private static final Logger LOGGER = LoggerFactory.getLogger(ConsistencyRollServiceImpl.class);
    @Autowired
    private ConsistencyMapper consistencyMapper;

    /**
     * 将匹配的数据重新置为未审核状态，成功返回"1"，失败回滚并返回"0"
     *
     * @param list
     **/
    @Override
    @Transactional(rollbackFor=Exception.class)
    public String dealData(List<Map> list,String xzzt) {
        try {
            Map queryMap=null;
            for (Map map : list) {
                queryMap=new HashMap<>();
                // This mutates the caller's map by setting shzt to "0"; the query map built below
                // does not carry it.
                map.put("shzt","0");
                //bdlx为1时按业务号查询
                if(StringUtils.equals("1",CommonUtil.formatEmptyValue(map.get("bdlx")))){
                    // ywh is used as a filter only when bdlx is "1"; for any other value it is put
                    // as null rather than left out.
                    queryMap.put("ywh",CommonUtil.formatEmptyValue(map.get("ywh")));
                }
                else{
                    queryMap.put("ywh",null);
                }
                queryMap.put("bdlx",map.get("bdlx"));
                queryMap.put("bdcdyh",map.get("bdcdyh"));
                queryMap.put("bdcqzh",map.get("bdcqzh"));
                // Each matched ID is reloaded in full with getQsById. An empty result makes get(0)
                // throw, which rolls back all work done so far.
                List<Map> mapQsList=consistencyMapper.getQsWxz(queryMap);
                for (Map mapQs : mapQsList) {
                    List<Map> qsById = consistencyMapper.getQsById(CommonUtil.formatEmptyValue(mapQs.get("ID")));
                    Map map1=qsById.get(0);
                    // History is written before the audit fields are cleared, so it keeps the
                    // failed result; SHLX "1" marks the history entry.
                    if(StringUtils.equals("0",CommonUtil.formatEmptyValue(map1.get("SHJG")))){
                        map1.put("SHLX","1");
                        //审核未通过的记录写入历史
                        consistencyMapper.insertQxxzWtgLs(map1);
                    }
                    //删除原数据
                    consistencyMapper.deleteQsSj(CommonUtil.formatEmptyValue(mapQs.get("ID")));
                    //清空审核信息后重新插入
                    map1.put("SHZT","0");
                    map1.put("SHR","");
                    map1.put("SHYJ","");
                    map1.put("SHSJ","");
                    map1.put("SHJG","");
                    consistencyMapper.insetQsYxzSj(map1);
                }
                List<Map> mapByzList=consistencyMapper.getByzWxz(queryMap);
                // The same steps are repeated for the second record kind, using its own lookup,
                // delete and insert statements.
                for (Map mapByz : mapByzList) {
                    List<Map> ByzById = consistencyMapper.getByzById(CommonUtil.formatEmptyValue(mapByz.get("ID")));
                    Map map1=ByzById.get(0);
                    if(StringUtils.equals("0",CommonUtil.formatEmptyValue(map1.get("SHJG")))){
                        map1.put("SHLX","1");
                        //审核未通过的记录写入历史
                        consistencyMapper.insertQxxzWtgLs(map1);
                    }
                    //删除原数据
                    consistencyMapper.deleteByzSj(CommonUtil.formatEmptyValue(mapByz.get("ID")));
                    //清空审核信息后重新插入
                    map1.put("SHZT","0");
                    map1.put("SHR","");
                    map1.put("SHYJ","");
                    map1.put("SHSJ","");
                    map1.put("SHJG","");
                    consistencyMapper.insetYzxSj(map1);
                }
            }
            // The incoming xzzt is overwritten in both paths, so only success or failure decides
            // the returned value.
            xzzt="1";
        }
        catch(Exception e){
            LOGGER.info("e",e);
            //标记事务回滚
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            xzzt="0";
        }
        return xzzt;
    }
}
