/*
 * Holds one verification record for a person as a Lombok data bean, with the check's date and
 * year, unit and position, the condition fields, problem descriptions and handling outcome fields.
 * Lombok generates an accessor for every field except unitType, whose hand-written getter trims
 * the value on each read. The class carries the encryptDB bean marker, two name-style fields carry
 * the column marker, and fastjson writes verificationDate as a yyyy-MM-dd date.
 */
package com.telvirel.personalmatters.analyze.details.domain.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

import java.util.Date;

@EncryptDBBean
@Data
public class ValidationSituation {
    private String state;
    private String id;


    /**
     * 核查类型
     */
    private String checkType;

    /**
     * 核查日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date verificationDate;

    /**
     * 核查年份
     */
    private Integer verificationYear;

    /**
     * 单位代码
     */
    private String unitId;

    private Integer rollOut;

    /**
     * 人员ID
     */
    private String basicinfoId;

    /**
     * 姓名
     */
    @EncryptDBColumn
    private String a0101;
    /**
     * a0184 carries the same column marker as a0101, so both of these fields are flagged to the
     * encryptDB code.
     */
    @EncryptDBColumn
    private String a0184;

    /**
     * 申报年份
     */
    private Integer year;

    /**
     * 数据调取年份
     */
    private String dataCalling;

    /**
     * 任现职务
     */
    private String unitPosition;

    /**
     * 职务层次
     */
    private String unitType;
    private String a0501b;
    /**
     * 任职等级
     */
    private String rank;

    /**
     * 核查目的
     */
    private String condition1;

    /**
     * 核查目的
     */
    private String condition2;

    /**
     * 核查目的
     */
    private String condition3;

    /**
     * 核查目的
     */
    private String condition4;

    /**
     * 核查目的
     */
    private String condition5;

    /**
     * 核查目的
     */
    private String condition6;

    private String condition71;

    /**
     * 核查目的
     */
    private String condition72;

    /**
     * 核查目的
     */
    private String condition73;

    /**
     * 核查目的
     */
    private String condition74;

    /**
     * 核查目的
     */
    private String condition75;

    /**
     * 核查目的
     */
    private String condition76;

    /**
     * 核查目的
     */
    private String conditionStr;

    private String conditionList;
    private String hisConditionStr;

    private String specificInfo;

    private String cresult;

    /**
     * 其它问题
     */
    private String otherQuestions;

    /**
     * 未填报内容
     */
    private String contentMissReport;
    /**
     * 不如实填报内容
     */
    private String untruthfulReportExplan;
    /**
     * 具体问题
     */
    private String specificDesc;

    /**
     * 核查情况
     */
    private String verificationCase;

    /**
     * 是否存在违纪问题
     */
    private String noProblem;

    /**
     * Lombok setters add no checks, so these Strings and the zzcl, jlcf and zwcf groups below keep
     * any value a caller or deserializer sets, null included.
     */
    private String flffmczwt;
    private String zfcfmczwt;
    private String yxcsfcfmczwt;
    private String gpjjhtzxbxfnczwt;
    private String jsbqyfmczwt;
    private String jwckhtzfmczwt;
    private String ndzjbhfmczwt;

    /**
     * 审核意见
     */
    private String auditOpinion;
    /**
     * 处理意见
     */
    private String reasonForHandling;

    private String zzclPpjy;
    private String zzclZlzzjc;
    private String zzclXqgz;
    private String zzclJm;
    private String zzclQxkcdxzg;
    private String zzclTzjc;
    private String zzclDlgw;
    private String zzclGrzj;
    private String zzclYjcz;
    private String zzclZlcz;
    private String zzclMz;
    private String zzclJz;

    private String jlcfJg;
    private String jlcfYzjg;
    private String jlcfKcdj;
    private String jlcfCxdnzw;
    private String jlcfLdck;

    private String zwcfWarning;
    private String zwcfJg;
    private String zwcfJdg;
    private String zwcfJj;
    private String zwcfCz;
    private String zwcfKc;

    private String transferFlag;

    private String haveOther;
    private String otherContent;
    private String remark;

    private String haveOtherQuestions;

    private String problemList;

    private String zzclTb;

    private String zzclQxzgKcdx;

    private String zzclQxzgYxnqgbrx;

    private String zzclZhsyhwzrx;

    private String zzclGrfldzwhzj;

    /**
     * Only the returned value is trimmed, and the stored field keeps its spaces, so " 01 " reads
     * back as "01" while null stays null and an all-space value becomes "". Fastjson serializes
     * through getters, so JSON output carries the trimmed form.
     */
    public String getUnitType(){
        return unitType == null ? null : unitType.trim();
    }


}
