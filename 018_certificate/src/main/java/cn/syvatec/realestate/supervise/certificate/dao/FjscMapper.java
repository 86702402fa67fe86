/*
 * Declares MyBatis statements that write and read per-proid stored blobs and file names; updates
 * take a loose column map, while blob reads return raw Object.
 */
package cn.syvatec.realestate.supervise.certificate.dao;

import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface FjscMapper {

    void updateZsXmSqbBlob(Map<String, Object> map);

    void updateSqbWjlx(Map<String, Object> map);

    Object getXmSqbBlob(@Param("proid") String proid);

    String getXmSqbFileName(@Param("proid") String proid);

    String getXmLqbFileName(@Param("proid") String proid);

    Object getXmLqbBlob(@Param("proid") String proid);
}
