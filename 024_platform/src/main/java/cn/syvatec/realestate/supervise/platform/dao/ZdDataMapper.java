/*
 * Code-list lookups that return plain strings or row maps; only getYxfwData takes an argument, the
 * dm string.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface ZdDataMapper {
    List<String> getBblxData();


    List<String> getQkflData();


    List<String> getYxlxData();


    List<Map<String, String>> getYxfwData(String dm);


    List<String> getCzcsData();

    List<Map<String,String>> getDjlxSxData();
}
