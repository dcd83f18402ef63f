/*
 * List-result form of a family member's stay abroad. It has the fields of the single-record DTO
 * plus two text companions to emigSta. Equality covers only these declared fields because
 * callSuper is false.
 */
package com.telvirel.personalmatters.inputreport.domain.stationed.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EncryptDBBean
@Data
@EqualsAndHashCode(callSuper = false)
public class IStationedAbroadListDto extends IBasePojo {

    private String basicinfoId;
    private String id;
    private String spouseId;
    @TranslateAtt(typeFlag = "emigSta")
    private String emigSta;
    @EncryptDBColumn
    private String a3601;
    @TranslateAtt(typeFlag = "relation")
    private String a3604a;
    private String region;
    private String city;
    private Date emigDate;
    @TranslateAtt(typeFlag = "overseasType")
    private String overseasType;
    private String createBy;
    private String updateBy;
    /**
     * Text forms held next to the Date emigDate. This class does not keep them consistent with it.
     */
    private String emigDateMonth;
    private String emigDateText;
    private Date createDate;
    private String isRevise;
    private Date updateDate;
    private String isCopy;
    private String copyId;
    private String isSupply;
    private String supplyDate;
    private String dataType;
    private String remark;
    /**
     * Plain-text partners of the emigSta code, which alone carries the emigSta typeFlag.
     */
    private String emigStaEntry;
    private String emigStaText;
}
