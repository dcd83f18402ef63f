/*
 * Holds one entry of a register of documents for private travel abroad as a flat set of String
 * fields. Lombok's @Data generates the getters, setters, equals, hashCode and toString. Fields are
 * tagged with marker annotations: translation type flags, database-encryption markers, and
 * comparison markers on the document-detail fields.
 */
package com.telvirel.personalmatters.inputreport.domain.abroadNo.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * 因私出境报告登记册记实信息
 *
 */
@Data
@EncryptDBBean
public class SpecialqueryIAroadNo {

    /**
     * The typeFlag value is a plain string key, and each annotated field names its own key in that
     * one attribute.
     */
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;          //字典项:密级

    private String pdfFile;                //PDF文件

    private String id;                     //主键

    private String basicinfoId;            //关联人员信息

    /**
     * a0101 and a0184 are the only fields marked EncryptDBColumn, and the class itself carries
     * EncryptDBBean.
     */
    @EncryptDBColumn
    private String a0101;                  //姓名

    private String workUnit;               //工作单位

    private String a0192;                  //职务

    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;                 //职务层次

    @TranslateAtt(typeFlag = "unitType")
    private String unitType;               //单位类型

    @TranslateAtt(typeFlag = "politic")
    private String a0141;                  //政治面貌

    /**
     * This shares the "politic" flag with a0141, so two separate fields use the same translation
     * key.
     */
    @TranslateAtt(typeFlag = "politic")
    private String a3921;                  //政治面貌

    @TranslateAtt(typeFlag = "onJob")
    private String onJob;                  //在职情况

    @EncryptDBColumn
    private String a0184;                  //证件号码

    @TranslateAtt(typeFlag = "reportType")
    private String reportType;             //填报类别

    private String year;                   //年份

    private String reportDate;             //填报日期

    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;                   //行政级别

    /**
     * Six fields carry InputCompare: cardNo, validityDate, issueDate, safekeep, custodian and
     * remark.
     */
    @InputCompare
    private String cardNo;                 //证件编号

    @InputCompare
    private String validityDate;           //有效期限

    @JSONField(format = "yyyy-MM-dd")
    @InputCompare
    private String issueDate;              //发证日期

    @JSONField(format = "yyyy-MM-dd")
    @TranslateAtt(typeFlag = "safekeep")
    @InputCompare
    private String safekeep;               //保管处

    @InputCompare
    private String custodian;              //保管人

    @InputCompare
    @TranslateAtt(typeFlag = "passportPs")
    private String remark;                 //备注

    private String internalRank;           //内部等级

    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;             //标签

    /**
     * This is a separate field from remark, and it has neither the InputCompare nor the
     * TranslateAtt annotation.
     */
    private String remarkEntry;            //备注

    private String attirtubeValue;         //属性值

}
