package cn.syvatec.realestate.service.realestate.rest.exchange;

import cn.syvatec.realestate.domain.exchange.entity.PageRequestData;
import cn.syvatec.realestate.domain.exchange.entity.PageResponseData;
import cn.syvatec.realestate.domain.exchange.entity.util.ResBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4CqxxByXmidQueryBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4CqxxByXmidResultBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4DyxxAndYdyxxQueryBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4DyxxAndYdyxxResultBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4FwxxByBdcdyhQueryBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4FwxxByBdcdyhResultBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4FwxxByZlQueryBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4FwxxByZlResultBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4HslbQueryBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4HslbResultBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4TdxxQueryBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4TdxxResultBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4XzqlByBdcdyhQueryBO;
import cn.syvatec.realestate.domain.exchange.entity.wwsq.Dj4XzqlByBdcdyhResultBO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 *
 * 〈外网接口〉
 *
 */
public interface InterfaceRestService {

    /**
     * 根据不动产单元号查询房屋信息
     * @param paramsJson
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/interface/fwxxbybdcdyh")
    public PageResponseData<List<Dj4FwxxByBdcdyhResultBO>> fwxxbybdcdyh(@RequestBody Dj4FwxxByBdcdyhQueryBO paramsJson);

    /**
     * 根据不动产单元号查询宗地信息
     * @param paramsJson
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/interface/zdxxbybdcdyh")
    public Dj4TdxxResultBO zdxxbybdcdyh(@RequestBody Dj4TdxxQueryBO paramsJson);

    /**
     * 根据权利人及坐落查询房屋信息
     * @param paramsJson
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/interface/fwxxwithqxdmzl")
    public PageResponseData<List<Dj4FwxxByZlResultBO>> fwxxwithqxdmzl(@RequestBody PageRequestData<Dj4FwxxByZlQueryBO> paramsJson);

    /**
     * 根据不动产单元号查询限制情况
     * @param paramsJson
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/interface/ycsl_xzqlbybdcdyh")
    public Dj4XzqlByBdcdyhResultBO ycsl_xzqlbybdcdyh(@RequestBody Dj4XzqlByBdcdyhQueryBO paramsJson);

    /**
     * 根据项目ID查询产权信息
     * @param paramsJson
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/interface/ycsl_cqxxbyxmid")
    public Dj4CqxxByXmidResultBO ycsl_cqxxbyxmid(@RequestBody Dj4CqxxByXmidQueryBO paramsJson);

    /**
     * 外网申请 户室信息查询接口
     * @param paramsJson
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/interface/wwsq_hslb")
    public ResBO<List<Dj4HslbResultBO>> wwsq_hslb(@RequestBody Dj4HslbQueryBO paramsJson);

    /**
     * 外网申请 抵押信息和预告抵押信息查询接口
     * @param parameter
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/interface/dyxxAndYgdyxx")
    public Dj4DyxxAndYdyxxResultBO dyxxAndYgdyxx(@RequestBody PageRequestData<Dj4DyxxAndYdyxxQueryBO> parameter);

    /**
     * 按 beanName 统一调用接口
     * @param beanName
     * @param parameter
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/interface/{beanName}")
    public Object requestInterface(@PathVariable(name = "beanName") String beanName, @RequestBody Object parameter);

    /**
     * 按 beanName 统一调用接口
     * @param beanName
     * @param request
     * @return
     */
    @GetMapping(value = "/realestate-exchange/rest/v1.0/interface/{beanName}")
    public Object requestInterface(@PathVariable(name = "beanName") String beanName, HttpServletRequest request);
}
