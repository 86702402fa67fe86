/*
 * Paged query request that adds a list of tdjyqxx filter entries to the paging fields inherited
 * from PageInfoBO.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import cn.syvatec.realestate.domain.exchange.entity.util.PageInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = false)
public class Dj4TdjyqPageQueryBO extends PageInfoBO {

    public List<Dj4TdjyqPageQueryTdjyqxxBO> tdjyqxx;
}
