/*
 * Declares one MyBatis query listing ZsJs roles for a dlm.
 */
package cn.syvatec.realestate.supervise.certificate.dao;

import cn.syvatec.realestate.supervise.certificate.entity.ZsJs;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public interface ZsJsMapper {

    /**
     * @param dlm 登录名
     * @description 获取业务角色信息
     */
    List<ZsJs> getUserHasRole(String dlm);

}
