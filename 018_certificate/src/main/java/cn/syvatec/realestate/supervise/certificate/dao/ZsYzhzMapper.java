/*
 * Declares MyBatis statements that count, list, fetch and delete ZsYzhz rows by proid, plus a raw
 * blob read.
 */
package cn.syvatec.realestate.supervise.certificate.dao;

import cn.syvatec.realestate.supervise.certificate.entity.ZsYzhz;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

/**
 * @description Yzhz
 */
@Component
public interface ZsYzhzMapper {

    /**
     * A primitive int, so the statement must always yield a number.
     */
    int getCountByProid(String proid);

    /**
     * @description 获取审批表并排序
     */
    List<ZsYzhz> getZsYzhzList(String proid);


    /**
     * @param params
     * @description 根据项目id删除附件
     */
    int delYzhzByProidWjm(Map params);

    /**
     * @description 根据项目id获取审批表
     */
    ZsYzhz getYzHzByProidWjm(String proid, String wjm);

    Object getXmSqbBlob(@Param("proid") String proid);
}
