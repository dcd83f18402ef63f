/*
 * Supplies one passport row to the preview, with every value, dates included, held as text. Lombok
 * @Data builds equals and hashCode from this class's own fields only, not from those inherited
 * from OldDataBaseEntity.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;
import lombok.Data;

/**
 * 预览：普通护照
 */
@EncryptDBBean
@Data
public class IAboradNoWord extends OldDataBaseEntity {

    private String cardNo;// 护照号码

    /**
     * Kept as String rather than Date, so the date must already be formatted before it is set.
     */
    private String issueDate;// 签发日期

    private String validityDate;// 有效期至

    @TranslateAtt(typeFlag = "safekeep")
    private String safekeep;// 保管状态

    private String custodian;// 保管机构

    @TranslateAtt(typeFlag = "passportPs")
    private String remark;// 备注，代码 04 时换成 remarkEntry

    private String remarkEntry;// 备注为其他时填写的内容
}
