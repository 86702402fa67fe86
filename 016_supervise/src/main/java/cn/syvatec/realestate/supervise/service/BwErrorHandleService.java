/*
 * Declares how BaBwErrorLog records are saved, looked up by bwid or by error type and message, and
 * updated by bwid and error type. One save overload takes a ready log, and the other takes a
 * FileMessage with a bwid and type.
 */
package cn.syvatec.realestate.supervise.service;

import cn.syvatec.realestate.supervise.entity.BaBwErrorLog;
import cn.syvatec.realestate.supervise.model.FileMessage;

import java.util.List;

public interface BwErrorHandleService{
    /***
     * 方法描述：入库前错误记录存入数据库
     */
    void saveBaBwErrorLog(BaBwErrorLog baBwErrorLog);

    /***
     * 方法描述：入库前错误记录存入数据库
     */
    void saveBaBwErrorLog(FileMessage fileMessage, String bwid, String type);


    List<BaBwErrorLog> getBaBwErrorLogListByBwid(String bwid, String errorType);


    void updateBaBwErrorLogHadHandled(String bwid, String errorType);

    List<BaBwErrorLog> getBaBwErrorLogListByType(String errorType,String errorMessage);
}
