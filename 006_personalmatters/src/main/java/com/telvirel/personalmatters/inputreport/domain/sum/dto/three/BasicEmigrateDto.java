/*
 * Holds one overseas-departure entry of basic identity information as a Lombok data bean built on
 * IBasicinfoDto; Lombok generates accessors, and equals/hashCode compare only the fields declared
 * here because callSuper is false. Some fields carry EncryptDBColumn or TranslateAtt marks, each
 * with its own typeFlag, that other code reads.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.dto.three;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 基础身份信息-出国信息
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@EncryptDBBean
public class BasicEmigrateDto extends IBasicinfoDto {
    @EncryptDBColumn
    private String a3601;
    @TranslateAtt(typeFlag = "relation")
    private String a3604a;
    private String region;
    private String city;
    private String cardNo;
    @TranslateAtt(typeFlag = "emigCtg")
    private String emigCtg;  //出国种类
    /**
     * fastjson writes and parses this Date with the yyyy-MM-dd pattern, so any time of day is lost
     * in JSON.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date emigDate;
    /**
     * Plain strings kept beside emigDate; nothing in this class derives them from it.
     */
    private String emigDateMonth;
    private String emigDateText;
    @TranslateAtt(typeFlag = "emigMrk")
    private String remark;
    private String remarkEntry;
    @TranslateAtt(typeFlag = "boolean")
    private String intermarryFlag;
    @TranslateAtt(typeFlag = "intermarryTp")
    private String intermarryType;   //通婚类型

}
