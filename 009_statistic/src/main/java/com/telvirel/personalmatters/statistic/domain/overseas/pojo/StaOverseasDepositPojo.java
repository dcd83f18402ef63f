/*
 * Holds the same deposit fields as StaOverseasDepositDto on a class extending IBasePojo. Lombok's
 * equals, hashCode and toString leave out inherited fields.
 */
package com.telvirel.personalmatters.statistic.domain.overseas.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
public class StaOverseasDepositPojo extends IBasePojo {

    private String id;

    private String basicinfoId;

    private String relation;

    private String name;

    private String bank;

    private String country;

    private String city;

    private String remark;

    private Date createDate;

    private Double rmb;

    private String createBy;

    private String spouseId;
}
