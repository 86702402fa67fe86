/*
 * Declares one MyBatis query that returns rows as String maps for export.
 */
package cn.syvatec.realestate.supervise.certificate.dao;

import java.util.ArrayList;
import java.util.Map;

public interface ZsHsJlMapper {
    ArrayList<Map<String,String>> listZsHsJlExcel(Map<String,Object> params);
}
