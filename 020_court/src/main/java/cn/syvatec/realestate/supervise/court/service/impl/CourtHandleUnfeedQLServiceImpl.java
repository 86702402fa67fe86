/*
 * Sends a list of query application numbers (cxsqdh) to the shared exchange system to find which
 * units have not fed back, then reports the result to the court web service. handleUnfeedQL builds
 * the user marker and splits the numbers into batches of fksqdsl. Each batch goes through
 * handleDataService, which takes a token from the inherited cache and posts the batch to
 * unfeedsUrl, retrying once with a fresh token when checkToken sees code 2002. handleDataService
 * then turns the reply into Unfeeddwjg records via handleData, wraps them in WfkMessage XML,
 * encodes it and submits it with the user marker. The court's reply is only decoded and logged,
 * and nothing is returned to the caller.
 */
package cn.syvatec.realestate.supervise.court.service.impl;

import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.court.model.DwList;
import cn.syvatec.realestate.supervise.court.model.Dwxx;
import cn.syvatec.realestate.supervise.court.model.Head;
import cn.syvatec.realestate.supervise.court.model.UnfeeddwList;
import cn.syvatec.realestate.supervise.court.model.Unfeeddwjg;
import cn.syvatec.realestate.supervise.court.model.WfkData;
import cn.syvatec.realestate.supervise.court.model.WfkMessage;
import cn.syvatec.realestate.supervise.court.utils.DateUtils;
import cn.syvatec.realestate.supervise.court.utils.TranscodingUtils;
import cn.syvatec.realestate.supervise.court.utils.XmlEntityConvertUtil;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;
import cn.syvatec.realestate.supervise.utils.WebServiceUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tdh.util.Basic64;

/*
*请求未反馈单位信息listwfkData
 **/

public class CourtHandleUnfeedQLServiceImpl extends CourtHandleDefaultServiceImpl {
    /**
     * Endpoint of the shared system that lists unfed units; read at construction like the
     * inherited settings.
     */
    String unfeedsUrl = AppConfig.getProperty("exchange.unfeeds.url");
    private Logger logger = LoggerFactory.getLogger(CourtHandleUnfeedQLServiceImpl.class);

    /**
     * Returns null in every case; outcomes show only in the logs and the court submissions. If the
     * user marker comes back empty, nothing is sent at all.
     */
    @Override
    public String handleUnfeedQL(String username, String password, String url, String namespace, String method, String cxjgbs, List<String> gxCxsqList) {
        String usermarker = getUsermarkerXml(username, password);
        if(StringUtils.isBlank(usermarker)){
            logger.error("----------请求反馈接口----Error--:没有配置用户名和密码！");
        }else{
            Map<String, Object> paramMap =  new HashMap<>();
            paramMap.put("cxjgbs", cxjgbs);
            // Batching removes each sent block from gxCxsqList itself via subList().clear(). The
            // caller's list must therefore support removal, and afterwards it holds only the final
            // remainder. Each subList view is handed to handleDataService before the clear,
            // because clearing first would send the following block instead.
            if (CollectionUtils.isNotEmpty(gxCxsqList)) {
                for (int i = 0; i < gxCxsqList.size(); i++) {
                    logger.info("--handleUnfeedQL---待反馈结果申请单号----:" + gxCxsqList.get(i));
                }
                //对查询申请号进行截断，每fksqdsl条请求一次接口
                int size = gxCxsqList.size();
                //如果超过fksqdsl条
                if (size > fksqdsl) {
                    // Example with fksqdsl 50 and 120 numbers: part is 2, so two batches of 50 are
                    // sent and the 20 left over go in the final call below. With exactly 100, part
                    // is 2 and nothing is left over. With 50 or fewer, the size test fails and one
                    // call sends them all.
                    int part = size / fksqdsl;//分批数
                    for (int i = 0; i < part; i++) {
                        //把List截取fksqdsl条为一组
                        List<String> gxCxsqs = gxCxsqList.subList(0, fksqdsl);
                        //基数进行一次数据查询相关操作
                        handleDataService( gxCxsqs,usermarker,url,namespace,method,cxjgbs);
                        //截取之后，移除已经处理的数据
                        gxCxsqList.subList(0, fksqdsl).clear();
                    }
                    //若到最后剩余单数，小于fksqdsl条，需要单独处理
                    if (CollectionUtils.isNotEmpty(gxCxsqList)) {
                        // The remainder goes out as one more batch; the emptiness test skips this
                        // call when the size was an exact multiple of fksqdsl.
                        handleDataService( gxCxsqList,usermarker,url,namespace,method,cxjgbs);
                    }
                } else {
                    //如果未超过fksqdsl条, 直接查询
                    handleDataService( gxCxsqList,usermarker,url,namespace,method,cxjgbs);
                }

            }
        }

        return null;
    }


    /**
     * 处理公共的数据请求的方法
     *
     * @param paramStr
     * @return
     */
    private List<Unfeeddwjg> handleData(String paramStr) {
        // Parses the shared system's JSON reply into one Unfeeddwjg per entry of
        // data.unfeedResultList. Returns null when the text is blank, head is missing or empty, or
        // head.code differs from Constant.SUCCESS; handleDataService then sends a message with no
        // unit records and response code 0000.
        if (StringUtils.isNotBlank(paramStr)) {
            //转换成json
            JSONObject obj = JSONObject.parseObject(paramStr);
            //获得主要部分头文件
            Map<String, Object> headMap = (Map<String, Object>) obj.get("head");
            Map<String, Object> dataMap = (Map<String, Object>) obj.get("data");

            if (null != headMap && !headMap.isEmpty()) {
                //获得code结果码
               String code = String.valueOf(headMap.get("code"));
                //判断是否成功
                boolean flag =false;
                if (StringUtils.equals(Constant.SUCCESS, code)) {
                    //成功
                    Unfeeddwjg unfeeddwjg = null;
                    List<Unfeeddwjg> resultList = new ArrayList<Unfeeddwjg>();
                    //把data中的数据转换成jsonArray类型的unfeedResultList进行解析
                    JSONArray unfeedResultArray = (JSONArray) dataMap.get("unfeedResultList");
                    // An absent or empty unfeedResultList still yields one record, using a cxsqdh
                    // read from data itself and result 0100.
                    if(null != unfeedResultArray && CollectionUtils.isNotEmpty(unfeedResultArray)){
                        for(Object reobj:unfeedResultArray){
                            unfeeddwjg = new Unfeeddwjg();
                            // flag is reset for each entry and becomes true only when that entry's
                            // dwlist holds at least one non-empty unit map.
                            flag = false;
                            Map<String, Object> resultMap  = (Map<String, Object>)reobj;
                            //在获得json数组dwList，进行，解析
                            JSONArray dwArray = (JSONArray) resultMap.get("dwlist");
                            if(null != dwArray && !dwArray.isEmpty()){
                                logger.info("**********单位信息json字符串不为空**********");
                                //创建模型dwxx集合，来向模型中注入（xh,ssdqbs,dwmc）
                                List<Dwxx> dws = new ArrayList<Dwxx>();
                                for(Object dwobj :dwArray){
                                    Map<String, String> dwMap  = (Map<String, String>)dwobj;
                                    if(dwMap != null && !dwMap.isEmpty()){
                                        logger.info("**********单位信息内容不为空**********");
                                        //单位信息不为空
                                       flag = true;
                                        //创建一个 dw模型
                                        Dwxx dwxx = new Dwxx();
                                        // String.valueOf stores a missing key as the text "null"
                                        // instead of failing; xzqhdm is copied into ssdqbs.
                                        dwxx.setXh(String.valueOf(dwMap.get("xh")));
                                        dwxx.setSsdqbs(String.valueOf(dwMap.get("xzqhdm")));
                                        dwxx.setDwmc(String.valueOf(dwMap.get("dwmc")));
                                        //加入dws集合
                                        dws.add(dwxx);
                                    }
                                }
                                // 把dwxx存入 DwList集合中
                                DwList dwList = new DwList();
                                // A DwList is attached whenever dwlist is non-empty, even if every
                                // element was empty. For example, dwlist [{}] leaves dws empty,
                                // flag false and result 0100, and that empty DwList is what
                                // handleDataService detects to send response code 0100.
                                dwList.setDwxx(dws);
                                //往模型中注入dwList
                                unfeeddwjg.setDwList(dwList);
                            }
                            logger.info("是否有数据的判断: true 有;false 没有"+flag);
                            // With units present, the result is the success code taken from head.
                            // A cxsqdh missing from an entry is recorded as "null" in both
                            // branches.
                            if(flag){
                                //响应结果中有dwlist数据的数据
                                //cxqqdh
                                String cxsqdh = String.valueOf(resultMap.get("cxsqdh"));
                                unfeeddwjg.setCxqqdh(cxsqdh);
                                unfeeddwjg.setResult(code);
                            }else{
                                //响应结果中没有dwlist数据的数据
                                //cxqqdh
                                String cxsqdh = String.valueOf(resultMap.get("cxsqdh"));
                                unfeeddwjg.setCxqqdh(cxsqdh);
                                //没有数据的结果码0100
                                unfeeddwjg.setResult("0100");
                            }
                            //把模型存入集合
                            resultList.add(unfeeddwjg);

                        }
                    }else{
                        //未查询到数据
                        unfeeddwjg= new Unfeeddwjg();
                        String cxsqdh = String.valueOf(dataMap.get("cxsqdh"));
                        unfeeddwjg.setCxqqdh(cxsqdh);
                        unfeeddwjg.setResult("0100");
                        resultList.add(unfeeddwjg);
                    }
                    return resultList;
                }
            }
        }
        return null;
    }


    /**
     * Runs one batch end to end: requests the unfed units for the batch from unfeedsUrl, converts
     * the reply, and submits it to the court service at url, namespace and method with usermarker.
     * A null or empty list is ignored.
     */
    public void handleDataService(List<String> gxCxsqList, String usermarker, String url, String namespace, String method, String cxjgbs){
        //只有查询申请不为空并且list中有数据的时候才会调用
        if (null != gxCxsqList && CollectionUtils.isNotEmpty(gxCxsqList)) {
            //查询前获取token
            String token = getToken();
            Map<String,Object> head = new HashMap<String,Object>();
            Map<String,Object> data = new HashMap<String,Object>();
            Map<String,String> param = new HashMap<String,String>();
            Map<String,Object> paramData = new HashMap<String, Object>();
            String res = "";
            //封装head：cxjgbs、token
           head.put("token",token);
            head.put("cxjgbs",cxjgbs);
            paramData.put("head", head);

            //data数据封装
            //1、创建一个list重新装入cxsqdh
            List<String>  cxsqdhList = new ArrayList<String>();
            //对list中的cxsqdh遍历
            for (String cxsqdh : gxCxsqList) {
                logger.info("--handleDataService---待反馈结果申请单号cxsqdh----:" + cxsqdh);
                //2、将遍历值存入cxsqdhList
                cxsqdhList.add(cxsqdh);
            }
            // data.cxsqdhlist holds a fresh copy of the batch rather than the passed list, which
            // in batch mode is a subList view of the caller's list.
            data.put("cxsqdhlist",cxsqdhList);
            paramData.put("data", data);

            //3、转换成json
            String paramStr = JSONObject.toJSONString(paramData);
            // The whole request travels as the single form field gxData, like the token request.
            param.put("gxData", paramStr);
            //请求共享系统接口
            try {
                //日志中只记录data部分，不输出token
                logger.info("----------请求反馈接口---"+cxjgbs+"-法院调共享系统入参:-----------"+JSONObject.toJSONString(data));
                res = HttpClientUtil.sendHttpClient(unfeedsUrl, param);
                // checkToken returns false only for head code 2002. The request is then rebuilt
                // with a token from getNewToken, which skips the cache age check, and sent exactly
                // once more; the second reply is not checked again.
                boolean  flag = checkToken(res);
                //如果token失效，重新获取token，重新发送本次请求
                if(!flag){
                    token = getNewToken();
                    head.put("token", token);
                    paramData.put("head", head);
                    param.put("gxData", JSONObject.toJSONString(paramData));
                    res = HttpClientUtil.sendHttpClient(unfeedsUrl, param);
                }

                logger.info("----------请求反馈接口----共享系统反馈结果:-----------" + res);

            } catch (Exception e) {
                // On failure nothing is sent to the court for this batch.
                e.printStackTrace();
                return;
            }
            //对获得的结果res进行处理得到返回结果
            List<Unfeeddwjg> unfeeddwjgs = this.handleData(res);

            //对单位list进行包装成模型
            UnfeeddwList unfeeddwList1 = new UnfeeddwList();
            // flag marks any record whose DwList exists but holds no units, which handleData
            // produces when dwlist had elements but none were usable. One such record makes the
            // whole message carry response code 0100, otherwise 0000. Records from an absent
            // dwlist have no DwList and do not count.
            boolean flag = false;
            if(CollectionUtils.isNotEmpty(unfeeddwjgs)){

                //设置返回单位结果到模型
                unfeeddwList1.setUnfeeddwjg(unfeeddwjgs);

                //判断是否有申请单号返回了空的单位信息列表
                for(Unfeeddwjg unfeeddwjg:unfeeddwjgs){
                    if(null!=unfeeddwjg.getDwList() && CollectionUtils.isEmpty(unfeeddwjg.getDwList().getDwxx())){
                        flag = true;
                        break;
                    }
                }
            }


            //封装参数
            Head head1 = new Head();
            head1.setCreateTime(DateUtils.formateTime(new Date()));
            if(flag){
                head1.setResponseCode("0100");
            }else{
                head1.setResponseCode("0000");
            }
            head1.setResponseInfo("");
            head1.setDigitalSign("");

            //data封装
            WfkData wfkData = new WfkData();

            //data下面有一个unfeeddwList对象
            wfkData.setUnfeeddwList(unfeeddwList1);

            //wfkData封装到message中
            WfkMessage message  = new WfkMessage();
            message.setData(wfkData);
            message.setHead(head1);

            //进行对象转化
            String xml = XmlEntityConvertUtil.entityToXml(message);
            // Strips each xsi:nil attribute together with the XML Schema instance namespace
            // declaration that follows it, and the whitespace before them. An element written for
            // a null field, e.g. <X xsi:nil="true" xmlns:xsi="..."/>, is thus sent as <X/>.
            String unfeedbackinfo = xml.replaceAll("\\s*xsi:nil=\"true\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"", "");
            logger.info("-----请求未反馈单位信息接口--->>-提交结果到法院--------cxjgbs---:" + cxjgbs + "-----" + unfeedbackinfo);
            //1.utf-8编码
            unfeedbackinfo = TranscodingUtils.encodeXmlNodeUTF8Base64(unfeedbackinfo);
            //2.base64编码
            unfeedbackinfo = Basic64.encode(unfeedbackinfo);
            //存unfeedbackData字段
            Map<String, String> serviceParam = new HashMap<>();
            // The court call takes two parameters: the user marker from getUsermarkerXml and the
            // feedback XML, encoded in the same two steps as the marker.
            serviceParam.put("usermarker", usermarker);
            serviceParam.put("feedbackinfo", unfeedbackinfo);

            String respXml = WebServiceUtil.sendRequest(url, namespace, method, serviceParam);//读取结果
            logger.info("-----请求未反馈单位信息接口--->>-获取法院返回的结果--------cxjgbs---:" + cxjgbs + "-----" + respXml);
            // The reply is decoded in the reverse order of the encoding above: Basic64 first, then
            // the TranscodingUtils node decode.
            String queryDecode = Basic64.decode(respXml);
            String queryInfoDecode = TranscodingUtils.decodeXmlNodeUTF8Base64(queryDecode);
            logger.info("---------请求未反馈单位信息接口------>> 法院返回结果信息---cxjgbs:----" + cxjgbs + "-----" + queryInfoDecode);
            //字符串截取
            StringBuffer queryInfos = new StringBuffer();
            queryInfos.append(queryInfoDecode);
            if (StringUtils.indexOf(queryInfos.toString(), "ErrorMSG") > -1) {
                // Same extraction as checkErrorMsg, except the value ends at the first "</", and
                // when there is none the rest of the text is used, so a missing closing tag does
                // not throw. For example, <ErrorMSG>xyz</ErrorMSG> leaves xyz, which is
                // Base64-decoded as UTF-8 and only logged.
                int begin = StringUtils.indexOf(queryInfos.toString(), "ErrorMSG") + 9;
                int length = queryInfos.toString().length();
                String msg = queryInfos.substring(begin, length);
                int end = msg.indexOf("</");
                msg = end > -1 ? msg.substring(0, end) : msg;
                try {
                    msg =  new String(Base64.decodeBase64(StringUtils.trim(msg).getBytes()), "UTF-8");
                    logger.info("----请求反馈接口法院返回结果解析----------cxjgbs:--" + cxjgbs + "-----------msg---------" + msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

        }
    }
    /**
     * 判断token是否有效
     * @param respStr
     * @return
     */
    public boolean checkToken(String respStr){
        // Treats a reply as valid unless head.code is exactly 2002, and a missing or empty head
        // also counts as valid. Text that does not parse to a JSON object makes this method throw,
        // and the catch in handleDataService then abandons the batch.
        JSONObject obje = JSONObject.parseObject(respStr);
        Map<String, Object> headMap = (Map<String,Object>) obje.get("head");
        boolean flag = true;
        if(null!=headMap && !headMap.isEmpty()){
            String code = String.valueOf(headMap.get("code"));
            if(StringUtils.equals(code,"2002")){
                flag=false;
            }
        }
        return flag;
    }
}
