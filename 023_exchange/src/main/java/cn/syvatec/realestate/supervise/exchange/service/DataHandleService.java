/*
 * Declares a generic handler that accepts data of any type and returns nothing.
 */
package cn.syvatec.realestate.supervise.exchange.service;

public interface DataHandleService {

    <T> void handleTjData(T data);
}
