/*
 * Lombok @Data bean with two strings and a list of GrdacxDyxx, null until set.
 */
package cn.syvatec.realestate.domain.exchange.entity.grdacx;

import java.util.List;
import lombok.Data;

/**
 * 个人档案
 */
@Data
public class GrdacxSqxx {

    private String qlrmc;

    private String qlrzjh;

    private List<GrdacxDyxx> dyxx;
}
