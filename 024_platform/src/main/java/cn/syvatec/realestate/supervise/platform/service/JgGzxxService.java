/*
 * Single lookup that returns a list of JgGzxx rule records filtered by the yjlb argument.
 */
package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.platform.model.JgGzxx;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface JgGzxxService {
    /**
     * 通过规则类型获取规则信息
     * @param yjlb
     * @return
     */
    List<JgGzxx> getGzxxByjcType(String yjlb);
}
