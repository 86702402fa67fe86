/*
 * Turns Respond objects into XML through JaxbUtil and writes them as files under the configured
 * response directories. saveResponseMessage serializes a ready Respond and picks the fail
 * directory when its sbsbbj field is non-blank, otherwise the normal one. saveErrorMessage builds
 * a Respond from a type code through getResPonseMessage, copies the XML onto the DocumentInfo, and
 * always writes to the normal directory. Both name the output after the incoming file with "Biz"
 * replaced by "Rep". Both call init, which records the directories it has prepared in the
 * instance-wide filePaths set.
 */
package cn.syvatec.realestate.supervise.client.file;

import cn.syvatec.realestate.supervise.model.DocumentInfo;
import cn.syvatec.realestate.supervise.model.Respond;
import cn.syvatec.realestate.supervise.utils.FileUtil;
import cn.syvatec.realestate.supervise.utils.JaxbUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;

@Service
public class SaveFinalMessage {

    private static final Logger logger = LoggerFactory.getLogger(SaveFinalMessage.class);

    /**
     * Holds the paths init has already prepared; it lives on the service instance, so one entry
     * covers every later call with the same base path.
     */
    Set<String> filePaths = new HashSet<String>();

    @Value("${custom.response.path}")
    private String responsePath;

    @Value("${custom.response.fail.path}")
    private String responseFailPath;

    @Autowired
    @Qualifier("jedis")
    Jedis jedis;

    /**
     * 保存响应报文
     * @param responseMessage
     * @param serverQueue
     * @throws UnsupportedEncodingException
     */
    public void saveResponseMessage(Respond responseMessage, String serverQueue) throws UnsupportedEncodingException {
       String sbsbbj = responseMessage.getSbsbbj();
       String resp = new String(JaxbUtil.convertToXml(responseMessage).getBytes("UTF-8"),"UTF-8");
        logger.info("响应报文：{}", resp);

        String areaCode = responseMessage.getAreaCode();
        String filePath = "";
        // A non-blank sbsbbj sends the response to responseFailPath, and a blank or null one sends
        // it to responsePath.
        if(StringUtils.isNotBlank(sbsbbj)){
            init(responseFailPath,serverQueue,areaCode);
            filePath =     responseFailPath + "/" ;
        }else{
            init(responsePath,serverQueue,areaCode);
            filePath = responsePath + "/" ;
        }
        // String.replace swaps every "Biz", so "Biz_001.xml" becomes "Rep_001.xml"; a name without
        // "Biz" is kept as it is.
        String fileName = responseMessage.getFileName().replace("Biz","Rep");
        File fileString = new File(filePath);
        if (!fileString.exists()) {
            fileString.mkdirs();
        }
        File file = new File(filePath + fileName);

        FileUtil.saveFile(resp.getBytes("UTF-8"), file);
    }

    /**
     * 获取响应消息
     * @param docInfo
     * @param type
     * @param errorInfo
     * @return
     */
    public Respond getResPonseMessage(DocumentInfo docInfo, String type, String errorInfo) {
        // Only bizMsgID is always set, because the four type checks are independent and an
        // unmatched type leaves code, flag and info unset. For example, "XSD" with errorInfo "bad
        // tag" gives code 2023, flag "2" and info "XSD验证失败:bad tag", while "TRUE" gives 0000 and
        // flag "1".
        Respond responseMessage = new Respond();
        responseMessage.setBizMsgID(docInfo.getBizMsgId());
        if ("RSA".equals(type)) {
            responseMessage.setResponseCode("2020");
            responseMessage.setSuccessFlag("2");
            responseMessage.setResponseInfo("数字签名验证失败!");
        }
        if ("DOUBLE".equals(type)) {
            responseMessage.setResponseCode("2021");
            responseMessage.setSuccessFlag("2");
            responseMessage.setResponseInfo("业务报文重复提交，请检查流水号及数字签名!");
        }
        if ("XSD".equals(type)) {
            responseMessage.setResponseCode("2023");
            responseMessage.setSuccessFlag("2");
            responseMessage.setResponseInfo("XSD验证失败:" + errorInfo);
        }
        if ("TRUE".equals(type)) {
            responseMessage.setResponseCode("0000");
            responseMessage.setSuccessFlag("1");
            responseMessage.setResponseInfo("数据已上传到服务器!");
        }
        return responseMessage;
    }

    /**
     * 保存错误报文
     * @param documentInfo
     * @param type
     * @param queue
     * @param errorInfo
     * @throws UnsupportedEncodingException
     */
    public void saveErrorMessage(DocumentInfo documentInfo, String type, String queue,String errorInfo) throws UnsupportedEncodingException {

        //生成响应报文
        String resp = new String(JaxbUtil.convertToXml(getResPonseMessage(documentInfo,type,errorInfo)).getBytes("UTF-8"),"UTF-8");
        logger.info("响应报文：{}", resp);
        // Stored on the caller's DocumentInfo, so the caller can read the XML after this method
        // returns.
        documentInfo.setResponseContent(resp);

        String areaCode = documentInfo.getAreaCode();
        // Unlike saveResponseMessage, error responses always go under responsePath, never
        // responseFailPath.
        init(responsePath,queue,areaCode);
        String name = documentInfo.getFileName().replace("Biz", "Rep");
        String filePath = responsePath + "/" ;
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File fileTemp = new File(filePath + name);
        FileUtil.saveFile(resp.getBytes("UTF-8"), fileTemp);
    }

    /**
     * 初始化文件路径保存文件
     * @param responsePath
     * @param serverQueue
     * @param areaCode
     */
    public void init(String responsePath,String serverQueue,String areaCode){
        String file = responsePath;
        // A cached path skips the filesystem checks, so a directory removed after the first call
        // is not recreated here.
        if(filePaths.contains(file)){
            return;
        }else{
        StringBuffer fileString = new StringBuffer(responsePath );
            File queueDir = new File(fileString.toString());
            if (!queueDir.exists()) {
                queueDir.mkdirs();
            }
            File codeDir = new File(fileString.toString());
            if (!codeDir.exists()) {
                codeDir.mkdirs();
            }
            filePaths.add(file);
        }
    }

}
