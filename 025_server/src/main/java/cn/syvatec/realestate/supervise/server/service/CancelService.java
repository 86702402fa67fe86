package cn.syvatec.realestate.supervise.server.service;

import cn.syvatec.realestate.supervise.server.model.SimpleTableResult;

import java.util.List;
import java.util.Map;

/**
 * Parameter order differs between the two methods. cancel takes metaData before tableType, and
 * insertData takes tableType before metaData.
 */
public interface CancelService {

    /**
     * Cancel SimpleTableResult.
     *
     * @param metaData  the meta data
     * @param tableType the table type
     * @param reqParam  the req param
     * @param logType   the log type
     * @param slxx      the slxx
     * @param fileName  the file name
     * @param czms      the czms
     * @return the simple table result
     */
    SimpleTableResult cancel(List<Object> metaData, String tableType, Map reqParam,
                             String logType, String slxx, String fileName, String czms, String jrdm);

    /**
     * Insert data simple table result.
     *
     * @param tableType the table type
     * @param metaData  the meta data
     * @param fileName  the file name
     * @return the simple table result
     */
    SimpleTableResult insertData(String tableType, List<Object> metaData, String fileName);
}
