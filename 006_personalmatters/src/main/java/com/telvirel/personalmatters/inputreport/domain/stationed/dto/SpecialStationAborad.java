/*
 * Holds one record as plain String fields with getters and setters, and gives it value semantics
 * through equals, hashCode and toString. Annotations mark fields for input comparison
 * (InputCompare), for translation by a type flag (TranslateAtt) and for database encryption
 * (EncryptDBBean, EncryptDBColumn), but no method in this class reads any of them. Two getters
 * change what they return: getUnitType trims, and getEndDate passes the stored text through
 * DateUtils.format. Because equals, hashCode and toString all read through getters, they compare,
 * hash and print those changed values rather than the raw fields. All fields start as null, and no
 * call order is required.
 */
package com.telvirel.personalmatters.inputreport.domain.stationed.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.common.util.DateUtils;

/**
 * EncryptDBBean marks the whole class, while EncryptDBColumn sits on three fields: a0101, a0184
 * and a3601. None of the methods here consult these markers, so adding or removing one leaves
 * equals, hashCode and toString unchanged.
 */
@EncryptDBBean
public class SpecialStationAborad {
    // 密级
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;
    private String pdfFile;
    /**
     * Equality does not key on id alone. Two records with the same id but any other differing
     * field are unequal, and two records with null ids and otherwise identical fields are equal.
     */
    private String id;
    private String basicinfoId;
    /**
     * 申报人姓名
     */
    @EncryptDBColumn
    private String a0101;

    /**
     * 工作单位
     */
    private String workUnit;

    /**
     * 所在单位
     */
    private String a0192;

    /**
     * 职务/职级(待转码)
     */
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;

    /**
     * 单位类型(待转码)
     */
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;
    /**
     * 政治面貌(待转码)
     */
    @TranslateAtt(typeFlag = "politic")
    private String a0141;

    /**
     * 政治面貌(待转码)
     */
    @TranslateAtt(typeFlag = "politic")
    private String a3921;

    /**
     * 是否在岗(待转码)
     */
    @TranslateAtt(typeFlag = "onJob")
    private String onJob;

    /**
     * This field has no descriptive comment. It carries the same encryption marker as a0101, and
     * its getter and setter pass the value through unchanged.
     */
    @EncryptDBColumn
    private String a0184;
    /**
     * 报备类别(待转码)
     */
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    /**
     * 报批年
     */
    private String year;

    /**
     * 报备日期
     */
    private String reportDate;

    /**
     * The typeFlag string is passed through as written. Neither the getter nor the setter gives
     * rank any special handling.
     */
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;

    /**
     * 分类标签(待转码)
     */
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;
    /**
     * This is the only field marked both for database encryption and for input comparison. Its
     * getter and setter return and store the value untouched.
     */
    @EncryptDBColumn
    @InputCompare
    private String a3601;
    /**
     * 与本人关系(待转码)
     */
    @TranslateAtt(typeFlag = "relation")
    @InputCompare
    private String a3604a;

    /**
     * 出国（境）地区
     */
    @InputCompare
    private String region;

    /**
     * 出国（境）国家
     */
    @InputCompare
    private String city;

    /**
     * 出（来）国（境）开始日期
     */
    @InputCompare
    private String emigDate;
    // 拼接的开始时间
    private String emigDateMonth;
    // 时间
    private String emigDateText;

    /**
     * 出（来）国（境）结束日期
     */
    @InputCompare
    @JSONField(format = "yyyy-MM")
    private String endDate;

    /**
     * 备注
     */
    @InputCompare
    private String remark;

    /**
     * 出国（境）或入国（境）(待转码)
     */
    @InputCompare
    @TranslateAtt(typeFlag = "emigSta")
    private String emigSta;


    /**
     * This field is marked for input comparison but, unlike emigSta above it, has no translation
     * flag.
     */
    @InputCompare
    private String emigStaEntry;

    /**
     * This field has no annotation, but it still takes part in equals, hashCode and toString like
     * every other field.
     */
    private String attirtubeValue;
    // 内部职务级别
    private String internalRank;

    /**
     * This is the last field in the order used by equals, hashCode and toString. A field added
     * after it must be appended at the same point in all three methods to keep them aligned.
     */
    @TranslateAtt(typeFlag = "overseasType")
    private String overseasType;

    /**
     * a3921 and a0141 share the same translation flag and field comment, yet they are separate
     * values. equals compares each on its own, so two records differing in only one of them are
     * unequal.
     */
    public String getA3921() {
        return a3921;
    }

    public void setA3921(String a3921) {
        this.a3921 = a3921;
    }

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
     * The getter returns a trimmed copy while the field keeps the raw text. For example, a stored
     * " 02 " is returned as "02", and null stays null instead of failing on trim.
     */
    public String getUnitType() {
        return unitType==null ? null : unitType.trim();
    }

    /**
     * The setter stores the value untrimmed. Trimming happens on every read, so the raw field and
     * the getter can differ.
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

    public String getA3601() {
        return a3601;
    }

    public void setA3601(String a3601) {
        this.a3601 = a3601;
    }

    public String getA3604a() {
        return a3604a;
    }

    public void setA3604a(String a3604a) {
        this.a3604a = a3604a;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEmigDate() {
        return emigDate;
    }

    public void setEmigDate(String emigDate) {
        this.emigDate = emigDate;
    }

    /**
     * The getter does not return the stored string. On each call it hands the stored text and the
     * pattern "yyyy-MM" to DateUtils.format and returns that result. Whatever that call does with
     * null or unparsable text also reaches equals, hashCode and toString.
     */
    public String getEndDate() {
        return DateUtils.format(endDate, "yyyy-MM");
    }

    /**
     * The setter stores the raw text unchanged, and formatting is applied only when the value is
     * read back through getEndDate.
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEmigSta() {
        return emigSta;
    }

    public void setEmigSta(String emigSta) {
        this.emigSta = emigSta;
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

    public String getEmigStaEntry() {
        return emigStaEntry;
    }

    public void setEmigStaEntry(String emigStaEntry) {
        this.emigStaEntry = emigStaEntry;
    }

    public String getSecurityClass() {
        return securityClass;
    }

    public String getPdfFile() {
        return pdfFile;
    }

    public String getEmigDateMonth() {
        return emigDateMonth;
    }

    public String getEmigDateText() {
        return emigDateText;
    }

    public String getAttirtubeValue() {
        return attirtubeValue;
    }

    public String getOverseasType() {
        return overseasType;
    }

    public void setSecurityClass(String securityClass) {
        this.securityClass = securityClass;
    }

    public void setPdfFile(String pdfFile) {
        this.pdfFile = pdfFile;
    }

    public void setEmigDateMonth(String emigDateMonth) {
        this.emigDateMonth = emigDateMonth;
    }

    public void setEmigDateText(String emigDateText) {
        this.emigDateText = emigDateText;
    }

    public void setAttirtubeValue(String attirtubeValue) {
        this.attirtubeValue = attirtubeValue;
    }

    public void setOverseasType(String overseasType) {
        this.overseasType = overseasType;
    }

    /**
     * The method compares all 32 fields, one by one, in declaration order. It returns false at the
     * first mismatch and true only when every pair matches.
     */
    @Override
    public boolean equals(final Object o) {
        // The identity check returns true at once for the same instance, before any getter runs.
        if (o == this) return true;
        // The instanceof test also rejects null, since null is never an instance of any type.
        if (!(o instanceof SpecialStationAborad)) return false;
        final SpecialStationAborad other = (SpecialStationAborad) o;
        // This check asks the other object whether it accepts this one. A subclass that overrides
        // canEqual to demand its own type then makes comparison fail in both directions, which
        // keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$securityClass = this.getSecurityClass();
        final Object other$securityClass = other.getSecurityClass();
        // Every comparison follows this null-safe pattern: two nulls match, null against non-null
        // fails, and otherwise String.equals decides.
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
        // Both sides go through getUnitType, so values that differ only by surrounding spaces are
        // equal. For example, "02" and " 02 " match.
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
        final Object this$a3601 = this.getA3601();
        final Object other$a3601 = other.getA3601();
        if (this$a3601 == null ? other$a3601 != null : !this$a3601.equals(other$a3601)) return false;
        final Object this$a3604a = this.getA3604a();
        final Object other$a3604a = other.getA3604a();
        if (this$a3604a == null ? other$a3604a != null : !this$a3604a.equals(other$a3604a)) return false;
        final Object this$region = this.getRegion();
        final Object other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) return false;
        final Object this$city = this.getCity();
        final Object other$city = other.getCity();
        if (this$city == null ? other$city != null : !this$city.equals(other$city)) return false;
        final Object this$emigDate = this.getEmigDate();
        final Object other$emigDate = other.getEmigDate();
        if (this$emigDate == null ? other$emigDate != null : !this$emigDate.equals(other$emigDate)) return false;
        final Object this$emigDateMonth = this.getEmigDateMonth();
        final Object other$emigDateMonth = other.getEmigDateMonth();
        if (this$emigDateMonth == null ? other$emigDateMonth != null : !this$emigDateMonth.equals(other$emigDateMonth))
            return false;
        final Object this$emigDateText = this.getEmigDateText();
        final Object other$emigDateText = other.getEmigDateText();
        if (this$emigDateText == null ? other$emigDateText != null : !this$emigDateText.equals(other$emigDateText))
            return false;
        // Both sides are read after DateUtils.format has run, so equality rests on the formatted
        // results. Two different raw strings count as equal when they format to the same text.
        final Object this$endDate = this.getEndDate();
        final Object other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$emigSta = this.getEmigSta();
        final Object other$emigSta = other.getEmigSta();
        if (this$emigSta == null ? other$emigSta != null : !this$emigSta.equals(other$emigSta)) return false;
        final Object this$emigStaEntry = this.getEmigStaEntry();
        final Object other$emigStaEntry = other.getEmigStaEntry();
        if (this$emigStaEntry == null ? other$emigStaEntry != null : !this$emigStaEntry.equals(other$emigStaEntry))
            return false;
        final Object this$attirtubeValue = this.getAttirtubeValue();
        final Object other$attirtubeValue = other.getAttirtubeValue();
        if (this$attirtubeValue == null ? other$attirtubeValue != null : !this$attirtubeValue.equals(other$attirtubeValue))
            return false;
        final Object this$internalRank = this.getInternalRank();
        final Object other$internalRank = other.getInternalRank();
        if (this$internalRank == null ? other$internalRank != null : !this$internalRank.equals(other$internalRank))
            return false;
        final Object this$overseasType = this.getOverseasType();
        final Object other$overseasType = other.getOverseasType();
        if (this$overseasType == null ? other$overseasType != null : !this$overseasType.equals(other$overseasType))
            return false;
        // Reaching this line means all 32 field pairs matched.
        return true;
    }

    /**
     * This must stay in step with the instanceof test in equals. A subclass that adds state should
     * override it to require its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SpecialStationAborad;
    }

    /**
     * The hash reads the same 32 getters, in the same order, as equals. Objects that equals treats
     * as equal therefore feed identical inputs here, including the trimmed unitType and the
     * formatted endDate.
     */
    @Override
    public int hashCode() {
        // Each field folds in as result * 59 plus that field's hash, with 43 standing in for null.
        // Java int arithmetic wraps silently on overflow, so large intermediate values are
        // expected.
        final int PRIME = 59;
        int result = 1;
        final Object $securityClass = this.getSecurityClass();
        // Worked start with all fields null: result begins at 1, securityClass gives 1 * 59 + 43 =
        // 102, and pdfFile then gives 102 * 59 + 43 = 6061.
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
        // The hash uses the trimmed value, matching equals. If this line read the raw field
        // instead, " 02 " and "02" would compare equal yet usually hash differently.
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
        final Object $a3601 = this.getA3601();
        result = result * PRIME + ($a3601 == null ? 43 : $a3601.hashCode());
        final Object $a3604a = this.getA3604a();
        result = result * PRIME + ($a3604a == null ? 43 : $a3604a.hashCode());
        final Object $region = this.getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        final Object $city = this.getCity();
        result = result * PRIME + ($city == null ? 43 : $city.hashCode());
        final Object $emigDate = this.getEmigDate();
        result = result * PRIME + ($emigDate == null ? 43 : $emigDate.hashCode());
        final Object $emigDateMonth = this.getEmigDateMonth();
        result = result * PRIME + ($emigDateMonth == null ? 43 : $emigDateMonth.hashCode());
        final Object $emigDateText = this.getEmigDateText();
        result = result * PRIME + ($emigDateText == null ? 43 : $emigDateText.hashCode());
        // This uses the value from getEndDate, not the stored field, so the hash stays consistent
        // with the comparison in equals.
        final Object $endDate = this.getEndDate();
        result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $emigSta = this.getEmigSta();
        result = result * PRIME + ($emigSta == null ? 43 : $emigSta.hashCode());
        final Object $emigStaEntry = this.getEmigStaEntry();
        result = result * PRIME + ($emigStaEntry == null ? 43 : $emigStaEntry.hashCode());
        final Object $attirtubeValue = this.getAttirtubeValue();
        result = result * PRIME + ($attirtubeValue == null ? 43 : $attirtubeValue.hashCode());
        final Object $internalRank = this.getInternalRank();
        result = result * PRIME + ($internalRank == null ? 43 : $internalRank.hashCode());
        final Object $overseasType = this.getOverseasType();
        result = result * PRIME + ($overseasType == null ? 43 : $overseasType.hashCode());
        // The value changes whenever any field is set. A record placed in a HashSet or used as a
        // HashMap key must not be modified while it is stored there.
        return result;
    }

    /**
     * The output lists all 32 fields as name=value pairs in declaration order, read through the
     * getters. unitType therefore appears trimmed and endDate as DateUtils.format returns it.
     */
    @Override
    public String toString() {
        // Null fields print as the text "null" through string concatenation, and the line throws
        // no exception when a field is unset.
        return "SpecialStationAborad(securityClass=" + this.getSecurityClass() + ", pdfFile=" + this.getPdfFile() + ", id=" + this.getId() + ", basicinfoId=" + this.getBasicinfoId() + ", a0101=" + this.getA0101() + ", workUnit=" + this.getWorkUnit() + ", a0192=" + this.getA0192() + ", a0501b=" + this.getA0501b() + ", unitType=" + this.getUnitType() + ", a0141=" + this.getA0141() + ", a3921=" + this.getA3921() + ", onJob=" + this.getOnJob() + ", a0184=" + this.getA0184() + ", reportType=" + this.getReportType() + ", year=" + this.getYear() + ", reportDate=" + this.getReportDate() + ", rank=" + this.getRank() + ", classLabel=" + this.getClassLabel() + ", a3601=" + this.getA3601() + ", a3604a=" + this.getA3604a() + ", region=" + this.getRegion() + ", city=" + this.getCity() + ", emigDate=" + this.getEmigDate() + ", emigDateMonth=" + this.getEmigDateMonth() + ", emigDateText=" + this.getEmigDateText() + ", endDate=" + this.getEndDate() + ", remark=" + this.getRemark() + ", emigSta=" + this.getEmigSta() + ", emigStaEntry=" + this.getEmigStaEntry() + ", attirtubeValue=" + this.getAttirtubeValue() + ", internalRank=" + this.getInternalRank() + ", overseasType=" + this.getOverseasType() + ")";
    }
}
