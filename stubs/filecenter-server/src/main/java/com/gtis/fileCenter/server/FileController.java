/*
 * Stand-in for the gtis file centre's file transfer: the upload that FileServiceImpl posts to, and the download
 * address that a file node's storeUrl names.
 */
package com.gtis.fileCenter.server;

import com.gtis.fileCenter.ex.NodeNotFoundException;

import java.io.IOException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/file")
public class FileController {

    @Autowired
    private DiskNodeService nodeService;

    @RequestMapping(value = "/upload", method = RequestMethod.POST)
    public String upload(@RequestParam Integer parentId, @RequestParam String name,
                         @RequestParam(defaultValue = "false") boolean replace,
                         @RequestBody(required = false) byte[] content) {
        return String.valueOf(nodeService.storeFile(parentId, name, content == null ? new byte[0] : content, replace));
    }

    @RequestMapping(value = "/get", method = RequestMethod.GET)
    public ResponseEntity<byte[]> get(@RequestParam Integer fid) throws IOException {
        Map.Entry<String, byte[]> file = nodeService.readFile(fid);
        String type = URLConnection.guessContentTypeFromName(file.getKey());
        return ResponseEntity.ok()
                .contentType(MediaType.parseMediaType(type == null ? "application/octet-stream" : type))
                .header(HttpHeaders.CONTENT_DISPOSITION,
                        "inline; filename*=UTF-8''" + URLEncoder.encode(file.getKey(), "UTF-8").replace("+", "%20"))
                .body(file.getValue());
    }

    @ExceptionHandler(NodeNotFoundException.class)
    public ResponseEntity<String> notFound(NodeNotFoundException e) {
        return ResponseEntity.status(HttpStatus.NOT_FOUND).body(e.getMessage());
    }

    @ExceptionHandler(IllegalArgumentException.class)
    public ResponseEntity<String> refused(IllegalArgumentException e) {
        return ResponseEntity.status(HttpStatus.CONFLICT).body(e.getMessage());
    }
}
