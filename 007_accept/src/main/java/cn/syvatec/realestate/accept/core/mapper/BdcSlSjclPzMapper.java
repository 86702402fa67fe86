/*
 * Declares one query that yields the largest sxh among BdcSlSjclPzDO records matched by the given
 * object.
 */
package cn.syvatec.realestate.accept.core.mapper;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlSjclPzDO;

/**
 * 收件材料配置（SQL 在 mapper/accept/BdcSlSjclPzMapper.xml）
 */
public interface BdcSlSjclPzMapper {

    Integer querySjclPzMaxSxh(BdcSlSjclPzDO bdcSlSjclPzDO);
}
