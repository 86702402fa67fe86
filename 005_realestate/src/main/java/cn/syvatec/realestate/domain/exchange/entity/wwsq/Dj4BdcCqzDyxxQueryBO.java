package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 不动产抵押信息查询
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Dj4BdcCqzDyxxQueryBO {
    /**
     * 不动产权证号
     */
    private String cqzh;
}
