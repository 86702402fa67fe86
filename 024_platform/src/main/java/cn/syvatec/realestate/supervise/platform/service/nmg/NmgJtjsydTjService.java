/*
 * Four queries, each taking a raw query map and returning rows as raw maps.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg;

import java.util.List;
import java.util.Map;

/**
 * 内蒙古集体建设用地统计
 */
public interface NmgJtjsydTjService {
    List<Map> getzdsfw(Map query);
    List<Map> getzdstd(Map query);
    List<Map> getdbsfw(Map query);
    List<Map> getdbstd(Map query);
}
