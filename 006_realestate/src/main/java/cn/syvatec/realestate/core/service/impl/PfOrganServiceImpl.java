/*
 * Serves the organisation screens and lookups on top of PfOrganMapper. Form preparation trims the
 * full organisation list so that a modified organ cannot pick itself or its children as superior.
 * The JSON tree is assembled in memory from the same flat list, with one root per organ whose
 * superior id is blank. getRegionCodeByUserId takes the user's first organisation and uses
 * dualRegionCode to climb the superior chain until it finds a non-blank region code. Insert,
 * update and delete pass straight to the mapper and turn its boolean into a success or error
 * result.
 */
package cn.syvatec.realestate.core.service.impl;

import cn.syvatec.realestate.core.entity.PfOrganDo;
import cn.syvatec.realestate.core.mapper.PfOrganMapper;
import cn.syvatec.realestate.core.model.ResCommonResult;
import cn.syvatec.realestate.core.service.PfOrganService;
import cn.syvatec.realestate.util.ConfigConstants;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.ui.Model;

@Service
public class PfOrganServiceImpl implements PfOrganService {
    @Autowired
    private PfOrganMapper pfOrganMapper;

    @Override
    public String toPfOrganList() {
        return "organ/pfOrganList";
    }

    @Override
    public String toPfOrganForm(String superOrganId, String id, String way, Model model) {
        //页面标识符有新增与修改两种
        model.addAttribute("way",way);

        List<PfOrganDo> pfOrganList=pfOrganMapper.getPfOrganList();
        // In modify mode the list is trimmed; in add mode it is kept whole and an empty organ
        // fills the form.
        if(StringUtils.equals(way,ConfigConstants.OPERATION_MODIFY)){
            List<String> childrenOrganlist=pfOrganMapper.getChildrenOrganList(id);
            // If id is blank in modify mode, no organ attribute is set and the full list is
            // offered.
            if(null!=pfOrganList&&pfOrganList.size()!=0&&StringUtils.isNotBlank(id)) {
                //id长度大于0
                for (int i = pfOrganList.size() - 1; i >= 0; i--) {
                    if (StringUtils.equals(pfOrganList.get(i).getOrganId(), id)) {
                        model.addAttribute("organ", pfOrganList.get(i));
                        pfOrganList.remove(i);
                    } else if (childrenOrganlist.contains(pfOrganList.get(i).getOrganId())) {
                        //移除子机构菜单
                        pfOrganList.remove(i);
                    }
                }
            }
        }else {
            model.addAttribute("organ",new PfOrganDo());
        }
        model.addAttribute("superOrganList",pfOrganList);
        return "organ/pfOrganForm";
    }

    @Override
    public String getPfOrganJson() {
        List<PfOrganDo> pfOrganList=pfOrganMapper.getPfOrganList();
        //递归去找组织机构并组织
        return organizePfOrganTree(pfOrganList);
    }

    /**
     * 组织树型机构
     * @param pfOrganDoList
     * @return
     */
    private String organizePfOrganTree(List<PfOrganDo> pfOrganDoList){
        List<PfOrganDo>  superPfOrganDoList=new LinkedList<>();
        //找到parentId为空的机构
        for(PfOrganDo currPfOrganDo:pfOrganDoList){
            // Several organs may have a blank superior id, and each one becomes its own root in
            // the JSON list.
            if(StringUtils.isBlank(currPfOrganDo.getSuperOrganId())){
                superPfOrganDoList.add(currPfOrganDo);
            }
        }
        List<Map> mapList=new ArrayList<>();
        for (PfOrganDo superOrgan:superPfOrganDoList){
            Map<String,Object> propertyMap=getPropertiesMap(superOrgan);
            propertyMap.put("children",organizeTree(superOrgan,pfOrganDoList,propertyMap));
            mapList.add(propertyMap);
        }
        return JSON.toJSONString(mapList);
    }



    /**
     * 根据用户id获取当前用户机构对应地区编码
     * @param userId 用户id
     * @return
     */
    @Override
    public String getRegionCodeByUserId(String userId){
        List<PfOrganDo> lstOrgan=pfOrganMapper.getPfOrganList();
        //获取当前机构
        List<PfOrganDo> organList=pfOrganMapper.getPfOrganListByUserId(userId);
        // When the user belongs to several organisations only the first one returned is used; with
        // none the result is null.
        if(organList.size()>0)
            return dualRegionCode(lstOrgan,organList.get(0));
        return null;
    }
    /**
     * 获取机构的属性map
     * @param pfOrganDo
     * @return
     */
    private  Map<String,Object> getPropertiesMap(PfOrganDo pfOrganDo){
        Map<String,Object> propertyMap=new HashMap<>(2);
        propertyMap.put("id",pfOrganDo.getOrganId());
        propertyMap.put("name",pfOrganDo.getOrganName());
        propertyMap.put("email",pfOrganDo.getEmail());
        propertyMap.put("officeTel",pfOrganDo.getOfficeTel());
        propertyMap.put("regionCode",pfOrganDo.getRegionCode());
        propertyMap.put("parentId",pfOrganDo.getSuperOrganId());
        // isParent starts true, and organizeTree sets it to false when no child is found, the
        // reverse of the menu tree's convention.
        propertyMap.put("isParent",true);
        propertyMap.put("organNo",pfOrganDo.getOrganNo());
        return propertyMap;
    }

    /**
     * 递归获取树型结构
     * @param superOrgan
     * @param pfOrganDoList
     * @param superPropertyMap
     * @return
     */
    private List<Map> organizeTree(PfOrganDo superOrgan,List<PfOrganDo> pfOrganDoList,Map<String,Object> superPropertyMap){
        List<Map> children=new ArrayList<>();
        Boolean flag=false;
        for(PfOrganDo currPfOrganDo:pfOrganDoList){
            if(StringUtils.equals(currPfOrganDo.getSuperOrganId(),superOrgan.getOrganId())){
                flag=true;
                Map<String,Object> propertyMap=getPropertiesMap(currPfOrganDo);
                propertyMap.put("children",organizeTree(currPfOrganDo,pfOrganDoList,propertyMap));
                children.add(propertyMap);
            }
        }
        if(!flag){
            superPropertyMap.put("isParent",false);
        }
        return children;
    }


    private String dualRegionCode(List<PfOrganDo> organList, PfOrganDo organ) {
        // Example: organ C with a blank code sits under B with a blank code, which sits under A
        // with code R1, so the lookup returns R1 after two steps up. It returns null when an organ
        // without a code has no superior id, or when its superior is not in organList.
        if(StringUtils.isNotBlank(organ.getRegionCode())){
            return organ.getRegionCode();
        }
        if(StringUtils.isNotBlank(organ.getSuperOrganId())){
            for(PfOrganDo o:organList){
                if(o.getOrganId().equals(organ.getSuperOrganId())){
                    if(StringUtils.isNotBlank(o.getRegionCode())){
                        return o.getRegionCode();
                    }else{
                        return dualRegionCode (organList,o);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public ResCommonResult deletePfOrgan(String id,String havingChildren) {
        Map<String,String> param=new HashMap<>(2);
        if(StringUtils.isNotBlank(id)){
            param.put("organId",id);
            // havingChildren is passed only when it is non-blank, and the mapper's statement
            // decides how it widens the delete.
            if(StringUtils.isNotBlank(havingChildren)){
                param.put("havingChildren",havingChildren);
            }
            return (pfOrganMapper.deletePfOrgan(param))?ResCommonResult.success("删除成功！"): ResCommonResult.error("删除失败！");
        }
        // A blank id returns a plain error without touching the database.
        return ResCommonResult.error();
    }

    @Override
    public ResCommonResult insertPfOrgan(PfOrganDo pfOrganDo) {
        return (pfOrganMapper.insertPfOrgan(pfOrganDo))?ResCommonResult.success("新增成功！"):ResCommonResult.error("新增失败！");
    }

    @Override
    public ResCommonResult updatePfOrgan(PfOrganDo pfOrganDo) {
        return (pfOrganMapper.updatePfOrgan(pfOrganDo))?ResCommonResult.success("修改成功！"):ResCommonResult.error("修改失败！") ;
    }
}
