package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * @description 房屋幢信息
 */
@Data
public class Dj4FwfzxxResultBO {
    // 幢号
    private String zh;
    // 项目名称
    private String xmmc;
    // 建筑面积
    private String jzmj;
    // 总层数
    private String zcs;
}
