/*
 * Holds one result record as a Lombok @Data bean, so Lombok generates getters, setters, equals,
 * hashCode and toString for every field and the class has no logic of its own. Most fields are
 * Strings, four are boxed Doubles, and three are lists of nested result beans.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

import java.util.List;

/**
 * 权利信息实体类
 */
@Data
public class Dj4CqxxResultBO {

    private String fczh;
    private String bdcdyh;
    private String zl;
    private String mj;
    private String sfdy;
    private String sfcf;
    private String bdcdybh;
    private String zsly;
    /**
     * The list is not initialised, so it stays null until set, and callers iterating it must
     * handle null as well as an empty list.
     */
    private List<Dj4QlrResultBO> qlr;
    private String xmid;
    private String fwjg;
    private String fwlx;
    private String ghyt;
    private String zcs;
    private String jgsj;
    private String jznf;
    private String fwxz;
    private String szc;
    private String ghytmc;
    private String zdyt;
    private String zdytmc;
    private String zdmj;
    private String zdqlxz;
    private String zdqlxzmc;
    private String tdsyqlx;
    private String tdsyqlxmc;
    private String xzqhszdm;
    private String djsj;
    private String roomid;
    private String sfyy;
    private String fj;
    private String qxdm;
    private String qllx;
    private String qllxmc;
    private String fwmc;
    private String zrzh;
    private String fjh;
    private String fttdmj;
    private String tnjzmj;
    private String sfblysgg;
    private String zszl;
    private String tdsyksqx;
    private String tdsyjsqx;
    private String djyy;
    private String sfsd;
    private String yxmid;
    private String tdzh;
    private List<Dj4FsssResultBO> fsssxx;
    private String tddymj;
    private String ftjzmj;
    private String xzjddm;
    private String xzjdmc;
    private String bdclx;
    private String bdclxmc;
    /**
     * A boxed Double, so an absent value stays null rather than defaulting to 0.0, and
     * auto-unboxing a null throws NullPointerException.
     */
    private Double qdjg;
    private String qlslqk;
    private String cqlydm;
    private String cqlymc;
    /**
     * The 2 and 3 variants are separate fields from tdsyksqx and tdsyjsqx, and the bean neither
     * links nor checks them against each other.
     */
    private String tdsyksqx2;
    private String tdsyjsqx2;
    private String tdsyksqx3;
    private String tdsyjsqx3;
    private String tdsyqx;
    private String qjzl;
    private String zdytdm2;
    private String zdytmc2;
    private String zdytdm3;
    private String zdytmc3;
    private String sfjzq;
    private String qxmc;
    private String qsxzdm;
    private String qsxzmc;
    private List<Dj4FwfzxxResultBO> fwfzxx;
    private Double glmj;
    private Double ccsmj;
    private Double ckmj;
    private String dyh;
    private String scqdfwfs;
    private String scqdfwsj;
    private String scqdfwcb;
    private String sfyzdf;
    private String tdsyqr;
    private String qjgldm;
    private String djlxmc;
    private String szmyc;
    private String fsss;
    private String fzsj;
    private String xqmc;
    /**
     * The generated equals and hashCode include this field, so two records differing only here are
     * unequal.
     */
    private String queryId;
    private String xzqdm;

}
