package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * @description 根据坐落查询房屋信息BO
 */
@Data
public class Dj4FwxxByZlQueryBO {
    // 区县代码
    private String qxdm;
    // 坐落
    private String zl;
    // 不动产单元号
    private String bdcdyh;
    // 产权证号
    private String cqzh;
    // 权利人
    private String qlr;
    // 权利人证件号
    private String qlrzjh;
    // 坐落模糊查询
    private String zlmh;
    // 权利人模糊查询
    private String qlrmh;
    // 房屋编码
    private String fwbm;
}
