/*
 * Holds three string fields, each tagged with FieldConfig giving an xmlFieldName and encrypt =
 * true. It offers getters, setters and value-based equals, hashCode and toString over all three
 * fields. Two instances are equal only when each field is null in both or equal by String.equals.
 */
package com.telvirel.personalmatters.inputreport.domain.zzbeditor;

import com.telvirel.personalmatters.common.annotation.FieldConfig;

/**
 * 
 * <p>类名:   IBasePojoForZzbeditor</p>
 * <p>描述:   zzb的修改子表</p>
 * <p>所属模块: zzb的修改子表</p>
 */
public class IBasePojoForZzbeditor {

	/**旧套原码注释说明*/
	@FieldConfig(xmlFieldName ="ae101",encrypt = true)
	private String oldCodeText;
	
	/**是否旧套或其子表数据*/
	@FieldConfig(xmlFieldName ="ae102",encrypt = true)
	private String isOld;
	
	/**旧套批次*/
	@FieldConfig(xmlFieldName ="ae103",encrypt = true)
	private String oldDataBatch;

	public String getOldCodeText() {
		return oldCodeText;
	}

	public String getIsOld() {
		return isOld;
	}

	public String getOldDataBatch() {
		return oldDataBatch;
	}

	public void setOldCodeText(String oldCodeText) {
		this.oldCodeText = oldCodeText;
	}

	public void setIsOld(String isOld) {
		this.isOld = isOld;
	}

	public void setOldDataBatch(String oldDataBatch) {
		this.oldDataBatch = oldDataBatch;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof IBasePojoForZzbeditor))
			return false;
		IBasePojoForZzbeditor other = (IBasePojoForZzbeditor) o;
		// Asking the other object's canEqual keeps equality symmetric with subclasses that
		// override it: if other rejects this type, the result is false both ways.
		if (!other.canEqual(this))
			return false;
		Object this$oldCodeText = this.getOldCodeText();
		Object other$oldCodeText = other.getOldCodeText();
		if (this$oldCodeText == null ? other$oldCodeText != null : !this$oldCodeText.equals(other$oldCodeText))
			return false;
		Object this$isOld = this.getIsOld();
		Object other$isOld = other.getIsOld();
		if (this$isOld == null ? other$isOld != null : !this$isOld.equals(other$isOld))
			return false;
		Object this$oldDataBatch = this.getOldDataBatch();
		Object other$oldDataBatch = other.getOldDataBatch();
		if (this$oldDataBatch == null ? other$oldDataBatch != null : !this$oldDataBatch.equals(other$oldDataBatch))
			return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof IBasePojoForZzbeditor;
	}

	@Override
	public int hashCode() {
		// Starts at 1 and folds each field as result * 59 plus its hash, with 43 for null. With
		// all three fields null this gives 1*59+43 = 102, then 102*59+43 = 6061, then 6061*59+43 =
		// 357642. Any field added to equals must be added here too.
		final int PRIME = 59;
		int result = 1;
		Object $oldCodeText = this.getOldCodeText();
		result = result * PRIME + ($oldCodeText == null ? 43 : $oldCodeText.hashCode());
		Object $isOld = this.getIsOld();
		result = result * PRIME + ($isOld == null ? 43 : $isOld.hashCode());
		Object $oldDataBatch = this.getOldDataBatch();
		result = result * PRIME + ($oldDataBatch == null ? 43 : $oldDataBatch.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Prints all three values as held, with null shown as the text null.
		return "IBasePojoForZzbeditor(oldCodeText=" + this.getOldCodeText() + ", isOld=" + this.getIsOld() + ", oldDataBatch=" + this.getOldDataBatch() + ")";
	}
}
