package cn.syvatec.realestate.supervise.platform.model.v2;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 描述 抵押
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SyDyaq {
    /**
     * id
     */
    private String id;
    /**
     * 不动产单元号
     */
    private String bdcdyh;
    /**
     * 抵押权人
     */
    private String dyqr;
    /**
     * 抵押人名称
     */
    private String dyr;
    /**
     * 权属状态
     */
    private String qszt;
    /**
     * 业务号
     */
    private String ywh;
    /**
     * 省份编码
     */
    private String sjdm;
    /**
     * 区县编码
     */
    private String qxdm;
}
