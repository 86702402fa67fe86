package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * @Description: 资源调用统计类
 */
@Repository
public interface ZydytjMapper {

    /**
     * 资源调用统计分页查询
     *
     * @param params
     * @return
     */
    public List<Map<String, Object>> selectTjList(Map params);

}
