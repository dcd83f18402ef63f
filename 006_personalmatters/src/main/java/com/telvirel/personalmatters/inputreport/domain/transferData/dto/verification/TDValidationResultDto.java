/*
 * Holds one verification-result record, mapped to table t_validation_result, and shapes it for
 * JSON output. Lombok @Data supplies accessors, but the hand-written getters below take the place
 * of Lombok's getters for several fields. Jackson serializes through getters, so it emits display
 * text rather than stored codes under the validationNN property names. Coded fields are turned
 * into names through TranslateUtil, and groups of Integer flag fields are folded into comma-joined
 * Chinese labels for the problem, handling and sanction columns. Fields marked @JsonIgnore, such
 * as the individual flags, stay out of the JSON and feed those joined strings instead.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.verification;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.inputreport.util.ValidationResultUtil;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Table;

/**
 * 核对结果实体类
 */
@Data
@EncryptDBBean
@Table(name = "t_validation_result")
public class TDValidationResultDto implements Serializable {

    /**
     * 序列化UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @JsonIgnore
    private String id;

    /**
     * 状态
     */
    @JsonProperty(value = "validation01")
    private String state;

    /**
     * 姓名
     */
    @EncryptDBColumn
    @JsonProperty(value = "validation02")
    private String a0101;

    /**
     * 身份证号
     */
    @EncryptDBColumn
    @JsonProperty(value = "validation03")
    private String a0184;

    /**
     * 单位及职务
     */
    @JsonProperty(value = "validation04")
    private String unitPosition;

    /**
     * 单位性质
     */
    @JsonProperty(value = "validation05")
    private String unitType;

    /**
     * 职务层次
     */
    @JsonProperty(value = "validation06")
    private String a0501b;

    /**
     * 职级
     */
    @JsonProperty(value = "validation07")
    private String rank;

    /**
     * 年度
     */
    @JsonProperty(value = "validation08")
    private Integer year;

    /**
     * 核对日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty(value = "validation09")
    private Date verificationDate;

    /**
     * 核对年度
     */
    @JsonProperty(value = "validation10")
    private Integer verificationYear;

    /**
     * 核对类型
     */
    @JsonProperty(value = "validation11")
    private String checkType;

    /**
     * 核对情形（业务使用）
     */
    @JsonProperty(value = "validation12")
    private String conditionStr;

    /**
     * 核对情形（数据存储）
     */
    @JsonIgnore
    private String conditionList;

    /**
     * 具体情况说明
     */
    @JsonProperty(value = "validation13")
    private String specificInfo;

    /**
     * 认定结果
     */
    @JsonProperty(value = "validation14")
    private String cresult;

    /**
     * 是否存在其他问题
     */
    @JsonProperty(value = "validation15")
    private String haveOtherQuestions;

    /**
     * 其他问题内容
     */
    @JsonIgnore
    private String otherQuestions;

    /**
     * 漏报内容
     */
    @JsonProperty(value = "validation16")
    private String contentMissReport;

    /**
     * 虚假、瞒报情况说明
     */
    @JsonProperty(value = "validation17")
    private String untruthfulReportExplan;

    /**
     * 具体说明
     */
    @JsonProperty(value = "validation18")
    private String specificDesc;

    /**
     * 核查案例
     */
    @JsonProperty(value = "validation19")
    private String verificationCase;

    /**
     * 核查问题（业务使用）
     */
    @JsonProperty(value = "validation20")
    private String problemStr;

    /**
     * 未发现问题标识
     */
    @JsonIgnore
    private String noProblem;

    /**
     * 核查问题（数据存储）
     */
    @JsonIgnore
    private String problemList;

    /**
     * 福利房（政策性住房）方面存在问题
     */
    @JsonIgnore
    private Integer flffmczwt;

    /**
     * 总房产方面存在问题
     */
    @JsonIgnore
    private Integer zfcfmczwt;

    /**
     * 一线城市方面存在问题
     */
    @JsonIgnore
    private Integer yxcsfcfmczwt;

    /**
     * 房产总面积方面存在问题
     */
    @JsonIgnore
    private Integer houseAreaProblem;

    /**
     * 股票、基金、投资性保险方面存在问题
     */
    @JsonIgnore
    private Integer gpjjhtzxbxfnczwt;

    /**
     * 经商办企业方面存在问题
     */
    @JsonIgnore
    private Integer jsbqyfmczwt;

    /**
     * 境外存款、投资方面存在问题
     */
    @JsonIgnore
    private Integer jwckhtzfmczwt;

    /**
     * 家庭财产总额方面存在问题
     */
    @JsonIgnore
    private Integer familyPropertyProblem;

    /**
     * 年度之间变化方面存在问题
     */
    @JsonIgnore
    private Integer ndzjbhfmczwt;

    /**
     * 处理理由（业务使用）
     */
    @JsonProperty(value = "validation21")
    private String reasonForHandling;

    /**
     * 综合处理（业务使用）
     */
    @JsonProperty(value = "validation22")
    private String zzclStr;

    /**
     * 批评教育
     */
    @JsonIgnore
    private Integer zzclPpjy;

    /**
     * 责令作出检查
     */
    @JsonIgnore
    private Integer zzclZlzzjc;

    /**
     * 限期改正
     */
    @JsonIgnore
    private Integer zzclXqgz;

    /**
     * 通报
     */
    @JsonIgnore
    private Integer zzclTb;

    /**
     * 诫勉
     */
    @JsonIgnore
    private Integer zzclJm;

    /**
     * 取消考察对象（优秀年轻干部人选）资格
     */
    @JsonIgnore
    private Integer zzclQxkcdxzg;

    /**
     * 取消考察对象资格
     */
    @JsonIgnore
    private Integer zzclQxzgKcdx;

    /**
     * 取消优秀年轻干部人选资格
     */
    @JsonIgnore
    private Integer zzclQxzgYxnqgbrx;

    /**
     * 暂缓使用或未作人选
     */
    @JsonIgnore
    private Integer zzclZhsyhwzrx;

    /**
     * 停职检查
     */
    @JsonIgnore
    private Integer zzclTzjc;

    /**
     * 调离岗位
     */
    @JsonIgnore
    private Integer zzclDlgw;

    /**
     * 改任职级
     */
    @JsonIgnore
    private Integer zzclGrzj;

    /**
     * 改任非领导职务或者职级
     */
    @JsonIgnore
    private Integer zzclGrfldzwhzj;

    /**
     * 引咎辞职
     */
    @JsonIgnore
    private Integer zzclYjcz;

    /**
     * 责令辞职
     */
    @JsonIgnore
    private Integer zzclZlcz;

    /**
     * 免职
     */
    @JsonIgnore
    private Integer zzclMz;

    /**
     * 降职
     */
    @JsonIgnore
    private Integer zzclJz;

    /**
     * 纪律处分（业务使用）
     */
    @JsonProperty(value = "validation23")
    private String jlcfStr;

    /**
     * 警告
     */
    @JsonIgnore
    private Integer jlcfJg;

    /**
     * 严重警告
     */
    @JsonIgnore
    private Integer jlcfYzjg;

    /**
     * 撤销党内职务
     */
    @JsonIgnore
    private Integer jlcfCxdnzw;

    /**
     * 留党察看
     */
    @JsonIgnore
    private Integer jlcfLdck;

    /**
     * 开除党籍
     */
    @JsonIgnore
    private Integer jlcfKcdj;

    /**
     * 政务处分（业务使用）
     */
    @JsonProperty(value = "validation24")
    private String zwcfStr;

    /**
     * 警告
     */
    @JsonIgnore
    private Integer zwcfWarning;

    /**
     * 记过
     */
    @JsonIgnore
    private Integer zwcfJg;

    /**
     * 记大过
     */
    @JsonIgnore
    private Integer zwcfJdg;

    /**
     * 撤职
     */
    @JsonIgnore
    private Integer zwcfCz;

    /**
     * 开除
     */
    @JsonIgnore
    private Integer zwcfKc;

    /**
     * 降级
     */
    @JsonIgnore
    private Integer zwcfJj;

    /**
     * 已移送执纪执法机关,但尚未完成处置
     */
    @JsonIgnore
    private Integer transferFlag;

    /**
     * 其他
     */
    @JsonIgnore
    private Integer haveOther;

    /**
     * 其他内容
     */
    @JsonIgnore
    private String otherContent;

    /**
     * 备注
     */
    @JsonProperty(value = "validation25")
    private String remark;


    /**
     * Returns whatever TranslateUtil gives for the stored state code under the keepstatel
     * dictionary. Lombok does not generate a getter that already exists, so callers of getState,
     * including JSON output as validation01, get this translated value while the setter still
     * stores the raw code.
     */
    public String getState() {
        return TranslateUtil.getCodeNameForCode("keepstatel", this.state);
    }

    /**
     * Translates the stored unitType code through the unitType dictionary of TranslateUtil; output
     * as validation05.
     */
    public String getUnitType() {
        return TranslateUtil.getCodeNameForCode("unitType", this.unitType);
    }

    /**
     * Translates the stored a0501b code through the jobLevel dictionary; output as validation06.
     */
    public String getA0501b() {
        return TranslateUtil.getCodeNameForCode("jobLevel", this.a0501b);
    }

    /**
     * Translates the stored rank code through the ZB09A dictionary; output as validation07.
     */
    public String getRank() {
        return TranslateUtil.getCodeNameForCode("ZB09A", this.rank);
    }

    /**
     * Maps the three known codes "0", "1" and "2" to fixed labels. Any other value, including
     * null, is returned unchanged, because equals is called on the literal and not on the field.
     */
    public String getCheckType() {
        if ("0".equals(this.checkType)) {
            return "随机抽查";
        } else if ("1".equals(this.checkType)) {
            return "重点抽查";
        } else if ("2".equals(this.checkType)) {
            return "无";
        } else {
            return this.checkType;
        }
    }

    /**
     * Picks the joining routine by the record's year field, not verificationYear. Years before
     * 2025 use joinConditionOld and 2025 or later use joinCondition, for example year 2024 goes to
     * joinConditionOld. Both receive the stored conditionList and the conditionStr field. year is
     * unboxed for the comparison, so it must be set before this is called.
     */
    public String getConditionStr() {
        String conditionSting = "";
        if (this.year < 2025) {
            conditionSting = ValidationResultUtil.joinConditionOld(this.conditionList, this.conditionStr);
        } else {
            conditionSting = ValidationResultUtil.joinCondition(this.conditionList, this.conditionStr);
        }

        return conditionSting;
    }

    /**
     * Translates the stored cresult code through the affirmResult dictionary; output as
     * validation14.
     */
    public String getCresult() {
        return TranslateUtil.getCodeNameForCode("affirmResult", this.cresult);
    }

    /**
     * Returns the free text in otherQuestions only when the flag is exactly "1". For any other
     * value, including null, it returns an empty string, so validation15 in the JSON carries the
     * question text rather than the flag.
     */
    public String getHaveOtherQuestions() {
        if ("1".equals(this.haveOtherQuestions)) {
            return this.otherQuestions;
        }
        return "";
    }

    /**
     * Builds a comma-joined list of problem labels. When noProblem is "1", the fixed no-problem
     * sentence is returned and no flag is read. Otherwise each flag equal to 1 appends its label,
     * in the order of the checks below. delimiter stays empty until the first label is added, so
     * the list never starts with a comma, and with no flag set the result is an empty string. The
     * flags are unboxed, so each must be non-null on this path.
     */
    public String getProblemStr() {
        String problem = "";
        String delimiter = "";
        if ("1".equals(this.noProblem)) {
            problem = "说明基本清楚，未发现问题";
        } else {
            if (this.flffmczwt == 1) {
                // The label wording depends on verificationYear: 2024 gives the 福利房 wording, while
                // 2025 or later gives the 政策性住房 wording. This first check assigns rather than
                // appends, which is correct only because problem is still empty here.
                problem = 2025 > this.verificationYear ? "福利房方面存在问题" : "政策性住房方面存在问题";
                delimiter = ",";
            }
            if (this.zfcfmczwt == 1) {
                problem = problem + delimiter +
                        "总房产方面存在问题";
                delimiter = ",";
            }
            if (this.yxcsfcfmczwt == 1) {
                problem = problem + delimiter +
                        "一线城市房产方面存在问题";
                delimiter = ",";
            }
            if (this.houseAreaProblem == 1) {
                problem = problem + delimiter +
                        "房产总面积方面存在问题";
                delimiter = ",";
            }
            if (this.gpjjhtzxbxfnczwt == 1) {
                problem = problem + delimiter +
                        "股票、基金和投资型保险方面存在问题";
                delimiter = ",";
            }
            if (this.jsbqyfmczwt == 1) {
                problem = problem + delimiter +
                        "经商办企业方面存在问题";
                delimiter = ",";
            }
            if (this.jwckhtzfmczwt == 1) {
                problem = problem + delimiter +
                        "境外存款和投资方面存在问题";
                delimiter = ",";
            }
            if (this.familyPropertyProblem == 1) {
                problem = problem + delimiter +
                        "家庭财产总额方面存在问题";
                delimiter = ",";
            }
            // The last check does not set delimiter because nothing follows it, so a check added
            // after it would need that line. Like the first check, its label switches wording at
            // verificationYear 2025.
            if (this.ndzjbhfmczwt == 1) {
                problem = problem + delimiter +
                        (2025 > this.verificationYear ? "年度之间变化方面存在问题" : "年度之间数额增加方面存在问题");
            }
        }

        return problem;
    }

    /**
     * Translates the stored reasonForHandling code through the reason dictionary; output as
     * validation21.
     */
    public String getReasonForHandling() {
        return TranslateUtil.getCodeNameForCode("reason", this.reasonForHandling);
    }

    /**
     * Joins the labels of every handling flag equal to 1 with commas, in the order of the checks
     * here, which differs from the field order: the 改任非领导职务 flag is tested before 停职检查. For
     * example, zzclPpjy = 1 and zzclTb = 1 with all others 0 gives "批评教育,通报". Two labels change
     * their wording for verificationYear 2025 and later.
     */
    public String getZzclStr() {
        String zzcl = "";
        String delimiter = "";

        if (this.zzclPpjy == 1) {
            zzcl = zzcl + delimiter + "批评教育";
            delimiter = ",";
        }
        if (this.zzclZlzzjc == 1) {
            // verificationYear 2024 yields 责令作出检查, and 2025 yields 责令检查.
            zzcl = zzcl + delimiter + (this.verificationYear < 2025 ? "责令作出检查" : "责令检查");
            delimiter = ",";
        }
        if (this.zzclXqgz == 1) {
            zzcl = zzcl + delimiter + "限期改正";
            delimiter = ",";
        }
        if (this.zzclTb == 1) {
            zzcl = zzcl + delimiter + "通报";
            delimiter = ",";
        }
        if (this.zzclJm == 1) {
            zzcl = zzcl + delimiter + "诫勉";
            delimiter = ",";
        }
        if (this.zzclQxkcdxzg == 1) {
            zzcl = zzcl + delimiter + "取消考察对象（优秀年轻干部人选）资格";
            delimiter = ",";
        }
        if (this.zzclQxzgKcdx == 1) {
            zzcl = zzcl + delimiter + "取消考察对象资格";
            delimiter = ",";
        }
        if (this.zzclQxzgYxnqgbrx == 1) {
            zzcl = zzcl + delimiter + "取消优秀年轻干部人选资格";
            delimiter = ",";
        }
        if (this.zzclZhsyhwzrx == 1) {
            zzcl = zzcl + delimiter + "暂缓使用或未作人选";
            delimiter = ",";
        }
        if (this.zzclGrfldzwhzj == 1) {
            zzcl = zzcl + delimiter + "改任非领导职务或职级";
            delimiter = ",";
        }
        if (this.zzclTzjc == 1) {
            zzcl = zzcl + delimiter + "停职检查";
            delimiter = ",";
        }
        if (this.zzclDlgw == 1) {
            // Same year switch as above: before 2025 the label is 调离岗位, and from 2025 it is 调整职务.
            zzcl = zzcl + delimiter + (this.verificationYear < 2025 ? "调离岗位" : "调整职务");
            delimiter = ",";
        }
        if (this.zzclGrzj == 1) {
            zzcl = zzcl + delimiter + "改任职级";
            delimiter = ",";
        }
        if (this.zzclYjcz == 1) {
            zzcl = zzcl + delimiter + "引咎辞职";
            delimiter = ",";
        }
        if (this.zzclZlcz == 1) {
            zzcl = zzcl + delimiter + "责令辞职";
            delimiter = ",";
        }
        if (this.zzclMz == 1) {
            zzcl = zzcl + delimiter + "免职";
            delimiter = ",";
        }
        // The final check leaves delimiter untouched because no label follows it.
        if (this.zzclJz == 1) {
            zzcl = zzcl + delimiter + "降职";
        }
        return zzcl;
    }

    /**
     * Uses the same joining pattern for the five discipline flags. The first check assigns
     * directly because jlcf is still empty. For example, jlcfJg = 1 and jlcfLdck = 1 gives
     * "警告,留党察看", and all zero gives an empty string.
     */
    public String getJlcfStr() {
        String jlcf = "";
        String delimiter = "";

        if (this.jlcfJg == 1) {
            jlcf = "警告";
            delimiter = ",";
        }
        if (this.jlcfYzjg == 1) {
            jlcf = jlcf + delimiter + "严重警告";
            delimiter = ",";
        }
        if (this.jlcfCxdnzw == 1) {
            jlcf = jlcf + delimiter + "撤销党内职务";
            delimiter = ",";
        }
        if (this.jlcfLdck == 1) {
            jlcf = jlcf + delimiter + "留党察看";
            delimiter = ",";
        }
        if (this.jlcfKcdj == 1) {
            jlcf = jlcf + delimiter + "开除党籍";
        }
        return jlcf;
    }

    /**
     * Joins the government sanction labels, then the transfer and other flags, into one
     * comma-separated string. 降级 is tested before 撤职 and 开除 even though its field is declared
     * after them. When haveOther is 1, the label 其他: is followed directly by otherContent; for
     * example, zwcfJg = 1 with otherContent "X" gives "记过,其他:X".
     */
    public String getZwcfStr() {
        String zwcf = "";
        String delimiter = "";

        if (this.zwcfWarning == 1) {
            zwcf = "警告";
            delimiter = ",";
        }
        if (this.zwcfJg == 1) {
            zwcf = zwcf + delimiter + "记过";
            delimiter = ",";
        }
        if (this.zwcfJdg == 1) {
            zwcf = zwcf + delimiter + "记大过";
            delimiter = ",";
        }
        if (this.zwcfJj == 1) {
            zwcf = zwcf + delimiter + "降级";
            delimiter = ",";
        }
        if (this.zwcfCz == 1) {
            zwcf = zwcf + delimiter + "撤职";
            delimiter = ",";
        }
        if (this.zwcfKc == 1) {
            zwcf = zwcf + delimiter + "开除";
            delimiter = ",";
        }
        // transferFlag adds its label to the same string, so validation24 mixes sanctions with the
        // transfer status. delimiter is still set here so that the optional other entry that
        // follows is separated by a comma.
        if (this.transferFlag == 1) {
            zwcf = zwcf + delimiter + "移交执纪执法机关尚未完成处置";
            delimiter = ",";
        }
        if (this.haveOther == 1) {
            zwcf = zwcf + delimiter + "其他:" + this.otherContent;
        }
        return zwcf;
    }
}
