package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * getMaxQxxx returns one String, so its statement must yield at most one row. Several rows raise
 * an exception and none gives null.
 */
@Repository
public interface TjMdbRzjlMapper {
    /**
     * 查询区县信息
     * @param params
     * qhdm:区县代码
     * qhmc:区县名称
     * fqhdm:父区县代码
     * @return
     */
    List<Map<String,Object>> getQxxx(Map params);

    /**
     * 查询所有镇街、市辖区
     * @param params
     * @return
     */
    List<Map<String,String>> getAllArea(Map<String,String> params);

    /**
     * 查询最大区县（按照云中心查询或者按照权限查询）
     * cxnd：查询年度
     * qxdm：权限区县代码，不传返回最高级别的区县代码（市级或者广西壮族自治区）
     * @return
     */
    String getMaxQxxx(Map<String,String> params);



}
