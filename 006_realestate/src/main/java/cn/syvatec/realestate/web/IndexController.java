package cn.syvatec.realestate.web;

import cn.syvatec.realestate.core.entity.PfUserDo;
import cn.syvatec.realestate.core.mapper.PfUserMapper;
import cn.syvatec.realestate.core.model.ResCommonResult;
import cn.syvatec.realestate.core.model.UserInfo;
import cn.syvatec.realestate.util.Md5Util;
import cn.syvatec.realestate.util.SessionUtils;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class IndexController {

    @Autowired
    private PfUserMapper pfUserMapper;

    @RequestMapping(value = "/index", method = RequestMethod.GET)
    public String login(Model model) {
        model.addAttribute("userName", SessionUtils.getCurrentUserName());
        return "index";
    }

    @RequestMapping(value = "/toUpdatePwdForm", method = RequestMethod.GET)
    public String toUpdatePasswordForm(Model model) {
        return "updatePwdForm";
    }

    @ResponseBody
    @RequestMapping(value = "/updatePassword", method = RequestMethod.POST)
    public ResCommonResult updatePassword(String oldPwd,String newPwd) {
        UserInfo userInfo = SessionUtils.getCurrentUser();
        if (null != userInfo){
            String currPwd = userInfo.getPassword();
            if (!StringUtils.equals(currPwd, Md5Util.Build(oldPwd))){
                return ResCommonResult.error("旧密码错误！");
            } else {
                PfUserDo pfUserDo = pfUserMapper.getPfUserById(userInfo.getId());
                if (null != pfUserDo){
                    pfUserDo.setUserId(userInfo.getId());
                    pfUserDo.setLoginPassword(Md5Util.Build(newPwd));
                    boolean updated = pfUserMapper.updatePfUser(pfUserDo);
                    if (updated) {
                        userInfo.setPassword(Md5Util.Build(newPwd));
                    }
                    return updated? ResCommonResult.success("密码修改成功！") : ResCommonResult.error("密码修改失败！");
                }
            }
        }
        return ResCommonResult.error("失败！");
    }

}
