/*
 * Response data holding two strings, proid and slbh; Lombok generates accessors, equals/hashCode,
 * toString, and no-arg and all-args constructors.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq.wts.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BdcWwsqJzWtsResponseData {

    private String proid;

    private String slbh;

}
