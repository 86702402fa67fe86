/*
 * Exports a business-handling-duration statistics table to the HTTP response. The five filter
 * strings are placed in a map, ywblscTjMapper returns the matching rows, and ExportUtils writes
 * them out. Any export exception is rethrown as AppException with its message and cause.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.platform.dao.YwblscTjMapper;
import cn.syvatec.realestate.supervise.platform.service.YwblscTjService;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class YwblscTjServiceImpl implements YwblscTjService {

    @Autowired
    private YwblscTjMapper ywblscTjMapper;

    /**
     * 导出excel
     * @param response
     * @param dsqh
     * @param xjqh
     * @param kssj
     * @param jssj
     * @param blsc
     */
    @Override
    public void exportTableData(HttpServletResponse response, String dsqh, String xjqh, String kssj, String jssj, String blsc) {
        Map map = new HashMap(5);
        map.put("dsqh", dsqh);
        map.put("xjqh", xjqh);
        map.put("kssj", kssj);
        map.put("jssj", jssj);
        map.put("blsc", blsc);
        // The map carries only the five filters, so every matching row is passed to the export.
        List<Map<String, String>> resList = ywblscTjMapper.getYwblscByPage(map);
        try {
            ExportUtils.exportYwblscTJ(response,  resList);
        } catch (Exception e) {
            throw new AppException(e.getMessage(),e);
        }
    }
}
