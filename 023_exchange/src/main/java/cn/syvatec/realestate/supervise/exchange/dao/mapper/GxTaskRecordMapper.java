/*
 * Persists exchange task state: task records, notices with an rwzt status, fail tasks and district
 * URLs, mostly keyed by a task code string. checkJob calls getFailTaskNotices to select work,
 * getTaskByTaskCode before and after retrying fail tasks, and getTaskRecordList to build the
 * results it pushes.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.entity.GxFailTask;
import cn.syvatec.realestate.supervise.exchange.entity.GxNotice;
import cn.syvatec.realestate.supervise.exchange.entity.GxQxUrl;
import cn.syvatec.realestate.supervise.exchange.model.TaskRecord;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface GxTaskRecordMapper {
    void insertTaskRecord(TaskRecord taskRecord);

    List<GxQxUrl> getQxUrlByQhdm(String qhdm);

    void insertNotice(GxNotice gxNotice);

    /**
     * A non-empty result means fail tasks remain for the code; checkJob pushes results on the
     * status 3 path only after this returns no rows.
     */
    List<GxFailTask> getTaskByTaskCode(String taskCode);

    void insertFailTask(GxFailTask failTask);

    void updateNotice(Map<String, Object> map);

    void delNoticeByTaskCode(String taskCode);

    void delCxsqByTaskCode(String taskCode);

    void delFailTaskByTaskCode(String taskCode);

    void delTableData(Map<String, Object> params);

    void delTaskRecord(String taskCode);

    void updateFailTask(Map<String, Object> params);

    void updateFailNotice(@Param("sbxx") String sbxx,@Param("taskCode")String taskCode);

    void updateNoticeRwzt(@Param("taskCode")String taskCode, @Param("rwzt")String rwzt,@Param("sbxx") String sbxx);

    List<GxNotice> getFailTaskNotices();

    List<TaskRecord> getTaskRecordList(String taskCode);

    void updateNoticeRwjsrq(@Param("taskCode") String taskCode,@Param("rwjsrq") String rwjsrq);

    GxNotice checkNotice(String taskCode);


    GxQxUrl getQxUrlFailByQhdm(String qhdm);

    void updateFailTaskSbxx(GxFailTask failTask);
}
