/*
 * Declares building and storing ZsHsJl records. The records can be derived from ZsLqJl records
 * plus an hsyy, or from one ZsLqJl together with an existing list. They are then inserted in a
 * batch alongside a fastjson JSONArray, read back in pages through a Pageable and a ZsHsJlDto, and
 * exported from String maps as a ResponseEntity.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.supervise.certificate.dto.ZsHsJlDto;
import cn.syvatec.realestate.supervise.certificate.entity.ZsHdjl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsHsJl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsLqJl;

import com.alibaba.fastjson.JSONArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Pageable;
import org.springframework.http.ResponseEntity;

/**
 * @FileName: ZsHsService
 * @Description: 证书核销相关接口
 */
public interface ZsHsService {

    /**
     * Requires an ArrayList, not any List, so a caller holding another List type must copy it
     * first.
     */
    List<ZsHsJl> createZsHsJlByZsLqJl(ArrayList<ZsLqJl> zsLqJlList, String hsyy);

    int insertBatchZsHsJl(JSONArray jsonArray, ArrayList<ZsHsJl> hsJlList);

    Page<ZsHsJl> getZsHsJlByPage(Pageable pageable, ZsHsJlDto search);

    /**
     * qshd and sl arrive as Strings here, while ZsHdjlService.updateHdjlQshdAndYxsl takes yxsl
     * as a Long.
     */
    List<ZsHdjl> createZsHdjl(List<ZsHdjl> zsHdJlList, String sl, String qshd, String jshd, String phlx, String cydwbm);

    List<ZsHsJl> createZsHsJl(List<ZsHsJl> ZsHsJlList, ZsLqJl zsLqJl);

    ArrayList<Map<String, String>> listZsHsJlExcel(Map<String, Object> params);

    /**
     * The raw ResponseEntity leaves the body type unchecked at compile time.
     */
    ResponseEntity exporZsHsJlExcel(JSONArray rzjlParam, ArrayList<Map<String, String>> dataList) throws IOException;
}
