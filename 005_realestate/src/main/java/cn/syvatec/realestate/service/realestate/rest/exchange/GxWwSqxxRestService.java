/*
 * Declares POST endpoints under /realestate-exchange/rest/v1.0/gxww, each returning its result
 * inside the generic ResBO envelope. getWwsqCqzxx takes its query object directly, and drbdczmcx
 * takes a ParamBodyList for several conditions. Every other method takes a ParamBody wrapped
 * around a single query type. No shared state or call order links the methods.
 */
package cn.syvatec.realestate.service.realestate.rest.exchange;

import cn.syvatec.realestate.domain.exchange.entity.util.ResBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.BdcCqzDyxxQueryResultBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.BdczmcxDrQueryBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4BdcCqzDyxxQueryBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4BdcZscxQueryBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4BdcZscxResultBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4CqxxDataResultBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4CqxxQueryBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4DyzxCqxxQueryBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4DyzxCqxxResultBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4QueryZszwBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4QueryZszwResultBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4TdcbjyqQueryBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4TdcbjyqResultBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.DyzxCqxxQueryResultBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.ParamBody;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.ParamBodyList;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @description:对外接口(公信)
 */
public interface GxWwSqxxRestService {
    /**
     * @param pageData 入参
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/gxww/getWwsqCqzxx")
    ResBO<Dj4CqxxDataResultBO> getWwsqCqzxx(@RequestBody Dj4CqxxQueryBO pageData);


    /**
     * Wraps a Dj4QueryZszwBO in ParamBody and expects a List of Dj4QueryZszwResultBO inside ResBO.
     * Despite the parameter name pageData, no PageRequestData or other paging type is involved.
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/gxww/queryZs")
    ResBO<List<Dj4QueryZszwResultBO>> queryZs(@RequestBody ParamBody<Dj4QueryZszwBO> pageData);

    /**
     * 查询证明(多条件列表)
     * @param pageData
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/gxww/drbdczmcx")
    ResBO<List<DyzxCqxxQueryResultBO>> drbdczmcx(@RequestBody ParamBodyList<BdczmcxDrQueryBO> pageData);

    /**
     * 查询证明
     * @param pageData
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/gxww/bdczmcx")
    ResBO<List<Dj4DyzxCqxxResultBO>> bdczmcx(@RequestBody ParamBody<Dj4DyzxCqxxQueryBO> pageData);

    /**
     * 查询证书
     * @param pageData
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/gxww/bdczscx")
    ResBO<List<Dj4BdcZscxResultBO>> bdczscx(@RequestBody ParamBody<Dj4BdcZscxQueryBO> pageData);

    /**
     * 查询产权证抵押信息
     * @param pageData
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/gxww/queryCqzDyxx")
    ResBO<List<BdcCqzDyxxQueryResultBO>> queryCqzDyxx(@RequestBody ParamBody<Dj4BdcCqzDyxxQueryBO> pageData);

    /**
     * Only this method and getWwsqCqzxx return a single object inside ResBO rather than a List.
     * Unlike getWwsqCqzxx, the query here still goes inside a ParamBody wrapper.
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/gxww/getTdcbjyqxx")
    ResBO<Dj4TdcbjyqResultBO> getTdcbjyqxx(@RequestBody ParamBody<Dj4TdcbjyqQueryBO> pageData);

}
