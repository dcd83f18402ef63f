/*
 * Flat transfer form of a reporter's statistics record. It has the same fields as StaBasicinfoPojo
 * but lacks that class's @Docking mappings and its IBasePojo parent. It holds identity, the
 * per-year no* flags, job and unit fields, and the deform and review state.
 */
package com.telvirel.personalmatters.statistic.domain.basicinfo.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaBasicinfoDto {

    private String id;

    private String a0101;

    private String a0184;

    /**
     * year is an Integer, while StaBasicinfoListDto takes startYear and endYear as Strings.
     */
    private Integer year;

    private String updateBy;

    private Date updateDate;

    /**
     * First of the no* flags. All of them are Strings, and the pojo maps most of them to has_*
     * keys.
     */
    private String noPassport;

    private String noabroad;

    private String noExit;

    private String noPass;

    private String noIntermarry;

    private String noGensmarry;

    private String noEmigrate;

    private String noUnemigrate;

    private String noEmploy;

    private String noCriminal;

    private String noIncome;

    private String noHouse;

    private String noStock;

    private String noFund;

    private String noInsurance;

    private String noBusiness;

    private String noOverseasDeposit;

    private String noAgencyBusiness;

    private String noStockBusiness;

    private String noBodyStatus;

    private String noOverseasHouse;

    private String noOverseasStock;

    private String noOverseasFund;

    private String noOverseasInsurance;

    private String unitId;

    private String noOverseasInvest;

    private String a0104;

    private String a0117;

    private String workUnit;

    private String a0192;

    private String a0111A;

    private String unitName;

    private String deformPerson;

    private String deformRemark;

    private Date createDate;

    private Date reportDate;

    private String dataSources;

    private String unitType;

    private String a0501B;

    private String rank;

    private String a0141;

    private String onJob;

    private String classLabel;

    private String createBy;

    private String otherMatters;

    private String stockRemark;

    /**
     * Second and third unit and post. The post fields keep snake_case names that match
     * present_post2 and present_post3 in the pojo.
     */
    private String unit2;

    private String present_post2;

    private String unit3;

    private String present_post3;

    private String isCopy;

    private String copyId;

    private String isReview;

    /**
     * isTransfer is an Integer, while the other is* fields are Strings.
     */
    private Integer isTransfer;

    private String reviewer;

    private String isIncomplete;

    private String useCode;

    private String unitTypeCode;

    private String isDeform;

    private String deformConfirm;

    private String chgMarriage;

    private String reportType;

    private String securityClass;

    private Date turnoutDate;
}
