/*
 * Declares an empty class in the accept entity package that holds no state.
 */
package cn.syvatec.realestate.domain.accept.entity;

public class BdcWlxx {

}
