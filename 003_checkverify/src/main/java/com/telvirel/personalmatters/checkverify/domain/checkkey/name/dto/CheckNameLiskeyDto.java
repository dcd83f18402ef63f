/*
 * Mirrors the row of CheckNameLiskeyPojo as a flat bean with no logic; idCard, name, spouseIdCard
 * and spouseName carry EncryptDBColumn in both. Unlike the pojo, it does not extend IBasePojo. The
 * old-data values that the pojo sets through inherited setters therefore have no place here.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 核查名单（重点核查）传输对象
 * 与 CheckNameLiskeyPojo 对应同一张表（字段同名，可互相复制）。
 */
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
    /**
     * schemeId has no same-named field in CheckNameLiskeyPojo, which uses schemeKeyId, so a
     * name-matched copy leaves it unset on the other side.
     */
    private String schemeId;
    private String schemeKeyId;
    private String sex;
    private String spouseId;
    private String target;
    private String unitType;
    private String workUnit;
    /**
     * A boxed Integer, matching the year type in both name-list pojos.
     */
    private Integer year;
    private String dulyFlag;
    private String isMz;
    private String rank;
    private String resultSumId;
    private String satisfy;
    private String workUnitId;
    private String createBy;
    private String dataType;
    private String isContrast;
    private String nameListId;
    private String securityClass;
    @EncryptDBColumn
    private String spouseIdCard;
    @EncryptDBColumn
    private String spouseName;
    private String storeId;
    /**
     * updateTime is a String here and in the pojo, unlike createDate and updateDate, which are
     * Dates.
     */
    private String updateTime;
    private String isLight;
    private String ethnic;
    private String checkItem;
    private String isDelete;
    private String reporterid;
    private String futurePost;
    private String futurePostLevel;
    private String checkRemark;
    private String isAppoint;
    private String checkSituation;
    private String dealwithOpinion;
    private Date dealwithDate;
    private String appellation;
    private String checkResultDetails;
    private String politics1;
    private Date createDate;
    private Date updateDate;
}
