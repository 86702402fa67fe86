/*
 * Declares exception-personnel operations: login checking, plus paged listing, update, insert and
 * delete of records. The login check returns a DTO carrying the user name and whether that name
 * and password matched a stored record.
 */
package cn.syvatec.realestate.rules.core.service;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzBmdDO;
import cn.syvatec.realestate.common.core.dto.rules.BdcLwryLoginDTO;

import java.util.Map;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * 例外人员（白名单）服务
 */
public interface BdcGzLwryService {

    BdcLwryLoginDTO checkIsLogin(String czry, String czrymm);

    Page<BdcGzBmdDO> listBdcLwryByPage(Pageable pageable, Map map);

    Integer updateBdcLwry(BdcGzBmdDO bdcGzBmdDO);

    void insertBdcLwRy(BdcGzBmdDO bdcGzBmdDO);

    void deleteBdcLwRy(String czryid);
}
