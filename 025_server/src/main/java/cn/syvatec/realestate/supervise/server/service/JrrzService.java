/*
 * Contract exposed over SOAP that takes uploaded file information as an XML string and returns a
 * string reply.
 */
package cn.syvatec.realestate.supervise.server.service;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * The same namespace is repeated on the exchangeInfo parameter, so its args0 element is qualified
 * by it in the message.
 */
@WebService(targetNamespace = "http://loushang.ws")
public interface JrrzService {

    /**
     * @param
     * @return
     * @description 上传文件信息接口
     */
    @WebMethod(action = "urn:exchangeInfo")
    public String exchangeInfo(@WebParam(targetNamespace = "http://loushang.ws", name = "args0") String xml);

    /**
     * 开放小规模数据使用
     * @param data
     * @param isFinal
     * @return
     */
    String uploadData(String data,boolean isFinal);
}
