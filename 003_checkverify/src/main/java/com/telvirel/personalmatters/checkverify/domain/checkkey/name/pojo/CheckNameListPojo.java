/*
 * Table row for one person on a check name list, linked to schemeId and basicinfoId, with no
 * behavior beyond its constructor and initDate. Like CheckNameLiskeyPojo, it extends IBasePojo
 * with callSuper false, so equals and hashCode skip the inherited old-data fields. idCard, name
 * and spouseIdCard carry EncryptDBColumn.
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
public class CheckNameListPojo extends IBasePojo {

    private String id;
    private String basicinfoId;
    private String batchNo;
    private String cardType;
    private String checkInfo;
    private String checkResult;
    private String checkType;
    private String domicileAdd;
    private String entrustId;
    private String entrustUnit;
    private String entrustUnitId;
    @EncryptDBColumn
    private String idCard;
    private String isContrast;
    private String isLegal;
    private String liveToge;
    @EncryptDBColumn
    private String name;
    private String position;
    private String postEntrustNum;
    private String regionEver;
    private String regionNow;
    private Date reportDate;
    private String reportType;
    private String sex;
    private String spouseId;
    @EncryptDBColumn
    private String spouseIdCard;
    private String target;
    private String workUnit;
    private Integer year;
    private String createBy;
    private String jobLevel;
    private String liveTogeText;
    private String schemeId;
    private String tableName;
    private String isLight;
    private String ygsxIcode;
    private String futurePost;
    private String futurePostLevel;
    private String isAppoint;
    private String checkSituation;
    private String dealwithOpinion;
    private Date dealwithDate;
    private String compareResult;
    private String compareRemark;
    private String checkResultDetails;
    private Date createDate;
    private Date updateDate;

    /**
     * 抽查数据包导入用：年度以文本传入（与批次的年度同为文本），转为整数保存。
     */
    public CheckNameListPojo(String id, String schemeId, String year, String name, String sex, String idCard, String isLegal, String checkResult, String workUnit, String position, String regionNow, String regionEver, String liveToge, Date reportDate, String isContrast, String oldDataBatch, String oldCodeText, String isOld, String isLight, String ygsxIcode, String futurePost, String futurePostLevel, String isAppoint, String checkSituation, String dealwithOpinion, Date dealwithDate, String compareResult, String compareRemark, String checkResultDetails, String target, String spouseId, String basicinfoId, String checkInfo, String jobLevel) {
        this.id = id;
        this.schemeId = schemeId;
        // Null or blank text gives null; otherwise the trimmed text is parsed, so " 12 " becomes
        // 12 and "+3" becomes 3. Non-numeric or out-of-int-range text throws
        // NumberFormatException, and no object is built.
        this.year = (year == null || year.trim().isEmpty()) ? null : Integer.valueOf(year.trim());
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
        // The three old-data values are not fields here, so they go through the parent's setters.
        setOldDataBatch(oldDataBatch);
        setOldCodeText(oldCodeText);
        setIsOld(isOld);
        this.isLight = isLight;
        this.ygsxIcode = ygsxIcode;
        this.futurePost = futurePost;
        this.futurePostLevel = futurePostLevel;
        this.isAppoint = isAppoint;
        this.checkSituation = checkSituation;
        this.dealwithOpinion = dealwithOpinion;
        this.dealwithDate = dealwithDate;
        this.compareResult = compareResult;
        this.compareRemark = compareRemark;
        this.checkResultDetails = checkResultDetails;
        this.target = target;
        this.spouseId = spouseId;
        this.basicinfoId = basicinfoId;
        this.checkInfo = checkInfo;
        this.jobLevel = jobLevel;
    }
    /**
     * 新增时设置创建时间和修改时间为当前时间
     */
    public void initDate() {
        // Both timestamps share one Date instance, so they are equal; calling this again on a
        // loaded row would overwrite createDate as well.
        Date now = new Date();
        this.createDate = now;
        this.updateDate = now;
    }
}
