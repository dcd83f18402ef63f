/*
 * Holds the same insurance fields as StaInsuranceDto on a class extending IBasePojo. Lombok's
 * equals, hashCode and toString cover only the fields declared here.
 */
package com.telvirel.personalmatters.statistic.domain.insurance.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
public class StaInsurancePojo extends IBasePojo {

    private String id;

    private String basicinfoId;

    private Integer serialNum;

    private String relation;

    private String name;

    private String insuranceName;

    /**
     * A nullable Double, so null is distinct from a zero premium.
     */
    private Double premium;

    private String insuranceCode;

    private String insuranceCo;

    private Date createDate;

    private String createBy;

    private String spouseId;
}
