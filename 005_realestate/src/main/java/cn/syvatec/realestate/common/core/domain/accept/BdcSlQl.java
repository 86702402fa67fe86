package cn.syvatec.realestate.common.core.domain.accept;


/**
 * 受理权利信息：各权利类型的受理权利实体（如 BdcSlDyaqDO）都是 BdcSlQl
 */
public interface BdcSlQl {
}
