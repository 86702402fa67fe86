/*
 * Declares ZsLqJl handling: paged and map-filtered reads, creation from one record, from a file
 * name with rows of String cells, or from sets of Guava Long ranges, batch insert alongside a
 * fastjson JSONArray, and exports returning ResponseEntity. getZsZmHdRange yields a RangeSet of
 * Long from a map and an sl String. updateYxHd takes two RangeSets, ZsHdjl records, a cydwbm and a
 * phlx.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.supervise.certificate.dto.ZsLqJlDto;
import cn.syvatec.realestate.supervise.certificate.entity.ZsHdjl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsLqJl;

import com.alibaba.fastjson.JSONArray;
import com.google.common.collect.Range;
import com.google.common.collect.RangeSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.data.domain.Pageable;
import org.springframework.http.ResponseEntity;

/**
 * @FileName: ZsLqService
 * @Description: 证书领取相关接口
 */
public interface ZsLqService {

    Page<ZsLqJl> getZsLqJlByPage(Pageable pageable, ZsLqJlDto lqJlDto);

    Map<String, Object> getZsLqJlById(String id);

    List<ZsLqJl> createZsLqJl(ZsLqJl zsLqJl);

    RangeSet<Long> getZsZmHdRange(Map<String, Object> param, String sl);

    void updateYxHd(RangeSet<Long> hdRange, RangeSet<Long> usedHdRange, List<ZsHdjl> hdjls, String cydwbm, String phlx);

    /**
     * Takes two Set<Range<Long>>, the shape Guava's RangeSet.asRanges() returns, so RangeSets from
     * getZsZmHdRange fit after that conversion.
     */
    List<ZsLqJl> createZsLqJlByZsZmHd(Set<Range<Long>> needRanges, Set<Range<Long>> needRanges2, ZsLqJl zsLqJl);

    /**
     * Requires an ArrayList, so other List types must be copied before the call.
     */
    int insertBatchZsLqjl(JSONArray array, ArrayList<ZsLqJl> lqJlList);

    List<Map<String, String>> listZsLqJl(Map<String, Object> params);

    List<Map<String, String>> getColumnComments(Map<String, Object> params);

    ResponseEntity exportExcel(Map<String, Object> params, String excelTableName) throws IOException;

    ArrayList<Map<String, String>> listZsLqJlExcel(Map<String, Object> params);

    Map<String, Object> allocateNum(String sl, String type, String bmid);

    List<ZsLqJl> listZsLqJlForZsHs(Map<String, Object> params);

    /**
     * Each inner ArrayList is one row of String cells; the outer list holds the rows in order.
     */
    List<ZsLqJl> createZsLqjlByExcelRowList(String fileName, ArrayList<ArrayList<String>> rows);

    ResponseEntity exporZsLqJlExcel(JSONArray rzjlParam, ArrayList<Map<String, String>> dataList) throws IOException;

    String createXfBh();

    ZsLqJl saveZsLqJlByHdgl(ZsLqJl zsLqJl, String isst);
}
