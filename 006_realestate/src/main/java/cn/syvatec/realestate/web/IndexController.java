/*
 * Serves the home page and the password-change form, and changes the logged-in user's password.
 * The old password is checked by encoding it the same way as the stored hash and comparing the
 * result with the session user's password. On success the new hash is written through PfUserMapper
 * and also copied into the session user.
 */
package cn.syvatec.realestate.web;

import cn.syvatec.realestate.config.security.YunNanPasswordEncoder;
import cn.syvatec.realestate.core.entity.PfUserDo;
import cn.syvatec.realestate.core.mapper.PfUserMapper;
import cn.syvatec.realestate.core.model.ResCommonResult;
import cn.syvatec.realestate.core.model.UserInfo;
import cn.syvatec.realestate.util.Md5Util;
import cn.syvatec.realestate.util.SessionUtils;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class IndexController {

    @Autowired
    private PfUserMapper pfUserMapper;

    /**
     * Selects the branch taken in encode: only the exact value YUNNAN adds the remote step.
     * Anything else, including the DEFAULT fallback used when the property is absent, uses MD5
     * alone.
     */
    @Value("${password.encode.type:DEFAULT}")
    String encodeType;

    @Value("${password.encode.yunnan.url:}")
    String encodeUrl;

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
            if (!StringUtils.equals(currPwd, encode(oldPwd))){
                return ResCommonResult.error("旧密码错误！");
            } else {
                // The row is reloaded by id and only its password is replaced before the update.
                // If no row is found, control falls through to the generic failure at the end.
                PfUserDo pfUserDo = pfUserMapper.getPfUserById(userInfo.getId());
                if (null != pfUserDo){
                    pfUserDo.setUserId(userInfo.getId());
                    pfUserDo.setLoginPassword(encode(newPwd));
                    boolean updated = pfUserMapper.updatePfUser(pfUserDo);
                    if (updated) {
                        // The session copy changes only after a successful write. A second change
                        // in the same session therefore checks the old password against the new
                        // hash.
                        userInfo.setPassword(pfUserDo.getLoginPassword());
                    }
                    return updated? ResCommonResult.success("密码修改成功！") : ResCommonResult.error("密码修改失败！");
                }
            }
        }
        // Reached when there is no session user or no stored row.
        return ResCommonResult.error("失败！");
    }

    // Stored as PfUserServiceImpl stores it: the MD5, and with YUNNAN the service's encoding of the MD5
    private String encode(String pwd) {
        return StringUtils.equals(encodeType, "YUNNAN") ? new YunNanPasswordEncoder(encodeUrl).encode(Md5Util.Build(pwd)) : Md5Util.Build(pwd);
    }

}
