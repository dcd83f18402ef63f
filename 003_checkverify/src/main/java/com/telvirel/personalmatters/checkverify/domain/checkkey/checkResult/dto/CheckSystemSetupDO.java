/*
 * Holds one row of system settings as a serializable bean: the names of outside bodies that assist
 * checks, the titles and contacts of the check and patrol search bodies, counters, and markers for
 * older imported data. Each field is private and reached only through its own setter and getter
 * pair. No method holds logic, defaults or validation, so any field never set reads back as null,
 * the numeric ones included.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.io.Serializable;

/**
 * 参数设置
 * <p>
 * 数据库表对应实体类
 */
public class CheckSystemSetupDO implements Serializable {
    private String id;// 数据唯一标识
    private String dataCalling;// 数据中文称
    private String policeName; // 公安
    private String diplomacyName; //外事单位
    private String housingName; // 房管
    private String businessName; // 工商
    private String securitiesName; // 证券单位
    private String insuranceName; // 保险单位
    private String checkTitle; // 核查检索机构
    private String checkSupervOrg; // 核查检索机构负责人
    private String checkRelevantOrg; // 核查检索机构联系人
    private String patrolTitle; // 巡视巡察检索机构
    private String patrolSupervOrg; // 巡视巡察检索机构负责人
    private String patrolRelevantOrg; // 巡视巡察检索机构联系人
    private String organ; // 组织机构代码
    private String assistUnit; // 协查单位
    private String defaultAddr; // 默认地址
    /**
     * The numeric fields use wrapper types rather than primitives, so null can stand for "not set"
     * as distinct from zero; unboxing one while it is null throws a NullPointerException.
     */
    private Integer letterNumber;//省厅基本情况查询单位序号
    private Integer letterDeptNumber;//省厅部门查询单位序号
    /**
     * Declared as Long rather than Integer, so the stored count can go past the int range; nothing
     * in this class adds to it.
     */
    private Long number;//部管干部（地厅级）查询次数
    private String unitId;//单位id
    private String oldCodeText;//旧代码/省/文件编码
    /**
     * Kept as a String rather than a boolean, so any text is accepted; which values count as old
     * data is decided outside this class.
     */
    private String isOld;//是否老数据
    private String oldDataBatch;//老数据批次
    private Integer year;//年份
    private String lockCode;//锁定码
    /**
     * Kept as text, with no parsing or range check; a caller that needs a number must convert it
     * and handle values that do not parse.
     */
    private String percentage;//百分比

    /**
     * Each setter in this class stores the argument exactly as given, with no trimming, null check
     * or format check, and replaces any earlier value.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 获取：数据唯一标识
     */
    public String getId() {
        return id;
    }

    public void setDataCalling(String dataCalling) {
        this.dataCalling = dataCalling;
    }

    /**
     * 获取：数据中文称
     */
    public String getDataCalling() {
        return dataCalling;
    }

    public void setPoliceName(String policeName) {
        this.policeName = policeName;
    }

    /**
     * 获取：公安
     */
    public String getPoliceName() {
        return policeName;
    }

    public void setDiplomacyName(String diplomacyName) {
        this.diplomacyName = diplomacyName;
    }

    /**
     * 获取：外事单位
     */
    public String getDiplomacyName() {
        return diplomacyName;
    }

    public void setHousingName(String housingName) {
        this.housingName = housingName;
    }

    /**
     * 获取：房管
     */
    public String getHousingName() {
        return housingName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    /**
     * 获取：工商
     */
    public String getBusinessName() {
        return businessName;
    }

    public void setSecuritiesName(String securitiesName) {
        this.securitiesName = securitiesName;
    }

    /**
     * 获取：证券单位
     */
    public String getSecuritiesName() {
        return securitiesName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    /**
     * 获取：保险单位
     */
    public String getInsuranceName() {
        return insuranceName;
    }

    public void setCheckTitle(String checkTitle) {
        this.checkTitle = checkTitle;
    }

    /**
     * 获取：核查检索机构
     */
    public String getCheckTitle() {
        return checkTitle;
    }

    public void setCheckSupervOrg(String checkSupervOrg) {
        this.checkSupervOrg = checkSupervOrg;
    }

    /**
     * 获取：核查检索机构负责人
     */
    public String getCheckSupervOrg() {
        return checkSupervOrg;
    }

    public void setCheckRelevantOrg(String checkRelevantOrg) {
        this.checkRelevantOrg = checkRelevantOrg;
    }

    /**
     * 获取：核查检索机构联系人
     */
    public String getCheckRelevantOrg() {
        return checkRelevantOrg;
    }

    public void setPatrolTitle(String patrolTitle) {
        this.patrolTitle = patrolTitle;
    }

    /**
     * 获取：巡视巡察检索机构
     */
    public String getPatrolTitle() {
        return patrolTitle;
    }

    public void setPatrolSupervOrg(String patrolSupervOrg) {
        this.patrolSupervOrg = patrolSupervOrg;
    }

    /**
     * 获取：巡视巡察检索机构负责人
     */
    public String getPatrolSupervOrg() {
        return patrolSupervOrg;
    }

    public void setPatrolRelevantOrg(String patrolRelevantOrg) {
        this.patrolRelevantOrg = patrolRelevantOrg;
    }

    /**
     * 获取：巡视巡察检索机构联系人
     */
    public String getPatrolRelevantOrg() {
        return patrolRelevantOrg;
    }

    public void setOrgan(String organ) {
        this.organ = organ;
    }

    /**
     * 获取：组织机构代码
     */
    public String getOrgan() {
        return organ;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    /**
     * 获取：协查单位
     */
    public String getAssistUnit() {
        return assistUnit;
    }

    public void setDefaultAddr(String defaultAddr) {
        this.defaultAddr = defaultAddr;
    }

    /**
     * 获取：默认地址
     */
    public String getDefaultAddr() {
        return defaultAddr;
    }

    /**
     * Unlike the earlier pairs, the accessors from here to the end have no Javadoc; the field
     * comments above are the only description of their meaning.
     */
    public void setLetterNumber(Integer letterNumber) {
        this.letterNumber = letterNumber;
    }

    public Integer getLetterNumber() {
        return letterNumber;
    }

    public void setLetterDeptNumber(Integer letterDeptNumber) {
        this.letterDeptNumber = letterDeptNumber;
    }

    public Integer getLetterDeptNumber() {
        return letterDeptNumber;
    }

    /**
     * Overwrites the stored count rather than adding to it, so a caller that counts queries must
     * read the value, add, and set the result.
     */
    public void setNumber(Long number) {
        this.number = number;
    }

    public Long getNumber() {
        return number;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setOldCodeText(String oldCodeText) {
        this.oldCodeText = oldCodeText;
    }

    public String getOldCodeText() {
        return oldCodeText;
    }

    public void setIsOld(String isOld) {
        this.isOld = isOld;
    }

    public String getIsOld() {
        return isOld;
    }

    public void setOldDataBatch(String oldDataBatch) {
        this.oldDataBatch = oldDataBatch;
    }

    public String getOldDataBatch() {
        return oldDataBatch;
    }

    /**
     * Any Integer is accepted, including null or a negative value; no calendar range is enforced
     * here.
     */
    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getYear() {
        return year;
    }

    public void setLockCode(String lockCode) {
        this.lockCode = lockCode;
    }

    public String getLockCode() {
        return lockCode;
    }

    /**
     * The value is stored verbatim, so a string such as "50%" and one such as "0.5" are both kept
     * unchanged.
     */
    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getPercentage() {
        return percentage;
    }
}
