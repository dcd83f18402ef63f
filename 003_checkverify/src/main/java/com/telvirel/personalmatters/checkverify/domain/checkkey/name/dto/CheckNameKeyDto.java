/*
 * Flat view of one checked person, with result flags such as isAbroad and isHouse held as strings;
 * idCard and name carry EncryptDBColumn. It has no scheme or year fields, so callers that need
 * them must take them from elsewhere.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

/**
 * 核查名单（重点核查）传输对象
 */
@Data
@EncryptDBBean
public class CheckNameKeyDto {

    private String id;
    private String basicinfoId;
    private String checkInfo;
    private String checkResult;
    private String domicileAdd;
    @EncryptDBColumn
    private String idCard;
    private String isAbroad;
    private String isBusiness;
    private String isContrast;
    private String isEmigrate;
    private String isExit;
    private String isHouse;
    private String isInvest;
    private String isMz;
    private String isPass;
    private String isPassport;
    private String isUnemigrate;
    private String jobLevel;
    private String liveToge;
    @EncryptDBColumn
    private String name;
    private String position;
    private String rank;
    private String regionEver;
    private String regionNow;
    /**
     * Text here, while CheckNameLiskeyDto and the name-list pojos hold reportDate as a Date, so
     * moving it between them needs formatting or parsing.
     */
    private String reportDate;
    private String resultSumId;
    private String sex;
    private String target;
    private String unitType;
    private String workUnit;
    private String houseAddr;
    private String proDomicileAdd;
    private String resultFlag;
    /**
     * Boxed Integer, left null unless a caller fills it.
     */
    private Integer rowNum;
}
