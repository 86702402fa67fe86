/*
 * Declares maintenance of ZsRy records keyed by dlm. Add and update take an untyped Map plus a
 * MultipartFile, and most changes report back through a String. Further calls read ZsRy by dlm or
 * bmid, link dlm to jsid, and give boolean checks on jd and admin status.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import cn.syvatec.realestate.supervise.certificate.entity.ZsRy;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * @ProjectName:作业证书
 * @FileName: ZsRyService
 * @Description: 人员相关接口
 */
public interface ZsRyService {

    String addZsRy(Map jsonmap, MultipartFile file);

    String delZsRy(String dlm);

    String updZsRy(Map jsonmap, MultipartFile file);

    String chaZsRy(String dlm, String ryzt);

    String checkDlm(String dlm);

    /**
     * Returns Object, so the caller has to cast or inspect the value.
     */
    Object selectDzqzByDlm(String dlm);

    String insertRyjs(String dlm, String jsid);

    String deleteRyjs(String dlm, String jsid);

    /**
     * 根据部门编号删除部门绑定的特种从业人员
     *
     * @param bmid
     */
    void deleteZsryByBmid(String bmid);

    /**
     *  验证人员信息
     * @param dlm
     * @return
     */
    ZsRy getRyBydlm(String dlm);

    /**
     * 根据部门获取代理人信息
     * @param bmid
     * @return
     */
    List<ZsRy> getDlrsByBmid(String bmid);

    boolean checkCurrUser(String dlm,String jd);

    List<Map<String, String>> getAllJdsByDlm(String dlm);

    /**
     * Takes the admin jsid as an argument, while ProcessHandleService.isAdmin takes only a userId.
     */
    boolean isAdmin(String dlm, String adminJsid);
}
