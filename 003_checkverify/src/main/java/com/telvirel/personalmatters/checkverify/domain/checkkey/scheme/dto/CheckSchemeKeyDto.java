/*
 * Carries one key-point check record of a check scheme as a plain data holder, with Lombok's @Data
 * generating its accessors, equals, hashCode and toString. The class-level @EncryptDBBean together
 * with @EncryptDBColumn on idCard marks the ID-card number for the project's database encryption
 * handling, and keyCheckType is tagged for translation under the signCheckType flag. For fastjson,
 * keyCheckDate is written and read as a date only, such as 2020-01-31, while createDate keeps
 * hours, minutes and seconds. The other fields named after dates, from passportDate to
 * insuranceDate, are Strings, so they get no date formatting.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

import java.util.Date;

/**
 * 核查方案—关键点核查表 dto
 */
@Data
@EncryptDBBean
public class CheckSchemeKeyDto {
    /**
     * Unlike idCard and keyCheckType, the identifier carries no annotation, so it is serialized
     * exactly as stored and is not marked for encryption or translation.
     */
    private String id;

    /**
     * 身份证号
     */
    @EncryptDBColumn
    private String idCard;

    /**
     * 序号
     */
    private Integer serialNum;

    /**
     * 核查类型  下拉框选取
     */
    @TranslateAtt(typeFlag = "signCheckType")
    private String keyCheckType;


    /**
     * 核查日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date keyCheckDate;

    /**
     * 编号
     */
    private String number;

    /**
     * 数字编号
     */
    private String letterNumber;

    /**
     * 纸信编号
     */
    private String postLetterNumber;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 创建时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;

    /**
     * 委托单位id
     */
    private String entrustId;

    /**
     * 中心回执
     */
    private String feedback;

    /**
     * 护照
     */
    private String passportDate;

    /**
     * 户口
     */
    private String recordDate;

    /**
     * 问题文书
     */
    private String problemDate;

    /**
     * 住房
     */
    private String houseDate;

    /**
     * 股权
     */
    private String stockDate;

    /**
     * 股东名册
     */
    private String shareholderDate;

    /**
     * 企业经营情况，存续事务所中企业负责人
     */
    private String manageDate;

    /**
     * 母公司、子公司法定代表人
     */
    private String legalPersonDate;

    /**
     * 再认证
     */
    private String recertificationDate;

    /**
     * 备案申报错漏，公司登记备案，变更登记
     */
    private String signDate;

    /**
     * 社保证明、商业保险缴纳
     */
    private String insuranceDate;

    /**
     * 附件id
     */
    private String attachmentId;

    /**
     * 备注
     */
    private String remark;

    /**
     * 控制是否显示连接
     */
    private String showDownload;

    /**
     * 弹框提示信息
     */
    private String downloadPromptMsg;

    /**
     * 1:民政汇总表 0: 正常
     */
    private String isMz;

    /**
     * 版本号
     */
    private String version;
}
