/*
 * Holds only an xmidList of strings, null until set.
 */
package cn.syvatec.realestate.common.core.qo;

import java.util.List;

import lombok.Data;

/**
 * 基础查询条件
 */
@Data
public class BaseQO {

    private List<String> xmidList;
}
