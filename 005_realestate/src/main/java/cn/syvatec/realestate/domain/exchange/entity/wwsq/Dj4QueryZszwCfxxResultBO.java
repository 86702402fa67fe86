package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

import java.util.Date;

/**
* 功能描述：不动产登记平台【查封信息】
*/
@Data
public class Dj4QueryZszwCfxxResultBO {

    /** 不动产单元编号 */
    private String bdcdybh;
    /** 不动产单元号 */
    private String bdcdyh;
    /** 查封机关 */
    private String cfjg;
    /** 查封类型 */
    private String cflx;
    /** 查封文号 */
    private String cfwh;
    /** 查封开始时间 */
    private Date cfkssj;
    /** 查封结束时间 */
    private Date cfjssj;
    /** 查封登记时间 */
    private Date djsj;
    /** 权属状态 */
    private String qszt;
    /** 附记 */
    private String fj;
    /** 产权来源 */
    private String cqly;
    /** 产权证号 */
    private String cqzh;
}
