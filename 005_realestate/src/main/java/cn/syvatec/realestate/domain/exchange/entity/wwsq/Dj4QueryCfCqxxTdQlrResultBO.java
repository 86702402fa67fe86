/*
 * Six-String data holder with Lombok-generated accessors, equals and hashCode; instances are the
 * elements of the qlr list in Dj4QueryCfCqxxTdzxxBO.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description(描述):土地信息
 */
@Data
@EqualsAndHashCode
@ToString
public class Dj4QueryCfCqxxTdQlrResultBO {

    private String qlrmc;
    private String qlrzjzl;
    private String qlrzjh;
    private String gyfs;
    private String qlbl;
    private String cqzh;
}
