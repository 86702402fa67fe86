/*
 * Maps an XML document whose root element is Message onto objects: a respond child and a Data
 * child that holds the Zjjgmx detail rows. Because access is by field, JAXB reads and writes the
 * private fields directly, and the getters and setters are not what it binds.
 */
package cn.syvatec.realestate.supervise.model;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Message")
public class RespondNew implements Serializable {

    /**
     * No name is given, so the element takes the field's name, respond, in lowercase, unlike Data.
     */
    @XmlElement
    private Respond respond;

    @XmlElement(name = "Data")
    private Data data;


    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Data {
        /**
         * There is no wrapper annotation, so each list item is its own repeated ZJJGMXLIST element
         * directly under Data.
         */
        @XmlElement(name = "ZJJGMXLIST")
        private List<Zjjgmx> zjjgmxList;

        public List<Zjjgmx> getZjjgmxList() {
            return zjjgmxList;
        }

        public void setZjjgmxList(List<Zjjgmx> zjjgmxList) {
            this.zjjgmxList = zjjgmxList;
        }
    }

    public Respond getRespond() {
        return respond;
    }

    public void setRespond(Respond respond) {
        this.respond = respond;
    }

    public RespondNew.Data getData() {
        return data;
    }

    public void setData(RespondNew.Data data) {
        this.data = data;
    }

}
