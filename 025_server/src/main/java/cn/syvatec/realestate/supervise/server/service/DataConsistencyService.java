/*
 * Single-method contract: callers pass a flwjm string and get nothing back.
 */
package cn.syvatec.realestate.supervise.server.service;

public interface DataConsistencyService {

    /**更新明细结果表的子串结果状态
     *
     * @param flwjm
     */
    void updateResultState(String flwjm);

}
