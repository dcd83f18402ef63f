/*
 * Stores one extended check record as a mutable bean. It holds text fields paired with file
 * fields, an Integer code, three java.util.Date values, the same three batch marker fields as
 * CheckCompareResultKeyDO, and a resultId link. Setters assign without checks and getters return
 * the stored references, so every field starts null and no call order is needed.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable with no declared serialVersionUID, so its stream identity depends on its field set.
 * It has no equals or hashCode, so instances compare by identity.
 */
public class CheckCompareResultKeyExtDO implements Serializable{
    /**
      id
     */
    private String id;
    
    /**
     * 个报处分情况
     */
    private String gbchsqk;
    
    /**
     * 个报处分情况 相关附件
     */
    private String gbchsqkFile;
    
    /**
     * 干部核准-清白和纪检核查结果 0：分类审查 1：鉴定核查 2：轻微问题质询 3：适用“三种形态” 4：重要事项核查 5：其他
     */
    private Integer checkResult;
    
    /**
     * 处理时间
     */
    private Date clsj;
    
    /**
     * 起始时间
     */
    private Date dtAffectBegin;
    
    /**
     * 结束时间
     */
    private Date dtAffectEnd;
    
    /**
     * 处里依据
     */
    private String cclyyz;
    
    /**
     * 处理依据 相关附件
     */
    private String cclyyzFile;
    
    /**
     * 是否入账 0：否 1：是
     */
    private String sfry;
    
    /**
     * 内容摘要
     */
    private String nrzw;
    
    /**
     * 内容证据
     */
    private String nrzj;
    
    /**
     * 是否对碰接口异常
     */
    private String oldCodeText;
    
    /**
     * 是否正常数据 1：是，0：否
     */
    private String isOld;
    
    /**
     * 数据批次 yyyyMMdd
     */
    private String oldDataBatch;

    /**
     * 核准结论对应tab页的Id
     */
    private String resultId;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return id
     */
    public String getId() {
        return id;
    }

    public void setGbchsqk(String gbchsqk) {
        this.gbchsqk = gbchsqk;
    }

    /**
     * @return gbchsqk
     */
    public String getGbchsqk() {
        return gbchsqk;
    }

    public void setGbchsqkFile(String gbchsqkFile) {
        this.gbchsqkFile = gbchsqkFile;
    }

    /**
     * @return gbchsqkFile
     */
    public String getGbchsqkFile() {
        return gbchsqkFile;
    }

    /**
     * Held as an Integer, so it may be null. Assigning the getter's result to an int unboxes it
     * and throws NullPointerException when the field is unset. The setter does not restrict the
     * value to the documented codes, so 6 or -1 is kept as given.
     */
    public void setCheckResult(Integer checkResult) {
        this.checkResult = checkResult;
    }

    /**
     * @return checkResult
     */
    public Integer getCheckResult() {
        return checkResult;
    }

    /**
     * Keeps the caller's Date object itself, not a copy. A later setTime call on that object also
     * changes this record, so pass new Date(d.getTime()) if the caller goes on reusing d.
     */
    public void setClsj(Date clsj) {
        this.clsj = clsj;
    }

    /**
     * @return clsj
     */
    public Date getClsj() {
        return clsj;
    }

    /**
     * Nothing checks that the begin date precedes dtAffectEnd. Either date may be null while the
     * other is set.
     */
    public void setDtAffectBegin(Date dtAffectBegin) {
        this.dtAffectBegin = dtAffectBegin;
    }

    /**
     * @return dtAffectBegin
     */
    public Date getDtAffectBegin() {
        return dtAffectBegin;
    }

    public void setDtAffectEnd(Date dtAffectEnd) {
        this.dtAffectEnd = dtAffectEnd;
    }

    /**
     * @return dtAffectEnd
     */
    public Date getDtAffectEnd() {
        return dtAffectEnd;
    }

    public void setCclyyz(String cclyyz) {
        this.cclyyz = cclyyz;
    }

    /**
     * @return cclyyz
     */
    public String getCclyyz() {
        return cclyyz;
    }

    public void setCclyyzFile(String cclyyzFile) {
        this.cclyyzFile = cclyyzFile;
    }

    /**
     * @return cclyyzFile
     */
    public String getCclyyzFile() {
        return cclyyzFile;
    }

    /**
     * The flag is stored as text, so compare it with equals, as in "1".equals(getSfry()), because
     * == compares references.
     */
    public void setSfry(String sfry) {
        this.sfry = sfry;
    }

    /**
     * @return sfry
     */
    public String getSfry() {
        return sfry;
    }

    public void setNrzw(String nrzw) {
        this.nrzw = nrzw;
    }

    /**
     * @return nrzw
     */
    public String getNrzw() {
        return nrzw;
    }

    public void setNrzj(String nrzj) {
        this.nrzj = nrzj;
    }

    /**
     * @return nrzj
     */
    public String getNrzj() {
        return nrzj;
    }

    public void setOldCodeText(String oldCodeText) {
        this.oldCodeText = oldCodeText;
    }

    /**
     * @return oldCodeText
     */
    public String getOldCodeText() {
        return oldCodeText;
    }

    public void setIsOld(String isOld) {
        this.isOld = isOld;
    }

    /**
     * @return isOld
     */
    public String getIsOld() {
        return isOld;
    }

    public void setOldDataBatch(String oldDataBatch) {
        this.oldDataBatch = oldDataBatch;
    }

    /**
     * @return oldDataBatch
     */
    public String getOldDataBatch() {
        return oldDataBatch;
    }

    /**
     * Plain link value. Nothing here confirms that the referenced row exists.
     */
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
