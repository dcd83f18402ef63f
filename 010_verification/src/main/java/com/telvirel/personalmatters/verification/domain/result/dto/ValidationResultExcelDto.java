/*
 * Holds one validation result as a flat bean of string and integer fields, with Lombok generating
 * the accessors, equals, hashCode and toString. Setters return the instance, so a row can be
 * filled in one chained expression. Several fields carry a TranslateAtt type flag. The one
 * hand-written getter trims unitType on read.
 */
package com.telvirel.personalmatters.verification.domain.result.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Lombok generates no getter for unitType because one is declared below, but it still generates
 * that field's setter.
 */
@Data
@Accessors(chain = true)
public class ValidationResultExcelDto {
    @TranslateAtt(typeFlag = "keepstatel")
    private String state;
    private String id;
    private String checkType;
    /**
     * fastjson writes and parses this field with a day-only pattern, so any time of day is dropped
     * when it is serialized.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date verificationDate;
    private String verificationYear;
    private String unitId;
    private String a0101;
    private String a0184;
    private String year;
    private String unitPosition;
    @TranslateAtt(typeFlag = "unitTypeVerify")
    private String unitType;
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;
    private String conditionStr;
    private String conditionString;
    private String conditionList;
    private String specificInfo;
    @TranslateAtt(typeFlag = "affirmResult")
    private String cresult;
    private String otherQuestions;
    private String contentMissReport;
    private String untruthfulReportExplan;
    private String specificDesc;
    private String verificationCase;
    private String yzczProblem;
    private Integer noProblem;
    private Integer flffmczwt;
    private Integer zfcfmczwt;
    private Integer yxcsfcfmczwt;
    private Integer gpjjhtzxbxfnczwt;
    private Integer jsbqyfmczwt;
    private Integer jwckhtzfmczwt;
    private Integer ndzjbhfmczwt;
    private String auditOpinion;
    @TranslateAtt(typeFlag = "reason")
    private String reasonForHandling;
    private String clqingkaung;
    private Integer jlcfKcdj;
    private Integer zwcfCz;
    private Integer zwcfKc;
    private Integer zzclPpjy;
    private Integer zzclZlzzjc;
    private Integer zzclXqgz;
    private Integer zzclJm;
    private Integer zzclQxkcdxzg;
    private Integer zzclTzjc;
    private Integer zzclDlgw;
    private Integer zzclGrzj;
    private Integer zzclYjcz;
    private Integer zzclZlcz;
    private Integer zzclMz;
    private Integer zzclJz;
    private Integer jlcfJg;
    private Integer jlcfYzjg;
    private Integer jlcfCxdnzw;
    private Integer jlcfLdck;
    private Integer zwcfWarning;
    private Integer zwcfJg;
    private Integer zwcfJdg;
    private Integer zwcfJj;
    private Integer transferFlag;
    private Integer haveOther;
    private String otherContent;
    private String remark;
    private Integer condition8;
    private Integer condition9;
    private Integer condition77;
    private Integer condition78;
    private String condition1_1;
    private String condition1_2;
    private Integer houseAreaProblem;
    private Integer familyPropertyProblem;
    private Integer zzclTb;
    private Integer zzclQxzgKcdx;
    private Integer zzclQxzgYxnqgbrx;
    private Integer zzclZhsyhwzrx;
    private Integer zzclGrfldzwhzj;

    /**
     * The setter stores the value untrimmed, and only reads trim it: "  A " is returned as "A",
     * and null stays null. Lombok's generated equals, hashCode and toString use getters by
     * default, so they also see the trimmed value.
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }
}
