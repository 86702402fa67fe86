/*
 * Turns the runtime classes of objects into text lines shaped like Java declarations, such as
 * import statements.
 */
package cn.syvatec.realestate.rules.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class QueryClassName {
    /**
     * Example: a String argument gives "import java.lang.String", with no semicolon or newline.
     */
    public static String queryLj(Object gjzobj) {
        StringBuilder stringBuilder = new StringBuilder("import ");
        stringBuilder.append(gjzobj.getClass().getName());

        return stringBuilder.toString();
    }

    /**
     * Each element gives "type ClassName;\n", e.g. "import java.lang.Integer;\n"; a null or empty
     * list returns an empty list.
     */
    public static List<String> queryClassName(List<Object> gjzList, String type) {
        List<String> classNameList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(gjzList)) {
            for (Object o : gjzList) {
                StringBuilder stringBuilder = new StringBuilder(String.valueOf(type));
                stringBuilder.append(" ");
                stringBuilder.append(o.getClass().getName());
                stringBuilder.append(";\n");
                classNameList.add(stringBuilder.toString());
            }
        }
        return classNameList;
    }
}
