/*
 * Declares quality-evaluation queries and exports for access units. List and map queries take
 * string-keyed parameter maps. Export methods write their output to the HttpServletResponse they
 * are given. The two Pjdfqk queries take city and county strings instead of a map.
 */
package cn.syvatec.realestate.supervise.server.service;

import cn.syvatec.realestate.supervise.server.entity.Pjdfqk;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @description 接入单数据整理评价接口层
 */
public interface JrdbzlpjService {

    /**
     * @return 接入单接入数据质量评价情况
     * @param:
     */
    List<Map<String, String>> getJrzlpjData(Map<String, String> params);

    /**
     * 导出所有城市的 整理评价率 到所在市的富文本
     * @param response
     * @param request
     * @param params
     * @param user
     */
    void exportJrpjzlDataSX(HttpServletResponse response, HttpServletRequest request, Map<String, String> params, Map<String, String> user);

    /**
     * 导出评价率 按区县
     * @param response
     * @param request
     * @param params
     */
    void exportJrpjzlData(HttpServletResponse response, HttpServletRequest request, Map<String, String> params);

    /**
     *
     * @param fdm
     * @return
     */
    Map<String,String> getRegion(String fdm);

    /**
     * Both arguments are unnamed strings of the same type, so the compiler cannot catch swapped
     * arguments at a call site.
     */
    void saveCountData(String s1, String s2);

    List<Map<String,String>>  getCity(String qhdm);

    /**
     * Same shape as saveCountData: two plain strings, no result, so argument order must be kept by
     * hand.
     */
    void updateTjczrz(String s1, String s2);

    /**
     * Unlike the other exports here, this one takes the request before the response.
     */
    void exportDetail(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Map<String, String> params);

    Map<String,Object> jrwdxData(Map<String, String> params);

    Map<String,Object> getSbcgl(Map<String, String> params);

    Map<String,Object> getJrcgl(Map<String, String> params);

    /**
     * City comes before county.
     */
    List<Pjdfqk> getJrjsxqk(String city,String county);

    List<Pjdfqk> getJrkxlqk(String city, String county);
}
