/*
 * Declares the same fields, types and annotations as IHouseDto in a different order, starting with
 * address and id, and the Lombok toString follows this order.
 */
package com.telvirel.personalmatters.inputreport.domain.house.dto;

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
public class IHouseListDto extends IBasePojo {

    private String address;
    private String id;
    @TranslateAtt(typeFlag = "houseIn,houseOut")
    private String source;
    private String basicinfoId;
    @TranslateAtt(typeFlag = "houseNat")
    private String nature;
    private Double area;
    private Double tradePrice;
    private String spouseId;
    private String sourceType;
    @EncryptDBColumn
    private String name;
    @JSONField(format = "yyyy-MM")
    private String tradeTime;
    private String createBy;
    private Date createDate;
    private String saleId;
    private String relation;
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
    private String natureEntry;
}
