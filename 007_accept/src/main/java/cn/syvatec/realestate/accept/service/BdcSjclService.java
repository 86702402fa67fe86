/*
 * Declares one void operation that takes a SjclUploadDTO.
 */
package cn.syvatec.realestate.accept.service;

import cn.syvatec.realestate.common.core.dto.accept.SjclUploadDTO;

/**
 * 收件材料文件
 */
public interface BdcSjclService {

    void createAndUploadFile(SjclUploadDTO sjclUploadDTO);
}
