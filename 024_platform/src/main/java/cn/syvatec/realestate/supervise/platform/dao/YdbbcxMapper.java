/*
 * The lookups by fdm or qhdm carry inline SQL on XT_REGION, while the other queries bind by method
 * name; the parameterless select methods each return row maps, and the two remaining methods
 * return primitive numbers.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.Ydbbcx;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

/**
 * getYgdjbfzml returns int and selectDbzlNew returns long, so a statement that yields no value
 * makes MyBatis throw rather than return null.
 */
@Repository
public interface YdbbcxMapper {
    /**
     * 根据父代码查询区县信息
     * @param fdm
     * @return
     */
    @Select("select QHDM,QHMC from XT_REGION where fdm = #{fdm}")
    List<Map<String, String>> selectQxByFdm(@Param("fdm") String fdm);

    /**
     * 根据区划代码查询区县信息
     * @param qhdm
     * @return
     */
    @Select("select QHDM,QHMC from XT_REGION where qhdm = #{qhdm}")
    List<Map<String, String>> selectQxByQhdm(@Param("qhdm") String qhdm);

    List<Ydbbcx> selectDjjg(@Param("djjg") String djjg, @Param("qhdm") String qhdm);

    /**
     * Takes a raw Map filter; any key the statement reads that is absent from the map binds as
     * null.
     */
    List<Map<String,Object>> selectData(Map map);

    /**
     * 小于等于40个工作日的
     * @return
     */
    List<Map<String,Object>> selectDbzl();

    /**
     * 小于等于10个工作日的
     * @return
     */
    List<Map<String, Object>> selectzszl();


    /**
     * 小于等于5个工作日的
     * @return
     */
    List<Map<String, Object>> selectzmzl();

    /**
     * 不动产转所有权发证受理率
     * @return
     */
    List<Map<String, Object>> selectdzzsqfl();

    /**
     * 不动产转首次登记证明受理率
     * @return
     */
    List<Map<String, Object>> selectdzzmqfl();

    /**
     * 国土——不动产登记证明自动化率
     * @return
     */
    List<Map<String, Object>> selectdgdjzml();

    /**
     * 抵押合一收益权证明
     * @return
     */
    List<Map<String, Object>> selectdyhysyq();

    /**
     * 合一抵押、国有建设
     * @return
     */
    List<Map<String, Object>> selecthygjzw();

    /**
     * 微机库备案登记
     * @return
     */
    List<Map<String, Object>> selectwjmhd();

    /**
     * 微机库备案、证明
     * @return
     */
    List<Map<String, Object>> selectwjmjzw();

    /**
     * 不动产一高登记抵押登记
     * @return
     */
    int getYgdjbfzml(Map<String, String> params);
    /**
     * 节假日取数
     * @return
     */
    long selectDbzlNew(Map<String, String> params);

}
