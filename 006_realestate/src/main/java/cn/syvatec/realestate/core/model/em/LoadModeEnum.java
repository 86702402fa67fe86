/*
 * Enumerates three load modes, each pairing an integer code with a display name, and exposes them
 * as a code-to-name map or as an ordered list of two-key maps.
 */
package cn.syvatec.realestate.core.model.em;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public enum LoadModeEnum {
    LOAD_MODE_CDX(1, "重定向"),
    LOAD_MODE_JDLJ(2, "绝对路径"),
    LOAD_MODE_XDLJ(3, "相对路径");

    private Integer code;
    private String name;

    LoadModeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Enum constants are single shared instances, so this setter changes the code for every caller
     * and for later map and list builds.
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
        Map<Integer, String> responseMap = new HashMap<Integer, String>(3);
        LoadModeEnum[] loadModeEnums = LoadModeEnum.values();
        if (loadModeEnums.length > 0) {
            for (LoadModeEnum loadModeEnum : loadModeEnums) {
                // A duplicate code would overwrite the earlier entry; with codes 1, 2 and 3 all
                // three survive.
                responseMap.put(loadModeEnum.getCode(), loadModeEnum.getName());
            }
        }
        return responseMap;
    }

    public static List<Map> getEnumList() {
        List<Map> enumList = new LinkedList<Map>();
        LoadModeEnum[] loadModeEnums = LoadModeEnum.values();
        for (LoadModeEnum loadModeEnum : loadModeEnums) {
            Map<String, Object> responseMap = new HashMap<String, Object>(2);
            // For example, the first list entry holds dm=1 and the name of LOAD_MODE_CDX as mc.
            responseMap.put("dm", loadModeEnum.getCode());
            responseMap.put("mc", loadModeEnum.getName());
            enumList.add(responseMap);
        }
        return enumList;
    }
}
