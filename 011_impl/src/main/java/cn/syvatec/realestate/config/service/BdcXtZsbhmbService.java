/*
 * Service contract for certificate-number templates: paged query, save, batch delete and reading a
 * province code. Each write returns an int.
 */
package cn.syvatec.realestate.config.service;

import cn.syvatec.realestate.common.core.domain.BdcXtZsbhmbDO;
import cn.syvatec.realestate.common.core.qo.config.BdcXtZsbhmbQO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * 系统配置-证书编号模板
 */
public interface BdcXtZsbhmbService {

    Page<BdcXtZsbhmbDO> queryBdcXtZsbhmb(Pageable pageable, BdcXtZsbhmbQO zsbhmbQO);

    int saveBdcXtZsbhmb(BdcXtZsbhmbDO bdcXtZsbhmbDO);

    int deleteBdcXtZsbhmb(List<BdcXtZsbhmbDO> bdcXtZsbhmbDOList);

    String querySqdm();
}
