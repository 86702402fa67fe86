package cn.syvatec.realestate.supervise.entity;

import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 历史资料：户，字段同 BaH
 */
@XmlRootElement
@Table(name = "ba_h_h")
public class BaHH extends BaH {
}
