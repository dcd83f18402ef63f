/*
 * Holds the same fields as StaEmployDto on a class extending IBasePojo. Lombok's equals and
 * hashCode compare only these declared fields, not inherited ones.
 */
package com.telvirel.personalmatters.statistic.domain.employ.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
public class StaEmployPojo extends IBasePojo {

    private String id;

    private String basicinfoId;

    private String a3604a;

    private String a3601;

    private String workUnit;

    private String position;

    private String cardType;

    private String idCard;

    private String spouseName;

    private Date createDate;

    /**
     * A String flag, so compare it by value with equals, not with ==.
     */
    private String isOverseas;

    private String spouseId;
}
