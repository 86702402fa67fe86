/*
 * Declares an empty class with no state; BdcQlrxx holds lists of it in its jtcyxx field.
 */
package cn.syvatec.realestate.domain.accept.entity;

public class BdcJtcy {

}
