package cn.syvatec.realestate.supervise.entity;

import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 历史资料：自然幢，字段同 BaZrz
 */
@XmlRootElement
@Table(name = "ba_h_zrz")
public class BaHZrz extends BaZrz {
}
