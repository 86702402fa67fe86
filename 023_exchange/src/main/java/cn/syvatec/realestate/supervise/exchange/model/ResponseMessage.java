/*
 * Binds a JAXB root element named Message that holds a Head element followed by a Data element.
 * Each element is read and written through its public getter and setter pair.
 */
package cn.syvatec.realestate.supervise.exchange.model;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder uses the property names taken from getHead and getData, not the private field names,
 * so renaming those accessors means updating it.
 */
@XmlType(name = "Message", propOrder = {
        "head",
        "data"
})
@XmlRootElement(name= "Message")
public class ResponseMessage {
    private ResponseHead responseHead;
    private ResponseData responseData;

    @XmlElement(name= "Head")
    public ResponseHead getHead() {
        return responseHead;
    }

    public void setHead(ResponseHead responseHead) {
        this.responseHead = responseHead;
    }

    @XmlElement(name= "Data")
    public ResponseData getData() {
        return responseData;
    }

    public void setData(ResponseData responseData) {
        this.responseData = responseData;
    }
}
