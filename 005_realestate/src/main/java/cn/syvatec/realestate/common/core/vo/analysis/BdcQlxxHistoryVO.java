/*
 * A Lombok @Data holder that pairs an LsgxModelDTO with an LsgxXzqlModelDTO for the rights history
 * page.
 */
package cn.syvatec.realestate.common.core.vo.analysis;

import cn.syvatec.realestate.common.core.dto.init.LsgxModelDTO;
import cn.syvatec.realestate.common.core.dto.init.LsgxXzqlModelDTO;

import lombok.Data;

/**
 * 不动产权利信息历史页面展示
 */
@Data
public class BdcQlxxHistoryVO {

    private LsgxModelDTO lsgxModelDTO;

    private LsgxXzqlModelDTO lsgxXzqlModelDTO;
}
