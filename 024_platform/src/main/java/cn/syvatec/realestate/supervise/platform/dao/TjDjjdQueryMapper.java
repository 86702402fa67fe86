/*
 * Serves statistics queries through MyBatis: annotated methods carry their SQL inline, and the
 * rest bind by method name to mapped statements, many taking raw Maps whose keys those statements
 * read.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface TjDjjdQueryMapper {

    /**
     * Oracle's rownum = 1 keeps at most one row, so a name shared by several rows still yields one
     * String rather than a too-many-results error; a name that matches nothing gives null.
     */
    @Select("SELECT DM FROM BDC_ZD_GXBMBZ WHERE MC = #{bmmc} and rownum  = 1")
    String getBmbmByBmmc(@Param("bmmc") String bmmc);

    /**
     * 综合、商品房、十项、批量功能用的业务办理统计
     *
     * @param mapList
     * @return
     */
    List<Map> getYwblTj(Map mapList);

    List<Map> getYwblDetail(Map mapList);

    /**
     * 权证同发
     *
     * @param mapList
     * @return
     */
    List<Map> getRwzl(Map mapList);

    List<Map> getThSl(Map mapList);

    List<Map> getGqSl(Map mapList);

    List<Map> getCqbjl(Map mapList);

    List<Map> getScbjl(Map mapList);

    /**
     * 权证同发-县区名
     *
     * @return
     */
    @Select("SELECT QHDM,QHMC FROM XT_REGION_NT WHERE QHJB = '县级'")
    List<Map<String, String>> getAllQxmc();

    List<Map> getBjlTj(Map mapList);

    List<Map> getBjlTjDc(Map mapList);

    /**
     * Returns every DM and MC pair from the same table that getBmbmByBmmc searches, each row as a
     * map keyed by column name.
     */
    @Select("SELECT DM,MC FROM BDC_ZD_GXBMBZ")
    List<Map<String, String>> getAllBmmc();

    List<Map> getYwblDetailByQhdm(Map mapList);

    @Select("SELECT distinct DJLX FROM BJ_INF_BASE")
    List<String> getYwblDjlxs();

    List<String> getAllYwblqhmcs(Map mapList);

    Date getBlsxDate(@Param("slsjDate") Date slsjDate, @Param("blsx") Object blsx);

    String getDateType(@Param("slsjDate") Date slsjDate);

    List<Map<String,Object>> getDjjg(@Param("qhdm") String qhdm);

    List<Map> getDjxmQlrxx(Map mapList);

    List<Map> getDjxmQlrxxForZt(Map map);

    Map<String,Object> getQhdmByInternalNo(@Param("internalNo") String internalNo);


    List<Map<String, String>> getCqbjxxNotice();
}
