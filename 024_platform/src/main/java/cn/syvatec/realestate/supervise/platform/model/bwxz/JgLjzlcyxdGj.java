/*
 * Declares no fields or methods, so an instance carries no data.
 */
package cn.syvatec.realestate.supervise.platform.model.bwxz;

public class JgLjzlcyxdGj {

}
