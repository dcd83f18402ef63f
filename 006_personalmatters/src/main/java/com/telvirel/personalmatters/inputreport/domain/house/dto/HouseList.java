/*
 * Carries one house record as Strings, with tradePrice and area as text, where the class and name
 * carry the project's encryption annotations and source and nature carry translation annotations.
 */
package com.telvirel.personalmatters.inputreport.domain.house.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@EncryptDBBean
@Data
public class HouseList {

    /**
     * source takes two typeFlag values, houseIn and houseOut, in one comma-separated string, while
     * nature below takes houseNat alone.
     */
    @TranslateAtt(typeFlag = "houseIn,houseOut")
    private String source;
    private String tradePrice;
    private String area;
    private String id;
    private String basicinfoId;
    private String spouseId;
    private String sourceType;
    private String address;
    @TranslateAtt(typeFlag = "houseNat")
    private String nature;
    @EncryptDBColumn
    private String name;
    /**
     * tradeTime is a String here, whereas IHousePojo types it as a Date under the same yyyy-MM
     * pattern.
     */
    @JSONField(format = "yyyy-MM")
    private String tradeTime;
    private String saleId;
    private String relation;
    private String ownerInput;
    private String isCopy;
    private String isfix;
    private String reportDate;
    private String isRevise;
    private String isSupply;
    private String supplyDate;
}
