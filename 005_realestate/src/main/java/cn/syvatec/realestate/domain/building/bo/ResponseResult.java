/*
 * Lombok @Data bean with a no-args constructor; data is typed Object, so callers cast it to
 * whatever the endpoint returns.
 */
package cn.syvatec.realestate.domain.building.bo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 楼盘表接口统一返回：错误码（见 ErrorCodeEnum）、信息与数据
 */
@Data
@NoArgsConstructor
public class ResponseResult {

    private String code;

    private String msg;

    private Object data;
}
