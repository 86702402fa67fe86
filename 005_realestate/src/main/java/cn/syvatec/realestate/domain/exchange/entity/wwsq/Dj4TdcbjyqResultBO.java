/*
 * Groups three lists of nested result objects with string, date and numeric fields; Lombok @Data
 * supplies getters, setters, equals, hashCode and toString.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class Dj4TdcbjyqResultBO {
    private List<Dj4TdcbjyqResultFbfxxBO> fbfxx;
    private String cbhtbh;
    private List<Dj4TdcbjyqResultCbfxxBO> cbfxx;
    private List<Dj4TdcbjyqResultBdcxxBO> bdcxx;
    private String cbfsdm;
    private String cbfsmc;
    private Date cbsykssj;
    private Date cbsyjssj;
    private String cbtdytdm;
    private String cbtdytmc;
    /**
     * Boxed Double, so this field can hold null.
     */
    private Double cbzmj;
    private String dkzs;
    private String bdcqzh;
    private String qjgldm;
}
