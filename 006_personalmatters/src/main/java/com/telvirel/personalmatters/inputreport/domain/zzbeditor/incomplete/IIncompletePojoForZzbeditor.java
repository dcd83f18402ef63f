/*
 * Holds one record of 35 string values: an id, a basicinfoId and 33 flags whose names end in Cmp,
 * each tagged with FieldConfig under an xml name running from m101 to m135 with encrypt set to
 * true. Callers either build an empty instance and fill it through setters, or pass one string to
 * the second constructor, which copies it into all 33 flags at once while id and basicinfoId stay
 * null. Nothing in the class checks or converts a value, and every getter returns exactly what was
 * last stored. equals, hashCode and toString each walk the same 35 fields in declared order
 * through the getters, so two instances match only when every pair of fields matches, nulls
 * included, and matching instances hash alike.
 */
package com.telvirel.personalmatters.inputreport.domain.zzbeditor.incomplete;

import com.telvirel.personalmatters.common.annotation.FieldConfig;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;

/**
 * 未填报项
 */
public class IIncompletePojoForZzbeditor extends IBasePojoForZzbeditor {
    
	/**
	 * Every field below has the same annotation shape, differing only in the xml name, which rises
	 * by one per field from m101. A new field that follows the pattern would take the next name,
	 * m136. The id is not touched by the one-argument constructor, so it only gets a value through
	 * setId.
	 */
	@FieldConfig(xmlFieldName = "m101", encrypt=true)
    private String id;
    
	/**
	 * Like id, this is left null by the one-argument constructor and is filled only by its setter.
	 * It is the second field that equals compares and hashCode mixes in, right after id.
	 */
	@FieldConfig(xmlFieldName = "m102", encrypt=true)
    private String basicinfoId;
    
	/**
	 * First of the 33 flag fields. Each flag is a String rather than a boolean, so any text, or
	 * null, can be stored, and the class never checks what that text is. All 33 are set together
	 * by the one-argument constructor.
	 */
	@FieldConfig(xmlFieldName = "m103", encrypt=true)
    private String isBasicinfoCmp;
    
	@FieldConfig(xmlFieldName = "m104", encrypt=true)
    private String isSpouseCmp;
	
	@FieldConfig(xmlFieldName = "m105", encrypt=true)
    private String isMarriageCmp;
    
	@FieldConfig(xmlFieldName = "m106", encrypt=true)
    private String isAbroadNoCmp;
    
	@FieldConfig(xmlFieldName = "m107", encrypt=true)
    private String isAbroadCmp;
    
	@FieldConfig(xmlFieldName = "m108", encrypt=true)
    private String isPassportNoCmp;
    
	@FieldConfig(xmlFieldName = "m109", encrypt=true)
    private String isPassportCmp;
    
	@FieldConfig(xmlFieldName = "m110", encrypt=true)
    private String isIntermarryFsCmp;
    
	@FieldConfig(xmlFieldName = "m111", encrypt=true)
    private String isIntermarryHmtCmp;
    
	@FieldConfig(xmlFieldName = "m112", encrypt=true)
    private String isEmigrateCmp;
    
	@FieldConfig(xmlFieldName = "m113", encrypt=true)
    private String isStationedAbroadCmp;
   
	@FieldConfig(xmlFieldName = "m114", encrypt=true)
    private String isEmployCmp;
    
	@FieldConfig(xmlFieldName = "m115", encrypt=true)
    private String isCriminalCmp;
    
	@FieldConfig(xmlFieldName = "m116", encrypt=true)
    private String isSalaryCmp;
    
	@FieldConfig(xmlFieldName = "m117", encrypt=true)
    private String isIncomeCmp;
    
	@FieldConfig(xmlFieldName = "m118", encrypt=true)
    private String isHouseCmp;
    
	@FieldConfig(xmlFieldName = "m119", encrypt=true)
    private String isStockCmp;
    
	@FieldConfig(xmlFieldName = "m120", encrypt=true)
    private String isFundCmp;
    
	@FieldConfig(xmlFieldName = "m121", encrypt=true)
    private String isInsuranceCmp;
    
	@FieldConfig(xmlFieldName = "m122", encrypt=true)
    private String isBusinessCmp;
    
	@FieldConfig(xmlFieldName = "m123", encrypt=true)
    private String isOverseasDepositCmp;
    
	@FieldConfig(xmlFieldName = "m124", encrypt=true)
    private String isOverseasInvestCmp;
    
	@FieldConfig(xmlFieldName = "m125", encrypt=true)
    private String isOtherMattersCmp;
    
	/**
	 * This field and the next are declared after isOtherMattersCmp, and equals, hashCode and
	 * toString follow this declared order. The one-argument constructor assigns them earlier,
	 * right after isBusinessCmp, which has no effect because each assignment is independent.
	 */
	@FieldConfig(xmlFieldName = "m126", encrypt=true)
    private String isStockBusinessCmp;
    
	@FieldConfig(xmlFieldName = "m127", encrypt=true)
    private String isAgencyBusinessCmp;
	
	@FieldConfig(xmlFieldName = "m128", encrypt=true)
	private String isAbroadMattersCmp;

	@FieldConfig(xmlFieldName = "m129", encrypt=true) 
	private String isBodyStatusCmp;

	@FieldConfig(xmlFieldName = "m130", encrypt=true)
	private String isForeignPublicationCmp;

	@FieldConfig(xmlFieldName = "m131", encrypt=true)
	private String isForeignHonorCmp;
	
	@FieldConfig(xmlFieldName = "m132", encrypt=true)
	private String isOverseasHouseCmp;
	
	@FieldConfig(xmlFieldName = "m133", encrypt=true)
	private String isOverseasStockCmp;
	
	@FieldConfig(xmlFieldName = "m134", encrypt=true)
	private String isOverseasFundCmp;
	
	/**
	 * Last field, with the highest xml name, m135. Each field is listed by hand in the
	 * one-argument constructor, in equals, in hashCode and in toString, so a new field must be
	 * added to all four or it will be skipped by that method.
	 */
	@FieldConfig(xmlFieldName = "m135", encrypt=true)
	private String isOverseasInsuranceCmp;
	
	
	/**
	 * Leaves all 35 fields null. Two instances built this way and never changed are equal under
	 * equals and give the same hashCode, because every field pair is null on both sides.
	 */
	public IIncompletePojoForZzbeditor(){
		
	}
	
	/**
	 * Copies the one given string into all 33 flag fields and leaves id and basicinfoId null. For
	 * example, passing "x" yields an object whose flag getters each return "x" while getId and
	 * getBasicinfoId return null. Passing null gives the same state as the no-argument
	 * constructor. Flags can still be changed one at a time afterwards through their setters.
	 */
	public IIncompletePojoForZzbeditor(String type){
		this.isBasicinfoCmp = type;
		this.isSpouseCmp = type;
		this.isMarriageCmp = type;
		this.isAbroadNoCmp = type;
		this.isAbroadCmp = type;
		this.isPassportNoCmp = type;
		this.isPassportCmp = type;
		this.isIntermarryFsCmp = type;
		this.isIntermarryHmtCmp = type;
		this.isEmigrateCmp = type;
		this.isStationedAbroadCmp = type;
		this.isEmployCmp = type;
		this.isCriminalCmp = type;
		this.isSalaryCmp = type;
		this.isIncomeCmp = type;
		this.isHouseCmp = type;
		this.isStockCmp = type;
		this.isFundCmp = type;
		this.isInsuranceCmp = type;
		this.isBusinessCmp = type;
		// These two flags are assigned here out of their declared order, which is harmless since
		// no assignment depends on another.
		this.isStockBusinessCmp = type;
		this.isAgencyBusinessCmp = type;
		this.isOverseasDepositCmp = type;
		this.isOverseasInvestCmp = type;
		this.isOtherMattersCmp = type;
		this.isAbroadMattersCmp = type;
		this.isBodyStatusCmp = type;
		this.isForeignPublicationCmp = type;
		this.isForeignHonorCmp = type;
		this.isOverseasHouseCmp = type;
		this.isOverseasStockCmp = type;
		this.isOverseasFundCmp = type;
		this.isOverseasInsuranceCmp = type;
	
		
	}

	/**
	 * equals, hashCode and toString read every field through its getter rather than directly, so a
	 * subclass that overrides a getter changes what those three methods see.
	 */
	public String getId() {
		return id;
	}

	public String getBasicinfoId() {
		return basicinfoId;
	}

	/**
	 * The flag getters return the stored string unchanged, or null if neither constructor nor
	 * setter gave it a value.
	 */
	public String getIsBasicinfoCmp() {
		return isBasicinfoCmp;
	}

	public String getIsSpouseCmp() {
		return isSpouseCmp;
	}

	public String getIsMarriageCmp() {
		return isMarriageCmp;
	}

	public String getIsAbroadNoCmp() {
		return isAbroadNoCmp;
	}

	public String getIsAbroadCmp() {
		return isAbroadCmp;
	}

	public String getIsPassportNoCmp() {
		return isPassportNoCmp;
	}

	public String getIsPassportCmp() {
		return isPassportCmp;
	}

	public String getIsIntermarryFsCmp() {
		return isIntermarryFsCmp;
	}

	public String getIsIntermarryHmtCmp() {
		return isIntermarryHmtCmp;
	}

	public String getIsEmigrateCmp() {
		return isEmigrateCmp;
	}

	public String getIsStationedAbroadCmp() {
		return isStationedAbroadCmp;
	}

	public String getIsEmployCmp() {
		return isEmployCmp;
	}

	public String getIsCriminalCmp() {
		return isCriminalCmp;
	}

	public String getIsSalaryCmp() {
		return isSalaryCmp;
	}

	public String getIsIncomeCmp() {
		return isIncomeCmp;
	}

	public String getIsHouseCmp() {
		return isHouseCmp;
	}

	public String getIsStockCmp() {
		return isStockCmp;
	}

	public String getIsFundCmp() {
		return isFundCmp;
	}

	public String getIsInsuranceCmp() {
		return isInsuranceCmp;
	}

	public String getIsBusinessCmp() {
		return isBusinessCmp;
	}

	public String getIsOverseasDepositCmp() {
		return isOverseasDepositCmp;
	}

	public String getIsOverseasInvestCmp() {
		return isOverseasInvestCmp;
	}

	public String getIsOtherMattersCmp() {
		return isOtherMattersCmp;
	}

	public String getIsStockBusinessCmp() {
		return isStockBusinessCmp;
	}

	public String getIsAgencyBusinessCmp() {
		return isAgencyBusinessCmp;
	}

	public String getIsAbroadMattersCmp() {
		return isAbroadMattersCmp;
	}

	public String getIsBodyStatusCmp() {
		return isBodyStatusCmp;
	}

	public String getIsForeignPublicationCmp() {
		return isForeignPublicationCmp;
	}

	public String getIsForeignHonorCmp() {
		return isForeignHonorCmp;
	}

	public String getIsOverseasHouseCmp() {
		return isOverseasHouseCmp;
	}

	public String getIsOverseasStockCmp() {
		return isOverseasStockCmp;
	}

	public String getIsOverseasFundCmp() {
		return isOverseasFundCmp;
	}

	public String getIsOverseasInsuranceCmp() {
		return isOverseasInsuranceCmp;
	}

	/**
	 * No setter validates its argument; null and empty strings are stored as given. Because equals
	 * and hashCode cover this field and all others, changing any of them while the object is a key
	 * in a HashMap or an element of a HashSet makes it hard to find there again.
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Stores the value as given, leaving every flag untouched.
	 */
	public void setBasicinfoId(String basicinfoId) {
		this.basicinfoId = basicinfoId;
	}

	/**
	 * Each flag setter replaces a single flag and leaves the other 32 as they were, for example
	 * still holding the value the one-argument constructor spread across them.
	 */
	public void setIsBasicinfoCmp(String isBasicinfoCmp) {
		this.isBasicinfoCmp = isBasicinfoCmp;
	}

	public void setIsSpouseCmp(String isSpouseCmp) {
		this.isSpouseCmp = isSpouseCmp;
	}

	public void setIsMarriageCmp(String isMarriageCmp) {
		this.isMarriageCmp = isMarriageCmp;
	}

	public void setIsAbroadNoCmp(String isAbroadNoCmp) {
		this.isAbroadNoCmp = isAbroadNoCmp;
	}

	public void setIsAbroadCmp(String isAbroadCmp) {
		this.isAbroadCmp = isAbroadCmp;
	}

	public void setIsPassportNoCmp(String isPassportNoCmp) {
		this.isPassportNoCmp = isPassportNoCmp;
	}

	public void setIsPassportCmp(String isPassportCmp) {
		this.isPassportCmp = isPassportCmp;
	}

	public void setIsIntermarryFsCmp(String isIntermarryFsCmp) {
		this.isIntermarryFsCmp = isIntermarryFsCmp;
	}

	public void setIsIntermarryHmtCmp(String isIntermarryHmtCmp) {
		this.isIntermarryHmtCmp = isIntermarryHmtCmp;
	}

	public void setIsEmigrateCmp(String isEmigrateCmp) {
		this.isEmigrateCmp = isEmigrateCmp;
	}

	public void setIsStationedAbroadCmp(String isStationedAbroadCmp) {
		this.isStationedAbroadCmp = isStationedAbroadCmp;
	}

	public void setIsEmployCmp(String isEmployCmp) {
		this.isEmployCmp = isEmployCmp;
	}

	public void setIsCriminalCmp(String isCriminalCmp) {
		this.isCriminalCmp = isCriminalCmp;
	}

	public void setIsSalaryCmp(String isSalaryCmp) {
		this.isSalaryCmp = isSalaryCmp;
	}

	public void setIsIncomeCmp(String isIncomeCmp) {
		this.isIncomeCmp = isIncomeCmp;
	}

	public void setIsHouseCmp(String isHouseCmp) {
		this.isHouseCmp = isHouseCmp;
	}

	public void setIsStockCmp(String isStockCmp) {
		this.isStockCmp = isStockCmp;
	}

	public void setIsFundCmp(String isFundCmp) {
		this.isFundCmp = isFundCmp;
	}

	public void setIsInsuranceCmp(String isInsuranceCmp) {
		this.isInsuranceCmp = isInsuranceCmp;
	}

	public void setIsBusinessCmp(String isBusinessCmp) {
		this.isBusinessCmp = isBusinessCmp;
	}

	public void setIsOverseasDepositCmp(String isOverseasDepositCmp) {
		this.isOverseasDepositCmp = isOverseasDepositCmp;
	}

	public void setIsOverseasInvestCmp(String isOverseasInvestCmp) {
		this.isOverseasInvestCmp = isOverseasInvestCmp;
	}

	public void setIsOtherMattersCmp(String isOtherMattersCmp) {
		this.isOtherMattersCmp = isOtherMattersCmp;
	}

	public void setIsStockBusinessCmp(String isStockBusinessCmp) {
		this.isStockBusinessCmp = isStockBusinessCmp;
	}

	public void setIsAgencyBusinessCmp(String isAgencyBusinessCmp) {
		this.isAgencyBusinessCmp = isAgencyBusinessCmp;
	}

	public void setIsAbroadMattersCmp(String isAbroadMattersCmp) {
		this.isAbroadMattersCmp = isAbroadMattersCmp;
	}

	public void setIsBodyStatusCmp(String isBodyStatusCmp) {
		this.isBodyStatusCmp = isBodyStatusCmp;
	}

	public void setIsForeignPublicationCmp(String isForeignPublicationCmp) {
		this.isForeignPublicationCmp = isForeignPublicationCmp;
	}

	public void setIsForeignHonorCmp(String isForeignHonorCmp) {
		this.isForeignHonorCmp = isForeignHonorCmp;
	}

	public void setIsOverseasHouseCmp(String isOverseasHouseCmp) {
		this.isOverseasHouseCmp = isOverseasHouseCmp;
	}

	public void setIsOverseasStockCmp(String isOverseasStockCmp) {
		this.isOverseasStockCmp = isOverseasStockCmp;
	}

	public void setIsOverseasFundCmp(String isOverseasFundCmp) {
		this.isOverseasFundCmp = isOverseasFundCmp;
	}

	/**
	 * Last setter; like the others it simply overwrites its own field.
	 */
	public void setIsOverseasInsuranceCmp(String isOverseasInsuranceCmp) {
		this.isOverseasInsuranceCmp = isOverseasInsuranceCmp;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		// instanceof is false for null, so a null argument returns false here without any field
		// being read.
		if (!(o instanceof IIncompletePojoForZzbeditor)) return false;
		final IIncompletePojoForZzbeditor other = (IIncompletePojoForZzbeditor) o;
		// Asks the other object whether it accepts this one as a peer. If the other object is a
		// subclass whose canEqual demands its own type, this returns false, keeping a.equals(b)
		// and b.equals(a) in agreement.
		if (!other.canEqual((Object) this)) return false;
		final Object this$id = this.getId();
		final Object other$id = other.getId();
		// Null-safe comparison used for every field: two nulls count as equal, one null against a
		// value does not. Tracing it, if this id is "A" and the other is null, the first branch is
		// skipped and !"A".equals(null) is true, so the method returns false.
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		final Object this$basicinfoId = this.getBasicinfoId();
		final Object other$basicinfoId = other.getBasicinfoId();
		if (this$basicinfoId == null ? other$basicinfoId != null : !this$basicinfoId.equals(other$basicinfoId))
			return false;
		final Object this$isBasicinfoCmp = this.getIsBasicinfoCmp();
		final Object other$isBasicinfoCmp = other.getIsBasicinfoCmp();
		if (this$isBasicinfoCmp == null ? other$isBasicinfoCmp != null : !this$isBasicinfoCmp.equals(other$isBasicinfoCmp))
			return false;
		final Object this$isSpouseCmp = this.getIsSpouseCmp();
		final Object other$isSpouseCmp = other.getIsSpouseCmp();
		if (this$isSpouseCmp == null ? other$isSpouseCmp != null : !this$isSpouseCmp.equals(other$isSpouseCmp))
			return false;
		final Object this$isMarriageCmp = this.getIsMarriageCmp();
		final Object other$isMarriageCmp = other.getIsMarriageCmp();
		if (this$isMarriageCmp == null ? other$isMarriageCmp != null : !this$isMarriageCmp.equals(other$isMarriageCmp))
			return false;
		final Object this$isAbroadNoCmp = this.getIsAbroadNoCmp();
		final Object other$isAbroadNoCmp = other.getIsAbroadNoCmp();
		if (this$isAbroadNoCmp == null ? other$isAbroadNoCmp != null : !this$isAbroadNoCmp.equals(other$isAbroadNoCmp))
			return false;
		final Object this$isAbroadCmp = this.getIsAbroadCmp();
		final Object other$isAbroadCmp = other.getIsAbroadCmp();
		if (this$isAbroadCmp == null ? other$isAbroadCmp != null : !this$isAbroadCmp.equals(other$isAbroadCmp))
			return false;
		final Object this$isPassportNoCmp = this.getIsPassportNoCmp();
		final Object other$isPassportNoCmp = other.getIsPassportNoCmp();
		if (this$isPassportNoCmp == null ? other$isPassportNoCmp != null : !this$isPassportNoCmp.equals(other$isPassportNoCmp))
			return false;
		final Object this$isPassportCmp = this.getIsPassportCmp();
		final Object other$isPassportCmp = other.getIsPassportCmp();
		if (this$isPassportCmp == null ? other$isPassportCmp != null : !this$isPassportCmp.equals(other$isPassportCmp))
			return false;
		final Object this$isIntermarryFsCmp = this.getIsIntermarryFsCmp();
		final Object other$isIntermarryFsCmp = other.getIsIntermarryFsCmp();
		if (this$isIntermarryFsCmp == null ? other$isIntermarryFsCmp != null : !this$isIntermarryFsCmp.equals(other$isIntermarryFsCmp))
			return false;
		final Object this$isIntermarryHmtCmp = this.getIsIntermarryHmtCmp();
		final Object other$isIntermarryHmtCmp = other.getIsIntermarryHmtCmp();
		if (this$isIntermarryHmtCmp == null ? other$isIntermarryHmtCmp != null : !this$isIntermarryHmtCmp.equals(other$isIntermarryHmtCmp))
			return false;
		final Object this$isEmigrateCmp = this.getIsEmigrateCmp();
		final Object other$isEmigrateCmp = other.getIsEmigrateCmp();
		if (this$isEmigrateCmp == null ? other$isEmigrateCmp != null : !this$isEmigrateCmp.equals(other$isEmigrateCmp))
			return false;
		final Object this$isStationedAbroadCmp = this.getIsStationedAbroadCmp();
		final Object other$isStationedAbroadCmp = other.getIsStationedAbroadCmp();
		if (this$isStationedAbroadCmp == null ? other$isStationedAbroadCmp != null : !this$isStationedAbroadCmp.equals(other$isStationedAbroadCmp))
			return false;
		final Object this$isEmployCmp = this.getIsEmployCmp();
		final Object other$isEmployCmp = other.getIsEmployCmp();
		if (this$isEmployCmp == null ? other$isEmployCmp != null : !this$isEmployCmp.equals(other$isEmployCmp))
			return false;
		final Object this$isCriminalCmp = this.getIsCriminalCmp();
		final Object other$isCriminalCmp = other.getIsCriminalCmp();
		if (this$isCriminalCmp == null ? other$isCriminalCmp != null : !this$isCriminalCmp.equals(other$isCriminalCmp))
			return false;
		final Object this$isSalaryCmp = this.getIsSalaryCmp();
		final Object other$isSalaryCmp = other.getIsSalaryCmp();
		if (this$isSalaryCmp == null ? other$isSalaryCmp != null : !this$isSalaryCmp.equals(other$isSalaryCmp))
			return false;
		final Object this$isIncomeCmp = this.getIsIncomeCmp();
		final Object other$isIncomeCmp = other.getIsIncomeCmp();
		if (this$isIncomeCmp == null ? other$isIncomeCmp != null : !this$isIncomeCmp.equals(other$isIncomeCmp))
			return false;
		final Object this$isHouseCmp = this.getIsHouseCmp();
		final Object other$isHouseCmp = other.getIsHouseCmp();
		if (this$isHouseCmp == null ? other$isHouseCmp != null : !this$isHouseCmp.equals(other$isHouseCmp))
			return false;
		final Object this$isStockCmp = this.getIsStockCmp();
		final Object other$isStockCmp = other.getIsStockCmp();
		if (this$isStockCmp == null ? other$isStockCmp != null : !this$isStockCmp.equals(other$isStockCmp))
			return false;
		final Object this$isFundCmp = this.getIsFundCmp();
		final Object other$isFundCmp = other.getIsFundCmp();
		if (this$isFundCmp == null ? other$isFundCmp != null : !this$isFundCmp.equals(other$isFundCmp))
			return false;
		final Object this$isInsuranceCmp = this.getIsInsuranceCmp();
		final Object other$isInsuranceCmp = other.getIsInsuranceCmp();
		if (this$isInsuranceCmp == null ? other$isInsuranceCmp != null : !this$isInsuranceCmp.equals(other$isInsuranceCmp))
			return false;
		final Object this$isBusinessCmp = this.getIsBusinessCmp();
		final Object other$isBusinessCmp = other.getIsBusinessCmp();
		if (this$isBusinessCmp == null ? other$isBusinessCmp != null : !this$isBusinessCmp.equals(other$isBusinessCmp))
			return false;
		final Object this$isOverseasDepositCmp = this.getIsOverseasDepositCmp();
		final Object other$isOverseasDepositCmp = other.getIsOverseasDepositCmp();
		if (this$isOverseasDepositCmp == null ? other$isOverseasDepositCmp != null : !this$isOverseasDepositCmp.equals(other$isOverseasDepositCmp))
			return false;
		final Object this$isOverseasInvestCmp = this.getIsOverseasInvestCmp();
		final Object other$isOverseasInvestCmp = other.getIsOverseasInvestCmp();
		if (this$isOverseasInvestCmp == null ? other$isOverseasInvestCmp != null : !this$isOverseasInvestCmp.equals(other$isOverseasInvestCmp))
			return false;
		final Object this$isOtherMattersCmp = this.getIsOtherMattersCmp();
		final Object other$isOtherMattersCmp = other.getIsOtherMattersCmp();
		if (this$isOtherMattersCmp == null ? other$isOtherMattersCmp != null : !this$isOtherMattersCmp.equals(other$isOtherMattersCmp))
			return false;
		final Object this$isStockBusinessCmp = this.getIsStockBusinessCmp();
		final Object other$isStockBusinessCmp = other.getIsStockBusinessCmp();
		if (this$isStockBusinessCmp == null ? other$isStockBusinessCmp != null : !this$isStockBusinessCmp.equals(other$isStockBusinessCmp))
			return false;
		final Object this$isAgencyBusinessCmp = this.getIsAgencyBusinessCmp();
		final Object other$isAgencyBusinessCmp = other.getIsAgencyBusinessCmp();
		if (this$isAgencyBusinessCmp == null ? other$isAgencyBusinessCmp != null : !this$isAgencyBusinessCmp.equals(other$isAgencyBusinessCmp))
			return false;
		final Object this$isAbroadMattersCmp = this.getIsAbroadMattersCmp();
		final Object other$isAbroadMattersCmp = other.getIsAbroadMattersCmp();
		if (this$isAbroadMattersCmp == null ? other$isAbroadMattersCmp != null : !this$isAbroadMattersCmp.equals(other$isAbroadMattersCmp))
			return false;
		final Object this$isBodyStatusCmp = this.getIsBodyStatusCmp();
		final Object other$isBodyStatusCmp = other.getIsBodyStatusCmp();
		if (this$isBodyStatusCmp == null ? other$isBodyStatusCmp != null : !this$isBodyStatusCmp.equals(other$isBodyStatusCmp))
			return false;
		final Object this$isForeignPublicationCmp = this.getIsForeignPublicationCmp();
		final Object other$isForeignPublicationCmp = other.getIsForeignPublicationCmp();
		if (this$isForeignPublicationCmp == null ? other$isForeignPublicationCmp != null : !this$isForeignPublicationCmp.equals(other$isForeignPublicationCmp))
			return false;
		final Object this$isForeignHonorCmp = this.getIsForeignHonorCmp();
		final Object other$isForeignHonorCmp = other.getIsForeignHonorCmp();
		if (this$isForeignHonorCmp == null ? other$isForeignHonorCmp != null : !this$isForeignHonorCmp.equals(other$isForeignHonorCmp))
			return false;
		final Object this$isOverseasHouseCmp = this.getIsOverseasHouseCmp();
		final Object other$isOverseasHouseCmp = other.getIsOverseasHouseCmp();
		if (this$isOverseasHouseCmp == null ? other$isOverseasHouseCmp != null : !this$isOverseasHouseCmp.equals(other$isOverseasHouseCmp))
			return false;
		final Object this$isOverseasStockCmp = this.getIsOverseasStockCmp();
		final Object other$isOverseasStockCmp = other.getIsOverseasStockCmp();
		if (this$isOverseasStockCmp == null ? other$isOverseasStockCmp != null : !this$isOverseasStockCmp.equals(other$isOverseasStockCmp))
			return false;
		final Object this$isOverseasFundCmp = this.getIsOverseasFundCmp();
		final Object other$isOverseasFundCmp = other.getIsOverseasFundCmp();
		if (this$isOverseasFundCmp == null ? other$isOverseasFundCmp != null : !this$isOverseasFundCmp.equals(other$isOverseasFundCmp))
			return false;
		final Object this$isOverseasInsuranceCmp = this.getIsOverseasInsuranceCmp();
		final Object other$isOverseasInsuranceCmp = other.getIsOverseasInsuranceCmp();
		if (this$isOverseasInsuranceCmp == null ? other$isOverseasInsuranceCmp != null : !this$isOverseasInsuranceCmp.equals(other$isOverseasInsuranceCmp))
			return false;
		// Reached only when every field pair matched, nulls included.
		return true;
	}

	@Override
	protected boolean canEqual(final Object other) {
		return other instanceof IIncompletePojoForZzbeditor;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $id = this.getId();
		// Each step multiplies the running result by 59 and adds the field's hash, or 43 when the
		// field is null. Starting from 1 with a null id gives 1*59+43 = 102; with id "a", whose
		// String hash is 97, it gives 1*59+97 = 156.
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		final Object $basicinfoId = this.getBasicinfoId();
		result = result * PRIME + ($basicinfoId == null ? 43 : $basicinfoId.hashCode());
		final Object $isBasicinfoCmp = this.getIsBasicinfoCmp();
		result = result * PRIME + ($isBasicinfoCmp == null ? 43 : $isBasicinfoCmp.hashCode());
		final Object $isSpouseCmp = this.getIsSpouseCmp();
		result = result * PRIME + ($isSpouseCmp == null ? 43 : $isSpouseCmp.hashCode());
		final Object $isMarriageCmp = this.getIsMarriageCmp();
		result = result * PRIME + ($isMarriageCmp == null ? 43 : $isMarriageCmp.hashCode());
		final Object $isAbroadNoCmp = this.getIsAbroadNoCmp();
		result = result * PRIME + ($isAbroadNoCmp == null ? 43 : $isAbroadNoCmp.hashCode());
		final Object $isAbroadCmp = this.getIsAbroadCmp();
		result = result * PRIME + ($isAbroadCmp == null ? 43 : $isAbroadCmp.hashCode());
		final Object $isPassportNoCmp = this.getIsPassportNoCmp();
		result = result * PRIME + ($isPassportNoCmp == null ? 43 : $isPassportNoCmp.hashCode());
		final Object $isPassportCmp = this.getIsPassportCmp();
		result = result * PRIME + ($isPassportCmp == null ? 43 : $isPassportCmp.hashCode());
		final Object $isIntermarryFsCmp = this.getIsIntermarryFsCmp();
		result = result * PRIME + ($isIntermarryFsCmp == null ? 43 : $isIntermarryFsCmp.hashCode());
		final Object $isIntermarryHmtCmp = this.getIsIntermarryHmtCmp();
		result = result * PRIME + ($isIntermarryHmtCmp == null ? 43 : $isIntermarryHmtCmp.hashCode());
		final Object $isEmigrateCmp = this.getIsEmigrateCmp();
		result = result * PRIME + ($isEmigrateCmp == null ? 43 : $isEmigrateCmp.hashCode());
		final Object $isStationedAbroadCmp = this.getIsStationedAbroadCmp();
		result = result * PRIME + ($isStationedAbroadCmp == null ? 43 : $isStationedAbroadCmp.hashCode());
		final Object $isEmployCmp = this.getIsEmployCmp();
		result = result * PRIME + ($isEmployCmp == null ? 43 : $isEmployCmp.hashCode());
		final Object $isCriminalCmp = this.getIsCriminalCmp();
		result = result * PRIME + ($isCriminalCmp == null ? 43 : $isCriminalCmp.hashCode());
		final Object $isSalaryCmp = this.getIsSalaryCmp();
		result = result * PRIME + ($isSalaryCmp == null ? 43 : $isSalaryCmp.hashCode());
		final Object $isIncomeCmp = this.getIsIncomeCmp();
		result = result * PRIME + ($isIncomeCmp == null ? 43 : $isIncomeCmp.hashCode());
		final Object $isHouseCmp = this.getIsHouseCmp();
		result = result * PRIME + ($isHouseCmp == null ? 43 : $isHouseCmp.hashCode());
		final Object $isStockCmp = this.getIsStockCmp();
		result = result * PRIME + ($isStockCmp == null ? 43 : $isStockCmp.hashCode());
		final Object $isFundCmp = this.getIsFundCmp();
		result = result * PRIME + ($isFundCmp == null ? 43 : $isFundCmp.hashCode());
		final Object $isInsuranceCmp = this.getIsInsuranceCmp();
		result = result * PRIME + ($isInsuranceCmp == null ? 43 : $isInsuranceCmp.hashCode());
		final Object $isBusinessCmp = this.getIsBusinessCmp();
		result = result * PRIME + ($isBusinessCmp == null ? 43 : $isBusinessCmp.hashCode());
		final Object $isOverseasDepositCmp = this.getIsOverseasDepositCmp();
		result = result * PRIME + ($isOverseasDepositCmp == null ? 43 : $isOverseasDepositCmp.hashCode());
		final Object $isOverseasInvestCmp = this.getIsOverseasInvestCmp();
		result = result * PRIME + ($isOverseasInvestCmp == null ? 43 : $isOverseasInvestCmp.hashCode());
		final Object $isOtherMattersCmp = this.getIsOtherMattersCmp();
		result = result * PRIME + ($isOtherMattersCmp == null ? 43 : $isOtherMattersCmp.hashCode());
		final Object $isStockBusinessCmp = this.getIsStockBusinessCmp();
		result = result * PRIME + ($isStockBusinessCmp == null ? 43 : $isStockBusinessCmp.hashCode());
		final Object $isAgencyBusinessCmp = this.getIsAgencyBusinessCmp();
		result = result * PRIME + ($isAgencyBusinessCmp == null ? 43 : $isAgencyBusinessCmp.hashCode());
		final Object $isAbroadMattersCmp = this.getIsAbroadMattersCmp();
		result = result * PRIME + ($isAbroadMattersCmp == null ? 43 : $isAbroadMattersCmp.hashCode());
		final Object $isBodyStatusCmp = this.getIsBodyStatusCmp();
		result = result * PRIME + ($isBodyStatusCmp == null ? 43 : $isBodyStatusCmp.hashCode());
		final Object $isForeignPublicationCmp = this.getIsForeignPublicationCmp();
		result = result * PRIME + ($isForeignPublicationCmp == null ? 43 : $isForeignPublicationCmp.hashCode());
		final Object $isForeignHonorCmp = this.getIsForeignHonorCmp();
		result = result * PRIME + ($isForeignHonorCmp == null ? 43 : $isForeignHonorCmp.hashCode());
		final Object $isOverseasHouseCmp = this.getIsOverseasHouseCmp();
		result = result * PRIME + ($isOverseasHouseCmp == null ? 43 : $isOverseasHouseCmp.hashCode());
		final Object $isOverseasStockCmp = this.getIsOverseasStockCmp();
		result = result * PRIME + ($isOverseasStockCmp == null ? 43 : $isOverseasStockCmp.hashCode());
		final Object $isOverseasFundCmp = this.getIsOverseasFundCmp();
		result = result * PRIME + ($isOverseasFundCmp == null ? 43 : $isOverseasFundCmp.hashCode());
		final Object $isOverseasInsuranceCmp = this.getIsOverseasInsuranceCmp();
		result = result * PRIME + ($isOverseasInsuranceCmp == null ? 43 : $isOverseasInsuranceCmp.hashCode());
		// Over 35 steps the int product overflows and wraps around, which Java allows without
		// error, so the result can be any int, including negative ones.
		return result;
	}

	@Override
	public String toString() {
		// Builds one line naming the class and listing all 35 fields as name=value in declared
		// order. String concatenation turns a null field into the text null, so an unset field
		// shows as, for example, id=null rather than raising an error.
		return "IIncompletePojoForZzbeditor(id=" + this.getId() + ", basicinfoId=" + this.getBasicinfoId() + ", isBasicinfoCmp=" + this.getIsBasicinfoCmp() + ", isSpouseCmp=" + this.getIsSpouseCmp() + ", isMarriageCmp=" + this.getIsMarriageCmp() + ", isAbroadNoCmp=" + this.getIsAbroadNoCmp() + ", isAbroadCmp=" + this.getIsAbroadCmp() + ", isPassportNoCmp=" + this.getIsPassportNoCmp() + ", isPassportCmp=" + this.getIsPassportCmp() + ", isIntermarryFsCmp=" + this.getIsIntermarryFsCmp() + ", isIntermarryHmtCmp=" + this.getIsIntermarryHmtCmp() + ", isEmigrateCmp=" + this.getIsEmigrateCmp() + ", isStationedAbroadCmp=" + this.getIsStationedAbroadCmp() + ", isEmployCmp=" + this.getIsEmployCmp() + ", isCriminalCmp=" + this.getIsCriminalCmp() + ", isSalaryCmp=" + this.getIsSalaryCmp() + ", isIncomeCmp=" + this.getIsIncomeCmp() + ", isHouseCmp=" + this.getIsHouseCmp() + ", isStockCmp=" + this.getIsStockCmp() + ", isFundCmp=" + this.getIsFundCmp() + ", isInsuranceCmp=" + this.getIsInsuranceCmp() + ", isBusinessCmp=" + this.getIsBusinessCmp() + ", isOverseasDepositCmp=" + this.getIsOverseasDepositCmp() + ", isOverseasInvestCmp=" + this.getIsOverseasInvestCmp() + ", isOtherMattersCmp=" + this.getIsOtherMattersCmp() + ", isStockBusinessCmp=" + this.getIsStockBusinessCmp() + ", isAgencyBusinessCmp=" + this.getIsAgencyBusinessCmp() + ", isAbroadMattersCmp=" + this.getIsAbroadMattersCmp() + ", isBodyStatusCmp=" + this.getIsBodyStatusCmp() + ", isForeignPublicationCmp=" + this.getIsForeignPublicationCmp() + ", isForeignHonorCmp=" + this.getIsForeignHonorCmp() + ", isOverseasHouseCmp=" + this.getIsOverseasHouseCmp() + ", isOverseasStockCmp=" + this.getIsOverseasStockCmp() + ", isOverseasFundCmp=" + this.getIsOverseasFundCmp() + ", isOverseasInsuranceCmp=" + this.getIsOverseasInsuranceCmp() + ")";
	}
	
	
}
