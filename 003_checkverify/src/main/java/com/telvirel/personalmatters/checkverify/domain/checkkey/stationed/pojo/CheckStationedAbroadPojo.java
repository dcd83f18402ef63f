/*
 * Stores one stationed-abroad row. Only a3601 carries the EncryptDBColumn marker.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 驻外（重点核查）表对象
 */
@Data
@EncryptDBBean
public class CheckStationedAbroadPojo {

    private String id;
    private String basicinfoId;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private String emigSta;
    @EncryptDBColumn
    private String a3601;
    private String a3604a;
    private String region;
    private String city;
    /**
     * emigDate is a Date, while emigDateMonth and emigDateText are separate strings; none of them
     * is updated from the others.
     */
    private Date emigDate;
    private String overseasType;
    private String createBy;
    private String updateBy;
    private String emigDateMonth;
    private String emigDateText;
    private Date createDate;
    private String spouseId;
    private String isRevise;
    private Date updateDate;
    private String isCopy;
    private String copyId;
    private String isSupply;
    /**
     * supplyDate is a String here but a Date in the stationed-abroad DTOs.
     */
    private String supplyDate;
    private String dataType;
    private String remark;
}
