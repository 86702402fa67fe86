package cn.syvatec.realestate.supervise.platform.dao;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of BdcdjXsxxywzbServiceImpl, BdcdydjsjhzServiceImpl, HlwbdcdjywltjServiceImpl, JfjdjfzServiceImpl, YchfhfzbjlServiceImpl, ZydytjServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface HlwbdcdjywltjMapper {
    List<Map<String, String>> selectQxByFdm(@Param("fdm") String fdm);
    List<Map<String, String>> selectQxByQhdm(@Param("qhdm") String qhdm);
    List<Map<String, Object>> queryLcsl(Map param);
    LinkedList<Map<String, Object>> selectDylcs(@Param("qhdm") Object qhdm);
}
