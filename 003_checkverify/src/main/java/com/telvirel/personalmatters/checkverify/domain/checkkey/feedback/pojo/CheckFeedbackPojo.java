/*
 * Holds one check-feedback record: its id, the fid it belongs to, a type, the feedback text and a
 * set of dated checkpoints. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString. Each Date is read and written by fastjson as year-month-day only. The three @Transient
 * fields are excluded from JPA column mapping but still travel through the getters and JSON.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

import javax.persistence.Transient;

import lombok.Data;

@Data
public class CheckFeedbackPojo {
    private String id;
    private String fid;
    private String type;
    private String feedback;
    /**
     * The same fastjson pattern is used when parsing and when writing, so any time of day is
     * dropped on output.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date passportDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date recordDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date problemDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date houseDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date stockDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date futuresDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date shareholderDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date manageDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date legalPersonDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date recertificationDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date signDate;

    @JSONField(format = "yyyy-MM-dd")
    private Date insuranceDate;

    @JSONField(format = "yyyy-MM-dd")
    private Date kjDate;

    @JSONField(format = "yyyy-MM-dd")
    private Date zcDate;

    @JSONField(format = "yyyy-MM-dd")
    private Date lsDate;

    @JSONField(format = "yyyy-MM-dd")
    private Date swDate;

    @JSONField(format = "yyyy-MM-dd")
    private Date sgDate;

    @JSONField(format = "yyyy-MM-dd")
    private Date sbDate;

    @JSONField(format = "yyyy-MM-dd")
    private Date sxDate;

    @JSONField(format = "yyyy-MM-dd")
    private Date mzDate;

    @Transient
    private String oldDataBatch;

    @Transient
    private String oldCodeText;

    @Transient
    private String isOld;  //历史留档

    /**
     * An explicit no-argument constructor is required because declaring the full constructor
     * removes the implicit default that reflection-based frameworks instantiate through.
     */
    public CheckFeedbackPojo() {

    }

    /**
     * Sets 19 fields; kjDate, zcDate, lsDate, swDate, sgDate, sbDate, sxDate and mzDate are not
     * parameters, so they stay null until their setters are called.
     */
    public CheckFeedbackPojo(String id, String fid, String type, String feedback, Date passportDate, Date recordDate, Date problemDate, Date houseDate, Date stockDate, Date futuresDate, Date shareholderDate, Date manageDate, Date legalPersonDate, Date recertificationDate, Date signDate, Date insuranceDate, String oldDataBatch, String oldCodeText,String isOld) { this.id = id;this.fid = fid;this.type = type;this.feedback = feedback;this.passportDate = passportDate;this.recordDate = recordDate;this.problemDate = problemDate;this.houseDate = houseDate;this.stockDate = stockDate;this.futuresDate = futuresDate;this.shareholderDate = shareholderDate;this.manageDate = manageDate;this.legalPersonDate = legalPersonDate;this.recertificationDate = recertificationDate;this.signDate = signDate;this.insuranceDate = insuranceDate;this.oldDataBatch = oldDataBatch;this.oldCodeText = oldCodeText;this.isOld = isOld;
    }
}
