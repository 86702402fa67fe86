/*
 * Nine String fields; @Data gives accessors, equals, hashCode and toString, and with no final
 * fields it provides only a no-arg constructor.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

@Data
public class Dj4FsssResultBO {
    private String qlrmc;
    private String qlrzjzl;
    private String qlrzjh;
    private String gyfs;
    private String qlbl;
    private String cqzh;
    private String qlrlxdh;
    private String qlrzldm;
    private String qlrzlmc;
}
