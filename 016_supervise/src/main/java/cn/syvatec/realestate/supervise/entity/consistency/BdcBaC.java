/*
 * A subclass of BaC in the consistency package that adds no members of its own.
 */
package cn.syvatec.realestate.supervise.entity.consistency;

import cn.syvatec.realestate.supervise.entity.BaC;

public class BdcBaC extends BaC {
}
