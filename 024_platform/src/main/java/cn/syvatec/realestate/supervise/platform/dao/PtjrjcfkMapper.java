package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.model.Ptjrjcfk;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of PtjrjcfkServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface PtjrjcfkMapper {
    List<XtRegion> getAllRegion();
    List<Ptjrjcfk> getJrfkData(@Param("nowStr") String nowStr);
    List<Ptjrjcfk> getJrfkZqData(@Param("kssj") String kssj, @Param("jssj") String jssj);
    XtRegion getXtRegion();
}
