/*
 * Declares four POST contracts under the building v2.0 wwsq root, whose bodies are untyped
 * string-keyed maps and whose results are declared as Object.
 */
package cn.syvatec.realestate.service.realestate.rest.building;

import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Because the bodies are maps, only the receiving endpoint decides which keys it expects, and
 * nothing here checks them before sending.
 */
public interface BdcdijiRestService {

    /**
     * 说明：分页查询资金监管信息
     * @param map
     * @return
     */
    @PostMapping("/building/rest/v2.0/wwsq/zjjgFy")
    Object listZjjgByPage(@RequestBody Map<String,Object> map);

    @PostMapping("/building/rest/v2.0/wwsq/queryDijiXmzt")
    Object queryDijiXmzt(@RequestBody Map<String,Object> map);

    @PostMapping("/building/rest/v2.0/wwsq/updateslzt")
    Object updateslzt(@RequestBody Map<String,Object> map);

    @PostMapping("/building/rest/v2.0/wwsq/initWwsqxxAndFj")
    Object initWwsqxxAndFj(@RequestBody Map<String,Object> map);

}
