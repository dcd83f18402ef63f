/*
 * Stores one comparison record for nine categories (passport, abroad, exitCard, exit, emigrate,
 * unemigrate, house, invest, business), plus a group of four hy fields, overall results, money
 * totals and batch markers, all as String fields in a mutable bean. Each of the nine categories
 * has the same set of fields: a Result and Content pair, report-side data, query-side data, a
 * CompareResult and a Remark. Every setter stores its argument as given and every getter returns
 * the stored reference. Fields therefore start null, calls can come in any order, and nothing here
 * computes one field from another.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives the stream
 * identifier from the class shape. Adding, removing or renaming a field changes that identifier,
 * and instances serialized before the change then fail to deserialize. No equals, hashCode or
 * toString is overridden. Instances therefore compare by identity, and two objects holding
 * identical values are distinct keys in a HashMap or HashSet.
 */
public class CheckCompareResultKeyDO implements Serializable{
    /**
     * Row identifier held as text. Nothing here generates or checks it, so a new object has a null
     * id until setId is called.
     */
    private String id;

    /**
     * Refers to another record by id as text. This class does no lookup or check, so a wrong or
     * null value is stored as is.
     */
    private String checkNameId;

    /**
     * First of nine Result/Content pairs. Each category also has ReportData, QueryData,
     * CompareResult and Remark fields further down. Nothing ties the categories together, so a
     * field added for one category leaves the other eight without it.
     */
    private String passportResult;

    private String passportContent;

    private String abroadResult;

    private String abroadContent;

    /**
     * exitCard and exit are two separate categories with their own fields, despite the shared
     * prefix. Check which pair a caller reads before editing either one.
     */
    private String exitCardResult;

    private String exitCardContent;

    private String exitResult;

    private String exitContent;

    private String emigrateResult;

    private String emigrateContent;

    /**
     * unemigrate is a category of its own, stored apart from emigrate. Nothing keeps the two pairs
     * consistent with each other.
     */
    private String unemigrateResult;

    private String unemigrateContent;

    private String houseResult;

    private String houseContent;

    /**
     * invest is the only category with two compare fields, investCompareResult and
     * investCompareResultTj. Every other category has one.
     */
    private String investResult;

    private String investContent;

    private String businessResult;

    private String businessContent;

    /**
     * Overall result stored alongside the per-category results. No code here derives it from them,
     * so whoever fills the object must set it, and it can disagree with the category values.
     */
    private String totalResult;

    private String totalContent;

    /**
     * 是否对碰接口异常
     */
    private String oldCodeText;

    /**
     * 是否正常数据 1：是，0：否
     */
    private String isOld;

    /**
     * 数据批次 yyyyMMdd
     */
    private String oldDataBatch;

    /**
     * 报告中的数据
     */
    private String passportReportData;
    /**
     * 查询到的数据
     */
    private String passportQueryData;
    /**
     * 比对结果 正确|错误
     */
    private String passportCompareResult;

    /**
     * 报告中的数据
     */
    private String abroadReportData;
    /**
     * 查询到的数据
     */
    private String abroadQueryData;
    /**
     * 比对结果 正确|错误
     */
    private String abroadCompareResult;

    /**
     * 报告中的数据
     */
    private String exitCardReportData;
    /**
     * 查询到的数据
     */
    private String exitCardQueryData;
    /**
     * 比对结果 正确|错误
     */
    private String exitCardCompareResult;

    /**
     * 报告中的数据
     */
    private String exitReportData;
    /**
     * 查询到的数据
     */
    private String exitQueryData;
    /**
     * 比对结果 正确|错误
     */
    private String exitCompareResult;

    /**
     * 报告中的数据
     */
    private String emigrateReportData;
    /**
     * 查询到的数据
     */
    private String emigrateQueryData;
    /**
     * 比对结果 正确|错误
     */
    private String emigrateCompareResult;

    /**
     * 报告中的数据
     */
    private String unemigrateReportData;
    /**
     * 查询到的数据
     */
    private String unemigrateQueryData;
    /**
     * 比对结果 正确|错误
     */
    private String unemigrateCompareResult;


    /**
     * 报告中的数据
     */
    private String houseReportData;
    /**
     * 查询到的数据
     */
    private String houseQueryData;
    /**
     * 比对结果 正确|错误
     */
    private String houseCompareResult;

    /**
     * 报告中的数据
     */
    private String investReportData;
    /**
     * 查询到的数据
     */
    private String investQueryData;
    /**
     * 比对结果 正确|错误
     */
    private String investCompareResult;

    /**
     * 报告中的数据
     */
    private String businessReportData;
    /**
     * 查询到的数据
     */
    private String businessQueryData;
    /**
     * 比对结果 正确|错误
     */
    private String businessCompareResult;

    /**
     * 线索报送人ID
     */
    private String reporterid;

    /**
     * 护照
     */
    private String passportRemark;
    /**
     * 境外定居
     */
    private String abroadRemark;
    /**
     * 一次性出入境证件
     */
    private String exitCardRemark;
    /**
     * 因私出入境证件
     */
    private String exitRemark;
    /**
     * 移民
     */
    private String emigrateRemark;
    /**
     * 非移民
     */
    private String unemigrateRemark;
    /**
     * 房产
     */
    private String houseRemark;
    /**
     * 投资行为
     */
    private String investRemark;
    /**
     * 企业法人代表、股东及出资企业
     */
    private String businessRemark;

    /**
     * Independent of totalResult. Setting one never changes the other, so a reader choosing
     * between them must pick the intended field.
     */
    private String autoTotalResult;

    /**
     * 天津版本特殊自动比对结果
     */
    private String investCompareResultTj;
    /**
     * 用于记录数据的范畴内容
     */
    private String recordContent;

    /**
     * 外事公务零八事项合计金额
     */
    private String subMoneyContent;

    /**
     * 零八累计总额
     */
    private String totalMoneyEight;

    /**
     * Amounts are held as text, so they cannot be summed directly. "+" on two Strings concatenates
     * them, turning "12.50" and "7.50" into "12.507.50" instead of 20.00. Parse each value first,
     * for example with new BigDecimal, before doing any arithmetic.
     */
    public String getSubMoneyContent() {
        return subMoneyContent;
    }

    public void setSubMoneyContent(String subMoneyContent) {
        this.subMoneyContent = subMoneyContent;
    }

    /**
     * Returns the stored text unchanged, or null until set. Nothing checks that it matches the
     * subMoneyContent values, since both are plain independent fields.
     */
    public String getTotalMoneyEight() {
        return totalMoneyEight;
    }

    public void setTotalMoneyEight(String totalMoneyEight) {
        this.totalMoneyEight = totalMoneyEight;
    }

    /**
     * Setters throughout this class assign without validation or trimming. Null, empty and
     * space-padded strings are all kept exactly as given.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return id
     */
    public String getId() {
        return id;
    }

    public void setCheckNameId(String checkNameId) {
        this.checkNameId = checkNameId;
    }

    /**
     * @return checkNameId
     */
    public String getCheckNameId() {
        return checkNameId;
    }

    /**
     * Result and Content are set independently. Setting a result neither clears nor updates the
     * matching content, so a caller replacing one should replace both to keep the pair in step.
     */
    public void setPassportResult(String passportResult) {
        this.passportResult = passportResult;
    }

    /**
     * @return passportResult
     */
    public String getPassportResult() {
        return passportResult;
    }

    public void setPassportContent(String passportContent) {
        this.passportContent = passportContent;
    }

    /**
     * @return passportContent
     */
    public String getPassportContent() {
        return passportContent;
    }

    public void setAbroadResult(String abroadResult) {
        this.abroadResult = abroadResult;
    }

    /**
     * @return abroadResult
     */
    public String getAbroadResult() {
        return abroadResult;
    }

    public void setAbroadContent(String abroadContent) {
        this.abroadContent = abroadContent;
    }

    /**
     * @return abroadContent
     */
    public String getAbroadContent() {
        return abroadContent;
    }

    public void setExitCardResult(String exitCardResult) {
        this.exitCardResult = exitCardResult;
    }

    /**
     * @return exitCardResult
     */
    public String getExitCardResult() {
        return exitCardResult;
    }

    public void setExitCardContent(String exitCardContent) {
        this.exitCardContent = exitCardContent;
    }

    /**
     * @return exitCardContent
     */
    public String getExitCardContent() {
        return exitCardContent;
    }

    public void setExitResult(String exitResult) {
        this.exitResult = exitResult;
    }

    /**
     * @return exitResult
     */
    public String getExitResult() {
        return exitResult;
    }

    public void setExitContent(String exitContent) {
        this.exitContent = exitContent;
    }

    /**
     * @return exitContent
     */
    public String getExitContent() {
        return exitContent;
    }

    public void setEmigrateResult(String emigrateResult) {
        this.emigrateResult = emigrateResult;
    }

    /**
     * @return emigrateResult
     */
    public String getEmigrateResult() {
        return emigrateResult;
    }

    public void setEmigrateContent(String emigrateContent) {
        this.emigrateContent = emigrateContent;
    }

    /**
     * @return emigrateContent
     */
    public String getEmigrateContent() {
        return emigrateContent;
    }

    public void setUnemigrateResult(String unemigrateResult) {
        this.unemigrateResult = unemigrateResult;
    }

    /**
     * @return unemigrateResult
     */
    public String getUnemigrateResult() {
        return unemigrateResult;
    }

    public void setUnemigrateContent(String unemigrateContent) {
        this.unemigrateContent = unemigrateContent;
    }

    /**
     * @return unemigrateContent
     */
    public String getUnemigrateContent() {
        return unemigrateContent;
    }

    public void setHouseResult(String houseResult) {
        this.houseResult = houseResult;
    }

    /**
     * @return houseResult
     */
    public String getHouseResult() {
        return houseResult;
    }

    public void setHouseContent(String houseContent) {
        this.houseContent = houseContent;
    }

    /**
     * @return houseContent
     */
    public String getHouseContent() {
        return houseContent;
    }

    public void setInvestResult(String investResult) {
        this.investResult = investResult;
    }

    /**
     * @return investResult
     */
    public String getInvestResult() {
        return investResult;
    }

    public void setInvestContent(String investContent) {
        this.investContent = investContent;
    }

    /**
     * @return investContent
     */
    public String getInvestContent() {
        return investContent;
    }

    public void setBusinessResult(String businessResult) {
        this.businessResult = businessResult;
    }

    /**
     * @return businessResult
     */
    public String getBusinessResult() {
        return businessResult;
    }

    public void setBusinessContent(String businessContent) {
        this.businessContent = businessContent;
    }

    /**
     * @return businessContent
     */
    public String getBusinessContent() {
        return businessContent;
    }

    public void setTotalResult(String totalResult) {
        this.totalResult = totalResult;
    }

    /**
     * @return totalResult
     */
    public String getTotalResult() {
        return totalResult;
    }

    public void setTotalContent(String totalContent) {
        this.totalContent = totalContent;
    }

    /**
     * @return totalContent
     */
    public String getTotalContent() {
        return totalContent;
    }

    /**
     * Stored verbatim. This class neither interprets the text nor relates it to isOld.
     */
    public void setOldCodeText(String oldCodeText) {
        this.oldCodeText = oldCodeText;
    }

    /**
     * @return oldCodeText
     */
    public String getOldCodeText() {
        return oldCodeText;
    }

    /**
     * The flag is held as a String rather than a boolean, so compare it with equals, for example
     * "1".equals(getIsOld()), which also gives false on null. Using == compares references and can
     * fail for equal text read from elsewhere.
     */
    public void setIsOld(String isOld) {
        this.isOld = isOld;
    }

    /**
     * @return isOld
     */
    public String getIsOld() {
        return isOld;
    }

    /**
     * The batch is held as text in the documented pattern. That pattern is fixed-width with the
     * year first, so String compareTo orders batches chronologically, but only while every value
     * keeps all eight digits.
     */
    public void setOldDataBatch(String oldDataBatch) {
        this.oldDataBatch = oldDataBatch;
    }

    /**
     * @return oldDataBatch
     */
    public String getOldDataBatch() {
        return oldDataBatch;
    }

    /**
     * Report-side and query-side values sit side by side so that a compare result can be recorded
     * for each category. The class never compares them itself, so passportCompareResult stays null
     * until a caller sets it.
     */
    public void setPassportReportData(String passportReportData) {
        this.passportReportData = passportReportData;
    }

    /**
     * @return passportReportData
     */
    public String getPassportReportData() {
        return passportReportData;
    }

    /**
     * The query-side value is independent of the report-side one. Either may be null while the
     * other is set, so readers must handle both cases.
     */
    public void setPassportQueryData(String passportQueryData) {
        this.passportQueryData = passportQueryData;
    }

    /**
     * @return passportQueryData
     */
    public String getPassportQueryData() {
        return passportQueryData;
    }

    /**
     * Accepts any String and does not enforce the documented values. A misspelled or differently
     * encoded value is stored and only goes wrong when a reader compares it.
     */
    public void setPassportCompareResult(String passportCompareResult) {
        this.passportCompareResult = passportCompareResult;
    }

    /**
     * @return passportCompareResult
     */
    public String getPassportCompareResult() {
        return passportCompareResult;
    }

    public void setAbroadReportData(String abroadReportData) {
        this.abroadReportData = abroadReportData;
    }

    /**
     * @return abroadReportData
     */
    public String getAbroadReportData() {
        return abroadReportData;
    }

    public void setAbroadQueryData(String abroadQueryData) {
        this.abroadQueryData = abroadQueryData;
    }

    /**
     * @return abroadQueryData
     */
    public String getAbroadQueryData() {
        return abroadQueryData;
    }

    public void setAbroadCompareResult(String abroadCompareResult) {
        this.abroadCompareResult = abroadCompareResult;
    }

    /**
     * @return abroadCompareResult
     */
    public String getAbroadCompareResult() {
        return abroadCompareResult;
    }

    public void setExitCardReportData(String exitCardReportData) {
        this.exitCardReportData = exitCardReportData;
    }

    /**
     * @return exitCardReportData
     */
    public String getExitCardReportData() {
        return exitCardReportData;
    }

    public void setExitCardQueryData(String exitCardQueryData) {
        this.exitCardQueryData = exitCardQueryData;
    }

    /**
     * @return exitCardQueryData
     */
    public String getExitCardQueryData() {
        return exitCardQueryData;
    }

    public void setExitCardCompareResult(String exitCardCompareResult) {
        this.exitCardCompareResult = exitCardCompareResult;
    }

    /**
     * @return exitCardCompareResult
     */
    public String getExitCardCompareResult() {
        return exitCardCompareResult;
    }

    public void setExitReportData(String exitReportData) {
        this.exitReportData = exitReportData;
    }

    /**
     * @return exitReportData
     */
    public String getExitReportData() {
        return exitReportData;
    }

    public void setExitQueryData(String exitQueryData) {
        this.exitQueryData = exitQueryData;
    }

    /**
     * @return exitQueryData
     */
    public String getExitQueryData() {
        return exitQueryData;
    }

    public void setExitCompareResult(String exitCompareResult) {
        this.exitCompareResult = exitCompareResult;
    }

    /**
     * @return exitCompareResult
     */
    public String getExitCompareResult() {
        return exitCompareResult;
    }

    public void setEmigrateReportData(String emigrateReportData) {
        this.emigrateReportData = emigrateReportData;
    }

    /**
     * @return emigrateReportData
     */
    public String getEmigrateReportData() {
        return emigrateReportData;
    }

    public void setEmigrateQueryData(String emigrateQueryData) {
        this.emigrateQueryData = emigrateQueryData;
    }

    /**
     * @return emigrateQueryData
     */
    public String getEmigrateQueryData() {
        return emigrateQueryData;
    }

    public void setEmigrateCompareResult(String emigrateCompareResult) {
        this.emigrateCompareResult = emigrateCompareResult;
    }

    /**
     * @return emigrateCompareResult
     */
    public String getEmigrateCompareResult() {
        return emigrateCompareResult;
    }

    public void setUnemigrateReportData(String unemigrateReportData) {
        this.unemigrateReportData = unemigrateReportData;
    }

    /**
     * @return unemigrateReportData
     */
    public String getUnemigrateReportData() {
        return unemigrateReportData;
    }

    public void setUnemigrateQueryData(String unemigrateQueryData) {
        this.unemigrateQueryData = unemigrateQueryData;
    }

    /**
     * @return unemigrateQueryData
     */
    public String getUnemigrateQueryData() {
        return unemigrateQueryData;
    }

    public void setUnemigrateCompareResult(String unemigrateCompareResult) {
        this.unemigrateCompareResult = unemigrateCompareResult;
    }

    /**
     * @return unemigrateCompareResult
     */
    public String getUnemigrateCompareResult() {
        return unemigrateCompareResult;
    }

    public void setHouseReportData(String houseReportData) {
        this.houseReportData = houseReportData;
    }

    /**
     * @return houseReportData
     */
    public String getHouseReportData() {
        return houseReportData;
    }

    public void setHouseQueryData(String houseQueryData) {
        this.houseQueryData = houseQueryData;
    }

    /**
     * @return houseQueryData
     */
    public String getHouseQueryData() {
        return houseQueryData;
    }

    public void setHouseCompareResult(String houseCompareResult) {
        this.houseCompareResult = houseCompareResult;
    }

    /**
     * @return houseCompareResult
     */
    public String getHouseCompareResult() {
        return houseCompareResult;
    }

    public void setInvestReportData(String investReportData) {
        this.investReportData = investReportData;
    }

    /**
     * @return investReportData
     */
    public String getInvestReportData() {
        return investReportData;
    }

    public void setInvestQueryData(String investQueryData) {
        this.investQueryData = investQueryData;
    }

    /**
     * @return investQueryData
     */
    public String getInvestQueryData() {
        return investQueryData;
    }

    /**
     * Sets only investCompareResult. The separate investCompareResultTj field keeps whatever value
     * it had.
     */
    public void setInvestCompareResult(String investCompareResult) {
        this.investCompareResult = investCompareResult;
    }

    /**
     * @return investCompareResult
     */
    public String getInvestCompareResult() {
        return investCompareResult;
    }

    public void setBusinessReportData(String businessReportData) {
        this.businessReportData = businessReportData;
    }

    /**
     * @return businessReportData
     */
    public String getBusinessReportData() {
        return businessReportData;
    }

    public void setBusinessQueryData(String businessQueryData) {
        this.businessQueryData = businessQueryData;
    }

    /**
     * @return businessQueryData
     */
    public String getBusinessQueryData() {
        return businessQueryData;
    }

    public void setBusinessCompareResult(String businessCompareResult) {
        this.businessCompareResult = businessCompareResult;
    }

    /**
     * @return businessCompareResult
     */
    public String getBusinessCompareResult() {
        return businessCompareResult;
    }

    /**
     * The lower-case "id" in the name carries into the accessor names. JavaBeans introspection
     * therefore sees the property as reporterid, not reporterId, and any mapping by property name
     * must use that spelling.
     */
    public void setReporterid(String reporterid) {
        this.reporterid = reporterid;
    }

    /**
     * @return reporterid
     */
    public String getReporterid() {
        return reporterid;
    }

    /**
     * Remark fields are a third text slot for each category. They are independent of that
     * category's Content and CompareResult fields.
     */
    public void setPassportRemark(String passportRemark) {
        this.passportRemark = passportRemark;
    }

    /**
     * @return passportRemark
     */
    public String getPassportRemark() {
        return passportRemark;
    }

    public void setAbroadRemark(String abroadRemark) {
        this.abroadRemark = abroadRemark;
    }

    /**
     * @return abroadRemark
     */
    public String getAbroadRemark() {
        return abroadRemark;
    }

    public void setExitCardRemark(String exitCardRemark) {
        this.exitCardRemark = exitCardRemark;
    }

    /**
     * @return exitCardRemark
     */
    public String getExitCardRemark() {
        return exitCardRemark;
    }

    public void setExitRemark(String exitRemark) {
        this.exitRemark = exitRemark;
    }

    /**
     * @return exitRemark
     */
    public String getExitRemark() {
        return exitRemark;
    }

    public void setEmigrateRemark(String emigrateRemark) {
        this.emigrateRemark = emigrateRemark;
    }

    /**
     * @return emigrateRemark
     */
    public String getEmigrateRemark() {
        return emigrateRemark;
    }

    public void setUnemigrateRemark(String unemigrateRemark) {
        this.unemigrateRemark = unemigrateRemark;
    }

    /**
     * @return unemigrateRemark
     */
    public String getUnemigrateRemark() {
        return unemigrateRemark;
    }

    public void setHouseRemark(String houseRemark) {
        this.houseRemark = houseRemark;
    }

    /**
     * @return houseRemark
     */
    public String getHouseRemark() {
        return houseRemark;
    }

    public void setInvestRemark(String investRemark) {
        this.investRemark = investRemark;
    }

    /**
     * @return investRemark
     */
    public String getInvestRemark() {
        return investRemark;
    }

    public void setBusinessRemark(String businessRemark) {
        this.businessRemark = businessRemark;
    }

    /**
     * @return businessRemark
     */
    public String getBusinessRemark() {
        return businessRemark;
    }

    public void setAutoTotalResult(String autoTotalResult) {
        this.autoTotalResult = autoTotalResult;
    }

    /**
     * @return autoTotalResult
     */
    public String getAutoTotalResult() {
        return autoTotalResult;
    }

    /**
     * Bean introspection lowercases only the first letter after get or set, so the property name
     * is investCompareResultTj with the capital T kept.
     */
    public void setInvestCompareResultTj(String investCompareResultTj) {
        this.investCompareResultTj = investCompareResultTj;
    }

    /**
     * @return investCompareResultTj
     */
    public String getInvestCompareResultTj() {
        return investCompareResultTj;
    }

    /**
     * Returns the stored text as is, or null until setRecordContent runs.
     */
    public String getRecordContent() {
        return recordContent;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }

    /**
     * These fields are declared after the methods but are ordinary instance fields like the rest.
     * This group has CompareResult, Result, Content and Remark, but no ReportData or QueryData, so
     * it does not fully match the shape of the nine categories above.
     */
    private String hyCompareResult;//外事比对结果
    private String hyResult;
    private String hyContent;
    private String hyRemark;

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
     * Like every setter here, it replaces the previous value outright and keeps no earlier value.
     */
    public void setHyRemark(String hyRemark) {
        this.hyRemark = hyRemark;
    }
}
