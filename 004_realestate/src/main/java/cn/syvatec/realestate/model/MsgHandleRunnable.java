/*
 * Worker thread that applies one Ruler to one message. It collects the substrings found by the
 * ruler's key strings and stores each one's handled form in the given map, keyed by the original
 * substring. It then counts down the latch, so a caller awaiting it knows every worker has
 * finished.
 */
package cn.syvatec.realestate.model;

import cn.syvatec.realestate.enums.DesensitizerMethod;
import cn.syvatec.realestate.model.des.Ruler;
import cn.syvatec.realestate.util.MsgHandleUtil;
import cn.syvatec.realestate.util.MsgSubUtil;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public class MsgHandleRunnable extends Thread {
    private CountDownLatch latch;
    private Ruler ruler;
    private String msg;
    private Map<String, String> handleMap;
    private DesensitizerMethod desensitizerMethod;

    public MsgHandleRunnable(String msg, CountDownLatch latch, Map<String, String> handleMap, Ruler ruler, DesensitizerMethod desensitizerMethod){
        this.latch = latch;
        this.ruler = ruler;
        this.msg = msg;
        this.handleMap = handleMap;
        this.desensitizerMethod = desensitizerMethod;
    }

    @Override
    public void run() {
        try {
            //按规则的各关键字写法截取消息中待处理的子串
            Set<String> subs = new HashSet<>(2);
            // getKeyStrs is filled only by Ruler.initKeyStr, so that must have run before this
            // worker starts.
            MsgSubUtil.subByIndex(msg, ruler.getKeyStrs(), subs);
            for(String str : subs){
                //对 str 按照 ruler 规则进行处理，结果存入 handleMap
                handleMap.put(str, MsgHandleUtil.handle(str, ruler, desensitizerMethod));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Counting down in finally means a failing rule still releases the waiter; otherwise
            // await would block forever.
            latch.countDown();
        }
    }
}
