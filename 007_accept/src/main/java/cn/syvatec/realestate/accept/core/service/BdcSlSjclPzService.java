/*
 * Declares BdcSlSjclPzDO configuration access: list by djxl, save, batch delete, a paged search
 * filtered by a JSON string, and the highest sxh, matching the query BdcSlSjclPzMapper declares.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlSjclPzDO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface BdcSlSjclPzService {

    List<BdcSlSjclPzDO> listBdcSlSjclPzByDjxl(String djxl);

    int saveBdcSlSjclPzDO(BdcSlSjclPzDO bdcSlSjclPzDO);

    int deleteBdcSlSjclPzDO(List<BdcSlSjclPzDO> bdcSlSjclPzDOList);

    Page<BdcSlSjclPzDO> listBdcSlSjclPzByPage(Pageable pageable, String bdcSlSjclPzJson);

    Integer querySjclPzMaxSxh(BdcSlSjclPzDO bdcSlSjclPzDO);
}
