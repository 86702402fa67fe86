/*
 * Audits each method that carries the Log annotation, using around advice that writes one GxRz row
 * per successful call. Before the call it sets a new id, the operation type from the annotation's
 * decription, the current user resolved from the SSO cookie, and the time. After the call it
 * builds a parameter summary and persists the row through entityMapper. The summary comes from
 * getCzcsByCzdm for delete, status and approval operations, and is a concatenation of all
 * arguments for the rest. The business result is returned unchanged. A failing call is rethrown as
 * AppException 3002 and no row is saved.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.exchange.entity.GxRz;
import cn.syvatec.realestate.supervise.service.SecuritySSOHandleService;
import cn.syvatec.realestate.supervise.service.impl.SecuritySSOHandleServiceImpl;

import com.alibaba.fastjson.JSONArray;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.lang.reflect.Method;
import java.util.Date;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 方法执行前后AOP aspect
 */
@Aspect
@Order(3)
public class LogAdvice {

    /**
     * Injected by Spring and used only to save the finished audit row.
     */
    @Autowired
    private EntityMapper entityMapper;

    /**
     * Created with new rather than injected. getCurrentUser uses it to turn the SSO cookie value
     * into a user.
     */
    private SecuritySSOHandleService securitySSOHandleService =new SecuritySSOHandleServiceImpl();

    private static final Logger LOGGER = LoggerFactory.getLogger(LogAdvice.class);

    /**
     * Matches any method annotated with Log. The Order value of 3 places this advice relative to
     * other ordered aspects.
     */
    @Pointcut("@annotation(cn.syvatec.realestate.supervise.exchange.utils.Log)")
    public void anyMethod() {
    }

    /**
     *
     * 方法描述 切面
     * @param pjp 切面
     * @return Object
     */
    @Around("anyMethod()")
    public Object doBasicProfiling(ProceedingJoinPoint pjp) {
        GxRz gxRz=new GxRz();
        gxRz.setId(UUIDGenerator.generate18());
        //通过getMethod 方法获取被注解的方法及其注解
        Method method = getMethod(pjp);
        // The annotation is read from the method that getMethod finds on the target's runtime
        // class, so decription and czmc come from the implementation's annotation.
        Log auditMethodLog = method.getAnnotation(Log.class);
        String czlxbm = auditMethodLog.decription();
        gxRz.setCzlxbm(czlxbm);
        //获取登录操作人用户名和登录状态
        RequestAttributes ra = RequestContextHolder.getRequestAttributes();
        // The cast assumes a servlet request is bound to the current thread.
        ServletRequestAttributes sra = (ServletRequestAttributes) ra;
        HttpServletRequest request = sra.getRequest();

        //获取操作人用户名
        if (null != request) {
            UserAuthDTO userAuthDTO = getCurrentUser(request);
            // When no user is found or the username is blank, the operator is recorded as '未登录'
            // (not logged in).
            if (null == userAuthDTO || StringUtils.isBlank(userAuthDTO.getUsername())) {
                gxRz.setCzyh("未登录");
            } else {
                gxRz.setCzyh(userAuthDTO.getXtUser().getUserName());
            }
        }
        // The time is taken before the target runs, so it records when the operation started.
        gxRz.setCzsj(new Date(System.currentTimeMillis()));

        Object object;
        try {
            //执行被注解的业务方法
            object = pjp.proceed();
        } catch (Throwable throwable) {
            LOGGER.error("LogAdvice.doBasicProfiling.Throwable !{}",throwable);
            // The failure is logged and rethrown wrapped as AppException 3002. The row is saved
            // only after proceed returns, so a failed call leaves no audit row.
            throw new AppException(throwable,3002);
        }
        Object[] args = pjp.getArgs();
        String cscs="";
        // Operation names containing '删除' (delete), '状态' (status) or '审批' (approval) get a
        // hand-built summary. Every other operation logs all of its arguments.
        if (StringUtils.contains(auditMethodLog.czmc(), "删除")||StringUtils.contains(auditMethodLog.czmc(), "状态")||StringUtils.contains(auditMethodLog.czmc(), "审批")) {
            cscs=getCzcsByCzdm(auditMethodLog.czmc(),args,auditMethodLog.decription());
        }else {
            for (Object ob : args) {
                String arg="";
                // Null and blank arguments are skipped. Each other argument's toString is written
                // as a quoted, escaped JSON string, and the pieces are joined with no separator,
                // so arguments a and 5 give "a""5".
                if(ob!=null&&StringUtils.isNotBlank(ob.toString())) {
                    arg=JSONArray.toJSONString(ob.toString());
                    cscs=cscs+arg;
                }
            }
        }
        // The operation name always heads the stored parameter text, on its own line.
        cscs= auditMethodLog.czmc()+"\n"+cscs;
        gxRz.setCzcs(cscs);
        // The row is keyed by the id generated at the start of this call.
        entityMapper.saveOrUpdate(gxRz,gxRz.getId());
        //返回调用的结果
        return object;
    }

    /**
     * 获取当前用户
     *
     * @param request
     * @return
     */
    public UserAuthDTO getCurrentUser(HttpServletRequest request) {
        String cookieName = AppConfig.getProperty("platform.cookiename");
        Cookie[] diskCookies = request.getCookies();
        UserAuthDTO userAuthDTO = null;
        if (diskCookies != null) {
            // Every cookie is scanned. If several carry the configured name, each one is validated
            // and the last one wins. Returns null when there are no cookies or none of them match.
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
     *
     * 方法描述 获取 Method
     * @param joinPoint JoinPoint
     * @return Method
     */
    private Method getMethod(JoinPoint joinPoint) {
        // 返回被通知方法参数列表
        Class<?>[] par = ((MethodSignature) joinPoint.getSignature()).getParameterTypes();
        try {
            // Looks the method up by name and parameter types on the target's runtime class, which
            // finds only public methods. A miss raises AppException 3001, which aborts the advice
            // before the target runs.
            return joinPoint.getTarget().getClass().getMethod(joinPoint.getSignature().getName(), par);
        } catch (NoSuchMethodException e) {
            LOGGER.error("LogAdvice.getMethod.Throwable !{}",e);
            throw new AppException(e,3001);
        }
    }

    /**
     * 日志记录操作参数
     *
     * @param czdm
     * @param args
     * @return
     */
    public String getCzcsByCzdm(String czdm, Object[] args,String des) {
        // Builds a '{ ... }' summary from fixed argument positions chosen by decription ('2', '4'
        // or any other value) and by the operation name. The indexes must match the parameter
        // order of the annotated method. Reordering its parameters changes what is logged, and too
        // few arguments throw ArrayIndexOutOfBoundsException.
        StringBuffer sf=new StringBuffer();
        sf.append("{ ");
        // In the '2' group each branch closes the brace and returns on its own. An unlisted name
        // falls through to the last branch, which reads args[0], args[3] and args[1].
        if(StringUtils.equals(des, "2")){
            if(StringUtils.equals(czdm,"删除机构信息")){
                sf.append("ID: ").append(args[0].toString()).append(", 查询机构名称：").append(args[1].toString()).append(" }");
                return sf.toString();
            }else if(StringUtils.equals(czdm,"修改机构启用状态")){
                sf.append("ID: ").append(args[0].toString()).append(", 查询机构标识：").append(args[2].toString());
                sf.append(", 操作：").append(args[3].toString()).append(" }");
                return sf.toString();
            }else if(StringUtils.equals(czdm,"删除机构区县关联信息")){
                // substring(1) drops the first character of both the relation id and the district
                // code before they are written.
                sf.append("机构区县关系表ID: ").append(args[0].toString().substring(1,args[0].toString().length()));
                sf.append(", 查询机构标识：").append(args[1].toString());
                sf.append(", 行政区划代码：").append(args[2].toString().substring(1,args[2].toString().length())).append(" }");
                return sf.toString();
            }else{
                sf.append("ID: ").append(args[0].toString()).append(", 查询机构标识：").append(args[3].toString());
                sf.append(", 接入用户名：").append(args[1].toString()).append(" }");
                return sf.toString();
            }
        }else if(StringUtils.equals(des, "4")){
            // The '4' group always records args[0] as the business category code. Unlisted
            // operation names add nothing more.
            sf.append("业务类别代码：").append(args[0].toString());
            if(StringUtils.equals(czdm,"删除机构出参字段")){
                sf.append("，查询机构标识：").append(args[1].toString());
                sf.append("，表代码：").append(args[2].toString());
                sf.append("，字段代码：").append(args[3].toString());
                sf.append("，字段描述：").append(args[4].toString());
            }else if(StringUtils.equals(czdm,"删除机构出参表")){
                sf.append("，查询机构标识：").append(args[2].toString());
                sf.append("，表代码：").append(args[1].toString());
            }
        }else{
            // Any other decription value records args[0] as the id and then adds fields according
            // to the operation name.
            sf.append("ID：").append(args[0].toString());
            if(StringUtils.equals(czdm,"删除入参字段")){
                sf.append("，入参字段代码：").append(args[1].toString());
            }else if(StringUtils.equals(czdm,"删除出参字段")){
                sf.append("，出参表表名：").append(args[2].toString());
                sf.append("，出参字段代码：").append(args[1].toString());
            }else if(StringUtils.equals(czdm,"删除出参表")){
                sf.append("，出参表表名：").append(args[1].toString());
            }else if(StringUtils.equals(czdm,"删除业务类别")){
                sf.append("，业务类别名称：").append(args[1].toString());
            }else if(StringUtils.equals(czdm,"修改业务类别状态")){
                sf.append("，业务类别名称：").append(args[2].toString());
                // An args[1] equal to '已启用' (enabled) is logged as a disable operation, and any
                // other value as an enable operation.
                if(StringUtils.equals(args[1].toString(),"已启用")){
                    sf.append("，该操作为禁用操作");
                }else{
                    sf.append("，该操作为启用操作");
                }
            }else if(StringUtils.equals(czdm,"修改机构启用状态")){
                sf.append("，机构名称：").append(args[2].toString());
                // An args[3] equal to '未接入' (not connected) is logged as an enable operation, and
                // anything else as a disable operation.
                if(StringUtils.equals(args[3].toString(),"未接入")){
                    sf.append("，该操作为启用操作");
                }else{
                    sf.append("，该操作为禁用操作");
                }
            }else if(StringUtils.equals(czdm,"审批机构信息")){
                sf.append("，接入用户名：").append(args[1].toString());
                sf.append("，机构名称：").append(args[3].toString());
            }else if(StringUtils.equals(czdm,"删除机构信息")){
                sf.append("，机构名称：").append(args[1].toString());
            }else if(StringUtils.equals(czdm,"删除区县信息")){
                sf.append("，行政区划名称：").append(args[1].toString());
            }else if(StringUtils.equals(czdm,"修改区县接入状态")){
                sf.append("，行政区划名称：").append(args[2].toString());
                if(StringUtils.equals(args[3].toString(),"未接入")){
                    sf.append("，该操作为启用操作");
                }else{
                    sf.append("，该操作为禁用操作");
                }
            }
        }
        // Branches of the '4' group and the default group reach this line to close the brace.
        sf.append(" }");
        return sf.toString();
    }
}
