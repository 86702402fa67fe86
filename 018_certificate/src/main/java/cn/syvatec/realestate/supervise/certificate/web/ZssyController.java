/*
 * Serves the certificate usage record page and a paged JSON query of those records through
 * ZsSyJlService.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.supervise.certificate.dto.ZsSyJlDto;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSyJl;
import cn.syvatec.realestate.supervise.certificate.service.ZsSyJlService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 获取证书使用记录
 *
 */
@Controller
@RequestMapping("/zssy")
public class ZssyController {
    @Autowired
    private ZsSyJlService zsSyJlService;

    /**
     * 进入证书使用页面
     * @param model
     * @return
     */
    @RequestMapping("")
    public String list(Model model){
        // Returns the view name only; the records are loaded afterwards through getZsSyJlList.
        return "yw/zssy";
    }

    /**
     * 获取证书使用记录列表
     * @param pageable
     * @param zsSyJlDto
     * @return
     */
    @ResponseBody
    @RequestMapping("/getZsSyJlList")
    public Object getZsSyJlList(Pageable pageable, ZsSyJlDto zsSyJlDto){
        Page<ZsSyJl> zsSyJlPage = null;
        try{
            zsSyJlPage = zsSyJlService.getZsSyJlByPage(pageable,zsSyJlDto);
        }catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return zsSyJlPage;
    }
}
