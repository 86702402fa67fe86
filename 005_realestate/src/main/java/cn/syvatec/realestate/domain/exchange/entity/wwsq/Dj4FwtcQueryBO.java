package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

import java.util.List;

/**
 * @description 房屋套次查询BO
 */
@Data
public class Dj4FwtcQueryBO {
    // 权利人名称
    private String qlrmc;
    // 权利人证件号
    private String qlrzjh;
    // 行政区代码
    private String xzqdm;
    // 权属状态
    private String qszt;
    // 家庭成员信息
    private List<Dj4FwtcJtcyQueryBO> jtcyxx;
}
