/*
 * Constants that each carry a lower- or camel-case name, such as "qxdmAndDybdclx", returned by
 * getTjlxName.
 */
package cn.syvatec.realestate.supervise.platform.utils;

public enum TjlxEnum {

    BDCLX("bdclx"),
    TDXZ("tdxz"),
    YTBDCLX("ytbdclx"),
    QXDMANDDYBDCLX("qxdmAndDybdclx"),
    DYBDCLX("dybdclx");

    private String tjlxName;

    TjlxEnum(String tjlxName) {
        this.tjlxName = tjlxName;
    }

    public String getTjlxName() {
        return tjlxName;
    }
}
