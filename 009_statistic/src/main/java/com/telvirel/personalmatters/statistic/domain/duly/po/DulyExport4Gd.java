/*
 * Holds one export record as eleven string fields, each set and read through plain accessors with
 * no checks, so any field may be null or empty. Equality, hashing and the text form all read
 * fields through the getters, in the same fixed order. This keeps equals and hashCode consistent:
 * equal instances always get the same hash. Instances are mutable, so changing a field after
 * adding one to a hash-based set or map changes its hash, and later lookups may miss it.
 */
package com.telvirel.personalmatters.statistic.domain.duly.po;

/**
 * @description: 导出电子名册
 **/

public class DulyExport4Gd {

    /**
     * 姓名
     */
    private String a0101;
    /**
     * 性别
     */
    private String a0104;
    /**
     * 出生日期
     */
    private String a0184;

    /**
     * 统计日期
     */
    private String reportDate;

    /**
     * 单位名称
     */
    private String workUnit;

    /**
     * 工作岗位
     */
    private String a0192;

    /**
     * 任职时间
     */
    private String a0501B;

    /**
     * 行政职级
     */
    private String rank;

    /**
     * 单位分类
     */
    private String unitType;

    /**
     * 事情
     */
    private String change;

    /**
     * 事情详情
     */
    private String changeDetail;

    /**
     * Each getter returns the stored reference unchanged, null included; because equals, hashCode
     * and toString go through these getters, a subclass overriding one changes all three.
     */
    public String getA0101() {
        return a0101;
    }

    public String getA0104() {
        return a0104;
    }

    public String getA0184() {
        return a0184;
    }

    public String getReportDate() {
        return reportDate;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public String getA0192() {
        return a0192;
    }

    public String getA0501B() {
        return a0501B;
    }

    public String getRank() {
        return rank;
    }

    public String getUnitType() {
        return unitType;
    }

    public String getChange() {
        return change;
    }

    public String getChangeDetail() {
        return changeDetail;
    }

    /**
     * Each setter stores its argument as given, with no validation, trimming or null check.
     */
    public void setA0101(String a0101) {
        this.a0101 = a0101;
    }

    public void setA0104(String a0104) {
        this.a0104 = a0104;
    }

    public void setA0184(String a0184) {
        this.a0184 = a0184;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public void setA0192(String a0192) {
        this.a0192 = a0192;
    }

    public void setA0501B(String a0501B) {
        this.a0501B = a0501B;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setChangeDetail(String changeDetail) {
        this.changeDetail = changeDetail;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an instance always equals itself without comparing fields.
        if (o == this) return true;
        // The instanceof test also returns false for a null argument.
        if (!(o instanceof DulyExport4Gd)) return false;
        DulyExport4Gd other = (DulyExport4Gd) o;
        // Asking the other object whether it accepts this one keeps equality symmetric: a subclass
        // whose canEqual demands its own type makes the comparison false from both sides.
        if (!other.canEqual(this)) return false;
        Object this$a0101 = this.getA0101();
        Object other$a0101 = other.getA0101();
        // Null-safe comparison: two nulls count as equal, one null against a value does not, and
        // the first mismatching field ends the check.
        if (this$a0101 == null ? other$a0101 != null : !this$a0101.equals(other$a0101)) return false;
        Object this$a0104 = this.getA0104();
        Object other$a0104 = other.getA0104();
        if (this$a0104 == null ? other$a0104 != null : !this$a0104.equals(other$a0104)) return false;
        Object this$a0184 = this.getA0184();
        Object other$a0184 = other.getA0184();
        if (this$a0184 == null ? other$a0184 != null : !this$a0184.equals(other$a0184)) return false;
        Object this$reportDate = this.getReportDate();
        Object other$reportDate = other.getReportDate();
        if (this$reportDate == null ? other$reportDate != null : !this$reportDate.equals(other$reportDate))
            return false;
        Object this$workUnit = this.getWorkUnit();
        Object other$workUnit = other.getWorkUnit();
        if (this$workUnit == null ? other$workUnit != null : !this$workUnit.equals(other$workUnit)) return false;
        Object this$a0192 = this.getA0192();
        Object other$a0192 = other.getA0192();
        if (this$a0192 == null ? other$a0192 != null : !this$a0192.equals(other$a0192)) return false;
        Object this$a0501B = this.getA0501B();
        Object other$a0501B = other.getA0501B();
        if (this$a0501B == null ? other$a0501B != null : !this$a0501B.equals(other$a0501B)) return false;
        Object this$rank = this.getRank();
        Object other$rank = other.getRank();
        if (this$rank == null ? other$rank != null : !this$rank.equals(other$rank)) return false;
        Object this$unitType = this.getUnitType();
        Object other$unitType = other.getUnitType();
        if (this$unitType == null ? other$unitType != null : !this$unitType.equals(other$unitType)) return false;
        Object this$change = this.getChange();
        Object other$change = other.getChange();
        if (this$change == null ? other$change != null : !this$change.equals(other$change)) return false;
        Object this$changeDetail = this.getChangeDetail();
        Object other$changeDetail = other.getChangeDetail();
        if (this$changeDetail == null ? other$changeDetail != null : !this$changeDetail.equals(other$changeDetail))
            return false;
        // Reached only when all eleven fields matched.
        return true;
    }

    /**
     * Subclasses that add fields and their own equality override this so that instances of this
     * base type do not compare equal to them.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DulyExport4Gd;
    }

    @Override
    public int hashCode() {
        // Folds every field into the result with result = result * 59 + fieldHash, where a null
        // field contributes 43; for example, null a0101 gives 1 * 59 + 43 = 102, and a null a0104
        // after that gives 102 * 59 + 43 = 6061.
        final int PRIME = 59;
        int result = 1;
        Object $a0101 = this.getA0101();
        // Overflow wraps silently under int arithmetic, which is harmless for hashing.
        result = result * PRIME + ($a0101 == null ? 43 : $a0101.hashCode());
        Object $a0104 = this.getA0104();
        result = result * PRIME + ($a0104 == null ? 43 : $a0104.hashCode());
        Object $a0184 = this.getA0184();
        result = result * PRIME + ($a0184 == null ? 43 : $a0184.hashCode());
        Object $reportDate = this.getReportDate();
        result = result * PRIME + ($reportDate == null ? 43 : $reportDate.hashCode());
        Object $workUnit = this.getWorkUnit();
        result = result * PRIME + ($workUnit == null ? 43 : $workUnit.hashCode());
        Object $a0192 = this.getA0192();
        result = result * PRIME + ($a0192 == null ? 43 : $a0192.hashCode());
        Object $a0501B = this.getA0501B();
        result = result * PRIME + ($a0501B == null ? 43 : $a0501B.hashCode());
        Object $rank = this.getRank();
        result = result * PRIME + ($rank == null ? 43 : $rank.hashCode());
        Object $unitType = this.getUnitType();
        result = result * PRIME + ($unitType == null ? 43 : $unitType.hashCode());
        Object $change = this.getChange();
        result = result * PRIME + ($change == null ? 43 : $change.hashCode());
        Object $changeDetail = this.getChangeDetail();
        result = result * PRIME + ($changeDetail == null ? 43 : $changeDetail.hashCode());
        // Field order matters: swapping the values of two fields usually changes the hash even
        // though the same strings are present.
        return result;
    }

    @Override
    public String toString() {
        // String concatenation renders a null field as the text null, so an empty record prints
        // each field as null rather than throwing.
        return "DulyExport4Gd(a0101=" + this.getA0101() + ", a0104=" + this.getA0104() + ", a0184=" + this.getA0184() + ", reportDate=" + this.getReportDate() + ", workUnit=" + this.getWorkUnit() + ", a0192=" + this.getA0192() + ", a0501B=" + this.getA0501B() + ", rank=" + this.getRank() + ", unitType=" + this.getUnitType() + ", change=" + this.getChange() + ", changeDetail=" + this.getChangeDetail() + ")";
    }
}
