/*
 * Declares MyBatis statements that read and delete ZsSpyj rows by proid and jdid.
 */
package cn.syvatec.realestate.supervise.certificate.dao;

import cn.syvatec.realestate.supervise.certificate.entity.ZsSpyj;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * @description 审批意见相关接口
 */
@Repository
public interface ZsSpyjMapper {

    List<ZsSpyj> getSpyjByProid(String proid);

    /**
     * Two unannotated String arguments are bound positionally, so their order must match the
     * statement.
     */
    ZsSpyj getSpyjByProidJdid(String proid, String jdid);

    /**
     * Returns the number of rows removed.
     */
    int deleteSpyjByProidJdid(String proid, String jdid);

    /**
     * @description 根据阶段id获取阶段默认意见
     */
    String getJdmryjByJdid(String jdid);
}
