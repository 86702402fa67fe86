package cn.syvatec.gtc.workflow.domain.statistics;

/**
 * Stand-in for the gtc workflow statistics record of one user: how many tasks of one process and task were completed.
 */
public class UserTaskStatisticsInfo extends TaskStatisticsInfo {

    private String username;

    private String userAlias;

    private int realCount;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserAlias() {
        return userAlias;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    public int getRealCount() {
        return realCount;
    }

    public void setRealCount(int realCount) {
        this.realCount = realCount;
    }
}
