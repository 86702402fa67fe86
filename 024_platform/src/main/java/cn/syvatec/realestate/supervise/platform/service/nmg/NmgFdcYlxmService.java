/*
 * Contract mixing reads and writes: a page of project rows, clearing and updating by map, and two
 * handle calls. It also covers reads, edit-or-add and deletes of single buildings and households,
 * with results returned as int or boolean.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg;

import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxm150000Qo;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxmFwhs;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxmLjz;

import java.util.List;
import java.util.Map;

/**
 * 内蒙古房地产遗留项目统计
 */
public interface NmgFdcYlxmService {
    List<NmgYlxm150000Qo> getNmgFdcYlxmByPage(Map map);
    int clearNmgFdcYlxmByMap(Map map);
    boolean updateDataNmgFdcYlxmByMap(Map map);
    void handleNmgYlxmDjh();
    void handleNmgYlxm();
    void deleteYlxmLjz(String ljzid);
    NmgYlxmFwhs getNmgFdcYlfwhsByid(String fwhsid);
    NmgYlxmLjz getNmgFdcYlljzByid(String ljzid);
    int editaddNmgFdcYlfwhs(NmgYlxmFwhs nmgYlxmFwhs);
    int delNmgFdcYlfwhs(NmgYlxmFwhs nmgYlxmFwhs);
}
