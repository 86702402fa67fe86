package cn.syvatec.realestate.supervise.entity;

import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 历史资料：幢，字段同 BaC
 */
@XmlRootElement
@Table(name = "ba_h_c")
public class BaHC extends BaC {
}
