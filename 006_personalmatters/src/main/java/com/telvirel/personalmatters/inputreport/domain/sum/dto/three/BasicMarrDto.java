/*
 * Holds one marriage-status record linked to a personal basic-info record, as a mutable bean that
 * fastjson can write to and read from JSON. Callers populate it through setters. equals, hashCode
 * and toString read the six fields declared here through the getters, in the same order. The
 * change date is stored as a Date alongside month and text strings that no code here keeps
 * consistent.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.dto.three;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;

import java.util.Date;

/**
 * 婚恋情况
 */
public class BasicMarrDto extends IBasicinfoDto {
	//个人基本信息主键id
	private String basicinfoId;

	//目前状况
	@TranslateAtt(typeFlag = "mrgPstSta")
	private String presentState;

	//配偶变动情况
	@TranslateAtt(typeFlag = "mrgChgSit")
	private String changeSituation;

	//变动时间
	@JSONField(format = "yyyy-MM-dd")
	private Date changeDate;

	//月份
	private String changeDateMonth;

	//时间文本描述
	private String changeDateText;

	public String getBasicinfoId() {
		return basicinfoId;
	}

	public String getPresentState() {
		return presentState;
	}

	public String getChangeSituation() {
		return changeSituation;
	}

	/**
	 * Returns the stored Date itself, so mutating the result also changes this DTO's equality and
	 * hash.
	 */
	public Date getChangeDate() {
		return changeDate;
	}

	public String getChangeDateMonth() {
		return changeDateMonth;
	}

	public String getChangeDateText() {
		return changeDateText;
	}

	public void setBasicinfoId(String basicinfoId) {
		this.basicinfoId = basicinfoId;
	}

	public void setPresentState(String presentState) {
		this.presentState = presentState;
	}

	public void setChangeSituation(String changeSituation) {
		this.changeSituation = changeSituation;
	}

	/**
	 * Keeps the caller's Date reference, so later changes to that Date are visible here.
	 */
	public void setChangeDate(Date changeDate) {
		this.changeDate = changeDate;
	}

	public void setChangeDateMonth(String changeDateMonth) {
		this.changeDateMonth = changeDateMonth;
	}

	public void setChangeDateText(String changeDateText) {
		this.changeDateText = changeDateText;
	}

	/**
	 * Equal only when all six fields here match, with null equal only to null. Inherited
	 * IBasicinfoDto state is not compared.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof BasicMarrDto)) return false;
		final BasicMarrDto other = (BasicMarrDto) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$basicinfoId = this.getBasicinfoId();
		final Object other$basicinfoId = other.getBasicinfoId();
		if (this$basicinfoId == null ? other$basicinfoId != null : !this$basicinfoId.equals(other$basicinfoId))
			return false;
		final Object this$presentState = this.getPresentState();
		final Object other$presentState = other.getPresentState();
		if (this$presentState == null ? other$presentState != null : !this$presentState.equals(other$presentState))
			return false;
		final Object this$changeSituation = this.getChangeSituation();
		final Object other$changeSituation = other.getChangeSituation();
		if (this$changeSituation == null ? other$changeSituation != null : !this$changeSituation.equals(other$changeSituation))
			return false;
		final Object this$changeDate = this.getChangeDate();
		final Object other$changeDate = other.getChangeDate();
		// Dates must match to the millisecond, so two changes on the same calendar day but at
		// different times make the objects unequal, although JSON shows the same yyyy-MM-dd.
		if (this$changeDate == null ? other$changeDate != null : !this$changeDate.equals(other$changeDate))
			return false;
		final Object this$changeDateMonth = this.getChangeDateMonth();
		final Object other$changeDateMonth = other.getChangeDateMonth();
		if (this$changeDateMonth == null ? other$changeDateMonth != null : !this$changeDateMonth.equals(other$changeDateMonth))
			return false;
		final Object this$changeDateText = this.getChangeDateText();
		final Object other$changeDateText = other.getChangeDateText();
		if (this$changeDateText == null ? other$changeDateText != null : !this$changeDateText.equals(other$changeDateText))
			return false;
		return true;
	}

	/**
	 * Limits equality to BasicMarrDto and its subclasses, and equals also asks the other side so
	 * that the result stays symmetric.
	 */
	@Override
	protected boolean canEqual(Object other) {
		return other instanceof BasicMarrDto;
	}

	/**
	 * Folds in the six fields in equals order. If all six are null, the steps give 102, 6061,
	 * 357642, 21100921, 1244954382 and then 73452308581, which wraps to 437864549 as an int.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $basicinfoId = this.getBasicinfoId();
		result = result * PRIME + ($basicinfoId == null ? 43 : $basicinfoId.hashCode());
		final Object $presentState = this.getPresentState();
		result = result * PRIME + ($presentState == null ? 43 : $presentState.hashCode());
		final Object $changeSituation = this.getChangeSituation();
		result = result * PRIME + ($changeSituation == null ? 43 : $changeSituation.hashCode());
		final Object $changeDate = this.getChangeDate();
		result = result * PRIME + ($changeDate == null ? 43 : $changeDate.hashCode());
		final Object $changeDateMonth = this.getChangeDateMonth();
		result = result * PRIME + ($changeDateMonth == null ? 43 : $changeDateMonth.hashCode());
		final Object $changeDateText = this.getChangeDateText();
		result = result * PRIME + ($changeDateText == null ? 43 : $changeDateText.hashCode());
		return result;
	}

	/**
	 * Dates print in Date.toString form, not yyyy-MM-dd, and null fields print as null.
	 */
	@Override
	public String toString() {
		return "BasicMarrDto(basicinfoId=" + this.getBasicinfoId() + ", presentState=" + this.getPresentState() + ", changeSituation=" + this.getChangeSituation() + ", changeDate=" + this.getChangeDate() + ", changeDateMonth=" + this.getChangeDateMonth() + ", changeDateText=" + this.getChangeDateText() + ")";
	}
}
