/*
 * Holds one row of a data-organization list: a person's identity, tie to the filer, work and
 * residence details, and both an overall check code and per-category check results, all kept as
 * Strings. The class carries EncryptDBBean and its name and idCard fields carry EncryptDBColumn.
 * Every accessor plainly reads or writes its own field with no conversion or validation, so coded
 * values such as isLegal, target, isContrast and isFeedback are stored exactly as given.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

/**
 * @Description 数据组织清单Dto
 */
@EncryptDBBean
public class CheckNameDto {
    //数据等级
    private String securityClass;
    //主键
    private String id;
    //外键
    private String fid;
    //配偶ID
    private String spouseId;
    //与填报人关系
    private String relation;
    //姓名
    @EncryptDBColumn
    private String name;
    //性别
    private String sex;
    //证件号码
    @EncryptDBColumn
    private String idCard;
    //核对结果 1：一致；2：不一致；3：存疑；4：无；5：反馈；6：失败
    private String isLegal;
    //核对情况
    private String checkResult;
    //所在单位
    private String workUnit;
    //现居住市县
    private String regionNow;
    //曾用名曾用地
    private String regionEver;
    //是否同住
    private String liveToge;
    //申报日期
    private String reportDate;
    //反馈内容
    private String checkInfo;
    //关注类型
    private String keyState;
    //任现职级
    private String jobLevel;
    //单位类型
    private String unitType;
    //户籍所在地
    private String domicileAdd;
    //排序
    private String rank;
    //年份
    private String year;
    //填报人职务
    private String position;
    //主记录id
    private String entrustId;
    //人员虚拟ID
    private String personFid;
    //证件类型
    private String cardType;
    //核对对象。1：本人；2：配偶；3：父母；4：子女；5：其他近亲属
    private String target;
    //是否比对/查控。1：是；0：否
    private String isContrast;
    //比对/查控编号
    private String contrastCode;
    //关注信息ID，查询接口使用，无业务意义
    private String basicId;
    //是否反馈。1：是；0:否
    private String isFeedback;
    //反馈内容
    private String feedback;
    //护照信息核对结果
    private String passportResult;
    //因私境外探亲的核对结果
    private String abroadResult;
    //出入境通行证信息的核对结果
    private String exitCardResult;
    //出国出境信息的核对结果
    private String exitResult;
    //因私移民信息的核对结果
    private String emigrateResult;
    //外国国籍信息的核对结果
    private String unemigrateResult;
    //房屋信息的核对结果
    private String houseResult;
    //对外投资信息的核对结果
    private String investResult;
    //工商信息的核对结果
    private String businessResult;
    //批次
    private String batchId;

    /**
     * id is the primary key and fid the foreign key, per the field comments; neither is checked
     * for format, so an empty string is stored as readily as a real key.
     */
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

    /**
     * Holds the spouse's id as given; nothing here checks it against any other record.
     */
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

    /**
     * name carries EncryptDBColumn; this getter returns the field exactly as held, so whether the
     * value is plain or transformed depends on what populated it, not on this class.
     */
    public String getName() {
        return name;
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

    /**
     * idCard carries EncryptDBColumn like name and pairs with cardType, which holds the kind of
     * document the number belongs to.
     */
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * isLegal holds a code as a String: "1" consistent, "2" inconsistent, "3" doubtful, "4" none,
     * "5" feedback, "6" failed.
     */
    public String getIsLegal() {
        return isLegal;
    }

    /**
     * No range check is made, so a value such as "7" or null is stored unchanged.
     */
    public void setIsLegal(String isLegal) {
        this.isLegal = isLegal;
    }

    /**
     * checkResult holds the check situation as text, kept apart from the isLegal code so the two
     * can be set independently.
     */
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

    /**
     * reportDate is kept as a String with no parsing, so its format is whatever the caller
     * supplies.
     */
    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    /**
     * checkInfo and feedback are both described as feedback content but are separate fields;
     * setting one leaves the other untouched.
     */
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

    public String getUnitType() {
        return unitType;
    }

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

    /**
     * entrustId holds the main record's id and personFid the person's virtual id; both pass
     * through unchanged.
     */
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

    /**
     * target codes the checked person: "1" self, "2" spouse, "3" parents, "4" children, "5" other
     * close relatives.
     */
    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * isContrast is "1" for yes and "0" for no; contrastCode carries the matching comparison or
     * control number.
     */
    public String getIsContrast() {
        return isContrast;
    }

    public void setIsContrast(String isContrast) {
        this.isContrast = isContrast;
    }

    /**
     * basicId is used by the query interface only and has no business meaning, per its field
     * comment.
     */
    public String getBasicId() {
        return basicId;
    }

    public void setBasicId(String basicId) {
        this.basicId = basicId;
    }

    /**
     * isFeedback uses "1" for yes and "0" for no, while feedback holds the content itself.
     */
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

    /**
     * passportResult begins nine per-category result fields running through businessResult, each
     * its own String beside the overall isLegal code.
     */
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

    /**
     * emigrateResult covers private emigration and unemigrateResult foreign nationality, per their
     * field comments; the two are independent.
     */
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

    /**
     * batchId names the batch the row belongs to and is stored as given.
     */
    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    /**
     * rank is a String, so a text comparison would place "10" before "9".
     */
    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
