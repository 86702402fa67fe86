package cn.syvatec.gtc.workflow.clients.statistics;

import cn.syvatec.gtc.workflow.domain.statistics.OrgTaskStatisticsInfo;
import cn.syvatec.gtc.workflow.domain.statistics.UserTaskStatisticsInfo;

import java.util.List;

/**
 * Stand-in for the gtc workflow client's task statistics: completed tasks counted per organisation
 * or per user of one organisation, between two times (epoch milliseconds, either may be null).
 */
public interface StatisticsTaskClient {

    List<OrgTaskStatisticsInfo> getStatisticsOfAllOrgs(Long startTime, Long endTime, String processDefinitionKey, String taskName);

    List<UserTaskStatisticsInfo> getStatisticsByOrg(Long startTime, Long endTime, String orgId, String processDefinitionKey, String taskName);
}
