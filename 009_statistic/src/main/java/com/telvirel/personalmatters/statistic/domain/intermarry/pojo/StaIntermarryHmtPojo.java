/*
 * Holds the same fields as StaIntermarryHmtDto on a class extending IBasePojo. Lombok's equals and
 * hashCode ignore inherited fields.
 */
package com.telvirel.personalmatters.statistic.domain.intermarry.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
public class StaIntermarryHmtPojo extends IBasePojo {

    private String id;

    private String basicinfoId;

    private String a3604a;

    private String a3601;

    private String spouseName;

    private String workUnit;

    private String position;

    private Date registerDate;

    private Date createDate;

    private String interMarSt;

    private String createBy;

    private String spouseId;
}
