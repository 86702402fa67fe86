/*
 * Handles the user screens under /user by delegating to PfUserService. GET handlers return its
 * view names. The @ResponseBody POST handlers return the paged list or a ResCommonResult as the
 * response body, with user fields bound into a PfUserVo.
 */
package cn.syvatec.realestate.web;

import cn.syvatec.realestate.core.entity.PfUserVo;
import cn.syvatec.realestate.core.model.ResCommonResult;
import cn.syvatec.realestate.core.service.PfUserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/user")
public class PfUserController {

    @Autowired
    private PfUserService pfUserService;

    /**
     * @description 跳转用户列表页面
     * @param model
     * @return
     */
    @RequestMapping(value = "/toPfUserList", method = RequestMethod.GET)
    public String toPfUserList(Model model) {
        return pfUserService.toPfUserList(model);
    }

    /**
     * @description 跳转新增或者编辑用户页面页面
     * @param model
     * @return
     */
    @RequestMapping(value = "/toPfUserForm", method = RequestMethod.GET)
    public String toPfUserForm(Model model, String type, String userId) {
        // type and userId follow the Model in that order and are null when absent.
        return pfUserService.toPfUserForm(model, type, userId);
    }

    /**
     * @description 根据条件查询用户分页列表
     * @param page
     * @param limit
     * @param userNo
     * @param userName
     * @param userType
     * @param organId
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/getPfUserList", method = RequestMethod.POST)
    public Object getPfUserList(int page, int limit, String userNo, String userName, String userType, String organId) {
        // page and limit are primitive ints, so a request missing either fails to bind and never
        // reaches the service. The four filters are Strings, null when absent, and are forwarded
        // in the order shown.
        return pfUserService.getPfUserList(page,limit,userNo,userName,userType,organId);
    }

    /**
     * @description 新增用户
     * @param pfUserVo
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/insertPfUser", method = RequestMethod.POST)
    public ResCommonResult insertPfUser(PfUserVo pfUserVo){
        // Insert, update and delete each take a full PfUserVo bound from the form and return the
        // service's result unchanged.
        return pfUserService.insertPfUser(pfUserVo);
    }

    /**
     * @description 更新用户信息
     * @param pfUserVo
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/updatePfUser", method = RequestMethod.POST)
    public ResCommonResult updatePfUser(PfUserVo pfUserVo) {
        return pfUserService.updatePfUser(pfUserVo);
    }

    /**
     * @description 删除用户信息
     * @param pfUserVo
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/deletePfUser", method = RequestMethod.POST)
    public ResCommonResult deletePfUser(PfUserVo pfUserVo) {
        return pfUserService.deletePfUser(pfUserVo);
    }
}
