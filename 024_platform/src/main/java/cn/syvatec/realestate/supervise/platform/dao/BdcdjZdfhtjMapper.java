package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.model.BdcdjZdfhtjxx;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of BdcdjZdfhtjServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface BdcdjZdfhtjMapper {
    List<XtRegion> getAllRegion();
    List<BdcdjZdfhtjxx> getFdcqData(@Param("kssj") String kssj, @Param("jssj") String jssj);
    XtRegion getXtRegion();
}
