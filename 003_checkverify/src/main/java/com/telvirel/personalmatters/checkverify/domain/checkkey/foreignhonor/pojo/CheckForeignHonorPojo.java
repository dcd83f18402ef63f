/*
 * Plain Lombok bean for one foreign-honor record, tied to a person through basicinfoId; it has no
 * logic, no Excel mapping and no encryption marker.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.foreignhonor.pojo;

import java.util.Date;
import lombok.Data;

/**
 * 境外荣誉（重点核查）表对象
 */
@Data
public class CheckForeignHonorPojo {

    private String id;
    private String basicinfoId;
    private String honorName;
    private String honorType;
    private Date givenDate;
    private String givenReason;
    private String organName;
    private String createBy;
    private String updateBy;
    /**
     * givenDate, givenDateMonth and givenDateText are independent fields and none is derived from
     * another here, so code that changes the date has to set each form it relies on.
     */
    private String givenDateMonth;
    private String givenDateText;
    private Date createDate;
    private String isRevise;
    private String isCopy;
    private Date updateDate;
    private String region;
    private String isSupply;
    private String supplyDate;
    private String honorTypeEntry;
    private String dataType;
    private String remark;
}
