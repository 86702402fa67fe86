/*
 * Builds the model for the home page and the change-password page. The home page asks the
 * statistics service for counts grouped by real-estate unit type and copies five of them into
 * model attributes, each defaulting to "0". It then flags each configured group through
 * getGroupHad, adds region data from the parent controller and picks a special template when the
 * region code is 610000. The change-password page needs a current user and passes the username,
 * portal URL and RSA public key to the view. Without a user it falls back to the error view.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.TjBdcdyService;

import com.gtis.config.AppConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/index")
public class IndexController extends QueryBaseController {

    @Autowired
    ZdObjectMapper zdObjectMapper;
    @Autowired
    private TjBdcdyService tjBdcdyService;

    /**
     * When regionQhdm equals this region code, the home page uses the index_610000 template.
     */
    private static final String QHDM_SX = "610000";


    /**
     * <br>功能描述:首页菜单加载</br>
     *
     * @param model
     * @return
     */
    @RequestMapping("")
    public String queryIndex(Model model) {
        String evaluationUrl = AppConfig.getProperty("evaluation.url");
        model.addAttribute("evaluationUrl", evaluationUrl);

        Map<String, String> tjx = new HashMap<>(1);
        // The onlybdclx option is the only criterion sent to the service. The returned rows are
        // then read by their BDCLXDM and NUM keys.
        tjx.put("tjx", "onlybdclx");
        List<Map<String, Object>> resultLst = tjBdcdyService.getBdcdyTjByMap(tjx);
        String tdsl = "0";
        String fwsl = "0";
        String slsl = "0";
        String hysl = "0";
        String cndsl = "0";
        if (CollectionUtils.isNotEmpty(resultLst)) {
            // Each row is matched against five type codes: TDFW sets fwsl, TD sets tdsl, TDSL sets
            // slsl, HY sets hysl and "5" sets cndsl. Rows with other codes or a null BDCLXDM are
            // ignored. A code that never appears leaves its count at "0", and if a code repeats,
            // the last row wins.
            for (int i = 0; i < resultLst.size(); i++) {
                if (resultLst.get(i).containsKey("BDCLXDM") && resultLst.get(i).get("BDCLXDM") != null) {
                    if (StringUtils.equals(resultLst.get(i).get("BDCLXDM").toString(), "TDFW")) {
                        fwsl = resultLst.get(i).get("NUM").toString();
                    }
                    if (StringUtils.equals(resultLst.get(i).get("BDCLXDM").toString(), "TD")) {
                        tdsl = resultLst.get(i).get("NUM").toString();
                    }

                    if (StringUtils.equals(resultLst.get(i).get("BDCLXDM").toString(), "TDSL")) {
                        slsl = resultLst.get(i).get("NUM").toString();
                    }

                    if (StringUtils.equals(resultLst.get(i).get("BDCLXDM").toString(), "HY")) {
                        hysl = resultLst.get(i).get("NUM").toString();
                    }

                    if (StringUtils.equals(resultLst.get(i).get("BDCLXDM").toString(), "5")) {
                        cndsl = resultLst.get(i).get("NUM").toString();
                    }
                }
            }
        }
        model = getGroupHad(model);
        model.addAttribute("fwsl", fwsl);
        model.addAttribute("tdsl", tdsl);
        model.addAttribute("slsl", slsl);
        model.addAttribute("hysl", hysl);
        model.addAttribute("cndsl", cndsl);
        model.addAttribute("XTJB", getQhjbByQhdm(regionQhdm));
        model.addAttribute("regionQhdm",regionQhdm);
        model.addAttribute("regionName", getRegionName());
        model.addAttribute("res", "");
        // The constant is on the left, so a null regionQhdm selects the default /index view
        // instead of throwing.
        if(QHDM_SX.equals(regionQhdm)) {
            return "/index_610000";
        }
        return "/index";
    }

    /**
     * <br>功能描述:修改密码</br>
     *
     * @param model
     * @return
     */
    @RequestMapping("/changepassword")
    public String changePassowd(Model model, HttpServletRequest request) {
        UserAuthDTO userInfos = getCurrentUser(request);
        // When no current user is found, the view is common/500 and no form data is added.
        if (!ObjectUtils.isEmpty(userInfos)) {

            model.addAttribute("username", userInfos.getUsername());
            String portalUrl = AppConfig.getProperty("portal.url");
            model.addAttribute("portalUrl", portalUrl);
            //公钥信息
            model.addAttribute("PUBLIC_KEY", AppConfig.getProperty("RSA.PUBLIC_KEY"));
            return "common/change_password";
        } else {
            return "common/500";
        }
    }

    /**
     * Reads every row of the xt_group table and adds one model attribute per row, named by the
     * part of GROUP_NO after its last hyphen. For example, GROUP_NO "a-b-cx" yields the attribute
     * cx = "1". A GROUP_NO with no hyphen is used whole, because lastIndexOf returns -1 and the
     * substring starts at 0. Rows with a null GROUP_NO are skipped. The same model instance is
     * returned, so a caller may reassign it or ignore the result.
     */
    public Model getGroupHad(Model model) {
        HashMap paraMap = new HashMap(1);
        paraMap.put("tableName", "xt_group");
        List<Map> groups = zdObjectMapper.getAllZd(paraMap);
        if (CollectionUtils.isNotEmpty(groups)) {
            for (Map map : groups) {
                if (null != map.get("GROUP_NO")) {
                    String groupNo = map.get("GROUP_NO").toString();
                    groupNo = groupNo.substring(groupNo.lastIndexOf('-') + 1, groupNo.length());

                    if (StringUtils.isNotBlank(groupNo)) {
                        model.addAttribute(groupNo, "1");
                    } else {
                        model.addAttribute(groupNo, "0");
                    }
                }

            }
        }
        return model;
    }

}
