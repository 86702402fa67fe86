/*
 * Issuance-record operations: setting the collectors of certificates, and setting the remark and
 * the issuer for a project or a workflow instance. Records can be read for one project, for a
 * workflow instance as a whole, or per project of an instance.
 */
package cn.syvatec.realestate.certificate.service;

import cn.syvatec.gtc.sso.domain.dto.UserDto;
import cn.syvatec.realestate.common.core.dto.certificate.BdcFzjlDTO;
import cn.syvatec.realestate.common.core.dto.certificate.BdcFzjlZsDTO;

import java.util.List;

public interface BdcFzjlService {

    int updateFzjlLzr(List<BdcFzjlZsDTO> bdcFzjlZsDTOList);

    int updateFzjlBz(String xmid, boolean sfhb, String bz);

    BdcFzjlDTO queryFzjl(String xmid);

    BdcFzjlDTO queryHbFzjl(String gzlslid);

    List<BdcFzjlDTO> queryListBdcFzjl(String gzlslid, boolean sfhb);

    int updateFzr(String gzlslid, UserDto userDto);
}
