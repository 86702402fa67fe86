package cn.syvatec.realestate.domain.accept.service;

import cn.syvatec.realestate.domain.accept.entity.GzlDyxx;

import java.util.List;

/**
 * 工作流对应信息
 */
public interface GzlDyxxService {

    /**
     * 获取工作流对应信息
     *
     * @param gzlid 工作流id
     * @return 对应信息列表
     */
    List<GzlDyxx> getGzlDyxx(String gzlid);
}
