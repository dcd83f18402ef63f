/*
 * A Lombok data holder for one property of a basic-info record or a spouse, with source, address,
 * area, currency, country, trade time, total price, owner and audit fields; the class carries
 * EncryptDBBean, and only name carries EncryptDBColumn.
 */
package com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class IOverseasHouseDto {

    private String id;
    private String basicinfoId;
    private String spouseId;
    private Double rmb;
    @EncryptDBColumn
    private String name;
    /**
     * The typeFlag value names two flags, houseIn and houseOut, joined by a comma in one string.
     */
    @TranslateAtt(typeFlag = "houseIn,houseOut")
    private String source;
    private String address;
    private Double area;
    @TranslateAtt(typeFlag = "currency")
    private String currency;
    private String country;
    /**
     * tradeTime is a Date, and tradeTimeText below is a separate String; setting one does not fill
     * the other.
     */
    private Date tradeTime;
    /**
     * rmb, area and totalPrice are boxed Doubles that can be null; unboxing a null to double
     * throws NullPointerException.
     */
    private Double totalPrice;
    private String createBy;
    private Date createDate;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String ownerInput;
    private String updateBy;
    private Date updateDate;
    private String isCopy;
    private String isSupply;
    private String supplyDate;
    private String dataType;
    private String tradeTimeText;
    private String sourceEntry;
}
