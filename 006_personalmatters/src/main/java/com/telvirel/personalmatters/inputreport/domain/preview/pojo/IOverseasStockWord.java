/*
 * Supplies one overseas stock holding to the preview with every value as text. name alone carries
 * @EncryptDBColumn, and relation and currency carry translation typeFlags. Equality ignores
 * inherited OldDataBaseEntity fields.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;
import lombok.Data;

/**
 * 预览：国（境）外股票
 */
@EncryptDBBean
@Data
public class IOverseasStockWord extends OldDataBaseEntity {

    @EncryptDBColumn
    private String name;// 持有人

    @TranslateAtt(typeFlag = "relation")
    private String relation;// 称谓

    private String productName;// 股票名称

    private String productCode;// 股票代码

    private String country;// 国家（地区）

    @TranslateAtt(typeFlag = "currency")
    private String currency;// 币种

    /**
     * Quantity, market value and rmb are Strings. This differs from the Double fields of the stock
     * record, so conversion happens before the values reach this class.
     */
    private String quantity;// 持股数量

    private String marketValue;// 市值

    private String rmb;// 折合人民币
}
