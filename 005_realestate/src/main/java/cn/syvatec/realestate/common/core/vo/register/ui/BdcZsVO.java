package cn.syvatec.realestate.common.core.vo.register.ui;

import lombok.Data;

/**
 * 不动产证书页面展示
 */
@Data
public class BdcZsVO {
}
