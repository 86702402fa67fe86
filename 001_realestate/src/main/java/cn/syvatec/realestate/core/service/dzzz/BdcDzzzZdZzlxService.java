/*
 * Declares an init step plus a lookup that turns a zzlxdm code into its zzlxmc name.
 */
package cn.syvatec.realestate.core.service.dzzz;

public interface BdcDzzzZdZzlxService {

    void init();

    String getZzlxmcByZzlxdm(String zzlxdm);
}
