/*
 * Accepts a JSON request whose data member describes a collateral change and replies with only a
 * head map of msg and status. It checks four fields and stores nothing.
 */
package cn.syvatec.realestate.supervise.exchange.web;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.exchange.model.BankCollateralChangeInfo;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description 质押物变化信息获取
 */
@Controller
@RequestMapping("/bankCollateralChangeInfo")
public class BankCollateralChangeInfoController {

    private final static Logger LOGGER = LoggerFactory.getLogger(BankCollateralChangeInfoController.class);

    @ResponseBody
    @RequestMapping("obtainCollateralChangeInfo")
    public Object obtainCollateralChangeInfo(@RequestBody String ypxx) {
        // The data member is re-serialized and then parsed into the model, so an absent or
        // JSON-null data member makes the model null.
        BankCollateralChangeInfo bankCollateralChangeInfo = JSON.parseObject(JSON.toJSONString(JSON.parseObject(ypxx).get("data")), BankCollateralChangeInfo.class);
        Map<String, Object> objectMap = new HashMap<>();
        Map<String, String> head = new HashMap<>();
        // The reply matches the failure head used below when a check fails: msg "1", status "1".
        if (bankCollateralChangeInfo == null) {
            head.put("msg", "1");
            head.put("status", "1");
            objectMap.put("head", head);
            return objectMap;
        }

        // 数据集
        String ywlx = CommonUtil.formatEmptyValue(bankCollateralChangeInfo.getYwlx());
        // formatEmptyValue runs before each log line and before the blank checks below, so those
        // checks see its output.
        LOGGER.info("请求参数业务类型：" + ywlx);
        String djsj = CommonUtil.formatEmptyValue(bankCollateralChangeInfo.getDjsj());
        LOGGER.info("请求参数登记时间：" + djsj);
        String bdcdyh = CommonUtil.formatEmptyValue(bankCollateralChangeInfo.getBdcdyh());
        LOGGER.info("请求参数不动产单元号：" + bdcdyh);
        String zl = CommonUtil.formatEmptyValue(bankCollateralChangeInfo.getZl());
        LOGGER.info("请求参数坐落：" + zl);

        // 验证
        if (StringUtils.isNotBlank(ywlx) && StringUtils.isNotBlank(djsj)
                && StringUtils.isNotBlank(bdcdyh) && StringUtils.isNotBlank(zl)) {
            // Success (status "0") needs all four of ywlx, djsj, bdcdyh and zl to be non-blank;
            // for example, a blank zl alone turns the reply into status "1".
            head.put("msg", "success");
            head.put("status", "0");
        } else {
            head.put("msg", "1");
            head.put("status", "1");
        }
        objectMap.put("head", head);

        return objectMap;
    }
}
