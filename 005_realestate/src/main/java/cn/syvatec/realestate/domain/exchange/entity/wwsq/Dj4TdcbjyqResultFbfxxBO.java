package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * 发包方信息
 */
@Data
public class Dj4TdcbjyqResultFbfxxBO {
    /**
     * 发包方全称
     */
    private String fbfqc;

    /**
     * 发包方编码
     */
    private String fbfbm;

    /**
     * 负责人姓名
     */
    private String fzrxm;

    /**
     * 联系电话
     */
    private String lxdh;


}
