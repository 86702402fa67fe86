/*
 * Worker thread that runs MsgSub over one message with a single ReplaceRuler's keys. It stores the
 * resulting ordered set under that ruler in the supplied map, then counts down the latch.
 */
package cn.syvatec.realestate.model;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class MsgSubRunnable extends Thread {

    private CountDownLatch latch;

    private ReplaceRuler replaceRuler;

    // 报文
    private String msg;

    private Map<ReplaceRuler, LinkedHashSet<String>> res;

    public MsgSubRunnable(String msg, CountDownLatch latch, ReplaceRuler replaceRuler, Map<ReplaceRuler, LinkedHashSet<String>> res) {
        this.latch = latch;
        this.replaceRuler = replaceRuler;
        this.msg = msg;
        this.res = res;
    }

    @Override
    public void run() {
        try {
            MsgSub subString = new MsgSub();
            subString.substring(msg, replaceRuler.getRulerKeys());
            // The ruler object itself is the map key, and ReplaceRuler does not override equals,
            // so any lookup needs the same instance.
            res.put(replaceRuler, subString.getRes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            latch.countDown();
        }
    }
}
