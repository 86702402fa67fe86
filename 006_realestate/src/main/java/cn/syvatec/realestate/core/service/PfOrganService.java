/*
 * Declares the organisation operations that PfOrganServiceImpl implements: list and form views,
 * the organisation tree as a JSON string, create, update and delete, and a region code lookup that
 * climbs from a user's organisation to its superiors.
 */
package cn.syvatec.realestate.core.service;

import cn.syvatec.realestate.core.entity.PfOrganDo;
import cn.syvatec.realestate.core.model.ResCommonResult;

import org.springframework.ui.Model;

public interface PfOrganService {
    public String  toPfOrganList();
    public String  toPfOrganForm(String superOrganId,String id,String way,Model model);
    /**
     * 获取所有机构，并转换为json字符串
     * @return
     */
    public String getPfOrganJson();
    public ResCommonResult deletePfOrgan(String id,String havingChildren);
    public ResCommonResult insertPfOrgan(PfOrganDo pfOrganDo);
    public ResCommonResult updatePfOrgan(PfOrganDo pfOrganDo);

    /**
     * 根据登录用户身份获取区域编码
     * @param userId 用户id
     * @return
     */
    public String getRegionCodeByUserId(String userId);

}
