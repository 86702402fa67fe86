package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
* 功能描述：不动产登记平台【异议信息】
*/
@Data
public class Dj4QueryDaxxYyxxResultBO {
    /** 不动产单元编号 */
    private String bdcdybh;
    /** 不动产单元号 */
    private String bdcdyh;
    /** 异议事项 */
    private String yysx;
    /** 异议登记时间 */
    private String djsj;
    /** 权属状态 */
    private String qszt;
    /** 附记 */
    private String fj;
}
