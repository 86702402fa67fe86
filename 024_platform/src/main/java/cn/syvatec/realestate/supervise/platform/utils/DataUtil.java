package cn.syvatec.realestate.supervise.platform.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;
import org.apache.commons.lang3.StringUtils;

/**
 * Table names of the district registration libraries and share figures for the statistics.
 */
public class DataUtil {

    /** Registration library table of a district: schema from nt.qhdm.schema.rel ({"qhdm":"schema"}). */
    public static String getTableName(String qhdm, String tableName) {
        String schema = relValue("nt.qhdm.schema.rel", qhdm);
        return StringUtils.isNotEmpty(schema) ? schema + "." + tableName : tableName;
    }

    /** Registration library table read over the district's database link (nt.qhdm.dblink.rel). */
    public static String getDblinkName(String qhdm, String tableName) {
        String dblink = relValue("nt.qhdm.dblink.rel", qhdm);
        return StringUtils.isNotEmpty(dblink) ? tableName + "@" + dblink : tableName;
    }

    /** Acceptance library table of a district (nt.qhdm.sl.schema.rel). */
    public static String getSlTableName(String qhdm, String tableName) {
        String schema = relValue("nt.qhdm.sl.schema.rel", qhdm);
        return StringUtils.isNotEmpty(schema) ? schema + "." + tableName : tableName;
    }

    /** Acceptance library table over the district's database link (nt.qhdm.sl.dblink.rel). */
    public static String getSlDblinkName(String qhdm, String tableName) {
        String dblink = relValue("nt.qhdm.sl.dblink.rel", qhdm);
        return StringUtils.isNotEmpty(dblink) ? tableName + "@" + dblink : tableName;
    }

    private static String relValue(String key, String qhdm) {
        String rel = AppConfig.getProperty(key);
        if (StringUtils.isBlank(rel)) {
            return null;
        }
        JSONObject json = JSON.parseObject(rel);
        return json.getString(qhdm);
    }

    /** part/total as a percentage with two decimals, e.g. "25.00%"; a total of 0 gives "0.00%". */
    public static String formatPercent(Number part, Number total) {
        return percent(part, total, 2) + "%";
    }

    /** part/total as a percentage with one decimal and no sign, e.g. "25.0" (the callers add the "%" or parse it). */
    public static String formatPercentOne(Number part, Number total) {
        return percent(part, total, 1).toPlainString();
    }

    /** part/total * 100 rounded to two decimals; a total of 0 gives 0. */
    public static double countPercent(Number part, Number total) {
        return percent(part, total, 2).doubleValue();
    }

    private static BigDecimal percent(Number part, Number total, int scale) {
        double t = total == null ? 0 : total.doubleValue();
        double p = part == null ? 0 : part.doubleValue();
        if (t == 0) {
            return BigDecimal.ZERO.setScale(scale);
        }
        return BigDecimal.valueOf(p * 100 / t).setScale(scale, RoundingMode.HALF_UP);
    }
}
