/*
 * Holds one row of a check list as plain mutable properties: identity fields such as name and
 * idCard, nine per-item check flags with their matching result strings, and batch, entrustment and
 * reporting data. Values go in through setters and come out through getters. Only getUnitType
 * changes what it returns, by trimming, and getIsString builds a string from the nine flags.
 * equals, hashCode and toString all read every field through its getter in declaration order, so
 * they stay consistent with each other and see the trimmed unitType.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import java.util.Date;

/**
 * EncryptDBBean marks the class, and EncryptDBColumn marks name, idCard, spouseName and
 * spouseIdCard. Nothing in this class reads those annotations or changes those values. Their
 * getters and setters pass strings through untouched, in whatever form the surrounding code stored
 * them.
 */
@EncryptDBBean
public class CheckNameListDto {
    /**
     * None of the fields has an initializer. Every String and the Integer year start as null, and
     * rowNum starts as 0, until a setter or a deserializer fills them.
     */
    private String keyState;// 是否关键群体
    private String jobLevel;// 职务级别
    private String rank;// 职级
    /**
     * Stored exactly as set, surrounding spaces included. Only getUnitType trims, so the raw value
     * stays in the field and is never written back trimmed.
     */
    private String unitType;// 单位类型
    private String domicileAdd;// 籍贯
    /**
     * A plain String like the other ids. No method here checks its format or relates it to
     * schemeId, so callers decide which id to fill for a given row.
     */
    private String personFid;// 用人方案ID
    private String cardType;// 身份证件
    /**
     * The typeFlag string is data for the translate annotation's handler. Here the field stays an
     * ordinary String, and this class never reads the annotation. It is kept apart from
     * isContrast, which carries no annotation.
     */
    @TranslateAtt(typeFlag = "isContrast")
    private String contrastCode;// 全库比对结果
    /**
     * basicId and basicinfoId are separate fields, and no setter copies one into the other. A row
     * can carry one, both or neither. Equality requires both to match.
     */
    private String basicId;// 本人基本信息ID
    /**
     * Carries a translate typeFlag, while feedback below carries none. So the translation step,
     * wherever it runs, can only affect isFeedback, and the free-text feedback passes as set.
     */
    @TranslateAtt(typeFlag = "feedback")
    private String isFeedback;// 是否已反馈
    private String feedback;// 反馈意见

    // 结果项
    private String passportResult;// 因私护照和港澳通行证结果
    private String abroadResult;// 出国（境）证件结果
    private String exitCardResult;// 台湾通行证及一次有效旅行签注结果
    private String exitResult;// 出境入境信息结果
    private String emigrateResult;//移民结果
    private String unemigrateResult;//非移民结果
    private String houseResult;// 房屋检查结果
    private String investResult;// 境内投资企业查核结果
    private String businessResult;// 工商信息查询结果
    // 综合结果
    private String totalResult;// 综合结果

    /**
     * batchId, batchNo and batch are three independent fields with no sync between them. equals
     * compares all three, so rows that differ in any one of them are unequal.
     */
    private String batchId;// 批次id
    /**
     * relation and target are separate. Only target carries the translate annotation, with
     * typeFlag relation, so any translated label appears on target while relation stays as set.
     */
    private String relation;// 社会关系关系项
    /**
     * Equality is not keyed on this id. Two rows with the same id but any other field different
     * are unequal, so deduplication by id has to compare getId directly.
     */
    private String id;// 专项查核人员id
    private String schemeId;// 方案id
    /**
     * Boxed Integer, so null means unset and differs from every number. equals uses
     * Integer.equals, and hashCode adds the int value itself or 43 when null.
     */
    private Integer year;// 年度
    @TranslateAtt(typeFlag = "relation")
    private String target;// 社会关系成员label
    private String spouseId;// 配偶id
    /**
     * Marked like idCard, spouseName and spouseIdCard. The value read here is whatever was last
     * set, and equals and hashCode compare that stored form as is.
     */
    @EncryptDBColumn
    private String name;// 姓名
    /**
     * Translate typeFlag sex. Like the other annotated fields, the Java value stays the String
     * that was set, and getSex returns it unchanged.
     */
    @TranslateAtt(typeFlag = "sex")
    private String sex;// 性别
    @EncryptDBColumn
    private String idCard;// 证件号码
    private String isLegal;// 是否实名
    private String checkResult;// 检查结果
    private String checkInfo;// 检查信息
    private String workUnit;// 工作单位
    private String position;// 现任职务
    private String regionNow;// 现居住地
    private String regionEver;// 曾居住地
    /**
     * typeFlag liveToge matches the field name. Nothing here constrains the value set, so any
     * string, including empty, is accepted.
     */
    @TranslateAtt(typeFlag = "liveToge")
    private String liveToge;// 是否与被核查人同住/同户
    /**
     * fastjson's JSONField format makes this Date serialize as yyyy-MM-dd text, so the time of day
     * is not in the JSON output. equals and hashCode still use the full Date value, so two reports
     * on the same day at different times are unequal.
     */
    @JSONField(format="yyyy-MM-dd")
    private Date reportDate;// 上报时间
    private String entrustId;// 上报委托书id
    /**
     * Separate from contrastCode above. Setting one leaves the other unchanged, and only
     * contrastCode carries a translate annotation.
     */
    private String isContrast;// 基础比对结果
    private String basicinfoId;//本人基本信息id
    /**
     * 用人方案 所需九项查核信息
     */
    private String isPassport;// 是否检查证件
    private String isPass;// 是否检查因私出入境
    private String isAbroad;// 是否检查领取港澳通行证
    private String isExit;// 是否检查台湾通行证及一次有效旅游签注
    private String isEmigrate;// 是否检查办理因私护照
    private String isUnemigrate;// 是否检查底护照
    private String isHouse;// 是否检查房屋
    private String isInvest;// 是否检查投资
    private String isBusiness;// 是否检查工商信息
    /**
     * Like the other ids here, set and read as given, with no link to batchId or schemeId in this
     * class.
     */
    private String resultSumId;//结果汇总表id
    //填报单位，汇总上报显示下载按钮的条件
    private String showDownload;

    /**
     * satisfy, resultFlag and checkType are plain Strings with no annotation and no derived logic.
     * They take part in equals, hashCode and toString like every other field.
     */
    private String satisfy;// 是否满意
    private String resultFlag;//结果是否已录入
    private String checkType;//检查类型
    /**
     * 批次
     */
    private String batchNo;
    /**
     * batch sits beside batchNo with no link between them. Setting one does not clear or fill the
     * other.
     */
    private String batch;
    /**
     * 功能号
     */
    private String functionNum;
    /**
     * 后管委托书号
     */
    private String postEntrustNum;
    /**
     * 委托单位
     */
    private String entrustUnit;
    /**
     * 填报人员
     */
    private String reporter;
    /**
     * 追加人员编号
     */
    private int rowNum;
    /**
     * Text kept apart from reportDate. Setting either one does not update the other, and this one
     * has no format annotation, so it serializes exactly as stored.
     */
    private String reportDateStr;
    /**
     * 单位职务
     */
    private String unitPosition;
    /**
     * 房地产信息所在地
     */
    private String houseAddr;
    /**
     * 常住所在地
     */
    private String proDomicileAdd;

    /**
     * Marked like name and idCard. It is independent of spouseId, which is an unmarked id string,
     * so a spouse may have an id without name data or the reverse.
     */
    @EncryptDBColumn
    private String spouseName;

    /**
     * Stored and returned as given. Its place as the second-to-last field puts it just before isMz
     * in equals, hashCode and toString.
     */
    @EncryptDBColumn
    private String spouseIdCard;

    /**
     * Last declared field. equals, hashCode and toString each end with it, so a new field added
     * after it must also be added after isMz in all three.
     */
    private String isMz;//是否民族自治地区

    /**
     * Trims leading and trailing whitespace on every read and passes null through. For example, a
     * stored "  A1 " reads as "A1". Because equals, hashCode and toString call this getter, rows
     * whose unitType differ only by outer spaces are equal and hash alike. A getter-based
     * serializer also emits the trimmed form.
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }

    /**
     * Joins the nine check flags with no separator, so positions line up only when every flag is
     * one character. For example, flags 1,0,1,0,0,0,0,1,1 give "101000011". A null flag appends
     * the four letters null, so a null isPass gives "1null1000011". It is computed, not a field,
     * so equals, hashCode and toString ignore it. Its get prefix lets a getter-based serializer
     * such as fastjson output it as a property.
     */
    public String getIsString() {
        // A new builder on each call, so nothing is cached. Flag changes made through setters show
        // up on the next call.
        StringBuilder sb = new StringBuilder();
        // Append order is isPassport, isPass, isAbroad, isExit, isEmigrate, isUnemigrate, isHouse,
        // isInvest, isBusiness. Any reader that picks a flag by character position depends on this
        // order and on one-character values.
        sb.append(isPassport).append(isPass).append(isAbroad).append(isExit).append(
                isEmigrate).append(isUnemigrate).append(isHouse).append(isInvest).append(
                        isBusiness);
        // Returns a fresh String each time. An empty flag adds nothing, which shifts every later
        // position left by one.
        return sb.toString();
    }

    public String getKeyState() {
        return keyState;
    }

    public String getJobLevel() {
        return jobLevel;
    }

    public String getRank() {
        return rank;
    }

    public String getDomicileAdd() {
        return domicileAdd;
    }

    public String getPersonFid() {
        return personFid;
    }

    public String getCardType() {
        return cardType;
    }

    public String getContrastCode() {
        return contrastCode;
    }

    public String getBasicId() {
        return basicId;
    }

    public String getIsFeedback() {
        return isFeedback;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getPassportResult() {
        return passportResult;
    }

    public String getAbroadResult() {
        return abroadResult;
    }

    public String getExitCardResult() {
        return exitCardResult;
    }

    public String getExitResult() {
        return exitResult;
    }

    public String getEmigrateResult() {
        return emigrateResult;
    }

    public String getUnemigrateResult() {
        return unemigrateResult;
    }

    public String getHouseResult() {
        return houseResult;
    }

    public String getInvestResult() {
        return investResult;
    }

    public String getBusinessResult() {
        return businessResult;
    }

    /**
     * Returns whatever setTotalResult stored. It is not computed from the nine result strings.
     */
    public String getTotalResult() {
        return totalResult;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getRelation() {
        return relation;
    }

    /**
     * Plain read of the stored id, with no trimming or defaulting. It returns null until setId is
     * called.
     */
    public String getId() {
        return id;
    }

    public String getSchemeId() {
        return schemeId;
    }

    /**
     * May return null, since year is boxed. Unboxing it into an int at the caller throws
     * NullPointerException when unset.
     */
    public Integer getYear() {
        return year;
    }

    public String getTarget() {
        return target;
    }

    public String getSpouseId() {
        return spouseId;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIsLegal() {
        return isLegal;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public String getCheckInfo() {
        return checkInfo;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public String getPosition() {
        return position;
    }

    public String getRegionNow() {
        return regionNow;
    }

    public String getRegionEver() {
        return regionEver;
    }

    public String getLiveToge() {
        return liveToge;
    }

    /**
     * Returns the stored Date instance itself. A caller that mutates it changes this row and its
     * hashCode without calling a setter.
     */
    public Date getReportDate() {
        return reportDate;
    }

    public String getEntrustId() {
        return entrustId;
    }

    public String getIsContrast() {
        return isContrast;
    }

    public String getBasicinfoId() {
        return basicinfoId;
    }

    public String getIsPassport() {
        return isPassport;
    }

    public String getIsPass() {
        return isPass;
    }

    public String getIsAbroad() {
        return isAbroad;
    }

    public String getIsExit() {
        return isExit;
    }

    public String getIsEmigrate() {
        return isEmigrate;
    }

    public String getIsUnemigrate() {
        return isUnemigrate;
    }

    public String getIsHouse() {
        return isHouse;
    }

    public String getIsInvest() {
        return isInvest;
    }

    public String getIsBusiness() {
        return isBusiness;
    }

    public String getResultSumId() {
        return resultSumId;
    }

    public String getShowDownload() {
        return showDownload;
    }

    public String getSatisfy() {
        return satisfy;
    }

    public String getResultFlag() {
        return resultFlag;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getBatch() {
        return batch;
    }

    public String getFunctionNum() {
        return functionNum;
    }

    public String getPostEntrustNum() {
        return postEntrustNum;
    }

    public String getEntrustUnit() {
        return entrustUnit;
    }

    public String getReporter() {
        return reporter;
    }

    /**
     * Primitive int, so it reads 0 until set and is never null. equals compares it with != and
     * hashCode adds it directly instead of through a hashCode call.
     */
    public int getRowNum() {
        return rowNum;
    }

    /**
     * Independent of getReportDate. It returns only what setReportDateStr stored, never a
     * formatted form of reportDate.
     */
    public String getReportDateStr() {
        return reportDateStr;
    }

    public String getUnitPosition() {
        return unitPosition;
    }

    public String getHouseAddr() {
        return houseAddr;
    }

    public String getProDomicileAdd() {
        return proDomicileAdd;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public String getSpouseIdCard() {
        return spouseIdCard;
    }

    /**
     * Plain read of the last field. Like all getters except getUnitType, it returns the stored
     * value unchanged.
     */
    public String getIsMz() {
        return isMz;
    }

    public void setKeyState(String keyState) {
        this.keyState = keyState;
    }

    public void setJobLevel(String jobLevel) {
        this.jobLevel = jobLevel;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * Stores the raw value, spaces included. Trimming happens only in getUnitType, so the field
     * can hold " X " while every reader sees "X".
     */
    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setDomicileAdd(String domicileAdd) {
        this.domicileAdd = domicileAdd;
    }

    public void setPersonFid(String personFid) {
        this.personFid = personFid;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setContrastCode(String contrastCode) {
        this.contrastCode = contrastCode;
    }

    public void setBasicId(String basicId) {
        this.basicId = basicId;
    }

    public void setIsFeedback(String isFeedback) {
        this.isFeedback = isFeedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setPassportResult(String passportResult) {
        this.passportResult = passportResult;
    }

    public void setAbroadResult(String abroadResult) {
        this.abroadResult = abroadResult;
    }

    public void setExitCardResult(String exitCardResult) {
        this.exitCardResult = exitCardResult;
    }

    public void setExitResult(String exitResult) {
        this.exitResult = exitResult;
    }

    public void setEmigrateResult(String emigrateResult) {
        this.emigrateResult = emigrateResult;
    }

    public void setUnemigrateResult(String unemigrateResult) {
        this.unemigrateResult = unemigrateResult;
    }

    public void setHouseResult(String houseResult) {
        this.houseResult = houseResult;
    }

    public void setInvestResult(String investResult) {
        this.investResult = investResult;
    }

    public void setBusinessResult(String businessResult) {
        this.businessResult = businessResult;
    }

    public void setTotalResult(String totalResult) {
        this.totalResult = totalResult;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    /**
     * Accepts null, which resets year to unset. There is no range check, so negative or very large
     * values are kept as given.
     */
    public void setYear(Integer year) {
        this.year = year;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setSpouseId(String spouseId) {
        this.spouseId = spouseId;
    }

    /**
     * Stores the given value as is. This class neither encodes nor decodes it, so the form set is
     * the form compared and printed.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Same pass-through as setName. Values with different whitespace or case count as different in
     * equals.
     */
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIsLegal(String isLegal) {
        this.isLegal = isLegal;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public void setCheckInfo(String checkInfo) {
        this.checkInfo = checkInfo;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRegionNow(String regionNow) {
        this.regionNow = regionNow;
    }

    public void setRegionEver(String regionEver) {
        this.regionEver = regionEver;
    }

    public void setLiveToge(String liveToge) {
        this.liveToge = liveToge;
    }

    /**
     * Keeps the caller's Date reference. Mutating that Date afterwards changes this row, and it
     * does not touch reportDateStr.
     */
    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    public void setEntrustId(String entrustId) {
        this.entrustId = entrustId;
    }

    public void setIsContrast(String isContrast) {
        this.isContrast = isContrast;
    }

    public void setBasicinfoId(String basicinfoId) {
        this.basicinfoId = basicinfoId;
    }

    public void setIsPassport(String isPassport) {
        this.isPassport = isPassport;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }

    public void setIsAbroad(String isAbroad) {
        this.isAbroad = isAbroad;
    }

    public void setIsExit(String isExit) {
        this.isExit = isExit;
    }

    public void setIsEmigrate(String isEmigrate) {
        this.isEmigrate = isEmigrate;
    }

    public void setIsUnemigrate(String isUnemigrate) {
        this.isUnemigrate = isUnemigrate;
    }

    public void setIsHouse(String isHouse) {
        this.isHouse = isHouse;
    }

    public void setIsInvest(String isInvest) {
        this.isInvest = isInvest;
    }

    public void setIsBusiness(String isBusiness) {
        this.isBusiness = isBusiness;
    }

    public void setResultSumId(String resultSumId) {
        this.resultSumId = resultSumId;
    }

    public void setShowDownload(String showDownload) {
        this.showDownload = showDownload;
    }

    public void setSatisfy(String satisfy) {
        this.satisfy = satisfy;
    }

    public void setResultFlag(String resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setFunctionNum(String functionNum) {
        this.functionNum = functionNum;
    }

    public void setPostEntrustNum(String postEntrustNum) {
        this.postEntrustNum = postEntrustNum;
    }

    public void setEntrustUnit(String entrustUnit) {
        this.entrustUnit = entrustUnit;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    /**
     * Any int is accepted, including 0 and negatives. 0 is also the value before any call, so it
     * can't tell unset from an explicit 0.
     */
    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    /**
     * Stores the text unchanged. Nothing checks that it matches reportDate or any date pattern.
     */
    public void setReportDateStr(String reportDateStr) {
        this.reportDateStr = reportDateStr;
    }

    public void setUnitPosition(String unitPosition) {
        this.unitPosition = unitPosition;
    }

    public void setHouseAddr(String houseAddr) {
        this.houseAddr = houseAddr;
    }

    public void setProDomicileAdd(String proDomicileAdd) {
        this.proDomicileAdd = proDomicileAdd;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public void setSpouseIdCard(String spouseIdCard) {
        this.spouseIdCard = spouseIdCard;
    }

    public void setIsMz(String isMz) {
        // Like every setter here, assigns only its own field. No setter touches another field or
        // checks its argument, so empty strings and nulls are stored as given.
        this.isMz = isMz;
    }

    /**
     * Value equality over every declared field, read through the getters. Any field added to the
     * class must be added here and in hashCode, or equal rows could hash differently or different
     * rows compare equal.
     */
    @Override
    public boolean equals(final Object o) {
        // Same instance short-circuits to true without reading any field.
        if (o == this) return true;
        // Also covers null, since null instanceof CheckNameListDto is false. Subclass instances
        // pass this test and are then checked by canEqual.
        if (!(o instanceof CheckNameListDto)) return false;
        final CheckNameListDto other = (CheckNameListDto) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type keeps equality symmetric when compared with a plain instance.
        if (!other.canEqual(this)) return false;
        // Each block reads both values through getters and treats two nulls as equal, null against
        // non-null as unequal, and otherwise uses the value's equals. The first mismatch returns
        // false, so field order affects only speed.
        final java.lang.Object this$keyState = this.getKeyState();
        final java.lang.Object other$keyState = other.getKeyState();
        if (this$keyState == null ? other$keyState != null : !this$keyState.equals(other$keyState)) return false;
        final java.lang.Object this$jobLevel = this.getJobLevel();
        final java.lang.Object other$jobLevel = other.getJobLevel();
        if (this$jobLevel == null ? other$jobLevel != null : !this$jobLevel.equals(other$jobLevel)) return false;
        final java.lang.Object this$rank = this.getRank();
        final java.lang.Object other$rank = other.getRank();
        if (this$rank == null ? other$rank != null : !this$rank.equals(other$rank)) return false;
        // Goes through the trimming getter, so " A1" and "A1" match here. hashCode uses the same
        // getter, keeping the two methods consistent.
        final java.lang.Object this$unitType = this.getUnitType();
        final java.lang.Object other$unitType = other.getUnitType();
        if (this$unitType == null ? other$unitType != null : !this$unitType.equals(other$unitType)) return false;
        final java.lang.Object this$domicileAdd = this.getDomicileAdd();
        final java.lang.Object other$domicileAdd = other.getDomicileAdd();
        if (this$domicileAdd == null ? other$domicileAdd != null : !this$domicileAdd.equals(other$domicileAdd))
            return false;
        final java.lang.Object this$personFid = this.getPersonFid();
        final java.lang.Object other$personFid = other.getPersonFid();
        if (this$personFid == null ? other$personFid != null : !this$personFid.equals(other$personFid)) return false;
        final java.lang.Object this$cardType = this.getCardType();
        final java.lang.Object other$cardType = other.getCardType();
        if (this$cardType == null ? other$cardType != null : !this$cardType.equals(other$cardType)) return false;
        final java.lang.Object this$contrastCode = this.getContrastCode();
        final java.lang.Object other$contrastCode = other.getContrastCode();
        if (this$contrastCode == null ? other$contrastCode != null : !this$contrastCode.equals(other$contrastCode))
            return false;
        final java.lang.Object this$basicId = this.getBasicId();
        final java.lang.Object other$basicId = other.getBasicId();
        if (this$basicId == null ? other$basicId != null : !this$basicId.equals(other$basicId)) return false;
        final java.lang.Object this$isFeedback = this.getIsFeedback();
        final java.lang.Object other$isFeedback = other.getIsFeedback();
        if (this$isFeedback == null ? other$isFeedback != null : !this$isFeedback.equals(other$isFeedback))
            return false;
        final java.lang.Object this$feedback = this.getFeedback();
        final java.lang.Object other$feedback = other.getFeedback();
        if (this$feedback == null ? other$feedback != null : !this$feedback.equals(other$feedback)) return false;
        final java.lang.Object this$passportResult = this.getPassportResult();
        final java.lang.Object other$passportResult = other.getPassportResult();
        if (this$passportResult == null ? other$passportResult != null : !this$passportResult.equals(other$passportResult))
            return false;
        final java.lang.Object this$abroadResult = this.getAbroadResult();
        final java.lang.Object other$abroadResult = other.getAbroadResult();
        if (this$abroadResult == null ? other$abroadResult != null : !this$abroadResult.equals(other$abroadResult))
            return false;
        final java.lang.Object this$exitCardResult = this.getExitCardResult();
        final java.lang.Object other$exitCardResult = other.getExitCardResult();
        if (this$exitCardResult == null ? other$exitCardResult != null : !this$exitCardResult.equals(other$exitCardResult))
            return false;
        final java.lang.Object this$exitResult = this.getExitResult();
        final java.lang.Object other$exitResult = other.getExitResult();
        if (this$exitResult == null ? other$exitResult != null : !this$exitResult.equals(other$exitResult))
            return false;
        final java.lang.Object this$emigrateResult = this.getEmigrateResult();
        final java.lang.Object other$emigrateResult = other.getEmigrateResult();
        if (this$emigrateResult == null ? other$emigrateResult != null : !this$emigrateResult.equals(other$emigrateResult))
            return false;
        final java.lang.Object this$unemigrateResult = this.getUnemigrateResult();
        final java.lang.Object other$unemigrateResult = other.getUnemigrateResult();
        if (this$unemigrateResult == null ? other$unemigrateResult != null : !this$unemigrateResult.equals(other$unemigrateResult))
            return false;
        final java.lang.Object this$houseResult = this.getHouseResult();
        final java.lang.Object other$houseResult = other.getHouseResult();
        if (this$houseResult == null ? other$houseResult != null : !this$houseResult.equals(other$houseResult))
            return false;
        final java.lang.Object this$investResult = this.getInvestResult();
        final java.lang.Object other$investResult = other.getInvestResult();
        if (this$investResult == null ? other$investResult != null : !this$investResult.equals(other$investResult))
            return false;
        final java.lang.Object this$businessResult = this.getBusinessResult();
        final java.lang.Object other$businessResult = other.getBusinessResult();
        if (this$businessResult == null ? other$businessResult != null : !this$businessResult.equals(other$businessResult))
            return false;
        final java.lang.Object this$totalResult = this.getTotalResult();
        final java.lang.Object other$totalResult = other.getTotalResult();
        if (this$totalResult == null ? other$totalResult != null : !this$totalResult.equals(other$totalResult))
            return false;
        final java.lang.Object this$batchId = this.getBatchId();
        final java.lang.Object other$batchId = other.getBatchId();
        if (this$batchId == null ? other$batchId != null : !this$batchId.equals(other$batchId)) return false;
        final java.lang.Object this$relation = this.getRelation();
        final java.lang.Object other$relation = other.getRelation();
        if (this$relation == null ? other$relation != null : !this$relation.equals(other$relation)) return false;
        final java.lang.Object this$id = this.getId();
        final java.lang.Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final java.lang.Object this$schemeId = this.getSchemeId();
        final java.lang.Object other$schemeId = other.getSchemeId();
        if (this$schemeId == null ? other$schemeId != null : !this$schemeId.equals(other$schemeId)) return false;
        // Integer.equals compares numeric value, so two boxed years with the same number match
        // even if they are different objects.
        final java.lang.Object this$year = this.getYear();
        final java.lang.Object other$year = other.getYear();
        if (this$year == null ? other$year != null : !this$year.equals(other$year)) return false;
        final java.lang.Object this$target = this.getTarget();
        final java.lang.Object other$target = other.getTarget();
        if (this$target == null ? other$target != null : !this$target.equals(other$target)) return false;
        final java.lang.Object this$spouseId = this.getSpouseId();
        final java.lang.Object other$spouseId = other.getSpouseId();
        if (this$spouseId == null ? other$spouseId != null : !this$spouseId.equals(other$spouseId)) return false;
        final java.lang.Object this$name = this.getName();
        final java.lang.Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final java.lang.Object this$sex = this.getSex();
        final java.lang.Object other$sex = other.getSex();
        if (this$sex == null ? other$sex != null : !this$sex.equals(other$sex)) return false;
        final java.lang.Object this$idCard = this.getIdCard();
        final java.lang.Object other$idCard = other.getIdCard();
        if (this$idCard == null ? other$idCard != null : !this$idCard.equals(other$idCard)) return false;
        final java.lang.Object this$isLegal = this.getIsLegal();
        final java.lang.Object other$isLegal = other.getIsLegal();
        if (this$isLegal == null ? other$isLegal != null : !this$isLegal.equals(other$isLegal)) return false;
        final java.lang.Object this$checkResult = this.getCheckResult();
        final java.lang.Object other$checkResult = other.getCheckResult();
        if (this$checkResult == null ? other$checkResult != null : !this$checkResult.equals(other$checkResult))
            return false;
        final java.lang.Object this$checkInfo = this.getCheckInfo();
        final java.lang.Object other$checkInfo = other.getCheckInfo();
        if (this$checkInfo == null ? other$checkInfo != null : !this$checkInfo.equals(other$checkInfo)) return false;
        final java.lang.Object this$workUnit = this.getWorkUnit();
        final java.lang.Object other$workUnit = other.getWorkUnit();
        if (this$workUnit == null ? other$workUnit != null : !this$workUnit.equals(other$workUnit)) return false;
        final java.lang.Object this$position = this.getPosition();
        final java.lang.Object other$position = other.getPosition();
        if (this$position == null ? other$position != null : !this$position.equals(other$position)) return false;
        final java.lang.Object this$regionNow = this.getRegionNow();
        final java.lang.Object other$regionNow = other.getRegionNow();
        if (this$regionNow == null ? other$regionNow != null : !this$regionNow.equals(other$regionNow)) return false;
        final java.lang.Object this$regionEver = this.getRegionEver();
        final java.lang.Object other$regionEver = other.getRegionEver();
        if (this$regionEver == null ? other$regionEver != null : !this$regionEver.equals(other$regionEver))
            return false;
        final java.lang.Object this$liveToge = this.getLiveToge();
        final java.lang.Object other$liveToge = other.getLiveToge();
        if (this$liveToge == null ? other$liveToge != null : !this$liveToge.equals(other$liveToge)) return false;
        // Date.equals compares millisecond values, so the yyyy-MM-dd JSON format plays no part.
        // Same day with different times is a mismatch.
        final java.lang.Object this$reportDate = this.getReportDate();
        final java.lang.Object other$reportDate = other.getReportDate();
        if (this$reportDate == null ? other$reportDate != null : !this$reportDate.equals(other$reportDate))
            return false;
        final java.lang.Object this$entrustId = this.getEntrustId();
        final java.lang.Object other$entrustId = other.getEntrustId();
        if (this$entrustId == null ? other$entrustId != null : !this$entrustId.equals(other$entrustId)) return false;
        final java.lang.Object this$isContrast = this.getIsContrast();
        final java.lang.Object other$isContrast = other.getIsContrast();
        if (this$isContrast == null ? other$isContrast != null : !this$isContrast.equals(other$isContrast))
            return false;
        final java.lang.Object this$basicinfoId = this.getBasicinfoId();
        final java.lang.Object other$basicinfoId = other.getBasicinfoId();
        if (this$basicinfoId == null ? other$basicinfoId != null : !this$basicinfoId.equals(other$basicinfoId))
            return false;
        final java.lang.Object this$isPassport = this.getIsPassport();
        final java.lang.Object other$isPassport = other.getIsPassport();
        if (this$isPassport == null ? other$isPassport != null : !this$isPassport.equals(other$isPassport))
            return false;
        final java.lang.Object this$isPass = this.getIsPass();
        final java.lang.Object other$isPass = other.getIsPass();
        if (this$isPass == null ? other$isPass != null : !this$isPass.equals(other$isPass)) return false;
        final java.lang.Object this$isAbroad = this.getIsAbroad();
        final java.lang.Object other$isAbroad = other.getIsAbroad();
        if (this$isAbroad == null ? other$isAbroad != null : !this$isAbroad.equals(other$isAbroad)) return false;
        final java.lang.Object this$isExit = this.getIsExit();
        final java.lang.Object other$isExit = other.getIsExit();
        if (this$isExit == null ? other$isExit != null : !this$isExit.equals(other$isExit)) return false;
        final java.lang.Object this$isEmigrate = this.getIsEmigrate();
        final java.lang.Object other$isEmigrate = other.getIsEmigrate();
        if (this$isEmigrate == null ? other$isEmigrate != null : !this$isEmigrate.equals(other$isEmigrate))
            return false;
        final java.lang.Object this$isUnemigrate = this.getIsUnemigrate();
        final java.lang.Object other$isUnemigrate = other.getIsUnemigrate();
        if (this$isUnemigrate == null ? other$isUnemigrate != null : !this$isUnemigrate.equals(other$isUnemigrate))
            return false;
        final java.lang.Object this$isHouse = this.getIsHouse();
        final java.lang.Object other$isHouse = other.getIsHouse();
        if (this$isHouse == null ? other$isHouse != null : !this$isHouse.equals(other$isHouse)) return false;
        final java.lang.Object this$isInvest = this.getIsInvest();
        final java.lang.Object other$isInvest = other.getIsInvest();
        if (this$isInvest == null ? other$isInvest != null : !this$isInvest.equals(other$isInvest)) return false;
        final java.lang.Object this$isBusiness = this.getIsBusiness();
        final java.lang.Object other$isBusiness = other.getIsBusiness();
        if (this$isBusiness == null ? other$isBusiness != null : !this$isBusiness.equals(other$isBusiness))
            return false;
        final java.lang.Object this$resultSumId = this.getResultSumId();
        final java.lang.Object other$resultSumId = other.getResultSumId();
        if (this$resultSumId == null ? other$resultSumId != null : !this$resultSumId.equals(other$resultSumId))
            return false;
        final java.lang.Object this$showDownload = this.getShowDownload();
        final java.lang.Object other$showDownload = other.getShowDownload();
        if (this$showDownload == null ? other$showDownload != null : !this$showDownload.equals(other$showDownload))
            return false;
        final java.lang.Object this$satisfy = this.getSatisfy();
        final java.lang.Object other$satisfy = other.getSatisfy();
        if (this$satisfy == null ? other$satisfy != null : !this$satisfy.equals(other$satisfy)) return false;
        final java.lang.Object this$resultFlag = this.getResultFlag();
        final java.lang.Object other$resultFlag = other.getResultFlag();
        if (this$resultFlag == null ? other$resultFlag != null : !this$resultFlag.equals(other$resultFlag))
            return false;
        final java.lang.Object this$checkType = this.getCheckType();
        final java.lang.Object other$checkType = other.getCheckType();
        if (this$checkType == null ? other$checkType != null : !this$checkType.equals(other$checkType)) return false;
        final java.lang.Object this$batchNo = this.getBatchNo();
        final java.lang.Object other$batchNo = other.getBatchNo();
        if (this$batchNo == null ? other$batchNo != null : !this$batchNo.equals(other$batchNo)) return false;
        final java.lang.Object this$batch = this.getBatch();
        final java.lang.Object other$batch = other.getBatch();
        if (this$batch == null ? other$batch != null : !this$batch.equals(other$batch)) return false;
        final java.lang.Object this$functionNum = this.getFunctionNum();
        final java.lang.Object other$functionNum = other.getFunctionNum();
        if (this$functionNum == null ? other$functionNum != null : !this$functionNum.equals(other$functionNum))
            return false;
        final java.lang.Object this$postEntrustNum = this.getPostEntrustNum();
        final java.lang.Object other$postEntrustNum = other.getPostEntrustNum();
        if (this$postEntrustNum == null ? other$postEntrustNum != null : !this$postEntrustNum.equals(other$postEntrustNum))
            return false;
        final java.lang.Object this$entrustUnit = this.getEntrustUnit();
        final java.lang.Object other$entrustUnit = other.getEntrustUnit();
        if (this$entrustUnit == null ? other$entrustUnit != null : !this$entrustUnit.equals(other$entrustUnit))
            return false;
        final java.lang.Object this$reporter = this.getReporter();
        final java.lang.Object other$reporter = other.getReporter();
        if (this$reporter == null ? other$reporter != null : !this$reporter.equals(other$reporter)) return false;
        // rowNum is compared as a primitive with no null case. Two rows that never set it both
        // hold 0 and match.
        if (this.getRowNum() != other.getRowNum()) return false;
        final java.lang.Object this$reportDateStr = this.getReportDateStr();
        final java.lang.Object other$reportDateStr = other.getReportDateStr();
        if (this$reportDateStr == null ? other$reportDateStr != null : !this$reportDateStr.equals(other$reportDateStr))
            return false;
        final java.lang.Object this$unitPosition = this.getUnitPosition();
        final java.lang.Object other$unitPosition = other.getUnitPosition();
        if (this$unitPosition == null ? other$unitPosition != null : !this$unitPosition.equals(other$unitPosition))
            return false;
        final java.lang.Object this$houseAddr = this.getHouseAddr();
        final java.lang.Object other$houseAddr = other.getHouseAddr();
        if (this$houseAddr == null ? other$houseAddr != null : !this$houseAddr.equals(other$houseAddr))
            return false;
        final java.lang.Object this$proDomicileAdd = this.getProDomicileAdd();
        final java.lang.Object other$proDomicileAdd = other.getProDomicileAdd();
        if (this$proDomicileAdd == null ? other$proDomicileAdd != null : !this$proDomicileAdd.equals(other$proDomicileAdd))
            return false;
        final java.lang.Object this$spouseName = this.getSpouseName();
        final java.lang.Object other$spouseName = other.getSpouseName();
        if (this$spouseName == null ? other$spouseName != null : !this$spouseName.equals(other$spouseName))
            return false;
        final java.lang.Object this$spouseIdCard = this.getSpouseIdCard();
        final java.lang.Object other$spouseIdCard = other.getSpouseIdCard();
        if (this$spouseIdCard == null ? other$spouseIdCard != null : !this$spouseIdCard.equals(other$spouseIdCard))
            return false;
        final java.lang.Object this$isMz = this.getIsMz();
        final java.lang.Object other$isMz = other.getIsMz();
        if (this$isMz == null ? other$isMz != null : !this$isMz.equals(other$isMz)) return false;
        // Reached only when every field matched. It includes the case where both rows are freshly
        // constructed and all fields are null or 0.
        return true;
    }

    /**
     * True for this class and any subclass. A subclass adding fields can override it to reject
     * plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CheckNameListDto;
    }

    /**
     * Combines every field in the same order and through the same getters as equals, so equal rows
     * always produce equal hash codes.
     */
    @Override
    public int hashCode() {
        // The multiplier 59 and the null substitute 43 are fixed constants. Changing either
        // changes every hash but not equality.
        final int PRIME = 59;
        // Starts at 1, then each field does result = result * 59 + fieldHash. For example, a null
        // keyState gives 1*59+43 = 102, and then a null jobLevel gives 102*59+43 = 6061. int
        // arithmetic wraps on overflow without error.
        int result = 1;
        final java.lang.Object $keyState = this.getKeyState();
        result = result * PRIME + ($keyState == null ? 43 : $keyState.hashCode());
        final java.lang.Object $jobLevel = this.getJobLevel();
        result = result * PRIME + ($jobLevel == null ? 43 : $jobLevel.hashCode());
        final java.lang.Object $rank = this.getRank();
        result = result * PRIME + ($rank == null ? 43 : $rank.hashCode());
        final java.lang.Object $unitType = this.getUnitType();
        // Hashes the trimmed unitType, matching how equals compares it. Otherwise " A1" and "A1"
        // would be equal with different hashes.
        result = result * PRIME + ($unitType == null ? 43 : $unitType.hashCode());
        final java.lang.Object $domicileAdd = this.getDomicileAdd();
        result = result * PRIME + ($domicileAdd == null ? 43 : $domicileAdd.hashCode());
        final java.lang.Object $personFid = this.getPersonFid();
        result = result * PRIME + ($personFid == null ? 43 : $personFid.hashCode());
        final java.lang.Object $cardType = this.getCardType();
        result = result * PRIME + ($cardType == null ? 43 : $cardType.hashCode());
        final java.lang.Object $contrastCode = this.getContrastCode();
        result = result * PRIME + ($contrastCode == null ? 43 : $contrastCode.hashCode());
        final java.lang.Object $basicId = this.getBasicId();
        result = result * PRIME + ($basicId == null ? 43 : $basicId.hashCode());
        final java.lang.Object $isFeedback = this.getIsFeedback();
        result = result * PRIME + ($isFeedback == null ? 43 : $isFeedback.hashCode());
        final java.lang.Object $feedback = this.getFeedback();
        result = result * PRIME + ($feedback == null ? 43 : $feedback.hashCode());
        final java.lang.Object $passportResult = this.getPassportResult();
        result = result * PRIME + ($passportResult == null ? 43 : $passportResult.hashCode());
        final java.lang.Object $abroadResult = this.getAbroadResult();
        result = result * PRIME + ($abroadResult == null ? 43 : $abroadResult.hashCode());
        final java.lang.Object $exitCardResult = this.getExitCardResult();
        result = result * PRIME + ($exitCardResult == null ? 43 : $exitCardResult.hashCode());
        final java.lang.Object $exitResult = this.getExitResult();
        result = result * PRIME + ($exitResult == null ? 43 : $exitResult.hashCode());
        final java.lang.Object $emigrateResult = this.getEmigrateResult();
        result = result * PRIME + ($emigrateResult == null ? 43 : $emigrateResult.hashCode());
        final java.lang.Object $unemigrateResult = this.getUnemigrateResult();
        result = result * PRIME + ($unemigrateResult == null ? 43 : $unemigrateResult.hashCode());
        final java.lang.Object $houseResult = this.getHouseResult();
        result = result * PRIME + ($houseResult == null ? 43 : $houseResult.hashCode());
        final java.lang.Object $investResult = this.getInvestResult();
        result = result * PRIME + ($investResult == null ? 43 : $investResult.hashCode());
        final java.lang.Object $businessResult = this.getBusinessResult();
        result = result * PRIME + ($businessResult == null ? 43 : $businessResult.hashCode());
        final java.lang.Object $totalResult = this.getTotalResult();
        result = result * PRIME + ($totalResult == null ? 43 : $totalResult.hashCode());
        final java.lang.Object $batchId = this.getBatchId();
        result = result * PRIME + ($batchId == null ? 43 : $batchId.hashCode());
        final java.lang.Object $relation = this.getRelation();
        result = result * PRIME + ($relation == null ? 43 : $relation.hashCode());
        final java.lang.Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final java.lang.Object $schemeId = this.getSchemeId();
        result = result * PRIME + ($schemeId == null ? 43 : $schemeId.hashCode());
        final java.lang.Object $year = this.getYear();
        // Integer.hashCode is the number itself. A year n adds n, and a null year adds 43.
        result = result * PRIME + ($year == null ? 43 : $year.hashCode());
        final java.lang.Object $target = this.getTarget();
        result = result * PRIME + ($target == null ? 43 : $target.hashCode());
        final java.lang.Object $spouseId = this.getSpouseId();
        result = result * PRIME + ($spouseId == null ? 43 : $spouseId.hashCode());
        final java.lang.Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final java.lang.Object $sex = this.getSex();
        result = result * PRIME + ($sex == null ? 43 : $sex.hashCode());
        final java.lang.Object $idCard = this.getIdCard();
        result = result * PRIME + ($idCard == null ? 43 : $idCard.hashCode());
        final java.lang.Object $isLegal = this.getIsLegal();
        result = result * PRIME + ($isLegal == null ? 43 : $isLegal.hashCode());
        final java.lang.Object $checkResult = this.getCheckResult();
        result = result * PRIME + ($checkResult == null ? 43 : $checkResult.hashCode());
        final java.lang.Object $checkInfo = this.getCheckInfo();
        result = result * PRIME + ($checkInfo == null ? 43 : $checkInfo.hashCode());
        final java.lang.Object $workUnit = this.getWorkUnit();
        result = result * PRIME + ($workUnit == null ? 43 : $workUnit.hashCode());
        final java.lang.Object $position = this.getPosition();
        result = result * PRIME + ($position == null ? 43 : $position.hashCode());
        final java.lang.Object $regionNow = this.getRegionNow();
        result = result * PRIME + ($regionNow == null ? 43 : $regionNow.hashCode());
        final java.lang.Object $regionEver = this.getRegionEver();
        result = result * PRIME + ($regionEver == null ? 43 : $regionEver.hashCode());
        final java.lang.Object $liveToge = this.getLiveToge();
        result = result * PRIME + ($liveToge == null ? 43 : $liveToge.hashCode());
        final java.lang.Object $reportDate = this.getReportDate();
        // Date.hashCode folds the millisecond value. Mutating the Date returned by getReportDate
        // changes this result.
        result = result * PRIME + ($reportDate == null ? 43 : $reportDate.hashCode());
        final java.lang.Object $entrustId = this.getEntrustId();
        result = result * PRIME + ($entrustId == null ? 43 : $entrustId.hashCode());
        final java.lang.Object $isContrast = this.getIsContrast();
        result = result * PRIME + ($isContrast == null ? 43 : $isContrast.hashCode());
        final java.lang.Object $basicinfoId = this.getBasicinfoId();
        result = result * PRIME + ($basicinfoId == null ? 43 : $basicinfoId.hashCode());
        final java.lang.Object $isPassport = this.getIsPassport();
        result = result * PRIME + ($isPassport == null ? 43 : $isPassport.hashCode());
        final java.lang.Object $isPass = this.getIsPass();
        result = result * PRIME + ($isPass == null ? 43 : $isPass.hashCode());
        final java.lang.Object $isAbroad = this.getIsAbroad();
        result = result * PRIME + ($isAbroad == null ? 43 : $isAbroad.hashCode());
        final java.lang.Object $isExit = this.getIsExit();
        result = result * PRIME + ($isExit == null ? 43 : $isExit.hashCode());
        final java.lang.Object $isEmigrate = this.getIsEmigrate();
        result = result * PRIME + ($isEmigrate == null ? 43 : $isEmigrate.hashCode());
        final java.lang.Object $isUnemigrate = this.getIsUnemigrate();
        result = result * PRIME + ($isUnemigrate == null ? 43 : $isUnemigrate.hashCode());
        final java.lang.Object $isHouse = this.getIsHouse();
        result = result * PRIME + ($isHouse == null ? 43 : $isHouse.hashCode());
        final java.lang.Object $isInvest = this.getIsInvest();
        result = result * PRIME + ($isInvest == null ? 43 : $isInvest.hashCode());
        final java.lang.Object $isBusiness = this.getIsBusiness();
        result = result * PRIME + ($isBusiness == null ? 43 : $isBusiness.hashCode());
        final java.lang.Object $resultSumId = this.getResultSumId();
        result = result * PRIME + ($resultSumId == null ? 43 : $resultSumId.hashCode());
        final java.lang.Object $showDownload = this.getShowDownload();
        result = result * PRIME + ($showDownload == null ? 43 : $showDownload.hashCode());
        final java.lang.Object $satisfy = this.getSatisfy();
        result = result * PRIME + ($satisfy == null ? 43 : $satisfy.hashCode());
        final java.lang.Object $resultFlag = this.getResultFlag();
        result = result * PRIME + ($resultFlag == null ? 43 : $resultFlag.hashCode());
        final java.lang.Object $checkType = this.getCheckType();
        result = result * PRIME + ($checkType == null ? 43 : $checkType.hashCode());
        final java.lang.Object $batchNo = this.getBatchNo();
        result = result * PRIME + ($batchNo == null ? 43 : $batchNo.hashCode());
        final java.lang.Object $batch = this.getBatch();
        result = result * PRIME + ($batch == null ? 43 : $batch.hashCode());
        final java.lang.Object $functionNum = this.getFunctionNum();
        result = result * PRIME + ($functionNum == null ? 43 : $functionNum.hashCode());
        final java.lang.Object $postEntrustNum = this.getPostEntrustNum();
        result = result * PRIME + ($postEntrustNum == null ? 43 : $postEntrustNum.hashCode());
        final java.lang.Object $entrustUnit = this.getEntrustUnit();
        result = result * PRIME + ($entrustUnit == null ? 43 : $entrustUnit.hashCode());
        final java.lang.Object $reporter = this.getReporter();
        result = result * PRIME + ($reporter == null ? 43 : $reporter.hashCode());
        // Adds rowNum directly, so an unset rowNum of 0 adds 0, unlike null object fields, which
        // add 43. For example, r becomes r*59 + 0.
        result = result * PRIME + this.getRowNum();
        final java.lang.Object $reportDateStr = this.getReportDateStr();
        result = result * PRIME + ($reportDateStr == null ? 43 : $reportDateStr.hashCode());
        final java.lang.Object $unitPosition = this.getUnitPosition();
        result = result * PRIME + ($unitPosition == null ? 43 : $unitPosition.hashCode());
        final java.lang.Object $houseAddr = this.getHouseAddr();
        result = result * PRIME + ($houseAddr == null ? 43 : $houseAddr.hashCode());
        final java.lang.Object $proDomicileAdd = this.getProDomicileAdd();
        result = result * PRIME + ($proDomicileAdd == null ? 43 : $proDomicileAdd.hashCode());
        final java.lang.Object $spouseName = this.getSpouseName();
        result = result * PRIME + ($spouseName == null ? 43 : $spouseName.hashCode());
        final java.lang.Object $spouseIdCard = this.getSpouseIdCard();
        result = result * PRIME + ($spouseIdCard == null ? 43 : $spouseIdCard.hashCode());
        final java.lang.Object $isMz = this.getIsMz();
        result = result * PRIME + ($isMz == null ? 43 : $isMz.hashCode());
        // The value changes whenever any setter changes a field. A row must not be modified while
        // it is a key in a HashMap or an element of a HashSet, or lookups will miss it.
        return result;
    }

    /**
     * Builds CheckNameListDto(field=value, ...) over all fields in declaration order via getters.
     * Nulls print as null, and unitType appears trimmed. reportDate uses Date.toString, not the
     * yyyy-MM-dd JSON pattern. The four EncryptDBColumn fields print in whatever form they
     * currently hold. getIsString is not included.
     */
    @java.lang.Override
    public String toString() {
        return "CheckNameListDto(keyState=" + this.getKeyState() + ", jobLevel=" + this.getJobLevel() + ", rank=" + this.getRank() + ", unitType=" + this.getUnitType() + ", domicileAdd=" + this.getDomicileAdd() + ", personFid=" + this.getPersonFid() + ", cardType=" + this.getCardType() + ", contrastCode=" + this.getContrastCode() + ", basicId=" + this.getBasicId() + ", isFeedback=" + this.getIsFeedback() + ", feedback=" + this.getFeedback() + ", passportResult=" + this.getPassportResult() + ", abroadResult=" + this.getAbroadResult() + ", exitCardResult=" + this.getExitCardResult() + ", exitResult=" + this.getExitResult() + ", emigrateResult=" + this.getEmigrateResult() + ", unemigrateResult=" + this.getUnemigrateResult() + ", houseResult=" + this.getHouseResult() + ", investResult=" + this.getInvestResult() + ", businessResult=" + this.getBusinessResult() + ", totalResult=" + this.getTotalResult() + ", batchId=" + this.getBatchId() + ", relation=" + this.getRelation() + ", id=" + this.getId() + ", schemeId=" + this.getSchemeId() + ", year=" + this.getYear() + ", target=" + this.getTarget() + ", spouseId=" + this.getSpouseId() + ", name=" + this.getName() + ", sex=" + this.getSex() + ", idCard=" + this.getIdCard() + ", isLegal=" + this.getIsLegal() + ", checkResult=" + this.getCheckResult() + ", checkInfo=" + this.getCheckInfo() + ", workUnit=" + this.getWorkUnit() + ", position=" + this.getPosition() + ", regionNow=" + this.getRegionNow() + ", regionEver=" + this.getRegionEver() + ", liveToge=" + this.getLiveToge() + ", reportDate=" + this.getReportDate() + ", entrustId=" + this.getEntrustId() + ", isContrast=" + this.getIsContrast() + ", basicinfoId=" + this.getBasicinfoId() + ", isPassport=" + this.getIsPassport() + ", isPass=" + this.getIsPass() + ", isAbroad=" + this.getIsAbroad() + ", isExit=" + this.getIsExit() + ", isEmigrate=" + this.getIsEmigrate() + ", isUnemigrate=" + this.getIsUnemigrate() + ", isHouse=" + this.getIsHouse() + ", isInvest=" + this.getIsInvest() + ", isBusiness=" + this.getIsBusiness() + ", resultSumId=" + this.getResultSumId() + ", showDownload=" + this.getShowDownload() + ", satisfy=" + this.getSatisfy() + ", resultFlag=" + this.getResultFlag() + ", checkType=" + this.getCheckType() + ", batchNo=" + this.getBatchNo() + ", batch=" + this.getBatch() + ", functionNum=" + this.getFunctionNum() + ", postEntrustNum=" + this.getPostEntrustNum() + ", entrustUnit=" + this.getEntrustUnit() + ", reporter=" + this.getReporter() + ", rowNum=" + this.getRowNum() + ", reportDateStr=" + this.getReportDateStr() + ", unitPosition=" + this.getUnitPosition() + ", houseAddr=" + this.getHouseAddr() + ", proDomicileAdd=" + this.getProDomicileAdd() + ", spouseName=" + this.getSpouseName() + ", spouseIdCard=" + this.getSpouseIdCard() + ", isMz=" + this.getIsMz() + ")";
    }
}
