/*
 * Stores workflow definitions as database rows whose XML text holds activities, transitions,
 * performers and per-activity resource trees, and edits that XML with dom4j. The participant,
 * resource and submenu editors all take the same path: load the row by id, parse its XML with
 * parseWorkflowXml, find the Activity by Id with selectByAttribute, change the DOM, then write it
 * back into the row with a new modify time and update it. Resource edits also keep authorization
 * rows in step with the XML: adding a resource inserts one authorize row per partition tied to it,
 * and removing one deletes those rows for the same workflow and activity. The to-prefixed methods
 * fill a Spring Model and return a view name, while export, import and copy move whole definitions
 * between JSON files and rows.
 */
package cn.syvatec.realestate.core.service.impl;

import cn.syvatec.realestate.core.entity.PfAuthorizeDo;
import cn.syvatec.realestate.core.entity.PfOrganDo;
import cn.syvatec.realestate.core.entity.PfResourceDo;
import cn.syvatec.realestate.core.entity.PfResourcePartitionDo;
import cn.syvatec.realestate.core.entity.PfRoleDo;
import cn.syvatec.realestate.core.entity.PfUserDo;
import cn.syvatec.realestate.core.entity.PfWorkflowDefinitionDo;
import cn.syvatec.realestate.core.mapper.PfAuthorizeMapper;
import cn.syvatec.realestate.core.mapper.PfBusinessMapper;
import cn.syvatec.realestate.core.mapper.PfOrganMapper;
import cn.syvatec.realestate.core.mapper.PfPartitionMapper;
import cn.syvatec.realestate.core.mapper.PfResourceMapper;
import cn.syvatec.realestate.core.mapper.PfRoleMapper;
import cn.syvatec.realestate.core.mapper.PfUserMapper;
import cn.syvatec.realestate.core.mapper.PfWorkflowDefinitionMapper;
import cn.syvatec.realestate.core.model.LayuiPageResultMap;
import cn.syvatec.realestate.core.model.ResCommonResult;
import cn.syvatec.realestate.core.service.PfWorkflowDefinitionService;
import cn.syvatec.realestate.core.service.PfWorkflowForImageService;
import cn.syvatec.realestate.util.DateUtil;
import cn.syvatec.realestate.commons.utils.StringUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.Model;
import org.springframework.web.multipart.MultipartFile;
import org.xml.sax.SAXException;

/**
 * Holds only injected mappers and one service and no per-request state, so each call reloads the
 * definition row and reparses its XML rather than keeping a DOM between requests.
 */
@Service
public class PfWorkflowDefinitionServiceImpl implements PfWorkflowDefinitionService {

    /**
     * Reads and writes the definition rows; its getWfDefById result is the starting point of the
     * edit, copy, export and tree methods.
     */
    @Autowired
    private PfWorkflowDefinitionMapper pfWorkflowDefinitionMapper;

    @Autowired
    private PfBusinessMapper pfBusinessMapper;

    /**
     * Together with the role and user mappers below, supplies the picker lists of
     * toPfWfAddParticipantForm and resolves the names shown for Performer/User entries in the
     * config tree.
     */
    @Autowired
    private PfOrganMapper pfOrganMapper;

    @Autowired
    private PfRoleMapper pfRoleMapper;

    @Autowired
    private PfUserMapper pfUserMapper;

    /**
     * Supplies the begin and end activity ids that getActivityMap compares against to pick the
     * start and end icons.
     */
    @Autowired
    private PfWorkflowForImageService pfWorkflowForImageService;

    /**
     * Supplies the list shown on the resource form and the name and type copied into each new
     * Resource element.
     */
    @Autowired
    private PfResourceMapper pfResourceMapper;

    /**
     * Looks up the partitions tied to a resource; those partitions decide which authorize rows are
     * inserted, deleted or listed for an activity.
     */
    @Autowired
    private PfPartitionMapper pfPartitionMapper;

    /**
     * Authorize rows link a partition, stored as authorizeObjId, to a workflow and activity pair,
     * together with an operateType.
     */
    @Autowired
    private PfAuthorizeMapper pfAuthorizeMapper;

    // Parses workflow XML with external entities and external DTD loading disabled
    private Document parseWorkflowXml(String text) throws DocumentException {
        SAXReader reader = new SAXReader();
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            throw new DocumentException(e);
        }
        // A null text makes the StringReader constructor throw NullPointerException, which the
        // editing methods catch as a general Exception and report as a failure.
        return reader.read(new StringReader(text));
    }

    // Returns the first node under the path whose attribute equals the given value
    private Node selectByAttribute(Node context, String path, String attributeName, String value) {
        // Returns the first match in document order, or null when none matches. Because
        // StringUtils.equals treats two nulls as equal, a null value matches the first element
        // that lacks the attribute altogether.
        List<Node> nodes = context.selectNodes(path);
        for (Node node : nodes) {
            // Nodes the path returns that are not elements, such as text or attribute nodes, are
            // skipped.
            if (node instanceof Element && StringUtils.equals(value, ((Element) node).attributeValue(attributeName))) {
                return node;
            }
        }
        return null;
    }

    @Override
    public String toPfWfDefList(Model model) {
        // getPfBusinessList is called with null; its result fills the business options of the list
        // view.
        model.addAttribute("businessList", pfBusinessMapper.getPfBusinessList(null));
        return "wf/pfWfDefList";
    }

    @Override
    public String toPfWfCopyForm(Model model, String wfDefId) {
        model.addAttribute("wfDefId", wfDefId);
        return "wf/pfWfCopyForm";
    }

    @Override
    public String toPfWfConfigForm(Model model, String wfDefId) {
        model.addAttribute("wfDefId", wfDefId);
        return "wf/pfWfConfigForm";
    }

    @Override
    public String toPfWfEditForm(Model model, String wfDefId) {
        // A blank id means a new definition and the form gets an empty entity. A given id whose
        // row is missing leaves workflowDefinitionDo out of the model entirely.
        if (StringUtils.isNotBlank(wfDefId)) {
            PfWorkflowDefinitionDo pfWorkflowDefinitionDo = pfWorkflowDefinitionMapper.getWfDefById(wfDefId);
            if (null != pfWorkflowDefinitionDo) {
                model.addAttribute("workflowDefinitionDo", pfWorkflowDefinitionDo);
            }
        } else {
            model.addAttribute("workflowDefinitionDo", new PfWorkflowDefinitionDo());
        }
        model.addAttribute("businessList", pfBusinessMapper.getPfBusinessList(null));
        return "wf/pfWfEditForm";
    }

    @Override
    public String toPfWfAddParticipantForm(Model model, String type, String activityId, String wfDefId) {
        // The three type values are the same ones addParticipant accepts; any other value leaves
        // participantList unset while the view still opens.
        if (StringUtils.equals(type, "addOrgan")) {
            List<PfOrganDo> pfOrganDoList = pfOrganMapper.getPfOrganList();
            model.addAttribute("participantList", pfOrganDoList);
        } else if (StringUtils.equals(type, "addRole")) {
            List<PfRoleDo> pfRoleDoList = pfRoleMapper.getPfRoleList(null);
            model.addAttribute("participantList", pfRoleDoList);
        } else if (StringUtils.equals(type, "addUser")) {
            // Users come back from the mapper as plain maps rather than PfUserDo entities.
            List<Map<String, String>> pfUserDoList = pfUserMapper.getPfUserList(null);
            model.addAttribute("participantList", pfUserDoList);
        }
        model.addAttribute("activityId", activityId);
        model.addAttribute("wfDefId", wfDefId);
        model.addAttribute("type", type);
        return "wf/pfWfAddParticipantForm";
    }

    @Override
    public String toPfWfResourceAndMenuForm(Model model, String type, String activityId, String wfDefId, String subMenuId, String currId) {
        model.addAttribute("activityId", activityId);
        model.addAttribute("wfDefId", wfDefId);
        // A blank subMenuId is normalized to an empty string so the view always receives a
        // non-null value.
        model.addAttribute("subMenuId", StringUtils.isBlank(subMenuId) ? "" : subMenuId);
        model.addAttribute("currId", currId);
        Node currNode = null;
        // The current node is looked up only when both currId and wfDefId are given; otherwise the
        // form opens with no currNode.
        if (StringUtils.isNotBlank(currId) && StringUtils.isNotBlank(wfDefId)) {
            PfWorkflowDefinitionDo pfWorkflowDefinitionDo = pfWorkflowDefinitionMapper.getWfDefById(wfDefId);
            if (null != pfWorkflowDefinitionDo) {
                try {
                    Document documentXml = parseWorkflowXml(pfWorkflowDefinitionDo.getWorkflowXml());
                    Node activity = selectByAttribute(documentXml, "//WorkflowProcess/Activities/Activity", "Id", activityId);
                    if (null != activity) {
                        // With a subMenuId the submenu is first found anywhere in the activity's
                        // resource tree and currId must be one of its direct Resource children;
                        // without it, currId must be a top-level Resource under Resources.
                        if (StringUtils.isNotBlank(subMenuId)) {
                            List<Node> resourceList = activity.selectNodes("Resources/Resource");
                            currNode = selectByAttribute(getResourceNode(subMenuId, resourceList), "Resource", "Id", currId);
                        } else {
                            currNode = selectByAttribute(activity, "Resources/Resource", "Id", currId);
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the lookup, including a submenu that is not found and so
                    // reaches selectByAttribute as null, ends the method with null instead of a
                    // view name.
                    return null;
                }
            }
        }
        // Type subMenu opens the submenu form with name and visibility; any other type opens the
        // resource form, which also needs the full resource list.
        if (StringUtils.equals(type, "subMenu")) {
            if (null != currNode) {
                Map<String, String> currNodeMap = new HashMap<>(2);
                currNodeMap.put("subMenuName", currNode.valueOf("@Name"));
                currNodeMap.put("visible", currNode.valueOf("@Visible"));
                model.addAttribute("currNode", currNodeMap);
            }
            return "wf/pfWfSubMenuForm";
        } else {
            if (null != currNode) {
                Map<String, String> currNodeMap = new HashMap<>(2);
                currNodeMap.put("resourceId", currNode.valueOf("@Id"));
                currNodeMap.put("resourceName", currNode.valueOf("@Name"));
                currNodeMap.put("visible", currNode.valueOf("@Visible"));
                model.addAttribute("currNode", currNodeMap);
            }
            model.addAttribute("resourceList", pfResourceMapper.getPfResourceDoList(null));
            return "wf/pfWfResourceForm";
        }
    }

    @Override
    public String toPfWfAuthorizeResourceForm(Model model, String activityId, String wfDefId, String resourceId) {
        model.addAttribute("wfDefId", wfDefId);
        model.addAttribute("activityId", activityId);
        model.addAttribute("resourceId", resourceId);
        return "wf/pfWfAuthorizeForm";
    }

    @Override
    public String toPfWfAuthorizeConfigForm(Model model, String authorizeId, String partitionId, String undertakeWorkflowId, String undertakeActivityId) {
        // With an authorizeId the form edits an existing authorization: the first row of the
        // partition authorization query is reused and given the ids passed in. An empty result
        // leaves authorizeResource unset.
        if (StringUtils.isNotBlank(authorizeId)) {
            Map<String, Object> paramMap = new HashMap<>(2);
            paramMap.put("authorizeId", authorizeId);
            List<Map> authorizeResource = pfPartitionMapper.getPfPartitionAuthorizationList(paramMap);
            if (!authorizeResource.isEmpty()) {
                Map<String, Object> resultMap = authorizeResource.get(0);
                resultMap.put("partitionId", partitionId);
                resultMap.put("undertakeWorkflowId", undertakeWorkflowId);
                resultMap.put("undertakeActivityId", undertakeActivityId);
                model.addAttribute("authorizeResource", resultMap);
            }
        } else {
            // Without an authorizeId a blank record is built for a new authorization. partitionId
            // must name an existing partition because its name is read straight off the lookup
            // result.
            Map<String, Object> resultMap = new HashMap<>(2);
            resultMap.put("partitionName", pfPartitionMapper.getPfResourcePartitionById(partitionId).getPartitionName());
            // updateAuthorizeResource inserts a new row when it receives a blank authorizeId,
            // which is the case this record starts in.
            resultMap.put("operateType", null);
            resultMap.put("authorizeId", null);
            resultMap.put("partitionId", partitionId);
            resultMap.put("undertakeWorkflowId", undertakeWorkflowId);
            resultMap.put("undertakeActivityId", undertakeActivityId);
            model.addAttribute("authorizeResource", resultMap);
        }
        return "wf/pfWfAuthorizeConfigForm";
    }

    @Override
    public Object getWfDefList(int page, int limit, String workflowName, String businessId, String isValid) {
        // PageHelper pages the next query issued on this thread, so startPage must stay directly
        // before getWfDefList. For example page 2 with limit 10 returns rows 11 to 20.
        PageHelper.startPage(page, limit);
        // Only non-blank filters are put in the map, so blank form fields never reach the mapper
        // as empty strings.
        Map<String, Object> param = new HashMap<>(1);
        if (StringUtils.isNotBlank(workflowName)) {
            param.put("workflowName", workflowName);
        }
        if (StringUtils.isNotBlank(businessId)) {
            param.put("businessId", businessId);
        }
        if (StringUtils.isNotBlank(isValid)) {
            param.put("isValid", isValid);
        }
        List<Map> workflowDefinitionDoList = pfWorkflowDefinitionMapper.getWfDefList(param);
        // PageInfo reads the total row count PageHelper attached to the returned list; the Layui
        // result pairs the current page rows with that total.
        PageInfo pageInfo = new PageInfo(workflowDefinitionDoList);
        return new LayuiPageResultMap<>(pageInfo.getList(), pageInfo.getTotal());
    }

    @Override
    public PfWorkflowDefinitionDo getWfDefById(String workflowDefinitionId) {
        return pfWorkflowDefinitionMapper.getWfDefById(workflowDefinitionId);
    }

    @Override
    public void exportPfWfDef(String workflowDefinitionId, HttpServletResponse response) {
        // When the row is missing or its XML is null or empty, nothing is written to the response.
        PfWorkflowDefinitionDo pfWorkflowDefinitionDo = pfWorkflowDefinitionMapper.getWfDefById(workflowDefinitionId);

        if (null != pfWorkflowDefinitionDo) {
            String workflowXml = pfWorkflowDefinitionDo.getWorkflowXml();

            if (workflowXml != null && !StringUtils.equals(workflowXml, "")) {
                try {
                    Document documentXml = parseWorkflowXml(workflowXml);

                    String wfName = pfWorkflowDefinitionDo.getWorkflowName();

                    // The leading // in the two inner paths searches the whole document, not just
                    // the current activity, so the first pass removes every Resource under a
                    // Resources element and every Performer/User element in the definition; later
                    // passes find none.
                    List<Node> activities = documentXml.selectNodes("//WorkflowProcess/Activities/Activity");
                    for (Node activity : activities) {

                        //查看是否有资源
                        List<Node> resources = activity.selectNodes("//Resources/Resource");
                        if (resources.isEmpty() == false) {
                            for (Node resource : resources) {
                                // Nested submenu Resource children are not matched by the path but
                                // go away with the top-level Resource that holds them.
                                resource.getParent().remove(resource);
                            }
                        }

                        //查看是否有参与者
                        List<Node> userList = activity.selectNodes("//Performer/User");
                        if (userList.isEmpty() == false) {
                            for (Node user : userList) {
                                user.getParent().remove(user);
                            }
                        }
                    }

                    // The stripped process root is moved into a WorkflowDenifition element with a
                    // WorkflowDenifitionXml child, and that wrapped XML replaces workflowXml in
                    // the entity before it is turned into JSON.
                    Document documentPlus = DocumentHelper.createDocument();
                    Element rootPlus = documentPlus.addElement("WorkflowDenifition");
                    Element wfXml = rootPlus.addElement("WorkflowDenifitionXml");
                    wfXml.add(documentXml.getRootElement());
                    documentPlus.setXMLEncoding("UTF-8");
                    workflowXml = documentPlus.asXML();

                    pfWorkflowDefinitionDo.setWorkflowXml(workflowXml);

                    // fastjson turns the entity, now carrying the wrapped XML, into the JSON text
                    // that becomes the download body.
                    String jsonString = JSONObject.toJSONString(pfWorkflowDefinitionDo);
                    byte[] xmlBytes = jsonString.getBytes("UTF-8");

                    OutputStream out = response.getOutputStream();
                    response.setContentType("application/json");
                    // The name is URL-encoded so non-ASCII names fit the Content-Disposition
                    // header; URLEncoder turns a space into a plus sign, so a name A B gives the
                    // file A+B.json.
                    wfName = URLEncoder.encode(wfName, "UTF-8");
                    response.setHeader("Content-Disposition", "attachment;filename=" + wfName + ".json");
                    out.write(xmlBytes, 0, xmlBytes.length);
                    out.flush();
                } catch (DocumentException | IOException e) {
                    // Parse or write failures are only printed; the method still returns normally
                    // and the caller sees no error.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public ResCommonResult importPfWfDef(MultipartFile file) {
        try {
            // The upload is decoded as UTF-8, the encoding exportPfWfDef writes.
            byte[] fileBytes = file.getBytes();
            String fileJson = new String(fileBytes, "UTF-8");
            // Only IOException is caught below, so JSON that fastjson cannot parse surfaces as its
            // runtime exception to the caller.
            PfWorkflowDefinitionDo pfWorkflowDefinitionDo = JSON.parseObject(fileJson, PfWorkflowDefinitionDo.class);
            if (null == pfWorkflowDefinitionDo) {
                return ResCommonResult.error("未能识别的工作流定义json！");
            } else {
                String workflowId = pfWorkflowDefinitionDo.getWorkflowDefinitionId();
                // The id from the file is kept as it is, and a row already holding that id blocks
                // the import. A definition with a blank id is neither inserted nor reported and
                // ends in the null return.
                if (StringUtils.isNotBlank(workflowId)) {
                    PfWorkflowDefinitionDo checkWf = pfWorkflowDefinitionMapper.getWfDefById(workflowId);
                    if (null != checkWf) {
                        return ResCommonResult.error("已存在该工作流，无需重复导入！");
                    } else {
                        // The entity is inserted unchanged, including whatever workflowXml text
                        // the file carried.
                        pfWorkflowDefinitionMapper.insertPfWorkflowDefinition(pfWorkflowDefinitionDo);
                        return ResCommonResult.success("导入成功！");
                    }
                }
            }
            return null;

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The fetched entity is reused as the insert payload with a new id from StringUtil.getUUID32 and
     * the given name. The source row is only read, never updated.
     */
    @Override
    public ResCommonResult copyPfWfDef(String wfDefId, String wfDefName) {
        if (StringUtils.isNotBlank(wfDefId)) {
            PfWorkflowDefinitionDo pfWorkflowDefinitionDo = pfWorkflowDefinitionMapper.getWfDefById(wfDefId);
            if (null != pfWorkflowDefinitionDo) {
                pfWorkflowDefinitionDo.setWorkflowName(wfDefName);
                String id = StringUtil.getUUID32();
                pfWorkflowDefinitionDo.setWorkflowDefinitionId(id);
                // With blank XML nothing is inserted and the method falls through to return null.
                if (StringUtils.isNotBlank(pfWorkflowDefinitionDo.getWorkflowXml())) {
                    try {
                        Document documentXml = parseWorkflowXml(pfWorkflowDefinitionDo.getWorkflowXml());
                        // The new id and name go on both the root element and WorkflowProcess, so
                        // the copied XML agrees with the new row. Every Activity also receives a
                        // fresh id, and the transitions, the begin/end attributes and the node
                        // locations that name it follow.
                        Element pkg = documentXml.getRootElement();
                        pkg.addAttribute("Id", id);
                        pkg.addAttribute("Name", wfDefName);
                        // The cast assumes a WorkflowProcess element exists; without one the next
                        // line throws NullPointerException, which the DocumentException catch does
                        // not cover.
                        Element workflowProcess = (Element) documentXml.selectSingleNode("//WorkflowProcess");
                        workflowProcess.addAttribute("Id", id);
                        workflowProcess.addAttribute("Name", wfDefName);
                        List<Node> activities = documentXml.selectNodes("//WorkflowProcess/Activities/Activity");
                        // Maps each old activity id to its new one so renameIds can rewrite
                        // references. If two activities share an old id, the map keeps only the
                        // last new id for it.
                        Map<String, String> newActivityIds = new HashMap<>();
                        for (Node activity : activities) {
                            Element act = (Element) activity;
                            String newActivityId = StringUtil.getUUID32();
                            newActivityIds.put(act.attributeValue("Id"), newActivityId);
                            act.addAttribute("Id", newActivityId);
                        }
                        // One union query collects the From and To attributes of every transition
                        // and the Value of the begin and end extended attributes. For example From
                        // a1 becomes the new id of activity a1, while a value naming no activity
                        // is left alone.
                        renameIds(documentXml.selectNodes("//Transitions/Transition/@From | //Transitions/Transition/@To"
                                + " | //WorkflowProcess/ExtendedAttributes/ExtendedAttribute[@Name='PROCESS_BEGIN_ACTIVITYID'"
                                + " or @Name='PROCESS_END_ACTIVITYID']/@Value"), newActivityIds);
                        // The location XML is rewritten through the same map so each Data entry
                        // keeps pointing at its renamed activity; a blank location is stored as it
                        // was.
                        if (StringUtils.isNotBlank(pfWorkflowDefinitionDo.getWorkflowLocation())) {
                            Document locationXml = parseWorkflowXml(pfWorkflowDefinitionDo.getWorkflowLocation());
                            renameIds(locationXml.selectNodes("//DataSet/Data/@id"), newActivityIds);
                            pfWorkflowDefinitionDo.setWorkflowLocation(locationXml.asXML());
                        }
                        documentXml.setXMLEncoding("UTF-8");
                        pfWorkflowDefinitionDo.setWorkflowXml(documentXml.asXML());
                        // The copy counts as a new row: its creation time is now and its modify
                        // time is cleared.
                        pfWorkflowDefinitionDo.setCreateTime(DateUtil.now());
                        pfWorkflowDefinitionDo.setModifyTime(null);
                        pfWorkflowDefinitionMapper.insertPfWorkflowDefinition(pfWorkflowDefinitionDo);
                        return ResCommonResult.success("复制成功！");
                    } catch (DocumentException e) {
                        e.printStackTrace();
                        return ResCommonResult.error("复制工作流失败！");
                    }
                }
            }
        }
        return null;
    }

    /**
     * Replaces each attribute's text through the map. Attributes whose current value is not a key,
     * such as a transition to an id missing from the Activities list, keep their value. The map is
     * only read.
     */
    private void renameIds(List<Node> idAttributes, Map<String, String> newIds) {
        for (Node idAttribute : idAttributes) {
            if (newIds.containsKey(idAttribute.getText())) {
                idAttribute.setText(newIds.get(idAttribute.getText()));
            }
        }
    }

    @Override
    public ResCommonResult deletePfWfDef(String wfDefId) {
        try {
            // Any exception from the delete is reported as an error result rather than thrown.
            pfWorkflowDefinitionMapper.deletePfWorkflowDefinition(wfDefId);
            return ResCommonResult.success("删除工作流成功！");
        } catch (Exception e) {
            return ResCommonResult.error("删除工作流失败！");
        }
    }

    @Override
    public ResCommonResult getWfConfigTree(String wfDefId) {
        if (StringUtils.isBlank(wfDefId)) {
            return ResCommonResult.error("传入的工作流定义id为空！");
        }
        PfWorkflowDefinitionDo pfWorkflowDefinitionDo = pfWorkflowDefinitionMapper.getWfDefById(wfDefId);
        if (null == pfWorkflowDefinitionDo) {
            return ResCommonResult.error("未获取到工作流定义对象！");
        }
        try {
            // A null or unparsable XML lands in the catch and is reported as a missing definition
            // XML.
            Document documentXml = parseWorkflowXml(pfWorkflowDefinitionDo.getWorkflowXml());
            List<Node> activities = documentXml.selectNodes("//WorkflowProcess/Activities/Activity");
            // One tree node per activity, in document order; a definition with no activities
            // yields an empty success list.
            List<Map> activityMapList = new LinkedList<>();
            if (!activities.isEmpty()) {
                for (Node activity : activities) {
                    activityMapList.add(getActivityMap(documentXml, activity));
                }
            }
            return ResCommonResult.success(activityMapList);
        } catch (Exception e) {
            return ResCommonResult.error("未获取到工作流定义xml！");
        }
    }

    /**
     * Builds one activity node with two fixed children, the participants group and the resources
     * group, each open and with its own icon.
     */
    private Map getActivityMap(Document document, Node activity) {
        Map<String, Object> activityMap = new HashMap<>(2);
        activityMap.put("name", activity.valueOf("@Name"));
        String activityId = activity.valueOf("@Id");
        activityMap.put("id", activityId);
        activityMap.put("isParent", true);
        activityMap.put("open", true);
        activityMap.put("type", "activity");
        // The icon is chosen by comparing this id with the begin and end ids the image service
        // reads from the same document; an activity matching both gets the start icon because that
        // branch is tested first.
        if (StringUtils.equals(activityId, pfWorkflowForImageService.getBeginActivityDefine(document))) {
            activityMap.put("icon", "./../static/pfWorkflowForImage/img/start.png");
        } else if (StringUtils.equals(activityId, pfWorkflowForImageService.getEndActivityDefine(document))) {
            activityMap.put("icon", "./../static/pfWorkflowForImage/img/end.png");
        } else {
            activityMap.put("icon", "./../static/pfWorkflowForImage/img/activity.png");
        }
        List<Map> childrenMapList = new LinkedList<>();
        Map<String, Object> participantsMap = new HashMap<>(2);
        participantsMap.put("name", "参与者");
        List<Map> participantMapList = getParticipantMap(activity);
        participantsMap.put("children", participantMapList);
        // A participants group with no entries is marked as a leaf.
        participantsMap.put("isParent", !participantMapList.isEmpty());
        participantsMap.put("open", true);
        participantsMap.put("icon", "./../static/pfWorkflowForImage/img/participant.png");
        childrenMapList.add(participantsMap);
        Map<String, Object> resourcesMap = new HashMap<>(2);
        resourcesMap.put("name", "资源");
        List<Map> resourceMapList = getResourceMap(activity);
        resourcesMap.put("children", resourceMapList);
        // getResourceMap returns null for an activity without a top-level Resource, so children is
        // null here and the group is a leaf.
        resourcesMap.put("isParent", null != resourceMapList && !resourceMapList.isEmpty());
        resourcesMap.put("open", true);
        resourcesMap.put("icon", "./../static/pfWorkflowForImage/img/resource.png");
        childrenMapList.add(resourcesMap);
        activityMap.put("children", childrenMapList);
        return activityMap;
    }

    private List<Map> getParticipantMap(Node activity) {
        // Only direct Performer/User children are read. Each entry is typed by its first non-blank
        // id in the order OrganId, RoleId, UserId, so OrganId empty and RoleId r1 gives a role
        // node. Entries whose id resolves to no row, or whose three ids are all blank, are left
        // out.
        List<Node> userList = activity.selectNodes("Performer/User");
        List<Map> participantMapList = new LinkedList<>();
        if (!userList.isEmpty()) {
            for (Node user : userList) {
                String organId = user.valueOf("@OrganId");
                String roleId = user.valueOf("@RoleId");
                String userId = user.valueOf("@UserId");
                if (StringUtils.isNotBlank(organId)) {
                    PfOrganDo pfOrganDo = pfOrganMapper.getPfOrganById(organId);
                    if (null != pfOrganDo) {
                        Map<String, Object> organMap = new HashMap<>(2);
                        organMap.put("id", pfOrganDo.getOrganId());
                        organMap.put("name", pfOrganDo.getOrganName());
                        organMap.put("type", "organ");
                        organMap.put("isParent", false);
                        organMap.put("icon", "./../static/pfWorkflowForImage/img/organ.png");
                        participantMapList.add(organMap);
                    }
                } else if (StringUtils.isNotBlank(roleId)) {
                    // Role nodes reuse the participants group icon.
                    PfRoleDo pfRoleDo = pfRoleMapper.getPfRoleDoByRoleId(roleId);
                    if (null != pfRoleDo) {
                        Map<String, Object> roleMap = new HashMap<>(2);
                        roleMap.put("id", pfRoleDo.getRoleId());
                        roleMap.put("name", pfRoleDo.getRoleName());
                        roleMap.put("type", "role");
                        roleMap.put("isParent", false);
                        roleMap.put("icon", "./../static/pfWorkflowForImage/img/participant.png");
                        participantMapList.add(roleMap);
                    }
                } else if (StringUtils.isNotBlank(userId)) {
                    PfUserDo pfUserDo = pfUserMapper.getPfUserById(userId);
                    if (null != pfUserDo) {
                        Map<String, Object> userMap = new HashMap<>(2);
                        userMap.put("id", pfUserDo.getUserId());
                        userMap.put("name", pfUserDo.getUserName());
                        userMap.put("type", "user");
                        userMap.put("isParent", false);
                        userMap.put("icon", "./../static/pfWorkflowForImage/img/user.png");
                        participantMapList.add(userMap);
                    }
                }
            }
        }
        return participantMapList;
    }

    /**
     * Returns null rather than an empty list when the activity has no top-level Resource;
     * getActivityMap checks for that.
     */
    private List<Map> getResourceMap(Node activity) {
        List<Node> resourceList = activity.selectNodes("Resources/Resource");
        if (!resourceList.isEmpty()) {
            return orgResourceMap(resourceList);
        }
        return null;
    }

    /**
     * Recursive: a Resource with Type 0 is a submenu whose own Resource children are converted the
     * same way, so the XML nesting is kept in the tree. Types 1 to 6 only choose an icon, and any
     * other type gets no icon key.
     */
    private List<Map> orgResourceMap(List<Node> resourceList) {
        List<Map> resourceMapList = new LinkedList<>();
        for (Node resource : resourceList) {
            Map<String, Object> resourceMap = new HashMap<>(2);
            resourceMap.put("id", resource.valueOf("@Id"));
            resourceMap.put("name", resource.valueOf("@Name"));
            resourceMap.put("visible", resource.valueOf("@Visible"));
            String resourceType = resource.valueOf("@Type");
            resourceMap.put("resourceType", resourceType);
            // type starts as resource and isParent as false; the submenu branch overwrites both.
            resourceMap.put("type", "resource");
            resourceMap.put("isParent", false);
            if (StringUtils.equals(resourceType, "0")) {
                // The recursion always returns a list, so an empty submenu has an empty children
                // list and shows as a leaf.
                List<Map> resourceChildrenMap = orgResourceMap(resource.selectNodes("Resource"));
                resourceMap.put("children", resourceChildrenMap);
                resourceMap.put("isParent", !resourceChildrenMap.isEmpty());
                resourceMap.put("open", true);
                resourceMap.put("type", "subMenu");
                resourceMap.put("icon", "./../static/pfWorkflowForImage/img/menu.png");
            } else if (StringUtils.equals(resourceType, "1")) {
                resourceMap.put("icon", "./../static/pfWorkflowForImage/img/dtbd.png");
            } else if (StringUtils.equals(resourceType, "2")) {
                resourceMap.put("icon", "./../static/pfWorkflowForImage/img/jsp.png");
            } else if (StringUtils.equals(resourceType, "3")) {
                resourceMap.put("icon", "./../static/pfWorkflowForImage/img/struts.png");
            } else if (StringUtils.equals(resourceType, "4")) {
                resourceMap.put("icon", "./../static/pfWorkflowForImage/img/servlet.png");
            } else if (StringUtils.equals(resourceType, "5")) {
                resourceMap.put("icon", "./../static/pfWorkflowForImage/img/action.png");
            } else if (StringUtils.equals(resourceType, "6")) {
                resourceMap.put("icon", "./../static/pfWorkflowForImage/img/cxsj.png");
            }
            resourceMapList.add(resourceMap);
        }
        return resourceMapList;
    }

    @Override
    public ResCommonResult addParticipant(String wfDefId, String activityId, String type, String participantIds) {
        if (StringUtils.isBlank(wfDefId)) {
            return ResCommonResult.error("传入的工作流定义id为空！");
        }
        PfWorkflowDefinitionDo pfWorkflowDefinitionDo = pfWorkflowDefinitionMapper.getWfDefById(wfDefId);
        if (null == pfWorkflowDefinitionDo) {
            return ResCommonResult.error("未获取到工作流定义对象！！");
        }
        try {
            Document documentXml = parseWorkflowXml(pfWorkflowDefinitionDo.getWorkflowXml());
            if (StringUtils.isBlank(activityId)) {
                return ResCommonResult.error("节点id为空！");
            }
            Node activity = selectByAttribute(documentXml, "//WorkflowProcess/Activities/Activity", "Id", activityId);
            if (null == activity) {
                return ResCommonResult.error("不存在对应节点！");
            }
            // The Performer element must already exist; if the activity has none, addElement fails
            // on null and the catch returns the error result.
            Element performer = (Element) activity.selectSingleNode("Performer");
            // participantIds is comma-separated, for example o1,o2, and each id is added at most
            // once. A null value throws on split and is reported through the catch.
            String[] participantIdList = participantIds.split(",");
            for (String participantId : participantIdList) {
                if (StringUtils.equals(type, "addOrgan")) {
                    // The duplicate check compares only the attribute matching the type, so an
                    // organ id is skipped when any User already carries it as OrganId.
                    Node node = selectByAttribute(activity, "Performer/User", "OrganId", participantId);
                    if (null == node) {
                        // Each participant becomes a User element with one of the three ids filled
                        // and the other two set to empty strings, which is how getParticipantMap
                        // tells the kinds apart.
                        Element organ = performer.addElement("User");
                        organ.addAttribute("OrganId", participantId);
                        organ.addAttribute("UserId", "");
                        organ.addAttribute("RoleId", "");
                    }
                } else if (StringUtils.equals(type, "addRole")) {
                    Node node = selectByAttribute(activity, "Performer/User", "RoleId", participantId);
                    if (null == node) {
                        Element role = performer.addElement("User");
                        role.addAttribute("OrganId", "");
                        role.addAttribute("UserId", "");
                        role.addAttribute("RoleId", participantId);
                    }
                } else if (StringUtils.equals(type, "addUser")) {
                    Node node = selectByAttribute(activity, "Performer/User", "UserId", participantId);
                    if (null == node) {
                        Element user = performer.addElement("User");
                        user.addAttribute("OrganId", "");
                        user.addAttribute("UserId", participantId);
                        user.addAttribute("RoleId", "");
                    }
                }
            }
            // The definition is saved even when nothing was added, for example with an unknown
            // type or only ids already present, so modifyTime still moves.
            documentXml.setXMLEncoding("UTF-8");
            pfWorkflowDefinitionDo.setWorkflowXml(documentXml.asXML());
            pfWorkflowDefinitionDo.setModifyTime(DateUtil.now());
            pfWorkflowDefinitionMapper.updatePfWorkflowDefinition(pfWorkflowDefinitionDo);

            return ResCommonResult.success();
        } catch (Exception e) {
            e.printStackTrace();
            return ResCommonResult.error("添加失败！请查看后台");
        }
    }

    @Override
    public ResCommonResult deleteParticipant(String wfDefId, String activityId, String type, String participantId) {
        if (StringUtils.isBlank(wfDefId)) {
            return ResCommonResult.error("传入的工作流定义id为空！");
        }
        PfWorkflowDefinitionDo pfWorkflowDefinitionDo = pfWorkflowDefinitionMapper.getWfDefById(wfDefId);
        if (null == pfWorkflowDefinitionDo) {
            return ResCommonResult.error("未获取到工作流定义对象！！");
        }
        try {
            Document documentXml = parseWorkflowXml(pfWorkflowDefinitionDo.getWorkflowXml());
            if (StringUtils.isBlank(activityId)) {
                return ResCommonResult.error("节点id为空！");
            }
            Node activity = selectByAttribute(documentXml, "//WorkflowProcess/Activities/Activity", "Id", activityId);
            if (null == activity) {
                return ResCommonResult.error("不存在对应节点！");
            }
            Element performer = (Element) activity.selectSingleNode("Performer");
            // Here type is organ or role, and any other value, user included, falls back to
            // UserId. These are the type names getParticipantMap writes into tree nodes, not the
            // addOrgan style values addParticipant takes.
            String idType = StringUtils.equals(type, "organ") ? "OrganId" : (StringUtils.equals(type, "role") ? "RoleId" : "UserId");
            // Only the first matching User is removed; a second User with the same id would stay.
            Node node = selectByAttribute(activity, "Performer/User", idType, participantId);
            if (null != node) {
                performer.remove(node);
            }
            documentXml.setXMLEncoding("UTF-8");
            pfWorkflowDefinitionDo.setWorkflowXml(documentXml.asXML());
            pfWorkflowDefinitionDo.setModifyTime(DateUtil.now());
            pfWorkflowDefinitionMapper.updatePfWorkflowDefinition(pfWorkflowDefinitionDo);
            return ResCommonResult.success("删除成功！");
        } catch (Exception e) {
            e.printStackTrace();
            return ResCommonResult.error("删除失败！请查看后台");
        }
    }

    /**
     * rollbackFor set to Exception.class makes Spring roll back on checked exceptions thrown out
     * of this method, not only on runtime ones.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResCommonResult addResource(String wfDefId, String activityId, String subMenuId, String resourceIds, String visible) {
        if (StringUtils.isBlank(wfDefId)) {
            return ResCommonResult.error("传入的工作流定义id为空！");
        }
        PfWorkflowDefinitionDo pfWorkflowDefinitionDo = pfWorkflowDefinitionMapper.getWfDefById(wfDefId);
        if (null == pfWorkflowDefinitionDo) {
            return ResCommonResult.error("未获取到工作流定义对象！！");
        }
        try {
            Document documentXml = parseWorkflowXml(pfWorkflowDefinitionDo.getWorkflowXml());
            if (StringUtils.isBlank(activityId)) {
                return ResCommonResult.error("节点id为空！");
            }
            Node activity = selectByAttribute(documentXml, "//WorkflowProcess/Activities/Activity", "Id", activityId);
            if (null == activity) {
                return ResCommonResult.error("不存在对应节点！");
            }
            // resourceIds is comma-separated; each id is handed to addResourceToElement on its
            // own.
            String[] resourceIdList = resourceIds.split(",");
            // The activity must already have a Resources element; otherwise the next line fails on
            // null and the catch reports the failure.
            Node resourceNode = activity.selectSingleNode("Resources");
            // resourceList is taken once before the loop, so resources added in this call are not
            // seen by the tree-wide check for later ids; a repeated id in one request is still
            // stopped by addResourceToElement's check of the target's direct children.
            List<Node> resourceList = resourceNode.selectNodes("Resource");
            for (String resourceId : resourceIdList) {
                // The check walks the whole resource tree of the activity, so a resource already
                // placed in any submenu is not added again anywhere, and its authorize rows are
                // not inserted again.
                if (null == getResourceNode(resourceId, resourceList)) {
                    if (StringUtils.isNotBlank(subMenuId)) {
                        Node subMenuNode = getResourceNode(subMenuId, resourceList);
                        // An unknown subMenuId skips that resource without reporting it, while the
                        // definition is still saved.
                        if (null != subMenuNode) {
                            addResourceToElement(wfDefId, activityId, (Element) subMenuNode, resourceId, visible);
                        }
                    } else {
                        addResourceToElement(wfDefId, activityId, (Element) resourceNode, resourceId, visible);
                    }
                }
            }
            documentXml.setXMLEncoding("UTF-8");
            pfWorkflowDefinitionDo.setWorkflowXml(documentXml.asXML());
            pfWorkflowDefinitionDo.setModifyTime(DateUtil.now());
            pfWorkflowDefinitionMapper.updatePfWorkflowDefinition(pfWorkflowDefinitionDo);
            return ResCommonResult.success("添加成功！");
        } catch (Exception e) {
            e.printStackTrace();
            return ResCommonResult.error("添加资源失败！请查看后台");
        }
    }

    /**
     * Depth-first, pre-order search by Id that returns the first match or null. With top-level
     * menus m1 and m2 and resource r under m1, a search for r checks m1, then m1's children, and
     * returns r before m2 is looked at.
     */
    private Node getResourceNode(String subMenuId, List<Node> resourceList) {
        for (Node resource : resourceList) {
            if (StringUtils.equals(subMenuId, resource.valueOf("@Id"))) {
                return resource;
            } else {
                Element resourceElement = (Element) resource;
                // elements() returns child elements of any name, so the search descends into every
                // child element, not only Resource.
                if (!resourceElement.elements().isEmpty()) {
                    Node targetNode = getResourceNode(subMenuId, resourceElement.elements());
                    if (null != targetNode) {
                        return targetNode;
                    }
                }
            }
        }
        return null;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addResourceToElement(String wfDefId, String activityId, Element element, String resourceIds, String visible) {
        // resourceIds may be comma-separated, though addResource passes a single id per call.
        String[] resourceIdList = resourceIds.split(",");
        for (String resourceId : resourceIdList) {
            // Only direct Resource children of element are checked, so the same id may still sit
            // elsewhere in the tree.
            Node resourceNode = selectByAttribute(element, "Resource", "Id", resourceId);
            if (null == resourceNode) {
                // An id with no resource row adds no element, but the partition lookup below still
                // runs for it.
                PfResourceDo pfResourceDo = pfResourceMapper.getPfResourceById(resourceId);
                if (null != pfResourceDo) {
                    Element resource = element.addElement("Resource");
                    resource.addAttribute("Id", resourceId);
                    resource.addAttribute("Name", pfResourceDo.getResourceName());
                    // getResourceType must not be null, since toString is called on it directly;
                    // name and type are copied from the resource row into the element.
                    resource.addAttribute("Type", pfResourceDo.getResourceType().toString());
                    resource.addAttribute("Visible", visible);
                }
            }
            // Runs for each id whether or not an element was added, inserting one authorize row
            // per partition tied to the resource, with object type 0 and scoped to this workflow
            // and activity. operateType is not set here and can be set later through
            // updateAuthorizeResource.
            PfResourcePartitionDo pfResourcePartitionDo = new PfResourcePartitionDo();
            pfResourcePartitionDo.setResourceId(resourceId);
            List<PfResourcePartitionDo> pfResourcePartitionDoList = pfPartitionMapper.getPfResourcePartitionList(pfResourcePartitionDo);
            if (!pfResourcePartitionDoList.isEmpty()) {
                for (PfResourcePartitionDo partitionDo : pfResourcePartitionDoList) {
                    PfAuthorizeDo pfAuthorizeDo = new PfAuthorizeDo();
                    pfAuthorizeDo.setAuthorizeId(StringUtil.getUUID32());
                    pfAuthorizeDo.setAuthorizeObjType(0);
                    pfAuthorizeDo.setUndertakeWorkflowId(wfDefId);
                    pfAuthorizeDo.setUndertakeActivityId(activityId);
                    pfAuthorizeDo.setAuthorizeObjId(partitionDo.getPartitionId());
                    pfAuthorizeMapper.insertPfAuthorize(pfAuthorizeDo);
                }
            }
        }
    }

    @Override
    public ResCommonResult addSubMenu(String wfDefId, String activityId, String parentMenuId, String subMenuName, String visible) {
        if (StringUtils.isBlank(wfDefId)) {
            return ResCommonResult.error("传入的工作流定义id为空！");
        }
        PfWorkflowDefinitionDo pfWorkflowDefinitionDo = pfWorkflowDefinitionMapper.getWfDefById(wfDefId);
        if (null == pfWorkflowDefinitionDo) {
            return ResCommonResult.error("未获取到工作流定义对象！！");
        }
        try {
            Document documentXml = parseWorkflowXml(pfWorkflowDefinitionDo.getWorkflowXml());
            if (StringUtils.isBlank(activityId)) {
                return ResCommonResult.error("节点id为空！");
            }
            Node activity = selectByAttribute(documentXml, "//WorkflowProcess/Activities/Activity", "Id", activityId);
            if (null == activity) {
                return ResCommonResult.error("不存在对应节点！");
            }
            // With a parentMenuId the submenu is nested under that menu wherever it sits in the
            // tree; an unknown parent id adds nothing, yet the definition is still saved.
            if (StringUtils.isNotBlank(parentMenuId)) {
                List<Node> resourceList = activity.selectNodes("Resources/Resource");
                Node subMenuNode = getResourceNode(parentMenuId, resourceList);
                if (null != subMenuNode) {
                    addSubMenuToElement((Element) subMenuNode, subMenuName, visible);
                }
            } else {
                // Without a parent it goes directly under the activity's Resources; an activity
                // lacking Resources also gets nothing added.
                Node resourceNode = activity.selectSingleNode("Resources");
                if (null != resourceNode) {
                    addSubMenuToElement((Element) resourceNode, subMenuName, visible);
                }
            }
            documentXml.setXMLEncoding("UTF-8");
            pfWorkflowDefinitionDo.setWorkflowXml(documentXml.asXML());
            pfWorkflowDefinitionDo.setModifyTime(DateUtil.now());
            pfWorkflowDefinitionMapper.updatePfWorkflowDefinition(pfWorkflowDefinitionDo);
            return ResCommonResult.success("添加子菜单成功！");
        } catch (Exception e) {
            e.printStackTrace();
            return ResCommonResult.error("添加子菜单失败！请查看后台");
        }
    }

    /**
     * A submenu is a Resource with a fresh id from StringUtil.getUUID32 and Type 0, the type
     * orgResourceMap treats as a submenu; no resource row or authorize row is created for it.
     */
    private void addSubMenuToElement(Element element, String subMenuName, String visible) {
        Element subMenu = element.addElement("Resource");
        subMenu.addAttribute("Id", StringUtil.getUUID32());
        subMenu.addAttribute("Name", subMenuName);
        subMenu.addAttribute("Type", "0");
        subMenu.addAttribute("Visible", visible);
    }

    @Override
    public ResCommonResult updateResource(String wfDefId, String activityId, String subMenuId, String resourceId, String visible) {
        if (StringUtils.isBlank(wfDefId)) {
            return ResCommonResult.error("传入的工作流定义id为空！");
        }
        PfWorkflowDefinitionDo pfWorkflowDefinitionDo = pfWorkflowDefinitionMapper.getWfDefById(wfDefId);
        if (null == pfWorkflowDefinitionDo) {
            return ResCommonResult.error("未获取到工作流定义对象！！");
        }
        try {
            Document documentXml = parseWorkflowXml(pfWorkflowDefinitionDo.getWorkflowXml());
            if (StringUtils.isBlank(activityId)) {
                return ResCommonResult.error("节点id为空！");
            }
            Node activity = selectByAttribute(documentXml, "//WorkflowProcess/Activities/Activity", "Id", activityId);
            if (null == activity) {
                return ResCommonResult.error("不存在对应节点！");
            }
            Node resourceNode;
            // resourceId must be a direct child of the submenu found by subMenuId, or a top-level
            // Resource when subMenuId is blank; a submenu that is not found reaches
            // selectByAttribute as null and the catch reports failure.
            if (StringUtils.isNotBlank(subMenuId)) {
                List<Node> resourceList = activity.selectNodes("Resources/Resource");
                resourceNode = selectByAttribute(getResourceNode(subMenuId, resourceList), "Resource", "Id", resourceId);
            } else {
                resourceNode = selectByAttribute(activity, "Resources/Resource", "Id", resourceId);
            }
            if (null != resourceNode) {
                Element resourceElement = (Element) resourceNode;
                // Only Visible changes; name and type stay as copied from the resource row. An id
                // that matches nothing still saves the unchanged XML with a new modifyTime.
                resourceElement.addAttribute("Visible", visible);
            }
            documentXml.setXMLEncoding("UTF-8");
            pfWorkflowDefinitionDo.setWorkflowXml(documentXml.asXML());
            pfWorkflowDefinitionDo.setModifyTime(DateUtil.now());
            pfWorkflowDefinitionMapper.updatePfWorkflowDefinition(pfWorkflowDefinitionDo);
            return ResCommonResult.success("修改成功！");
        } catch (Exception e) {
            e.printStackTrace();
            return ResCommonResult.error("修改资源失败！请查看后台");
        }
    }

    @Override
    public ResCommonResult updateSubMenu(String wfDefId, String activityId, String currId, String subMenuId, String subMenuName, String visible) {
        if (StringUtils.isBlank(wfDefId)) {
            return ResCommonResult.error("传入的工作流定义id为空！");
        }
        PfWorkflowDefinitionDo pfWorkflowDefinitionDo = pfWorkflowDefinitionMapper.getWfDefById(wfDefId);
        if (null == pfWorkflowDefinitionDo) {
            return ResCommonResult.error("未获取到工作流定义对象！！");
        }
        try {
            Document documentXml = parseWorkflowXml(pfWorkflowDefinitionDo.getWorkflowXml());
            if (StringUtils.isBlank(activityId)) {
                return ResCommonResult.error("节点id为空！");
            }
            Node activity = selectByAttribute(documentXml, "//WorkflowProcess/Activities/Activity", "Id", activityId);
            if (null == activity) {
                return ResCommonResult.error("不存在对应节点！");
            }
            Node subMenuNode;
            // Here subMenuId names the parent menu and currId the submenu being edited, located
            // the same way as in updateResource.
            if (StringUtils.isNotBlank(subMenuId)) {
                List<Node> resourceList = activity.selectNodes("Resources/Resource");
                subMenuNode = selectByAttribute(getResourceNode(subMenuId, resourceList), "Resource", "Id", currId);
            } else {
                subMenuNode = selectByAttribute(activity, "Resources/Resource", "Id", currId);
            }
            if (null != subMenuNode) {
                Element subMenuElement = (Element) subMenuNode;
                // Name and Visible are overwritten, while Id and Type stay as they were.
                subMenuElement.addAttribute("Name", subMenuName);
                subMenuElement.addAttribute("Visible", visible);
            }
            documentXml.setXMLEncoding("UTF-8");
            pfWorkflowDefinitionDo.setWorkflowXml(documentXml.asXML());
            pfWorkflowDefinitionDo.setModifyTime(DateUtil.now());
            pfWorkflowDefinitionMapper.updatePfWorkflowDefinition(pfWorkflowDefinitionDo);
            return ResCommonResult.success("修改成功！");
        } catch (Exception e) {
            e.printStackTrace();
            return ResCommonResult.error("修改资源失败！请查看后台");
        }
    }

    @Override
    public ResCommonResult removeResourceAndMenu(String wfDefId, String activityId, String currId, String subMenuId) {
        if (StringUtils.isBlank(wfDefId)) {
            return ResCommonResult.error("传入的工作流定义id为空！");
        }
        PfWorkflowDefinitionDo pfWorkflowDefinitionDo = pfWorkflowDefinitionMapper.getWfDefById(wfDefId);
        if (null == pfWorkflowDefinitionDo) {
            return ResCommonResult.error("未获取到工作流定义对象！！");
        }
        try {
            Document documentXml = parseWorkflowXml(pfWorkflowDefinitionDo.getWorkflowXml());
            if (StringUtils.isBlank(activityId)) {
                return ResCommonResult.error("节点id为空！");
            }
            Node activity = selectByAttribute(documentXml, "//WorkflowProcess/Activities/Activity", "Id", activityId);
            if (null == activity) {
                return ResCommonResult.error("不存在对应节点！");
            }
            Node currNode;
            if (StringUtils.isNotBlank(subMenuId)) {
                List<Node> resourceList = activity.selectNodes("Resources/Resource");
                currNode = selectByAttribute(getResourceNode(subMenuId, resourceList), "Resource", "Id", currId);
            } else {
                currNode = selectByAttribute(activity, "Resources/Resource", "Id", currId);
            }
            if (null != currNode) {
                // Removing a submenu removes its whole subtree with it; the authorize cleanup
                // below only covers partitions tied to currId itself.
                currNode.getParent().remove(currNode);
            }
            documentXml.setXMLEncoding("UTF-8");
            pfWorkflowDefinitionDo.setWorkflowXml(documentXml.asXML());
            pfWorkflowDefinitionDo.setModifyTime(DateUtil.now());
            // The XML is saved before the authorize rows are deleted.
            pfWorkflowDefinitionMapper.updatePfWorkflowDefinition(pfWorkflowDefinitionDo);

            // Deletes authorize rows for each partition of the resource, limited to this workflow
            // and activity, so the same resource authorized in another activity keeps its rows.
            PfResourcePartitionDo pfResourcePartitionDo = new PfResourcePartitionDo();
            pfResourcePartitionDo.setResourceId(currId);
            List<PfResourcePartitionDo> pfResourcePartitionDoList = pfPartitionMapper.getPfResourcePartitionList(pfResourcePartitionDo);
            if (!pfResourcePartitionDoList.isEmpty()) {
                for (PfResourcePartitionDo partitionDo : pfResourcePartitionDoList) {
                    Map<String, Object> param = new HashMap<>(2);
                    param.put("authorizeObjId", partitionDo.getPartitionId());
                    param.put("undertakeWorkflowId", wfDefId);
                    param.put("undertakeActivityId", activityId);
                    pfAuthorizeMapper.deletePfAuthorize(param);
                }
            }
            return ResCommonResult.success("删除成功！");
        } catch (Exception e) {
            e.printStackTrace();
            return ResCommonResult.error("删除资源失败！请查看后台");
        }
    }

    @Override
    public Object getPfWfResourceAuthorizeList(int page, int limit, String wfDefId, String activityId, String resourceId, String partitionName) {
        if (StringUtils.isNotBlank(resourceId)) {
            // Paging applies to the partition query only; the per-partition authorize lookups
            // below are not paged because startPage affects just the next query.
            PageHelper.startPage(page, limit);
            PfResourcePartitionDo pfResourcePartitionDo = new PfResourcePartitionDo();
            pfResourcePartitionDo.setResourceId(resourceId);
            if (StringUtils.isNotBlank(partitionName)) {
                pfResourcePartitionDo.setPartitionName(partitionName);
            }
            List<PfResourcePartitionDo> pfResourcePartitionList = pfPartitionMapper.getPfResourcePartitionList(pfResourcePartitionDo);
            List<Map> pfPartitionAuthorizationList = new LinkedList<>();
            for (PfResourcePartitionDo partitionDo : pfResourcePartitionList) {
                Map<String, Object> partitionAuthorizeMap = new HashMap<>(2);
                try {
                    partitionAuthorizeMap.put("partitionName", partitionDo.getPartitionName());
                    partitionAuthorizeMap.put("partitionId", partitionDo.getPartitionId());
                    partitionAuthorizeMap.put("partitionType", partitionDo.getPartitionType());
                    partitionAuthorizeMap.put("undertakeWorkflowId", wfDefId);
                    partitionAuthorizeMap.put("undertakeActivityId", activityId);
                    PfAuthorizeDo pfAuthorizeDo = new PfAuthorizeDo();
                    pfAuthorizeDo.setUndertakeWorkflowId(wfDefId);
                    pfAuthorizeDo.setUndertakeActivityId(activityId);
                    pfAuthorizeDo.setAuthorizeObjId(partitionDo.getPartitionId());
                    // Several authorize rows may match; only the first supplies operateType and
                    // authorizeId.
                    List<PfAuthorizeDo> pfAuthorizeDoList = pfAuthorizeMapper.getPfAuthorizeDoList(pfAuthorizeDo);
                    if (!pfAuthorizeDoList.isEmpty()) {
                        PfAuthorizeDo pfAuthorizeDo1 = pfAuthorizeDoList.get(0);
                        partitionAuthorizeMap.put("operateType", pfAuthorizeDo1.getOperateType());
                        partitionAuthorizeMap.put("authorizeId", pfAuthorizeDo1.getAuthorizeId());
                    } else {
                        // Empty strings mark a partition with no authorization yet; it still
                        // appears in the list.
                        partitionAuthorizeMap.put("operateType", "");
                        partitionAuthorizeMap.put("authorizeId", "");
                    }
                    pfPartitionAuthorizationList.add(partitionAuthorizeMap);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure on any one partition drops the whole page and returns null.
                    return null;
                }
            }
            // The total comes from the paged partition list, not from the built maps, so it counts
            // every matching partition across all pages.
            PageInfo pageInfo = new PageInfo(pfResourcePartitionList);
            return new LayuiPageResultMap<>(pfPartitionAuthorizationList, pageInfo.getTotal());
        }
        // A blank resourceId returns null rather than an empty page.
        return null;
    }

    @Override
    public ResCommonResult updateAuthorizeResource(String authorizeId, Integer operateType, String partitionId, String undertakeWorkflowId, String undertakeActivityId) {
        // A non-blank authorizeId updates only operateType of that row; an id with no row changes
        // nothing and still reports success.
        if (StringUtils.isNotBlank(authorizeId)) {
            PfAuthorizeDo pfAuthorizeDo = pfAuthorizeMapper.getPfAuthorizeDoById(authorizeId);
            if (null != pfAuthorizeDo) {
                pfAuthorizeDo.setOperateType(operateType);
                pfAuthorizeMapper.updatePfAuthorize(pfAuthorizeDo);
            }
        } else {
            // A blank id inserts a new authorization for the partition with object type 0, the
            // same type addResourceToElement uses.
            PfAuthorizeDo pfAuthorizeDo = new PfAuthorizeDo();
            pfAuthorizeDo.setAuthorizeId(StringUtil.getUUID32());
            pfAuthorizeDo.setAuthorizeObjId(partitionId);
            pfAuthorizeDo.setUndertakeWorkflowId(undertakeWorkflowId);
            pfAuthorizeDo.setUndertakeActivityId(undertakeActivityId);
            pfAuthorizeDo.setAuthorizeObjType(0);
            pfAuthorizeDo.setOperateType(operateType);
            pfAuthorizeMapper.insertPfAuthorize(pfAuthorizeDo);
        }
        return ResCommonResult.success("更新成功！");
    }

    @Override
    public ResCommonResult insertPfWfDef(PfWorkflowDefinitionDo pfWorkflowDefinitionDo) {
        return null;
    }

    @Override
    public ResCommonResult updatePfWfDef(PfWorkflowDefinitionDo pfWorkflowDefinitionDo) {
        try {
            // The entity is written as given; any failure is printed and returned as a generic
            // error result.
            pfWorkflowDefinitionMapper.updatePfWorkflowDefinition(pfWorkflowDefinitionDo);
        } catch (Exception e) {
            e.printStackTrace();
            return ResCommonResult.error();
        }
        return ResCommonResult.success("更新成功！");
    }
}
