package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * Dj4QueryDaxxYgxxResultBO（预告信息）
 *
 */
@Data
public class Dj4QueryDaxxYgxxResultBO {
    /**
     * 预告登记证明号
     */
    private String ygdjzmh ;
    /**
     * 权利人
     */
    private String qlr ;
    /**
     * 预告登记种类
     */
    private String ygdjzl ;
    /**
     * 债务履行起始时间
     */
    private String zwlxqssj ;
    /**
     * 债务履行结束时间
     */
    private String zwlxjssj ;
    /**
     * 附记
     */
    private String fj ;
    /**
     * 登记时间
     */
    private String djsj ;
}
