/*
 * Accepts a batch of write-off records posted as JSON to /api/v1/consistency/report-write-off and
 * answers with a GxRespData code and message. The body's data field is parsed as a JSON array.
 * Every non-empty entry must have non-blank qxdm, ywh, bdcdyh, bdcqzh, bdlx and sjsm, and a zbdzt
 * of "0" or "1"; otherwise the whole request is rejected at the first bad entry. Accepted entries
 * get a fresh UUID id. The service then checks whether they were already reported and whether
 * matching data exists, and only when both checks pass are the entries inserted and the related
 * records updated with the returned ids.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.model.GxRespData;
import cn.syvatec.realestate.supervise.platform.service.ConsistencyService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/v1/consistency")
public class ConsistencyDataController {
    private static final Logger LOGGER = LoggerFactory.getLogger(ConsistencyDataController.class);

    @Autowired
    private ConsistencyService consistencyService;

    @RequestMapping(value = "/report-write-off")
    @ResponseBody
    public GxRespData reportWriteOff(@RequestBody Map gxData) {
        GxRespData gxRespData = new GxRespData();
        if(null != gxData){
            try {
                // data is read as text and parsed with fastjson. Text that cannot be parsed as an
                // array throws, and the catch below turns that into code 0001.
                String date = CommonUtil.formatEmptyValue(gxData.get("data"));
                JSONArray objects = JSON.parseArray(date);
                // subList returns a view over the whole array, so iterator.remove below also
                // removes entries from objects.
                List list = objects.subList(0, objects.size());
                List<Map> list1 = new ArrayList<>();
                if(list.size()>0){
                    for(Iterator iterator = list.iterator();iterator.hasNext();){
                        Object next = iterator.next();
                        // fastjson yields a JSONObject, which is a Map, for each JSON object. Any
                        // other kind of element fails this cast and ends in code 0001.
                        Map map = (Map) next;
                        if(map.size() > 0){
                            // A single entry with a blank required field rejects the whole batch
                            // with 1003, even when earlier entries were valid; nothing has been
                            // stored yet at this point.
                            if(!StringUtils.isAnyBlank(CommonUtil.formatEmptyValue(map.get("qxdm")),CommonUtil.formatEmptyValue(map.get("ywh")),CommonUtil.formatEmptyValue(map.get("bdcdyh")),CommonUtil.formatEmptyValue(map.get("bdcqzh")),CommonUtil.formatEmptyValue(map.get("bdlx")),CommonUtil.formatEmptyValue(map.get("sjsm")))){
                                if(StringUtils.equals("0",CommonUtil.formatEmptyValue(map.get("zbdzt"))) || StringUtils.equals("1",CommonUtil.formatEmptyValue(map.get("zbdzt")))){
                                    // Each accepted record gets a random UUID as its id before it
                                    // reaches the service.
                                    map.put("id",UUID.randomUUID().toString());
                                    list1.add(map);
                                }else{
                                gxRespData.setCode("1004");
                                gxRespData.setMsg("zbdzt码值不正确");
                                return gxRespData;
                                }
                            }else{
                                gxRespData.setCode("1003");
                                gxRespData.setMsg("上传数据为空");
                                return gxRespData;
                            }
                        }else{
                        // Empty objects are dropped from the array and skipped rather than
                        // rejected.
                        iterator.remove();
                        }
                    }
                }
                if(list1.size() > 0){
                    // b is the repeat-report check and c is the data-match check. b is tested
                    // first in the branches below, so a batch that fails both checks gets 1002,
                    // not 1001.
                    boolean b = consistencyService.selectYxzList(list1);
                    LOGGER.info("查询是否重复上报状态:{}",b);
                    boolean c = consistencyService.selectNodataList(list1);
                    LOGGER.info("查询上报的数据是否有对应的数据:{}",c);
                    if(b && c){
                        // insetList returns ids that updateList pairs with the same list1, so the
                        // two calls have to run in this order on the same list.
                        List<String> ids = consistencyService.insetList(list1);
                        consistencyService.updateList(list1,ids);
                        gxRespData = new GxRespData("0000","success");
                        gxRespData.setData(null);
                    }else if(!b){
                        gxRespData.setCode("1002");
                        gxRespData.setMsg("请勿重复销账");
                    }else if(!c){
                        gxRespData.setCode("1001");
                        gxRespData.setMsg("未匹配到对应数据");
                    }
                }else{
                    // An empty array, or one whose entries were all empty objects, also reports
                    // 1003.
                    gxRespData.setCode("1003");
                    gxRespData.setMsg("上传数据为空");
                }
            } catch (Exception e){
                e.printStackTrace();
                gxRespData.setCode("0001");
                gxRespData.setMsg("代码执行错误，请联系管理员");
            }

        }else {
            gxRespData.setCode("1003");
            gxRespData.setMsg("上传数据为空");
        }
        JSONObject.toJSON(gxRespData);
        return gxRespData;
    }
}
