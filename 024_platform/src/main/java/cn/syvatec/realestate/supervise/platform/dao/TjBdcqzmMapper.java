package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.TjBdcqzm;
import cn.syvatec.realestate.supervise.entity.TjSxBdcqzm;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of TjBdcqzmServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface TjBdcqzmMapper {
    List<TjBdcqzm> getAllBdcqzm();
    List<TjBdcqzm> getBdcdyzmByPage(Map map);
    BigDecimal getBdcqzmTj();
    List<TjSxBdcqzm> getSxBdcdyzmByPage(Map map);
}
