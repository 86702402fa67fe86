package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.BaQlr;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of ZhcxServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface BaQlrMapper {
    List<BaQlr> getBaQlrList(Map paramMap);
}
