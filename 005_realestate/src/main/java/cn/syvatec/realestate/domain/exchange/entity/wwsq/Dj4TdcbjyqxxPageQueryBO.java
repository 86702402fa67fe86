package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 土地承包经营权信息查询条件
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class Dj4TdcbjyqxxPageQueryBO {
    /**
     * 承包方名称
     */
    private String cbfmc;

    /**
     * 坐落
     */
    private String zl;

    /**
     * 不动产权证号
     */
    private String bdcqzh;

    /**
     * 不动产单元号
     */
    private String bdcdyh;

    /**
     * 承包合同编号
     */
    private String cbhtbh;

    /**
     * 登记开始日期
     */
    private String djksrq;

    /**
     * 登记结束日期
     */
    private String djjsrq;

}
