/*
 * Holds an extended result record made up of String fields, one Integer and three Date fields.
 * Each field is read and written only through its own getter and setter, with no checks or
 * conversion. A new instance starts with every field null. Nothing in the class loads or checks
 * the record that resultId names.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Does not override equals or hashCode, so instances compare by identity.
 */
public class CheckCompareResultExtDO implements Serializable {
    private String id;

    private String gbchsqk;

    private String gbchsqkFile;

    /**
     * A boxed Integer, so it may be null; unboxing an unset value into an int throws
     * NullPointerException.
     */
    private Integer checkResult;

    /**
     * Each Date setter stores the caller's object itself and the getter returns that same object.
     * Changing a Date obtained from a getter therefore changes this record too.
     */
    private Date clsj;

    /**
     * The begin and end dates are not checked against each other, so an end earlier than the begin
     * is accepted as given.
     */
    private Date dtAffectBegin;

    private Date dtAffectEnd;

    private String cclyyz;

    private String cclyyzFile;

    private String sfry;

    private String nrzw;

    private String nrzj;

    private String oldCodeText;

    private String isOld;

    private String oldDataBatch;

    /**
     * resultId is a plain string; this class keeps no reference to another object.
     */
    private String resultId;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setGbchsqk(String gbchsqk) {
        this.gbchsqk = gbchsqk;
    }

    public String getGbchsqk() {
        return gbchsqk;
    }

    public void setGbchsqkFile(String gbchsqkFile) {
        this.gbchsqkFile = gbchsqkFile;
    }

    public String getGbchsqkFile() {
        return gbchsqkFile;
    }

    public void setCheckResult(Integer checkResult) {
        this.checkResult = checkResult;
    }

    public Integer getCheckResult() {
        return checkResult;
    }

    public void setClsj(Date clsj) {
        this.clsj = clsj;
    }

    public Date getClsj() {
        return clsj;
    }

    public void setDtAffectBegin(Date dtAffectBegin) {
        this.dtAffectBegin = dtAffectBegin;
    }

    public Date getDtAffectBegin() {
        return dtAffectBegin;
    }

    public void setDtAffectEnd(Date dtAffectEnd) {
        this.dtAffectEnd = dtAffectEnd;
    }

    public Date getDtAffectEnd() {
        return dtAffectEnd;
    }

    public void setCclyyz(String cclyyz) {
        this.cclyyz = cclyyz;
    }

    public String getCclyyz() {
        return cclyyz;
    }

    public void setCclyyzFile(String cclyyzFile) {
        this.cclyyzFile = cclyyzFile;
    }

    public String getCclyyzFile() {
        return cclyyzFile;
    }

    public void setSfry(String sfry) {
        this.sfry = sfry;
    }

    public String getSfry() {
        return sfry;
    }

    public void setNrzw(String nrzw) {
        this.nrzw = nrzw;
    }

    public String getNrzw() {
        return nrzw;
    }

    public void setNrzj(String nrzj) {
        this.nrzj = nrzj;
    }

    public String getNrzj() {
        return nrzj;
    }

    public void setOldCodeText(String oldCodeText) {
        this.oldCodeText = oldCodeText;
    }

    public String getOldCodeText() {
        return oldCodeText;
    }

    public void setIsOld(String isOld) {
        this.isOld = isOld;
    }

    public String getIsOld() {
        return isOld;
    }

    public void setOldDataBatch(String oldDataBatch) {
        this.oldDataBatch = oldDataBatch;
    }

    public String getOldDataBatch() {
        return oldDataBatch;
    }

    /**
     * Replaces the stored value with whatever is passed, null included.
     */
    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public String getResultId() {
        return resultId;
    }
}
