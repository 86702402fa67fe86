/*
 * Declares one no-argument operation that runs bank data extraction and returns nothing.
 */
package cn.syvatec.realestate.supervise.exchange.service;

public interface BankExtractService {

    void extractBankData();

}
