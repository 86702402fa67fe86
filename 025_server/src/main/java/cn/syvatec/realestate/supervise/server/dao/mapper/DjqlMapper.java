/*
 * Lists six kinds of rights records, each method returning its own entity type. Each takes a
 * filter map whose keys must match what its SQL reads. MyBatis returns an empty list, not null,
 * when no row matches.
 */
package cn.syvatec.realestate.supervise.server.dao.mapper;

import cn.syvatec.realestate.supervise.entity.BaCfdj;
import cn.syvatec.realestate.supervise.entity.BaDyaq;
import cn.syvatec.realestate.supervise.entity.BaDyiq;
import cn.syvatec.realestate.supervise.entity.BaFdcq1;
import cn.syvatec.realestate.supervise.entity.BaFdcq2;
import cn.syvatec.realestate.supervise.entity.BaYgdj;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 权利信息
 */
@Repository
public interface DjqlMapper {

    List<BaDyaq> getDyaqList(Map<String, Object> params);

    List<BaCfdj> getCfdjList(Map<String, Object> params);

    List<BaDyiq> getDyiqList(Map<String, Object> params);

    List<BaYgdj> getYgdjList(Map<String, Object> params);

    List<BaFdcq1> getFdcq1List(Map<String, Object> params);

    List<BaFdcq2> getFdcq2List(Map<String, Object> params);
}
