/*
 * Declares flow control over proid-keyed projects: starting from a dlm and ending both yield a
 * ZsXm, moving forward or back yields a ZsLs, and deletion returns nothing. Listing pending and
 * done projects yields paged Project results built from a userId, a filter map and a Pageable, and
 * two boolean checks cover zszm use and admin status.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.supervise.certificate.entity.ZsLs;
import cn.syvatec.realestate.supervise.certificate.entity.ZsXm;
import cn.syvatec.realestate.supervise.certificate.model.Project;

import java.util.Map;

import org.springframework.data.domain.Pageable;

/**
 * @ProjectName:作业证书
 * @FileName: ProcessHandleService
 * @Description: 项目流程控制相关接口
 */
public interface ProcessHandleService {

    ZsXm startProcess(String dlm);

    ZsLs turnNextTask(String proid, String handleUser);

    ZsLs BackToUpTask(String proid, String handleUser,String data);

    void deleteXmByProid(String proid);

    ZsXm endProcess(String proid, String userName);

    /**
     * Page is the project's own MyBatis page model, while Pageable comes from Spring Data.
     */
    Page<Project> getPendingProjects(String userId, Map<String, Object> params, Pageable pageable);

    Page<Project> getDoneProjectLst(String userId, Map<String, Object> params, Pageable pageable);

    boolean checkZsZmUsed(String proid, String zszm);

    boolean isAdmin(String userId);
}
