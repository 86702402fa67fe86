package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.BdcBaCfcx;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of QueryCfcxServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface QueryCfcxMapper {
    List<BdcBaCfcx> getCfcxByPage(Map map);
}
