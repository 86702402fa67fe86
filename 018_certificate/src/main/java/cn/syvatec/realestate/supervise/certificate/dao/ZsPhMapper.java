/*
 * Declares MyBatis statements that read and write ZsPh rows and read or delete ZsPhjl rows.
 */
package cn.syvatec.realestate.supervise.certificate.dao;

import cn.syvatec.realestate.supervise.certificate.entity.ZsPh;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPhjl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface ZsPhMapper {



    /**
     * Null when no row matches the given phlx.
     */
    ZsPh getPhByPhlx(String phlx);

    List<ZsPhjl> getPhjlBySqbh(String sqbh);

    /**
     * A map-filtered variant of getPhjlBySqbh.
     */
    List<ZsPhjl> getPhjlListBySqbh(Map<String,Object> params);

    /**
     * Returns the deleted row count, which is 0 when nothing matched.
     */
    int deletePhjl(ZsPhjl phjl);

    int savePh(ZsPh ph);

    int updatePh(ZsPh ph);

    List<ZsPhjl> getPhjlInfos(String proid);
}
