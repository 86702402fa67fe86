package cn.syvatec.realestate.supervise.entity;

import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 历史资料：构（建）筑物，字段同 BaGzw
 */
@XmlRootElement
@Table(name = "ba_h_gzw")
public class BaHGzw extends BaGzw {
}
