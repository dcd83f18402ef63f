/*
 * Holds one person's random-check record: identity and unit fields, check and mark details, and
 * creation, update and report times. CheckRandomBasicinfoDto extends this class, so a field added
 * here also appears there.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.pojo;

import java.util.Date;
import lombok.Data;

@Data
public class CheckRandomBasicinfoPojo {

    private String signCheckType;
    private String name;
    private String idCard;
    private Date signCheckDate;
    private String updateBy;
    private Date updateDate;
    /**
     * signCheckYear and year are separate nullable Integers, and nothing here keeps them equal.
     */
    private Integer signCheckYear;
    private String id;
    private String domicileAdd;
    private String checkType;
    private Date checkTime;
    private String createBy;
    private String checkSign;
    private String securityClass;
    private String sex;
    private String workUnit;
    private String position;
    private String signCheckInfo;
    private String checkNum;
    private Integer year;
    private String checkId;
    private Date createDate;
    private Date reportDate;
    private String unitId;
}
