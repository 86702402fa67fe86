/*
 * Returns TjYwblsj rows either for a kssj and jssj string pair or for one nowStr value, and also
 * lists every XtRegion row.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.model.TjYwblsj;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface TjYwblsjMapper {
    List<TjYwblsj> getTjBlsj(@Param("kssj") String kssj,@Param("jssj") String jssj);

    List<TjYwblsj> getTjJrBlsj(@Param("nowStr") String nowStr);

    List<XtRegion> getAllRegion();
}
