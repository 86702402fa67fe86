/*
 * Forwards registration access logs, given as XML of AccessLog entries, to the web service at
 * webService.url and, when switched on, to a provincial one, and records the outcome in the
 * database. exchangeInfo handles logs pushed in over a CXF call, and uploadData rebuilds logs from
 * stored rows for a manual resend. Both end in sendUpload, which calls send and sendProvice. It
 * then either writes the sfbb and sbzt flags through updateSB and updateSbzt, or saves the entries
 * through insertAccessLog. Endpoints and switches are read from AppConfig when the bean is
 * created, and insertAccessLog and getClientRealIP read the current CXF message, so they work only
 * inside a web service call.
 */
package cn.syvatec.realestate.supervise.server.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.server.dao.mapper.BaAccessLogMapper;
import cn.syvatec.realestate.supervise.server.entity.AccessInfo;
import cn.syvatec.realestate.supervise.server.entity.AccessLog;
import cn.syvatec.realestate.supervise.server.entity.AccessLogs;
import cn.syvatec.realestate.supervise.server.entity.RegisterInfo;
import cn.syvatec.realestate.supervise.server.service.JrrzService;
import cn.syvatec.realestate.supervise.server.utils.TimeUtils;
import cn.syvatec.realestate.supervise.server.utils.XmlUtil;

import com.google.common.collect.Lists;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.rpc.client.RPCServiceClient;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.PhaseInterceptorChain;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class JrrzServiceImpl implements JrrzService {
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractServeDetail.class);

    /**
     * These values are read once, when the bean is constructed, so a later change in AppConfig is
     * not seen until restart.
     */
    String serviceUrl = AppConfig.getProperty("webService.url");
    String serviceProvinceUrl=AppConfig.getProperty("webService.province.url");
    /**
     * Pipe-separated area codes, e.g. "A|B"; a pushed log whose first entry carries one of these
     * codes is stored locally and not forwarded.
     */
    String areaCodes=AppConfig.getProperty("supersive.jrrz.area.code");
    /**
     * Only the exact string "true" turns the provincial send on; any other value, or a missing
     * property, leaves it off.
     */
    String isJrrzProvice = AppConfig.getProperty("isJrrzProvice");//是否上报省级接入，true是上报,flase为不上报

    @Autowired
    EntityMapper entityMapper;
    @Autowired
    BaAccessLogMapper  baAccessLogMapper;

    @Override
    public String exchangeInfo(String registrationLogXml) {
        // If parsing yields null or no entries, areaCode stays empty; otherwise only the first
        // entry's area code decides for the whole batch.
        AccessLogs data = XmlUtil.converyToJavaBean(registrationLogXml, AccessLogs.class);
        String areaCode="";
        boolean flag=true;
        if (null != data) {
            List<AccessLog> accessLogList = data.getAccessLog();
            if (CollectionUtils.isNotEmpty(accessLogList)) {
                AccessLog accessLog = accessLogList.get(0);
                areaCode = accessLog.getAreaCode();
            }
        }
        // flag stays true (forward) unless areaCode equals one of the configured codes; e.g.
        // areaCodes "A|B" with areaCode "B" sets flag to false.
        if(StringUtils.isNotBlank(areaCodes)){
            String[] tempAreaCode = areaCodes.split("\\|");
            for(String str:tempAreaCode){
                if(StringUtils.equals(str,areaCode)){
                    flag=false;
                    break;
                }
            }
        }

        // Excluded area: resStr is "success", so insertAccessLog saves the entries with sfbb
        // "false", and the caller gets "success" without any remote call.
        if(!flag){
            String resStr="success";
            insertAccessLog(resStr,registrationLogXml,flag);
            return resStr;
        }

        // false marks a pushed log, so on success sendUpload saves its entries through
        // insertAccessLog instead of only updating their flags.
        return sendUpload(registrationLogXml,data,false);
    }

    /**
     * param is a pipe-separated list of areacode_date keys; sdsbFlag is passed to sendUpload,
     * where true makes success update flags on existing rows instead of saving entries.
     */
    @Override
    public String uploadData(String param,boolean sdsbFlag) {

        String[] params= param.split("\\|");
        String res="fail";

        if(null!=params&&params.length>0){

            // Duplicates are dropped while first-seen order is kept, so each area and date is
            // queried and sent once.
            List<String> stringList = Lists.newArrayList();
            for(int i=0;i<params.length;i++){
                String temp =  params[i];

                if(!stringList.contains(temp)){
                    stringList.add(temp);
                }
            }

            AccessLogs accessLogs=new AccessLogs();
            List<AccessLog> accessLogList = Lists.newArrayList();
            for(String str:stringList){

                AccessLog accessLog = new AccessLog();
                // A blank entry still adds an empty AccessLog to the batch.
                if(StringUtils.isNotBlank(str)){

                    // Each entry must contain an underscore: the text before it is the area code,
                    // the text after it the date passed to every mapper query below.
                    String[] strings = str.split("\\_");
                    String areacode = strings[0];
                    String date = strings[1];

                    RegisterInfo registerInfo = baAccessLogMapper.getRegisterInfoByCode(areacode,date);
                    AccessInfo accessInfo = baAccessLogMapper.getAccessInfoByCode(areacode, date);
                    // The mapper must return a map here; a missing or blank REMARK is replaced by
                    // an empty string below.
                    Map<String, String> remarkMap = baAccessLogMapper.getMaxRemark(areacode, date);
                    String remark = remarkMap.get("REMARK");

                    accessLog.setRegisterInfo(registerInfo);
                    if(StringUtils.isNotBlank(remark)){
                        accessLog.setRemark(remark);
                    }else{
                        accessLog.setRemark("");
                    }
                    // Dashes are stripped for the outgoing XML, so a yyyy-MM-dd value becomes
                    // yyyyMMdd.
                    accessLog.setAccessDate(date.replaceAll("-",""));

                    XtRegion xtRegion = baAccessLogMapper.getRegionByCode(areacode);
                    accessLog.setAreaCode(areacode);
                    accessLog.setAreaName(xtRegion.getQhmc());

                    // Area, date and remark are already set on the AccessLog itself, so they are
                    // cleared from the nested AccessInfo before it is attached.
                    accessInfo.setRemark(null);
                    accessInfo.setAccessdate(null);
                    accessInfo.setAreacode(null);
                    accessInfo.setAreaname(null);
                    accessLog.setAccessInfo(accessInfo);

                }

                accessLogList.add(accessLog);
            }
            accessLogs.setAccessLog(accessLogList);

            String xml = XmlUtil.entityToXml(accessLogs);

            LOGGER.info("手动上报登簿日志开始！上报内容：{}",xml);
            // The built AccessLogs object goes along with its XML so that the status updates can
            // run once per entry.
            res = sendUpload(xml,accessLogs,sdsbFlag);
            LOGGER.info("手动上报登簿日志结束！结果：{}",res);
        }


        return res;
    }
    /**
     * Writes sfbb ("true" or "false") onto every entry and persists each one through
     * updatebbresult; the entry list must not be null.
     */
    public void updateSB(AccessLogs accessLogs,String sfbb){
        List<AccessLog> accessLogs1 = accessLogs.getAccessLog();
        for(AccessLog accessLog:accessLogs1){
            accessLog.setSfbb(sfbb);
            baAccessLogMapper.updatebbresult(accessLog);
        }
    }
    /**
     * If main and provincial sends both fail, no record is saved or flagged by the success branch.
     * E.g. main fails, province succeeds, sdsbFlag true: sbzt goes to "1" and then back to "0",
     * and the main error text is returned.
     */
    private String sendUpload(String registrationLogXml, AccessLogs data,boolean sdsbFlag) {

        String resStr = send(registrationLogXml,data);
        String resProvinceStr="";
        if(StringUtils.equals(isJrrzProvice,"true")){
            resProvinceStr = sendProvice(registrationLogXml);
        }
        // A "success" from either endpoint takes this branch, but insertAccessLog writes only when
        // the main result itself is "success".
        if(StringUtils.equals(resStr,"success")||StringUtils.equals(resProvinceStr,"success")){

            if(sdsbFlag){

                updateSbzt(data,"1");
                updateSB(data,"true");
            }else{
                insertAccessLog(resStr,registrationLogXml,true);
            }
        }
        // A failed main send decides the outcome whatever the province returned, and its text goes
        // back to the caller.
        if(!StringUtils.equals("success",resStr)){

            updateSbzt(data,"0");
            updateSB(data,"false");
            return resStr;
        }
        // The main send succeeded, but the provincial one is on and failed, so its error text is
        // returned instead of "success".
        if(!StringUtils.equals(resProvinceStr,"success")&&StringUtils.equals(isJrrzProvice,"true")){
            return resProvinceStr;
        }

        return resStr;
    }

    /**
     * Sends the log XML to webService.url and returns the text of the reply, or a fixed failure
     * message if any exception occurs.
     */
    public String send(String registrationLogXml,AccessLogs accessLogs){

        RPCServiceClient serviceClient=null;
        String res="";
        try {
             serviceClient = new RPCServiceClient();
            Options options = serviceClient.getOptions();
            EndpointReference targetEPR = new EndpointReference(serviceUrl);
            options.setTo(targetEPR);

            OMFactory fac = OMAbstractFactory.getOMFactory();
            // The second argument is the namespace prefix; the body becomes exchangeInfo with one
            // args0 child that holds the whole log XML as text.
            OMNamespace omNs = fac.createOMNamespace(
                    "http://loushang.ws",
                    "exchangeInfo");//第二个参数为要访问的方法

            OMElement data = fac.createOMElement("exchangeInfo", omNs);

            String strName = "args0";//此为服务器上需要传输对象的参数名，有多少个就循环数组
            //此为服务器上需要传输对象的参数值，这里的值要与上面的参数名对应好
            OMElement inner = fac.createOMElement(strName, omNs);
            inner.setText(registrationLogXml);
            data.addChild(inner);

            OMElement object = null;
            object = serviceClient.sendReceive(data);
            // The result is the text of the reply's first child element; a missing reply or child
            // throws and lands in the catch below.
            res = object.getFirstElement().getText();
            serviceClient.cleanupTransport();
            LOGGER.info("报部成功！！！");
            // The flags become "true" and "1" whenever a reply arrives, whatever text it carries;
            // sendUpload judges that text afterwards.
            updateSB(accessLogs,"true");
            updateSbzt(accessLogs,"1");
        } catch (Exception e) {
            LOGGER.error("登簿日志报部.send.Exception error in:{}",e);
            // Callers compare against "success", so this message counts as a failure.
            res="登簿日志报部异常!";
            LOGGER.info("报部失败！！！");
            updateSbzt(accessLogs,"0");
            updateSB(accessLogs,"false");
        } finally {
            // Cleanup runs on both paths; a failing cleanup is only logged, so the result is still
            // returned.
            if (serviceClient != null) {
                try {
                    serviceClient.cleanupTransport();
                    serviceClient.cleanup();
                } catch (Exception ce) {
                    LOGGER.error("登簿日志报部.cleanup error in:{}",ce);
                }
            }
        }
        return res;
    }


    /**
     * Does nothing unless resStr is "success"; flag becomes the sfbb value stored on both the
     * access and the register record.
     */
    public void insertAccessLog(String resStr,String registrationLogXml,boolean flag){

        if(StringUtils.equals(resStr,"success")){

            // Reads the request from the current CXF message, so this call works only while a web
            // service request is being handled.
            String clientRealIp = getClientRealIP();
            // Parses the XML again rather than reusing the caller's objects, so the saved records
            // come from the exact text that was sent.
            AccessLogs data = XmlUtil.converyToJavaBean(registrationLogXml, AccessLogs.class);
            if (null != data) {
                List<AccessLog> accessLogList = data.getAccessLog();
                for (AccessLog accessLog : accessLogList) {
                    String date = accessLog.getAccessDate();
                    Date date1 = TimeUtils.strToDate(date);

                    String areaCode = accessLog.getAreaCode();
                    String remark = accessLog.getRemark();
                    String areaName = accessLog.getAreaName();

                    AccessInfo accessInfo = new AccessInfo();
                    RegisterInfo registerInfo =new RegisterInfo();
                    // Existing rows are looked up by area code, area name, date and client IP
                    // together.
                    Map<String,Object> baxx = new HashMap();
                    baxx.put("areacode",areaCode);
                    baxx.put("areaname",areaName);
                    baxx.put("date",date1);
                    baxx.put("ip",clientRealIp);
                    RegisterInfo registerInfoupdate = baAccessLogMapper.getBalogDBL(baxx);
                    AccessInfo accessInfoUpdate = baAccessLogMapper.getBalogJRL(baxx);

                    // Each entry must carry AccessInfo and RegisterInfo; their area, date, remark
                    // and IP fields are overwritten from the entry.
                    accessInfo = accessLog.getAccessInfo();
                    accessInfo.setAccessdate(date1);
                    accessInfo.setRemark(remark);
                    accessInfo.setAreacode(areaCode);
                    accessInfo.setAreaname(areaName);
                    accessInfo.setIp(clientRealIp);

                    registerInfo = accessLog.getRegisterInfo();
                    registerInfo.setAccessdate(date1);
                    registerInfo.setRemark(remark);
                    registerInfo.setAreacode(areaCode);
                    registerInfo.setAreaname(areaName);
                    registerInfo.setIp(clientRealIp);

                    // The rows are updated in place under their ids only when both are found; if
                    // just one exists, both records are inserted as new rows.
                    if(null != registerInfoupdate && null != accessInfoUpdate){

                        accessInfo.setId(accessInfoUpdate.getId());
                        registerInfo.setId(registerInfoupdate.getId());
                        if(flag){
                            accessInfo.setSfbb("true");
                            registerInfo.setSfbb("true");
                        }else{
                            accessInfo.setSfbb("false");
                            registerInfo.setSfbb("false");
                        }

                        entityMapper.saveOrUpdate(accessInfo,accessInfoUpdate.getId());
                        entityMapper.saveOrUpdate(registerInfo,registerInfoupdate.getId());
                    }else{
                        // New rows get freshly generated ids, one for the access record and one
                        // for the register record.
                        String accessId = UUIDGenerator.generate18();
                        accessInfo.setId(accessId);
                        if(flag){
                            accessInfo.setSfbb("true");
                        }else{
                            accessInfo.setSfbb("false");
                        }
                        //插入到登簿日志里面去
                        registerInfo = accessLog.getRegisterInfo();
                        String registerid = UUIDGenerator.generate18();
                        registerInfo.setId(registerid);
                        if(flag){
                            LOGGER.info("全新的数据赋值sfbb");
                            registerInfo.setSfbb("true");
                        }else{
                            registerInfo.setSfbb("false");
                        }
                        entityMapper.insertSelective(accessInfo);
                        entityMapper.insertSelective(registerInfo);

                    }
                }

            }
        }
    }



    /**
     * Builds the same exchangeInfo request as send, but through a plain ServiceClient with its own
     * Options, and creates args0 without a namespace. It returns the first reply child's text, or
     * a fixed failure message on any exception, and unlike send it writes no flags.
     */
    public String sendProvice(String xmlInfo) {
        String res = "";
        ServiceClient sender = null;

        try {
            sender = new ServiceClient();
            EndpointReference endpointReference = new EndpointReference(serviceProvinceUrl);
            Options options = new Options();
            options.setTo(endpointReference);
            sender.setOptions(options);
            OMFactory fac = OMAbstractFactory.getOMFactory();
            OMNamespace omNs = fac.createOMNamespace(
                    "http://loushang.ws",
                    "exchangeInfo");
            OMElement data = fac.createOMElement("exchangeInfo", omNs);
            // Parallel arrays: the name at index i pairs with the value at index i, so both must
            // have the same length.
            String[] strs = {"args0"};
            String[] val = {xmlInfo};
            for (int i = 0; i < strs.length; i++) {
                QName qname = new QName(strs[i]);
                OMElement inner = fac.createOMElement(qname);
                inner.setText(val[i]);
                data.addChild(inner);
            }
            OMElement result = sender.sendReceive(data);
            res =result.getFirstElement().getText();
            sender.cleanupTransport();
        } catch (Exception e) {
            LOGGER.error("登簿日志报省.send.Exception error in:{}",e);
            res="登簿日志报省异常!";
        } finally {
            if (sender != null) {
                try {
                    sender.cleanupTransport();
                    sender.cleanup();
                } catch (Exception ce) {
                    LOGGER.error("登簿日志报省.cleanup error in:{}",ce);
                }
            }
        }
        return res;
    }

    /**
     * Tries x-forwarded-for, then Proxy-Client-IP, then WL-Proxy-Client-IP, treating null, empty
     * or "unknown" as absent, and falls back to the socket's remote address.
     */
    public String getClientRealIP() {
        Message message = PhaseInterceptorChain.getCurrentMessage();
        HttpServletRequest request = (HttpServletRequest)message.get("HTTP.REQUEST");
        String ip = request.getHeader("x-forwarded-for");
        if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getHeader("Proxy-Client-IP");
        }
        if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getHeader("WL-Proxy-Client-IP");
        }
        if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getRemoteAddr();
        }
        // A forwarded chain keeps only its first address; e.g. a header "a, b" yields "a".
        if(ip.trim().contains(",")){
            String[] ips = ip.split(",");
            ip=ips[0];
        }
        return ip;
    }

    /**
     * Sets sbzt on each entry and persists it through updateSbjg; the callers use "1" after a
     * reply arrives and "0" after a failure.
     */
    private void updateSbzt(AccessLogs accessLogs,String sbzt){
        List<AccessLog> accessLogs1 = accessLogs.getAccessLog();

        for(AccessLog accessLog:accessLogs1){
            accessLog.setSbzt(sbzt);
            baAccessLogMapper.updateSbjg(accessLog);
        }
    }
}
