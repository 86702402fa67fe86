/*
 * Handles the organisation screens under /pfOrgan by passing each request to PfOrganService. GET
 * handlers return its view names. The @ResponseBody POST handlers return the tree text or a
 * ResCommonResult as the response body.
 */
package cn.syvatec.realestate.web;

import cn.syvatec.realestate.core.entity.PfOrganDo;
import cn.syvatec.realestate.core.model.ResCommonResult;
import cn.syvatec.realestate.core.service.PfOrganService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/pfOrgan")
public class PfOrganController {

    @Autowired
    PfOrganService pfOrganService;

    /**
     * @return
     * @description 跳转组织机构页面
     */
    @RequestMapping(value = "/toPfOrganList", method = RequestMethod.GET)
    public String toPfOrganList() {
        // Unlike the form handler, this one passes no Model, so the list view gets nothing from
        // this method.
        return pfOrganService.toPfOrganList();
    }

    /**
     * @return
     * @description 跳转编辑组织机构页面
     */
    @RequestMapping(value = "/toPfOrganForm", method = RequestMethod.GET)
    public String toPfOrganForm(String superOrganId, String id, String way, Model model) {
        // superOrganId, id and way are forwarded together with the Model; each is null when its
        // parameter is absent.
        return pfOrganService.toPfOrganForm(superOrganId, id, way, model);
    }

    /**
     * @return
     * @description 组装机构树
     */
    @ResponseBody
    @RequestMapping(value = "/getPfOrganJson", method = RequestMethod.POST)
    public String getPfOrganJson() {
        // The tree text from the service is sent verbatim as the response body.
        return pfOrganService.getPfOrganJson();
    }

    /**
     * @param id
     * @param havingChildren
     * @return
     * @description 删除机构
     */
    @ResponseBody
    @RequestMapping(value = "/deletePfOrgan", method = RequestMethod.POST)
    public ResCommonResult deletePfOrgan(String id, String havingChildren) {
        // havingChildren arrives as raw text, not as a Boolean like in the menu controller, so the
        // service interprets its value.
        return pfOrganService.deletePfOrgan(id, havingChildren);
    }

    /**
     * @param pfOrganDo
     * @return
     * @description 新增机构
     */
    @ResponseBody
    @RequestMapping(value = "/insertPfOrgan", method = RequestMethod.POST)
    public ResCommonResult insertPfOrgan(PfOrganDo pfOrganDo) {
        // The form fields bind into a new PfOrganDo for each request.
        return pfOrganService.insertPfOrgan(pfOrganDo);
    }

    /**
     * @param pfOrganDo
     * @return
     * @description 修改某个机构
     */
    @ResponseBody
    @RequestMapping(value = "/updatePfOrgan", method = RequestMethod.POST)
    public ResCommonResult updatePfOrgan(PfOrganDo pfOrganDo) {
        return pfOrganService.updatePfOrgan(pfOrganDo);
    }
}
