/*
 * Four queries over one raw parameter map, returning two maps, a list of Integer and a list of row
 * maps.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg;

import java.util.List;
import java.util.Map;

/**
 * 内蒙古遗留项目分类监管
 */
public interface NmgYlxmflJgService {
    Map getCountYlxmTotal(Map param);
    Map countYlxmZb(Map param);
    List<Integer> countYlxmBlqs(Map param);
    List<Map> getCountQxdmYlxmSl(Map param);
}
