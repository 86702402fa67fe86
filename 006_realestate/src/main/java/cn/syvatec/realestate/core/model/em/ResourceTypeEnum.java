/*
 * Enumerates six resource types, each an integer code with a display name, offered as a
 * code-to-name map or as a declaration-ordered list of two-key maps.
 */
package cn.syvatec.realestate.core.model.em;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 资源类型枚举
 */
public enum ResourceTypeEnum {
    RESOURCE_TYPE_DTBD(1, "动态表单"),
    RESOURCE_TYPE_JSP(2, "JSP页面"),
    RESOURCE_TYPE_STRUTS(3, "STRUTS模块"),
    RESOURCE_TYPE_SERVLET(4, "SERVLET模块"),
    RESOURCE_TYPE_ACTION(5, "ACTION模块"),
    RESOURCE_TYPE_CXSJ(6, "查询设计");

    private Integer code;
    private String name;

    ResourceTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Setting a code mutates the shared constant, so getEnumMap and getEnumList see the new value
     * everywhere.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static Map<Integer, String> getEnumMap() {
        // The initial capacity of 3 only sizes the map at the start; it grows to hold all six
        // entries.
        Map<Integer, String> responseMap = new HashMap<Integer, String>(3);
        ResourceTypeEnum[] resourceTypeEnums = ResourceTypeEnum.values();
        // values() here always has six elements, so the loop always runs.
        if (resourceTypeEnums.length > 0) {
            for (ResourceTypeEnum resourceTypeEnum : resourceTypeEnums) {
                responseMap.put(resourceTypeEnum.getCode(), resourceTypeEnum.getName());
            }
        }
        return responseMap;
    }

    public static List<Map> getEnumList() {
        List<Map> enumList = new LinkedList<Map>();
        ResourceTypeEnum[] resourceTypeEnums = ResourceTypeEnum.values();
        for (ResourceTypeEnum resourceTypeEnum : resourceTypeEnums) {
            Map<String, Object> responseMap = new HashMap<String, Object>(2);
            // For RESOURCE_TYPE_CXSJ, the last list element, this yields dm=6 with its name as mc.
            responseMap.put("dm", resourceTypeEnum.getCode());
            responseMap.put("mc", resourceTypeEnum.getName());
            enumList.add(responseMap);
        }
        return enumList;
    }
}
