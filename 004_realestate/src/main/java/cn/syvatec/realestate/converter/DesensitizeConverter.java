/*
 * Logback pattern converter that writes each event's formatted message through
 * DesensitizeUtil.desensitize, so the layout prints the masked text.
 */
package cn.syvatec.realestate.converter;

import ch.qos.logback.classic.pattern.ClassicConverter;
import ch.qos.logback.classic.spi.ILoggingEvent;

import cn.syvatec.realestate.util.DesensitizeUtil;

public class DesensitizeConverter extends ClassicConverter {

    @Override
    public String convert(ILoggingEvent event) {
        return DesensitizeUtil.desensitize(event.getFormattedMessage());
    }
}
