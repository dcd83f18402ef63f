/*
 * Holds one uploaded record about a reporting official, their post and a spouse or family members
 * living abroad, as a flat Lombok data bean of strings plus one date. Lombok's @Data generates
 * accessors for every field except unitType, whose hand-written getter trims it. Swagger reads the
 * Chinese field descriptions, several yes/no fields also carry a TranslateAtt type flag, and
 * fastjson formats the single date field. No method here checks that fields agree with each other.
 */
package com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
public class IFamilyMemberUpload {
    private String id;

    @ApiModelProperty("所属上报年份")
    private String fyear;

    @ApiModelProperty("类型")
    @TranslateAtt(typeFlag = "firstReportType")
    private String firstReportType;

    @ApiModelProperty("年份")
    private String year;

    @ApiModelProperty("是否属于海外引进的高层次人才和国家特需高级技术人才")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String isHighlevelTalent;

    @ApiModelProperty("移居类型")
    @TranslateAtt(typeFlag = "emigrateType")
    private String emigrateType;

    @ApiModelProperty("本人已移居")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String isEmigratedSelf;

    private String reporterId;

    @ApiModelProperty("报告人")
    private String reporterName;

    @ApiModelProperty("身份证号")
    private String reporterIdcardNo;

    /**
     * Many described fields, such as marryState, sit beside an undescribed field ending in Code;
     * nothing here keeps each pair in step, so callers must set both.
     */
    private String marryStateCode;

    @ApiModelProperty("婚姻状况")
    private String marryState;

    private String zzmmCode;

    @ApiModelProperty("政治面貌")
    private String zzmm;

    private String unitTypeCode;

    @ApiModelProperty("人员类别")
    private String unitType;

    /**
     * Returns the value with leading and trailing whitespace removed, so " A " reads as "A", and
     * null stays null. Lombok generates no getter for this field because this one exists. By
     * default its generated toString, equals and hashCode call getters, so they see the trimmed
     * value, while setUnitType still stores the untrimmed one.
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }

    private String zwccLeaderCode;

    @ApiModelProperty("领导职务层次")
    private String zwccLeader;

    private String zhijiCode;

    @ApiModelProperty("职级")
    private String zhiji;

    private String zwccCode;

    @ApiModelProperty("非领导职务层次")
    private String zwcc;

    private String unitCode;

    @ApiModelProperty("工作单位")
    private String unit;

    @ApiModelProperty("职务")
    private String unitZw;

    private String postCode;

    @ApiModelProperty("是否在中组发〔2014〕6号第三条所列岗位任职")
    private String post;

    @ApiModelProperty("配偶姓名")
    private String spouseName;

    @ApiModelProperty("配偶证件号码")
    private String spouseIdcard;

    @ApiModelProperty("配偶工作单位及职务")
    private String spouseUnitPost;

    @ApiModelProperty("配偶是否在国（境）外")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String spouseEmigrated;

    private String isAdjustPostCode;

    @ApiModelProperty("是否已调整岗位")
    private String isAdjustPost;

    @ApiModelProperty("调整后岗位或未调整原因")
    private String newPostOrUnAdjustReason;

    @ApiModelProperty("因未按时报告配偶、子女移居等受到的处理情况")
    private String dealInfo;

    @ApiModelProperty("目前是否仍然属于配偶已移居国（境）外人员？")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String nakedNow;

    @ApiModelProperty("现工作单位")
    private String workUnit;

    @ApiModelProperty("现任职务")
    private String a0192;

    @ApiModelProperty("目前是否在中组发〔2014〕6号第三条所列岗位任职")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String isPost3Now;

    /**
     * fastjson writes this date as yyyy-MM-dd and parses that pattern back, so any time of day is
     * dropped when the record is serialized.
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty("退出日期")
    private Date nakedOffDate;

    @ApiModelProperty("退出类型")
    @TranslateAtt(typeFlag = "nakedOffType")
    private String nakedOffType;

    @ApiModelProperty("原因")
    private String nakedOffReason;

    @ApiModelProperty("备注")
    private String remark;

    private String unitId;

    private String unitName;
}
