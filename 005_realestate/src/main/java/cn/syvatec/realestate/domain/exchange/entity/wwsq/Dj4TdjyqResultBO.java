/*
 * Detailed transaction record with contract number, parties, term dates, area, purpose,
 * certificate number and linked property entries.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = false)
public class Dj4TdjyqResultBO {

    /**  交易合同号 */
    private String jyhth;
    /**  交易方信息节点 */
    private List<Dj4TdjyqResultJyfxxBO> jyfxx;
    /**  交易期限开始日期 */
    private Date jyqxkssj;
    /**  交易期限结束日期 */
    private Date jyqxjssj;
    /**  交易面积 */
    private Double jymj;
    /**  交易用途代码 */
    private String jyytdm;
    /**  交易用途名称 */
    private String jyytmc;
    /**
     * jymj and zbjg are boxed Double, so they stay null rather than zero when no value is set.
     */
    private Double zbjg;
    private String dkzs;
    /**  不动产权证号 */
    private String bdcqzh;
    /**  不动产信息节点集合 */
    private List<Dj4TdjyqResultBdcxxBO> bdcxx;

}
