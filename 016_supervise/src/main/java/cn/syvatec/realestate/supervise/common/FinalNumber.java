/*
 * Interface used only to hold a shared character-encoding name constant for other classes.
 */
package cn.syvatec.realestate.supervise.common;

public interface FinalNumber {
    /**
     * 系统编码
     */
    public static final String ENCODE = "UTF-8";

}
