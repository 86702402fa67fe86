/*
 * Adds five area fields as strings to QlxxCommon; equals and hashCode look only at these, not
 * inherited fields.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 土地所有权
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class Tdsyq extends QlxxCommon implements BdcWwQl {

    private String nydmj;

    private String gdmj;

    private String ldmj;

    private String cdmj;

    private String jsydmj;
}
