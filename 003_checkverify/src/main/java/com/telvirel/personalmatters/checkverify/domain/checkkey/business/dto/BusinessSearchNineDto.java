/*
 * Carries one related-party row for a business search result: a linked person or company with its
 * registration details, capital, dates, roles held and boolean role flags, plus a parallel set of
 * SWS-suffixed fields. It holds data only. Every getter returns its field as stored and every
 * setter replaces it, with no validation or conversion, so dates and capital amounts stay strings.
 * The three constructors differ in what they initialise. That decides whether the role lists start
 * empty or null and whether sort starts at 100 or 0.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields ending in SWS repeat the establishment date, roles, capitals and invest date as a
 * separate set beside the unsuffixed ones. Setters on one set never touch the other, so each set
 * has to be filled on its own.
 */
public class BusinessSearchNineDto {
    //画面ID
    private String id;
    //关联电话号码
    private String relationCode;
    //关联企业名称
    private String relation;
    //关联姓名
    private String name;
    //关联公司名
    private String businessName;
    //关联登记状态
    private String registerType;
    //注册资本
    private String registerCapital;
    //实缴资本
    private String personalCapital;
    //成立时间
    private String establishedDate;
    //投资时间
    private String investDate;
    //关联的人或公司数量
    private String relationNum;
    //吊销时间
    private String revokedDate;
    //法人角色
    private String positionFR;
    //担任角色
    private List<String> position;
    //是否为法人
    private boolean isFR;
    //是否为股本
    private boolean isGL;
    //是否为董事
    private boolean isGD;
    //开始时间
    private String startDate;
    //信用码
    private String creditCode;
    //经营范围
    private String operateScope;
    //注册单位
    private String registerUnit;
    //成立时间
    private String establishedDateSWS;
    //担任角色
    private List<String> positionSWS;
    //注册资本
    private String registerCapitalSWS;
    //实缴资本
    private String personalCapitalSWS;
    //投资时间
    private String investDateSWS;
    //销售股权
    private boolean isSWS;
    //股权比例
    private String proportion;
    //是否列为股本
    private boolean isSG;
    //是否列为董事
    private boolean isSX;
    //排序
    private int sort;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegisterUnit() {
        return registerUnit;
    }

    public void setRegisterUnit(String registerUnit) {
        this.registerUnit = registerUnit;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getOperateScope() {
        return operateScope;
    }

    public void setOperateScope(String operateScope) {
        this.operateScope = operateScope;
    }

    /**
     * The boolean accessors use the isX/setX pattern on fields already named isX. JavaBeans
     * introspection therefore takes the property name from the method suffix (SWS, SG, SX, FR, GL,
     * GD), not from the field name.
     */
    public boolean isSWS() {
        return isSWS;
    }

    public void setSWS(boolean SWS) {
        isSWS = SWS;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public boolean isSG() {
        return isSG;
    }

    public void setSG(boolean SG) {
        isSG = SG;
    }

    public boolean isSX() {
        return isSX;
    }

    public void setSX(boolean SX) {
        isSX = SX;
    }

    /**
     * Sort is 100 after either argument constructor and 0 after the no-argument constructor, so
     * code comparing sort values sees a different default depending on how the object was built.
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getEstablishedDateSWS() {
        return establishedDateSWS;
    }

    public void setEstablishedDateSWS(String establishedDateSWS) {
        this.establishedDateSWS = establishedDateSWS;
    }

    public String getInvestDateSWS() {
        return investDateSWS;
    }

    public void setInvestDateSWS(String investDateSWS) {
        this.investDateSWS = investDateSWS;
    }

    /**
     * Returns null for objects made with the no-argument constructor until setPositionSWS is
     * called, because only the argument constructors create this list.
     */
    public List<String> getPositionSWS() {
        return positionSWS;
    }

    public void setPositionSWS(List<String> positionSWS) {
        this.positionSWS = positionSWS;
    }

    public String getRegisterCapitalSWS() {
        return registerCapitalSWS;
    }

    public void setRegisterCapitalSWS(String registerCapitalSWS) {
        this.registerCapitalSWS = registerCapitalSWS;
    }

    public String getPersonalCapitalSWS() {
        return personalCapitalSWS;
    }

    public void setPersonalCapitalSWS(String personalCapitalSWS) {
        this.personalCapitalSWS = personalCapitalSWS;
    }

    public String getInvestDate() {
        return investDate;
    }

    public void setInvestDate(String investDate) {
        this.investDate = investDate;
    }

    /**
     * Creates only the position list. positionSWS stays null, sort stays 0, and every string and
     * flag keeps the Java default of null or false.
     */
    public BusinessSearchNineDto() {
        this.position = new ArrayList<>();
    }

    public String getRelationCode() {
        return relationCode;
    }

    public void setRelationCode(String relationCode) {
        this.relationCode = relationCode;
    }

    public String getRelation() {
        return relation;
    }

    public String getRevokedDate() {
        return revokedDate;
    }

    public void setRevokedDate(String revokedDate) {
        this.revokedDate = revokedDate;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public String getRegisterCapital() {
        return registerCapital;
    }

    public void setRegisterCapital(String registerCapital) {
        this.registerCapital = registerCapital;
    }

    public String getPersonalCapital() {
        return personalCapital;
    }

    public void setPersonalCapital(String personalCapital) {
        this.personalCapital = personalCapital;
    }

    public String getEstablishedDate() {
        return establishedDate;
    }

    /**
     * Date and capital values are kept exactly as the strings given, with no parsing or format
     * check, so any ordering or arithmetic on them has to convert first.
     */
    public void setEstablishedDate(String establishedDate) {
        this.establishedDate = establishedDate;
    }

    public String getRelationNum() {
        return relationNum;
    }

    public void setRelationNum(String relationNum) {
        this.relationNum = relationNum;
    }

    /**
     * Returns the live list, not a copy, so adding a role through the returned reference changes
     * this DTO. It is empty rather than null after any constructor, unless setPosition has
     * replaced it.
     */
    public List<String> getPosition() {
        return position;
    }

    /**
     * Stores the caller's list by reference and accepts null, which replaces the empty list the
     * constructors made. Later changes the caller makes to that list show up here.
     */
    public void setPosition(List<String> position) {
        this.position = position;
    }

    public boolean isFR() {
        return isFR;
    }

    public void setFR(boolean FR) {
        isFR = FR;
    }

    public boolean isGL() {
        return isGL;
    }

    public void setGL(boolean GL) {
        isGL = GL;
    }

    public boolean isGD() {
        return isGD;
    }

    public void setGD(boolean GD) {
        isGD = GD;
    }

    public String getPositionFR() {
        return positionFR;
    }

    public void setPositionFR(String positionFR) {
        this.positionFR = positionFR;
    }

    /**
     * Fills the identifying and registration-status fields, starts both role lists empty and sets
     * sort to 100. Capital, dates, flags and the remaining strings stay null or false until their
     * setters run.
     */
    public BusinessSearchNineDto(String id,String relationCode, String relation, String name, String businessName, String registerType) {
        this.id = id;
        this.relationCode = relationCode;
        this.relation = relation;
        this.name = name;
        this.businessName = businessName;
        this.registerType = registerType;
        this.position = new ArrayList<>();
        this.positionSWS = new ArrayList<>();
        this.sort = 100;
    }

    /**
     * Works like the six-argument constructor except that id is not taken and stays null until
     * setId is called.
     */
    public BusinessSearchNineDto(String relationCode, String relation, String name, String businessName, String registerType) {
        this.relationCode = relationCode;
        this.relation = relation;
        this.name = name;
        this.businessName = businessName;
        this.registerType = registerType;
        this.position = new ArrayList<>();
        this.positionSWS = new ArrayList<>();
        this.sort = 100;
    }
}
