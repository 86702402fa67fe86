/*
 * Returns the BdcDzzzZdDo list for a given dm code.
 */
package cn.syvatec.realestate.core.service.dzzz;

import cn.syvatec.realestate.core.model.domain.BdcDzzzZdDo;

import java.util.List;

public interface BdcDzzzZdService {

    List<BdcDzzzZdDo> initDzzzZd(String dm);
}
