/*
 * Carries eleven fields with accessors generated by Lombok and no project annotations. changeDate
 * is a Date.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import java.util.Date;
import lombok.Data;

@Data
public class DulyMediaInterview {

    private String detail;
    private String id;
    private String basicinfoId;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String dataType;
    private Date changeDate;
    private String mediaName;
    private String region;
}
