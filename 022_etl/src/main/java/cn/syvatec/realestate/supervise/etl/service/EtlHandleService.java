package cn.syvatec.realestate.supervise.etl.service;

import cn.syvatec.realestate.supervise.etl.model.EtlTransformation;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * excuteTransTask uses transName only as the run-queue key and falls back to transCode when it is
 * blank. It returns "success" once the run is submitted, otherwise a message. addTrans reads the
 * upload back from the stored directory, so it must already be stored.
 */
public interface EtlHandleService {
    /**
     * 获取需要定时执行的任务
     * @return
     */
    List<EtlTransformation> getQuartzExcuteTrans();

    /**
     * 执行相关转换任务
     * @param transName
     * @param params
     * @return
     */
    String excuteTransTask(String transName,String transCode,Map<String,String> params);

    /**
     * 根据任务编码修改ETL任务的执行方式
     * @param transCode
     */
    void changeExcuteModel(String transCode,String excuteModel);

    /**
     *  根据任务编码修改ETL任务的状态
     * @param transCode
     * @param state
     */
    void changeEtlState(String transCode,String state);

    /**
     *  新增任务
     * @param etlTransformation
     * @param transFile
     * @return
     */
    String  addNewTrans(EtlTransformation etlTransformation, MultipartFile transFile);

    /**
     *  删除转换任务
     * @param transCode
     * @return
     */
    boolean  removeEtlTrans(String transCode);

    /**
     *  获取转换任务的详细信息
     * @param transCode
     * @return
     */
    EtlTransformation getTransformation(String transCode);

    /**
     *  获取连接的显示名字
     * @param file
     * @return
     * @throws Exception
     */
    List<String> getExistDisplayName(MultipartFile file)throws Exception;

    /**
     *  添加转换任务
     * @param etlTransformation
     * @param transFile
     * @return
     */
    Map<String,String> addTrans(EtlTransformation etlTransformation, MultipartFile transFile);

    /**
     *   更新转换任务
     * @param transCode
     * @param cron
     */
    void updateJob(String transCode, String cron);
}
