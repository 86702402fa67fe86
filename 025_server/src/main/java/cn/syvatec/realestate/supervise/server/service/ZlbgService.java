/*
 * Quality-report contract. Three queries turn a request map into Count, Error and ErrorDetail
 * lists. The export call writes to the servlet response and also receives the user.
 */
package cn.syvatec.realestate.supervise.server.service;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.server.entity.Count;
import cn.syvatec.realestate.supervise.server.entity.ErrorDetail;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface ZlbgService {

    List<Count> getCountByJRDM(Map<String, Object> result);

    /**
     * Error is written fully qualified so the project's entity type is not confused with
     * java.lang.Error, which Java imports implicitly.
     */
    List<cn.syvatec.realestate.supervise.server.entity.Error> getCountErrorByJRDM(Map<String, Object> result);

    List<ErrorDetail> getCountErrorDetailByJRDM(Map<String, Object> reqMap);

    /**
     * Takes the same request map as the detail query, plus the response to write to.
     */
    void export(Map<String, Object> reqMap, HttpServletResponse response,HttpServletRequest request, UserAuthDTO user);
}
