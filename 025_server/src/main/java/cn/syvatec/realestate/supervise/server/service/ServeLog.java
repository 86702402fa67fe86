/*
 * Error holder, written through setError and read through getErrors.
 */
package cn.syvatec.realestate.supervise.server.service;

import java.util.List;

public interface ServeLog {

    List getErrors();

    /**
     * 设置错误信息
     * @param error
     */
    void setError(String error);

}
