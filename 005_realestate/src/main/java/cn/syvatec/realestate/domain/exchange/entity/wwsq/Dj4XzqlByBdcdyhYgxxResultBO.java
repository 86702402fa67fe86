package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * Advance notice registration record returned when querying restricted rights by real estate unit number.
 */
@Data
public class Dj4XzqlByBdcdyhYgxxResultBO {
    private String bdcqzmh;

    private String ygdjlx;

    private String ygdjlxmc;

    private String qlr;

    private String djsj;

    private String ywrmc;

    private String ywrzjh;

    private String qlqssj;

    private String qljssj;

    private String fj;

}
