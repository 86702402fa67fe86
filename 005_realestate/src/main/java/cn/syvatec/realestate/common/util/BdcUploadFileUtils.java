/*
 * Uploads file bytes to the storage client under a folder and file name built from a BdcPdfDTO.
 * The bytes come either from a multipart upload or from a local file path. Both paths share folder
 * and fileName and return whatever the storage client returns.
 */
package cn.syvatec.realestate.common.util;

import cn.syvatec.gtc.storage.clients.v1.StorageClient;
import cn.syvatec.realestate.common.core.dto.BdcPdfDTO;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * 把生成的文件存入大云存储：目录为 工作流实例ID/文件夹名，文件名为 附件名称+后缀
 */
@Component
public class BdcUploadFileUtils {

    private final StorageClient storageClient;

    public BdcUploadFileUtils(StorageClient storageClient) {
        this.storageClient = storageClient;
    }

    public String upload(BdcPdfDTO bdcPdfDTO, MultipartFile file) throws IOException {
        return storageClient.upload(folder(bdcPdfDTO), fileName(bdcPdfDTO, file.getOriginalFilename()), file.getBytes());
    }

    /**
     * 上传 pdfFilePath 指向的本地文件
     */
    public String uploadPdfByFilePath(BdcPdfDTO bdcPdfDTO) throws IOException {
        // A blank path is reported as an IOException before any file access. Otherwise the whole
        // file is read into memory.
        if (StringUtils.isBlank(bdcPdfDTO.getPdfFilePath())) {
            throw new IOException("未生成文件，无法上传到大云中心");
        }
        return storageClient.upload(folder(bdcPdfDTO), fileName(bdcPdfDTO, bdcPdfDTO.getPdfFilePath()),
                Files.readAllBytes(Paths.get(bdcPdfDTO.getPdfFilePath())));
    }

    private static String folder(BdcPdfDTO bdcPdfDTO) {
        // A blank folder name becomes default. For example, gzlslid abc with no foldName gives
        // abc/default, and a null gzlslid turns into the text null.
        return bdcPdfDTO.getGzlslid() + "/" + StringUtils.defaultIfBlank(bdcPdfDTO.getFoldName(), "default");
    }

    private static String fileName(BdcPdfDTO bdcPdfDTO, String source) {
        // An explicit fileSuffix takes priority. Otherwise the suffix runs from the last dot of
        // the source name, so report.pdf gives .pdf, and a name without a dot gives no suffix.
        String suffix = StringUtils.defaultIfBlank(bdcPdfDTO.getFileSuffix(), source == null || !source.contains(".") ? "" : source.substring(source.lastIndexOf('.')));
        // Without a pdffjmc, a random 16-character hex name is generated, so each such upload gets
        // a fresh name.
        return StringUtils.defaultIfBlank(bdcPdfDTO.getPdffjmc(), UUIDGenerator.generate16()) + suffix;
    }
}
