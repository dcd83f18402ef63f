/*
 * Carries one row of an ID-card review: a person's name, sex, work unit, post and job level, then
 * a spouse's name, relation, card type, ID number and sex, plus legality and check results, the
 * reviewer, and a unit name and id. Every field is a String with a hand-written getter and setter,
 * and several are tagged @TranslateAtt with a typeFlag.
 */
package com.telvirel.personalmatters.statistic.domain.dataVerification.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok builds equals, hashCode and toString from all the instance fields below, so two rows
 * holding identical values compare equal.
 */
@EqualsAndHashCode
@ToString
public class IdCardReviewList {

    /**
     * The typeFlag names the code type a field is tagged with; sex and spouseSex share "sex",
     * while relation, cardType, jobLevel and securityClass each have their own flag.
     */
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;

    /**
     * id and basicinfoId are kept as separate values, and both take part in equality, so rows that
     * share a basicinfoId but differ in id stay distinct.
     */
    private String id;
    private String basicinfoId;
    /**
     * 姓名
     */
    private String name;
    /**
     * 性别
     */
    @TranslateAtt(typeFlag = "sex")
    private String sex;
    /**
     * 工作单位
     */
    private String workUnit;
    /**
     * 职务
     */
    private String position;
    @TranslateAtt(typeFlag = "jobLevel")
    private String jobLevel;

    private String spouseName;
    /**
     * 配偶关系
     */
    @TranslateAtt(typeFlag = "relation")
    private String relation;

    @TranslateAtt(typeFlag = "cardType")
    private String cardType;
    /**
     * 配偶身份证
     */
    private String idCard;

    @TranslateAtt(typeFlag = "sex")
    private String spouseSex;

    /**
     * 身份证是否合法
     */
    private String islegal;
    /**
     * 上次核查结果
     */
    private String checkResult;
    /**
     * 核查信息
     */
    private String checkInfo;

    private String reviewer;

    /**
     * unitName and unitId are held apart from workUnit, so a row can carry a unit id and name
     * alongside the work unit text.
     */
    private String unitName;

    private String unitId;


    /**
     * Getters return the stored reference unchanged; a field that was never set returns null.
     */
    public String getSecurityClass() {
        return securityClass;
    }

    public String getId() {
        return id;
    }

    public String getBasicinfoId() {
        return basicinfoId;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public String getPosition() {
        return position;
    }

    public String getJobLevel() {
        return jobLevel;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public String getRelation() {
        return relation;
    }

    public String getCardType() {
        return cardType;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getSpouseSex() {
        return spouseSex;
    }

    public String getIslegal() {
        return islegal;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public String getCheckInfo() {
        return checkInfo;
    }

    public String getReviewer() {
        return reviewer;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitId() {
        return unitId;
    }

    /**
     * Setters store any value, null included, with no checking; changing a field after the object
     * is put in a hash-based collection changes its hashCode and can make it unreachable there.
     */
    public void setSecurityClass(String securityClass) {
        this.securityClass = securityClass;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBasicinfoId(String basicinfoId) {
        this.basicinfoId = basicinfoId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setJobLevel(String jobLevel) {
        this.jobLevel = jobLevel;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setSpouseSex(String spouseSex) {
        this.spouseSex = spouseSex;
    }

    public void setIslegal(String islegal) {
        this.islegal = islegal;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public void setCheckInfo(String checkInfo) {
        this.checkInfo = checkInfo;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
