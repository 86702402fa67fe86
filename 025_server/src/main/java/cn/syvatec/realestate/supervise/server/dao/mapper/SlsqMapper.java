package cn.syvatec.realestate.supervise.server.dao.mapper;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 受理申请信息
 */
@Repository
public interface SlsqMapper {

    /**
     * 更新受理申请状态
     * @param params
     */
    void updateSflw(Map params);

}
