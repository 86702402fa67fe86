/*
 * Checks the organ and menu pages: the tree JSON, adding, editing and deleting nodes, and that
 * deleting with havingChildren removes the whole subtree and, for menus, the authorization rows of
 * the removed menus. New organs and menus get generated ids, so the tests find them through the
 * mappers by parent id or name. Each test logs in once in logIn and reuses that session.
 */
package cn.syvatec.realestate;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasProperty;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.is;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cn.syvatec.realestate.core.entity.PfAuthorizeDo;
import cn.syvatec.realestate.core.entity.PfMenuDo;
import cn.syvatec.realestate.core.mapper.PfAuthorizeMapper;
import cn.syvatec.realestate.core.mapper.PfMenuMapper;
import cn.syvatec.realestate.core.mapper.PfOrganMapper;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

public class OrganMenuJobsTest extends ConsoleTestSupport {

    /**
     * The three mappers let the tests find generated ids and check rows after each request.
     */
    @Autowired
    private PfOrganMapper pfOrganMapper;
    @Autowired
    private PfMenuMapper pfMenuMapper;
    @Autowired
    private PfAuthorizeMapper pfAuthorizeMapper;

    private MockHttpSession session;

    @Before
    public void logIn() throws Exception {
        session = adminSession();
    }

    @Test
    public void organTree() throws Exception {
        mvc.perform(get("/pfOrgan/toPfOrganList").session(session)).andExpect(view().name("organ/pfOrganList"));
        // The tree JSON marks org-city as a parent and its child org-window as a leaf through the
        // isParent flag.
        mvc.perform(post("/pfOrgan/getPfOrganJson").session(session))
                .andExpect(jsonPath("$[0].id").value("org-city")).andExpect(jsonPath("$[0].isParent").value(true))
                .andExpect(jsonPath("$[0].children[0].id").value("org-window")).andExpect(jsonPath("$[0].children[0].isParent").value(false));
    }

    @Test
    public void organCrudDeletesSubtree() throws Exception {
        mvc.perform(post("/pfOrgan/insertPfOrgan").session(session).param("organName", "分中心").param("superOrganId", "org-city"))
                .andExpect(jsonPath("$.msg").value("新增成功！"));
        // The new organ's id is the one under org-city that is not the seeded org-window.
        String organId = pfOrganMapper.getChildrenOrganList("org-city").stream().filter(id -> !id.equals("org-window")).findFirst().get();
        // A grandchild is added so the later delete has a subtree to remove.
        mvc.perform(post("/pfOrgan/insertPfOrgan").session(session).param("organName", "分中心窗口").param("superOrganId", organId));
        mvc.perform(post("/pfOrgan/updatePfOrgan").session(session).param("organId", organId).param("organName", "东区分中心").param("superOrganId", "org-city"))
                .andExpect(jsonPath("$.msg").value("修改成功！"));
        // the form offers neither the organ itself nor its subtree as superior
        mvc.perform(get("/pfOrgan/toPfOrganForm").session(session).param("way", "modify").param("id", organId))
                .andExpect(model().attribute("superOrganList", hasSize(2)));
        // After deleting with havingChildren true only two organs remain, so the new organ and its
        // child are both gone.
        mvc.perform(post("/pfOrgan/deletePfOrgan").session(session).param("id", organId).param("havingChildren", "true"))
                .andExpect(jsonPath("$.msg").value("删除成功！"));
        assertEquals(2, pfOrganMapper.getPfOrganList().size());
        // An id with no row gives the failure message rather than success.
        mvc.perform(post("/pfOrgan/deletePfOrgan").session(session).param("id", "nope")).andExpect(jsonPath("$.msg").value("删除失败！"));
    }

    @Test
    public void menuTree() throws Exception {
        mvc.perform(get("/menu/toPfMenuList").session(session)).andExpect(view().name("menu/pfMenuList"));
        // contains checks the exact order, so the leaf menus must come back as the application
        // form first and the register query second.
        mvc.perform(post("/menu/getPfMenuJson").session(session))
                .andExpect(jsonPath("$[0].id").value("1"))
                .andExpect(jsonPath("$[0].children[0].children[*].resourceName", contains("申请表", "登记查询")));
    }

    @Test
    public void menuCrudDeletesSubtreeAndGrants() throws Exception {
        mvc.perform(post("/menu/insertPfMenu").session(session).param("menuName", "档案").param("menuOrder", "3").param("menuParentId", "1"))
                .andExpect(jsonPath("$.msg").value("新增菜单成功！"));
        // The new menu's id is found by its name among the children of menu 1.
        String menuId = children("1").stream().filter(m -> m.getMenuName().equals("档案")).findFirst().get().getMenuId();
        // A child is added under the new menu so deleting it has a subtree.
        mvc.perform(post("/menu/insertPfMenu").session(session).param("menuName", "档案查询").param("menuParentId", menuId));
        mvc.perform(get("/menu/toPfMenuForm").session(session).param("type", "modify").param("menuParentId", "1").param("id", menuId))
                .andExpect(model().attribute("currMenu", hasProperty("menuName", is("档案"))));
        // After linking res-query, the menu row reports that resource's name, so the name is read
        // from the linked resource.
        mvc.perform(post("/menu/updatePfMenu").session(session).param("menuId", menuId).param("menuName", "档案管理")
                .param("menuParentId", "1").param("resourceId", "res-query"))
                .andExpect(jsonPath("$.msg").value("修改菜单项成功！"));
        assertEquals("登记查询", pfMenuMapper.getPfMenuById(menuId).getResourceName());
        mvc.perform(post("/menu/deletePfMenu").session(session).param("menuId", menuId).param("havingChildren", "true"))
                .andExpect(jsonPath("$.msg").value("删除菜单成功!"));
        assertNull(pfMenuMapper.getPfMenuById(menuId));
        // Menu 1 is left with a single child once the new subtree is deleted.
        assertEquals(1, children("1").size());
        // Deleting the seeded leaf menu-query must also delete every authorization row whose
        // object id is menu-query.
        mvc.perform(post("/menu/deletePfMenu").session(session).param("menuId", "menu-query").param("havingChildren", "false"));
        PfAuthorizeDo grants = new PfAuthorizeDo();
        grants.setAuthorizeObjId("menu-query");
        assertEquals(0, pfAuthorizeMapper.getPfAuthorizeDoList(grants).size());
    }

    @Test
    public void deletingAMenuWithChildrenDeletesTheSubmenusGrants() throws Exception {
        // Deleting menu-reg with its subtree must remove the grants of both its child menus, not
        // only its own.
        mvc.perform(post("/menu/deletePfMenu").session(session).param("menuId", "menu-reg").param("havingChildren", "true"))
                .andExpect(jsonPath("$.msg").value("删除菜单成功!"));
        PfAuthorizeDo grants = new PfAuthorizeDo();
        grants.setAuthorizeObjId("menu-apply");
        assertEquals(0, pfAuthorizeMapper.getPfAuthorizeDoList(grants).size());
        grants.setAuthorizeObjId("menu-query");
        assertEquals(0, pfAuthorizeMapper.getPfAuthorizeDoList(grants).size());
    }

    /**
     * Reads the menus whose menuParentId matches, through the mapper's map filter.
     */
    private List<PfMenuDo> children(String parentId) {
        return pfMenuMapper.getPfMenuList(Collections.singletonMap("menuParentId", parentId));
    }
}
