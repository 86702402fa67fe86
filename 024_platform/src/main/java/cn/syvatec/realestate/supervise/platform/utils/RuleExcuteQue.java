/*
 * Keeps one process-wide register of the rule codes currently running, and caps it at a limit read
 * from configuration. A caller reserves a slot with startNewEtl before running a rule, and
 * releases it with endOldEtl when the rule ends. startNewEtl throws when the register is full or
 * the code is already present. All state is static, and every public method synchronizes on the
 * single instance, so the check and the insert happen as one step.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 监管自动应用单例类，管理应用的进度
 *
 */
public class RuleExcuteQue {
    private static RuleExcuteQue ruleExcuteQue = null;

    /**
     * Holds the codes of running rules; its size is compared against maxExcuteNum, and each code
     * is present at most once.
     */
    private static List<String> excuteingLst = new ArrayList<String>();

    private static final int MAX_DEFAULT_NUM = 5;

    private static final String MAX_EXCUTE_NUM_STR = "MAX_EXCUTE_NUM";

    /**
     * Assigned only in the constructor, so it stays 0, which admits nothing, until
     * getRuleExcuteQueInstance has run once.
     */
    private static int maxExcuteNum;

    private RuleExcuteQue() {
        String maxExcutenNumStr = AppConfig.getProperty(MAX_EXCUTE_NUM_STR);
        if (StringUtils.isNotBlank(maxExcutenNumStr)) {
            try {
                // A missing or non-numeric MAX_EXCUTE_NUM falls back to 5.
                maxExcuteNum = Integer.parseInt(maxExcutenNumStr);
            } catch (Exception e) {
                maxExcuteNum = MAX_DEFAULT_NUM;
            }
        } else {
            maxExcuteNum = MAX_DEFAULT_NUM;
        }
    }

    /**
     * 应用单例
     *
     * @return
     */
    public static synchronized RuleExcuteQue getRuleExcuteQueInstance() {
        if (null == ruleExcuteQue) {
            ruleExcuteQue = new RuleExcuteQue();
        }
        return ruleExcuteQue;
    }

    /**
     * 验证队列中是否还可以处理任务
     *
     * @return
     */
    private synchronized boolean volidQueNum() {
        return excuteingLst.size() < maxExcuteNum;
    }

    /**
     * 增加一条批量任务应用
     *
     * @param ruleCode
     * @throws Exception
     */
    public synchronized void startNewEtl(String ruleCode) throws Exception {
        if (volidQueNum()) {
            // The capacity check comes first, so a full register reports "queue full" even for a
            // code that is already running.
            if (excuteingLst.contains(ruleCode)) {
                throw new Exception("当前规则正在执行,任务编码为：" + ruleCode);
            } else {
                excuteingLst.add(ruleCode);
            }
        } else {
            throw new Exception("队列已满,请等待！队列数为：" + excuteingLst.size());
        }
    }

    /**
     * 是否正在执行
     *
     * @param ruleCode
     * @return
     */
    public synchronized boolean isRunning(String ruleCode) {
        return excuteingLst.contains(ruleCode);
    }

    /**
     * 是否还有空闲的执行位置
     *
     * @return
     */
    public synchronized boolean isHasFree() {
        return volidQueNum();
    }

    /**
     * 结束一条批量任务应用
     *
     * @param ruleCode
     */
    public synchronized void endOldEtl(String ruleCode) {
        // Removing a code that is absent is a no-op, so calling this twice for one rule does no
        // harm.
        if (CollectionUtils.isNotEmpty(excuteingLst)) {
            excuteingLst.remove(ruleCode);
        }
    }


}
