/*
 * Four mortgage property-type constants, each holding a code from "1" to "4" in the order they are
 * declared.
 */
package cn.syvatec.realestate.supervise.platform.utils;

public enum DyBdclxEnum {
    /**
     * 抵押的不动产类型
     */
    DY_BDCLX_TD("1"),DY_BDCLX_TDFW("2"), DY_BDCLX_TDSL("3"),DY_BDCLX_ZJJZW("4");
    /**
     * 不动产类型code
     */
    private String dyBdclx;
    DyBdclxEnum(String dyBdclx){
        this.dyBdclx=dyBdclx;
    }
    public String getDyBdclx(){
        return dyBdclx;
    }
}
