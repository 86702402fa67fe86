package cn.syvatec.realestate.supervise.platform.service;

import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * @description 不动产单元基本情况Service
 */
public interface GetEstateTjService {

    /**
     * 获取不动产单元基本情况的主要数据
     * @param paramMap
     * @return
     */
    List<Map<String, String>> EstateTj(HashMap<String, String> paramMap);

    /**
     * 获取不动产单元基本情况的辅助数据
     * @param paramMap
     * @return
     */
    List<Map<String, String>> getBdcdydjTj(HashMap<String, String> paramMap);

    /**
     * 获取房产综合统计中的各项数据
     *
     * @param year
     * @return
     */
    LinkedHashMap<String, Object> getAllTj(String year) throws ParseException;

    /**
     * 房产综合统计导出
     * @param year
     * @param response
     * @return
     */
    void exportZhTjSx(String year, HttpServletResponse response) throws IOException, ParseException;
}
