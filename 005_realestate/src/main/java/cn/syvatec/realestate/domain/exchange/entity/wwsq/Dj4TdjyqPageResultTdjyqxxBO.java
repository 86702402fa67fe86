/*
 * One row of the paged result, which adds the unit number and certificate id to the query entry's
 * fields; zsid has the same name and type as the field in Dj4TdjyqQueryBO.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class Dj4TdjyqPageResultTdjyqxxBO {

    /**  不动产权证号 */
    private String bdcqzh;
    /**  不动产单元号 */
    private String bdcdyh;
    /**  交易方名称 */
    private String jyfmc;
    /**  坐落 */
    private String zl;
    /**  证书id */
    private String zsid;
    
}
