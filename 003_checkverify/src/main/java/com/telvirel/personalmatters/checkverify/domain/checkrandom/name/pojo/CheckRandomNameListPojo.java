/*
 * Holds one person on a random-check name list as a Lombok @Data bean, so its getters, setters,
 * equals, hashCode and toString come from the annotation rather than the source. Fields are
 * grouped by the other records they mirror: verification detail, individual history, the Ygsx
 * record, result comparison and feedback upload. The class is marked @EncryptDBBean, with name and
 * idCard marked @EncryptDBColumn; sex carries a translation flag and batchId a docking key of
 * type_id.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.name.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

import java.util.Date;

import javax.persistence.Transient;

/**
 * 随机核查的人名单
 *
 */
@EncryptDBBean
@Data
public class CheckRandomNameListPojo {
    private String id;
    private String schemeId;
    @Docking("type_id")
    private String batchId;
    /**
     * Boxed, so it stays null after the no-argument constructor, while the full constructor stores
     * -1 when no year is given.
     */
    private Integer year;
    private String target; // 是否给本人
    private String spouseId; // 配偶id， 为空则直接填写本人信息，否则从配偶id那获取本人信息
    @EncryptDBColumn
    private String name;        // 姓名
    @TranslateAtt(typeFlag = "sex")
    private String sex;         // 性别
    @EncryptDBColumn
    private String idCard;      // 证件号码
    private String isLegal;     // 是否应当核查
    private String checkResult; // 核查结果
    private String checkInfo;   // 核查情况
    private String workUnit;    // 工作单位
    private String jobLevel;    // 职务级别
    private String position;    // 所任职务
    private String regionNow;   // 现在住址
    private String regionEver;  // 曾用住址
    private String liveToge;    // 是否与本人共同生活
    private String liveTogeText;// 是否与本人共同生活名称
    /**
     * fastjson reads and writes this field with a year-month-day pattern, so any time of day is
     * dropped in JSON.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date reportDate;    // 上报填报日期
    private String entrustId;   // 委托id,查询核查情况结果需要,用[]分隔填入多个
    private String isContrast;  // 是否可以与其他数据库进行信息核对
    private String basicinfoId;  // 人员基本信息在人员信息表的id

    /*CheckVerifyDetailPojo*/
    private String checkResultDetails;

    /*CheckIndividualPojo*/
    private String oldEntrustId;
    @Transient
    private String oldDataBatch;
    @Transient
    private String oldCodeText;
    @Transient
    private String isOld;

    /*CheckYgsxPojo*/
    private String isLight;
    private String ygsxIcode;
    private String futurePost;
    private String futurePostLevel;
    private String isAppoint;
    private String checkSituation;
    private String dealwithOpinion;
    private Date dealwithDate;

    /*核查结果比对*/
    private String compareResult;
    private String compareRemark;

    /*是否可以上传附件、反馈结果上传请核查情况表的附件id*/
    private String isUploadFile;
    private String uploadFile;
    /*-1：无5：满意10：一般15：较差*/
    private String satisfy;

    //锁的存储ID
    private String storeId;

    /**
     * Leaves every field null, including year.
     */
    public CheckRandomNameListPojo(){

    }

    /**
     * Copies each argument straight into the field of the same name, except year and reporterid;
     * batchId, liveTogeText, entrustId, oldEntrustId, isUploadFile, uploadFile, satisfy and
     * storeId have no parameter and stay null.
     */
    public CheckRandomNameListPojo(String id, String schemeId, String year, String name, String sex, String idCard,
                                   String isLegal, String checkResult, String workUnit, String position,
                                   String regionNow, String regionEver, String liveToge, Date reportDate,
                                   String isContrast, String oldDataBatch, String oldCodeText, String isOld, String isLight,
                                   String reporterid, String futurePost, String futurePostLevel, String isAppoint,
                                   String checkSituation, String dealwithOpinion, Date dealwithDate,
                                   String compareResult, String compareRemark,
                                   String checkResultDetails, String target, String spouseId, String basicinfoId,
                                   String checkInfo, String jobLevel) {
        this.id = id;
        this.schemeId = schemeId;
        // Parses the text year: "2023" becomes 2023 and null becomes -1. Non-numeric text makes
        // Integer.parseInt throw NumberFormatException, so the object is never built.
        this.year = year==null ? -1 : Integer.parseInt(year);
        this.name = name;
        this.sex = sex;
        this.idCard = idCard;
        this.isLegal = isLegal;
        this.checkResult = checkResult;
        this.workUnit = workUnit;
        this.position = position;
        this.regionNow = regionNow;
        this.regionEver = regionEver;
        this.liveToge = liveToge;
        this.reportDate = reportDate;
        this.isContrast = isContrast;

        this.oldDataBatch = oldDataBatch;
        this.oldCodeText = oldCodeText;
        this.isOld = isOld;

        this.isLight = isLight;
        // There is no reporterid field, so that argument is kept in ygsxIcode.
        this.ygsxIcode = reporterid;
        this.futurePost = futurePost;
        this.futurePostLevel = futurePostLevel;
        this.isAppoint = isAppoint;
        this.checkSituation = checkSituation;
        this.dealwithOpinion = dealwithOpinion;
        this.dealwithDate = dealwithDate;

        this.compareResult = compareResult;
        this.compareRemark = compareRemark;

        this.checkResultDetails = checkResultDetails;
        this.target=target;
        this.spouseId = spouseId;
        this.basicinfoId= basicinfoId;
        this.checkInfo=checkInfo;
        this.jobLevel=jobLevel;
    }

}
