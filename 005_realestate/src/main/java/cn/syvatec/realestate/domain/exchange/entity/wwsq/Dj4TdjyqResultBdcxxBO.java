package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

@Data
public class Dj4TdjyqResultBdcxxBO {
    private String bdcdyh;//不动产单元号
    private String zl;//坐落
    private String zdqlxzdm;//宗地权利性质代码
    private String zdqlxzmc;//宗地权利性质名称
    /**
     * Boxed Double, so the area can be null rather than zero.
     */
    private Double zdmj;//宗地面积
    private String zdytdm;//宗地用途代码
    private String zdytmc;//宗地用途名称
}
