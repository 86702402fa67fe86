/*
 * Delegates each read to IndexMapper and returns its rows as lists of column maps or strings.
 * Every method except getYwlxZj starts from an empty list and replaces it with the mapper's
 * result. On a Spring DataAccessException it logs the error and returns that empty list, so a
 * database failure reaches the caller as no data. getYwlxZj has no such guard and merges several
 * mapper calls into one row.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.IndexMapper;
import cn.syvatec.realestate.supervise.exchange.service.IndexService;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Service;

@Service
public class IndexServiceImpl implements IndexService {
    /**
     * Each guard logs the exception class name as the message together with the exception itself,
     * so the stack trace is kept.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(IndexServiceImpl.class);
    @Autowired
    private IndexMapper indexMapper;

    /**
     * The empty default survives only on failure. If the mapper itself returns null, that null is
     * passed on.
     */
    @Override
    public List<Map<String, Object>> listXzqh() {
        List<Map<String, Object>> resultList = Lists.newArrayList();
        try{
            resultList = indexMapper.listXzqh();
        }catch (DataAccessException e){
            LOGGER.error(DataAccessException.class.getName(), e);
        }
        return resultList;
    }

    @Override
    public List<Map<String, Object>> listJgxx() {
        List<Map<String, Object>> resultList = Lists.newArrayList();
        try{
            resultList = indexMapper.listJgxx();
        }catch (DataAccessException e){
            LOGGER.error(DataAccessException.class.getName(), e);
        }
        return resultList;
    }

    @Override
    public List<Map<String, Object>> listCxjgMonthRc() {
        List<Map<String, Object>> resultList = Lists.newArrayList();
        try{
            resultList = indexMapper.listCxjgMonthRc();
        }catch (DataAccessException e){
            LOGGER.error(DataAccessException.class.getName(), e);
        }
        return resultList;
    }

    @Override
    public List<Map<String, Object>> listSjfxRegionRc() {
        List<Map<String, Object>> resultList = Lists.newArrayList();
        try{
            resultList = indexMapper.listSjfxRegionRc();
        }catch (DataAccessException e){
            LOGGER.error(DataAccessException.class.getName(), e);
        }
        return resultList;
    }

    /**
     * Same guard as the others, for the table form of the monthly data.
     */
    @Override
    public List<Map<String, Object>> listTableCxjgMonthRc() {
        List<Map<String, Object>> resultList = Lists.newArrayList();
        try{
            resultList = indexMapper.listTableCxjgMonthRc();
        }catch (DataAccessException e){
            LOGGER.error(DataAccessException.class.getName(), e);
        }
        return resultList;
    }

    @Override
    public List<Map<String, Object>> listTableSjfxRegionRc() {
        List<Map<String, Object>> resultList = Lists.newArrayList();
        try{
            resultList = indexMapper.listTableSjfxRegionRc();
        }catch (DataAccessException e){
            LOGGER.error(DataAccessException.class.getName(), e);
        }
        return resultList;
    }

    @Override
    public List<Map<String, Object>> listYwlbAndYwlbmc() {
        List<Map<String, Object>> resultList = Lists.newArrayList();
        try{
            resultList = indexMapper.listYwlbAndYwlbmc();
        }catch (DataAccessException e){
            LOGGER.error(DataAccessException.class.getName(), e);
        }
        return resultList;
    }

    /**
     * Builds a single map with key "ZJ" for getZj() and one key per getYwlbList entry holding
     * getYwlbZj for it. For example, entries A and B give {ZJ: getZj(), A: getYwlbZj("A"), B:
     * getYwlbZj("B")}. A null or empty entry list returns an empty list without calling getZj, and
     * a repeated entry just overwrites its key.
     */
    @Override
    public List<Map<String, Object>> getYwlxZj() {
        List<String> paramList = indexMapper.getYwlbList();
        List<Map<String, Object>> resultList = Lists.newArrayList();
        if(CollectionUtils.isNotEmpty(paramList)){
            Map<String, Object> resultItem = Maps.newHashMap();
            resultItem.put("ZJ", indexMapper.getZj());
            // One getYwlbZj query runs per entry, so the query count grows with the list. Mapper
            // exceptions propagate, since nothing here catches them.
            for(int i=0;i<paramList.size();i++){
                resultItem.put(paramList.get(i), indexMapper.getYwlbZj(paramList.get(i)));
            }
            resultList.add(resultItem);
        }
        return resultList;
    }

    /**
     * Returns strings rather than maps, under the same guard.
     */
    @Override
    public List<String> getYwlbmcList() {
        List<String> resultList = Lists.newArrayList();
        try{
            resultList = indexMapper.getYwlbmcList();
        }catch (DataAccessException e){
            LOGGER.error(DataAccessException.class.getName(), e);
        }
        return resultList;
    }
}
