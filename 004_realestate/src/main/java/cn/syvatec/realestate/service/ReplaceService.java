/*
 * Masking strategy: an implementation takes a value and returns its replaced form.
 */
package cn.syvatec.realestate.service;

/**
 * 替换方式定义
 */
public interface ReplaceService {
    String replace(String value);
}
