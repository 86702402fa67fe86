/*
 * Process-wide registry of the ETL codes that are currently running, used to limit how many run at
 * once and to stop one code from running twice. Callers get the single instance, call startNewEtl
 * before launching a run, and call endOldEtl when it ends. The limit comes from the MAX_EXCUTE_NUM
 * config property and falls back to 10. Every method that touches the list synchronizes on the one
 * instance, which serializes all access.
 */
package cn.syvatec.realestate.supervise.etl.util;

import cn.syvatec.realestate.core.support.ex.AppException;

import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 执行队列
 *
 */
public class EtlExcuteQue {
    /**
     * Created lazily inside the synchronized getter, so concurrent first calls still build only
     * one instance and read the config only once.
     */
    private static EtlExcuteQue etlExcuteQue = null;
    /**
     * 正在执行的trancodelst
     */
    private static List<String> excuteingLst = new ArrayList<>();

    private static final int MAX_DEFAULT_NUM = 10;

    private static final String MAX_EXCUTE_NUM_STR = "MAX_EXCUTE_NUM";

    /**
     * Set only by the constructor. volidQueNum is an instance method, so this limit is read only
     * after the constructor has run.
     */
    private static int maxExcuteNum;
    
    private EtlExcuteQue() {
        //与config中配置的最大并发执行数
        String maxExcutenNumStr = AppConfig.getProperty(MAX_EXCUTE_NUM_STR);
        // A missing, blank or non-numeric value such as "abc" gives 10. A parsed "0" or a negative
        // value is kept, so every later start is refused.
        if(StringUtils.isNotBlank(maxExcutenNumStr)) {
            try {
                maxExcuteNum = Integer.parseInt(maxExcutenNumStr);
            } catch (Exception e) {
                maxExcuteNum = MAX_DEFAULT_NUM;
            }
        } else {
            maxExcuteNum = MAX_DEFAULT_NUM;
        }
    }

    /**
     * 单例
     * @return
     */
    public static synchronized EtlExcuteQue getEtlExcuteQueInstance() {
        if(null == etlExcuteQue) {
            etlExcuteQue = new EtlExcuteQue();
        }
        return etlExcuteQue;
    }
    /**
     * 校验队列数量
     */
    private synchronized boolean volidQueNum() {
        // With a limit of 10 and 10 codes running, 10 < 10 is false and the next start is refused.
        return excuteingLst.size() < maxExcuteNum;
    }
    /**
     * 向队列添加正在执行的etl
     * @param transCode
     */
    public synchronized void startNewEtl(String transCode) {
        // Capacity is checked before the duplicate check, so when the queue is full a code that is
        // already running gets the "queue full" error, not the "already running" one.
        if(volidQueNum()) {
            if(excuteingLst.contains(transCode)) {
                throw new AppException("当前任务正在执行,任务编码为：" + transCode);
            } else {
                excuteingLst.add(transCode);
            }
        } else {
            throw new AppException("队列已满,请等待！队列数为：" + excuteingLst.size());
        }
    }

    /**
     * 验证当前是否在执行
     * @param transCode
     */
    public synchronized boolean isRunning(String transCode) {
        return excuteingLst.contains(transCode);
    }

    /**
     * 移除已经执行完成的etl
     * @param transCode
     */
    public synchronized void endOldEtl(String transCode) {
        // Removing a code that is not in the list leaves the list unchanged, so a duplicate or
        // stray end call is harmless.
        if(CollectionUtils.isNotEmpty(excuteingLst)) {
            //在list中去除已经执行完的transCode
            excuteingLst.remove(transCode);
        }
    }

}
