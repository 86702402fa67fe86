/*
 * Carries two String values, zsdjdw and zsdjsj, with Lombok-generated accessors.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

/**
 * @description 登记信息结果类
 */
@Data
public class Dj4XzqlByBdcdyhDjxxResultBO {
    private String zsdjdw;
    private String zsdjsj;
}
