/*
 * Serves county information through the QxxxService bean named qxxxService. Each call passes its
 * argument straight to QxxxMapper and returns the mapper's result unchanged. No method adds
 * checks, defaults or conversions, so behaviour on a null id or an empty map is whatever the
 * mapper does.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.QxxxMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxQx;
import cn.syvatec.realestate.supervise.exchange.service.QxxxService;
import cn.syvatec.realestate.supervise.exchange.utils.Log;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("qxxxService")
public class QxxxServiceImpl implements QxxxService {

    @Autowired
    private QxxxMapper qxxxMapper;

    @Override
    public int deleteById(String id) {
        return qxxxMapper.deleteById(id);
    }

    @Override
    @Log(decription = "1",czmc = "添加区县信息")
    public int addInfo(GxQx gxQx) {
        return qxxxMapper.addInfo(gxQx);
    }

    @Override
    @Log(decription = "1",czmc = "更新区县信息")
    public int updateInfo(GxQx gxQx) {
        return qxxxMapper.updateInfo(gxQx);
    }

    @Override
    public int changeJrzt(Map map) {
        return qxxxMapper.changeJrzt(map);
    }

    @Override
    public int matchQhdmCount(String xzqhdm) {
        return qxxxMapper.matchQhdmCount(xzqhdm);
    }

    /**
     * 根据id查询区县信息
     *
     * @param id 区县信息id
     * @return 区县信息
     */
    @Override
    public GxQx selectById(String id) {
        return qxxxMapper.selectById(id);
    }

    /**
     * 区县流量的查询
     * @param map 查询条件
     * @return 查询结果
     */
    @Override
    public List<Map<String,String>> getFkLlSl(Map map) {
        return qxxxMapper.getFkLlSl(map);
    }

    @Override
    public List<Map<String,String>> getAllXzqhdm(){
        return qxxxMapper.getAllXzqhdm();
    }

    @Override
    public List<Map<String, String>> getFilterQxxx(Map map) {
        return qxxxMapper.getFilterQxxx(map);
    }
}
