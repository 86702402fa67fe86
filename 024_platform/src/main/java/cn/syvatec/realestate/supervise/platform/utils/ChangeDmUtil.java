/*
 * Walks a list of row maps, prints each non-null CFLX value to standard output, and returns the
 * list.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class ChangeDmUtil {
    @Autowired
    private ZdObjectMapper zdObjectMapper;

    /**
     * @param resultData 转换数据
     */
    public List<Map<String,Object>> changeDmToMc(List<Map<String,Object>> resultData){
        // An empty list returns at once, and a null list throws here.
        for (Map<String,Object> resultLst : resultData){
            // Rows without the key, or with a null value, are skipped, so toString cannot fail.
            if(resultLst.containsKey("CFLX") && resultLst.get("CFLX")!=null){
                System.out.println(resultLst.get("CFLX").toString());
            }
        }

        // Rows are left unchanged, and the caller gets back the same list instance.
        return resultData;
    }
}
