/*
 * Declares the service contract for businesses, their resource groups and resources, and for
 * resource partitions and partition info, with each change reported through ResCommonResult.
 * Methods named to…Form take a Spring Model and return a String. The menu and organ
 * implementations use that same shape to fill form attributes and name a view. The get…List
 * methods return a plain Object, so the implementation decides the concrete result type.
 * Businesses, groups and resources share one PfBusinessResourceVo for insert, update and delete,
 * while partitions and partition info use their own Do types.
 */
package cn.syvatec.realestate.core.service;

import cn.syvatec.realestate.core.entity.PfBusinessDo;
import cn.syvatec.realestate.core.entity.PfBusinessResourceVo;
import cn.syvatec.realestate.core.entity.PfPartitionInfoDo;
import cn.syvatec.realestate.core.entity.PfResourceGroupDo;
import cn.syvatec.realestate.core.entity.PfResourcePartitionDo;
import cn.syvatec.realestate.core.model.ResCommonResult;

import java.util.List;

import org.springframework.ui.Model;

public interface PfBusinessService {
    public String toPfBusinessList();
    public String toPfBusinessForm(String way,Model model);
    public String toPfResourceGroupForm(String businessId, String id, Model model);
    public String toPfResourceForm(String way,String groupId,String id,Model model);
    public String toPfPartitionForm(String way,Model model);
    public String toPfResourcePartitionForm(String way,String wayId,String resourcePartitionId,Model model);
    public String toPfPartitionInfoForm(String way,String wayId,String partitionInfoId,Model model);
    public Object getPfBusinessList(PfBusinessDo pfBusinessDo);
    public Object getPfResourcePartitionList(PfResourcePartitionDo pfResourcePartitionDo);
    public Object getPfPartitionInfoList(PfPartitionInfoDo pfPartitionInfoDo);
    public String orgBusinessResouce();
    /**
     * Unlike the list getters above, which return Object, this returns a typed list of groups for
     * one business id.
     */
    public List<PfResourceGroupDo> getGroupByBusinessId(String businessId);
    /**
     * The generic insert, update and delete take the same PfBusinessResourceVo as the per-level
     * methods below; the implementation decides which level they act on.
     */
    public ResCommonResult insert(PfBusinessResourceVo pfBusinessResourceVo);
    public ResCommonResult update(PfBusinessResourceVo pfBusinessResourceVo);
    public ResCommonResult delete(PfBusinessResourceVo pfBusinessResourceVo);
    public ResCommonResult deletePfResource(PfBusinessResourceVo pfBusinessResourceVo);
    public ResCommonResult deletePfResourceGroup(PfBusinessResourceVo pfBusinessResourceVo);
    public ResCommonResult deletePfBusiness(PfBusinessResourceVo pfBusinessResourceVo);
    /**
     * Partition and partition info deletions take the entity itself rather than the shared Vo.
     */
    public ResCommonResult deletePfResourcePartition(PfResourcePartitionDo pfResourcePartitionDo);
    public ResCommonResult deletePfPartitionInfo(PfPartitionInfoDo pfPartitionInfoDo);
    public ResCommonResult insertPfBusiness(PfBusinessResourceVo pfBusinessResourceVo);
    public ResCommonResult insertPfResourceGroup(PfBusinessResourceVo pfBusinessResourceVo);
    public ResCommonResult insertPfResource(PfBusinessResourceVo pfBusinessResourceVo);
    public ResCommonResult insertPfResourcePartition(PfResourcePartitionDo pfResourcePartitionDo);
    public ResCommonResult insertPfPartitionInfo(PfPartitionInfoDo pfPartitionInfoDo);
    public ResCommonResult updatePfBusiness(PfBusinessResourceVo pfBusinessResourceVo);
    public ResCommonResult updatePfResourceGroup(PfBusinessResourceVo pfBusinessResourceVo);
    public ResCommonResult updatePfResource(PfBusinessResourceVo pfBusinessResourceVo);
    public ResCommonResult updatePfResourcePartition(PfResourcePartitionDo pfResourcePartitionDo);
    public ResCommonResult updatePfPartitionInfo(PfPartitionInfoDo pfPartitionInfoDo);
}
