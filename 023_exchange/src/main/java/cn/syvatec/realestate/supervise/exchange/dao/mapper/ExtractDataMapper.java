/*
 * Reads and writes extracted data as generic maps. It offers parameterless list queries, filtered
 * list and count queries over a String-keyed map, and an insert/update pair that writes the same
 * map shape that getTjGxywl reads back as one row.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import java.util.List;
import java.util.Map;

public interface ExtractDataMapper {

    List<Map<String, Object>> listZl();

    List<Map<String, Object>> listYfk();

    List<Map<String, Object>> listFkl();

    List<Map<String, Object>> listSqdhAndCxws(Map<String, Object> params);

    List<Map<String, Object>> listQlb(Map<String, Object> params);

    int getQlCount(Map<String, Object> params);

    Map<String, Object> getTjGxywl(Map<String, Object> params);

    List<Map<String, Object>> listTjGxywl(Map<String, Object> params);

    /**
     * The write methods return an int count rather than void, so a caller can tell whether the
     * insert or update touched any row.
     */
    int insertTjGxywl(Map<String, Object> params);

    int updateTjGxywl(Map<String, Object> params);
}
