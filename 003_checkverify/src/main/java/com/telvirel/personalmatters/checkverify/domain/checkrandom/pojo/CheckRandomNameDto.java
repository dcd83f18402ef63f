/*
 * Carries one person row as MyBatis fills it from getExportCheckName of CheckRandomNameListMapper.
 * It holds identity and relation fields, work and residence details, check, contrast and feedback
 * state, and a run of per-category result strings. Every field is a String with a plain getter and
 * setter, except unitType, whose getter trims.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

/**
 * The class carries EncryptDBBean, and only name and idCard also carry EncryptDBColumn. A new
 * field that needs the same handling as those two needs the column annotation as well.
 */
@EncryptDBBean
public class CheckRandomNameDto {

    /**
     * Several id-like strings follow (fid, spouseId, entrustId, personFid, basicId, batchId); the
     * class keeps them independent and checks no relation between them.
     */
    private String id;

    private String fid;

    private String spouseId;

    private String relation;

    /**
     * Holds one of the two fields marked with EncryptDBColumn. Its getter and setter pass values
     * through unchanged, so any transformation tied to the marker happens outside these accessors.
     */
    @EncryptDBColumn
    private String name;

    private String sex;

    @EncryptDBColumn
    private String idCard;

    /**
     * Flag-like fields such as isLegal, isContrast and isFeedback are Strings, not booleans. Null,
     * empty and any code value are all possible, and nothing here maps them to true or false.
     */
    private String isLegal;

    private String checkResult;

    private String workUnit;
    /**
     * 现居住地
     */
    private String regionNow;
    /**
     * 曾居住地
     */
    private String regionEver;

    private String liveToge;
    /**
     * 上报日期
     */
    private String reportDate;
    /**
     * 查证信息
     */
    private String checkInfo;

    private String keyState;

    /**
     * 职务级别
     */
    private String jobLevel;

    private String unitType;

    private String domicileAdd;

    /**
     * Holds the year as text, so any arithmetic or numeric comparison must parse it first; a
     * non-numeric value fails at that parse, not when it is set here.
     */
    private String year;

    private String position;

    //排名
    private String rank;

    private String entrustId;
    private String personFid;

    private String cardType;

    private String target;


    private String isContrast;

    /**
     * Stored independently of isContrast; nothing in the class keeps the two consistent when one
     * of them changes.
     */
    private String contrastCode;

    private String basicId;

    private String isFeedback;

    /**
     * Holds a single feedback string for the person, whereas CheckRandomFeedback splits feedback
     * into type, text and category dates.
     */
    private String feedback;

    /**
     * passportResult through businessResult are nine parallel result strings, one per category,
     * each null until set. The class does not combine them into checkResult or any summary value.
     */
    private String  passportResult;

    private String abroadResult;

    private String exitCardResult;

    private String exitResult;

    private String emigrateResult;

    private String unemigrateResult;

    private String houseResult;

    private String investResult;

    private String businessResult;

    private String batchId;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getSpouseId() {
        return spouseId;
    }

    public void setSpouseId(String spouseId) {
        this.spouseId = spouseId;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIsLegal() {
        return isLegal;
    }

    public void setIsLegal(String isLegal) {
        this.isLegal = isLegal;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getRegionNow() {
        return regionNow;
    }

    public void setRegionNow(String regionNow) {
        this.regionNow = regionNow;
    }

    public String getRegionEver() {
        return regionEver;
    }

    public void setRegionEver(String regionEver) {
        this.regionEver = regionEver;
    }

    public String getLiveToge() {
        return liveToge;
    }

    public void setLiveToge(String liveToge) {
        this.liveToge = liveToge;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getCheckInfo() {
        return checkInfo;
    }

    public void setCheckInfo(String checkInfo) {
        this.checkInfo = checkInfo;
    }

    public String getKeyState() {
        return keyState;
    }

    public void setKeyState(String keyState) {
        this.keyState = keyState;
    }


    public String getJobLevel() {
        return jobLevel;
    }

    public void setJobLevel(String jobLevel) {
        this.jobLevel = jobLevel;
    }

    /**
     * Trims leading and trailing whitespace on each read, while the field keeps the raw value. A
     * stored " A " reads as "A", an all-blank value reads as empty, and null stays null without a
     * NullPointerException.
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }

    /**
     * Stores the raw input, so trimming happens on every read; anything that reads the field
     * directly rather than through the getter sees the untrimmed text.
     */
    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getDomicileAdd() {
        return domicileAdd;
    }

    public void setDomicileAdd(String domicileAdd) {
        this.domicileAdd = domicileAdd;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEntrustId() {
        return entrustId;
    }

    public void setEntrustId(String entrustId) {
        this.entrustId = entrustId;
    }

    public String getPersonFid() {
        return personFid;
    }

    public void setPersonFid(String personFid) {
        this.personFid = personFid;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getIsContrast() {
        return isContrast;
    }

    public void setIsContrast(String isContrast) {
        this.isContrast = isContrast;
    }

    public String getBasicId() {
        return basicId;
    }

    public void setBasicId(String basicId) {
        this.basicId = basicId;
    }

    public String getIsFeedback() {
        return isFeedback;
    }

    public void setIsFeedback(String isFeedback) {
        this.isFeedback = isFeedback;
    }

    public String getContrastCode() {
        return contrastCode;
    }

    public void setContrastCode(String contrastCode) {
        this.contrastCode = contrastCode;
    }

    public String getPassportResult() {
        return passportResult;
    }

    public void setPassportResult(String passportResult) {
        this.passportResult = passportResult;
    }

    public String getAbroadResult() {
        return abroadResult;
    }

    public void setAbroadResult(String abroadResult) {
        this.abroadResult = abroadResult;
    }

    public String getExitCardResult() {
        return exitCardResult;
    }

    public void setExitCardResult(String exitCardResult) {
        this.exitCardResult = exitCardResult;
    }

    public String getExitResult() {
        return exitResult;
    }

    public void setExitResult(String exitResult) {
        this.exitResult = exitResult;
    }

    public String getEmigrateResult() {
        return emigrateResult;
    }

    public void setEmigrateResult(String emigrateResult) {
        this.emigrateResult = emigrateResult;
    }

    public String getUnemigrateResult() {
        return unemigrateResult;
    }

    public void setUnemigrateResult(String unemigrateResult) {
        this.unemigrateResult = unemigrateResult;
    }

    public String getHouseResult() {
        return houseResult;
    }

    public void setHouseResult(String houseResult) {
        this.houseResult = houseResult;
    }

    public String getInvestResult() {
        return investResult;
    }

    public void setInvestResult(String investResult) {
        this.investResult = investResult;
    }

    public String getBusinessResult() {
        return businessResult;
    }

    public void setBusinessResult(String businessResult) {
        this.businessResult = businessResult;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }


    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    /**
     * Rank is held as text, so sorting ranks as strings puts "10" before "9"; numeric order needs
     * parsing first.
     */
    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
