/*
 * Holds one spouse or family-member row of a check subject as Lombok @Data properties. Under
 * @EncryptDBBean, four fields carry @EncryptDBColumn: name, idCard, spouseIdCard and spouseName.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckSpousePojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
@EncryptDBBean
public class CheckSpouseDO {

    private String id;
    private String basicinfoId;
    @EncryptDBColumn
    private String name;
    private String relation;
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
    private String sex;
    @EncryptDBColumn
    private String spouseIdCard;
    @EncryptDBColumn
    private String spouseName;
    private String updateBy;
    private Date updateDate;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    /**
     * reportDate is a Date here but a String in DOs such as CheckFundDO, so it cannot move between
     * them by name without conversion.
     */
    private Date reportDate;
    private String isSupply;
    private String supplyDate;
    private String oldName;
    private String dataType;
}
