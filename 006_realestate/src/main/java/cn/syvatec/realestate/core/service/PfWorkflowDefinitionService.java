package cn.syvatec.realestate.core.service;

import cn.syvatec.realestate.core.entity.PfWorkflowDefinitionDo;
import cn.syvatec.realestate.core.model.ResCommonResult;

import javax.servlet.http.HttpServletResponse;

import org.dom4j.Element;
import org.springframework.ui.Model;
import org.springframework.web.multipart.MultipartFile;

/**
 * Custom workflow definitions: list, copy, edit, XML import and export, and per-activity setup of
 * participants, resources, menus and authorisations. The flag lx means different things per
 * method. In toPfWfAddParticipantForm it picks add or delete. In getPfWfResourceAuthorizeList "1"
 * lists authorised and "0" unauthorised resources. In updateAuthorizeResource it is an Integer
 * where 0, 1 and 2 mean add, update and delete. raType is "r" for resources and "a" for operations
 * in both authorisation methods. exportPfWfDef writes straight to the HttpServletResponse and
 * returns nothing, so the caller leaves the response body to it. addResourceToElement works on a
 * dom4j Element of the definition's XML.
 */
public interface PfWorkflowDefinitionService {

    /**
     * 返回定制工作流列表页面
     * @param model
     * @return
     */
    public String toPfWfDefList(Model model);

    /**
     * 返回复制工作流页面
     * @param model
     * @param wfDefId
     * @return
     */
    public String toPfWfCopyForm(Model model, String wfDefId);

    /**
     * 返回定制工作流节点页面
     * @param model
     * @param wfDefId
     * @return
     */
    public String toPfWfConfigForm(Model model, String wfDefId);

    /**
     * 返回编辑定制流程定义名称页面
     * @param model
     * @param wfDefId
     * @return
     */
    public String toPfWfEditForm(Model model, String wfDefId);

    /**
     * 配置工作流参与者列表页面
     * @param model
     * @param lx 新增或删除标志
     * @return
     */
    public String toPfWfAddParticipantForm(Model model, String wfDefId, String activityId, String lx);

    /**
     * 为流程节点配置资源和菜单，跳转到新增和修改配置界面
     * @param model
     * @param wfDefId
     * @param activityId
     * @param resourceId
     * @param menuId
     * @param lx
     * @return
     */
    public String toPfWfResourceAndMenuForm(Model model, String wfDefId, String activityId, String resourceId, String menuId, String lx);

    /**
     * 为流程节点新增已配置资源、菜单
     * @param model
     * @param wfDefId
     * @param activityId
     * @return
     */
    public String toPfWfAuthorizeResourceForm(Model model, String wfDefId, String activityId, String type);

    /**
     * 返回编辑已授权资源页面
     * @param model
     * @param wfDefId
     * @param activityId
     * @param resourceId
     * @return
     */
    public String toPfWfAuthorizeConfigForm(Model model, String wfDefId, String activityId, String resourceId, String oprationCode);

    /**
     * 返回工作流定义信息
     * @param page
     * @param rows
     * @param wfDefName
     * @param wfDefCode
     * @param sort
     * @return
     */
    public Object getWfDefList(int page, int rows, String wfDefName, String wfDefCode, String sort);

    /**
     * 根据定制流程ID查询定制流程信息
     * @param wfDefId
     * @return
     */
    public PfWorkflowDefinitionDo getWfDefById(String wfDefId);

    /**
     * 导出定制流程XML文件
     * @param wfDefId
     * @param response
     */
    public void exportPfWfDef(String wfDefId, HttpServletResponse response);

    /**
     * 导入定制流程XML文件
     * @param multipartFile
     * @return
     */
    public ResCommonResult importPfWfDef(MultipartFile multipartFile);

    /**
     * 复制定制流程
     * @param wfDefId
     * @param wfDefName
     * @return
     */
    public ResCommonResult copyPfWfDef(String wfDefId, String wfDefName);

    /**
     * 删除定制流程
     * @param wfDefId
     * @return
     */
    public ResCommonResult deletePfWfDef(String wfDefId);

    /**
     * 根据定制流程加载节点树
     * @param wfDefId
     * @return
     */
    public ResCommonResult getWfConfigTree(String wfDefId);

    /**
     * 为工作流节点增加参与者
     * @param wfDefId
     * @param activityId
     * @param participantId
     * @param lx
     * @return
     */
    public ResCommonResult addParticipant(String wfDefId, String activityId, String participantId, String lx);

    /**
     * 为工作流节点删除参与者
     * @param wfDefId
     * @param activityId
     * @param participantId
     * @param lx
     * @return
     */
    public ResCommonResult deleteParticipant(String wfDefId, String activityId, String participantId, String lx);

    /**
     * 为工作流节点增加资源
     * @param wfDefId
     * @param activityId
     * @param resourceId
     * @param menuId
     * @param lx
     * @return
     */
    public ResCommonResult addResource(String wfDefId, String activityId, String resourceId, String menuId, String lx);

    /**
     * 添加资源到通用元素
     * @param wfDefId
     * @param activityId
     * @param normalProcess
     * @param resourceId
     * @param menuId
     */
    public void addResourceToElement(String wfDefId, String activityId, Element normalProcess, String resourceId, String menuId);

    /**
     * 为工作流节点对应菜单增加子菜单
     * @param wfDefId
     * @param activityId
     * @param pmenuId
     * @param menuId
     * @param lx
     * @return
     */
    public ResCommonResult addSubMenu(String wfDefId, String activityId, String pmenuId, String menuId, String lx);

    /**
     * 为工作流节点修改资源
     * @param wfDefId
     * @param activityId
     * @param resourceId
     * @param menuId
     * @param lx
     * @return
     */
    public ResCommonResult updateResource(String wfDefId, String activityId, String resourceId, String menuId, String lx);

    /**
     * 为工作流节点修改菜单
     * @param wfDefId
     * @param activityId
     * @param pmenuId
     * @param menuId
     * @param lx
     * @param menuSort
     * @return
     */
    public ResCommonResult updateSubMenu(String wfDefId, String activityId, String pmenuId, String menuId, String lx, String menuSort);

    /**
     * 移除资源、菜单
     * @param wfDefId
     * @param activityId
     * @param resourceId
     * @param menuId
     * @return
     */
    public ResCommonResult removeResourceAndMenu(String wfDefId, String activityId, String resourceId, String menuId);

    /**
     * 返回已授权/未授权资源页面列表
     * @param page
     * @param rows
     * @param lx 已授权/未授权[1/0]
     * @param raType 资源/操作type:[r/a]
     * @return
     */
    public Object getPfWfResourceAuthorizeList(int page, int rows, String lx, String wfDefId, String activityId, String raType);

    /**
     *
     * @param wfDefId
     * @param lx 新增/更新/删除资源[0/1/2]
     * @param activityId
     * @param raType 资源/操作type:[r/a]
     * @return
     */
    public ResCommonResult updateAuthorizeResource(String wfDefId, Integer lx, String activityId, String raType, String ids);

    /**
     * 新增定制流程
     * @param pfWorkflowDefinitionDo
     * @return
     */
    public ResCommonResult insertPfWfDef(PfWorkflowDefinitionDo pfWorkflowDefinitionDo);

    /**
     * 更新定制流程
     * @param pfWorkflowDefinitionDo
     * @return
     */
    public ResCommonResult updatePfWfDef(PfWorkflowDefinitionDo pfWorkflowDefinitionDo);




}
