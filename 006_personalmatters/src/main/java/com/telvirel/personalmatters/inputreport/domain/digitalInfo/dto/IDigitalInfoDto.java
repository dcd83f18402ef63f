package com.telvirel.personalmatters.inputreport.domain.digitalInfo.dto;

import java.util.Date;
import lombok.Data;

@Data
public class IDigitalInfoDto {

    private String filePath;
    private String idCard;
    private String year;
    private String id;
    private Date createDate;
    private String createBy;
    private String reportType;
    private String name;
    private String workUnit;
    private String position;
}
