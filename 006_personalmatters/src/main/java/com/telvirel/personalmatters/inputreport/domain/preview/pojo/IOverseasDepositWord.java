/*
 * Supplies one overseas deposit row to the preview, with all values as text. name is the only
 * field with @EncryptDBColumn. relation and currency carry translation typeFlags.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;
import lombok.Data;

/**
 * 预览：国（境）外存款
 */
@EncryptDBBean
@Data
public class IOverseasDepositWord extends OldDataBaseEntity {

    @EncryptDBColumn
    private String name;// 存款人

    @TranslateAtt(typeFlag = "relation")
    private String relation;// 称谓

    private String country;// 国家（地区）

    private String city;// 城市

    private String bank;// 开户银行

    @TranslateAtt(typeFlag = "currency")
    private String currency;// 币种

    /**
     * sumMoney and rmb are Strings, so the amounts arrive already formatted and no arithmetic
     * happens in this class.
     */
    private String sumMoney;// 存款金额

    private String rmb;// 折合人民币
}
