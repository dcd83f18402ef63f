/*
 * Holds one person's yearly declaration: identity, job and political status fields plus nested
 * lists of spouse, part-time, business and stock DTOs, all mapped to JSON names. Lombok's @Data
 * generates the accessors, but the hand-written getters below take the place of the generated ones
 * for the coded fields. Each of those getters returns the display name that TranslateUtil gives
 * for the stored code, under the same type flag as the field's TranslateAtt annotation. Jackson
 * serialization and any other caller going through these getters therefore sees names, while the
 * fields themselves keep the raw codes.
 */
package com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.StringUtils;

/**
 * The no-argument constructor lets Jackson build an empty instance and then fill it through the
 * setters, which store codes untouched.
 */
@EncryptDBBean
@NoArgsConstructor
@Data
public class NMBasicInfoDto implements Serializable {

    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 1L;

    // 姓名
    @EncryptDBColumn
    @JsonProperty("a0101")
    private String           a0101;

    // 性别
    @TranslateAtt(typeFlag = "sex")
    @JsonProperty("a0104")
    private String           a0104;

    // 身份证号
    @EncryptDBColumn
    @JsonProperty("a0184")
    private String           a0184;

    // 填报日期
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("reportDate")
    private Date             reportDate;

    // 民族
    @TranslateAtt(typeFlag = "ethnic")
    @JsonProperty("a0117")
    private String           a0117;

    // 籍贯
    @JsonProperty("a0111A")
    private String           a0111A;

    // 中文单位名
    @JsonProperty("workUnit")
    private String           workUnit;

    // 职务名称
    @JsonProperty("a0192")
    private String           a0192;

    // 职务层次
    @TranslateAtt(typeFlag = "jobLevel")
    @JsonProperty("a0501B")
    private String           a0501B;

    // 标签
    @TranslateAtt(typeFlag = "Biaoqian")
    @JsonProperty("classLabel")
    private String           classLabel;

    // 职务级别
    @TranslateAtt(typeFlag = "ZB09A")
    @JsonProperty("rank")
    private String           rank;

    // 政治面貌
    @TranslateAtt(typeFlag = "politic")
    @JsonProperty("a0141")
    private String           a0141;
    /**
     * Never read from or written to JSON; its only use is as a second political status code
     * appended in getA0141.
     */
    @JsonIgnore
    private String           a3921;

    @TranslateAtt(typeFlag = "unitType")
    @JsonProperty("unitType")
    private String           unitType;

    @TranslateAtt(typeFlag = "onJob")
    @JsonProperty("onJob")
    private String           onJob;

    @TranslateAtt(typeFlag = "reportType")
    @JsonProperty("reportType")
    private String           reportType;

    @JsonProperty("attirtubeValue")
    private String           attirtubeValue;

    // 填报年份
    @JsonProperty("year")
    private String           year;

    // 配偶及子女信息
    @JsonProperty("matterSpouse")
    private List<NMSpouseDto> matterSpouse;

    // 兼职信息
    @JsonProperty("employDtoList")
    private List<NMEmployDto> employDtoList;

    // 经商办企业情况
    @JsonProperty("businessDtoList")
    private List<NMBusinessDto> businessDtoList;

    // 持有股票基金等非职务信息
    @JsonProperty("agencyBusinessDtoList")
    private List<NMAgencyBusinessDto> agencyBusinessDtoList;

    // 持有的全部股票信息
    @JsonProperty("stockBusinessDtoList")
    private List<NMStockBusinessDto> stockBusinessDtoList;

    // 其他需要申报的重大事项
    @JsonProperty("otherMatters")
    private String otherMatters;

    /**
     * Overrides the Lombok getter, so reading this property yields the name for the stored sex
     * code; the setter still stores the raw code.
     */
    public String getA0104() {
        return TranslateUtil.getCodeNameForCode("sex", a0104);
    }

    public String getA0117() {
        return TranslateUtil.getCodeNameForCode("ethnic", a0117);
    }

    public String getA0501B() {
        return TranslateUtil.getCodeNameForCode("jobLevel", a0501B);
    }

    public String getClassLabel() {
        return TranslateUtil.getCodeNameForCode("Biaoqian", classLabel);
    }

    public String getRank() {
        return TranslateUtil.getCodeNameForCode("ZB09A", rank);
    }

    /**
     * The main code is always translated; the second code is added only when a3921 is not blank.
     * For example, codes X and Y give "nameX,nameY", while a3921 that is null, empty or whitespace
     * gives just "nameX".
     */
    public String getA0141() {
        String politic = TranslateUtil.getCodeNameForCode("politic", a0141);
        if (StringUtils.isNotBlank(a3921)) {
            politic = politic + "," + TranslateUtil.getCodeNameForCode("politic", a3921);
        }
        return politic;
    }

    /**
     * The getters below follow the same pattern, each using the type flag named on its field.
     */
    public String getUnitType() {
        return TranslateUtil.getCodeNameForCode("unitType", unitType);
    }

    public String getOnJob() {
        return TranslateUtil.getCodeNameForCode("onJob", onJob);
    }

    public String getReportType() {
        return TranslateUtil.getCodeNameForCode("reportType", reportType);
    }
}
