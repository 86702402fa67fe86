/*
 * Builds the response envelopes returned by the electronic certificate interfaces. The success and
 * failure shortcuts delegate to dzzzResponse overloads, which wrap a ResponseHead of status,
 * message and explanation, plus an optional data payload, in a DzzzResponseModel. Two further
 * overloads build the same head/data shape as plain nested maps, with the head holding only status
 * and message.
 */
package cn.syvatec.realestate.core.service.impl.dzzz;

import cn.syvatec.realestate.core.model.DzzzResponseModel;
import cn.syvatec.realestate.core.model.ResponseHead;
import cn.syvatec.realestate.core.model.em.ResponseEnum;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzService;
import cn.syvatec.realestate.util.Constants;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class BdcDzzzServiceImpl implements BdcDzzzService {
    private static final Logger logger = LoggerFactory.getLogger(BdcDzzzServiceImpl.class);

    @Override
    public DzzzResponseModel dzzzResponseSuccess() {
        // Success responses take the status code and message from ResponseEnum.SUCCESS and use the
        // fixed success constant as the explanation.
        return dzzzResponse(ResponseEnum.SUCCESS.getCode(), ResponseEnum.SUCCESS.getMsg(),Constants.BDC_DZZZ_SUCCESS);

    }

    @Override
    public DzzzResponseModel dzzzResponseSuccess(Object obj) {
        return dzzzResponse(ResponseEnum.SUCCESS.getCode(), ResponseEnum.SUCCESS.getMsg(), Constants.BDC_DZZZ_SUCCESS,obj);
    }

    @Override
    public DzzzResponseModel dzzzResponseFalse(String message, String explain) {
        // The caller's message and explanation go into the head alongside the FALSE status code.
        return dzzzResponse(ResponseEnum.FALSE.getCode(), message, explain);
    }

    @Override
    public DzzzResponseModel dzzzResponseFalse(ResponseEnum responseEnum) {
        // Here the enum's code fills the message slot and its msg fills the explanation, while the
        // status is FALSE's code whatever enum is passed.
        return dzzzResponse(ResponseEnum.FALSE.getCode(),responseEnum.getCode(), responseEnum.getMsg());
    }

    @Override
    public DzzzResponseModel dzzzResponse(String status, String message, String explain, Object obj) {
        DzzzResponseModel dzzzResponseModel = new DzzzResponseModel();
        ResponseHead head = new ResponseHead(status,message,explain);
        dzzzResponseModel.setHead(head);
        dzzzResponseModel.setData(obj);
        return dzzzResponseModel;
    }

    @Override
    public DzzzResponseModel dzzzResponse(String status, String message, String explain) {
        DzzzResponseModel dzzzResponseModel = new DzzzResponseModel();
        ResponseHead head = new ResponseHead(status, message, explain);
        dzzzResponseModel.setHead(head);
        // Data is not set, leaving the payload out of this variant.
        return dzzzResponseModel;
    }

    @Override
    public Map<String, Object> dzzzResponse(String status, String message, Object obj) {
        // Map-based variant: the result has the keys head and data, where head is itself a map of
        // status and message; no explanation is included.
        Map<String, Object> res = new HashMap(2);
        Map<String, Object> head = new HashMap(2);
        head.put("status", status);
        head.put("message", message);
        res.put("head", head);
        res.put("data", obj);
        return res;
    }

    @Override
    public Map<String, Object> dzzzResponse(String status, String message) {
        Map<String, Object> res = new HashMap(2);
        Map<String, Object> head = new HashMap(2);
        head.put("status", status);
        head.put("message", message);
        res.put("head", head);
        // Unlike the overload above, no data key is added at all, rather than a data key mapped to
        // null.
        return res;
    }
}
