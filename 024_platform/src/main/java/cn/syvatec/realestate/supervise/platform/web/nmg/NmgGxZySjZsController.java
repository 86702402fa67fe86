/*
 * Shows the nmgGxZySjZs page on GET /list, and on POST /getAllDate returns whatever
 * NmgGxZySjZsService.getRow() yields as the response body.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.platform.dao.NmgGxZySjZsMapper;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgGxZySjZsService;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseInfoController;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/NmgGxZySjZs")
public class NmgGxZySjZsController extends QueryBaseInfoController {


    @Autowired
    private Repo repository;

    @Autowired
    private NmgGxZySjZsMapper nmgGxZySjZsMapper;

    @Autowired
    private NmgGxZySjZsService nmgGxZySjZsService;

    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public String list(Model model) {
        return "/query/nm/nmgGxZySjZs";
    }

    @RequestMapping(value = "/getAllDate", method = RequestMethod.POST)
    @ResponseBody
    public Object getAllDate() {
        // The service result is returned as is, with no code/msg wrapper like other handlers in
        // this package use, so the page reads it directly.
        return nmgGxZySjZsService.getRow();
    }

}
