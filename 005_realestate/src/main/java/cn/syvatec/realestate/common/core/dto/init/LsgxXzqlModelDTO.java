/*
 * Holds four separate lists of LsgxModelDTO, dyaqList, ygList, yyList and cfList, each null until
 * set.
 */
package cn.syvatec.realestate.common.core.dto.init;

import java.util.List;

import lombok.Data;

/**
 * 历史关系限制权利DTO
 */
@Data
public class LsgxXzqlModelDTO {

    private List<LsgxModelDTO> dyaqList;

    private List<LsgxModelDTO> ygList;

    private List<LsgxModelDTO> yyList;

    private List<LsgxModelDTO> cfList;
}
