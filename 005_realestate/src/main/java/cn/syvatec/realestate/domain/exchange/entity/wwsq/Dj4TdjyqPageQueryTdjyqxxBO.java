/*
 * One filter entry of the paged query, holding certificate number, party name and location as
 * plain strings.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class Dj4TdjyqPageQueryTdjyqxxBO {

    /**  不动产权证号 */
    private String bdcqzh;
    /**  交易方名称 */
    private String jyfmc;
    /**  坐落 */
    private String zl;
    
}
