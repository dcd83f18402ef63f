/*
 * Table row for one checked person in a key-check scheme, keyed by id and linked to schemeKeyId
 * and basicinfoId. It builds on IBasePojo and reaches that class's old-data properties only
 * through inherited setters. Because callSuper is false, equals and hashCode compare just the
 * fields declared here. The long constructor fills most columns in one call, and initDate then
 * stamps the creation and update times.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 核查名单（重点核查）表对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@EncryptDBBean
public class CheckNameLiskeyPojo extends IBasePojo {

    private String id;
    private String basicinfoId;
    private String dulyFlag;
    @EncryptDBColumn
    private String idCard;
    private String isMz;
    private String jobLevel;
    @EncryptDBColumn
    private String name;
    private String position;
    private String rank;
    private Date reportDate;
    private String resultSumId;
    private String satisfy;
    private String schemeKeyId;
    private String target;
    private String unitType;
    private String workUnit;
    private String workUnitId;
    private Integer year;
    private String batchNo;
    private String cardType;
    private String checkInfo;
    private String checkResult;
    private String checkType;
    private String createBy;
    private String dataType;
    private String domicileAdd;
    private String entrustId;
    private String isAbroad;
    private String isBusiness;
    private String isContrast;
    private String isEmigrate;
    private String isExit;
    private String isHouse;
    private String isInvest;
    private String isLegal;
    private String isPass;
    private String isPassport;
    private String isUnemigrate;
    private String liveToge;
    private String nameListId;
    private String regionEver;
    private String regionNow;
    private String securityClass;
    private String sex;
    private String spouseId;
    @EncryptDBColumn
    private String spouseIdCard;
    @EncryptDBColumn
    private String spouseName;
    private String storeId;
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

    /**
     * Every argument is positional and the parameter order differs from the field order, so
     * swapping two arguments of the same type compiles yet stores values in the wrong columns.
     * Some fields are left unset and stay null until set elsewhere: among them dulyFlag, isMz,
     * rank, resultSumId, satisfy, workUnitId, batchNo, cardType, checkType, createBy, dataType,
     * spouseIdCard, spouseName, updateTime and both timestamps.
     */
    public CheckNameLiskeyPojo(String id, String schemeKeyId, Integer year, String target, Date reportDate, String name, String sex, String oldDataBatch, String oldCodeText, String isOld, String idCard, String isLegal, String checkResult, String checkInfo, String workUnit, String position, String regionNow, String regionEver, String liveToge, String isPassport, String isPass, String isAbroad, String isExit, String isEmigrate, String basicinfoId, String isUnemigrate, String isHouse, String isInvest, String isBusiness, String isLight, String ethnic, String domicileAdd, String checkItem, String isDelete, String reporterid, String futurePost, String futurePostLevel, String checkRemark, String isAppoint, String checkSituation, String dealwithOpinion, Date dealwithDate, String appellation, String checkResultDetails, String politics1, String spouseId, String isContrast, String unitType, String jobLevel) {
        this.id = id;
        this.schemeKeyId = schemeKeyId;
        // year is the only Integer argument, and reportDate and dealwithDate are the only Date
        // ones; every other parameter is a String, which is why misordered arguments still
        // compile.
        this.year = year;
        this.target = target;
        this.reportDate = reportDate;
        this.name = name;
        this.sex = sex;
        // These three values are not fields of this class, so they are set through inherited
        // setters; equals ignores them because callSuper is false.
        setOldDataBatch(oldDataBatch);
        setOldCodeText(oldCodeText);
        setIsOld(isOld);
        // Stored exactly as passed; this constructor does only plain assignment, including for the
        // idCard and name fields tagged EncryptDBColumn.
        this.idCard = idCard;
        this.isLegal = isLegal;
        this.checkResult = checkResult;
        this.checkInfo = checkInfo;
        this.workUnit = workUnit;
        this.position = position;
        this.regionNow = regionNow;
        this.regionEver = regionEver;
        this.liveToge = liveToge;
        this.isPassport = isPassport;
        this.isPass = isPass;
        this.isAbroad = isAbroad;
        this.isExit = isExit;
        this.isEmigrate = isEmigrate;
        this.basicinfoId = basicinfoId;
        this.isUnemigrate = isUnemigrate;
        this.isHouse = isHouse;
        this.isInvest = isInvest;
        this.isBusiness = isBusiness;
        this.isLight = isLight;
        this.ethnic = ethnic;
        this.domicileAdd = domicileAdd;
        this.checkItem = checkItem;
        this.isDelete = isDelete;
        this.reporterid = reporterid;
        this.futurePost = futurePost;
        this.futurePostLevel = futurePostLevel;
        this.checkRemark = checkRemark;
        this.isAppoint = isAppoint;
        this.checkSituation = checkSituation;
        this.dealwithOpinion = dealwithOpinion;
        this.dealwithDate = dealwithDate;
        this.appellation = appellation;
        this.checkResultDetails = checkResultDetails;
        this.politics1 = politics1;
        this.spouseId = spouseId;
        this.isContrast = isContrast;
        this.unitType = unitType;
        this.jobLevel = jobLevel;
    }
    /**
     * 新增时设置创建时间和修改时间为当前时间
     */
    public void initDate() {
        // A single Date instance feeds both fields, so createDate and updateDate hold exactly the
        // same instant. Calling this on an existing row would reset createDate too, so it belongs
        // to inserts only.
        Date now = new Date();
        this.createDate = now;
        this.updateDate = now;
    }
}
