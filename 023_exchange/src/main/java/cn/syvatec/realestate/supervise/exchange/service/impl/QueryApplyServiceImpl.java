/*
 * Updates acquisition statistics when a financial information query application arrives.
 * handleTjData first adds one to the acquired count of every stored statistics row matching the
 * given GxTjHqxx. It then inserts a new row for each county that getQxxxList returns for the same
 * argument. Each new row carries the caller's jgbs, with both counts set to one.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxJgqxRelMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxTjhqxxMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxQx;
import cn.syvatec.realestate.supervise.exchange.entity.GxTjHqxx;
import cn.syvatec.realestate.supervise.exchange.service.DataHandleService;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 功能描述：金融信息查询申请
 */
@Service
public class QueryApplyServiceImpl implements DataHandleService{
    @Autowired
    private GxJgqxRelMapper gxJgqxRelMapper;
    @Autowired
    private GxTjhqxxMapper gxTjhqxxMapper;
    @Override
    public <T> void handleTjData(T gxTjHqxxParam) {
        // The argument must be a GxTjHqxx, or the cast throws ClassCastException.
        GxTjHqxx gxTjHqxx1 = (GxTjHqxx)gxTjHqxxParam;
        List<GxTjHqxx> gxTjHqxxList = gxTjhqxxMapper.getGxTjhqxx(gxTjHqxx1);
        if(CollectionUtils.isNotEmpty(gxTjHqxxList)){
            for(GxTjHqxx gxTjHqxx:gxTjHqxxList){
                // For example, yghqsl 4 is written back as 5, while whqsl is written back with its
                // current value and so stays the same.
                BigDecimal yghqsl = gxTjHqxx.getYghqsl().add(BigDecimal.ONE);
                //待获取数量
                BigDecimal dhqsl = gxTjHqxx.getWhqsl();
                gxTjHqxx.setYghqsl(yghqsl);
                gxTjHqxx.setWhqsl(dhqsl);
                gxTjhqxxMapper.updateGxTjhqxx(gxTjHqxx);
            }
        }
        // These inserts run whether or not any matching rows were updated above.
        List<GxQx> gxQxList = gxJgqxRelMapper.getQxxxList(gxTjHqxx1);
        if(CollectionUtils.isNotEmpty(gxQxList)){
            for(GxQx gxQx:gxQxList){
                GxTjHqxx gxTjHqxx = new GxTjHqxx();
                gxTjHqxx.setXzqhdm(gxQx.getXzqhdm());
                gxTjHqxx.setXzqhmc(gxQx.getXzqhmc());
                gxTjHqxx.setJgbs(gxTjHqxx1.getJgbs());
                gxTjHqxx.setYghqsl(BigDecimal.ONE);
                gxTjHqxx.setWhqsl(BigDecimal.ONE);
                gxTjhqxxMapper.saveGxTjhqxx(gxTjHqxx);
            }
        }
    }
}
