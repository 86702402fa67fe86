/*
 * Looks up GxBzdRel rows by one String code and updates codes from a String-to-String map; the
 * update returns no row count.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.entity.GxBzdRel;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface GxBzdRelMapper {
    List<GxBzdRel> getGxBzdRelByBdm(String standardCode);

    void updateBdm(Map<String, String> bdmMap);
}
