/*
 * Same read calls as NmgGxTjService, but none takes category switches and none writes.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg;

import java.util.List;
import java.util.Map;

/**
 * 内蒙古林权共享统计
 */
public interface NmgLqGxTjService {
    Map getLqZgxAndZgx();
    List<Map> getGxSjTop();
    List<Map> getGxSjXq();
    List<Map> getGxSjZqs();
    List<Map> getGxSjZb();
    List<Map> getGxSjLx();
}
