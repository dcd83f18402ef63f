/*
 * Supplies one family member's long stay abroad to the preview, with all values as text. a3601 is
 * the only field with @EncryptDBColumn, while a3604a and overseasType carry translation typeFlags.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;
import lombok.Data;

/**
 * 预览：配偶、子女及其配偶连续在国（境）外工作、学习、生活一年以上
 */
@EncryptDBBean
@Data
public class IStationedAbroadWord extends OldDataBaseEntity {

    @EncryptDBColumn
    private String a3601;// 姓名

    @TranslateAtt(typeFlag = "relation")
    private String a3604a;// 称谓

    private String region;// 所在国家（地区）

    private String city;// 所在城市

    /**
     * Text rather than Date, so the start date is formatted before being set.
     */
    private String emigDate;// 起始日期

    @TranslateAtt(typeFlag = "overseasType")
    private String overseasType;// 在外类型

    private String remark;// 备注
}
