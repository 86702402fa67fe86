package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Results are column-keyed maps, so callers depend on the column aliases in the XML, not on fields
 * here. The ByPage methods read every key from one Object-valued map.
 */
@Repository
public interface XzbwxxMapper {
    /**
     * 查询市本本委信息
     * @param params
     * qxdm：区县代码
     * nf：年份
     * @return
     */
    List<Map<String,Object>> getSbbwByPage(Map<String,Object> params);

    /**
     * 查询县（市、区）本委信息
     * @param params
     * qxdm:区县代码
     * nf：年份
     * @return
     */
    List<Map<String,Object>> getWsbbwByPage(Map<String,Object> params);

    /**
     * 查询市本委项目进度表
     *
     * @param params
     * qxdm：区县代码
     * nf：年份
     * @return
     */
    List<Map<String, Object>> getSbbwProByPage(Map<String, Object> params);

    /**
     * 查询县（市、区）本委项目进度表
     *
     * @param params
     * qxdm：区县代码
     * nf：年份
     * @return
     */
    List<Map<String, Object>> getWsbbwProByPage(Map<String, Object> params);

    /**
     * 获取所有的地市
     * @return
     */
    List<String> getAllDs();

}
