/*
 * Declares MyBatis queries and writes over ZsCydw records, plus lookups of ZsQy, ZsXm and ZsZbwj
 * lists keyed by the same codes.
 */
package cn.syvatec.realestate.supervise.certificate.dao;

import cn.syvatec.realestate.supervise.certificate.entity.ZsCydw;
import cn.syvatec.realestate.supervise.certificate.entity.ZsQy;
import cn.syvatec.realestate.supervise.certificate.entity.ZsXm;
import cn.syvatec.realestate.supervise.certificate.entity.ZsZbwj;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface ZsCydwMapper {

    ZsCydw getCydwByFzqy(String fzqydm, String cynf);

    ZsCydw getOriCydwByFzqy(String fzqydm, String cynf);

    ZsCydw getCydwByCydwbm(String cydwbm);

    /**
     * The int returned is the affected row count, so 0 means nothing was inserted.
     */
    int addCydw(ZsCydw cydw);

    int updateCydw(ZsCydw cydw);

    int deleteByDwbm(String dwbm);

    /**
     * Returns the row as a column-name map instead of a ZsCydw entity.
     */
    Map<String,String> getCydwByDwbm(String dwbm);

    List<ZsQy> getFzqyList();

    List<String> queryCynf();

    /**
     * Returns an int count that callers can test for zero or more matches across four filters.
     */
    int queryCydwByFzqyCynf(String fzqydm, String cynf,String dwbm,String dwlx);

    List<ZsCydw> getAllCydw();

    /**
     * The raw Map lets callers pass any filter keys the statement reads.
     */
    List<ZsCydw> getZsCydwByMap(Map map);

    List<ZsXm> getXmInfoByCydwbm(String cydwbm);

    /**
     * @DESCRIP 获取所有存档单位
    */
    List<ZsCydw> getAllCydws();

    /**
     * @DESCRIP 获取不重复的存档单位名称
    */
    List<String> getDistinctCydwmc();

    List<ZsZbwj> queryZbwj();

    void deleteZbwj(String zbwj);

    List<Map<String, String>> getQycs();

    List<ZsCydw> getCydwxx();

}
