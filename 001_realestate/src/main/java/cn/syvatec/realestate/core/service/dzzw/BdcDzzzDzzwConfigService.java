/*
 * Returns the BdcDzzwTsService implementation that matches a given szsdwdm code.
 */
package cn.syvatec.realestate.core.service.dzzw;

public interface BdcDzzzDzzwConfigService {

    BdcDzzwTsService getService(String szsdwdm);
}
