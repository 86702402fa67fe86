/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package cn.syvatec.realestate.supervise.platform.model.querybdcmodel;

public class BdcxxData {

}
