package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.entity.GxWs;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * In getGxWsInfos, sqbh is bound as cxsqdh, so the SQL must use that name. start and end are
 * Integer and may be passed as null.
 */
@Repository
public interface GxWsMapper {
    /**
     * 根据申请单号/受理编号获取文书信息
     *
     * @param map sqbh 申请单号/受理编号
     * @return
     */
    List<GxWs> getGxWss(Map map);

    /**
     * 分页查询文书
     * @param sqbh
     * @param start
     * @param end
     * @return
     */
    List<GxWs> getGxWsInfos(@Param("cxsqdh") String sqbh, @Param("start") Integer start,@Param("end") Integer end);
}
