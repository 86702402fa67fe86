/*
 * Plain data holder of nine String fields; Lombok generates the getters, setters, equals,
 * hashCode, toString and both constructors.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Dj4DyzxCqxxQlrxxResultBO {
    /**
     * The all-args constructor takes its arguments in this declaration order.
     */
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
