/*
 * Declares one parameterless method that returns an Object-valued map.
 */
package cn.syvatec.realestate.supervise.decision.service;

import java.util.Map;

public interface QsfxService {
    Map<String,Object> getQsfxTjData();
}
