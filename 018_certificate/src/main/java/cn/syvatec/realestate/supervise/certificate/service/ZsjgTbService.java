/*
 * Declares proid-keyed reads of a ZsXm, a ZsSqxx, a String map and an Object map, plus a
 * parameterless String-map read and a map list for a jdid.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import cn.syvatec.realestate.supervise.certificate.entity.ZsSqxx;
import cn.syvatec.realestate.supervise.certificate.entity.ZsXm;

import java.util.List;
import java.util.Map;

public interface ZsjgTbService {

    ZsXm getZsxmByProid(String proid);

    Map<String, String> getJdLsInfoByProid(String proid);

    Map<String, String> getMaxJdsx();

    List<Map<String, String>> getZyByJdid(String jdid);

    ZsSqxx getSqxxByProid(String proid);

    Map<String, Object> getTextReminder(String proid);
}
