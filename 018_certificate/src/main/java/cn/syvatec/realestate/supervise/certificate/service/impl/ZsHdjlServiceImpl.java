/*
 * Reads and maintains segment records through ZsHdjlMapper, with batch inserts through
 * EntityMapper and a ZsSqbm lookup through ZsSqbmService. Most methods return null, 0 or do
 * nothing when given an empty map or list, and otherwise pass the map to the mapper.
 * createHdBhRangeSet and getHdBhRangeStr work as a pair: the first turns each record's qshd and
 * jshd strings into a merged set of numeric ranges, the second prints that set as text.
 * getHdjlYxslSum uses both, once for phlx ZS and once for ZM.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsHdjlMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsHdjl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;
import cn.syvatec.realestate.supervise.certificate.service.ZsHdjlService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqbmService;

import com.google.common.collect.Range;
import com.google.common.collect.RangeSet;
import com.google.common.collect.TreeRangeSet;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 证书号段记录相关服务实现类
 */
@Service
public class ZsHdjlServiceImpl implements ZsHdjlService {

    @Autowired
    ZsHdjlMapper zsHdjlMapper;

    @Autowired
    EntityMapper entityMapper;

    @Autowired
    ZsSqbmService zsSqbmService;


    @Override
    public String asyncGetZsHdjl(Map map) {
        return zsHdjlMapper.asyncGetZsHdjl(map);

    }

    @Override
    public String getMinQsHd(Map<String, Object> paramMap) {
        if (MapUtils.isEmpty(paramMap)) {
            return null;
        }
        return zsHdjlMapper.getMinQsHd(paramMap);
    }

    @Override
    public void deleteHdjlLessThanJsHd(Map<String, Object> paramMap) {
        if (MapUtils.isNotEmpty(paramMap)) {
            zsHdjlMapper.deleteHdjlLessThanJsHd(paramMap);
        }
    }

    @Override
    public Long getHdjlYxsl(Map<String, Object> paramMap) {
        Long freeCount = 0L;
        if (MapUtils.isNotEmpty(paramMap)) {
            // jshd is read as text and parsed, so a missing key (which becomes the text "null") or
            // a non-numeric value throws NumberFormatException.
            String jshd = String.valueOf(paramMap.get("jshd"));
            // The caller's map is changed: jshd is replaced by jshd + 1 for the query and stays
            // that way after return.
            paramMap.put("jshd", String.valueOf(Long.parseLong(jshd) + 1));
            String qshd = zsHdjlMapper.getHdjlYxsl(paramMap);
            if (StringUtils.isNotBlank(qshd)) {
                // The result is the returned qshd minus the original jshd: with jshd "100" the
                // query gets "101", and a returned "150" gives 50; a blank result leaves 0.
                freeCount = Long.parseLong(qshd) - Long.parseLong(jshd);
            }
        }
        return freeCount;
    }

    @Override
    public void updateHdjlQshdAndYxsl(String qshd, Long yxsl, String phlx, String bmid) {
        // Nothing is updated unless qshd, yxsl and bmid are all present; phlx may be null.
        if (StringUtils.isNotBlank(qshd) && yxsl != null && StringUtils.isNotBlank(bmid)) {
            ZsHdjl zsHdjl = new ZsHdjl();
            zsHdjl.setQshd(qshd);
            zsHdjl.setYxsl(yxsl);
            zsHdjl.setPhlx(phlx);
            zsHdjl.setBmid(bmid);
            zsHdjlMapper.updateHdjl(zsHdjl);
        }
    }

    @Override
    public void saveHdjl(List<ZsHdjl> zsHdjlList) {
        if (CollectionUtils.isNotEmpty(zsHdjlList)) {
            entityMapper.batchSaveSelective(zsHdjlList);
        }
    }

    @Override
    public Map<String, Object> getHdjlYxslSum(Map<String, Object> paramMap) {
        if (MapUtils.isEmpty(paramMap)) {
            return null;
        }
        // When no ZsSqbm matches, this map is returned empty rather than null.
        Map<String, Object> resultMap = new HashMap<>(2);
        List<ZsSqbm> zsSqbmList = zsSqbmService.getZsSqbmWithOutQz(paramMap);
        // The caller's map is cleared and reused as the query map, so the caller loses its
        // original entries.
        paramMap.clear();
        if (CollectionUtils.isNotEmpty(zsSqbmList)) {
            // Only the first matching ZsSqbm's cydwbm is used for all four queries.
            paramMap.put("cydwbm",zsSqbmList.get(0).getCydwbm());
            paramMap.put("phlx","ZS");
            Long zsYxslSum = zsHdjlMapper.getHdjlYxslSum(paramMap);
            List<ZsHdjl>  zsHdjls = zsHdjlMapper.listZsHdJl(paramMap);
            RangeSet<Long> zsRange = createHdBhRangeSet(zsHdjls);
            String zshdRange = getHdBhRangeStr(zsRange);

            // cydwbm stays in the map; only phlx switches from ZS to ZM for the second pair of
            // queries.
            paramMap.put("phlx","ZM");
            Long zmYxslSum = zsHdjlMapper.getHdjlYxslSum(paramMap);
            List<ZsHdjl>  zmHdjls = zsHdjlMapper.listZsHdJl(paramMap);
            RangeSet<Long> zmRange = createHdBhRangeSet(zmHdjls);
            String zmhdRange = getHdBhRangeStr(zmRange);

            resultMap.put("zshdRange",zshdRange);
            resultMap.put("zmhdRange",zmhdRange);
            resultMap.put("zsYxslSum",zsYxslSum);
            resultMap.put("zmYxslSum",zmYxslSum);

        }


        return resultMap;
    }

    @Override
    public RangeSet<Long> createHdBhRangeSet(List<ZsHdjl> zsHdjls) {
        // An empty or null list yields null, not an empty set; getHdBhRangeStr turns that null
        // into "".
        RangeSet<Long> rangeSet=null;
        if (CollectionUtils.isNotEmpty(zsHdjls)) {
            rangeSet = TreeRangeSet.create();
            for (ZsHdjl zs : zsHdjls){
                // Each record becomes the closed-open range [qshd, jshd + 1), so touching segments
                // merge: 1–5 and 6–10 become [1, 11). Both strings must parse as longs or this
                // throws.
                rangeSet.add(Range.closedOpen(Long.parseLong(zs.getQshd()), Long.parseLong(zs.getJshd()) + 1));
            }
        }
        return rangeSet;
    }

    @Override
    public String getHdBhRangeStr(RangeSet<Long> rangeSet) {

        StringBuffer hdRange=new StringBuffer();
        if(null == rangeSet){
            return hdRange.toString();
        }
        // TreeRangeSet returns its ranges already merged and in ascending order.
        Iterator<Range<Long>> iter = rangeSet.asRanges().iterator();
        while (iter.hasNext()){
            Range<Long> range  = iter.next();
            Long qsbh  = range.lowerEndpoint();
            // Subtracting 1 undoes the +1 added in createHdBhRangeSet, so [1, 11) and [20, 31)
            // print as "1-10,20-30".
            Long jsbh = range.upperEndpoint()-1;
            if(hdRange.length()>0){
                hdRange.append(",");
            }
            hdRange.append(qsbh);
            hdRange.append("-");
            hdRange.append(jsbh);
        }
        return hdRange.toString();
    }

    @Override
    public ZsHdjl getZsHdjlByMap(Map map) {
        // An empty map returns null without querying.
        if (MapUtils.isNotEmpty(map)) {
            return zsHdjlMapper.getZsHdjlByMap(map);
        }
        return null;
    }

    @Override
    public List<ZsHdjl> listZsHdJl(Map<String, Object> paramMap) {
        // An empty map returns null rather than an empty list.
        if(MapUtils.isEmpty(paramMap)){
            return null;
        }
        return zsHdjlMapper.listZsHdJl(paramMap);
    }
}
