package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.entity.TjBdcqzs;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.ibatis.annotations.Param;

/**
 * 不动产证书统计
 */

public interface TjBdcqzsService {

    /**
     * 查询所有不动产证书信息
     * @return
     */
    List<TjBdcqzs> getAllBdcqzs();

    /**
     * 查询所有不动产证书统计总数
     * @return
     */
    BigDecimal getBdcqzsTj();

    /**
     * 随机获取不动产证书信息
     *
     * @param params
     * @return
     */
    List<TjBdcqzs> getBdcqzs(Map params);

    /**
     * 导出不动产证书信息1101
     * @param response
     * @param params
     */
    void bdcqzsExport(HttpServletResponse response, Map params) throws IOException;

    /**
     * 导出不动产证书信息j1911
     * @param response
     * @param params
     */
    void sxBdcqzsExport(HttpServletResponse response, Map params) throws IOException;

    /**
     * 证书使用情况统计
     *
     * @param params
     * @return
     */
    List<Map<String, Object>> getZsysqkData(Map<String,String> params);

    /**
     * 查询证书用途统计数据
     *
     * @param yt
     * @param bdcdyh
     * @return
     */
    List<Map<String,String>> getBdcYt(@Param("yt") String yt, @Param("bdcdyh") String bdcdyh);
}
