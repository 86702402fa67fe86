/*
 * Holds one token string; under JavaBeans naming the property is access_token, matching the field.
 */
package cn.syvatec.realestate.supervise.platform.model.gbcxdjxx;

public class TokenEntity {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
