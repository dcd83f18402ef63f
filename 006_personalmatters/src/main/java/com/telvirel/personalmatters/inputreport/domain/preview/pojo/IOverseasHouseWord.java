/*
 * Carries one overseas property record for preview, with the owner name marked for database
 * encryption and the currency marked for translation. Setting the source also marks the houseIn
 * field whose suffix equals that source code, and it reaches that field by reflection.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import java.lang.reflect.Method;

import lombok.Data;
import lombok.ToString;
import org.apache.commons.lang3.StringUtils;

/**
 * @see 海外房产
 */
@EncryptDBBean
@Data
@ToString
public class IOverseasHouseWord {

    //房权属人
    @EncryptDBColumn
    private String name;

    //数据来源类型
    private String source;

    //数据来源类型描述
    private String sourceEntry;

    //国别地区
    private String country;

    //房产所在地
    private String address;

    //建筑面积(单位:平方米)
    private String area;

    //成交日期
    private String tradeTime;

    //交易币种
    @TranslateAtt(typeFlag = "currency")
    private String currency;

    //交易总价
    private String totalPrice;

    //数据来源类型为01时的标记
    private String houseIn01;

    //数据来源类型为02时的标记
    private String houseIn02;

    //数据来源类型为03时的标记
    private String houseIn03;

    //数据来源类型为04时的标记
    private String houseIn04;

    /**
     * For "03" it stores "03", then calls setHouseIn03("03"); a null or a code with no houseIn
     * field finds no setter, so the exception is printed and only source is kept.
     */
    public void setSource(String source) {
        this.source = source;
        setter(this, "houseIn" + source, source, String.class);
    }

    public static void setter(Object obj, String att, String value, Class clazz) {
        try {
            // getMethod sees only public methods, so this relies on the setters Lombok generates
            // for the houseIn fields.
            Method method = obj.getClass().getMethod("set" + initUpperStr(att), clazz);
            method.invoke(obj, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String initUpperStr(String old){
        return old.substring(0, 1).toUpperCase() + old.substring(1);
    }

    public String getSourceEntry() {
        // A blank value yields a fixed placeholder string instead of null or empty.
        return StringUtils.isNotBlank(sourceEntry) ? sourceEntry : "　 ";
    }
}
