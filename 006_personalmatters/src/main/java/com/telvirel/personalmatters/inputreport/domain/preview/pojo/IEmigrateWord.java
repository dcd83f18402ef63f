/*
 * Holds one emigration record for a report preview as a plain bean: Lombok @Data generates its
 * accessors, and inherited state comes from OldDataBaseEntity.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;

import lombok.Data;

/**
 * 移民海外信息
 */
@EncryptDBBean
@Data
public class IEmigrateWord extends OldDataBaseEntity {
    @EncryptDBColumn
    private String a3601;// 身份证号
    private String region;// 出境/移居国(地区)
    private String city;// 所在城市
    private String cardNo;// 证件号码
    /**
     * These three fields hold coded values tagged with a typeFlag; intermarryType uses a flag that
     * differs from its field name.
     */
    @TranslateAtt(typeFlag = "emigCtg")
    private String emigCtg;// 出国(境)事由
    private String emigDate;// 出国(境)日期
    @TranslateAtt(typeFlag = "emigMrk")
    private String remark;// 备注
    @TranslateAtt(typeFlag = "intermarryTp")
    private String intermarryType;// 与在岗情况(配偶)
}
