package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * 家庭成员信息
 */
@Data
public class Dj4TdcbjyqResultJtcyxxBO {
    /**
     * 姓名
     */
    private String xm;

    /**
     * 性别代码
     */
    private String xbdm;

    /**
     * 性别
     */
    private String xbmc;

    /**
     * 与户主关系代码
     */
    private String yhzgxdm;

    /**
     * 与户主关系
     */
    private String yhzgxmc;

    /**
     * 证件号
     */
    private String zjh;

    /**
     * 备注
     */
    private String bz;
}
