/*
 * Holder for a tax check entry in a batch. It keeps the period both as startDate/endDate and as
 * startDateStr/endDateStr strings, alongside business, person, spouse, rowNum, source, relation
 * and audit fields.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.dto;

import java.util.Date;
import lombok.Data;

@Data
public class CheckTaxDto {

    private String id;
    private String batchId;
    private String checkType;
    private String mark;
    private String businessName;
    private String creditCode;
    private Date startDate;
    private Date endDate;
    private Date createDate;
    private Date updateDate;
    private String createBy;
    private String updateBy;
    private String name;
    private String spouseName;
    private Integer rowNum;
    private String startDateStr;
    private String endDateStr;
    private String dataSource;
    private String relation;
}
