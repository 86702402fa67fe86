package cn.syvatec.realestate.feign.platform.api;

import cn.syvatec.realestate.platform.api.model.Node;

import java.io.IOException;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 *  File 服务提供接口
 */
@FeignClient(name = "${app.services.platform-app:platform-app}")
@RequestMapping(value = "/estateplat-platform/rest/v1.0/file")
public interface FileRestFeignService {

    /**
     * 以BLOB类型保存文件
     * @param bytes
     * @param parentId
     * @param name
     * @return
     */
    @PostMapping(value = "/uploadByte")
    Node uploadByte(@RequestBody byte[] bytes, @RequestParam(value = "parentId") Integer parentId, @RequestParam(value = "name") String name) throws IOException;

    /**
     * 以BLOB类型覆盖文件
     * @param bytes
     * @param nodeId
     * @return
     */
    @PostMapping(value = "/coverByte")
    boolean coverByte(@RequestBody byte[] bytes, @RequestParam(value = "nodeId") Integer nodeId) throws IOException;

}
