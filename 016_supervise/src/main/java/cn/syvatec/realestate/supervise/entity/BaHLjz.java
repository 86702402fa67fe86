package cn.syvatec.realestate.supervise.entity;

import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 历史资料：逻辑幢，字段同 BaLjz
 */
@XmlRootElement
@Table(name = "ba_h_ljz")
public class BaHLjz extends BaLjz {
}
