/*
 * Holds one unit's annual-review record for statistical reporting as a plain data object; Lombok's
 * @Data generates the getters, setters, equals, hashCode and toString for every field, so callers
 * fill and read it only through those accessors.
 */
package com.telvirel.personalmatters.inputreport.domain.familyMember.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * 统计上报-人口单位年审-dto对象
 */
@Data
public class IFamilyMemberImportUnit  {


    private String id;
    /**
     * Integer fields such as year and serialNum stay null, not zero, until set.
     */
    private Integer year;
    /**
     *基层单位id
     */
    private String unitId;

    /**
     *版本号
     */
    private String version;

    /**
     *年审年份
     */
    private String yearCount;

    /**
     *基层单位编码
     */
    private String unitCode;

    /**
     *基层单位代码
     */
    private String unitCodeSub;

    /**
     *基层单位名称
     */
    private String unitName;

    /**
     *上级单位编码
     */
    private String parentCode;

    /**
     *上级单位代码
     */
    private String parentCodeSub;

    /** 联系人 */
    private String contact;

    /** 办公电话 */
    private String phone;

    /** 手机 */
    private String mobile;

    private Integer serialNum;//序号

    private String isReport;//本单位是否上报

    /**
     * The TranslateAtt marker with typeFlag "locateArea" tags this field for whatever code reads
     * the annotation.
     */
    @TranslateAtt(typeFlag = "locateArea")
    private String locateArea;//结点所在行政区化

    private String dXzh;

    private String dType2;//单位分类代码

    private String dParentAll;//上级单位

    private String isLever;//本单位是否在此层级上报


    private String reamrk;//备注

    private String examine;//年审状态

    private String hasChild;//是否有下级

    private String zjrs;//证件人数

    private String jsrs;//寄送人数

    private String useCode;//监督管理的用户

    private String staVersion;//版本

    private String yearFlag;//当年年审标识

    private String checkFlag;//检查标识

    private String spouseFlag;//配偶审查标识

    private String dulyFlag;//存在责任人标识

    private String addYearCount;//新增单位年审年份

    private String lessYearCount;//减少单位年审年份

    /**
     * isOperLog is the only field with a default: each new instance starts with "0", while the
     * others start null.
     */
    private String isOperLog = "0";

    private String isAk;

    private String osName;

    private String archName;

    /**
     * Creates an instance with all fields at their defaults, to be filled through the generated
     * setters.
     */
    public IFamilyMemberImportUnit() {
    }


}
