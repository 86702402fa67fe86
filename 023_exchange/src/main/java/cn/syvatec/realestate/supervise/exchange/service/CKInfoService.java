/*
 * JAX-WS interface in one namespace. getTaskNotice sends one string as in0 under action
 * urn:getTaskNotice and returns a string.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(targetNamespace = "http://provice.api.check.bdc.inspur.com")
public interface CKInfoService {
    @WebMethod(action = "urn:getTaskNotice")
    String getTaskNotice(
            @WebParam(name = "in0", targetNamespace = "http://provice.api.check.bdc.inspur.com")
                    String in0);
}
