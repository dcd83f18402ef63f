/*
 * A Lombok data holder for one fund holding in report form, with its numeric values held as
 * Strings and report date, report type and year added; name carries EncryptDBColumn.
 */
package com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@EncryptDBBean
@Data
public class OverseasFundBasic {

    /**
     * marketValue, quantity and rmb are Strings here but Doubles in IOverseasFundDto, so moving
     * values between the two needs parsing or formatting.
     */
    private String marketValue;
    private String quantity;
    private String rmb;
    private String id;
    private String basicinfoId;
    private String spouseId;
    @EncryptDBColumn
    private String name;
    private String productCode;
    private String productName;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    @TranslateAtt(typeFlag = "currency")
    private String currency;
    private String country;
    private String isCopy;
    private String isSupply;
    private String supplyDate;
    private String reportDate;
    /**
     * reportType carries a TranslateAtt flag, as do relation and currency.
     */
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String year;
}
