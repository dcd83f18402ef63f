/*
 * Holds one row of an overseas house report together with the reporter's profile, as a Lombok
 * @Data bean whose accessors are all generated except getUnitType. Fields carry three kinds of
 * markers: @EncryptDBColumn on a0101, a0184 and spName, @TranslateAtt with a typeFlag naming a
 * code table, and @InputCompare on the house details from ownerInput through totalPrice.
 */
package com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto;

import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import lombok.Data;

@Data
@EncryptDBBean
public class SpecialOverseasHouse {

    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;

    private String pdfFile;

    private String id;

    private String basicinfoId;

    @EncryptDBColumn
    private String a0101;

    private String workUnit;

    private String a0192;

    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;

    @TranslateAtt(typeFlag = "unitType")
    private String unitType;

    @TranslateAtt(typeFlag = "politic")
    private String a0141;

    /**
     * a3921 uses the same "politic" code table as a0141.
     */
    @TranslateAtt(typeFlag = "politic")
    private String a3921;

    @TranslateAtt(typeFlag = "onJob")
    private String onJob;

    @EncryptDBColumn
    private String a0184;

    @TranslateAtt(typeFlag = "reportType")
    private String reportType;

    private String year;

    private String reportDate;

    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;

    private String internalRank;

    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;

    @EncryptDBColumn
    private String spName;

    @TranslateAtt(typeFlag = "relation")
    private String relation;
    //房产拥有人

    @InputCompare
    private String ownerInput;
    //房产所在地

    @InputCompare
    private String country;

    /**
     * The typeFlag lists two code tables, houseIn and houseOut, separated by a comma.
     */
    @TranslateAtt(typeFlag = "houseIn,houseOut")
    @InputCompare
    private String source;
    //产权证号(购买时间)

    @InputCompare
    private String sourceEntry;
    //详细地址

    @InputCompare
    private String address;
    //面积

    @InputCompare
    private String area;
    //成交时间

    @InputCompare
    private String tradeTime;

    @TranslateAtt(typeFlag = "currency")
    @InputCompare
    private String currency;

    @InputCompare
    private String totalPrice;

    private String rmb;

    private String attirtubeValue;

    /**
     * Because this getter is written by hand, Lombok does not generate one. It trims leading and
     * trailing whitespace, so " 01 " becomes "01", and it returns null for null instead of
     * throwing.
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }
}
