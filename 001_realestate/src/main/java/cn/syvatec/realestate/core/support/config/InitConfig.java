/*
 * Loads cached configuration once the Spring root context has refreshed: the system config, the
 * certificate type dictionary, the unit-code XML settings and then the error dictionary, in that
 * order. The loading runs on each root refresh event, so a root context refreshed twice loads
 * twice.
 */
package cn.syvatec.realestate.core.support.config;

import cn.syvatec.realestate.core.service.dzzz.BdcDzzzSysConfigService;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzZdService;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzZdZzlxService;
import cn.syvatec.realestate.util.DictConstants;
import cn.syvatec.realestate.util.ReadXmlPropsUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.stereotype.Component;
import org.springframework.context.event.ContextRefreshedEvent;

@Component
public class InitConfig implements ApplicationListener {
    @Autowired
    private BdcDzzzSysConfigService bdcDzzzSysConfigService;

    @Autowired
    private BdcDzzzZdZzlxService bdcDzzzZdZzlxService;
    @Autowired
    private BdcDzzzZdService bdcDzzzZdService;

    @Override
    public void onApplicationEvent(ApplicationEvent applicationEvent) {
        // The raw listener hears every event; only the refresh of the root context runs the
        // loading, so child contexts do not repeat it.
        if (applicationEvent instanceof ContextRefreshedEvent && ((ContextRefreshedEvent) applicationEvent).getApplicationContext().getParent() == null) {
            bdcDzzzSysConfigService.init();
            bdcDzzzZdZzlxService.init();
            ReadXmlPropsUtil.dzzwDwdmConfig();
            // The error dictionary is stored in a static field, so code that reads DictConstants
            // before the root refresh sees the field's earlier value.
            DictConstants.DZZZ_ZD_DZZW_ERRORS = bdcDzzzZdService.initDzzzZd(DictConstants.DZZZ_ZD_DZZW_ERROR);
        }
    }
}
