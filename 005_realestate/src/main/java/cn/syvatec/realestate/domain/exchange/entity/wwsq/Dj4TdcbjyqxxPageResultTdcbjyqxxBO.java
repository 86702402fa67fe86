package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 查询结果信息
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class Dj4TdcbjyqxxPageResultTdcbjyqxxBO {
    /**
     * 证书id
     */
    private String zsid;

    /**
     * 不动产权证号
     */
    private String bdcqzh;

    /**
     * 不动产单元号
     */
    private String bdcdyh;

    /**
     * 承包方名称
     */
    private String cbfmc;

    /**
     * 坐落
     */
    private String zl;

    /**
     * 承包合同编号
     */
    private String cbhtbh;

    /**
     * 发包方名称
     */
    private String fbfmc;

    /**
     * 承包使用开始时间
     */
    private Date cbsykssj;

    /**
     * 承包使用结束时间
     */
    private Date cbsyjssj;
}
