/*
 * Marks a field for PropertyUtil.readEgovProperty to fill at runtime, with attributeName naming
 * the properties key whose value it receives.
 */
package cn.syvatec.realestate.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PropertiesAttribute {
    /**
     * 对应配置变量key
     * @return String
     */
    String attributeName() default "";
}
