/*
 * Holds one insurance entry of a report together with the filer's profile values, as a plain
 * mutable bean with a getter and setter for each of its 26 fields. The class carries
 * @EncryptDBBean. Fields a0101, a0184 and spName carry @EncryptDBColumn, coded values carry
 * @TranslateAtt with a typeFlag, and the six insurance-detail fields from spName to premium carry
 * @InputCompare. equals, hashCode and toString read every field through its getter, in one fixed
 * order. Any value a getter alters, such as the trimmed unitType, is therefore what all three see.
 * A new field must be added to all three by hand, or equal objects may stop hashing alike.
 */
package com.telvirel.personalmatters.inputreport.domain.insurance.dto;

import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

/**
 * 人身保险
 *
 */
@EncryptDBBean()
public class SpecialInsurance {

    /**
     * 密级
     */
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;

    /**
     * PDF对应ID
     */
    private String pdfFile;

    /**
     * id
     */
    private String id;

    /**
     * 基本信息ID
     */
    private String basicinfoId;

    /**
     * 姓名
     */
    @EncryptDBColumn
    private String a0101;


    /**
     * 工作单位及职务
     */
    private String workUnit;

    /**
     * 职务
     */
    private String a0192;

    /**
     * 职层
     */
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;

    /**
     * 单位属地
     */
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;

    /**
     * 政治面貌
     */
    @TranslateAtt(typeFlag = "politic")
    private String a0141;

    /**
     * 转岗政治面貌
     */
    @TranslateAtt(typeFlag = "politic")
    private String a3921;

    /**
     * 在岗情况
     */
    @TranslateAtt(typeFlag = "onJob")
    private String onJob;

    /**
     * 身份证
     */
    @EncryptDBColumn
    private String a0184;

    /**
     * 类型
     */
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;

    /**
     * 年份
     */
    private String year;

    /**
     * 填报日期
     */
    private String reportDate;

    /**
     * 职级
     */
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;

    /**
     * 标签
     */
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;

    /**
     * 姓名
     */
    @InputCompare
    @EncryptDBColumn
    private String spName;

    /**
     * 关系
     */
    @TranslateAtt(typeFlag = "relation")
    @InputCompare
    private String relation;

    /**
     * 保险名称
     */
    @InputCompare
    private String insuranceName;

    /**
     * 保险编号
     */
    @InputCompare
    private String insuranceCode;

    /**
     * 保险公司
     */
    @InputCompare
    private String insuranceCo;

    /**
     * 保费
     */
    @InputCompare
    private String premium;

    /**
     * This field carries no annotation, unlike most fields here. It still counts in equals,
     * hashCode and toString, so two entries that differ only in this value are not equal.
     */
    private String attirtubeValue;

    /**
     * This accessor pair sits among the field declarations, but it behaves like every other plain
     * pair. It stores and returns a3921 as given, with no trimming or null handling.
     */
    public String getA3921() {
        return a3921;
    }

    public void setA3921(String a3921) {
        this.a3921 = a3921;
    }

    /**
     * 职级
     */
    private String internalRank;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBasicinfoId() {
        return basicinfoId;
    }

    public void setBasicinfoId(String basicinfoId) {
        this.basicinfoId = basicinfoId;
    }

    public String getA0101() {
        return a0101;
    }

    public void setA0101(String a0101) {
        this.a0101 = a0101;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getA0192() {
        return a0192;
    }

    public void setA0192(String a0192) {
        this.a0192 = a0192;
    }

    public String getA0501b() {
        return a0501b;
    }

    public void setA0501b(String a0501b) {
        this.a0501b = a0501b;
    }

    /**
     * This is the only getter that changes its value, returning the stored text with leading and
     * trailing whitespace removed. A null stays null rather than becoming an empty string. For
     * example, a stored " 01 " comes back as "01". Because equals and hashCode call this getter,
     * an entry holding " 01 " and one holding "01" compare equal and hash alike.
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }

    /**
     * The setter stores the raw text untrimmed, so the field may still hold surrounding spaces.
     * Only reads through getUnitType see the trimmed form, while direct field access inside this
     * class sees the raw one.
     */
    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getA0141() {
        return a0141;
    }

    public void setA0141(String a0141) {
        this.a0141 = a0141;
    }

    public String getOnJob() {
        return onJob;
    }

    public void setOnJob(String onJob) {
        this.onJob = onJob;
    }

    public String getA0184() {
        return a0184;
    }

    public void setA0184(String a0184) {
        this.a0184 = a0184;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getSpName() {
        return spName;
    }

    public void setSpName(String spName) {
        this.spName = spName;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public String getInsuranceCode() {
        return insuranceCode;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }

    public String getInsuranceCo() {
        return insuranceCo;
    }

    public void setInsuranceCo(String insuranceCo) {
        this.insuranceCo = insuranceCo;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getInternalRank() {
        return internalRank;
    }

    public void setInternalRank(String internalRank) {
        this.internalRank = internalRank;
    }

    public String getClassLabel() {
        return classLabel;
    }

    public void setClassLabel(String classLabel) {
        this.classLabel = classLabel;
    }

    /**
     * securityClass and pdfFile have their getters and setters split apart here, but the pairs are
     * still plain. Each getter returns exactly what its setter stored.
     */
    public String getSecurityClass() {
        return securityClass;
    }

    public String getPdfFile() {
        return pdfFile;
    }

    public String getAttirtubeValue() {
        return attirtubeValue;
    }

    public void setSecurityClass(String securityClass) {
        this.securityClass = securityClass;
    }

    public void setPdfFile(String pdfFile) {
        this.pdfFile = pdfFile;
    }

    public void setAttirtubeValue(String attirtubeValue) {
        this.attirtubeValue = attirtubeValue;
    }

    /**
     * Compares field by field through the getters, returning false at the first pair that differs.
     * Two nulls count as equal, and a null against a non-null counts as different. For example,
     * two entries alike in every field except premium, "100" against null, come out unequal at the
     * premium step.
     */
    @Override
    public boolean equals(Object o) {
        // Taking this shortcut for the same reference skips all 26 comparisons.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without any null check.
        if (!(o instanceof SpecialInsurance)) return false;
        final SpecialInsurance other = (SpecialInsurance) o;
        // The other object's canEqual is asked about this object. This keeps equality symmetric
        // when a subclass overrides canEqual to refuse plain SpecialInsurance instances.
        if (!other.canEqual((Object) this)) return false;
        final Object this$securityClass = this.getSecurityClass();
        final Object other$securityClass = other.getSecurityClass();
        if (this$securityClass == null ? other$securityClass != null : !this$securityClass.equals(other$securityClass))
            return false;
        final Object this$pdfFile = this.getPdfFile();
        final Object other$pdfFile = other.getPdfFile();
        if (this$pdfFile == null ? other$pdfFile != null : !this$pdfFile.equals(other$pdfFile)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$basicinfoId = this.getBasicinfoId();
        final Object other$basicinfoId = other.getBasicinfoId();
        if (this$basicinfoId == null ? other$basicinfoId != null : !this$basicinfoId.equals(other$basicinfoId))
            return false;
        final Object this$a0101 = this.getA0101();
        final Object other$a0101 = other.getA0101();
        if (this$a0101 == null ? other$a0101 != null : !this$a0101.equals(other$a0101)) return false;
        final Object this$workUnit = this.getWorkUnit();
        final Object other$workUnit = other.getWorkUnit();
        if (this$workUnit == null ? other$workUnit != null : !this$workUnit.equals(other$workUnit)) return false;
        final Object this$a0192 = this.getA0192();
        final Object other$a0192 = other.getA0192();
        if (this$a0192 == null ? other$a0192 != null : !this$a0192.equals(other$a0192)) return false;
        final Object this$a0501b = this.getA0501b();
        final Object other$a0501b = other.getA0501b();
        if (this$a0501b == null ? other$a0501b != null : !this$a0501b.equals(other$a0501b)) return false;
        // The comparison goes through getUnitType rather than the field. Values that differ only
        // in surrounding whitespace therefore pass this step.
        final Object this$unitType = this.getUnitType();
        final Object other$unitType = other.getUnitType();
        if (this$unitType == null ? other$unitType != null : !this$unitType.equals(other$unitType)) return false;
        final Object this$a0141 = this.getA0141();
        final Object other$a0141 = other.getA0141();
        if (this$a0141 == null ? other$a0141 != null : !this$a0141.equals(other$a0141)) return false;
        final Object this$a3921 = this.getA3921();
        final Object other$a3921 = other.getA3921();
        if (this$a3921 == null ? other$a3921 != null : !this$a3921.equals(other$a3921)) return false;
        final Object this$onJob = this.getOnJob();
        final Object other$onJob = other.getOnJob();
        if (this$onJob == null ? other$onJob != null : !this$onJob.equals(other$onJob)) return false;
        final Object this$a0184 = this.getA0184();
        final Object other$a0184 = other.getA0184();
        if (this$a0184 == null ? other$a0184 != null : !this$a0184.equals(other$a0184)) return false;
        final Object this$reportType = this.getReportType();
        final Object other$reportType = other.getReportType();
        if (this$reportType == null ? other$reportType != null : !this$reportType.equals(other$reportType))
            return false;
        final Object this$year = this.getYear();
        final Object other$year = other.getYear();
        if (this$year == null ? other$year != null : !this$year.equals(other$year)) return false;
        final Object this$reportDate = this.getReportDate();
        final Object other$reportDate = other.getReportDate();
        if (this$reportDate == null ? other$reportDate != null : !this$reportDate.equals(other$reportDate))
            return false;
        final Object this$rank = this.getRank();
        final Object other$rank = other.getRank();
        if (this$rank == null ? other$rank != null : !this$rank.equals(other$rank)) return false;
        final Object this$classLabel = this.getClassLabel();
        final Object other$classLabel = other.getClassLabel();
        if (this$classLabel == null ? other$classLabel != null : !this$classLabel.equals(other$classLabel))
            return false;
        final Object this$spName = this.getSpName();
        final Object other$spName = other.getSpName();
        if (this$spName == null ? other$spName != null : !this$spName.equals(other$spName)) return false;
        final Object this$relation = this.getRelation();
        final Object other$relation = other.getRelation();
        if (this$relation == null ? other$relation != null : !this$relation.equals(other$relation)) return false;
        final Object this$insuranceName = this.getInsuranceName();
        final Object other$insuranceName = other.getInsuranceName();
        if (this$insuranceName == null ? other$insuranceName != null : !this$insuranceName.equals(other$insuranceName))
            return false;
        final Object this$insuranceCode = this.getInsuranceCode();
        final Object other$insuranceCode = other.getInsuranceCode();
        if (this$insuranceCode == null ? other$insuranceCode != null : !this$insuranceCode.equals(other$insuranceCode))
            return false;
        final Object this$insuranceCo = this.getInsuranceCo();
        final Object other$insuranceCo = other.getInsuranceCo();
        if (this$insuranceCo == null ? other$insuranceCo != null : !this$insuranceCo.equals(other$insuranceCo))
            return false;
        final Object this$premium = this.getPremium();
        final Object other$premium = other.getPremium();
        if (this$premium == null ? other$premium != null : !this$premium.equals(other$premium)) return false;
        // attirtubeValue and internalRank are declared last and compared last. They still decide
        // equality like every earlier field.
        final Object this$attirtubeValue = this.getAttirtubeValue();
        final Object other$attirtubeValue = other.getAttirtubeValue();
        if (this$attirtubeValue == null ? other$attirtubeValue != null : !this$attirtubeValue.equals(other$attirtubeValue))
            return false;
        final Object this$internalRank = this.getInternalRank();
        final Object other$internalRank = other.getInternalRank();
        if (this$internalRank == null ? other$internalRank != null : !this$internalRank.equals(other$internalRank))
            return false;
        // Reaching this line means all 26 getter values matched, with nulls matching only nulls.
        return true;
    }

    /**
     * Subclasses that add their own state can override this to return false for plain instances.
     * The check in equals then makes both directions disagree alike.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SpecialInsurance;
    }

    /**
     * Folds the same 26 getter values as equals, in the same order, so objects that are equal
     * always produce the same hash. Each step multiplies the running result by 59 and adds the
     * field's hash, and int overflow simply wraps around. For example, with the first two fields
     * null the result goes 1, then 1*59+43 = 102, then 102*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        // The multiplier 59 makes the result depend on field order as well as content. Swapping
        // two field values generally changes the hash.
        final int PRIME = 59;
        int result = 1;
        final Object $securityClass = this.getSecurityClass();
        // A null field adds the fixed value 43 instead of calling hashCode. This avoids a
        // NullPointerException and keeps null distinguishable from a field whose hash is 0.
        result = result * PRIME + ($securityClass == null ? 43 : $securityClass.hashCode());
        final Object $pdfFile = this.getPdfFile();
        result = result * PRIME + ($pdfFile == null ? 43 : $pdfFile.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $basicinfoId = this.getBasicinfoId();
        result = result * PRIME + ($basicinfoId == null ? 43 : $basicinfoId.hashCode());
        final Object $a0101 = this.getA0101();
        result = result * PRIME + ($a0101 == null ? 43 : $a0101.hashCode());
        final Object $workUnit = this.getWorkUnit();
        result = result * PRIME + ($workUnit == null ? 43 : $workUnit.hashCode());
        final Object $a0192 = this.getA0192();
        result = result * PRIME + ($a0192 == null ? 43 : $a0192.hashCode());
        final Object $a0501b = this.getA0501b();
        result = result * PRIME + ($a0501b == null ? 43 : $a0501b.hashCode());
        // This reads the trimmed unitType through the getter, matching equals. Without that,
        // entries that equals treats as the same could land in different hash buckets.
        final Object $unitType = this.getUnitType();
        result = result * PRIME + ($unitType == null ? 43 : $unitType.hashCode());
        final Object $a0141 = this.getA0141();
        result = result * PRIME + ($a0141 == null ? 43 : $a0141.hashCode());
        final Object $a3921 = this.getA3921();
        result = result * PRIME + ($a3921 == null ? 43 : $a3921.hashCode());
        final Object $onJob = this.getOnJob();
        result = result * PRIME + ($onJob == null ? 43 : $onJob.hashCode());
        final Object $a0184 = this.getA0184();
        result = result * PRIME + ($a0184 == null ? 43 : $a0184.hashCode());
        final Object $reportType = this.getReportType();
        result = result * PRIME + ($reportType == null ? 43 : $reportType.hashCode());
        final Object $year = this.getYear();
        result = result * PRIME + ($year == null ? 43 : $year.hashCode());
        final Object $reportDate = this.getReportDate();
        result = result * PRIME + ($reportDate == null ? 43 : $reportDate.hashCode());
        final Object $rank = this.getRank();
        result = result * PRIME + ($rank == null ? 43 : $rank.hashCode());
        final Object $classLabel = this.getClassLabel();
        result = result * PRIME + ($classLabel == null ? 43 : $classLabel.hashCode());
        final Object $spName = this.getSpName();
        result = result * PRIME + ($spName == null ? 43 : $spName.hashCode());
        final Object $relation = this.getRelation();
        result = result * PRIME + ($relation == null ? 43 : $relation.hashCode());
        final Object $insuranceName = this.getInsuranceName();
        result = result * PRIME + ($insuranceName == null ? 43 : $insuranceName.hashCode());
        final Object $insuranceCode = this.getInsuranceCode();
        result = result * PRIME + ($insuranceCode == null ? 43 : $insuranceCode.hashCode());
        final Object $insuranceCo = this.getInsuranceCo();
        result = result * PRIME + ($insuranceCo == null ? 43 : $insuranceCo.hashCode());
        final Object $premium = this.getPremium();
        result = result * PRIME + ($premium == null ? 43 : $premium.hashCode());
        final Object $attirtubeValue = this.getAttirtubeValue();
        result = result * PRIME + ($attirtubeValue == null ? 43 : $attirtubeValue.hashCode());
        final Object $internalRank = this.getInternalRank();
        result = result * PRIME + ($internalRank == null ? 43 : $internalRank.hashCode());
        // The returned value is wrapped int arithmetic and may be negative. Only equality of
        // hashes for equal objects is guaranteed, not any particular range.
        return result;
    }

    /**
     * Builds the text from the getters in the same field order as equals, writing null fields as
     * the word null. unitType appears trimmed, and every other field appears exactly as stored.
     */
    @Override
    public String toString() {
        // The output includes every field, among them a0101, a0184 and spName, which carry
        // @EncryptDBColumn. Their values are written as this object holds them.
        return "SpecialInsurance(securityClass=" + this.getSecurityClass() + ", pdfFile=" + this.getPdfFile() + ", id=" + this.getId() + ", basicinfoId=" + this.getBasicinfoId() + ", a0101=" + this.getA0101() + ", workUnit=" + this.getWorkUnit() + ", a0192=" + this.getA0192() + ", a0501b=" + this.getA0501b() + ", unitType=" + this.getUnitType() + ", a0141=" + this.getA0141() + ", a3921=" + this.getA3921() + ", onJob=" + this.getOnJob() + ", a0184=" + this.getA0184() + ", reportType=" + this.getReportType() + ", year=" + this.getYear() + ", reportDate=" + this.getReportDate() + ", rank=" + this.getRank() + ", classLabel=" + this.getClassLabel() + ", spName=" + this.getSpName() + ", relation=" + this.getRelation() + ", insuranceName=" + this.getInsuranceName() + ", insuranceCode=" + this.getInsuranceCode() + ", insuranceCo=" + this.getInsuranceCo() + ", premium=" + this.getPremium() + ", attirtubeValue=" + this.getAttirtubeValue() + ", internalRank=" + this.getInternalRank() + ")";
    }
}
