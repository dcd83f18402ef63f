/*
 * Holds one record of a name-list comparison in which a reported name is compared with a queried
 * name, with an automatic result, a manual result and a remark. Each field carries a @Docking
 * label, and several labels differ from the Java field names. The accessors only read and write
 * the fields. The equals, canEqual, hashCode and toString methods all go through the same eight
 * getters in the same order, so the three of them always agree on which fields count. Only the
 * fields declared in this class take part, because nothing is passed on to IBasePojo.
 */
package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;

/**
 * 重要人员名单比对
 */

public class IPersonCompare extends IBasePojo {

    /***对比结果*/
    @Docking("CompResult")
    private String CompResult;

    /***主键*/
    @Docking("recordid")
    private String recordid;

    /***填报记录ID*/
    @Docking("reporterid")
    private String reporterid;

    /***人工比对结果*/
    @Docking("compare_result_manual")
    private String compareResultManual;

    /***填报名称*/
    @Docking("report_data")
    private String reportData;

    /***查询名称*/
    @Docking("query_data")
    private String queryData;

    /***比对结果*/
    @Docking("compare_result")
    private String compareResult;

    /***备注*/
    @Docking("remark")
    private String remark;


    /**
     * CompResult is labelled "CompResult" and is a separate field from compareResult, which is
     * labelled "compare_result". Both are kept side by side, and both count in equals and
     * hashCode.
     */
    public String getCompResult() {
        return CompResult;
    }

    public String getRecordid() {
        return recordid;
    }

    public String getReporterid() {
        return reporterid;
    }

    /**
     * Holds the value labelled compare_result_manual. It is stored on its own and is never derived
     * from either automatic result field.
     */
    public String getCompareResultManual() {
        return compareResultManual;
    }

    public String getReportData() {
        return reportData;
    }

    public String getQueryData() {
        return queryData;
    }

    public String getCompareResult() {
        return compareResult;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The parameter has the same capitalised name as the field, so the "this." prefix is what
     * makes the assignment reach the field instead of the parameter.
     */
    public void setCompResult(String CompResult) {
        this.CompResult = CompResult;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public void setReporterid(String reporterid) {
        this.reporterid = reporterid;
    }

    public void setCompareResultManual(String compareResultManual) {
        this.compareResultManual = compareResultManual;
    }

    public void setReportData(String reportData) {
        this.reportData = reportData;
    }

    public void setQueryData(String queryData) {
        this.queryData = queryData;
    }

    public void setCompareResult(String compareResult) {
        this.compareResult = compareResult;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Compares all eight fields through their getters, one by one, and returns false at the first
     * pair that differs. The superclass equals is not called, so any state held by IBasePojo has
     * no effect on the result. The fields are mutable, so an object changed after it was put into
     * a hash-based collection may no longer be found there.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof IPersonCompare)) return false;
        final IPersonCompare other = (IPersonCompare) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual
        // can then refuse to be equal to a plain IPersonCompare, which keeps a.equals(b) and
        // b.equals(a) in step.
        if (!other.canEqual(this)) return false;
        final Object this$CompResult = this.getCompResult();
        final Object other$CompResult = other.getCompResult();
        // Two nulls count as equal, and null against any non-null value counts as unequal. The
        // same null-safe pattern repeats for every field below.
        if (this$CompResult == null ? other$CompResult != null : !this$CompResult.equals(other$CompResult))
            return false;
        final Object this$recordid = this.getRecordid();
        final Object other$recordid = other.getRecordid();
        if (this$recordid == null ? other$recordid != null : !this$recordid.equals(other$recordid)) return false;
        final Object this$reporterid = this.getReporterid();
        final Object other$reporterid = other.getReporterid();
        if (this$reporterid == null ? other$reporterid != null : !this$reporterid.equals(other$reporterid))
            return false;
        final Object this$compareResultManual = this.getCompareResultManual();
        final Object other$compareResultManual = other.getCompareResultManual();
        if (this$compareResultManual == null ? other$compareResultManual != null : !this$compareResultManual.equals(other$compareResultManual))
            return false;
        final Object this$reportData = this.getReportData();
        final Object other$reportData = other.getReportData();
        if (this$reportData == null ? other$reportData != null : !this$reportData.equals(other$reportData))
            return false;
        final Object this$queryData = this.getQueryData();
        final Object other$queryData = other.getQueryData();
        if (this$queryData == null ? other$queryData != null : !this$queryData.equals(other$queryData)) return false;
        final Object this$compareResult = this.getCompareResult();
        final Object other$compareResult = other.getCompareResult();
        if (this$compareResult == null ? other$compareResult != null : !this$compareResult.equals(other$compareResult))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        return true;
    }

    /**
     * Every IPersonCompare, including any subclass instance, is accepted unless that subclass
     * overrides this method.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof IPersonCompare;
    }

    /**
     * Starts at 1, and for each field in equals order multiplies by 59 and adds the field's hash,
     * or 43 for null. With every field null, the first two steps give 1*59+43=102 and then
     * 102*59+43=6061. Objects that are equal therefore get the same hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $CompResult = this.getCompResult();
        result = result * PRIME + ($CompResult == null ? 43 : $CompResult.hashCode());
        final Object $recordid = this.getRecordid();
        result = result * PRIME + ($recordid == null ? 43 : $recordid.hashCode());
        final Object $reporterid = this.getReporterid();
        result = result * PRIME + ($reporterid == null ? 43 : $reporterid.hashCode());
        final Object $compareResultManual = this.getCompareResultManual();
        result = result * PRIME + ($compareResultManual == null ? 43 : $compareResultManual.hashCode());
        final Object $reportData = this.getReportData();
        result = result * PRIME + ($reportData == null ? 43 : $reportData.hashCode());
        final Object $queryData = this.getQueryData();
        result = result * PRIME + ($queryData == null ? 43 : $queryData.hashCode());
        final Object $compareResult = this.getCompareResult();
        result = result * PRIME + ($compareResult == null ? 43 : $compareResult.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        return result;
    }

    /**
     * The output lists all eight fields by getter, and a null field prints as "null".
     */
    @Override
    public String toString() {
        return "IPersonCompare(CompResult=" + this.getCompResult() + ", recordid=" + this.getRecordid() + ", reporterid=" + this.getReporterid() + ", compareResultManual=" + this.getCompareResultManual() + ", reportData=" + this.getReportData() + ", queryData=" + this.getQueryData() + ", compareResult=" + this.getCompareResult() + ", remark=" + this.getRemark() + ")";
    }
}
