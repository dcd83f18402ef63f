/*
 * A Lombok data holder for one property in report form, with area, total price, rmb and trade time
 * held as Strings and report date, report type and year added; name carries EncryptDBColumn.
 */
package com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@EncryptDBBean
@Data
public class OverseasHouseBasic {

    /**
     * The typeFlag value names two flags, houseIn and houseOut, in one comma-joined string.
     */
    @TranslateAtt(typeFlag = "houseIn,houseOut")
    private String source;
    private String area;
    private String totalPrice;
    private String rmb;
    /**
     * tradeTime is a String here, while IOverseasHouseDto and IOverseasHousePojo hold it as Date,
     * so moving it between them needs parsing or formatting.
     */
    private String tradeTime;
    private String id;
    private String basicinfoId;
    private String spouseId;
    @EncryptDBColumn
    private String name;
    private String address;
    @TranslateAtt(typeFlag = "currency")
    private String currency;
    private String country;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String ownerInput;
    private String isCopy;
    private String isSupply;
    private String supplyDate;
    private String tradeTimeText;
    private String sourceEntry;
    private String reportDate;
    /**
     * reportType carries a TranslateAtt flag, as do source, currency and relation.
     */
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String year;
}
