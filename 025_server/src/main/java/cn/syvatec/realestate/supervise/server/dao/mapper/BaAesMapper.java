/*
 * MyBatis mapper that pairs list queries with single-record update methods for BaFdcq1, BaSqr,
 * BaDyaq, BaFdcq2 and Qlr entities.
 */
package cn.syvatec.realestate.supervise.server.dao.mapper;

import cn.syvatec.realestate.supervise.entity.BaDyaq;
import cn.syvatec.realestate.supervise.entity.BaFdcq1;
import cn.syvatec.realestate.supervise.entity.BaFdcq2;
import cn.syvatec.realestate.supervise.entity.BaSqr;
import cn.syvatec.realestate.supervise.entity.Qlr;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface BaAesMapper {

    //获取最新数据
    List<BaFdcq1> listFdcq1Infos();

    //更新最新数据
    void  updateFdcq1Info(BaFdcq1 baFdcq1);

    List<BaSqr> listSqrInfos();

    void  updateSqrInfo(BaSqr baSqr);

    List<BaDyaq> listDyaqInfos();

    void  updateDyaqInfo(BaDyaq baDyaq);

    List<BaFdcq2> listFdcq2Infos();

    void  updateFdcq2Info(BaFdcq2 baFdcq2);

    List<Qlr> listQlrInfos(@Param("start") String start, @Param("end") String end);

    void  updateQlrInfo(Qlr qlr);
}
