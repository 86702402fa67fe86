/*
 * Decodes an uploaded material given as a base64 data URI and stores the bytes through the storage
 * client, in a folder named after the workflow instance and the material name. The MIME subtype
 * becomes the file suffix: image/png gives .png, and with no type the file name has no suffix. An
 * IOException from the upload surfaces as AppException.
 */
package cn.syvatec.realestate.accept.service.impl;

import cn.syvatec.gtc.storage.clients.v1.StorageClient;
import cn.syvatec.realestate.accept.service.BdcSjclService;
import cn.syvatec.realestate.common.core.dto.accept.SjclUploadDTO;
import cn.syvatec.realestate.common.core.ex.AppException;

import java.io.IOException;
import java.util.Base64;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 收件材料文件：内容为 data URI（data:&lt;类型&gt;;base64,...），存于流程的“材料名称”文件夹
 */
@Service
public class BdcSjclServiceImpl implements BdcSjclService {
    @Autowired
    private StorageClient storageClient;

    @Override
    public void createAndUploadFile(SjclUploadDTO sjclUploadDTO) {
        String sjclnr = StringUtils.defaultString(sjclUploadDTO.getSjclnr());
        String type = StringUtils.substringBetween(sjclnr, "data:", ";base64,");
        byte[] content = Base64.getDecoder().decode(StringUtils.substringAfter(sjclnr, ";base64,"));
        String suffix = StringUtils.isBlank(type) ? "" : "." + StringUtils.substringAfterLast(type, "/");
        try {
            storageClient.upload(sjclUploadDTO.getGzlslid() + "/" + sjclUploadDTO.getSjclmc(), sjclUploadDTO.getSjclmc() + suffix, content);
        } catch (IOException e) {
            throw new AppException("收件材料上传失败：" + e.getMessage());
        }
    }
}
