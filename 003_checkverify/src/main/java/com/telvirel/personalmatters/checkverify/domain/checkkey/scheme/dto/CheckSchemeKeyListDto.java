/*
 * Holds one row of a check scheme key list as a Lombok @Data bean, so getters, setters, equals,
 * hashCode and toString are generated for every field. Fastjson annotations fix how the two Date
 * fields are written to JSON, and @TranslateAtt tags two code fields with the type flags
 * signCheckType and feedback.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

import java.util.Date;

@Data
public class CheckSchemeKeyListDto {
    private String id;

    private Integer serialNum;
    @TranslateAtt(typeFlag ="signCheckType")
    private String keyCheckType;

    /**
     * Fastjson writes this as a date only in yyyy-MM-dd form, dropping the time of day; createDate
     * below keeps hours, minutes and seconds.
     */
    @JSONField(format="yyyy-MM-dd")
    private Date keyCheckDate;

    /**
     * The start and end bounds are plain strings with no format annotation, unlike the Date field
     * keyCheckDate.
     */
    private String keyCheckDateStart;

    private String keyCheckDateEnd;

    private String number;

    private String letterNumber;

    private String postLetterNumber;

    private String createBy;

    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createDate;

    @TranslateAtt(typeFlag ="feedback")
    private String feedback;

    @JSONField(format="yyyy-MM-dd")
    private String passportDate;

    @JSONField(format="yyyy-MM-dd")
    private String recordDate;

    @JSONField(format="yyyy-MM-dd")
    private String problemDate;

    @JSONField(format="yyyy-MM-dd")
    private String houseDate;

    @JSONField(format="yyyy-MM-dd")
    private String stockDate;

    @JSONField(format="yyyy-MM-dd")
    private String shareholderDate;

    @JSONField(format="yyyy-MM-dd")
    private String manageDate;

    @JSONField(format="yyyy-MM-dd")
    private String legalPersonDate;

    @JSONField(format="yyyy-MM-dd")
    private String recertificationDate;

    @JSONField(format="yyyy-MM-dd")
    private String signDate;

    @JSONField(format="yyyy-MM-dd")
    private String insuranceDate;

    private String checkName;

    private String attachmentId;

    private String remark;
}
