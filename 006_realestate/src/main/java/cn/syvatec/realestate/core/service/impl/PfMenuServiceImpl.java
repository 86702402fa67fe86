/*
 * Serves the menu screens by naming the list and form views, building the menu hierarchy as one
 * JSON tree, and inserting, updating and deleting menus through PfMenuMapper. The tree is built in
 * memory from one flat menu list. It starts at the first menu with a blank parent id and recurses
 * through getPfMenuTreeNode. Deleting a menu also removes its authorize rows. When havingChildren
 * is true, deleteMenuTree first walks the subtree depth first, all inside one transaction.
 */
package cn.syvatec.realestate.core.service.impl;

import cn.syvatec.realestate.core.entity.PfMenuDo;
import cn.syvatec.realestate.core.mapper.PfAuthorizeMapper;
import cn.syvatec.realestate.core.mapper.PfMenuMapper;
import cn.syvatec.realestate.core.mapper.PfResourceMapper;
import cn.syvatec.realestate.core.mapper.PfRoleMapper;
import cn.syvatec.realestate.core.model.ResCommonResult;
import cn.syvatec.realestate.core.service.PfMenuService;
import cn.syvatec.realestate.core.service.PfRoleService;
import cn.syvatec.realestate.util.ConfigConstants;
import cn.syvatec.realestate.commons.utils.StringUtil;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.ui.Model;

@Service
public class PfMenuServiceImpl implements PfMenuService {
    @Autowired
    private PfMenuMapper pfMenuMapper;

    @Autowired
    private PfResourceMapper pfResourceMapper;

    @Autowired
    private PfRoleService pfRoleService;

    @Autowired
    private PfRoleMapper pfRoleMapper;

    @Autowired
    private PfAuthorizeMapper pfAuthorizeMapper;

    @Override
    public String toPfMenuList(Model model) {
        return "menu/pfMenuList";
    }


    @Override
    public String getPfMenuJson() {
        // A null filter is passed, and the returned list is reused by every level of the recursion
        // below.
        List<PfMenuDo> pfMenuList=pfMenuMapper.getPfMenuList(null);
        List<Map> mapList=new LinkedList<>();
        Map<String,Object> menuMap=null;
        for(PfMenuDo pfMenuDo:pfMenuList){
            // Only the first menu with a blank parent id becomes the root, because of the break.
            // If no such menu exists, menuMap stays null and the JSON is a list holding one null.
            if(StringUtils.isBlank(pfMenuDo.getMenuParentId())){
                menuMap=getPropertyMap(pfMenuDo);
                menuMap.put("children",getPfMenuTreeNode(pfMenuDo,menuMap,pfMenuList));
                menuMap.put("isParent",true);
                break;
            }
        }
        mapList.add(menuMap);
        return JSON.toJSONString(mapList);
    }

    @Override
    public String toPfMenuForm(Model model, String type, String menuParentId, String id) {
        model.addAttribute("parentMenu",pfMenuMapper.getPfMenuById(menuParentId));
        model.addAttribute("type",type);
        model.addAttribute("resourceList",pfResourceMapper.getPfResourceDoList(null));
        model.addAttribute("menuList",pfMenuMapper.getPfMenuList(null));
        // In modify mode the form is filled from the stored menu; otherwise an empty PfMenuDo
        // gives blank fields.
        model.addAttribute("currMenu",(StringUtils.equals(type,ConfigConstants.OPERATION_MODIFY))?pfMenuMapper.getPfMenuById(id):new PfMenuDo());
        return "menu/pfMenuForm";
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResCommonResult insertPfMenu(PfMenuDo pfMenuDo) {
        try{
            // The id is always generated here, so any id already set on pfMenuDo is overwritten.
            pfMenuDo.setMenuId(StringUtil.getUUID32());
            pfMenuMapper.insertPfMenu(pfMenuDo);
            return ResCommonResult.success("新增菜单成功！");
        }catch (Exception e){
            return ResCommonResult.error("新增菜单失败！");
        }
    }

    @Override
    public ResCommonResult updatePfMenu(PfMenuDo pfMenuDo) {
        return (pfMenuMapper.updatePfMenu(pfMenuDo))?ResCommonResult.success("修改菜单项成功！"):ResCommonResult.error("修改菜单项失败！");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResCommonResult deletePfMenu(String menuId,Boolean havingChildren) {
        PfMenuDo pfMenuDo=pfMenuMapper.getPfMenuById(menuId);
        try {
            // A null havingChildren fails on unboxing inside the try, so it ends in the
            // rollback-and-error branch.
            if (havingChildren) {
                deleteMenuTree(pfMenuDo);
            }
            Map<String, Object> param=new HashMap<>(2);
            param.put("menuId", menuId);
            pfMenuMapper.deletePfMenu(param);
            //同时删除权限中的数据
            pfAuthorizeMapper.deletePfAuthorize(param);
            return ResCommonResult.success("删除菜单成功!");
        }catch (Exception e){
            // Rollback is marked by hand because the exception is caught here and never reaches
            // the transactional proxy; without this, deletes done before the failure would commit.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return ResCommonResult.error("删除菜单失败！");
        }
    }

    /**
     * 递归获取所有菜单
     * @param superPfMenudo
     * @param superMenuMap
     * @param pfMenuDoList
     * @return
     */
    private List<Map> getPfMenuTreeNode(PfMenuDo superPfMenudo,Map<String,Object> superMenuMap,List<PfMenuDo> pfMenuDoList) {
        // Each node scans the whole list, so building the tree takes about n times n comparisons.
        // Example: root A with children B and C, and D under B, gives A.children [B, C] and
        // B.children [D], with isParent true on A and B only.
        List<Map> children=new LinkedList<>();
        for(PfMenuDo pfMenuDo:pfMenuDoList){
            if(StringUtils.equals(pfMenuDo.getMenuParentId(),superPfMenudo.getMenuId())){
                Map<String,Object> menuMap=getPropertyMap(pfMenuDo);
                menuMap.put("children",getPfMenuTreeNode(pfMenuDo,menuMap,pfMenuDoList));
                superMenuMap.put("isParent",true);
                children.add(menuMap);
            }
        }
        return children;
    }

    /**
     * 变换自定义属性
     * @param pfMenuDo
     * @return
     */
    private  Map<String,Object> getPropertyMap(PfMenuDo pfMenuDo){
        // isParent starts false, and a caller switches it to true once a child is found.
        Map<String,Object> propertyMap=new HashMap<>(2);
        propertyMap.put("id",pfMenuDo.getMenuId());
        propertyMap.put("name",pfMenuDo.getMenuName());
        propertyMap.put("menuOrder",pfMenuDo.getMenuOrder());
        propertyMap.put("menuParentId",pfMenuDo.getMenuParentId());
        propertyMap.put("resourceId",pfMenuDo.getResourceId());
        propertyMap.put("resourceName",pfMenuDo.getResourceName());
        propertyMap.put("resourceUrl",pfMenuDo.getResourceUrl());
        propertyMap.put("isParent",false);
        return propertyMap;
    }

    /**
     *
     * 递归删除菜单及其所有子菜单
     * @param pfMenuDo 父类菜单
     */
    private void deleteMenuTree(PfMenuDo pfMenuDo){
        Map<String,Object> param=new HashMap<>(1);
        param.put("menuParentId",pfMenuDo.getMenuId());
        // Children are read from the database at each level, not from an in-memory list.
        List<PfMenuDo> pfMenuDoList=pfMenuMapper.getPfMenuList(param);
        if(pfMenuDoList.size()!=0) {
            for (PfMenuDo pfMenuDo1 : pfMenuDoList) {
                param.put("menuParentId", pfMenuDo.getMenuId());
                deleteMenuTree(pfMenuDo1);
            }
        }
        //子菜单删除后再删除当前菜单
        param.clear();
        param.put("menuId",pfMenuDo.getMenuId());
        pfMenuMapper.deletePfMenu(param);
        pfAuthorizeMapper.deletePfAuthorize(param);
    }
}
