/*
 * Checks user and role administration: the paged user list, adding, editing and deleting users
 * with their organ and role links, role CRUD with its users, and granting menus to roles. Each
 * test logs in once in logIn, and results are read back through the user and role mappers. The
 * menu grant tests read the role's menu tree JSON, where checked marks each granted menu.
 */
package cn.syvatec.realestate;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cn.syvatec.realestate.core.mapper.PfRoleMapper;
import cn.syvatec.realestate.core.mapper.PfUserMapper;
import cn.syvatec.realestate.util.Md5Util;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

public class UserRoleJobsTest extends ConsoleTestSupport {

    @Autowired
    private PfUserMapper pfUserMapper;
    @Autowired
    private PfRoleMapper pfRoleMapper;

    private MockHttpSession session;

    @Before
    public void logIn() throws Exception {
        session = adminSession();
    }

    @Test
    public void userListIsPagedWithOrganNames() throws Exception {
        mvc.perform(get("/user/toPfUserList").session(session))
                .andExpect(view().name("user/pfUserList")).andExpect(model().attribute("isAdmin", true));
        // The count is the total of three users while page 2 at two per page holds one row, so
        // count is not the page size.
        mvc.perform(post("/user/getPfUserList").session(session).param("page", "2").param("limit", "2"))
                .andExpect(jsonPath("$.count").value(3)).andExpect(jsonPath("$.data", hasSize(1)));
        // Filtering by org-window returns only the clerk, with the organ's name filled into each
        // row.
        mvc.perform(post("/user/getPfUserList").session(session).param("page", "1").param("limit", "10").param("organId", "org-window"))
                .andExpect(jsonPath("$.data[*].loginName", contains("clerk"))).andExpect(jsonPath("$.data[0].organName").value("登记窗口"));
    }

    @Test
    public void addUserHashesPasswordAndStoresOrganAndRoles() throws Exception {
        mvc.perform(post("/user/insertPfUser").session(session).param("userName", "李四").param("loginName", "lisi")
                .param("loginPassword", "lisi123").param("organIds", "org-city").param("roleIds", "role-clerk"))
                .andExpect(jsonPath("$.msg").value("新增用户信息成功！"));
        String userId = pfUserMapper.getPfUserByloginName("lisi").getUserId();
        // The form sends the plain password and the stored value must be its MD5.
        assertEquals(Md5Util.Build("lisi123"), pfUserMapper.getPfUserById(userId).getLoginPassword());
        assertEquals("role-clerk", pfRoleMapper.getRoleListByUserId(userId).get(0).getRoleId());
    }

    @Test
    public void editUserKeepsUnchangedPasswordAndReplacesRelations() throws Exception {
        // In modify mode the form receives the user's organ ids as an array.
        mvc.perform(get("/user/toPfUserForm").session(session).param("type", "modify").param("userId", "u-clerk"))
                .andExpect(view().name("user/pfUserForm")).andExpect(model().attribute("currOrganList", new String[]{"org-window"}));
        String stored = pfUserMapper.getPfUserById("u-clerk").getLoginPassword();
        // The stored hash is sent back unchanged, as the edit form would when the password is not
        // touched; it must stay as it is and not be hashed again.
        mvc.perform(post("/user/updatePfUser").session(session).param("userId", "u-clerk").param("userName", "张三")
                .param("loginPassword", stored).param("organIds", "org-city").param("roleIds", "role-admin"))
                .andExpect(jsonPath("$.msg").value("修改用户信息成功！"));
        assertEquals(stored, pfUserMapper.getPfUserById("u-clerk").getLoginPassword());
        assertEquals("系统管理员", pfRoleMapper.getRoleListByUserId("u-clerk").get(0).getRoleName());
        // This login succeeds only if the password was kept and the clerk's role was replaced by
        // the administrator role.
        login("clerk", "clerk123").andExpect(jsonPath("$.code").value(0));
    }

    @Test
    public void deleteUserRemovesUserAndRelations() throws Exception {
        // The delete request sends the user's organ and role ids along with the user id;
        // afterwards neither the user nor any role link may remain.
        mvc.perform(post("/user/deletePfUser").session(session).param("userId", "u-clerk").param("organIds", "org-window").param("roleIds", "role-clerk"))
                .andExpect(jsonPath("$.msg").value("删除用户信息成功！"));
        assertNull(pfUserMapper.getPfUserById("u-clerk"));
        assertEquals(0, pfRoleMapper.getRoleListByUserId("u-clerk").size());
    }

    @Test
    public void roleCrudWithUsers() throws Exception {
        mvc.perform(get("/role/toPfRoleList").session(session)).andExpect(view().name("role/pfRoleList"));
        mvc.perform(post("/role/insertPfRole").session(session).param("roleName", "审核员").param("userIds", "u-clerk"))
                .andExpect(jsonPath("$.msg").value("新增角色成功！"));
        // The generated role id is found through the roles linked to u-clerk.
        String roleId = pfRoleMapper.getRoleListByUserId("u-clerk").stream()
                .filter(r -> r.getRoleName().equals("审核员")).findFirst().get().getRoleId();
        // The role list expects three roles, the new one included.
        mvc.perform(post("/role/getPfRoleList").session(session)).andExpect(jsonPath("$.data", hasSize(3)));
        mvc.perform(get("/role/toPfRoleForm").session(session).param("type", "modify").param("roleId", roleId))
                .andExpect(model().attribute("currUserList", new String[]{"u-clerk"}));
        // An empty userIds removes every user link of the role.
        mvc.perform(post("/role/updatePfRole").session(session).param("roleId", roleId).param("roleName", "复审员").param("userIds", ""))
                .andExpect(jsonPath("$.msg").value("修改角色成功！"));
        assertEquals("复审员", pfRoleMapper.getPfRoleDoByRoleId(roleId).getRoleName());
        assertEquals(0, pfUserMapper.getPfUserList(Collections.singletonMap("roleId", roleId)).size());
        mvc.perform(post("/role/deletePfRole").session(session).param("roleId", roleId)).andExpect(jsonPath("$.msg").value("删除角色成功！"));
        assertNull(pfRoleMapper.getPfRoleDoByRoleId(roleId));
    }

    @Test
    public void grantingMenuGrantsItsAncestorsAndRevokingLastChildHidesThem() throws Exception {
        // Granting the leaf menu-apply alone also checks its ancestors, menu 1 and its child,
        // while the sibling stays unchecked.
        mvc.perform(post("/role/insertMenuOfRole").session(session).param("roleId", "role-clerk").param("menuId", "menu-apply").param("havingChildren", "false"))
                .andExpect(jsonPath("$.code").value(0));
        mvc.perform(post("/role/getPfRoleMenuJson").session(session).param("roleId", "role-clerk"))
                .andExpect(jsonPath("$[0].checked").value(true))
                .andExpect(jsonPath("$[0].children[0].checked").value(true))
                .andExpect(jsonPath("$[0].children[0].children[*].checked", contains(true, false)));
        // Revoking the only granted child leaves both ancestors unchecked again.
        mvc.perform(post("/role/deleteMenuOfRole").session(session).param("roleId", "role-clerk").param("menuId", "menu-apply").param("havingChildren", "false"))
                .andExpect(jsonPath("$.code").value(0));
        mvc.perform(post("/role/getPfRoleMenuJson").session(session).param("roleId", "role-clerk"))
                .andExpect(jsonPath("$[0].checked").value(false)).andExpect(jsonPath("$[0].children[0].checked").value(false));
    }

    @Test
    public void grantingWithChildrenGrantsTheSubtree() throws Exception {
        // With havingChildren true the grant covers both leaf menus, and the matching revoke
        // clears both.
        mvc.perform(post("/role/insertMenuOfRole").session(session).param("roleId", "role-clerk").param("menuId", "menu-reg").param("havingChildren", "true"));
        mvc.perform(post("/role/getPfRoleMenuJson").session(session).param("roleId", "role-clerk"))
                .andExpect(jsonPath("$[0].children[0].children[*].checked", contains(true, true)));
        mvc.perform(post("/role/deleteMenuOfRole").session(session).param("roleId", "role-clerk").param("menuId", "menu-reg").param("havingChildren", "true"));
        mvc.perform(post("/role/getPfRoleMenuJson").session(session).param("roleId", "role-clerk"))
                .andExpect(jsonPath("$[0].children[0].children[*].checked", contains(false, false)));
    }
}
