/*
 * Holds the check state of one subject within a scheme, linked by basicinfoId and schemeId, with
 * idCard marked @EncryptDBColumn.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckStatePojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
@EncryptDBBean
public class CheckStateDO {

    private String id;
    private String basicinfoId;
    private String schemeId;
    private String checkState;
    /**
     * checkDate is a String while sealUpTime is a Date. checkYear and checkEnd are boxed Integers
     * that read null when unset.
     */
    private String checkDate;
    private String checkType;
    private Integer checkYear;
    private Integer checkEnd;
    private String unitName;
    @EncryptDBColumn
    private String idCard;
    private Date sealUpTime;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
}
