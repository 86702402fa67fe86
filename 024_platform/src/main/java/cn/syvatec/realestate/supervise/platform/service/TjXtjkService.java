/*
 * Declares list, paged and update operations for TjXtjk records. The paged queries take an
 * Object-valued map with a Spring Pageable and return a raw Page.
 */
package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.supervise.entity.TjXtjk;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Pageable;

/**
 * 系统监控统计
 */
public interface TjXtjkService {

    List<TjXtjk> getAllTjXtjk();

    Page getTjXtjkByPage(Map<String, Object> param, Pageable pageable);

    /**
     * Takes no arguments, so the implementation alone decides what gets updated.
     */
    void updateTjXtjk();

    void testTransaction();

    void saveTjXtjkrz(TjXtjk tjXtjk);

    Page getTjXtjkTjByPage(Map<String, Object> param, Pageable pageable);

    Page getXtjkDkTjPageJson(Map<String, Object> param, Pageable pageable);

    List<Map<String, String>> getWljkTjData(Map param);
}
