/*
 * Holds one check name list record as a mutable bean: the ids that link it to a scheme, a batch
 * and a spouse record, the person's details, the check and comparison outcomes, and reporting
 * metadata. Lombok's @Data and @EqualsAndHashCode supply equals, hashCode and any accessor not
 * written by hand. The explicit getters, setters and toString shown here take the place of
 * Lombok's for the same names. The four fields marked @EncryptDBColumn sit in a class marked
 * @EncryptDBBean, annotations from the project's common.encryptDB package that nothing in this
 * class reads itself. Every field is an object type, so any value may be null, and no setter
 * checks its input.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;

import java.io.Serializable;
import java.util.Date;

@EncryptDBBean
@RequiredArgsConstructor
@EqualsAndHashCode
@Data
public class CheckNameListDO implements Serializable{
    private String id;

    private String schemeId;

    private String batchId;

    /**
     * A boxed Integer rather than int, so a year that was never set stays null instead of reading
     * as 0.
     */
    private Integer year;

    private String target;

    private String spouseId;

    @EncryptDBColumn
    private String name;

    private String sex;

    @EncryptDBColumn
    private String idCard;

    /**
     * isLegal and the other is-prefixed flags are Strings, not booleans. The class places no limit
     * on their values, so the meaning of each code rests with the callers.
     */
    private String isLegal;

    private String checkResult;

    private String checkInfo;

    private String workUnit;

    private String position;

    private String regionNow;

    private String regionEver;

    private String liveToge;

    /**
     * reportDate and dealwithDate are java.util.Date, while checkDate further down is a String.
     * The three dates therefore cannot be compared or sorted alike without first converting
     * checkDate.
     */
    private Date reportDate;

    private String isContrast;//是否碰对重点库

    private String basicinfoId;//碰库ID

    private String oldCodeText;

    private String isOld;

    private String oldDataBatch;

    private String isLight;

    private String ygsxIcode;//因公事项标识码

    private String futurePost;

    private String futurePostLevel;//拟任职务级别

    private String isAppoint;

    private String checkSituation;

    private String dealwithOpinion;

    private Date dealwithDate;

    private String compareResult;//比对结果

    private String compareRemark;//比对结果说明

    private String isUploadFile;//是否上传比对附件

    private String uploadFile;//比对结果附件

    private String checkResultDetails;//比对结果清单

    private String cardType;

    private String domicileAdd;

    private String dataType;

    private String resultSumId;

    /**
     * Kept as text, with no format enforced by the getter or setter.
     */
    private String checkDate;

    private String satisfy;

    private String checkType;//报备类型

    private String batchNo;//批次号

    private String createBy;//报备人

    @EncryptDBColumn
    private String spouseIdCard;//配偶身份证号

    @EncryptDBColumn
    private String spouseName;//配偶姓名


    /**
     * Lombok skips any accessor whose name already exists. Hand-written methods such as this one
     * are therefore the ones that run, and a change to them changes behaviour directly.
     */
    public String getSatisfy() {
        return satisfy;
    }

    public void setSatisfy(String satisfy) {
        this.satisfy = satisfy;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    /**
     * A plain assignment with no null or format check. The value stored here is also the first one
     * toString prints.
     */
    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return this.id;
    }

    public void setSchemeId(String schemeId){
        this.schemeId = schemeId;
    }

    public String getSchemeId(){
        return this.schemeId;
    }

    /**
     * Accepts null, which getYear then returns unchanged.
     */
    public void setYear(Integer year){
        this.year = year;
    }

    public Integer getYear(){
        return this.year;
    }

    public void setTarget(String target){
        this.target = target;
    }

    public String getTarget(){
        return this.target;
    }

    public void setSpouseId(String spouseId){
        this.spouseId = spouseId;
    }

    public String getSpouseId(){
        return this.spouseId;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return this.name;
    }

    public void setSex(String sex){
        this.sex = sex;
    }

    public String getSex(){
        return this.sex;
    }

    public void setIdCard(String idCard){
        this.idCard = idCard;
    }

    public String getIdCard(){
        return this.idCard;
    }

    public void setIsLegal(String isLegal){
        this.isLegal = isLegal;
    }

    public String getIsLegal(){
        return this.isLegal;
    }

    public void setCheckResult(String checkResult){
        this.checkResult = checkResult;
    }

    public String getCheckResult(){
        return this.checkResult;
    }

    public void setCheckInfo(String checkInfo){
        this.checkInfo = checkInfo;
    }

    public String getCheckInfo(){
        return this.checkInfo;
    }

    public void setWorkUnit(String workUnit){
        this.workUnit = workUnit;
    }

    public String getWorkUnit(){
        return this.workUnit;
    }

    public void setPosition(String position){
        this.position = position;
    }

    public String getPosition(){
        return this.position;
    }

    public void setRegionNow(String regionNow){
        this.regionNow = regionNow;
    }

    public String getRegionNow(){
        return this.regionNow;
    }

    public void setRegionEver(String regionEver){
        this.regionEver = regionEver;
    }

    public String getRegionEver(){
        return this.regionEver;
    }

    public void setLiveToge(String liveToge){
        this.liveToge = liveToge;
    }

    public String getLiveToge(){
        return this.liveToge;
    }

    /**
     * The Date reference is stored as given, so a later change to that same Date object by the
     * caller also shows up in this record.
     */
    public void setReportDate(Date reportDate){
        this.reportDate = reportDate;
    }

    public Date getReportDate(){
        return this.reportDate;
    }

    public void setIsContrast(String isContrast){
        this.isContrast = isContrast;
    }

    public String getIsContrast(){
        return this.isContrast;
    }

    public void setBasicinfoId(String basicinfoId){
        this.basicinfoId = basicinfoId;
    }

    public String getBasicinfoId(){
        return this.basicinfoId;
    }

    public void setOldCodeText(String oldCodeText){
        this.oldCodeText = oldCodeText;
    }

    public String getOldCodeText(){
        return this.oldCodeText;
    }

    public void setIsOld(String isOld){
        this.isOld = isOld;
    }

    public String getIsOld(){
        return this.isOld;
    }

    public void setOldDataBatch(String oldDataBatch){
        this.oldDataBatch = oldDataBatch;
    }

    public String getOldDataBatch(){
        return this.oldDataBatch;
    }

    public void setIsLight(String isLight){
        this.isLight = isLight;
    }

    public String getIsLight(){
        return this.isLight;
    }

    public void setYgsxIcode(String ygsxIcode){
        this.ygsxIcode = ygsxIcode;
    }

    public String getYgsxIcode(){
        return this.ygsxIcode;
    }

    public void setFuturePost(String futurePost){
        this.futurePost = futurePost;
    }

    public String getFuturePost(){
        return this.futurePost;
    }

    public void setFuturePostLevel(String futurePostLevel){
        this.futurePostLevel = futurePostLevel;
    }

    public String getFuturePostLevel(){
        return this.futurePostLevel;
    }

    public void setIsAppoint(String isAppoint){
        this.isAppoint = isAppoint;
    }

    public String getIsAppoint(){
        return this.isAppoint;
    }

    public void setCheckSituation(String checkSituation){
        this.checkSituation = checkSituation;
    }

    public String getCheckSituation(){
        return this.checkSituation;
    }

    public void setDealwithOpinion(String dealwithOpinion){
        this.dealwithOpinion = dealwithOpinion;
    }

    public String getDealwithOpinion(){
        return this.dealwithOpinion;
    }

    /**
     * Stores the reference the same way setReportDate does.
     */
    public void setDealwithDate(Date dealwithDate){
        this.dealwithDate = dealwithDate;
    }

    public Date getDealwithDate(){
        return this.dealwithDate;
    }

    public void setCompareResult(String compareResult){
        this.compareResult = compareResult;
    }

    public String getCompareResult(){
        return this.compareResult;
    }

    public void setCompareRemark(String compareRemark){
        this.compareRemark = compareRemark;
    }

    public String getCompareRemark(){
        return this.compareRemark;
    }

    public void setIsUploadFile(String isUploadFile){
        this.isUploadFile = isUploadFile;
    }

    public String getIsUploadFile(){
        return this.isUploadFile;
    }

    public void setUploadFile(String uploadFile){
        this.uploadFile = uploadFile;
    }

    public String getUploadFile(){
        return this.uploadFile;
    }

    public void setCheckResultDetails(String checkResultDetails){
        this.checkResultDetails = checkResultDetails;
    }

    public String getCheckResultDetails(){
        return this.checkResultDetails;
    }

    public void setCardType(String cardType){
        this.cardType = cardType;
    }

    public String getCardType(){
        return this.cardType;
    }

    public void setDomicileAdd(String domicileAdd){
        this.domicileAdd = domicileAdd;
    }

    public String getDomicileAdd(){
        return this.domicileAdd;
    }

    public void setDataType(String dataType){
        this.dataType = dataType;
    }

    public String getDataType(){
        return this.dataType;
    }

    public void setResultSumId(String resultSumId){
        this.resultSumId = resultSumId;
    }

    public String getResultSumId(){
        return this.resultSumId;
    }

    /**
     * createBy, spouseIdCard and spouseName have their getters grouped ahead of their setters,
     * unlike the pairs above. The order has no effect on behaviour.
     */
    public String getCreateBy(){
        return this.createBy;
    }

    /**
     * Returns the field exactly as it was last set. Like the other annotated fields, nothing here
     * transforms the value.
     */
    public String getSpouseIdCard(){
        return this.spouseIdCard;
    }

    public String getSpouseName() {
        return this.spouseName;
    }

    public void setCreateBy(String createBy){
        this.createBy = createBy;
    }

    public void setSpouseIdCard(String spouseIdCard) {
        this.spouseIdCard = spouseIdCard;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    @Override
    public String toString() {
        // Builds the text through the getters rather than the fields, in declaration order and in
        // the same ClassName(field=value, ...) shape Lombok uses. A null field prints as the word
        // null through string concatenation, and a Date prints through Date.toString.
        return "CheckNameListDO(id=" + this.getId() + ", schemeId=" + this.getSchemeId() + ", year=" + this.getYear() + ", target=" + this.getTarget() + ", spouseId=" + this.getSpouseId() + ", name=" + this.getName() + ", sex=" + this.getSex() + ", idCard=" + this.getIdCard() + ", isLegal=" + this.getIsLegal() + ", checkResult=" + this.getCheckResult() + ", checkInfo=" + this.getCheckInfo() + ", workUnit=" + this.getWorkUnit() + ", position=" + this.getPosition() + ", regionNow=" + this.getRegionNow() + ", regionEver=" + this.getRegionEver() + ", liveToge=" + this.getLiveToge() + ", reportDate=" + this.getReportDate() + ", isContrast=" + this.getIsContrast() + ", basicinfoId=" + this.getBasicinfoId() + ", oldCodeText=" + this.getOldCodeText() + ", isOld=" + this.getIsOld() + ", oldDataBatch=" + this.getOldDataBatch() + ", isLight=" + this.getIsLight() + ", ygsxIcode=" + this.getYgsxIcode() + ", futurePost=" + this.getFuturePost() + ", futurePostLevel=" + this.getFuturePostLevel() + ", isAppoint=" + this.getIsAppoint() + ", checkSituation=" + this.getCheckSituation() + ", dealwithOpinion=" + this.getDealwithOpinion() + ", dealwithDate=" + this.getDealwithDate() + ", compareResult=" + this.getCompareResult() + ", compareRemark=" + this.getCompareRemark() + ", isUploadFile=" + this.getIsUploadFile() + ", uploadFile=" + this.getUploadFile() + ", checkResultDetails=" + this.getCheckResultDetails() + ", cardType=" + this.getCardType() + ", domicileAdd=" + this.getDomicileAdd() + ", dataType=" + this.getDataType() + ", resultSumId=" + this.getResultSumId() + ", checkDate=" + this.getCheckDate() + ", satisfy=" + this.getSatisfy() + ", checkType=" + this.getCheckType() + ", batchNo=" + this.getBatchNo() + ", createBy=" + this.getCreateBy() + ", spouseIdCard=" + this.getSpouseIdCard() + ", spouseName=" + this.getSpouseName() + ")";
    }
}
