/*
 * Holds the shared codes and table-name constants used when comparing real-estate data. String
 * codes mark the identifier kind, the match level, a level used for stopping or allowing entry,
 * and a match result. A set of table prefixes and three lookup maps sit alongside them. The maps
 * link an archive table name to its intermediate table, with one map for each identifier kind. A
 * static block fills the maps once, when the class loads.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * BDCDYH 不动产单元号
 * BDCQZH 不动产权证号
 * BDCDJZMH 不动产登记证明号
 */
public class ConstantsDataCompare {

    /**
     * BYZLX_BDCDYH:标识类型不动产单元号
     * BYZLX_BDCDJZMH:标识类型不动产登记证明号
     * BYZLX_BDCQZH:标识类型不动产权证号
     */
    public static final String BYZLX_BDCDYH="1";
    /**
     * Several groups below reuse the same values "1", "2" and "3", so a code can only be read
     * together with the group it belongs to.
     */
    public static final String BYZLX_BDCDJZMH="2";
    public static final String BYZLX_BDCQZH="3";
    /**
     * XZY_SHENG：匹配省级不动产数据
     * XZY_SHI：匹配市级不动产数据
     * XZY_XIAN：匹配县级不动产数据
     */
    public static final String XZY_SHENG="1";
    public static final String XZY_SHI="2";
    public static final String XZY_XIAN="3";

    /**
     * 定义入住压等级 RZY_BU：停止入住；RZY_SHENG：省厅入住；RZY_SHI：市级入住；
     */
    public static final String RZY_BU = "1";
    public static final String RZY_SHENG = "2";
    public static final String RZY_SHI = "3";

    /**
     * The match result is a flag: "1" for success and "0" for failure.
     */
    public static final String MDB_BDZT_SUCCESS = "1";
    public static final String MDB_BDZT_FAIL = "0";

    /**
     * Each prefix ends with an underscore, so any text joined after it becomes the rest of a table
     * name.
     */
    public static final String JG_WXZQS_TABLE_PREFIX="JG_WXZQS_";
    public static final String JG_LSWXZQS_TABLE_PREFIX="JG_LSWXZQS_";
    public static final String JG_YXZQS_TABLE_PREFIX="JG_YXZQS_";
    public static final String JG_WXZDFQS_TABLE_PREFIX="JG_WXZDFQS_";
    public static final String JG_LSWXZDFQS_TABLE_PREFIX="JG_LSWXZDFQS_";
    public static final String JG_YXZDFQS_TABLE_PREFIX="JG_YXZDFQS_";
    public static final String JG_WXZZTBYZ_TABLE_PREFIX="JG_WXZZTBYZ_";
    public static final String JG_LSWXZZTBYZ_TABLE_PREFIX="JG_LSWXZZTBYZ_";
    public static final String JG_YXZZTBYZ_TABLE_PREFIX="JG_YXZZTBYZ_";


    /*不动产档案表对应中间表表名（不动产单元号）*/
    public static Map<String,String> bdcdyhTableMap = new HashMap<>();
    /*不动产档案表对应中间表表名（不动产权证号）*/
    public static Map<String,String> bdcqzhTableMap = new HashMap<>();
    /*不动产档案表对应中间表表名（不动产登记证明号）*/
    public static Map<String,String> bdcdjzmhTableMap = new HashMap<>();

    static{
        // Each value is its key with "BA_" put in front, for example "H" gives "BA_H". The three
        // maps hold 4, 7 and 4 entries, and a key that is not listed returns null.
        bdcdyhTableMap.put("ZDJBXX","BA_ZDJBXX");
        bdcdyhTableMap.put("ZHJBXX","BA_ZHJBXX");
        bdcdyhTableMap.put("ZRZ","BA_ZRZ");
        bdcdyhTableMap.put("H","BA_H");
        bdcqzhTableMap.put("TDSYQ","BA_TDSYQ");
        bdcqzhTableMap.put("JSYDSYQ","BA_JSYDSYQ");
        bdcqzhTableMap.put("FDCQ1","BA_FDCQ1");
        bdcqzhTableMap.put("FDCQ2","BA_FDCQ2");
        bdcqzhTableMap.put("HYSYQ","BA_HYSYQ");
        bdcqzhTableMap.put("NYDSYQ","BA_NYDSYQ");
        bdcqzhTableMap.put("LQ","BA_LQ");
        bdcdjzmhTableMap.put("DYAQ","BA_DYAQ");
        bdcdjzmhTableMap.put("DYIQ","BA_DYIQ");
        bdcdjzmhTableMap.put("YGDJ","BA_YGDJ");
        bdcdjzmhTableMap.put("YYDJ","BA_YYDJ");
    }
}
