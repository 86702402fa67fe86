package cn.syvatec.realestate.supervise.platform.model.v2;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * bdczs实体类
 *
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class SyBdczs {
    /**
     * 证书id
     */
    private String id;
    /**
     * 不动产单元号
     */
    private String bdcdyh;
    /**
     * 不动产权证号
     */
    private String bdcqzh;
    /**
     * 坐落
     */
    private String zl;
    /**
     * 权属状态
     */
    private String qszt;
    /**
     * 权利人名称
     */
    private String qlrmc;
    /**
     * 权利人证件号
     */
    private String qlrzjh;
    /**
     * 用途
     */
    private String yt;
    /**
     * 限制状态
     */
    private String xzzt;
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
