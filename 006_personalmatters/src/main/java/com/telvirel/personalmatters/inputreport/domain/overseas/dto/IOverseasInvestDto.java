/*
 * A Lombok data holder for one investment record of a basic-info record or a spouse, with
 * currency, amount, location, investment type and situation, relation, supply and audit fields;
 * currency, investType and relation carry TranslateAtt flags.
 */
package com.telvirel.personalmatters.inputreport.domain.overseas.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = false keeps inherited IBasePojo fields out of equals and hashCode.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class IOverseasInvestDto extends IBasePojo {

    private String id;
    private String basicinfoId;
    private String spouseId;
    /**
     * rmb is a String while sumMoney is a boxed Double; a null sumMoney throws
     * NullPointerException when unboxed to double.
     */
    private String rmb;
    @TranslateAtt(typeFlag = "currency")
    private String currency;
    private Double sumMoney;
    private String country;
    private String city;
    @TranslateAtt(typeFlag = "investType")
    private String investType;
    private String investSituation;
    private String isCopy;
    private String createBy;
    private Date createDate;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String name;
    private String updateBy;
    private Date updateDate;
    private String isSupply;
    private String supplyDate;
    private String reportDate;
    private String dataType;
}
