/*
 * JAXB root bean for a Message element. propOrder writes Head before Data, and the @XmlElement
 * names on the getters give those capitalized element names. RequestHead is a static nested class
 * whose four String properties carry no annotations, so JAXB uses their default names cxrzjh,
 * createTime, digitalSign and cxbm.
 */
package cn.syvatec.realestate.supervise.exchange.model;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 公证、工商部门的实时查询请求报文：Message 下的 Head 与 Data。
 */
@XmlType(name = "RequestMessage", propOrder = {
        "head",
        "data"
})
@XmlRootElement(name = "Message")
public class RequestMessage {

    // The fields are private and unannotated, so JAXB binds head and data through the annotated
    // public getter and setter pairs. Renaming a getter changes the binding.
    private RequestHead head;

    // data holds the RequestData wrapper, whose BdccxqqList carries the individual Bdccxqq items.
    // Each level is null until set.
    private RequestData data;

    @XmlElement(name = "Head")
    public RequestHead getHead() {
        return head;
    }

    public void setHead(RequestHead head) {
        this.head = head;
    }

    @XmlElement(name = "Data")
    public RequestData getData() {
        return data;
    }

    public void setData(RequestData data) {
        this.data = data;
    }

    /**
     * 请求头：查询人证件号、创建时间、数字签名、查询部门
     */
    public static class RequestHead {

        /**
         * The head's properties are plain Strings, so createTime keeps whatever text format the
         * sender supplied.
         */
        private String cxrzjh;

        private String createTime;

        /**
         * digitalSign is only stored and returned here. No signing or checking happens in this
         * class.
         */
        private String digitalSign;

        private String cxbm;

        public String getCxrzjh() {
            return cxrzjh;
        }

        public void setCxrzjh(String cxrzjh) {
            this.cxrzjh = cxrzjh;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDigitalSign() {
            return digitalSign;
        }

        public void setDigitalSign(String digitalSign) {
            this.digitalSign = digitalSign;
        }

        public String getCxbm() {
            return cxbm;
        }

        public void setCxbm(String cxbm) {
            this.cxbm = cxbm;
        }
    }
}
