/*
 * Maps one intermarriage record of the Hmt kind, field for field the same as CheckIntermarryFsPojo
 * apart from where region is declared. Declaration order only changes the field order in toString.
 * a3601 and spouseName carry EncryptDBColumn.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.intermarry.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 与外籍、港澳台人员通婚（重点核查）表对象
 */
@Data
@EncryptDBBean
public class CheckIntermarryHmtPojo {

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
    private Date registerDate;
    private String region;
    private String createBy;
    private Date createDate;
    private String spouseId;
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
