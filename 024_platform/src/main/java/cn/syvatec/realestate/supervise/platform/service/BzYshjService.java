/*
 * Declares statistics queries filtered by qxdm, most with a start and end time. Several come in
 * pairs, where a FromDjk variant takes the same arguments as its plain counterpart. getBzDrfzlZs,
 * getBzDrfzlZm, getBzfzlZs and getBzfzlZm take only qxdm.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

public interface BzYshjService {
    /**
     * Uses kssj and jssj for the time range and an extra type argument, like getBzYshjBlsx below.
     */
    Map<String, Object> getBzYshjZtxx(String qxdm, String kssj, String jssj, String type);

    List<Map<String, Object>> getBzYshjBlsx(String qxdm, String kssj, String jssj, String type);

    List<Map> getBzBjltj(String qxdm, String startTime, String endTime);

    List<Map> getBzBjltjFromDjk(String qxdm, String startTime, String endTime);

    List<Map> getBzBjhjtj(String qxdm, String startTime, String endTime);

    Map getBzDrfzlZs(String qxdm);

    Map getBzDrfzlZm(String qxdm);

    List<Map> getBzCxlqs(String qxdm, String startTime, String endTime);

    List<Map> getBzCxlqsFromDjk(String qxdm, String startTime, String endTime);

    List<Map> getBzXxgxqk(String qxdm, String startTime, String endTime);

    List<Map> getBzXxgxqkFromDjk(String qxdm, String startTime, String endTime);

    Map getBzSftj(String qxdm, String startTime, String endTime);

    Map getBzSftjFromDjk(String qxdm, String startTime, String endTime);

    Map getBzfzlZs(String qxdm);

    Map getBzfzlZm(String qxdm);

    List<Map<String, Object>> getBzQybjsc(String qxdm, String startTime, String endTime);
}
