/*
 * Worker thread that runs the shared DesConstants.desensitizer's desHandle on each string in its
 * set with one ReplaceRuler. It puts each original string and its result into the supplied map.
 */
package cn.syvatec.realestate.model;

import cn.syvatec.realestate.util.DesConstants;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class MsgDesHandleRunnable extends Thread {

    private CountDownLatch latch;

    private ReplaceRuler replaceRuler;

    // 报文
    private HashSet<String> temp;

    private Map<String, String> res;

    public MsgDesHandleRunnable(CountDownLatch latch, ReplaceRuler replaceRuler, HashSet<String> strs, Map<String, String> res) {
        this.latch = latch;
        this.replaceRuler = replaceRuler;
        this.res = res;
        this.temp = strs;
    }

    @Override
    public void run() {
        try {
            for (String str : temp) {
                res.put(str, DesConstants.desensitizer.desHandle(str, replaceRuler));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Counted down even after an exception, so a caller waiting on the latch is never left
            // blocked; strings after the failing one stay unmapped.
            latch.countDown();
        }
    }
}
