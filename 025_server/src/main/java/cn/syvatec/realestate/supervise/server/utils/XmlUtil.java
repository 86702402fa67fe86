/*
 * Static helpers for the XML and files the supervision server exchanges. dom4j parsing through
 * parseText backs the Head-node lookups, the xpath lookup and the child-element map. checkXmlByXsd
 * validates XML against an XSD, reading both through saxSource. format pretty-prints a DOM built
 * by parseXmlFile. JAXB converts beans to and from XML, and the file helpers decode bytes as UTF-8
 * after detecting and stripping a leading UTF-8 BOM. Each parser set up here turns off external
 * general entities, external parameter entities and external DTD loading, and the logger is the
 * only shared state.
 */
package cn.syvatec.realestate.supervise.server.utils;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.model.FileMessage;
import cn.syvatec.realestate.supervise.server.model.XmlValidateResult;
import cn.syvatec.realestate.supervise.utils.FileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(XmlUtil.class);

    /**
     * 解析xml获得map
     *
     * @param fileContent
     * @param preEstateNum
     * @param preCertID
     * @return
     * @throws DocumentException
     */
    public static Map getXMLValueMap(String fileContent, String preEstateNum, String preCertID) throws DocumentException {
        // A key is added only when its node exists and its trimmed text is non-empty, so callers
        // must treat an absent key as missing; e.g. <Head><X>  </X></Head> with preEstateNum "X"
        // yields an empty map.
        Map valueMap = new HashMap();
        //解析字符串生成xml并获取根节点

        Document doc = parseText(fileContent);
        Element root = doc.getRootElement();

        // 获取Head节点

        Element head = root.element("Head");

        // 读取不动产单元号和不动产权证号节点的值存入map中
        Element bdcdyhElement = head.element(preEstateNum);
        // getTextTrim strips leading and trailing whitespace, so a value of " 61 " is stored as
        // "61".
        String bdcdyh = bdcdyhElement == null ? null : bdcdyhElement.getTextTrim();
        if(null != bdcdyh && !bdcdyh.isEmpty()){
            valueMap.put("bdcdyh",bdcdyh);
        }
        Element bdcqzhElement = head.element(preCertID);
        String bdcqzh = bdcqzhElement == null ? null : bdcqzhElement.getTextTrim();
        if(null != bdcqzh && !bdcqzh.isEmpty()){
            valueMap.put("bdcqzh",bdcqzh);
        }
        return valueMap;
    }

    /**
     * 解析xml获得bdcdyh不动产单元号
     *
     * @param fileContent xml文本内容
     * @param estateNum   不动产单元号在xml的节点名称
     * @return 不动产单元号
     * @throws DocumentException
     */
    public static String getBdcdyh(String fileContent, String estateNum) throws DocumentException {
        // Unlike getXMLValueMap, a missing node here gives "" rather than an absent value, so
        // callers cannot tell a missing node from an empty one.
        Document doc = parseText(fileContent);
        Element root = doc.getRootElement();
        Element head = root.element("Head");
        Element bdcdyhElement = head.element(estateNum);
        return bdcdyhElement == null ? "" : bdcdyhElement.getTextTrim();
    }

    /**
     * 使用XSD校验XML内容
     *
     * @param xmlStr XML内容
     * @param xsdStr XSD内容
     * @return 校验结果
     */
    public static XmlValidateResult checkXmlByXsd(String xmlStr, String xsdStr) {
        XmlValidateResult vs = new XmlValidateResult();
        // When either argument is null, no validation runs and the result keeps whatever defaults
        // XmlValidateResult sets.
        if (xmlStr != null && xsdStr != null) {
            // 1. 读取xml、xsd约束文件
            // 2. 使用javax.xml.validation.SchemaFactory.newInstance静态方法获得SchemaFactory工厂的实例, 参数XMLConstants.W3C_XML_SCHEMA_NS_URI表示使用W3C组织的XML XMLSchema。
            // factory.newSchema(source);返回Schema对象
            String schemaLanguage = "http://www.w3.org/2001/XMLSchema";
            // This URI is the W3C XML Schema language, the same value as
            // XMLConstants.W3C_XML_SCHEMA_NS_URI.
            SchemaFactory factory = SchemaFactory.newInstance(schemaLanguage);
            Reader xmlReader = new BufferedReader(new StringReader(xmlStr));
            Reader xsdReader = new BufferedReader(new StringReader(xsdStr));
            try {

                // The schema is read through the same entity-restricted SAX source as the instance
                // document.
                Source xsdSource = saxSource(xsdReader);

                Schema schema = factory.newSchema(xsdSource);
                // 3. 通过由此 Schema 实例创建一个新的 Validator
                Validator validator = schema.newValidator();
                // 4. 加载需要进行校验的xml文件, 执行校验

                Source xmlSource = saxSource(xmlReader);
                // With no ErrorHandler set, the first schema error is thrown as a SAXException and
                // handled below, so at most one error message is recorded.
                validator.validate(xmlSource);
                vs.setValidated(true);
                // 5. 校验失败时记录错误信息
            } catch (SAXException ex) {
                LOGGER.error("-----XmlUtil.checkXmlByXsd SAXException in !:{}", ex);
                vs.setValidated(false);
                String errorMsg = ex.getMessage();
                // Keeps only the text after the first colon; e.g. "cvc-complex-type.2.4.a: Invalid
                // content" becomes " Invalid content" with its leading space, and a message with
                // no colon is kept whole because indexOf returns -1.
                vs.setErrorMsg(errorMsg.substring(errorMsg.indexOf(":") + 1));
            } catch (IOException e) {
                LOGGER.error("---------XmlUtil.checkXmlByXsd IOException in !:{}", e);
                vs.setValidated(false);
                String errorMsg = e.getMessage();
                vs.setErrorMsg(errorMsg.substring(errorMsg.indexOf(":") + 1));
            }
        }
        return vs;
    }

    /**
     * 不加载外部实体和外部DTD的SAX来源（XSD与XML都经此读入）
     */
    public static Source saxSource(Reader reader) throws SAXException {
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // Namespace awareness is needed so that elements are matched to the schema's target
            // namespace.
            spf.setNamespaceAware(true);
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // Parsing is deferred: the reader is consumed only when the validator or schema
            // factory reads this source, so each source can be used once.
            return new SAXSource(spf.newSAXParser().getXMLReader(), new InputSource(reader));
        } catch (ParserConfigurationException e) {
            // A rejected feature or parser setup failure is wrapped as SAXException so callers
            // handle one exception type.
            throw new SAXException(e);
        }
    }

    /**
     * 对输入的符合Xml标准的字符串，进行缩进格式化，并返回一个字符串
     * <p/>
     * 本方法需要xercesImpl.jar的支持
     *
     * @param unformattedXml 符合Xml标准的输入字符串
     * @return 格式化后的XML字符串
     */
    public static String format(String unformattedXml) {
        try {
            // Parse failures from parseXmlFile already surface as AppException 2003, 2004 or 2005;
            // the catch below covers only serializer IOException.
            org.w3c.dom.Document document = parseXmlFile(unformattedXml);
            OutputFormat format = new OutputFormat(document);
            // Xerces OutputFormat wraps lines at 65 characters and indents each level by 2 spaces.
            format.setLineWidth(65);
            format.setIndenting(true);
            format.setIndent(2);
            Writer out = new StringWriter();
            XMLSerializer serializer = new XMLSerializer(out, format);
            serializer.serialize(document);
            return out.toString();
        } catch (IOException e) {
            LOGGER.error("--------XmlUtil.format IOException in !:{}", e);
            throw new AppException(e, 2005, new Object[0]);
        }
    }

    /**
     * 解析XML文档
     *
     * @param in xml文档内容
     * @return 解析后的DOM文档
     */
    public static org.w3c.dom.Document parseXmlFile(String in) {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = null;
        try {
            // 禁止解析外部实体
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // With expansion off, entity references stay as reference nodes in the DOM instead of
            // being replaced by their text.
            dbf.setExpandEntityReferences(false);
            // db is non-null past this block, because the only path that leaves it null rethrows.
            db = dbf.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            LOGGER.error("----------------XmlUtil.parseXmlFile ParserConfigurationException in !--{}:", e);
            throw new AppException(e, 2003, new Object[0]);
        }

        InputSource is = new InputSource(new StringReader(in));

        try {
            // Malformed XML is mapped to AppException 2004 and read failures to 2005.
            return db.parse(is);
        } catch (SAXException e) {
            LOGGER.error("----------------XmlUtil.parseXmlFile SAXException in !-------" + e);
            throw new AppException(e, 2004, new Object[0]);
        } catch (IOException e) {
            LOGGER.error("----------------XmlUtil.parseXmlFile IOException in !-------" + e);
            throw new AppException(e, 2005, new Object[0]);
        }
    }

    /**
     * 将文件内容按UTF-8转换为字符串
     *
     * @param fileMessage 文件信息
     * @return 文件内容
     */
    public static String getContent(FileMessage fileMessage) {
        String content = "";
        try {
            // The String constructor replaces malformed UTF-8 sequences instead of failing, so
            // 2002 arises only if the charset name itself is unsupported.
            content = new String(fileMessage.getContent(), Constants.DEFAULT_CHARSET_UTF8);
            return content;
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("--------------XmlUtil.getContent UnsupportedEncodingException in-------" + e);
            throw new AppException(e, 2002, new Object[0]);
        }
    }

    /**
     * 拼接目录路径，目录不存在时创建
     *
     * @param basePath  基础路径
     * @param coderArea 子目录名称
     * @return 拼接后的目录路径
     */
    public static String getFileByParam(String basePath, String coderArea) {
        // E.g. basePath "/data" and coderArea "610000" give "/data/610000" on a Unix separator;
        // missing parent directories are created too.
        String coderPath = basePath + File.separator + coderArea;
        File coderResFile = new File(coderPath);
        if (!coderResFile.exists()) {
            coderResFile.mkdirs();
        }
        return coderPath;
    }

    /**
     * Xml解析，返回xpath指定节点的文本内容
     *
     * @param xpath
     * @param xml
     * @return
     */
    public static String getTextByXpath(String xpath, String xml) {
        Document document = null;
        try {
            document = parseText(xml);
            // selectSingleNode returns the first match; both a missing node and a parse failure
            // give null, the latter only after logging.
            Node destNode = document.selectSingleNode(xpath);
            if (destNode == null)
                return null;
            return destNode.getText();
        } catch (DocumentException e) {
            LOGGER.error("getTextByXpath.DocumentException in!{}", e);
        }
        return null;
    }

    /**
     * xml文档解析为Map
     *
     * @param fileContent   xml文档内容
     * @param parentElement 要解析的父结点名称
     * @return 返回 键：xml父结点下的字段名称 值：字段值
     * @throws DocumentException
     */
    public static Map<String, String> getParamValueByElement(String fileContent, String parentElement) throws DocumentException {
        Document doc = parseText(fileContent);
        Map<String, String> data = new HashMap<String, String>();
        // 获得根结点
        Element root = doc.getRootElement();
        // Only direct children of the named element under the root are read; nested descendants
        // are ignored.
        Element head = root.element(parentElement);
        if (head == null) {
            return data;
        }
        List<Element> list = head.elements();
        for (Element e : list) {
            String name = e.getName().trim();
            String value = e.getText().trim();
            // Repeated child names overwrite earlier ones, so two <Item> children leave only the
            // last trimmed value.
            data.put(name, value);
        }
        return data;
    }

    /**
     * Shared by every dom4j method here; a rejected feature is turned into DocumentException so
     * callers declare just that type.
     */
    private static Document parseText(String text) throws DocumentException {
        SAXReader reader = new SAXReader();
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            throw new DocumentException(e.getMessage(), e);
        }
        return reader.read(new StringReader(text));
    }

    public static String convertStreamToString(InputStream is) throws IOException {

        // The stream is decoded as UTF-8 regardless of any encoding declared inside the XML.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, Constants.DEFAULT_CHARSET_UTF8));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                // Each line gets "\n" appended, so CRLF becomes LF and a trailing newline is
                // always added; e.g. "a\r\nb" yields "a\nb\n".
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            LOGGER.error("--------------XmlUtil.convertStreamToString IOException in-------" + e);
            throw new AppException(e, 2005, new Object[0]);
        } finally {
            // The caller's stream is closed here whether reading succeeds or fails, so it cannot
            // be reused afterwards.
            is.close();
        }
        return sb.toString();
    }

    public static <T> T converyToJavaBean(String xml, Class<T> c) {
        T t = null;
        try {
            // A new JAXBContext is built on every call for the given class.
            JAXBContext context = JAXBContext.newInstance(c);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            // The cast is unchecked; the unmarshalled root object is returned as T.
            t = (T) unmarshaller.unmarshal(new StringReader(xml));
        } catch (Exception e) {
            LOGGER.error("XmlUtil.converyToJavaBean Exception in!{}", e);
            // Any failure, including malformed XML, becomes AppException 2027 without the original
            // cause attached.
            throw new AppException(2027, new Object[0]);
        }
        return t;
    }

    /**
     * 将实体对象转换成xml
     *
     * @param object
     * @return
     */
    public static String entityToXml(Object object) {
        String xmlStr = "";
        try {
            // Returns "" for null and for objects whose class does not carry @XmlRootElement, so
            // the caller gets empty text instead of an exception.
            if (object != null) {
                //判断被转换对象是否是xml实体对象
                Annotation[] aos = object.getClass().getAnnotations();
                Boolean bol = false;
                for (Annotation ao : aos) {
                    if (ao.annotationType().equals(XmlRootElement.class)) {
                        bol = true;
                        break;
                    }
                }
                if (bol) {
                    JAXBContext jaxbContext = JAXBContext.newInstance(object.getClass());
                    Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
                    // 格式化输出
                    jaxbMarshaller.setProperty(jaxbMarshaller.JAXB_FORMATTED_OUTPUT, true);
                    StringWriter writer = new StringWriter();
                    jaxbMarshaller.marshal(object, writer);
                    // Drops standalone="yes" and the whitespace before it; e.g. <?xml
                    // version="1.0" encoding="UTF-8" standalone="yes"?> becomes <?xml
                    // version="1.0" encoding="UTF-8"?>.
                    xmlStr = writer.toString().replaceAll("\\s*standalone=\"yes\"", "");
                }
            }
        } catch (Exception e) {
            LOGGER.error("entityToXml exception in!{}", e);
            throw new AppException(e, 2027, new Object[0]);
        }
        return xmlStr;
    }

    /**
     * 读取文件内容并转换成utf-8字符串
     *
     * @param file
     * @return
     * @throws UnsupportedEncodingException
     */
    public static String getFileByByte(File file) throws UnsupportedEncodingException {

        byte[] fileBytes = new byte[0];

        // The bytes are read before any BOM handling, so they still include the BOM if one was
        // present.
        fileBytes = FileUtil.getBytes(file);

//获取编码类型

        String encodeType = "";
        try {
            // getEncodeStr logs and returns "" on its own errors, which sends the file down the
            // plain-decode path.
            encodeType = getEncodeStr(file.getPath());
        } catch (Exception e) {
            LOGGER.error("getFileByByte 解析异常:{}", e);
        }
        // For a BOM-prefixed file, the file on disk is rewritten without its first three bytes
        // before being read again, so this call changes the file itself.
        if (StringUtils.equals(encodeType, "UTF8")) {
            String str = null;
            try {
                //去除BOM后读取文件
                deleteUTF8BOM(file);
                file.renameTo(file);
                str = readFile2String(file, Constants.DEFAULT_CHARSET_UTF8);
            } catch (Exception e) {
                LOGGER.error("getFileByByte2 解析异常:{}", e);
            }
            if (str == null) {
                // Fallback when the re-read gives null: decode the original bytes and strip the
                // leading U+FEFF that the BOM decodes to.
                str = StringUtils.removeStart(new String(fileBytes, Constants.DEFAULT_CHARSET_UTF8), "\uFEFF");
            }
            return str;
        }
        // Files without a BOM are decoded as UTF-8 whatever their actual encoding.
        return new String(fileBytes, Constants.DEFAULT_CHARSET_UTF8);

    }

    /**
     * 删除文件开头的UTF-8 BOM标识
     *
     * @param file
     */
    public static void deleteUTF8BOM(File file) {
        try {
            byte[] bom = {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};
            byte[] fileByte = FileUtils.readFileToByteArray(file);
            // The file is rewritten only when its first three bytes equal EF BB BF; shorter files
            // and files without a BOM are left untouched, and errors are logged rather than
            // thrown.
            if (fileByte != null && fileByte.length >= 3 && fileByte[0] == bom[0] && fileByte[1] == bom[1] && fileByte[2] == bom[2]) {
                FileUtils.writeByteArrayToFile(file, Arrays.copyOfRange(fileByte, 3, fileByte.length));
            }
        } catch (Exception e) {
            LOGGER.error("deleteUTF8BOM异常!{}", e);
        }
    }


    /**
     * 读取文件
     *
     * @param file     文件
     * @param encoding 编码
     * @return
     */
    public static String readFile2String(File file, String encoding) {
        String data = null;
        try {
            // Returns null on IOException, which getFileByByte uses as the signal to fall back to
            // the bytes it already holds.
            data = FileUtils.readFileToString(file, encoding);
        } catch (IOException e) {
            LOGGER.error("readFile2String解析异常:{}", e);
        }
        return data;
    }


    /**
     * 判断文件是否为带BOM的UTF8编码
     *
     * @param fullFileName 文件地址
     * @return 带BOM的UTF8文件返回UTF8，否则返回空字符串
     */

    public static String getEncodeStr(String fullFileName) {
        String encodeType = "";
        BufferedInputStream bis = null;
        FileInputStream fi = null;
        try {
            fi = new FileInputStream(fullFileName);
            bis = new BufferedInputStream(fi);
            // The array starts zeroed, so a file shorter than three bytes cannot match the BOM
            // check and yields "".
            byte[] head = new byte[3];
            int line = 0;
            // 只读取文件开头的3个字节
            line = bis.read(head);

            // -17, -69 and -65 are the signed Java byte values of 0xEF, 0xBB and 0xBF, the UTF-8
            // BOM.
            if (head[0] == -17 && head[1] == -69 && head[2]
                    == -65) {
                encodeType = "UTF8";
            } else {
                encodeType = "";
            }
        } catch (
                FileNotFoundException e
                )

        {
            // A missing file or read error is only logged, so the method returns "" in those
            // cases.
            LOGGER.error("文件不存在:{}", e);
        } catch (
                IOException e
                )

        {
            LOGGER.error("getEncodeStr.io解析异常:{}", e);
        } finally

        {
            if (bis != null) {
                try {
                    bis.close();

                } catch (IOException e) {
                    LOGGER.error("getEncodeStr解析异常:{}", e);
                }
            }
            if (null != fi) {
                try {
                    fi.close();
                } catch (IOException e) {
                    LOGGER.error("getEncodeStr.IOException 解析异常:{}", e);
                }
            }
        }
        return encodeType;
    }

    /**
     * 从以|分隔的区划代码中取出第一个包含在bz中的代码
     *
     * @param qhdm
     * @param bz
     * @return
     */
    public static String getExhangeQxdm(String qhdm, String bz) {
        String exchangeQxdm = "";
        if (StringUtils.isNotBlank(qhdm)) {
            // The split takes a regex, so the pipe must be escaped; e.g. "610400|610581" gives two
            // codes, checked in order.
            String[] qhdms = qhdm.split("\\|");

            for (int i = 0; i < qhdms.length; i++) {
                String qhdmStr = qhdms[i];
                // Matching is by substring, so the first listed code found anywhere in bz wins;
                // e.g. bz "610581,610400" with the codes above returns "610400". An empty segment,
                // such as one produced by a leading '|', matches any non-blank bz.
                if (StringUtils.isNotBlank(bz) && bz.indexOf(qhdmStr) > -1) {
                    exchangeQxdm = qhdmStr;
                    break;
                }
            }
        }
        return exchangeQxdm;
    }
}
