/*
 * Mutable holder of ten string fields with plain getters and setters. Nothing is parsed, checked
 * or defaulted, so every field stays null until it is set, and numeric or date values are whatever
 * text the caller supplied.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.dto;

public class HeadMsgForCheck {

    private String hanhao;//函号
    private String picihao;//批次号
    /**
     * The type field has no fixed set of values here, so any string, including null, is accepted.
     */
    private String type;
    /**
     * Times and dates in this class are text in whatever format the producer wrote, so they must
     * be parsed before they are compared or ordered.
     */
    private String exportTime;//导出时间
    /**
     * The counts are text, so callers must parse them before summing or comparing them. A
     * non-numeric value fails only at that parse.
     */
    private String basicCount;//基础人数
    private String nameListCount;//名单人数
    private String sysVersion;//系统版本
    private String keyCheckType;//重点检查类型
    private String keyCheckDate;//重点检查日期
    /**
     * Nothing here checks that the batch id refers to an existing batch.
     */
    private String batchId;//批次Id

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHanhao() {
        return hanhao;
    }

    public void setHanhao(String hanhao) {
        this.hanhao = hanhao;
    }

    public String getPicihao() {
        return picihao;
    }

    public void setPicihao(String picihao) {
        this.picihao = picihao;
    }

    public String getExportTime() {
        return exportTime;
    }

    public void setExportTime(String exportTime) {
        this.exportTime = exportTime;
    }

    public String getBasicCount() {
        return basicCount;
    }

    public void setBasicCount(String basicCount) {
        this.basicCount = basicCount;
    }

    public String getNameListCount() {
        return nameListCount;
    }

    public void setNameListCount(String nameListCount) {
        this.nameListCount = nameListCount;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public String getKeyCheckType() {
        return keyCheckType;
    }

    public void setKeyCheckType(String keyCheckType) {
        this.keyCheckType = keyCheckType;
    }

    public String getKeyCheckDate() {
        return keyCheckDate;
    }

    public void setKeyCheckDate(String keyCheckDate) {
        this.keyCheckDate = keyCheckDate;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }
}
