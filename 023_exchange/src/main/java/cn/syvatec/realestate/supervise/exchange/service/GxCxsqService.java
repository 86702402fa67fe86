package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.entity.GxCxrwjs;
import cn.syvatec.realestate.supervise.exchange.entity.GxCxsq;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * There are two lookups by sqdh here. Per their docs, getCxsqBysqdh returns only applications
 * still without results, while getGxCxsqBysqdh has no such filter.
 */
public interface GxCxsqService {
    /**
     * @des 生成全量申请  获取所有无文件返回的查询申请信息
     **/
    List<GxCxsq> getWjsCxsq(String cxjgbs);

    /**
     * @des 根据cxsq 生成可查询通知书 获取所有无文件返回的查询申请信息
     **/
    List<GxCxsq> getWjsCxsqByCxsq(String cxjgbs);
    /**
     * @des 根据申请单号获取查询申请信息
     **/
    GxCxsq getGxCxsqBysqdh(String sqdh);

    /**
     * @des 根据申请单号、查询结果标识获取查询申请信息
     **/
    GxCxsq getCxsqBySqdhCxjgbs(String sqdh, String jgbs);

    /**
     * @des 根据查询结果时间获取结果统计信息
     **/
    List<LinkedHashMap<String,String>> getCxsqTjByCxjgsj(Map map);

    /**
     * @des 根据查询申请时间获取不同查询机构 待结果、已完成申请的数量
     **/
    List<Map<String, String>> getCxqsWcTjByCxsqsj(Map map);

    /**
     * @des 根据申请单号查询未有结果返回的查询申请
     **/
    GxCxsq getCxsqBysqdh(String sqdh);

    /**
     * @des 将申请信息记录至数据库
     **/
    void insertGxCxsq(GxCxsq sqbh);

    /**
     * @des 获取所有机构名称
     **/
    List<Map<String, String>> getAllJgmc();

    /**
     * @des 更新工作组编号
     **/
    int updateGzzbhBySqbh(String gzzbh, String sqbh);

    /**
     * @des 获取数据库中 今天未提交过申请的机构数量
     **/
    int getJgcountByjgbssj(Map map);

    /**
     * @des 获取所有的申请单号及对应的查询机构标识
     **/
    List<Map<String, String>> getCxsqWithCxzt();

    /**
     * @des 将状态数据保至库中用以记录查询状态
     **/
    void insertCxrwjs(GxCxrwjs getSqbh);

    /**
     * @des 获取最早的申请时间
     **/
    String getMinDate();

    /**
     * @desc 删除历史数据
     */
    void deleteGxws(String cxjgbs);

    /**
     * Parameters go in a String-to-Object map, so the compiler does not check the keys.
     */
    List<Map<String, Object>> listTjDataFromKssjToJssj(Map<String, Object> param);

    /**
     * Returns one map per call, unlike the list-returning statistics methods above.
     */
    Map<String, Object> getDataByCxjgbs(Map<String, Object> param);
}
