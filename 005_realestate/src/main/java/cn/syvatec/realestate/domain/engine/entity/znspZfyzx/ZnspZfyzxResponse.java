/*
 * Lombok @Data bean with code, msg and a string list yzx that is null until set.
 */
package cn.syvatec.realestate.domain.engine.entity.znspZfyzx;

import java.util.List;
import lombok.Data;

/**
 * 智能审批验证项结果
 */
@Data
public class ZnspZfyzxResponse {

    private String code;

    private String msg;

    private List<String> yzx;
}
