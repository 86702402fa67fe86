/*
 * Declares one lookup keyed by sph and jzglxx that returns a string-to-string map.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.Map;

/**
 * @ClassName BzJzspService
 * @Description 办证相关
 */
public interface BzJzspService {
    Map<String, String> getBzJzsp(String sph, String jzglxx);
}
