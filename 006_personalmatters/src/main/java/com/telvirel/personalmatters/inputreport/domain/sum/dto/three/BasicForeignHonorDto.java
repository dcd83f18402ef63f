/*
 * Holds one honor record linked to a personal basic-info record, as a mutable bean that fastjson
 * can write to and read from JSON. Callers fill it through setters and read it through getters.
 * equals, hashCode and toString all read the eleven fields declared here through those getters, in
 * the same order. The grant date is kept as a Date and also as separate month and free-text
 * strings, but nothing in this class derives one from another, so callers must keep them
 * consistent.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.dto.three;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;

import java.util.Date;

/**
 * 荣誉情况
 */
public class BasicForeignHonorDto extends IBasicinfoDto {
	//个人基本信息主键id
	private String basicinfoId;

	//名称
	private String honorName;

	//类别
	@TranslateAtt(typeFlag = "foreignReward")
	private String honorType;

	//类别具体描述
	private String honorTypeEntry;

	//授予时间
	@JSONField(format = "yyyy-MM-dd")
	private Date givenDate;

	//月份
	private String givenDateMonth;

	//时间文本描述
	private String givenDateText;

	//授予原因
	private String givenReason;

	//授予单位
	private String organName;

	//地区
	private String region;

	//备注
	private String remark;

	/**
	 * equals, hashCode and toString all read fields through these getters, so a subclass that
	 * overrides one of them changes how instances compare, hash and print.
	 */
	public String getBasicinfoId() {
		return basicinfoId;
	}

	public String getHonorName() {
		return honorName;
	}

	public String getHonorType() {
		return honorType;
	}

	public String getHonorTypeEntry() {
		return honorTypeEntry;
	}

	/**
	 * Returns the stored Date object itself, so changing it through the returned reference also
	 * changes this DTO's equality and hash.
	 */
	public Date getGivenDate() {
		return givenDate;
	}

	public String getGivenDateMonth() {
		return givenDateMonth;
	}

	public String getGivenDateText() {
		return givenDateText;
	}

	public String getGivenReason() {
		return givenReason;
	}

	public String getOrganName() {
		return organName;
	}

	public String getRegion() {
		return region;
	}

	public String getRemark() {
		return remark;
	}

	public void setBasicinfoId(String basicinfoId) {
		this.basicinfoId = basicinfoId;
	}

	public void setHonorName(String honorName) {
		this.honorName = honorName;
	}

	public void setHonorType(String honorType) {
		this.honorType = honorType;
	}

	public void setHonorTypeEntry(String honorTypeEntry) {
		this.honorTypeEntry = honorTypeEntry;
	}

	/**
	 * Stores the caller's Date reference as is, so mutating that Date afterwards alters this
	 * object, including while it sits in a HashSet or serves as a HashMap key.
	 */
	public void setGivenDate(Date givenDate) {
		this.givenDate = givenDate;
	}

	public void setGivenDateMonth(String givenDateMonth) {
		this.givenDateMonth = givenDateMonth;
	}

	public void setGivenDateText(String givenDateText) {
		this.givenDateText = givenDateText;
	}

	public void setGivenReason(String givenReason) {
		this.givenReason = givenReason;
	}

	public void setOrganName(String organName) {
		this.organName = organName;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Two instances are equal only when all eleven fields here match, where null matches only
	 * null. State inherited from IBasicinfoDto takes no part, because super.equals is never
	 * called.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof BasicForeignHonorDto)) return false;
		final BasicForeignHonorDto other = (BasicForeignHonorDto) o;
		// Asking the other object's canEqual keeps the test symmetric: if a subclass overrides
		// canEqual to accept only its own type, both a.equals(b) and b.equals(a) return false.
		if (!other.canEqual((Object) this)) return false;
		final Object this$basicinfoId = this.getBasicinfoId();
		final Object other$basicinfoId = other.getBasicinfoId();
		if (this$basicinfoId == null ? other$basicinfoId != null : !this$basicinfoId.equals(other$basicinfoId))
			return false;
		final Object this$honorName = this.getHonorName();
		final Object other$honorName = other.getHonorName();
		if (this$honorName == null ? other$honorName != null : !this$honorName.equals(other$honorName)) return false;
		final Object this$honorType = this.getHonorType();
		final Object other$honorType = other.getHonorType();
		if (this$honorType == null ? other$honorType != null : !this$honorType.equals(other$honorType)) return false;
		final Object this$honorTypeEntry = this.getHonorTypeEntry();
		final Object other$honorTypeEntry = other.getHonorTypeEntry();
		if (this$honorTypeEntry == null ? other$honorTypeEntry != null : !this$honorTypeEntry.equals(other$honorTypeEntry))
			return false;
		final Object this$givenDate = this.getGivenDate();
		final Object other$givenDate = other.getGivenDate();
		// Date.equals compares milliseconds, so two grant dates on the same day but at different
		// times are unequal, even though the JSON output renders both as the same yyyy-MM-dd
		// string.
		if (this$givenDate == null ? other$givenDate != null : !this$givenDate.equals(other$givenDate)) return false;
		final Object this$givenDateMonth = this.getGivenDateMonth();
		final Object other$givenDateMonth = other.getGivenDateMonth();
		if (this$givenDateMonth == null ? other$givenDateMonth != null : !this$givenDateMonth.equals(other$givenDateMonth))
			return false;
		final Object this$givenDateText = this.getGivenDateText();
		final Object other$givenDateText = other.getGivenDateText();
		if (this$givenDateText == null ? other$givenDateText != null : !this$givenDateText.equals(other$givenDateText))
			return false;
		final Object this$givenReason = this.getGivenReason();
		final Object other$givenReason = other.getGivenReason();
		if (this$givenReason == null ? other$givenReason != null : !this$givenReason.equals(other$givenReason))
			return false;
		final Object this$organName = this.getOrganName();
		final Object other$organName = other.getOrganName();
		if (this$organName == null ? other$organName != null : !this$organName.equals(other$organName)) return false;
		final Object this$region = this.getRegion();
		final Object other$region = other.getRegion();
		if (this$region == null ? other$region != null : !this$region.equals(other$region)) return false;
		final Object this$remark = this.getRemark();
		final Object other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
		return true;
	}

	/**
	 * Overrides the superclass hook so that equals accepts only BasicForeignHonorDto and its
	 * subclasses as candidates.
	 */
	@Override
	protected boolean canEqual(Object other) {
		return other instanceof BasicForeignHonorDto;
	}

	/**
	 * Folds in the fields in the same order that equals checks them, so equal objects always get
	 * equal hashes. Because order matters, swapping the honorName and remark values generally
	 * yields a different hash.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $basicinfoId = this.getBasicinfoId();
		// A null field contributes 43, so a null id makes the first step 1 * 59 + 43 = 102. Each
		// later step multiplies by 59 and wraps silently on int overflow.
		result = result * PRIME + ($basicinfoId == null ? 43 : $basicinfoId.hashCode());
		final Object $honorName = this.getHonorName();
		result = result * PRIME + ($honorName == null ? 43 : $honorName.hashCode());
		final Object $honorType = this.getHonorType();
		result = result * PRIME + ($honorType == null ? 43 : $honorType.hashCode());
		final Object $honorTypeEntry = this.getHonorTypeEntry();
		result = result * PRIME + ($honorTypeEntry == null ? 43 : $honorTypeEntry.hashCode());
		final Object $givenDate = this.getGivenDate();
		result = result * PRIME + ($givenDate == null ? 43 : $givenDate.hashCode());
		final Object $givenDateMonth = this.getGivenDateMonth();
		result = result * PRIME + ($givenDateMonth == null ? 43 : $givenDateMonth.hashCode());
		final Object $givenDateText = this.getGivenDateText();
		result = result * PRIME + ($givenDateText == null ? 43 : $givenDateText.hashCode());
		final Object $givenReason = this.getGivenReason();
		result = result * PRIME + ($givenReason == null ? 43 : $givenReason.hashCode());
		final Object $organName = this.getOrganName();
		result = result * PRIME + ($organName == null ? 43 : $organName.hashCode());
		final Object $region = this.getRegion();
		result = result * PRIME + ($region == null ? 43 : $region.hashCode());
		final Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		return result;
	}

	/**
	 * Prints the Date in its default Date.toString form rather than the yyyy-MM-dd JSON pattern,
	 * and prints null fields as the text null.
	 */
	@Override
	public String toString() {
		return "BasicForeignHonorDto(basicinfoId=" + this.getBasicinfoId() + ", honorName=" + this.getHonorName() + ", honorType=" + this.getHonorType() + ", honorTypeEntry=" + this.getHonorTypeEntry() + ", givenDate=" + this.getGivenDate() + ", givenDateMonth=" + this.getGivenDateMonth() + ", givenDateText=" + this.getGivenDateText() + ", givenReason=" + this.getGivenReason() + ", organName=" + this.getOrganName() + ", region=" + this.getRegion() + ", remark=" + this.getRemark() + ")";
	}
}
