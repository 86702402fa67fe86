package cn.syvatec.realestate.supervise.platform.model.v2;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * bdczm实体类
 *
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class SyBdczm {
    /**
     * 证明id
     */
    private String id;
    /**
     * 不动产单元号
     */
    private String bdcdyh;
    /**
     * 不动产登记证明号
     */
    private String bdcdjzmh;
    /**
     * 权利人名称
     */
    private String qlrmc;
    /**
     * 权利人证件号
     */
    private String qlrzjh;
    /**
     * 义务人名称
     */
    private String ywrmc;
    /**
     * 义务人证件号
     */
    private String ywrzjh;
    /**
     * 坐落
     */
    private String zl;
    /**
     * 权属状态
     */
    private String qszt;
    /**
     * 业务类型代码
     */
    private String ywlxdm;
    /**
     * 业务类型
     */
    private String ywlx;
    /**
     * 数据源
     */
    private String sjdm;
    /**
     * 区县
     */
    private String qxdm;
    /**
     * 区县名称
     */
    private String qhmc;

}
