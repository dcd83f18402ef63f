/*
 * Holds one fund holding entry as text fields, with the manager name marked for database column
 * encryption and a combined name and code label built from fundName and fundCode when read.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

@Data
@EncryptDBBean
public class IFundWord extends OldDataBaseEntity {
    /**
     * 基金经理
     */
    @EncryptDBColumn
    private String name;

    /**
     * 基金代码
     */
    private String fundCode;

    /**
     * 基金名称
     */
    private String fundName;

    /**
     * 基金名称及基金代码 fundName/fundCode
     */
    private String fundNameAndCode;

    /**
     * 股份数
     */
    private String share;

    /**
     * 市场总值
     */
    private String marketValue;

    /**
     * Lombok keeps this hand-written getter, so the label is derived on each call; for example,
     * "Alpha" and "001" give "Alpha/001".
     */
    public String getFundNameAndCode() {
        if (StringUtils.isNotBlank(fundName) || StringUtils.isNotBlank(fundCode)) {
            // Only the code is present, so it is returned alone; blank here means null, empty or
            // whitespace only.
            if (StringUtils.isBlank(fundName)) {
                return fundCode;
            }
            if (StringUtils.isBlank(fundCode)) {
                return fundName;
            }
            return fundName + "/" + fundCode;
        }
        // Both parts blank gives an empty string, never null.
        return "";
    }
}
