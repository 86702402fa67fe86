/*
 * Wraps one rule's pass over a message as a task for the thread pool. run builds a MsgHandle from
 * the fields, and that handle fills the shared res map.
 */
package cn.syvatec.realestate.model;

import cn.syvatec.realestate.enums.DesensitizerMethod;
import cn.syvatec.realestate.service.Desensitizer;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Although it extends Thread, it is handed to an executor, which calls run, so no thread of its
 * own is started.
 */
public class MsgRunnable extends Thread {

    /**
     * Each task counts this down once, and the caller waits on it until every rule's task has
     * ended.
     */
    private CountDownLatch latch;

    private ReplaceRuler replaceRuler;
    private String msg;
    private Desensitizer desensitizer;
    private DesensitizerMethod desensitizerMethod;

    private Map<String, String> res;

    public MsgRunnable(String msg, ReplaceRuler replaceRuler, DesensitizerMethod desensitizerMethod, CountDownLatch latch, Desensitizer desensitizer, Map<String, String> res) {
        this.latch = latch;
        this.replaceRuler = replaceRuler;
        this.desensitizerMethod = desensitizerMethod;
        this.msg = msg;
        this.desensitizer = desensitizer;
        this.res = res;
    }

    @Override
    public void run() {
        try {
            //参数解析
            MsgHandle subString = new MsgHandle(replaceRuler, desensitizerMethod,desensitizer,res);
            subString.substring(msg);
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so a failing rule adds no pairs and the caller
            // still proceeds.
            e.printStackTrace();
        } finally {
            // This sits in finally so the latch reaches zero even when a rule throws. Otherwise
            // latch.await in the caller would wait forever.
            latch.countDown();
        }
    }

    public CountDownLatch getLatch() {
        return latch;
    }

    public void setLatch(CountDownLatch latch) {
        this.latch = latch;
    }

    public ReplaceRuler getReplaceRuler() {
        return replaceRuler;
    }

    public void setReplaceRuler(ReplaceRuler replaceRuler) {
        this.replaceRuler = replaceRuler;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Desensitizer getDesensitizer() {
        return desensitizer;
    }

    public void setDesensitizer(Desensitizer desensitizer) {
        this.desensitizer = desensitizer;
    }

    public DesensitizerMethod getDesensitizerMethod() {
        return desensitizerMethod;
    }

    public void setDesensitizerMethod(DesensitizerMethod desensitizerMethod) {
        this.desensitizerMethod = desensitizerMethod;
    }

    public Map<String, String> getRes() {
        return res;
    }
}
