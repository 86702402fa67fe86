package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Declared String values are not enforced, so a numeric column throws only when it is read as
 * String.
 */
@Repository
public interface YwblscTjMapper {

    /**
     * 查询业务办理时长
     *
     * @param params
     * qxdm：区县代码
     * pjyt:配偶用途
     * pjblzt:评价办理状态
     * pjzt:评价状态
     * dybyljs:抵押并一链接树
     * @return
     */
    List<Map<String,String>> getYwblscByPage(Map params);
}
