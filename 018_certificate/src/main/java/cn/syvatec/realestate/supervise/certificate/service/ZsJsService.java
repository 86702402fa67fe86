/*
 * Declares String-returning add, delete, update and name-check calls for ZsJs, where delete takes
 * all jsids in one String. It also reads and replaces the jd entries tied to a jsid, and lists the
 * ZsJs held by a userId.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import cn.syvatec.realestate.supervise.certificate.entity.ZsJs;

import java.util.List;
import java.util.Map;

/**
 * @ProjectName:作业证书
 * @FileName: ZsJsService
 * @Description: 角色管理相关接口
 */
public interface ZsJsService {

    String addZsJs(ZsJs zsJs);

    String delZsJs(String jsids);

    String updZsJs(ZsJs zsJs);

    String checkJsmc(ZsJs zsJs);

    List<Map> getAllJds(String jsid);

    void updateJds(String[] checkedJds, String jsid);

    List<ZsJs> getUserHasRole(String userId);
}
