/*
 * Paged query by region and date, Excel resolution with a type switch, and export to the response.
 */
package cn.syvatec.realestate.supervise.platform.service;

import javax.servlet.http.HttpServletResponse;

import org.springframework.data.domain.Pageable;

/**
 * @description 个人群众对权属证书领证的满意度
 */
public interface GrqyQsxxService {

    /**
     * 综合服务 - 综合服务评价 - 领证服务评价
     * @param regionCode,initDate,pageable
     * @return
     */
    Object getGrqyQsxxByPage(String regionCode, String initDate, Pageable pageable);

    /**
     * Unlike the paged query, takes no region code, adds a type argument and returns an untyped
     * Object.
     */
    Object resolveExcel(String initDate, Pageable pageable, String type);

    void export(HttpServletResponse response, String regionCode, String initDate);
}
