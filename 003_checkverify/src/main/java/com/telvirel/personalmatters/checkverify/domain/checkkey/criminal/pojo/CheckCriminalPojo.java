/*
 * Maps one row of the key-check table for people held criminally liable, tied to a person by
 * basicinfoId and spouseId. The investigation date is kept three ways: as a Date, and as
 * investigateDateMonth and investigateDateText strings. Nothing in this class keeps the three in
 * step.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.criminal.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 被追究刑事责任（重点核查）表对象
 */
@Data
@EncryptDBBean
public class CheckCriminalPojo {

    private String id;
    private Date investigateDate;
    private String name;
    private String reason;
    private String relation;
    private String result;
    private String basicinfoId;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private String processStage;
    private String createBy;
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
    private String reportDate;
    private String dataType;
    private String processStageEntry;
}
