package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.entity.TjBdcqzm;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * 不动产证明统计
 */

public interface TjBdcqzmService {

    /**
     * 查询所有不动产证明信息
     * @return
     */
    List<TjBdcqzm> getAllBdcqzm();

    /**
     * 查询所有不动产证明统计总数
     * @return
     */
    BigDecimal getBdcqzmTj();

    /**
     * 随机获取不动产证明信息
     *
     * @param params
     * @return
     */
    List<TjBdcqzm> getBdcqzm(Map params);

    /**
     * 导出不动产证明信息1101
     * @param response
     * @param params
     */
    void bdcqzmExport(HttpServletResponse response, Map params) throws IOException;

    /**
     * 导出不动产证明信息202
     * @param response
     * @param params
     */
    void sxBdcqzmExport(HttpServletResponse response, Map params) throws IOException;
}
