/*
 * A subclass of BaCLs in the consistency package that adds no members of its own.
 */
package cn.syvatec.realestate.supervise.entity.consistency;

import cn.syvatec.realestate.supervise.entity.BaCLs;

public class BdcBaCLs extends BaCLs{
}
