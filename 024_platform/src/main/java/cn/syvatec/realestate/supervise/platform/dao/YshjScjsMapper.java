package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.GxYshjEsfblsctj;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * The XML must use startNume with that exact spelling. getYshjCount and getNotHolidayCount return
 * int, so a null result raises an exception. checkHoliday returns null when rq matches no row.
 */
@Repository
public interface YshjScjsMapper {
    /**
     * 云位获取总数据量
     * @return
     */
    int getYshjCount();

    /**
     * 获取时限对象
     * @param startNume
     * @param endNum
     * @return
     */
    List<GxYshjEsfblsctj> getGxYshjList(@Param("startNume") int startNume, @Param("endNum") int endNum);

    /**
     * 获取两个日期间的工作日天数
     * @param ksrq
     * @param jsrq
     * @return
     */
    int getNotHolidayCount(@Param("ksrq") String ksrq,@Param("jsrq") String jsrq);

    /**
     * 根据ID更新对应的数据
     * @param zyblsc
     * @param dyblsc
     * @param zsc
     * @param id
     */
    void updateScById(@Param("zyblsc") Double zyblsc, @Param("dyblsc") Double dyblsc, @Param("zsc") Double zsc, @Param("id") String id);

    /**
     * 校验是否法定假日
     * @param rq
     * @return
     */
    String checkHoliday(String rq);
}
