/*
 * Handles the menu screens under /menu by delegating to PfMenuService. GET handlers return the
 * view name from the service. The @ResponseBody POST handlers send either the service's tree text
 * or its ResCommonResult as the response body.
 */
package cn.syvatec.realestate.web;

import cn.syvatec.realestate.core.entity.PfMenuDo;
import cn.syvatec.realestate.core.model.ResCommonResult;
import cn.syvatec.realestate.core.service.PfMenuService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/menu")
public class PfMenuController {
    @Autowired
    private PfMenuService pfMenuService;

    /**
     * @description 跳转菜单列表页面
     * @param model
     * @return
     */
    @RequestMapping(value = "/toPfMenuList", method = RequestMethod.GET)
    public String toPfMenuList(Model model) {
        return pfMenuService.toPfMenuList(model);
    }

    /**
     * @description 获取菜单列表树
     * @param
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/getPfMenuJson", method = RequestMethod.POST)
    public String getPfMenuJson() {
        // The String is written to the body as is, so whatever text the service builds is the
        // whole response.
        return pfMenuService.getPfMenuJson();
    }

    /**
     * @description 跳转新增或编辑菜单页面
     * @param model
     * @return
     */
    @RequestMapping(value = "/toPfMenuForm", method = RequestMethod.GET)
    public String toPfOrganForm(Model model, String type, String menuParentId, String id) {
        // Handles /toPfMenuForm despite its method name. type, menuParentId and id follow the
        // Model in that order and are null when absent.
        return pfMenuService.toPfMenuForm(model, type, menuParentId, id);
    }

    /**
     * @description 新增菜单
     * @param pfMenuDo
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/insertPfMenu", method = RequestMethod.POST)
    public ResCommonResult insertPfMenu(PfMenuDo pfMenuDo) {
        return pfMenuService.insertPfMenu(pfMenuDo);
    }

    /**
     * @description 修改菜单相关信息
     * @param pfMenuDo
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/updatePfMenu", method = RequestMethod.POST)
    public ResCommonResult updatePfMenu(PfMenuDo pfMenuDo) {
        return pfMenuService.updatePfMenu(pfMenuDo);
    }

    /**
     * @description 删除菜单信息
     * @param menuId
     * @param havingChildren
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/deletePfMenu", method = RequestMethod.POST)
    public ResCommonResult deletePfMenu(String menuId, Boolean havingChildren) {
        // havingChildren is a Boolean wrapper, so an absent parameter arrives as null instead of
        // failing to bind. Spring converts values such as true and false.
        return pfMenuService.deletePfMenu(menuId, havingChildren);
    }
}
