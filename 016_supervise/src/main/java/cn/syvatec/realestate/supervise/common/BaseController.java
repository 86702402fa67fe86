/*
 * Before each handler of a subclass controller runs, addCurrentUser puts the signed-in user into
 * the model. The region helpers find the same user through the request bound to the current thread
 * and ask the SSO service for that user's regions. Each controller instance builds its own
 * SecuritySSOHandleServiceImpl, and because the field is protected, a subclass can swap it.
 */
package cn.syvatec.realestate.supervise.common;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.service.SecuritySSOHandleService;
import cn.syvatec.realestate.supervise.service.impl.SecuritySSOHandleServiceImpl;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 控制器基类：当前登录用户及其区划。Every request's model carries the user as "users".
 */
public class BaseController {

    protected SecuritySSOHandleService ssoHandleService = new SecuritySSOHandleServiceImpl();

    @ModelAttribute
    public void addCurrentUser(Model model, HttpServletRequest request) {
        model.addAttribute("users", getCurrentUser(request));
    }

    /**
     * See OperationalLogUtil.getCurrentUser.
     */
    public UserAuthDTO getCurrentUser(HttpServletRequest request) {
        return OperationalLogUtil.getCurrentUser(request);
    }

    /**
     * The regions of the user of the current request; empty when nobody is signed in.
     */
    public List<XtRegion> getRegionLst() {
        // Takes the request from RequestContextHolder, so no request parameter is needed; on a
        // thread with no bound request, null is passed on.
        UserAuthDTO user = getCurrentUser(currentRequest());
        // No user, or a user without an XtUser, gives a new empty list rather than null.
        if (user == null || user.getXtUser() == null) {
            return new ArrayList<>();
        }
        return ssoHandleService.getCurruserRegion(user.getXtUser().getUserId());
    }

    /**
     * The name of the first of those regions, "" when there is none.
     */
    public String getRegionName() {
        List<XtRegion> regions = getRegionLst();
        // Also copes with the service returning null; the name of the first region may itself be
        // null.
        return regions == null || regions.isEmpty() ? "" : regions.get(0).getQhmc();
    }

    private static HttpServletRequest currentRequest() {
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        return attributes != null ? attributes.getRequest() : null;
    }
}
