/*
 * Spring Security principal for the logged-in user, holding an id, credentials, organizations,
 * roles, a role id string, a region code and an admin flag. Authorities come only from the set
 * handed to setAuthorities. ADMIN and USER are ready-made authorities a caller can put in that
 * set, and nothing here ties the admin flag to them. All four account status checks return true,
 * so Spring never refuses this user as expired, locked or disabled. SessionUtils reads this object
 * back from the security context.
 */
package cn.syvatec.realestate.core.model;

import cn.syvatec.realestate.core.entity.PfOrganDo;
import cn.syvatec.realestate.core.entity.PfRoleDo;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * 当前登录用户
 */
public class UserInfo implements UserDetails {
    private static final long serialVersionUID = 1L;

    /**
     * Shared AuthorityInfo instances; since equality is by name, a new AuthorityInfo("ROLE_ADMIN")
     * matches ADMIN in a Set.
     */
    public static final GrantedAuthority ADMIN = new AuthorityInfo("ROLE_ADMIN");
    public static final GrantedAuthority USER = new AuthorityInfo("ROLE_USER");

    private String id;
    private String username;
    private String password;
    /**
     * lstOragn and listRole are stored as given and returned without copying, so callers share the
     * lists.
     */
    private List<PfOrganDo> lstOragn;
    private List<PfRoleDo> listRole;
    /**
     * Kept as one string beside listRole; nothing here keeps the two in step.
     */
    private String roleIds;
    /**
     * Held separately from the regionCode of each organization in lstOragn.
     */
    private String regionCode;
    /**
     * Plain flag set by the caller, separate from whether authorities contains ADMIN.
     */
    private boolean admin;
    private Set<GrantedAuthority> authorities;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<PfOrganDo> getLstOragn() {
        return lstOragn;
    }

    public void setLstOragn(List<PfOrganDo> lstOragn) {
        this.lstOragn = lstOragn;
    }

    public List<PfRoleDo> getListRole() {
        return listRole;
    }

    public void setListRole(List<PfRoleDo> listRole) {
        this.listRole = listRole;
    }

    public String getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    @Override
    public Collection<? extends GrantedAuthority> getAuthorities() {
        // Returns the stored set as is, which is null until setAuthorities is called.
        return authorities;
    }

    public void setAuthorities(Set<GrantedAuthority> authorities) {
        this.authorities = authorities;
    }

    @Override
    public boolean isAccountNonExpired() {
        return true;
    }

    @Override
    public boolean isAccountNonLocked() {
        return true;
    }

    @Override
    public boolean isCredentialsNonExpired() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
