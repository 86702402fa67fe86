/*
 * Declares fifteen POST contracts under the building rest exchange root that read or update
 * building records, and every one returns a ResponseResult. Three query methods under the query
 * segment send a map or a typed parameter object as the body. Nine update methods each send an
 * ExchangeDto. The three get methods pass plain request parameters instead of a body. The
 * interface holds no state and imposes no order between calls.
 */
package cn.syvatec.realestate.service.realestate.rest.building;

import cn.syvatec.realestate.domain.building.bo.ResponseResult;
import cn.syvatec.realestate.domain.building.dto.ExchangeDto;
import cn.syvatec.realestate.domain.building.dto.QHsParamDto;
import cn.syvatec.realestate.domain.building.dto.QLjzParamDto;

import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

public interface ExchangeService {

    /**
     * 说明：根据不动产单元号查询不动产单元号现势状态
     *
     * @param map
     * @return
     */
    @PostMapping("/building/rest/exchange/query/queryBdcdyhxsztByBdcdyh")
    ResponseResult queryBdcdyhxsztByBdcdyh(@RequestBody Map<String, Object> map);

    /**
     * 说明：查询房屋户室列表
     *
     * @param params
     * @return
     */
    @PostMapping("/building/rest/exchange/query/fwYscHsList")
    @ResponseBody
    ResponseResult queryFwYscHs(@RequestBody QHsParamDto params);

    /**
     * 说明：查询房屋逻辑幢列表
     *
     * @param params
     * @return
     */
    @PostMapping("/building/rest/exchange/query/fwLjzList")
    @ResponseBody
    ResponseResult queryFwljz(@RequestBody QLjzParamDto params);

    /**
     * 说明：根据户室主键更新yflx
     *
     * @param params
     * @return
     */
    @PostMapping("/building/rest/exchange/updateYflxByFwHsIndex")
    @ResponseBody
    ResponseResult updateYflxByFwHsIndex(@RequestBody ExchangeDto params);

    /**
     * 说明：根据户室主键更新房屋结构
     *
     * @param params
     * @return
     */
    @PostMapping("/building/rest/exchange/updateFwjgByFwHsIndex")
    @ResponseBody
    ResponseResult updateFwjgByFwHsIndex(@RequestBody ExchangeDto params);

    /**
     * 说明：更新户室的fwxk和fwxm
     *
     * @param params
     * @return
     */
    @PostMapping("/building/rest/exchange/updateFwxkAndFwxm")
    @ResponseBody
    ResponseResult updateFwxkAndFwxm(@RequestBody ExchangeDto params);

    /**
     * 说明：更新逻辑幢的lzxk和lzxm
     *
     * @param params
     * @return
     */
    @PostMapping("/building/rest/exchange/updateLzxkAndLzxm")
    @ResponseBody
    ResponseResult updateLzxkAndLzxm(@RequestBody ExchangeDto params);

    /**
     * 说明：更新不动产单元号现势状态的备案状态
     *
     * @param params
     * @return
     */
    @PostMapping("/building/rest/exchange/updateBdcdyhxsztBazt")
    @ResponseBody
    ResponseResult updateBdcdyhxsztBazt(@RequestBody ExchangeDto params);

    /**
     * 说明：更新ks和ys
     *
     * @param params
     * @return
     */
    @PostMapping("/building/rest/exchange/updateKsAndYs")
    @ResponseBody
    ResponseResult updateKsAndYs(@RequestBody ExchangeDto params);

    /**
     * 说明：更新逻辑幢的sbjgjd日期
     *
     * @param params
     * @return
     */
    @PostMapping("/building/rest/exchange/updateLzSbjgjdRq")
    @ResponseBody
    ResponseResult updateLzSbjgjdRq(@RequestBody ExchangeDto params);

    /**
     * 说明：更新zz类型
     *
     * @param params
     * @return
     */
    @PostMapping("/building/rest/exchange/updateZzType")
    @ResponseBody
    ResponseResult updateZzType(@RequestBody ExchangeDto params);

    /**
     * 说明：更新房地产开发企业编号
     *
     * @param params
     * @return
     */
    @PostMapping("/building/rest/exchange/updateFdckfqybh")
    @ResponseBody
    ResponseResult updateFdckfqybh(@RequestBody ExchangeDto params);

    /**
     * 说明：根据逻辑幢ID和ysc查询单元号及最大房间号
     *
     * @param ljzid
     * @param ysc
     * @param qjgldm
     * @return
     */
    @PostMapping("/building/rest/exchange/getDyhAndMaxFjh")
    @ResponseBody
    ResponseResult getDyhAndMaxFjh(@RequestParam(required = true, value = "ljzid") String ljzid, @RequestParam(required = true, value = "ysc") String ysc, @RequestParam(required = false, value = "qjgldm") String qjgldm);

    /**
     * 说明：根据逻辑幢ID和ysc查询dyc及wlcs
     *
     * @param ljzid
     * @param ysc
     * @param qjgldm
     * @return
     */
    @PostMapping("/building/rest/exchange/getDycAndWlcs")
    @ResponseBody
    ResponseResult getDycAndWlcs(@RequestParam(required = true, value = "ljzid") String ljzid, @RequestParam(required = true, value = "ysc") String ysc, @RequestParam(required = false, value = "qjgldm") String qjgldm);

    /**
     * 说明：查询户室现势状态
     *
     * @param ljzid
     * @param ysc
     * @param qjgldm
     * @return
     */
    @PostMapping("/building/rest/exchange/getHsxszt")
    @ResponseBody
    ResponseResult getHsxszt(@RequestParam(required = true, value = "ljzid") String ljzid, @RequestParam(required = true, value = "ysc") String ysc, @RequestParam(required = false, value = "qjgldm") String qjgldm);
}
