/*
 * Lombok bean recording a folderPath and filePath together with the idCard, year and reportType
 * they are stored under.
 */
package com.telvirel.personalmatters.inputreport.domain.digitalReport.pojo;

import java.util.Date;
import lombok.Data;

@Data
public class DigitalReportPojo {

    private String id;
    private String folderPath;
    private String createBy;
    private Date createTime;
    private String year;
    private String filePath;
    private String idCard;
    private String reportType;
}
