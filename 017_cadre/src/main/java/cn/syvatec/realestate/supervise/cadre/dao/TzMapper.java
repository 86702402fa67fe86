/*
 * Declares two delete calls, each keyed by one pch string.
 */
package cn.syvatec.realestate.supervise.cadre.dao;

/**
 * 通知 (gb_fktz, gb_xftz)
 */
public interface TzMapper {

    void delFktz(String pch);

    void delXftz(String pch);
}
