/*
 * Declares three POST contracts under the gdgzz segment of the realestate-accept v1.0 root, and
 * each returns the shared WwCommonResponse envelope. Every method sends a typed object as the
 * request body. Only the paged query, listYhyjSfxx, also passes request parameters.
 */
package cn.syvatec.realestate.service.realestate.rest.accept;

import cn.syvatec.realestate.domain.WwCommonResponse;
import cn.syvatec.realestate.domain.accept.entity.gdgzz.GxyjjfztRequest;
import cn.syvatec.realestate.domain.accept.entity.gdgzz.YjjfcxRequest;
import cn.syvatec.realestate.domain.accept.entity.gdgzz.scyjdh.GdgYjSfxxQO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * pageSize and pageNumber are primitive ints bound as required request parameters, so they can
 * never be sent as null. A zero or negative value is passed through as given, because nothing here
 * checks its range.
 */
public interface GdgzzRestService {

    /**
     * 说明：分页查询邮寄收费信息
     *
     * @param gdg
     * @param pageSize
     * @param pageNumber
     * @return
     */
    @PostMapping("/realestate-accept/rest/v1.0/gdgzz/yjjfcx")
    WwCommonResponse listYhyjSfxx(@RequestBody YjjfcxRequest gdg, @RequestParam("pageSize") int pageSize, @RequestParam("pageNumber") int pageNumber);

    /**
     * 说明：查询邮寄单号
     *
     * @param yjQuery
     * @return
     */
    @PostMapping("/realestate-accept/rest/v1.0/gdgzz/scyjdh")
    WwCommonResponse queryYjdh(@RequestBody GdgYjSfxxQO yjQuery);

    /**
     * 说明：更新邮寄缴费状态
     *
     * @param gxyjjfztRequest
     * @return
     */
    @PostMapping("/realestate-accept/rest/v1.0/gdgzz/gxyjjfzt")
    WwCommonResponse gxyjjfzt(@RequestBody GxyjjfztRequest gxyjjfztRequest);
}
