/*
 * Stores one spouse or child row under key verification. Four fields carry the EncryptDBColumn
 * marker: idCard, name, spouseIdCard and spouseName. oldCodeText, isOld and oldDataBatch are
 * declared here directly, since the class does not extend IBasePojo.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 配偶、子女（重点核查）表对象
 */
@Data
@EncryptDBBean
public class CheckSpousePojo {

    private String id;
    private String cardType;
    private String checkInfo;
    private String checkResult;
    private String createBy;
    private Date createDate;
    private String dulyFlag;
    @EncryptDBColumn
    private String idCard;
    private String isLegal;
    private String liveToge;
    private String mateId;
    @EncryptDBColumn
    private String name;
    private String relation;
    private String sex;
    @EncryptDBColumn
    private String spouseIdCard;
    @EncryptDBColumn
    private String spouseName;
    private String basicinfoId;
    private String updateBy;
    private Date updateDate;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    /**
     * reportDate is a Date, while supplyDate is a String.
     */
    private Date reportDate;
    private String isSupply;
    private String supplyDate;
    private String oldName;
    private String dataType;
}
