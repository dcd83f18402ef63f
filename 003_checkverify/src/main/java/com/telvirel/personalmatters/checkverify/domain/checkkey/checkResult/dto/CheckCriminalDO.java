/*
 * Data-package form of one criminal-record entry; the Date investigateDate is held beside
 * investigateDateMonth and investigateDateText, which nothing here keeps in step.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckCriminalPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
@EncryptDBBean
public class CheckCriminalDO {

    private String id;
    private String basicinfoId;
    private Date investigateDate;
    private String name;
    private String reason;
    private String relation;
    private String result;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private String processStage;
    private String createBy;
    /**
     * a3601 is the only EncryptDBColumn field; name is stored without the tag, unlike the name
     * field of CheckEmployDO.
     */
    @EncryptDBColumn
    private String a3601;
    private String updateBy;
    private String investigateDateMonth;
    private String investigateDateText;
    private Date createDate;
    private String spouseId;
    private String a3604a;
    private String isRevise;
    private Date updateDate;
    private String isCopy;
    private String isSupply;
    private String supplyDate;
    /**
     * reportDate is a String, unlike the Date-typed investigateDate, createDate and updateDate.
     */
    private String reportDate;
    private String dataType;
    private String processStageEntry;
}
