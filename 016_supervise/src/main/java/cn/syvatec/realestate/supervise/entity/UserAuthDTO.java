/*
 * Serves as the logged-in user in two roles: as the Spring Security principal through UserDetails,
 * and as a fastjson-serialized object. getPassword, getAuthorities and the four account-status
 * checks are marked serialize = false, so JSON output holds only the remaining properties. The
 * authorities are rebuilt from roles each time they are asked for, so a change to roles takes
 * effect on the next call.
 */
package cn.syvatec.realestate.supervise.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * 单点登录得到的当前用户：登录名、是否管理员、所属区划（每项含 qhdm 区划代码、level 区划级别）、
 * 用户信息和角色。It is also the Spring Security principal; each role becomes an authority.
 */
public class UserAuthDTO implements UserDetails {
    private String username;
    private String password;
    private boolean isAdmin;
    /**
     * regions and roles start as empty lists, but their setters accept null; getAuthorities copes
     * with null roles, while getRegions and getRoles then return null.
     */
    private List<Map<String, Object>> regions = new ArrayList<>();
    private XtUser xtUser;
    private List<String> roles = new ArrayList<>();

    @Override
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    @JSONField(serialize = false)
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public List<Map<String, Object>> getRegions() {
        return regions;
    }

    public void setRegions(List<Map<String, Object>> regions) {
        this.regions = regions;
    }

    public XtUser getXtUser() {
        return xtUser;
    }

    public void setXtUser(XtUser xtUser) {
        this.xtUser = xtUser;
    }

    public List<String> getRoles() {
        return roles;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    @Override
    @JSONField(serialize = false)
    public Collection<? extends GrantedAuthority> getAuthorities() {
        // Builds a fresh list on each call and turns each role string into one authority without
        // changing it. For example, roles ["ADMIN", "USER"] give two authorities named ADMIN and
        // USER, and null roles give an empty list.
        List<GrantedAuthority> authorities = new ArrayList<>();
        if (roles != null) {
            for (String role : roles) {
                authorities.add(new SimpleGrantedAuthority(role));
            }
        }
        return authorities;
    }

    @Override
    @JSONField(serialize = false)
    public boolean isAccountNonExpired() {
        // Returns true, as do the other three status checks, so no expiry, lock or disabled state
        // recorded on this object can ever make Spring Security reject the user.
        return true;
    }

    @Override
    @JSONField(serialize = false)
    public boolean isAccountNonLocked() {
        return true;
    }

    @Override
    @JSONField(serialize = false)
    public boolean isCredentialsNonExpired() {
        return true;
    }

    @Override
    @JSONField(serialize = false)
    public boolean isEnabled() {
        return true;
    }
}
