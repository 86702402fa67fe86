/*
 * Gives rows for a parameter map and region list, with detailed and export switches, or export
 * sheets for a kssj to jssj range.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg;

import cn.syvatec.realestate.model.excel.ExportSheet;
import cn.syvatec.realestate.supervise.entity.XtRegion;

import java.util.List;
import java.util.Map;

/**
 * 内蒙行政确权接口
 */
public interface NmgXzCqJgService {
    List<Map> getNmgXzJgDataByMap(Map map, List<XtRegion> qhdmList, boolean detailed,boolean export);
    List<ExportSheet> getNmgXzJgDataToExcleByMap(Map map, List<XtRegion> qhdmList,String kssj,String jssj);
}
