package cn.syvatec.realestate.common.core.dto.init;

import lombok.Data;

/**
 * 历史关系限制权利DTO
 */
@Data
public class LsgxXzqlModelDTO {
}
