package cn.syvatec.realestate.common.core.dto.analysis;

import lombok.Data;

/**
 * 不动产权证书
 */
@Data
public class BdcqzsDto {
}
