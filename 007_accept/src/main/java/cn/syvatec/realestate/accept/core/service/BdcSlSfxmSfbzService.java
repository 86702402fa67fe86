/*
 * Declares two reads of BdcSlSfxmSfbzDO rows: those for one sfxmdm, and all rows without
 * filtering.
 */
package cn.syvatec.realestate.accept.core.service;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlSfxmSfbzDO;

import java.util.List;

/**
 * 受理收费项目收费标准
 */
public interface BdcSlSfxmSfbzService {

    List<BdcSlSfxmSfbzDO> listBdcSlSfxmSfbzDO(String sfxmdm);

    List<BdcSlSfxmSfbzDO> listBdcSlSfxmSfbzDOAll();
}
