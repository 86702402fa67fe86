/*
 * Immutable Spring Security authority that wraps one name string. equals and hashCode use only
 * that string, so two instances with the same name count as the same authority in a Set.
 */
package cn.syvatec.realestate.core.model;

import org.springframework.security.core.GrantedAuthority;

/**
 * 权限名称
 */
public class AuthorityInfo implements GrantedAuthority {
    private static final long serialVersionUID = 1L;

    private final String authority;

    /**
     * Expects a non-null name, because equals and hashCode both dereference it.
     */
    public AuthorityInfo(String authority) {
        this.authority = authority;
    }

    @Override
    public String getAuthority() {
        return authority;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AuthorityInfo && authority.equals(((AuthorityInfo) obj).authority);
    }

    @Override
    public int hashCode() {
        return authority.hashCode();
    }

    @Override
    public String toString() {
        return authority;
    }
}
