package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * @description 房屋套次查询-家庭成员信息
 */
@Data
public class Dj4FwtcJtcyQueryBO {
    // 家庭成员姓名
    private String jtcymc;
    // 家庭成员证件号
    private String jtcyzjh;
}
