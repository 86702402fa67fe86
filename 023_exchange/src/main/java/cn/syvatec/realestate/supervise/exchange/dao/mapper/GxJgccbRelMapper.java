package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.entity.GxJgccbRel;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface GxJgccbRelMapper {
    List<GxJgccbRel> getJgccbRelInfos(String jgbs, String ywlbdm);

    /**
     * 查询所有表单信息
     *
     * @param bmc
     * @param zddm
     * @param sqdh
     * @return
     */
    List<Map<String, String>> getAllTableInfos(@Param("bmc") String bmc, String zddm, String sqdh);


    /**
     * 查询表单字段信息
     *
     * @param bmc
     * @param zddm
     * @param sqdh
     * @param wsbh
     * @return
     */
    List<Map<String, Object>> getTableInfos(@Param("bmc") String bmc, @Param("zddm") String zddm, @Param("sqdh") String sqdh, @Param("wsbh") String wsbh);
}
