package cn.syvatec.realestate.core.service;

import cn.syvatec.realestate.core.entity.PfMenuDo;
import cn.syvatec.realestate.core.model.ResCommonResult;

import org.springframework.ui.Model;

/**
 * Menu page, tree JSON and CRUD. In the implementation, type "modify" loads the current menu into
 * the form, and deleting with havingChildren true removes the whole subtree first.
 */
public interface PfMenuService {
    public String toPfMenuList(Model model);

    /**
     *
     * @return pfMenu-json字符串
     */
    public String getPfMenuJson();

    /**
     *
     * @param model
     * @param type      页面类部操作类型
     * @param menuParentId 父菜单Id
     * @param id           当前菜单Id
     * @return
     */
    public String toPfMenuForm(Model model,String type,String menuParentId,String id);

    /**
     * 新增pfMenu
     * @param pfMenuDo
     * @return
     */
    public ResCommonResult insertPfMenu(PfMenuDo pfMenuDo);

    /**
     * 修改pfMenu
     * @param pfMenuDo
     * @return
     */
    public ResCommonResult updatePfMenu(PfMenuDo pfMenuDo);

    /**
     * 删除pfMenu
     * @param menuId
     * @param havingChildren 是否删除子菜单
     * @return
     */
    public ResCommonResult deletePfMenu(String menuId,Boolean havingChildren);
}
