/*
 * Declares one paged MyBatis query that returns ZsSyJl entities.
 */
package cn.syvatec.realestate.supervise.certificate.dao;

import cn.syvatec.realestate.supervise.certificate.entity.ZsSyJl;

import java.util.List;
import java.util.Map;

public interface ZsSyJlMapper {
    /**
     * @description 获取使用记录
     */
    List<ZsSyJl> getZsSyJlByPage(Map<String,Object> params);
}
