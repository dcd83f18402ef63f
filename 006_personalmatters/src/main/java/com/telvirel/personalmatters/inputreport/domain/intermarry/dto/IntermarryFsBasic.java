/*
 * Holds one intermarriage record for a person, tied many-to-one to the person record through
 * basicinfoId. Lombok's @Data generates getters, setters, equals, hashCode and toString over every
 * field. spouseName and idCard carry @EncryptDBColumn inside an @EncryptDBBean class, and the
 * coded fields carry a @TranslateAtt typeFlag key.
 */
package com.telvirel.personalmatters.inputreport.domain.intermarry.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
@EncryptDBBean
public class IntermarryFsBasic {
    private String id;
    private String basicinfoId;//人员信息表-1对多关系
    private String fsName; //境外人员姓名
    @TranslateAtt(typeFlag = "relation")
    private String relation; //配偶关系
    @EncryptDBColumn
    private String spouseName; //配偶姓名
    @TranslateAtt(typeFlag = "interMarSt")
    private String interMarSt; //配偶情况
    private String region; //地区
    private String workUnit; //工作单位
    private String position; //所在职务
    /**
     * This field uses the same "interMarSt" key as interMarSt, so both codes are read against one
     * table.
     */
    @TranslateAtt(typeFlag = "interMarSt")
    private String intermarryType; //婚姻类型
    /**
     * The fastjson format pattern is attached to a String field.
     */
    @JSONField(format="yyyy-MM-dd")
    private String registerDate; //婚姻登记日期
    private String isSupply; //是否为临时新增境外人员
    private String isRevise;// 是否修改标志
    @EncryptDBColumn
    private String idCard; // 配偶证件号码
    /**
     * The reportDate, reportType and year fields do not appear in IntermarryFsList.
     */
    private String reportDate;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String year;

}
