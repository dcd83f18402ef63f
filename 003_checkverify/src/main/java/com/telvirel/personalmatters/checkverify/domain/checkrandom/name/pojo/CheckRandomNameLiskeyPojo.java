/*
 * Carries one entry of the name-list key table: the person, their posts and regions, the
 * is-prefixed flags, the check results and their handling, and audit times. Four fields are marked
 * EncryptDBColumn: name, idCard, spouseName and spouseIdCard.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.name.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 核查名单（t_check_name_list_key）
 */
@EncryptDBBean
@Data
public class CheckRandomNameLiskeyPojo {

    private String totalResult;
    private String checkDate;
    private String id;
    private String schemeKeyId;
    /**
     * year is an Integer, so it is null when unset rather than 0, and unboxing it unchecked throws
     * a NullPointerException.
     */
    private Integer year;
    private String target;
    private String spouseId;
    @EncryptDBColumn
    private String name;
    private String sex;
    @EncryptDBColumn
    private String idCard;
    private String isLegal;
    private String checkResult;
    private String checkInfo;
    private String workUnit;
    private String position;
    private String regionNow;
    private String regionEver;
    private String liveToge;
    /**
     * reportDate is a Date here, whereas the name-list DTOs carry it as a String, so values moving
     * between them need a conversion.
     */
    private Date reportDate;
    private String isPassport;
    private String isPass;
    private String isAbroad;
    private String isExit;
    private String isEmigrate;
    private String isUnemigrate;
    private String isHouse;
    private String isInvest;
    private String isBusiness;
    private String jobLevel;
    private String unitType;
    private String basicinfoId;
    private String isContrast;
    private String oldCodeText;
    private String dataType;
    private String isOld;
    private String oldDataBatch;
    private String nation;
    private String politics1;
    private String unitClass;
    private String placeofdomicile;
    private String currentPosition;
    private String checkItem;
    private String isDelete;
    private String reporterid;
    private String appellation;
    private String isLight;
    private String futurePost;
    private String futurePostLevel;
    private String checkRemark;
    private String isAppoint;
    private String checkSituation;
    private String dealwithOpinion;
    private Date dealwithDate;
    private String checkResultDetails;
    /**
     * updatetime (Date) and updateTime (String) differ only by case, and Lombok generates
     * getUpdatetime and getUpdateTime for them, so the two accessors are easy to confuse.
     */
    private Date updatetime;
    private String workUnitId;
    private String cardType;
    private String domicileAdd;
    private String resultSumId;
    private String satisfy;
    private String checkType;
    private String batchNo;
    private String createBy;
    @EncryptDBColumn
    private String spouseIdCard;
    @EncryptDBColumn
    private String spouseName;
    private String isMz;
    private String dulyFlag;
    private String rank;
    private String entrustId;
    private String nameListId;
    private String securityClass;
    private String storeId;
    /**
     * This String, updatetime and updateDate are three separate fields, and nothing in this class
     * keeps them in step.
     */
    private String updateTime;
    private String ethnic;
    private Date createDate;
    private Date updateDate;
}
