/*
 * Handles the receipt of financial query results by casting the argument to GxTjHqxx and reading
 * its region code and count, storing and returning nothing.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.entity.GxTjHqxx;
import cn.syvatec.realestate.supervise.exchange.service.DataHandleService;

import org.springframework.stereotype.Service;

/**
 * 功能描述：金融信息查询结果领取
 */
@Service
public class QueryReceiveApplyImpl implements DataHandleService {

    @Override
    public <T> void handleTjData(T gxTjHqxx) {
        GxTjHqxx gxTjHqxx1 = (GxTjHqxx) gxTjHqxx;
        gxTjHqxx1.getXzqhdm();
        gxTjHqxx1.getYhqsl();
    }
}
