/*
 * Desensitizes and restores strings, objects and arrays on top of two per-value hooks that
 * subclasses override. Every public entry ends in execute, which runs one MsgRunnable per rule
 * from DesConstants.rulers on the shared pool. It waits for all of them, then substitutes the
 * collected original-to-result pairs into the text. Objects travel as fastjson JSON text and are
 * parsed back into their own class.
 */
package cn.syvatec.realestate.service.impl;

import cn.syvatec.realestate.enums.DesensitizerMethod;
import cn.syvatec.realestate.model.MsgRunnable;
import cn.syvatec.realestate.model.ReplaceRuler;
import cn.syvatec.realestate.service.Desensitizer;
import cn.syvatec.realestate.util.DesConstants;

import com.alibaba.fastjson.JSON;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public abstract class BaseDesensitizer implements Desensitizer {
    /**
     * 脱敏/还原
     *
     * @param msg
     * @param desensitizerMethod
     * @param json msg is an object's JSON form
     * @return
     * @throws Exception
     */
    private String execute(String msg, DesensitizerMethod desensitizerMethod, boolean json) throws Exception {
        // With the switch off, the text is returned untouched whatever the method.
        if (DesConstants.desensitizerSwitch) {
            // An object's JSON form keeps the spaces and escapes of its strings.
            if (!json) {
                //去除空白字符
                msg = msg.replaceAll("\\s*", "");
                //将1个或多个反斜杠替换成单个反斜杠
                msg = msg.replaceAll("[\\\\]+", "\\\\");
            }
            if (null != DesConstants.rulers && DesConstants.rulers.size() > 0) {
                // The latch holds one count per rule, matching the one task submitted per rule
                // below.
                CountDownLatch latch = new CountDownLatch(DesConstants.rulers.size());
                // 多个线程同时写入
                Map<String, String> res = Collections.synchronizedMap(new HashMap<>(2));
                for (ReplaceRuler replaceRuler : DesConstants.rulers) {
                    // Each task gets the same prepared msg and this instance as the desensitizer,
                    // whose handle method does the per-value work.
                    DesConstants.threadPoolExecutor.execute(new MsgRunnable(msg, replaceRuler, desensitizerMethod, latch, this, res));
                }
                try {
                    // Blocks until every task has counted down. If the wait throws, it ends early
                    // and the pairs gathered so far are applied.
                    latch.await();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(res.size()>0){
                    for(Map.Entry<String,String> entry : res.entrySet()){
                        // String.replace swaps every occurrence of the original value anywhere in
                        // msg, not only at the position where it was found.
                        msg = msg.replace(entry.getKey(),entry.getValue());
                    }
                }
            }
        }
        return msg;
    }

    /**
     * 脱敏
     *
     * @param msg
     * @return
     * @throws Exception
     */
    public String desensitize(String msg) throws Exception {
        return execute(msg, DesensitizerMethod.desensitize, false);
    }

    /**
     * 脱敏
     *
     * @param obj
     * @return
     * @throws Exception
     */
    public Object desensitize(Object obj) throws Exception {
        try {
            // Round-trips through fastjson. On any failure the exception is rethrown.
            String res = execute(JSON.toJSONString(obj), DesensitizerMethod.desensitize, true);
            // Parsing with obj.getClass() yields an object of the same runtime class as the input.
            return JSON.parseObject(res, obj.getClass());
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 脱敏一个数组
     *
     * @param objs
     * @throws Exception
     */
    public void desensitize(Object[] objs) throws Exception {
        if (null != objs) {
            // Elements are replaced in place. String elements take the string path, which strips
            // whitespace, and the rest take the JSON path.
            for (int i = 0; i < objs.length; i++) {
                if (objs[i] instanceof String) {
                    objs[i] = desensitize((String) objs[i]);
                } else {
                    objs[i] = desensitize(objs[i]);
                }
            }
        }
    }

    /**
     * 还原
     *
     * @param msg
     * @return
     * @throws Exception
     */
    public String reduction(String msg) throws Exception {
        return execute(msg, DesensitizerMethod.reduction, false);
    }

    /**
     * 还原
     *
     * @param obj
     * @return
     * @throws Exception
     */
    public Object reduction(Object obj) throws Exception {
        try {
            String res = execute(JSON.toJSONString(obj), DesensitizerMethod.reduction, true);
            return JSON.parseObject(res, obj.getClass());
        } catch (Exception e) {
            // Unlike desensitize, a failure here is printed and the original obj is returned
            // instead of being rethrown.
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Restores each element in place, mirroring desensitize(Object[]). A null array is left as is.
     */
    public void reduction(Object[] objs) throws Exception {
        if (null != objs) {
            for (int i = 0; i < objs.length; i++) {
                if (objs[i] instanceof String) {
                    objs[i] = reduction((String) objs[i]);
                } else {
                    objs[i] = reduction(objs[i]);
                }
            }
        }
    }

    /**
     * 字符串单处理
     *
     * @param value
     * @param desensitizerMethod
     * @param replaceRuler
     * @return
     */
    public String handle(String value, DesensitizerMethod desensitizerMethod, ReplaceRuler replaceRuler) {
        String res = null;
        // desensitize goes to desHandle with the rule, and reduction goes to redHandle without it.
        // Any other method leaves the value as it is.
        switch (desensitizerMethod) {
            case desensitize:
                res = desHandle(value, replaceRuler);
                break;
            case reduction:
                res = redHandle(value);
                break;
            default:
                res = value;
                break;
        }
        return res;
    }

    /**
     * 脱敏处理
     *
     * @param value
     * @param replaceRuler
     * @return
     */
    @Override
    public String desHandle(String value, ReplaceRuler replaceRuler) {
        //根据情况可自行补充
        return value;
    }

    /**
     * 还原处理
     *
     * @param value
     * @return
     */
    @Override
    public String redHandle(String value) {
        // Both default hooks return the value unchanged, so without an override execute maps each
        // value to itself.
        return value;
    }
}
