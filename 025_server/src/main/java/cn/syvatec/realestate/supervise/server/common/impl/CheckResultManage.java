/*
 * Collects the check errors for each message file, keyed by file name in first-seen order, with
 * each file's errors kept in the order they were reported. All three methods lock the same
 * instance. getErrors hands out a copy, so callers never hold the live list.
 */
package cn.syvatec.realestate.supervise.server.common.impl;

import cn.syvatec.realestate.supervise.model.FileMessage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Component;

/**
 * 检查结果汇总：每个报文文件的错误信息（"编码:说明"）
 */
@Component
public class CheckResultManage {

    private final Map<String, List<String>> errors = new LinkedHashMap<String, List<String>>();

    public synchronized void putErrorCheckResult(FileMessage fileMessage, String error) {
        List<String> list = errors.get(fileMessage.getFileName());
        if (list == null) {
            list = new ArrayList<String>();
            errors.put(fileMessage.getFileName(), list);
        }
        list.add(error);
    }

    /**
     * 报文文件的错误信息，没有错误时为空列表
     */
    public synchronized List<String> getErrors(String fileName) {
        List<String> list = errors.get(fileName);
        // An unknown file name gives a new empty list rather than null, so callers such as
        // DataInsertDbService can addAll the result without a check.
        return list == null ? new ArrayList<String>() : new ArrayList<String>(list);
    }

    public synchronized void clear() {
        errors.clear();
    }
}
