package cn.syvatec.realestate.service.realestate.rest.engine;

import cn.syvatec.realestate.domain.engine.entity.znspAddGzlwsh.ZnspGzlwShDTO;
import cn.syvatec.realestate.domain.engine.entity.znspLsjg.ZnspGzLsjgResponse;
import cn.syvatec.realestate.domain.engine.entity.znspZfyz.ZnspZfyzResponse;
import cn.syvatec.realestate.domain.engine.entity.znspZfyzx.ZnspZfyzxResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @description: 智能审批接口
 */
public interface ZnspEngineRestService {
    /**
     * @description: 智能审批职责验证相检查结果
     * @param taskid 任务id
     * @return cn.syvatec.realestate.domain.engine.entity.znspZfyzx.ZnspZfyzxResponse
     */
    @PostMapping(value = "/realestate-engine/rest/v1.0/znsp/zfyzx")
    ZnspZfyzxResponse znspZfyzx(@RequestParam("taskId") String taskid);
    /**
     * @description: 智能审批职责验证检查结果
     * @param taskid 任务id
     * @return cn.syvatec.realestate.domain.engine.entity.znspZfyz.ZnspZfyzResponse
     */
    @PostMapping(value = "/realestate-engine/rest/v1.0/znsp/zfyz")
    ZnspZfyzResponse znspZfyz(@RequestParam("taskId") String taskid);
    /**
     * @description: 查询工作流实例的历史结果
     * @param gzlslid 流程实例id
     * @return cn.syvatec.realestate.domain.engine.entity.znspLsjg.ZnspGzLsjgResponse
     */
    @PostMapping(value = "/realestate-engine/rest/v1.0/znsp/gz/lsjg")
    ZnspGzLsjgResponse znspGzLsjg(@RequestParam("gzlslid") String gzlslid);
    /**
     * @description: 智能审批新增工作流审核
     * @param znspGzlwShDTO 接口内容
     * @return ZnspGzlwShDTO
     */
    @PostMapping(value = "/realestate-engine/rest/v1.0/znsp/add/gzlwsh")
    ZnspGzlwShDTO znspAddGzlwsh(@RequestBody ZnspGzlwShDTO znspGzlwShDTO);

}
