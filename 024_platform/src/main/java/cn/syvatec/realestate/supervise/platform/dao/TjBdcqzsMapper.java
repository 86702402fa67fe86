package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.TjBdcqzs;
import cn.syvatec.realestate.supervise.entity.TjSxBdcqzs;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Methods without an annotation bind to the XML statement whose id equals the method name, so
 * renaming a method breaks that binding.
 */
@Repository
public interface TjBdcqzsMapper {
    /**
     * 查询所有证书
     *
     * @return 证书
     */
    List<TjBdcqzs> getAllBdcqzs();

    /**
     * Returns BigDecimal, so the result is null, not zero, when the statement yields no row or a
     * null value.
     */
    BigDecimal getBdcqzsTj();

    /**
     * 分页查询不动产证书
     *
     * @param params 查询参数
     * @return 不动产证书
     */
    List<TjBdcqzs> getBdcdyzsByPage(Map params);

    /**
     * 分页查询陕西不动产证书
     *
     * @param params 查询参数
     * @return 不动产证书
     */
    List<TjSxBdcqzs> getSxBdcdyzsByPage(Map params);

    /**
     * @param params 查询参数 分页查询内蒙古不动产证书
     * @return 证书信息
     */
    List<TjBdcqzs> getNmgBdcdyzsByPage(Map params);


    /**
     * 查询证书总库 使用的数据
     *
     * @param params qxdm 区县代码
     * @return 统计数据
     */
    List<Map<String, Object>> getZssyqkData(Map<String, String> params);

    List<Map<String, String>> getBdcYt(@Param("yt") String yt, @Param("bdcdyh") String bdcdyh);

    List<Map<String, String>> getQllxList();

    List<Map<String, String>> getYtList(@Param("ytlx") String ytlx);
}
