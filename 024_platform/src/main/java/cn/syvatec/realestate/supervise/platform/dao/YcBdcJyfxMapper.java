/*
 * Report queries, most of them taking the String filters kssj, jssj, qxdm and ghpq, each bound by
 * its @Param name. Most report types come as a base query plus a ByXzq or ByXmmc variant that
 * returns the same row type. getYcQxdm and getYcGhpq return raw row maps, and the second is
 * narrowed by xzqdm.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcBawq;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcDyqk;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcJbqk;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcXzdJbqk;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcYcfmx;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcZydj;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface YcBdcJyfxMapper {
    /**
     * The dates arrive as the Strings kssj and jssj, so their format is whatever the caller builds
     * and the statement parses; nothing here converts them.
     */
    List<TjYcBdcZydj> getXjspfZydj(@Param("kssj") String kssj,
                                          @Param("jssj") String jssj,
                                          @Param("qxdm") String qxdm,
                                          @Param("ghpq") String ghpq);
    /**
     * Unlike its base query, this variant takes no ghpq, so only kssj, jssj and qxdm are bound.
     */
    List<TjYcBdcZydj> getXjspfZydjByxzq(@Param("kssj") String kssj,
                                          @Param("jssj") String jssj,
                                          @Param("qxdm") String qxdm);

    List<TjYcBdcBawq> getXjspfBawq(@Param("kssj") String kssj,
                                  @Param("jssj") String jssj,
                                  @Param("qxdm") String qxdm,
                                  @Param("ghpq") String ghpq);
    /**
     * Keeps the ghpq parameter, so it binds the same four values as getXjspfBawq.
     */
    List<TjYcBdcBawq> getXjspfBawqByxzq(@Param("kssj") String kssj,
                                     @Param("jssj") String jssj,
                                     @Param("qxdm") String qxdm,
                                     @Param("ghpq") String ghpq);

    List<TjYcBdcJbqk> getSpfkcJbqk(@Param("kssj") String kssj,
                                    @Param("jssj") String jssj,
                                    @Param("qxdm") String qxdm,
                                    @Param("ghpq") String ghpq);
    List<TjYcBdcJbqk> getSpfkcJbqkByXzq(@Param("kssj") String kssj,
                                   @Param("jssj") String jssj,
                                   @Param("qxdm") String qxdm,
                                   @Param("ghpq") String ghpq);

    /**
     * Has no ByXzq companion; it is the only query here that returns TjYcBdcXzdJbqk rows.
     */
    List<TjYcBdcXzdJbqk> getZsxzdJbqk(@Param("kssj") String kssj,
                                       @Param("jssj") String jssj,
                                       @Param("qxdm") String qxdm,
                                       @Param("ghpq") String ghpq);

    List<TjYcBdcDyqk> getSpfXmDyqk(@Param("kssj") String kssj,
                                     @Param("jssj") String jssj,
                                     @Param("qxdm") String qxdm,
                                     @Param("ghpq") String ghpq);
    List<TjYcBdcDyqk> getSpfXmDyqkByXzq(@Param("kssj") String kssj,
                                        @Param("jssj") String jssj,
                                        @Param("qxdm") String qxdm,
                                        @Param("ghpq") String ghpq);
    /**
     * A third form of the TjYcBdcDyqk query; it differs from the other two only in its method name
     * and so in its mapped statement id.
     */
    List<TjYcBdcDyqk> getSpfXmDyqkByXmmc(@Param("kssj") String kssj,
                                        @Param("jssj") String jssj,
                                        @Param("qxdm") String qxdm,
                                        @Param("ghpq") String ghpq);

    /**
     * The only query that returns TjYcBdcYcfmx rows; it binds the usual four parameters.
     */
    List<TjYcBdcYcfmx> getXjspfYcfmx(@Param("kssj") String kssj,
                                       @Param("jssj") String jssj,
                                       @Param("qxdm") String qxdm,
                                       @Param("ghpq") String ghpq);

    List<Map> getYcQxdm();
    List<Map> getYcGhpq(@Param("xzqdm") String xzqdm);
}
