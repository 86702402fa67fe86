/*
 * Lombok @Data result holder pairing a receipt number, bjzt and flow name with one nested wlxx
 * object and two lists.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

import java.util.List;

@Data
public class Dj4BjjdByYwslbhResultBO {
    //受理编号
    private String slbh;
    private String bjzt;
    //流程名称
    private String lcmc;
    private Dj4BjjdByYwslbhWlxxResultBO wlxx;
    private List<Dj4BjjdByYwslbhJdxxResultBO> jdxx;
    private List<Dj4BjjdByYwslbhSdqResultBO> yjfwxx;
}
