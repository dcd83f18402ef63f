/*
 * One exit record, tied to a main record through basicinfoId. It holds start and end times, the
 * destination and its id, the cause, the approving unit, a card number, audit fields,
 * legacy-import markers, a report time, a type and a compliance flag. It is Serializable, and
 * every field is a String or a java.util.Date with none marked transient, so all of them are
 * carried when it is serialized. Getters return the stored Date objects themselves and setters
 * keep the ones passed in, so a caller that changes such a Date changes this record too.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 出境信息
 * 
 */
public class CheckAbroadDO implements Serializable{

	private String id;

	/**
	 * 主表id
	 */
	private String basicinfoId;

	/**
	 * 出境开始时间
	 */
	private Date startDate;

	/**
	 * 出境结束时间
	 */
	private Date endDate;

	/**
	 * 出境地区
	 */
	private String toArea;

	/**
	 * 出境地区id
	 */
	private String areaId;

	/**
	 * 出境事由
	 */
	private String cause;

	/**
	 * 批准单位
	 */
	private String approveOrg;

	/**
	 * 证件号码
	 */
	private String cardNo;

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

	// 事由（一级模版）
	private String causeEntry;
	
	/**
	 * 是否合规
	 */
	private String dulyFlag;
	
	/**
	 * Returns the compliance flag as raw text, which may be null, empty or any value. Nothing here
	 * derives it from the dates or the cause.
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
	 * Keeps the given Date reference rather than a copy. Nothing checks it against endDate, so a
	 * start later than the end is stored as is.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	/**
	 * A null end time is kept as null. Nothing fills it in from startDate or from any other field.
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	/**
	 * The destination text and areaId are set separately. Changing one does not update the other,
	 * so callers keep them consistent.
	 */
	public void setToArea(String toArea) {
		this.toArea = toArea;
	}

	public String getToArea() {
		return toArea;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public String getCause() {
		return cause;
	}


	public void setApproveOrg(String approveOrg) {
		this.approveOrg = approveOrg;
	}

	public String getApproveOrg() {
		return approveOrg;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getCreateBy() {
		return createBy;
	}

	/**
	 * The audit times are plain fields. Nothing here stamps createDate or updateDate
	 * automatically.
	 */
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
	 * oldDataBatch, so callers keep them consistent.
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

	public String getCauseEntry() {
		return causeEntry;
	}

	/**
	 * Kept apart from cause. Setting either one leaves the other unchanged.
	 */
	public void setCauseEntry(String causeEntry) {
		this.causeEntry = causeEntry;
	}

}
