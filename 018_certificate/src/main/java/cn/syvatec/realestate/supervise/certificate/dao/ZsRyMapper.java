package cn.syvatec.realestate.supervise.certificate.dao;

import cn.syvatec.realestate.supervise.certificate.entity.ZsRy;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * @description 证书人员表
 */
@Component
public interface ZsRyMapper {

    /**
     * @param dlm 登录名
     * @description 根据登录名获取人员信息
     */
    ZsRy getRyBydlm(String dlm);

    /**
     * @description 新增人员
     */
    int insertZsry(Map params);

    /**
     * @description 根据登录名更新人员信息
     */
    int updateZsryByDlm(Map param);

    /**
     * 更新人员状态
     * @param params
     */
    int updateRyztByDlm(Map params);


    /**
     * @description 根据登录名获取电子签章
     */
    Object selectDzqzByDlm(String dlm);

    /**
     * @param dlm 登录名
     * @description 根据登录名删除人员信息
     */
    void deleteZsry(String dlm);

    /**
     * @DESCRIP 根据部门编号进行人员删除
    */
    void deleteZsryByBmid(String bmid);

    /**
     * @DESCRIP 删除人员角色
     */
    void deleteRyjs(Map params);

    /**
     * @DESCRIP 根据部门ID获取当前部门下的所有人员，并且包含所有阶段信息
     */
    List<ZsRy> getDlrsByBmid(String bmid);

    /**
     * @DESCRIP 根据人员登录名查询当前角色拥有的权限
     * @param dlm 登录名
     */
    List<Map<String,String>> getAllJdsByDlm(String dlm);

    /**
     * @DESCRIP 根据人员登录名查询当前角色可以管理代领的阶段名称
     * @param dlm 登录名
     */
    List<Map<String,String>> getAllDlJdsByDlm(String dlm);

    /**
     * @DESCRIP 检查用户是否是管理员
     * @param dlm 登录名
     * @param jsid 角色id
    */
    int checkIsAdmin(String dlm, String jsid);

}
