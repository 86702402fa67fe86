package cn.syvatec.realestate.supervise.server.service;

import cn.syvatec.realestate.supervise.server.model.SimpleTableResult;

import java.util.List;
import java.util.Map;

/**
 * Here czms comes before fileName, the reverse of CancelService.cancel. All of these are Strings,
 * so swapped arguments still compile.
 */
public interface InsertAndCancelService {

    /**
     * Insert and cancel simple table result.
     *
     * @param metaData  the meta data
     * @param tableType the table type
     * @param reqParam  the req param
     * @param logType   the log type
     * @param slxx      the slxx
     * @param czms      the czms
     * @param fileName  the file name
     * @return the simple table result
     */
    SimpleTableResult insertAndCancel(List<Object> metaData, String tableType, Map reqParam,
                                      String logType, String slxx, String czms, String fileName, String jrdm);
}
