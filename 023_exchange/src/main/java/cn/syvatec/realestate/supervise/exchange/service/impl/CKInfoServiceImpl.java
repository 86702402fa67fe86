/*
 * Runs the provincial side of a real-time property check requested by the natural-resources
 * ministry's service: it accepts task notices, fetches and decrypts each task over SOAP, fans
 * person queries out to county systems over HTTP, and pushes signed, encrypted XML results back.
 * getTaskNotice records the notice, builds a token through getEncryptedToken and hands the rest to
 * a pooled NaturalResGetTaskService along with this bean. getTask decrypts the task, stores the
 * request and its person records, and calls sendHttpReq, which groups records by area and batches
 * them into handleSendHttpReq. Any county failure becomes a fail-task row keyed by task code. Only
 * when none exist for the task does preparePushResult build the reply with prepareResult, push it,
 * and on success clear every staged row through delTaskData. handleFailTask later re-sends the
 * stored failures.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxCxsqMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxTaskRecordMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxCxsq;
import cn.syvatec.realestate.supervise.exchange.entity.GxFailTask;
import cn.syvatec.realestate.supervise.exchange.entity.GxJgccbRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxNotice;
import cn.syvatec.realestate.supervise.exchange.entity.GxQxUrl;
import cn.syvatec.realestate.supervise.exchange.entity.GxReqPlData;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlbbRel;
import cn.syvatec.realestate.supervise.exchange.model.CheckResult;
import cn.syvatec.realestate.supervise.exchange.model.CheckTask;
import cn.syvatec.realestate.supervise.exchange.model.Person;
import cn.syvatec.realestate.supervise.exchange.model.Results;
import cn.syvatec.realestate.supervise.exchange.model.TaskRecord;
import cn.syvatec.realestate.supervise.exchange.service.CKInfoService;
import cn.syvatec.realestate.supervise.exchange.service.GxYwlbbRelService;
import cn.syvatec.realestate.supervise.exchange.service.NaturalResGetTaskService;
import cn.syvatec.realestate.supervise.exchange.utils.Base64Utils;
import cn.syvatec.realestate.supervise.exchange.utils.RSAUtil;
import cn.syvatec.realestate.supervise.exchange.utils.TimeUtils;
import cn.syvatec.realestate.supervise.exchange.utils.XmlEntityConvertUtil;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;
import cn.syvatec.realestate.supervise.utils.OpenIdPool;
import cn.syvatec.realestate.supervise.exchange.utils.ThreadPoolUtils;
import cn.syvatec.realestate.supervise.utils.WebServiceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 自然资源部对接服务
 */
@Service("ckInfoService")
public class CKInfoServiceImpl implements CKInfoService {

    private static final Logger LOGGER = LoggerFactory.getLogger(CKInfoServiceImpl.class);

    /**
     * Organ id of this province, sent as oraganID on getTask and pushResult and as userID on
     * getServerTime.
     */
    private String rid = AppConfig.getProperty("exchange.naturalResources.rid");
    /**
     * The one RSA key used for every cryptographic step here: decrypting fetched tasks, encrypting
     * tokens and results, and signing pushed XML.
     */
    private String privateKey = "YOUR_RSA_PRIVATE_KEY";
    private String authCode = AppConfig.getProperty("exchange.naturalResources.authCode");
    private String naturalResourcesUrl = AppConfig.getProperty("exchange.naturalResources.url");
    /**
     * Package prefix for the reflective lookup in prepareResult, so an entity class named "Gx"
     * plus the capitalised table code must exist in this package.
     */
    private String CLASS_PATH = "cn.syvatec.realestate.supervise.exchange.entity.";
    /**
     * SOAP namespace given to every WebServiceUtil call against naturalResourcesUrl.
     */
    private String nameSpace = "http://center.api.check.bdc.inspur.com";
    /**
     * Passed unchanged to HttpClientUtil on each county request.
     */
    private String connectTime = AppConfig.getProperty("exchange.connect.time");
    /**
     * Batch size for county requests in sendHttpReq; a blank value disables batching, and a
     * non-numeric one makes Integer.valueOf throw there.
     */
    private String count = AppConfig.getProperty("exchange.per.group.count");

    /**
     * This bean's own Spring reference; it is handed to the pooled task in place of this.
     */
    @Autowired
    @Qualifier("ckInfoService")
    private CKInfoServiceImpl ckInfoService;

    @Autowired
    private GxTaskRecordMapper gxTaskRecordMapper;

    @Autowired
    private GxYwlbbRelService gxYwlbbRelService;

    @Autowired
    private GxCxsqMapper gxCxsqMapper;

    @Autowired
    private GxJgccbRelServiceImpl gxJgccbRelService;

    @Autowired
    private GxJgcczdRelServiceImpl gxJgcczdRelService;

    @Autowired
    private GxCxHandleServiceImpl gxCxHandleService;

    @Override
    public String getTaskNotice(String taskCode) {
        // Answers at once and leaves the fetch to the thread pool. A task code that already has a
        // notice gets statusCode 0001 and nothing else happens, so repeated notices are ignored.
        LOGGER.info("接收任务通知接口入参：{}", taskCode);
        String out = "";
        Map<String, Object> resMap = Maps.newHashMap();
        Map<String, Object> temp = Maps.newHashMap();
        try {
            GxNotice gxNoticeRes = gxTaskRecordMapper.checkNotice(taskCode);
            temp.put("taskCode", taskCode);
            // The message value is itself a JSON string, so the response nests {"taskCode":...} as
            // encoded text rather than as an object.
            resMap.put("message", JSON.toJSONString(temp));
            if (null != gxNoticeRes) {
                resMap.put("statusCode", "0001");
                out = JSON.toJSONString(resMap);
                return out;
            }
            resMap.put("statusCode", "0000");
            // The 0000 reply is fixed before the notice insert and token call. A later token
            // failure therefore still returns 0000 to the caller and is only recorded on the
            // notice row.
            out = JSON.toJSONString(resMap);
            GxNotice gxNotice = new GxNotice();
            gxNotice.setRwbh(taskCode);
            gxTaskRecordMapper.insertNotice(gxNotice);
            // A blank token means getServerTime gave nothing or encryption threw. The notice is
            // marked failed and no task is queued.
            String encryptToken = getEncryptedToken(authCode, rid);
            if (StringUtils.isBlank(encryptToken)) {
                String sbxx = "调用资源部接口地址异常!";
                gxTaskRecordMapper.updateFailNotice(sbxx, taskCode);
                return out;
            }
            ThreadPoolUtils threadPoolUtils = ThreadPoolUtils.getInstance();
            threadPoolUtils.addTask(new NaturalResGetTaskService(rid, encryptToken, taskCode, ckInfoService));
        } catch (Exception e) {
            // If the exception comes before the reply is built, out is still "" and that is what
            // the caller gets back.
            LOGGER.error("接收任务通知接口异常，异常信息：{}", e);
        }
        LOGGER.info("接收任务通知接口出参：{}", out);
        return out;
    }

    /**
     * 领取查核任务
     *
     * @param noticeTaskCode 任务编号
     */
    public void getTask(String oraganId, String token, String noticeTaskCode) {
        LOGGER.info("调部里接口获取任务开始：" + System.currentTimeMillis());
        String[] paramVal = {oraganId, token, noticeTaskCode};
        String[] paramKey = {"oraganID", "token", "taskCode"};
        String cxjgbs = "naturalResources";
        String ywlbdm = "bdc-realTimeQuery";
        try {
            // SOAP getTask call. Its JSON reply carries statusCode and a message object that holds
            // either the encrypted task or an info text.
            String json = WebServiceUtil.axis2sendRequest(naturalResourcesUrl, nameSpace, "getTask", paramVal, paramKey);
            LOGGER.info("调部里接口返回结果" + json);
            if (StringUtils.isNotBlank(json)) {
                JSONObject object = JSONObject.parseObject(json);
                String statusCode = (String) object.get("statusCode");
                //0000  成功
                if (StringUtils.equals("0000", statusCode)) {
                    Map<String, String> mess = (Map<String, String>) object.get("message");
                    Object taskObj = mess.get("task");
                    String task = JSON.toJSONString(taskObj);

                    // The task payload is Base64 text that decodes to RSA ciphertext, and
                    // decrypting it with privateKey yields UTF-8 XML of a CheckTask.
                    byte[] bytes = Base64Utils.base64Decode(task);
                    byte[] decryptBytes = RSAUtil.decryptByPrivateKey(bytes, privateKey);
                    String decryptStr = new String(decryptBytes, "UTF-8");
                    if (StringUtils.isNotBlank(decryptStr)) {
                        CheckTask checkTask = (CheckTask) XmlEntityConvertUtil.xmlToEntity(CheckTask.class, new StringReader(decryptStr));

                        if (null != checkTask) {
                            String taskCode = checkTask.getTaskCode();
                            String version = checkTask.getVersion();
                            String bsm = checkTask.getBsm();
                            String rwqx = checkTask.getRwqx();
                            String cxfw = checkTask.getCxfw();
                            String jsrq = checkTask.getJsrq();

                            //插入查询申请表
                            insertCxsq(taskCode, ywlbdm, cxjgbs, cxfw, rwqx);
                            List<TaskRecord> taskRecordList = checkTask.getTaskRecord();
                            //插入提交数据表
                            if (CollectionUtils.isNotEmpty(taskRecordList)) {
                                // Each record is stamped with the task code, with wsbh set to the
                                // person id and with cxjgbs. prepareResult later queries result
                                // tables by task code and wsbh, and insertFailTask reads the task
                                // code back from the record.
                                for (TaskRecord taskRecord : taskRecordList) {
                                    String wsbh = taskRecord.getPersonId();
                                    taskRecord.setTaskCode(taskCode);
                                    taskRecord.setWsbh(wsbh);
                                    taskRecord.setCxjgbs(cxjgbs);
                                    gxTaskRecordMapper.insertTaskRecord(taskRecord);
                                }
                            }
                            // The notice row is found by the notice's own code and gets the task's
                            // bsm and version.
                            Map<String, Object> inParams = Maps.newHashMap();
                            inParams.put("taskCode", noticeTaskCode);
                            inParams.put("bsm", bsm);
                            inParams.put("version", version);
                            LOGGER.info("更新Notice表任务转态为1");
                            gxTaskRecordMapper.updateNotice(inParams);
                            //发送http请求
                            LOGGER.info(taskCode + "向区县发送http请求开始：" + System.currentTimeMillis());
                            // Runs synchronously. Every county failure is written to the fail-task
                            // table before this returns, and the check just below depends on that.
                            sendHttpReq(taskRecordList, taskCode, cxfw, cxjgbs);
                            LOGGER.info(taskCode + "向区县发送http请求结束：" + System.currentTimeMillis());

                            //如果请求都成功，执行推送服务

                            List<GxFailTask> gxFailTasks = gxTaskRecordMapper.getTaskByTaskCode(taskCode);
                            // A task is pushed only when it left no fail-task rows. Otherwise the
                            // task's jsrq is stored on the notice, and the pending rows stay for
                            // handleFailTask.
                            if (CollectionUtils.isEmpty(gxFailTasks)) {
                                preparePushResult(taskRecordList, cxjgbs, ywlbdm, taskCode, bsm, version);
                            }
                            if (CollectionUtils.isNotEmpty(gxFailTasks)) {
                                //请求接收时间
                                gxTaskRecordMapper.updateNoticeRwjsrq(taskCode, jsrq);
                            }
                        }
                    }
                    LOGGER.info("领取查核任务,成功响应信息task：{}", task);

                } else {
                    // On a non-0000 status, message.info is stored as the notice's failure text.
                    Map<String, String> mess = (Map<String, String>) object.get("message");
                    String info = mess.get("info");
                    gxTaskRecordMapper.updateFailNotice(info, noticeTaskCode);
                    LOGGER.info("领取查核任务,失败响应信息info：{},taskCode:{}", info, noticeTaskCode);
                }
            }
        } catch (Exception e) {
            // Keeps the stored failure text to at most 4000 characters. For example, a
            // 5000-character exception message is stored as its first 4000.
            String exInfo = StringUtils.defaultString(e.getMessage(), e.toString());
            String info;
            if (exInfo.length() > 4000) {
                info = exInfo.substring(0, 4000);
            } else {
                info = exInfo;
            }
            gxTaskRecordMapper.updateFailNotice(info, noticeTaskCode);
            LOGGER.error("获取查询任务异常 Exception：{},taskCode:{}", e, noticeTaskCode);
        }
        LOGGER.info("调部里接口获取任务开始：" + System.currentTimeMillis());
    }

    /**
     * Pushes only if prepareResult returned non-blank XML; otherwise no status changes. Needs a
     * Spring transaction active on the calling thread, because the catch block calls
     * currentTransactionStatus, which throws without one.
     */
    public void preparePushResult(List<TaskRecord> taskRecordList, String cxjgbs, String ywlbdm, String taskCode, String bsm, String version) {
        try {
            //根据任务编号taskcode，任务号bsm，版本号version获取数据
            String resJson = prepareResult(taskRecordList, cxjgbs, ywlbdm, bsm, version, taskCode);

            LOGGER.info("省级反馈自然资源部数据：{}", resJson);

            if (StringUtils.isNotBlank(resJson)) {
                //加密令牌
                String tokenSource = authCode + "|" + taskCode;
                byte[] tokenSourceBytes = RSAUtil.encryptByPrivateKey(tokenSource.getBytes("UTF-8"), privateKey);
                String token = Base64Utils.base64EncodeString(tokenSourceBytes);
                //消息签名
                byte[] bytesData = resJson.getBytes("UTF-8");
                // The signature covers the plain UTF-8 XML bytes, while result carries the same
                // bytes encrypted and Base64-encoded.
                String sign = RSAUtil.sign(bytesData, privateKey);
                //结果
                byte[] resultBytes = RSAUtil.encryptByPrivateKey(bytesData, privateKey);
                String result = Base64Utils.base64EncodeString(resultBytes);
                //调推送接口
                String resPush = pushResult(rid, token, sign, result);
                // pushResult returns "" on any exception, so both a network error and an empty
                // reply land in the else branch as status 4.
                if (StringUtils.isNotBlank(resPush)) {
                    Map<String, Object> resMap = (Map<String, Object>) JSON.parse(resPush);
                    String msg = (String) resMap.get("message");
                    String code = (String) resMap.get("statusCode");
                    LOGGER.info("推送自然资源部日志，任务编号：{}，推送响应信息：{}，推送响应编码：{}", taskCode, msg, code);
                    // On 0000 every staged row for the task is deleted. Any other code leaves the
                    // rows in place and sets status 6 with the returned message.
                    if (StringUtils.equals("0000", code)) {
                        this.delTaskData(taskCode, ywlbdm);
                    }
                    if (!StringUtils.equals("0000", code)) {
                        gxTaskRecordMapper.updateNoticeRwzt(taskCode, "6", msg);
                    }
                } else {
                    gxTaskRecordMapper.updateNoticeRwzt(taskCode, "4", "推送部网络异常");
                }
            }
        } catch (Exception e) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            LOGGER.error("preparePushResult 异常！{}", e);
        }
    }

    /**
     * Returns the raw JSON reply, or "" if the SOAP call throws.
     */
    public String pushResult(String oraganId, String token, String sign, String result) {
        String resJson = "";
        try {
            String[] paramVal = {oraganId, token, sign, result};
            String[] paramKey = {"oraganID", "token", "sign", "result"};
            resJson = WebServiceUtil.axis2sendRequest(naturalResourcesUrl, nameSpace, "pushResult", paramVal, paramKey);
            return resJson;
        } catch (Exception e) {
            LOGGER.error("推送自然资源部接口异常：{}", e);
        }
        return resJson;
    }

    //删除数据
    public void delTaskData(String taskCode, String ywlb) {
        gxTaskRecordMapper.delFailTaskByTaskCode(taskCode);

        gxTaskRecordMapper.delNoticeByTaskCode(taskCode);

        List<GxYwlbbRel> gxYwlbbRels = gxYwlbbRelService.getGxYwlbbRelByYwlb(ywlb);

        // One parameter map is reused; only tablename changes on each pass, while taskcode stays
        // the same.
        Map<String, Object> params = Maps.newHashMap();
        params.put("taskcode", taskCode);
        for (int i = 0; i < gxYwlbbRels.size(); i++) {
            GxYwlbbRel gxYwlbbRel = gxYwlbbRels.get(i);
            String bmc = gxYwlbbRel.getBmc();
            params.put("tablename", bmc);
            gxTaskRecordMapper.delTableData(params);
        }

        gxTaskRecordMapper.delTaskRecord(taskCode);
    }

    /**
     * Builds one Person per task record and fills each configured result table into it. Returns ""
     * for an empty record list or on any exception (an unknown entity class, a missing setter, a
     * failed query), and preparePushResult then pushes nothing.
     */
    public String prepareResult(List<TaskRecord> taskRecordList, String cxjgbs, String ywlbdm, String bsm, String version, String taskCode) {

        // Table and field configuration for this organ and business type is loaded once and reused
        // for every person.
        List<GxJgccbRel> gxJgccbRels = gxJgccbRelService.getJgccbRelInfos(cxjgbs, ywlbdm);
        List<Map<String, Object>> gxjgcczdInfos = gxJgcczdRelService.getJgcczdRelInfos(cxjgbs, ywlbdm);

        String resJson = "";
        try {
            if (CollectionUtils.isNotEmpty(taskRecordList)) {
                CheckResult checkResult = new CheckResult();
                Results results = new Results();
                List<Person> personList = Lists.newArrayList();
                for (TaskRecord taskRecord : taskRecordList) {
                    Person person = new Person();
                    person.setPersonID(taskRecord.getPersonId());
                    person.setPersonName(taskRecord.getPersonName());
                    person.setCxdqbm(taskRecord.getAreaCode());
                    person.setCxdqmc(taskRecord.getAreaName());
                    String wsbh = taskRecord.getWsbh();

                    for (GxJgccbRel temp : gxJgccbRels) {
                        String bdm = temp.getBdm();
                        String bmc = "GX_" + bdm;

                        StringBuffer stringBuffer = new StringBuffer();
                        // Collects every field code whose configured table name ends with bdm,
                        // ignoring case, as a comma list. For example, fields A and B give "A,B,",
                        // and cutting at the last comma leaves "A,B".
                        for (Map<String, Object> jgcczd : gxjgcczdInfos) {
                            String bdmStr = (String) jgcczd.get("BDM");
                            if (StringUtils.endsWithIgnoreCase(bdmStr, bdm)) {
                                String zddm = (String) jgcczd.get("ZDDM");
                                stringBuffer.append(zddm).append(",");
                            }
                        }
                        String zddmStr = stringBuffer.substring(0, stringBuffer.lastIndexOf(","));

                        // Reads those columns from table GX_<bdm>, limited to this task code and
                        // this person's wsbh.
                        List<Map<String, Object>> res = gxJgccbRelService.getTableInfos(bmc, zddmStr, taskCode, wsbh);

                        // Table code QLR becomes "Qlr", so rows map to entity GxQlr and go into
                        // the Person through setQlr(List).
                        String bdmStr = bdm.substring(0, 1).toUpperCase() + bdm.substring(1).toLowerCase();
                        Class objClass = Class.forName(CLASS_PATH + "Gx" + bdmStr);
                        Method m1 = person.getClass().getMethod("set" + bdmStr, List.class);

                        List list = Lists.newArrayList();
                        if (CollectionUtils.isNotEmpty(res)) {
                            for (Map<String, Object> map : res) {
                                for (Map.Entry<String, Object> m : map.entrySet()) {
                                    Object val = m.getValue();
                                    // Date values are replaced in the row map itself with
                                    // yyyy-MM-dd text, so the JSON round trip gives the entity
                                    // date strings rather than fastjson's default numeric form.
                                    if (val instanceof Date) {
                                        m.setValue(TimeUtils.getDateFormat((Date) val, "yyyy-MM-dd"));
                                    }
                                }
                                String str = JSON.toJSONString(map);
                                Object obj = JSON.parseObject(str, objClass);
                                list.add(obj);
                            }
                            // The setter runs only when rows exist, so a table with no rows leaves
                            // that Person property as it was.
                            m1.invoke(person, list);
                        }
                    }
                    personList.add(person);
                }
                results.setPersonList(personList);
                checkResult.setResults(results);
                checkResult.setBsm(bsm);
                checkResult.setVersion(version);
                checkResult.setTaskCode(taskCode);
                resJson = XmlEntityConvertUtil.entityToXml(checkResult);
            }
        } catch (Exception e) {
            LOGGER.error("组织反馈数据异常 Exception：{}", e);
        }
        return resJson;
    }

    /**
     * The head (cxjgbs and the pooled openid) is built once, and the same map is passed to every
     * batch. handleSendHttpReq replaces its data entry each time.
     */
    public void sendHttpReq(List<TaskRecord> taskRecordList, String taskCode, String cxfw, String cxjgbs) {
        Map<String, Object> paramMap = Maps.newHashMap();
        Map<String, Object> dataMap = Maps.newHashMap();
        String openId = OpenIdPool.getOpenIdPoolInstance().getOpenId(cxjgbs);
        dataMap.put("cxjgbs", cxjgbs);
        //接口风险规则校验取风险接口传递的openid验证
        dataMap.put("openid", openId);
        paramMap.put("head", dataMap);
        //任务分组
        List<List<TaskRecord>> resList = this.getDividerList(taskRecordList);
        LOGGER.info("分组后list:" + resList.toString());
        // Example with count 50: a 120-record area group gives 120 % 50 = 20, so group = 3, sent
        // as slices [0,50), [50,100) and [100,120). A group of 50 or fewer leaves group at 0 and
        // goes out whole.
        int countSize = StringUtils.isNotBlank(count) ? Integer.valueOf(count).intValue() : 0;
        for (List<TaskRecord> stList : resList) {
            int group = 0;
            if (StringUtils.isNotBlank(count)) {
                int listSize = stList.size();
                int temp = listSize % countSize;
                if (listSize > countSize) {
                    if (temp == 0) {
                        group = listSize / countSize;
                    } else {
                        group = (listSize / countSize) + 1;
                    }
                }
                if (group > 0) {
                    for (int i = 1; i <= group; i++) {
                        int beginIndex = (i - 1) * countSize;
                        int endIndex = i * countSize;
                        if (endIndex > listSize) {
                            endIndex = listSize;
                        }
                        // subList is a view over the area group, and insertFailTask reads records
                        // through it.
                        List<TaskRecord> tempList = stList.subList(beginIndex, endIndex);
                        this.handleSendHttpReq(tempList, taskCode, cxfw, cxjgbs, paramMap);
                    }

                }
                if (group == 0) {
                    this.handleSendHttpReq(stList, taskCode, cxfw, cxjgbs, paramMap);
                }
            } else {
                this.handleSendHttpReq(stList, taskCode, cxfw, cxjgbs, paramMap);
            }
        }
    }

    /**
     * All records in stList share one area code after grouping, so the last one's code selects the
     * county URLs. The same payload goes to every URL row found. Returns false only when some
     * request threw; failures of any kind are also written as fail tasks and status 3.
     */
    public boolean handleSendHttpReq(List<TaskRecord> stList, String taskCode, String cxfw, String cxjgbs, Map<String, Object> paramMap) {
        String areaCode = "";
        String qxUrl = "";
        boolean flag = true;
        List<Map<String, Object>> data = Lists.newArrayList();
        for (TaskRecord taskRecord : stList) {
            Map<String, Object> tempData = Maps.newHashMap();
            areaCode = taskRecord.getAreaCode();
            String personId = taskRecord.getPersonId();
            tempData.put("cxsqdh", taskCode); //查询申请号
            // xz and zjzl are always "1", and certificate number, unit number and location are
            // sent blank, so the counties search by name and id number only.
            tempData.put("xz", "1"); //询征
            tempData.put("xm", taskRecord.getPersonName());//姓名
            tempData.put("zjzl", "1"); //证件种类
            tempData.put("zjhm", personId); //证件号码
            tempData.put("bdcqzh", "");//不动产权证号
            tempData.put("bdcdyh", "");//不动产单元号
            tempData.put("zl", "");//坐落
            tempData.put("cxqy", areaCode); //查询区域
            tempData.put("cxfw", cxfw); //查询范围
            // The person id doubles as the document number wsbh, which matches what getTask stored
            // and what prepareResult queries by.
            tempData.put("wsbh", personId); //文书编号
            data.add(tempData);
        }
        paramMap.put("data", data);

        // When no URL row exists for the area, no request is sent and nothing is recorded for
        // these records.
        List<GxQxUrl> gxQxUrls = gxTaskRecordMapper.getQxUrlByQhdm(areaCode);
        LOGGER.info(areaCode + "区县url" + gxQxUrls.toString());
        if (CollectionUtils.isNotEmpty(gxQxUrls)) {
            for (GxQxUrl gxQxUrl : gxQxUrls) {
                qxUrl = gxQxUrl.getUrl();
                String jrxzqhdm = gxQxUrl.getJrxzqhdm();
                String jrxzqhmc = gxQxUrl.getJrxzqhmc();
                if (StringUtils.isNotBlank(qxUrl)) {
                    try {
                        LOGGER.info("省级共享系统调用区县接口入参，qxUrl：{}，paramMap：{}", qxUrl, JSON.toJSONString(paramMap));
                        String resJson = HttpClientUtil.sendHttpClientJson(connectTime, qxUrl, paramMap);
                        LOGGER.info("省级共享系统调用区县接口出参，qxUrl：{}，返回数据：{}", qxUrl, resJson);
                        if (StringUtils.isNotBlank(resJson)) {
                            GxReqPlData gxReqPlDataRes = JSONObject.parseObject(resJson, GxReqPlData.class);
                            Map<String, Object> headRes = gxReqPlDataRes.getHead();
                            String code = (String) headRes.get("code");
                            // A non-0000 head code from a county fails the whole batch, with that
                            // county row's region code and name recorded on each fail-task row.
                            if (StringUtils.isNotBlank(code) && !StringUtils.equals("0000", code)) {
                                //一次性请求错误信息
                                String msg = (String) headRes.get("msg");
                                this.insertFailTask(stList, jrxzqhdm, jrxzqhmc, cxjgbs, msg);
                                //更新任务状态notice表 3请求区县失败 6推送部失败
                                gxTaskRecordMapper.updateNoticeRwzt(taskCode, "3", msg);
                            }
                            //0000成功
                            if (StringUtils.isNotBlank(code) && StringUtils.equals("0000", code)) {
                                // handleData takes the full reply; a non-blank return is treated
                                // as an error text and fails the batch the same way.
                                String res = gxCxHandleService.handleData(resJson);
                                if (StringUtils.isNotBlank(res)) {
                                    this.insertFailTask(stList, jrxzqhdm, jrxzqhmc, cxjgbs, res);
                                    gxTaskRecordMapper.updateNoticeRwzt(taskCode, "3", res);
                                }
                            }

                        } else {
                            String sbxx = "获取区县查询结果失败";
                            this.insertFailTask(stList, jrxzqhdm, jrxzqhmc, cxjgbs, sbxx);
                            gxTaskRecordMapper.updateNoticeRwzt(taskCode, "3", sbxx);
                        }
                    } catch (Exception e) {
                        LOGGER.error("向区县发送http请求handleSendHttpReq异常：{},qxUrl:{},jrxzqhdm:{}", e, qxUrl, jrxzqhdm);
                        String sbxx = StringUtils.defaultString(e.getMessage(), e.toString());
                        // Messages longer than 4000 characters are cut to their first 3000. For
                        // example, 4500 becomes 3000, while exactly 4000 is kept whole.
                        if (sbxx.length() > 4000) {
                            sbxx = sbxx.substring(0, 3000);
                        }
                        this.insertFailTask(stList, jrxzqhdm, jrxzqhmc, cxjgbs, sbxx);
                        gxTaskRecordMapper.updateNoticeRwzt(taskCode, "3", sbxx);
                        flag = false;
                    }
                }
            }
        }
        return flag;
    }

    /**
     * Writes one fail row per record. The area code and name come from the county URL row rather
     * than from the record, and handleFailTask later groups and looks up URLs by that code.
     */
    private void insertFailTask(List<TaskRecord> stList, String qhdm, String qhmc, String cxjgbs, String sbxx) {
        for (TaskRecord taskRecord : stList) {
            GxFailTask gxFailTask = new GxFailTask();
            gxFailTask.setTaskCode(taskRecord.getTaskCode());
            gxFailTask.setAreaCode(qhdm);
            gxFailTask.setAreaName(qhmc);
            gxFailTask.setCxjgbs(cxjgbs);
            String persionId = taskRecord.getPersonId();
            gxFailTask.setPersonId(persionId);
            gxFailTask.setPersonName(taskRecord.getPersonName());
            gxFailTask.setWsbh(persionId);
            gxFailTask.setSbxx(sbxx);
            gxTaskRecordMapper.insertFailTask(gxFailTask);
        }

    }

    /**
     * Retries stored failures, grouped by their stored area code with one URL per group. A
     * non-0000 county code only updates the notice status and keeps the rows. Otherwise handleData
     * either rewrites each row's failure text or, when it returns blank, marks each row done
     * through updateFailTask.
     */
    public void handleFailTask(List<GxFailTask> failTasks, String cxjgbs) {
        List<List<GxFailTask>> failTaskList = getFailTaksDividerList(failTasks);
        String qxUrl = "";
        Map<String, Object> paramMap = Maps.newHashMap();
        Map<String, Object> dataMap = Maps.newHashMap();
        // As in sendHttpReq, the head is shared across all groups and only the data entry is
        // replaced per group.
        String openId = OpenIdPool.getOpenIdPoolInstance().getOpenId(cxjgbs);
        dataMap.put("cxjgbs", cxjgbs);
        //接口风险规则校验取风险接口传递的openid验证
        dataMap.put("openid", openId);
        paramMap.put("head", dataMap);
        for (List<GxFailTask> stList : failTaskList) {
            List<Map<String, Object>> data = Lists.newArrayList();
            String areaCode = "";
            // Both areaCode and taskCode end up holding the last row's values in the group, and
            // those values drive the URL lookup and the notice update.
            String taskCode = "";
            for (GxFailTask gxFailTask : stList) {
                Map<String, Object> tempData = Maps.newHashMap();
                areaCode = gxFailTask.getAreaCode();
                String personId = gxFailTask.getPersonId();
                taskCode = gxFailTask.getTaskCode();
                tempData.put("cxsqdh", gxFailTask.getTaskCode()); //查询申请号
                tempData.put("xz", "1"); //询征
                tempData.put("xm", gxFailTask.getPersonName());//姓名
                tempData.put("zjzl", "1"); //证件种类
                tempData.put("zjhm", personId); //证件号码
                tempData.put("bdcqzh", "");//不动产权证号
                tempData.put("bdcdyh", "");//不动产单元号
                tempData.put("zl", "");//坐落
                tempData.put("cxqy", areaCode); //查询区域
                // The query range comes from the fail row itself, since no task record is at hand
                // here.
                tempData.put("cxfw", gxFailTask.getCxfw()); //查询范围
                tempData.put("wsbh", personId); //文书编号
                data.add(tempData);
            }
            paramMap.put("data", data);
            GxQxUrl gxQxUrl = gxTaskRecordMapper.getQxUrlFailByQhdm(areaCode);
            if (null != gxQxUrl) {
                qxUrl = gxQxUrl.getUrl();
                String jrxzqhdm = gxQxUrl.getJrxzqhdm();
                if (StringUtils.isNotBlank(qxUrl)) {
                    try {
                        LOGGER.info("省级共享系统定时处理失败任务，调用区县接口入参，qxurl:{},paramMap:{}", qxUrl, JSON.toJSONString(paramMap));
                        String resJson = HttpClientUtil.sendHttpClientJson(connectTime, qxUrl, paramMap);
                        LOGGER.info("省级共享系统定时处理处理失败任务，qxUrl：{}，区县返回数据：{}", qxUrl, resJson);
                        if (StringUtils.isNotBlank(resJson)) {
                            GxReqPlData gxReqPlDataRes = JSONObject.parseObject(resJson, GxReqPlData.class);
                            Map<String, Object> headRes = gxReqPlDataRes.getHead();
                            String code = (String) headRes.get("code");
                            if (StringUtils.isNotBlank(code) && !StringUtils.equals("0000", code)) {
                                String msg = (String) headRes.get("msg");
                                gxTaskRecordMapper.updateNoticeRwzt(taskCode, "3", msg);
                            } else {
                                String res = gxCxHandleService.handleData(resJson);
                                if (StringUtils.isNotBlank(res)) {
                                    for (GxFailTask gxFailTask : stList) {
                                        gxFailTask.setSbxx(res);
                                        //更新失败信息
                                        gxTaskRecordMapper.updateFailTaskSbxx(gxFailTask);
                                    }
                                } else {
                                    //数据录入成功
                                    Map<String, Object> params = Maps.newHashMap();
                                    params.put("taskCode", taskCode);
                                    params.put("areaCode", jrxzqhdm);
                                    for (GxFailTask gxFailTask : stList) {
                                        params.put("personId", gxFailTask.getPersonId());
                                        gxTaskRecordMapper.updateFailTask(params);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        LOGGER.error("向区县发送http请求异常：{},qxUrl:{},jrxzqhdm:{}", e, qxUrl, jrxzqhdm);
                        String sbxx = StringUtils.defaultString(e.getMessage(), e.toString());
                        // Same truncation as in handleSendHttpReq: over 4000 characters is cut to
                        // 3000, and the text is written onto every row of the group.
                        if (sbxx.length() > 4000) {
                            sbxx = sbxx.substring(0, 3000);
                        }
                        for (GxFailTask gxFailTask : stList) {
                            gxFailTask.setSbxx(sbxx);
                            gxTaskRecordMapper.updateFailTaskSbxx(gxFailTask);
                        }
                    }
                }
            }
        }
    }

    /**
     * 分组
     */
    private static List<List<TaskRecord>> getDividerList(List<TaskRecord> list) {
        return dividerList(list, new Comparator<TaskRecord>() {
            @Override
            public int compare(TaskRecord o1, TaskRecord o2) {
                // Used only as an equality test by dividerList: 0 means the same area code, and -1
                // marks any difference. It is not meant for sorting.
                return !o1.getAreaCode().equals(o2.getAreaCode()) && o1.getAreaCode() != o2.getAreaCode() ? -1 : 0;
            }
        });
    }

    /**
     * Same grouping by area code as getDividerList, applied to fail-task rows.
     */
    public static List<List<GxFailTask>> getFailTaksDividerList(List<GxFailTask> list) {
        return dividerList(list, new Comparator<GxFailTask>() {
            @Override
            public int compare(GxFailTask o1, GxFailTask o2) {
                return !o1.getAreaCode().equals(o2.getAreaCode()) && o1.getAreaCode() != o2.getAreaCode() ? -1 : 0;
            }
        });
    }

    /**
     * Puts each item into the first group whose first element compares as 0, or starts a new
     * group. First-seen group order and item order are kept. For example, areas A, B, A, C give
     * [[A,A],[B],[C]].
     */
    private static <T> List<List<T>> dividerList(List<T> list, Comparator<? super T> comparator) {
        List<List<T>> lists = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            boolean isContain = false;
            for (int j = 0; j < lists.size(); j++) {
                if (0 == lists.get(j).size() || comparator.compare(lists.get(j).get(0), list.get(i)) == 0) {
                    lists.get(j).add(list.get(i));
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                List<T> newList = new ArrayList<>();
                newList.add(list.get(i));
                lists.add(newList);
            }
        }
        return lists;
    }


    /**
     * The request row uses the task code as request number, the current time, cxzt "0" and cxlb
     * "2", with the requesting unit fixed to the ministry.
     */
    private void insertCxsq(String taskCode, String ywlbdm, String cxjgbs, String cxfw, String rwqx) {
        GxCxsq gxCxsq = new GxCxsq();
        gxCxsq.setSqdh(taskCode);
        gxCxsq.setSqsj(new Date());
        gxCxsq.setCxzt("0");
        gxCxsq.setYwlbdm(ywlbdm);
        gxCxsq.setCxjgbs(cxjgbs);
        gxCxsq.setCxdw("自然资源部");
        gxCxsq.setCxfw(cxfw);
        gxCxsq.setRwqx(rwqx);
        gxCxsq.setCxlb("2");
        gxCxsqMapper.insertNaturalResCxsq(gxCxsq);
    }

    /**
     * 获取加密令牌
     */
    public String getEncryptedToken(String authCode, String rid) {
        // The token is Base64 of the RSA encryption of authCode joined by "|" to the server time
        // from getServerTime. The parameters shadow the same-named fields.
        Map<String, String> param = Maps.newHashMap();
        param.put("userID", rid);
        String encryptedToken = "";
        try {
            String time = WebServiceUtil.sendRequest(naturalResourcesUrl, nameSpace, "getServerTime", param);
            if (StringUtils.isBlank(time)) {
                // A blank server time, like any exception below, yields "", which getTaskNotice
                // treats as a failed token.
                return encryptedToken;
            }
            String encryptStr = authCode + "|" + time;
            byte[] encryptBytes = encryptStr.getBytes("UTF-8");
            byte[] enTokeBytes = RSAUtil.encryptByPrivateKey(encryptBytes, privateKey);
            byte[] encryptedTokenBytes = Base64Utils.base64Encode(enTokeBytes);
            encryptedToken = new String(encryptedTokenBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("获取加密令牌异常 UnsupportedEncodingException：{}", e);
        } catch (Exception e) {
            LOGGER.error("获取加密令牌异常 Exception：{}", e);
        }
        return encryptedToken;
    }
}
