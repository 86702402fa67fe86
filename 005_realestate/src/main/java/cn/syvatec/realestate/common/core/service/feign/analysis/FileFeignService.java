/*
 * A Feign client for file transfer with the analysis service. A GET returns a file's raw bytes
 * together with status and headers, and a multipart POST uploads one file.
 */
package cn.syvatec.realestate.common.core.service.feign.analysis;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件 Feign 客户端
 */
@FeignClient(name = "${app.services.analysis-app:analysis-app}", contextId = "FileFeignService")
public interface FileFeignService {

    /**
     * ResponseEntity keeps the response headers, such as content type, alongside the byte array.
     * fileName and type both go as query parameters.
     */
    @GetMapping(value = "/realestate-analysis/rest/v1.0/file/downloadFile")
    ResponseEntity<byte[]> downloadFile(@RequestParam(name = "fileName", required = false) String fileName, @RequestParam(name = "type", required = false) String type);

    /**
     * consumes sets the multipart/form-data content type. The file goes as a part named "file",
     * while type stays in the query string.
     */
    @PostMapping(value = "/realestate-analysis/rest/v1.0/file/uploadFile", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    Object uploadFile(@RequestPart("file") MultipartFile file, @RequestParam(name = "type", required = false) String type);
}
