/*
 * Turns the fields of one ValidationSituation into the display strings of the comprehensive review
 * table: the joined condition text, the check result, the verification problems and the handling
 * measures. Each public method reads only its argument and builds a new string, so the methods
 * share no state and can be called in any order. Where the rules changed, the verification year
 * picks the scheme: years below 2025 use the old condition join and the old problem enum, and 2025
 * or later use the new ones. Items are joined with "、", and the separator left after the last item
 * is trimmed before returning.
 */
package com.telvirel.personalmatters.analyze.details.support;

import com.telvirel.personalmatters.analyze.config.Global;
import com.telvirel.personalmatters.analyze.details.domain.model.ValidationSituation;
import com.telvirel.personalmatters.common.util.verification.DataProcess;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * 对综合审核情况表中的数据做统一处理
 */
public class ValidationDetailsSupport {

    /**
     * 生成条件拼接串，2025年之前使用旧的拼接方式
     */
    public String getConditionInfo(ValidationSituation situation) {
        String conditionString = "";
        // The year alone chooses the joiner: 2024 goes to joinConditionOld, and 2025 or any later
        // year goes to joinCondition; both receive the same list and string.
        if (situation.getVerificationYear() < 2025) {
            conditionString = DataProcess.joinConditionOld(situation.getConditionList(), situation.getConditionStr());
        } else {
            conditionString = DataProcess.joinCondition(situation.getConditionList(), situation.getConditionStr());
        }

        return conditionString;

    }


    /**
     * 拼接校核结果信息
     */
    public String getCheckResultInfo(ValidationSituation situation) {
        String checkResultInfo = "";
        //校核结果评定，有漏报内容则追加
        if (StringUtils.isNotBlank(situation.getCresult())) {
            // The stored code is shown by its name in the affirmResult dictionary; the
            // missed-report text is only added when a result code exists.
            String cresult = TranslateUtil.getCodeNameForCode("affirmResult", situation.getCresult());
            checkResultInfo += cresult + "、";
            //有填写漏报内容信息
            if (StringUtils.isNotBlank(situation.getContentMissReport())) {
                checkResultInfo += situation.getContentMissReport() + "、";
            }
        }
        //发现其他问题，选择是，填写内容
        //是否发现其他问题 1有
        if ("1".equals(situation.getHaveOtherQuestions())) {
            // Flag value "1" means other questions were found; this label is added even when no
            // question text was filled in.
            checkResultInfo += "发现其他问题：";
            if (StringUtils.isNotBlank(situation.getOtherQuestions())) {
                checkResultInfo += situation.getOtherQuestions() + "、";
            }

        }
        // Drops the final character, whatever it is, once anything was appended; e.g. result name
        // "A" plus missed content "B" gives "A、B、" and returns "A、B". An empty result stays empty
        // because substring is never reached.
        if (StringUtils.isNotBlank(checkResultInfo)) {
            checkResultInfo = checkResultInfo.substring(0, checkResultInfo.length() - 1) + "";
        }
        return checkResultInfo;
    }

    /**
     * 调用情况说明以及调用中存在问题
     *
     * @param situation
     * @return
     */
    public String getVerificationResult(ValidationSituation situation) {
        String verificationResult = "";
        //无问题选择说明基本清楚，未发现问题
        //是否发现问题 1无问题
        if ("1".equals(situation.getNoProblem())) {
            // The no-problem sentence comes first and keeps its full stop; problem names, if any,
            // are appended right after it.
            verificationResult = "说明基本清楚，未发现问题。";
        }
        //问题清单
        if (StringUtils.isNotBlank(situation.getProblemList())) {
            //排序
            Set<String> problems = sort(situation.getProblemList().split(","));
            // Codes arrive deduplicated and in the fixed order from sort; e.g. "7,1,3,1" is walked
            // as 1, 3, 7, and codes unknown to sort are already gone before any name lookup.
            for (String problem : problems) {
                //2025年及以后使用新的问题枚举
                if (situation.getVerificationYear() >= 2025) {
                    // From 2025 on, names come from CheckVerifyProblemEnum and before that from
                    // CheckVerifyProblemEnumOld, so the same code can read differently by year.
                    verificationResult += Global.CheckVerifyProblemEnum.getName(problem) + "、";
                } else {
                    verificationResult += Global.CheckVerifyProblemEnumOld.getName(problem) + "、";
                }
            }
            // This trim sits inside the problem-list branch, so a lone no-problem sentence is
            // returned unchanged; otherwise the last "、" is removed.
            if (StringUtils.isNotBlank(verificationResult)) {
                verificationResult = verificationResult.substring(0, verificationResult.length() - 1) + "";
            }
        }
        return verificationResult;
    }

    /**
     * 按固定顺序对问题编号排序并去重
     *
     * @param problems
     * @return
     */
    private Set<String> sort(String[] problems) {
        // Output order follows this array, not the input: e.g. ["9","2","2"] yields 2 then 9.
        // Codes not listed here, or carrying spaces left by split(","), never match and are
        // dropped.
        String[] ss = {"1", "2", "3", "8", "4", "5", "6", "9", "7"};
        // LinkedHashSet keeps insertion order, which is the array order above.
        Set<String> result = new LinkedHashSet<>();
        for (String s : ss) {
            for (String p : problems) {
                if (!result.contains(p) && p.equals(s)) {
                    result.add(p);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 获取并处理处理情况
     *
     * @param situation
     * @return
     */
    public String getHandleSituation(ValidationSituation situation) {
        String handleSituation = "";
        //处理原因
        String reasonForHandling = TranslateUtil.getCodeNameForCode("reason", situation.getReasonForHandling());
        if (StringUtils.isNotBlank(reasonForHandling)) {
            handleSituation += "" + reasonForHandling + "";
        }

        //组织处理
        //批评教育
        if ("1".equals(situation.getZzclPpjy())) {
            // Each measure is checked for flag "1" and adds its label plus "、"; the order of these
            // checks is the order in the output.
            handleSituation += "批评教育、";
        }
        //责令做出检查
        if ("1".equals(situation.getZzclZlzzjc())) {
            handleSituation += "责令作出检查、";
        }
        //限期改正
        if ("1".equals(situation.getZzclXqgz())) {
            handleSituation += "限期改正、";
        }
        //通报
        if ("1".equals(situation.getZzclTb())) {
            handleSituation += "通报、";
        }
        //诫勉
        if ("1".equals(situation.getZzclJm())) {
            handleSituation += "诫勉、";
        }
        //取消考察对象资格
        if ("1".equals(situation.getZzclQxzgKcdx())) {
            handleSituation += "取消考察对象资格、";
        }
        //取消优秀年轻干部人选资格
        if ("1".equals(situation.getZzclQxzgYxnqgbrx())) {
            handleSituation += "取消优秀年轻干部人选资格、";
        }
        //暂缓使用或未作人选
        if ("1".equals(situation.getZzclZhsyhwzrx())) {
            handleSituation += "暂缓使用或未作人选、";
        }
        //取消考察对象（优秀年轻干部人选）资格
        if ("1".equals(situation.getZzclQxkcdxzg())) {
            handleSituation += "取消考察对象（优秀年轻干部人选）资格、";
        }
        //停职检查
        if ("1".equals(situation.getZzclTzjc())) {
            handleSituation += "停职检查、";
        }
        //调离岗位
        if ("1".equals(situation.getZzclDlgw())) {
            handleSituation += "调离岗位、";
        }
        if ("1".equals(situation.getZzclGrfldzwhzj())) {
            handleSituation += "改任非领导职务或职级、";
        }
        if ("1".equals(situation.getZzclGrzj())) {
            handleSituation += "改任职级、";
        }
        //引咎辞职
        if ("1".equals(situation.getZzclYjcz())) {
            handleSituation += "引咎辞职、";
        }
        //责令辞职
        if ("1".equals(situation.getZzclZlcz())) {
            handleSituation += "责令辞职、";
        }
        //免职
        if ("1".equals(situation.getZzclMz())) {
            handleSituation += "免职、";
        }
        //降职
        if ("1".equals(situation.getZzclJz())) {
            handleSituation += "降职、";
        }
        // Trimming between groups removes the separator instead of keeping one, so the last
        // organizational measure meets the first party discipline with nothing between them, e.g.
        // 批评教育 and 警告 give "批评教育警告". endsWith is used so a reason with no measures keeps its last
        // character.
        if (handleSituation.endsWith("、")) {
            handleSituation = handleSituation.substring(0, handleSituation.length() - 1) + "";
        }
        //纪律处分
        //警告
        if ("1".equals(situation.getJlcfJg())) {
            // Party discipline measures follow, with the same flag-and-separator pattern.
            handleSituation += "警告、";
        }
        //严重警告
        if ("1".equals(situation.getJlcfYzjg())) {
            handleSituation += "严重警告、";
        }
        //撤销党内职务
        if ("1".equals(situation.getJlcfCxdnzw())) {
            handleSituation += "撤销党内职务、";
        }
        //留党察看
        if ("1".equals(situation.getJlcfLdck())) {
            handleSituation += "留党察看、";
        }
        //开除党籍
        if ("1".equals(situation.getJlcfKcdj())) {
            handleSituation += "开除党籍、";
        }
        // Closes the party discipline group before the government sanctions.
        if (handleSituation.endsWith("、")) {
            handleSituation = handleSituation.substring(0, handleSituation.length() - 1) + "";
        }
        //政务处分
        //警告
        if ("1".equals(situation.getZwcfWarning())) {
            handleSituation += "警告、";
        }
        //记过
        if ("1".equals(situation.getZwcfJg())) {
            handleSituation += "记过、";
        }
        //记大过
        if ("1".equals(situation.getZwcfJdg())) {
            handleSituation += "记大过、";
        }
        //降级
        if ("1".equals(situation.getZwcfJj())) {
            handleSituation += "降级、";
        }
        //撤职
        if ("1".equals(situation.getZwcfCz())) {
            handleSituation += "撤职、";
        }
        //开除
        if ("1".equals(situation.getZwcfKc())) {
            handleSituation += "开除、";
        }
        // The transfer and other flags share the government-sanction group and its closing trim.
        if ("1".equals(situation.getTransferFlag())) {
            handleSituation += "移交执纪执法机关尚未完成处置、";
        }
        if ("1".equals(situation.getHaveOther())) {
            handleSituation += "其他、";
        }

        if (handleSituation.endsWith("、")) {
            handleSituation = handleSituation.substring(0, handleSituation.length() - 1) + "";
        }
        //其他处理内容
        if (StringUtils.isNotBlank(situation.getOtherContent())) {
            // Free text is appended directly, without a separator, after the trimmed measure list.
            handleSituation += situation.getOtherContent() + "";
        }

        // This last trim only acts when the free text itself ends with "、".
        if (handleSituation.endsWith("、")) {
            handleSituation = handleSituation.substring(0, handleSituation.length() - 1) + "";
        }
        return handleSituation;
    }

}
