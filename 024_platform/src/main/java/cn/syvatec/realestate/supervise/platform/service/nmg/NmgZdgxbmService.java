/*
 * Saves or updates one ZdGxBm and answers with a raw map.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg;

import cn.syvatec.realestate.supervise.entity.platform.ZdGxBm;

import java.util.Map;

/**
 * 内蒙古共享部门
 */
public interface NmgZdgxbmService {
    Map saveOrUpdate(ZdGxBm zdGxBm);
}
