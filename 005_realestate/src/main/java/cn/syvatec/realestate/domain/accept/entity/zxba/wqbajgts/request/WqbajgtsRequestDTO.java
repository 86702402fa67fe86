/*
 * Lombok @Data wrapper around a single list of WqbajgtsRequestData, null until set.
 */
package cn.syvatec.realestate.domain.accept.entity.zxba.wqbajgts.request;

import java.util.List;
import lombok.Data;

/**
 * 网签备案结果推送请求
 */
@Data
public class WqbajgtsRequestDTO {

    private List<WqbajgtsRequestData> data;
}
