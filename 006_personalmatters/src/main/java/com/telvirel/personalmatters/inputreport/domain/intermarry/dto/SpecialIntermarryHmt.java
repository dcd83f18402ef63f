/*
 * Holds one special intermarriage report record as a mutable bean of 29 String fields: the
 * applicant's own details, the report data, and the spouse or foreign party's details, plus a few
 * values the field comments place outside the database. Values go in only through the setters and
 * come out through the getters. No method converts, validates or defaults a value, so null and
 * empty strings pass through as given. The encryption and translation annotations only mark the
 * class and chosen fields; nothing in this class reads them. equals, hashCode and toString each
 * walk every field in the same order through the getters, so all three must change together when a
 * field is added or removed.
 */
package com.telvirel.personalmatters.inputreport.domain.intermarry.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

/**
 * This class-level marker goes with the EncryptDBColumn marks on a0101, a0184, a3601 and
 * spouseName. The bean never changes those values itself, so each getter returns exactly what was
 * last stored in its field.
 */
@EncryptDBBean()
public class SpecialIntermarryHmt{
    /**
     * 数据库以外的属性
     */
    @TranslateAtt(typeFlag="securityClass")
    private String securityClass; // 保密等级
    /**
     * The header above files this field with securityClass as outside the database. equals and
     * hashCode still compare it, so two beans with the same stored data but different pdfFile
     * values are unequal and hash apart.
     */
    private String pdfFile; // pdf请示报告

    /**
     * 数据库包含的字段属性
     */
    //入库
    //业务ID
    private String id;

    //基础信息ID
    //dddPath:基本信息基本属性/个人基本信息基本属性
    //from：国外出经及重大情况登记人员基本信息基本属性表
    //where：ID
    private String basicinfoId;

    //姓名
    @EncryptDBColumn
    //dddPath:基本信息基本属性/个人基本信息基本属性
    //from：国外出经及重大情况登记人员基本信息基本属性表
    //where：姓名
    //右扩展
    private String a0101;

    //工作单位
    //dddPath:基本信息基本属性/组织管理基本属性
    //from：人员基本信息表
    //where：0190 工作单位
    private String workUnit;

    //职务
    //dddPath:基本信息基本属性/任免信息基本属性
    //from：人员职务表
    //where：职务名称
    //191	职务
    //0192 职务名称
    //0193 职务属性
    //0195 职务层次
    private String a0192;

    //职务级别
    @TranslateAtt(typeFlag="jobLevel")
    //dddPath:基本信息基本属性/任免信息基本属性
    //from：人员职务表
    //where：职务级别
    //191	职务
    //0192 职务名称
    //0193 职务属性
    //0195 职务层次
    //4C01 职务类别
    //4C02 职务级别
    //4C03 职务等级
    //4C04 级别待遇
    //4C05 任职方式
    ////职务及行政级别名称
    private String a0501b;

    //	工作单位性质
    @TranslateAtt(typeFlag="unitType")
    //dddPath:基本信息基本属性/组织管理基本属性
    //from：人员基本信息表
    //where：0191 工作单位性质
    private String unitType;

    //政治面貌
    @TranslateAtt(typeFlag="politic")
    //dddPath:基本信息基本属性/个人基本信息基本属性
    //where：0141 政治面貌
    private String a0141;

    //在登记人员职务
    @TranslateAtt(typeFlag="politic")
    //dddPath:基本信息基本属性/个人基本信息基本属性
    //	where：3921 在登记人员职务
    private String a3921;

    //	在职离休
    @TranslateAtt(typeFlag="onJob")
    private String onJob;

    //	证件号码
    @EncryptDBColumn
    //dddPath:基本信息基本属性/个人基本信息基本属性
    //where：0184 证件号码
    private String a0184;


    //入库
    //报告种类
    @TranslateAtt(typeFlag="reportType")
    //字段：reportType
    //ProjectName = 国外出经及重大情况登记报告/报告信息
    //Item ： 报告种类 ["reportType"],
    //From（取值方法）：字典表
    //(“报表表”):ZB18A
    private String reportType;

    //入库
    //年度
    //字段；year
    private String year;

    //入库
    //报告日期
    //字段：reportDate
    //ProjectName = 国外重大事项报告/报告信息
    //ItemName ： 报告日期
    //From（取值方法）：输入/修改系统时间
    private String reportDate;

    //级别 zb09a
    @TranslateAtt(typeFlag="ZB09A")
    //dddPath:基本信息基本属性/个人基本信息基本属性
    //where：zb09a 级别
    private String rank;

    //配偶姓名
    @EncryptDBColumn
    //	dddPath:基本信息基本属性/个人基本信息基本属性
    //where：3601 配偶姓名
    private String a3601;

    //配偶证件件状态
    @TranslateAtt(typeFlag="relation")
    //dddPath:基本信息基本属性/其他基本信息基本属性
    //where：3604a 配偶证件件状态
    private String a3604a;

    //配偶姓名及证件号码：(证件类型：护照号码)
    //from (取值方法)：a0395a+"姓名及证件号码：("+a0192+"："+a0193+")"
    @EncryptDBColumn
    //	dddPath:基本信息基本属性/个人基本信息基本属性
    //where：无
    private String spouseName;

    //入库
    //相关外籍人员婚姻状况
    @TranslateAtt(typeFlag="unintMarSt")
    //字段；interMarSt
    private String interMarSt;

    //入库
    //相关外籍人员国别或地区
    @TranslateAtt(typeFlag="specialReg")
    //字段；region
    //地区及国别对照表:specialReg:地区或国别
    private String region;

    //入库
    //对方工作单位
    //字段：sWorkUnit
    private String sWorkUnit;

    //入库
    //对方职务
    //字段：sposition
    private String sposition;

    //登记日期yyyy.MM.dd
    //ProjectName = 国外观念文化类重大事项申报表/登记信息
    //Col = 登记日期yyyy.MM.dd
    //UpdateType=ToDay
    private String registerDate;

    //婚姻关系类型
    private String intermarryType;

    //配偶标签 //数据库无对应内容
    @TranslateAtt(typeFlag="Biaoqian")
    private String classLabel;

    /**
     * This field has no annotation and no comment of its own. It still has a getter and setter,
     * and it takes part in equals, hashCode and toString like every other field.
     */
    private String attirtubeValue;

    // 内管级别
    private String internalRank;
    /**
     * Method
     */

    public String getA3921() {
        return a3921;
    }

    /**
     * Stores whatever it is given, null included. The field carries the same politic typeFlag as
     * a0141, so both are marked alike for any reader of TranslateAtt.
     */
    public void setA3921(String a3921) {
        this.a3921 = a3921;
    }


    /**
     * The business ID is only one of the 29 fields equals compares. Two beans with the same id but
     * any other field different are not equal.
     */
    public String getId() {
        return id;
    }

    /**
     * The bean does no null, format or duplicate check on the ID.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Holds only the key of the linked basic-information record, not the record itself. Nothing
     * here loads or checks that the key exists.
     */
    public String getBasicinfoId() {
        return basicinfoId;
    }

    public void setBasicinfoId(String basicinfoId) {
        this.basicinfoId = basicinfoId;
    }

    /**
     * Although the field is marked for encryption, the getter returns it unchanged, in whatever
     * form the last setter or caller put in.
     */
    public String getA0101() {
        return a0101;
    }

    /**
     * Stores the name as given, with no trimming or length check. An empty string stays distinct
     * from null in equals.
     */
    public void setA0101(String a0101) {
        this.a0101 = a0101;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    /**
     * Returns the position name exactly as stored. The level in a0501b is a separate field and is
     * not derived from this one.
     */
    public String getA0192() {
        return a0192;
    }

    public void setA0192(String a0192) {
        this.a0192 = a0192;
    }

    /**
     * Returns the raw stored value. The jobLevel typeFlag on the field does not affect what this
     * getter hands back.
     */
    public String getA0501b() {
        return a0501b;
    }

    public void setA0501b(String a0501b) {
        this.a0501b = a0501b;
    }

    public String getUnitType() {
        return unitType;
    }

    /**
     * Accepts any String. The unitType typeFlag is metadata only and is not checked against here.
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

    /**
     * Stores the value unchecked, so a value outside whatever set the onJob typeFlag names is
     * still kept.
     */
    public void setOnJob(String onJob) {
        this.onJob = onJob;
    }

    /**
     * Marked for encryption like a0101. The getter returns the stored form without any change.
     */
    public String getA0184() {
        return a0184;
    }

    public void setA0184(String a0184) {
        this.a0184 = a0184;
    }

    public String getReportType() {
        return reportType;
    }

    /**
     * Stores the report type as given. The dictionary named in the field comment is not consulted
     * here.
     */
    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    /**
     * The year is kept as text, so non-numeric input is accepted, and equals compares it character
     * by character. For example, "07" and "7" are unequal.
     */
    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Returns the spouse name field, which is marked for encryption, with no change. It is
     * separate from spouseName, and the two are never kept in step by this class.
     */
    public String getA3601() {
        return a3601;
    }

    public void setA3601(String a3601) {
        this.a3601 = a3601;
    }

    /**
     * Returns the raw stored value under the relation typeFlag. No lookup happens here.
     */
    public String getA3604a() {
        return a3604a;
    }

    public void setA3604a(String a3604a) {
        this.a3604a = a3604a;
    }

    /**
     * The field comment gives a formula for this text, but the getter does not build it. It
     * returns only what a setter last stored, or null if nothing was set.
     */
    public String getSpouseName() {
        return spouseName;
    }

    /**
     * Callers must set the combined text themselves. Changing a3601 or a0184 later does not update
     * this field.
     */
    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public String getInterMarSt() {
        return interMarSt;
    }

    /**
     * Stores the marital status value as given, with no check against the unintMarSt typeFlag.
     */
    public void setInterMarSt(String interMarSt) {
        this.interMarSt = interMarSt;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Stores the region value as given. The specialReg typeFlag is only a marker on the field.
     */
    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * The accessor name is get followed by the field name exactly, lower-case s included. equals,
     * hashCode and toString call this exact name, so any rename must update those three.
     */
    public String getsWorkUnit() {
        return sWorkUnit;
    }

    /**
     * Same naming as the getter: set plus the field name unchanged.
     */
    public void setsWorkUnit(String sWorkUnit) {
        this.sWorkUnit = sWorkUnit;
    }

    public String getSposition() {
        return sposition;
    }

    public void setSposition(String sposition) {
        this.sposition = sposition;
    }

    /**
     * The date is returned as text. The yyyy.MM.dd form named on the field is not parsed or
     * enforced anywhere in this class.
     */
    public String getRegisterDate() {
        return registerDate;
    }

    /**
     * Any text is accepted, so a malformed date is stored and later compared as plain text.
     */
    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getIntermarryType() {
        return intermarryType;
    }

    /**
     * The field has no annotation and no fixed value set here. The setter keeps any String.
     */
    public void setIntermarryType(String intermarryType) {
        this.intermarryType = intermarryType;
    }

    public String getReportDate() {
        return reportDate;
    }

    /**
     * The date is kept as text with no format check. Equal dates written differently make two
     * beans unequal.
     */
    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getRank() {
        return rank;
    }

    /**
     * Stores the rank value. The ZB09A typeFlag on the field is not checked.
     */
    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getInternalRank() {
        return internalRank;
    }

    /**
     * No annotation marks this field. It is stored and compared like the rest.
     */
    public void setInternalRank(String internalRank) {
        this.internalRank = internalRank;
    }

    public String getClassLabel() {
        return classLabel;
    }

    /**
     * Stores the label under the Biaoqian typeFlag. The field comment says it has no database
     * column, but it still counts in equals and hashCode.
     */
    public void setClassLabel(String classLabel) {
        this.classLabel = classLabel;
    }

    /**
     * Kept outside the database by the header above, yet compared and hashed like a stored field.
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

    /**
     * This setter and the next two sit after the getters, but they behave like every other setter:
     * a plain assignment.
     */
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
     * Compares all 29 fields by value through their getters, so a subclass that overrides a getter
     * changes how equality is decided.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once, which skips 29 comparisons.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without throwing.
        if (!(o instanceof SpecialIntermarryHmt)) return false;
        final SpecialIntermarryHmt other = (SpecialIntermarryHmt) o;
        // Asks the other object whether it accepts this one. A subclass that narrows canEqual to
        // its own type will then refuse a plain bean, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$securityClass = this.getSecurityClass();
        final Object other$securityClass = other.getSecurityClass();
        // Each field pair follows one rule. Both null counts as a match, one null is a mismatch,
        // and otherwise String.equals decides, so "" and null differ.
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
        final Object this$a3601 = this.getA3601();
        final Object other$a3601 = other.getA3601();
        if (this$a3601 == null ? other$a3601 != null : !this$a3601.equals(other$a3601)) return false;
        final Object this$a3604a = this.getA3604a();
        final Object other$a3604a = other.getA3604a();
        if (this$a3604a == null ? other$a3604a != null : !this$a3604a.equals(other$a3604a)) return false;
        final Object this$spouseName = this.getSpouseName();
        final Object other$spouseName = other.getSpouseName();
        if (this$spouseName == null ? other$spouseName != null : !this$spouseName.equals(other$spouseName))
            return false;
        final Object this$interMarSt = this.getInterMarSt();
        final Object other$interMarSt = other.getInterMarSt();
        if (this$interMarSt == null ? other$interMarSt != null : !this$interMarSt.equals(other$interMarSt))
            return false;
        final Object this$region = this.getRegion();
        final Object other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) return false;
        final Object this$sWorkUnit = this.getsWorkUnit();
        final Object other$sWorkUnit = other.getsWorkUnit();
        // The compare for sWorkUnit goes through the odd getsWorkUnit accessor. A rename there
        // must be carried over to this line.
        if (this$sWorkUnit == null ? other$sWorkUnit != null : !this$sWorkUnit.equals(other$sWorkUnit)) return false;
        final Object this$sposition = this.getSposition();
        final Object other$sposition = other.getSposition();
        if (this$sposition == null ? other$sposition != null : !this$sposition.equals(other$sposition)) return false;
        final Object this$registerDate = this.getRegisterDate();
        final Object other$registerDate = other.getRegisterDate();
        if (this$registerDate == null ? other$registerDate != null : !this$registerDate.equals(other$registerDate))
            return false;
        final Object this$intermarryType = this.getIntermarryType();
        final Object other$intermarryType = other.getIntermarryType();
        if (this$intermarryType == null ? other$intermarryType != null : !this$intermarryType.equals(other$intermarryType))
            return false;
        final Object this$classLabel = this.getClassLabel();
        final Object other$classLabel = other.getClassLabel();
        if (this$classLabel == null ? other$classLabel != null : !this$classLabel.equals(other$classLabel))
            return false;
        final Object this$attirtubeValue = this.getAttirtubeValue();
        final Object other$attirtubeValue = other.getAttirtubeValue();
        // The compare for attirtubeValue covers a field with no annotation, so it counts toward
        // equality the same as stored columns.
        if (this$attirtubeValue == null ? other$attirtubeValue != null : !this$attirtubeValue.equals(other$attirtubeValue))
            return false;
        final Object this$internalRank = this.getInternalRank();
        final Object other$internalRank = other.getInternalRank();
        if (this$internalRank == null ? other$internalRank != null : !this$internalRank.equals(other$internalRank))
            return false;
        // Reached only when every one of the 29 pairs matched. The first mismatch returns false
        // earlier.
        return true;
    }

    /**
     * Each class in a hierarchy should answer whether it can equal the given object. Subclasses
     * that add fields are expected to override this alongside equals.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SpecialIntermarryHmt;
    }

    /**
     * Uses the same 29 getters in the same order as equals, so beans that are equal always get the
     * same hash.
     */
    @Override
    public int hashCode() {
        // Every step multiplies the running total by this constant before adding the next field's
        // share.
        final int PRIME = 59;
        int result = 1;
        final Object $securityClass = this.getSecurityClass();
        // A null field adds 43 instead of a hash. With the first two fields null: 1*59+43 = 102,
        // then 102*59+43 = 6061.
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
        final Object $a3601 = this.getA3601();
        result = result * PRIME + ($a3601 == null ? 43 : $a3601.hashCode());
        final Object $a3604a = this.getA3604a();
        result = result * PRIME + ($a3604a == null ? 43 : $a3604a.hashCode());
        final Object $spouseName = this.getSpouseName();
        result = result * PRIME + ($spouseName == null ? 43 : $spouseName.hashCode());
        final Object $interMarSt = this.getInterMarSt();
        result = result * PRIME + ($interMarSt == null ? 43 : $interMarSt.hashCode());
        final Object $region = this.getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        final Object $sWorkUnit = this.getsWorkUnit();
        result = result * PRIME + ($sWorkUnit == null ? 43 : $sWorkUnit.hashCode());
        final Object $sposition = this.getSposition();
        result = result * PRIME + ($sposition == null ? 43 : $sposition.hashCode());
        final Object $registerDate = this.getRegisterDate();
        result = result * PRIME + ($registerDate == null ? 43 : $registerDate.hashCode());
        final Object $intermarryType = this.getIntermarryType();
        result = result * PRIME + ($intermarryType == null ? 43 : $intermarryType.hashCode());
        final Object $classLabel = this.getClassLabel();
        result = result * PRIME + ($classLabel == null ? 43 : $classLabel.hashCode());
        final Object $attirtubeValue = this.getAttirtubeValue();
        result = result * PRIME + ($attirtubeValue == null ? 43 : $attirtubeValue.hashCode());
        final Object $internalRank = this.getInternalRank();
        // After 29 multiplications by 59, the int wraps on overflow without error. The result can
        // be any int, negative included.
        result = result * PRIME + ($internalRank == null ? 43 : $internalRank.hashCode());
        return result;
    }

    /**
     * Lists every field in the same order as equals and hashCode. Null fields print as null.
     */
    @Override
    public String toString() {
        // Each value, including the four marked for encryption, is printed as held in the bean.
        return "SpecialIntermarryHmt(securityClass=" + this.getSecurityClass() + ", pdfFile=" + this.getPdfFile() + ", id=" + this.getId() + ", basicinfoId=" + this.getBasicinfoId() + ", a0101=" + this.getA0101() + ", workUnit=" + this.getWorkUnit() + ", a0192=" + this.getA0192() + ", a0501b=" + this.getA0501b() + ", unitType=" + this.getUnitType() + ", a0141=" + this.getA0141() + ", a3921=" + this.getA3921() + ", onJob=" + this.getOnJob() + ", a0184=" + this.getA0184() + ", reportType=" + this.getReportType() + ", year=" + this.getYear() + ", reportDate=" + this.getReportDate() + ", rank=" + this.getRank() + ", a3601=" + this.getA3601() + ", a3604a=" + this.getA3604a() + ", spouseName=" + this.getSpouseName() + ", interMarSt=" + this.getInterMarSt() + ", region=" + this.getRegion() + ", sWorkUnit=" + this.getsWorkUnit() + ", sposition=" + this.getSposition() + ", registerDate=" + this.getRegisterDate() + ", intermarryType=" + this.getIntermarryType() + ", classLabel=" + this.getClassLabel() + ", attirtubeValue=" + this.getAttirtubeValue() + ", internalRank=" + this.getInternalRank() + ")";
    }
}
