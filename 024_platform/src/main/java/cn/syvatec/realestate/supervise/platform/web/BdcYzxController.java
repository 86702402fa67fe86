/*
 * Receives write-off requests for records found by the consistency check. Each endpoint reads the
 * JSON body into a Map, logs it, and, when id is not blank, hands that id to ConsistencyService:
 * handleQsbwxz for missing data and handleByzbwxz for inconsistent data. The body fields bdcdyh
 * and bdcqzh are used only in the error log. Neither mapping names an HTTP method, so any method
 * is accepted, and the void @ResponseBody methods reply with an empty body on success.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.service.ConsistencyService;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 一致性问题处理Controller
 *
 */
@Component
@RequestMapping("/api/v1/yzxxz")
public class BdcYzxController {
    private static final Logger LOGGER = LoggerFactory.getLogger(BdcYzxController.class);

    @Autowired
    private ConsistencyService consistencyService;

    /**
     * 缺失数据销账
     * @param paraMap 入参，id必填，bdcdyh、bdcqzh用于异常日志
     */
    @RequestMapping("/qsxz")
    @ResponseBody
    public void ConsistencyQsDataCancel(@RequestBody Map paraMap) {
        // The whole body is logged as JSON before any check, so every field the caller sends ends
        // up in the info log.
        LOGGER.info("数据一致性缺失数据销账, 入参：" + JSON.toJSONString(paraMap));
        String id = CommonUtil.formatEmptyValue(paraMap.get("id"));
        String bdcdyh = CommonUtil.formatEmptyValue(paraMap.get("bdcdyh"));
        String bdcqzh = CommonUtil.formatEmptyValue(paraMap.get("bdcqzh"));
        // Service exceptions are logged and rethrown, so a failed write-off does not return a normal
        // response.
        try {
            // A blank id is not treated as an error: it is only logged, and the caller gets the
            // same empty reply as after a real write-off.
            if(StringUtils.isNotBlank(id)) {
                consistencyService.handleQsbwxz(id);
            } else {
                LOGGER.info("销账参数不全，id为空");
            }
        } catch(Exception e){
            LOGGER.error("数据一致性缺失数据销账异常，bdcdyh: "+ bdcdyh + ", bdcqzh："+ bdcqzh + ", 异常信息：" + e.getMessage(), e);
            // Wrapping keeps the original message and cause while turning any checked exception
            // into an unchecked one that the void handler can throw.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /**
     * 数据一致性不一致数据销账
     * @param paraMap 入参，id必填，bdcdyh、bdcqzh用于异常日志
     */
    @RequestMapping("/byzxz")
    @ResponseBody
    public void ConsistencyByzDataCancel(@RequestBody Map paraMap) {
        LOGGER.info("数据一致性不一致数据销账, 入参：" + JSON.toJSONString(paraMap));
        String id = CommonUtil.formatEmptyValue(paraMap.get("id"));
        String bdcdyh = CommonUtil.formatEmptyValue(paraMap.get("bdcdyh"));
        String bdcqzh = CommonUtil.formatEmptyValue(paraMap.get("bdcqzh"));
        // Same handling as ConsistencyQsDataCancel: blank id is skipped, and exceptions are
        // logged and rethrown.
        try {
            if(StringUtils.isNotBlank(id)) {
                consistencyService.handleByzbwxz(id);
            } else {
                LOGGER.info("销账参数不全，id为空");
            }
        } catch(Exception e) {
            LOGGER.error("数据一致性缺失数据销账异常，bdcdyh: "+ bdcdyh + ", bdcqzh："+ bdcqzh + ", 异常信息：" + e.getMessage(), e);
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
