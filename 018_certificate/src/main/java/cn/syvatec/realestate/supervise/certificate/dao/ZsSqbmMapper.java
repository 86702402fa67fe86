package cn.syvatec.realestate.supervise.certificate.dao;

import cn.syvatec.realestate.supervise.certificate.entity.ZsQy;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Component
public interface ZsSqbmMapper {

    /**
     * @param bmid 部门编号
     * @description 根据部门id获取部门信息
     */
    ZsSqbm getSqbmByBmId(String bmid);

    /**
     * @param bmid 部门编号
     * @description 根据部门id获取部门的权限信息
     */
    Map<String, Object> getSqbmqzByBmId(String bmid);

    /**
     * @description 根据部门id获取部门的一级权限
     */
    Object selectBmqz1ByBmid(String bmid);

    /**
     * @description 根据部门id获取部门的二级权限
     */
    Object selectBmqz2ByBmid(String bmid);


    /**
     * void return: the inserted-row count is discarded, so a failure shows only as an exception.
     */
    void insertZsbm(Map params);

    /**
     * @description 根据bmid删除部门记录
     */
    int deleteZsbmByBmid(String bmid);

    /**
     * @description 根据bmid更新部门记录
     */
    int updateZsbmByBmid(Map params);

    /**
     * Each row is a raw Map keyed by the column labels the statement selects.
     */
    List<Map> getAllBms();

    List<ZsQy> getAllQys();

    /**
     * @DESCRIP 根据部门编号获取部门合作经理权限
     * @param bmid 部门编号
    */
    String getBmqz2ByBmid(String bmid);

    /**
     * @DESCRIP 根据项目获取合作经理
     * @param proid 项目编号
     */
    String getBmqz2ByProid(String proid);

    /**
     * @DESCRIP 设置默认部门
    */
    void setDefaultBmid(String bmid1, String proid);

    /**
     * @DESCRIP 清除
    */
    void ininin(Map params);

    /**
     * @DESCRIP 删除二级权限
    */
    int deletebmqz2ByBmid(String bmid);

    /**
     * @DESCRIP 根据项目获取部门和申请事项
    */
    List<Map<String, Object>> getBmSqxmxx(String proid);

    /**
     * @DESCRIP 根据项目编号获取部门名称
    */
    List<ZsSqbm> getAllBmInfos(String proid);

    List<String> getBmmcs(String proid);

    /**
     * @DESCRIP 获取所有申请部门
    */
    List<ZsSqbm> getAllSqbm();

    /**
     * @DESCRIP 检查当前部门名称是否存在
    */
    List<ZsSqbm> checkBmmc(@Param("bmmc") String bmmc,@Param("bmid") String bmid);

    /**
     * Single result: no match gives null, and more than one row with this bmmc raises
     * TooManyResultsException.
     */
    ZsSqbm getZssqbmBmmc(String bmmc);

    /**
     * Raw Map parameter: keys must match the names the statement reads, and an absent key binds as
     * null.
     */
    List<ZsSqbm> getZsSqbmByMap(Map params);

    List<ZsSqbm> getZsSqbmWithOutQz(Map params);

    List<Map<String, String>> getAllXzq();
}
