/*
 * Excel round trip for three statistics entities: resolveExcel reads a file path and type into a
 * result map, each saveOrUpdate method persists one TjBdcdydjsjhz, TjZfrzptcbtddyjd or
 * TjGyczzzyddyjd, and exportExcel writes through the response.
 */
package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.entity.TjBdcdydjsjhz;
import cn.syvatec.realestate.supervise.entity.TjGyczzzyddyjd;
import cn.syvatec.realestate.supervise.entity.TjZfrzptcbtddyjd;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public interface JgDytzService {

    // 读取Excel 文件
    Map<String, String> resolveExcel(String file, String type, List<Map<String, Object>> listdyhz);

    // 添加或更新电子证照-不动产登记数据汇总
    void saveOrUpdateDyhz(TjBdcdydjsjhz tjbdcdydjhz);

    //添加或更新电子证照-住房人证合一自然幢（单元街道）
    void saveOrUpdateZfcbdy(TjZfrzptcbtddyjd tjZfrzptcbtddyjd);

    //添加或更新电子证照-供应次宅转商品地块（单元街道）
    void saveOrUpdateDyyd(TjGyczzzyddyjd tjGyczzzyddyjd);


    //导出电子证照-不动产登记数据汇总以及电子证照-住房人证合一自然幢、供应次宅转商品地块
    void exportExcel(HttpServletResponse response, Map<String, Object> map) throws IOException;

    /**
     * Returns nested string lists rather than maps, so callers address values by position.
     */
    List<List<String>> getExcelRegion();

}
