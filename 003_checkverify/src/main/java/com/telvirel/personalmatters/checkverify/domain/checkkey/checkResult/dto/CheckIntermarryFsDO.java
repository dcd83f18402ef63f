/*
 * Holds one intermarriage row of a check result as Lombok @Data properties. Its field names and
 * types match CheckIntermarryHmtDO exactly, so a name-based copy fills every field. Lombok's
 * equals still treats instances of the two classes as unequal.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckIntermarryFsPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
@EncryptDBBean
public class CheckIntermarryFsDO {

    private String id;
    private String basicinfoId;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private String isRevise;
    @EncryptDBColumn
    private String a3601;
    private String a3604a;
    private String interMarSt;
    private String workUnit;
    private String position;
    /**
     * registerDate is a java.util.Date, and the Lombok getter returns the stored object itself. A
     * caller that mutates it changes this record.
     */
    private Date registerDate;
    private String createBy;
    private Date createDate;
    private String spouseId;
    private String region;
    private String updateBy;
    private Date updateDate;
    private String isCopy;
    private String copyId;
    private String isSupply;
    private String supplyDate;
    @EncryptDBColumn
    private String spouseName;
    private String dataType;
}
