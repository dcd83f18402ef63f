/*
 * Holds one checked person's record for a scheme and batch: identity, work unit, region, travel
 * and asset flags, check results and handling opinion. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString from the fields. The one hand-written getter takes the
 * place of Lombok's for unitType, so reads of that field come back trimmed.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import java.util.Date;

import javax.persistence.Transient;

import lombok.Data;

/**
 * EncryptDBBean at type level goes with the EncryptDBColumn markers below; name and idCard are the
 * only fields so marked.
 */
@EncryptDBBean
@Data
public class CheckNameListDto {
    private String id;
    private String schemeKeyId;
    private Integer year;
    private String target;
    private String spouseId;
    @EncryptDBColumn
    private String name;
    /**
     * The setter stores whatever string it is given; the TranslateAtt tag names the "sex" type
     * flag for this field.
     */
    @TranslateAtt(typeFlag = "sex")
    private String sex;
    @EncryptDBColumn
    private String idCard;
    private String isLegal;
    private String checkResult;
    private String checkInfo;
    private String workUnit;
    private String workUnitId;
    private String position;
    private String regionNow;
    private String regionEver;
    private String liveToge;
    private String isLight;
    /**
     * Fastjson writes reportDate as year-month-day only, dropping any time of day; dealwithDate
     * has no such format.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date reportDate;
    private String entrustId;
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
    private String unitTypeCode;
    private String unitType;
    private String basicinfoId;
    private String isContrast;
    private String createBy;
    private String createDate;
    private String updateTime;
    private String appellation;
    private String currentPosition;
    private String checkResultDetails;
    private String oldEntrustId;
    private String nameListId;
    /**
     * These three fields are marked Transient, so JPA-style mapping leaves them out as columns.
     */
    @Transient
    private String oldDataBatch;
    @Transient
    private String oldCodeText;
    @Transient
    private String isOld;
    private String cardType;
    private String resultSumId;
    private String domicileAdd;
    private String rank;
    private String nation;
    private String politics1;
    private String unitClass;
    private String placeofdomicile;
    private String postState;
    private String checkItem;
    private String isDelete;
    private String reporterid;
    private String futurePost;
    private String futurePostLevel;
    private String checkRemark;
    private String isAppoint;
    private String checkSituation;
    private String dealwithOpinion;
    private String dataType;
    private Date dealwithDate;
    private String satisfy;
    private String storeId;
    private String schemeId;
    /**
     * Docking associates batchId with the name type_id rather than its own field name.
     */
    @Docking("type_id")
    private String batchId;
    private String liveTogeText;

    /**
     * Returns null for null, otherwise strips leading and trailing whitespace, so " Bureau "
     * becomes "Bureau". The setter keeps the raw value, so only reads through this getter see the
     * trimmed form.
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }
}
