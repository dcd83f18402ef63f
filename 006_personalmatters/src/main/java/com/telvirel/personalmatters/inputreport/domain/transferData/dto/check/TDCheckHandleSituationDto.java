/*
 * Holds one check-and-handling record for JSON export, where each exported property is renamed to
 * a positional key from handle01 to handle54 and most getters turn stored codes into display text.
 * Jackson serializes through the getters, so the JSON carries translated or combined values
 * instead of the raw fields. The @JsonIgnore fields are inputs only: groups of 0/1 flags feed the
 * composite getters behind handle23, handle24, handle38 and handle40 to handle42, and year picks
 * wording and helper variants. Lombok's @Data supplies setters and the remaining getters, and its
 * generated toString, equals and hashCode read through these same custom getters by default, so
 * their preconditions apply there too.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.check;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.inputreport.util.ValidationResultUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

@EncryptDBBean
@Data
public class TDCheckHandleSituationDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id is excluded from the JSON in both directions.
     */
    @JsonIgnore
    private String id;

    /**
     * Exported as handle01 through getDataState, so the JSON shows a status label, never the raw
     * code.
     */
    @JsonProperty("handle01")
    private String dataState;

    @EncryptDBColumn
    @JsonProperty("handle02")
    private String a0101;

    @EncryptDBColumn
    @JsonProperty("handle03")
    private String a0184;

    @JsonProperty("handle04")
    private String receiveFlag;

    @JsonProperty("handle05")
    private String unitType;

    @JsonProperty("handle06")
    private String workUnit;

    @JsonProperty("handle07")
    private String position;

    @JsonProperty("handle08")
    private String a0501B;

    @JsonProperty("handle09")
    private String rank;

    /**
     * Written as yyyy-MM-dd in the Asia/Shanghai zone (UTC+8), so an instant of 17:00 UTC on the
     * 1st of a month is exported as the 2nd.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("handle10")
    private Date checkDate;

    @JsonProperty("handle11")
    private String letterNumber;

    @JsonProperty("handle12")
    private String checkType;

    @JsonProperty("handle13")
    private String entrustUnit;

    /**
     * Read only by getEntrustUnit, which substitutes it for the generic entrust unit value.
     */
    @JsonIgnore
    private String entrustUnitOther;

    /**
     * Besides being exported as handle14, year switches getConditionStr and parts of
     * getHandleResultStr between wording for years before 2025 and for 2025 onward.
     */
    @JsonProperty("handle14")
    private Integer year;

    @JsonProperty("handle15")
    private String reportBatch;

    /**
     * Read only by getReportBatch, which appends it to reportBatch.
     */
    @JsonIgnore
    private String reportNumber;

    @JsonProperty("handle16")
    private String checkResult1;

    @JsonProperty("handle17")
    private String checkResult2;

    /**
     * Comma-separated code list, translated item by item in getCheckResult2.
     */
    @JsonIgnore()
    private String checkResultDifferent;

    @JsonProperty("handle18")
    private String differentSituation;

    @JsonProperty("handle19")
    private String checkResult3;

    /**
     * Comma-separated code list, translated item by item in getCheckResult3.
     */
    @JsonIgnore
    private String checkResultOther;

    @JsonProperty("handle20")
    private String conditionStr;

    /**
     * Handed to ValidationResultUtil together with conditionStr to build handle20.
     */
    @JsonIgnore
    private String conditionList;

    @JsonProperty("handle21")
    private String specificInfo;

    @JsonProperty("handle22")
    private String checkSituation;

    @JsonProperty("handle23")
    private String identifyResultStr;

    /**
     * Flags compared as the text "1" after String.valueOf, so a null flag reads as "null" and
     * counts as unset rather than throwing.
     */
    @JsonIgnore
    private Integer identifyResult1;

    @JsonIgnore
    private Integer identifyResult2;

    @JsonIgnore
    private Integer identifyResult3;

    @JsonIgnore
    private Integer identifyResult4;

    @JsonIgnore
    private Integer identifyResult5;

    @JsonProperty("handle24")
    private String handleResultStr;

    /**
     * Each flag set to 1 adds one fixed label to handle24, in field order from handleResult1 to
     * handleResult12.
     */
    @JsonIgnore
    private Integer handleResult1;

    @JsonIgnore
    private Integer handleResult2;

    @JsonIgnore
    private Integer handleResult3;

    @JsonIgnore
    private Integer handleResult4;

    @JsonIgnore
    private Integer handleResult5;

    @JsonIgnore
    private Integer handleResult6;

    @JsonIgnore
    private Integer handleResult7;

    @JsonIgnore
    private Integer handleResult8;

    @JsonIgnore
    private Integer handleResult9;

    @JsonIgnore
    private Integer handleResult10;

    @JsonIgnore
    private Integer handleResult11;

    @JsonIgnore
    private Integer handleResult12;

    @JsonProperty("handle25")
    private String handleParty;

    @JsonProperty("handle26")
    private String handleGov;

    @JsonProperty("handle27")
    private String houseResult1;

    @JsonProperty("handle28")
    private String houseResult2;

    @JsonProperty("handle29")
    private Integer houseCount;

    @JsonProperty("handle30")
    private BigDecimal houseAmount;

    @JsonProperty("handle31")
    private String houseOther;

    @JsonProperty("handle32")
    private String businessResult1;

    @JsonProperty("handle33")
    private String businessResult2;

    @JsonProperty("handle34")
    private String businessResult3;

    @JsonProperty("handle35")
    private String businessResult4;

    @JsonProperty("handle36")
    private Integer businessCount;

    @JsonProperty("handle37")
    private String noProblem;

    /**
     * Gates every problem flag below; these flags are strings compared to "1", unlike the Integer
     * groups.
     */
    @JsonIgnore
    private String hasProblem;

    @JsonProperty("handle38")
    private String problemStr;

    @JsonIgnore
    private String flffmczwt;

    @JsonIgnore
    private String zfcfmczwt;

    @JsonIgnore
    private String yxcsfcfmczwt;

    @JsonIgnore
    private String gpjjhtzxbxfnczwt;

    @JsonIgnore
    private String jsbqyfmczwt;

    @JsonIgnore
    private String jwckhtzfmczwt;

    @JsonIgnore
    private String ndzjbhfmczwt;

    @JsonIgnore
    private String houseAreaProblem;

    @JsonIgnore
    private String familyPropertyProblem;

    @JsonProperty("handle39")
    private String reasonForHandling;

    @JsonProperty("handle40")
    private String zzclStr;

    /**
     * The zzcl flags are compared with == 1, which unboxes each Integer, so all seventeen must be
     * non-null whenever getZzclStr runs.
     */
    @JsonIgnore
    private Integer zzclPpjy;

    @JsonIgnore
    private Integer zzclZlzzjc;

    @JsonIgnore
    private Integer zzclXqgz;

    @JsonIgnore
    private Integer zzclJm;

    @JsonIgnore
    private Integer zzclQxkcdxzg;

    @JsonIgnore
    private Integer zzclTzjc;

    @JsonIgnore
    private Integer zzclDlgw;

    @JsonIgnore
    private Integer zzclGrzj;

    @JsonIgnore
    private Integer zzclYjcz;

    @JsonIgnore
    private Integer zzclZlcz;

    @JsonIgnore
    private Integer zzclMz;

    @JsonIgnore
    private Integer zzclJz;

    @JsonIgnore
    private Integer zzclTb;

    @JsonIgnore
    private Integer zzclQxzgKcdx;

    @JsonIgnore
    private Integer zzclQxzgYxnqgbrx;

    @JsonIgnore
    private Integer zzclZhsyhwzrx;

    @JsonIgnore
    private Integer zzclGrfldzwhzj;

    @JsonProperty("handle41")
    private String jlcfStr;

    /**
     * Same unboxing rule as the zzcl group: all five jlcf flags must be non-null when getJlcfStr
     * runs.
     */
    @JsonIgnore
    private Integer jlcfJg;

    @JsonIgnore
    private Integer jlcfYzjg;

    @JsonIgnore
    private Integer jlcfCxdnzw;

    @JsonIgnore
    private Integer jlcfLdck;

    @JsonIgnore
    private Integer jlcfKcdj;

    @JsonProperty("handle42")
    private String zwcfStr;

    /**
     * The six zwcf flags plus transferFlag and haveOther are unboxed in getZwcfStr and must be
     * non-null; otherContent is only read when haveOther is 1.
     */
    @JsonIgnore
    private Integer zwcfWarning;

    @JsonIgnore
    private Integer zwcfJg;

    @JsonIgnore
    private Integer zwcfJdg;

    @JsonIgnore
    private Integer zwcfJj;

    @JsonIgnore
    private Integer zwcfCz;

    @JsonIgnore
    private Integer zwcfKc;

    @JsonIgnore
    private Integer transferFlag;

    @JsonIgnore
    private Integer haveOther;

    @JsonIgnore
    private String otherContent;

    @JsonProperty("handle43")
    private String migrateResult1;

    @JsonProperty("handle44")
    private String migrateResult2;

    @JsonProperty("handle45")
    private String migrateResult3;

    @JsonProperty("handle46")
    private String migrateResult4;

    @JsonProperty("handle47")
    private String migrateResult5;

    @JsonProperty("handle48")
    private String migrateResult6;

    @JsonProperty("handle49")
    private String migrateResult7;

    @JsonProperty("handle50")
    private String migrateResult8;

    @JsonProperty("handle51")
    private String migrateResult9;

    @JsonProperty("handle52")
    private String migrateResult10;

    @JsonProperty("handle53")
    private String otherText;

    @JsonProperty("handle54")
    private String detailText;

    /**
     * Code "2" maps to the handled label, "1" to the maintained label, and anything else, null
     * included, falls through to the not-maintained label.
     */
    public String getDataState(){
        if("2".equals(dataState)){
            return "已认定处理";
        } else if("1".equals(dataState)){
            return "已维护";
        } else {
            return "未维护";
        }
    }

    /**
     * Only the exact string "1" yields the yes label; null, blank or any other code yields no.
     */
    public String getReceiveFlag(){
        return "1".equals(receiveFlag) ? "是" : "否";
    }

    /**
     * Each translated getter passes its own dictionary key, here "unitTypeVerify", to
     * TranslateUtil along with the stored code.
     */
    public String getUnitType() {
        return TranslateUtil.getCodeNameForCode("unitTypeVerify", unitType);
    }

    public String getA0501B() {
        return TranslateUtil.getCodeNameForCode("jobLevel", a0501B);
    }

    public String getRank() {
        return TranslateUtil.getCodeNameForCode("ZB09A", rank);
    }

    public String getCheckType() {
        return TranslateUtil.getCodeNameForCode("checkresulttype", checkType);
    }

    /**
     * The free-text entrustUnitOther replaces the value only when the stored unit is the literal
     * "其他" and the free text is not blank; otherwise the stored unit is returned unchanged.
     */
    public String getEntrustUnit() {
        return "其他".equals(entrustUnit) && StringUtils.isNotBlank(entrustUnitOther) ? entrustUnitOther : entrustUnit;
    }

    /**
     * Plain string concatenation: reportBatch "A" and reportNumber "3" give "A3", and a null part
     * is written as the text null.
     */
    public String getReportBatch() {
        return reportBatch + reportNumber;
    }

    public String getCheckResult1() {
        return "1".equals(checkResult1) ? "是" : "否";
    }

    /**
     * Returns an empty string unless checkResult2 is "1"; the raw flag itself never reaches the
     * JSON.
     */
    public String getCheckResult2() {
        String checkResultStr = "";
        String segmentation = "";
        if("1".equals(checkResult2)) {
            // The separator starts empty and becomes "," after the first item, so codes "1,3" give
            // two translated names joined by a single comma. checkResultDifferent must be non-null
            // here, and an empty string still yields one empty code to translate.
            for (String checkResult : checkResultDifferent.split(",")) {
                checkResultStr += segmentation + TranslateUtil.getCodeNameForCode("incongruentItem", checkResult);
                segmentation = ",";
            }
        }

        return checkResultStr;
    }

    /**
     * Same pattern as getCheckResult2, using checkResultOther and the "issuesItem" dictionary.
     */
    public String getCheckResult3() {
        String checkResultStr = "";
        String segmentation = "";
        if("1".equals(checkResult3)) {
            for (String checkResult : checkResultOther.split(",")) {
                checkResultStr += segmentation + TranslateUtil.getCodeNameForCode("issuesItem", checkResult);
                segmentation = ",";
            }
        }

        return checkResultStr;
    }

    /**
     * Selects joinConditionOld for years before 2025 and joinCondition from 2025 onward. The
     * comparison unboxes year, so year must be non-null for this getter, and therefore for
     * Lombok's toString, to run.
     */
    public String getConditionStr() {
        String conditionSting = "";
        if(year < 2025){
            conditionSting = ValidationResultUtil.joinConditionOld(conditionList, conditionStr);
        } else {
            conditionSting = ValidationResultUtil.joinCondition(conditionList, conditionStr);
        }
        return conditionSting;
    }

    /**
     * Builds handle23 from the five identify flags; with none set it returns an empty string.
     */
    public String getIdentifyResultStr() {
        String identifyResult = "";
        if ("1".equals(String.valueOf(identifyResult1))) {
            identifyResult = "基本一致";
        }
        // A set identifyResult2 replaces any text from identifyResult1 instead of appending to it.
        // Only the first of flags 3, 4 and 5 that is set adds a qualifier. Example: flags 1, 2 and
        // 4 all set produce "不一致（漏报情节较重）".
        if ("1".equals(String.valueOf(identifyResult2))) {
            identifyResult = "不一致";
            if ("1".equals(String.valueOf(identifyResult3))) {
                identifyResult += "（漏报情节较轻）";
            } else if ("1".equals(String.valueOf(identifyResult4))) {
                identifyResult += "（漏报情节较重）";
            } else if ("1".equals(String.valueOf(identifyResult5))) {
                identifyResult += "（隐瞒不报）";
            }
        }
        return identifyResult;
    }

    /**
     * Joins the labels of all set handle flags with commas and no leading separator. Example: only
     * flags 3 and 5 set give "限期改正,诫勉".
     */
    public String getHandleResultStr() {
        String handleResult = "";
        String segmentation = "";
        if ("1".equals(String.valueOf(handleResult1))) {
            handleResult = "批评教育";
            segmentation = ",";
        }
        if ("1".equals(String.valueOf(handleResult2))) {
            // year is read only when flag 2 or flag 9 is set, so a null year throws only in those
            // cases; 2024 selects the longer wording and 2025 the shorter.
            handleResult += segmentation + (year < 2025 ? "责令作出检查" : "责令检查");
            segmentation = ",";
        }
        if ("1".equals(String.valueOf(handleResult3))) {
            handleResult += segmentation + "限期改正";
            segmentation = ",";
        }
        if ("1".equals(String.valueOf(handleResult4))) {
            handleResult += segmentation + "通报";
            segmentation = ",";
        }
        if ("1".equals(String.valueOf(handleResult5))) {
            handleResult += segmentation + "诫勉";
            segmentation = ",";
        }
        if ("1".equals(String.valueOf(handleResult6))) {
            handleResult += segmentation + "取消考察对象资格";
            segmentation = ",";
        }
        if ("1".equals(String.valueOf(handleResult7))) {
            handleResult += segmentation + "取消优秀年轻干部人选资格";
            segmentation = ",";
        }
        if ("1".equals(String.valueOf(handleResult8))) {
            handleResult += segmentation + "暂缓使用或未作人选";
            segmentation = ",";
        }
        if ("1".equals(String.valueOf(handleResult9))) {
            handleResult += segmentation + (year < 2025 ? "调离岗位" : "调整职务");
            segmentation = ",";
        }
        if ("1".equals(String.valueOf(handleResult10))) {
            handleResult += segmentation + "改任非领导职务或职级";
            segmentation = ",";
        }
        if ("1".equals(String.valueOf(handleResult11))) {
            handleResult += segmentation + "免职";
            segmentation = ",";
        }
        // The last flag leaves the separator unchanged because nothing can follow it.
        if ("1".equals(String.valueOf(handleResult12))) {
            handleResult += segmentation + "降职";
        }

        return handleResult;
    }

    public String getHandleParty() {
        return TranslateUtil.getCodeNameForCode("partyaction", handleParty);
    }

    public String getHandleGov() {
        return TranslateUtil.getCodeNameForCode("governaction", handleGov);
    }

    /**
     * The house, business, noProblem and migrate getters all translate a yes/no code through the
     * shared "boolean" dictionary.
     */
    public String getHouseResult1() {
        return TranslateUtil.getCodeNameForCode("boolean", houseResult1);
    }

    public String getHouseResult2() {
        return TranslateUtil.getCodeNameForCode("boolean", houseResult2);
    }

    public String getBusinessResult1() {
        return TranslateUtil.getCodeNameForCode("boolean", businessResult1);
    }

    public String getBusinessResult2() {
        return TranslateUtil.getCodeNameForCode("boolean", businessResult2);
    }

    public String getBusinessResult3() {
        return TranslateUtil.getCodeNameForCode("boolean", businessResult3);
    }

    public String getBusinessResult4() {
        return TranslateUtil.getCodeNameForCode("boolean", businessResult4);
    }

    public String getNoProblem() {
        return TranslateUtil.getCodeNameForCode("boolean", noProblem);
    }

    /**
     * Returns an empty string unless hasProblem is "1", even when individual problem flags are
     * set.
     */
    public String getProblemStr() {
        String problem = "";
        String segmentation = "";
        if("1".equals(hasProblem)) {
            if ("1".equals(flffmczwt)) {
                problem = "福利房方面存在问题";
                segmentation = ",";
            }
            if ("1".equals(zfcfmczwt)) {
                problem += segmentation + "总房产方面存在问题";
                segmentation = ",";
            }
            if ("1".equals(yxcsfcfmczwt)) {
                problem += segmentation + "一线城市房产方面存在问题";
                segmentation = ",";
            }
            // The output order differs from the field order: the house-area label follows the
            // third house flag, and the family-property label comes just before the final
            // year-change label.
            if ("1".equals(houseAreaProblem)) {
                problem += segmentation + "房产总面积方面存在问题";
                segmentation = ",";
            }
            if ("1".equals(gpjjhtzxbxfnczwt)) {
                problem += segmentation + "股票、基金和投资型保险方面存在问题";
                segmentation = ",";
            }
            if ("1".equals(jsbqyfmczwt)) {
                problem += segmentation + "经商办企业方面存在问题";
                segmentation = ",";
            }
            if ("1".equals(jwckhtzfmczwt)) {
                problem += segmentation + "境外存款和投资方面存在问题";
                segmentation = ",";
            }
            if ("1".equals(familyPropertyProblem)) {
                problem += segmentation + "家庭财产总额方面存在问题";
                segmentation = ",";
            }
            if ("1".equals(ndzjbhfmczwt)) {
                problem += segmentation + "年度之间变化方面存在问题";
            }
        }
        return problem;
    }

    /**
     * Translates the handling reason through the "reason" dictionary.
     */
    public String getReasonForHandling() {
        return TranslateUtil.getCodeNameForCode("reason", reasonForHandling);
    }

    /**
     * Appends the label of every zzcl flag equal to 1, comma-separated, in the order of the checks
     * below rather than the field declaration order.
     */
    public String getZzclStr() {
        String zzcl = "";
        String segmentation = "";
        // The separator is still empty for the first label found, so the result never starts with
        // a comma.
        if (zzclPpjy == 1) {
            zzcl += segmentation + "批评教育";
            segmentation = ",";
        }
        if (zzclZlzzjc == 1) {
            zzcl += segmentation + "责令作出检查";
            segmentation = ",";
        }
        if (zzclXqgz == 1) {
            zzcl += segmentation + "限期改正";
            segmentation = ",";
        }
        // The zzclTb check runs before zzclJm, so with both set the notice label precedes the
        // admonishment label.
        if (zzclTb == 1) {
            zzcl += segmentation + "通报";
            segmentation = ",";
        }
        if (zzclJm == 1) {
            zzcl += segmentation + "诫勉";
            segmentation = ",";
        }
        if (zzclQxkcdxzg == 1) {
            zzcl += segmentation + "取消考察对象（优秀年轻干部人选）资格";
            segmentation = ",";
        }
        // These checks are independent, so zzclQxkcdxzg and the two split zzclQxzg flags can all
        // contribute labels at once.
        if (zzclQxzgKcdx == 1) {
            zzcl += segmentation + "取消考察对象资格";
            segmentation = ",";
        }
        if (zzclQxzgYxnqgbrx == 1) {
            zzcl += segmentation + "取消优秀年轻干部人选资格";
            segmentation = ",";
        }
        if (zzclZhsyhwzrx == 1) {
            zzcl += segmentation + "暂缓使用或未作人选";
            segmentation = ",";
        }
        if (zzclGrfldzwhzj == 1) {
            zzcl += segmentation + "改任非领导职务或职级";
            segmentation = ",";
        }
        if (zzclTzjc == 1) {
            zzcl += segmentation + "停职检查";
            segmentation = ",";
        }
        if (zzclDlgw == 1) {
            zzcl += segmentation + "调离岗位";
            segmentation = ",";
        }
        if (zzclGrzj == 1) {
            zzcl += segmentation + "改任职级";
            segmentation = ",";
        }
        if (zzclYjcz == 1) {
            zzcl += segmentation + "引咎辞职";
            segmentation = ",";
        }
        if (zzclZlcz == 1) {
            zzcl += segmentation + "责令辞职";
            segmentation = ",";
        }
        if (zzclMz == 1) {
            zzcl += segmentation + "免职";
            segmentation = ",";
        }
        if (zzclJz == 1) {
            zzcl += segmentation + "降职";
        }
        return zzcl;
    }

    /**
     * Same comma-join pattern over the five jlcf flags, in field order; with none set the result
     * is empty.
     */
    public String getJlcfStr() {
        String jlcf = "";
        String segmentation = "";
        if (jlcfJg == 1) {
            jlcf = "警告";
            segmentation = ",";
        }
        if (jlcfYzjg == 1) {
            jlcf += segmentation + "严重警告";
            segmentation = ",";
        }
        if (jlcfCxdnzw == 1) {
            jlcf += segmentation + "撤销党内职务";
            segmentation = ",";
        }
        if (jlcfLdck == 1) {
            jlcf += segmentation + "留党察看";
            segmentation = ",";
        }
        if (jlcfKcdj == 1) {
            jlcf += segmentation + "开除党籍";
        }

        return jlcf;
    }

    /**
     * Same comma-join pattern over the six zwcf flags, followed by the transfer label and then the
     * free-text other entry.
     */
    public String getZwcfStr() {
        String zwcf = "";
        String segmentation = "";
        if (zwcfWarning == 1) {
            zwcf = "警告";
            segmentation = ",";
        }
        if (zwcfJg == 1) {
            zwcf += segmentation + "记过";
            segmentation = ",";
        }
        if (zwcfJdg == 1) {
            zwcf += segmentation + "记大过";
            segmentation = ",";
        }
        if (zwcfJj == 1) {
            zwcf += segmentation + "降级";
            segmentation = ",";
        }
        if (zwcfCz == 1) {
            zwcf += segmentation + "撤职";
            segmentation = ",";
        }
        if (zwcfKc == 1) {
            zwcf += segmentation + "开除";
            segmentation = ",";
        }
        if (transferFlag == 1) {
            zwcf += segmentation + "移交执纪执法机关尚未完成处置";
            segmentation = ",";
        }
        // Appends "其他:" followed by otherContent; a null otherContent is concatenated as the text
        // null.
        if (haveOther == 1) {
            zwcf += segmentation + "其他:" + otherContent;
        }

        return zwcf;
    }

    /**
     * migrateResult1 to migrateResult10 are exported as handle43 to handle52 after translation
     * through the "boolean" dictionary.
     */
    public String getMigrateResult1() {
        return TranslateUtil.getCodeNameForCode("boolean", migrateResult1);
    }

    public String getMigrateResult2() {
        return TranslateUtil.getCodeNameForCode("boolean", migrateResult2);
    }

    public String getMigrateResult3() {
        return TranslateUtil.getCodeNameForCode("boolean", migrateResult3);
    }

    public String getMigrateResult4() {
        return TranslateUtil.getCodeNameForCode("boolean", migrateResult4);
    }

    public String getMigrateResult5() {
        return TranslateUtil.getCodeNameForCode("boolean", migrateResult5);
    }

    public String getMigrateResult6() {
        return TranslateUtil.getCodeNameForCode("boolean", migrateResult6);
    }

    public String getMigrateResult7() {
        return TranslateUtil.getCodeNameForCode("boolean", migrateResult7);
    }

    public String getMigrateResult8() {
        return TranslateUtil.getCodeNameForCode("boolean", migrateResult8);
    }

    public String getMigrateResult9() {
        return TranslateUtil.getCodeNameForCode("boolean", migrateResult9);
    }

    public String getMigrateResult10() {
        return TranslateUtil.getCodeNameForCode("boolean", migrateResult10);
    }
}
