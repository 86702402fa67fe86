/*
 * Spring component that answers MessageProvider lookups from the injected MessageSource.
 */
package cn.syvatec.realestate.common.core.support.i18n;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;

/**
 * 由 Spring MessageSource（messages*.properties）提供提示信息；未配置的键原样返回
 */
@Component
public class SpringMessageProvider implements MessageProvider {

    private final MessageSource messageSource;

    public SpringMessageProvider(MessageSource messageSource) {
        this.messageSource = messageSource;
    }

    @Override
    public String getMessage(String code) {
        // Passing code as the default message means a missing key raises no
        // NoSuchMessageException. The locale comes from LocaleContextHolder, which falls back to
        // the JVM default when no locale is bound to the thread.
        return messageSource.getMessage(code, null, code, LocaleContextHolder.getLocale());
    }
}
