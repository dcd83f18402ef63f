/*
 * Holds one comparison record as plain strings. For each of nine categories (passport, abroad,
 * exitCard, exit, emigrate, unemigrate, house, invest, business) it keeps a result, a content
 * text, reported data, queried data, a compare result and a remark. It also keeps overall totals,
 * a separate hy group, and markers for older data. Every field is a String that is read and
 * written only through its own getter and setter, and no field depends on another, so accessors
 * can be called in any order. There is no constructor, so a new instance has every field null
 * until a caller fills it.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.io.Serializable;

/**
 * Has no logic beyond its accessors and does not override equals or hashCode, so two instances
 * with the same field values still compare unequal. Being Serializable with no transient fields,
 * every field is written out when an instance is serialized.
 */
public class CheckCompareResultDO implements Serializable {
    /**
     * Nothing here generates or checks the id, so it stays null until setId is called.
     */
    private String id;

    /**
     * Kept as an opaque string; the class does not look up or check what it refers to.
     */
    private String checkNameId;

    /**
     * passportResult and passportContent start the Result and Content pairs. The same nine
     * categories come back in the ReportData, QueryData, CompareResult and Remark groups further
     * down. Adding a category therefore means adding a field to each of those groups, plus a
     * getter and setter for each.
     */
    private String passportResult;

    private String passportContent;

    private String abroadResult;

    private String abroadContent;

    private String exitCardResult;

    private String exitCardContent;

    private String exitResult;

    private String exitContent;

    private String emigrateResult;

    private String emigrateContent;

    private String unemigrateResult;

    private String unemigrateContent;

    private String houseResult;

    private String houseContent;

    private String investResult;

    private String investContent;

    private String businessResult;

    private String businessContent;

    /**
     * No method here derives totalResult or totalContent from the category fields, so each holds
     * only what a caller stored.
     */
    private String totalResult;

    private String totalContent;

    /**
     * oldCodeText, isOld and oldDataBatch also appear, with the same names and String types, in
     * CheckCompareResultExtDO.
     */
    private String oldCodeText;

    /**
     * isOld is a String, not a boolean, so any text can be stored. Its accessors are getIsOld and
     * setIsOld, not a boolean-style isX form.
     */
    private String isOld;

    private String oldDataBatch;

    /**
     * Its getter and setter sit at the top of the method list, not in field order; position has no
     * effect on behaviour.
     */
    private String subMoneyContent;

    // 护照（证件）
    private String passportReportData;
    /**
     * Each category has a ReportData, QueryData and CompareResult triple. This class never
     * compares report data with query data itself, so the compare result holds only what a caller
     * set.
     */
    private String passportQueryData;
    private String passportCompareResult;
    // 因私出境证件
    private String abroadReportData;
    private String abroadQueryData;
    private String abroadCompareResult;
    // 港澳通行证件
    private String exitCardReportData;
    private String exitCardQueryData;
    private String exitCardCompareResult;

    /**
     * These exit fields are separate from the exitCard fields above. The two prefixes differ only
     * by Card, so check which accessor is meant when changing either group.
     */
    private String exitReportData;
    private String exitQueryData;
    private String exitCompareResult;
    // 境外居留证件
    private String emigrateReportData;
    private String emigrateQueryData;
    private String emigrateCompareResult;
    // 取消境外居留证件
    private String unemigrateReportData;
    private String unemigrateQueryData;
    private String unemigrateCompareResult;
    // 境外住房
    private String houseReportData;
    private String houseQueryData;
    private String houseCompareResult;
    // 境外投资
    private String investReportData;
    private String investQueryData;
    private String investCompareResult;
    // 经商办企业
    private String businessReportData;
    private String businessQueryData;
    private String businessCompareResult;
    //报送人
    private String reporterid;
    //说明
    private String passportRemark;
    /**
     * The remark fields follow the same category order as the Result and Content pairs at the top,
     * one per category.
     */
    private String abroadRemark;
    private String exitCardRemark;
    private String exitRemark;
    private String emigrateRemark;
    private String unemigrateRemark;
    private String houseRemark;
    private String investRemark;
    private String businessRemark;
    //系统总项结果
    private String autoTotalResult;

    /**
     * A second compare-result string for the invest category. It is set and read independently of
     * investCompareResult, and neither setter touches the other field.
     */
    private String investCompareResultTj;
    //记载记录内容
    private String recordContent;

    /**
     * Stored as text, not as a number, so no parsing, rounding or range check happens here. Any
     * arithmetic needs a conversion by the caller.
     */
    private String totalMoneyEight;

    /**
     * Unlike the nine categories above, this group has CompareResult, Result, Content and Remark
     * fields but no ReportData or QueryData field.
     */
    private String hyCompareResult;
    private String hyResult;
    private String hyContent;
    private String hyRemark;

    /**
     * Every accessor in this class has one shape: the setter stores the given reference unchanged,
     * null or empty included, and the getter returns exactly what was stored.
     */
    public String getSubMoneyContent() {
        return subMoneyContent;
    }

    public void setSubMoneyContent(String subMoneyContent) {
        this.subMoneyContent = subMoneyContent;
    }



    /**
     * Returns the text as set. An empty or non-numeric value passes through untouched because
     * nothing checks the format.
     */
    public String getTotalMoneyEight() {
        return totalMoneyEight;
    }

    public void setTotalMoneyEight(String totalMoneyEight) {
        this.totalMoneyEight = totalMoneyEight;
    }

    /**
     * Can be called again at any time and simply replaces the stored id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCheckNameId(String checkNameId) {
        this.checkNameId = checkNameId;
    }

    public String getCheckNameId() {
        return checkNameId;
    }

    public void setPassportResult(String passportResult) {
        this.passportResult = passportResult;
    }

    /**
     * Returns null if setPassportResult was never called, as with every getter here.
     */
    public String getPassportResult() {
        return passportResult;
    }

    public void setPassportContent(String passportContent) {
        this.passportContent = passportContent;
    }

    public String getPassportContent() {
        return passportContent;
    }

    public void setAbroadResult(String abroadResult) {
        this.abroadResult = abroadResult;
    }

    public String getAbroadResult() {
        return abroadResult;
    }

    public void setAbroadContent(String abroadContent) {
        this.abroadContent = abroadContent;
    }

    public String getAbroadContent() {
        return abroadContent;
    }

    public void setExitCardResult(String exitCardResult) {
        this.exitCardResult = exitCardResult;
    }

    public String getExitCardResult() {
        return exitCardResult;
    }

    public void setExitCardContent(String exitCardContent) {
        this.exitCardContent = exitCardContent;
    }

    public String getExitCardContent() {
        return exitCardContent;
    }

    public void setExitResult(String exitResult) {
        this.exitResult = exitResult;
    }

    public String getExitResult() {
        return exitResult;
    }

    public void setExitContent(String exitContent) {
        this.exitContent = exitContent;
    }

    public String getExitContent() {
        return exitContent;
    }

    public void setEmigrateResult(String emigrateResult) {
        this.emigrateResult = emigrateResult;
    }

    public String getEmigrateResult() {
        return emigrateResult;
    }

    public void setEmigrateContent(String emigrateContent) {
        this.emigrateContent = emigrateContent;
    }

    public String getEmigrateContent() {
        return emigrateContent;
    }

    public void setUnemigrateResult(String unemigrateResult) {
        this.unemigrateResult = unemigrateResult;
    }

    public String getUnemigrateResult() {
        return unemigrateResult;
    }

    public void setUnemigrateContent(String unemigrateContent) {
        this.unemigrateContent = unemigrateContent;
    }

    public String getUnemigrateContent() {
        return unemigrateContent;
    }

    public void setHouseResult(String houseResult) {
        this.houseResult = houseResult;
    }

    public String getHouseResult() {
        return houseResult;
    }

    public void setHouseContent(String houseContent) {
        this.houseContent = houseContent;
    }

    public String getHouseContent() {
        return houseContent;
    }

    public void setInvestResult(String investResult) {
        this.investResult = investResult;
    }

    public String getInvestResult() {
        return investResult;
    }

    public void setInvestContent(String investContent) {
        this.investContent = investContent;
    }

    public String getInvestContent() {
        return investContent;
    }

    public void setBusinessResult(String businessResult) {
        this.businessResult = businessResult;
    }

    public String getBusinessResult() {
        return businessResult;
    }

    public void setBusinessContent(String businessContent) {
        this.businessContent = businessContent;
    }

    public String getBusinessContent() {
        return businessContent;
    }

    /**
     * Setting the total does not change any category field, and setting a category field does not
     * update the total.
     */
    public void setTotalResult(String totalResult) {
        this.totalResult = totalResult;
    }

    public String getTotalResult() {
        return totalResult;
    }

    public void setTotalContent(String totalContent) {
        this.totalContent = totalContent;
    }

    public String getTotalContent() {
        return totalContent;
    }

    public void setOldCodeText(String oldCodeText) {
        this.oldCodeText = oldCodeText;
    }

    public String getOldCodeText() {
        return oldCodeText;
    }

    /**
     * Accepts any string; this class gives no meaning to particular values of isOld.
     */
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

    public void setPassportReportData(String passportReportData) {
        this.passportReportData = passportReportData;
    }

    public String getPassportReportData() {
        return passportReportData;
    }

    public void setPassportQueryData(String passportQueryData) {
        this.passportQueryData = passportQueryData;
    }

    public String getPassportQueryData() {
        return passportQueryData;
    }

    /**
     * Setting the report or query data later does not reset this value, since each setter assigns
     * only its own field.
     */
    public void setPassportCompareResult(String passportCompareResult) {
        this.passportCompareResult = passportCompareResult;
    }

    public String getPassportCompareResult() {
        return passportCompareResult;
    }

    public void setAbroadReportData(String abroadReportData) {
        this.abroadReportData = abroadReportData;
    }

    public String getAbroadReportData() {
        return abroadReportData;
    }

    public void setAbroadQueryData(String abroadQueryData) {
        this.abroadQueryData = abroadQueryData;
    }

    public String getAbroadQueryData() {
        return abroadQueryData;
    }

    public void setAbroadCompareResult(String abroadCompareResult) {
        this.abroadCompareResult = abroadCompareResult;
    }

    public String getAbroadCompareResult() {
        return abroadCompareResult;
    }

    public void setExitCardReportData(String exitCardReportData) {
        this.exitCardReportData = exitCardReportData;
    }

    public String getExitCardReportData() {
        return exitCardReportData;
    }

    public void setExitCardQueryData(String exitCardQueryData) {
        this.exitCardQueryData = exitCardQueryData;
    }

    public String getExitCardQueryData() {
        return exitCardQueryData;
    }

    public void setExitCardCompareResult(String exitCardCompareResult) {
        this.exitCardCompareResult = exitCardCompareResult;
    }

    public String getExitCardCompareResult() {
        return exitCardCompareResult;
    }

    public void setExitReportData(String exitReportData) {
        this.exitReportData = exitReportData;
    }

    public String getExitReportData() {
        return exitReportData;
    }

    public void setExitQueryData(String exitQueryData) {
        this.exitQueryData = exitQueryData;
    }

    public String getExitQueryData() {
        return exitQueryData;
    }

    public void setExitCompareResult(String exitCompareResult) {
        this.exitCompareResult = exitCompareResult;
    }

    public String getExitCompareResult() {
        return exitCompareResult;
    }

    public void setEmigrateReportData(String emigrateReportData) {
        this.emigrateReportData = emigrateReportData;
    }

    public String getEmigrateReportData() {
        return emigrateReportData;
    }

    public void setEmigrateQueryData(String emigrateQueryData) {
        this.emigrateQueryData = emigrateQueryData;
    }

    public String getEmigrateQueryData() {
        return emigrateQueryData;
    }

    public void setEmigrateCompareResult(String emigrateCompareResult) {
        this.emigrateCompareResult = emigrateCompareResult;
    }

    public String getEmigrateCompareResult() {
        return emigrateCompareResult;
    }

    public void setUnemigrateReportData(String unemigrateReportData) {
        this.unemigrateReportData = unemigrateReportData;
    }

    public String getUnemigrateReportData() {
        return unemigrateReportData;
    }

    public void setUnemigrateQueryData(String unemigrateQueryData) {
        this.unemigrateQueryData = unemigrateQueryData;
    }

    public String getUnemigrateQueryData() {
        return unemigrateQueryData;
    }

    public void setUnemigrateCompareResult(String unemigrateCompareResult) {
        this.unemigrateCompareResult = unemigrateCompareResult;
    }

    public String getUnemigrateCompareResult() {
        return unemigrateCompareResult;
    }

    public void setHouseReportData(String houseReportData) {
        this.houseReportData = houseReportData;
    }

    public String getHouseReportData() {
        return houseReportData;
    }

    public void setHouseQueryData(String houseQueryData) {
        this.houseQueryData = houseQueryData;
    }

    public String getHouseQueryData() {
        return houseQueryData;
    }

    public void setHouseCompareResult(String houseCompareResult) {
        this.houseCompareResult = houseCompareResult;
    }

    public String getHouseCompareResult() {
        return houseCompareResult;
    }

    public void setInvestReportData(String investReportData) {
        this.investReportData = investReportData;
    }

    public String getInvestReportData() {
        return investReportData;
    }

    public void setInvestQueryData(String investQueryData) {
        this.investQueryData = investQueryData;
    }

    public String getInvestQueryData() {
        return investQueryData;
    }

    public void setInvestCompareResult(String investCompareResult) {
        this.investCompareResult = investCompareResult;
    }

    public String getInvestCompareResult() {
        return investCompareResult;
    }

    public void setBusinessReportData(String businessReportData) {
        this.businessReportData = businessReportData;
    }

    public String getBusinessReportData() {
        return businessReportData;
    }

    public void setBusinessQueryData(String businessQueryData) {
        this.businessQueryData = businessQueryData;
    }

    public String getBusinessQueryData() {
        return businessQueryData;
    }

    public void setBusinessCompareResult(String businessCompareResult) {
        this.businessCompareResult = businessCompareResult;
    }

    public String getBusinessCompareResult() {
        return businessCompareResult;
    }

    /**
     * The accessor names follow the field name reporterid with a lower-case d, so property-name
     * lookups must use reporterid, not reporterId.
     */
    public void setReporterid(String reporterid) {
        this.reporterid = reporterid;
    }

    public String getReporterid() {
        return reporterid;
    }

    public void setPassportRemark(String passportRemark) {
        this.passportRemark = passportRemark;
    }

    public String getPassportRemark() {
        return passportRemark;
    }

    public void setAbroadRemark(String abroadRemark) {
        this.abroadRemark = abroadRemark;
    }

    public String getAbroadRemark() {
        return abroadRemark;
    }

    public void setExitCardRemark(String exitCardRemark) {
        this.exitCardRemark = exitCardRemark;
    }

    public String getExitCardRemark() {
        return exitCardRemark;
    }

    public void setExitRemark(String exitRemark) {
        this.exitRemark = exitRemark;
    }

    public String getExitRemark() {
        return exitRemark;
    }

    public void setEmigrateRemark(String emigrateRemark) {
        this.emigrateRemark = emigrateRemark;
    }

    public String getEmigrateRemark() {
        return emigrateRemark;
    }

    public void setUnemigrateRemark(String unemigrateRemark) {
        this.unemigrateRemark = unemigrateRemark;
    }

    public String getUnemigrateRemark() {
        return unemigrateRemark;
    }

    public void setHouseRemark(String houseRemark) {
        this.houseRemark = houseRemark;
    }

    public String getHouseRemark() {
        return houseRemark;
    }

    public void setInvestRemark(String investRemark) {
        this.investRemark = investRemark;
    }

    public String getInvestRemark() {
        return investRemark;
    }

    public void setBusinessRemark(String businessRemark) {
        this.businessRemark = businessRemark;
    }

    public String getBusinessRemark() {
        return businessRemark;
    }

    /**
     * Independent of setTotalResult: storing one leaves the other as it was.
     */
    public void setAutoTotalResult(String autoTotalResult) {
        this.autoTotalResult = autoTotalResult;
    }

    public String getAutoTotalResult() {
        return autoTotalResult;
    }

    /**
     * Writes only investCompareResultTj; investCompareResult keeps its own value.
     */
    public void setInvestCompareResultTj(String investCompareResultTj) {
        this.investCompareResultTj = investCompareResultTj;
    }

    public String getInvestCompareResultTj() {
        return investCompareResultTj;
    }

    public String getRecordContent() {
        return recordContent;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }

    /**
     * The hy getters and setters work like the category accessors but cover only the four hy
     * fields.
     */
    public String getHyCompareResult() {
        return hyCompareResult;
    }

    public void setHyCompareResult(String hyCompareResult) {
        this.hyCompareResult = hyCompareResult;
    }

    public String getHyResult() {
        return hyResult;
    }

    public void setHyResult(String hyResult) {
        this.hyResult = hyResult;
    }

    public String getHyContent() {
        return hyContent;
    }

    public void setHyContent(String hyContent) {
        this.hyContent = hyContent;
    }

    public String getHyRemark() {
        return hyRemark;
    }

    /**
     * Like every setter in the class it returns void, so calls cannot be chained.
     */
    public void setHyRemark(String hyRemark) {
        this.hyRemark = hyRemark;
    }
}
