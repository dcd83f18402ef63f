/*
 * Holds one person's salary declaration row as Strings: identity and job details, the declaration
 * type and year, four money amounts, and extras for display and sorting. The annotations
 * (@EncryptDBBean/@EncryptDBColumn, @TranslateAtt, @InputCompare) are only markers here; the code
 * that reads them lies outside this class. equals, hashCode and toString all go through the
 * getters over the same 25 fields. The trimming in getUnitType therefore carries into all three
 * and keeps equals and hashCode consistent. canEqual lets a subclass opt out of equality with this
 * class.
 */
package com.telvirel.personalmatters.inputreport.domain.salary.dto;

import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

@EncryptDBBean
public class SpecialSalary {

  /**
   * Marked with typeFlag "securityClass". Like pdfFile and fromEditor, it takes part in equals and
   * hashCode even though it sits apart from the person data below.
   */
  @TranslateAtt(typeFlag = "securityClass")
  private String securityClass;
  private String pdfFile;
  private String fromEditor;

  /**
   * This row's own key; basicinfoId links the row to its owner. Both count in equality, so two
   * rows with identical data but different ids are unequal.
   */
  private String id;
  //主人ID
  private String basicinfoId;
  //姓名
  @EncryptDBColumn
  private String a0101;
  //工作单位
  private String workUnit;
  //职务
  private String a0192;
  //职务属性
  @TranslateAtt(typeFlag = "jobLevel")
  private String a0501b;
  //单位类型
  @TranslateAtt(typeFlag = "unitType")
  private String unitType;
  //政治面貌
  @TranslateAtt(typeFlag = "politic")
  private String a0141;
  /**
   * Has no comment of its own and is given the same "politic" typeFlag as a0141 above.
   */
  @TranslateAtt(typeFlag = "politic")
  private String a3921;
  //是否在职
  @TranslateAtt(typeFlag = "onJob")
  private String onJob;

  @EncryptDBColumn
  private String a0184;
  //申报类型
  @TranslateAtt(typeFlag = "reportType")
  private String reportType;
  //申报年度
  private String year;

  /**
   * Held as plain text, so no date format is checked here. Equality compares the text, so two
   * spellings of the same date are unequal.
   */
  private String reportDate;

  //级别
  @TranslateAtt(typeFlag = "ZB09A")
  private String rank;
  //标签
  @TranslateAtt(typeFlag = "Biaoqian")
  private String classLabel;
  //工资
  @InputCompare(classType = "BigDecimal",nullIsZero = 1)
  private String salary;
  //奖金
  @InputCompare(classType = "BigDecimal",nullIsZero = 1)
  private String bonus;
  //其它
  @InputCompare(classType = "BigDecimal",nullIsZero = 1)
  private String other;
  //合计
  @InputCompare(classType = "BigDecimal",nullIsZero = 1)
  private String total;

  /**
   * Spelled attirtubeValue in the field, accessors and toString label, so anything binding by
   * property name must use this exact spelling.
   */
  private String attirtubeValue;

  //排序级别
  private String internalRank;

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
   * Returns the stored value with leading and trailing whitespace removed, or null when unset. The
   * setter keeps the raw value, so the field can differ from what is read. A value of only spaces
   * reads back as an empty string, not null.
   */
  public String getUnitType() {
    return unitType == null? null :unitType.trim();
  }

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

  public String getSalary() {
    return salary;
  }

  public void setSalary(String salary) {
    this.salary = salary;
  }

  public String getBonus() {
    return bonus;
  }

  public void setBonus(String bonus) {
    this.bonus = bonus;
  }

  public String getOther() {
    return other;
  }

  public void setOther(String other) {
    this.other = other;
  }

  public String getTotal() {
    return total;
  }

  public void setTotal(String total) {
    this.total = total;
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

  /**
   * Kept apart from rank, which is marked with typeFlag "ZB09A"; internalRank carries no marker.
   */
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
   * Accessors from here on are plain pass-throughs with no trimming.
   */
  public String getSecurityClass() {
    return securityClass;
  }

  public String getPdfFile() {
    return pdfFile;
  }

  public String getFromEditor() {
    return fromEditor;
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

  public void setFromEditor(String fromEditor) {
    this.fromEditor = fromEditor;
  }

  public void setAttirtubeValue(String attirtubeValue) {
    this.attirtubeValue = attirtubeValue;
  }

  @Override
  public boolean equals(Object o) {
    // Same-reference shortcut that skips the field walk.
    if (o == this) return true;
    // instanceof is false for null, so equals(null) returns false here without a
    // NullPointerException.
    if (!(o instanceof SpecialSalary)) return false;
    final SpecialSalary other = (SpecialSalary) o;
    // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
    // require its own type makes the comparison fail in both directions, keeping equals symmetric.
    if (!other.canEqual(this)) return false;
    // Each field is read through its getter and compared null-safely: two nulls match, null
    // against non-null differs, and otherwise String.equals decides. The first mismatch returns
    // false.
    final Object this$securityClass = this.getSecurityClass();
    final Object other$securityClass = other.getSecurityClass();
    if (this$securityClass == null ? other$securityClass != null : !this$securityClass.equals(other$securityClass))
      return false;
    final Object this$pdfFile = this.getPdfFile();
    final Object other$pdfFile = other.getPdfFile();
    if (this$pdfFile == null ? other$pdfFile != null : !this$pdfFile.equals(other$pdfFile)) return false;
    final Object this$fromEditor = this.getFromEditor();
    final Object other$fromEditor = other.getFromEditor();
    if (this$fromEditor == null ? other$fromEditor != null : !this$fromEditor.equals(other$fromEditor)) return false;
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
    // Compared after trimming, so unitType "A " and "A" leave two otherwise identical objects
    // equal.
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
    if (this$reportType == null ? other$reportType != null : !this$reportType.equals(other$reportType)) return false;
    final Object this$year = this.getYear();
    final Object other$year = other.getYear();
    if (this$year == null ? other$year != null : !this$year.equals(other$year)) return false;
    final Object this$reportDate = this.getReportDate();
    final Object other$reportDate = other.getReportDate();
    if (this$reportDate == null ? other$reportDate != null : !this$reportDate.equals(other$reportDate)) return false;
    final Object this$rank = this.getRank();
    final Object other$rank = other.getRank();
    if (this$rank == null ? other$rank != null : !this$rank.equals(other$rank)) return false;
    final Object this$classLabel = this.getClassLabel();
    final Object other$classLabel = other.getClassLabel();
    if (this$classLabel == null ? other$classLabel != null : !this$classLabel.equals(other$classLabel)) return false;
    // This is a text comparison, not a numeric one. Salary "100" and "100.00" differ here, and
    // null differs from "0", regardless of the @InputCompare settings.
    final Object this$salary = this.getSalary();
    final Object other$salary = other.getSalary();
    if (this$salary == null ? other$salary != null : !this$salary.equals(other$salary)) return false;
    final Object this$bonus = this.getBonus();
    final Object other$bonus = other.getBonus();
    if (this$bonus == null ? other$bonus != null : !this$bonus.equals(other$bonus)) return false;
    final Object this$other = this.getOther();
    final Object other$other = other.getOther();
    if (this$other == null ? other$other != null : !this$other.equals(other$other)) return false;
    final Object this$total = this.getTotal();
    final Object other$total = other.getTotal();
    if (this$total == null ? other$total != null : !this$total.equals(other$total)) return false;
    final Object this$attirtubeValue = this.getAttirtubeValue();
    final Object other$attirtubeValue = other.getAttirtubeValue();
    if (this$attirtubeValue == null ? other$attirtubeValue != null : !this$attirtubeValue.equals(other$attirtubeValue))
      return false;
    final Object this$internalRank = this.getInternalRank();
    final Object other$internalRank = other.getInternalRank();
    if (this$internalRank == null ? other$internalRank != null : !this$internalRank.equals(other$internalRank))
      return false;
    // Reached only when all 25 fields matched.
    return true;
  }

  /**
   * Returns true for any SpecialSalary, including subclasses that do not override it.
   */
  protected boolean canEqual(Object other) {
    return other instanceof SpecialSalary;
  }

  @Override
  public int hashCode() {
    // Each field does result = result * 59 + (its hash, or 43 when null), in the same field order
    // as equals. int overflow wraps without error.
    final int PRIME = 59;
    // Worked example: with every field null, the first two steps give 1 * 59 + 43 = 102, then 102
    // * 59 + 43 = 6061, and the remaining 23 steps continue the same way, wrapping as needed.
    int result = 1;
    final Object $securityClass = this.getSecurityClass();
    result = result * PRIME + ($securityClass == null ? 43 : $securityClass.hashCode());
    final Object $pdfFile = this.getPdfFile();
    result = result * PRIME + ($pdfFile == null ? 43 : $pdfFile.hashCode());
    final Object $fromEditor = this.getFromEditor();
    result = result * PRIME + ($fromEditor == null ? 43 : $fromEditor.hashCode());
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
    // Uses the trimmed getter value, so objects that equals treats as equal on unitType also hash
    // alike.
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
    final Object $salary = this.getSalary();
    result = result * PRIME + ($salary == null ? 43 : $salary.hashCode());
    final Object $bonus = this.getBonus();
    result = result * PRIME + ($bonus == null ? 43 : $bonus.hashCode());
    final Object $other = this.getOther();
    result = result * PRIME + ($other == null ? 43 : $other.hashCode());
    final Object $total = this.getTotal();
    result = result * PRIME + ($total == null ? 43 : $total.hashCode());
    final Object $attirtubeValue = this.getAttirtubeValue();
    result = result * PRIME + ($attirtubeValue == null ? 43 : $attirtubeValue.hashCode());
    final Object $internalRank = this.getInternalRank();
    result = result * PRIME + ($internalRank == null ? 43 : $internalRank.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Lists every field in declaration order as name=value. unitType appears trimmed, nulls appear
    // as "null", and a0101 and a0184 appear as currently held in the object.
    return "SpecialSalary(securityClass=" + this.getSecurityClass() + ", pdfFile=" + this.getPdfFile() + ", fromEditor=" + this.getFromEditor() + ", id=" + this.getId() + ", basicinfoId=" + this.getBasicinfoId() + ", a0101=" + this.getA0101() + ", workUnit=" + this.getWorkUnit() + ", a0192=" + this.getA0192() + ", a0501b=" + this.getA0501b() + ", unitType=" + this.getUnitType() + ", a0141=" + this.getA0141() + ", a3921=" + this.getA3921() + ", onJob=" + this.getOnJob() + ", a0184=" + this.getA0184() + ", reportType=" + this.getReportType() + ", year=" + this.getYear() + ", reportDate=" + this.getReportDate() + ", rank=" + this.getRank() + ", classLabel=" + this.getClassLabel() + ", salary=" + this.getSalary() + ", bonus=" + this.getBonus() + ", other=" + this.getOther() + ", total=" + this.getTotal() + ", attirtubeValue=" + this.getAttirtubeValue() + ", internalRank=" + this.getInternalRank() + ")";
  }
}
