package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * @description 根据坐落查询房屋信息结果BO
 */
@Data
public class Dj4FwxxByZlResultBO {
    // 区县代码
    private String qxdm;
    // 不动产单元号
    private String bdcdyh;
    // 坐落
    private String zl;
    // 幢号
    private String zh;
    // 房间号
    private String fjh;
    // 自然幢号
    private String zrzh;
}
