/*
 * Carries one declared overseas securities holding together with the declarant's report and
 * personal details, all held as String fields, even quantities and market values. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString, except for the unitType getter
 * written out below. The class-level @EncryptDBBean goes with the @EncryptDBColumn marks on
 * several fields. @TranslateAtt tags coded fields with a type flag naming their code set, and
 * @InputCompare tags the holding details themselves.
 */
package com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto;

import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
@EncryptDBBean
public class SpecialOverseasStock {
    //报送表标志
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;

    //pdf地址
    private String pdfFile;

    //id
    private String id;

    /**
     * 个人报告主表id
     */
    private String basicinfoId;

    /**
     * 个人申报表中名字
     */
    @EncryptDBColumn
    private String a0101;

    /**
     * 工作单位
     */
    private String workUnit;

    /**
     * 单位电话
     */
    private String a0192;

    /**
     * 职务
     */
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;


    /**
     * 单位性质
     */
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;

    /**
     * 申报人政治面貌
     */
    @TranslateAtt(typeFlag = "politic")
    private String a0141;

    /**
     * 申报人政治面貌
     */
    @TranslateAtt(typeFlag = "politic")
    private String a3921;

    /**
     * 是否在职
     */
    @TranslateAtt(typeFlag = "onJob")
    private String onJob;

    /**
     * 出生日期
     */
    @EncryptDBColumn
    private String a0184;

    /**
     * 报告类型
     */
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;

    /**
     * 申报年份
     */
    private String year;

    /**
     * 申报日期
     */
    private String reportDate;

    /**
     * 个人申报表中级别
     */
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;

    /**
     * 个人申报表中标签
     */
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;

    /**
     * 证券员工姓名
     */
    @EncryptDBColumn
    private String spName;

    /**
     * 与本人关系
     */
    @TranslateAtt(typeFlag = "relation")
    private String relation;

    /**
     * 证券员工级别
     */
    private String internalRank;

    /**
     * 国（境）外证券机构名称
     */
    @InputCompare
    @EncryptDBColumn
    private String name;

    /**
     * 所在国家（地区）
     */
    @InputCompare
    private String country;

    /**
     * 产品名称
     */
    @InputCompare
    private String productName;

    /**
     * 产品代码
     */
    @InputCompare
    private String productCode;

    /**
     * 股票数量
     */
    @InputCompare
    private String quantity;

    /**
     * 币种
     */
    @TranslateAtt(typeFlag = "currency")
    @InputCompare
    private String currency;

    /**
     * 市值（原币）
     */
    @InputCompare
    private String marketValue;

    /**
     * 市值折合人民币（万元）
     */
    private String rmb;

    /**
     * 是否存在应申报未申报或未报主要事项的
     */
    private String attirtubeValue;

    /**
     * Because this getter is written out, Lombok does not generate its own, so every read through
     * the accessor drops leading and trailing whitespace, e.g. a stored " 01 " comes back as "01".
     * A null field returns null instead of failing on trim. The setter and the stored value stay
     * untrimmed, so only callers going through this getter see the trimmed form.
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }
}
