/*
 * Defines the two change reasons, codes "1" and "2", each with a message; getEnumMap turns them
 * into a code-to-message lookup.
 */
package cn.syvatec.realestate.core.model.em;

import java.util.HashMap;
import java.util.Map;

/**
 * 证照变更原因枚举
 */
public enum ZzbgyyEnum {
    /**
     * 1
     */
    ZZBGYY_ZCZX("1","正常办理登记业务注销"),
    /**
     * 2
     */
    ZZBGYY_CWZX("2","电子证照签发错误注销");

    private String code;
    private String msg;

    private ZzbgyyEnum(String code,String msg){
        this.code=code;
        this.msg=msg;
    }

    public String getCode(){
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Each call returns a fresh two-entry map keyed by code, for example "2" to the message of
     * ZZBGYY_CWZX; looking up a code not listed gives null.
     */
    public static Map<String,String> getEnumMap(){
        Map<String,String> res=new HashMap<String,String>(3);
        ZzbgyyEnum[] zzbgyyEnums=ZzbgyyEnum.values();
        if(zzbgyyEnums.length>0){
            for(ZzbgyyEnum zzbgyyEnum:zzbgyyEnums){
                res.put(zzbgyyEnum.getCode(),zzbgyyEnum.getMsg());
            }
        }
        return res;
    }
}
