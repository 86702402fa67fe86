package cn.syvatec.realestate.supervise.decision.service;

import java.util.Map;

public interface TddcService {
    /**
     * Takes fdm as a plain string, unlike the map-based queries elsewhere.
     */
    Map<String,Object> getTdlyxzflTjData(String fdm);
}
