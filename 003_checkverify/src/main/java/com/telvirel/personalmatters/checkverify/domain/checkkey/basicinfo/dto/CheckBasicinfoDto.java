package com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

@Data
@EncryptDBBean
public class CheckBasicinfoDto {

    private String checkBasicId;
    @EncryptDBColumn
    private String idCard;
    private String jobLevel;
    private String position;
    private String rank;
    private String reportBasicId;
    private String reportDate;
    private String reportType;
    private String unitType;
    private String workUnit;
    private Integer year;
}
