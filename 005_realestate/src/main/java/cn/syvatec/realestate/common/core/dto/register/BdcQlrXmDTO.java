/*
 * Pairs a boxed Integer qlrlb with a list of xmid strings.
 */
package cn.syvatec.realestate.common.core.dto.register;

import java.util.List;

import lombok.Data;

/**
 * 不动产权利人项目DTO
 */
@Data
public class BdcQlrXmDTO {

    private Integer qlrlb;

    private List<String> xmidList;
}
