package cn.syvatec.realestate.supervise.decision.service;

import java.util.Map;

public interface TddcService {
    /**
     * Takes qhdm as a plain string, unlike the map-based queries elsewhere.
     */
    Map<String,Object> getTdlyxzflTjData(String qhdm);
}
