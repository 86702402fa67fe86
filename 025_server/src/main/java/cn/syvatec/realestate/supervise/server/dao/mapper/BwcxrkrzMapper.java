package cn.syvatec.realestate.supervise.server.dao.mapper;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 不完成信息入库dao层
 */
@Repository
public interface BwcxrkrzMapper {

    /**
     * 查询不完成信息详细信息
     *
     * @param params
     * @return
     */
    Map<String, Object> querySbyyDetail(Map<String, Object> params);

    /**
     * 插入入库日志
     *
     * @param params
     * @return
     */
    int insertBwcxrkrz(Map<String, Object> params);

}
