/*
 * Holds one opinion row as seven mutable fields, with the same names and types as
 * CheckCompareResultOpinionDO. Setters store values unchecked and getters return them, so every
 * field starts null.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.io.Serializable;

/**
 * Shares no supertype with CheckCompareResultOpinionDO. Converting between the two means copying
 * all seven fields one at a time.
 */
public class CheckCompareResultKeyOpinionDO implements Serializable{
    /**
     * 明细表主键
     */
    private String mxId;

    /**
     * 0等待意见,1:通过,2:不通过
     */
    private Integer ccFlag;

    /**
     * 处里意见
     */
    private Integer clyj;

    /**
     * 是否对碰异常 与CB/CCC对应 最后三位标识个类别1是2不是
     */
    private String oldCodeText;

    /**
     * 是否正确数据
     */
    private String isOld;

    /**
     * 数据批次
     */
    private String oldDataBatch;

    /**
     * 关联核准结论表id
     */
    private String resultId;

    public void setMxId(String mxId) {
        this.mxId = mxId;
    }

    /**
     * @return mxId 明细表主键
     */
    public String getMxId() {
        return mxId;
    }

    /**
     * Held as an Integer, so null is allowed. Unboxing an unset flag into an int throws
     * NullPointerException, and values outside the documented three are stored unchecked.
     */
    public void setCcFlag(Integer ccFlag) {
        this.ccFlag = ccFlag;
    }

    /**
     * @return ccFlag 0等待意见,1:通过,2:不通过
     */
    public Integer getCcFlag() {
        return ccFlag;
    }

    public void setClyj(Integer clyj) {
        this.clyj = clyj;
    }

    /**
     * @return clyj 处里意见
     */
    public Integer getClyj() {
        return clyj;
    }

    /**
     * Kept as plain text. Any per-position meaning must be read by the caller with charAt or
     * substring, after checking the length.
     */
    public void setOldCodeText(String oldCodeText) {
        this.oldCodeText = oldCodeText;
    }

    /**
     * @return oldCodeText 是否对碰异常 与CB/CCC对应 最后三位标识个类别1是2不是
     */
    public String getOldCodeText() {
        return oldCodeText;
    }

    public void setIsOld(String isOld) {
        this.isOld = isOld;
    }

    /**
     * @return isOld 是否正确数据
     */
    public String getIsOld() {
        return isOld;
    }

    public void setOldDataBatch(String oldDataBatch) {
        this.oldDataBatch = oldDataBatch;
    }

    /**
     * @return oldDataBatch 数据批次
     */
    public String getOldDataBatch() {
        return oldDataBatch;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    /**
     * 获取resultId
     *
     * @return resultId
     */
    public String getResultId() {
        return resultId;
    }
}
