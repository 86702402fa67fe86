/*
 * Holds one record for the BA_BWCXRKRZ table: a String key plus six String or Date values, each
 * reached through a plain getter and setter with no validation.
 */
package cn.syvatec.realestate.supervise.entity;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "BA_BWCXRKRZ")
public class BaBwcxrkrz {
	/**
	 * No generator is declared, so id has to be supplied by whoever builds the record.
	 */
	@Id
	private String id;

	private String czyhmc;

	private String bwmc;

	/**
	 * rksj is the only Date field; every other value is kept as text.
	 */
	private Date rksj;

	private String rkjg;

	private String sbyy;

	private String qhdm;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCzyhmc() {
		return czyhmc;
	}

	public void setCzyhmc(String czyhmc) {
		this.czyhmc = czyhmc;
	}

	public String getBwmc() {
		return bwmc;
	}

	public void setBwmc(String bwmc) {
		this.bwmc = bwmc;
	}

	public Date getRksj() {
		return rksj;
	}

	public void setRksj(Date rksj) {
		this.rksj = rksj;
	}

	public String getRkjg() {
		return rkjg;
	}

	public void setRkjg(String rkjg) {
		this.rkjg = rkjg;
	}

	public String getSbyy() {
		return sbyy;
	}

	public void setSbyy(String sbyy) {
		this.sbyy = sbyy;
	}

	public String getQhdm() {
		return qhdm;
	}

	public void setQhdm(String qhdm) {
		this.qhdm = qhdm;
	}
}
