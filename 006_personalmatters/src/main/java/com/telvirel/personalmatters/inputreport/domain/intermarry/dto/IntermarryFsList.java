/*
 * Holds the list-view form of an intermarriage record. It has the same person link and spouse
 * fields as IntermarryFsBasic, adds supplyDate, and drops the report fields. It uses only @Getter
 * and @Setter, so equals and hashCode stay identity-based.
 */
package com.telvirel.personalmatters.inputreport.domain.intermarry.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EncryptDBBean
public class IntermarryFsList {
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
     * Unlike the basic class, there is no JSON date pattern here, so the string is kept as given.
     */
    private String registerDate; //登记日期
    private String intermarryType; //婚姻类型
    private String isSupply; //是否为临时新增境外人员
    private String supplyDate; //新增时间
    private String isRevise; //是否为清洗修订

}
