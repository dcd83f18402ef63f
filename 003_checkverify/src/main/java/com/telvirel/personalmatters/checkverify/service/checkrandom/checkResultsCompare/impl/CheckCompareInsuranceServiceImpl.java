/*
 * Compares insurance rows from two sources for one person and their relatives and returns a result
 * code plus report sentences. LR rows come from insuranceMapper and FB rows from
 * checkCompareMapper. compareInsuranceInfo splits FB rows into CNY and foreign currency, then
 * auto-pairs unpaired CNY rows with LR rows that share relation, name and normalised code, saves
 * the pairs through CheckRelationService and reloads both lists. It then merges duplicates with
 * matchRepeatList1 and matchRepeatList2, scores each name with ztbd240122 or ztbd0628 depending on
 * the branch version, and hands the counts and sentences to CheckCompareEightUtils.
 * Foreign-currency FB rows are never compared; they are summed per ID card and currency, and
 * whenever any exist the result becomes DIFFERENT.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportInsurance;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckRelationDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.dto.CheckInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.mapper.CheckInsuranceMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckEightDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckEightValueDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckReplaceDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckResultDTO;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareInsuranceService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckRelationService;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightEnum;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightUtils;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * [核查结果比较 保险 service接口]
 */
@Service
public class CheckCompareInsuranceServiceImpl implements CheckCompareInsuranceService {

    /**
     * Used only by compareInsuranceInfo: appendRelation collects the auto-pairing entries, and
     * updateInsuranceRelation saves them before the lists are reloaded.
     */
    @Autowired
    private CheckRelationService checkRelationService;

    /**
     * Source of the FB rows; compareInsuranceInfo puts a tableName entry into the parameter map
     * before each call to getFbInsuranceList.
     */
    @Autowired
    private CheckCompareResultMapper checkCompareMapper;

    /**
     * Source of the LR rows; selCheckInsuranceList is called with the same parameter map, once
     * before auto-pairing and once after it.
     */
    @Autowired
    private CheckInsuranceMapper insuranceMapper;


    /**
     * 比较保险：人民币保险按“关系+姓名+保险代码”自动配对后比较FB与LR，外币保险单独生成未报告说明
     * <p>
     * Type为“0”时查询t_check_name_list
     * Type为“1”时查询t_check_name_list_key
     *
     * @param param
     * @return
     */
    @Override
    public Map<String, Object> compareInsuranceInfo(Map<String, Object> param) {
        // The BD templates hold relation, count, a joiner, unit text and an amount in yuan. The SH
        // variant also inserts ${text}, the bracketed item list from getReportLessText, right
        // after the insurance name.
        String templateLessReportForBD = "${reportText}${relation}持有${count}只" + CheckCompareEightEnum.BX.getName() + "${flag}${unit}${amount}元；";
        String templateLessReportForSH = "${reportText}${relation}持有${count}只" + CheckCompareEightEnum.BX.getName() + "${text}${flag}${unit}${amount}元；";

        // The WB variants replace the fixed 元 with ${wb}, which receives the raw currency value of
        // the FB rows; they are used only for foreign-currency rows.
        String templateLessReportForBDWB = "${reportText}${relation}持有${count}只" + CheckCompareEightEnum.BX.getName() + "${flag}${unit}${amount}${wb}；";
        String templateLessReportForSHWB = "${reportText}${relation}持有${count}只" + CheckCompareEightEnum.BX.getName() + "${text}${flag}${unit}${amount}${wb}；";

        // currencyList gets the CNY FB rows and noCurrencyList every other FB row, including rows
        // whose currency is null or empty, since those fail both equality checks.
        List<CheckImportInsurance> currencyList = new ArrayList<CheckImportInsurance>();
        List<CheckImportInsurance> noCurrencyList = new ArrayList<>();
        Map<String, Object> result = new HashMap<String, Object>();
        // stockContent ends as the result code returned under success, stockResult as the text
        // under content, and stockResultForTJ as the text under contentForTJ, which is built from
        // the SH wording.
        String stockContent = "";
        String stockResult = "";
        String stockResultForTJ = "";
        // type must be present in param, because toString on a missing entry throws. Only '0' and
        // '1' set tableName; any other value leaves the map's tableName entry untouched.
        String type = param.get("type").toString();

        List<CheckInsuranceDto> list1 = insuranceMapper.selCheckInsuranceList(param);

        // LR rows with relation '11' are shown as the reporting person. When reportName is given
        // they take that name and relation '01', so they meet FB rows of relation '01' both in the
        // pairing key and in the name-based comparison.
        for (CheckInsuranceDto tb : list1) {
            if ("11".equals(tb.getRelation()) && param.get("reportName") != null) {
                tb.setName(param.get("reportName").toString());
                tb.setRelation("01");
            }
        }
        // The table name is set after the LR query and before the FB query; type '0' and type '1'
        // pick the two name-list tables.
        if ("0".equals(type)) {
            param.put("tableName", "t_check_name_list");
        } else if ("1".equals(type)) {
            param.put("tableName", "t_check_name_list_key");
        }

        //用于记录所有联系人的分项，以方便后期生成分项说明
        Map<String, String> zzbTempMap = new TreeMap<>();
        // This first FB load decides whether any CNY row exists and feeds the pairing groups; when
        // there is no CNY row it is also the source of noCurrencyList.
        List<CheckImportInsurance> list2 = checkCompareMapper.getFbInsuranceList(param);
        // Example: currency 'CNY' or '人民币/元' goes to currencyList, while 'USD' or a null currency
        // goes to noCurrencyList.
        for (CheckImportInsurance s : list2) {
            if ("CNY".equals(s.getCurrency()) || "人民币/元".equals(s.getCurrency())) {
                if (StringUtils.isNotEmpty(s.getCurrency())) {
                    currencyList.add(s);
                }
            } else {
                noCurrencyList.add(s);
            }
        }

        // With no CNY FB row the whole comparison is skipped, and the result is ALL_SAME with the
        // as-reported sentence, whatever LR holds.
        if (currencyList.size() > 0) {

            //按“关系+姓名+保险代码”自动配对未配对的数据
            int num1 = 0;
            // num1 counts the name groups scored ALL_SAME and num2 those scored BASIC_SAME; both
            // are passed to concatText.
            int num2 = 0;
            List<CheckRelationDTO> relationList = new ArrayList<>();
            int nextNum = 1;
            // usedNums holds every pair number already on a loaded row of either side, so new
            // numbers never reuse one. A null number also lands in the set but never equals a
            // generated number.
            Set<String> usedNums = new HashSet<>();
            list1.forEach(e -> usedNums.add(e.getRelationNum()));
            list2.forEach(e -> usedNums.add(e.getRelationNum()));

            // codeCache maps a key of relation + name + code (dashes removed, upper-cased) to a
            // random group id; list1Cache and list2Cache hold the LR and FB rows of each group id.
            Map<String, String> codeCache = new HashMap<>();
            Map<String, List<CheckInsuranceDto>> list1Cache = new HashMap<>();
            Map<String, List<CheckImportInsurance>> list2Cache = new HashMap<>();

            //先分组FB数据，跳过已配对或不参与自动比较的数据
            for (CheckImportInsurance a : list2) {
                // Only rows without a pair number and with autoCompare other than '0' take part; a
                // null autoCompare also takes part.
                if ((a.getRelationNum() == null || "".equals(a.getRelationNum())) && !"0".equals(a.getAutoCompare())) {
                    // Normalising makes codes comparable across sources, e.g. 'a-12b' and 'A12B'
                    // both become 'A12B'.
                    String code = StringUtils.isEmpty(a.getInsuranceCode()) ? "" : a.getInsuranceCode().replace("-", "").toUpperCase();
                    String codekey = a.getRelation() + a.getName() + code;

                    String cacheId;

                    if (codeCache.containsKey(codekey)) {
                        cacheId = codeCache.get(codekey);
                    } else {
                        cacheId = UUID.randomUUID().toString();
                        // An FB row without a code still gets its own group, but its id is not
                        // cached, so no other row can join it. Since LR rows need a code, such a
                        // row is never paired.
                        if (StringUtils.isNotEmpty(a.getInsuranceCode())) {
                            codeCache.put(codekey, cacheId);
                        }
                    }

                    if (!list2Cache.containsKey(cacheId)) {
                        list2Cache.put(cacheId, new ArrayList<>());
                    }

                    list2Cache.get(cacheId).add(a);
                }
            }

            for (CheckInsuranceDto a : list1) {

                // LR rows need a non-empty code. One with the same relation, name and normalised
                // code joins the FB group built above, e.g. FB code 'p-01' and LR code 'P01' share
                // a key.
                if ((a.getRelationNum() == null || "".equals(a.getRelationNum())) && !"0".equals(a.getAutoCompare()) && StringUtils.isNotEmpty(a.getInsuranceCode())) {
                    String code = a.getInsuranceCode().replace("-", "").toUpperCase();
                    String codekey = a.getRelation() + a.getName() + code;

                    String cacheId;

                    if (codeCache.containsKey(codekey)) {
                        cacheId = codeCache.get(codekey);
                    } else {
                        cacheId = UUID.randomUUID().toString();
                        codeCache.put(codekey, cacheId);
                    }

                    if (!list1Cache.containsKey(cacheId)) {
                        list1Cache.put(cacheId, new ArrayList<>());
                    }

                    list1Cache.get(cacheId).add(a);
                }

            }

            // Only ids present on both sides are paired, and every LR and FB row of one group gets
            // the same pair number, so a group can be many-to-many. Numbers run from 1, skipping
            // numbers already held by loaded rows, and follow HashMap iteration order, so which
            // group gets which number is not fixed.
            for (String key : list1Cache.keySet()) {
                if (list2Cache.containsKey(key)) {
                    // Example: with '1' and '3' already used, successive groups get 2, then 4,
                    // then 5.
                    while (usedNums.contains(nextNum + "")) {
                        nextNum++;
                    }
                    String nextNumStr = nextNum + "";
                    List<CheckInsuranceDto> checkInsuranceDtos = list1Cache.get(key);
                    List<CheckImportInsurance> checkImportInsurances = list2Cache.get(key);
                    for (CheckInsuranceDto a : checkInsuranceDtos) {
                        // The LR id goes in the second argument and the FB id in the third, with
                        // an empty string for the other side; the last two arguments are the same
                        // for every new pair.
                        checkRelationService.appendRelation(relationList, a.getId(), "", nextNumStr, "1", "0");
                    }
                    for (CheckImportInsurance a : checkImportInsurances) {
                        checkRelationService.appendRelation(relationList, "", a.getId(), nextNumStr, "1", "0");
                    }
                    // nextNum moves on after each assigned group, so the next group never takes
                    // the same number.
                    nextNum++;
                }
            }

            //保存配对结果后重新查询
            checkRelationService.updateInsuranceRelation(relationList, "0");

            // Both lists are reloaded so the new pair numbers appear on the rows; the '11' rename
            // and the tableName choice are applied again to this second load.
            list1 = insuranceMapper.selCheckInsuranceList(param);

            for (CheckInsuranceDto tb : list1) {
                if ("11".equals(tb.getRelation()) && param.get("reportName") != null) {
                    tb.setName(param.get("reportName").toString());
                    tb.setRelation("01");
                }
            }
            if ("0".equals(type)) {
                param.put("tableName", "t_check_name_list");
            } else if ("1".equals(type)) {
                param.put("tableName", "t_check_name_list_key");
            }
            list2 = checkCompareMapper.getFbInsuranceList(param);

            // Both currency lists are rebuilt from the reloaded FB rows, so the foreign-currency
            // section below also works on the reloaded data.
            currencyList = new ArrayList<CheckImportInsurance>();
            noCurrencyList = new ArrayList<CheckImportInsurance>();
            for (CheckImportInsurance s : list2) {
                if ("CNY".equals(s.getCurrency()) || "人民币/元".equals(s.getCurrency())) {
                    if (StringUtils.isNotEmpty(s.getCurrency())) {
                        currencyList.add(s);
                    }
                } else {
                    noCurrencyList.add(s);
                }
            }

            // After merging, each pair number, or each unpaired relation + name + code, is one row
            // with its premiums summed. Unpaired LR rows without a code are dropped here.
            list1 = matchRepeatList1(list1);
            currencyList = matchRepeatList2(currencyList);

            // The sort orders the rows, and therefore the sentences, by relation. The lists come
            // from HashMap values and the sort is stable, so the order within one relation is not
            // fixed.
            list1 = list1.stream().sorted(Comparator.comparing(CheckInsuranceDto::getRelation)).collect(Collectors.toList());
            currencyList = currencyList.stream().sorted(Comparator.comparing(CheckImportInsurance::getRelation)).collect(Collectors.toList());

            // hash0 records the names already compared in the first loop. hash1 and hash2 collect
            // the BD sentences and the ForSH maps the SH ones, keyed by relation through writeMap.
            // cou1/dou1 and cou2/dou2 sum count and amount for 少报告 and 未报告.
            Map<String, Object> hash0 = new HashMap<String, Object>();
            Map<String, Object> hash1 = new LinkedHashMap<String, Object>();
            Map<String, Object> hash1ForSH = new LinkedHashMap<String, Object>();

            // flag0628All keeps the latest group result until a DIFFERENT appears, which then
            // sticks. E.g. BASIC_SAME then ALL_SAME ends as ALL_SAME, while DIFFERENT then
            // ALL_SAME stays DIFFERENT.
            String flag0628All = null;
            int jb0628 = 0;

            int cou1 = 0;
            BigDecimal dou1 = BigDecimal.ZERO;

            Map<String, Object> hash2 = new LinkedHashMap<String, Object>();
            Map<String, Object> hash2ForSH = new LinkedHashMap<String, Object>();

            int cou2 = 0;
            BigDecimal dou2 = BigDecimal.ZERO;

            //拆分循环比较
            for (CheckImportInsurance cs : currencyList) {
                String name = cs.getName();
                // Each name is compared once: the first FB row whose name also exists in LR
                // triggers the comparison of all rows of that name, and hash0 makes later rows of
                // that name skip it. Names are matched on the name alone, not on relation.
                if (hash0.get(cs.getName()) == null || "".equals(hash0.get(cs.getName()))) {
                    for (CheckInsuranceDto cf : list1) {
                        if (name.equals(cf.getName())) {
                            if (hash0.get(name) == null || "".equals(hash0.get(name))) {
                                hash0.put(name, name);

                                List<CheckImportInsurance> fbTespListN = new ArrayList<>();
                                List<CheckInsuranceDto> luruTespListN = new ArrayList<>();

                                List<CheckImportInsurance> fbTespListY = new ArrayList<>();
                                List<CheckInsuranceDto> luruTespListY = new ArrayList<>();


                                // The rows of the name are split on each side into paired (pair
                                // number set) and unpaired. Paired rows are compared by number,
                                // while unpaired FB rows never find a partner and count in full.
                                for (CheckImportInsurance cc : currencyList) {
                                    if (name.equals(cc.getName()) && StringUtils.isNotEmpty(cc.getRelationNum())) {
                                        fbTespListY.add(cc);
                                        continue;
                                    }
                                    if (name.equals(cc.getName())) {
                                        fbTespListN.add(cc);
                                    }
                                }

                                for (CheckInsuranceDto ce : list1) {
                                    if (name.equals(ce.getName()) && StringUtils.isNotEmpty(ce.getRelationNum())) {
                                        luruTespListY.add(ce);
                                        continue;
                                    }
                                    if (name.equals(ce.getName())) {
                                        luruTespListN.add(ce);
                                    }
                                }

                                List<CheckEightDTO> eightList = new ArrayList<>();

                                // ZZB builds use ztbd240122, where any positive premium gap is a
                                // difference; other builds use ztbd0628, which treats gaps up to
                                // 0.1 as basic-same. One side may be empty, e.g. only unpaired FB
                                // rows, which then count in full.
                                if (!luruTespListY.isEmpty() || !fbTespListY.isEmpty()) {
                                    CheckEightDTO checkEightDTO = BranchCache.isZZBVersion() ? ztbd240122(luruTespListY, fbTespListY) : ztbd0628(luruTespListY, fbTespListY);

                                    // true marks the paired group and later selects '的' as the
                                    // joiner; false marks the unpaired group, which gets '，'.
                                    checkEightDTO.setFlag(true);
                                    eightList.add(checkEightDTO);
                                }

                                if (!luruTespListN.isEmpty() || !fbTespListN.isEmpty()) {
                                    CheckEightDTO checkEightDTO = BranchCache.isZZBVersion() ? ztbd240122(luruTespListN, fbTespListN) : ztbd0628(luruTespListN, fbTespListN);

                                    checkEightDTO.setFlag(false);
                                    eightList.add(checkEightDTO);
                                }

                                for (CheckEightDTO checkEightDTO : eightList) {
                                    // Both scoring methods return only ALL_SAME, BASIC_SAME or
                                    // DIFFERENT.
                                    String flag0628 = checkEightDTO.getResult();

                                    if (CommonConstants.BASIC_SAME.equals(flag0628)) {
                                        jb0628++;
                                    }

                                    if (!CommonConstants.DIFFERENT.equals(flag0628All)) {
                                        //一旦为不同，不再被覆盖
                                        flag0628All = flag0628;
                                    }

                                    // ALL_SAME and BASIC_SAME groups only raise num1 or num2 and
                                    // write no sentence.
                                    if (CommonConstants.ALL_SAME.equals(flag0628)) {
                                        num1++;
                                        continue;
                                    }

                                    if (CommonConstants.BASIC_SAME.equals(flag0628)) {
                                        num2++;
                                        continue;
                                    }

                                    // Only DIFFERENT groups reach this point, and their count and
                                    // amount go to the 少报告 totals.
                                    cou1 += checkEightDTO.getCount();
                                    dou1 = dou1.add(checkEightDTO.getAmount());

                                    String unitText = CheckCompareEightUtils.getUnitText(CheckCompareEightEnum.BX, checkEightDTO.getCount());

                                    // Relation and name are taken from cs, the FB row that
                                    // triggered this name, not from the scored rows.
                                    String relation = CheckCompareEightUtils.formatRelation(cs.getRelation(), cs.getName());
                                    String count = String.valueOf(checkEightDTO.getCount());
                                    String amount = CheckCompareEightUtils.formatAmount(checkEightDTO.getAmount());

                                    String words = CheckCompareEightUtils.fortmatTemplate(
                                            templateLessReportForBD,
                                            new CheckReplaceDTO("${reportText}", "少报告"),
                                            new CheckReplaceDTO("${relation}", relation),
                                            new CheckReplaceDTO("${count}", count),
                                            new CheckReplaceDTO("${flag}", checkEightDTO.isFlag() ? "的" : "，"),
                                            new CheckReplaceDTO("${unit}", unitText),
                                            new CheckReplaceDTO("${amount}", amount)
                                    );
                                    // The item list comes from the group's stock text, so it names
                                    // only the FB items that produced the gap or had no partner.
                                    String reportLessText = getReportLessText(checkEightDTO.getStockText());

                                    String wordsForSH = CheckCompareEightUtils.fortmatTemplate(
                                            templateLessReportForSH,
                                            new CheckReplaceDTO("${reportText}", "少报告"),
                                            new CheckReplaceDTO("${relation}", relation),
                                            new CheckReplaceDTO("${count}", count),
                                            new CheckReplaceDTO("${text}", reportLessText),
                                            new CheckReplaceDTO("${flag}", checkEightDTO.isFlag() ? "的" : "，"),
                                            new CheckReplaceDTO("${unit}", unitText),
                                            new CheckReplaceDTO("${amount}", amount)
                                    );
                                    // writeMap files both sentences under the relation code, and
                                    // cacheRelationName keeps the formatted relation for
                                    // concatTextForZZB.
                                    CheckCompareEightUtils.writeMap(hash1, hash1ForSH, cs.getRelation(), words, wordsForSH);

                                    //记录关联人名，用于后续缓存的使用
                                    CheckCompareEightUtils.cacheRelationName(zzbTempMap, cs.getRelation(), relation);

                                }

                            }
                        }
                    }

                }
            }
            // This pass covers FB names with no LR record of the same name, so their rows count in
            // full. If LR is empty as a whole the text says "未报告" and goes to hash2, cou2 and
            // dou2. Otherwise it says "少报告" and joins hash1, cou1 and dou1. Handled names are
            // added to nameStr and skipped on later rows.
            Set<String> nameStr = new HashSet<>();
            for (CheckImportInsurance cs : currencyList) {
                String reportKey = list1.size() == 0 ? "未报告" : "少报告";
                if (hash0.get(cs.getName()) == null && !nameStr.contains(cs.getName())) {
                    List<CheckImportInsurance> fbTespList1 = new ArrayList<>();

                    String name = cs.getName();
                    for (CheckImportInsurance cc : currencyList) {
                        if (name.equals(cc.getName())) {
                            fbTespList1.add(cc);
                        }
                    }
                    // With an empty LR list every FB row of the name is unmatched, so the result
                    // is DIFFERENT, the count is the number of rows and the amount is the summed
                    // premium. E.g. rows of 300 and 500 give count 2 and amount 800.
                    CheckEightDTO checkEightDTO = BranchCache.isZZBVersion() ? ztbd240122(new ArrayList<>(), fbTespList1) : ztbd0628(new ArrayList<>(), fbTespList1);
                    String flag0628 = checkEightDTO.getResult();

                    if (CommonConstants.BASIC_SAME.equals(flag0628)) {
                        jb0628++;
                    }
                    if (!CommonConstants.DIFFERENT.equals(flag0628All)) {
                        flag0628All = flag0628;
                    }

                    if (list1.isEmpty()) {
                        cou2 += checkEightDTO.getCount();
                        dou2 = dou2.add(checkEightDTO.getAmount());
                    } else {
                        cou1 += checkEightDTO.getCount();
                        dou1 = dou1.add(checkEightDTO.getAmount());
                    }

                    String unitText = CheckCompareEightUtils.getUnitText(CheckCompareEightEnum.BX, checkEightDTO.getCount());

                    String relation = CheckCompareEightUtils.formatRelation(cs.getRelation(), cs.getName());
                    String count = String.valueOf(checkEightDTO.getCount());
                    String amount = CheckCompareEightUtils.formatAmount(checkEightDTO.getAmount());

                    // ${flag} is fixed to '，' here because there is no paired group.
                    String words = CheckCompareEightUtils.fortmatTemplate(
                            templateLessReportForBD,
                            new CheckReplaceDTO("${reportText}", reportKey),
                            new CheckReplaceDTO("${relation}", relation),
                            new CheckReplaceDTO("${count}", count),
                            new CheckReplaceDTO("${flag}", "，"),
                            new CheckReplaceDTO("${unit}", unitText),
                            new CheckReplaceDTO("${amount}", amount)
                    );

                    String reportLessText = getReportLessText(checkEightDTO.getStockText());

                    String wordsForSH = CheckCompareEightUtils.fortmatTemplate(
                            templateLessReportForSH,
                            new CheckReplaceDTO("${reportText}", reportKey),
                            new CheckReplaceDTO("${relation}", relation),
                            new CheckReplaceDTO("${count}", count),
                            new CheckReplaceDTO("${text}", reportLessText),
                            new CheckReplaceDTO("${flag}", "，"),
                            new CheckReplaceDTO("${unit}", unitText),
                            new CheckReplaceDTO("${amount}", amount)
                    );

                    if (list1.isEmpty()) {
                        CheckCompareEightUtils.writeMap(hash2, hash2ForSH, cs.getRelation(), words, wordsForSH);
                    } else {
                        CheckCompareEightUtils.writeMap(hash1, hash1ForSH, cs.getRelation(), words, wordsForSH);
                    }
                    CheckCompareEightUtils.cacheRelationName(zzbTempMap, cs.getRelation(), relation);

                    nameStr.add(cs.getName());
                }
            }

            // concatText runs twice with the same counts: with the BD maps for content, and with
            // the SH maps for contentForTJ, of which only the stock result is kept.
            CheckResultDTO checkResultDTO = CheckCompareEightUtils.concatText(
                    CheckCompareEightEnum.BX,
                    flag0628All,
                    num1, num2,
                    hash1, hash2,
                    cou1, cou2,
                    dou1, dou2
            );

            stockContent = checkResultDTO.getStockContent();
            stockResult = checkResultDTO.getStockResult();

            CheckResultDTO checkResultDTOForTJ = CheckCompareEightUtils.concatText(
                    CheckCompareEightEnum.BX,
                    flag0628All,
                    num1, num2,
                    hash1ForSH, hash2ForSH,
                    cou1, cou2,
                    dou1, dou2
            );

            stockResultForTJ = checkResultDTOForTJ.getStockResult();

            // Only in the ZZB version is a third text and an amount built from the SH maps plus
            // zzbTempMap and returned under contentForZZB and amountForZZB.
            if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)) {
                CheckResultDTO checkResultDTOForZZB = CheckCompareEightUtils.concatTextForZZB(
                        CheckCompareEightEnum.BX,
                        flag0628All,
                        num1, num2,
                        hash1ForSH, hash2ForSH,
                        cou1, cou2,
                        dou1, dou2,
                        zzbTempMap
                );

                result.put("contentForZZB", checkResultDTOForZZB.getStockResult());
                result.put("amountForZZB", checkResultDTOForZZB.getStockAmount());
            }
        } else {
            // No CNY FB row gives ALL_SAME; the foreign-currency block below overrides this when
            // foreign rows exist.
            stockContent = CommonConstants.ALL_SAME;
            stockResult = CheckCompareEightEnum.BX.getName() + "情况如实报告。";
            stockResultForTJ = CheckCompareEightEnum.BX.getName() + "情况如实报告。";
        }

        //非人民币保险单独生成未报告说明
        if (CollectionUtils.isNotEmpty(noCurrencyList)) {

            // Foreign rows are merged first by pair number or by relation + name + code, so one
            // merged row counts as one policy below.
            noCurrencyList = matchRepeatList2(noCurrencyList);

            Map<String, String> map = new HashMap<>();
            Map<String, Integer> map2 = new HashMap<>();
            Map<String, BigDecimal> map3 = new HashMap<>();
            Map<String, String> map4 = new HashMap<>();
            Map<String, List<CheckEightValueDTO>> map5 = new HashMap<>();

            // Any foreign-currency row makes the overall result DIFFERENT. An all-same or
            // basic-same sentence in stockResult and stockResultForTJ is dropped so that only the
            // unreported foreign items remain there.
            if (CommonConstants.ALL_SAME.equals(stockContent) || CommonConstants.BASIC_SAME.equals(stockContent)) {
                stockResult = "";
                stockResultForTJ = "";
            }
            stockContent = CommonConstants.DIFFERENT;

            String resultStr = "";
            String resultStrForTJ = "";
            //按身份证号+币种累计求和
            for (CheckImportInsurance checkImportInsurance : noCurrencyList) {
                // The key is ID card plus currency, so a person holding one USD and one HKD policy
                // gets two separate sentences.
                String idCardCurrency = checkImportInsurance.getIdCard() + checkImportInsurance.getCurrency();
                String relation = checkImportInsurance.getRelation();
                // Relation codes 01 to 05 become words; any other code goes into the text
                // unchanged.
                if ("01".equals(relation)) {
                    relation = "本人";
                } else if ("02".equals(relation)||"03".equals(relation)) {
                    relation = "配偶";
                } else if ("04".equals(relation)) {
                    relation = "儿子";
                } else if ("05".equals(relation)) {
                    relation = "女儿";
                }
                // Each row overwrites the relation label, so the last row of a key decides it.
                map.put(idCardCurrency, relation);
                if (map2.get(idCardCurrency) != null) {
                    map2.put(idCardCurrency, map2.get(idCardCurrency) + 1);
                } else {
                    map2.put(idCardCurrency, 1);
                }
                // Later rows are rounded to two decimals HALF_UP before adding and are skipped
                // when their premium is empty, while the first row's premium is taken as is. E.g.
                // 100.005 then 50.004 give 100.005 + 50.00 = 150.005.
                if (map3.get(idCardCurrency) != null) {
                    BigDecimal currency = map3.get(idCardCurrency);
                    if(checkImportInsurance.getPremium()!=null && !"".equals(checkImportInsurance.getPremium())){
                        currency = currency.add(new BigDecimal(checkImportInsurance.getPremium()).setScale(2,BigDecimal.ROUND_HALF_UP));
                    }
                    map3.put(idCardCurrency,currency);
                } else {
                    // The first row of a key sets the sum without the empty check, so its premium
                    // must parse as a number.
                    map3.put(idCardCurrency, new BigDecimal(checkImportInsurance.getPremium()));
                }
                // map4 keeps the currency text written in place of 元, and map5 keeps the name/code
                // pairs whose size gives the policy count.
                map4.put(idCardCurrency,checkImportInsurance.getCurrency());
                if(map5.get(idCardCurrency)==null){
                    map5.put(idCardCurrency,new ArrayList<>());
                }
                map5.get(idCardCurrency).add(new CheckEightValueDTO(checkImportInsurance.getInsuranceName(),checkImportInsurance.getInsuranceCode()));
            }
            // Sentences follow HashMap key order, so the order of the foreign-currency sentences
            // is not fixed.
            for (String key : map.keySet()) {
                List<CheckEightValueDTO> checkEightValueDTOS = map5.get(key);
                String amount = CheckCompareEightUtils.formatAmount(map3.get(key));
                String unitText = CheckCompareEightUtils.getUnitText(CheckCompareEightEnum.BX, checkEightValueDTOS.size());

                String words = CheckCompareEightUtils.fortmatTemplate(
                        templateLessReportForBDWB,
                        new CheckReplaceDTO("${reportText}", "未报告"),
                        new CheckReplaceDTO("${relation}", map.get(key)),
                        new CheckReplaceDTO("${count}", checkEightValueDTOS.size() + ""),
                        new CheckReplaceDTO("${flag}", "，"),
                        new CheckReplaceDTO("${unit}", unitText),
                        new CheckReplaceDTO("${amount}", amount),
                        new CheckReplaceDTO("${wb}", map4.get(key))
                );
                // Each sentence ends with '；'. The foreign text is appended after any CNY text
                // that remains.
                resultStr += words;

                String reportLessText = getReportLessText(checkEightValueDTOS);

                String wordsForSH = CheckCompareEightUtils.fortmatTemplate(
                        templateLessReportForSHWB,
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

        // Drops the last character and appends '。'; for sentences from the templates here that
        // character is the closing '；', e.g. 'A；B；' becomes 'A；B。'. Empty text is left as is.
        if (!"".equals(stockResult)) {
            stockResult = stockResult.substring(0, stockResult.length() - 1) + "。";
        }
        if (!"".equals(stockResultForTJ)) {
            stockResultForTJ = stockResultForTJ.substring(0, stockResultForTJ.length() - 1) + "。";
        }
        // success carries the result code, and content and contentForTJ carry the two text
        // variants.
        result.put("success", stockContent);
        result.put("content", stockResult);
        result.put("contentForTJ", stockResultForTJ);

        return result;
    }

    /**
     * 中投变动比较：配对后FB保费大于录入即视为不同
     * <p>
     *
     * @param checkResList 录入
     * @param fbTespList     FB比较
     * @return
     */
    private CheckEightDTO ztbd240122(List<CheckInsuranceDto> checkResList, List<CheckImportInsurance> fbTespList) {
        // Scores one group of FB rows against LR rows. Count and amount grow only when FB exceeds
        // LR, never the other way round.
        int count = 0;
        BigDecimal amount = BigDecimal.ZERO;
        String result = "";

        // The TreeSet keeps item texts as 'name|code', sorted and free of duplicates.
        Set<String> stockTextSet = new TreeSet<>();

        String fkName, fkCode, lrNum;
        BigDecimal fkMV, lrMV;
        String fkNum = "";
        // The loop is driven by FB rows, so an LR row with no FB partner never adds to count or
        // amount.
        for (CheckImportInsurance fk : fbTespList) {
            boolean fkNOEx = true;
            fkName = StringUtils.isEmpty(fk.getInsuranceName()) ? "" : fk.getInsuranceName();
            fkCode = StringUtils.isEmpty(fk.getInsuranceCode()) ? "" : fk.getInsuranceCode();
            fkNum = StringUtils.isEmpty(fk.getRelationNum()) ? "" : fk.getRelationNum();
            // The premium must be a numeric string, since the BigDecimal constructor throws
            // otherwise.
            fkMV = new BigDecimal(fk.getPremium());

            for (CheckInsuranceDto lr : checkResList) {
                lrNum = StringUtils.isEmpty(lr.getRelationNum()) ? "" : lr.getRelationNum();

                // An FB row with an empty isSystem but a non-empty autoCompare leaves the LR loop
                // at once, so it is counted in full even when an LR row shares its pair number.
                if (StringUtils.isEmpty(fk.getIsSystem()) && StringUtils.isNotEmpty(fk.getAutoCompare())) {
                    break;
                }

                // An FB row without a pair number passes neither test, walks the whole LR list and
                // stays unmatched.
                if (StringUtils.isNotEmpty(fkNum) && !fkNum.equals(lrNum)) { // 配对不同就不看
                    continue;
                }
                // Only the first LR row with the same pair number is used; after matchRepeatList1
                // there is at most one per number.
                if (StringUtils.isNotEmpty(fkNum) && fkNum.equals(lrNum)) { //配对相同就看
                    fkNOEx = false;
                    String lrPremium = String.valueOf(lr.getPremium());
                    lrMV = new BigDecimal(lrPremium);
                    BigDecimal czBd = fkMV.subtract(lrMV);
                    // Example: FB 1200 against LR 1000 adds 200 and one item, while FB 1000
                    // against LR 1200 adds nothing.
                    if (czBd.compareTo(BigDecimal.ZERO) > 0) {
                        amount = amount.add(czBd);
                        count++;
                        stockTextSet.add(fkName + "|" + fkCode);
                    }
                    break;
                }
            }
            // An unmatched row adds its whole premium. A blank name or code becomes 'empty' so the
            // entry still survives the split below; '|' alone splits into zero parts and would be
            // lost.
            if (fkNOEx) {
                //未配对的FB数据全额计入
                result = CommonConstants.DIFFERENT;
                amount = amount.add(fkMV);
                count++;

                if (StringUtils.isEmpty(fkName)) {
                    fkName = "empty";
                }
                if (StringUtils.isEmpty(fkCode)) {
                    fkCode = "empty";
                }
                stockTextSet.add(fkName + "|" + fkCode);
            }
        }

        // The result is DIFFERENT whenever amount is positive and ALL_SAME otherwise; this variant
        // has no BASIC_SAME. An unmatched FB row with premium 0 is still DIFFERENT.
        if (amount.compareTo(BigDecimal.ZERO) > 0) {
            result = CommonConstants.DIFFERENT;
        }

        CheckEightDTO checkEightDTO = StringUtils.isNotEmpty(result) ? new CheckEightDTO(
                        result,
                        amount,
                        count)
                : new CheckEightDTO(
                        CommonConstants.ALL_SAME,
                        amount,
                        count);

        // Each entry is split back into name and code, and 'empty' turns back into ''. A matched
        // entry with an empty code, like 'A|', splits into one part and gets code ''; one with
        // both parts empty gives zero parts and is skipped.
        stockTextSet.forEach(e -> {
            String[] split = e.split("\\|");
            if (split.length > 1) {
                String name = split[0];
                String code = split[1];

                if ("empty".equals(name)) {
                    name = "";
                }
                if ("empty".equals(code)) {
                    code = "";
                }

                checkEightDTO.getStockText().add(new CheckEightValueDTO(name, code));
            } else if (split.length > 0) {
                String name = split[0];
                String code = "";

                if ("empty".equals(name)) {
                    name = "";
                }

                checkEightDTO.getStockText().add(new CheckEightValueDTO(name, code));
            }
        });

        return checkEightDTO;
    }

    /**
     * 中投变动0628 基础版：配对后差额超过0.1为不同，不超过0.1为基本相同
     * <p>
     *
     * @param checkResList 录入
     * @param fbTespList     FB比较
     * @return
     */
    private CheckEightDTO ztbd0628(List<CheckInsuranceDto> checkResList, List<CheckImportInsurance> fbTespList) {
        // jb counts matched rows with a small positive gap. It only decides BASIC_SAME and adds
        // nothing to amount or count.
        int jb = 0;
        int count = 0;
        BigDecimal amount = BigDecimal.ZERO;
        String result = "";

        Set<String> stockTextSet = new TreeSet<>();

        String fkName, fkCode, lrCode, lrNum;
        BigDecimal fkMV, lrMV;
        String fkNum = "";
        for (CheckImportInsurance fk : fbTespList) {
            boolean fkNOEx = true;
            fkName = StringUtils.isEmpty(fk.getInsuranceName()) ? "" : fk.getInsuranceName();
            fkCode = StringUtils.isEmpty(fk.getInsuranceCode()) ? "" : fk.getInsuranceCode();
            fkNum = StringUtils.isEmpty(fk.getRelationNum()) ? "" : fk.getRelationNum();
            fkMV = new BigDecimal(fk.getPremium());

            for (CheckInsuranceDto lr : checkResList) {
                lrCode = StringUtils.isEmpty(lr.getInsuranceCode()) ? "" : lr.getInsuranceCode();
                lrNum = StringUtils.isEmpty(lr.getRelationNum()) ? "" : lr.getRelationNum();

                // The same early exit as in ztbd240122: such FB rows are counted in full.
                if (StringUtils.isEmpty(fk.getIsSystem()) && StringUtils.isNotEmpty(fk.getAutoCompare())) {
                    fkNOEx = true;
                    break;
                }

                if (StringUtils.isNotEmpty(fkNum) && !fkNum.equals(lrNum)) { // 配对不同就不看
                    continue;
                }
                if (StringUtils.isNotEmpty(fkNum) && fkNum.equals(lrNum)) { //配对相同就看
                    fkNOEx = false;
                    String lrPremium = String.valueOf(lr.getPremium());
                    lrMV = new BigDecimal(lrPremium);
                    BigDecimal czBd = fkMV.subtract(lrMV);
                    // BigDecimal.valueOf(0.1) is exactly 0.1. FB 100.20 against LR 100.00 gives
                    // 0.20, which is DIFFERENT with amount 0.20. FB 100.05 gives 0.05, counted in
                    // jb only. FB 99 gives a negative gap and is ignored.
                    if (czBd.compareTo(BigDecimal.valueOf(0.1)) > 0) {
                        result = CommonConstants.DIFFERENT;
                        amount = amount.add(czBd);
                        count++;
                        stockTextSet.add(fkName + "|" + fkCode);
                    } else if (czBd.compareTo(BigDecimal.ZERO) > 0) {
                        jb++;
                    }
                    break;
                }
                if (StringUtils.isNotEmpty(lrNum)) {
                    continue;
                }
            }
            // As in ztbd240122, an unmatched FB row adds its full premium and forces DIFFERENT.
            if (fkNOEx) {
                //未配对的FB数据全额计入
                result = CommonConstants.DIFFERENT;
                amount = amount.add(fkMV);
                count++;

                if (StringUtils.isEmpty(fkName)) {
                    fkName = "empty";
                }
                if (StringUtils.isEmpty(fkCode)) {
                    fkCode = "empty";
                }
                stockTextSet.add(fkName + "|" + fkCode);
                if ("empty".equals(fkName)) {
                    fkName = "";
                }
                if ("empty".equals(fkCode)) {
                    fkCode = "";
                }
            }
        }
        // DIFFERENT wins if any row set it, then BASIC_SAME if jb > 0, else ALL_SAME. amount and
        // count stay 0 for the last two, since only DIFFERENT rows add to them.
        CheckEightDTO checkEightDTO = StringUtils.isNotEmpty(result) ? new CheckEightDTO(
                        result,
                        amount,
                        count)
                : (jb > 0
                ? new CheckEightDTO(CommonConstants.BASIC_SAME,
                amount,
                count)
                : new CheckEightDTO(CommonConstants.ALL_SAME, amount, count));

        // Entries are decoded the same way as in ztbd240122.
        stockTextSet.forEach(e -> {
            String[] split = e.split("\\|");
            if (split.length > 1) {
                String name = split[0];
                String code = split[1];

                if ("empty".equals(name)) {
                    name = "";
                }
                if ("empty".equals(code)) {
                    code = "";
                }

                checkEightDTO.getStockText().add(new CheckEightValueDTO(name, code));
            } else if (split.length > 0) {
                String name = split[0];
                String code = "";

                if ("empty".equals(name)) {
                    name = "";
                }

                checkEightDTO.getStockText().add(new CheckEightValueDTO(name, code));
            }
        });

        return checkEightDTO;
    }

    /**
     * 【补充版]】 将LR表按配对号进行合并
     *
     * @param list1
     * @return
     */
    private List<CheckInsuranceDto> matchRepeatList1(List<CheckInsuranceDto> list1) {
        // codeCache maps relation + name + code to a random id. list1Cache holds one merged row
        // per pair number or per id, with both kinds of key in the same map.
        Map<String, String> codeCache = new HashMap();
        Map<String, CheckInsuranceDto> list1Cache = new HashMap();

        for (CheckInsuranceDto a : list1) {
            // Rows that share a pair number collapse into the first such row, whose premium is
            // changed in place: e.g. 500.0 and 300.0 under pair '3' give one row of 800.0.
            if (StringUtils.isNotEmpty(a.getRelationNum())) {
                CheckInsuranceDto stock;

                if (list1Cache.containsKey(a.getRelationNum())) {
                    stock = list1Cache.get(a.getRelationNum());

                    //合并 保费
                    BigDecimal m = BigDecimal.valueOf(stock.getPremium());
                    BigDecimal n = BigDecimal.valueOf(a.getPremium());
                    stock.setPremium(m.add(n).doubleValue());
                } else {
                    stock = a;
                }
                list1Cache.put(a.getRelationNum(), stock);
            } else {
                // Unpaired LR rows without a code are left out of the returned list.
                if (StringUtils.isEmpty(a.getInsuranceCode())) {
                    continue;
                }

                // Dashes are removed but case is kept, so 'ab-1' and 'AB1' stay separate here,
                // although the pairing step upper-cases both.
                String code = a.getInsuranceCode().replace("-", "");

                String codekey = a.getRelation() + a.getName() + code;

                String cacheId;

                if (codeCache.containsKey(codekey)) {
                    cacheId = codeCache.get(codekey);
                } else {
                    cacheId = UUID.randomUUID().toString();

                    codeCache.put(codekey, cacheId);
                }

                CheckInsuranceDto stock;

                if (list1Cache.containsKey(cacheId)) {
                    stock = list1Cache.get(cacheId);

                    //合并 保费
                    BigDecimal m = BigDecimal.valueOf(stock.getPremium());
                    BigDecimal n = BigDecimal.valueOf(a.getPremium());
                    stock.setPremium(m.add(n).doubleValue());
                    //可补全
                    if (StringUtils.isNotEmpty(a.getInsuranceName())) {
                        stock.setInsuranceName(a.getInsuranceName());
                    }
                    if (StringUtils.isNotEmpty(a.getInsuranceCode())) {
                        stock.setInsuranceCode(a.getInsuranceCode());
                    }
                } else {
                    stock = a;
                }

                list1Cache.put(cacheId, stock);
            }
        }

        // The order follows HashMap iteration, not input order.
        return new ArrayList<>(list1Cache.values());
    }

    /**
     * 【补充版】将FB表按配对号进行合并
     *
     * @param list2
     * @return
     */
    private List<CheckImportInsurance> matchRepeatList2(List<CheckImportInsurance> list2) {
        // Does the same merge as matchRepeatList1 for FB rows, whose premium is a string. Sums use
        // new BigDecimal and are stored with toPlainString, e.g. '100.50' plus '20' is stored as
        // '120.50'.
        Map<String, String> codeCache = new HashMap();
        Map<String, CheckImportInsurance> list2Cache = new HashMap();

        for (CheckImportInsurance a : list2) {
            if (StringUtils.isNotEmpty(a.getRelationNum())) {
                CheckImportInsurance stock;

                if (list2Cache.containsKey(a.getRelationNum())) {
                    stock = list2Cache.get(a.getRelationNum());

                    //合并 保费
                    BigDecimal m = new BigDecimal(stock.getPremium());
                    BigDecimal n = new BigDecimal(a.getPremium());
                    stock.setPremium(m.add(n).toPlainString());
                } else {
                    stock = a;
                }
                list2Cache.put(a.getRelationNum(), stock);
            } else {
                // Unpaired rows without a code each stay alone in the result.
                if (StringUtils.isEmpty(a.getInsuranceCode())) {
                    list2Cache.put(UUID.randomUUID().toString(), a);
                    continue;
                }

                // As in matchRepeatList1, only dashes are removed; case is kept.
                String code = a.getInsuranceCode().replace("-", "");

                String codekey = a.getRelation() + a.getName() + code;

                String cacheId;

                if (codeCache.containsKey(codekey)) {
                    cacheId = codeCache.get(codekey);
                } else {
                    cacheId = UUID.randomUUID().toString();

                    codeCache.put(codekey, cacheId);
                }

                CheckImportInsurance stock;

                if (list2Cache.containsKey(cacheId)) {
                    stock = list2Cache.get(cacheId);

                    //合并 保费
                    BigDecimal m = new BigDecimal(stock.getPremium());
                    BigDecimal n = new BigDecimal(a.getPremium());
                    stock.setPremium(m.add(n).toPlainString());
                    //可补全
                    if (StringUtils.isNotEmpty(a.getInsuranceName())) {
                        stock.setInsuranceName(a.getInsuranceName());
                    }
                    if (StringUtils.isNotEmpty(a.getInsuranceCode())) {
                        stock.setInsuranceCode(a.getInsuranceCode());
                    }
                } else {
                    stock = a;
                }

                list2Cache.put(cacheId, stock);
            }
        }

        // The order follows HashMap iteration, not input order.
        return new ArrayList<>(list2Cache.values());
    }

    /**
     * 录入对象排序两次
     * 1先按照配对号排序
     * 2再按照有代码和名的数量进行排序
     *
     * @param list
     */
    private void sortList1Before(List<CheckInsuranceDto> list) {
        // A null list is left alone.
        if (list == null) {
            return;
        }

        list.sort((o1, o2) -> {
            // Pair numbers are compared as strings and only when both are non-null, so '10' sorts
            // before '9'; equal or missing numbers fall through to the rank.
            if (o1.getRelationNum() != null && o2.getRelationNum() != null) {
                int a = o1.getRelationNum().compareTo(o2.getRelationNum());

                if (a != 0) {
                    return a;
                }
            }

            // The rank is 2 for a code plus 1 for a name, and higher ranks come first: code and
            // name (3), then code only (2), then name only (1), then neither (0).
            int rank1 = 0;
            int rank2 = 0;
            if (StringUtils.isNotEmpty(o1.getInsuranceCode())) {
                rank1 += 2;
            }
            if (StringUtils.isNotEmpty(o2.getInsuranceCode())) {
                rank2 += 2;
            }
            if (StringUtils.isNotEmpty(o1.getInsuranceName())) {
                rank1 += 1;
            }
            if (StringUtils.isNotEmpty(o2.getInsuranceName())) {
                rank2 += 1;
            }
            return rank2 - rank1;
        });
    }

    /**
     * 【补充版】 FB表将进行排序
     * 先按照配对号排序
     * 若有代码和名的情况比只有名的情况排前面
     * 若 代码和名 的数量相等 ，那么初始排名靠前的排在前面
     *
     * @param list
     */
    private void sortList2Before(List<CheckImportInsurance> list) {
        // A null list is left alone.
        if (list == null) {
            return;
        }

        list.sort((o1, o2) -> {
            // The same string ordering of pair numbers as in sortList1Before, so '10' sorts before
            // '9'.
            if (o1.getRelationNum() != null && o2.getRelationNum() != null) {
                int a = o1.getRelationNum().compareTo(o2.getRelationNum());

                if (a != 0) {
                    return a;
                }
            }

            // The same rank as in sortList1Before: a code adds 2 and a name adds 1, and higher
            // ranks sort first.
            int rank1 = 0;
            int rank2 = 0;
            if (StringUtils.isNotEmpty(o1.getInsuranceCode())) {
                rank1 += 2;
            }
            if (StringUtils.isNotEmpty(o2.getInsuranceCode())) {
                rank2 += 2;
            }
            if (StringUtils.isNotEmpty(o1.getInsuranceName())) {
                rank1 += 1;
            }
            if (StringUtils.isNotEmpty(o2.getInsuranceName())) {
                rank2 += 1;
            }
            return rank2 - rank1;
        });
    }

    /**
     * Builds the bracketed item list that goes into ${text} in SH sentences, with name and code
     * joined directly, e.g. [('安心(A)','X-1'), ('','Y2')] gives '（安心<A>X-1、Y2）'.
     */
    private String getReportLessText(List<CheckEightValueDTO> stockText) {
        StringBuffer sb = new StringBuffer();
        String template = "${stock}${code}、";

        for (CheckEightValueDTO a : stockText) {
            String name = a.getName();
            String code = a.getCode();

            if (StringUtils.isNotEmpty(name)) {
                // Half- and full-width parentheses become angle brackets, so the only parentheses
                // in the result are the outer full-width pair.
                name = name.replace("(", "<").replace("（", "<").replace(")", ">").replace("）", ">");
            }
            if (StringUtils.isNotEmpty(code)) {
                code = code.replace("(", "<").replace("（", "<").replace(")", ">").replace("）", ">");
            }
            // An item with neither name nor code adds nothing.
            if (StringUtils.isEmpty(name) && StringUtils.isEmpty(code)) {
                continue;
            }

            String temp = template;
            if (StringUtils.isNotEmpty(name)) {
                temp = temp.replace("${stock}", name);
            } else {
                temp = temp.replace("${stock}", "");
            }
            if (StringUtils.isNotEmpty(code)) {
                temp = temp.replace("${code}", code);
            } else {
                temp = temp.replace("${code}", "");
            }

            sb.append(temp);
        }

        // Removes the trailing '、'; with no usable item the result is '' rather than empty
        // brackets.
        return StringUtils.isEmpty(sb.toString()) ? "" : ("（" + sb.substring(0, sb.length() - 1) + "）");
    }

}
