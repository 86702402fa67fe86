/*
 * Declares no methods, so an implementation only needs to exist as this type.
 */
package cn.syvatec.realestate.supervise.decision.service;

public interface LogService {

}
