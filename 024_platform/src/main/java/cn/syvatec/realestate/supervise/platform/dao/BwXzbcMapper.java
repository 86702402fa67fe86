/*
 * Declares MyBatis mapper methods that list failed records of the three imported model types,
 * delete each kind one id at a time, and delete rows matched by bdcdyh, ywh, qllx and djlx.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.FailXzbwxx;
import cn.syvatec.realestate.supervise.platform.model.FailXzbwxxQk;
import cn.syvatec.realestate.supervise.platform.model.YzxFailXzbwxx;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of BwXzbcServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface BwXzbcMapper {
    void deleteFailXzbwxxByid(@Param("id") String id);
    void deleteLjxxByBdcdyh(@Param("ljTableName") String ljTableName, @Param("bdcdyh") String bdcdyh, @Param("ywh") String ywh, @Param("qllx") String qllx, @Param("djlx") String djlx);
    void deleteQkFailXzbwxxByid(@Param("id") String id);
    void deleteYzxFailXzbwxxByid(@Param("id") String id);
    /**
     * Each getAll method takes no arguments, so any filtering is fixed in its XML statement, and
     * the method returns every row it yields.
     */
    List<FailXzbwxx> getAllFailXzbwxx();
    List<FailXzbwxxQk> getAllQkFailXzbwxx();
    List<YzxFailXzbwxx> getAllYzxByzFailXzbwxx();
    List<YzxFailXzbwxx> getAllYzxQsFailXzbwxx();
}
