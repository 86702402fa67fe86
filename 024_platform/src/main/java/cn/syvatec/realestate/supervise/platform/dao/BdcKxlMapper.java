/*
 * MyBatis mapper picked up by PlatformConfig's @MapperScan. Five queries take a String-keyed
 * search map and return rows as TjKxl report models. queryDbxxFhData takes a raw map and returns
 * raw row maps.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.report.TjKxlB;
import cn.syvatec.realestate.supervise.platform.model.report.TjKxlDbSl;
import cn.syvatec.realestate.supervise.platform.model.report.TjKxlQlsl;
import cn.syvatec.realestate.supervise.platform.model.report.TjKxlZm;
import cn.syvatec.realestate.supervise.platform.model.report.TjKxlZs;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of BdcKxlServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface BdcKxlMapper {
    List<TjKxlB> getTjKxlBgjzDataByMap(Map<String, Object> searchMap);
    List<TjKxlDbSl> getTjKxlDbSlDataByMap(Map<String, Object> searchMap);
    List<TjKxlQlsl> getTjKxlQlslDataByMap(Map<String, Object> searchMap);
    List<TjKxlZm> getTjKxlZmDataByMap(Map<String, Object> searchMap);
    List<TjKxlZs> getTjKxlZsDataByMap(Map<String, Object> searchMap);
    /**
     * With untyped maps, each row's keys are the column labels the statement selects.
     */
    List<Map> queryDbxxFhData(Map param);
}
