/*
 * Builds three Chinese summary sentences from one CheckHandleSituation record: the
 * special-condition text, the identification verdict and the handling text. Each method tests flag
 * fields for "1" and appends fixed phrases or dictionary names from TranslateUtil. It closes each
 * clause by overwriting the last character of the growing string with "，" or "。". The condition
 * part uses CommonSupport.getConditionMap to pair each selected condition key with its value. The
 * size of that map, 12 or 15, picks ConditionEnumOld or ConditionEnum as the source of sentence
 * templates. The class keeps no state between calls.
 */
package com.telvirel.personalmatters.analyze.details.support;

import com.telvirel.personalmatters.analyze.details.domain.model.CheckHandleSituation;
import com.telvirel.personalmatters.common.util.verification.ConditionEnum;
import com.telvirel.personalmatters.common.util.verification.ConditionEnumOld;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CheckHandleDetailsSupport {

    /**
     * 特殊情形及疑点类别
     */
    public String getSpecificCondition(CheckHandleSituation entity){
        // Built in fixed order: inconsistent items, their free text, other issues, selected
        // conditions, then the special note. Any step may add nothing, and the result is "" when
        // all are empty.
        String specificCondition = "";
        //不一致项
        if("1".equals(entity.getCheckResult2()) && StringUtils.isNotBlank(entity.getCheckResultDifferent()) ){
            // Translated names come back joined by "，" and are rejoined with "、". The "。" is added
            // only when no free text follows, because the next block adds its own "：" and "。".
            String checkResultDifferent = TranslateUtil.getCodeNameForSplit("incongruentItem",entity.getCheckResultDifferent(), ",");
            specificCondition += checkResultDifferent.replaceAll("，","、") + (StringUtils.isBlank(entity.getDifferentSituation()) ? "。" : "");
        }
        //不一致项-文本框
        if(StringUtils.isNotBlank(entity.getDifferentSituation())){
            // Only the inconsistent-item list can come before this point, so the colon links the
            // free text to that list.
            specificCondition += StringUtils.isNotBlank(specificCondition)?"：" : "";
            specificCondition += entity.getDifferentSituation() + "。";
        }
        //其他
        if("1".equals(entity.getCheckResult3()) && StringUtils.isNotBlank(entity.getCheckResultOther()) ){
            String checkResultOtherCode = entity.getCheckResultOther();
            String checkResultOther = TranslateUtil.getCodeNameForSplit("issuesItem",checkResultOtherCode, ",");
            // Ends with "，" so later blocks extend the same sentence. The final trim at the end of
            // the method turns the last separator into "。".
            specificCondition += "查核时发现的其他问题：" + checkResultOther.replaceAll("，","、") + "，";
        }

        //情形12
        if(StringUtils.isNoneBlank(entity.getConditionStr(), entity.getConditionList())){
            String[] conditions = entity.getConditionStr().split(",");
            Map<String,String> conditionMap = CommonSupport.getConditionMap(entity.getConditionList());

            boolean firstSeven = true;
            for(String condition : conditions){
                // Each selected key must be present in the map. A null rep would make
                // String.replace throw. replace substitutes every lowercase n in the template.
                String rep = conditionMap.get(condition);
                //12个
                if(conditionMap.size() == 12){
                    // Keys such as "7-a" and "7-b" share one heading, written once through
                    // firstSeven. They are separated by "，" while other conditions end with "；".
                    // For example, "1,7-b,7-c" gives "text1；情形7（年度之间变化情形）：text7b，text7c，".
                    if(condition.contains("7")){//年度变化情形
                        if(firstSeven){
                            specificCondition += "情形7（年度之间变化情形）：";
                            firstSeven = false;
                        }
                        specificCondition += ConditionEnumOld.switchKey(condition).getText().replace("n", rep) + "，";
                    }else{
                        specificCondition += ConditionEnumOld.switchKey(condition).getText().replace("n", rep) + "；";
                    }
                }
                //15个
                if(conditionMap.size() == 15){
                    // The 15-entry layout prints the same year-change keys under the heading 情形9.
                    if(condition.contains("7")){//年度变化情形
                        if(firstSeven){
                            specificCondition += "情形9（年度之间数额增加情形）：";
                            firstSeven = false;
                        }
                        specificCondition += ConditionEnum.switchKey(condition).getText().replace("n", rep) + "，";
                    }else{
                        specificCondition += ConditionEnum.switchKey(condition).getText().replace("n", rep) + "；";
                    }
                }
            }
            if(StringUtils.isNotBlank(specificCondition)){
                // Overwrites whatever character ends the text so far with "，". This also turns an
                // earlier "。" into "，" so the special note continues the sentence.
                specificCondition = specificCondition.substring(0, specificCondition.length()-1) + "，";
            }
        }
        //特别提示
        if(StringUtils.isNotBlank(entity.getSpecificInfo())){
            specificCondition += entity.getSpecificInfo() + "。";
        }
        if(StringUtils.isNotBlank(specificCondition)){
            // Example: "…其他问题：A、B，" becomes "…其他问题：A、B。". A string that already ends in "。" is
            // unchanged.
            specificCondition = specificCondition.substring(0, specificCondition.length()-1) + "。";
        }
        return specificCondition;
    }

    /**
     * 查核认定情况
     */
    public String getIdentifyResult(CheckHandleSituation entity){
        // Flags are checked independently. If both IdentifyResult1 and IdentifyResult2 are "1",
        // the second assignment wins. Flags 3–5 apply only under IdentifyResult2 and can stack,
        // e.g. flags 2, 3 and 5 give "不一致（漏报情节较轻）（隐瞒不报）".
        String identifyResult = "";
        if("1".equals(entity.getIdentifyResult1())){
            identifyResult = "基本一致";
        }
        //不一致（漏报隐瞒财产情节分为较轻、较重、隐瞒不报不属于漏报范围）
        if("1".equals(entity.getIdentifyResult2())){
            identifyResult = "不一致";
            if("1".equals(entity.getIdentifyResult3())) {
                identifyResult += "（漏报情节较轻）";
            }
            if("1".equals(entity.getIdentifyResult4())) {
                identifyResult += "（漏报情节较重）";
            }
            if("1".equals(entity.getIdentifyResult5())) {
                identifyResult += "（隐瞒不报）";
            }
        }
        return identifyResult;
    }

    /**
     * 处理处置情况
     */
    public String getHandleResult(CheckHandleSituation entity){
        // Built in stages. After each stage, a non-blank string has its last character replaced,
        // normally turning the trailing "、" into "，" or "。". Example: only HandleResult1 and
        // HandleResult5 set gives "批评教育、诫勉、", then "批评教育、诫勉，" at the first trim, and "批评教育、诫勉。" at
        // the end.
        String handleResult = "";
        if("1".equals(entity.getHandleResult1())){
            handleResult += "批评教育、";
        }
        if("1".equals(entity.getHandleResult2())){
            handleResult += "责令作出检查、";
        }
        if("1".equals(entity.getHandleResult3())){
            handleResult += "限期改正、";
        }
        if("1".equals(entity.getHandleResult4())){
            handleResult += "通报、";
        }
        if("1".equals(entity.getHandleResult5())){
            handleResult += "诫勉、";
        }
        if("1".equals(entity.getHandleResult6())){
            handleResult += "取消考察对象资格、";
        }
        if("1".equals(entity.getHandleResult7())){
            handleResult += "取消优秀年轻干部人选资格、";
        }
        if("1".equals(entity.getHandleResult8())){
            handleResult += "暂缓使用或未作人选、";
        }
        if("1".equals(entity.getHandleResult9())){
            handleResult += "调离岗位、";
        }
        if("1".equals(entity.getHandleResult10())){
            handleResult += "改任非领导职务或职级、";
        }
        if("1".equals(entity.getHandleResult11())){
            handleResult += "免职、";
        }
        if("1".equals(entity.getHandleResult12())){
            handleResult += "降职、";
        }
        if(StringUtils.isNotBlank(handleResult)){
            handleResult = handleResult.substring(0, handleResult.length()-1) + "，";
        }
        //党纪处分
        String handleParty = TranslateUtil.getCodeNameForCode("partyaction", entity.getHandleParty());
        //政务处分
        String handleGov = TranslateUtil.getCodeNameForCode("governaction", entity.getHandleGov());
        if(StringUtils.isNotBlank(handleParty)){
            handleResult += handleParty+"，";
        }
        if(StringUtils.isNotBlank(handleGov)){
            handleResult += handleGov+"，";
        }
        if(StringUtils.isNotBlank(handleResult)){
            // Ends the first sentence with "。" before the transfer note and the verification
            // conclusion.
            handleResult = handleResult.substring(0, handleResult.length()-1) + "。";
        }
        //移送说明
        if(StringUtils.isNotBlank(entity.getDetailText())){
            handleResult += entity.getDetailText()+"。";
        }
        // The no-problem and has-problem flags are independent, so both conclusions can appear
        // together.
        if("1".equals(entity.getNoProblem())){
            handleResult += "查核验证结论：说明基本情况，未发现问题。";
        }
        //查核验证结论：验证存在问题；
        if("1".equals(entity.getHasProblem())){
            handleResult += "查核验证结论：验证存在问题，";
        }
        // These problem areas are appended whether or not the has-problem flag is set.
        if("1".equals(entity.getFlffmczwt())){
            handleResult += "政策性住房方面存在问题、";
        }
        if("1".equals(entity.getZfcfmczwt())){
            handleResult += "总房产方面存在问题、";
        }
        if("1".equals(entity.getYxcsfcfmczwt())){
            handleResult += "一线城市房产方面存在问题、";
        }
        if("1".equals(entity.getGpjjhtzxbxfnczwt())){
            handleResult += "股票、基金和投资型保险方面存在问题、";
        }
        if("1".equals(entity.getJsbqyfmczwt())){
            handleResult += "经商办企业方面存在问题、";
        }
        if("1".equals(entity.getJwckhtzfmczwt())){
            handleResult += "境外存款和投资方面存在问题、";
        }
        if("1".equals(entity.getNdzjbhfmczwt())){
            handleResult += "年度之间变化方面存在问题、";
        }
        // The trim runs whenever the text is non-blank, even if this stage added nothing. A "。"
        // left by an earlier stage then becomes "，".
        if(StringUtils.isNotBlank(handleResult)){
            handleResult = handleResult.substring(0, handleResult.length()-1) + "，";
        }

        //处理事由
        String reasonForHandling = TranslateUtil.getCodeNameForCode("reason", entity.getReasonForHandling());
        if(StringUtils.isNotBlank(reasonForHandling)){
            handleResult += "处理事由："+reasonForHandling+"，";
        }
        //组织处理 批评教育
        if("1".equals(entity.getZzclPpjy())){
            handleResult += "批评教育、";
        }
        //组织处理 责令作出检查
        if("1".equals(entity.getZzclZlzzjc())){
            handleResult += "责令作出检查、";
        }
        //组织处理 限期改正
        if("1".equals(entity.getZzclXqgz())){
            handleResult += "限期改正、";
        }
        //组织处理 诫勉
        if("1".equals(entity.getZzclJm())){
            handleResult += "诫勉、";
        }
        //组织处理 取消考察对象（优秀年轻干部人选）资格
        if("1".equals(entity.getZzclQxkcdxzg())){
            handleResult += "取消考察对象（优秀年轻干部人选）资格、";
        }
        //组织处理 停职检查
        if("1".equals(entity.getZzclTzjc())){
            handleResult += "停职检查、";
        }
        //组织处理 调离岗位
        if("1".equals(entity.getZzclDlgw())){
            handleResult += "调离岗位、";
        }
        //组织处理 改任职级
        if("1".equals(entity.getZzclGrzj())){
            handleResult += "改任职级、";
        }
        //组织处理 引咎辞职
        if("1".equals(entity.getZzclYjcz())){
            handleResult += "引咎辞职、";
        }
        //组织处理 责令辞职
        if("1".equals(entity.getZzclZlcz())){
            handleResult += "责令辞职、";
        }
        //组织处理 免职
        if("1".equals(entity.getZzclMz())){
            handleResult += "免职、";
        }
        //组织处理 降职
        if("1".equals(entity.getZzclJz())){
            handleResult += "降职、";
        }
        //组织处理 通报
        if("1".equals(entity.getZzclTb())){
            handleResult += "通报、";
        }
        //组织处理 取消考察对象资格
        if("1".equals(entity.getZzclQxzgKcdx())){
            handleResult += "取消考察对象资格、";
        }
        //组织处理 取消优秀年轻干部人选资格
        if("1".equals(entity.getZzclQxzgYxnqgbrx())){
            handleResult += "取消优秀年轻干部人选资格、";
        }
        //组织处理 暂缓使用或未作人选
        if("1".equals(entity.getZzclZhsyhwzrx())){
            handleResult += "暂缓使用或未作人选、";
        }
        //组织处理 改任非领导职务或职级
        if("1".equals(entity.getZzclGrfldzwhzj())){
            handleResult += "改任非领导职务或职级、";
        }

        // Closes the organisational-handling list before the party-discipline entries begin.
        if(StringUtils.isNotBlank(handleResult)){
            handleResult = handleResult.substring(0, handleResult.length()-1) + "，";
        }
        //纪律处分 警告
        if("1".equals(entity.getJlcfJg())){
            handleResult += "警告、";
        }
        //纪律处分 严重警告
        if("1".equals(entity.getJlcfYzjg())){
            handleResult += "严重警告、";
        }
        //纪律处分 撤销党内职务
        if("1".equals(entity.getJlcfCxdnzw())){
            handleResult += "撤销党内职务、";
        }
        //纪律处分 留党察看
        if("1".equals(entity.getJlcfLdck())){
            handleResult += "留党察看、";
        }
        //纪律处分 开除党籍
        if("1".equals(entity.getJlcfKcdj())){
            handleResult += "开除党籍、";
        }

        if(StringUtils.isNotBlank(handleResult)){
            handleResult = handleResult.substring(0, handleResult.length()-1) + "，";
        }

        //政务处分 警告
        if("1".equals(entity.getZwcfWarning())){
            handleResult += "警告、";
        }
        //政务处分 记过
        if("1".equals(entity.getZwcfJg())){
            handleResult += "记过、";
        }
        //政务处分 记大过
        if("1".equals(entity.getZwcfJdg())){
            handleResult += "记大过、";
        }
        //政务处分 降级
        if("1".equals(entity.getZwcfJj())){
            handleResult += "降级、";
        }
        //政务处分 撤职
        if("1".equals(entity.getZwcfCz())){
            handleResult += "撤职、";
        }
        //政务处分 开除
        if("1".equals(entity.getZwcfKc())){
            handleResult += "开除、";
        }
        //移送执纪/执法机关 尚未完成处置
        if("1".equals(entity.getTransferFlag())){
            handleResult += "移交执纪执法机关尚未完成处置、";
        }
        // 其他
        if("1".equals(entity.getHaveOther())){
            handleResult += "其他、";
        }
        if(StringUtils.isNotBlank(handleResult)){
            handleResult = handleResult.substring(0, handleResult.length()-1) + "，";
        }
        // Free text is added after the flagged lists, and the final trim turns its trailing "，"
        // into "。".
        if(StringUtils.isNotBlank(entity.getOtherContent())){
            handleResult += entity.getOtherContent()+"，";
        }
        if(StringUtils.isNotBlank(handleResult)){
            handleResult = handleResult.substring(0, handleResult.length()-1) + "。";
        }
        return handleResult;
    }
}
