/*
 * Declares one upload-handling operation that takes and returns nothing.
 */
package cn.syvatec.realestate.supervise.client.service;

/**
 * @description FileSendService类
 */
public interface FileSendService {

    void handleFileUpload();

}
