package cn.syvatec.realestate.domain.exchange.entity.util;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 总登记系统传递过来的查询参数实体
 */
@AllArgsConstructor
@NoArgsConstructor
public class DjxtPageBO {

    /**
     * 当前页码
     */
    @Getter
    @Setter
    private String page;
    /**
     * 每页展示数量
     */
    @Getter
    @Setter
    private String itemSize;
    /**
     * 总页数
     */
    @Getter
    @Setter
    private String total;
    /**
     * pageSize
     */
    @Getter
    @Setter
    private String pageSize;
    /**
     * records 总数据量
     */
    @Getter
    @Setter
    private String records;
}
