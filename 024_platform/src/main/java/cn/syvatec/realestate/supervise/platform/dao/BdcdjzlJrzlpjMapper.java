package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.BdcdjzlJrpj;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of BdcdjzlJrzlpjServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface BdcdjzlJrzlpjMapper {
    List<BdcdjzlJrpj> getJrpjData(@Param("kssj") String kssj, @Param("jssj") String jssj);
}
