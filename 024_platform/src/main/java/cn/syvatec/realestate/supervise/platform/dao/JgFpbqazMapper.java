package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.report.FpbqazDo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of BdcFpbqazController; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JgFpbqazMapper {
    void deleteFpbqazByMap(Map cityDwmc);
    List<FpbqazDo> getFpbqazByPage(Map cityDwmc);
    List<Map> listCqqlByZqzh(Map map);
}
