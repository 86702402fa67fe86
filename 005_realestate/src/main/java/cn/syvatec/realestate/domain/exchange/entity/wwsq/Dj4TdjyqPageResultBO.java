/*
 * Paged result that adds the matching tdjyqxx rows to DjxtPageBO; callSuper is false, so equals
 * and hashCode ignore the inherited paging fields.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import cn.syvatec.realestate.domain.exchange.entity.util.DjxtPageBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = false)
public class Dj4TdjyqPageResultBO extends DjxtPageBO {

    private List<Dj4TdjyqPageResultTdjyqxxBO> tdjyqxx;
}
