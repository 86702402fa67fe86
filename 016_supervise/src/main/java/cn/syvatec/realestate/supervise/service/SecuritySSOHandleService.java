/*
 * Declares the checks and lookups an implementation must provide: confirming a user by name,
 * deciding whether a user with a token may reach a URL, and loading XtRegion or XtGroup lists.
 */
package cn.syvatec.realestate.supervise.service;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.entity.XtGroup;
import cn.syvatec.realestate.supervise.entity.XtRegion;

import java.util.List;

public interface SecuritySSOHandleService {

    UserAuthDTO validUser(String username);

	boolean validResource(String user, String token, String url);

    XtRegion getXzqhOne(String dm);

    List<XtRegion> getXzqhNext(String dm);

    List<XtRegion> getCurruserRegion(String user);

    List<XtGroup> getCurruserGroup(String user);

	List<XtRegion> getRegion(String id);
}
