/*
 * Declares MyBatis reads of ZsFkyj rows by proid, paged variants driven by a String map, and a
 * reset of sfck.
 */
package cn.syvatec.realestate.supervise.certificate.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface ZsFkyjMapper {

    List<Map> getFkyjList(String proid);

    /**
     * Integer rather than int, so a null result does not fail unboxing inside MyBatis.
     */
    Integer getWckCount(String proid);

    void resetSfck(String proid);

    List<Map<String,String>> getFkyjByPage(Map<String, String> params);

    List<Map> getWdFkyjList(String proid);

    List<Map<String,String>> getWDFkyjByPage(Map<String, String> params);
}
