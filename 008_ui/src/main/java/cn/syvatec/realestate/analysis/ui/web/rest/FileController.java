/*
 * Relays file uploads and downloads to FileFeignService, passing an optional type with each
 * request and returning the remote result directly.
 */
package cn.syvatec.realestate.analysis.ui.web.rest;

import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.service.feign.analysis.FileFeignService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/file")
public class FileController {
    @Autowired
    private FileFeignService fileFeignService;

    @PostMapping("/upload")
    @ResponseStatus(HttpStatus.OK)
    public Object fileUpload(@RequestParam(name = "file") MultipartFile file,
                             @RequestParam(name = "type", required = false) String type) {
        // type is optional and reaches the Feign call as null when it is absent.
        return fileFeignService.uploadFile(file, type);
    }

    @GetMapping("/download")
    @ResponseStatus(HttpStatus.OK)
    public ResponseEntity<byte[]> downloadFile(@RequestParam("fileName") String fileName,
                                               @RequestParam(value = "type", required = false) String type) {
        // Spring already requires fileName. This check also rejects a name that is present but
        // empty or whitespace-only before any remote call is made.
        if (StringUtils.isBlank(fileName)) {
            throw new MissingArgumentException("fileName");
        }
        // The ResponseEntity that the Feign call returns, including its byte body, is returned as
        // the response.
        return fileFeignService.downloadFile(fileName, type);
    }
}
