/*
 * Supplies one overseas investment row to the preview, with all values as text. name carries
 * @EncryptDBColumn. relation, investType and currency each carry a translation typeFlag.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;
import lombok.Data;

/**
 * 预览：国（境）外投资
 */
@EncryptDBBean
@Data
public class IOverseasInvestWord extends OldDataBaseEntity {

    @EncryptDBColumn
    private String name;// 投资人

    @TranslateAtt(typeFlag = "relation")
    private String relation;// 称谓

    private String country;// 国家（地区）

    private String city;// 城市

    /**
     * The only typeFlag in these preview rows that is specific to investments. investSituation
     * stays as free text.
     */
    @TranslateAtt(typeFlag = "investType")
    private String investType;// 投资类别

    private String investSituation;// 投资情况

    @TranslateAtt(typeFlag = "currency")
    private String currency;// 币种

    private String sumMoney;// 投资金额

    private String rmb;// 折合人民币
}
