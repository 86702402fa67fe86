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
import org.springframework.web.context.support.XmlWebApplicationContext;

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
        // The raw listener hears every event; only those from the root XML context run the
        // loading, so child web contexts do not repeat it.
        if (applicationEvent.getSource() instanceof XmlWebApplicationContext && ((XmlWebApplicationContext) applicationEvent.getSource()).getDisplayName().equals("Root WebApplicationContext")) {
            bdcDzzzSysConfigService.init();
            bdcDzzzZdZzlxService.init();
            ReadXmlPropsUtil.dzzwDwdmConfig();
            // Loaded last, from the "dzzw_error" dictionary, replacing the shared error table.
            DictConstants.DZZZ_ZD_DZZW_ERRORS = bdcDzzzZdService.initDzzzZd("dzzw_error");
        }
    }
}
