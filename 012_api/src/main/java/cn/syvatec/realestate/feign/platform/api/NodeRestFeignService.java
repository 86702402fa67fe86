/*
 * Declares a Feign client that forwards node operations to the platform service named by
 * app.services.platform-app (default platform-app), under the node REST path. Each method becomes
 * one HTTP call whose arguments travel as query parameters, except save, which sends a whole node
 * in the request body.
 */
package cn.syvatec.realestate.feign.platform.api;

import cn.syvatec.realestate.platform.api.model.Node;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 *  Node 服务提供接口
 */
@FeignClient(name = "${app.services.platform-app:platform-app}")
@RequestMapping(value = "/estateplat-platform/rest/v1.0/node")
public interface NodeRestFeignService {

    /**
     * Resolves a workspace name to its integer id.
     */
    @GetMapping(value = "/getWorkSpace")
    Integer getWorkSpace(@RequestParam(value = "name") String name);

    @GetMapping(value = "/getNode")
    Node getNode(@RequestParam(value = "nodeId") Integer nodeId);

    /**
     * 获取文件节点
     *
     * @param nodeId
     * @return Node 文件节点
     */
    @GetMapping(value = "/getFileNode")
    Node getFileNode(@RequestParam(value = "nodeId") Integer nodeId);

    /**
     * Locates a child by parent id plus name.
     */
    @GetMapping(value = "/getChildNode")
    Node getChildNode(@RequestParam(value = "nodeId") Integer nodeId, @RequestParam(value = "name") String name);

    @PostMapping(value = "/save")
    Node save(@RequestBody Node node);

    /**
     * Returns the folder's integer id, which other calls here accept as nodeId.
     */
    @GetMapping(value = "/createFileFolder")
    Integer createFileFolder(@RequestParam(value = "parentNodeId") Integer parentNodeId, @RequestParam(value = "name") String name);

    @GetMapping(value = "/remove")
    void remove(@RequestParam(value = "nodeId") Integer nodeId);

    @GetMapping(value = "/getFileFolder")
    Integer getFileFolder(@RequestParam(value = "parentNodeId") Integer parentNodeId, @RequestParam(value = "name") String name);
}
