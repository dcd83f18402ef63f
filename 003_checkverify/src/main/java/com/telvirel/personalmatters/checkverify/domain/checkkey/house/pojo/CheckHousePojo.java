/*
 * Maps one house record of a person, keyed by basicinfoId, with no logic. The class carries
 * EncryptDBBean, and only name is tagged EncryptDBColumn. Dates are mixed: tradeTime, createDate
 * and updateDate are Date objects, while reportDate and supplyDate are plain strings.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.house.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 房产（重点核查）表对象
 */
@Data
@EncryptDBBean
public class CheckHousePojo {

    private String id;
    private String autoCompare;
    private String basicinfoId;
    private String isSystem;
    private String relationNum;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    @EncryptDBColumn
    private String name;
    private String source;
    private String address;
    private Double area;
    private Date tradeTime;
    /**
     * A Double, unlike CheckHouseDto where tradePrice is a String; area is a Double in both.
     */
    private Double tradePrice;
    private String createBy;
    private Date createDate;
    private String saleId;
    private String spouseId;
    private String relation;
    private String nature;
    private String ownerInput;
    private String isCopy;
    private String isfix;
    private String updateBy;
    private Date updateDate;
    private String reportDate;
    private String isRevise;
    private String isSupply;
    private String supplyDate;
    private String dataType;
    private String sourceType;
    private String natureEntry;
    private String sellTag;
    private String sourceEntry;
}
