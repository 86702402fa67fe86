/*
 * Exposes a single init step for system configuration, with no parameters and no result.
 */
package cn.syvatec.realestate.core.service.dzzz;

public interface BdcDzzzSysConfigService {

    void init();
}
