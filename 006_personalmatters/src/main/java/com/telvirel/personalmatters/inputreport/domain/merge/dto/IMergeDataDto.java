/*
 * A Lombok data holder for a person's transfer record between an out unit and an in unit, with
 * identity fields, receive status and timestamps; the class carries EncryptDBBean, and of its
 * fields only name and idCard carry EncryptDBColumn.
 */
package com.telvirel.personalmatters.inputreport.domain.merge.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class IMergeDataDto {

    /**
     * securityClass, sex and nation carry TranslateAtt flags.
     */
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;
    private String id;
    private String basicinfoId;
    @EncryptDBColumn
    private String name;
    @TranslateAtt(typeFlag = "sex")
    private String sex;
    @EncryptDBColumn
    private String idCard;
    private String year;
    private String reportDate;
    @TranslateAtt(typeFlag = "ethnic")
    private String nation;
    private String outUnitId;
    private String outUnitName;
    private String inUnitId;
    /**
     * turnoutDate is a String, and a separate Date field, turnoutData, exists below; setting one
     * does not change the other.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private String turnoutDate;
    private String isReceive;
    private String sourceType;
    /**
     * fastjson writes receiveDate as year-month-day followed by hour, minute and second on a
     * 24-hour clock.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date receiveDate;
    private Date turnoutData;
    private String dataType;
}
