/*
 * Carries one record of a person's identity, document and endorsement details, plus three string
 * lists, between layers; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

import java.util.Date;
import java.util.List;

@EncryptDBBean
@Data
public class CheckFbSignDto {

    private String id;
    private String fid;//外键

    private String serialNum;//流水号

    @EncryptDBColumn
    private String name;//姓名

    private String sex;//性别

    @EncryptDBColumn
    private String idCard;//身份证号码

    private String engName;//英文姓名

    private String engSex;//性别

    private String born;//出生年月日

    private String cardNo;//卡号

    private String handleDate;//港澳通行证签注办理日期

    private String issueDate;//签发日期

    private String visaType;//签注类别


    private String nationality;//国籍/地区

    private String validity;//有效期截止日

    private String stay;//入境逗留期限

    private String times;//赴港（澳）标准

    private String visaPaperNo;//签注卡号

    private String issuedOrgan;//签发机关

    private String remark;//备注

    private String source;//采集源

    private String checkType;//匹配方式

    private String isThis;// 是否是本人

    private String createBy;

    /**
     * fastjson writes and reads createDate as text in this pattern rather than as epoch
     * milliseconds.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;

    /**
     * The relation type flag tells the translation annotation which mapping applies to this field.
     */
    @TranslateAtt(typeFlag = "relation")
    private String relation;

    private List<String> zhengjianList;
    private List<String> ziliaoList;
    private List<String> renlianList;

}
