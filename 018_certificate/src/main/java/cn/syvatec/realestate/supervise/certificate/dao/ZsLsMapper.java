/*
 * Declares MyBatis reads and a delete over ZsLs records keyed by proid, including an ordered
 * process list.
 */
package cn.syvatec.realestate.supervise.certificate.dao;

import cn.syvatec.realestate.supervise.certificate.entity.ZsLs;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public interface ZsLsMapper {

    /**
     * @param proid 项目id
     * @description 获取项目最后阶段的历史记录（获得项目当前阶段）
     */
    ZsLs getLastLsByProid(String proid);

    /**
     * @param proid 项目id
     * @description 删除阶段历史
     */
    void deleteZsLsByProid(String proid);


    /**
     * A single-row result; MyBatis throws if the query yields more than one row.
     */
    ZsLs getDqjdByProid(String proid);

    /**
     * LinkedList keeps the rows in the order the query returns them.
     */
    LinkedList<Map<String, String>> getJdProcess(String proid);

    List<ZsLs> getZslssByProid(String proid);

    String getJdClr(String proid, String jdid);
}
