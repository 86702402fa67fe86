/*
 * serve runs three steps in a fixed order. readData turns each element under Data into an entity
 * through JAXB, archive hands the entities to CheckRepeatService, and one insertSingleTable call
 * writes them when saveNew allows it and the list is non-empty. Subclasses change only the archive
 * and saveNew hooks, so every registration type shares the same parsing and gets the parsed list
 * back.
 */
package cn.syvatec.realestate.supervise.server.service.impl;

import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.model.FileMessage;
import cn.syvatec.realestate.supervise.server.dao.InsertSingleTableDao;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilderFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 一类业务报文的入库服务。报文 &lt;Message&gt;&lt;Head&gt;...&lt;/Head&gt;&lt;Data&gt;...&lt;/Data&gt;&lt;/Message&gt;
 * 的Data下每个元素是一个备案实体（元素名即 cn.syvatec.realestate.supervise.entity 下的类名，首字母大小写均可，
 * 字段为属性）。默认先把旧记录移入历史表（CheckRepeatService），再写入新记录。
 */
public abstract class AbstractServeDetail {

    @Autowired
    CheckRepeatService checkRepeatService;
    @Autowired
    InsertSingleTableDao insertSingleTableDao;

    /**
     * 报文数据入库，返回写入的实体
     */
    @Transactional
    public List<Object> serve(FileMessage fileMessage) throws Exception {
        // Parsing happens first, so a malformed message or an unknown element throws before
        // archive or the insert runs.
        List<Object> objects = readData(fileMessage.getContent());
        archive(objects);
        // A <Data/> element, or a message with no Data element, gives an empty list, and then no
        // insert is attempted.
        if (saveNew() && !objects.isEmpty()) {
            insertSingleTableDao.insertSingleTable(objects);
        }
        return objects;
    }

    /**
     * 旧记录移入历史表
     */
    protected void archive(List<Object> objects) {
        checkRepeatService.serveDetail(objects);
    }

    /**
     * 是否写入报文中的新记录
     */
    protected boolean saveNew() {
        return true;
    }

    static List<Object> readData(byte[] content) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // With DOCTYPE declarations forbidden, any message that carries one fails to parse.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Element root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(content)).getDocumentElement();
        List<Object> objects = new ArrayList<Object>();
        // getElementsByTagName searches the whole tree, and only the first Data element it finds
        // is read.
        NodeList data = root.getElementsByTagName("Data");
        if (data.getLength() == 0) {
            return objects;
        }
        NodeList children = data.item(0).getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            // Text, whitespace and comment nodes between entities are skipped, and the list keeps
            // document order.
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                objects.add(unmarshal(node));
            }
        }
        return objects;
    }

    private static Object unmarshal(Node node) throws ClassNotFoundException, JAXBException {
        // The factory is not made namespace aware, so getLocalName gives null and the plain node
        // name is used.
        String name = node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
        // For example, <baZdjbxx> and <BaZdjbxx> both load Constant.ENTITY_PATH + BaZdjbxx; a name
        // with no matching class throws ClassNotFoundException.
        Class<?> entityClass = Class.forName(Constant.ENTITY_PATH + Character.toUpperCase(name.charAt(0)) + name.substring(1));
        return JAXBContext.newInstance(entityClass).createUnmarshaller().unmarshal(node, entityClass).getValue();
    }
}
