/*
 * Both methods take the same kssj and jssj strings; one returns a single int, the other a list of
 * grouped maps.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import java.util.List;
import java.util.Map;

public interface LeaderDeskSupportService {
    int getCountCxsq(String kssj, String jssj);

    List<Map<String, Object>> getCxsqCountGroupByCxjg(String kssj, String jssj);
}
