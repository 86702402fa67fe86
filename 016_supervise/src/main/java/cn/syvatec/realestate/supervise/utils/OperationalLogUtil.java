package cn.syvatec.realestate.supervise.utils;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.entity.XtLog;
import cn.syvatec.realestate.supervise.service.SecuritySSOHandleService;
import cn.syvatec.realestate.supervise.service.impl.SecuritySSOHandleServiceImpl;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.util.Date;

import javax.annotation.PostConstruct;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

/**
 * 操作日志：记入 XT_LOG（日志类型 logArgs、操作内容 logHandle、所属系统 logMsg、操作人和 IP）。
 * It writes through the EntityMapper of the bean a program registers; with no bean it only logs.
 */
@Component
public class OperationalLogUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(OperationalLogUtil.class);

    private static final SecuritySSOHandleService SSO = new SecuritySSOHandleServiceImpl();

    private static EntityMapper logMapper;

    @Autowired
    private EntityMapper entityMapper;

    @PostConstruct
    public void init() {
        logMapper = entityMapper;
    }

    /**
     * @param type   日志类型，如 "1" 查询、"2" 操作
     * @param text   操作内容
     * @param system 所属系统
     */
    public static void log(HttpServletRequest request, String type, String text, String system) {
        UserAuthDTO user = getCurrentUser(request);
        XtLog xtLog = new XtLog();
        xtLog.setLogId(UUIDGenerator.generate18());
        xtLog.setLogArgs(type);
        xtLog.setLogHandle(text);
        xtLog.setLogMsg(system);
        xtLog.setLoginUser(user != null ? user.getUsername() : "");
        xtLog.setOperationIp(request.getRemoteAddr());
        xtLog.setHandleTime(new Date());
        xtLog.setLogLevel("INFO");
        LOGGER.info("{} {} {} {} {}", system, type, text, xtLog.getLoginUser(), xtLog.getOperationIp());
        if (logMapper != null) {
            logMapper.saveOrUpdate(xtLog, xtLog.getLogId());
        }
    }

    /**
     * The signed-in user: the Spring Security principal when it is a UserAuthDTO, else the user the
     * portal gives for the token in the cookie named by the setting platform.cookiename; null when
     * neither gives one.
     */
    public static UserAuthDTO getCurrentUser(HttpServletRequest request) {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (authentication != null && authentication.getPrincipal() instanceof UserAuthDTO) {
            return (UserAuthDTO) authentication.getPrincipal();
        }
        String cookieName = AppConfig.getProperty("platform.cookiename");
        UserAuthDTO user = null;
        if (request != null && request.getCookies() != null && cookieName != null) {
            for (Cookie cookie : request.getCookies()) {
                if (cookieName.equals(cookie.getName())) {
                    user = SSO.validUser(cookie.getValue());
                }
            }
        }
        return user;
    }
}
