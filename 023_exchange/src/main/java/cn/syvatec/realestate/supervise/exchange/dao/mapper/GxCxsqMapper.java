/*
 * Reads and writes GxCxsq query requests and related records, looked up mainly by request number
 * or region code. The interface also covers statistics lists, history deletion and task-receipt
 * inserts. Inserts return void, while updateGzzbhBySqbh and getJgcountByjgbssj return int.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.entity.GxCxrwjs;
import cn.syvatec.realestate.supervise.exchange.entity.GxCxsq;
import cn.syvatec.realestate.supervise.exchange.entity.GxQxhjxx;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface GxCxsqMapper {
    List<GxCxsq> getWjsCxsq(String qxBh);

    void insertGxCxsq(GxCxsq cxsq);

    List<GxCxsq> getWjsCxsqByCxsq(String sqdh);

    GxCxsq getGxCxsqBysqdh(String sqdh);

    void insertCxSqXx(Map<String, Object> map);

    void deleteHistoryData(Map<String, String> map);

    GxCxsq getCxsqBySqdhCxjgbs(String sqdh,String cxjgbs);

    List<Map<String,Object>> getQxjgfkInfos(String qxdm);

    List<LinkedHashMap<String,String>> getCxSqByCxsqsj(Map params);

    List<Map<String,String>> getCxqsWcByCxsqsj(Map params);

    List<Map<String,String>> getAllJgmc();

    int getJgcountByjgbssj(Map params);

    /**
     * Returns the number of affected rows, which lets a caller detect that no row matched the
     * given sqbh.
     */
    int updateGzzbhBySqbh(String gzzbh,String sqbh);

    GxCxsq getCxsqBysqdh(String sqdh);

    GxQxhjxx getQxhjxx(String qxdm,String ywlxdm);

    List<Map<String, String>> getCxsqWithCxzt();

    List<GxCxsq> getCxsqInfos();

    void insertCxrwjs(GxCxrwjs cxrwjs);

    List<String> getWfkCxSqByQxdm(String qxdm);

    void insertNaturalResCxsq(GxCxsq cxsq);

    String getMinDate();

	void deleteGxws(String sqdh);

    Map<String, Object> getDataByCxjgbs(Map<String, Object> dataMap);


    List<Map<String, Object>> listTjDataFromKssjToJssj(Map<String, Object> params);
}
