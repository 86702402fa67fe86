/*
 * Fetches a BdcDzzzZzxx by zzid or by zzbs. A third method takes a BdcDzzzZzxxDO together with a
 * BdcDzzzZzxx and returns a BdcDzzzZzxx.
 */
package cn.syvatec.realestate.core.service.dzzz;

import cn.syvatec.realestate.core.model.domain.BdcDzzzZzxxDO;
import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;

public interface BdcDzzzZzxxService {
    BdcDzzzZzxx getBdcDzzzZzxxByZzid(String zzid);
    BdcDzzzZzxx getBdcDzzzZzxxByZzbs(String zzbs);
    BdcDzzzZzxx getBdcDzzzZzxxFromBdcDzzzZzxxDO(BdcDzzzZzxxDO bdcDzzzZzxxDO, BdcDzzzZzxx bdcDzzzZzxx);
}
