/*
 * Holds one record of text fields plus a creation Date as a mutable bean, reached only through
 * plain getter and setter pairs. No method validates, converts or calls another, so fields can be
 * set in any order, and each stays null until its setter runs. The type carries the EncryptDBBean
 * marker and implements Serializable; name and idCard are its only fields marked EncryptDBColumn.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the field list changes the derived one and
 * breaks deserialization of instances stored earlier.
 */
@EncryptDBBean
public class CheckFbSignDO implements Serializable {

    private String id;
    private String fid;
    private String serialNum;
    /**
     * This and idCard are the two fields marked EncryptDBColumn; cardNo, visaPaperNo and
     * identityCardQuery are not.
     */
    @EncryptDBColumn
    private String name;
    private String sex;
    @EncryptDBColumn
    private String idCard;
    private String engName;
    private String engSex;
    /**
     * born, handleDate, issueDate and validity are Strings kept exactly as passed; there is no
     * date parsing or ordering check, so malformed values pass straight through.
     */
    private String born;
    private String cardNo;
    private String handleDate;
    private String issueDate;
    private String visaType;
    private String nationality;
    private String validity;
    private String stay;
    /**
     * times and stay are text as well, so any count or duration they hold must be parsed by
     * whoever reads them.
     */
    private String times;
    private String visaPaperNo;
    private String issuedOrgan;
    private String remark;
    private String source;
    private String checkType;
    /**
     * Unlike the shareholder and stock records in this package, this class has no relationNum,
     * isSystem or autoCompare field, so shared code handling all three cannot read those from this
     * one.
     */
    private String isThis;
    private String createBy;
    private java.util.Date createDate;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private String batchNumber;
    private String letterNumber;
    private String unitCode;
    private String identityCardQuery;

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
    public void setName(String name){
       this.name = name;
    }
    public String getName(){
        return name;
    }
    public void setSex(String sex){
       this.sex = sex;
    }
    public String getSex(){
        return sex;
    }
    public void setIdCard(String idCard){
       this.idCard = idCard;
    }
    public String getIdCard(){
        return idCard;
    }
    public void setEngName(String engName){
       this.engName = engName;
    }
    public String getEngName(){
        return engName;
    }
    public void setEngSex(String engSex){
       this.engSex = engSex;
    }
    public String getEngSex(){
        return engSex;
    }
    public void setBorn(String born){
       this.born = born;
    }
    public String getBorn(){
        return born;
    }
    public void setCardNo(String cardNo){
       this.cardNo = cardNo;
    }
    public String getCardNo(){
        return cardNo;
    }
    public void setHandleDate(String handleDate){
       this.handleDate = handleDate;
    }
    public String getHandleDate(){
        return handleDate;
    }
    public void setIssueDate(String issueDate){
       this.issueDate = issueDate;
    }
    public String getIssueDate(){
        return issueDate;
    }
    public void setVisaType(String visaType){
       this.visaType = visaType;
    }
    public String getVisaType(){
        return visaType;
    }
    public void setNationality(String nationality){
       this.nationality = nationality;
    }
    public String getNationality(){
        return nationality;
    }
    public void setValidity(String validity){
       this.validity = validity;
    }
    public String getValidity(){
        return validity;
    }
    public void setStay(String stay){
       this.stay = stay;
    }
    public String getStay(){
        return stay;
    }
    public void setTimes(String times){
       this.times = times;
    }
    public String getTimes(){
        return times;
    }
    public void setVisaPaperNo(String visaPaperNo){
       this.visaPaperNo = visaPaperNo;
    }
    public String getVisaPaperNo(){
        return visaPaperNo;
    }
    public void setIssuedOrgan(String issuedOrgan){
       this.issuedOrgan = issuedOrgan;
    }
    public String getIssuedOrgan(){
        return issuedOrgan;
    }
    public void setRemark(String remark){
       this.remark = remark;
    }
    public String getRemark(){
        return remark;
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
    public void setCreateBy(String createBy){
       this.createBy = createBy;
    }
    public String getCreateBy(){
        return createBy;
    }
    /**
     * Keeps the caller's mutable Date object, so a later change to that object shows up in this
     * record.
     */
    public void setCreateDate(java.util.Date createDate){
       this.createDate = createDate;
    }
    /**
     * Hands out the stored reference; mutating the returned Date alters this record's value.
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

}
