/*
 * Holds seven string filters, such as bdcqzh, bdcdyh, qlr and zl, each null until set.
 */
package cn.syvatec.realestate.common.core.qo.analysis;

import lombok.Data;

/**
 * 不动产权证书查询条件
 */
@Data
public class BdcqzsCxQo {

    private String bdcqzh;

    private String bdcdyh;

    private String qlr;

    private String qlrzjh;

    private String ywr;

    private String ywrzjh;

    private String zl;
}
