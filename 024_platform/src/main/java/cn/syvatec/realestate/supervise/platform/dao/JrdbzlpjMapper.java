/*
 * Declares MyBatis queries filtered by a kssj–jssj window and a qhdm region code, returning
 * counts, one summary row and the regions under a parent code. Each @Param name is the placeholder
 * its statement reads, so renaming one means editing the matching statement.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of JrdbzlpjServiceImpl, JrzlpjQuartz; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JrdbzlpjMapper {
    /**
     * Returns a primitive int, so a statement that yields no value makes MyBatis throw rather than
     * return zero; the Integer methods below can return null instead.
     */
    int getBzXzdbrzlByQhdm(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("qhdm") String qhdm);
    int getBzXzhbhqlsByQhdm(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("qhdm") String qhdm, @Param("param4") String param4);
    Integer getBzXzjrbwlByQhdm(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("qhdm") String qhdm, @Param("param4") String param4);
    Integer getBzXzjrywlByQhdm(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("qhdm") String qhdm, @Param("param4") String param4);
    List<Map> getQhdmByFdm(@Param("fdm") String fdm);
    Map<String, Object> getBzZlsjzlByQhdm(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("qhdm") String qhdm);
}
