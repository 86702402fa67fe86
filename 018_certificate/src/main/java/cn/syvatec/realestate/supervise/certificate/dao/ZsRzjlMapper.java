/*
 * Declares one MyBatis query that returns paged log rows as raw HashMaps.
 */
package cn.syvatec.realestate.supervise.certificate.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ZsRzjlMapper {

    /**
     * @description 获取证书申请数日志
     */
    List<HashMap> getZsjgLogByPage(Map param);

}
