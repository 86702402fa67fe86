/*
 * Holds one page of land contract management right query results, adding a list of result rows to
 * the fields inherited from DjxtPageBO.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import cn.syvatec.realestate.domain.exchange.entity.util.DjxtPageBO;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 分页结果
 */
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@NoArgsConstructor
@Data
public class Dj4TdcbjyqxxPageResultBO extends DjxtPageBO {
    /**
     * Result rows for this page; equals and hashCode compare only this list, because callSuper is
     * false.
     */
    private List<Dj4TdcbjyqxxPageResultTdcbjyqxxBO> tdcbjyqxx;
}
