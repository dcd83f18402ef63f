/*
 * Holds one person's check record as a mutable JavaBean: a private field per attribute, a getter
 * and setter for each, and value-based equals, hashCode and toString built from those getters. The
 * four fields marked EncryptDBColumn (name, idCard, spouseIdCard, spouseName) sit beside the
 * class-level EncryptDBBean mark, but no code in this class reads either annotation or changes
 * those values. Setters accept null, empty or untrimmed strings without checks, and getUnitType is
 * the one accessor that alters a value, by trimming it on read. equals, hashCode and toString all
 * read every field through the getters in one fixed order, so the trimmed unit type is what they
 * compare, hash and print. Because every field takes part in equality and hashing, changing any
 * field changes both results.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import java.io.Serializable;
import java.util.Date;

/**
 * The class-level mark goes with the field-level EncryptDBColumn marks, which appear only on name,
 * idCard, spouseIdCard and spouseName. The class declares Serializable, and every field type it
 * uses (String, Integer, Date) is itself serializable.
 */
@EncryptDBBean
public class CheckNameListKeyDO implements Serializable {
    /**
     * 核实检查结果
     */
    private String totalResult;
    /**
     * 核实检查时间
     */
    private String checkDate;
    /**
     * 自動编号
     */
    private String id;
    /**
     * 方案自动编号
     */
    private String schemeKeyId;
    /**
     * 检查年度
     */
    private Integer year;
    /**
     * 检查对象（干部）
     */
    private String target;
    /**
     * 配偶的自动编号
     */
    private String spouseId;
    /**
     * 姓名
     */
    @EncryptDBColumn
    private String name;
    /**
     * 性别
     */
    private String sex;
    /**
     * 身份证号
     */
    @EncryptDBColumn
    private String idCard;
    /**
     * 是否法定述报告
     */
    private String isLegal;
    /**
     * 检查结果
     */
    private String checkResult;
    /**
     * 查核结果
     */
    private String checkInfo;
    /**
     * 工作单位
     */
    private String workUnit;
    /**
     * 职务
     */
    private String position;
    /**
     * 现居住地
     */
    private String regionNow;
    /**
     * 曾居住(或共同居住)地
     */
    private String regionEver;
    /**
     * 是否同居
     */
    private String liveToge;
    /**
     * 述报告日期
     */
    private Date reportDate;
    /**
     * 是否有护照
     */
    private String isPassport;
    /**
     * 是否有港澳通行证
     */
    private String isPass;
    /**
     * 是否有境外资产
     */
    private String isAbroad;
    /**
     * 是否有移民
     */
    private String isExit;
    /**
     * 是否(拟)移民
     */
    private String isEmigrate;
    /**
     * 是否取消移民（曾有移民）
     */
    private String isUnemigrate;
    /**
     * 是否拥有多套房产
     */
    private String isHouse;
    /**
     * 是否从事境外投资
     */
    private String isInvest;
    /**
     * 是否经商办企业
     */
    private String isBusiness;
    /**
     * 职级
     */
    private String jobLevel;
    /**
     * 单位类型
     */
    private String unitType;
    /**
     * 个人信息库的自动编号
     */
    private String basicinfoId;
    /**
     * 变更信息是否成功对应旧版任免信息
     */
    private String isContrast;
    /**
     * 旧版任免代码
     */
    private String oldCodeText;
    /**
     * 数据类型
     */
    private String dataType;
    /**
     * 是否有旧表的变更
     */
    private String isOld;
    /**
     * 变更信息所属的批次编号
     */
    private String oldDataBatch;
    /**
     * 民族
     */
    private String nation;
    /**
     * 党派
     */
    private String politics1;
    /**
     * 工作单位级别
     */
    private String unitClass;
    /**
     * 籍贯
     */
    private String placeofdomicile;
    /**
     * 任现职单位
     */
    private String currentPosition;
    /**
     * 主要检查事项
     */
    private String checkItem;
    /**
     * 是否删除
     */
    private String isDelete;
    /**
     * 谁添加的
     */
    private String reporterid;
    /**
     * 称谓
     */
    private String appellation;
    /**
     * 是否查出问题
     */
    private String isLight;
    /**
     * 拟任职务
     */
    private String futurePost;
    /**
     * 拟任单位级别
     */
    private String futurePostLevel;
    /**
     * 检查结果备注
     */
    private String checkRemark;
    /**
     * 是否只检查指定事项
     */
    private String isAppoint;
    /**
     * 检查基本情况
     */
    private String checkSituation;
    /**
     * 核实处理意见
     */
    private String dealwithOpinion;
    /**
     * 处理时间
     */
    private Date dealwithDate;
    /**
     * 核实检查结果明细
     */
    private String checkResultDetails;
    /**
     * 更新时间
     */
    private Date updatetime;
    /**
     * 工作单位id
     */
    private String workUnitId;
    /**
     * 证件类型
     */
    private String cardType;
    /**
     * 户籍地址
     */
    private String domicileAdd;
    /**
     * 结果id
     */
    private String resultSumId;
    /**
     * 组织满意度
     */
    private String satisfy;
    /**
     * 核实的类型
     */
    private String checkType;
    /**
     * 批次
     */
    private String batchNo;

    /**
     * Stored and returned unchanged, with no Javadoc of its own. Like every other field it takes
     * part in equals, hashCode and toString, so two records that differ only in who created them
     * are unequal and usually hash differently.
     */
    private String createBy;
    /**
     * Carries the EncryptDBColumn mark, as idCard does for the main person. The getter and setter
     * pass the value through untouched, and equals compares it as a plain String, so the exact
     * form the caller stored is what gets compared, hashed and printed.
     */
    @EncryptDBColumn
    private String spouseIdCard;
    /**
     * Another spouse field with the EncryptDBColumn mark. It sits alongside spouseId and
     * spouseIdCard, but no code here keeps the three consistent, so setting one never updates the
     * others.
     */
    @EncryptDBColumn
    private String spouseName;
    /**
     * The last field compared in equals and the last folded into hashCode. Its getter and setter
     * hold no logic, and any String, including null, is accepted.
     */
    private String isMz;

    /**
     * No accessor checks its input. Each setter overwrites its field with the argument as given,
     * null and empty strings included, and each getter returns the stored value. getUnitType is
     * the only exception, because it trims on read. The accessors are not in field order, and this
     * has no effect anywhere because equals, hashCode and toString name each getter explicitly.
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

    public String getTotalResult() {
        return totalResult;
    }

    public void setTotalResult(String totalResult) {
        this.totalResult = totalResult;
    }

    /**
     * id is one of many fields compared in equals, not a sole key. Two records with the same id
     * but any other difference still count as unequal, and two records with null ids and identical
     * other fields count as equal.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setSchemeKeyId(String schemeKeyId) {
        this.schemeKeyId = schemeKeyId;
    }

    public String getSchemeKeyId() {
        return this.schemeKeyId;
    }

    /**
     * Takes a boxed Integer, so null is allowed and leaves the year unset. equals then treats two
     * null years as matching, and hashCode folds a null year in as 43.
     */
    public void setYear(Integer year) {
        this.year = year;
    }

    /**
     * Returns the boxed value. A caller that unboxes it into an int gets a NullPointerException
     * when no year has been set.
     */
    public Integer getYear() {
        return this.year;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTarget() {
        return this.target;
    }

    public void setSpouseId(String spouseId) {
        this.spouseId = spouseId;
    }

    public String getSpouseId() {
        return this.spouseId;
    }

    /**
     * This date is held as a String, while reportDate, dealwithDate and updatetime are Date
     * objects. equals therefore compares its text exactly, and two values naming the same moment
     * in different formats are unequal.
     */
    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    /**
     * Stores the name exactly as passed. The EncryptDBColumn mark on the field causes no change
     * here, so getName returns this same string.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return this.sex;
    }

    /**
     * No format or length check is made, so any string is kept. equals later compares it with
     * case-sensitive String.equals, so values that differ only in letter case or surrounding
     * spaces are unequal.
     */
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCard() {
        return this.idCard;
    }

    /**
     * Flag fields such as this one are Strings, not booleans. Values like "1" and "1 ", or "Y" and
     * "y", are therefore distinct in equals and hashCode, because only unitType is trimmed.
     */
    public void setIsLegal(String isLegal) {
        this.isLegal = isLegal;
    }

    public String getIsLegal() {
        return this.isLegal;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getCheckResult() {
        return this.checkResult;
    }

    public void setCheckInfo(String checkInfo) {
        this.checkInfo = checkInfo;
    }

    public String getCheckInfo() {
        return this.checkInfo;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getWorkUnit() {
        return this.workUnit;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPosition() {
        return this.position;
    }

    public void setRegionNow(String regionNow) {
        this.regionNow = regionNow;
    }

    public String getRegionNow() {
        return this.regionNow;
    }

    public void setRegionEver(String regionEver) {
        this.regionEver = regionEver;
    }

    public String getRegionEver() {
        return this.regionEver;
    }

    public void setLiveToge(String liveToge) {
        this.liveToge = liveToge;
    }

    public String getLiveToge() {
        return this.liveToge;
    }

    /**
     * Keeps the caller's Date instance, not a copy. A later setTime call on that instance changes
     * this record's reportDate, and with it the results of equals and hashCode.
     */
    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    /**
     * Returns the stored Date instance itself, so mutating the returned object mutates this
     * record.
     */
    public Date getReportDate() {
        return this.reportDate;
    }

    public void setIsPassport(String isPassport) {
        this.isPassport = isPassport;
    }

    public String getIsPassport() {
        return this.isPassport;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }

    public String getIsPass() {
        return this.isPass;
    }

    public void setIsAbroad(String isAbroad) {
        this.isAbroad = isAbroad;
    }

    public String getIsAbroad() {
        return this.isAbroad;
    }

    public void setIsExit(String isExit) {
        this.isExit = isExit;
    }

    public String getIsExit() {
        return this.isExit;
    }

    public void setIsEmigrate(String isEmigrate) {
        this.isEmigrate = isEmigrate;
    }

    public String getIsEmigrate() {
        return this.isEmigrate;
    }

    public void setIsUnemigrate(String isUnemigrate) {
        this.isUnemigrate = isUnemigrate;
    }

    public String getIsUnemigrate() {
        return this.isUnemigrate;
    }

    public void setIsHouse(String isHouse) {
        this.isHouse = isHouse;
    }

    public String getIsHouse() {
        return this.isHouse;
    }

    public void setIsInvest(String isInvest) {
        this.isInvest = isInvest;
    }

    public String getIsInvest() {
        return this.isInvest;
    }

    public void setIsBusiness(String isBusiness) {
        this.isBusiness = isBusiness;
    }

    public String getIsBusiness() {
        return this.isBusiness;
    }

    public void setJobLevel(String jobLevel) {
        this.jobLevel = jobLevel;
    }

    public String getJobLevel() {
        return this.jobLevel;
    }

    /**
     * Stores the value untrimmed, so the raw field keeps any leading or trailing whitespace the
     * caller supplied. Trimming happens only in getUnitType.
     */
    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    /**
     * Trims on every read and passes null through. For example, after setUnitType("  A1 ") this
     * returns "A1", and a record holding "A1" compares equal and hashes the same, because equals,
     * hashCode and toString all go through this getter and not the field. A value made only of
     * spaces comes back as the empty string.
     */
    public String getUnitType() {
        return this.unitType == null ? null : this.unitType.trim();
    }

    public void setBasicinfoId(String basicinfoId) {
        this.basicinfoId = basicinfoId;
    }

    public String getBasicinfoId() {
        return this.basicinfoId;
    }

    public void setIsContrast(String isContrast) {
        this.isContrast = isContrast;
    }

    public String getIsContrast() {
        return this.isContrast;
    }

    public void setOldCodeText(String oldCodeText) {
        this.oldCodeText = oldCodeText;
    }

    public String getOldCodeText() {
        return this.oldCodeText;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDataType() {
        return this.dataType;
    }

    public void setIsOld(String isOld) {
        this.isOld = isOld;
    }

    public String getIsOld() {
        return this.isOld;
    }

    public void setOldDataBatch(String oldDataBatch) {
        this.oldDataBatch = oldDataBatch;
    }

    public String getOldDataBatch() {
        return this.oldDataBatch;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNation() {
        return this.nation;
    }

    public void setPolitics1(String politics1) {
        this.politics1 = politics1;
    }

    public String getPolitics1() {
        return this.politics1;
    }

    public void setUnitClass(String unitClass) {
        this.unitClass = unitClass;
    }

    public String getUnitClass() {
        return this.unitClass;
    }

    public void setPlaceofdomicile(String placeofdomicile) {
        this.placeofdomicile = placeofdomicile;
    }

    public String getPlaceofdomicile() {
        return this.placeofdomicile;
    }

    public void setCurrentPosition(String currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getCurrentPosition() {
        return this.currentPosition;
    }

    public void setCheckItem(String checkItem) {
        this.checkItem = checkItem;
    }

    public String getCheckItem() {
        return this.checkItem;
    }

    /**
     * The delete flag is stored as a String with no check of allowed values. Nothing in this class
     * filters a record or changes its behaviour because of it.
     */
    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIsDelete() {
        return this.isDelete;
    }

    public void setReporterid(String reporterid) {
        this.reporterid = reporterid;
    }

    public String getReporterid() {
        return this.reporterid;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    public String getAppellation() {
        return this.appellation;
    }

    public void setIsLight(String isLight) {
        this.isLight = isLight;
    }

    public String getIsLight() {
        return this.isLight;
    }

    public void setFuturePost(String futurePost) {
        this.futurePost = futurePost;
    }

    public String getFuturePost() {
        return this.futurePost;
    }

    public void setFuturePostLevel(String futurePostLevel) {
        this.futurePostLevel = futurePostLevel;
    }

    public String getFuturePostLevel() {
        return this.futurePostLevel;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public String getCheckRemark() {
        return this.checkRemark;
    }

    public void setIsAppoint(String isAppoint) {
        this.isAppoint = isAppoint;
    }

    public String getIsAppoint() {
        return this.isAppoint;
    }

    public void setCheckSituation(String checkSituation) {
        this.checkSituation = checkSituation;
    }

    public String getCheckSituation() {
        return this.checkSituation;
    }

    public void setDealwithOpinion(String dealwithOpinion) {
        this.dealwithOpinion = dealwithOpinion;
    }

    public String getDealwithOpinion() {
        return this.dealwithOpinion;
    }

    /**
     * Like setReportDate, this keeps the caller's Date instance. Mutating that instance afterwards
     * changes this record's equality and hash.
     */
    public void setDealwithDate(Date dealwithDate) {
        this.dealwithDate = dealwithDate;
    }

    public Date getDealwithDate() {
        return this.dealwithDate;
    }

    public void setCheckResultDetails(String checkResultDetails) {
        this.checkResultDetails = checkResultDetails;
    }

    public String getCheckResultDetails() {
        return this.checkResultDetails;
    }

    /**
     * No method here sets this automatically. It changes only when a caller passes a new Date, and
     * the instance passed is kept as is.
     */
    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }

    public Date getUpdatetime() {
        return this.updatetime;
    }

    public void setWorkUnitId(String workUnitId) {
        this.workUnitId = workUnitId;
    }

    public String getWorkUnitId() {
        return this.workUnitId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardType() {
        return this.cardType;
    }

    public void setDomicileAdd(String domicileAdd) {
        this.domicileAdd = domicileAdd;
    }

    public String getDomicileAdd() {
        return this.domicileAdd;
    }

    public void setResultSumId(String resultSumId) {
        this.resultSumId = resultSumId;
    }

    public String getResultSumId() {
        return this.resultSumId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getSpouseIdCard() {
        return spouseIdCard;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public String getIsMz() {
        return isMz;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Independent of idCard. No check keeps the spouse's card consistent with, or different from,
     * the main person's card.
     */
    public void setSpouseIdCard(String spouseIdCard) {
        this.spouseIdCard = spouseIdCard;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public void setIsMz(String isMz) {
        this.isMz = isMz;
    }

    /**
     * Value equality over every field, read through the getters in the same order that hashCode
     * and toString use. Each pair is tested null-safely: two nulls match, null against non-null
     * does not, and otherwise the value's own equals decides. The first mismatch returns false, so
     * fields later in the order are not read.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once, without reading any field.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so comparing with null or with an object of another type
        // returns false instead of throwing.
        if (!(o instanceof CheckNameListKeyDO)) {
            return false;
        }
        // The cast cannot fail here because the instanceof test above has passed.
        CheckNameListKeyDO other = (CheckNameListKeyDO) o;
        // Asks the other object whether it accepts this one. If a subclass overrides canEqual to
        // accept only its own type, both base.equals(sub) and sub.equals(base) return false, which
        // keeps the relation symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$totalResult = getTotalResult();
        Object other$totalResult = other.getTotalResult();
        // This null-safe test repeats for every field below. If this value is null, the pair fails
        // only when the other value is non-null; otherwise String.equals decides. For example,
        // null against "" fails, and "" against "" passes.
        if (this$totalResult == null ? other$totalResult != null : !this$totalResult.equals(other$totalResult)) {
            return false;
        }
        // checkDate is compared as text, so "2020-1-1"-style and zero-padded spellings of one day
        // would not match.
        Object this$checkDate = getCheckDate();
        Object other$checkDate = other.getCheckDate();
        if (this$checkDate == null ? other$checkDate != null : !this$checkDate.equals(other$checkDate)) {
            return false;
        }
        Object this$id = getId();
        Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        Object this$schemeKeyId = getSchemeKeyId();
        Object other$schemeKeyId = other.getSchemeKeyId();
        if (this$schemeKeyId == null ? other$schemeKeyId != null : !this$schemeKeyId.equals(other$schemeKeyId)) {
            return false;
        }
        // Integer.equals compares the wrapped int values, so two distinct Integer instances
        // holding the same year are equal.
        Object this$year = getYear();
        Object other$year = other.getYear();
        if (this$year == null ? other$year != null : !this$year.equals(other$year)) {
            return false;
        }
        Object this$target = getTarget();
        Object other$target = other.getTarget();
        if (this$target == null ? other$target != null : !this$target.equals(other$target)) {
            return false;
        }
        Object this$spouseId = getSpouseId();
        Object other$spouseId = other.getSpouseId();
        if (this$spouseId == null ? other$spouseId != null : !this$spouseId.equals(other$spouseId)) {
            return false;
        }
        // name, idCard and the two spouse fields are compared as the strings currently held, using
        // the same exact, case-sensitive String.equals as any other field.
        Object this$name = getName();
        Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            return false;
        }
        Object this$sex = getSex();
        Object other$sex = other.getSex();
        if (this$sex == null ? other$sex != null : !this$sex.equals(other$sex)) {
            return false;
        }
        Object this$idCard = getIdCard();
        Object other$idCard = other.getIdCard();
        if (this$idCard == null ? other$idCard != null : !this$idCard.equals(other$idCard)) {
            return false;
        }
        Object this$isLegal = getIsLegal();
        Object other$isLegal = other.getIsLegal();
        if (this$isLegal == null ? other$isLegal != null : !this$isLegal.equals(other$isLegal)) {
            return false;
        }
        Object this$checkResult = getCheckResult();
        Object other$checkResult = other.getCheckResult();
        if (this$checkResult == null ? other$checkResult != null : !this$checkResult.equals(other$checkResult)) {
            return false;
        }
        Object this$checkInfo = getCheckInfo();
        Object other$checkInfo = other.getCheckInfo();
        if (this$checkInfo == null ? other$checkInfo != null : !this$checkInfo.equals(other$checkInfo)) {
            return false;
        }
        Object this$workUnit = getWorkUnit();
        Object other$workUnit = other.getWorkUnit();
        if (this$workUnit == null ? other$workUnit != null : !this$workUnit.equals(other$workUnit)) {
            return false;
        }
        Object this$position = getPosition();
        Object other$position = other.getPosition();
        if (this$position == null ? other$position != null : !this$position.equals(other$position)) {
            return false;
        }
        Object this$regionNow = getRegionNow();
        Object other$regionNow = other.getRegionNow();
        if (this$regionNow == null ? other$regionNow != null : !this$regionNow.equals(other$regionNow)) {
            return false;
        }
        Object this$regionEver = getRegionEver();
        Object other$regionEver = other.getRegionEver();
        if (this$regionEver == null ? other$regionEver != null : !this$regionEver.equals(other$regionEver)) {
            return false;
        }
        Object this$liveToge = getLiveToge();
        Object other$liveToge = other.getLiveToge();
        if (this$liveToge == null ? other$liveToge != null : !this$liveToge.equals(other$liveToge)) {
            return false;
        }
        // Date.equals compares getTime() milliseconds, so two separate Date objects for the same
        // instant are equal. dealwithDate and updatetime below follow the same rule.
        Object this$reportDate = getReportDate();
        Object other$reportDate = other.getReportDate();
        if (this$reportDate == null ? other$reportDate != null : !this$reportDate.equals(other$reportDate)) {
            return false;
        }
        Object this$isPassport = getIsPassport();
        Object other$isPassport = other.getIsPassport();
        if (this$isPassport == null ? other$isPassport != null : !this$isPassport.equals(other$isPassport)) {
            return false;
        }
        Object this$isPass = getIsPass();
        Object other$isPass = other.getIsPass();
        if (this$isPass == null ? other$isPass != null : !this$isPass.equals(other$isPass)) {
            return false;
        }
        Object this$isAbroad = getIsAbroad();
        Object other$isAbroad = other.getIsAbroad();
        if (this$isAbroad == null ? other$isAbroad != null : !this$isAbroad.equals(other$isAbroad)) {
            return false;
        }
        Object this$isExit = getIsExit();
        Object other$isExit = other.getIsExit();
        if (this$isExit == null ? other$isExit != null : !this$isExit.equals(other$isExit)) {
            return false;
        }
        Object this$isEmigrate = getIsEmigrate();
        Object other$isEmigrate = other.getIsEmigrate();
        if (this$isEmigrate == null ? other$isEmigrate != null : !this$isEmigrate.equals(other$isEmigrate)) {
            return false;
        }
        Object this$isUnemigrate = getIsUnemigrate();
        Object other$isUnemigrate = other.getIsUnemigrate();
        if (this$isUnemigrate == null ? other$isUnemigrate != null : !this$isUnemigrate.equals(other$isUnemigrate)) {
            return false;
        }
        Object this$isHouse = getIsHouse();
        Object other$isHouse = other.getIsHouse();
        if (this$isHouse == null ? other$isHouse != null : !this$isHouse.equals(other$isHouse)) {
            return false;
        }
        Object this$isInvest = getIsInvest();
        Object other$isInvest = other.getIsInvest();
        if (this$isInvest == null ? other$isInvest != null : !this$isInvest.equals(other$isInvest)) {
            return false;
        }
        Object this$isBusiness = getIsBusiness();
        Object other$isBusiness = other.getIsBusiness();
        if (this$isBusiness == null ? other$isBusiness != null : !this$isBusiness.equals(other$isBusiness)) {
            return false;
        }
        Object this$jobLevel = getJobLevel();
        Object other$jobLevel = other.getJobLevel();
        if (this$jobLevel == null ? other$jobLevel != null : !this$jobLevel.equals(other$jobLevel)) {
            return false;
        }
        // Compares trimmed values because getUnitType trims. Records storing " X " and "X" pass
        // this step.
        Object this$unitType = getUnitType();
        Object other$unitType = other.getUnitType();
        if (this$unitType == null ? other$unitType != null : !this$unitType.equals(other$unitType)) {
            return false;
        }
        Object this$basicinfoId = getBasicinfoId();
        Object other$basicinfoId = other.getBasicinfoId();
        if (this$basicinfoId == null ? other$basicinfoId != null : !this$basicinfoId.equals(other$basicinfoId)) {
            return false;
        }
        Object this$isContrast = getIsContrast();
        Object other$isContrast = other.getIsContrast();
        if (this$isContrast == null ? other$isContrast != null : !this$isContrast.equals(other$isContrast)) {
            return false;
        }
        Object this$oldCodeText = getOldCodeText();
        Object other$oldCodeText = other.getOldCodeText();
        if (this$oldCodeText == null ? other$oldCodeText != null : !this$oldCodeText.equals(other$oldCodeText)) {
            return false;
        }
        Object this$dataType = getDataType();
        Object other$dataType = other.getDataType();
        if (this$dataType == null ? other$dataType != null : !this$dataType.equals(other$dataType)) {
            return false;
        }
        Object this$isOld = getIsOld();
        Object other$isOld = other.getIsOld();
        if (this$isOld == null ? other$isOld != null : !this$isOld.equals(other$isOld)) {
            return false;
        }
        Object this$oldDataBatch = getOldDataBatch();
        Object other$oldDataBatch = other.getOldDataBatch();
        if (this$oldDataBatch == null ? other$oldDataBatch != null : !this$oldDataBatch.equals(other$oldDataBatch)) {
            return false;
        }
        Object this$nation = getNation();
        Object other$nation = other.getNation();
        if (this$nation == null ? other$nation != null : !this$nation.equals(other$nation)) {
            return false;
        }
        Object this$politics1 = getPolitics1();
        Object other$politics1 = other.getPolitics1();
        if (this$politics1 == null ? other$politics1 != null : !this$politics1.equals(other$politics1)) {
            return false;
        }
        Object this$unitClass = getUnitClass();
        Object other$unitClass = other.getUnitClass();
        if (this$unitClass == null ? other$unitClass != null : !this$unitClass.equals(other$unitClass)) {
            return false;
        }
        Object this$placeofdomicile = getPlaceofdomicile();
        Object other$placeofdomicile = other.getPlaceofdomicile();
        if (this$placeofdomicile == null ? other$placeofdomicile != null : !this$placeofdomicile.equals(other$placeofdomicile)) {
            return false;
        }
        Object this$currentPosition = getCurrentPosition();
        Object other$currentPosition = other.getCurrentPosition();
        if (this$currentPosition == null ? other$currentPosition != null : !this$currentPosition.equals(other$currentPosition)) {
            return false;
        }
        Object this$checkItem = getCheckItem();
        Object other$checkItem = other.getCheckItem();
        if (this$checkItem == null ? other$checkItem != null : !this$checkItem.equals(other$checkItem)) {
            return false;
        }
        // isDelete takes part like any other field, so a record and a copy that differs only in
        // its delete flag are unequal.
        Object this$isDelete = getIsDelete();
        Object other$isDelete = other.getIsDelete();
        if (this$isDelete == null ? other$isDelete != null : !this$isDelete.equals(other$isDelete)) {
            return false;
        }
        Object this$reporterid = getReporterid();
        Object other$reporterid = other.getReporterid();
        if (this$reporterid == null ? other$reporterid != null : !this$reporterid.equals(other$reporterid)) {
            return false;
        }
        Object this$appellation = getAppellation();
        Object other$appellation = other.getAppellation();
        if (this$appellation == null ? other$appellation != null : !this$appellation.equals(other$appellation)) {
            return false;
        }
        Object this$isLight = getIsLight();
        Object other$isLight = other.getIsLight();
        if (this$isLight == null ? other$isLight != null : !this$isLight.equals(other$isLight)) {
            return false;
        }
        Object this$futurePost = getFuturePost();
        Object other$futurePost = other.getFuturePost();
        if (this$futurePost == null ? other$futurePost != null : !this$futurePost.equals(other$futurePost)) {
            return false;
        }
        Object this$futurePostLevel = getFuturePostLevel();
        Object other$futurePostLevel = other.getFuturePostLevel();
        if (this$futurePostLevel == null ? other$futurePostLevel != null : !this$futurePostLevel.equals(other$futurePostLevel)) {
            return false;
        }
        Object this$checkRemark = getCheckRemark();
        Object other$checkRemark = other.getCheckRemark();
        if (this$checkRemark == null ? other$checkRemark != null : !this$checkRemark.equals(other$checkRemark)) {
            return false;
        }
        Object this$isAppoint = getIsAppoint();
        Object other$isAppoint = other.getIsAppoint();
        if (this$isAppoint == null ? other$isAppoint != null : !this$isAppoint.equals(other$isAppoint)) {
            return false;
        }
        Object this$checkSituation = getCheckSituation();
        Object other$checkSituation = other.getCheckSituation();
        if (this$checkSituation == null ? other$checkSituation != null : !this$checkSituation.equals(other$checkSituation)) {
            return false;
        }
        Object this$dealwithOpinion = getDealwithOpinion();
        Object other$dealwithOpinion = other.getDealwithOpinion();
        if (this$dealwithOpinion == null ? other$dealwithOpinion != null : !this$dealwithOpinion.equals(other$dealwithOpinion)) {
            return false;
        }
        // A record whose dealwithDate is set and one where it is still null are unequal, even if
        // every other field matches.
        Object this$dealwithDate = getDealwithDate();
        Object other$dealwithDate = other.getDealwithDate();
        if (this$dealwithDate == null ? other$dealwithDate != null : !this$dealwithDate.equals(other$dealwithDate)) {
            return false;
        }
        Object this$checkResultDetails = getCheckResultDetails();
        Object other$checkResultDetails = other.getCheckResultDetails();
        if (this$checkResultDetails == null ? other$checkResultDetails != null : !this$checkResultDetails.equals(other$checkResultDetails)) {
            return false;
        }
        Object this$updatetime = getUpdatetime();
        Object other$updatetime = other.getUpdatetime();
        if (this$updatetime == null ? other$updatetime != null : !this$updatetime.equals(other$updatetime)) {
            return false;
        }
        Object this$workUnitId = getWorkUnitId();
        Object other$workUnitId = other.getWorkUnitId();
        if (this$workUnitId == null ? other$workUnitId != null : !this$workUnitId.equals(other$workUnitId)) {
            return false;
        }
        Object this$cardType = getCardType();
        Object other$cardType = other.getCardType();
        if (this$cardType == null ? other$cardType != null : !this$cardType.equals(other$cardType)) {
            return false;
        }
        Object this$domicileAdd = getDomicileAdd();
        Object other$domicileAdd = other.getDomicileAdd();
        if (this$domicileAdd == null ? other$domicileAdd != null : !this$domicileAdd.equals(other$domicileAdd)) {
            return false;
        }
        Object this$resultSumId = getResultSumId();
        Object other$resultSumId = other.getResultSumId();
        if (this$resultSumId == null ? other$resultSumId != null : !this$resultSumId.equals(other$resultSumId)) {
            return false;
        }
        Object this$satisfy = getSatisfy();
        Object other$satisfy = other.getSatisfy();
        if (this$satisfy == null ? other$satisfy != null : !this$satisfy.equals(other$satisfy)) {
            return false;
        }
        Object this$checkType = getCheckType();
        Object other$checkType = other.getCheckType();
        if (this$checkType == null ? other$checkType != null : !this$checkType.equals(other$checkType)) {
            return false;
        }
        Object this$batchNo = getBatchNo();
        Object other$batchNo = other.getBatchNo();
        if (this$batchNo == null ? other$batchNo != null : !this$batchNo.equals(other$batchNo)) {
            return false;
        }
        Object this$createBy = getCreateBy();
        Object other$createBy = other.getCreateBy();
        if (this$createBy == null ? other$createBy != null : !this$createBy.equals(other$createBy)) {
            return false;
        }
        Object this$spouseIdCard = getSpouseIdCard();
        Object other$spouseIdCard = other.getSpouseIdCard();
        if (this$spouseIdCard == null ? other$spouseIdCard != null : !this$spouseIdCard.equals(other$spouseIdCard)) {
            return false;
        }
        Object this$spouseName = getSpouseName();
        Object other$spouseName = other.getSpouseName();
        if (this$spouseName == null ? other$spouseName != null : !this$spouseName.equals(other$spouseName)) {
            return false;
        }
        Object this$isMz = getIsMz();
        Object other$isMz = other.getIsMz();
        // The last field's test is returned directly instead of falling through to a return true.
        // The negation turns the mismatch test into the result.
        return !(this$isMz == null ? other$isMz != null : !this$isMz.equals(other$isMz));
    }

    /**
     * Called only from equals, on the other object. Here it accepts any CheckNameListKeyDO,
     * subclasses included. A subclass adding its own fields would need to override both this
     * method and equals for mixed comparisons to stay symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof CheckNameListKeyDO;
    }

    /**
     * Folds every field into one int, in equals order and through the same getters, so records
     * that are equal always produce the same hash. Changing any field changes the hash. A record
     * therefore must not be modified while it sits in a HashSet or serves as a HashMap key, or
     * later lookups will miss it.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running total by 59 before adding the next field's hash, so
        // field order affects the outcome. Swapping the values of two fields usually gives a
        // different hash.
        int PRIME = 59;
        // The seed is 1. With totalResult null, the first step gives 1*59+43 = 102. With checkDate
        // also null, the second step gives 102*59+43 = 6061.
        int result = 1;
        Object $totalResult = getTotalResult();
        // A null field contributes the constant 43, not 0. A null and an empty string therefore
        // hash differently, because "".hashCode() is 0.
        result = result * PRIME + ($totalResult == null ? 43 : $totalResult.hashCode());
        Object $checkDate = getCheckDate();
        result = result * PRIME + ($checkDate == null ? 43 : $checkDate.hashCode());
        Object $id = getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $schemeKeyId = getSchemeKeyId();
        result = result * PRIME + ($schemeKeyId == null ? 43 : $schemeKeyId.hashCode());
        Object $year = getYear();
        // Integer.hashCode is the wrapped int value itself, so a set year adds exactly that number
        // at this step.
        result = result * PRIME + ($year == null ? 43 : $year.hashCode());
        Object $target = getTarget();
        // Continuing the trace with all fields null: the third step gives 6061*59+43 = 357642, the
        // fourth 21100921 and the fifth 1244954382. This sixth step's product exceeds
        // Integer.MAX_VALUE and wraps silently.
        result = result * PRIME + ($target == null ? 43 : $target.hashCode());
        Object $spouseId = getSpouseId();
        result = result * PRIME + ($spouseId == null ? 43 : $spouseId.hashCode());
        // Hashes the name as currently held. Two records whose names differ only in case or
        // spacing usually hash differently, matching their inequality in equals.
        Object $name = getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        Object $sex = getSex();
        result = result * PRIME + ($sex == null ? 43 : $sex.hashCode());
        Object $idCard = getIdCard();
        result = result * PRIME + ($idCard == null ? 43 : $idCard.hashCode());
        Object $isLegal = getIsLegal();
        result = result * PRIME + ($isLegal == null ? 43 : $isLegal.hashCode());
        Object $checkResult = getCheckResult();
        result = result * PRIME + ($checkResult == null ? 43 : $checkResult.hashCode());
        Object $checkInfo = getCheckInfo();
        result = result * PRIME + ($checkInfo == null ? 43 : $checkInfo.hashCode());
        Object $workUnit = getWorkUnit();
        result = result * PRIME + ($workUnit == null ? 43 : $workUnit.hashCode());
        Object $position = getPosition();
        result = result * PRIME + ($position == null ? 43 : $position.hashCode());
        Object $regionNow = getRegionNow();
        result = result * PRIME + ($regionNow == null ? 43 : $regionNow.hashCode());
        Object $regionEver = getRegionEver();
        result = result * PRIME + ($regionEver == null ? 43 : $regionEver.hashCode());
        Object $liveToge = getLiveToge();
        result = result * PRIME + ($liveToge == null ? 43 : $liveToge.hashCode());
        Object $reportDate = getReportDate();
        // Date.hashCode is derived from getTime(), so two Dates for the same instant hash alike,
        // which matches Date.equals above.
        result = result * PRIME + ($reportDate == null ? 43 : $reportDate.hashCode());
        Object $isPassport = getIsPassport();
        result = result * PRIME + ($isPassport == null ? 43 : $isPassport.hashCode());
        Object $isPass = getIsPass();
        result = result * PRIME + ($isPass == null ? 43 : $isPass.hashCode());
        Object $isAbroad = getIsAbroad();
        result = result * PRIME + ($isAbroad == null ? 43 : $isAbroad.hashCode());
        Object $isExit = getIsExit();
        result = result * PRIME + ($isExit == null ? 43 : $isExit.hashCode());
        Object $isEmigrate = getIsEmigrate();
        result = result * PRIME + ($isEmigrate == null ? 43 : $isEmigrate.hashCode());
        Object $isUnemigrate = getIsUnemigrate();
        result = result * PRIME + ($isUnemigrate == null ? 43 : $isUnemigrate.hashCode());
        Object $isHouse = getIsHouse();
        result = result * PRIME + ($isHouse == null ? 43 : $isHouse.hashCode());
        Object $isInvest = getIsInvest();
        result = result * PRIME + ($isInvest == null ? 43 : $isInvest.hashCode());
        Object $isBusiness = getIsBusiness();
        result = result * PRIME + ($isBusiness == null ? 43 : $isBusiness.hashCode());
        Object $jobLevel = getJobLevel();
        result = result * PRIME + ($jobLevel == null ? 43 : $jobLevel.hashCode());
        Object $unitType = getUnitType();
        // Hashes the trimmed value, matching equals. Hashing the raw field would let " X " and "X"
        // compare equal but hash differently.
        result = result * PRIME + ($unitType == null ? 43 : $unitType.hashCode());
        Object $basicinfoId = getBasicinfoId();
        result = result * PRIME + ($basicinfoId == null ? 43 : $basicinfoId.hashCode());
        Object $isContrast = getIsContrast();
        result = result * PRIME + ($isContrast == null ? 43 : $isContrast.hashCode());
        Object $oldCodeText = getOldCodeText();
        result = result * PRIME + ($oldCodeText == null ? 43 : $oldCodeText.hashCode());
        Object $dataType = getDataType();
        result = result * PRIME + ($dataType == null ? 43 : $dataType.hashCode());
        Object $isOld = getIsOld();
        result = result * PRIME + ($isOld == null ? 43 : $isOld.hashCode());
        Object $oldDataBatch = getOldDataBatch();
        result = result * PRIME + ($oldDataBatch == null ? 43 : $oldDataBatch.hashCode());
        Object $nation = getNation();
        result = result * PRIME + ($nation == null ? 43 : $nation.hashCode());
        Object $politics1 = getPolitics1();
        result = result * PRIME + ($politics1 == null ? 43 : $politics1.hashCode());
        Object $unitClass = getUnitClass();
        result = result * PRIME + ($unitClass == null ? 43 : $unitClass.hashCode());
        Object $placeofdomicile = getPlaceofdomicile();
        result = result * PRIME + ($placeofdomicile == null ? 43 : $placeofdomicile.hashCode());
        Object $currentPosition = getCurrentPosition();
        result = result * PRIME + ($currentPosition == null ? 43 : $currentPosition.hashCode());
        Object $checkItem = getCheckItem();
        result = result * PRIME + ($checkItem == null ? 43 : $checkItem.hashCode());
        Object $isDelete = getIsDelete();
        result = result * PRIME + ($isDelete == null ? 43 : $isDelete.hashCode());
        Object $reporterid = getReporterid();
        result = result * PRIME + ($reporterid == null ? 43 : $reporterid.hashCode());
        Object $appellation = getAppellation();
        result = result * PRIME + ($appellation == null ? 43 : $appellation.hashCode());
        Object $isLight = getIsLight();
        result = result * PRIME + ($isLight == null ? 43 : $isLight.hashCode());
        Object $futurePost = getFuturePost();
        result = result * PRIME + ($futurePost == null ? 43 : $futurePost.hashCode());
        Object $futurePostLevel = getFuturePostLevel();
        result = result * PRIME + ($futurePostLevel == null ? 43 : $futurePostLevel.hashCode());
        Object $checkRemark = getCheckRemark();
        result = result * PRIME + ($checkRemark == null ? 43 : $checkRemark.hashCode());
        Object $isAppoint = getIsAppoint();
        result = result * PRIME + ($isAppoint == null ? 43 : $isAppoint.hashCode());
        Object $checkSituation = getCheckSituation();
        result = result * PRIME + ($checkSituation == null ? 43 : $checkSituation.hashCode());
        Object $dealwithOpinion = getDealwithOpinion();
        result = result * PRIME + ($dealwithOpinion == null ? 43 : $dealwithOpinion.hashCode());
        Object $dealwithDate = getDealwithDate();
        // Like reportDate, a null dealwithDate adds 43, and a set one adds a value derived from
        // its milliseconds.
        result = result * PRIME + ($dealwithDate == null ? 43 : $dealwithDate.hashCode());
        Object $checkResultDetails = getCheckResultDetails();
        result = result * PRIME + ($checkResultDetails == null ? 43 : $checkResultDetails.hashCode());
        Object $updatetime = getUpdatetime();
        result = result * PRIME + ($updatetime == null ? 43 : $updatetime.hashCode());
        Object $workUnitId = getWorkUnitId();
        result = result * PRIME + ($workUnitId == null ? 43 : $workUnitId.hashCode());
        Object $cardType = getCardType();
        result = result * PRIME + ($cardType == null ? 43 : $cardType.hashCode());
        Object $domicileAdd = getDomicileAdd();
        result = result * PRIME + ($domicileAdd == null ? 43 : $domicileAdd.hashCode());
        Object $resultSumId = getResultSumId();
        result = result * PRIME + ($resultSumId == null ? 43 : $resultSumId.hashCode());
        Object $satisfy = getSatisfy();
        result = result * PRIME + ($satisfy == null ? 43 : $satisfy.hashCode());
        Object $checkType = getCheckType();
        result = result * PRIME + ($checkType == null ? 43 : $checkType.hashCode());
        Object $batchNo = getBatchNo();
        result = result * PRIME + ($batchNo == null ? 43 : $batchNo.hashCode());
        Object $createBy = getCreateBy();
        result = result * PRIME + ($createBy == null ? 43 : $createBy.hashCode());
        Object $spouseIdCard = getSpouseIdCard();
        result = result * PRIME + ($spouseIdCard == null ? 43 : $spouseIdCard.hashCode());
        Object $spouseName = getSpouseName();
        result = result * PRIME + ($spouseName == null ? 43 : $spouseName.hashCode());
        Object $isMz = getIsMz();
        result = result * PRIME + ($isMz == null ? 43 : $isMz.hashCode());
        // int arithmetic wraps on overflow without error, so the result can be any int, negative
        // included. Neither its sign nor its size carries meaning beyond consistency with equals.
        return result;
    }

    /**
     * Builds "CheckNameListKeyDO(field=value, ...)" with every field in equals order, each read
     * through its getter. Null fields print as null, Dates print through Date.toString, and
     * unitType prints trimmed. The output includes the current values of name, idCard,
     * spouseIdCard and spouseName as held in this object.
     */
    @Override
    public String toString() {
        // String concatenation turns each value into text with String.valueOf, which is why a null
        // getter result prints as "null" here and does not throw.
        return "CheckNameListKeyDO(totalResult=" + getTotalResult() + ", checkDate=" + getCheckDate() + ", id=" + getId() + ", schemeKeyId=" + getSchemeKeyId() + ", year=" + getYear() + ", target=" + getTarget() + ", spouseId=" + getSpouseId() + ", name=" + getName() + ", sex=" + getSex() + ", idCard=" + getIdCard() + ", isLegal=" + getIsLegal() + ", checkResult=" + getCheckResult() + ", checkInfo=" + getCheckInfo() + ", workUnit=" + getWorkUnit() + ", position=" + getPosition() + ", regionNow=" + getRegionNow() + ", regionEver=" + getRegionEver() + ", liveToge=" + getLiveToge() + ", reportDate=" + getReportDate() + ", isPassport=" + getIsPassport() + ", isPass=" + getIsPass() + ", isAbroad=" + getIsAbroad() + ", isExit=" + getIsExit() + ", isEmigrate=" + getIsEmigrate() + ", isUnemigrate=" + getIsUnemigrate() + ", isHouse=" + getIsHouse() + ", isInvest=" + getIsInvest() + ", isBusiness=" + getIsBusiness() + ", jobLevel=" + getJobLevel() + ", unitType=" + getUnitType() + ", basicinfoId=" + getBasicinfoId() + ", isContrast=" + getIsContrast() + ", oldCodeText=" + getOldCodeText() + ", dataType=" + getDataType() + ", isOld=" + getIsOld() + ", oldDataBatch=" + getOldDataBatch() + ", nation=" + getNation() + ", politics1=" + getPolitics1() + ", unitClass=" + getUnitClass() + ", placeofdomicile=" + getPlaceofdomicile() + ", currentPosition=" + getCurrentPosition() + ", checkItem=" + getCheckItem() + ", isDelete=" + getIsDelete() + ", reporterid=" + getReporterid() + ", appellation=" + getAppellation() + ", isLight=" + getIsLight() + ", futurePost=" + getFuturePost() + ", futurePostLevel=" + getFuturePostLevel() + ", checkRemark=" + getCheckRemark() + ", isAppoint=" + getIsAppoint() + ", checkSituation=" + getCheckSituation() + ", dealwithOpinion=" + getDealwithOpinion() + ", dealwithDate=" + getDealwithDate() + ", checkResultDetails=" + getCheckResultDetails() + ", updatetime=" + getUpdatetime() + ", workUnitId=" + getWorkUnitId() + ", cardType=" + getCardType() + ", domicileAdd=" + getDomicileAdd() + ", resultSumId=" + getResultSumId() + ", satisfy=" + getSatisfy() + ", checkType=" + getCheckType() + ", batchNo=" + getBatchNo() + ", createBy=" + getCreateBy() + ", spouseIdCard=" + getSpouseIdCard() + ", spouseName=" + getSpouseName() + ", isMz=" + getIsMz() + ")";
    }
}
