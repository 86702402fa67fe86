/*
 * Marks methods with an area code and a Class. It is retained at runtime so reflection can read
 * both; neither element has a default.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface CheckJrbm {
    int checkArea();

    Class receiveClass();
}
