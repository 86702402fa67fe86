package cn.syvatec.gtc.workflow.local;

import cn.syvatec.gtc.workflow.clients.manage.ProcessInsCustomExtendClient;
import cn.syvatec.gtc.workflow.clients.manage.ProcessInstanceClient;
import cn.syvatec.gtc.workflow.clients.statistics.StatisticsTaskClient;
import cn.syvatec.gtc.workflow.domain.manage.ProcessInstanceData;
import cn.syvatec.gtc.workflow.domain.statistics.OrgTaskStatisticsInfo;
import cn.syvatec.gtc.workflow.domain.statistics.TaskStatisticsInfo;
import cn.syvatec.gtc.workflow.domain.statistics.UserTaskStatisticsInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the gtc workflow server that the workflow clients call: it keeps process definitions, process
 * instances, their extend rows and completed tasks in memory and answers the clients from them. At start it reads
 * its process definitions, instances and completed tasks from gtc-workflow/data.csv on the class path; more are
 * recorded through saveProcessInstance and completeTask.
 */
public class LocalWorkflowClients implements ProcessInstanceClient, ProcessInsCustomExtendClient, StatisticsTaskClient {

    public static final String PROC_INS_ID = "PROC_INS_ID";

    public static final String DATA = "gtc-workflow/data.csv";

    private final Map<String, ProcessInstanceData> instances = new ConcurrentHashMap<>();

    private final List<Map<String, Object>> extendRows = new CopyOnWriteArrayList<>();

    private final List<CompletedTask> tasks = new CopyOnWriteArrayList<>();

    private final Map<String, String> definitionNames = new ConcurrentHashMap<>();

    public LocalWorkflowClients() {
        InputStream in = getClass().getClassLoader().getResourceAsStream(DATA);
        if (in != null) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                reader.lines().filter(line -> !line.trim().isEmpty() && !line.startsWith("#")).forEach(this::load);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * definition,key,name | instance,id,definition key | task,instance id,task name,org id,org name,username,user alias,
     * end time (yyyy-MM-dd HH:mm)
     */
    private void load(String line) {
        String[] f = line.split(",", -1);
        if ("definition".equals(f[0])) {
            definitionNames.put(f[1], f[2]);
        } else if ("instance".equals(f[0])) {
            ProcessInstanceData data = new ProcessInstanceData();
            data.setId(f[1]);
            data.setProcessDefinitionKey(f[2]);
            saveProcessInstance(data);
        } else if ("task".equals(f[0])) {
            ProcessInstanceData instance = instances.get(f[1]);
            long endTime = LocalDateTime.parse(f[7], DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            String key = instance == null ? null : instance.getProcessDefinitionKey();
            completeTask(new CompletedTask(f[3], f[4], f[5], f[6], endTime, key, f[2]));
        }
    }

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
                OrgTaskStatisticsInfo info = byOrg.computeIfAbsent(task.getOrgId() + "," + task.group(), id -> {
                    OrgTaskStatisticsInfo created = describe(new OrgTaskStatisticsInfo(), task);
                    created.setOrgId(task.getOrgId());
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
                UserTaskStatisticsInfo info = byUser.computeIfAbsent(task.getUsername() + "," + task.group(), name -> {
                    UserTaskStatisticsInfo created = describe(new UserTaskStatisticsInfo(), task);
                    created.setUsername(task.getUsername());
                    created.setUserAlias(task.getUserAlias());
                    return created;
                });
                info.setRealCount(info.getRealCount() + 1);
            }
        }
        return new ArrayList<>(byUser.values());
    }

    /**
     * Counted per process definition and task name, as the workflow's statistics are.
     */
    private <T extends TaskStatisticsInfo> T describe(T info, CompletedTask task) {
        info.setProcDefId(task.processDefinitionKey);
        info.setProcDefName(task.processDefinitionKey == null ? null : definitionNames.get(task.processDefinitionKey));
        info.setTaskName(task.taskName);
        return info;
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

        String group() {
            return processDefinitionKey + "," + taskName;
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
