package cn.syvatec.realestate.supervise.certificate.dao;

import cn.syvatec.realestate.supervise.certificate.entity.ZsJd;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * 阶段相关dao
 */
@Component
public interface ZsJdMapper {

    /**
     * @description 获取第一阶段
     */
    ZsJd getFirstJd();

    /**
     * @param jdid 当前阶段id
     * @description 获取下一个阶段
     */
    ZsJd getNextJd(String jdid);

    /**
     * @param jdid 当前阶段id
     * @description 获取上一个阶段
     */
    ZsJd getUpJd(String jdid);

    /**
     * @param proid 项目id
     * @description 获取项目的所有阶段
     */
    List<Map> getAllJds(String proid);

    /**
     * @param params proid + jdid
     * @description 更新项目的所有阶段
     */
    void updateJds(Map params);

    /**
     * @param proid 项目id
     * @description 删除阶段
     */
    void deleteJds(String proid);

    /**
     * @DESCRIP 获取最后一个阶段
    */
    ZsJd getLastJd();

    /**
     * @DESCRIP 根据阶段id获取阶段信息
     * @param jdid 阶段id
    */
    ZsJd getJdInfoByJdid(String jdid);

}
