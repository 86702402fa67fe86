package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of BlockchainCertificateInfoServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface BlockchainMapper {
    String getQhmcByQhdm(@Param("areaCode") String areaCode);
    List<String> getYtmcByYtdm(@Param("ytdm") String ytdm);
}
