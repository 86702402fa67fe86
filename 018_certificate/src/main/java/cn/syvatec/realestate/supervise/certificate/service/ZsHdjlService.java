/*
 * Declares work on ZsHdjl records: map-driven lookups, counts and sums, a delete, an update keyed
 * by phlx and bmid, and a batch save. It also converts a ZsHdjl list into a Guava RangeSet of
 * Long, and separately converts such a RangeSet into a String.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import cn.syvatec.realestate.supervise.certificate.entity.ZsHdjl;

import com.google.common.collect.RangeSet;

import java.util.List;
import java.util.Map;

/**
 * @FileName: ZsHdjlService
 * @Description: 证书核定记录相关接口
 */
public interface ZsHdjlService {

    String asyncGetZsHdjl(Map map);

    String getMinQsHd(Map<String, Object> paramMap);

    void deleteHdjlLessThanJsHd(Map<String, Object> paramMap);

    Long getHdjlYxsl(Map<String, Object> paramMap);

    void updateHdjlQshdAndYxsl(String qshd, Long yxsl, String phlx, String bmid);

    void saveHdjl(List<ZsHdjl> hdjlList);

    Map<String, Object> getHdjlYxslSum(Map<String, Object> paramMap);

    RangeSet<Long> createHdBhRangeSet(List<ZsHdjl> hdjls);

    String getHdBhRangeStr(RangeSet<Long> rangeSet);

    ZsHdjl getZsHdjlByMap(Map map);

    List<ZsHdjl> listZsHdJl(Map<String,Object> params);
}
