/*
 * Holds one summary row as twenty-two String fields: qhmc plus five groups that share the prefixes
 * cttdytj, zjgcdytj, yjjzwdytj, gyldytj and zzldytj. Every value is a String, so whatever fills
 * the object decides the formatting, and any reader must parse a value before doing arithmetic on
 * it. The class itself only stores and returns values.
 */
package cn.syvatec.realestate.supervise.platform.model;

public class Bdcdydjsjhz {
    /**
     * qhmc is the only field outside the five prefixed groups.
     */
    private String qhmc;
    /**
     * The cttdytj group has four fields: Dyje, Dymj, Zs and Dwmjdyje, declared interleaved with
     * the other groups.
     */
    private String cttdytjDyje;
    private String cttdytjDymj;
    /**
     * The zjgcdytj and yjjzwdytj groups each use the same four suffixes, with Zjjzwdymj in place
     * of Dymj.
     */
    private String zjgcdytjDyje;
    private String zjgcdytjZjjzwdymj;
    private String yjjzwdytjDyje;
    private String yjjzwdytjZjjzwdymj;
    /**
     * Fields of one group are not declared together, so any edit made group by group must look
     * through the whole list.
     */
    private String cttdytjZs;
    /**
     * No field here is computed from another; Dwmjdyje values are stored as given.
     */
    private String cttdytjDwmjdyje;
    private String zjgcdytjZs;
    private String zjgcdytjDwmjdyje;
    private String yjjzwdytjZs;
    private String yjjzwdytjDwmjdyje;
    /**
     * The gyldytj group has five fields, Zs, Tddymj, Zjjzwdymj, Yjgjzwdymj and Dyje, and no
     * Dwmjdyje.
     */
    private String gyldytjZs;
    private String gyldytjTddymj;
    private String gyldytjZjjzwdymj;
    private String gyldytjYjgjzwdymj;
    private String gyldytjDyje;
    /**
     * The zzldytj group has four fields, Zs, ZjjzwDymj, Yjgjzwdymj and Dyje, and no Tddymj.
     */
    private String zzldytjZs;
    /**
     * This name has a capital D in Dymj, unlike gyldytjZjjzwdymj, so its bean property is
     * zzldytjZjjzwDymj, and any name-based mapping such as a column alias or JSON key must match
     * that case exactly.
     */
    private String zzldytjZjjzwDymj;
    private String zzldytjYjgjzwdymj;
    private String zzldytjDyje;

    public String getQhmc() {
        return qhmc;
    }

    public void setQhmc(String qhmc) {
        this.qhmc = qhmc;
    }

    public String getCttdytjDyje() {
        return cttdytjDyje;
    }

    public void setCttdytjDyje(String cttdytjDyje) {
        this.cttdytjDyje = cttdytjDyje;
    }

    public String getCttdytjDymj() {
        return cttdytjDymj;
    }

    public void setCttdytjDymj(String cttdytjDymj) {
        this.cttdytjDymj = cttdytjDymj;
    }

    public String getZjgcdytjDyje() {
        return zjgcdytjDyje;
    }

    public void setZjgcdytjDyje(String zjgcdytjDyje) {
        this.zjgcdytjDyje = zjgcdytjDyje;
    }

    public String getZjgcdytjZjjzwdymj() {
        return zjgcdytjZjjzwdymj;
    }

    public void setZjgcdytjZjjzwdymj(String zjgcdytjZjjzwdymj) {
        this.zjgcdytjZjjzwdymj = zjgcdytjZjjzwdymj;
    }

    public String getYjjzwdytjDyje() {
        return yjjzwdytjDyje;
    }

    public void setYjjzwdytjDyje(String yjjzwdytjDyje) {
        this.yjjzwdytjDyje = yjjzwdytjDyje;
    }

    public String getYjjzwdytjZjjzwdymj() {
        return yjjzwdytjZjjzwdymj;
    }

    public void setYjjzwdytjZjjzwdymj(String yjjzwdytjZjjzwdymj) {
        this.yjjzwdytjZjjzwdymj = yjjzwdytjZjjzwdymj;
    }

    public String getCttdytjZs() {
        return cttdytjZs;
    }

    public void setCttdytjZs(String cttdytjZs) {
        this.cttdytjZs = cttdytjZs;
    }

    public String getCttdytjDwmjdyje() {
        return cttdytjDwmjdyje;
    }

    public void setCttdytjDwmjdyje(String cttdytjDwmjdyje) {
        this.cttdytjDwmjdyje = cttdytjDwmjdyje;
    }

    public String getZjgcdytjZs() {
        return zjgcdytjZs;
    }

    public void setZjgcdytjZs(String zjgcdytjZs) {
        this.zjgcdytjZs = zjgcdytjZs;
    }

    public String getZjgcdytjDwmjdyje() {
        return zjgcdytjDwmjdyje;
    }

    public void setZjgcdytjDwmjdyje(String zjgcdytjDwmjdyje) {
        this.zjgcdytjDwmjdyje = zjgcdytjDwmjdyje;
    }

    public String getYjjzwdytjZs() {
        return yjjzwdytjZs;
    }

    public void setYjjzwdytjZs(String yjjzwdytjZs) {
        this.yjjzwdytjZs = yjjzwdytjZs;
    }

    public String getYjjzwdytjDwmjdyje() {
        return yjjzwdytjDwmjdyje;
    }

    public void setYjjzwdytjDwmjdyje(String yjjzwdytjDwmjdyje) {
        this.yjjzwdytjDwmjdyje = yjjzwdytjDwmjdyje;
    }

    public String getGyldytjZs() {
        return gyldytjZs;
    }

    public void setGyldytjZs(String gyldytjZs) {
        this.gyldytjZs = gyldytjZs;
    }

    public String getGyldytjTddymj() {
        return gyldytjTddymj;
    }

    public void setGyldytjTddymj(String gyldytjTddymj) {
        this.gyldytjTddymj = gyldytjTddymj;
    }

    public String getGyldytjZjjzwdymj() {
        return gyldytjZjjzwdymj;
    }

    public void setGyldytjZjjzwdymj(String gyldytjZjjzwdymj) {
        this.gyldytjZjjzwdymj = gyldytjZjjzwdymj;
    }

    public String getGyldytjYjgjzwdymj() {
        return gyldytjYjgjzwdymj;
    }

    public void setGyldytjYjgjzwdymj(String gyldytjYjgjzwdymj) {
        this.gyldytjYjgjzwdymj = gyldytjYjgjzwdymj;
    }

    public String getGyldytjDyje() {
        return gyldytjDyje;
    }

    public void setGyldytjDyje(String gyldytjDyje) {
        this.gyldytjDyje = gyldytjDyje;
    }

    public String getZzldytjZs() {
        return zzldytjZs;
    }

    public void setZzldytjZs(String zzldytjZs) {
        this.zzldytjZs = zzldytjZs;
    }

    public String getZzldytjZjjzwDymj() {
        return zzldytjZjjzwDymj;
    }

    public void setZzldytjZjjzwDymj(String zzldytjZjjzwDymj) {
        this.zzldytjZjjzwDymj = zzldytjZjjzwDymj;
    }

    public String getZzldytjYjgjzwdymj() {
        return zzldytjYjgjzwdymj;
    }

    public void setZzldytjYjgjzwdymj(String zzldytjYjgjzwdymj) {
        this.zzldytjYjgjzwdymj = zzldytjYjgjzwdymj;
    }

    public String getZzldytjDyje() {
        return zzldytjDyje;
    }

    public void setZzldytjDyje(String zzldytjDyje) {
        this.zzldytjDyje = zzldytjDyje;
    }
}
