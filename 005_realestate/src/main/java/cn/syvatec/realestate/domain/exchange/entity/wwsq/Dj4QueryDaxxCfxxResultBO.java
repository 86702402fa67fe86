package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * @description 查询查封信息结果
 */
@Data
public class Dj4QueryDaxxCfxxResultBO {

    /**
     * 不动产单元编号
     */
    private String bdcdybh;

    /**
     * 不动产单元号
     */
    private String bdcdyh;

    /**
     * 查封机关
     */
    private String cfjg;

    /**
     * 查封文号
     */
    private String cfwh;

    /**
     * 查封开始时间
     */
    private String cfkssj;

    /**
     * 查封结束时间
     */
    private String cfjssj;

    /**
     * 登记时间
     */
    private String djsj;

    /**
     * 权属状态
     */
    private String qszt;

    /**
     * 附记
     */
    private String fj;

    /**
     * 证书来源
     */
    private String zsly;

    /**
     * 查封类型代码
     */
    private String cflxdm;

    /**
     * 查封类型名称
     */
    private String cflxmc;

    /**
     * 产权来源
     */
    private String cqly;

    /**
     * 产权证号
     */
    private String cqzh;
}
