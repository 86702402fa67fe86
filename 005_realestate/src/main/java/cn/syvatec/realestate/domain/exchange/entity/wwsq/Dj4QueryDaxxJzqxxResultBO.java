package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * Dj4QueryDaxxJzqxxResultBO类（居住权信息）
 * <p>
 * 档案信息返回结果
 *
 */
@Data
public class Dj4QueryDaxxJzqxxResultBO {
    /**
     * 登记时间
     */
    private String djsj ;
    /**
     * 居住范围
     */
    private String jzfw ;
    /**
     * 附记
     */
    private String fj ;
    /**
     * 居住合同编号
     */
    private String jzhtbh ;
    /**
     * 不动产证明号
     */
    private String bdczmh ;
    /**
     * 居住权开始时间
     */
    private String jzqkssj ;
    /**
     * 居住权结束时间
     */
    private String jzqjssj ;
}
