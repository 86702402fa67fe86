package cn.syvatec.realestate.supervise.entity;

import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 历史资料：宗海基本信息，字段同 BaZhjbxx
 */
@XmlRootElement
@Table(name = "ba_h_zhjbxx")
public class BaHZhjbxx extends BaZhjbxx {
}
