/*
 * Stand-in for cn.syvatec.estateplat.model.server.print.DataToPrintXml, the maker's print data document
 * (not on Maven Central): a DataSource element holding one data element per field.
 */
package cn.syvatec.estateplat.model.server.print;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import java.util.List;

@XmlRootElement(name = "DataSource")
@XmlAccessorType(XmlAccessType.FIELD)
public class DataToPrintXml {

    @XmlElement(name = "data")
    private List<XmlData> data;

    public List<XmlData> getData() {
        return data;
    }

    public void setData(List<XmlData> data) {
        this.data = data;
    }
}
