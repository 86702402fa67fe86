/*
 * Declares realestate-accept endpoints that send and fetch BdcSw data for a process or a project.
 * Most are keyed by gzlslid, processInsId or an xmid and slbh pair, and many return Object, so the
 * caller receives whatever structure the response JSON holds. Methods whose names end in Dk map to
 * their own paths with the same parameters as the plain ones. Bulk saves put the list in the body
 * and the key (htbh or slbh) in the query string, because Feign allows only one body per call.
 */
package cn.syvatec.realestate.common.core.service.rest.accept;

import cn.syvatec.realestate.common.core.domain.BdcXmDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlHsxxDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSfSsxxDTO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSwxxDTO;
import cn.syvatec.realestate.common.core.dto.accept.TsswDataDTO;
import cn.syvatec.realestate.common.core.dto.exchange.swxx.QuerySwxxResponseDTO;
import cn.syvatec.realestate.common.core.dto.exchange.swxx.ReceiveSwxxRequestDTO;
import cn.syvatec.realestate.common.core.qo.accept.BdcSwxxQO;
import cn.syvatec.realestate.common.core.qo.accept.TsswDataQO;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产税务接口（受理服务 realestate-accept）：URL 映射，由 BdcSwRestController 实现
 */
public interface BdcSwRestService {

    /**
     * These four GET calls differ only in path (Clf or Spf, with or without Dk), and each takes
     * gzlslid as its single path segment.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSw/tsClfSwxx/{gzlslid}")
    Object tsClfSwxx(@PathVariable(value = "gzlslid") String gzlslid);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSw/tsSpfSwxx/{gzlslid}")
    Object tsSpfSwxx(@PathVariable(value = "gzlslid") String gzlslid);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSw/tsClfSwxxDk/{gzlslid}")
    Object tsClfSwxxDk(@PathVariable(value = "gzlslid") String gzlslid);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSw/tsSpfSwxxDk/{gzlslid}")
    Object tsSpfSwxxDk(@PathVariable(value = "gzlslid") String gzlslid);

    /**
     * gzlslid and beanName are required query parameters, and xmid is optional.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSw/tsjsxx")
    Object tsjsxx(@RequestParam(value = "gzlslid") String gzlslid, @RequestParam(value = "beanName") String beanName, @RequestParam(value = "xmid",required = false) String xmid);

    /**
     * This method is overloaded with the POST below. One version sends xmid and slbh as path
     * segments plus a required gxlx query parameter, and the other posts a BdcSwxxQO body. Java
     * picks the version from the arguments at compile time.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSw/getSwxx/{xmid}/{slbh}")
    QuerySwxxResponseDTO getSwxx(@PathVariable(value = "xmid") String xmid, @PathVariable(value = "slbh") String slbh, @RequestParam(value = "gxlx") String gxlx);

    @PostMapping("/realestate-accept/rest/v1.0/bdcSw/getSwxx")
    QuerySwxxResponseDTO getSwxx(@RequestBody BdcSwxxQO bdcSwxxQO);

    /**
     * This takes a QuerySwxxResponseDTO as the body, like the one getSwxx returns, and passes xmid
     * and gxlx in the path.
     */
    @PostMapping("/realestate-accept/rest/v1.0/bdcSw/handleQuerySwxxResponse/{xmid}/{gxlx}")
    void handleQuerySwxxResponse(@RequestBody QuerySwxxResponseDTO responseDTO, @PathVariable(value = "xmid") String xmid, @PathVariable(value = "gxlx") String gxlx);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSw/getSwxxDk/{xmid}/{slbh}")
    QuerySwxxResponseDTO getSwxxDk(@PathVariable(value = "xmid") String xmid, @PathVariable(value = "slbh") String slbh, @RequestParam(value = "gxlx") String gxlx);

    /**
     * This takes the same xmid and slbh path pair as getSwxx, and qxzfSwxxDk below has the same
     * shape under its own path.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSw/qxzfSwxx/{xmid}/{slbh}")
    Object qxzfSwxx(@PathVariable(value = "xmid") String xmid, @PathVariable(value = "slbh") String slbh);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSw/qxzfSwxxDk/{xmid}/{slbh}")
    Object qxzfSwxxDk(@PathVariable(value = "xmid") String xmid, @PathVariable(value = "slbh") String slbh);

    /**
     * Unlike the two calls above, this one is keyed by a single processInsId.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSw/qxzfLcSwxx/{processInsId}")
    Object qxzfLcSwxx(@PathVariable(value = "processInsId") String processInsId);

    /**
     * htbh and wszt are both path segments, and the response is a raw Map.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSw/updateWsztByHtbh/{htbh}/{wszt}")
    Map updateWsztByHtbh(@PathVariable(value = "htbh")String htbh, @PathVariable(value = "wszt")String wszt);

    /**
     * The result is a boxed Boolean, so callers should check for null before unboxing.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSw/checkSfwsByGzlslid/{gzlslid}")
    Boolean checkSfwsByGzlslid(@PathVariable(value = "gzlslid")String gzlslid);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSw/querySpfwszt/{gzlslid}")
    List<QuerySwxxResponseDTO> querySpfwszt(@PathVariable(value = "gzlslid") String gzlslid);

    /**
     * The BdcXmDO is posted as the body, with gxlx as a required query parameter.
     */
    @PostMapping("/realestate-accept/rest/v1.0/bdcSw/getSpfXmWszt")
    QuerySwxxResponseDTO getSpfXmWszt(@RequestBody BdcXmDO bdcXmDO, @RequestParam(value = "gxlx") String gxlx);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSw/getSwsysHsxx")
    String getSwsysHsxx(@RequestParam(value = "gzlslid")String gzlslid);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSw/yhddcxAndJkrk")
    Object yhddcxAndJkrk(@RequestParam(value = "gzlslid")String gzlslid);

    @PostMapping("/realestate-accept/rest/v1.0/bdcSw/yhjkrk")
    Object yhjkrk(@RequestBody BdcSfSsxxDTO bdcSfSsxxDTO);

    @PostMapping("/realestate-accept/rest/v1.0/bdcSw/getTsswDataDTO")
    TsswDataDTO getTsswDataDTO(@RequestBody TsswDataQO tsswDataQO);

    /**
     * The list is the single Feign body and htbh a required query parameter.
     * updateSwsysByNsrbhAndSlbh below follows the same pattern with slbh.
     */
    @PostMapping("/realestate-accept/rest/v1.0/bdcSw/saveSwxxDTOByHtbh")
    void saveSwxxDTOByHtbh(@RequestBody List<BdcSwxxDTO> bdcSwxxDTOList, @RequestParam(value = "htbh") String htbh);

    @PostMapping("/realestate-accept/rest/v1.0/bdcSw/updateSwsysByNsrbhAndSlbh")
    void updateSwsysByNsrbhAndSlbh(@RequestBody List<BdcSlHsxxDO> bdcSlHsxxDOList, @RequestParam(value = "slbh") String slbh);

    /**
     * The request DTO is the body, and the answer is an untyped Map.
     */
    @PostMapping("/realestate-accept/rest/v1.0/bdcSw/insertOrUpdateSwxx")
    Map insertOrUpdateSwxx(@RequestBody ReceiveSwxxRequestDTO receiveSwxxRequestDTO);

    /**
     * Callers must handle the declared IOException.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSw/getAndHandleWsxx/{gzlslid}")
    Object getAndHandleWsxx(@PathVariable(value = "gzlslid")String gzlslid) throws IOException;

    @GetMapping("/realestate-accept/rest/v1.0/bdcSw/tsFjcl/{gzlslid}")
    void tsFjcl(@PathVariable(value = "gzlslid")String gzlslid);

    /**
     * processInsId and sply are both required query parameters.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSw/showSpWsXx")
    Object showSpWsXx(@RequestParam(value = "processInsId") String processInsId, @RequestParam(value = "sply") String sply);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSw/tshsxx")
    Object tshsxx(@RequestParam(value = "gzlslid") String gzlslid);
}
