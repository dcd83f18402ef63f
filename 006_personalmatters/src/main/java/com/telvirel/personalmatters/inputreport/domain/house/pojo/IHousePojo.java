/*
 * Holds a house record with tradeTime typed as Date, area and tradePrice as Double, audit fields
 * and the inherited IBasePojo members, and it marks name for encryption and source and nature for
 * translation, as the house DTOs do.
 */
package com.telvirel.personalmatters.inputreport.domain.house.pojo;

import com.alibaba.fastjson.annotation.JSONField;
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
public class IHousePojo extends IBasePojo {

    @EncryptDBColumn
    private String name;
    @TranslateAtt(typeFlag = "houseIn,houseOut")
    private String source;
    private String address;
    private Double area;
    /**
     * Because this field is a Date, fastjson writes it in the yyyy-MM form, so the day and time of
     * day do not appear in the JSON output.
     */
    @JSONField(format = "yyyy-MM")
    private Date tradeTime;
    private Double tradePrice;
    private String createBy;
    private Date createDate;
    private String id;
    private String saleId;
    private String basicinfoId;
    private String spouseId;
    private String relation;
    @TranslateAtt(typeFlag = "houseNat")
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
}
