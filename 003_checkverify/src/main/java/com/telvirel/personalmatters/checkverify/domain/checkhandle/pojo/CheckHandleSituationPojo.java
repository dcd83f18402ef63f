/*
 * Flat record of one person's check handling situation. It holds identity and position fields,
 * check date, year, type and letter number, and a link through checkBasicinfoId. Numbered Integer
 * condition fields sit beside the conditionStr and conditionList strings. Lombok generates
 * accessors only, and nothing here derives the strings from the numbered fields or the reverse.
 */
package com.telvirel.personalmatters.checkverify.domain.checkhandle.pojo;

import java.util.Date;
import lombok.Data;

@Data
public class CheckHandleSituationPojo {

    private String createBy;
    private String id;
    private String dataState;
    private String dataStateVal;
    private String a0101;
    private String updateBy;
    private String a0184;
    private Date checkDate;
    private Integer year;
    private String conditionStr;
    private String securityClass;
    private String receiveFlag;
    private String unitType;
    private String workUnit;
    private String position;
    private String a0501B;
    private String rank;
    private String checkType;
    private String letterNumber;
    private String checkBasicinfoId;
    private Date createDate;
    /**
     * The numbering skips condition7; condition71 to condition78 stand in its place, making
     * sixteen Integer condition fields in all.
     */
    private Integer condition1;
    private Integer condition2;
    private Integer condition3;
    private Integer condition4;
    private Integer condition5;
    private Integer condition6;
    private Integer condition8;
    private Integer condition9;
    private Integer condition71;
    private Integer condition72;
    private Integer condition73;
    private Integer condition74;
    private Integer condition75;
    private Integer condition76;
    private Integer condition77;
    private Integer condition78;
    private String conditionList;
}
