/*
 * Plain data holder for one row of the data-report result preview, with Lombok @Data generating
 * its accessors, equals, hashCode and toString. The class is marked @EncryptDBBean, and exactly
 * three fields carry @EncryptDBColumn; coded fields carry @TranslateAtt, whose typeFlag names the
 * code table used.
 */
package com.telvirel.personalmatters.inputreport.domain.basicinfo.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * @desc 数据填报结果预览dto
 */
@Data
@EncryptDBBean
public class Datareportdto {

    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;
    private String id;
    @EncryptDBColumn
    private String a0101;
    @TranslateAtt(typeFlag = "sex")
    private String a0104;
    private String workUnit;
    private String a0192;
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501B;
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;
    @EncryptDBColumn
    private String spouseName;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    @TranslateAtt(typeFlag = "sex")
    private String spouseSex;
    @TranslateAtt(typeFlag = "cardType")
    private String cardType;
    @EncryptDBColumn
    private String idCard;
    /**
     * These last four fields have no annotation, so they are neither marked for encryption nor for
     * translation.
     */
    private String islegal;
    private String checkResult;
    private String checkInfo;

    private String year;

}
