/*
 * Both checks share one result shape, so callers test the returned map for a msg key instead of
 * catching exceptions.
 */
package cn.syvatec.realestate.rules.core.service;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzYwgzDO;
import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhDO;

import java.util.Map;

/**
 * 规则检验：生成的规则能编译时返回空 Map，否则 msg 为错误信息
 */
public interface BdcGzCheckService {

    Map checkBdcGzRules(BdcGzYwgzDO bdcGzYwgzDO);

    Map checkBdcGzZhRules(BdcGzZhDO bdcGzZhDO);
}
