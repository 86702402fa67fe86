/*
 * Reads GxTjHqxx rows matching a TjxxObject filter and saves or updates one GxTjHqxx; neither
 * write returns a row count.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.entity.GxTjHqxx;
import cn.syvatec.realestate.supervise.exchange.entity.TjxxObject;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface GxTjhqxxMapper {
    List<GxTjHqxx> getGxTjhqxx(TjxxObject tjxxObject);

    void saveGxTjhqxx(GxTjHqxx gxTjHqxx);

    void updateGxTjhqxx(GxTjHqxx gxTjHqxx);
}
