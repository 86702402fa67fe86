package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes fields in declaration order, and most are String, so reordering
 * or inserting fields silently shifts arguments at existing call sites. Only jyjg and ftmj are
 * boxed Double and may be null; the other areas stay strings.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Dj4CqxxByXmidResultBO {
    // 权利人信息
    private List<Dj4CqxxByXmidQlrxxResultBO> qlr;

    // 项目ID
    private String proid;

    // 不动产单元号
    private String bdcdyh;

    // 产权证号
    private String cqzh;

    // 不动产类型
    private String bdclx;

    // 定着物用途
    private String dzwyt;

    // 坐落
    private String zl;

    // 定着物面积
    private String dzwmj;

    // 宗地宗海面积
    private String zdzhmj;

    // 房屋性质
    private String fwxz;

    // 房屋性质名称
    private String fwxzmc;

    // 房屋结构
    private String fwjg;

    // 房屋结构名称
    private String fwjgmc;

    // 所在层
    private String szc;

    // 总层数
    private String zcs;

    // 物理层
    private String wlc;

    // 房屋类型
    private String fwlx;

    // 所在名义层
    private String szmyc;

    // 层高
    private String cg;

    // 建筑面积
    private String jzmj;

    // 套内面积
    private String tnmj;

    // 竣工年份
    private String jznf;

    // 房屋功能或用途名称
    private String fwytmc;

    // 登簿时间
    private String dbsj;

    // 房间号
    private String fjh;

    // 地上层数
    private String dscs;

    // 区县代码
    private String qxdm;

    // 幢号
    private String zh;

    // 交易价格
    private Double jyjg;

    // 附记
    private String fj;

    // 分摊面积
    private Double ftmj;

    // 土地使用起始时间
    private String tdsykssj;

    // 土地使用结束时间
    private String tdsyjssj;

    // 土地使用权面积
    private String tdsyqmj;

    // 行政区代码
    private String xzqdm;
}
