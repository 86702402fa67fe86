/*
 * Limits how many extraction tasks run at once and allows only one running task per data source,
 * tracking tasks by data-source code in a shared static list. Callers get the lazily created
 * singleton, call startNewEtl before a task and endOldEtl after it, and may poll isRunning or
 * isHasFree. Every access to the list goes through synchronized methods of that single instance.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import cn.syvatec.realestate.supervise.exchange.entity.GxZdYhzh;

import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 数据提取通道
 *
 */
public class ExtractExcuteQue {
    private static ExtractExcuteQue extractExcuteQue = null;
    private static List<String> excutingList = new ArrayList<String>();
    //默认最大执行数
    private static final int MAX_DEFAULT_NUM = 5;
    private static final String MAX_EXCUTE_NUM_STR = "MAX_EXCUTE_NUM";
    /**
     * Set by the private constructor from the MAX_EXCUTE_NUM setting. A blank or non-numeric value
     * falls back to 5, and 0 or a negative value lets no task start.
     */
    private static int maxExcuteNum;

    private ExtractExcuteQue() {
        String maxExcutenNumStr = AppConfig.getProperty(MAX_EXCUTE_NUM_STR);
        if (StringUtils.isNotBlank(maxExcutenNumStr)) {
            try {
                maxExcuteNum = Integer.parseInt(maxExcutenNumStr);
            } catch (Exception e) {
                maxExcuteNum = MAX_DEFAULT_NUM;
            }
        } else {
            maxExcuteNum = MAX_DEFAULT_NUM;
        }

    }

    public static synchronized ExtractExcuteQue getExtractExcuteQueInstance() {
        if (null == extractExcuteQue) {
            extractExcuteQue = new ExtractExcuteQue();
        }
        return extractExcuteQue;
    }


    private synchronized boolean volidQueNum() {
        return excutingList.size() < maxExcuteNum;
    }

    /**
     * 判断能否启动新的任务，若超过最大任务量，抛出异常
     *
     * @param gxZdYhzh
     * @throws Exception
     */
    public synchronized void startNewEtl(GxZdYhzh gxZdYhzh) throws Exception {
        // Capacity is checked before duplicates, so when five tasks are running a duplicate
        // request gets the full-queue message rather than the already-running one.
        if (volidQueNum()) {
            //判断是否已存在相同数据源的任务，若存在不往下执行
            if (excutingList.contains(gxZdYhzh.getZhdm())) {
                throw new Exception(gxZdYhzh.getZhmc() + "抽取任务正在执行中，请稍候再试！");
            }
            excutingList.add(gxZdYhzh.getZhdm());
        } else {
            throw new Exception("抽取任务已满,请等待！任务数为：" + excutingList.size());
        }
    }


    /**
     * 判断数据源是否有对应的任务在执行中
     *
     * @param zhdm
     */
    public synchronized boolean isRunning(String zhdm) {
        return excutingList.contains(zhdm);
    }

    /**
     * 判断是否有空闲的通道
     */
    public synchronized boolean isHasFree() {
        return volidQueNum();
    }

    /**
     * 任务完成
     *
     * @param zhdm
     */
    public synchronized void endOldEtl(String zhdm) {
        // Removes one entry for the code, and an unknown code leaves the list unchanged. A slot is
        // freed only when endOldEtl is called for a code that startNewEtl accepted.
        if (CollectionUtils.isNotEmpty(excutingList)) {
            excutingList.remove(zhdm);
        }
    }
}
