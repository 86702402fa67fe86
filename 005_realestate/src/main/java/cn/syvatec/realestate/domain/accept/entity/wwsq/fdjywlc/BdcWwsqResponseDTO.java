/*
 * Describes the result of an external-network creation request. The two static factories return
 * either a failure carrying only a message, or a success carrying the workflow instance id and
 * acceptance number.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq.fdjywlc;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 外网申请创建业务DTO 返回
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "WwsqResponseDTO", description = "外网申请创建返回信息DTO")
public class BdcWwsqResponseDTO {

    /**
     * 流程实例id
     */
    @ApiModelProperty(value = "流程实例id")
    private String gzlslid;

    /**
     * 受理编号
     */
    @ApiModelProperty(value = "受理编号")
    private String slbh;

    /**
     * 创建失败原因
     */
    @ApiModelProperty(value = "创建失败原因")
    private String message;

    /**
     * 处理错误结果
     */
    public static BdcWwsqResponseDTO error(String msg){
        // Only message is set here, so gzlslid and slbh stay null in an error result.
        BdcWwsqResponseDTO responseDTO = new BdcWwsqResponseDTO();
        responseDTO.setMessage(msg);
        return responseDTO;
    }

    /**
     * 处理正确结果
     */
    public static BdcWwsqResponseDTO success(String gzlslid,String slbh){
        // message is left null on success, so the ids and the failure text never both appear from
        // these factories.
        BdcWwsqResponseDTO responseDTO = new BdcWwsqResponseDTO();
        responseDTO.setGzlslid(gzlslid);
        responseDTO.setSlbh(slbh);
        return responseDTO;
    }

}
