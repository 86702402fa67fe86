/*
 * Declares one void operation that takes two int values, count and bh.
 */
package cn.syvatec.realestate.supervise.platform.service;

public interface YshjScjsService {
    void yshjScjs(int count,int bh);
}
