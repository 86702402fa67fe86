/*
 * Declares create, read, update, delete and paged listing of business rules, plus three data-fetch
 * methods. The fetch methods return SQL rows or JSON objects in one common shape, a list of maps,
 * for generated rule code to work with.
 */
package cn.syvatec.realestate.rules.core.service;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzYwgzDO;
import cn.syvatec.realestate.common.core.dto.rules.GzYwgzResponseDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * 业务规则服务；listMapBySql、listMapByUrl 也由生成的规则代码调用
 */
public interface BdcGzYwgzService {

    BdcGzYwgzDO queryBdcGzYwgzByYwgzid(String ywgzid);

    /**
     * Returns the same object it was given, with a generated ywgzid filled in if none was set.
     */
    BdcGzYwgzDO insertBdcGzYwgz(BdcGzYwgzDO bdcGzYwgzDO);

    Integer updateBdcGzYwgz(BdcGzYwgzDO bdcGzYwgzDO);

    Integer deleteBdcGzYwgzByYwgzid(String ywgzid);

    Page<GzYwgzResponseDTO> listYwgzByPage(Pageable pageable, Map map);

    /**
     * Each element is a raw map of one rule's name and id columns.
     */
    List<HashMap> listBdcGzywgzMcAndId();

    /**
     * 执行查询语句，每行一个 Map
     */
    List<Map> listMapBySql(String sql);

    /**
     * 执行带 ? 参数的查询语句，args 按顺序绑定，每行一个 Map
     */
    List<Map> listMapBySql(String sql, String... args);

    /**
     * 请求地址（GET），返回的 JSON 对象或数组转为 Map 列表
     */
    List<Map> listMapByUrl(String url);
}
