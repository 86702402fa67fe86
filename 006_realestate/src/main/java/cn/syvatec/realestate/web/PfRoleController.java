/*
 * Manages roles and their menu grants under /role, delegating each request to PfRoleService. GET
 * handlers return the service's view names. POST handlers are @ResponseBody and return a
 * ResCommonResult, or for the menu lookup a list of maps, serialized into the response body. Role
 * fields and menu selections arrive bound into a PfRoleVo.
 */
package cn.syvatec.realestate.web;

import cn.syvatec.realestate.core.entity.PfRoleVo;
import cn.syvatec.realestate.core.model.ResCommonResult;
import cn.syvatec.realestate.core.service.PfRoleService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/role")
public class PfRoleController {

    @Autowired
    private PfRoleService pfRoleService;

    /**
     * @description 跳转至角色列表页面
     * @param model
     * @return
     */
    @RequestMapping(value = "/toPfRoleList", method = RequestMethod.GET)
    public String toPfUserList(Model model) {
        // Handles /toPfRoleList although it is named toPfUserList; the service fills the Model.
        return pfRoleService.toPfRoleList(model);
    }

    /**
     * @description 跳转新增或编辑角色页面
     * @param model
     * @return
     */
    @RequestMapping(value = "/toPfRoleForm", method = RequestMethod.GET)
    public String toPfRoleForm(Model model, String roleId, String type) {
        // Model, roleId and type are forwarded in that order; both Strings are null when absent.
        return pfRoleService.toPfRoleForm(model, roleId, type);
    }

    /**
     * @description 输出页面角色列表信息
     * @param
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/getPfRoleList", method = RequestMethod.POST)
    public ResCommonResult getPfRoleList() {
        return pfRoleService.getPfRoleList();
    }

    /**
     * @description 根据角色id查询其所授权的菜单
     * @param pfRoleVo
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/getPfRoleMenuJson", method = RequestMethod.POST)
    public List<Map> getPfRoleMenuJson(PfRoleVo pfRoleVo) {
        // Only the role id is read from the bound PfRoleVo, so a request without it passes null to
        // the service. Each raw Map element goes out as an object of its keys and values.
        return pfRoleService.getPfRoleMenuJson(pfRoleVo.getRoleId());
    }

    /**
     * @description 新增角色和菜单的关系（角色选择）
     * @param pfRoleVo
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/insertMenuOfRole", method = RequestMethod.POST)
    public ResCommonResult insertMenuOfRole(PfRoleVo pfRoleVo) {
        // Granting and revoking menus both take the whole PfRoleVo, leaving it to the service to
        // decide which fields name the role and the menus.
        return pfRoleService.insertMenuOfRole(pfRoleVo);
    }

    /**
     * @description 删除角色和菜单的关系（角色取消所授权的菜单）
     * @param pfRoleVo
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/deleteMenuOfRole", method = RequestMethod.POST)
    public ResCommonResult deleteMenuOfRole(PfRoleVo pfRoleVo) {
        return pfRoleService.deleteMenuOfRole(pfRoleVo);
    }

    /**
     * @description 新增角色
     * @param pfRoleVo
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/insertPfRole", method = RequestMethod.POST)
    @Transactional(rollbackFor = Exception.class)
    public ResCommonResult insertPfRole(PfRoleVo pfRoleVo) {
        // The @Transactional above rolls back on any Exception thrown out of this call, checked
        // ones included, where by default only runtime exceptions roll back. A normally returned
        // ResCommonResult commits.
        return pfRoleService.insertPfRole(pfRoleVo);
    }

    /**
     * @description 更新角色信息
     * @param pfRoleVo
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/updatePfRole", method = RequestMethod.POST)
    public ResCommonResult updatePfRole(PfRoleVo pfRoleVo) {
        return pfRoleService.updatePfRole(pfRoleVo);
    }

    /**
     * @description 删除角色信息
     * @param pfRoleVo
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/deletePfRole", method = RequestMethod.POST)
    public ResCommonResult deletePfRole(PfRoleVo pfRoleVo) {
        // Deletion binds the full PfRoleVo, like the other writes.
        return pfRoleService.deletePfRole(pfRoleVo);
    }
}
