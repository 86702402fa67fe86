package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * 不动产现状,登簿信息
 */
@Data
public class Dj4HslbQueryBO {
    //权利人名称
    private String qlrmc;
    //不动产单元号
    private String zbdcdyh;
    //不动产坐落
    private String zl;
    //预告状态
    private String ygzt;
}
