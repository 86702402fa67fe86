package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.TjBdcqzm;
import cn.syvatec.realestate.supervise.entity.TjBdcqzs;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface TjLqBdcZsMapper {
    /**
     * 分页查询内蒙古不动产证书
     *
     * @param params 查询参数
     * @return 不动产证书
     */
    List<TjBdcqzs> getNmgLqBdcdyzsByPage(Map params);

    /**
     * 分页查询内蒙古已发权证
     *
     * @param params 查询参数
     * @return 不动产证书
     */
    List<TjBdcqzm> getNmgLqBdcdyzmByPage(Map params);

    /**
     * 查询证书证明办件量统计
     *
     * @param params
     * qxdm：区县代码
     * yglx：业管理类型
     * @return
     */
    List<Map<String, String>> getZszmBjlByMap(Map<String, String> params);

    /**
     * The XML statement id must match this capitalised name exactly. Returns null when no row
     * matches.
     */
    String QueryYwlx(Map params);
}
