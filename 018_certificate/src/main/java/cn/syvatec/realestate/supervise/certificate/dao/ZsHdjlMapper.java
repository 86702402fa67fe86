/*
 * Declares MyBatis statements that read, sum, update and prune ZsHdjl rows, mostly filtered by a
 * shared parameter map.
 */
package cn.syvatec.realestate.supervise.certificate.dao;

import cn.syvatec.realestate.supervise.certificate.entity.ZsHdjl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * @description 已核定数量相关业务
 */
@Repository
public interface ZsHdjlMapper {

    String asyncGetZsHdjl(Map params);

    String getMinQsHd(Map<String, Object> params);

    /**
     * Deletes by the filters in params; the names suggest a threshold taken from getMinQsHd.
     */
    void deleteHdjlLessThanJsHd(Map<String, Object> params);

    void updateHdjl(ZsHdjl zshdjl);

    String getHdjlYxsl(Map<String, Object> params);

    /**
     * Long rather than long, so a null sum reaches the caller instead of failing to unbox.
     */
    Long getHdjlYxslSum(Map<String, Object> params);

    /**
     * Null when nothing matches; MyBatis throws if several rows match.
     */
    ZsHdjl getZsHdjlByMap(Map params);

    List<ZsHdjl> listZsHdJl(Map<String, Object> params);
}
