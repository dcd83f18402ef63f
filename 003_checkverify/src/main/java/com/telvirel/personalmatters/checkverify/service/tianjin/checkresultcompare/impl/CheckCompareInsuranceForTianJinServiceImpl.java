/*
 * Compares the insurance policies a person entered, read through checkInsuranceMapper, with the
 * policies returned from the check, read through checkCompareMapper, and builds a verdict plus two
 * Chinese report texts. compareInsuranceInfo first pairs unlinked entered and returned rows that
 * share relation, name and normalized policy code. It writes a shared relation number to both
 * tables, then reloads both lists. It merges duplicate rows, compares each name's rows through
 * ztbd0628, and collects shortfall sentences in relation-keyed maps that CheckCompareEightUtils
 * turns into the final text. Returned rows in any currency other than CNY are not compared and are
 * reported as unreported, grouped by ID card and currency.
 */
package com.telvirel.personalmatters.checkverify.service.tianjin.checkresultcompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportInsurance;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.dto.CheckInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.mapper.CheckInsuranceMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.pojo.CheckInsurancePojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckEightDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckEightValueDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckReplaceDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckResultDTO;
import com.telvirel.personalmatters.checkverify.service.tianjin.checkresultcompare.CheckCompareInsuranceForTianJinService;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightEnum;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightUtils;
import com.telvirel.personalmatters.common.constants.CommonConstants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Holds no state beyond the two injected mappers, so all working data of a call lives in its local
 * collections.
 */
@Service
public class CheckCompareInsuranceForTianJinServiceImpl implements CheckCompareInsuranceForTianJinService {

    /**
     * Supplies the returned rows through getFbInsuranceList, called with param after tableName is
     * set, and receives the assigned relation numbers through updateInsuranceById.
     */
    @Autowired
    private CheckCompareResultMapper checkCompareMapper;

    /**
     * Supplies the entered rows and getNextNum, and its update writes relation numbers back to the
     * entered rows.
     */
    @Autowired
    private CheckInsuranceMapper checkInsuranceMapper;

    /**
     * 保险比对
     */
    @Override
    public Map<String, Object> compareInsuranceInfo(Map<String, Object> param) {
        // The BD templates give the plain text, and the SH templates add ${text}, a parenthesised
        // list of policy names and codes. The WB templates put the currency string of ${wb} where
        // the others end in 元. Every sentence ends in the full-width ； that the end of the method
        // turns into a full stop.
        String templateLessReportForBD = "${reportText}${relation}持有${count}只" + CheckCompareEightEnum.BX.getName() + "${flag}${unit}${amount}元；";
        String templateLessReportForSH = "${reportText}${relation}持有${count}只" + CheckCompareEightEnum.BX.getName() + "${text}${flag}${unit}${amount}元；";
        String templateLessReportForBDWB = "${reportText}${relation}持有${count}只" + CheckCompareEightEnum.BX.getName() + "${flag}${unit}${amount}${wb}；";
        String templateLessReportForSHWB = "${reportText}${relation}持有${count}只" + CheckCompareEightEnum.BX.getName() + "${text}${flag}${unit}${amount}${wb}；";
        // Only rows whose currency is exactly CNY or 人民币/元 (case-sensitive) go through the
        // detailed comparison; every other value, including null, lands in noCurrencyList.
        List<CheckImportInsurance> currencyList = new ArrayList<>();
        List<CheckImportInsurance> noCurrencyList = new ArrayList<>();
        Map<String,Object> result = new HashMap<String,Object>();
        // stockContent carries the verdict constant, stockResult the plain text and
        // stockResultForTJ the text with policy lists; they are returned as success, content and
        // contentForTJ.
        String stockContent = "";
        String stockResult = "";
        String stockResultForTJ = "";
        // Precondition: param holds a non-null type. Only "0" and "1" set tableName below; any
        // other value leaves whatever tableName param already carries.
        String type = param.get("type").toString();


        //录入保险
        List<CheckInsuranceDto> list1 = checkInsuranceMapper.selCheckInsuranceList(param);
        // Rows with relation 11 are relabelled as relation 01 under the name in reportName, so
        // by-name grouping below treats them as the reporter's own rows; without reportName they
        // keep their stored name and relation.
        for (CheckInsuranceDto tb : list1) {
            if("11".equals(tb.getRelation()) && param.get("reportName") != null){
                tb.setName(param.get("reportName").toString());
                tb.setRelation("01");
            }
        }

        //返回保险
        if("0".equals(type)){
            // param is changed in place, so the caller sees the tableName chosen here after the
            // call.
            param.put("tableName","t_check_name_list");
        }else if("1".equals(type)){
            param.put("tableName","t_check_name_list_key");
        }
        List<CheckImportInsurance> list2 = checkCompareMapper.getFbInsuranceList(param);
        for(CheckImportInsurance s : list2){
            // A spelling such as "cny" or one with spaces counts as foreign currency here.
            if((("CNY".equals(s.getCurrency()) || "人民币/元".equals(s.getCurrency())) && StringUtils.isNotEmpty(s.getCurrency()))){
                currencyList.add(s);
            }else{
                noCurrencyList.add(s);
            }
        }
        // Without any CNY returned row the whole matching block is skipped, so no relation numbers
        // are assigned, even for foreign-currency rows that could be paired.
        if(currencyList.size() > 0){
            // 按关系、姓名、保险代号自动匹配，并写入关系标识符
            int num1 = 0;
            int num2 = 0;
            // codeCache is shared by both passes. A returned row registers its key first, and an
            // entered row with the same key picks up the same UUID. That shared UUID is how the
            // two lists meet in list1Cache and list2Cache.
            Map<String, String> codeCache = new HashMap<>();  //key- relation|name|code  生成随机数
            Map<String, List<CheckInsuranceDto>> list1Cache = new HashMap<>();
            Map<String, List<CheckImportInsurance>> list2Cache = new HashMap<>();
            // Iterates all returned rows, not only CNY ones, so foreign-currency rows can receive
            // a relation number too. Rows already numbered, or with autoCompare "0", which this
            // block writes after a match, are skipped.
            for (CheckImportInsurance a : list2) {
                if ((a.getRelationNum() == null || "".equals(a.getRelationNum())) && !"0".equals(a.getAutoCompare())) {
                    // Normalization example: "CSC-E12-34ab" loses the prefix and hyphens and is
                    // upper-cased to "1234AB", so the key is relation + name + "1234AB".
                    String code = StringUtils.isEmpty(a.getInsuranceCode()) ? "" : a.getInsuranceCode();
                    if (code.startsWith("CSC-E")) {
                        code = code.replaceFirst("CSC-E", "");
                    }
                    code = code.replace("-", "").toUpperCase();
                    String codekey = a.getRelation() + a.getName() + code;
                    String cacheId;
                    // A returned row without a code never enters codeCache, so it gets a UUID of
                    // its own that no entered row can share, and it stays unpaired.
                    if (codeCache.containsKey(codekey)) {
                        cacheId = codeCache.get(codekey);
                    } else {
                        cacheId = UUID.randomUUID().toString();
                        if (StringUtils.isNotEmpty(a.getInsuranceCode())) {
                            codeCache.put(codekey, cacheId);
                        }
                    }
                    if(!list2Cache.containsKey(cacheId)){
                        list2Cache.put(cacheId, new ArrayList<>());
                    }
                    list2Cache.get(cacheId).add(a);
                }
            }
            // Entered rows need a non-empty code; only keys that a returned row also produced lead
            // to a pair below.
            for (CheckInsuranceDto a : list1) {
                if ((a.getRelationNum() == null || "".equals(a.getRelationNum())) && !"0".equals(a.getAutoCompare()) && StringUtils.isNotEmpty(a.getInsuranceCode())) {
                    String code = a.getInsuranceCode();
                    if (code.startsWith("CSC-E")) {
                        code = code.replaceFirst("CSC-E", "");
                    }
                    code = code.replace("-", "").toUpperCase();
                    String codekey = a.getRelation() + a.getName() + code;
                    String cacheId;
                    if (codeCache.containsKey(codekey)) {
                        cacheId = codeCache.get(codekey);
                    } else {
                        cacheId = UUID.randomUUID().toString();
                        codeCache.put(codekey, cacheId);
                    }
                    if(!list1Cache.containsKey(cacheId)){
                        list1Cache.put(cacheId, new ArrayList<>());
                    }
                    list1Cache.get(cacheId).add(a);
                }
            }
            // Only UUIDs present on both sides form a pair. One relation number covers every
            // entered and returned row in the group, so many-to-many groups share a single number.
            for(String key : list1Cache.keySet()){
                if(!list2Cache.containsKey(key)){
                    continue;
                }
                List<CheckInsuranceDto> checkInsuranceDtos = list1Cache.get(key);
                List<CheckImportInsurance> checkImportInsurances = list2Cache.get(key);
                String nextNum = "";
                for(CheckInsuranceDto a : checkInsuranceDtos){
                    // getNextNum runs once per group, with the basic id and the first entered
                    // row's id; any part from the last dot on is cut, e.g. "7.0" becomes "7".
                    if(StringUtils.isEmpty(nextNum)){
                        Map<String,Object> map = new HashMap<>();
                        map.put("basicId",param.get("basicId"));
                        map.put("id", a.getId());
                        nextNum = checkInsuranceMapper.getNextNum(map);
                        if(nextNum.contains(".")){
                            nextNum = nextNum.substring(0,nextNum.lastIndexOf("."));
                        }
                    }
                    CheckInsurancePojo checkInsurancePojo = new CheckInsurancePojo();
                    checkInsurancePojo.setId(a.getId());
                    checkInsurancePojo.setRelationNum(nextNum);
                    // isSystem "1" with autoCompare "0" marks a row paired by this step. ztbd0628
                    // treats a returned row with empty isSystem but non-empty autoCompare as
                    // unmatched, and the loops above skip autoCompare "0".
                    checkInsurancePojo.setIsSystem("1");
                    checkInsurancePojo.setAutoCompare("0");
                    checkInsuranceMapper.update(checkInsurancePojo);
                }
                for(CheckImportInsurance a : checkImportInsurances){
                    CheckInsurancePojo checkInsurancePojo = new CheckInsurancePojo();
                    checkInsurancePojo.setId(a.getId());
                    checkInsurancePojo.setRelationNum(nextNum);
                    checkInsurancePojo.setIsSystem("1");
                    checkInsurancePojo.setAutoCompare("0");
                    checkCompareMapper.updateInsuranceById(checkInsurancePojo);
                }
            }

            //录入保险
            list1 = checkInsuranceMapper.selCheckInsuranceList(param);
            for (CheckInsuranceDto tb : list1) {
                if("11".equals(tb.getRelation()) && param.get("reportName") != null){
                    tb.setName(param.get("reportName").toString());
                    tb.setRelation("01");
                }
            }

            //返回保险
            if("0".equals(type)){
                param.put("tableName","t_check_name_list");
            }else if("1".equals(type)){
                param.put("tableName","t_check_name_list_key");
            }
            list2 = checkCompareMapper.getFbInsuranceList(param);
            currencyList = new ArrayList<>();
            noCurrencyList = new ArrayList<>();
            for(CheckImportInsurance s : list2){
                if((("CNY".equals(s.getCurrency()) || "人民币/元".equals(s.getCurrency())) && StringUtils.isNotEmpty(s.getCurrency()))){
                    currencyList.add(s);
                }else{
                    noCurrencyList.add(s);
                }
            }

            //list1匹配重复数据
            list1 = matchRepeatList1(list1);
            currencyList = matchRepeatList2(currencyList);

            list1 = list1.stream().sorted(Comparator.comparing(CheckInsuranceDto::getRelation)).collect(Collectors.toList());
            // Sorting currencyList by relation sets the order in which names are visited, and with
            // it the insertion order of the LinkedHashMaps below.
            currencyList = currencyList.stream().sorted(Comparator.comparing(CheckImportInsurance::getRelation)).collect(Collectors.toList());

            // hash0 records names already compared against entered rows. hash1/hash1ForSH collect
            // 少报告 sentences and hash2/hash2ForSH collect 未报告 sentences, each pair filled together
            // by writeMap. cou1/dou1 and cou2/dou2 hold the matching counts and amounts.
            Map<String,Object> hash0 = new HashMap<String,Object>();
            Map<String,Object> hash1 = new LinkedHashMap<String,Object>();
            Map<String,Object> hash1ForSH = new LinkedHashMap<String,Object>();
            // flag0628All stays DIFFERENT once any result is different; otherwise it holds the
            // last result seen, and it stays null when nothing is compared.
            String flag0628All = null;
            int jb0628 = 0;
            int cou1 = 0;
            BigDecimal dou1 = BigDecimal.ZERO;
            Map<String,Object> hash2 = new LinkedHashMap<String,Object>();
            Map<String,Object> hash2ForSH = new LinkedHashMap<String,Object>();
            int cou2 = 0;
            BigDecimal dou2 = BigDecimal.ZERO;

            // 按姓名分组，分别比对有无关系标识符的保险
            for(CheckImportInsurance cs : currencyList){
                String name = cs.getName();
                if(hash0.get(cs.getName()) == null || "".equals(hash0.get(cs.getName()))){
                    for(CheckInsuranceDto cf : list1){
                        if(name.equals(cf.getName())){
                            if(hash0.get(name) == null || "".equals(hash0.get(name))){
                                hash0.put(name, name);
                                //无关系标识符的返回保险
                                List<CheckImportInsurance> fbTespListN = new ArrayList<>();
                                //无关系标识符的录入保险
                                List<CheckInsuranceDto> luruTespListN = new ArrayList<>();

                                List<CheckImportInsurance> fbTespListY = new ArrayList<>();
                                List<CheckInsuranceDto> luruTespListY = new ArrayList<>();

                                for (CheckImportInsurance cc : currencyList) {
                                    if (name.equals(cc.getName())) {
                                        if(StringUtils.isNotEmpty(cc.getRelationNum())){
                                            fbTespListY.add(cc);
                                        }else{
                                            fbTespListN.add(cc);
                                        }
                                    }
                                }
                                for (CheckInsuranceDto ce : list1) {
                                    if (name.equals(ce.getName())) {
                                        if(StringUtils.isNotEmpty(ce.getRelationNum())){
                                            luruTespListY.add(ce);
                                        }else{
                                            luruTespListN.add(ce);
                                        }
                                    }
                                }

                                // 存放两条集合(分别有无)的比对结果
                                List<CheckEightDTO> eightList = new ArrayList<>();
                                // Gives at most two results per name: flag true for the numbered
                                // set and false for the unnumbered one. The flag then picks 的 or ，
                                // in the sentence.
                                if(!luruTespListY.isEmpty() || !fbTespListY.isEmpty()){
                                    CheckEightDTO checkEightDTO = ztbd0628(luruTespListY,fbTespListY);
                                    checkEightDTO.setFlag(true);
                                    eightList.add(checkEightDTO);
                                }
                                if(!luruTespListN.isEmpty() || !fbTespListN.isEmpty()){
                                    CheckEightDTO checkEightDTO = ztbd0628(luruTespListN,fbTespListN);
                                    checkEightDTO.setFlag(false);
                                    eightList.add(checkEightDTO);
                                }
                                for(CheckEightDTO checkEightDTO0 : eightList){
                                    String flag0628 = checkEightDTO0.getResult();
                                    //基本相同
                                    if(CommonConstants.BASIC_SAME.equals(flag0628)){
                                        jb0628 ++;
                                    }
                                    // Example: ALL_SAME then BASIC_SAME leaves BASIC_SAME, but
                                    // DIFFERENT then ALL_SAME leaves DIFFERENT.
                                    if(!CommonConstants.DIFFERENT.equals(flag0628All)){
                                        flag0628All = flag0628;
                                    }

                                    if(CommonConstants.ALL_SAME.equals(flag0628)){
                                        num1++;
                                    }else if(CommonConstants.BASIC_SAME.equals(flag0628)){
                                        num2++;
                                    }else{
                                        // Any result other than the two same verdicts is a
                                        // shortfall. Its count and amount join the 少报告 totals, and
                                        // one sentence per result is written under the relation of
                                        // the returned row.
                                        cou1+=checkEightDTO0.getCount();
                                        dou1 = dou1.add(checkEightDTO0.getAmount());
                                        String unitText = CheckCompareEightUtils.getUnitText(CheckCompareEightEnum.BX,checkEightDTO0.getCount());
                                        String relation = CheckCompareEightUtils.formatRelation(cs.getRelation(), cs.getName());
                                        String count = String.valueOf(checkEightDTO0.getCount());
                                        String amount = CheckCompareEightUtils.formatAmount(checkEightDTO0.getAmount());
                                        String words = CheckCompareEightUtils.fortmatTemplate(templateLessReportForBD,
                                                new CheckReplaceDTO("${reportText}", "少报告"),
                                                new CheckReplaceDTO("${relation}", relation),
                                                new CheckReplaceDTO("${count}", count),
                                                new CheckReplaceDTO("${flag}", checkEightDTO0.isFlag() ? "的" : "，"),
                                                new CheckReplaceDTO("${unit}", unitText),
                                                new CheckReplaceDTO("${amount}",  amount)
                                        );
                                        // The SH variant inserts the parenthesised list of
                                        // differing policies taken from the result's stockText.
                                        String reportLessText = getReportLessText(checkEightDTO0.getStockText());
                                        String wordsForSH = CheckCompareEightUtils.fortmatTemplate(templateLessReportForSH,
                                                new CheckReplaceDTO("${reportText}", "少报告"),
                                                new CheckReplaceDTO("${relation}", relation),
                                                new CheckReplaceDTO("${count}", count),
                                                new CheckReplaceDTO("${text}", reportLessText),
                                                new CheckReplaceDTO("${flag}", checkEightDTO0.isFlag() ? "的" : "，"),
                                                new CheckReplaceDTO("${unit}", unitText),
                                                new CheckReplaceDTO("${amount}",  amount)
                                        );
                                        CheckCompareEightUtils.writeMap(hash1,hash1ForSH,cs.getRelation(), words, wordsForSH);
                                    }

                                }
                            }
                        }
                    }
                }
            }
            Set<String> nameSet = new TreeSet<>();

            for(CheckImportInsurance cs : currencyList){
                // With no entered rows at all the wording is 未报告 and totals go to cou2, dou2 and
                // hash2. Otherwise only this name is missing from the entries, which counts as
                // 少报告.
                String reportKey = list1.size() == 0 ? "未报告" : "少报告";
                // This loop covers names that have returned rows but no entered row. nameSet stops
                // each such name from being reported twice.
                if(hash0.get(cs.getName()) == null && !nameSet.contains(cs.getName())){

                    List<CheckImportInsurance> fbTespList1 = new ArrayList<>();
                    String name = cs.getName();
                    for(CheckImportInsurance cc : currencyList){
                        if(name.equals(cc.getName())){
                            fbTespList1.add(cc);
                        }
                    }
                    // Against an empty entered list every returned row is unmatched, so the result
                    // is DIFFERENT with the full premiums: rows of 1000 and 500 give count 2 and
                    // amount 1500.
                    CheckEightDTO checkEightDTO = ztbd0628(new ArrayList<>(),fbTespList1);
                    String flag0628 = checkEightDTO.getResult();
                    //基本相同
                    if(CommonConstants.BASIC_SAME.equals(flag0628)){
                        jb0628 ++;
                    }
                    if(!CommonConstants.DIFFERENT.equals(flag0628All)){
                        flag0628All = flag0628;
                    }

                    if(list1.isEmpty()){
                        cou2+=checkEightDTO.getCount();
                        dou2 = dou2.add(checkEightDTO.getAmount());
                    }else{
                        cou1+=checkEightDTO.getCount();
                        dou1 = dou1.add(checkEightDTO.getAmount());
                    }
                    String unitText = CheckCompareEightUtils.getUnitText(CheckCompareEightEnum.BX,checkEightDTO.getCount());
                    String relation = CheckCompareEightUtils.formatRelation(cs.getRelation(), cs.getName());
                    String count = String.valueOf(checkEightDTO.getCount());
                    String amount = CheckCompareEightUtils.formatAmount(checkEightDTO.getAmount());
                    String words = CheckCompareEightUtils.fortmatTemplate(templateLessReportForBD,
                            new CheckReplaceDTO("${reportText}", reportKey),
                            new CheckReplaceDTO("${relation}", relation),
                            new CheckReplaceDTO("${count}", count),
                            new CheckReplaceDTO("${flag}", "，"),
                            new CheckReplaceDTO("${unit}", unitText),
                            new CheckReplaceDTO("${amount}",  amount)
                    );
                    String reportLessText = getReportLessText(checkEightDTO.getStockText());
                    String wordsForSH = CheckCompareEightUtils.fortmatTemplate(templateLessReportForSH,
                            new CheckReplaceDTO("${reportText}", reportKey),
                            new CheckReplaceDTO("${relation}", relation),
                            new CheckReplaceDTO("${count}", count),
                            new CheckReplaceDTO("${text}", reportLessText),
                            new CheckReplaceDTO("${flag}", "，"),
                            new CheckReplaceDTO("${unit}", unitText),
                            new CheckReplaceDTO("${amount}",  amount)
                    );

                    if(list1.isEmpty()){
                        CheckCompareEightUtils.writeMap(hash2,hash2ForSH,cs.getRelation(), words, wordsForSH);
                    }else{
                        CheckCompareEightUtils.writeMap(hash1,hash1ForSH,cs.getRelation(), words, wordsForSH);
                    }

                    nameSet.add(cs.getName());
                }
            }

            // concatText runs twice with the same verdict and totals. The first call uses the
            // plain maps for stockContent and stockResult; the second uses the SH maps, and only
            // its text is kept.
            CheckResultDTO checkResultDTO = CheckCompareEightUtils.concatText(CheckCompareEightEnum.BX, flag0628All, num1, num2, hash1, hash2, cou1, cou2, dou1, dou2);
            stockContent = checkResultDTO.getStockContent();
            stockResult = checkResultDTO.getStockResult();
            CheckResultDTO checkResultDTOForTJ = CheckCompareEightUtils.concatText(CheckCompareEightEnum.BX, flag0628All, num1, num2, hash1ForSH, hash2ForSH, cou1, cou2, dou1, dou2);
            stockResultForTJ = checkResultDTOForTJ.getStockResult();
        } else {
            /**
             * 无人民币保险时视为如实报告
             */
            stockContent = CommonConstants.ALL_SAME;
            stockResult = CheckCompareEightEnum.BX.getName() + "情况如实报告。";
            stockResultForTJ = CheckCompareEightEnum.BX.getName() + "情况如实报告。";
        }

        //非人民币保险
        if(CollectionUtils.isNotEmpty(noCurrencyList)){
            noCurrencyList = matchRepeatList2(noCurrencyList);
            Map<String, String> map = new HashMap<>();                              //idcard+币种为key 关系称谓为value
            Map<String, Integer> map2 = new HashMap<>();                            //idcard+币种为key 保险件数为value
            Map<String, BigDecimal> map3 = new HashMap<>();                         //idcard+币种为key 保费价值为value
            Map<String, String> map4 = new HashMap<>();                             //idcard+币种为key 币种为value
            Map<String, List<CheckEightValueDTO>> map5 = new HashMap<>();           //idcard+币种为key 险种名称及代号为value
            String resultStr = "";
            String resultStrForTJ = "";
            // A same-verdict text such as 如实报告 is dropped so it does not precede the 未报告
            // sentences; a different verdict keeps its text and the foreign sentences are
            // appended.
            if(CommonConstants.ALL_SAME.equals(stockContent) || CommonConstants.BASIC_SAME.equals(stockContent)){
                stockResult = "";
            }
            stockContent = CommonConstants.DIFFERENT;
            for(CheckImportInsurance checkImportInsurance : noCurrencyList){
                // Groups by ID card plus currency text, so one person's USD and HKD policies yield
                // two sentences.
                String idCardCurrency = checkImportInsurance.getIdCard() + checkImportInsurance.getCurrency();
                String relation = checkImportInsurance.getRelation();
                // Codes 01 to 05 become relation words, and any other code is printed as stored;
                // the last row of a key sets its relation.
                if ("01".equals(relation)) {
                    relation = "本人";
                } else if ("02".equals(relation) || "03".equals(relation)) {
                    relation = "配偶";
                } else if ("04".equals(relation)) {
                    relation = "儿子";
                } else if ("05".equals(relation)) {
                    relation = "女儿";
                }
                map.put(idCardCurrency, relation);

                if(map2.get(idCardCurrency) != null){
                    map2.put(idCardCurrency,map2.get(idCardCurrency) + 1);
                }else{
                    map2.put(idCardCurrency,1);
                }
                // Premiums are summed per key. The first row's premium is taken as is, and later
                // non-empty premiums are rounded half up to 2 places before adding, e.g. 100 then
                // 20.005 gives 120.01.
                if(map3.get(idCardCurrency) != null){
                    BigDecimal currency = map3.get(idCardCurrency);
                    if(checkImportInsurance.getPremium() != null && !"".equals(checkImportInsurance.getPremium())){
                        currency = currency.add(new BigDecimal(checkImportInsurance.getPremium()).setScale(2,BigDecimal.ROUND_HALF_UP));
                    }
                    map3.put(idCardCurrency,currency);
                }else{
                    map3.put(idCardCurrency, new BigDecimal(checkImportInsurance.getPremium()));
                }
                map4.put(idCardCurrency,checkImportInsurance.getCurrency());
                if(map5.get(idCardCurrency) == null){
                    map5.put(idCardCurrency, new ArrayList<>());
                }
                // Each row adds one name/code entry, so the sentence count is the number of rows
                // left after merging.
                map5.get(idCardCurrency).add(new CheckEightValueDTO(checkImportInsurance.getInsuranceName(), checkImportInsurance.getInsuranceCode()));
            }
            // Iterates in HashMap order, so sentences for different keys do not follow input
            // order.
            for (String key : map.keySet()){
                List<CheckEightValueDTO> checkEightValueDTOS = map5.get(key);
                String amount = CheckCompareEightUtils.formatAmount(map3.get(key));
                String unitText = CheckCompareEightUtils.getUnitText(CheckCompareEightEnum.BX, checkEightValueDTOS.size());
                String words = CheckCompareEightUtils.fortmatTemplate(templateLessReportForBDWB,
                        new CheckReplaceDTO("${reportText}", "未报告"),
                        new CheckReplaceDTO("${relation}", map.get(key)),
                        new CheckReplaceDTO("${count}", checkEightValueDTOS.size() + ""),
                        new CheckReplaceDTO("${flag}", "，"),
                        new CheckReplaceDTO("${unit}", unitText),
                        new CheckReplaceDTO("${amount}", amount),
                        new CheckReplaceDTO("${wb}", map4.get(key))
                );
                resultStr += words;
                String reportLessText = getReportLessText(checkEightValueDTOS);
                String wordsForSH = CheckCompareEightUtils.fortmatTemplate(templateLessReportForSHWB,
                        new CheckReplaceDTO("${reportText}", "未报告"),
                        new CheckReplaceDTO("${relation}", map.get(key)),
                        new CheckReplaceDTO("${count}", checkEightValueDTOS.size() + ""),
                        new CheckReplaceDTO("${text}", reportLessText),
                        new CheckReplaceDTO("${flag}", "，"),
                        new CheckReplaceDTO("${unit}", unitText),
                        new CheckReplaceDTO("${amount}", amount),
                        new CheckReplaceDTO("${wb}", map4.get(key))
                );
                resultStrForTJ += wordsForSH;
            }
            stockResult += resultStr;
            stockResultForTJ += resultStrForTJ;
        }
        //末尾标点替换为句号
        if(!"".equals(stockResult)){
            // Replaces the last character with 。: a text ending in the template's ； gets a full
            // stop, while 如实报告。 stays the same.
            stockResult = stockResult.substring(0,stockResult.length()-1) + "。";
        }
        if(!"".equals(stockResultForTJ)){
            stockResultForTJ = stockResultForTJ.substring(0,stockResultForTJ.length()-1) + "。";
        }
        result.put("success", stockContent);
        result.put("content", stockResult);
        result.put("contentForTJ", stockResultForTJ);
        return result;
    }

    /**
     * 按关系标识符比对录入保险与返回保险，汇总差异件数、差额及险种信息
     */
    private CheckEightDTO ztbd0628( List<CheckInsuranceDto> lrList,  List<CheckImportInsurance> fkList) {
        // jb counts matches where the returned premium exceeds the entered one by more than 0 and
        // at most 0.1; count and amount sum the real differences.
        int jb = 0;
        int count = 0;
        BigDecimal amount = BigDecimal.ZERO;
        String result = "";
        // The TreeSet of name|code strings drops duplicates and sorts them, so two unmatched rows
        // with the same name and code give count 2 but one text entry.
        Set<String> stockTextSet = new TreeSet<>();
        for(CheckImportInsurance fk : fkList){
            String fkName = StringUtils.isEmpty(fk.getInsuranceName()) ? "" : fk.getInsuranceName();
            String fkCode = StringUtils.isEmpty(fk.getInsuranceCode()) ? "" : fk.getInsuranceCode();
            String fkNum = StringUtils.isEmpty(fk.getRelationNum()) ? "" : fk.getRelationNum();
            // The returned premium is parsed from its string; the entered premium is converted
            // through String.valueOf.
            BigDecimal fkMV = new BigDecimal(fk.getPremium());
            boolean fkNOEx = true;
            for(CheckInsuranceDto lr : lrList){
                String lrCode = StringUtils.isEmpty(lr.getInsuranceCode()) ? "" : lr.getInsuranceCode();
                String lrNum = StringUtils.isEmpty(lr.getRelationNum()) ? "" : lr.getRelationNum();
                //未标记系统匹配但有自动比对标识的，直接视为未匹配
                if(StringUtils.isEmpty(fk.getIsSystem()) && StringUtils.isNotEmpty(fk.getAutoCompare())){
                    fkNOEx = true;
                    break;
                }

                // A returned row without a relation number passes neither test, so the loop runs
                // out and the row stays unmatched; pairing happens only by relation number.
                if(StringUtils.isNotEmpty(fkNum) && !fkNum.equals(lrNum)){
                    continue;
                }

                if(StringUtils.isNotEmpty(fkNum) && fkNum.equals(lrNum)){
                    fkNOEx = false;
                    String lrPremium = String.valueOf(lr.getPremium());
                    BigDecimal lrMV = new BigDecimal(lrPremium);
                    // Difference is returned minus entered. 1000 vs 990 gives 10 > 0.1, so
                    // DIFFERENT with 10 added; 1000 vs 999.95 gives 0.05, counted in jb; 1000 vs
                    // 1200 gives -200, which neither branch counts.
                    BigDecimal czBd = fkMV.subtract(lrMV);
                    if(czBd.compareTo(BigDecimal.valueOf(0.1)) > 0){
                        result = CommonConstants.DIFFERENT;       //差异
                        amount = amount.add(czBd);
                        count ++;
                        stockTextSet.add(fkName+"|"+fkCode);
                    }else{
                        if(czBd.compareTo(BigDecimal.ZERO) > 0){
                            jb++;   //jb  基本一致
                        }
                    }
                    // Only the first entered row with the same number is used for this returned
                    // row.
                    break;
                }
            }
            if(fkNOEx){
                result = CommonConstants.DIFFERENT;
                // Unlike a matched row, which adds only its difference, an unmatched returned row
                // adds its whole premium.
                amount = amount.add(fkMV);
                count ++;
                if(StringUtils.isEmpty(fkName)){
                    // The empty placeholder keeps both halves of the set entry when it is split
                    // later, where it is turned back into an empty string.
                    fkName = "empty";
                }
                if(StringUtils.isEmpty(fkCode)){
                    fkCode = "empty";
                }
                stockTextSet.add(fkName+"|"+fkCode);
                if("empty".equals(fkName)){
                    fkName = "";
                }
                if("empty".equals(fkCode)){
                    fkCode = "";
                }
            }
        }

        // Any difference gives DIFFERENT, else any small surplus gives BASIC_SAME, else ALL_SAME.
        // An empty fkList yields ALL_SAME with count 0, and entered rows without a returned
        // partner never change the result.
        CheckEightDTO checkEightDTO = StringUtils.isNotEmpty(result)
                ? new CheckEightDTO(result, amount, count)
                : jb > 0
                ? new CheckEightDTO(CommonConstants.BASIC_SAME, amount, count)
                : new CheckEightDTO(CommonConstants.ALL_SAME, amount, count);
        stockTextSet.forEach(e -> {
            // Split on a literal |: "A|X1" gives name A and code X1, and "A|" gives one part,
            // since trailing empty strings are dropped. "|" gives no parts, so a difference with
            // neither name nor code adds no entry.
            String[] split = e.split("\\|");
            if(split.length > 1){
                String name = split[0];
                String code = split[1];
                if("empty".equals(name)){
                    name = "";
                }
                if("empty".equals(code)){
                    code = "";
                }
                checkEightDTO.getStockText().add(new CheckEightValueDTO(name,code));
            }else if(split.length > 0){
                String name = split[0];
                String code = "";
                if("empty".equals(name)){
                    name = "";
                }
                checkEightDTO.getStockText().add(new CheckEightValueDTO(name,code));
            }
        });
        return checkEightDTO;
    }

    /**
     * 录入保险相同的合并
     */
    private List<CheckInsuranceDto> matchRepeatList1(List<CheckInsuranceDto> list1) {
        // Rows are keyed by relation number or by a UUID per relation+name+code, both in
        // list1Cache. The first row of a key is kept and changed in place, and later rows only add
        // to it.
        Map<String, String> codeCache = new HashMap<>();  //key- relation|name|code  生成随机数
        Map<String, CheckInsuranceDto> list1Cache = new HashMap<>();
        for (CheckInsuranceDto a : list1) {
            // Numbered rows merge by number alone; premiums are converted through double, summed
            // as BigDecimal and stored back as a double.
            if (StringUtils.isNotEmpty(a.getRelationNum())) {
                CheckInsuranceDto stock;
                if (list1Cache.containsKey(a.getRelationNum())) {
                    stock = list1Cache.get(a.getRelationNum());
                    BigDecimal m = BigDecimal.valueOf(stock.getPremium().doubleValue());
                    BigDecimal n = BigDecimal.valueOf(a.getPremium().doubleValue());
                    stock.setPremium(m.add(n).doubleValue());
                } else {
                    stock = a;
                }
                list1Cache.put(a.getRelationNum(), stock);
                continue;
            }

            // Unnumbered entered rows without a code are left out of the returned list.
            if (StringUtils.isEmpty(a.getInsuranceCode())) {
                continue;
            }
            String code = a.getInsuranceCode();
            // Only hyphens are removed here: CSC-E and letter case stay, unlike in the pairing
            // key, so "ab-1" and "AB1" form two groups.
            code = code.replace("-", "");
            //relation|name|code
            String codekey = a.getRelation() + a.getName() + code;
            String cacheId;
            if (codeCache.containsKey(codekey)) {
                cacheId = codeCache.get(codekey);
            } else {
                cacheId = UUID.randomUUID().toString();
                codeCache.put(codekey, cacheId);
            }
            CheckInsuranceDto stock;
            if(list1Cache.containsKey(cacheId)){
                stock = list1Cache.get(cacheId);
                BigDecimal m = BigDecimal.valueOf(stock.getPremium().doubleValue());
                BigDecimal n = BigDecimal.valueOf(a.getPremium().doubleValue());
                stock.setPremium(m.add(n).doubleValue());
                // The merged row takes the later row's name and code when those are non-empty.
                if(StringUtils.isNotEmpty(a.getInsuranceName())){
                    stock.setInsuranceName(a.getInsuranceName());
                }
                if(StringUtils.isNotEmpty(a.getInsuranceCode())){
                    stock.setInsuranceCode(a.getInsuranceCode());
                }
            }else{
                stock = a;
            }
            list1Cache.put(cacheId, stock);
        }
        // The values come out in HashMap order, not input order; the caller sorts by relation
        // afterwards.
        return new ArrayList<>(list1Cache.values());
    }

    /**
     * 返回保险相同的合并
     */
    private List<CheckImportInsurance> matchRepeatList2(List<CheckImportInsurance> list2) {
        // Groups like matchRepeatList1, but premiums are strings summed with BigDecimal and stored
        // through toPlainString, e.g. "100.50" + "20" gives "120.50".
        Map<String, String> codeCache = new HashMap<>();
        Map<String, CheckImportInsurance> list2Cache = new HashMap<>();
        for (CheckImportInsurance a : list2) {
            if (StringUtils.isNotEmpty(a.getRelationNum())) {
                CheckImportInsurance stock;
                if (list2Cache.containsKey(a.getRelationNum())) {
                    stock = list2Cache.get(a.getRelationNum());
                    BigDecimal m = new BigDecimal(stock.getPremium());
                    BigDecimal n = new BigDecimal(a.getPremium());
                    stock.setPremium(m.add(n).toPlainString());
                } else {
                    stock = a;
                }
                list2Cache.put(a.getRelationNum(), stock);
                continue;
            }
            if (StringUtils.isEmpty(a.getInsuranceCode())) {
                // Unlike the entered side, returned rows without a code are kept, each under its
                // own UUID, so they are never merged.
                list2Cache.put(UUID.randomUUID().toString(), a);
                continue;
            }
            String code = a.getInsuranceCode();
            code = code.replace("-", "");
            String codekey = a.getRelation() + a.getName() + code;
            String cacheId;
            if (codeCache.containsKey(codekey)) {
                cacheId = codeCache.get(codekey);
            } else {
                cacheId = UUID.randomUUID().toString();
                codeCache.put(codekey, cacheId);
            }
            CheckImportInsurance stock;
            if(list2Cache.containsKey(cacheId)){
                stock = list2Cache.get(cacheId);
                BigDecimal m = new BigDecimal(stock.getPremium());
                BigDecimal n = new BigDecimal(a.getPremium());
                stock.setPremium(m.add(n).toPlainString());
                if(StringUtils.isNotEmpty(a.getInsuranceName())){
                    stock.setInsuranceName(a.getInsuranceName());
                }
                if(StringUtils.isNotEmpty(a.getInsuranceCode())){
                    stock.setInsuranceCode(a.getInsuranceCode());
                }
            }else{
                stock = a;
            }
            list2Cache.put(cacheId, stock);
        }
        return new ArrayList<>(list2Cache.values());
    }

    /**
     * 对list1 进行排序：两者都有关系标识符时按标识符排序；
     * 同等条件下有保险代号、险种名称的排在前面，只有其一时有保险代号的排在前面
     */
    private void sortList1Before(List<CheckInsuranceDto> list1) {
        if(list1 == null){
            return;
        }
        //排序
        list1.sort((o1, o2) -> {
            if(o1.getRelationNum() != null && o2.getRelationNum() != null){
                //两者都有关系标识符时按标识符排序
                int a = o1.getRelationNum().compareTo(o2.getRelationNum());
                if(a != 0){
                    return a;
                }
            }
            //同等条件基础上，有保险代号、险种名称的排位在前
            int rank1 = 0;
            int rank2 = 0;
            if(StringUtils.isNotEmpty(o1.getInsuranceCode())){
                rank1 += 2;
            }
            if(StringUtils.isNotEmpty(o2.getInsuranceCode())){
                rank2 += 2;
            }
            if(StringUtils.isNotEmpty(o1.getInsuranceName())){
                rank1 += 1;
            }
            if(StringUtils.isNotEmpty(o2.getInsuranceName())){
                rank2 += 1;
            }
            return rank2-rank1;
        });
    }

    /**
     * 对list2 进行排序：两者都有关系标识符时按标识符排序；
     * 同等条件下有保险代号、险种名称的排在前面，只有其一时有保险代号的排在前面
     */
    private void sortList2Before(List<CheckImportInsurance> list2) {
        if(list2 == null){
            return;
        }
        //排序
        list2.sort((o1, o2) -> {
            if(o1.getRelationNum() != null && o2.getRelationNum() != null){
                //两者都有关系标识符时按标识符排序
                int a = o1.getRelationNum().compareTo(o2.getRelationNum());
                if(a != 0){
                    return a;
                }
            }
            //同等条件基础上，有保险代号、险种名称的排位在前
            int rank1 = 0;
            int rank2 = 0;
            if(StringUtils.isNotEmpty(o1.getInsuranceCode())){
                rank1 += 2;
            }
            if(StringUtils.isNotEmpty(o2.getInsuranceCode())){
                rank2 += 2;
            }
            if(StringUtils.isNotEmpty(o1.getInsuranceName())){
                rank1 += 1;
            }
            if(StringUtils.isNotEmpty(o2.getInsuranceName())){
                rank2 += 1;
            }
            return rank2-rank1;
        });
    }

    /**
     * Joins each entry's name and code, with no separator between them, into one list for the SH
     * sentences. [(A, X1), ("", Y2), ("", "")] gives （AX1、Y2）: the fully empty entry is skipped
     * and the last 、 is cut. A list with no usable entry gives an empty string.
     */
    private String getReportLessText(List<CheckEightValueDTO> stockText) {
        StringBuffer sb = new StringBuffer();
        String template = "${stock}${code}、";
        for (CheckEightValueDTO a : stockText) {
            if (StringUtils.isEmpty(a.getName()) && StringUtils.isEmpty(a.getCode())) {
                continue;
            }
            String temp = template;
            if (StringUtils.isNotEmpty(a.getName())) {
                temp = temp.replace("${stock}", a.getName());
            }else{
                temp = temp.replace("${stock}", "");
            }
            if (StringUtils.isNotEmpty(a.getCode())) {
                temp = temp.replace("${code}", a.getCode());
            }else{
                temp = temp.replace("${code}", "");
            }
            sb.append(temp);
        }
        return StringUtils.isEmpty(sb.toString()) ? "" : "（" + sb.substring(0,sb.length() - 1) + "）";
    }
}
