/*
 * Declares paged listing, batch insert and delete by lwid of exception entries. Each entry pairs
 * an exception document number with a process definition id.
 */
package cn.syvatec.realestate.rules.core.service;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzXzyzlwDO;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * 限制验证例外（硬制约拦截）服务
 */
public interface BdcXzYzLwService {

    Page<BdcGzXzyzlwDO> listBdcXzLwByPage(Pageable pageable, Map map);

    void insertBdcXzYzLw(List<BdcGzXzyzlwDO> bdcGzXzyzlwDOList);

    void deleteXzyzLw(String lwid);
}
