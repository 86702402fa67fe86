package cn.syvatec.realestate.enums;

/**
 *  每条规则识别标识
 */
public enum ReplaceRulerItem {
    /**
     * Bound from a ruler's replaceItem attribute by constant name; renaming a constant breaks
     * existing configuration.
     */
    left, //左侧
    center, //中间
    right //右侧
}
