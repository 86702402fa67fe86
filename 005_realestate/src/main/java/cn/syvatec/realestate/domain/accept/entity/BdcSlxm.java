/*
 * Wraps a single BdcQlgx in a private field with no accessors.
 */
package cn.syvatec.realestate.domain.accept.entity;

import cn.syvatec.realestate.domain.accept.entity.wwsq.BdcQlgx;

public class BdcSlxm {
    private BdcQlgx bdcQlgx;
}
