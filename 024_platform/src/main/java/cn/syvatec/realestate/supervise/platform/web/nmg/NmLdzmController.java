/*
 * Maps /nmLdzm to the view query/nm/newNmgLdzm and adds nothing to the model.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.supervise.platform.web.QueryBaseInfoController;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/nmLdzm")
public class NmLdzmController extends QueryBaseInfoController {

    @RequestMapping("")
    public String queryBdcdy(Model model) {
        return "query/nm/newNmgLdzm";
    }
}
