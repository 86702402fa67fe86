package cn.syvatec.realestate.supervise.platform.service;

import java.text.ParseException;

/**
 * @description 接口日志
 */
public interface InterfacedLogService {

    /**
     * 接口日志记录
     * @param startDate,endDate,nduan,cxfs
     * @return
     */
    Object getData(String startDate, String endDate, String nduan, String cxfs) throws ParseException;
}
