package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.XtRegion;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of JgdpNtServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JgdpNtMapper {
    List<XtRegion> getNtRegionList(@Param("qhdm") String qhdm);
    Map<String, String> listYwbjsl(Map paraMap);
    List<Map<String, Object>> selectJgList(Map dataParam);
    Map<String, String> selectXxcxl(Map dataParam);
    Map<String, String> selectZszml(Map dataParam);
}
