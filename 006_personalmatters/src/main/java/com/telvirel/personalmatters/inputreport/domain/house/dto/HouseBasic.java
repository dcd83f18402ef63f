/*
 * Plain data holder for one house entry, with every value kept as a String. Lombok generates the
 * accessors, equality and text form. Fields carry markers for database encryption, translation by
 * type flag, and a fastjson "yyyy-MM" format.
 */
package com.telvirel.personalmatters.inputreport.domain.house.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * The class-level EncryptDBBean marker sits alongside the field-level EncryptDBColumn, which only
 * the name field carries.
 */
@EncryptDBBean
@Data
@EqualsAndHashCode
@ToString
public class HouseBasic {

    private String id;

    private String basicinfoId;


    /**
     *  房屋名称
     */
    @EncryptDBColumn
    private String name;

    /**
     *  来源
     */
    @TranslateAtt(typeFlag = "houseIn,houseOut")
    private String  houseSource;

    /**
     * 房屋坐落
     */
    private String address;


    /**
     *  房屋面积
     */
    private String  area;

    /**
     *  土地使用情况
     */
    @TranslateAtt(typeFlag = "houseNat")
    private String  houseNat;

    /**
     *  取得时间，变更时间，房屋权属变更事项时间
     */
    @JSONField(format = "yyyy-MM")
    private String  tradeTime;

    /**
     *  房价
     */
    private String  tradePrice;

    /**
     *  是否填报人员本人填报
     */
    private String  isCopy;

    private String isFix;

    private String isSupply;

    private String reportDate;

    /**
     * Like houseSource and houseNat, this field is tagged for translation, here under the
     * "reportType" flag.
     */
    @TranslateAtt(typeFlag = "reportType")
    private String  reportType;

    private String  year;
    /**
     *  房屋来源 代码项
     */
    private String sourceEntry;


    /**
     * Unlike houseNat, this field has no translation tag, so it is stored and serialized as given.
     */
    private String natureEntry;




}
