/*
 * Declares one parameterless read returning a list of String-to-String maps.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import java.util.List;
import java.util.Map;

public interface ZsZdCzlxService {

    List<Map<String, String>> getAllZsZdCzlx();
}
