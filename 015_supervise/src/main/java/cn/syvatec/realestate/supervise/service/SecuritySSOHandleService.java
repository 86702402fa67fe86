/*
 * Declares the contract for token-based single sign-on checks: turning a token into a user record,
 * checking resource access, and looking up regions and a user's regions and groups.
 */
package cn.syvatec.realestate.supervise.service;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.entity.XtGroup;
import cn.syvatec.realestate.supervise.entity.XtRegion;

import java.util.List;

public interface SecuritySSOHandleService {
    UserAuthDTO validUser(String tokenId);

    /**
     * Gives only a yes or no answer; how the key, token and URL are matched is left to the
     * implementation.
     */
    boolean validResource(String key, String tokenId, String resUrl);

    XtRegion getXzqhOne(String xzqhdm);

    List<XtRegion> getXzqhNext(String xzqhdm);

    List<XtRegion> getLevelXzqh(String xzqhdm, String ids);

    List<XtRegion> getCurruserRegion(String userId);

    List<XtGroup> getCurruserGroup(String userId);
}
