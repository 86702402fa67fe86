/*
 * Runs a Kettle job on the caller's thread and blocks until it ends. It then stamps the
 * EtlTransformation with the current time and a state code, "0" when the job reports no errors and
 * "1" otherwise, and saves it by its transId. The finally block releases transCode from
 * EtlExcuteQue, so the caller must have registered that code before the thread starts.
 */
package cn.syvatec.realestate.supervise.etl.thread;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.etl.model.EtlTransformation;
import cn.syvatec.realestate.supervise.etl.util.EtlExcuteQue;

import java.util.Date;

import org.pentaho.di.job.Job;

/**
 * Runs one Kettle job to completion on its own thread, records the result on the given
 * EtlTransformation and frees the name it holds in the execution queue.
 */
public class JobExcuteThread implements Runnable {
    /**
     * Key this run holds in EtlExcuteQue; it must match the code passed to startNewEtl or the slot
     * is never freed.
     */
    private String transCode;
    private Job job;
    private EtlTransformation etlTransformation;
    private EntityMapper entityMapper;

    public JobExcuteThread(String transCode, Job job,EtlTransformation etlTransformation,EntityMapper entityMapper) {
        this.transCode = transCode;
        this.job = job;
        this.etlTransformation = etlTransformation;
        this.entityMapper = entityMapper;
    }

    @Override
    public void run() {

        try {
            //执行job
            this.job.start();
            // Blocks until the job ends, so getErrors below reads the final error count rather
            // than a partial one.
            this.job.waitUntilFinished();
            if (job.getErrors() > 0) {//执行出错请求
                etlTransformation.setLastExcutetime(new Date());
                etlTransformation.setLastExcutestate("1");//1代表运行出错
                entityMapper.saveOrUpdate(etlTransformation,etlTransformation.getTransId());
            }else{
                etlTransformation.setLastExcutetime(new Date());
                etlTransformation.setLastExcutestate("0");
                entityMapper.saveOrUpdate(etlTransformation,etlTransformation.getTransId());
            }
        } catch (Exception e) {
            // Covers failures thrown by start or by the first save. If this save throws as well,
            // the exception leaves run, but finally still frees the slot.
            etlTransformation.setLastExcutetime(new Date());
            etlTransformation.setLastExcutestate("1");//1代表运行出错
            entityMapper.saveOrUpdate(etlTransformation,etlTransformation.getTransId());
        } finally {
            //执行完成后将任务从queue中移除
            EtlExcuteQue etlExcuteQue = EtlExcuteQue.getEtlExcuteQueInstance();
            // Releasing in finally keeps the queue bounded even after a failed run; otherwise each
            // failure would permanently take one of the maxExcuteNum slots.
            etlExcuteQue.endOldEtl(transCode);
        }
    }
}
