package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.TjZfqk;
import cn.syvatec.realestate.supervise.platform.model.TjBaQlr;
import cn.syvatec.realestate.supervise.platform.model.TjZfqkNmg;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Raw Map parameters accept any key. The XML reads only the keys it names, and a misspelled key
 * arrives as null.
 */
@Repository
public interface TjZfqkMapper {
    /**
     * 查询证丰缺口
     *
     * @param params 查询参数
     * @return 证丰缺口信息
     */
    List<TjZfqk> getZfByPage(Map params);

    /**
     * 查询证丰缺口（内蒙古）
     *
     * @param params 查询参数
     * @return 证丰缺口信息
     */
    List<TjZfqkNmg> getNmgZfByPage(Map params);

    /**
     * 登簿办件数据
     *
     * @param map
     * syrmc:所有人名称
     * syrzjh:所有人证件号
     * @return
     */
    List<TjBaQlr> getTjBaQlrByMap(Map map);

    List<TjZfqk> getGbByPage(Map map);

    List<TjZfqk> getDzfByPage(Map map);
}
