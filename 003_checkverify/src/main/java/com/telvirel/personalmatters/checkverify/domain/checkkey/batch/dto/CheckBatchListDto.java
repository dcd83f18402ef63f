/*
 * Field-for-field duplicate of CheckBatchDto: the same 23 fields, types and @EncryptDBColumn marks
 * on idCard and name. Copying between the two stays complete only while they match.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.batch.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 核查批次（重点核查）传输对象
 * 与 CheckBatchPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
@EncryptDBBean
public class CheckBatchListDto {

    private String id;
    private String dataCalling;
    @EncryptDBColumn
    private String idCard;
    private String isSealUp;
    @EncryptDBColumn
    private String name;
    private String number;
    private String postLetterNumber;
    private String regulatePer;
    private String termDate;
    private String type;
    private Integer unsealTimes;
    private String version;
    /**
     * year is a String here, while CheckBasicinfoListDto holds year as an Integer, so comparing
     * the two needs a conversion.
     */
    private String year;
    private String createBy;
    private Date createDate;
    private String detaile;
    private String letterNumber;
    private Integer removeEncase;
    private String schedule;
    private Date sealUpTime;
    private String unitId;
    private String unsealReason;
    private String unsealUserName;
}
