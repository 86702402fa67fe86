/*
 * Lombok @Data bean with code and msg strings and nothing else.
 */
package cn.syvatec.realestate.domain.accept.entity.zxba.wqbajgts.response;

import lombok.Data;

/**
 * 网签备案结果推送反馈
 */
@Data
public class WqbajgtsResponseDTO {

    private String code;

    private String msg;
}
