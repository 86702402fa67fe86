/*
 * Declares user management: list and form views, a paged and sorted user list filtered by login
 * name, organisation and role, and insert, update and delete that take a PfUserVo.
 */
package cn.syvatec.realestate.core.service;

import cn.syvatec.realestate.core.entity.PfUserVo;
import cn.syvatec.realestate.core.model.ResCommonResult;

import org.springframework.ui.Model;

public interface PfUserService {
    public String toPfUserList(Model model);
    public String toPfUserForm(Model model,String type,String id);
    public Object getPfUserList(int page, int rows, String loginName, String organId, String roleId, String sort);
    public ResCommonResult insertPfUser(PfUserVo pfUserVo);
    public ResCommonResult updatePfUser(PfUserVo pfUserVo);
    public ResCommonResult deletePfUser(PfUserVo pfUserVo);
}
