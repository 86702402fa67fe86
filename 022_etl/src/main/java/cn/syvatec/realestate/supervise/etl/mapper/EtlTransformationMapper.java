package cn.syvatec.realestate.supervise.etl.mapper;

import cn.syvatec.realestate.supervise.etl.model.EtlTransformation;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Service;

/**
 * The service reports a null from getEtlTransByCode as a missing task. updateJob binds its
 * arguments by the names transCode and cron.
 */
@Service
public interface EtlTransformationMapper {
    /**
     * 获取所有定时任务
     *
     * @return
     */
    public List<EtlTransformation> getQuartzExcuteTrans();

    /**
     * 根据任务编码获取任务信息
     *
     * @param transCode
     * @return
     */
    public EtlTransformation getEtlTransByCode(String transCode);

    /**
     * 根据任务编码修改ETL任务的执行方式
     *
     * @param transCode
     */
    public void changeExcuteModel(String transCode, String excuteModel);

    /**
     * 根据任务编码修改ETL任务的状态
     *
     * @param transCode
     * @param state
     */
    public void changeEtlState(String transCode, String state);

    /**
     *  删除转换任务
     * @param transCode
     * @return
     */
    public boolean removeEtlTrans(String transCode);

    /**
     *  更新任务的时间表达式
     * @param transCode
     * @param cron
     */
    void updateJob(@Param("transCode") String transCode,@Param("cron") String cron);
}
