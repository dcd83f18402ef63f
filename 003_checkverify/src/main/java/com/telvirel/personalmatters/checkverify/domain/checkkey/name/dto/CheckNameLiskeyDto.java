package com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

@Data
@EncryptDBBean
public class CheckNameLiskeyDto {

    private String id;
    private String basicinfoId;
    private String batchNo;
    private String cardType;
    private String checkInfo;
    private String checkResult;
    private String checkType;
    private String domicileAdd;
    private String entrustId;
    @EncryptDBColumn
    private String idCard;
    private String isAbroad;
    private String isBusiness;
    private String isEmigrate;
    private String isExit;
    private String isHouse;
    private String isInvest;
    private String isLegal;
    private String isPass;
    private String isPassport;
    private String isUnemigrate;
    private String jobLevel;
    private String liveToge;
    @EncryptDBColumn
    private String name;
    private String position;
    private String regionEver;
    private String regionNow;
    private Date reportDate;
    private String schemeId;
    private String schemeKeyId;
    private String sex;
    private String spouseId;
    private String target;
    private String unitType;
    private String workUnit;
    private String year;
}
