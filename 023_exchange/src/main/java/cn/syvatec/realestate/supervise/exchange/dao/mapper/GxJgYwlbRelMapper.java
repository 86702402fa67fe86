/*
 * Declares a single lookup that returns one GxJgYwlbRel for two String keys passed without @Param
 * names.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.entity.GxJgYwlbRel;

import org.springframework.stereotype.Repository;

@Repository
public interface GxJgYwlbRelMapper {
    GxJgYwlbRel getJgYwlbRelInfos(String cxzt,String ywlbdm);
}
