package cn.syvatec.gtc.workflow.local;

import cn.syvatec.gtc.workflow.clients.manage.ProcessInsCustomExtendClient;
import cn.syvatec.gtc.workflow.clients.manage.ProcessInstanceClient;
import cn.syvatec.gtc.workflow.clients.statistics.StatisticsTaskClient;
import cn.syvatec.gtc.workflow.domain.manage.ProcessInstanceData;
import cn.syvatec.gtc.workflow.domain.statistics.OrgTaskStatisticsInfo;
import cn.syvatec.gtc.workflow.domain.statistics.UserTaskStatisticsInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the gtc workflow server that the workflow clients call: it keeps process instances,
 * their extend rows and completed tasks in memory and answers the clients from them. Process
 * instances and completed tasks are recorded through saveProcessInstance and completeTask.
 */
public class LocalWorkflowClients implements ProcessInstanceClient, ProcessInsCustomExtendClient, StatisticsTaskClient {

    public static final String PROC_INS_ID = "PROC_INS_ID";

    private final Map<String, ProcessInstanceData> instances = new ConcurrentHashMap<>();

    private final List<Map<String, Object>> extendRows = new CopyOnWriteArrayList<>();

    private final List<CompletedTask> tasks = new CopyOnWriteArrayList<>();

    public void saveProcessInstance(ProcessInstanceData data) {
        instances.put(data.getId(), data);
    }

    public void completeTask(CompletedTask task) {
        tasks.add(task);
    }

    @Override
    public ProcessInstanceData getProcessInstance(String processInstanceId) {
        return processInstanceId == null ? null : instances.get(processInstanceId);
    }

    @Override
    public List<Map<String, Object>> getProcessInsCustomExtend(String processInsId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : extendRows) {
            if (Objects.equals(processInsId, row.get(PROC_INS_ID))) {
                rows.add(new LinkedHashMap<>(row));
            }
        }
        return rows;
    }

    @Override
    public void updateProcessInsCustomExtend(String processInsId, Map<String, Object> data) {
        for (Map<String, Object> row : extendRows) {
            if (Objects.equals(processInsId, row.get(PROC_INS_ID))) {
                row.putAll(data);
                row.put(PROC_INS_ID, processInsId);
            }
        }
    }

    @Override
    public void addProcessInsCustomExtend(Map<String, Object> data) {
        extendRows.add(new ConcurrentHashMap<>(data));
    }

    @Override
    public List<OrgTaskStatisticsInfo> getStatisticsOfAllOrgs(Long startTime, Long endTime, String processDefinitionKey, String taskName) {
        Map<String, OrgTaskStatisticsInfo> byOrg = new LinkedHashMap<>();
        for (CompletedTask task : tasks) {
            if (task.matches(startTime, endTime, processDefinitionKey, taskName)) {
                OrgTaskStatisticsInfo info = byOrg.computeIfAbsent(task.getOrgId(), id -> {
                    OrgTaskStatisticsInfo created = new OrgTaskStatisticsInfo();
                    created.setOrgId(id);
                    created.setOrgName(task.getOrgName());
                    return created;
                });
                info.setRealCount(info.getRealCount() + 1);
            }
        }
        return new ArrayList<>(byOrg.values());
    }

    @Override
    public List<UserTaskStatisticsInfo> getStatisticsByOrg(Long startTime, Long endTime, String orgId, String processDefinitionKey, String taskName) {
        Map<String, UserTaskStatisticsInfo> byUser = new LinkedHashMap<>();
        for (CompletedTask task : tasks) {
            if (Objects.equals(orgId, task.getOrgId()) && task.matches(startTime, endTime, processDefinitionKey, taskName)) {
                UserTaskStatisticsInfo info = byUser.computeIfAbsent(task.getUsername(), name -> {
                    UserTaskStatisticsInfo created = new UserTaskStatisticsInfo();
                    created.setUsername(name);
                    created.setUserAlias(task.getUserAlias());
                    return created;
                });
                info.setRealCount(info.getRealCount() + 1);
            }
        }
        return new ArrayList<>(byUser.values());
    }

    /**
     * One completed task: who finished it, in which organisation, when, in which process.
     */
    public static class CompletedTask {

        private final String orgId;
        private final String orgName;
        private final String username;
        private final String userAlias;
        private final long endTime;
        private final String processDefinitionKey;
        private final String taskName;

        public CompletedTask(String orgId, String orgName, String username, String userAlias, long endTime,
                             String processDefinitionKey, String taskName) {
            this.orgId = orgId;
            this.orgName = orgName;
            this.username = username;
            this.userAlias = userAlias;
            this.endTime = endTime;
            this.processDefinitionKey = processDefinitionKey;
            this.taskName = taskName;
        }

        boolean matches(Long startTime, Long endTimeLimit, String key, String name) {
            return (startTime == null || endTime >= startTime) && (endTimeLimit == null || endTime <= endTimeLimit)
                    && (key == null || key.equals(processDefinitionKey)) && (name == null || name.equals(taskName));
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getUsername() {
            return username;
        }

        public String getUserAlias() {
            return userAlias;
        }
    }
}
