/*
 * Holds one comparison record as forty-three mutable String fields: an id and a checkNameId, then
 * nine categories that each have a Result, a Content, a Remark and a CompareResult, plus
 * totalResult, totalContent, recordContent, autoTotalResult and investContentForTJ. Callers fill
 * an instance through its setters and read it back through its getters. No method validates,
 * converts or derives any value, so every link between fields is kept only by the code that sets
 * them. equals, hashCode and toString each read all forty-three fields through their getters in
 * declaration order, so the three must change together whenever a field is added, removed or
 * renamed.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.compare.pojo;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every field null.
 * Null is therefore the normal unset state, and equals, hashCode and toString all accept it
 * without throwing.
 */
public class CheckRandomCompareResultPojo {
    /**
     * Gets no special weight in equals. Two records with the same id but any other differing field
     * still compare unequal, and two records with different ids are never equal.
     */
    private String id;
    /**
     * Stored like every other String. Nothing here checks that it is non-empty or that it matches
     * anything.
     */
    private String checkNameId;
    /**
     * This is the first of nine categories with the same four-field shape. The Result and Content
     * pair is declared here, the Remark in the block below and the CompareResult in the block
     * after that. Every one is free-form text, so the class places no limit on which values a
     * result may hold.
     */
    private String passportResult;//是否有护照
    private String passportContent;//护照内容
    private String abroadResult;//是否有临时出境
    private String abroadContent;//临时出境内容
    private String exitCardResult;//是否有出入境证
    private String exitCardContent;//出入境证内容
    private String exitResult;//是否有刑事案件，纪律案件
    private String exitContent;//刑事案件，纪律案件内容
    private String emigrateResult;//是否有移民
    private String emigrateContent;//移民内容
    /**
     * This pair has the same shape as the other categories. Only its own setters change it.
     */
    private String unemigrateResult;//是否有无房产
    private String unemigrateContent;//无房产内容
    private String houseResult;//是否有重庆居住证
    private String houseContent;//重庆居住证内容
    private String investResult;//是否有投资
    private String investContent;//投资内容
    private String businessResult;//是否有经商办企业
    private String businessContent;//经商办企业内容
    /**
     * Kept apart from the nine per-category results. Setting a category result never updates these
     * two fields, and setting these never updates a category, so any summary must be written by
     * the caller.
     */
    private String totalResult;//总结果
    private String totalContent;//总内容
    /**
     * This is the only content field with no matching Result, Remark or CompareResult field.
     */
    private String recordContent;//个人婚姻名誉事项
    /**
     * The remarks follow the same category order as the Result and Content pairs above. equals,
     * hashCode and toString keep that order too.
     */
    private String passportRemark;//护照备注
    private String abroadRemark;//临时出境备注
    private String exitCardRemark;//出入境证备注
    private String exitRemark;//刑事案件、纪律处分备注
    private String emigrateRemark;//移民备注
    private String unemigrateRemark;//无房产备注
    private String houseRemark;//重庆居住证备注
    private String investRemark;//投资备注
    private String businessRemark;//经商办企业备注
    /**
     * Each CompareResult is only stored here. No method in this class works it out from the
     * matching Result or Content, so it keeps the value last set even after those fields change.
     */
    private String passportCompareResult;//将公安返回护照中结果与干部填报的护照填报情况进行对比，是否一致
    private String abroadCompareResult;//将公安返回临时出境中结果与干部填报的临时出境填报情况进行对比，是否一致
    private String exitCardCompareResult;//将公安返回出入境证中结果与干部填报的出入境证填报情况进行对比，是否一致
    private String exitCompareResult;//将公安返回刑事案件中结果与干部填报的刑事案件填报情况进行对比，是否一致
    private String emigrateCompareResult;//将公安返回移民中结果与干部填报的移民填报情况进行对比，是否一致
    private String unemigrateCompareResult;//将公安返回无房产中结果与干部填报的无房产填报情况进行对比，是否一致
    private String houseCompareResult;//将公安返回重庆居住证中结果与干部填报的重庆居住证填报情况进行对比，是否一致
    private String investCompareResult;//将公安返回投资中结果与干部填报的投资填报情况进行对比，是否一致
    private String businessCompareResult;//将公安返回经商办企业中结果与干部填报的经商办企业填报情况进行对比，是否一致
    /**
     * Nothing in this class sets it from totalResult or from the category results, so the two
     * totals can hold different values. It takes part in equals, hashCode and toString like any
     * other field.
     */
    private String autoTotalResult;
    /**
     * A separate field beside investContent. No method copies one into the other, so each must be
     * set on its own, and a difference in either one alone makes two records unequal.
     */
    private String investContentForTJ;

    /**
     * Each getter returns the stored reference as is, with no copy and no default, so an unset
     * field reads back as null. Because String is immutable, handing out the reference cannot let
     * a caller change this object.
     */
    public String getId() {
        return this.id;
    }

    /**
     * Returns null until setCheckNameId has been called.
     */
    public String getCheckNameId() {
        return this.checkNameId;
    }

    public String getPassportResult() {
        return this.passportResult;
    }

    public String getPassportContent() {
        return this.passportContent;
    }

    public String getAbroadResult() {
        return this.abroadResult;
    }

    public String getAbroadContent() {
        return this.abroadContent;
    }

    public String getExitCardResult() {
        return this.exitCardResult;
    }

    public String getExitCardContent() {
        return this.exitCardContent;
    }

    public String getExitResult() {
        return this.exitResult;
    }

    public String getExitContent() {
        return this.exitContent;
    }

    public String getEmigrateResult() {
        return this.emigrateResult;
    }

    public String getEmigrateContent() {
        return this.emigrateContent;
    }

    public String getUnemigrateResult() {
        return this.unemigrateResult;
    }

    public String getUnemigrateContent() {
        return this.unemigrateContent;
    }

    public String getHouseResult() {
        return this.houseResult;
    }

    public String getHouseContent() {
        return this.houseContent;
    }

    /**
     * Five separate fields cover this category: investResult, investContent, investRemark,
     * investCompareResult and investContentForTJ. Reading one tells nothing about the others.
     */
    public String getInvestResult() {
        return this.investResult;
    }

    public String getInvestContent() {
        return this.investContent;
    }

    public String getBusinessResult() {
        return this.businessResult;
    }

    public String getBusinessContent() {
        return this.businessContent;
    }

    /**
     * Returns the last value passed to setTotalResult, or null. It does not fall back to the
     * category results when unset.
     */
    public String getTotalResult() {
        return this.totalResult;
    }

    public String getTotalContent() {
        return this.totalContent;
    }

    /**
     * Returns exactly what was set, with no trimming or formatting.
     */
    public String getRecordContent() {
        return this.recordContent;
    }

    public String getPassportRemark() {
        return this.passportRemark;
    }

    public String getAbroadRemark() {
        return this.abroadRemark;
    }

    public String getExitCardRemark() {
        return this.exitCardRemark;
    }

    public String getExitRemark() {
        return this.exitRemark;
    }

    public String getEmigrateRemark() {
        return this.emigrateRemark;
    }

    public String getUnemigrateRemark() {
        return this.unemigrateRemark;
    }

    public String getHouseRemark() {
        return this.houseRemark;
    }

    public String getInvestRemark() {
        return this.investRemark;
    }

    public String getBusinessRemark() {
        return this.businessRemark;
    }

    /**
     * Returns the stored comparison text without re-checking it against passportResult.
     */
    public String getPassportCompareResult() {
        return this.passportCompareResult;
    }

    public String getAbroadCompareResult() {
        return this.abroadCompareResult;
    }

    public String getExitCardCompareResult() {
        return this.exitCardCompareResult;
    }

    public String getExitCompareResult() {
        return this.exitCompareResult;
    }

    public String getEmigrateCompareResult() {
        return this.emigrateCompareResult;
    }

    public String getUnemigrateCompareResult() {
        return this.unemigrateCompareResult;
    }

    public String getHouseCompareResult() {
        return this.houseCompareResult;
    }

    public String getInvestCompareResult() {
        return this.investCompareResult;
    }

    public String getBusinessCompareResult() {
        return this.businessCompareResult;
    }

    /**
     * Stays null unless setAutoTotalResult is called, since no other method here writes it.
     */
    public String getAutoTotalResult() {
        return this.autoTotalResult;
    }

    /**
     * Independent of getInvestContent; the two can differ or either can be null.
     */
    public String getInvestContentForTJ() {
        return this.investContentForTJ;
    }

    /**
     * Each setter assigns its argument as given, so null, empty and blank strings are all
     * accepted. equals treats null and "" as different values, so a record with a field set to ""
     * does not equal one where that field was never set.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setCheckNameId(String checkNameId) {
        this.checkNameId = checkNameId;
    }

    /**
     * Setting a category result leaves its Content, Remark and CompareResult fields untouched.
     */
    public void setPassportResult(String passportResult) {
        this.passportResult = passportResult;
    }

    public void setPassportContent(String passportContent) {
        this.passportContent = passportContent;
    }

    public void setAbroadResult(String abroadResult) {
        this.abroadResult = abroadResult;
    }

    public void setAbroadContent(String abroadContent) {
        this.abroadContent = abroadContent;
    }

    public void setExitCardResult(String exitCardResult) {
        this.exitCardResult = exitCardResult;
    }

    public void setExitCardContent(String exitCardContent) {
        this.exitCardContent = exitCardContent;
    }

    public void setExitResult(String exitResult) {
        this.exitResult = exitResult;
    }

    public void setExitContent(String exitContent) {
        this.exitContent = exitContent;
    }

    public void setEmigrateResult(String emigrateResult) {
        this.emigrateResult = emigrateResult;
    }

    public void setEmigrateContent(String emigrateContent) {
        this.emigrateContent = emigrateContent;
    }

    public void setUnemigrateResult(String unemigrateResult) {
        this.unemigrateResult = unemigrateResult;
    }

    public void setUnemigrateContent(String unemigrateContent) {
        this.unemigrateContent = unemigrateContent;
    }

    public void setHouseResult(String houseResult) {
        this.houseResult = houseResult;
    }

    public void setHouseContent(String houseContent) {
        this.houseContent = houseContent;
    }

    public void setInvestResult(String investResult) {
        this.investResult = investResult;
    }

    /**
     * Replaces any earlier content completely; no method appends to or merges with the old value.
     */
    public void setInvestContent(String investContent) {
        this.investContent = investContent;
    }

    public void setBusinessResult(String businessResult) {
        this.businessResult = businessResult;
    }

    public void setBusinessContent(String businessContent) {
        this.businessContent = businessContent;
    }

    /**
     * Replacing totalResult touches no per-category field, and setting any category never touches
     * totalResult.
     */
    public void setTotalResult(String totalResult) {
        this.totalResult = totalResult;
    }

    public void setTotalContent(String totalContent) {
        this.totalContent = totalContent;
    }

    /**
     * Like the other setters, it stores the reference with no length or format check.
     */
    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }

    public void setPassportRemark(String passportRemark) {
        this.passportRemark = passportRemark;
    }

    public void setAbroadRemark(String abroadRemark) {
        this.abroadRemark = abroadRemark;
    }

    public void setExitCardRemark(String exitCardRemark) {
        this.exitCardRemark = exitCardRemark;
    }

    public void setExitRemark(String exitRemark) {
        this.exitRemark = exitRemark;
    }

    public void setEmigrateRemark(String emigrateRemark) {
        this.emigrateRemark = emigrateRemark;
    }

    public void setUnemigrateRemark(String unemigrateRemark) {
        this.unemigrateRemark = unemigrateRemark;
    }

    public void setHouseRemark(String houseRemark) {
        this.houseRemark = houseRemark;
    }

    public void setInvestRemark(String investRemark) {
        this.investRemark = investRemark;
    }

    public void setBusinessRemark(String businessRemark) {
        this.businessRemark = businessRemark;
    }

    /**
     * Stores the value without comparing it to passportResult. Keeping the two consistent is left
     * to whoever calls this setter.
     */
    public void setPassportCompareResult(String passportCompareResult) {
        this.passportCompareResult = passportCompareResult;
    }

    public void setAbroadCompareResult(String abroadCompareResult) {
        this.abroadCompareResult = abroadCompareResult;
    }

    public void setExitCardCompareResult(String exitCardCompareResult) {
        this.exitCardCompareResult = exitCardCompareResult;
    }

    public void setExitCompareResult(String exitCompareResult) {
        this.exitCompareResult = exitCompareResult;
    }

    public void setEmigrateCompareResult(String emigrateCompareResult) {
        this.emigrateCompareResult = emigrateCompareResult;
    }

    public void setUnemigrateCompareResult(String unemigrateCompareResult) {
        this.unemigrateCompareResult = unemigrateCompareResult;
    }

    public void setHouseCompareResult(String houseCompareResult) {
        this.houseCompareResult = houseCompareResult;
    }

    public void setInvestCompareResult(String investCompareResult) {
        this.investCompareResult = investCompareResult;
    }

    public void setBusinessCompareResult(String businessCompareResult) {
        this.businessCompareResult = businessCompareResult;
    }

    /**
     * Writes only autoTotalResult. totalResult and totalContent keep their current values.
     */
    public void setAutoTotalResult(String autoTotalResult) {
        this.autoTotalResult = autoTotalResult;
    }

    /**
     * Writes only investContentForTJ and leaves investContent as it was.
     */
    public void setInvestContentForTJ(String investContentForTJ) {
        this.investContentForTJ = investContentForTJ;
    }

    /**
     * Two records are equal only when all forty-three fields match pairwise, where null matches
     * only null. The method returns false at the first mismatch, so its cost grows with the number
     * of leading fields that agree.
     */
    @Override
    public boolean equals(final Object o) {
        // If both sides are the same reference, the method returns true before reading any field.
        if (o == this) return true;
        // Also rejects null, because instanceof is false for null, so equals(null) returns false
        // without a NullPointerException.
        if (!(o instanceof CheckRandomCompareResultPojo)) return false;
        final CheckRandomCompareResultPojo other = (CheckRandomCompareResultPojo) o;
        // Asks the other object whether it accepts this one. If a subclass overrides canEqual to
        // require its own type, comparing it with a plain instance returns false in both
        // directions, which keeps equality symmetric.
        if (!other.canEqual(this)) return false;
        // Reads values through getters, not fields, so a subclass that overrides a getter changes
        // what equality compares.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // The same null-safe test is used for every field. If this side is null, the other side
        // must also be null; otherwise String.equals decides, which is case-sensitive. For
        // example, ids "A" and "a" make this line return false.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$checkNameId = this.getCheckNameId();
        final Object other$checkNameId = other.getCheckNameId();
        if (this$checkNameId == null ? other$checkNameId != null : !this$checkNameId.equals(other$checkNameId))
            return false;
        final Object this$passportResult = this.getPassportResult();
        final Object other$passportResult = other.getPassportResult();
        if (this$passportResult == null ? other$passportResult != null : !this$passportResult.equals(other$passportResult))
            return false;
        final Object this$passportContent = this.getPassportContent();
        final Object other$passportContent = other.getPassportContent();
        if (this$passportContent == null ? other$passportContent != null : !this$passportContent.equals(other$passportContent))
            return false;
        final Object this$abroadResult = this.getAbroadResult();
        final Object other$abroadResult = other.getAbroadResult();
        if (this$abroadResult == null ? other$abroadResult != null : !this$abroadResult.equals(other$abroadResult))
            return false;
        final Object this$abroadContent = this.getAbroadContent();
        final Object other$abroadContent = other.getAbroadContent();
        if (this$abroadContent == null ? other$abroadContent != null : !this$abroadContent.equals(other$abroadContent))
            return false;
        final Object this$exitCardResult = this.getExitCardResult();
        final Object other$exitCardResult = other.getExitCardResult();
        if (this$exitCardResult == null ? other$exitCardResult != null : !this$exitCardResult.equals(other$exitCardResult))
            return false;
        final Object this$exitCardContent = this.getExitCardContent();
        final Object other$exitCardContent = other.getExitCardContent();
        if (this$exitCardContent == null ? other$exitCardContent != null : !this$exitCardContent.equals(other$exitCardContent))
            return false;
        final Object this$exitResult = this.getExitResult();
        final Object other$exitResult = other.getExitResult();
        if (this$exitResult == null ? other$exitResult != null : !this$exitResult.equals(other$exitResult))
            return false;
        final Object this$exitContent = this.getExitContent();
        final Object other$exitContent = other.getExitContent();
        if (this$exitContent == null ? other$exitContent != null : !this$exitContent.equals(other$exitContent))
            return false;
        final Object this$emigrateResult = this.getEmigrateResult();
        final Object other$emigrateResult = other.getEmigrateResult();
        if (this$emigrateResult == null ? other$emigrateResult != null : !this$emigrateResult.equals(other$emigrateResult))
            return false;
        final Object this$emigrateContent = this.getEmigrateContent();
        final Object other$emigrateContent = other.getEmigrateContent();
        if (this$emigrateContent == null ? other$emigrateContent != null : !this$emigrateContent.equals(other$emigrateContent))
            return false;
        final Object this$unemigrateResult = this.getUnemigrateResult();
        final Object other$unemigrateResult = other.getUnemigrateResult();
        if (this$unemigrateResult == null ? other$unemigrateResult != null : !this$unemigrateResult.equals(other$unemigrateResult))
            return false;
        final Object this$unemigrateContent = this.getUnemigrateContent();
        final Object other$unemigrateContent = other.getUnemigrateContent();
        if (this$unemigrateContent == null ? other$unemigrateContent != null : !this$unemigrateContent.equals(other$unemigrateContent))
            return false;
        final Object this$houseResult = this.getHouseResult();
        final Object other$houseResult = other.getHouseResult();
        if (this$houseResult == null ? other$houseResult != null : !this$houseResult.equals(other$houseResult))
            return false;
        final Object this$houseContent = this.getHouseContent();
        final Object other$houseContent = other.getHouseContent();
        if (this$houseContent == null ? other$houseContent != null : !this$houseContent.equals(other$houseContent))
            return false;
        final Object this$investResult = this.getInvestResult();
        final Object other$investResult = other.getInvestResult();
        if (this$investResult == null ? other$investResult != null : !this$investResult.equals(other$investResult))
            return false;
        final Object this$investContent = this.getInvestContent();
        final Object other$investContent = other.getInvestContent();
        if (this$investContent == null ? other$investContent != null : !this$investContent.equals(other$investContent))
            return false;
        final Object this$businessResult = this.getBusinessResult();
        final Object other$businessResult = other.getBusinessResult();
        if (this$businessResult == null ? other$businessResult != null : !this$businessResult.equals(other$businessResult))
            return false;
        final Object this$businessContent = this.getBusinessContent();
        final Object other$businessContent = other.getBusinessContent();
        if (this$businessContent == null ? other$businessContent != null : !this$businessContent.equals(other$businessContent))
            return false;
        final Object this$totalResult = this.getTotalResult();
        final Object other$totalResult = other.getTotalResult();
        if (this$totalResult == null ? other$totalResult != null : !this$totalResult.equals(other$totalResult))
            return false;
        final Object this$totalContent = this.getTotalContent();
        final Object other$totalContent = other.getTotalContent();
        if (this$totalContent == null ? other$totalContent != null : !this$totalContent.equals(other$totalContent))
            return false;
        // recordContent is compared in its declaration slot, between totalContent and the remarks,
        // matching its position in hashCode and toString.
        final Object this$recordContent = this.getRecordContent();
        final Object other$recordContent = other.getRecordContent();
        if (this$recordContent == null ? other$recordContent != null : !this$recordContent.equals(other$recordContent))
            return false;
        final Object this$passportRemark = this.getPassportRemark();
        final Object other$passportRemark = other.getPassportRemark();
        if (this$passportRemark == null ? other$passportRemark != null : !this$passportRemark.equals(other$passportRemark))
            return false;
        final Object this$abroadRemark = this.getAbroadRemark();
        final Object other$abroadRemark = other.getAbroadRemark();
        if (this$abroadRemark == null ? other$abroadRemark != null : !this$abroadRemark.equals(other$abroadRemark))
            return false;
        final Object this$exitCardRemark = this.getExitCardRemark();
        final Object other$exitCardRemark = other.getExitCardRemark();
        if (this$exitCardRemark == null ? other$exitCardRemark != null : !this$exitCardRemark.equals(other$exitCardRemark))
            return false;
        final Object this$exitRemark = this.getExitRemark();
        final Object other$exitRemark = other.getExitRemark();
        if (this$exitRemark == null ? other$exitRemark != null : !this$exitRemark.equals(other$exitRemark))
            return false;
        final Object this$emigrateRemark = this.getEmigrateRemark();
        final Object other$emigrateRemark = other.getEmigrateRemark();
        if (this$emigrateRemark == null ? other$emigrateRemark != null : !this$emigrateRemark.equals(other$emigrateRemark))
            return false;
        final Object this$unemigrateRemark = this.getUnemigrateRemark();
        final Object other$unemigrateRemark = other.getUnemigrateRemark();
        if (this$unemigrateRemark == null ? other$unemigrateRemark != null : !this$unemigrateRemark.equals(other$unemigrateRemark))
            return false;
        final Object this$houseRemark = this.getHouseRemark();
        final Object other$houseRemark = other.getHouseRemark();
        if (this$houseRemark == null ? other$houseRemark != null : !this$houseRemark.equals(other$houseRemark))
            return false;
        final Object this$investRemark = this.getInvestRemark();
        final Object other$investRemark = other.getInvestRemark();
        if (this$investRemark == null ? other$investRemark != null : !this$investRemark.equals(other$investRemark))
            return false;
        final Object this$businessRemark = this.getBusinessRemark();
        final Object other$businessRemark = other.getBusinessRemark();
        if (this$businessRemark == null ? other$businessRemark != null : !this$businessRemark.equals(other$businessRemark))
            return false;
        // The nine CompareResult fields are compared as plain text like every other field, with no
        // special treatment.
        final Object this$passportCompareResult = this.getPassportCompareResult();
        final Object other$passportCompareResult = other.getPassportCompareResult();
        if (this$passportCompareResult == null ? other$passportCompareResult != null : !this$passportCompareResult.equals(other$passportCompareResult))
            return false;
        final Object this$abroadCompareResult = this.getAbroadCompareResult();
        final Object other$abroadCompareResult = other.getAbroadCompareResult();
        if (this$abroadCompareResult == null ? other$abroadCompareResult != null : !this$abroadCompareResult.equals(other$abroadCompareResult))
            return false;
        final Object this$exitCardCompareResult = this.getExitCardCompareResult();
        final Object other$exitCardCompareResult = other.getExitCardCompareResult();
        if (this$exitCardCompareResult == null ? other$exitCardCompareResult != null : !this$exitCardCompareResult.equals(other$exitCardCompareResult))
            return false;
        final Object this$exitCompareResult = this.getExitCompareResult();
        final Object other$exitCompareResult = other.getExitCompareResult();
        if (this$exitCompareResult == null ? other$exitCompareResult != null : !this$exitCompareResult.equals(other$exitCompareResult))
            return false;
        final Object this$emigrateCompareResult = this.getEmigrateCompareResult();
        final Object other$emigrateCompareResult = other.getEmigrateCompareResult();
        if (this$emigrateCompareResult == null ? other$emigrateCompareResult != null : !this$emigrateCompareResult.equals(other$emigrateCompareResult))
            return false;
        final Object this$unemigrateCompareResult = this.getUnemigrateCompareResult();
        final Object other$unemigrateCompareResult = other.getUnemigrateCompareResult();
        if (this$unemigrateCompareResult == null ? other$unemigrateCompareResult != null : !this$unemigrateCompareResult.equals(other$unemigrateCompareResult))
            return false;
        final Object this$houseCompareResult = this.getHouseCompareResult();
        final Object other$houseCompareResult = other.getHouseCompareResult();
        if (this$houseCompareResult == null ? other$houseCompareResult != null : !this$houseCompareResult.equals(other$houseCompareResult))
            return false;
        final Object this$investCompareResult = this.getInvestCompareResult();
        final Object other$investCompareResult = other.getInvestCompareResult();
        if (this$investCompareResult == null ? other$investCompareResult != null : !this$investCompareResult.equals(other$investCompareResult))
            return false;
        final Object this$businessCompareResult = this.getBusinessCompareResult();
        final Object other$businessCompareResult = other.getBusinessCompareResult();
        if (this$businessCompareResult == null ? other$businessCompareResult != null : !this$businessCompareResult.equals(other$businessCompareResult))
            return false;
        final Object this$autoTotalResult = this.getAutoTotalResult();
        final Object other$autoTotalResult = other.getAutoTotalResult();
        if (this$autoTotalResult == null ? other$autoTotalResult != null : !this$autoTotalResult.equals(other$autoTotalResult))
            return false;
        // This is the last field checked. A new field needs its own block here, in hashCode and in
        // toString; otherwise two records that differ only in that field will compare equal.
        final Object this$investContentForTJ = this.getInvestContentForTJ();
        final Object other$investContentForTJ = other.getInvestContentForTJ();
        if (this$investContentForTJ == null ? other$investContentForTJ != null : !this$investContentForTJ.equals(other$investContentForTJ))
            return false;
        // Reached only when every one of the forty-three fields has matched.
        return true;
    }

    /**
     * Returns true for any instance of this class or a subclass. A subclass that adds its own
     * state should override both this method and equals; otherwise an instance of it can compare
     * equal to a plain instance of this class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CheckRandomCompareResultPojo;
    }

    /**
     * Combines the same forty-three getter values as equals, so equal records always get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        // The multiplier applied before each field is added. Because each field is mixed in after
        // the multiply, field order affects the result.
        final int PRIME = 59;
        // The starting value, so a record with every field null still hashes through forty-three
        // steps rather than staying at zero.
        int result = 1;
        final Object $id = this.getId();
        // A null field adds 43 instead of a hash, so nulls still change the result. Worked
        // example: with id null, result becomes 1 * 59 + 43 = 102; if checkNameId is also null,
        // the next line gives 102 * 59 + 43 = 6061.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $checkNameId = this.getCheckNameId();
        // int arithmetic overflows and wraps silently after a few fields, which is harmless here.
        // Only agreement with equals matters, not the size of the number.
        result = result * PRIME + ($checkNameId == null ? 43 : $checkNameId.hashCode());
        final Object $passportResult = this.getPassportResult();
        result = result * PRIME + ($passportResult == null ? 43 : $passportResult.hashCode());
        final Object $passportContent = this.getPassportContent();
        result = result * PRIME + ($passportContent == null ? 43 : $passportContent.hashCode());
        final Object $abroadResult = this.getAbroadResult();
        result = result * PRIME + ($abroadResult == null ? 43 : $abroadResult.hashCode());
        final Object $abroadContent = this.getAbroadContent();
        result = result * PRIME + ($abroadContent == null ? 43 : $abroadContent.hashCode());
        final Object $exitCardResult = this.getExitCardResult();
        result = result * PRIME + ($exitCardResult == null ? 43 : $exitCardResult.hashCode());
        final Object $exitCardContent = this.getExitCardContent();
        result = result * PRIME + ($exitCardContent == null ? 43 : $exitCardContent.hashCode());
        final Object $exitResult = this.getExitResult();
        result = result * PRIME + ($exitResult == null ? 43 : $exitResult.hashCode());
        final Object $exitContent = this.getExitContent();
        result = result * PRIME + ($exitContent == null ? 43 : $exitContent.hashCode());
        final Object $emigrateResult = this.getEmigrateResult();
        result = result * PRIME + ($emigrateResult == null ? 43 : $emigrateResult.hashCode());
        final Object $emigrateContent = this.getEmigrateContent();
        result = result * PRIME + ($emigrateContent == null ? 43 : $emigrateContent.hashCode());
        final Object $unemigrateResult = this.getUnemigrateResult();
        result = result * PRIME + ($unemigrateResult == null ? 43 : $unemigrateResult.hashCode());
        final Object $unemigrateContent = this.getUnemigrateContent();
        result = result * PRIME + ($unemigrateContent == null ? 43 : $unemigrateContent.hashCode());
        final Object $houseResult = this.getHouseResult();
        result = result * PRIME + ($houseResult == null ? 43 : $houseResult.hashCode());
        final Object $houseContent = this.getHouseContent();
        result = result * PRIME + ($houseContent == null ? 43 : $houseContent.hashCode());
        final Object $investResult = this.getInvestResult();
        result = result * PRIME + ($investResult == null ? 43 : $investResult.hashCode());
        final Object $investContent = this.getInvestContent();
        result = result * PRIME + ($investContent == null ? 43 : $investContent.hashCode());
        final Object $businessResult = this.getBusinessResult();
        result = result * PRIME + ($businessResult == null ? 43 : $businessResult.hashCode());
        final Object $businessContent = this.getBusinessContent();
        result = result * PRIME + ($businessContent == null ? 43 : $businessContent.hashCode());
        final Object $totalResult = this.getTotalResult();
        result = result * PRIME + ($totalResult == null ? 43 : $totalResult.hashCode());
        final Object $totalContent = this.getTotalContent();
        result = result * PRIME + ($totalContent == null ? 43 : $totalContent.hashCode());
        final Object $recordContent = this.getRecordContent();
        result = result * PRIME + ($recordContent == null ? 43 : $recordContent.hashCode());
        final Object $passportRemark = this.getPassportRemark();
        result = result * PRIME + ($passportRemark == null ? 43 : $passportRemark.hashCode());
        final Object $abroadRemark = this.getAbroadRemark();
        result = result * PRIME + ($abroadRemark == null ? 43 : $abroadRemark.hashCode());
        final Object $exitCardRemark = this.getExitCardRemark();
        result = result * PRIME + ($exitCardRemark == null ? 43 : $exitCardRemark.hashCode());
        final Object $exitRemark = this.getExitRemark();
        result = result * PRIME + ($exitRemark == null ? 43 : $exitRemark.hashCode());
        final Object $emigrateRemark = this.getEmigrateRemark();
        result = result * PRIME + ($emigrateRemark == null ? 43 : $emigrateRemark.hashCode());
        final Object $unemigrateRemark = this.getUnemigrateRemark();
        result = result * PRIME + ($unemigrateRemark == null ? 43 : $unemigrateRemark.hashCode());
        final Object $houseRemark = this.getHouseRemark();
        result = result * PRIME + ($houseRemark == null ? 43 : $houseRemark.hashCode());
        final Object $investRemark = this.getInvestRemark();
        result = result * PRIME + ($investRemark == null ? 43 : $investRemark.hashCode());
        final Object $businessRemark = this.getBusinessRemark();
        result = result * PRIME + ($businessRemark == null ? 43 : $businessRemark.hashCode());
        final Object $passportCompareResult = this.getPassportCompareResult();
        // Swapping the order of any two getter lines would change most hashes while staying
        // consistent with equals. The order is kept the same as in equals so the two methods are
        // easy to check against each other.
        result = result * PRIME + ($passportCompareResult == null ? 43 : $passportCompareResult.hashCode());
        final Object $abroadCompareResult = this.getAbroadCompareResult();
        result = result * PRIME + ($abroadCompareResult == null ? 43 : $abroadCompareResult.hashCode());
        final Object $exitCardCompareResult = this.getExitCardCompareResult();
        result = result * PRIME + ($exitCardCompareResult == null ? 43 : $exitCardCompareResult.hashCode());
        final Object $exitCompareResult = this.getExitCompareResult();
        result = result * PRIME + ($exitCompareResult == null ? 43 : $exitCompareResult.hashCode());
        final Object $emigrateCompareResult = this.getEmigrateCompareResult();
        result = result * PRIME + ($emigrateCompareResult == null ? 43 : $emigrateCompareResult.hashCode());
        final Object $unemigrateCompareResult = this.getUnemigrateCompareResult();
        result = result * PRIME + ($unemigrateCompareResult == null ? 43 : $unemigrateCompareResult.hashCode());
        final Object $houseCompareResult = this.getHouseCompareResult();
        result = result * PRIME + ($houseCompareResult == null ? 43 : $houseCompareResult.hashCode());
        final Object $investCompareResult = this.getInvestCompareResult();
        result = result * PRIME + ($investCompareResult == null ? 43 : $investCompareResult.hashCode());
        final Object $businessCompareResult = this.getBusinessCompareResult();
        result = result * PRIME + ($businessCompareResult == null ? 43 : $businessCompareResult.hashCode());
        final Object $autoTotalResult = this.getAutoTotalResult();
        result = result * PRIME + ($autoTotalResult == null ? 43 : $autoTotalResult.hashCode());
        final Object $investContentForTJ = this.getInvestContentForTJ();
        result = result * PRIME + ($investContentForTJ == null ? 43 : $investContentForTJ.hashCode());
        // Every field is mutable and hashed. Changing any field after the object is put in a
        // HashSet, or used as a HashMap key, leaves it stored under its old hash, where lookups
        // will no longer find it.
        return result;
    }

    @Override
    public String toString() {
        // Joins all forty-three fields in declaration order as name=value pairs inside
        // CheckRandomCompareResultPojo(...). Null fields print as the text null, because string
        // concatenation converts them, so this never throws on unset fields. Every content and
        // remark string is included in full, so the output can be long and carries all of the
        // record's text wherever it is printed or logged.
        return "CheckRandomCompareResultPojo(id=" + this.getId() + ", checkNameId=" + this.getCheckNameId() + ", passportResult=" + this.getPassportResult() + ", passportContent=" + this.getPassportContent() + ", abroadResult=" + this.getAbroadResult() + ", abroadContent=" + this.getAbroadContent() + ", exitCardResult=" + this.getExitCardResult() + ", exitCardContent=" + this.getExitCardContent() + ", exitResult=" + this.getExitResult() + ", exitContent=" + this.getExitContent() + ", emigrateResult=" + this.getEmigrateResult() + ", emigrateContent=" + this.getEmigrateContent() + ", unemigrateResult=" + this.getUnemigrateResult() + ", unemigrateContent=" + this.getUnemigrateContent() + ", houseResult=" + this.getHouseResult() + ", houseContent=" + this.getHouseContent() + ", investResult=" + this.getInvestResult() + ", investContent=" + this.getInvestContent() + ", businessResult=" + this.getBusinessResult() + ", businessContent=" + this.getBusinessContent() + ", totalResult=" + this.getTotalResult() + ", totalContent=" + this.getTotalContent() + ", recordContent=" + this.getRecordContent() + ", passportRemark=" + this.getPassportRemark() + ", abroadRemark=" + this.getAbroadRemark() + ", exitCardRemark=" + this.getExitCardRemark() + ", exitRemark=" + this.getExitRemark() + ", emigrateRemark=" + this.getEmigrateRemark() + ", unemigrateRemark=" + this.getUnemigrateRemark() + ", houseRemark=" + this.getHouseRemark() + ", investRemark=" + this.getInvestRemark() + ", businessRemark=" + this.getBusinessRemark() + ", passportCompareResult=" + this.getPassportCompareResult() + ", abroadCompareResult=" + this.getAbroadCompareResult() + ", exitCardCompareResult=" + this.getExitCardCompareResult() + ", exitCompareResult=" + this.getExitCompareResult() + ", emigrateCompareResult=" + this.getEmigrateCompareResult() + ", unemigrateCompareResult=" + this.getUnemigrateCompareResult() + ", houseCompareResult=" + this.getHouseCompareResult() + ", investCompareResult=" + this.getInvestCompareResult() + ", businessCompareResult=" + this.getBusinessCompareResult() + ", autoTotalResult=" + this.getAutoTotalResult() + ", investContentForTJ=" + this.getInvestContentForTJ() + ")";
    }
}
