/*
 * Integration tests that drive the business, resource group, resource, partition and workflow
 * endpoints through MockMvc as an admin, then check stored rows directly through the mappers and
 * services. The tests rely on fixture records already present under fixed ids such as biz-reg,
 * grp-reg, res-apply, res-query, part-owner, pinfo-name and wf-reg. The tests that change data
 * create their own rows and find the new ids by querying the mappers, because the test reads only
 * a message from each reply. The mvc field and adminSession come from the superclass.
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

import cn.syvatec.realestate.core.entity.PfPartitionInfoDo;
import cn.syvatec.realestate.core.entity.PfResourceDo;
import cn.syvatec.realestate.core.entity.PfResourceGroupDo;
import cn.syvatec.realestate.core.entity.PfResourcePartitionDo;
import cn.syvatec.realestate.core.mapper.PfBusinessMapper;
import cn.syvatec.realestate.core.mapper.PfPartitionMapper;
import cn.syvatec.realestate.core.mapper.PfResourceGroupMapper;
import cn.syvatec.realestate.core.mapper.PfResourceMapper;
import cn.syvatec.realestate.core.mapper.PfWorkflowDefinitionMapper;
import cn.syvatec.realestate.core.service.PfWorkflowDefinitionService;
import cn.syvatec.realestate.core.service.PfWorkflowForImageService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

public class BusinessJobsTest extends ConsoleTestSupport {

    /**
     * Mappers and services are injected so the tests can check stored state directly, beside the
     * HTTP replies.
     */
    @Autowired
    private PfBusinessMapper pfBusinessMapper;
    @Autowired
    private PfResourceGroupMapper pfResourceGroupMapper;
    @Autowired
    private PfResourceMapper pfResourceMapper;
    @Autowired
    private PfPartitionMapper pfPartitionMapper;
    @Autowired
    private PfWorkflowForImageService pfWorkflowForImageService;
    @Autowired
    private PfWorkflowDefinitionService pfWorkflowDefinitionService;
    @Autowired
    private PfWorkflowDefinitionMapper pfWorkflowDefinitionMapper;

    /**
     * Admin session passed to every request, so each call runs as a logged-in admin.
     */
    private MockHttpSession session;

    /**
     * Runs before each test, so no test depends on another having logged in first.
     */
    @Before
    public void logIn() throws Exception {
        session = adminSession();
    }

    /**
     * Checks that each form page renders its view and puts the expected model attributes in place
     * for fixture ids. This covers one group being offered for res-apply and the stored element
     * name of pinfo-name.
     */
    @Test
    public void formsShowTheStoredRecords() throws Exception {
        mvc.perform(get("/business/toPfBusinessList").session(session)).andExpect(view().name("business/pfBusinessList"));
        mvc.perform(get("/business/toPfBusinessForm").session(session).param("id", "biz-reg"))
                .andExpect(view().name("business/pfBusinessForm")).andExpect(model().attributeExists("businessDo"));
        mvc.perform(get("/business/toPfResourceGroupForm").session(session).param("id", "grp-reg"))
                .andExpect(view().name("business/pfResourceGroupForm")).andExpect(model().attributeExists("groupDo", "businessList"));
        // groupList holding exactly one entry means the fixture business of res-apply has only
        // grp-reg.
        mvc.perform(get("/business/toPfResourceForm").session(session).param("id", "res-apply"))
                .andExpect(view().name("business/pfResourceForm")).andExpect(model().attribute("groupList", hasSize(1)));
        // Only the echoed resourceId is checked for this form.
        mvc.perform(get("/business/toPfPartitionForm").session(session).param("resourceId", "res-apply"))
                .andExpect(view().name("business/pfPartitionForm")).andExpect(model().attribute("resourceId", "res-apply"));
        // With type=modify the page is expected to carry the stored partition named by
        // partitionId.
        mvc.perform(get("/business/toPfResourcePartitionForm").session(session).param("type", "modify").param("partitionId", "part-owner"))
                .andExpect(view().name("business/pfResourcePartitionForm")).andExpect(model().attributeExists("resourcePartitionDo"));
        mvc.perform(get("/business/toPfPartitionInfoForm").session(session).param("type", "modify").param("pfPartitionInfoId", "pinfo-name"))
                .andExpect(view().name("business/pfPartitionInfoForm"))
                .andExpect(model().attribute("partitionInfoDo", hasProperty("elementName", is("权利人名称"))));
    }

    /**
     * Checks the order inside the combined tree. Under the first business the children are a group
     * and then an ungrouped resource, so res-apply sits one level down inside the group while
     * res-query hangs straight off the business.
     */
    @Test
    public void businessTreeListsGroupsThenUngroupedResources() throws Exception {
        // The list reply has the layui shape, so rows sit under data, and the first business is
        // expected to have number BDCDJ.
        mvc.perform(post("/business/getPfBusinessList").session(session)).andExpect(jsonPath("$.data[0].businessNo").value("BDCDJ"));
        // contains matches the whole list, so biz-reg must have exactly one group, grp-reg.
        mvc.perform(post("/business/getGroupByBusinessId").session(session).param("businessId", "biz-reg"))
                .andExpect(jsonPath("$[*].groupId", contains("grp-reg")));
        mvc.perform(post("/business/orgBusinessResouce").session(session))
                .andExpect(jsonPath("$[0].children[*].type", contains("group", "resource")))
                .andExpect(jsonPath("$[0].children[0].children[0].id").value("res-apply"))
                .andExpect(jsonPath("$[0].children[1].id").value("res-query"));
    }

    /**
     * Takes a business, a group under it and a resource under that group through insert and
     * modify, choosing the kind with the type parameter each time. It then deletes the business
     * with havingChildren=true and expects the group and resource to be gone as well.
     */
    @Test
    public void businessGroupAndResourceCrud() throws Exception {
        mvc.perform(post("/business/insert").session(session).param("type", "business").param("businessName", "抵押登记").param("businessNo", "DYDJ"))
                .andExpect(jsonPath("$.msg").value("新增业务成功！"));
        // The new id is taken from the mapper, not the reply, by matching the number DYDJ over the
        // full list that a null query returns; get() throws if no row matches.
        String businessId = pfBusinessMapper.getPfBusinessList(null).stream().filter(b -> b.getBusinessNo().equals("DYDJ")).findFirst().get().getBusinessId();
        mvc.perform(post("/business/modify").session(session).param("type", "business").param("businessId", businessId).param("businessName", "抵押权登记"))
                .andExpect(jsonPath("$.msg").value("修改业务成功！"));
        mvc.perform(post("/business/insert").session(session).param("type", "group").param("groupName", "抵押表单").param("businessId", businessId))
                .andExpect(jsonPath("$.msg").value("新增资源组成功！"));
        // The new business has just this one group, so index 0 is the group just inserted.
        String groupId = groups(businessId).get(0).getGroupId();
        mvc.perform(post("/business/modify").session(session).param("type", "group").param("groupId", groupId).param("groupName", "抵押表单2"))
                .andExpect(jsonPath("$.msg").value("修改资源组成功！"));
        mvc.perform(post("/business/insert").session(session).param("type", "resource").param("resourceName", "抵押申请")
                .param("resourceType", "1").param("businessId", businessId).param("groupId", groupId))
                .andExpect(jsonPath("$.msg").value("新增资源成功！"));
        // Likewise the only resource under the new business is the one just inserted.
        String resourceId = resources(businessId).get(0).getResourceId();
        // groupId is sent again with the rename, and only the name change is asserted afterwards.
        mvc.perform(post("/business/modify").session(session).param("type", "resource").param("resourceId", resourceId)
                .param("resourceName", "抵押申请表").param("groupId", groupId))
                .andExpect(jsonPath("$.msg").value("修改资源成功！"));
        // Reading back through the mappers shows that the modify calls changed stored rows, not
        // just the reply message.
        assertEquals("抵押申请表", pfResourceMapper.getPfResourceById(resourceId).getResourceName());
        assertEquals("抵押表单2", pfResourceGroupMapper.getPfResourceGroupDoList(null).stream()
                .filter(g -> g.getGroupId().equals(groupId)).findFirst().get().getGroupName());

        // With havingChildren=true the business delete is expected to cascade, and reply code 0
        // marks success.
        mvc.perform(post("/business/delete").session(session).param("type", "business").param("id", businessId).param("havingChildren", "true"))
                .andExpect(jsonPath("$.code").value(0));
        // Exactly one business is expected to remain, and no group or resource still carries the
        // deleted id.
        assertEquals(1, pfBusinessMapper.getPfBusinessList(null).size());
        assertEquals(0, groups(businessId).size());
        assertEquals(0, resources(businessId).size());
        // An unknown id makes the resource delete report failure in msg instead of raising an
        // error.
        mvc.perform(post("/business/delete").session(session).param("type", "resource").param("id", "nope"))
                .andExpect(jsonPath("$.msg").value("删除资源失败！"));
    }

    /**
     * Creates a partition on res-query and sets its type, then adds, renames and deletes one
     * element. It then deletes the partition while a second element is still in it and expects
     * both records gone.
     */
    @Test
    public void partitionsAndPartitionInfo() throws Exception {
        mvc.perform(post("/business/insertPfResourcePartition").session(session).param("resourceId", "res-query").param("partitionName", "查询条件"))
                .andExpect(jsonPath("$.msg").value("新增资源分区成功！"));
        // contains matches the whole list, so res-query must end up with this one partition only.
        mvc.perform(post("/business/getPfResourcePartitionList").session(session).param("resourceId", "res-query"))
                .andExpect(jsonPath("$.data[*].partitionName", contains("查询条件")));
        // Because res-query has only the partition just inserted, the first row is that partition.
        String partitionId = pfPartitionMapper.getPfResourcePartitionList(partitionOf("res-query")).get(0).getPartitionId();
        mvc.perform(post("/business/updatePfResourcePartition").session(session).param("partitionId", partitionId).param("partitionType", "2"))
                .andExpect(jsonPath("$.msg").value("修改资源分区成功！"));
        assertEquals(Integer.valueOf(2), pfPartitionMapper.getPfResourcePartitionById(partitionId).getPartitionType());

        mvc.perform(post("/business/insertPfPartitionInfo").session(session).param("partitionId", partitionId).param("elementId", "BDCDYH").param("elementName", "单元号"))
                .andExpect(jsonPath("$.msg").value("新增分区元素成功！"));
        mvc.perform(post("/business/getPfPartitionInfoList").session(session).param("partitionId", partitionId))
                .andExpect(jsonPath("$.data[*].elementId", contains("BDCDYH")));
        // The partition is new and has a single element, so index 0 is that element.
        String infoId = infos(partitionId).get(0).getPfPartitionInfoId();
        mvc.perform(post("/business/updatePfPartitionInfo").session(session).param("pfPartitionInfoId", infoId).param("elementName", "不动产单元号"))
                .andExpect(jsonPath("$.msg").value("修改分区元素成功！"));
        assertEquals("不动产单元号", pfPartitionMapper.getPfPartitionInfoById(infoId).getElementName());
        mvc.perform(post("/business/deletePfPartitionInfo").session(session).param("pfPartitionInfoId", infoId))
                .andExpect(jsonPath("$.msg").value("删除分区元素成功！"));
        assertNull(pfPartitionMapper.getPfPartitionInfoById(infoId));

        // Adds an element that stays in place, so the partition delete below must remove it too;
        // this reply is not checked.
        mvc.perform(post("/business/insertPfPartitionInfo").session(session).param("partitionId", partitionId).param("elementId", "ZL"));
        mvc.perform(post("/business/deletePfResourcePartition").session(session).param("partitionId", partitionId))
                .andExpect(jsonPath("$.msg").value("删除资源分区成功！"));
        assertNull(pfPartitionMapper.getPfResourcePartitionById(partitionId));
        // Elements of the deleted partition are gone as well, not just the partition row.
        assertEquals(0, infos(partitionId).size());
    }

    /**
     * Builds the diagram for fixture workflow wf-reg and expects two nodes. maxleft is expected to
     * be 300, the larger of the two node left values, 100 and 300, that the copy test reads.
     */
    @Test
    public void workflowDiagramReadsTheClobColumns() {
        Map diagram = pfWorkflowForImageService.getWorkflowForImage("wf-reg");
        assertEquals(2, ((List) diagram.get("jdList")).size());
        assertEquals(300, diagram.get("maxleft"));
    }

    /**
     * Copies wf-reg under a new name and checks the copy's diagram. Both nodes must keep their
     * name, jdwz and left values, and the first node's outgoing link must name the copy's second
     * node.
     */
    @Test
    public void copiedWorkflowKeepsItsFlowBetweenTheNewActivities() {
        assertEquals("复制成功！", pfWorkflowDefinitionService.copyPfWfDef("wf-reg", "首次登记副本").get("msg"));
        // Finds the copy by querying with a fragment of its new name, relying on the copy being
        // the first row returned.
        Map copy = pfWorkflowDefinitionMapper.getWfDefList(Collections.singletonMap("workflowName", "副本")).get(0);
        List<Map> nodes = (List<Map>) pfWorkflowForImageService.getWorkflowForImage((String) copy.get("workflowDefinitionId")).get("jdList");
        Map accept = nodes.get(0);
        Map issue = nodes.get(1);
        // Joins three fields with spaces so that name, jdwz and left are compared in one
        // assertion, and a mismatch shows all three.
        assertEquals("受理 1 100", accept.get("name") + " " + accept.get("jdwz") + " " + accept.get("left"));
        assertEquals("发证 3 300", issue.get("name") + " " + issue.get("jdwz") + " " + issue.get("left"));
        // The first entry in accept's to list must hold the id of issue from the copy, so the
        // copied link follows the copy's own node ids.
        assertEquals(issue.get("id"), ((Map) ((List) accept.get("to")).get(0)).get("to"));
    }

    /**
     * Each helper builds a query object with one field set and passes it to a mapper, with every
     * other field left null.
     */
    private List<PfResourceGroupDo> groups(String businessId) {
        PfResourceGroupDo query = new PfResourceGroupDo();
        query.setBusinessId(businessId);
        return pfResourceGroupMapper.getPfResourceGroupDoList(query);
    }

    private List<PfResourceDo> resources(String businessId) {
        PfResourceDo query = new PfResourceDo();
        query.setBusinessId(businessId);
        return pfResourceMapper.getPfResourceDoList(query);
    }

    /**
     * Returns only the query object, and the caller passes it to the mapper itself.
     */
    private PfResourcePartitionDo partitionOf(String resourceId) {
        PfResourcePartitionDo query = new PfResourcePartitionDo();
        query.setResourceId(resourceId);
        return query;
    }

    private List<PfPartitionInfoDo> infos(String partitionId) {
        PfPartitionInfoDo query = new PfPartitionInfoDo();
        query.setPartitionId(partitionId);
        return pfPartitionMapper.getPfPartitionInfoList(query);
    }
}
