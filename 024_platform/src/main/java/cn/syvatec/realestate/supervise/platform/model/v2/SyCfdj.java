package cn.syvatec.realestate.supervise.platform.model.v2;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 查封登记实体类
 *
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class SyCfdj {
    /**
     * 查封id
     */
    private String id;
    /**
     * 不动产单元号
     */
    private String bdcdyh;
    /**
     * 查封机关
     */
    private String cfjg;
    /**
     * 查封类型
     */
    private String cflx;
    /**
     * 查封文号
     */
    private String cfwh;
    /**
     * 业务号
     */
    private String ywh;
    /**
     * 权属状态
     */
    private String qszt;
    /**
     * 数据源
     */
    private String sjdm;
    /**
     * 区县
     */
    private String qxdm;

}
