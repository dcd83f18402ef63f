/*
 * Lombok's @Data generates the accessors, equals, hashCode and toString for this holder of a
 * scheme id, basic-info code, check state, date, type fields and counts. checkYear and checkEnd
 * are Integer, so they can be null, and unboxing a null one to int throws.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import lombok.Data;
import lombok.ToString;

/**
 * Description:重新随机抽取
 */
@EncryptDBBean
@Data
@ToString
public class CheckRandomAndKeyDto {
    private  String id;
    /**核查方案id*/
    private  String schemeId;
    /**基本信息code*/
    private  String basicinfoId;
    /**核查状态*/
    private  String checkState;
    /**核查方案时间date*/
    private  String checkDate;
    /**方案类型*/
    private  String checkRandomType;
    /**核查事项类型*/
    private  String checkKeyType;
    /**抽取年份*/
    private  Integer checkYear;
    /**抽取数目*/
    private  Integer checkEnd;
    /**身份证件号码*/
    @EncryptDBColumn
    private  String idCard;
}
