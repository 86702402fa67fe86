/*
 * QueryYwlx returns one string for a raw map; getZszmBjlByMap returns string-only rows.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg;

import java.util.List;
import java.util.Map;

/**
 * 内蒙古林权不动产证书查询
 */
public interface NmgLqBdcZsQueryService {
    String QueryYwlx(Map map);
    List<Map<String, String>> getZszmBjlByMap(Map<String, String> map);
}
