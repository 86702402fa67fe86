/*
 * Two list queries, one save, and a result map for the given kssj, jssj and qhdm.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg;

import java.util.List;
import java.util.Map;

/**
 * 内蒙古遗留项目复核进展
 */
public interface NmgYlxmFhjzService {
    List<Map> getNmgYlxmFhjzByPage(Map map);
    List<Map> getSqNmgYlxmFhjzByPage(Map map);
    void saveSqNmgYlxmFhjz(Map map);
    Map getResData(String kssj, String jssj,String qhdm);
}
