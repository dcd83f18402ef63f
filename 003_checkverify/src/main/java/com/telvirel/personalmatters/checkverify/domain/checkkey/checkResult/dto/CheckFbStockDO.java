/*
 * Holds one record of text fields, a BigDecimal amount, a creation Date and an Integer ordering
 * value, as a mutable bean. Each field is reached only through its own getter and setter, with no
 * validation, conversion or cross-field logic, so setters may run in any order. Fields start null,
 * since no constructor is declared. The type carries the EncryptDBBean marker and implements
 * Serializable, and idCard and name are its only fields marked EncryptDBColumn.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, adding or retyping a field changes the derived one and
 * stops earlier serialized instances from deserializing.
 */
@EncryptDBBean
public class CheckFbStockDO implements Serializable {

    private String id;
    private String fid;
    private String serialNum;
    /**
     * This and name are the only fields marked EncryptDBColumn; account and identityCardQuery are
     * unmarked.
     */
    @EncryptDBColumn
    private String idCard;
    /**
     * The date is a String stored as given; no parsing or format check takes place.
     */
    private String dataDate;
    @EncryptDBColumn
    private String name;
    private String type;
    private String account;
    private String code;
    private String simple;
    /**
     * quantity is text while marketValue is BigDecimal, so multiplying or summing quantities means
     * parsing them first, and a non-numeric value would only fail at that point.
     */
    private String quantity;
    /**
     * Scale is kept as set, so 5.0 and 5.00 differ under equals but compareTo returns 0.
     */
    private java.math.BigDecimal marketValue;
    private String source;
    private String checkType;
    /**
     * The flag-like fields are Strings, so any value is accepted and none is interpreted here.
     */
    private String isThis;
    private String relationNum;
    private String isSystem;
    private String autoCompare;
    private String createBy;
    private java.util.Date createDate;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private String batchNumber;
    private String letterNumber;
    private String unitCode;
    private String identityCardQuery;
    private String appellation;
    private String sharesName;
    private String fundName;
    private String isTogetherLife;

    /**
     * A boxed Integer rather than an int, so it can be null, where an int field would default to
     * 0.
     */
    private Integer order1;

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
    public void setIdCard(String idCard){
       this.idCard = idCard;
    }
    public String getIdCard(){
        return idCard;
    }
    public void setDataDate(String dataDate){
       this.dataDate = dataDate;
    }
    public String getDataDate(){
        return dataDate;
    }
    public void setName(String name){
       this.name = name;
    }
    public String getName(){
        return name;
    }
    public void setType(String type){
       this.type = type;
    }
    public String getType(){
        return type;
    }
    public void setAccount(String account){
       this.account = account;
    }
    public String getAccount(){
        return account;
    }
    public void setCode(String code){
       this.code = code;
    }
    public String getCode(){
        return code;
    }
    public void setSimple(String simple){
       this.simple = simple;
    }

    public String getSimple(){
        return simple;
    }
    public void setQuantity(String quantity){
       this.quantity = quantity;
    }
    public String getQuantity(){
        return quantity;
    }
    /**
     * BigDecimal is immutable, so keeping the caller's instance cannot let later changes leak in.
     */
    public void setMarketValue(java.math.BigDecimal marketValue){
       this.marketValue = marketValue;
    }
    public java.math.BigDecimal getMarketValue(){
        return marketValue;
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
     * Stores the caller's mutable Date itself, so changes made to that object later also change
     * this record.
     */
    public void setCreateDate(java.util.Date createDate){
       this.createDate = createDate;
    }
    /**
     * Returns the stored reference, so mutating the result alters this record in place.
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
    public void setSharesName(String sharesName){
       this.sharesName = sharesName;
    }
    public String getSharesName(){
        return sharesName;
    }
    public void setFundName(String fundName){
       this.fundName = fundName;
    }
    public String getFundName(){
        return fundName;
    }
    public void setIsTogetherLife(String isTogetherLife){
       this.isTogetherLife = isTogetherLife;
    }
    public String getIsTogetherLife(){
        return isTogetherLife;
    }
    /**
     * Accepts null, which clears any ordering value set earlier.
     */
    public void setOrder1(Integer order1){
       this.order1 = order1;
    }
    /**
     * Returns null until a value is set; unboxing it then, as in int n = getOrder1(), throws
     * NullPointerException, and so does calling compareTo on it when sorting.
     */
    public Integer getOrder1(){
        return order1;
    }
}
