/*
 * Carries one income declaration record as plain strings, with hand-written getters and setters
 * and no other logic. Unlike IncomeBasic, it has no format or translation annotations, and no
 * report date, report type or year; it adds supplyDate instead. Every setter stores its argument
 * as given, with no null, numeric or consistency check, so the amount fields accept any text.
 */
package com.telvirel.personalmatters.inputreport.domain.income.dto;

/**
 * 收入的申报记录表 信息对象类
 *
 */
public class IncomeList {

    private String id;

    private String basicinfoId;

    private String lectures;

    private String writing;

    private String consult;

    private String review;

    private String painting;

    private String other;

    /**
     * Stored on its own like the six category amounts above; nothing in this class computes it or
     * keeps it equal to their sum.
     */
    private String total;

    private String isSupply;

    /**
     * The one field here that IncomeBasic lacks; it is a plain string, so any date format is only
     * what callers put in.
     */
    private String supplyDate;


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

    public String getLectures() {
        return lectures;
    }

    public void setLectures(String lectures) {
        this.lectures = lectures;
    }

    public String getWriting() {
        return writing;
    }

    public void setWriting(String writing) {
        this.writing = writing;
    }

    public String getConsult() {
        return consult;
    }

    public void setConsult(String consult) {
        this.consult = consult;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getPainting() {
        return painting;
    }

    public void setPainting(String painting) {
        this.painting = painting;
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

    public String getIsSupply() {
        return isSupply;
    }

    public void setIsSupply(String isSupply) {
        this.isSupply = isSupply;
    }

    public String getSupplyDate() {
        return supplyDate;
    }

    public void setSupplyDate(String supplyDate) {
        this.supplyDate = supplyDate;
    }
}
