/*
 * Declares eight POST contracts under the ykq segment of the realestate-accept v1.0 root, each
 * sending one typed request object as the body. The return types differ: yhxxCx yields a
 * string-to-string map, jsYjdJfzt yields the shared WwCommonResponse envelope, and the other six
 * are declared as Object. The interface keeps no state, so the calls do not depend on each other.
 */
package cn.syvatec.realestate.service.realestate.rest.accept;

import cn.syvatec.realestate.domain.WwCommonResponse;
import cn.syvatec.realestate.domain.accept.entity.ykq.cxsfssxx.YkqSfssxxRequest;
import cn.syvatec.realestate.domain.accept.entity.ykq.cxswsys.YkqSwsysRequest;
import cn.syvatec.realestate.domain.accept.entity.ykq.cxyhxx.YkqYhxxRequest;
import cn.syvatec.realestate.domain.accept.entity.ykq.jfxx.YkqHqJfxxRequest;
import cn.syvatec.realestate.domain.accept.entity.ykq.jsjfzt.YkqJsJfztRequest;
import cn.syvatec.realestate.domain.accept.entity.ykq.yjdhjfzt.YkqYjdhJfztRequest;

import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * A method declared as Object gives the caller no compile-time shape, so its result must be
 * inspected or converted before use. cxJfxx and cxJsxx take the same YkqHqJfxxRequest type, and
 * cxSwxx and cxSfSsxx share YkqSfssxxRequest. A change to either request class therefore affects
 * both paths of its pair.
 */
public interface YkqCxRestService {

    /**
     * 说明：查询用户信息接口
     *
     * @param yhxxRequest 验证参数
     * @return
     */
    @PostMapping("/realestate-accept/rest/v1.0/ykq/yhxxcx")
    Map<String, String> yhxxCx(@RequestBody YkqYhxxRequest yhxxRequest);

    /**
     * 接口说明：接收邮寄单缴费状态
     *
     * @return
     */
    @PostMapping("/realestate-accept/rest/v1.0/ykq/jsyjdjfzt")
    WwCommonResponse jsYjdJfzt(@RequestBody YkqYjdhJfztRequest yjdhFcxqQo);

    /**
     * 接口说明：查询缴费信息
     *
     * @param jfxxRequest
     * @return
     */
    @PostMapping("/realestate-accept/rest/v1.0/ykq/cxjfxx")
    Object cxJfxx(@RequestBody YkqHqJfxxRequest jfxxRequest);

    /**
     * 接口说明：查询计税信息
     *
     * @param jfxxRequest
     * @return
     */
    @PostMapping("/realestate-accept/rest/v1.0/ykq/cxjsxx")
    Object cxJsxx(@RequestBody YkqHqJfxxRequest jfxxRequest);

    /**
     * 接口说明：查询税务信息
     *
     * @param sfssxxRequest
     * @return
     */
    @PostMapping("/realestate-accept/rest/v1.0/ykq/cxswxx")
    Object cxSwxx(@RequestBody YkqSfssxxRequest sfssxxRequest);

    /**
     * 接口说明：查询收费实收信息
     *
     * @param sfssxxRequest
     * @return
     */
    @PostMapping("/realestate-accept/rest/v1.0/ykq/cxsfssxx")
    Object cxSfSsxx(@RequestBody YkqSfssxxRequest sfssxxRequest);

    /**
     * 接口说明：接收缴费状态
     *
     * @param jsJfztRequest
     * @return
     */
    @PostMapping("/realestate-accept/rest/v1.0/ykq/jsjfzt")
    Object jsJfzt(@RequestBody YkqJsJfztRequest jsJfztRequest);

    /**
     * 接口说明：查询完税证明
     *
     * @param swsysRequest
     * @return
     */
    @PostMapping("/realestate-accept/rest/v1.0/ykq/cxswsys")
    Object cxSwsys(@RequestBody YkqSwsysRequest swsysRequest);

}
