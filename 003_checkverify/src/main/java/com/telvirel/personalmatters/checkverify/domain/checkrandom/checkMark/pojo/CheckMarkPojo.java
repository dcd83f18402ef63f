/*
 * Holds one check-mark record, with fields for database mapping and for fastjson serialization;
 * Lombok's @Data generates its accessors, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

import java.util.Date;

@SuppressWarnings("SpellCheckingInspection")
@EncryptDBBean
@Data
public class CheckMarkPojo {
    private String securityClass;
    private String id;
    @EncryptDBColumn
    private String name;
    private String workUnit;
    private String position;
    private String checkId;
    private String sex;
    @EncryptDBColumn
    private String idCard;
    private String checkResult;
    private String checkInfo;
    private String checkSign;
    private String checkNum;
    /**
     * fastjson writes and reads this date as yyyy-MM-dd text, so the time of day is not carried in
     * JSON output.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date signCheckDate;
    private String signCheckType;
    private Integer signCheckYear;
    private String signCheck;
    private String checkState;
    private Integer checkEnd;
    private String unitName;
    private String signType;
    /**
     * This is a primitive int, so an unset year is 0, whereas Integer fields such as reportYear
     * stay null.
     */
    private int year;
    private String isLegal;
    private String reportDate;
    private Integer reportYear;
}
