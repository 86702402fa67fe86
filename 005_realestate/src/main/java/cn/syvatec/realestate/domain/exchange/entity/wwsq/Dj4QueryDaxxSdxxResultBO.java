package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * Dj4QueryDaxxSdxxResultBO（锁定信息）
 * <p>
 * 档案信息返回结果
 *
 */
@Data
public class Dj4QueryDaxxSdxxResultBO {
    /**
     * 不动产单元编号
     */
    private String bdcdybh ;
    /**
     * 不动产单元号
     */
    private String bdcdyh ;
    /**
     * 不动产证号
     */
    private String cqzh ;
    /**
     * 锁定人
     */
    private String sdr ;
    /**
     * 锁定时间
     */
    private String sdsj ;
    /**
     * 锁定原因
     */
    private String sdyy ;
    /**
     * 解锁时间
     */
    private String jssj ;
}
