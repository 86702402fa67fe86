/*
 * Declares MyBatis database operations whose SQL is not in this interface. Status and time updates
 * take a Babwcxrkxx or a region-keyed map. Each int result is the affected-row count, and the
 * lookups return BaSlsq rows or strings.
 */
package cn.syvatec.realestate.supervise.server.dao.mapper;

import cn.syvatec.realestate.supervise.entity.BaSlsq;
import cn.syvatec.realestate.supervise.server.entity.Babwcxrkxx;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 不完成信息入库dao层
 */
@Repository
public interface BwcxrkMapper {
    int updateRkkjsjAndrkjssj(Babwcxrkxx babwcxrkxx);

    /**
     * 更新入库状态
     *
     * @param babwcxrkxx
     */
    int updateRkzt(Babwcxrkxx babwcxrkxx);

    /**
     * 根据区划代码更新不完成信息入库状态
     *
     * @param map
     */
    int updateBwcxrkByQhdm(Map<String, Object> map);

    List<BaSlsq> getBaslsqByYwh(@Param("ywh") String ywh, @Param("bdcdyh") String bdcdyh);

    List<BaSlsq> getBaslsqByYwhYg(String qlrmc, String qlrzjh, String slbid);

    void delZdk103ById(String SLBID);

    /**
     * @param text
     * @return
     */
    List<String> getKhdbmByFileName(String text);

}
