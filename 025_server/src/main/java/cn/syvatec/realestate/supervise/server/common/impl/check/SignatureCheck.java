/*
 * Verifies the RSA digital signature of the first file in a message. It decodes the file's bytes
 * as UTF-8 and passes the text, with a Base64 public key written into the code, to
 * RSASignature.CheckXmlByPulKey. A false result or any exception records error 2020 against that
 * file in the injected CheckResultManage, which is returned in every case. Files after the first
 * are not checked.
 */
package cn.syvatec.realestate.supervise.server.common.impl.check;

import cn.syvatec.realestate.supervise.model.FileMessage;
import cn.syvatec.realestate.supervise.model.MessageClient;
import cn.syvatec.realestate.supervise.rsa.RSASignature;
import cn.syvatec.realestate.supervise.server.common.impl.AbstractCheckMessage;
import cn.syvatec.realestate.supervise.server.common.impl.CheckResultManage;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SignatureCheck extends AbstractCheckMessage {
    private static final Logger LOGGER = LoggerFactory.getLogger(SignatureCheck.class);
//    检查结果汇总
    @Autowired
    CheckResultManage checkResultManage;

    //    数字签名检查
    public SignatureCheck() {
        // Passes true and check code 200101 to the base class, whose constructor defines what they
        // control.
        super(true, "200101");
    }

    /**
     * 用公钥校验第一个报文文件的数字签名
     *
     * @param messages 发送报文实体类
     * @return 检查结果汇总
     */
    @Override
    public CheckResultManage checkMessage(MessageClient messages) {
        List<FileMessage> fileMessages = messages.getMessageContents();
        Iterator iterator = fileMessages.iterator();
        if (iterator.hasNext()) {
            FileMessage fileMessage = (FileMessage) iterator.next();
            try {
                // The bytes are read as UTF-8, so the signed text must use that encoding to
                // compare equal.
                boolean check = RSASignature.CheckXmlByPulKey(new String(fileMessage.getContent(), "UTF-8"),
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDT9TsOfGqhv+3TxeU/jNwskOlXPF35Gffm4oGjUyC2ajplEiRZ+57x5wYXtqh1B3ulnSQY1PLO/Pw8i0jg1uwQoO0izGk31CrIloFpKAcve5JfGx0XBK1cffsGpFvjzL/gvRZHHvqGOH1BOyST8EcOrDnuT3Y3FtYbGdeDlH6AGQIDAQAB");
                if (!check) {
                    checkResultManage.putErrorCheckResult(fileMessage, "2020:数字签名验证失败！");
                }
            } catch (Exception e) {
                checkResultManage.putErrorCheckResult(fileMessage, "2020:数字签名验证失败！");
                // Only the exception path calls setServiceError(false); a plain signature mismatch
                // records the error but leaves this flag untouched.
                super.setServiceError(false);
                LOGGER.error("数字签名校验异常!:{}", e);
            }
            return checkResultManage;
        }
        // An empty file list adds nothing and returns the collector unchanged.
        return checkResultManage;
    }
}
