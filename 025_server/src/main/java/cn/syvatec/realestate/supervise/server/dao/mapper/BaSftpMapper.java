package cn.syvatec.realestate.supervise.server.dao.mapper;

import cn.syvatec.realestate.supervise.server.entity.PublicRzJl;
import cn.syvatec.realestate.supervise.server.entity.Rzjl;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * ftp相关mapper
 */
@Repository
public interface BaSftpMapper {

    /**
     * 获取接入数据
     * @param map
     * @return
     */
    List<Map<String,String>> getSbslData(Map<String, String> map);

    List<Map<String, String>> getSbqkData(Map<String, String> map);

    void delBwInfos(String ywh);

    /**
     * Every value arrives in one map whose keys must match the names in the mapped SQL.
     */
    void updateSftpRzjl(Map<String, String> map);

    void updateSftpRzjlSbjg(Map<String, String> map);

    List<Map<String,String>> getSbslInfos(Map<String, String> map);

    /**
     * 获取地市信息
     * @param qhmc
     * @return
     */
    Map<String, String> getDsxxByQhdm(Map<String, String> qhmc);

    /**
     * 获取所有区县信息
     * @param s
     * @return
     */
    List<Map<String,String>>getQxxxByFdm(Map<String, String> s);

    /**
     * 获取接入端信息
     * @param s
     * @return
     */
    List<Map<String,String>>getJrqkjkCityData(Map<String, String> s);

    /**
     * 通过区划名称获取接入信息
     * @param i
     * @return
     */
    Map<String, Object> getSbgkData(@Param("qhmc") String i);

    /**
     * 获取日志记录信息
     * @param wsbwh
     * @return
     */
    PublicRzJl getSftpRzjlInfos(String wsbwh);

    void updateSbjgByFileName(String wsbwh);

    /** 修改接入完成标识*/
    void updateBscg(String ywh);

    void updateBssb(String ywh);

    /**
     * Two unannotated parameters are bound as arg0/arg1 or param1/param2 unless compiled with
     * -parameters, so the SQL must use those names.
     */
    void updateEjsbZt(String ywh, String zt);

    /**
     * 获取数据总量
     * @return
     */
    int getSbsl(Map<String, Object> qhdm);

    /**
     * 获取成功数量
     * @return
     */
    int getSbcgsl(Map<String, Object> qhdm);

    /**
     * 根据业务号与字段名称判断数据是否存在
     * @param tableName
     * @param zdmc
     * @param ywh
     * @return
     */
    int checkData(@Param("tableName") String tableName, @Param("zdmc") String zdmc, @Param("ywh") String ywh);

    /**
     * 根据业务号与字段名称判断其他数据是否存在
     * @param tableName
     * @param zdmc
     * @param ywh
     * @return
     */
    int checkOtherData(@Param("tableName") String tableName, @Param("zdmc") String zdmc, @Param("ywh") String ywh);

    /**
     * 根据业务号判断数据是否存在
     * @param tableName
     * @param ywh
     * @return
     */
    int checkBdbzzqseData(@Param("tableName") String tableName, @Param("ywh") String ywh);

    /**
     * 查询房地产权数据
     * @param map
     * @return
     */
    List<Map<String,Object>> getFdcq1List(Map<String, Object> map);

    /**
     * 查询抵押权数据
     * @param map
     * @return
     */
    List<Map<String,Object>> getDyaqList(Map<String, Object> map);

    /**
     * 查询接入任务
     * @param ywh
     * @return
     */
    List<Map<String,String>> getSftpRzjl(String ywh);

    /**
     * 获取日志文件记录信息
     * @param logFileName
     * @return
     */
    List<Rzjl> getRzjlList(String logFileName);

    /**
     * 修改SFTP文件发送标识位
     * @param logFileName
     */
    void updateWsbByFileName(String logFileName);
}
