/*
 * Holds one attachment entry; Lombok generates accessors, equals, hashCode, toString, a
 * no-argument constructor and an all-field constructor in declaration order.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq.wts;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 功能：不动产外网申请接收模型
 * 类型：实体类
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BdcWwsqWtsClnr {

    private String fjid;  //附件id

    private String fjmc;  //附件名称

    private String fjurl; //附件路径

    private String fileSuffix; //文件后缀

}
