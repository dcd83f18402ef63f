package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.dto;

import java.util.Date;
import lombok.Data;

@Data
public class CheckMarkListDto {

    private Integer rowNum;
    private String idCard;
    private Date signCheckDate;
    private String signCheckType;
    private Integer signCheckYear;
    private String signCheck;
    private String checkState;
    private String signType;
    private String id;
    private String checkId;
    private String securityClass;
    private String name;
    private String workUnit;
    private String position;
}
