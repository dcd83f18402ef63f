/*
 * Turns two maps of per-relation text fragments, plus their counts and summed amounts, into a
 * CheckResultDTO carrying an opinion code and a Chinese result sentence. In concatText, firstMap
 * feeds the "少报告" wording and secondMap the "未报告" wording. writeMap appends fragments to the pair
 * of maps and cacheRelationName collects relation names in a relationMap; concatText, or
 * concatTextForZZB, which reads names from that relationMap, then stitches everything together.
 * Much of the wording switches on BranchCache.isZZBVersion() or BranchCache.version, so the same
 * inputs give different text per branch. formatAmount renders amounts in 万, and
 * formatEightNameCode renders one holding line from its name, code, count and amount.
 */
package com.telvirel.personalmatters.checkverify.util;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckReplaceDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckResultDTO;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CheckCompareEightUtils {
    /**
     * 表内存在updateKey去更新内容，不存在添加updateKey
     *
     * @param firstMap   updateKey 本人、配偶、儿子、女儿。内容，本人、配偶、子女
     * @param secondMap  updateKey 本人、配偶、儿子、女儿。   内容，本人、配偶、子女
     * @param updateKey  更新Key
     * @param firstV     T更新内容
     * @param secondV    F更新内容
     */
    public static void writeMap(Map<String,Object> firstMap,Map<String,Object> secondMap,String updateKey,String firstV,String secondV){
        // Key presence is checked in firstMap only, so the two maps stay in step only if every
        // write goes through this method with the same key. Example: writing key "04" with "a"/"x"
        // and then "b"/"y" leaves "ab" in firstMap and "xy" in secondMap.
        if(firstMap.keySet().contains(updateKey)){
            firstMap.put(updateKey, firstMap.get(updateKey)+firstV);
            secondMap.put(updateKey, secondMap.get(updateKey)+secondV);
        }else{
            firstMap.put(updateKey,   firstV);
            secondMap.put(updateKey, secondV);
        }
    }
    //1、处理本人，2、配偶、3、儿子、女儿（独生子女、共同生活子女）  不同单位名词
    public static String getUnitText(CheckCompareEightEnum checkCompareEightEnum, int count){
         // Delegates to the enum, where count picks the unit word; concatText passes 99 when it
         // needs the unit for a combined total of both sides.
         return  checkCompareEightEnum.getUnit( count);
    }

    public static String formatRelation(String relation, String name){
        // In the ZZB branch mode only the relation label is returned. Otherwise the getGtsh
        // prefix, the label and the name are joined, and the name is left out for relation "01".
        if(BranchCache.isZZBVersion()){
            return CheckVerifyUtils.getRelation(relation);
        }
        return CheckVerifyUtils.getGtsh(relation)+CheckVerifyUtils.getRelation(relation)+("01".equals(relation)?"":name);
    }

    public static String fortmatTemplate(String str, CheckReplaceDTO...checkRaplaceDTO){
        // Replacements run in argument order on the running result, so a later target can match
        // text inserted by an earlier replacement. Every occurrence of each target is replaced.
        if(checkRaplaceDTO.length==0){
            return str;
        }
        for (CheckReplaceDTO re : checkRaplaceDTO){
            str=str.replace(re.getTarget(),re.getReplacement());
        }
         return str;
    }
    //中组部的缓存替换的relationNames
    public static void cacheRelationName(Map<String,String> relationMap,String relation,String relationName){
        // Does nothing outside the ZZB branch mode. Names for one relation code are joined with
        // "、", and a name already contained in the stored text is skipped: "儿子", then "女儿", then
        // "儿子" gives "儿子、女儿". Because this is a substring test, a name that is part of a longer
        // stored name is also skipped.
        if(BranchCache.isZZBVersion()){
            if(!relationMap.containsKey(relation)){
                relationMap.put(relation,relationName);
            }else{
                 String tempStr = relationMap.get(relation);
                if(!tempStr.contains(relationName)){
                    relationMap.put(relation,tempStr+"、"+relationName);
                }
            }
        }
    }
    //5、处理In8结果，拼接结果
    public static CheckResultDTO concatText(CheckCompareEightEnum checkCompareEightEnum,String flag,int specialShCheck, int basicShCheck,Map<String,Object> firstMap,Map<String,Object> secondMap,
                                            int firstCount,int secondCount,BigDecimal firstSumAmount,BigDecimal secondSumAmount){
        // If both maps are empty there are no differences. The opinion is then BASIC_SAME with
        // "基本一致" wording when basicShCheck is positive, and otherwise ALL_SAME with "如实报告"
        // wording; the specialShCheck case and the fallback give identical text.
        String resultContent="";//比较结果
        String resultOpinion="";//比较意见
        if(firstMap.size()<=0&&secondMap.size()<=0){
            if(basicShCheck>0){
                resultOpinion=CommonConstants.BASIC_SAME;
                resultContent=checkCompareEightEnum.getName()+"情况基本一致。";
            }else if(specialShCheck>0){
                resultOpinion=CommonConstants.ALL_SAME;
                resultContent=checkCompareEightEnum.getName()+"情况如实报告。";
            }else{
                resultOpinion=CommonConstants.ALL_SAME;
                resultContent=checkCompareEightEnum.getName()+"情况如实报告。";
            }
        }else{
            // With data on either side, the caller's flag becomes the opinion, and DIFFERENT is
            // used when flag is null. The text is built in one of the two layouts below.
            resultOpinion= flag == null?CommonConstants.DIFFERENT:flag;//全部不同、基本一致、如实报告、报告不全、包含、null(无、已核查),不同
                //都有数据："全部不同"、"包含"
                if(firstMap.size()>0&&secondMap.size()>0){
                    //2、拼接二维各种成员（即待核查人口中关系）可能存在（是【两次】中任一次是这种Key）不同关系者共同存在的情况，如共同生活子女是独生子女之一
                    String relationName="少报告";
                    //计数有几个类型：key，01-07（2-7中是1，01拆分2类）
                    if(secondMap.get("01")!=null){
                        // When both maps hold entries, one combined "少报告…" sentence lists each
                        // relation group once. A group is added for a secondMap key or, failing
                        // that, for a firstMap key, so "本人" and "配偶" cannot appear twice. Keys
                        // "04"/"06" are worded as sons and "05"/"07" as daughters, and the
                        // contains checks stop repeats.
                        relationName+="本人、";
                    }
                    if(secondMap.get("01")==null && firstMap.get("01")!=null ){
                        relationName+="本人、";
                    }
                    if(secondMap.get("02")!=null || secondMap.get("03")!=null){
                        relationName+="配偶、";
                    }
                    if(secondMap.get("02")==null && secondMap.get("03")==null && ( firstMap.get("02")!=null || firstMap.get("03")!=null)){
                        relationName+="配偶、";
                    }
                    if(secondMap.get("04")!=null || secondMap.get("06")!=null) {
                        if(BranchCache.isZZBVersion()) {
                            if(!relationName.contains("儿子")) {
                                relationName += "儿子、";
                            }
                        }else {
                            if(!relationName.contains("共同生活儿子")) {
                                relationName+="共同生活儿子、";
                            }
                        }
                    }
                    if(secondMap.get("04")==null && secondMap.get("06")==null && ( firstMap.get("04")!=null || firstMap.get("06")!=null)){
                        if(BranchCache.isZZBVersion()) {
                            if(!relationName.contains("儿子")) {
                                relationName += "儿子、";
                            }
                        }else {
                            if(!relationName.contains("共同生活儿子")) {
                                relationName+="共同生活儿子、";
                            }
                        }
                    }
                    if(secondMap.get("05")!=null || secondMap.get("07")!=null) {
                        if(BranchCache.isZZBVersion()) {
                            if(!relationName.contains("女儿")) {
                                relationName += "女儿、";
                            }
                        }else {
                            if(!relationName.contains("共同生活女儿")) {
                                relationName+="共同生活女儿、";
                            }
                        }
                    }
                    if(secondMap.get("05")==null && secondMap.get("07")==null && ( firstMap.get("05")!=null || firstMap.get("07")!=null)){
                        if(BranchCache.isZZBVersion()) {
                            if(!relationName.contains("女儿")) {
                                relationName += "女儿、";
                            }
                        }else {
                            if(!relationName.contains("共同生活女儿")) {
                                relationName+="共同生活女儿、";
                            }
                        }
                    }
                    // The trailing "、" is cut off, then the total count and the sum of both
                    // amounts follow. getUnit(99) is used because the total belongs to neither
                    // side's count. Example: counts 2 and 3 with amounts 1.2 and 0.3 give
                    // "持有5只…1.5万元。其中，".
                    resultContent=resultContent+relationName.substring(0,relationName.length()-1)+"持有"+(firstCount+secondCount)+"只"+checkCompareEightEnum.getName()+"，"+checkCompareEightEnum.getUnit(99)+formatAmount(firstSumAmount.add(secondSumAmount))+"元。其中，";
                    //3、处理本人-少报告本人持有 x只 b万元
                    for(String key:firstMap.keySet()) {
                        if("01".equals(key)){
                            resultContent+=firstMap.get(key);
                        }
                    }
                    for(String key:secondMap.keySet()) {
                        if("01".equals(key)){
                            resultContent+=secondMap.get(key);
                        }
                    }
                    //4、处理配偶-少报告配偶持有 x只 a万元 b万元
                    for(String key:firstMap.keySet()) {
                        if("02".equals(key)|| "03".equals(key)){
                            resultContent+=firstMap.get(key);
                        }
                    }
                    for(String key:secondMap.keySet()) {
                        if("02".equals(key)|| "03".equals(key)){
                            resultContent+=secondMap.get(key);
                        }
                    }
                    //5、处理子女
                    for(String key:firstMap.keySet()) {
                        if(!"01".equals(key) && !"02".equals(key)&& !"03".equals(key)){
                            resultContent+=firstMap.get(key);
                        }
                    }
                    for (String key : secondMap.keySet()) {
                        if(!"01".equals(key) && !"02".equals(key)&& !"03".equals(key)){
                            resultContent+=secondMap.get(key);
                        }
                    }
                }else {
                    // Here exactly one map holds entries, because the outer branch rules out both
                    // being empty. firstMap yields the "少报告" part and secondMap the "未报告" part.
                    if(firstMap.size()>0){//T为少报告二者某一个就可以进入
                        //拼接少报告12
                        String relationName="";
                        String sbgContent="";
                        for(String key:firstMap.keySet()) {
                            //本人少报告一个就可以
                            if("01".equals(key)){
                                relationName+=CheckVerifyUtils.getRelation(key)+"、";
                            }else if("02".equals(key)|| "03".equals(key)){
                                relationName+="配偶、";
                            }else if("04".equals(key)|| "06".equals(key)){
                                if(BranchCache.isZZBVersion()) {
                                    if(!relationName.contains("儿子")) {
                                        relationName += "儿子、";
                                    }
                                }else {
                                    if(!relationName.contains("共同生活儿子")) {
                                        relationName+="共同生活儿子、";
                                    }
                                }
                            }else{
                                if(BranchCache.isZZBVersion()) {
                                    if (!relationName.contains("女儿")) {
                                        relationName += "女儿、";
                                    }
                                }else{
                                    if(!relationName.contains("共同生活女儿")) {
                                        relationName+="共同生活女儿、";
                                    }
                                }
                            }
                            // Fragments are joined in map iteration order while the relation names
                            // are collected.
                            sbgContent+=firstMap.get(key);
                        }
                        String sbgContent1="";
                        // With several keys, a summary with the count precedes "其中，" and the
                        // joined fragments. The amount is added only when firstSumAmount is
                        // positive; otherwise the summary ends with "；". With one key only that
                        // fragment is used. In both cases the final character of the joined
                        // fragments is replaced by "。".
                        if(firstMap.size()>1) {
                            sbgContent1 = "少报告" + relationName.substring(0, relationName.length() - 1) + "持有" + (firstCount) + "只" + checkCompareEightEnum.getName();
                            if(firstSumAmount.compareTo(BigDecimal.ZERO)>0){
                                sbgContent1+="，"+checkCompareEightEnum.getUnit(firstCount) + formatAmount(firstSumAmount) + "元。";
                            }else{
                                sbgContent1+="；";
                            }

                            sbgContent1 += "其中，" + sbgContent.substring(0, sbgContent.length() - 1) + "。";
                        }else if(firstMap.size()==1){
                            sbgContent1+=sbgContent.substring(0, sbgContent.length() - 1) + "。";
                        }
                        resultContent+=sbgContent1;
                    }
                    // Built like the firstMap part but worded "未报告". Here the contains checks also
                    // guard "本人" and "配偶", and the summary always includes the amount.
                    if(secondMap.size()>0){
                        String relationName="";
                        String sbgContent="";
                        //循环第二个去拼接
                        for(String key:secondMap.keySet()) {
                            //本人少报告一个就可以
                            if("01".equals(key)){
                                if(!relationName.contains("本人")) {
                                    relationName += CheckVerifyUtils.getRelation(key) + "、";
                                }
                            }else if("02".equals(key)|| "03".equals(key)){
                                if(!relationName.contains("配偶")) {
                                    relationName += "配偶、";
                                }
                            }else if("04".equals(key)|| "06".equals(key)){
                                if(BranchCache.isZZBVersion()) {
                                    if (!relationName.contains("儿子")) {
                                        relationName += "儿子、";
                                    }
                                }else{
                                    if(!relationName.contains("共同生活儿子")) {
                                        relationName+="共同生活儿子、";
                                    }
                                }
                            }else{
                                if(BranchCache.isZZBVersion()) {
                                    if (!relationName.contains("女儿")) {
                                        relationName += "女儿、";
                                    }
                                }else{
                                    if(!relationName.contains("共同生活女儿")) {
                                        relationName+="共同生活女儿、";
                                    }
                                }
                            }
                            sbgContent+=secondMap.get(key);
                        }
                        //拼接少报告23
                        String sbgContent1="";
                        if(secondMap.size()>1) {
                            sbgContent1 = "未报告" + relationName.substring(0, relationName.length() - 1) + "持有" + (secondCount) + "只" + checkCompareEightEnum.getName() + "，"+checkCompareEightEnum.getUnit(secondCount)+formatAmount(secondSumAmount) + "元。";
                            sbgContent1 += "其中，" + sbgContent.substring(0, sbgContent.length() - 1) + "。";
                        }else if(secondMap.size()==1){
                            sbgContent1+=sbgContent.substring(0, sbgContent.length() - 1) + "。";
                        }
                        resultContent+=sbgContent1;
                    }

                }

        }
        return new CheckResultDTO( resultOpinion, resultContent);
    }

    public static CheckResultDTO concatTextForZZB(CheckCompareEightEnum checkCompareEightEnum, String flag,int specialShCheck, int basicShCheck, Map<String,Object> firstMap, Map<String,Object> secondMap,
                                                  int firstCount, int secondCount, BigDecimal firstSumAmount, BigDecimal secondSumAmount, Map<String,String> relationMap){
        String resultContent="";//比较结果
        // checkAmount goes into the returned DTO. When both maps hold entries it ends as
        // secondSumAmount, because the second block runs last.
        BigDecimal checkAmount=BigDecimal.ZERO;
        String resultOpinion="";//比较意见
        // The empty case produces the same opinion and text as in concatText.
        if(firstMap.size()<=0&&secondMap.size()<=0){
            if(basicShCheck>0){
                resultOpinion=CommonConstants.BASIC_SAME;
                resultContent=checkCompareEightEnum.getName()+"情况基本一致。";
            }else if(specialShCheck>0){
                resultOpinion=CommonConstants.ALL_SAME;
                resultContent=checkCompareEightEnum.getName()+"情况如实报告。";
            }else{
                resultOpinion=CommonConstants.ALL_SAME;
                resultContent=checkCompareEightEnum.getName()+"情况如实报告。";
            }
        }else{
            resultOpinion= flag == null?CommonConstants.DIFFERENT:flag;//全部不同、基本一致、如实报告、报告不全、包含、null(无、已核查),不同
            //都有数据："全部不同"、"包含"
            //第1种情况：少报告
            if(firstMap.size()>0){//T为少报告二者某一个就可以进入
                //拼接少报告12
                String relationName="";
                // Names for the "少报告" part come from every entry in relationMap, not only
                // firstMap's keys. They are joined with "、" and skipped when already contained in
                // the text so far. The sentence carries only the count, with no amount or per-item
                // detail.
                for(String key:relationMap.keySet()) {
                    if(!relationName.contains(relationMap.get(key))){
                        relationName+=relationMap.get(key)+"、";
                    }
                }
                String sbgContent1="";
                if(firstMap.size()>=1) {
                    sbgContent1 = "少报告" + relationName.substring(0, relationName.length() - 1) + "持有" + (firstCount) + "只" + checkCompareEightEnum.getName();
                }
                resultContent+=sbgContent1;
                checkAmount=firstSumAmount;
            }
            //第2种情况：未报告
            //循环第二个去拼接
            if(secondMap.size()>0){//F为未报告二者某一个就可以进入
                // For the "未报告" part, names are looked up in relationMap by secondMap's keys. When
                // both parts run, their sentences are concatenated with nothing between them.
                String relationName="";
                for(String key:secondMap.keySet()) {
                    if(!relationName.contains(relationMap.get(key))){
                        relationName+=relationMap.get(key)+"、";
                    }
                }
                String sbgContent1="";
                if(secondMap.size()>=1) {
                    sbgContent1 = "未报告" + relationName.substring(0, relationName.length() - 1) + "持有" + (secondCount) + "只" + checkCompareEightEnum.getName();
                }
                resultContent+=sbgContent1;
                checkAmount=secondSumAmount;
            }
        }
        return new CheckResultDTO( resultOpinion, resultContent,checkAmount);
    }

    //万元格式化，10万（默认单位）
    public  static  String formatAmount(BigDecimal decimal){
         //天津情况下，金额小于1时，数据变为元为单位
        if(BranchVersionEnum.TianJin.getVersion().equals(BranchCache.version) && decimal.compareTo(BigDecimal.ONE)<0){
            // In the TianJin version, which is checked first, an amount below 1 is multiplied by
            // 10000 and returned without "万". For example 0.5 gives "5000" and 0.12345 gives
            // "1234.5".
            decimal = decimal.multiply(new BigDecimal(10000));
            return decimal.setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        }
        //中组部情况，金额小于0.01时，显示成0.01
        if(BranchCache.isZZBVersion() && decimal.compareTo(new BigDecimal(0.01))<0){
            // In the ZZB branch mode, any amount below 0.01, including zero and negatives, is
            // shown as "0.01万".
            return "0.01万";
        }

        // Rounds half up to two decimals and strips trailing zeros, with toPlainString avoiding
        // exponent form. For example 12.345 gives "12.35万" and 10.00 gives "10万".
        return decimal.setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()+"万";
    }


    /**
     * An empty or "-1" name or code counts as missing, and "" is returned when both are missing.
     * Otherwise the code and then the name are joined by a space, followed by a space and then
     * countStr and sumAmountStr with nothing between them, before "万元". Example: code "C", name
     * "N", "2只" and "1.5" give "C N 2只1.5万元".
     */
    public static String formatEightNameCode(String name,String code,String countStr,String sumAmountStr){
        // 姓名、证券账号的缺失情况，分别取“姓名、证件代码”、“证定代码”、“姓名”当系统取不到名称、代码的时候，填写-1，取到的时候填写名称、代码。
        if(!(StringUtils.isEmpty(name) || "-1".equals(name)) || !(StringUtils.isEmpty(code) || "-1".equals(code))) {
            String nameAndCode="";
            if(!(StringUtils.isEmpty(code) || "-1".equals(code))) {
                nameAndCode += code;
            }
            if(!(StringUtils.isEmpty(name) || "-1".equals(name))) {
                nameAndCode += StringUtils.isNotEmpty(nameAndCode)?" ":"";  // 证券账号和名称空格隔开
                nameAndCode += name;
            }
            return nameAndCode + " "+countStr+sumAmountStr+ "万元";
        }
        return "";
    }

}
