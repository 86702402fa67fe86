package cn.syvatec.gtc.workflow.clients.manage;

import cn.syvatec.gtc.workflow.domain.manage.ProcessInstanceData;

/**
 * Stand-in for the gtc workflow client's process instance service.
 */
public interface ProcessInstanceClient {

    /**
     * @return the process instance, or null if the workflow holds none with this id
     */
    ProcessInstanceData getProcessInstance(String processInstanceId);
}
