/*
 * Carries feedback for a check record as a plain data holder: identifiers, a type and feedback
 * text, then pairs of a date and a URL string for each item, several reference numbers and a
 * version. Lombok generates the accessors, equals, hashCode and toString, and fastjson reads the
 * field annotations when converting to and from JSON.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * Lombok's generated equals and hashCode compare every field, version included, so two objects
 * that differ only in one date or URL are unequal.
 */
@Data
public class CheckFeedbackDto {
    private String id;
    private String fid;
    private String type;
    private String feedback;

    /**
     * Fastjson writes this date at day precision, so any time of day is dropped on output; every
     * annotated Date below uses the same pattern.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date passportDate;
    private String passportUrl;
    @JSONField(format = "yyyy-MM-dd")
    private Date recordDate;
    private String recordUrl;
    @JSONField(format = "yyyy-MM-dd")
    private Date problemDate;
    private String problemUrl;
    @JSONField(format = "yyyy-MM-dd")
    private Date houseDate;
    private String houseUrl;

    @JSONField(format = "yyyy-MM-dd")
    private Date stockDate;
    private String stockUrl;
    @JSONField(format = "yyyy-MM-dd")
    private Date futuresDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date shareholderDate;
    private String shareholderUrl;


    @JSONField(format = "yyyy-MM-dd")
    private Date manageDate;
    private String manageUrl;
    @JSONField(format = "yyyy-MM-dd")
    private Date legalPersonDate;
    private String legalPersonUrl;
    @JSONField(format = "yyyy-MM-dd")
    private Date recertificationDate;
    private String recertificationUrl;
    @JSONField(format = "yyyy-MM-dd")
    private Date signDate;
    private String signUrl;
    @JSONField(format = "yyyy-MM-dd")
    private Date insuranceDate;
    private String insuranceUrl;

    /**
     * These reference numbers are held as strings, so leading zeros and non-digit characters are
     * kept as given.
     */
    private String number;
    private String letterNumber;
    private String postLetterNum;

    @JSONField(format = "yyyy-MM-dd")
    private Date kjDate;
    private String kjUrl;
    @JSONField(format = "yyyy-MM-dd")
    private Date zcDate;
    private String zcUrl;
    @JSONField(format = "yyyy-MM-dd")
    private Date lsDate;
    private String lsUrl;
    @JSONField(format = "yyyy-MM-dd")
    private Date swDate;
    private String swUrl;

    @JSONField(format = "yyyy-MM-dd")
    private Date sgDate;
    private String sgUrl;
    @JSONField(format = "yyyy-MM-dd")
    private Date sbDate;
    private String sbUrl;
    @JSONField(format = "yyyy-MM-dd")
    private Date sxDate;
    private String sxUrl;
    @JSONField(format = "yyyy-MM-dd")
    private Date mzDate;
    private String mzUrl;

    private String postAssistNum;
    private String functionNum;
    private String version;
}
