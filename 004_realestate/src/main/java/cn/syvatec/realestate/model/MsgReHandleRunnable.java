/*
 * Worker thread that passes each string in its set through the shared desensitizer's redHandle. It
 * maps each original string to that result in the supplied map.
 */
package cn.syvatec.realestate.model;

import cn.syvatec.realestate.util.DesConstants;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class MsgReHandleRunnable extends Thread {

    private CountDownLatch latch;

    // 报文
    private HashSet<String> temp;

    private Map<String, String> res;

    public MsgReHandleRunnable(CountDownLatch latch, HashSet<String> strs, Map<String, String> res) {
        this.latch = latch;
        this.res = res;
        this.temp = strs;
    }

    @Override
    public void run() {
        try {
            for (String str : temp) {
                res.put(str, DesConstants.desensitizer.redHandle(str));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so a failure partway through the batch still releases whoever
            // awaits the latch.
            latch.countDown();
        }
    }
}
