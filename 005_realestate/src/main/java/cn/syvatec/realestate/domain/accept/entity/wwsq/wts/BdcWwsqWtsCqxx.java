/*
 * Wraps a single xmid string; Lombok supplies accessors, equality and both constructors.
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
public class BdcWwsqWtsCqxx {

    private String xmid;
}
