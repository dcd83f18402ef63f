/*
 * Holds one publication record linked to a personal basic-info record, as a mutable bean that
 * fastjson can write to and read from JSON. Callers fill it through setters and read it through
 * getters. equals, hashCode and toString all read the nine fields declared here through those
 * getters, in the same order. The publish date is kept as a Date and also as month and free-text
 * strings, and no code here keeps those three in step.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.dto.three;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;

import java.util.Date;

/**
 * 著作及论文
 */
public class BasicForeignPublicationDto extends IBasicinfoDto {
	//个人基本信息主键id
	private String basicinfoId;

	//著作类型
	@TranslateAtt(typeFlag = "publType")
	private String publType;

	//著作名称
	private String publName;

	//出版单位
	private String publishAgency;

	//出版时间
	@JSONField(format = "yyyy-MM-dd")
	private Date publishDate;

	//出版月份
	private String publishDateMonth;

	//时间文本描述
	private String publishDateText;

	//出版地点
	private String publishCountry;

	//所属领域
	private String subjectDomain;

	public String getBasicinfoId() {
		return basicinfoId;
	}

	public String getPublType() {
		return publType;
	}

	public String getPublName() {
		return publName;
	}

	public String getPublishAgency() {
		return publishAgency;
	}

	/**
	 * Hands back the stored Date itself, so any change made through the returned reference also
	 * changes equality and the hash of this DTO.
	 */
	public Date getPublishDate() {
		return publishDate;
	}

	public String getPublishDateMonth() {
		return publishDateMonth;
	}

	public String getPublishDateText() {
		return publishDateText;
	}

	public String getPublishCountry() {
		return publishCountry;
	}

	public String getSubjectDomain() {
		return subjectDomain;
	}

	public void setBasicinfoId(String basicinfoId) {
		this.basicinfoId = basicinfoId;
	}

	public void setPublType(String publType) {
		this.publType = publType;
	}

	public void setPublName(String publName) {
		this.publName = publName;
	}

	public void setPublishAgency(String publishAgency) {
		this.publishAgency = publishAgency;
	}

	/**
	 * Keeps the given Date reference, so a later change to that Date by the caller shows up here
	 * too and shifts hashCode while the object may be in a hashed collection.
	 */
	public void setPublishDate(Date publishDate) {
		this.publishDate = publishDate;
	}

	public void setPublishDateMonth(String publishDateMonth) {
		this.publishDateMonth = publishDateMonth;
	}

	public void setPublishDateText(String publishDateText) {
		this.publishDateText = publishDateText;
	}

	public void setPublishCountry(String publishCountry) {
		this.publishCountry = publishCountry;
	}

	public void setSubjectDomain(String subjectDomain) {
		this.subjectDomain = subjectDomain;
	}

	/**
	 * Equality holds only when all nine fields here match, null matching only null. Fields
	 * inherited from IBasicinfoDto are ignored, because super.equals is not consulted.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof BasicForeignPublicationDto)) return false;
		final BasicForeignPublicationDto other = (BasicForeignPublicationDto) o;
		// Letting the other object veto through canEqual keeps equals symmetric when a subclass
		// narrows canEqual to its own type.
		if (!other.canEqual((Object) this)) return false;
		final Object this$basicinfoId = this.getBasicinfoId();
		final Object other$basicinfoId = other.getBasicinfoId();
		if (this$basicinfoId == null ? other$basicinfoId != null : !this$basicinfoId.equals(other$basicinfoId))
			return false;
		final Object this$publType = this.getPublType();
		final Object other$publType = other.getPublType();
		if (this$publType == null ? other$publType != null : !this$publType.equals(other$publType)) return false;
		final Object this$publName = this.getPublName();
		final Object other$publName = other.getPublName();
		if (this$publName == null ? other$publName != null : !this$publName.equals(other$publName)) return false;
		final Object this$publishAgency = this.getPublishAgency();
		final Object other$publishAgency = other.getPublishAgency();
		if (this$publishAgency == null ? other$publishAgency != null : !this$publishAgency.equals(other$publishAgency))
			return false;
		final Object this$publishDate = this.getPublishDate();
		final Object other$publishDate = other.getPublishDate();
		// Date equality is exact to the millisecond, so dates that serialize to the same
		// yyyy-MM-dd text can still make two DTOs unequal.
		if (this$publishDate == null ? other$publishDate != null : !this$publishDate.equals(other$publishDate))
			return false;
		final Object this$publishDateMonth = this.getPublishDateMonth();
		final Object other$publishDateMonth = other.getPublishDateMonth();
		if (this$publishDateMonth == null ? other$publishDateMonth != null : !this$publishDateMonth.equals(other$publishDateMonth))
			return false;
		final Object this$publishDateText = this.getPublishDateText();
		final Object other$publishDateText = other.getPublishDateText();
		if (this$publishDateText == null ? other$publishDateText != null : !this$publishDateText.equals(other$publishDateText))
			return false;
		final Object this$publishCountry = this.getPublishCountry();
		final Object other$publishCountry = other.getPublishCountry();
		if (this$publishCountry == null ? other$publishCountry != null : !this$publishCountry.equals(other$publishCountry))
			return false;
		final Object this$subjectDomain = this.getSubjectDomain();
		final Object other$subjectDomain = other.getSubjectDomain();
		if (this$subjectDomain == null ? other$subjectDomain != null : !this$subjectDomain.equals(other$subjectDomain))
			return false;
		return true;
	}

	/**
	 * Accepts only BasicForeignPublicationDto and its subclasses, which equals checks from the
	 * other side.
	 */
	@Override
	protected boolean canEqual(Object other) {
		return other instanceof BasicForeignPublicationDto;
	}

	/**
	 * Uses the same fields and the same order as equals, so equal objects hash alike. Int
	 * arithmetic overflows and wraps without error.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $basicinfoId = this.getBasicinfoId();
		// With a null id, the result after this step is 1 * 59 + 43 = 102. A non-null id adds
		// String.hashCode instead of 43.
		result = result * PRIME + ($basicinfoId == null ? 43 : $basicinfoId.hashCode());
		final Object $publType = this.getPublType();
		result = result * PRIME + ($publType == null ? 43 : $publType.hashCode());
		final Object $publName = this.getPublName();
		result = result * PRIME + ($publName == null ? 43 : $publName.hashCode());
		final Object $publishAgency = this.getPublishAgency();
		result = result * PRIME + ($publishAgency == null ? 43 : $publishAgency.hashCode());
		final Object $publishDate = this.getPublishDate();
		result = result * PRIME + ($publishDate == null ? 43 : $publishDate.hashCode());
		final Object $publishDateMonth = this.getPublishDateMonth();
		result = result * PRIME + ($publishDateMonth == null ? 43 : $publishDateMonth.hashCode());
		final Object $publishDateText = this.getPublishDateText();
		result = result * PRIME + ($publishDateText == null ? 43 : $publishDateText.hashCode());
		final Object $publishCountry = this.getPublishCountry();
		result = result * PRIME + ($publishCountry == null ? 43 : $publishCountry.hashCode());
		final Object $subjectDomain = this.getSubjectDomain();
		result = result * PRIME + ($subjectDomain == null ? 43 : $subjectDomain.hashCode());
		return result;
	}

	/**
	 * The Date appears in Date.toString form rather than the JSON pattern, and any null field
	 * prints as null.
	 */
	@Override
	public String toString() {
		return "BasicForeignPublicationDto(basicinfoId=" + this.getBasicinfoId() + ", publType=" + this.getPublType() + ", publName=" + this.getPublName() + ", publishAgency=" + this.getPublishAgency() + ", publishDate=" + this.getPublishDate() + ", publishDateMonth=" + this.getPublishDateMonth() + ", publishDateText=" + this.getPublishDateText() + ", publishCountry=" + this.getPublishCountry() + ", subjectDomain=" + this.getSubjectDomain() + ")";
	}
}
