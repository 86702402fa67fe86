package cn.syvatec.realestate.supervise.server.service;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @description 接入抽查复函情况接口层
 */
public interface JrjcfkqkService {

    /**
     * @description 获取接入抽查复函情况数据
     * @return
     */
    List<Map<String, Object>> listCityData(Map<String, Object> params);

    /**
     * @description 导出excel
     * @param param
     */
    void exportExcelJrjcfkqk(Map<String, Object> param, HttpServletResponse response, HttpServletRequest request);
}
