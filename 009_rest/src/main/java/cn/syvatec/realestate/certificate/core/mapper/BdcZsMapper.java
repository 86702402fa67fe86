/*
 * Declares the MyBatis queries over certificates that the certificate services use. They list
 * certificates by a query object, read project rows for issuance records by project or by workflow
 * instance, fetch print data, and find the highest certificate-number sequence for a prefix.
 */
package cn.syvatec.realestate.certificate.core.mapper;

import cn.syvatec.realestate.common.core.domain.BdcZsDO;
import cn.syvatec.realestate.common.core.dto.certificate.BdcFzjlDTO;
import cn.syvatec.realestate.common.core.qo.certificate.BdcZsQO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 证书与项目（SQL 在 mapper/certificate/BdcZsMapper.xml）
 */
public interface BdcZsMapper {

    List<BdcZsDO> listBdcZs(BdcZsQO bdcZsQO);

    List<BdcFzjlDTO> listFzjlXm(@Param("xmid") String xmid, @Param("gzlslid") String gzlslid);

    List<Map<String, Object>> listZsPrintData(@Param("xmid") String xmid, @Param("zslx") Integer zslx);

    Integer maxBdcqzhSxh(@Param("prefix") String prefix);
}
