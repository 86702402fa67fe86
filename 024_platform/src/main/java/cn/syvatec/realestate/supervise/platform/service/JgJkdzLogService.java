/*
 * Saves one JgJkdzLog interface-call log entry and returns an int result.
 */
package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.platform.model.JgJkdzLog;

public interface JgJkdzLogService {

    /**
     * 保存接口调用日志
     * @return
     */
    int insert(JgJkdzLog jgJkdzLog);
}
