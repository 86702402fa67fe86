/*
 * Extends JgRule with three plain properties, a start date, an end date and xzqdm. Each is read
 * and written only through its getter and setter, and no value is checked, defaulted or derived
 * from another.
 */
package cn.syvatec.realestate.supervise.platform.model.v2;

import cn.syvatec.realestate.supervise.entity.JgRule;

import java.util.Date;

public class JgRuleDTO extends JgRule {
    private Date startDate;
    private Date endDate;
    private String xzqdm;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }
}
