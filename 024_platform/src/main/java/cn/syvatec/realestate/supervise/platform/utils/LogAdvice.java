/*
 * Around advice that writes one audit record for each successful call to a method carrying the Log
 * annotation. It builds an XtLog with a generated id, the annotation's description, the SSO user
 * and client address from the current request, and a timestamp, then runs the target. It
 * serialises the arguments, and either summarises the result or serialises it, depending on
 * whether the description matches a LogHandleEnum label. It saves the record through the injected
 * EntityMapper. When the signing switch is on, it also stores an SM2 signature row, opening and
 * closing the YwApi connection around that step.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.entity.XtLog;
import cn.syvatec.realestate.supervise.entity.XtLogSign;
import cn.syvatec.realestate.supervise.service.SecuritySSOHandleService;
import cn.syvatec.realestate.supervise.service.impl.SecuritySSOHandleServiceImpl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Aspect
public class LogAdvice {

    private final Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private EntityMapper entityMapper;

    /**
     * Created directly rather than injected; getCurrentUser hands the cookie value to it for
     * validation.
     */
    private SecuritySSOHandleService securitySSOHandleService = new SecuritySSOHandleServiceImpl();

    @Pointcut("@annotation(cn.syvatec.realestate.supervise.platform.utils.Log)")
    public void anyMethod() {
    }

    /**
     * Returns the target's result unchanged; a thrown target aborts logging before anything is
     * saved.
     */
    @Around("anyMethod()")
    public Object doBasicProfiling(ProceedingJoinPoint pjp) {
        XtLog xtLog = new XtLog();
        xtLog.setLogId(UUIDGenerator.generate());

        // The annotation is read from the target class's public method, not from the proxied
        // interface signature.
        Method method = getMethod(pjp);
        Log auditMethodLog = method.getAnnotation(Log.class);
        String handel = auditMethodLog.decription();
        xtLog.setLogHandle(handel);
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        if (null != request) {
            UserAuthDTO userAuthDTO = this.getCurrentUser(request);
            if (null != userAuthDTO) {
                xtLog.setLoginUser(userAuthDTO.getUsername());
            }
            xtLog.setOperationIp(request.getRemoteAddr());
        }
        // Set before proceed, so it records when the call started, not when it finished.
        xtLog.setHandleTime(new Date(System.currentTimeMillis()));
        Object result;
        try {
            result = pjp.proceed();
        } catch (Throwable throwable) {
            logger.error(throwable.toString() + "_" + throwable.getMessage(),throwable);
            throw new AppException(throwable, 3002);
        }

        Object[] args = pjp.getArgs();
        JSONArray array = new JSONArray();
        JSONObject paramsJson;
        // Keys keep the original argument index, so skipped arguments leave gaps; for example,
        // (form, BindingResult, request) yields [{"param-0": form}].
        for (int i = 0; i < args.length; i++) {
            if (!(args[i] instanceof BindingResult)) {
                if (!(args[i] instanceof HttpRequest) && !(args[i] instanceof HttpResponse) && !(args[i] instanceof HttpServletRequest) && !(args[i] instanceof HttpServletResponse)) {
                    paramsJson = new JSONObject();
                    paramsJson.put("param-" + i, args[i]);
                    array.add(paramsJson);
                }
            }
        }

        // True only when a non-blank description exactly equals one of the LogHandleEnum labels.
        boolean constans = false;
        if (StringUtils.isNotBlank(handel)) {
            for (LogHandleEnum logHandleEnum : LogHandleEnum.values()) {
                if (StringUtils.equals(logHandleEnum.getLogHanle(), handel)) {
                    constans = true;
                    break;
                }
            }
        }
        String jsonArgs;
        String resultString;
        if (constans) {
            jsonArgs = "查询条件 ：" + JSONArray.toJSONString(array);
            Class resultClass = result.getClass();
            // Only fields declared on the result's own class are read, not inherited ones; private
            // fields are opened with setAccessible.
            Field[] fields = resultClass.getDeclaredFields();
            Map<String, Object> resultMap = new HashMap<>();

            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                field.setAccessible(true);
                Object value = new Object();
                try {
                    value = field.get(result);
                    resultMap.put(field.getName(), value);
                } catch (Exception e) {
                    logger.error(e.toString() + "_" + e.getMessage(),e);
                }
            }
            // A field named records turns the message into a count sentence; otherwise the whole
            // result is serialised as JSON.
            if (resultMap.containsKey("records")) {
                resultString = "查询结果:共查询到" + resultMap.get("records").toString() + "条结果";
            } else {
                resultString = JSONObject.toJSONString(result);
            }
        } else {
            jsonArgs = JSONArray.toJSONString(array);
            resultString = JSONObject.toJSONString(result);
        }
        xtLog.setLogArgs(jsonArgs);

        // Caps the stored message at its first 3000 characters; null or short strings pass through
        // as they are.
        xtLog.setLogMsg(StringUtils.isNotEmpty(resultString) && resultString.length() > 3000 ? resultString.substring(0, 3000) : resultString);
        int i = entityMapper.saveOrUpdate(xtLog, xtLog.getLogId());
        //内蒙古鱼翁加密数字签名
        if (i > 0) {
            try {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getConnect();
                    XtLogSign xtLogSign = new XtLogSign();
                    xtLogSign.setLogid(xtLog.getLogId());
                    // The signed text is the handle followed by the login user; by string
                    // concatenation, a missing user adds "null".
                    String sign = NmYwSm4DecryptUtil.sm2Sign(xtLog.getLogHandle() + xtLog.getLoginUser());
                    xtLogSign.setSign(sign);
                    xtLogSign.setLytable("XT_LOG");
                    entityMapper.saveOrUpdate(xtLogSign, xtLogSign.getLogid());
                }
            } catch (Exception e) {
                logger.error("内蒙古鱼翁加密机-日志签名异常，异常信息：", e);
            }finally {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        }
        return result;
    }

    /**
     * Finds the cookie named by platform.cookiename and validates its value; if several match, the
     * last one wins; no cookies or no match gives null.
     */
    public UserAuthDTO getCurrentUser(HttpServletRequest request) {
        String cookieName = AppConfig.getProperty("platform.cookiename");
        Cookie[] diskCookies = request.getCookies();
        UserAuthDTO userAuthDTO = null;
        if (diskCookies != null) {
            for (int i = 0; i < diskCookies.length; i++) {
                if (diskCookies[i].getName().equals(cookieName)) {
                    String cookieValue = diskCookies[i].getValue();
                    userAuthDTO = securitySSOHandleService.validUser(cookieValue);
                }
            }
        }
        return userAuthDTO;
    }

    /**
     * Class.getMethod finds only public methods, inherited ones included; a miss becomes
     * AppException code 3001.
     */
    private Method getMethod(JoinPoint joinPoint) {
        Class<?>[] parameterTypes = ((MethodSignature) joinPoint.getSignature()).getParameterTypes();
        Method method;
        try {
            method = joinPoint.getTarget().getClass().getMethod(joinPoint.getSignature().getName(), parameterTypes);
        } catch (NoSuchMethodException e) {
            logger.error(e.toString() + "_" + e.getMessage(),e);
            throw new AppException(e, 3001);
        }
        return method;
    }

}
