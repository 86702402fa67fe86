/*
 * REST endpoints under /history that read a unit's change history, its historical property rights,
 * and its house record. Each accepts either a project id or a unit number. When the unit number is
 * blank, it is resolved from the project id through BdcXmxxFeignService before the matching Feign
 * service is queried. Rights are wrapped in view objects and ordered so that types other than 96
 * and 98 come first.
 */
package cn.syvatec.realestate.analysis.ui.web.rest;

import cn.syvatec.realestate.common.core.domain.building.FwHsDO;
import cn.syvatec.realestate.common.core.dto.building.FwHsBgHistoryDTO;
import cn.syvatec.realestate.common.core.dto.init.LsgxModelDTO;
import cn.syvatec.realestate.common.core.dto.init.LsgxXzqlModelDTO;
import cn.syvatec.realestate.common.core.ex.AppException;
import cn.syvatec.realestate.common.core.service.feign.analysis.BdcXmxxFeignService;
import cn.syvatec.realestate.common.core.service.feign.building.BdcdyFeignService;
import cn.syvatec.realestate.common.core.service.feign.building.FwHsHistroyFeignService;
import cn.syvatec.realestate.common.core.service.feign.init.BdcLsgxFeignService;
import cn.syvatec.realestate.common.core.vo.analysis.BdcQlxxHistoryVO;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.assertj.core.util.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/history")
public class BdcHistoryController {
    @Autowired
    private BdcXmxxFeignService bdcBdcXmxxFeignService;

    @Autowired
    private FwHsHistroyFeignService fwHsHistroyFeignService;

    @Autowired
    private BdcLsgxFeignService bdcLsgxFeignService;

    @Autowired
    private BdcdyFeignService bdcdyFeignService;

    /**
     * @param xmid 项目id
     * @param bdcdyh 不动产单元号
     * @return 历史变更信息
     * @description 获取历史变更信息
     */
    @GetMapping("/fwhs")
    public List<List<FwHsBgHistoryDTO>> listFwHsBgHistory(@RequestParam(value = "xmid", required = false) String xmid,
                                                          @RequestParam(value = "bdcdyh", required = false) String bdcdyh) {

        // At least one identifier must be non-blank, or AppException is thrown. When both are
        // given, bdcdyh is used and xmid is ignored.
        if (StringUtils.isBlank(bdcdyh) && StringUtils.isBlank(xmid)) {
            throw new AppException("项目ID或不动产单元号不可为空！");
        }

        if (StringUtils.isBlank(bdcdyh)){
            bdcdyh = bdcBdcXmxxFeignService.queryBdcdyhByXmid(xmid);
        }
        // If the project lookup returns a blank unit number, the history service is skipped and
        // the response body is null.
        if (StringUtils.isNotBlank(bdcdyh)) {
            return fwHsHistroyFeignService.getHsBgHistoryByBdcdyh(bdcdyh);
        }
        return null;
    }

    /**
     * @param xmid   项目id
     * @param bdcdyh 不动产单元号
     * @return 历史产权信息
     * @description 获取历史产权信息
     */
    @GetMapping("/cqxx")
    public List<BdcQlxxHistoryVO> listLscqXx(@RequestParam(value = "xmid", required = false) String xmid,
                                             @RequestParam(value = "bdcdyh", required = false) String bdcdyh) throws ReflectiveOperationException {
        if (StringUtils.isBlank(bdcdyh) && StringUtils.isBlank(xmid)) {
            throw new AppException("项目ID或不动产单元号不可为空！");
        }

        if (StringUtils.isBlank(bdcdyh)){
            bdcdyh = bdcBdcXmxxFeignService.queryBdcdyhByXmid(xmid);
        }

        // The list starts empty, so an unresolved unit number or an empty rights list gives an
        // empty list, never null.
        List<BdcQlxxHistoryVO> result = Lists.newArrayList();
        BdcQlxxHistoryVO vo = null;
        LsgxXzqlModelDTO lsgxXzqlModelDTO = null;
        if (StringUtils.isNotBlank(bdcdyh)) {
            List<LsgxModelDTO> lsgxModelDTOS = bdcLsgxFeignService.getCqList(bdcdyh);
            //先放入权利类型不为96、98的权利
            if (CollectionUtils.isNotEmpty(lsgxModelDTOS)) {
                for (LsgxModelDTO lsgxModelDTO : lsgxModelDTOS) {
                    // The first pass keeps records whose qllx is neither 96 nor 98, including a
                    // null qllx, because equals(null) is false. For each kept record it fetches
                    // the restriction rights by record id, and a null reply leaves that field
                    // unset.
                    if (!new Integer(96).equals(lsgxModelDTO.getQllx()) && !new Integer(98).equals(lsgxModelDTO.getQllx())) {
                        vo = new BdcQlxxHistoryVO();
                        vo.setLsgxModelDTO(lsgxModelDTO);
                        lsgxXzqlModelDTO = bdcLsgxFeignService.getAllXzqlList(lsgxModelDTO.getId());
                        if (lsgxXzqlModelDTO != null) {
                            vo.setLsgxXzqlModelDTO(lsgxXzqlModelDTO);
                        }
                        result.add(vo);
                    }
                }

                //再放入权利类型为96、98的权利
                for (LsgxModelDTO lsgxModelDTO : lsgxModelDTOS) {
                    // The second pass appends only the 96 and 98 records, without any restriction
                    // lookup. Each group keeps the service's order, so types [4, 96, 6] come out
                    // as [4, 6, 96].
                    if (new Integer(96).equals(lsgxModelDTO.getQllx()) || new Integer(98).equals(lsgxModelDTO.getQllx())) {
                        vo = new BdcQlxxHistoryVO();
                        vo.setLsgxModelDTO(lsgxModelDTO);
                        result.add(vo);
                    }
                }

            }

        }
        return result;
    }

    /**
     * @param xmid   项目id
     * @param bdcdyh 不动产单元号
     * @return 房屋户室信息
     * @description 获取历史不动产信息信息
     */
    @GetMapping("/cqxx/bdcxx")
    public FwHsDO queryFwhsByBdcdyh(@RequestParam(value = "xmid", required = false) String xmid,
                                    @RequestParam(value = "bdcdyh", required = false) String bdcdyh) {
        if (StringUtils.isBlank(bdcdyh) && StringUtils.isBlank(xmid)) {
            throw new AppException("项目ID或不动产单元号不可为空！");
        }

        if (StringUtils.isBlank(bdcdyh)){
            bdcdyh = bdcBdcXmxxFeignService.queryBdcdyhByXmid(xmid);
        }

        // Returns a null body when no unit number can be resolved from the project id.
        if (StringUtils.isNotBlank(bdcdyh)) {
            return bdcdyFeignService.queryHsByBdcdyh(bdcdyh,null);
        }
        return null;
    }

    /**
     * @param xmid 项目id
     * @return 项目的不动产单元号
     * @description 获取项目的不动产单元号
     */
    @GetMapping("/bdcdyh")
    public String queryBdcdyhByXmid(@RequestParam("xmid") String xmid) {
        // xmid is a required request parameter, so omitting it makes Spring reject the request
        // before this method runs.
        return bdcBdcXmxxFeignService.queryBdcdyhByXmid(xmid);
    }
}
