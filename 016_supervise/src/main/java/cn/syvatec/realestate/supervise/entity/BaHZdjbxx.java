package cn.syvatec.realestate.supervise.entity;

import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 历史资料：宗地基本信息，字段同 BaZdjbxx
 */
@XmlRootElement
@Table(name = "ba_h_zdjbxx")
public class BaHZdjbxx extends BaZdjbxx {
}
