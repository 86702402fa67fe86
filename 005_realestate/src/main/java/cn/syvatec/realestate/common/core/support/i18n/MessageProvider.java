/*
 * Maps a message key to display text; SpringMessageProvider implements it.
 */
package cn.syvatec.realestate.common.core.support.i18n;


/**
 * 提示信息：按消息键取当前语言的文字
 */
public interface MessageProvider {

    String getMessage(String code);
}
