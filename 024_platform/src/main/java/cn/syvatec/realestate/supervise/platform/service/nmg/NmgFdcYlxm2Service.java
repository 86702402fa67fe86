/*
 * Read-only contract for buildings and their households. The two map lookups return different
 * types, NmgYlxmLjzQo and NmgYlxmLjz, a building can also be found by id, and households come back
 * as raw maps.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg;

import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxmLjz;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxmLjzQo;

import java.util.List;
import java.util.Map;

/**
 * 内蒙古房地产遗留项目楼幢、户室
 */
public interface NmgFdcYlxm2Service {
    /**
     * 按项目序号（xmxh）查询遗留项目的逻辑幢
     */
    List<NmgYlxmLjzQo> getNmgYlxmLjzByMap(Map map);

    /**
     * 按项目序号与项目名称拼接的值（xmxhxmmc）查询遗留项目的逻辑幢
     */
    List<NmgYlxmLjz> getNmgYlxmLjzNewByMap(Map map);

    NmgYlxmLjz getNmgYlxmLjzById(String ljzid);

    /**
     * 逻辑幢下的户室
     */
    List<Map> getNmgYlxmFwhsList(String ljzid);
}
