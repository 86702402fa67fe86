package cn.syvatec.gtc.workflow.clients.manage;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the gtc workflow client's process-instance extend table (business columns kept
 * beside each process instance, keyed by PROC_INS_ID).
 */
public interface ProcessInsCustomExtendClient {

    List<Map<String, Object>> getProcessInsCustomExtend(String processInsId);

    void updateProcessInsCustomExtend(String processInsId, Map<String, Object> data);

    void addProcessInsCustomExtend(Map<String, Object> data);
}
