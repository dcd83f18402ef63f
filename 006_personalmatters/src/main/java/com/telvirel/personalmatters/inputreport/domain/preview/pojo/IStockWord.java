/*
 * Supplies one stock row to the preview with all values as text. Only name carries
 * @EncryptDBColumn. Unlike the overseas stock row, it has no relation, currency or rmb field.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;
import lombok.Data;

/**
 * 预览：股票
 */
@EncryptDBBean
@Data
public class IStockWord extends OldDataBaseEntity {

    @EncryptDBColumn
    private String name;// 持有人

    private String stockName;// 股票名称

    private String stockCode;// 股票代码

    private String quantity;// 持股数量

    private String marketValue;// 市值
}
