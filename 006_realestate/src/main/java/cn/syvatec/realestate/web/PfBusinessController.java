/*
 * Exposes the business, resource group, resource, resource partition and partition info screens
 * under /business, handing every request straight to PfBusinessService. GET handlers return the
 * view name the service chooses and pass the Model along for the service to fill. POST handlers
 * are @ResponseBody, so their result is serialized into the response body instead of being treated
 * as a view. Request parameters bind by name into the String arguments, which are null when
 * absent, and into the properties of the form objects.
 */
package cn.syvatec.realestate.web;

import cn.syvatec.realestate.core.entity.PfBusinessDo;
import cn.syvatec.realestate.core.entity.PfBusinessResourceVo;
import cn.syvatec.realestate.core.entity.PfPartitionInfoDo;
import cn.syvatec.realestate.core.entity.PfResourceGroupDo;
import cn.syvatec.realestate.core.entity.PfResourcePartitionDo;
import cn.syvatec.realestate.core.service.PfBusinessService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/business")
public class PfBusinessController {

    @Autowired
    private PfBusinessService pfBusinessService;

    /**
     * 跳转业务列表页面
     */
    @RequestMapping(value = "/toPfBusinessList", method = RequestMethod.GET)
    public String toPfBusinessList() {
        // Takes no input; the view name comes wholly from the service.
        return pfBusinessService.toPfBusinessList();
    }

    /**
     * 跳转编辑或添加业务页面
     */
    @RequestMapping(value = "/toPfBusinessForm", method = RequestMethod.GET)
    public String toPfBusinessForm(String id, Model model) {
        // id is null when the parameter is absent, and the service receives it as is. The same
        // holds for the ids of the form handlers below.
        return pfBusinessService.toPfBusinessForm(id, model);
    }

    /**
     * 跳转编辑或添加资源组页面
     */
    @RequestMapping(value = "/toPfResourceGroupForm", method = RequestMethod.GET)
    public String toPfResourceGroupForm(String businessId, String id, Model model) {
        // Both ids are forwarded in the order businessId, id. Since both are Strings, swapping
        // them here would not be caught by the compiler.
        return pfBusinessService.toPfResourceGroupForm(businessId, id, model);
    }

    /**
     * 跳转编辑或添加资源目录页面
     */
    @RequestMapping(value = "/toPfResourceForm", method = RequestMethod.GET)
    public String toPfResourceForm(String businessId, String groupId, String id, Model model) {
        // Three String ids are forwarded by position, so their order must match the service
        // signature.
        return pfBusinessService.toPfResourceForm(businessId, groupId, id, model);
    }

    /**
     * 跳转选择复用资源目录页面
     */
    @RequestMapping(value = "/toPfPartitionForm", method = RequestMethod.GET)
    public String toPfPartitionForm(String resourceId, Model model) {
        // Only the resource id is forwarded; the service decides what the Model holds.
        return pfBusinessService.toPfPartitionForm(resourceId, model);
    }

    /**
     * 跳转编辑或新增资源专题页面
     */
    @RequestMapping(value = "/toPfResourcePartitionForm", method = RequestMethod.GET)
    public String toPfResourcePartitionForm(String type, String partitionId, String resourceId, Model model) {
        // type is forwarded before the ids; what its values mean is decided in the service.
        return pfBusinessService.toPfResourcePartitionForm(type, partitionId, resourceId, model);
    }

    /**
     * 跳转编辑或新增资源专题信息页面
     */
    @RequestMapping(value = "/toPfPartitionInfoForm", method = RequestMethod.GET)
    public String toPfPartitionInfoForm(String type, String pfPartitionInfoId, String partitionId, Model model) {
        // Same layout as the partition form: type first, then pfPartitionInfoId and partitionId.
        return pfBusinessService.toPfPartitionInfoForm(type, pfPartitionInfoId, partitionId, model);
    }

    /**
     * @param pfBusinessDo
     * @return
     * @description 获取业务列表
     */
    @ResponseBody
    @RequestMapping(value = "/getPfBusinessList", method = RequestMethod.POST)
    public Object getPfBusinessList(PfBusinessDo pfBusinessDo) {
        // Request parameters that match PfBusinessDo properties become the query object. The
        // result type is left to the service and serialized as it comes.
        return pfBusinessService.getPfBusinessList(pfBusinessDo);
    }

    /**
     * @param pfResourcePartitionDo
     * @return
     * @description 获取资源专题分页列表
     */
    @ResponseBody
    @RequestMapping(value = "/getPfResourcePartitionList", method = RequestMethod.POST)
    public Object getPfResourcePartitionList(PfResourcePartitionDo pfResourcePartitionDo){
        return pfBusinessService.getPfResourcePartitionList(pfResourcePartitionDo);
    }

    /**
     * @param pfPartitionInfoDo
     * @return
     * @description 获取资源信息列表
     */
    @ResponseBody
    @RequestMapping(value = "/getPfPartitionInfoList", method = RequestMethod.POST)
    public Object getPfPartitionInfoList(PfPartitionInfoDo pfPartitionInfoDo){
        return pfBusinessService.getPfPartitionInfoList(pfPartitionInfoDo);
    }

    /**
     * @return
     * @description 组织业务资源组树
     */
    @ResponseBody
    @RequestMapping(value = "/orgBusinessResouce", method = RequestMethod.POST)
    public String orgBusinessResouce() {
        // Returns a String under @ResponseBody, so the service's text is written to the body
        // verbatim and is not resolved as a view name.
        return pfBusinessService.orgBusinessResouce();
    }

    /**
     * @param businessId
     * @return
     * @description 根据业务id查询资源组
     */
    @ResponseBody
    @RequestMapping(value = "/getGroupByBusinessId", method = RequestMethod.POST)
    public List<PfResourceGroupDo> getGroupByBusinessId(String businessId) {
        // The returned list is serialized element by element, so the response carries the
        // PfResourceGroupDo fields.
        return pfBusinessService.getGroupByBusinessId(businessId);
    }

    /**
     * @param pfBusinessResourceVo
     * @return
     * @description 修改业务资源
     */
    @ResponseBody
    @RequestMapping(value = "/modify", method = RequestMethod.POST)
    public Object modify(PfBusinessResourceVo pfBusinessResourceVo){
        // The /modify path maps to the service's update method. Handler names differ from their
        // paths only here and for del.
        return pfBusinessService.update(pfBusinessResourceVo);
    }

    /**
     * @param pfBusinessResourceVo
     * @return
     * @description 新增业务资源
     */
    @ResponseBody
    @RequestMapping(value = "/insert", method = RequestMethod.POST)
    public Object insert(PfBusinessResourceVo pfBusinessResourceVo){
        return pfBusinessService.insert(pfBusinessResourceVo);
    }

    /**
     * @param pfBusinessResourceVo
     * @return
     * @description 删除业务资源
     */
    @ResponseBody
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public Object del(PfBusinessResourceVo pfBusinessResourceVo){
        // Deletion is a POST with the whole form object bound, not just an id, so the service can
        // use any of its fields.
        return pfBusinessService.delete(pfBusinessResourceVo);
    }

    /**
     * @param pfResourcePartitionDo
     * @return
     * @description 新增资源专题
     */
    @ResponseBody
    @RequestMapping(value = "/insertPfResourcePartition", method = RequestMethod.POST)
    public Object insertPfResourcePartition(PfResourcePartitionDo pfResourcePartitionDo){
        // Insert, update and delete for partitions each bind a full PfResourcePartitionDo and
        // return the service result unchanged.
        return pfBusinessService.insertPfResourcePartition(pfResourcePartitionDo);
    }

    /**
     * @param pfResourcePartitionDo
     * @return
     * @description 修改资源专题
     */
    @ResponseBody
    @RequestMapping(value = "/updatePfResourcePartition", method = RequestMethod.POST)
    public Object updatePfResourcePartition(PfResourcePartitionDo pfResourcePartitionDo){
        return pfBusinessService.updatePfResourcePartition(pfResourcePartitionDo);
    }

    /**
     * @param pfResourcePartitionDo
     * @return
     * @description 删除资源专题
     */
    @ResponseBody
    @RequestMapping(value = "/deletePfResourcePartition", method = RequestMethod.POST)
    public Object deletePfResourcePartition(PfResourcePartitionDo pfResourcePartitionDo){
        return pfBusinessService.deletePfResourcePartition(pfResourcePartitionDo);
    }

    /**
     * @param pfPartitionInfoDo
     * @return
     * @description 新增资源信息
     */
    @ResponseBody
    @RequestMapping(value = "/insertPfPartitionInfo", method = RequestMethod.POST)
    public Object insertPfPartitionInfo(PfPartitionInfoDo pfPartitionInfoDo){
        // The partition info handlers follow the same pattern with PfPartitionInfoDo.
        return pfBusinessService.insertPfPartitionInfo(pfPartitionInfoDo);
    }

    /**
     * @param pfPartitionInfoDo
     * @return
     * @description 修改资源信息
     */
    @ResponseBody
    @RequestMapping(value = "/updatePfPartitionInfo", method = RequestMethod.POST)
    public Object updatePfPartitionInfo(PfPartitionInfoDo pfPartitionInfoDo){
        return pfBusinessService.updatePfPartitionInfo(pfPartitionInfoDo);
    }

    /**
     * @param pfPartitionInfoDo
     * @return
     * @description 删除信息
     */
    @ResponseBody
    @RequestMapping(value = "/deletePfPartitionInfo", method = RequestMethod.POST)
    public Object deletePfPartitionInfo(PfPartitionInfoDo pfPartitionInfoDo){
        return pfBusinessService.deletePfPartitionInfo(pfPartitionInfoDo);
    }
}
