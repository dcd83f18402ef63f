/*
 * Person whose report has been received: the a0101, a0184 and a0192 values, the work unit by name
 * and id, the report type, date and year, and who created and updated the record and when; it
 * carries no table mapping.
 */
package com.telvirel.personalmatters.editor.domain.pojo;

import java.util.Date;

import lombok.Data;

/**
 * 已接收报告的人员（按授权人数计数）
 */
@Data
public class ReceivedPersonPojo {

    private String id;

    private String a0101;

    private String a0184;

    private String a0192;

    private String createBy;

    private Date createDate;

    private Date reportDate;

    private String reportType;

    private String updateBy;

    private Date updateDate;

    private String workUnit;

    private String workUnitId;

    private Integer year;
}
