package cn.syvatec.gtc.workflow.domain.statistics;

/**
 * Stand-in for the gtc workflow statistics record of one organisation: how many tasks of one process and task were completed.
 */
public class OrgTaskStatisticsInfo extends TaskStatisticsInfo {

    private String orgId;

    private String orgName;

    private int realCount;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getRealCount() {
        return realCount;
    }

    public void setRealCount(int realCount) {
        this.realCount = realCount;
    }
}
