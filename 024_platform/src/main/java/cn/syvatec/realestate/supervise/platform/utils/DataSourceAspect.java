/*
 * Switches the data source per call for methods marked with DataSourceKey. Before the method runs,
 * it reads the annotation's key and passes it to HandleDataSource. After the method, it sets the
 * key back to "MASTER".
 */
package cn.syvatec.realestate.supervise.platform.utils;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.stereotype.Component;

/**
 * Only methods that carry the annotation match this pointcut. An annotation placed only on the
 * type does not trigger the advice.
 */
@Component
@Aspect
public class DataSourceAspect {
    /*声明切面切点，只要使用@DataSourceKey注解的方法，就会被该切面拦截，然后就会找到对应的数据源*/
    @Pointcut("@annotation(cn.syvatec.realestate.supervise.platform.utils.DataSourceKey)")
    public void anyMethod(){}
    /*在切点之前的前置通知，获取数据源,此处通过HandleDataSource这个类把获取到的数据源放入保存在ThreadLocal中，供其他地方使用*/
    @Before("anyMethod()")
    public void before(JoinPoint point){
        /*获取方法method上的注解类型DataSourceKey的实现*/
        MethodSignature methodSignature = (MethodSignature)point.getSignature();
        // The method comes from the join point's signature. findAnnotation also looks at the same
        // method on supertypes and interfaces, not only the declared one.
        Method targetMethod = methodSignature.getMethod();
        //利用Spring提供的工具类AnnotationUtils获取方法的DataSourceKey注解
        DataSourceKey dataSourceProxy = AnnotationUtils.findAnnotation(targetMethod, DataSourceKey.class);
        // When no annotation is found, the current key is left as it is.
        if (dataSourceProxy != null){
            HandleDataSource.putDataSource(dataSourceProxy.value());
        }
    }

    /*在切点之后织入*/
    @After("anyMethod()")
    public void after(JoinPoint point){
        //此处是在方法执行之后回到默认的数据源，避免在次方法也使用过动态切换数据源，所以才使用的。
        HandleDataSource.putDataSource("MASTER");
    }
}
