package cn.syvatec.realestate.supervise.certificate.dao;

import cn.syvatec.realestate.supervise.certificate.entity.ZsSqxx;
import cn.syvatec.realestate.supervise.certificate.entity.ZsXm;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface ZsjgTbMapper {

    /**
     * @param proid 项目id
     * @description 根据项目id获取项目信息
     */
    ZsXm getZsxmByProid(String proid);

    /**
     * @param proid 项目id
     * @description 根据项目id获取当前阶段
     */
    Map<String, String> getJdLsInfoByProid(String proid);

    /**
     * @description 找到优先级最高的阶段
     */
    Map<String, String> getMaxJdsx();

    /**
     * @param jdid 阶段id
     * @description 查询某阶段对应的事项及办结状态
     */
    List<Map<String, String>> getZyByJdid(String jdid);

    /**
     * Same name and signature as ZsSqxxMapper.getSqxxByProid, but it is a separate statement in
     * another namespace, so the two need not return the same columns.
     */
    ZsSqxx getSqxxByProid(String proid);

}
