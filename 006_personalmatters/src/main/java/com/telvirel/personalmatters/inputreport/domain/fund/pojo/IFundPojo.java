/*
 * Holds one fund holding: fund name and code, share count and market value, plus owner, audit and
 * report-state fields, with Lombok generating the accessors.
 */
package com.telvirel.personalmatters.inputreport.domain.fund.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = false makes equals and hashCode compare only the fields declared here, ignoring
 * those inherited from IBasePojo.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class IFundPojo extends IBasePojo {

    private String fundName;
    private String fundCode;
    /**
     * Boxed Double, so an unset share or market value stays null rather than zero.
     */
    private Double share;
    private Double marketValue;
    private String id;
    private String createBy;
    private Date createDate;
    private Integer serialNum;
    private String basicinfoId;
    private String name;
    private String updateBy;
    private Date updateDate;
    private String spouseId;
    private String relation;
    private String isSupply;
    private String supplyDate;
    private String isRevise;
    private String isCopy;
    private String reportDate;
    private String relationText;
    private String dataType;
    private Integer count;
}
