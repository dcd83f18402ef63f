/*
 * Holds one check-marking row as Lombok @Data properties. name and idCard are marked
 * @EncryptDBColumn under @EncryptDBBean, and the rest are plain values.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckMarkPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
@EncryptDBBean
public class CheckMarkDO {

    private String id;
    private String securityClass;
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
    private Date signCheckDate;
    private String signCheckType;
    private Integer signCheckYear;
    private String signCheck;
    private String checkState;
    private Integer checkEnd;
    private String unitName;
    private String signType;
    /**
     * year is a primitive int, so it reads 0 when never set and cannot hold null. signCheckYear
     * and reportYear are Integer and read null instead. Passing a null Integer to setYear throws
     * NullPointerException on unboxing.
     */
    private int year;
    private String isLegal;
    private String reportDate;
    private Integer reportYear;
}
