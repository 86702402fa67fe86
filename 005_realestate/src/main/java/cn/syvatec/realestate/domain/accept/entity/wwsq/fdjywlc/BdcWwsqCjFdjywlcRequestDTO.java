/*
 * Carries an external-network request to create a non-registration business. It holds the workflow
 * definition, acceptor, business number, department and type codes, attachments, and a payload
 * whose type T is chosen by the caller. Lombok supplies the accessors and both constructors. The
 * hand-written toString replaces the one @Data would generate.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq.fdjywlc;

import cn.syvatec.realestate.domain.accept.entity.wwsq.BdcFjcl;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 外网申请创建非登记业务DTO
 * @param <T> 非登记业务信息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "WwsqCjFdjywlcRequestDTO", description = "外网申请创建非登记业务信息DTO")
public class BdcWwsqCjFdjywlcRequestDTO<T> {

    /**
     * 工作流定义ID
     */
    @ApiModelProperty(value = "工作流定义ID")
    private String gzldyid;

    /**
     * 受理人
     */
    @ApiModelProperty(value = "受理人")
    private String slr;


    /**
     * 外网业务号
     */
    @ApiModelProperty(value = "外网业务号")
    private String ywh;

    /**
     * 非登记业务信息
     */
    @ApiModelProperty(value = "非登记业务信息")
    private T ywxx;

    /**
     * 预约部门代码
     */
    @ApiModelProperty(value = "预约部门代码")
    private String yybmdm;

    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型")
    private String ywlx;

    /**
     * 附件材料信息
     */
    @ApiModelProperty(value = "附件材料信息")
    private List<BdcFjcl> bdcFjclDTOList;

    /**
     * Lombok does not generate its own toString when one is already declared, so this version is
     * the one used.
     */
    @Override
    public String toString() {
        // String fields are wrapped in quotes, so a null slr prints as slr='null'. ywxx and the
        // attachment list print through their own toString, and a null there prints as plain null.
        return "BdcWwsqCjFdjywlcRequestDTO{" +
                "gzldyid='" + gzldyid + '\'' +
                ", slr='" + slr + '\'' +
                ", ywh='" + ywh + '\'' +
                ", ywxx=" + ywxx +
                ", yybmdm='" + yybmdm + '\'' +
                ", ywlx='" + ywlx + '\'' +
                ", bdcFjclDTOList=" + bdcFjclDTOList +
                '}';
    }

}
