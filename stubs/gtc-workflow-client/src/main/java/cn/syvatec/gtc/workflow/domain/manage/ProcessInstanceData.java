package cn.syvatec.gtc.workflow.domain.manage;

/**
 * Stand-in for the gtc workflow client's process instance: its id and the key of its process
 * definition.
 */
public class ProcessInstanceData {

    private String id;

    private String processDefinitionKey;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProcessDefinitionKey() {
        return processDefinitionKey;
    }

    public void setProcessDefinitionKey(String processDefinitionKey) {
        this.processDefinitionKey = processDefinitionKey;
    }
}
