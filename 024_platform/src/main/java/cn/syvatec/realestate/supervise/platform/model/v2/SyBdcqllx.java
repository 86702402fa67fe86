/*
 * Declares a class with no fields or methods, so instances carry no state.
 */
package cn.syvatec.realestate.supervise.platform.model.v2;

public class SyBdcqllx {

}
