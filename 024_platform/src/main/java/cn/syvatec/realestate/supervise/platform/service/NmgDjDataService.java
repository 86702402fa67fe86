package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.entity.XtRegion;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * 内蒙古登记相关业务逻辑 service
 */
public interface NmgDjDataService {

    /**
     * 获取各个国土所
     *
     * @param paramsMap
     * @return
     */
    List<XtRegion> getRegionListByMap(Map<String,String> paramsMap);

    /**
     * 指定国土所 查询登记数据
     *
     * @param paramsMap
     * @return
     */
    List<Map<String,String>> getDjData(Map<String,Object> paramsMap);


    /**
     * 内蒙古登记数据导出
     * @param response
     * @param dateStart
     * @param dataList
     */
    void djDataExport(HttpServletResponse response,String dateStart,List<Map<String,String>> dataList)throws IOException;
}
