/*
 * Runs a Kettle transformation and waits for it to finish, then writes the run time and a state
 * code onto the EtlTransformation and saves it keyed by its transId. The state is "0" when the run
 * reports no errors, and "1" when it reports errors or throws. The thread assumes transCode was
 * already added to EtlExcuteQue and removes it when done.
 */
package cn.syvatec.realestate.supervise.etl.thread;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.etl.model.EtlTransformation;
import cn.syvatec.realestate.supervise.etl.util.EtlExcuteQue;

import java.util.Date;

import org.pentaho.di.trans.Trans;

/**
 * kettle执行transform
 *
 */
public class TransExcuteThread implements Runnable {
    private String transCode;
    private Trans trans;
    private EtlTransformation etlTransformation;
    private EntityMapper entityMapper;

    /**
     * All four arguments are used in run; passing a null trans or entityMapper surfaces only when
     * the thread runs.
     */
    public TransExcuteThread(String transCode, Trans trans,EtlTransformation etlTransformation,EntityMapper entityMapper) {
        this.transCode = transCode;
        this.trans = trans;
        this.etlTransformation = etlTransformation;
        this.entityMapper = entityMapper;
    }

    @Override
    public void run() {
        try {
            //执行
            this.trans.execute(null);
            // Waits for every step to end; without this, getErrors could be read while steps are
            // still running and report 0 too early.
            this.trans.waitUntilFinished();
            //错误判断
            if (trans.getErrors() > 0) {
                //出错后 写入最近日志
                etlTransformation.setLastExcutetime(new Date());
                etlTransformation.setLastExcutestate("1");//1代表运行出错
                entityMapper.saveOrUpdate(etlTransformation,etlTransformation.getTransId());
            }else{
                //最近日志
                etlTransformation.setLastExcutetime(new Date());
                etlTransformation.setLastExcutestate("0");
                entityMapper.saveOrUpdate(etlTransformation,etlTransformation.getTransId());
            }

        } catch (Exception e) {
            // An exception from execute, from waiting or from the first save lands here and is
            // recorded with the same error state "1".
            etlTransformation.setLastExcutetime(new Date());
            etlTransformation.setLastExcutestate("1");//1代表运行出错
            entityMapper.saveOrUpdate(etlTransformation,etlTransformation.getTransId());
        } finally {
            // This always runs, so the run's queue name leaves the queue however the run ended
            // and it can be started again.
            EtlExcuteQue etlExcuteQue = EtlExcuteQue.getEtlExcuteQueInstance();
            etlExcuteQue.endOldEtl(transCode);
        }
    }
}
