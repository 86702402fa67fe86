/*
 * Builds, at startup, a lookup from seven-digit business codes to the injected handler beans that
 * process them. Callers fetch a handler by code through getRegisterServeDetail, and a code that
 * init never lists has no entry there. The map is empty until init has run.
 */
package cn.syvatec.realestate.supervise.server.service.impl;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 获取所有服务，key：即为 prefix+code
*/
@Service
public class ServeRegister {

    /**
     * After init the map holds 64 codes: 12 go to addServe, 48 to addCancelServe, and one each to
     * cancelServe, yydjServe, ygdjServe and cfdjServe.
     */
    Map<String, AbstractServeDetail>  registerServeDetail= new HashMap<String, AbstractServeDetail>();

    /**
     * Spring injects each handler by type before init runs; each of these is a required
     * dependency, so a missing bean stops the context from starting.
     */
    @Autowired
    AddAbstractServe addServe;
    @Autowired
    AddCancelAbstractServe addCancelServe;
    @Autowired
    CancelAbstractServe cancelServe;
    @Autowired
    DyiqdjAbstractServe dyiqdjServe;
    @Autowired
    CfdjAbstractServe cfdjServe;
    @Autowired
    DyqdjAbstractServe dyqdjServe;
    @Autowired
    YgdjAbstractServe ygdjServe;
    @Autowired
    YydjAbstractServe yydjServe;

    /**
     * HashMap.put replaces any earlier value, so if a code is registered twice, the later handler
     * is the one kept.
     */
    private void registerServer(String name,AbstractServeDetail serveDetail){
        registerServeDetail.put(name,serveDetail);
    }

    /**
     * Returns the live map, so callers see and can change the registrations.
     */
    public Map<String,AbstractServeDetail> getRegisterServeDetail(){
        return registerServeDetail;
    }

    /**
     * Runs once the handlers are injected. Prefixes 2, 3, 5 and 9 all map to addCancelServe
     * and reuse the six trailing digits of the add codes, e.g. 1000401, 2000401, 3000401.
     */
    @PostConstruct
    public void init() {
        ////////////////////////////添加//////////////////////////////////////////
        registerServer("1000101",addServe);
        // Twelve add codes in all, counting 1000101 above; a new suffix added here is not
        // registered under the other prefixes and must be listed in each block by hand.
        registerServer("1000301",addServe);
        registerServer("1000401",addServe);
        registerServer("1000402",addServe);
        registerServer("1000403",addServe);
        registerServer("1001501",addServe);
        registerServer("1001601",addServe);
        registerServer("1000901",addServe);
        registerServer("1001201",addServe);
        registerServer("1003701",addServe);
        registerServer("1002101",addServe);
        registerServer("1009901",addServe);
        ////////////////////////////修改//////////////////////////////////////////
        registerServer("2000101",addCancelServe);
        registerServer("2000301",addCancelServe);
        registerServer("2000401",addCancelServe);
        registerServer("2000402",addCancelServe);
        registerServer("2000403",addCancelServe);
        registerServer("2001501",addCancelServe);
        registerServer("2001601",addCancelServe);
        registerServer("2000901",addCancelServe);
        registerServer("2001201",addCancelServe);
        registerServer("2003701",addCancelServe);
        registerServer("2002101",addCancelServe);
        registerServer("2009901",addCancelServe);
        ////////////////////////////注销//////////////////////////////////////////
        registerServer("3000101",addCancelServe);
        registerServer("3000301",addCancelServe);
        registerServer("3000401",addCancelServe);
        registerServer("3000402",addCancelServe);
        registerServer("3000403",addCancelServe);
        registerServer("3001501",addCancelServe);
        registerServer("3001601",addCancelServe);
        registerServer("3000901",addCancelServe);
        registerServer("3001201",addCancelServe);
        registerServer("3003701",addCancelServe);
        registerServer("3002101",addCancelServe);
        registerServer("3009901",addCancelServe);
        ////////////////////////////取消登记//////////////////////////////////////////
        registerServer("4000101",cancelServe);
        ////////////////////////////更正//////////////////////////////////////////
        registerServer("5000101",addCancelServe);
        registerServer("5000301",addCancelServe);
        registerServer("5000401",addCancelServe);
        registerServer("5000402",addCancelServe);
        registerServer("5000403",addCancelServe);
        registerServer("5001501",addCancelServe);
        registerServer("5001601",addCancelServe);
        registerServer("5000901",addCancelServe);
        registerServer("5001201",addCancelServe);
        registerServer("5003701",addCancelServe);
        registerServer("5002101",addCancelServe);
        registerServer("5009901",addCancelServe);
        // Prefix 9 has no section header of its own; it lists the same twelve suffixes and binds
        // them all to addCancelServe, like the blocks above.
        registerServer("9000101",addCancelServe);
        registerServer("9000301",addCancelServe);
        registerServer("9000401",addCancelServe);
        registerServer("9000402",addCancelServe);
        registerServer("9000403",addCancelServe);
        registerServer("9001501",addCancelServe);
        registerServer("9001601",addCancelServe);
        registerServer("9000901",addCancelServe);
        registerServer("9001201",addCancelServe);
        registerServer("9003701",addCancelServe);
        registerServer("9002101",addCancelServe);
        registerServer("9009901",addCancelServe);
        ////////////////////////////异议登记//////////////////////////////////////////
        registerServer("6000101",yydjServe);
        ////////////////////////////预告登记//////////////////////////////////////////
        registerServer("7000101",ygdjServe);
        ////////////////////////////查封登记//////////////////////////////////////////
        registerServer("8000101",cfdjServe);

    }
}
