/*
 * Holds five string fields of export metadata (year, time, department number and name, system
 * version), each with a plain getter and setter.
 */
package com.telvirel.personalmatters.management.domain.exportdata.dto;

import lombok.Data;

@Data
public class Mate {
    /**
     * Every field is an unchecked String, so no format is enforced for year or time, and any
     * value, including null, is stored as given.
     */
    private String exportYear;
    private String exportTime;
    private String exportDeptNo;
    private String exportDeptName;
    private String sysVersion;

    public String getExportYear() {
        return exportYear;
    }

    public String getExportTime() {
        return exportTime;
    }

    public String getExportDeptNo() {
        return exportDeptNo;
    }

    public String getExportDeptName() {
        return exportDeptName;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public void setExportYear(String exportYear) {
        this.exportYear = exportYear;
    }

    public void setExportTime(String exportTime) {
        this.exportTime = exportTime;
    }

    public void setExportDeptNo(String exportDeptNo) {
        this.exportDeptNo = exportDeptNo;
    }

    public void setExportDeptName(String exportDeptName) {
        this.exportDeptName = exportDeptName;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }
}
