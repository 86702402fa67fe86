/*
 * Reads and writes query applications by passing each call to GxCxsqMapper. Only two methods add
 * logic of their own: a lookup that throws when nothing is found, and a synchronized update.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxCxsqMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxCxrwjs;
import cn.syvatec.realestate.supervise.exchange.entity.GxCxsq;
import cn.syvatec.realestate.supervise.exchange.service.GxCxsqService;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GxCxsqServiceImpl implements GxCxsqService {
    @Autowired
    private GxCxsqMapper gxCxsqMapper;

    @Override
    public List<GxCxsq> getWjsCxsq(String xzqdm) {
        return gxCxsqMapper.getWjsCxsq(xzqdm);
    }

    @Override
    public List<GxCxsq> getWjsCxsqByCxsq(String xzqdm) {
        return gxCxsqMapper.getWjsCxsqByCxsq(xzqdm);
    }

    public List<String> getWfkCxSqByQxdm(String xzqdm) {
        return gxCxsqMapper.getWfkCxSqByQxdm(xzqdm);
    }

    @Override
    public GxCxsq getGxCxsqBysqdh(String sqdh) {
        return gxCxsqMapper.getGxCxsqBysqdh(sqdh);
    }

    @Override
    public GxCxsq getCxsqBySqdhCxjgbs(String cxsqdh, String cxjgbs) {
        // Unlike the other lookups, a missing application raises AppException with code 2006
        // instead of returning null, so callers get either a record or an exception.
        GxCxsq gxCxsq = gxCxsqMapper.getCxsqBySqdhCxjgbs(cxsqdh, cxjgbs);
        if (null == gxCxsq) {
            throw new AppException(2006);
        }
        return gxCxsq;
    }

    /**
     * Returns the rows of the mapper's getCxSqByCxsqsj query as LinkedHashMaps, which keep their
     * entries in insertion order.
     */
    @Override
    public List<LinkedHashMap<String, String>> getCxsqTjByCxjgsj(Map map) {
        return gxCxsqMapper.getCxSqByCxsqsj(map);
    }

    @Override
    public List<Map<String, String>> getCxqsWcTjByCxsqsj(Map map) {
        return gxCxsqMapper.getCxqsWcByCxsqsj(map);
    }

    @Override
    public GxCxsq getCxsqBysqdh(String sqdh) {
        return gxCxsqMapper.getCxsqBysqdh(sqdh);
    }

    @Override
    public void insertGxCxsq(GxCxsq gxCxsq) {
        gxCxsqMapper.insertGxCxsq(gxCxsq);
    }

    @Override
    public List<Map<String, String>> getAllJgmc() {
        return gxCxsqMapper.getAllJgmc();
    }

    /**
     * synchronized locks on this singleton bean, so updates made through it within one JVM run one
     * at a time. It does not serialise updates from other processes or direct mapper calls.
     */
    @Override
    public synchronized int updateGzzbhBySqbh(String cxsqdh, String gzzbh) {
        return gxCxsqMapper.updateGzzbhBySqbh(cxsqdh, gzzbh);
    }

    @Override
    public int getJgcountByjgbssj(Map mp) {
        return gxCxsqMapper.getJgcountByjgbssj(mp);
    }

    @Override
    public List<Map<String, String>> getCxsqWithCxzt() {
        return gxCxsqMapper.getCxsqWithCxzt();
    }

    @Override
    public void insertCxrwjs(GxCxrwjs gxCxrwjs) {
        gxCxsqMapper.insertCxrwjs(gxCxrwjs);
    }

    @Override
    public String getMinDate() {
        return gxCxsqMapper.getMinDate();
    }

    @Override
    public void deleteGxws(String cxsqdh) {
        gxCxsqMapper.deleteGxws(cxsqdh);
    }

    @Override
    public Map<String,Object> getDataByCxjgbs(Map<String,Object> param) {
        return gxCxsqMapper.getDataByCxjgbs(param);
    }

    @Override
    public List<Map<String,Object>>   listTjDataFromKssjToJssj(Map<String,Object> param){
        return gxCxsqMapper.listTjDataFromKssjToJssj(param);
    }
}
