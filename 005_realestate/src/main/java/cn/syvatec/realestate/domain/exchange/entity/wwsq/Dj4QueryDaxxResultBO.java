/*
 * Holds one property unit's query result as a plain data object with no logic of its own: seven
 * lists of nested result objects sit beside flat descriptive fields for that unit. Every scalar
 * field except one is a String, dates and areas included, so any parsing or validation falls to
 * whoever reads or fills the object. Nothing checks that the fields agree with one another.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, plus a
 * no-argument constructor because no field is final. The lists start as null rather than empty, so
 * callers must handle null before iterating. Because equals and hashCode cover the nested lists
 * too, two results are equal only when all their nested records also compare equal.
 */
@Data
public class Dj4QueryDaxxResultBO {
    /**
     * 抵押信息
     */
    private List<Dj4QueryDaxxDyxxResultBO> dyxx;
    /**
     * 查封信息
     */
    private List<Dj4QueryDaxxCfxxResultBO> cfxx;
    /**
     * 异议信息
     */
    private List<Dj4QueryDaxxYyxxResultBO> yyxx;
    /**
     * 权利人
     */
    private List<Dj4QueryDaxxQlrxxResultBO> qlr;
    /**
     * 居住权信息
     */
    private List<Dj4QueryDaxxJzqxxResultBO> jzqxx;
    /**
     * 预告信息
     */
    private List<Dj4QueryDaxxYgxxResultBO> ygxx;
    /**
     * 锁定信息
     */
    private List<Dj4QueryDaxxSdxxResultBO> sdxx;
    /**
     * 流程ID
     */
    private String proid;
    /**
     * 不动产单元号
     */
    private String bdcdyh;
    /**
     * 产权证号
     */
    private String cqzh;
    /**
     * 不动产类型
     */
    private String bdclx;
    /**
     * 不动产类型名称
     */
    private String bdclxmc;
    /**
     * 定着物用途
     */
    private String dzwyt;

    /**
     * 宗地宗海用途
     */
    private String zdzhyt;
    /**
     * 宗地宗海权利性质
     */
    private String zdzhqlxz;
    /**
     * 坐落
     */
    private String zl;
    /**
     * 定着物面积
     */
    private String dzwmj;
    /**
     * 宗地宗海面积
     */
    private String zdzhmj;
    /**
     * 房屋性质
     */
    private String fwxz;
    /**
     * 房屋结构
     */
    private String fwjg;
    /**
     * 所在层
     */
    private String szc;
    /**
     * 总层数
     */
    private String zcs;
    /**
     * 物理层次
     */
    private String wlc;
    /**
     * 房屋类型
     */
    private String fwlx;
    /**
     * 所在名义层
     */
    private String szmyc;
    /**
     * 自然幢号
     */
    private String zrzh;
    /**
     * 房间号
     */
    private String fjh;
    /**
     * 建筑面积
     */
    private String jzmj;
    /**
     * 套内面积
     */
    private String tnmj;
    /**
     * 建造年份
     */
    private String jznf;
    /**
     * 产权来源
     */
    private String cqly;
    /**
     * 不动产单元编号
     */
    private String bdcdybh;
    /**
     * 权利类型
     */
    private String qllx;
    /**
     * 权利起始时间
     */
    private String qlqssj;
    /**
     * 权利结束时间
     */
    private String qljssj;
    /**
     * 证书类型
     */
    private String zslx;
    /**
     * 宗地宗海号
     */
    private String zdzhh;
    /**
     * 土地使用权开始时间
     */
    private String tdsyksqx;
    /**
     * 土地使用权结束时间
     */
    private String tdsyjsqx;
    /**
     * 登记时间
     */
    private String djsj;
    /**
     * 竣工时间
     */
    private String jgsj;
    /**
     * 登记原因
     */
    private String djyy;
    /**
     * 登记类型
     */
    private String djlx;
    /**
     * 附记
     */
    private String fj;
    /**
     * 分摊面积
     */
    private String ftmj;
    /**
     * 土地面积
     */
    private String tdsymj;
    /**
     * 宗地权利类型
     */
    private String zdqllx;
    /*
     *宗地权利类型名称
     */
    private String zdqllxmc;
    /**
     * This is the only numeric field, and it is a boxed Integer, so null stays distinct from zero.
     * Auto-unboxing it while it is still null throws a NullPointerException.
     */
    private Integer zydjybsq;
    /*
     *宗地宗海用途信息
     */
    private String zdzhyt2;
    /*
     *宗地宗海用途信息
     */
    private String zdzhyt3;
}
