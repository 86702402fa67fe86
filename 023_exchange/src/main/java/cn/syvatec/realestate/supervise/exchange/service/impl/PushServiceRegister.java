/*
 * Holds the lookup from push type to push service used by PushServiceFactory. The map starts empty
 * and is filled by init. Its keys DYSCDJ, DYZXDJ and QTDJ are exactly the non-empty types getTslx
 * can produce.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 功能描述：所有推送服务注册器
 */
@Service
public class PushServiceRegister {

    @Autowired
    DefaultPushServiceImpl defaultPushService;

    @Autowired
    DyscdjPushServiceImpl dyscdjPushService;

    @Autowired
    DyzxdjPushServiceImpl dyzxdjPushService;

    //储存所有的推送服务
    Map<String, AbstractPushService> registerPushService = new HashMap<>();

    /**
     * 功能描述：获取已注册的推送服务
     *
     * @return 推送类型与推送服务的对应关系
     */
    public Map<String, AbstractPushService> getRegisterServe() {
        // Returns the live map, not a copy, so callers see whatever init has stored.
        return registerPushService;
    }

    /**
     * 注册所有推送服务
     */
    public void init() {
        // Calling init again only overwrites the same three keys with the same services.
        registerService("DYSCDJ", dyscdjPushService);
        registerService("DYZXDJ", dyzxdjPushService);
        registerService("QTDJ", defaultPushService);
    }

    /**
     * 功能描述：注册推送服务
     *
     * @param name 推送类型
     * @param abstractPushService 推送服务
     */
    private void registerService(String name, AbstractPushService abstractPushService) {
        registerPushService.put(name, abstractPushService);
    }
}
