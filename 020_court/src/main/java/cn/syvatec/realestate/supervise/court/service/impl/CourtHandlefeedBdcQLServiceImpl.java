/*
 * Sends property query results back to a court web service for pending query applications whose
 * court code matches the one passed in. handleFeedBdcQL loads the pending applications and cuts
 * them into batches. handleDataService fetches each application's result from the exchange system
 * over HTTP and turns it into a Bdccxjg with handleData. It then sends the whole batch as one
 * encoded XML message and reads the court's per-application verdicts. Failed applications get
 * state "0" again so they can be picked up later, and only confirmed application numbers are
 * returned.
 */
package cn.syvatec.realestate.supervise.court.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.court.entity.GxCxsq;
import cn.syvatec.realestate.supervise.court.model.Bdccxjg;
import cn.syvatec.realestate.supervise.court.model.BdcfkList;
import cn.syvatec.realestate.supervise.court.model.CxjgList;
import cn.syvatec.realestate.supervise.court.model.Data;
import cn.syvatec.realestate.supervise.court.model.Head;
import cn.syvatec.realestate.supervise.court.model.Jg;
import cn.syvatec.realestate.supervise.court.model.Message;
import cn.syvatec.realestate.supervise.court.model.ResultList;
import cn.syvatec.realestate.supervise.court.service.CourtHandleService;
import cn.syvatec.realestate.supervise.court.service.EsService;
import cn.syvatec.realestate.supervise.court.utils.DateUtils;
import cn.syvatec.realestate.supervise.court.utils.LogUtil;
import cn.syvatec.realestate.supervise.court.utils.TranscodingUtils;
import cn.syvatec.realestate.supervise.court.utils.XmlEntityConvertUtil;
import cn.syvatec.realestate.supervise.model.GxReqData;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;
import cn.syvatec.realestate.supervise.utils.WebServiceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import tdh.util.Basic64;

public class CourtHandlefeedBdcQLServiceImpl extends CourtHandleDefaultServiceImpl {
    /**
     * Package prefix for the reflective lookup in handleData: a result key such as "fdcq" resolves
     * to this prefix plus "Fdcq" and "FdcqList".
     */
    String ENTITY_PATH = "cn.syvatec.realestate.supervise.court.model.";
    /**
     * These four settings are read from AppConfig once, when the instance is built, so later
     * changes to the configuration are not seen by this instance.
     */
    String applyResultUrl = AppConfig.getProperty("exchange.applyResult.url");
    /**
     * Court code for the provincial high court; only batches for this code trigger the follow-up
     * unit feedback at the end of handleDataService.
     */
    String sgyWebService_cxjgdm = AppConfig.getProperty("sgyWebService.cxjgdm");
    String sgyWebService_name = AppConfig.getProperty("sgyWebService.name");
    String sgyWebService_password = AppConfig.getProperty("sgyWebService.password");

    @Autowired
    private EntityMapper entityMapper;

    /**
     * Second service, used only after a successful provincial high court feedback, to send unit
     * information for the accepted applications.
     */
    @Autowired
    @Qualifier("courtHandleUnfeedBdcQLService")
    private CourtHandleService courtHandleUnfeedBdcQLService;
    @Autowired
    private EsService esService;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Synchronized so that two overlapping scheduled runs cannot fetch and feed back the same
     * pending applications at once. Returns the application numbers the court accepted; if
     * getUsermarkerXml gives a blank marker, nothing is queried and the list is empty.
     */
    @Override
    public synchronized List<String> handleFeedBdcQL(String userName, String password, String url, String nameSpace, String method, String cxjgbsStr) {
        logger.info("----------请求反馈接口handleFeedBdcQL begin-------");
        List<String> successSqdhs = new ArrayList<>();
        //获取服务参数：用户名、密码
        String usermarker = getUsermarkerXml(userName, password);
        if (StringUtils.isBlank(usermarker)) {
            logger.error("----------请求反馈接口----Error--:没有配置用户名和密码！");
        } else {
            logger.info("----------请求反馈接口begin-------");
            /**
             * 获取未反馈的查档申请
             */
            Map<String, Object> paramMap = new HashMap();
            // The court code is the only filter; the mapper returns the applications for that code
            // that are still waiting for feedback.
            paramMap.put("cxjgbs", cxjgbsStr);
            List<GxCxsq> gxCxsqList = gxCxsqMapper.getCxsqByCxjgbs(paramMap);
            logger.info("----------请求反馈接口gxCxsqList-------" + gxCxsqList.size());
            if (CollectionUtils.isNotEmpty(gxCxsqList)) {
                int size = gxCxsqList.size();
                //数量拆分
                if (fksqdsl < size) {
                    // Batching needs fksqdsl to be positive. For example, 25 applications with
                    // fksqdsl 10 give part = 2, so two batches of 10 are sent, and the loop after
                    // this one sends the last 5.
                    int part = size / fksqdsl;
                    for (int i = 0; i < part; i++) {
                        // Always takes the head of the list, because the line below removes the
                        // batch just sent from the mapper's list.
                        List<GxCxsq> gxCxsqs = gxCxsqList.subList(0, fksqdsl);
                        List<String> sqdhs = handleDataService(gxCxsqs, usermarker, url, nameSpace, method, cxjgbsStr);
                        successSqdhs.addAll(sqdhs);
                        // Clearing the subList view shortens the backing list itself, so the next
                        // pass starts at the next unsent application.
                        gxCxsqList.subList(0, fksqdsl).clear();
                    }
                    // Sends the leftover that is smaller than a full batch; when size is an exact
                    // multiple of fksqdsl the list is empty by now.
                    if (!gxCxsqList.isEmpty()) {
                        List<String> sqdhs = handleDataService(gxCxsqList, usermarker, url, nameSpace, method, cxjgbsStr);
                        successSqdhs.addAll(sqdhs);
                    }
                } else {
                    List<String> sqdhs = handleDataService(gxCxsqList, usermarker, url, nameSpace, method, cxjgbsStr);
                    successSqdhs.addAll(sqdhs);
                }
            }
        }
        return successSqdhs;
    }

    /**
     * Returns null when the response is blank, when head.code is not Constant.SUCCESS, or when the
     * data map is empty. Reflection errors, such as a key with no matching model class, are thrown
     * to the caller, which treats them as a parse failure for that one application.
     */
    private Bdccxjg handleData(String paramStr, String csjgbs) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException {
        boolean flag = false;
        boolean cfdyflag = false;
        if (StringUtils.isNotBlank(paramStr)) {
            JSONObject obje = JSONObject.parseObject(paramStr);
            Map<String, Object> headMap = (Map<String, Object>) obje.get("head");
            Map<String, Object> dataJson = (Map<String, Object>) obje.get("data");
            if (null != headMap && !headMap.isEmpty()) {
                String code = String.valueOf(headMap.get("code"));
                if (StringUtils.equals(code, Constant.SUCCESS)) {
                    Bdccxjg bdccxjg = null;
                    // The same text is parsed a second time as GxReqData to get the data map in
                    // typed form; dataJson from the first parse is still used for cxsqdh below.
                    GxReqData gxReqPlData = JSONObject.parseObject(paramStr, GxReqData.class);
                    Map<String, Object> dataMap = gxReqPlData.getData();
                    if (null != dataMap && !dataMap.isEmpty()) {
                        bdccxjg = new Bdccxjg();
                        JSONArray cxsqjg = (JSONArray) dataMap.get("cxsqjg");
                        if (null != cxsqjg && !cxsqjg.isEmpty()) {
                            for (Object jgjo : cxsqjg) {
                                JSONObject cxsqjgObj = (JSONObject) jgjo;
                                //只保留现势数据
                                if (!"supremecourt".equals(csjgbs)) {
                                    // For every court except the supreme court, only current
                                    // records are kept, and cfdyflag is worked out again for each
                                    // cxsqjg entry, so the last entry decides its final value.
                                    removeHisInfo(cxsqjgObj);
                                    //是否仅仅有查封、抵押权利
                                    cfdyflag = checkcfdyOnly(cxsqjgObj);
                                }
                                Set<String> set = cxsqjgObj.keySet();
                                for (String key : set) {
                                    List<Object> list = new ArrayList<>();
                                    // "wsbh" is a plain value, not a list of rights, so it is
                                    // never mapped to a model class.
                                    if (!StringUtils.equals(key, "wsbh")) {
                                        logger.info("机构标识:{},解析字符串:{}", csjgbs, cxsqjgObj.toString());
                                        Object objectJson = cxsqjgObj.get(key);
                                        JSONArray jsonArray = null;
                                        // 判断是否是最高法返回的参数
                                        if (!"supremecourt".equals(csjgbs)) {
                                            //****取出里面的json,用于拼装解析
                                            jsonArray = JSON.parseArray(JSON.toJSONString(objectJson));
                                        } else {
                                            // For the supreme court the value must already be a
                                            // JSON array in string form; any other type fails this
                                            // cast.
                                            String temp = (String) cxsqjgObj.get(key);
                                            jsonArray = JSONArray.parseArray(temp);
                                        }
                                        // Empty right types are skipped and do not set flag, so a
                                        // result made only of empty arrays is reported as "0100"
                                        // below.
                                        if (CollectionUtils.isEmpty(jsonArray)) {
                                            continue;
                                        }
                                        flag = true;
                                        // Only the first letter is upper-cased: "cfdj" becomes
                                        // "Cfdj", which needs CfdjList.setCfdj(List) and
                                        // Bdccxjg.setCfdjList(CfdjList).
                                        String name = key.substring(0, 1).toUpperCase() + key.substring(1);
                                        String className = ENTITY_PATH + name;
                                        String classListName = ENTITY_PATH + name + "List";
                                        Class attrObjClass = Class.forName(className);
                                        Class classObj = Class.forName(classListName);
                                        Object listInstance = classObj.newInstance();
                                        Method method = classObj.getDeclaredMethod("set" + name, List.class);
                                        Method method2 = bdccxjg.getClass().getDeclaredMethod("set" + name + "List", classObj);
                                        for (Object object : jsonArray) {
                                            String json = JSON.toJSONString(object);
                                            Object bean = JSONObject.parseObject(json, attrObjClass);
                                            list.add(bean);
                                        }
                                        method.invoke(listInstance, list);
                                        // When only seizure or mortgage rights are present, the
                                        // parsed lists are built but not attached, so the feedback
                                        // carries no right details.
                                        if (!cfdyflag) {
                                            method2.invoke(bdccxjg, listInstance);
                                        }
                                    }
                                }
                            }
                            // Result codes: the success code when at least one right type had
                            // records, otherwise "0100". The check just below overrides both with
                            // "2040" when only seizure or mortgage rights were found.
                            if (flag) {
                                bdccxjg.setCxqqdh(String.valueOf(dataJson.get("cxsqdh")));
                                bdccxjg.setResult(code);
                            } else {
                                bdccxjg.setCxqqdh(String.valueOf(dataJson.get("cxsqdh")));
                                bdccxjg.setResult("0100");
                            }
                            if (cfdyflag) {
                                bdccxjg.setCxqqdh(String.valueOf(dataJson.get("cxsqdh")));
                                bdccxjg.setResult("2040");
                            }
                        } else {
                            // An empty or missing cxsqjg array is reported as "0100" for the
                            // application number.
                            bdccxjg.setCxqqdh(String.valueOf(dataJson.get("cxsqdh")));
                            bdccxjg.setResult("0100");
                        }
                    }
                    // This is still null when the data map was empty.
                    return bdccxjg;
                }
            }
        }
        return null;
    }

    /**
     * Each application is looked up in the exchange system one at a time, but all of them go to
     * the court in one web service call. The outer catch only logs, so the caller gets whatever
     * successes were collected before the error.
     */
    public List<String> handleDataService(List<GxCxsq> gxCxsqList, String usermarker, String url, String nameSpace, String method, String cxjgbsStr) {
        List<String> successSqdhs = new ArrayList<>();
        try {
            if (null != gxCxsqList && !gxCxsqList.isEmpty()) {
                List<Bdccxjg> bdccxjgList = new ArrayList<>();
                BdcfkList bdcfkList = new BdcfkList();
                // A single token is fetched for the whole batch; the head and data maps are reused
                // and overwritten for each application.
                String token = getToken();
                Map<String, Object> head = new HashMap<>();
                Map<String, Object> data = new HashMap<>();
                Map<String, String> param = new HashMap<>();
                Map<String, Object> paramData = new HashMap<>();
                String res = "";
                Message message = new Message();
                for (GxCxsq gxCxsq : gxCxsqList) {
                    String cxsqdh = gxCxsq.getSqdh();
                    // The request body is {"head":{"token","cxjgbs"},"data":{"cxsqdh"}}, sent as
                    // the form field gxData.
                    data.put("cxsqdh", cxsqdh);
                    head.put("token", token);
                    logger.info("法院调用共享系统cxsqdh:{}", cxsqdh);
                    head.put("cxjgbs", cxjgbsStr);
                    paramData.put("head", head);
                    paramData.put("data", data);
                    String paramStr = JSONObject.toJSONString(paramData);
                    param.put("gxData", paramStr);
                    logger.info("----------请求反馈接口---" + cxjgbsStr + "-法院调共享系统入参:-----------" + paramStr);
                    res = HttpClientUtil.sendHttpClient(applyResultUrl, param);
                    logger.info("----------请求反馈接口----共享系统反馈结果:-----------" + res);
                    Bdccxjg bdccxjg = null;
                    try {
                        // The application's own cxjgbs, not the batch parameter, decides whether
                        // the supreme court parsing rules apply.
                        bdccxjg = handleData(res, gxCxsq.getCxjgbs());
                    } catch (Exception e) {
                        logger.error("解析共享系统返回数据异常：{},异常单号：{}", e, cxsqdh);
                        gxCxsq.setCxzt("0");
                        // State "0" is saved so that this application can be tried again later;
                        // the rest of the batch still goes ahead.
                        entityMapper.saveOrUpdate(gxCxsq, gxCxsq.getSqdh());
                        continue;
                    }
                    // The same list object is set again each time; an application whose result is
                    // null is left out of the feedback, but its state is not changed here.
                    if (null != bdccxjg) {
                        bdccxjgList.add(bdccxjg);
                        bdcfkList.setBdccxjg(bdccxjgList);
                    }
                }
                Head head1 = new Head();
                head1.setCreateTime(DateUtils.formateTime(new Date()));
                head1.setResponseCode("0000");
                head1.setDigitalSign("");
                head1.setResponseInfo("");
                Data data1 = new Data();
                data1.setBdcfkList(bdcfkList);
                message.setData(data1);
                message.setHead(head1);
                String xml2 = XmlEntityConvertUtil.entityToXml(message);
                // Drops the xsi:nil attribute that the XML converter writes for null fields, so
                // empty elements are sent bare.
                String feedbackinfo = xml2.replaceAll("\\s*xsi:nil=\"true\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"", "");
                logger.info("-----请求反馈接口--->>-提交结果到法院--------cxjgbs---:" + cxjgbsStr + "-----" + feedbackinfo);
                // Encoding has two layers: TranscodingUtils first encodes the node contents, then
                // Basic64 encodes the whole document. The court's reply is decoded with Basic64 in
                // the same way.
                feedbackinfo = TranscodingUtils.encodeXmlNodeUTF8Base64(feedbackinfo);
                feedbackinfo = Basic64.encode(feedbackinfo);
                Map<String, String> serviceParam = new HashMap();
                serviceParam.put("usermarker", usermarker);
                serviceParam.put("feedbackinfo", feedbackinfo);
                String respXml = WebServiceUtil.sendRequest(url, nameSpace, method, serviceParam);
                //判断法院返回 用户名和密码是否有误
                String queryInfoDecode = Basic64.decode(respXml.toString());
                logger.info("---------请求反馈接口------>> 法院返回结果信息---cxjgbs:----" + cxjgbsStr + "-----" + queryInfoDecode);
                StringBuffer queryInfos = new StringBuffer();
                String msg = "";
                queryInfos.append(queryInfoDecode);
                // An ErrorMSG element means the court rejected the call as a whole, for example
                // because the user name or password is wrong. The decoded message is only logged,
                // and no application state changes.
                if (StringUtils.indexOf(queryInfos.toString(), "ErrorMSG") > -1) {
                    // Adding 9 skips "ErrorMSG" plus its closing ">". Spaces are then removed, and
                    // the text up to the next "</" is the Base64 message.
                    int begin = StringUtils.indexOf(queryInfos.toString(), "ErrorMSG") + 9;
                    int length = queryInfos.toString().length();
                    msg = queryInfos.substring(begin, length).replaceAll(" ", "").substring(0, queryInfos.substring(begin, length).replaceAll(" ", "").indexOf("</"));
                    msg = new String(Base64.decodeBase64(StringUtils.trim(msg).getBytes()), "UTF-8");
                    logger.info("----请求反馈接口法院返回结果解析----------cxjgbs:--" + cxjgbsStr + "-----------msg---------" + msg);
                } else if (StringUtils.isNotBlank(queryInfos)) {
                    // Otherwise the reply is a result list with one Jg entry for each application,
                    // identified by cxqqdh.
                    ResultList resultList = (ResultList) XmlEntityConvertUtil.xmlToEntity(ResultList.class, new StringReader(queryInfos.toString()));
                    if (null != resultList) {
                        CxjgList cxjgLists = resultList.getCxjgList();
                        if(null != cxjgLists){

                            List<Jg> jgList = cxjgLists.getJg();
                            if (null != jgList && !jgList.isEmpty()) {
                                for (Jg jg : jgList) {
                                    // The message and result are read from the decoded copy, but
                                    // the application number on the next line is read from the
                                    // original entry.
                                    Jg jg1 = (Jg) XmlEntityConvertUtil.getDecodeByObj(jg);
                                    String result = jg1.getResult();
                                    String resultMsg = jg1.getMsg();
                                    String sqdh = jg.getCxqqdh();
                                    // A "fail" whose message says the result was already fed back
                                    // is not reset. This keeps an application that was delivered
                                    // before from being queued again.
                                    if (StringUtils.isNotBlank(result) && StringUtils.equals(result, "fail") && !StringUtils.equals(resultMsg, "已经反馈, 不能再次反馈")) {
                                        GxCxsq gxCxsq = gxCxsqMapper.getCxsqByCxsqdh(sqdh);
                                        gxCxsq.setCxzt("0");
                                        gxCxsq.setCxjgsj(null);
                                        entityMapper.saveOrUpdate(gxCxsq, gxCxsq.getSqdh());
                                    } else if (StringUtils.isNotBlank(result) && StringUtils.equals(result, "success")) {
                                        // Only these numbers reach the caller and the unit
                                        // feedback below.
                                        successSqdhs.add(sqdh);
                                    } else if (StringUtils.isNotBlank(result) && !StringUtils.equals(result, "success") && !StringUtils.equals(result, "fail")) {
                                        //其他未知错误，直接把状态回写
                                        changeBackState(gxCxsqList);
                                    }
                                    // Each verdict is stored in the interface log under type "16"
                                    // and the court code.
                                    Object object = JSONObject.toJSON(jg1);
                                    LogUtil.saveJkRz("16", entityMapper, cxjgbsStr, "", object.toString(), esService);
                                    logger.info("---------请求反馈接口法院返回结果解析----cxjgbs:----" + cxjgbsStr + "---result:---" + result + "---msg-----" + jg1.getMsg() + "---sqdh---:" + sqdh);
                                }
                            }
                        }else {
                            //链接成功，解析失败 反馈失败则 把数据状态回写，重新定时器抽取
                            changeBackState(gxCxsqList);

                        }
                    }
                } else if (StringUtils.isBlank(respXml)) {
                    //链接失败 反馈失败则 把数据状态回写，重新定时器抽取
                    changeBackState(gxCxsqList);
                }
            }
        } catch (Exception e) {
            // Applications not yet handled when the exception occurred keep the state they had in
            // the database.
            logger.error("解析共享系统返回数据异常，异常信息:{}", e);
        }
        //省高院反馈成功的申请，再进行单位信息反馈
        if (CollectionUtils.isNotEmpty(successSqdhs) && StringUtils.equals(sgyWebService_cxjgdm, cxjgbsStr)) {
            logger.info("----------省高院单位信息反馈定时任务开启-----------");
            // Passes only the accepted numbers and the fixed operation name "unfeedQL". A failure
            // there is logged and does not affect the returned list.
            try {
                courtHandleUnfeedBdcQLService.handleUnfeedQL(sgyWebService_name, sgyWebService_password, url, nameSpace, "unfeedQL", sgyWebService_cxjgdm, successSqdhs);
            } catch (Exception e) {
                logger.error("----------省高院单位信息反馈定时任务发生错误-----------" + e.getMessage());
            }
            logger.info("----------省高院单位信息反馈定时任务结束-----------");
        }
        return successSqdhs;
    }

    /**
     * 判断返回结果中的token是否有效
     *
     * @param respStr
     * @return 返回码为2002时为false
     */
    public boolean checkToken(String respStr) {
        // A response without a head counts as a valid token; only code "2002" marks it invalid.
        JSONObject obje = JSONObject.parseObject(respStr);
        Map<String, Object> headMap = (Map<String, Object>) obje.get("head");
        boolean flag = true;
        if (null != headMap && !headMap.isEmpty()) {
            String code = String.valueOf(headMap.get("code"));
            if (StringUtils.equals(code, "2002")) {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Reloads each application by its number before writing, rather than saving the in-memory
     * objects. It sets state "0" and clears the result time.
     */
    private void changeBackState(List<GxCxsq> gxCxsqList) {
        for (GxCxsq gxCxsq : gxCxsqList) {
            String cxsqdh = gxCxsq.getSqdh();
            GxCxsq gxCxsqTemp = gxCxsqMapper.getCxsqByCxsqdh(cxsqdh);
            gxCxsqTemp.setCxzt("0");
            gxCxsqTemp.setCxjgsj(null);
            entityMapper.saveOrUpdate(gxCxsqTemp, gxCxsqTemp.getSqdh());
        }

    }

    /**
     * 判断是否仅仅有查封、抵押权利
     *
     * @param jgjo
     * @return
     */
    private boolean checkcfdyOnly(JSONObject jgjo) {
        boolean flag = false;
        // && binds tighter than ||, so this reads (non-empty cfdj) or (non-empty dyaq). Missing
        // keys and empty arrays do not count.
        if (jgjo.containsKey("cfdj") && JSONArray.parseArray(jgjo.getString("cfdj")).size() != 0 || (jgjo.containsKey("dyaq") && JSONArray.parseArray(jgjo.getString("dyaq")).size() != 0)) {
            flag = !containsOtherQl(jgjo);
        }
        return flag;
    }

    /**
     * 是否包含其他类型权利
     *
     * @param jgjo
     * @return
     */
    private boolean containsOtherQl(JSONObject jgjo) {
        boolean flag = false;
        // The seven other right types; any non-empty one means the result is not seizure or
        // mortgage only.
        String[] wq = new String[]{"tdsyq", "jsydsyq", "fdcq", "ygdj", "lq", "gjzwsyq", "hysyq"};
        for (String wqTemp : wq) {
            if (jgjo.containsKey(wqTemp) && JSONArray.parseArray(jgjo.getString(wqTemp)).size() != 0) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Changes the entry in place, so the check in checkcfdyOnly and the mapping in handleData see
     * only current records. Records without a QSZT are dropped, and arrays that were already empty
     * are left as they are.
     */
    private void removeHisInfo(JSONObject jgjo) {
        String qszt = "QSZT";
        Set<String> keySet = jgjo.keySet();
        for (String key : keySet) {
            if (!StringUtils.equals(key, "wsbh")) {
                String temp = jgjo.getString(key);
                JSONArray arr = JSONArray.parseArray(temp);
                if (CollectionUtils.isEmpty(arr)) {
                    continue;
                }
                JSONArray arrNew = new JSONArray();
                for (int i = 0; i < arr.size(); i++) {
                    //判断数据只保留状态为现时
                    if (arr.getJSONObject(i).containsKey(qszt) && StringUtils.isNotBlank(arr.getJSONObject(i).getString(qszt)) && (StringUtils.equals(arr.getJSONObject(i).getString(qszt), "1"))) {
                        // Only QSZT exactly "1" is kept, so a key can end up holding an empty
                        // array, which handleData then skips.
                        arrNew.add(arr.getJSONObject(i));
                    }
                }
                // Putting a value under a key that already exists replaces it and adds no new key.
                jgjo.put(key, arrNew);
            }
        }
        logger.info("jgjo:{}", JSONObject.toJSONString(jgjo));
    }
}
