/*
 * Holds one record as a mutable bean: private fields set and read through plain getter and setter
 * pairs, with no validation, conversion or other logic anywhere in the class. No constructor is
 * declared, so the implicit no-argument one leaves every field null until a setter runs. No setter
 * depends on another, so callers may fill and read fields in any order. The type carries the
 * EncryptDBBean marker and implements Serializable, and request and name are its only fields
 * marked EncryptDBColumn.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
@EncryptDBBean
public class CheckFbShareholderDO implements Serializable {

    /**
     * No setter rejects null or empty input, so anything reading these getters must handle missing
     * values itself.
     */
    private String id;
    private String fid;
    private String serialNum;
    /**
     * Only this field and name carry EncryptDBColumn; identityCard, identityCardQuery and the rest
     * are unmarked, so code acting on that annotation sees these two alone.
     */
    @EncryptDBColumn
    private String request;
    private String result;
    @EncryptDBColumn
    private String name;
    private String businessName;
    private String registerCode;
    private String businessType;
    /**
     * BigDecimal keeps the scale it is given: 100.0 and 100.00 are not equal under equals,
     * although compareTo returns 0. Any comparison of these amounts must pick the right one.
     */
    private java.math.BigDecimal registerCapital;
    private String currency;
    private java.math.BigDecimal personalCapital;
    private String personalCurrency;
    /**
     * Held as free text, not a number, so any numeric use needs parsing by the caller, and its
     * format is never checked here.
     */
    private String proportion;
    private String registerType;
    private String source;
    private String checkType;
    /**
     * This and the other flag-like fields (isSystem, isOld, isTogetherLife, autoCompare) are
     * Strings rather than booleans, so the class accepts any value and gives none of them a
     * meaning.
     */
    private String isThis;
    private String relationNum;
    private String isSystem;
    private String autoCompare;
    private String createBy;
    /**
     * createDate is the only java.util.Date field; the date-like fields further down are Strings
     * stored exactly as passed, with no parsing or format check.
     */
    private java.util.Date createDate;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private String batchNumber;
    private String letterNumber;
    private String unitCode;
    private String identityCard;
    private String identityCardQuery;
    private String appellation;
    private String isTogetherLife;
    private String investmentCurrency;
    private String establishedDate;
    private String approvalDate;
    private String creditCode;//信用代码
	private String registerUnit;;//登记机关
	private String cancelDate;//注销日期
	private String revokedDate;//吊销日期
	private String investDate;//投资日期
	private String operateScope;//经营

	/**
	 * The accessors for the six fields declared last come first; the order has no effect, since
	 * each method touches only its own field.
	 */
	public String getInvestDate() {
		return investDate;
	}

	public void setInvestDate(String investDate) {
		this.investDate = investDate;
	}

	public String getOperateScope() {
		return operateScope;
	}

	public void setOperateScope(String operateScope) {
		this.operateScope = operateScope;
	}

	public String getCreditCode() {
		return creditCode;
	}

	public void setCreditCode(String creditCode) {
		this.creditCode = creditCode;
	}

	public String getRegisterUnit() {
		return registerUnit;
	}

	public void setRegisterUnit(String registerUnit) {
		this.registerUnit = registerUnit;
	}

	public String getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
	}

	public String getRevokedDate() {
		return revokedDate;
	}

	public void setRevokedDate(String revokedDate) {
		this.revokedDate = revokedDate;
	}

	public void setId(String id){
       this.id = id;
    }
    public String getId(){
        return id;
    }
    public void setFid(String fid){
       this.fid = fid;
    }
    public String getFid(){
        return fid;
    }
    public void setSerialNum(String serialNum){
       this.serialNum = serialNum;
    }
    public String getSerialNum(){
        return serialNum;
    }
    public void setRequest(String request){
       this.request = request;
    }
    public String getRequest(){
        return request;
    }
    public void setResult(String result){
       this.result = result;
    }
    public String getResult(){
        return result;
    }
    public void setName(String name){
       this.name = name;
    }
    public String getName(){
        return name;
    }
    public void setBusinessName(String businessName){
       this.businessName = businessName;
    }
    public String getBusinessName(){
        return businessName;
    }
    public void setRegisterCode(String registerCode){
       this.registerCode = registerCode;
    }
    public String getRegisterCode(){
        return registerCode;
    }
    public void setBusinessType(String businessType){
       this.businessType = businessType;
    }
    public String getBusinessType(){
        return businessType;
    }
    /**
     * BigDecimal is immutable, so holding the caller's instance cannot let a later change by that
     * caller alter this record.
     */
    public void setRegisterCapital(java.math.BigDecimal registerCapital){
       this.registerCapital = registerCapital;
    }
    public java.math.BigDecimal getRegisterCapital(){
        return registerCapital;
    }
    public void setCurrency(String currency){
       this.currency = currency;
    }
    public String getCurrency(){
        return currency;
    }
    public void setPersonalCapital(java.math.BigDecimal personalCapital){
       this.personalCapital = personalCapital;
    }
    public java.math.BigDecimal getPersonalCapital(){
        return personalCapital;
    }
    public void setPersonalCurrency(String personalCurrency){
       this.personalCurrency = personalCurrency;
    }
    public String getPersonalCurrency(){
        return personalCurrency;
    }
    public void setProportion(String proportion){
       this.proportion = proportion;
    }
    public String getProportion(){
        return proportion;
    }
    public void setRegisterType(String registerType){
       this.registerType = registerType;
    }
    public String getRegisterType(){
        return registerType;
    }
    public void setSource(String source){
       this.source = source;
    }
    public String getSource(){
        return source;
    }
    public void setCheckType(String checkType){
       this.checkType = checkType;
    }
    public String getCheckType(){
        return checkType;
    }
    public void setIsThis(String isThis){
       this.isThis = isThis;
    }
    public String getIsThis(){
        return isThis;
    }
    public void setRelationNum(String relationNum){
       this.relationNum = relationNum;
    }
    public String getRelationNum(){
        return relationNum;
    }
    public void setIsSystem(String isSystem){
       this.isSystem = isSystem;
    }
    public String getIsSystem(){
        return isSystem;
    }
    public void setAutoCompare(String autoCompare){
       this.autoCompare = autoCompare;
    }
    public String getAutoCompare(){
        return autoCompare;
    }
    public void setCreateBy(String createBy){
       this.createBy = createBy;
    }
    public String getCreateBy(){
        return createBy;
    }
    /**
     * Stores the caller's Date object itself; since java.util.Date is mutable, a later setTime on
     * that object changes this record's createDate too.
     */
    public void setCreateDate(java.util.Date createDate){
       this.createDate = createDate;
    }
    /**
     * Returns the stored reference, not a copy, so a caller that mutates the result changes this
     * record in place.
     */
    public java.util.Date getCreateDate(){
        return createDate;
    }
    public void setOldCodeText(String oldCodeText){
       this.oldCodeText = oldCodeText;
    }
    public String getOldCodeText(){
        return oldCodeText;
    }
    public void setIsOld(String isOld){
       this.isOld = isOld;
    }
    public String getIsOld(){
        return isOld;
    }
    public void setOldDataBatch(String oldDataBatch){
       this.oldDataBatch = oldDataBatch;
    }
    public String getOldDataBatch(){
        return oldDataBatch;
    }
    public void setBatchNumber(String batchNumber){
       this.batchNumber = batchNumber;
    }
    public String getBatchNumber(){
        return batchNumber;
    }
    public void setLetterNumber(String letterNumber){
       this.letterNumber = letterNumber;
    }
    public String getLetterNumber(){
        return letterNumber;
    }
    public void setUnitCode(String unitCode){
       this.unitCode = unitCode;
    }
    public String getUnitCode(){
        return unitCode;
    }
    public void setIdentityCard(String identityCard){
       this.identityCard = identityCard;
    }
    public String getIdentityCard(){
        return identityCard;
    }
    public void setIdentityCardQuery(String identityCardQuery){
       this.identityCardQuery = identityCardQuery;
    }
    public String getIdentityCardQuery(){
        return identityCardQuery;
    }
    public void setAppellation(String appellation){
       this.appellation = appellation;
    }
    public String getAppellation(){
        return appellation;
    }
    public void setIsTogetherLife(String isTogetherLife){
       this.isTogetherLife = isTogetherLife;
    }
    public String getIsTogetherLife(){
        return isTogetherLife;
    }
    public void setInvestmentCurrency(String investmentCurrency){
       this.investmentCurrency = investmentCurrency;
    }
    public String getInvestmentCurrency(){
        return investmentCurrency;
    }

	/**
	 * Accepts any string, null included; nothing ties it to approvalDate or checks that one date
	 * precedes the other.
	 */
	public void setEstablishedDate(String establishedDate) {
		this.establishedDate = establishedDate;
	}

	public String getEstablishedDate() {
		return establishedDate;
	}

	public void setApprovalDate(String approvalDate) {
		this.approvalDate = approvalDate;
	}

	public String getApprovalDate() {
		return approvalDate;
	}

}
