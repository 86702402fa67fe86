/*
 * Manages roles: it renders the role list and form views, builds a role's menu tree for a
 * checkable tree widget, keeps per-role menu authorization records, and creates, updates and
 * deletes roles together with their user links. Authorization is stored as one record per role and
 * menu, with a menuVisible flag: 0 hidden, 1 shown, 2 shown with child records under it.
 * insertPfRole seeds a hidden record for every menu, so granting a menu later updates the seeded
 * record. deleteMenuOfRole sets flags back to 0, and deletePfRole removes all of the role's
 * records.
 */
package cn.syvatec.realestate.core.service.impl;

import cn.syvatec.realestate.core.entity.PfAuthorizeDo;
import cn.syvatec.realestate.core.entity.PfMenuDo;
import cn.syvatec.realestate.core.entity.PfRoleDo;
import cn.syvatec.realestate.core.entity.PfRoleVo;
import cn.syvatec.realestate.core.entity.PfUserRoleRelDo;
import cn.syvatec.realestate.core.mapper.PfAuthorizeMapper;
import cn.syvatec.realestate.core.mapper.PfMenuMapper;
import cn.syvatec.realestate.core.mapper.PfRoleMapper;
import cn.syvatec.realestate.core.mapper.PfUserMapper;
import cn.syvatec.realestate.core.model.ResCommonResult;
import cn.syvatec.realestate.core.service.PfRoleService;
import cn.syvatec.realestate.util.ConfigConstants;
import cn.syvatec.realestate.commons.utils.StringUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.dozer.DozerBeanMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.ui.Model;

@Service
public class PfRoleServiceImpl implements PfRoleService {

    @Autowired
    private PfRoleMapper pfRoleMapper;

    @Autowired
    private PfAuthorizeMapper pfAuthorizeMapper;

    @Autowired
    private PfUserMapper pfUserMapper;

    @Autowired
    private PfMenuMapper pfMenuMapper;

    /**
     * Dozer copies the matching properties of PfRoleVo onto a fresh PfRoleDo in insertPfRole and
     * updatePfRole.
     */
    @Resource(name = "org.dozer.Mapper")
    private DozerBeanMapper dozerBeanMapper;


    @Override
    public String toPfRoleList(Model model) {
        return "role/pfRoleList";
    }

    @Override
    public String toPfRoleForm(Model model, String roleId, String type) {
        model.addAttribute("type", type);
        // Only the modify type loads the stored role. Any other type, null included, gets an empty
        // PfRoleDo so the form renders blank.
        if (StringUtils.equals(type, ConfigConstants.OPERATION_MODIFY)) {
            model.addAttribute("roleInfo", pfRoleMapper.getPfRoleDoByRoleId(roleId));
        } else {
            model.addAttribute("roleInfo", new PfRoleDo());
        }
        // The same map is used for both queries, so their order matters. Empty, it lists all
        // users; after roleId is put in, it restricts the second query to that role's users.
        Map<String, String> paramMap = new HashMap<>(1);
        model.addAttribute("userList", pfUserMapper.getPfUserList(paramMap));
        // currUserList is set only when roleId is non-blank, so the view must handle its absence
        // on the add form.
        if (StringUtils.isNotBlank(roleId)) {
            paramMap.put("roleId", roleId);
            List<Map<String, String>> currUserList = pfUserMapper.getPfUserList(paramMap);
            // Only the userId values are kept, as an array the form can use to preselect the
            // role's current users.
            String[] userIdList = new String[currUserList.size()];
            for (int i = 0; i < currUserList.size(); i++) {
                userIdList[i] = currUserList.get(i).get("userId");
            }
            model.addAttribute("currUserList", userIdList);
        }
        return "role/pfRoleForm";
    }

    @Override
    public ResCommonResult getPfRoleList() {
        return ResCommonResult.success(pfRoleMapper.getPfRoleList(null));
    }

    @Override
    public List<Map> getPfRoleMenuJson(String roleId) {
        Map<String, Object> param = new HashMap<>(2);
        List<Map> resultList = new LinkedList<>();
        if (StringUtils.isNotBlank(roleId)) {
            param.put("roleId", roleId);
            List<Map<String, String>> pfRoleMenuMapList = pfRoleMapper.getPfRoleMenuList(param);

            Map<String, String> rootRoleMenu = null;
            // If several rows match, the last one wins, because the loop does not break.
            for (Map<String, String> pfRoleMenuMap : pfRoleMenuMapList) {
                if (StringUtils.equals(pfRoleMenuMap.get("allMenuId"), ConfigConstants.STRING_ONE)) {
                    rootRoleMenu = pfRoleMenuMap;
                }
            }
            if (null != rootRoleMenu) {
                Map<String, Object> propertyMap = getPropertyMap(rootRoleMenu);
                propertyMap.put("children", orgPfRoleMenuTree(pfRoleMenuMapList, rootRoleMenu.get("allMenuId")));

                resultList.add(propertyMap);
                return resultList;
            }
        }
        return null;
    }

    /**
     * 构建角色菜单树
     *
     * @param pfRoleMenuMapList 角色菜单列表
     * @param menuParentId      角色菜单父类id
     * @return 菜单树
     */
    private List<Map> orgPfRoleMenuTree(List<Map<String, String>> pfRoleMenuMapList, String menuParentId) {
        List<Map> resultList = new LinkedList<>();
        for (int i = 0; i < pfRoleMenuMapList.size(); i++) {
            Map<String, String> currMap = pfRoleMenuMapList.get(i);

            if (StringUtils.equals(currMap.get("allMenuParentId"), menuParentId)) {
                Map<String, Object> propertyMap = getPropertyMap(currMap);
                List<Map> children = orgPfRoleMenuTree(pfRoleMenuMapList, currMap.get("allMenuId"));
                if (children.size() != 0) {
                    // This overrides the false default set in getPropertyMap, so only nodes with
                    // at least one child are flagged.
                    propertyMap.put("isParent", true);
                }
                propertyMap.put("children", children);
                resultList.add(propertyMap);
            }
        }
        return resultList;
    }

    /**
     * 获取需要的属性
     *
     * @param param map
     * @return 需要的属性map
     */
    private Map<String, Object> getPropertyMap(Map<String, String> param) {
        // Builds the node fields the tree widget reads. checked is true only when the row carries
        // a non-blank audMenuId, and every node starts expanded.
        Map<String, Object> propertyMap = new HashMap<>(2);
        propertyMap.put("id", param.get("allMenuId"));
        propertyMap.put("name", param.get("menuName"));
        propertyMap.put("open", true);
        propertyMap.put("isParent", false);
        propertyMap.put("checked", StringUtils.isNotBlank(param.get("audMenuId")));

        return propertyMap;
    }

    @Override
    public ResCommonResult insertMenuOfRole(PfRoleVo pfRoleVo) {
        Map<String, String> param = new HashMap<>(2);
        param.put("menuId", pfRoleVo.getMenuId());
        param.put("type", "up");

        //新增父节点
        List<Map<String, String>> priorNodeList = pfRoleMapper.getMenuNodeList(param);
        if (priorNodeList.size() != 0) {
            for(Map<String, String> priorNode : priorNodeList) {
                insertOrUpdateNode(priorNode.get("menuId"), pfRoleVo.getRoleId());
            }
        }

        //新增子节点
        if (pfRoleVo.getHavingChildren()) {
            // The same map is reused, with only type switched, so the menuId filter stays.
            param.put("type", "down");
            List<Map<String, String>> backNodeList = pfRoleMapper.getMenuNodeList(param);
            for (Map<String, String> backNode : backNodeList) {
                insertOrUpdateNode(backNode.get("menuId"), pfRoleVo.getRoleId());
            }
        }

        return ResCommonResult.success("新增成功！");
    }

    @Override
    public void insertOrUpdateNode(String menuId, String roleId) {
        PfAuthorizeDo pfAuthorizeDo = new PfAuthorizeDo();
        pfAuthorizeDo.setUndertakerId(roleId);
        pfAuthorizeDo.setAuthorizeObjId(menuId);
        List<PfAuthorizeDo> pfAuthorizeDoList = pfAuthorizeMapper.getPfAuthorizeDoList(pfAuthorizeDo);

        pfAuthorizeDo.setMenuVisible(havingChildren(menuId, roleId) ? 2 : 1);
        if (!pfAuthorizeDoList.isEmpty()) {
            pfAuthorizeMapper.updatePfAuthorize(pfAuthorizeDo);
        } else {
            pfAuthorizeDo.setAuthorizeId(StringUtil.getUUID32());
            pfAuthorizeDo.setAuthorizeObjType(1);
            pfAuthorizeMapper.insertPfAuthorize(pfAuthorizeDo);
        }
    }

    /**
     * Checks only that the children list is non-empty and never looks at the children's
     * menuVisible. A menu whose child records are all hidden still counts as having children.
     */
    private Boolean havingChildren(String menuId, String roleId) {
        Map<String, String> param = new HashMap<>(1);
        param.put("menuId", menuId);
        param.put("roleId", roleId);

        List<PfAuthorizeDo> pfAuthorizeDoList = pfAuthorizeMapper.getPfAuthorizeChildren(param);

        return pfAuthorizeDoList.size() != 0;
    }

    @Transactional(
            rollbackFor = {Exception.class}
    )
    @Override
    public ResCommonResult deleteMenuOfRole(PfRoleVo pfRoleVo) {
        Map<String, String> param = new HashMap<>(2);
        param.put("menuId", pfRoleVo.getMenuId());
        param.put("type", "up");

        PfAuthorizeDo pfAuthorizeDo = new PfAuthorizeDo();
        pfAuthorizeDo.setMenuVisible(0);
        pfAuthorizeDo.setUndertakerId(pfRoleVo.getRoleId());
        pfAuthorizeDo.setAuthorizeObjId(pfRoleVo.getMenuId());
        pfAuthorizeMapper.updatePfAuthorize(pfAuthorizeDo);
        //修改父节点
        List<Map<String, String>> priorNodeList = pfRoleMapper.getMenuNodeList(param);
        for (Map<String, String> priorNode : priorNodeList) {
            // The chosen menu is skipped because it was already hidden above.
            if (!StringUtils.equals(priorNode.get("menuId"), pfRoleVo.getMenuId())) {
                if (havingChildren(priorNode.get("menuId"), pfRoleVo.getRoleId())) {
                    Map<String, String> childrenParam = new HashMap<>(1);
                    childrenParam.put("menuId", priorNode.get("menuId"));
                    childrenParam.put("roleId", pfRoleVo.getRoleId());
                    List<PfAuthorizeDo> pfAuthorizeDoList = pfAuthorizeMapper.getPfAuthorizeChildren(childrenParam);
                    Boolean flag = false;
                    // Flags are read at loop time, so the order of the "up" list matters. If a
                    // grandparent comes before its parent, it still sees the parent as visible and
                    // stays shown. Example: parent P with children X (just set to 0) and Y (0) is
                    // hidden. If Y were 1, P would stay visible.
                    for (PfAuthorizeDo childNode : pfAuthorizeDoList) {
                        if (childNode.getMenuVisible() != 0) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        PfAuthorizeDo pfAuthorizeDo1 = new PfAuthorizeDo();
                        pfAuthorizeDo1.setMenuVisible(0);
                        pfAuthorizeDo1.setUndertakerId(pfRoleVo.getRoleId());
                        pfAuthorizeDo1.setAuthorizeObjId(priorNode.get("menuId"));
                        pfAuthorizeMapper.updatePfAuthorize(pfAuthorizeDo1);
                    }
                }
            }
        }

        //删除子节点
        if (pfRoleVo.getHavingChildren()) {
            Map<String, String> childrenParam = new HashMap<>(1);
            childrenParam.put("menuId", pfRoleVo.getMenuId());
            childrenParam.put("roleId", pfRoleVo.getRoleId());
            List<PfAuthorizeDo> pfAuthorizeDoList = pfAuthorizeMapper.getPfAuthorizeChildren(childrenParam);
            for(PfAuthorizeDo parent : pfAuthorizeDoList) {
                deletePfAuthorizeTree(parent);
            }
        }

        return ResCommonResult.success("删除成功！");
    }

    /**
     * Post-order walk: children are hidden before their parent. The record passed in came from the
     * mapper, so the update carries its stored fields along with the new 0 flag.
     */
    private void deletePfAuthorizeTree(PfAuthorizeDo parent) {
        Map<String, String> childrenParam = new HashMap<>(1);
        childrenParam.put("menuId", parent.getAuthorizeObjId());
        childrenParam.put("roleId", parent.getUndertakerId());
        List<PfAuthorizeDo> pfAuthorizeDoList = pfAuthorizeMapper.getPfAuthorizeChildren(childrenParam);
        if (pfAuthorizeDoList.size() != 0) {
            for (PfAuthorizeDo children : pfAuthorizeDoList) {
                deletePfAuthorizeTree(children);
            }
        }

        parent.setMenuVisible(0);
        pfAuthorizeMapper.updatePfAuthorize(parent);
    }

    @Transactional(
            rollbackFor = {Exception.class}
    )
    @Override
    public ResCommonResult insertPfRole(PfRoleVo pfRoleVo) {
        String message = "";

        PfRoleDo pfRoleDo = new PfRoleDo();
        dozerBeanMapper.map(pfRoleVo, pfRoleDo);
        pfRoleDo.setRoleId(StringUtil.getUUID32());
        message += pfRoleMapper.insertPfRole(pfRoleDo) ? "新增角色成功！" : "新增角色失败！";

        if (StringUtils.isNotBlank(pfRoleVo.getUserIds())) {
            // Each comma-separated token becomes one link; for example "u1,u2" gives two rows.
            // Unlike updatePfRole, blank tokens are not skipped here.
            String[] userIdList = pfRoleVo.getUserIds().split(",");
            // One object is reused for every row, with userId and urrId reset before each insert,
            // so each insert must read the values when it is called.
            PfUserRoleRelDo pfUserRoleRelDo = new PfUserRoleRelDo();
            pfUserRoleRelDo.setRoleId(pfRoleDo.getRoleId());
            for (String userId : userIdList) {
                pfUserRoleRelDo.setUserId(userId);
                pfUserRoleRelDo.setUrrId(StringUtil.getUUID32());
                pfRoleMapper.insertPfUserRoleRel(pfUserRoleRelDo);
            }
        }

        //新增角色时为所有菜单创建不可见的权限记录
        PfAuthorizeDo pfAuthorizeDo = new PfAuthorizeDo();
        pfAuthorizeDo.setUndertakerId(pfRoleDo.getRoleId());
        List<PfMenuDo> pfMenuDoList = pfMenuMapper.getPfMenuList(null);
        for (PfMenuDo pfMenuDo : pfMenuDoList) {
            pfAuthorizeDo.setAuthorizeId(StringUtil.getUUID32());
            pfAuthorizeDo.setAuthorizeObjType(1);
            pfAuthorizeDo.setAuthorizeObjId(pfMenuDo.getMenuId());
            pfAuthorizeDo.setMenuVisible(0);
            pfAuthorizeMapper.insertPfAuthorize(pfAuthorizeDo);
        }

        return ResCommonResult.success(message);
    }

    @Transactional(
            rollbackFor = {Exception.class}
    )
    @Override
    public ResCommonResult updatePfRole(PfRoleVo pfRoleVo) {
        String message = "";

        PfRoleDo pfRoleDo = new PfRoleDo();
        dozerBeanMapper.map(pfRoleVo, pfRoleDo);
        message += pfRoleMapper.updatePfRole(pfRoleDo) ? "修改角色成功！" : "修改角色失败！";

        // Null userIds leaves the user links untouched. Any non-null value first deletes all of
        // the role's links and then rebuilds them. Example: "" splits to [""], which is skipped,
        // so the role ends up with no users.
        if (null != pfRoleVo.getUserIds()) {
            PfUserRoleRelDo pfUserRoleRelDo = new PfUserRoleRelDo();
            pfUserRoleRelDo.setRoleId(pfRoleDo.getRoleId());
            // The delete uses the roleId Dozer copied from the VO, so the VO must carry the role's
            // id.
            pfRoleMapper.deletePfUserRoleRel(pfUserRoleRelDo);

            String[] userIdList = pfRoleVo.getUserIds().split(",");
            for (String userId : userIdList) {
                // 清空用户时不写入空的关联记录
                if (StringUtils.isBlank(userId)) {
                    continue;
                }
                pfUserRoleRelDo.setUserId(userId);
                pfUserRoleRelDo.setUrrId(StringUtil.getUUID32());
                pfRoleMapper.insertPfUserRoleRel(pfUserRoleRelDo);
            }
        }

        return ResCommonResult.success(message);
    }

    @Transactional(
            rollbackFor = {Exception.class}
    )
    @Override
    public ResCommonResult deletePfRole(PfRoleVo pfRoleVo) {
        // Role deletion runs before the removal of its authorization records. Both are undone
        // together on failure.
        try {
            pfRoleMapper.deletePfRole(pfRoleVo.getRoleId());
            //删除角色时，删除该角色的所有权限
            Map<String, String> param = new HashMap<>(1);
            param.put("roleId", pfRoleVo.getRoleId());
            pfAuthorizeMapper.deletePfAuthorize(param);

            return ResCommonResult.success("删除角色成功！");
        } catch (Exception e) {
            // The exception is caught and never reaches the transaction proxy, so rollbackFor
            // would not fire. Rollback is marked by hand before the error result is returned.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return ResCommonResult.error("删除角色失败！");
        }
    }
}
