/*
 * Holds three string values for data marked as old: the old code text, an is-old marker and the
 * old data batch. Each has a plain getter and setter, with no validation or logic.
 */
package com.telvirel.personalmatters.inputreport.domain;

public class IBasePojo {

    // 旧的CODE文本
    private String oldCodeText;
    // 是否旧数据
    private String isOld;

    // 旧数据批次
    private String oldDataBatch;

    public String getOldDataBatch() {
        return oldDataBatch;
    }

    public void setOldDataBatch(String oldDataBatch) {
        this.oldDataBatch = oldDataBatch;
    }

    public String getOldCodeText() {
        return oldCodeText;
    }

    public void setOldCodeText(String oldCodeText) {
        this.oldCodeText = oldCodeText;
    }

    public String getIsOld() {
        return isOld;
    }

    public void setIsOld(String isOld) {
        this.isOld = isOld;
    }
}
