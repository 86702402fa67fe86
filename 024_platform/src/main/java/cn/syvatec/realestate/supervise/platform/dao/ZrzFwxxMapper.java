package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description: ZrzFwxxMapper
 */
@Repository
public interface ZrzFwxxMapper {
    /**
     * zrzh查询
     *
     * @param map
     * @return
     */
    List<Map> getBdcdyFwList(Map map);

    /**
     * 根据zdzhh获取总的不动产单元数量
     * @param params
     * @return
     */
    public String getZdLdsl(Map params);

    /**
     * 根据不动产单元号查询自然幢号
     * @param bdcdyh
     * @return
     */
    public String getZrzh(@Param("bdcdyh") String bdcdyh);

    /**
     * 获取等级土地不动产单元数量
     * @param params
     * @return
     */
    public List<Map<String, String>> getZdBdcdySl(Map params);


    /**
     * Each result row comes back as a map keyed by column name; no matching rows gives an empty
     * list.
     */
    List<Map<String, Object>> getZdQlSl2(Map params);

    /**
     * Counts are returned as strings in row maps, so callers must parse them before doing
     * arithmetic.
     */
    List<Map<String, String>> getZdBdcqzSl(Map params);

    /**
     * 办件退件，办结率等信息数据统计
     * @param params
     * @return
     */
    List<Map<String, Object>> getBdctjDetailByPage(Map<String, Object> params);
    
}
