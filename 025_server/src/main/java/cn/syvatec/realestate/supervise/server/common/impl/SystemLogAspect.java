/*
 * Writes an audit record before each advised call to a method carrying the SystemLogService
 * annotation. doBefore takes the caller's IP from the current HTTP request and gets the
 * annotation's description and operation type through getServiceMthodDescription. It turns each
 * non-empty argument into JSON text, with some keys relabelled in Chinese, and takes the user name
 * from any UserAuthDTO argument. It saves the record through LogService.insertBalog. Any failure
 * while building or saving the record is rethrown as AppException, so the advised method does not
 * run.
 */
package cn.syvatec.realestate.supervise.server.common.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.server.common.SystemLogService;
import cn.syvatec.realestate.supervise.server.entity.Log;
import cn.syvatec.realestate.supervise.server.service.LogService;

import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Aspect
@Component
public class SystemLogAspect {
    @Resource
    private LogService logService;

    private static final Logger LOGGER = LoggerFactory.getLogger(SystemLogAspect.class);

    /**
     * 带SystemLogService注解的方法切点
     */
    @Pointcut("@annotation(cn.syvatec.realestate.supervise.server.common.SystemLogService)")
    public void serviceAspect() throws UnsupportedOperationException {
    }

    /**
     * 前置通知 记录用户的操作
     *
     * @param joinPoint 切点
     */
    @Before("serviceAspect()")
    public void doBefore(JoinPoint joinPoint) {
        // Needs a servlet request bound to the current thread, so the advised call must happen
        // while serving an HTTP request; this line sits outside the try below.
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes())
                .getRequest();
//        获取访问的service和监控接口的ip
        String ip = request.getRemoteAddr();
//        获取登陆的用户名称
        String user = "";
        try {
            // Joined argument texts, each followed by ";"; stays empty when every argument is
            // null, empty, a UserAuthDTO or mentions WebStatFilter.
            String params = "";
//            获取参数
            Map<String, String> resMap = getServiceMthodDescription(joinPoint);
//            操作类型
            String czlx = resMap.get("czlx");
//            方法描述
            String desc = resMap.get("des");
//        获取操作的内容和用户名称
            if (joinPoint.getArgs() != null && joinPoint.getArgs().length > 0) {
                for (int i = 0; i < joinPoint.getArgs().length; i++) {
                    Object objects = joinPoint.getArgs()[i];
//                    若参数为空则不记录结果
                    if (null != objects && !objects.toString().isEmpty()) {
                        // The argument's toString output is serialized as a JSON string literal,
                        // so a map {qxCode=320102} becomes the quoted text "{qxCode=320102}", and
                        // the replacements below edit that text.
                        String jsonString = JSON.toJSONString(objects.toString());
                        // Plain text replacement: every occurrence of each key is relabelled,
                        // including occurrences inside values.
                        if (jsonString.contains("qxCode")) {
                            String str1 = jsonString.replace("qxCode", "区县代码");
                            String str2 = str1.replace("jssj", "结束时间");
                            String str3 = str2.replace("kssj", "开始时间");
                            jsonString = str3;
                        }
                        if (jsonString.contains("dsCode")) {
                            String str1 = jsonString.replace("dsCode", "地市代码");
                            String str2 = str1.replace("jssj", "结束时间");
                            String str3 = str2.replace("kssj", "开始时间");
                            String str4 = str3.replace("qxCode", "区县代码");
                            jsonString = str4;
                        }
                        // Chosen by the annotation's operation type rather than by the text, so
                        // these path, code and file-name keys are relabelled only for that
                        // operation.
                        if ("入库数据删除".equals(czlx)) {
                            String str2 = jsonString.replace("bwlj", "报文路径");
                            String str3 = str2.replace("ywbm", "业务编码");
                            String str4 = str3.replace("bdcdyh", "不动产单元号");
                            String str5 = str4.replace("fileName", "文件名称");
                            String str6 = str5.replace("sbcode", "地区编码");
                            jsonString = str6;
                        }
                        // For this description every argument that is not a UserAuthDTO must be a
                        // Map; any other type fails the cast and ends in the AppException below.
                        if ("删除接入点关联区划信息".equals(desc) && !(objects instanceof UserAuthDTO)) {
                            Map<String, String> temp = (Map<String, String>) objects;
                            // Removes "id" from the caller's own map object, so the advised method
                            // also receives it without "id"; the text is then rebuilt from the
                            // map, which drops the replacements made above.
                            temp.remove("id");
                            jsonString = JSON.toJSONString(temp.toString());
                            String str1 = jsonString.replace("qhdm", "区划代码");
                            String str2 = str1.replace("jrddm", "接入点代码");
                            jsonString = str2;
                        }
                        // A UserAuthDTO only supplies the user name and is never added to params;
                        // if several appear, the last one wins.
                        if (objects instanceof UserAuthDTO) {
                            user = ((UserAuthDTO) objects).getUsername();
                        } else if (null != jsonString && !jsonString.isEmpty() && !jsonString.contains("WebStatFilter")) {
                            params += jsonString + ";";
                        }
                    }
                }
            }
//            ==============数据库日志=========================
            Log log = new Log();
            log.setCzlx(czlx);
            // With no matching method the description map is empty, so both the operation type and
            // this content's leading description are the text "null".
            log.setCznr(resMap.get("des") + "\n" + "参数为:" + params);
            log.setCzrq(new Date());

            log.setId(UUIDGenerator.generate18());
            log.setIp(ip);
            log.setYhmc(user);

            logService.insertBalog(log);
        } catch (Exception ex) {
            LOGGER.error("SystemLogAspect.Exception  in !{}", ex.getMessage());
            // Code 2017 wrapper; thrown from before advice, it reaches the caller and the advised
            // method is never invoked.
            throw new AppException(ex,2017);
        }
    }

    //获取注解中对方法的描述信息
    public static Map<String, String> getServiceMthodDescription(JoinPoint joinPoint)
            throws ClassNotFoundException {
        // Matches public methods only by name and parameter count, so among overloads with equal
        // counts the first one getMethods returns is used, and that order is not fixed.
        String targetName = joinPoint.getTarget().getClass().getName();
        String methodName = joinPoint.getSignature().getName();
        Object[] arguments = joinPoint.getArgs();
        // Looks up the target's runtime class by name, so the search covers the concrete bean
        // class and its inherited public methods.
        Class targetClass = Class.forName(targetName);
        Method[] methods = targetClass.getMethods();
        Map<String, String> resMap = new HashMap<String, String>();
        for (Method method : methods) {
            if (method.getName().equals(methodName)) {
                Class[] clazzs = method.getParameterTypes();
                if (clazzs.length == arguments.length) {
                    String description = method.getAnnotation(SystemLogService.class).description();
                    String czlx = method.getAnnotation(SystemLogService.class).czlx();
                    resMap.put("des", description);
                    resMap.put("czlx", czlx);
                    return resMap;
                }
            }
        }
        // Reached when no method matches; callers then get null for both "des" and "czlx".
        return resMap;
    }
}
