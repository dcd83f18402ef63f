/*
 * Supplies one overseas investment-type insurance row to the preview, with all values as text.
 * name is the only field marked @EncryptDBColumn. relation and currency carry translation
 * typeFlags.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;
import lombok.Data;

/**
 * 预览：国（境）外投资型保险
 */
@EncryptDBBean
@Data
public class IOverseasInsuranceWord extends OldDataBaseEntity {

    @EncryptDBColumn
    private String name;// 投保人

    @TranslateAtt(typeFlag = "relation")
    private String relation;// 称谓

    private String productName;// 保险产品名称

    private String productCode;// 保单号

    private String productCompany;// 保险公司

    private String country;// 国家（地区）

    @TranslateAtt(typeFlag = "currency")
    private String currency;// 币种

    /**
     * Premium and rmb totals are Strings, so they are shown exactly as supplied and no sum is
     * worked out in this class.
     */
    private String investment;// 累计缴纳保费

    private String rmb;// 折合人民币
}
