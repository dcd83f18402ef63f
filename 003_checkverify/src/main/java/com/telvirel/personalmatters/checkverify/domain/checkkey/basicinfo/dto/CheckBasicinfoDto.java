/*
 * Transfer object for a key-check person that links checkBasicId with reportBasicId and carries
 * report date and type, job level, position, rank, unit details and year.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 核查人员基本信息（重点核查）传输对象
 */
@Data
@EncryptDBBean
public class CheckBasicinfoDto {

    private String checkBasicId;
    /**
     * idCard is the only field in this class marked for the project's encryptDB handling.
     */
    @EncryptDBColumn
    private String idCard;
    private String jobLevel;
    private String position;
    private String rank;
    private String reportBasicId;
    private Date reportDate;
    private String reportType;
    private String unitType;
    private String workUnit;
    private Integer year;
}
