/*
 * Stores JgYjbbxx reports, writes a daily report as Word to the response, and deletes reports by
 * ids and type.
 */
package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.entity.JgYjbbxx;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface GzbbService {

    /**
     * @param yjbbxx 月季报表
     * @description 插入月季报表
     */
    String addYjbbxx(JgYjbbxx yjbbxx);


    /**
     * @param type, regionCode
     * @return
     * @description 生成日常报表
     */
    void exportWord(HttpServletRequest request, HttpServletResponse response, String type, String regionCode);

    /**
     * ids is one string, not a list, and callers must handle the declared checked Exception.
     */
    String delYjbbxx(String ids, String type) throws Exception;
}
