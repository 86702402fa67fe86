package cn.syvatec.realestate.rules.core.mapper;

import java.util.List;

/**
 * 强制验证用的不动产单元号查询
 */
public interface RulesQzyzMapper {

    /**
     * @param bdcdywybh 不动产单元唯一编号（地籍号、房产档案号、房屋编码等）
     * @return 该编号下的不动产单元号
     */
    List getBdcdyhByBdcdywybh(String bdcdywybh);
}
