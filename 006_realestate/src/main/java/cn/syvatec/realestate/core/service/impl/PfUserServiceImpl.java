/*
 * Backs the user management screens: it fills Spring MVC models for the list and edit views,
 * returns paged user rows with their organization names joined in, and inserts, updates or deletes
 * users together with their user-organization and user-role relation rows inside transactions.
 * Submitted passwords are MD5-hashed and, when encodeType is YUNNAN, the MD5 result is also passed
 * through YunNanPasswordEncoder at encodeUrl. Photos and signatures travel as Base64 strings in
 * PfUserVo and as byte arrays in PfUserDo, so each write converts them after the bean copy.
 */
package cn.syvatec.realestate.core.service.impl;

import cn.syvatec.realestate.config.security.YunNanPasswordEncoder;
import cn.syvatec.realestate.core.entity.PfOrganDo;
import cn.syvatec.realestate.core.entity.PfRoleDo;
import cn.syvatec.realestate.core.entity.PfUserDo;
import cn.syvatec.realestate.core.entity.PfUserOrganRelDo;
import cn.syvatec.realestate.core.entity.PfUserRoleRelDo;
import cn.syvatec.realestate.core.entity.PfUserVo;
import cn.syvatec.realestate.core.mapper.PfOrganMapper;
import cn.syvatec.realestate.core.mapper.PfRoleMapper;
import cn.syvatec.realestate.core.mapper.PfUserMapper;
import cn.syvatec.realestate.core.model.LayuiPageResultMap;
import cn.syvatec.realestate.core.model.ResCommonResult;
import cn.syvatec.realestate.core.model.UserInfo;
import cn.syvatec.realestate.core.service.PfUserService;
import cn.syvatec.realestate.util.Base64Util;
import cn.syvatec.realestate.util.ConfigConstants;
import cn.syvatec.realestate.util.Md5Util;
import cn.syvatec.realestate.util.SessionUtils;
import cn.syvatec.realestate.commons.utils.StringUtil;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.Model;

/**
 * @description ：用户管理实现层
 */
@Service
public class PfUserServiceImpl implements PfUserService {
    @Autowired
    private PfUserMapper pfUserMapper;

    @Autowired
    private PfRoleMapper pfRoleMapper;

    @Autowired
    private PfOrganMapper pfOrganMapper;

    /**
     * Falls back to DEFAULT; only the exact, case-sensitive value YUNNAN selects the external
     * encoder in insert and update, and any other value means plain MD5.
     */
    @Value("${password.encode.type:DEFAULT}")
    private String encodeType;

    /**
     * Empty by default and read only on the YUNNAN path, where a new YunNanPasswordEncoder is
     * built from it for each hash.
     */
    @Value("${password.encode.yunnan.url:}")
    private String encodeUrl;

    /**
     * Without a session user the view receives only organList, so the page must cope with isAdmin
     * and currUserId being absent.
     */
    @Override
    public String toPfUserList(Model model) {
        model.addAttribute("organList", pfOrganMapper.getPfOrganList());
        UserInfo userInfo = SessionUtils.getCurrentUser();
        if (null != userInfo) {
            // 是否管理员判断
            model.addAttribute("isAdmin", userInfo.isAdmin());
            model.addAttribute("currUserId", userInfo.getId());
        }
        return "user/pfUserList";
    }

    @Override
    public String toPfUserForm(Model model, String type, String userId) {
        // Only the modify operation preloads the user, its role IDs and its organization IDs; any
        // other type renders the form with just the shared role and organization lists and the
        // type flag.
        if (StringUtils.equals(type, ConfigConstants.OPERATION_MODIFY)) {
            PfUserDo userInfo = pfUserMapper.getPfUserById(userId);
            PfUserVo pfUserVo = new PfUserVo();
            // Spring's copyProperties skips properties whose types do not match, so the byte-array
            // photo and signature are converted to Base64 strings explicitly on the next lines.
            BeanUtils.copyProperties(userInfo,pfUserVo);
            pfUserVo.setUserPhoto(Base64Util.encodeByteToBase64Str(userInfo.getUserPhoto()));
            pfUserVo.setUserSign(Base64Util.encodeByteToBase64Str(userInfo.getUserSign()));
            model.addAttribute("userInfo", pfUserVo);
            Map<String, Object> param = new HashMap<>(1);
            param.put("userId", userId);
            // 获取当前用户拥有角色信息
            List<PfRoleDo> currPfRoleList = pfRoleMapper.getPfRoleList(param);
            // Flattened to plain ID arrays so the view can check which entries of roleList and
            // organList the user already holds; the organization IDs are published under the name
            // currOrganList.
            String[] currRoleIdList = new String[currPfRoleList.size()];
            for (int i = 0; i < currPfRoleList.size(); i++) {
                currRoleIdList[i] = currPfRoleList.get(i).getRoleId();
            }
            model.addAttribute("currRoleIdList", currRoleIdList);

            // 获取当前拥有部门信息
            List<PfOrganDo> currOrganList = pfOrganMapper.getPfOrganListByUserId(userId);
            String[] currOrganIdList = new String[currOrganList.size()];
            for (int i = 0; i < currOrganList.size(); i++) {
                currOrganIdList[i] = currOrganList.get(i).getOrganId();
            }
            model.addAttribute("currOrganList", currOrganIdList);
        }
        // 获取角色列表
        model.addAttribute("roleList", pfRoleMapper.getPfRoleList(null));
        // 获取部门列表
        model.addAttribute("organList", pfOrganMapper.getPfOrganList());
        model.addAttribute("type", type);
        return "user/pfUserForm";
    }

    @Override
    public Object getPfUserList(int page, int limit, String userNo, String userName, String userType, String organId) {
        // PageHelper pages only the next query run on this thread, so startPage must stay directly
        // before getPfUserList; the per-row organization queries in getOrganInfo come after it and
        // are not paged, and PageInfo reads the total count from the paged list.
        PageHelper.startPage(page, limit);
        Map<String, Object> param = orgParam(userNo, userName, userType, organId);
        List<Map<String,String>> userDoList = pfUserMapper.getPfUserList(param);
        getOrganInfo(userDoList);
        PageInfo pageInfo = new PageInfo(userDoList);
        return new LayuiPageResultMap<>(pageInfo.getList(), pageInfo.getTotal());
    }

    /**
     * Adds an organName entry to each row in place, one organization query per row with a
     * non-blank userId. Names are joined with commas and no trailing comma: for organizations A,
     * B, C the loop appends A and a comma, B and a comma, then C with an empty separator because i
     * equals size minus one, giving A,B,C. Rows without a userId or without organizations get no
     * organName key.
     */
    private void getOrganInfo(List<Map<String, String>> userDoList) {
        if(!userDoList.isEmpty()){
            for (Map<String, String> map : userDoList) {
                String userId = map.get("userId");
                if(StringUtils.isNotBlank(userId)){
                    List<PfOrganDo> organList = pfOrganMapper.getPfOrganListByUserId(userId);
                    if(!organList.isEmpty()){
                        StringBuilder orgName = new StringBuilder();
                        for (int i = 0; i < organList.size(); i++) {
                            orgName.append(organList.get(i).getOrganName());
                            orgName.append((i == (organList.size()-1))? "":",");
                        }
                        map.put("organName",orgName.toString());
                    }

                }
            }
        }
    }

    /**
     * Only non-blank filters are added, so a null or whitespace argument leaves its key out of the
     * map entirely rather than passing an empty value to the mapper.
     */
    private Map<String, Object> orgParam(String userNo, String userName, String userType, String organId) {
        Map<String, Object> param = new HashMap<>(2);
        if (StringUtils.isNotBlank(userNo)) {
            param.put("userNo", userNo);
        }
        if (StringUtils.isNotBlank(userName)) {
            param.put("userName", userName);
        }
        if (StringUtils.isNotBlank(userType)) {
            param.put("userType", userType);
        }
        if (StringUtils.isNotBlank(organId)) {
            param.put("organId", organId);
        }
        return param;
    }

    /**
     * Writes the user first and the relation rows afterwards, under one transaction that rolls
     * back on any thrown exception. A failed relation insert does not stop the loop or the method:
     * the call still returns success, with a note appended to the message. Only a false result
     * from the user insert itself returns an error.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResCommonResult insertPfUser(PfUserVo pfUserVo) {
        // 添加时设置唯一标识
        pfUserVo.setUserId(StringUtil.getUUID32());
        //兼容云南安全口令机密码加密
        if (StringUtils.equals(encodeType, "YUNNAN")) {
            try {
                // The plain password is MD5-hashed first and that hash is what goes to the
                // external encoder; an encoder failure returns an error before anything is
                // written.
                pfUserVo.setLoginPassword(new YunNanPasswordEncoder(encodeUrl).encode(Md5Util.Build(pfUserVo.getLoginPassword())));
            } catch (Exception e) {
                return ResCommonResult.error("请求加密机失败！" + e);
            }
        } else {
            pfUserVo.setLoginPassword(Md5Util.Build(pfUserVo.getLoginPassword()));
        }
        // The copy happens after the ID and password are set, so the entity carries the new ID and
        // the hashed password.
        PfUserDo pfUserDo = new PfUserDo();
        BeanUtils.copyProperties(pfUserVo,pfUserDo);
        //用户照片及用户签名 base64转换
        if(StringUtils.isNotBlank(pfUserVo.getUserPhoto())){
            pfUserDo.setUserPhoto(Base64Util.decodeBase64StrToByte(pfUserVo.getUserPhoto()));
        }
        if(StringUtils.isNotBlank(pfUserVo.getUserSign())){
            pfUserDo.setUserSign(Base64Util.decodeBase64StrToByte(pfUserVo.getUserSign()));
        }
        Boolean result = pfUserMapper.insertPfUser(pfUserDo);
        String message = "";
        if (result) {
            message = "新增用户信息成功！";
            // 新增用户部门关系
            if (StringUtils.isNotBlank(pfUserVo.getOrganIds())) {
                // String.split drops trailing empty strings, so "a,b," yields two IDs, while
                // "a,,b" yields an empty middle ID that is inserted as given.
                String[] organIdList = pfUserVo.getOrganIds().split(",");
                // flag records whether every relation insert succeeded; result is reused inside
                // the loop and no longer reflects the user insert.
                Boolean flag = true;
                for (String organId : organIdList) {
                    PfUserOrganRelDo pfUserOrganRelDo = new PfUserOrganRelDo();
                    pfUserOrganRelDo.setOrganId(organId);
                    pfUserOrganRelDo.setUserId(pfUserVo.getUserId());
                    pfUserOrganRelDo.setUdrId(StringUtil.getUUID32());
                    result = pfUserMapper.insertPfUserOrganRel(pfUserOrganRelDo);
                    if(!result) {
                        flag = false;
                    }
                }
                message += flag ? "" : "\n新增用户-部门关系失败！";
            }
            // 新增用户角色关系
            if (StringUtils.isNotBlank(pfUserVo.getRoleIds())) {
                String[] roleIdList = pfUserVo.getRoleIds().split(",");
                Boolean flag = true;
                for (String roleId : roleIdList) {
                    PfUserRoleRelDo pfUserRoleRelDo = new PfUserRoleRelDo();
                    pfUserRoleRelDo.setUserId(pfUserVo.getUserId());
                    pfUserRoleRelDo.setRoleId(roleId);
                    pfUserRoleRelDo.setUrrId(StringUtil.getUUID32());
                    result = pfRoleMapper.insertPfUserRoleRel(pfUserRoleRelDo);
                    if(!result) {
                        flag = false;
                    }
                }
                message += flag ? "" : "\n新增用户角色失败！";
            }
        } else {
            return ResCommonResult.error("新增用户信息失败！");
        }
        return ResCommonResult.success(message);
    }

    /**
     * Re-hashes the password only when a stored password exists, is not blank and differs from the
     * submitted value; a submitted value equal to the stored hash is saved unchanged, so an
     * untouched password is not hashed twice. If the user is not found or the stored password is
     * blank, the submitted password is saved exactly as given.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResCommonResult updatePfUser(PfUserVo pfUserVo) {
        //兼容云南安全口令机密码加密,密码有修改才重新加密
        PfUserDo currUser = pfUserMapper.getPfUserById(pfUserVo.getUserId());
        if(null != currUser) {
            String loginPwd = currUser.getLoginPassword();
            if(StringUtils.isNotBlank(loginPwd) && !StringUtils.equals(loginPwd,pfUserVo.getLoginPassword())){
                if (StringUtils.equals(encodeType, "YUNNAN")) {
                    try {
                        pfUserVo.setLoginPassword(new YunNanPasswordEncoder(encodeUrl).encode(Md5Util.Build(pfUserVo.getLoginPassword())));
                    } catch (Exception e) {
                        return ResCommonResult.error("请求加密机失败！" + e);
                    }
                } else {
                    pfUserVo.setLoginPassword(Md5Util.Build(pfUserVo.getLoginPassword()));
                }
            }
        }
        PfUserDo pfUserDo = new PfUserDo();
        BeanUtils.copyProperties(pfUserVo,pfUserDo);
        //用户照片及用户签名 base64转换
        if(StringUtils.isNotBlank(pfUserVo.getUserPhoto())){
            pfUserDo.setUserPhoto(Base64Util.decodeBase64StrToByte(pfUserVo.getUserPhoto()));
        }
        if(StringUtils.isNotBlank(pfUserVo.getUserSign())){
            pfUserDo.setUserSign(Base64Util.decodeBase64StrToByte(pfUserVo.getUserSign()));
        }
        Boolean result = pfUserMapper.updatePfUser(pfUserDo);
        String message = "";
        if (result) {
            message = "修改用户信息成功！";
            // 修改用户部门关系
            Map<String, Object> param = new HashMap<>(1);
            param.put("userId", pfUserVo.getUserId());
            List<PfUserOrganRelDo> pfUserOrganRelDoList = pfUserMapper.getPfUserOrganRel(param);
            Boolean flag = true;
            // One relation object is reused: its userId is set once and serves as the delete key,
            // then organId and udrId are overwritten for each insert.
            PfUserOrganRelDo pfUserOrganRelDo = new PfUserOrganRelDo();
            pfUserOrganRelDo.setUserId(pfUserVo.getUserId());
            // 如果存在原关系信息则删除
            if (null != pfUserOrganRelDoList && pfUserOrganRelDoList.size() > 0) {
                flag = pfUserMapper.deletePfUserOrganRel(pfUserOrganRelDo);
            }
            // 新增用户部门关系
            if (StringUtils.isNotBlank(pfUserVo.getOrganIds())) {
                String[] organIdList = pfUserVo.getOrganIds().split(",");
                for (String organId : organIdList) {
                    pfUserOrganRelDo.setOrganId(organId);
                    pfUserOrganRelDo.setUdrId(StringUtil.getUUID32());
                    result = pfUserMapper.insertPfUserOrganRel(pfUserOrganRelDo);
                    if(!result) {
                        flag = false;
                    }
                }
            }
            message += flag ? "" : "\n修改用户-部门关系失败！";

            // 修改用户角色关系
            List<PfUserRoleRelDo> pfUserRoleRelDoList = pfRoleMapper.getPfUserRoleRelList(param);
            // Reset so an organization failure is not reported again as a role failure.
            flag = true;
            PfUserRoleRelDo pfUserRoleRelDo = new PfUserRoleRelDo();
            pfUserRoleRelDo.setUserId(pfUserVo.getUserId());
            // 如果存在原关系信息则删除
            if (null != pfUserRoleRelDoList && pfUserRoleRelDoList.size() > 0) {
                flag = pfRoleMapper.deletePfUserRoleRel(pfUserRoleRelDo);
            }
            // 新增用户角色关系
            if (StringUtils.isNotBlank(pfUserVo.getRoleIds())) {
                String[] roleIdList = pfUserVo.getRoleIds().split(",");
                for (String roleId : roleIdList) {
                    pfUserRoleRelDo.setRoleId(roleId);
                    pfUserRoleRelDo.setUrrId(StringUtil.getUUID32());
                    result = pfRoleMapper.insertPfUserRoleRel(pfUserRoleRelDo);
                    if(!result) {
                        flag = false;
                    }
                }
            }
            message += flag ? "" : "\n修改用户-角色关系失败！";
        } else {
            return ResCommonResult.error("修改用户信息失败！");
        }
        return ResCommonResult.success(message);
    }

    /**
     * Relations are removed only when the VO carries non-blank organIds or roleIds; those strings
     * act only as a switch, since each delete keys on userId alone and removes all of that user's
     * rows.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResCommonResult deletePfUser(PfUserVo pfUserVo) {
        String message = "";
        Boolean result = pfUserMapper.deletePfUser(pfUserVo);
        if (result) {
            message = "删除用户信息成功！";
            // 删除用户部门关系
            if (StringUtils.isNotBlank(pfUserVo.getOrganIds())) {
                PfUserOrganRelDo pfUserOrganRelDo = new PfUserOrganRelDo();
                pfUserOrganRelDo.setUserId(pfUserVo.getUserId());
                result = pfUserMapper.deletePfUserOrganRel(pfUserOrganRelDo);
                message += result ? "" : "\n删除用户-部门关系失败！";
            }
            // 删除用户角色关系
            if (StringUtils.isNotBlank(pfUserVo.getRoleIds())) {
                PfUserRoleRelDo pfUserRoleRelDo = new PfUserRoleRelDo();
                pfUserRoleRelDo.setUserId(pfUserVo.getUserId());
                result = pfRoleMapper.deletePfUserRoleRel(pfUserRoleRelDo);
                message += result ? "" : "\n删除用户-角色关系失败！";
            }
        } else {
            return ResCommonResult.error("删除用户信息失败！");
        }
        return ResCommonResult.success(message);
    }
}
