/*
 * Holds fifteen fields with accessors generated by Lombok. startDate and endDate are Strings,
 * while createDate and updateDate are Date objects.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import java.util.Date;
import lombok.Data;

@Data
public class DulyAbroad {

    private String detail;
    private String id;
    private String basicinfoId;
    private Date createDate;
    private Date updateDate;
    private String createBy;
    private String updateBy;
    private String dataType;
    private String startDate;
    private String endDate;
    private String region;
    private String cause;
    private String causeEntry;
    private String approveOrg;
    private String cardNo;
}
