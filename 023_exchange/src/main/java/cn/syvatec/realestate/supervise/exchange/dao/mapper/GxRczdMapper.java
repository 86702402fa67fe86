package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.entity.GxRcZd;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 规则字典
 */
@Repository
public interface GxRczdMapper {

    /**
     * 根据业务类别 查询规则
     * @param ywlb 业务类别
     * @return
     */
    List<GxRcZd> getRczdsByYwlb(String ywlb);
}
