/*
 * Validates each XML file of a message against the XSD template chosen by the file's record type,
 * and records failures with code 2023 in the injected CheckResultManage. checkMessage calls
 * CheckXmlFile for each file; CheckXmlFile skips files without a template and otherwise calls
 * checkXmlByXsd. The class is its own SAX ErrorHandler: its warning, error and fatalError
 * callbacks append to ERRORMSG without throwing, so validation runs to the end and any collected
 * text, warnings included, marks the result invalid. checkXmlByXsd is synchronized because it
 * resets and reads that one field.
 */
package cn.syvatec.realestate.supervise.server.common.impl.check;

import cn.syvatec.realestate.supervise.model.FileMessage;
import cn.syvatec.realestate.supervise.model.MessageClient;
import cn.syvatec.realestate.supervise.server.common.impl.AbstractCheckMessage;
import cn.syvatec.realestate.supervise.server.common.impl.CheckResultManage;
import cn.syvatec.realestate.supervise.server.model.XmlValidateResult;
import cn.syvatec.realestate.supervise.server.utils.XmlUtil;
import cn.syvatec.realestate.supervise.server.utils.XsdUtil;

import java.io.BufferedReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

@Service
public class XsdCheck extends AbstractCheckMessage implements ErrorHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(XsdCheck.class);
    /**
     * Buffer filled by the ErrorHandler callbacks; it is meaningful only inside checkXmlByXsd,
     * which clears it at the start of each validation.
     */
    private String ERRORMSG = "";
    //    检查结果汇总
    @Autowired
    CheckResultManage checkResultManage;

    //XSD检查
    public XsdCheck() {
        // Passes true and check code 200103 to the base class.
        super(true, "200103");
    }

    /**
     * 检查xml文件信息
     */
    @Override
    public CheckResultManage checkMessage(MessageClient messages) {
        List<FileMessage> fileMessages = messages.getMessageContents();
        for (FileMessage fileMessage : fileMessages) {
            // Validates the string returned by fileMessage.toString() and picks the schema by
            // getRectype.
            XmlValidateResult result = CheckXmlFile(fileMessage.toString(), fileMessage.getRectype(), fileMessage.getFileName());
            // 没有对应的XSD时结果为null，跳过
            if (result != null && !result.isValidated()) {
                checkResultManage.putErrorCheckResult(fileMessage, "2023:" + result.getErrorMsg());
            }
        }
        return checkResultManage;
    }


    /**
     * 按报文类型取XSD模板校验xml，没有对应的XSD时返回null
     */
    private XmlValidateResult CheckXmlFile(String fileString, String serverNumber, String fileName) {
        // A null template means this record type has no schema; the caller treats the null result
        // as not checked rather than as failed.
        String xsdString = XsdUtil.getTemplateByRecType(serverNumber);
        if (xsdString == null) {
            LOGGER.info("XML文件名称为: " + fileName + " ,未发现可以验证它的XSD文件");
            return null;
        }

        XmlValidateResult result = checkXmlByXsd(fileString, xsdString);
        if (!result.isValidated()) {
            LOGGER.info("XML文件名称为: " + fileName + " 验证失败, 原因如下: " + result.getErrorMsg());

        }
        return result;
    }

    @Override
    public void warning(SAXParseException exception) throws SAXException {
        // Below 1,000,000 characters each message is appended in full; after that, each further
        // callback adds only a short notice line, so the text still grows by one line per problem.
        if (ERRORMSG.length() < 1000000) {
            ERRORMSG += "警告：" + exception + "\n";
        } else {
            ERRORMSG += "提示：错误信息过长，此处忽略......\n";
        }
    }

    @Override
    public void error(SAXParseException exception) throws SAXException {
        if (ERRORMSG.length() < 1000000) {
            ERRORMSG += "错误：" + exception + "\n";
        } else {
            ERRORMSG += "提示：错误信息过长，此处忽略......\n";
        }
    }

    @Override
    public void fatalError(SAXParseException exception) throws SAXException {
        if (ERRORMSG.length() < 1000000) {
            ERRORMSG += "严重：" + exception + "\n";
        } else {
            ERRORMSG += "提示：错误信息过长，此处忽略......\n";
        }
    }


    /**
     * 校验xml
     */
    public synchronized XmlValidateResult checkXmlByXsd(String xmlStr, String xsdStr) {
        // Needed because the same instance validates every file; without the reset, messages from
        // an earlier file would fail the next one.
        ERRORMSG = "";
        XmlValidateResult vs = new XmlValidateResult();
        // Same value as XMLConstants.W3C_XML_SCHEMA_NS_URI; a new factory and schema are built on
        // every call.
        String schemaLanguage = "http://www.w3.org/2001/XMLSchema";
        SchemaFactory schemaFactory = SchemaFactory.newInstance(schemaLanguage);
        try {
            Reader xsdReader = new BufferedReader(new StringReader(xsdStr));
            Source xsdSource = new StreamSource(xsdReader);
            // 被校验的xml经不加载外部实体和外部DTD的解析器读入
            Source source = XmlUtil.saxSource(new StringReader(xmlStr));
            Schema schema = schemaFactory.newSchema(xsdSource);
            Validator validator = schema.newValidator();
            // 禁止被校验的xml访问外部实体
            try {
                // An empty value allows no protocol, so external DTDs or schemas referenced by the
                // validated XML are not fetched; a validator that rejects the property only logs a
                // warning, and validation goes on.
                validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
                validator.setProperty(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
            } catch (SAXException e) {
                LOGGER.warn("validator does not support external access restriction", e);
            }
            // 设置错误处理器
            validator.setErrorHandler(this);
            // The handler never throws, so validate usually returns even for an invalid document;
            // validated is set true here and corrected by the ERRORMSG check below.
            validator.validate(source);
            vs.setValidated(true);
        } catch (SAXException e) {
            // Reached for example when the XSD itself fails to compile; the factory has no handler
            // set, so ERRORMSG may stay empty and no error text is set.
            LOGGER.error("error:", e);

            vs.setValidated(false);
        } catch (Exception e) {

            LOGGER.error("error:", e);
            vs.setValidated(false);
        }

        // Any buffered text overrides a successful validate: one warning alone gives validated
        // false with errorMsg starting "警告：".
        if (StringUtils.isNotBlank(ERRORMSG)) {
            vs.setErrorMsg(ERRORMSG);
            vs.setValidated(false);
        }

        return vs;

    }
}
