package cn.syvatec.realestate.supervise.server.dao.mapper;

import cn.syvatec.realestate.supervise.server.entity.ClientInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 接入端Mapper
 */


@Repository
public interface BaJrdMapper {


    /**
     * 查询接入端概况
     * @param qhmc
     * @return
     */
    List<ClientInfo> getJrdgk(@Param("qhmc") String qhmc);

    /**
     * 通过区划代码获取接入端信息
     * @param qhdm
     * @return
     */
    ClientInfo getJrdxxByQhdm(String qhdm);

    /**
     * 通过房地一体接入端获取接入端基本信息
     * @param fdm
     * @return
     */
    ClientInfo getJrdxxByFdm(String fdm);

}
