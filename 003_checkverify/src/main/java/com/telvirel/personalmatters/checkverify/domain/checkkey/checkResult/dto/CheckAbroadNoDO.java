/*
 * One valid-document record, linked to a main record through basicinfoId. It holds the document
 * kind and number, issue and expiry dates, the holding and supervising units, remarks, audit
 * fields, legacy-import markers, a report time, a type, a relationship and a compliance flag. It
 * is Serializable, and every field is a String or a java.util.Date with none marked transient, so
 * all of them are carried when it is serialized. Date getters return the stored objects themselves
 * and Date setters keep the ones passed in, so changing such a Date elsewhere changes this record
 * too. No method validates or converts any value.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 有效证照信息
 * 
 */
public class CheckAbroadNoDO implements Serializable{

	private String id;

	/**
	 * 主表id
	 */
	private String basicinfoId;

	/**
	 * 有效证件类型
	 */
	private String passType;

	/**
	 * 证件号码
	 */
	private String cardNo;

	/**
	 * 签发日期
	 */
	private Date issueDate;

	/**
	 * 到期日期
	 */
	private Date validityDate;

	/**
	 * 原保存单位
	 */
	private String safekeep;

	/**
	 * 监管单位
	 */
	private String custodian;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 创建者
	 */
	private String createBy;

	/**
	 * 创建时间
	 */
	private Date createDate;
	
	/**
	 * 修改人
	 */
	private String updateBy;
	/**
	 * 修改时间
	 */
	private Date updateDate;
	
	/*******历史数据 start******/
	/**
	 * 旧编码数据
	 */
	private String oldCodeText;
	/**
	 * 是否旧数据导入
	 */
	private String isOld;
	/**
	 * 旧数据导入批次
	 */
	private String oldDataBatch;
	/*******历史数据 end********/
	
	/**
	 * 报送时间
	 */
	private Date reportDate;
	/**
	 * 类型
	 */
	private String type;

	/**
	 * 与本人关系 (一级模版)
	 */
	private String relationship;

	/**
	 * 备注(一级模板)
	 */
	private String remarkEntry;
	
	/**
	 * 是否合规
	 */
	private String dulyFlag;
	
	/**
	 * Returns the compliance flag as raw text, which may be null, empty or any value. Nothing here
	 * derives it from the validity date.
	 */
	public String getDulyFlag() {
		return dulyFlag;
	}

	public void setDulyFlag(String dulyFlag) {
		this.dulyFlag = dulyFlag;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setBasicinfoId(String basicinfoId) {
		this.basicinfoId = basicinfoId;
	}

	public String getBasicinfoId() {
		return basicinfoId;
	}

	/**
	 * The document kind is stored as given. No list of allowed kinds is checked here.
	 */
	public void setPassType(String passType) {
		this.passType = passType;
	}

	public String getPassType() {
		return passType;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getCardNo() {
		return cardNo;
	}

	/**
	 * Keeps the given Date reference rather than a copy. Nothing checks it against validityDate.
	 */
	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	/**
	 * The expiry date is stored as given, and null stays null. An expiry earlier than issueDate is
	 * not rejected, so code that works out whether a document is still valid must handle both
	 * cases itself.
	 */
	public void setValidityDate(Date validityDate) {
		this.validityDate = validityDate;
	}

	public Date getValidityDate() {
		return validityDate;
	}

	public void setSafekeep(String safekeep) {
		this.safekeep = safekeep;
	}

	public String getSafekeep() {
		return safekeep;
	}

	/**
	 * Holding unit and supervising unit are separate fields. Setting one never changes the other.
	 */
	public void setCustodian(String custodian) {
		this.custodian = custodian;
	}

	public String getCustodian() {
		return custodian;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	/**
	 * The three legacy fields are independent. Setting isOld does not set oldCodeText or
	 * oldDataBatch.
	 */
	public void setOldCodeText(String oldCodeText) {
		this.oldCodeText = oldCodeText;
	}

	public String getOldCodeText() {
		return oldCodeText;
	}

	public void setIsOld(String isOld) {
		this.isOld = isOld;
	}

	public String getIsOld() {
		return isOld;
	}

	public void setOldDataBatch(String oldDataBatch) {
		this.oldDataBatch = oldDataBatch;
	}

	public String getOldDataBatch() {
		return oldDataBatch;
	}

	public void setReportDate(Date reportDate) {
		this.reportDate = reportDate;
	}

	public Date getReportDate() {
		return reportDate;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	/**
	 * The relationship is free text. Nothing checks it against any fixed set of values.
	 */
	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public String getRelationship() {
		return relationship;
	}

	public String getRemarkEntry() {
		return remarkEntry;
	}

	/**
	 * Kept apart from remark. Writing either one leaves the other as it was, so readers of this
	 * record must decide which of the two to show.
	 */
	public void setRemarkEntry(String remarkEntry) {
		this.remarkEntry = remarkEntry;
	}
	
}
