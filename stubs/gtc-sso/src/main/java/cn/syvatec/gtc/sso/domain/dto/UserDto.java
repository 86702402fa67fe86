package cn.syvatec.gtc.sso.domain.dto;

/**
 * Stand-in for the gtc SSO client's user DTO (cn.syvatec.gtc.sso): the signed-in user's id,
 * login name and display name (alias).
 */
public class UserDto {

    private String id;

    private String username;

    private String alias;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public String toString() {
        return "UserDto{id='" + id + "', username='" + username + "', alias='" + alias + "'}";
    }
}
