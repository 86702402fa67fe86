/*
 * Subclass of AppException that adds no members, so only the implicit no-argument constructor
 * exists.
 */
package cn.syvatec.realestate.supervise.core.ex;

import cn.syvatec.realestate.core.support.ex.AppException;

public class RealEstateSuperviseException extends AppException {
}
