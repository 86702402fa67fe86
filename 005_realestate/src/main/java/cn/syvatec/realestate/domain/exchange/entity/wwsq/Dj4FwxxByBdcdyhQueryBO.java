package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * @description 根据不动产单元号查询房屋信息BO
 */
@Data
public class Dj4FwxxByBdcdyhQueryBO {
    // 不动产单元号
    private String bdcdyh;
    // 权籍管理代码
    private String qjgldm;
    // 宗地权利人
    private String zdqlr;
    // 地籍号
    private String djh;
    // 坐落
    private String zl;
    // 不动产单元编号
    private String bdcdybh;
}
