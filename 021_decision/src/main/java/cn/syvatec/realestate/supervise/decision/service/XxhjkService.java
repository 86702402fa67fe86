/*
 * Declares getSixYcid, which returns an Object-valued map, and getSixYcName, which returns a
 * string list.
 */
package cn.syvatec.realestate.supervise.decision.service;

import java.util.List;
import java.util.Map;

/**
 * 类名:XxhjkService
 */
public interface XxhjkService {
    Map<String,Object> getSixYcid();
    public List<String> getSixYcName();
}
