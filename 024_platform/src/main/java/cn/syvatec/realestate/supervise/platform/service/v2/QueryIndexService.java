/*
 * Contract for a paged index query that returns the result data directly; the type parameter is
 * not used by the declared method.
 */
package cn.syvatec.realestate.supervise.platform.service.v2;

import cn.syvatec.realestate.supervise.platform.model.v2.QueryIndexReq;
import cn.syvatec.realestate.supervise.platform.model.v2.QueryIndexResp;

public interface QueryIndexService<T> {

    /**
     *  按查询条件分页查询查询直接返回的数据
     * @param queryParam
     * @return
     */
    QueryIndexResp queryIndexByPage(QueryIndexReq queryParam);
}
