/*
 * Extends NmgYlxm150000 with two Double fields, sjfhldou and llfhldou, which sit beside the
 * inherited text sjfhl and llfhl; nothing here converts between them.
 */
package cn.syvatec.realestate.supervise.platform.model.report;

public class NmgYlxm150000Qo extends NmgYlxm150000 {

    private Double sjfhldou;
    private Double llfhldou;

    public Double getSjfhldou() {
        return sjfhldou;
    }

    public void setSjfhldou(Double sjfhldou) {
        this.sjfhldou = sjfhldou;
    }

    public Double getLlfhldou() {
        return llfhldou;
    }

    public void setLlfhldou(Double llfhldou) {
        this.llfhldou = llfhldou;
    }


}
