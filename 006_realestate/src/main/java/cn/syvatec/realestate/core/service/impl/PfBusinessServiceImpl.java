/*
 * Backs the admin screens for a tree of businesses, resource groups and resources, plus the
 * partitions of a resource and the elements of each partition. The to...Form methods fill a Spring
 * Model and return a view name, and the list methods wrap mapper queries in a success result.
 * orgBusinessResouce reads the three mappers to assemble the whole tree as JSON. insert, update
 * and delete route one shared value object by its type code to the matching per-level method,
 * which copies it with Dozer or deletes by id. Deleting a group, a business or a partition also
 * removes its dependent rows, inside a transaction.
 */
package cn.syvatec.realestate.core.service.impl;

import cn.syvatec.realestate.core.entity.PfBusinessDo;
import cn.syvatec.realestate.core.entity.PfBusinessResourceVo;
import cn.syvatec.realestate.core.entity.PfPartitionInfoDo;
import cn.syvatec.realestate.core.entity.PfResourceDo;
import cn.syvatec.realestate.core.entity.PfResourceGroupDo;
import cn.syvatec.realestate.core.entity.PfResourcePartitionDo;
import cn.syvatec.realestate.core.mapper.PfAuthorizeMapper;
import cn.syvatec.realestate.core.mapper.PfBusinessMapper;
import cn.syvatec.realestate.core.mapper.PfPartitionMapper;
import cn.syvatec.realestate.core.mapper.PfResourceGroupMapper;
import cn.syvatec.realestate.core.mapper.PfResourceMapper;
import cn.syvatec.realestate.core.model.ResCommonResult;
import cn.syvatec.realestate.core.model.em.LoadModeEnum;
import cn.syvatec.realestate.core.model.em.ResourceEnum;
import cn.syvatec.realestate.core.model.em.ResourceTypeEnum;
import cn.syvatec.realestate.core.service.PfBusinessService;
import cn.syvatec.realestate.util.ConfigConstants;
import cn.syvatec.realestate.commons.utils.StringUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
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

/**
 * @Description:业务定义service impl
 */
@Service
public class PfBusinessServiceImpl implements PfBusinessService {

    @Autowired
    private PfBusinessMapper pfBusinessMapper;
    @Autowired
    private PfResourceGroupMapper pfResourceGroupMapper;
    @Autowired
    private PfResourceMapper pfResourceMapper;

    /**
     * Looked up by the bean name org.dozer.Mapper; the insert and update methods use it to copy
     * same-named properties from the shared value object onto the entity of the chosen level.
     */
    @Resource(name = "org.dozer.Mapper")
    private DozerBeanMapper dozerBeanMapper;
    @Autowired
    private PfPartitionMapper pfPartitionMapper;
    /**
     * Used only when a resource partition is deleted, to remove authorization rows whose object id
     * is that partition.
     */
    @Autowired
    private PfAuthorizeMapper pfAuthorizeMapper;

    @Override
    public String toPfBusinessList() {
        return "business/pfBusinessList";
    }

    @Override
    public String toPfBusinessForm(String id, Model model) {
        model.addAttribute("type", "business");
        Map<String, String> param = new HashMap(1);
        // Without an id the form is for a new business, so no businessDo is put in the model and
        // the view gets only the type.
        if (StringUtils.isNotBlank(id)) {
            param.put("businessId", id);
            PfBusinessDo pfBusinessDo = pfBusinessMapper.getPfBusiness(param);
            model.addAttribute("businessDo", pfBusinessDo);
        }
        return "business/pfBusinessForm";
    }

    @Override
    public String toPfResourceGroupForm(String businessId, String id, Model model) {
        model.addAttribute("type", "group");
        // The full business list (null criteria) fills the business selector in both create and
        // edit mode.
        model.addAttribute("businessList", pfBusinessMapper.getPfBusinessList(null));
        if (StringUtils.isNotBlank(id)) {
            Map<String, String> param = new HashMap(2);
            param.put("groupId", id);
            PfResourceGroupDo pfResourceGroupDo = pfResourceGroupMapper.getPfResourceGroupInfo(param);
            model.addAttribute("groupDo", pfResourceGroupDo);
        } else {
            // Only a new group takes the preselected businessId from the request; in edit mode the
            // business is carried by groupDo instead.
            model.addAttribute("businessId", businessId);
        }
        return "business/pfResourceGroupForm";
    }

    @Override
    public String toPfResourceForm(String businessId, String groupId, String id, Model model) {
        model.addAttribute("type", "resource");
        model.addAttribute("businessList", pfBusinessMapper.getPfBusinessList(null));
        model.addAttribute("resourceTypeMap", ResourceTypeEnum.getEnumList());
        model.addAttribute("loadModeMap", LoadModeEnum.getEnumList());
        Map<String, String> param = new HashMap(2);
        if (StringUtils.isNotBlank(id)) {
            param.put("resourceId", id);
            PfResourceDo pfResourceDo = pfResourceMapper.getPfResourceInfo(param);
            model.addAttribute("resourceDo", pfResourceDo);
            // The group list is narrowed to the business of the loaded resource, so the selector
            // offers only that business's groups.
            PfResourceGroupDo pfResourceGroupDo = new PfResourceGroupDo();
            pfResourceGroupDo.setBusinessId(pfResourceDo.getBusinessId());
            model.addAttribute("groupList", pfResourceGroupMapper.getPfResourceGroupDoList(pfResourceGroupDo));
        } else {
            // For a new resource, businessId and groupId from the request are passed on as
            // preselected values, and the group list query gets null criteria.
            model.addAttribute("businessId", businessId);
            model.addAttribute("groupId", groupId);
            model.addAttribute("groupList", pfResourceGroupMapper.getPfResourceGroupDoList(null));
        }
        return "business/pfResourceForm";
    }

    @Override
    public String toPfPartitionForm(String resourceId, Model model) {
        model.addAttribute("resourceId", resourceId);
        return "business/pfPartitionForm";
    }

    @Override
    public String toPfResourcePartitionForm(String type, String partitionId, String resourceId, Model model) {
        model.addAttribute("type", type);
        model.addAttribute("resourceId", resourceId);
        // Only OPERATION_MODIFY loads the stored partition by id; any other type gets an empty
        // object so the form binds blank fields, and the type itself is echoed to the view.
        if (StringUtils.equals(type, ConfigConstants.OPERATION_MODIFY)) {
            model.addAttribute("resourcePartitionDo", pfPartitionMapper.getPfResourcePartitionById(partitionId));
        } else {
            model.addAttribute("resourcePartitionDo", new PfResourcePartitionDo());
        }
        return "business/pfResourcePartitionForm";
    }

    @Override
    public String toPfPartitionInfoForm(String type, String pfPartitionInfoId, String partitionId, Model model) {
        model.addAttribute("type", type);
        model.addAttribute("partitionId", partitionId);
        // Same rule as the partition form: modify loads the element by its id, anything else gets
        // a blank element tied to partitionId.
        if (StringUtils.equals(type, ConfigConstants.OPERATION_MODIFY)) {
            model.addAttribute("partitionInfoDo", pfPartitionMapper.getPfPartitionInfoById(pfPartitionInfoId));
        } else {
            model.addAttribute("partitionInfoDo", new PfPartitionInfoDo());
        }
        return "business/pfPartitionInfoForm";
    }

    @Override
    public Object getPfBusinessList(PfBusinessDo pfBusinessDo) {
        // Each list method hands the criteria object to the mapper unchanged and wraps the
        // returned rows in a success result.
        return ResCommonResult.success(pfBusinessMapper.getPfBusinessList(pfBusinessDo));
    }

    @Override
    public Object getPfResourcePartitionList(PfResourcePartitionDo pfResourcePartitionDo) {
        return ResCommonResult.success(pfPartitionMapper.getPfResourcePartitionList(pfResourcePartitionDo));
    }

    @Override
    public Object getPfPartitionInfoList(PfPartitionInfoDo pfPartitionInfoDo) {
        return ResCommonResult.success(pfPartitionMapper.getPfPartitionInfoList(pfPartitionInfoDo));
    }

    @Override
    public String orgBusinessResouce() {
        // Builds one node per business (null criteria). Each node's children are its groups, each
        // carrying its own resources, followed by the business's ungrouped resources. Example:
        // groups A holding r1 and r2, B empty, plus ungrouped r3 give children [A{children
        // [r1,r2]}, B{children [], isParent false}, r3].
        List<PfBusinessDo> pfBusinessDoList = pfBusinessMapper.getPfBusinessList(null);
        List<Map> mapList = new ArrayList();
        for (PfBusinessDo pfBusinessDo : pfBusinessDoList) {
            // flag turns true once either a group or an ungrouped resource is found; if it stays
            // false the business node is marked as a leaf.
            Boolean flag = false;
            Map<String, Object> propertyMap = getPropertiesMap(pfBusinessDo);
            //获取当前业务下所有分组
            PfResourceGroupDo pfResourceGroupDo = new PfResourceGroupDo();
            pfResourceGroupDo.setBusinessId(pfBusinessDo.getBusinessId());
            List<PfResourceGroupDo> pfResourceGroupDoList = pfResourceGroupMapper.getPfResourceGroupDoList(pfResourceGroupDo);
            List<Map> prgMapList = new LinkedList<>();
            if (null != pfResourceGroupDoList && pfResourceGroupDoList.size() != 0) {
                flag = true;
                for (PfResourceGroupDo currPrgDo : pfResourceGroupDoList) {
                    Map<String, Object> prgPropertyMap = getPropertiesMap(currPrgDo);
                    List<Map> resourceList = orgResourceGroup(currPrgDo);
                    prgPropertyMap.put("children", resourceList);
                    // A group without resources keeps an empty children list but has isParent
                    // flipped from the default true to false.
                    if (resourceList.size() == 0) {
                        prgPropertyMap.put("isParent", false);
                    }
                    prgMapList.add(prgPropertyMap);
                }
            }
            PfResourceDo pfResourceDo = new PfResourceDo();
            pfResourceDo.setBusinessId(pfBusinessDo.getBusinessId());
            // Resources stored under the literal group id noGroup for this business are appended
            // beside the groups, directly under the business node.
            pfResourceDo.setGroupId("noGroup");
            List<PfResourceDo> pfResourceDoList = pfResourceMapper.getPfResourceDoList(pfResourceDo);
            if (null != pfResourceDoList && pfResourceDoList.size() != 0) {
                flag = true;
                for (PfResourceDo currPfResourceDo : pfResourceDoList) {
                    Map<String, Object> prPropertyMap = getPropertiesMap(currPfResourceDo);
                    prgMapList.add(prPropertyMap);
                }
            }
            propertyMap.put("children", prgMapList);
            if (!flag) {
                propertyMap.put("isParent", false);
            }
            mapList.add(propertyMap);
        }
        // WriteMapNullValue keeps keys whose value is null, such as a group's no or a resource's
        // children, so those keys still appear in the JSON.
        return JSON.toJSONString(mapList, SerializerFeature.WriteMapNullValue);
    }

    @Override
    public List<PfResourceGroupDo> getGroupByBusinessId(String businessId) {
        // A blank businessId returns null rather than an empty list, so callers must handle null.
        if (StringUtils.isNotBlank(businessId)) {
            PfResourceGroupDo pfResourceGroupDo = new PfResourceGroupDo();
            pfResourceGroupDo.setBusinessId(businessId);
            return pfResourceGroupMapper.getPfResourceGroupDoList(pfResourceGroupDo);
        }
        return null;
    }

    private List<Map> orgResourceGroup(PfResourceGroupDo pfResourceGroupDo) {
        // Lists the resources whose group id matches the given group and turns each into a leaf
        // node; the list is empty when the query returns no rows.
        List<Map> mapList = new ArrayList();
        PfResourceDo pfResourceDo = new PfResourceDo();
        //通过Group查找resource
        pfResourceDo.setGroupId(pfResourceGroupDo.getGroupId());
        List<PfResourceDo> pfResourceDoList = pfResourceMapper.getPfResourceDoList(pfResourceDo);
        for (PfResourceDo currPfResourceDo : pfResourceDoList) {
            Map<String, Object> prPropertyMap = getPropertiesMap(currPfResourceDo);
            mapList.add(prPropertyMap);
        }
        return mapList;
    }

    //PfBusinessDo属性参数
    private Map<String, Object> getPropertiesMap(PfBusinessDo pfBusinessDo) {
        // Business nodes start with isParent true and children null; orgBusinessResouce later
        // fills children and clears isParent when nothing sits under the business.
        Map<String, Object> propertyMap = new HashMap<>(2);
        propertyMap.put("id", pfBusinessDo.getBusinessId());
        propertyMap.put("name", pfBusinessDo.getBusinessName());
        propertyMap.put("no", pfBusinessDo.getBusinessNo());
        propertyMap.put("children", null);
        propertyMap.put("isParent", true);
        propertyMap.put("type", "business");
        return propertyMap;
    }

    //PfResourceGroupDo属性参数
    private Map<String, Object> getPropertiesMap(PfResourceGroupDo pfResourceGroupDo) {
        // Group nodes have no number, so no is null, and they add a businessId key that the other
        // two node kinds do not have.
        Map<String, Object> propertyMap = new HashMap<>(2);
        propertyMap.put("id", pfResourceGroupDo.getGroupId());
        propertyMap.put("name", pfResourceGroupDo.getGroupName());
        propertyMap.put("no", null);
        propertyMap.put("children", null);
        propertyMap.put("isParent", true);
        propertyMap.put("type", "group");
        propertyMap.put("businessId", pfResourceGroupDo.getBusinessId());
        return propertyMap;
    }

    //PfResourceDo属性参数
    private Map<String, Object> getPropertiesMap(PfResourceDo pfResourceDo) {
        // Resource nodes are leaves: isParent is false and children stays null, since nothing
        // below a resource is fetched.
        Map<String, Object> propertyMap = new HashMap<>(2);
        propertyMap.put("id", pfResourceDo.getResourceId());
        propertyMap.put("name", pfResourceDo.getResourceName());
        propertyMap.put("no", pfResourceDo.getResourceNo());
        propertyMap.put("children", null);
        propertyMap.put("isParent", false);
        propertyMap.put("type", "resource");
        return propertyMap;
    }

    /**
     * 新增业务/资源组/资源
     *
     * @param pfBusinessResourceVo
     * @return
     */
    @Override
    public ResCommonResult insert(PfBusinessResourceVo pfBusinessResourceVo) {
        // Dispatch on the type code: business first, then group; a type matching neither code is
        // treated as a resource.
        if (StringUtils.equals(pfBusinessResourceVo.getType(), ResourceEnum.RESOURCE_BUSINESS.getCode())) {
            return insertPfBusiness(pfBusinessResourceVo);
        } else if (StringUtils.equals(pfBusinessResourceVo.getType(), ResourceEnum.RESOURCE_GROUP.getCode())) {
            return insertPfResourceGroup(pfBusinessResourceVo);
        } else {
            return insertPfResource(pfBusinessResourceVo);
        }
    }

    /**
     * 修改业务/资源组/资源
     *
     * @param pfBusinessResourceVo
     * @return
     */
    @Override
    public ResCommonResult update(PfBusinessResourceVo pfBusinessResourceVo) {
        // Same routing as insert: business, then group, otherwise resource.
        if (StringUtils.equals(pfBusinessResourceVo.getType(), ResourceEnum.RESOURCE_BUSINESS.getCode())) {
            return updatePfBusiness(pfBusinessResourceVo);
        } else if (StringUtils.equals(pfBusinessResourceVo.getType(), ResourceEnum.RESOURCE_GROUP.getCode())) {
            return updatePfResourceGroup(pfBusinessResourceVo);
        } else {
            return updatePfResource(pfBusinessResourceVo);
        }
    }

    /**
     * 删除业务/资源组/资源
     *
     * @param pfBusinessResourceVo
     * @return
     */
    @Override
    public ResCommonResult delete(PfBusinessResourceVo pfBusinessResourceVo) {
        // Same routing again; which dependent rows go with the target is decided inside each
        // delete method.
        if (StringUtils.equals(pfBusinessResourceVo.getType(), ResourceEnum.RESOURCE_BUSINESS.getCode())) {
            return deletePfBusiness(pfBusinessResourceVo);
        } else if (StringUtils.equals(pfBusinessResourceVo.getType(), ResourceEnum.RESOURCE_GROUP.getCode())) {
            return deletePfResourceGroup(pfBusinessResourceVo);
        } else {
            return deletePfResource(pfBusinessResourceVo);
        }
    }

    /**
     * 删除当前资源
     *
     * @param pfBusinessResourceVo
     * @return
     */
    @Override
    public ResCommonResult deletePfResource(PfBusinessResourceVo pfBusinessResourceVo) {
        PfResourceDo pfResourceDo = new PfResourceDo();
        // Deletes by resource id only; the mapper's boolean result picks the success or error
        // message.
        pfResourceDo.setResourceId(pfBusinessResourceVo.getId());
        return pfResourceMapper.deletePfResource(pfResourceDo) ? ResCommonResult.success("删除资源成功！") : ResCommonResult.error("删除资源失败！");
    }

    /**
     * 删除当前资源组
     *
     * @param pfBusinessResourceVo
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResCommonResult deletePfResourceGroup(PfBusinessResourceVo pfBusinessResourceVo) {
        PfResourceGroupDo pfResourceGroupDo = new PfResourceGroupDo();
        pfResourceGroupDo.setGroupId(pfBusinessResourceVo.getId());
        // The group row is deleted first; its resources are removed only when that succeeds and
        // the caller sets havingChildren, matching them by group id.
        Boolean result = pfResourceGroupMapper.deletePfResourceGroup(pfResourceGroupDo);
        if (result) {
            if (pfBusinessResourceVo.getHavingChildren()) {
                PfResourceDo pfResourceDo = new PfResourceDo();
                pfResourceDo.setGroupId(pfBusinessResourceVo.getId());
                // Under rollbackFor only a thrown exception rolls back; a false return here just
                // selects the error message, and the group delete stays in the same transaction
                // outcome as a normal return.
                return pfResourceMapper.deletePfResource(pfResourceDo) ? ResCommonResult.success("删除资源组及资源成功！") : ResCommonResult.error("删除资源组及资源失败！");
            } else {
                return ResCommonResult.success("删除资源组成功！");
            }
        } else {
            return ResCommonResult.error("删除资源组失败！");
        }
    }

    /**
     * 删除当前业务
     *
     * @param pfBusinessResourceVo
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResCommonResult deletePfBusiness(PfBusinessResourceVo pfBusinessResourceVo) {
        PfBusinessDo pfBusinessDo = new PfBusinessDo();
        pfBusinessDo.setBusinessId(pfBusinessResourceVo.getId());
        // message collects the outcome of the group delete, but it reaches the caller only on the
        // path where resources are also deleted.
        StringBuilder message = new StringBuilder();
        Boolean result = pfBusinessMapper.deletePfBusiness(pfBusinessDo);
        if (result) {
            // Children are handled only when havingChildren is set; groups and then resources are
            // each deleted by business id, and each delete runs only if the lookup just before it
            // found rows.
            if (pfBusinessResourceVo.getHavingChildren()) {
                PfResourceGroupDo pfResourceGroupDo = new PfResourceGroupDo();
                pfResourceGroupDo.setBusinessId(pfBusinessResourceVo.getId());
                List<PfResourceGroupDo> pfResourceGroupDoList = pfResourceGroupMapper.getPfResourceGroupDoList(pfResourceGroupDo);
                if (pfResourceGroupDoList.size() > 0) {
                    result = pfResourceGroupMapper.deletePfResourceGroup(pfResourceGroupDo);
                    if (!result) {
                        message.append("删除业务下的资源组失败！");
                    } else {
                        message.append("删除业务下的资源组成功！");
                    }
                }
                PfResourceDo pfResourceDo = new PfResourceDo();
                pfResourceDo.setBusinessId(pfBusinessResourceVo.getId());
                List<PfResourceDo> pfResourceDoList = pfResourceMapper.getPfResourceDoList(pfResourceDo);
                // Example: two groups and no resources returns plain "删除业务成功！" without the group
                // message; two groups and three resources returns the group message followed by
                // the resource message.
                if (pfResourceDoList.size() > 0) {
                    result = pfResourceMapper.deletePfResource(pfResourceDo);
                    if (!result) {
                        return ResCommonResult.error(message.append("删除业务下的资源失败！").toString());
                    } else {
                        return ResCommonResult.success(message.append("删除业务下的资源成功！"));
                    }
                }
            }
            return ResCommonResult.success("删除业务成功！");
        } else {
            return ResCommonResult.error("删除业务失败！");
        }
    }

    /**
     * 删除资源分区
     *
     * @param pfResourcePartitionDo
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResCommonResult deletePfResourcePartition(PfResourcePartitionDo pfResourcePartitionDo) {
        try {
            // Order: the partition row, then each of its elements one at a time, then the
            // authorization rows keyed by the partition id.
            pfPartitionMapper.deletePfResourcePartition(pfResourcePartitionDo);
            PfPartitionInfoDo pfPartitionInfoDo = new PfPartitionInfoDo();
            pfPartitionInfoDo.setPartitionId(pfResourcePartitionDo.getPartitionId());
            // The element list is read after the partition delete and is looked up with the
            // caller's partitionId, not with anything read from the deleted row.
            List<PfPartitionInfoDo> partitionInfoDoList = pfPartitionMapper.getPfPartitionInfoList(pfPartitionInfoDo);
            if (!partitionInfoDoList.isEmpty()) {
                for (PfPartitionInfoDo pfPartitionInfoDo1 : partitionInfoDoList) {
                    pfPartitionMapper.deletePfPartitionInfo(pfPartitionInfoDo1);
                }
            }
            //删除分区后同步删除分区授权
            Map<String, Object> param = new HashMap<>(2);
            param.put("authorizeObjId", pfResourcePartitionDo.getPartitionId());
            pfAuthorizeMapper.deletePfAuthorize(param);

            return ResCommonResult.success("删除资源分区成功！");
        } catch (Exception e) {
            // The exception is caught and turned into an error result, so the transactional proxy
            // sees a normal return; marking rollback-only undoes the partition, element and
            // authorization deletes that had already run.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return ResCommonResult.error("删除资源分区失败！");
        }
    }

    /**
     * 删除分区元素
     *
     * @param pfPartitionInfoDo
     * @return
     */
    @Override
    public ResCommonResult deletePfPartitionInfo(PfPartitionInfoDo pfPartitionInfoDo) {
        try {
            // Not transactional; any exception from the mapper becomes an error result, and the
            // mapper's return value is not checked.
            pfPartitionMapper.deletePfPartitionInfo(pfPartitionInfoDo);
            return ResCommonResult.success("删除分区元素成功！");
        } catch (Exception e) {
            return ResCommonResult.error("删除分区元素失败！");
        }
    }

    /**
     * 新增业务
     *
     * @param pfBusinessResourceVo
     * @return
     */
    @Override
    public ResCommonResult insertPfBusiness(PfBusinessResourceVo pfBusinessResourceVo) {
        PfBusinessDo pfBusinessDo = new PfBusinessDo();
        // Dozer copies the value object's same-named properties, so the business's id and fields
        // come from the request as given; no id is generated here.
        dozerBeanMapper.map(pfBusinessResourceVo, pfBusinessDo);
        return pfBusinessMapper.add(pfBusinessDo) ? ResCommonResult.success("新增业务成功！") : ResCommonResult.error("新增业务失败！");
    }

    /**
     * 新增资源组
     *
     * @param pfBusinessResourceVo
     * @return
     */
    @Override
    public ResCommonResult insertPfResourceGroup(PfBusinessResourceVo pfBusinessResourceVo) {
        PfResourceGroupDo pfResourceGroupDo = new PfResourceGroupDo();
        // Same copy-then-insert pattern; the mapper's boolean result picks the message.
        dozerBeanMapper.map(pfBusinessResourceVo, pfResourceGroupDo);
        return pfResourceGroupMapper.insertPfResourceGroup(pfResourceGroupDo) ? ResCommonResult.success("新增资源组成功！") : ResCommonResult.error("新增资源组失败！");
    }

    /**
     * 新增资源
     *
     * @param pfBusinessResourceVo
     * @return
     */
    @Override
    public ResCommonResult insertPfResource(PfBusinessResourceVo pfBusinessResourceVo) {
        PfResourceDo pfResourceDo = new PfResourceDo();
        // Same copy-then-insert pattern for a resource, including its group and business ids as
        // sent by the caller.
        dozerBeanMapper.map(pfBusinessResourceVo, pfResourceDo);
        return pfResourceMapper.insertPfResource(pfResourceDo) ? ResCommonResult.success("新增资源成功！") : ResCommonResult.error("新增资源失败！");
    }

    /**
     * 新增资源分区
     *
     * @param pfResourcePartitionDo
     * @return
     */
    @Override
    public ResCommonResult insertPfResourcePartition(PfResourcePartitionDo pfResourcePartitionDo) {
        // A fresh id from StringUtil.getUUID32 overwrites any partitionId the caller sent, before
        // the insert runs.
        pfResourcePartitionDo.setPartitionId(StringUtil.getUUID32());
        try {
            pfPartitionMapper.insertPfResourcePartition(pfResourcePartitionDo);
            return ResCommonResult.success("新增资源分区成功！");
        } catch (Exception e) {
            return ResCommonResult.error("新增资源分区失败！");
        }
    }

    /**
     * 新增分区元素
     *
     * @param pfPartitionInfoDo
     * @return
     */
    @Override
    public ResCommonResult insertPfPartitionInfo(PfPartitionInfoDo pfPartitionInfoDo) {
        // As with partitions, the element always receives a newly generated id before the insert,
        // whatever the caller supplied.
        pfPartitionInfoDo.setPfPartitionInfoId(StringUtil.getUUID32());
        try {
            pfPartitionMapper.insertPfPartitionInfo(pfPartitionInfoDo);
            return ResCommonResult.success("新增分区元素成功！");
        } catch (Exception e) {
            return ResCommonResult.error("新增分区元素失败！");
        }
    }

    /**
     * 修改业务
     *
     * @param pfBusinessResourceVo
     * @return
     */
    @Override
    public ResCommonResult updatePfBusiness(PfBusinessResourceVo pfBusinessResourceVo) {
        PfBusinessDo pfBusinessDo = new PfBusinessDo();
        // Same Dozer copy as the insert; which row is updated depends on the id copied from the
        // value object.
        dozerBeanMapper.map(pfBusinessResourceVo, pfBusinessDo);
        return pfBusinessMapper.updatePfBusiness(pfBusinessDo) ? ResCommonResult.success("修改业务成功！") : ResCommonResult.error("修改业务失败！");
    }

    /**
     * 修改资源组
     *
     * @param pfBusinessResourceVo
     * @return
     */
    @Override
    public ResCommonResult updatePfResourceGroup(PfBusinessResourceVo pfBusinessResourceVo) {
        PfResourceGroupDo pfResourceGroupDo = new PfResourceGroupDo();
        dozerBeanMapper.map(pfBusinessResourceVo, pfResourceGroupDo);
        return pfResourceGroupMapper.updatePfResourceGroup(pfResourceGroupDo) ? ResCommonResult.success("修改资源组成功！") : ResCommonResult.error("修改资源组失败！");
    }

    /**
     * 修改资源
     *
     * @param pfBusinessResourceVo
     * @return
     */
    @Override
    public ResCommonResult updatePfResource(PfBusinessResourceVo pfBusinessResourceVo) {
        PfResourceDo pfResourceDo = new PfResourceDo();
        dozerBeanMapper.map(pfBusinessResourceVo, pfResourceDo);
        return pfResourceMapper.updatePfResource(pfResourceDo) ? ResCommonResult.success("修改资源成功！") : ResCommonResult.error("修改资源失败！");
    }

    /**
     * 修改资源分区
     *
     * @param pfResourcePartitionDo
     * @return
     */
    @Override
    public ResCommonResult updatePfResourcePartition(PfResourcePartitionDo pfResourcePartitionDo) {
        try {
            // Exceptions become an error result; the update's own return value is ignored, so
            // success is reported whenever no exception is thrown.
            pfPartitionMapper.updatePfResourcePartition(pfResourcePartitionDo);
            return ResCommonResult.success("修改资源分区成功！");
        } catch (Exception e) {
            return ResCommonResult.error("修改资源分区失败！");
        }
    }

    /**
     * 修改分区元素
     *
     * @param pfPartitionInfoDo
     * @return
     */
    @Override
    public ResCommonResult updatePfPartitionInfo(PfPartitionInfoDo pfPartitionInfoDo) {
        try {
            // Same pattern for elements: only an exception leads to the error message.
            pfPartitionMapper.updatePfPartitionInfo(pfPartitionInfoDo);
            return ResCommonResult.success("修改分区元素成功！");
        } catch (Exception e) {
            return ResCommonResult.error("修改分区元素失败！");
        }
    }
}
