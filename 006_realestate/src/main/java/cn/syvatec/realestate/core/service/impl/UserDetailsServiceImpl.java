/*
 * Builds the Spring Security principal for a login name. It loads the user row, the user's organs,
 * roles and region code through the mappers and the organ service, then fills a UserInfo with the
 * stored password, authorities and admin flag. Only administrators come out of it; for any other
 * user the call ends in an exception. A user counts as administrator if its id is "0" or if one of
 * its role names ends with "系统管理员".
 */
package cn.syvatec.realestate.core.service.impl;

import cn.syvatec.realestate.core.entity.PfRoleDo;
import cn.syvatec.realestate.core.entity.PfUserDo;
import cn.syvatec.realestate.core.mapper.PfOrganMapper;
import cn.syvatec.realestate.core.mapper.PfRoleMapper;
import cn.syvatec.realestate.core.mapper.PfUserMapper;
import cn.syvatec.realestate.core.model.AuthorityInfo;
import cn.syvatec.realestate.core.model.UserInfo;
import cn.syvatec.realestate.core.service.PfOrganService;
import cn.syvatec.realestate.util.ConfigConstants;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Component;

@Component
public class UserDetailsServiceImpl implements UserDetailsService {
    @Autowired
    private PfUserMapper pfUserMapper;

    @Autowired
    private PfOrganMapper pfOrganMapper;

    @Autowired
    private PfRoleMapper pfRoleMapper;

    @Autowired
    private PfOrganService pfOrganService;

    @Override
    public UserDetails loadUserByUsername(String uname) throws UsernameNotFoundException {
        // A null, empty or whitespace-only name is refused before any database lookup.
        if ( StringUtils.isBlank(uname)) throw new UsernameNotFoundException("用户名不可为空！");

        UserInfo user = new UserInfo();

        /** 用户所属  */
        PfUserDo userDo = pfUserMapper.getPfUserByloginName(uname);
        if (null == userDo) throw new UsernameNotFoundException("该用户不存在！");

        user.setId(userDo.getUserId());
        user.setUsername(userDo.getUserName());
        // The stored hash goes into the principal as is, so Spring Security can match the
        // submitted password against it.
        user.setPassword(userDo.getLoginPassword());

        /** 所在机构 */
        user.setLstOragn(pfOrganMapper.getPfOrganListByUserId(userDo.getUserId()));

        /** 权限 */
        Set<GrantedAuthority> authorities = new HashSet<>(2);
        //系统管理员
        if (ConfigConstants.STRING_ZERO.equals(userDo.getUserId())) {
            // The user with id "0" is an administrator outright and gets only the ADMIN authority.
            // Its roles are never loaded, so roleIds and listRole stay unset.
            user.setAdmin(true);
            authorities.add(UserInfo.ADMIN);
        } else {
            // Every other user gets USER plus an authority built from each role name.
            List<PfRoleDo> roleDos = pfRoleMapper.getRoleListByUserId(userDo.getUserId());
            user.setListRole(roleDos);
            authorities.add(UserInfo.USER);
            //验证是否是系统管理员
            StringBuilder roleIdBuilder = new StringBuilder();
            for (PfRoleDo pfRoleDo: roleDos) {
                authorities.add(new AuthorityInfo(pfRoleDo.getRoleName()));
                // Role ids are joined with a trailing comma that is cut off below. Roles 3 and 7
                // give "3,7," and then "3,7"; no roles leave an empty string.
                roleIdBuilder.append(pfRoleDo.getRoleId()).append(",");
                // The check runs per role, so one matching role among many is enough to make the
                // user an administrator.
                if (pfRoleDo.getRoleName().endsWith("系统管理员")) {
                    user.setAdmin(true);
                    authorities.add(UserInfo.ADMIN);
                }
            }
            String roleIds = roleIdBuilder.toString();
            if (StringUtils.isNotBlank(roleIds)) {
                roleIds = roleIds.substring(0, roleIds.length() - 1);
            }
            user.setRoleIds(roleIds);
        }

        // Checked after both branches. Unlike the earlier rejections, this exception is a plain
        // RuntimeException, not a UsernameNotFoundException.
        if (!user.isAdmin()) {
            throw new RuntimeException("不是系统管理员，限制访问！");
        }

        user.setAuthorities(authorities);

        // Only administrators get this far, so the region lookup never runs for rejected users.
        user.setRegionCode(pfOrganService.getRegionCodeByUserId(userDo.getUserId()));

        return user;

    }
}
