/*
 * Root element AccessLogs holds repeated AccessLog children, and JAXB binds each child to one list
 * entry in document order.
 */
package cn.syvatec.realestate.supervise.server.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 登簿日志报文 &lt;AccessLogs&gt;&lt;AccessLog .../&gt;...&lt;/AccessLogs&gt;
 */
@XmlRootElement(name = "AccessLogs")
@XmlAccessorType(XmlAccessType.FIELD)
public class AccessLogs implements Serializable {
    /**
     * There is no wrapper element, so each AccessLog sits directly under the root. The list starts
     * empty rather than null.
     */
    @XmlElement(name = "AccessLog")
    private List<AccessLog> accessLog = new ArrayList<AccessLog>();

    public List<AccessLog> getAccessLog() {
        return accessLog;
    }

    public void setAccessLog(List<AccessLog> accessLog) {
        this.accessLog = accessLog;
    }
}
