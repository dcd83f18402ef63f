/*
 * Compares a check's stock holdings from stockMapper (list1) with the rows read by
 * checkFbStockMapper (list2) and turns the shortfalls into report sentences. compareStockInfo
 * first links list1 and list2 rows that share a holder name and a matching code or short name,
 * gives each link a relation number and saves the links through checkRelationService. It then
 * merges duplicate rows in each list and groups the rows by holder name. Each group is scored with
 * ztbd240122 or ztbd0628, chosen by the branch version in BranchCache. Sentences for groups where
 * list2 exceeds list1 are joined by CheckCompareEightUtils into the texts of the returned map.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportStock;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckRelationDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.dto.CheckStockDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.mapper.CheckStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckEightDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckEightValueDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckReplaceDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckResultDTO;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareStockService;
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

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Keeps no state between calls beyond its three injected collaborators; every list, map and
 * counter is local to compareStockInfo. The caller's param map is changed: it gains a typeClass
 * entry and, for type "0" or "1", a tableName entry.
 */
@Service
public class CheckCompareStockServiceImpl implements CheckCompareStockService {
    /**
     * Receives the links between list1 and list2 rows that the first pass of compareStockInfo
     * finds, and saves them.
     */
    @Autowired
    private CheckRelationService checkRelationService;

    /**
     * Source of list1, queried with the caller's param before tableName and typeClass are put into
     * it.
     */
    @Autowired
    private CheckStockMapper stockMapper;
    /**
     * Source of list2, queried only after tableName and typeClass have been added to param.
     */
    @Autowired
    private CheckFbStockMapper checkFbStockMapper;

    /**
     * Returns success, content and contentForTJ, plus contentForZZB and amountForZZB under the ZZB
     * version. param must hold a non-null type, because toString is called on it at once. When
     * list2 is empty the result is the fixed truthful-report text, whatever list1 holds.
     */
    @Override
    public Map<String, Object> compareStockInfo(Map<String, Object> param) {
        //某某 持有 xx只 股票 （xx 元）；
        String templateLessReportForBD = "${reportText}${relation}持有${count}只" + CheckCompareEightEnum.GP.getName() +
                "${flag}" + "${unit}" + "${amount}元；";
        String templateLessReportForSH = "${reportText}${relation}持有${count}只" + CheckCompareEightEnum.GP.getName() +
                "${text}${flag}" + "${unit}" + "${amount}元；";
        Map<String, Object> result = new HashMap<>();

        String stockContent = "";
        String stockResult = "";
        String stockResultForTJ = "";


        String type = param.get("type").toString();
        List<CheckStockDto> list1 = stockMapper.selCheckStockList(param);
        // A null query result is treated as no holdings, so the later size and isEmpty checks run
        // on an empty list.
        if (list1 == null) {
            list1 = Lists.newArrayList();
        }
        for (CheckStockDto tb : list1) {
            // Rows whose relation is "11" take the caller's reportName as holder name when one is
            // given, so name matching against list2 uses that name instead of the stored one.
            if ("11".equals(tb.getRelation())) {
                if (param.get("reportName") != null) {
                    tb.setName(param.get("reportName").toString());
                }
            }
        }

        // Type "0" and "1" choose the table getFbStockList reads; any other type leaves tableName
        // as the caller passed it.
        if ("0".equals(type)) {
            param.put("tableName", "t_check_name_list");
        } else if ("1".equals(type)) {
            param.put("tableName", "t_check_name_list_key");
        }

        param.put("typeClass", "股票");
        List<CheckImportStock> list2 = checkFbStockMapper.getFbStockList(param);
        // Linking, merging and comparing all happen only when list2 has rows; otherwise the else
        // branch gives the fixed result.
        if (list2.size() > 0) {
            // num1 counts each pair linked in the loop below and, later, each ALL_SAME group; num2
            // counts BASIC_SAME groups.
            int num1 = 0;
            int num2 = 0;
            List<CheckRelationDTO> relationList = new ArrayList<>();
            int nextNum = 1;
            // Relation numbers already held by either list are reserved, so numbers issued in this
            // call do not collide with them.
            Set<String> usedNums = new HashSet<>();
            list1.forEach(e -> usedNums.add(e.getRelationNum()));
            list2.forEach(e -> usedNums.add(e.getRelationNum()));
            for (CheckImportStock cs : list2) {
                String name = cs.getName() == null ? "" : cs.getName();
                String code = cs.getCode() == null ? "" : cs.getCode();
                String simple = cs.getSimple() == null ? "" : cs.getSimple();
                // Rows that already carry a relation number, and rows whose autoCompare is "0",
                // take no part in auto-linking.
                if ((cs.getRelationNum() != null && !"".equals(cs.getRelationNum())) || "0".equals(cs.getAutoCompare())) {
                    continue;
                }
                for (CheckStockDto cf : list1) {
                    String tbStockCode = cf.getStockCode() == null ? "" : cf.getStockCode();
                    String tbStockName = cf.getStockName() == null ? "" : cf.getStockName();
                    // A pair matches when holder names are equal and either both codes are
                    // non-empty and equal after trim and upper-case (simple then does not matter),
                    // or simple is non-empty, a code is missing and simple equals the list1 stock
                    // name after trim. Example: code " sh600000" matches "SH600000 ".
                    if ((name.equals(cf.getName()) && StringUtils.isNotEmpty(simple) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(tbStockCode) && code.trim().toUpperCase().equals(tbStockCode.trim().toUpperCase()))
                            || (name.equals(cf.getName()) && StringUtils.isEmpty(simple) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(tbStockCode) && code.trim().toUpperCase().equals(tbStockCode.trim().toUpperCase()))
                            || (name.equals(cf.getName()) && StringUtils.isNotEmpty(simple) && (StringUtils.isEmpty(code) || StringUtils.isEmpty(tbStockCode)) && simple.trim().equals(tbStockName.trim()))) {
                        num1++;
                        // cs can gain a number from an earlier list1 row in this same loop, so one
                        // list2 row may link several list1 rows under one number. The list1 number
                        // wins when both exist; only the side lacking a number is updated, and
                        // when both have one nothing is recorded.
                        if (StringUtils.isNotEmpty(cf.getRelationNum()) || StringUtils.isNotEmpty(cs.getRelationNum())) {
                            String relationNum = StringUtils.isNotEmpty(cf.getRelationNum()) ? cf.getRelationNum() : cs.getRelationNum();
                            if (StringUtils.isEmpty(cs.getRelationNum())) {
                                checkRelationService.appendRelation(relationList, "", cs.getId(), relationNum, "1", "0");
                                cs.setRelationNum(relationNum);
                            }
                            if (StringUtils.isEmpty(cf.getRelationNum())) {
                                checkRelationService.appendRelation(relationList, cf.getId(), "", relationNum, "1", "0");
                                cf.setRelationNum(relationNum);
                            }
                            continue;
                        }
                        // New numbers run "1", "2", …, skipping numbers already held by loaded rows.
                        while (usedNums.contains(nextNum + "")) {
                            nextNum++;
                        }
                        // nextNum moves past each issued number without adding it to usedNums.
                        // Example: with usedNums {"1","3"}, the first two new links get "2" and
                        // then "4".
                        String nextNumStr = nextNum + "";
                        checkRelationService.appendRelation(relationList, cf.getId(), cs.getId(), nextNumStr, "1", "0");
                        nextNum++;
                        // Writing the number onto both rows makes the grouping pass below treat
                        // them as linked.
                        cs.setRelationNum(nextNumStr);
                        cf.setRelationNum(nextNumStr);
                    }
                }
            }

            // All links gathered above go to updateStockRelation in a single call once both loops
            // finish.
            checkRelationService.updateStockRelation(relationList, "0");

            // Merging sums the market values of duplicate rows; its HashMap-based result has no
            // fixed order, so both lists are sorted by relation next.
            list1 = this.matchRepeatList1(list1);
            list2 = this.matchRepeatList2(list2);

            // This order decides the order in which sentences enter the insertion-ordered maps
            // passed to writeMap.
            list1 = list1.stream().sorted(Comparator.comparing(CheckStockDto::getRelation)).collect(Collectors.toList());
            list2 = list2.stream().sorted(Comparator.comparing(CheckImportStock::getRelation)).collect(Collectors.toList());

            /**************************比较两份数据*******************************/
            Map<String, Object> hash0 = new HashMap<>();
            Map<String, Object> hash1 = new LinkedHashMap<>();
            Map<String, Object> hash1ForSH = new LinkedHashMap<>();
            // Relation names sorted by relation, read only by concatTextForZZB in the ZZB branch.
            Map<String, String> zzbTempMap = new TreeMap<>();
            String flag0628All = null;
            int jb0628 = 0;//基本相同数
            int cou1 = 0;//少报告只数
            BigDecimal dou1 = BigDecimal.ZERO;//少报告金额

            Map<String, Object> hash2 = new LinkedHashMap<>();
            Map<String, Object> hash2ForSH = new LinkedHashMap<>();
            int cou2 = 0;//未报告只数
            BigDecimal dou2 = BigDecimal.ZERO;//未报告金额

            // hash0 holds each holder name already compared, so repeated list2 rows of one holder
            // yield a single group pass and the name is excluded from the second loop.
            for (CheckImportStock cs : list2) {
                String name = cs.getName();
                if (hash0.get(cs.getName()) != null && !"".equals(hash0.get(cs.getName()))) {
                    continue;
                }
                // Only the first list1 row with this name starts the group; later rows of the same
                // name fall through the hash0 check.
                for (CheckStockDto cf : list1) {
                    if (name.equals(cf.getName())) {
                        if (hash0.get(name) != null && !"".equals(hash0.get(name))) {
                            continue;
                        }
                        hash0.put(name, name);
                        // This holder's rows are split on both sides into those with a relation
                        // number (Y) and those without (N), and each non-empty pair of sides is
                        // compared separately.
                        List<CheckImportStock> fbTespListN = new ArrayList<>();
                        List<CheckStockDto> luruTespListN = new ArrayList<>();
                        List<CheckImportStock> fbTespListY = new ArrayList<>();
                        List<CheckStockDto> luruTespListY = new ArrayList<>();
                        for (CheckImportStock cc : list2) {
                            if (name.equals(cc.getName())) {
                                if (StringUtils.isNotEmpty(cc.getRelationNum())) {
                                    fbTespListY.add(cc);
                                } else {
                                    fbTespListN.add(cc);
                                }
                            }
                        }
                        for (CheckStockDto ce : list1) {
                            if (name.equals(ce.getName())) {
                                if (StringUtils.isNotEmpty(ce.getRelationNum())) {
                                    luruTespListY.add(ce);
                                } else {
                                    luruTespListN.add(ce);
                                }
                            }
                        }

                        List<CheckEightDTO> eightList = new ArrayList<>();
                        // A side pair is compared when either side has rows. A pair with only
                        // list1 rows gives count 0 and ALL_SAME from both comparers, so it raises
                        // num1.
                        if (!(luruTespListY.isEmpty() && fbTespListY.isEmpty())) {
                            // ztbd240122 only returns ALL_SAME or DIFFERENT, while ztbd0628 can
                            // also return BASIC_SAME for small gaps.
                            CheckEightDTO checkEightDTO = BranchCache.isZZBVersion() ? ztbd240122(luruTespListY, fbTespListY)
                                    : ztbd0628(luruTespListY, fbTespListY);
                            checkEightDTO.setFlag(true);
                            eightList.add(checkEightDTO);
                        }
                        // No list2 row in the unlinked pair has a relation number, so both
                        // comparers count each such row at full value and the list1 rows here
                        // reduce nothing.
                        if (!(luruTespListN.isEmpty() && fbTespListN.isEmpty())) {
                            CheckEightDTO checkEightDTO = BranchCache.isZZBVersion() ? ztbd240122(luruTespListN, fbTespListN)
                                    : ztbd0628(luruTespListN, fbTespListN);
                            checkEightDTO.setFlag(false);
                            eightList.add(checkEightDTO);
                        }
                        for (CheckEightDTO checkEightDTO : eightList) {
                            String flag0628 = checkEightDTO.getResult();
                            if (CommonConstants.BASIC_SAME.equals(flag0628)) {
                                jb0628++;
                            }
                            // flag0628All takes each group result until a DIFFERENT arrives and
                            // then stays DIFFERENT. Example: ALL_SAME then BASIC_SAME leaves
                            // BASIC_SAME; DIFFERENT then ALL_SAME leaves DIFFERENT.
                            if (!CommonConstants.DIFFERENT.equals(flag0628All)) {
                                flag0628All = flag0628;
                            }

                            if (CommonConstants.ALL_SAME.equals(flag0628)) {
                                num1++;
                            } else if (CommonConstants.BASIC_SAME.equals(flag0628)) {
                                num2++;
                            } else {
                                // Any result other than ALL_SAME and BASIC_SAME counts as
                                // under-reported: its count and amount join the 少报告 totals and a
                                // sentence is written.
                                cou1 += checkEightDTO.getCount();
                                dou1 = dou1.add(checkEightDTO.getAmount());

                                String unitText = CheckCompareEightUtils.getUnitText(CheckCompareEightEnum.GP, checkEightDTO.getCount());

                                // The relation label comes from the outer list2 row cs, which
                                // shares its holder name with every row of this group.
                                String relation = CheckCompareEightUtils.formatRelation(cs.getRelation(), cs.getName());
                                String count = String.valueOf(checkEightDTO.getCount());
                                String amount = CheckCompareEightUtils.formatAmount(checkEightDTO.getAmount());

                                String words = CheckCompareEightUtils.fortmatTemplate(templateLessReportForBD,
                                        new CheckReplaceDTO("${reportText}", "少报告"),
                                        new CheckReplaceDTO("${relation}", relation),
                                        new CheckReplaceDTO("${count}", count),
                                        new CheckReplaceDTO("${flag}", checkEightDTO.isFlag() ? "的" : "，"),
                                        new CheckReplaceDTO("${unit}", unitText),
                                        new CheckReplaceDTO("${amount}", amount)
                                );


                                // The stock list holds the simple and code values the comparer
                                // gathered for rows that added to the amount.
                                String reportLessText = getReportLessText(checkEightDTO.getStockText());
                                String wordsForSH = CheckCompareEightUtils.fortmatTemplate(templateLessReportForSH,
                                        new CheckReplaceDTO("${reportText}", "少报告"),
                                        new CheckReplaceDTO("${relation}", relation),
                                        new CheckReplaceDTO("${count}", count),
                                        new CheckReplaceDTO("${text}", reportLessText),
                                        new CheckReplaceDTO("${flag}", checkEightDTO.isFlag() ? "的" : "，"),
                                        new CheckReplaceDTO("${unit}", unitText),
                                        new CheckReplaceDTO("${amount}", amount)
                                );
                                // Both sentence forms are stored under the relation of cs in one
                                // call, keeping the BD and SH maps in step for the two concatText
                                // calls.
                                CheckCompareEightUtils.writeMap(hash1, hash1ForSH, cs.getRelation(), words, wordsForSH);

                                CheckCompareEightUtils.cacheRelationName(zzbTempMap, cs.getRelation(), relation);
                            }
                        }
                    }
                }
            }

            /**************************少报告********************************/
            Set<String> nameStr = new HashSet<>();
            // Second loop: holder names found only in list2. reportKey is 未报告 when list1 is empty
            // and 少报告 otherwise.
            for (CheckImportStock cs : list2) {

                String reportKey = list1.size() == 0 ? "未报告" : "少报告";
                // Names with any list1 row were handled in the first loop; nameStr limits this
                // loop to one sentence per remaining name.
                if (hash0.get(cs.getName()) == null) {
                    if (!nameStr.contains(cs.getName())) {
                        List<CheckImportStock> fbTespList1 = new ArrayList<>();
                        String name = cs.getName();

                        for (CheckImportStock cc : list2) {
                            if (name.equals(cc.getName())) {
                                fbTespList1.add(cc);
                            }
                        }
                        // With an empty list1 side every row of the name counts at full value:
                        // ztbd0628 then always returns DIFFERENT, and ztbd240122 returns DIFFERENT
                        // only when the summed value is above zero.
                        CheckEightDTO checkEightDTO = BranchCache.isZZBVersion() ? ztbd240122(new ArrayList<>(), fbTespList1) :
                                ztbd0628(new ArrayList<>(), fbTespList1);
                        String flag0628 = checkEightDTO.getResult();
                        if (CommonConstants.BASIC_SAME.equals(flag0628)) {
                            jb0628++;
                        }
                        if (!CommonConstants.DIFFERENT.equals(flag0628All)) {
                            flag0628All = flag0628;
                        }

                        // With list1 empty, totals and sentences go to the 未报告 set (cou2, dou2,
                        // hash2); otherwise they join the 少报告 set.
                        if (list1.isEmpty()) {

                            cou2 += checkEightDTO.getCount();
                            dou2 = dou2.add(checkEightDTO.getAmount());

                        } else {
                            cou1 += checkEightDTO.getCount();
                            dou1 = dou1.add(checkEightDTO.getAmount());
                        }

                        // The sentence is written for each remaining name whatever result came
                        // back, so a name whose values sum to zero under ztbd240122 still gets a
                        // sentence with a zero amount.
                        String unitText = CheckCompareEightUtils.getUnitText(CheckCompareEightEnum.GP, checkEightDTO.getCount());

                        String relation = CheckCompareEightUtils.formatRelation(cs.getRelation(), cs.getName());
                        String count = String.valueOf(checkEightDTO.getCount());
                        String amount = CheckCompareEightUtils.formatAmount(checkEightDTO.getAmount());

                        // These rows have no list1 counterpart, so ${flag} is always "，" here.
                        String words = CheckCompareEightUtils.fortmatTemplate(templateLessReportForBD,
                                new CheckReplaceDTO("${reportText}", reportKey),
                                new CheckReplaceDTO("${relation}", relation),
                                new CheckReplaceDTO("${count}", count),
                                new CheckReplaceDTO("${flag}", "，"),
                                new CheckReplaceDTO("${unit}", unitText),
                                new CheckReplaceDTO("${amount}", amount)
                        );

                        String reportLessText = getReportLessText(checkEightDTO.getStockText());
                        String wordsForSH = CheckCompareEightUtils.fortmatTemplate(templateLessReportForSH,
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
            }

            // The BD maps give success and content; the SH maps with the same counters give
            // contentForTJ.
            CheckResultDTO checkResultDTO = CheckCompareEightUtils.concatText(CheckCompareEightEnum.GP, flag0628All, num1, num2, hash1, hash2, cou1, cou2, dou1, dou2);
            stockContent = checkResultDTO.getStockContent();
            stockResult = checkResultDTO.getStockResult();

            CheckResultDTO checkResultDTOForTJ = CheckCompareEightUtils.concatText(CheckCompareEightEnum.GP, flag0628All, num1, num2,
                    hash1ForSH, hash2ForSH, cou1, cou2, dou1, dou2);
            stockResultForTJ = checkResultDTOForTJ.getStockResult();

            // The ZZB texts are also built from the SH maps, together with the sorted relation
            // names from zzbTempMap.
            if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)) {
                CheckResultDTO checkResultDTOForZZB = CheckCompareEightUtils.concatTextForZZB(CheckCompareEightEnum.GP, flag0628All,
                        num1, num2, hash1ForSH, hash2ForSH, cou1, cou2, dou1, dou2, zzbTempMap);
                result.put("contentForZZB", checkResultDTOForZZB.getStockResult());
                result.put("amountForZZB", checkResultDTOForZZB.getStockAmount());
            }
        } else {
            // An empty list2 ends in ALL_SAME and the fixed 情况如实报告 sentence without reading list1
            // at all.
            stockContent = CommonConstants.ALL_SAME;
            stockResult = CheckCompareEightEnum.GP.getName() + "情况如实报告。";
            stockResultForTJ = CheckCompareEightEnum.GP.getName() + "情况如实报告。";
        }
        // The last character of a non-empty text is swapped for "。". The fixed sentence already
        // ends in "。", so it stays the same.
        if (!"".equals(stockResult)) {
            stockResult = stockResult.substring(0, stockResult.length() - 1) + "。";
        }
        if (!"".equals(stockResultForTJ)) {
            stockResultForTJ = stockResultForTJ.substring(0, stockResultForTJ.length() - 1) + "。";
        }
        result.put("success", stockContent);
        result.put("content", stockResult);
        result.put("contentForTJ", stockResultForTJ);
        return result;
    }


    /**
     * 数组 去重
     *
     * @param list1
     * @return
     */
    private List<CheckStockDto> matchRepeatList1(List<CheckStockDto> list1) {
        // Merges list1 rows that stand for one holding and returns one row per group, in HashMap
        // order. The first row of a group is kept and changed in place, with later rows adding
        // their market value to it.
        Map<String, String> nameCache = new HashMap<>();
        Map<String, String> codeCache = new HashMap<>();
        Map<String, CheckStockDto> list1Cache = new HashMap<>();
        for (CheckStockDto a : list1) {
            // Rows with a relation number are grouped by that number alone.
            if (StringUtils.isNotEmpty(a.getRelationNum())) {
                CheckStockDto stock;
                if (list1Cache.containsKey(a.getRelationNum())) {
                    stock = list1Cache.get(a.getRelationNum());
                    // Values are summed as BigDecimal and stored back as a double. Example: 0.1
                    // and 0.2 give 0.3 rather than the double sum 0.30000000000000004.
                    BigDecimal m = BigDecimal.valueOf(stock.getMarketValue());
                    BigDecimal n = BigDecimal.valueOf(a.getMarketValue());
                    stock.setMarketValue(m.add(n).doubleValue());
                } else {
                    stock = a;
                }
                list1Cache.put(a.getRelationNum(), stock);
            } else {
                // Unnumbered rows group by relation, holder name and either stock code or stock
                // name; a null part enters the key as the text "null".
                String namekey = a.getRelation() + a.getName() + a.getStockName();
                String codekey = a.getRelation() + a.getName() + a.getStockCode();

                String cacheId;
                // The code key is tried before the name key. A new group is registered only under
                // keys whose part is non-empty, so a row with neither code nor name always stands
                // alone.
                if (codeCache.containsKey(codekey)) {
                    cacheId = codeCache.get(codekey);
                } else if (nameCache.containsKey(namekey)) {
                    cacheId = nameCache.get(namekey);
                } else {
                    // Keys are registered only when a group starts. Example: A (code X, name N1)
                    // starts a group, B (code X, name N2) joins it by code, but C (no code, name
                    // N2) starts its own group because N2 was never registered.
                    cacheId = UUID.randomUUID().toString();
                    if (StringUtils.isNotEmpty(a.getStockCode())) {
                        codeCache.put(codekey, cacheId);
                    }
                    if (StringUtils.isNotEmpty(a.getStockName())) {
                        nameCache.put(namekey, cacheId);
                    }
                }

                CheckStockDto stock;
                if (list1Cache.containsKey(cacheId)) {
                    stock = list1Cache.get(cacheId);

                    BigDecimal m = BigDecimal.valueOf(stock.getMarketValue());
                    BigDecimal n = BigDecimal.valueOf(a.getMarketValue());
                    stock.setMarketValue(m.add(n).doubleValue());
                    // The group row takes the latest non-empty name and code, so its shown values
                    // can change as rows join.
                    if (StringUtils.isNotEmpty(a.getStockName())) {
                        stock.setStockName(a.getStockName());
                    }
                    if (StringUtils.isNotEmpty(a.getStockCode())) {
                        stock.setStockCode(a.getStockCode());
                    }
                } else {
                    stock = a;
                }

                list1Cache.put(cacheId, stock);
            }
        }

        return new ArrayList<>(list1Cache.values());
    }

    /**
     * sort
     *
     * @param list1
     */
    private void sortList1Before(List<CheckStockDto> list1) {
        // Orders rows by relation number when both have one and they differ, compared as text so
        // "10" comes before "2". Otherwise rows with more identifying data come first, a code
        // counting 2 and a stock name 1: code and name (3) precede code only (2), which precedes
        // name only (1).
        if (list1 == null) {
            return;
        }
        list1.sort((o1, o2) -> {
            if (o1.getRelationNum() != null && o2.getRelationNum() != null) {
                int a = o1.getRelationNum().compareTo(o2.getRelationNum());
                if (a != 0) {
                    return a;
                }
            }

            int rank1 = 0;
            int rank2 = 0;

            if (StringUtils.isNotEmpty(o1.getStockCode())) {
                rank1 = rank1 + 2;
            }
            if (StringUtils.isNotEmpty(o2.getStockCode())) {
                rank2 = rank2 + 2;
            }
            if (StringUtils.isNotEmpty(o1.getStockName())) {
                rank1++;
            }
            if (StringUtils.isNotEmpty(o2.getStockName())) {
                rank2++;
            }
            return rank2 - rank1;
        });
    }

    /**
     * Same ordering as sortList1Before, with code and simple in place of stock code and stock
     * name.
     */
    private void sortList2Before(List<CheckImportStock> list2) {
        if (list2 == null) {
            return;
        }
        list2.sort((o1, o2) -> {
            if (o1.getRelationNum() != null && o2.getRelationNum() != null) {
                int a = o1.getRelationNum().compareTo(o2.getRelationNum());
                if (a != 0) {
                    return a;
                }
            }

            int rank1 = 0;
            int rank2 = 0;

            if (StringUtils.isNotEmpty(o1.getCode())) {
                rank1 = rank1 + 2;
            }
            if (StringUtils.isNotEmpty(o2.getCode())) {
                rank2 = rank2 + 2;
            }
            if (StringUtils.isNotEmpty(o1.getSimple())) {
                rank1++;
            }
            if (StringUtils.isNotEmpty(o2.getSimple())) {
                rank2++;
            }
            return rank2 - rank1;
        });
    }

    /**
     * 数组 去重
     *
     * @param list2
     * @return
     */
    private List<CheckImportStock> matchRepeatList2(List<CheckImportStock> list2) {
        // Same merge as matchRepeatList1, keyed by simple and code. Market values are decimal
        // strings summed with BigDecimal. A null value counts as 0, and a row being merged with a
        // non-numeric value throws NumberFormatException.
        Map<String, String> nameCache = new HashMap<>();
        Map<String, String> codeCache = new HashMap<>();
        Map<String, CheckImportStock> list2Cache = new HashMap<>();
        for (CheckImportStock a : list2) {
            if (StringUtils.isNotEmpty(a.getRelationNum())) {
                CheckImportStock stock;
                if (list2Cache.containsKey(a.getRelationNum())) {
                    stock = list2Cache.get(a.getRelationNum());
                    BigDecimal m = new BigDecimal(stock.getMarketValue() == null ? "0" : stock.getMarketValue());
                    BigDecimal n = new BigDecimal(a.getMarketValue() == null ? "0" : a.getMarketValue());
                    // toPlainString keeps the stored sum free of exponent form. Example: "1E+3"
                    // plus "0" is stored as "1000".
                    stock.setMarketValue(m.add(n).toPlainString());
                } else {
                    stock = a;
                }
                list2Cache.put(a.getRelationNum(), stock);
            } else {
                String namekey = a.getRelation() + a.getName() + a.getSimple();
                String codekey = a.getRelation() + a.getName() + a.getCode();

                String cacheId;
                if (codeCache.containsKey(codekey)) {
                    cacheId = codeCache.get(codekey);
                } else if (nameCache.containsKey(namekey)) {
                    cacheId = nameCache.get(namekey);
                } else {
                    cacheId = UUID.randomUUID().toString();
                    if (StringUtils.isNotEmpty(a.getSimple())) {
                        nameCache.put(namekey, cacheId);
                    }
                    if (StringUtils.isNotEmpty(a.getCode())) {
                        codeCache.put(codekey, cacheId);
                    }
                }
                CheckImportStock stock;
                if (list2Cache.containsKey(cacheId)) {
                    stock = list2Cache.get(cacheId);
                    BigDecimal m = new BigDecimal(stock.getMarketValue() == null ? "0" : stock.getMarketValue());
                    BigDecimal n = new BigDecimal(a.getMarketValue() == null ? "0" : a.getMarketValue());
                    stock.setMarketValue(m.add(n).toPlainString());
                    if (StringUtils.isNotEmpty(a.getSimple())) {
                        stock.setSimple(a.getSimple());
                    }
                    if (StringUtils.isNotEmpty(a.getCode())) {
                        stock.setCode(a.getCode());
                    }
                } else {
                    stock = a;
                }
                list2Cache.put(cacheId, stock);
            }
        }
        return new ArrayList<>(list2Cache.values());
    }

    /**
     * 按关联编号比较两份股票市值，统计差额的只数与金额
     *
     * @param lrList
     * @param fkList
     * @return
     */
    private CheckEightDTO ztbd240122(List<CheckStockDto> lrList, List<CheckImportStock> fkList) {
        // For each list2 row, adds how far its market value exceeds that of the list1 row with the
        // same non-empty relation number; a row without such a partner adds its full value. count
        // is the number of rows that added to amount.
        int count = 0;
        BigDecimal amount = BigDecimal.ZERO;

        String result = "";

        Set<String> stockTextSet = new TreeSet<>();

        for (CheckImportStock fk : fkList) {
            String fkName = StringUtils.isEmpty(fk.getSimple()) ? "" : fk.getSimple();
            String fkCode = StringUtils.isEmpty(fk.getCode()) ? "" : fk.getCode();
            String fkNum = StringUtils.isEmpty(fk.getRelationNum()) ? "" : fk.getRelationNum();
            BigDecimal fkMV = new BigDecimal(fk.getMarketValue() == null ? "0" : fk.getMarketValue());

            boolean fkNOEx = true;
            for (CheckStockDto lr : lrList) {
                String lrNum = StringUtils.isEmpty(lr.getRelationNum()) ? "" : lr.getRelationNum();
                // A row with empty isSystem and non-empty autoCompare ends the search unmatched
                // and counts at full value. With an empty lrList the loop never runs, so every row
                // is unmatched.
                if (StringUtils.isEmpty(fk.getIsSystem()) && StringUtils.isNotEmpty(fk.getAutoCompare())) {
                    break;
                }
                if (StringUtils.isNotEmpty(fkNum) && fkNum.equals(lrNum)) {
                    fkNOEx = false;
                    // The double passes through String.valueOf, and BigDecimal accepts its
                    // exponent form such as 1.0E7.
                    String marketValue = String.valueOf(lr.getMarketValue());
                    BigDecimal lrMV = new BigDecimal(marketValue);
                    BigDecimal czBd = fkMV.subtract(lrMV);

                    // Only a positive gap counts; a list1 value equal to or above the list2 value
                    // adds nothing. Example: 1000 against 999.95 adds 0.05 and raises count by
                    // one.
                    if (czBd.compareTo(BigDecimal.ZERO) > 0) {
                        amount = amount.add(czBd);
                        count++;
                        stockTextSet.add(fkName + "|" + fkCode);
                    }
                    break;
                }
            }
            if (fkNOEx) {
                amount = amount.add(fkMV);
                count++;
                stockTextSet.add(fkName + "|" + fkCode);
            }
        }

        /**
         * 各比较结果判断
         */
        if (amount.compareTo(BigDecimal.ZERO) > 0) {
            result = CommonConstants.DIFFERENT;
        }

        // No BASIC_SAME here: a positive total is DIFFERENT, a zero or negative total is ALL_SAME.
        CheckEightDTO checkEightDTO = StringUtils.isNotEmpty(result) ? new CheckEightDTO(result, amount, count) :
                new CheckEightDTO(CommonConstants.ALL_SAME, amount, count);
        // Entries are "simple|code" in sorted order, with duplicates dropped. Splitting drops
        // trailing empty parts: "N|" gives name N and an empty code, "|C" gives an empty name and
        // C, and "|" adds nothing.
        stockTextSet.forEach(e -> {
            String[] split = e.split("\\|");
            if (split.length > 1) {
                checkEightDTO.getStockText().add(new CheckEightValueDTO(split[0], split[1]));
            } else {
                if (split.length > 0) {
                    checkEightDTO.getStockText().add(new CheckEightValueDTO(split[0], ""));
                }
            }
        });

        return checkEightDTO;
    }


    /**
     * 按关联编号比较两份股票市值，差额超过 0.1 记为不同，否则记为基本相同
     *
     * @param lrList
     * @param fkList
     * @return
     */
    private CheckEightDTO ztbd0628(List<CheckStockDto> lrList, List<CheckImportStock> fkList) {
        // jb counts matched rows whose gap is above zero but not above 0.1.
        int jb = 0;
        int count = 0;
        BigDecimal amount = BigDecimal.ZERO;

        String result = "";

        Set<String> stockTextSet = new TreeSet<>();

        for (CheckImportStock fk : fkList) {
            String name = StringUtils.isEmpty(fk.getName()) ? "" : fk.getName();
            String fkName = StringUtils.isEmpty(fk.getSimple()) ? "" : fk.getSimple();
            String fkCode = StringUtils.isEmpty(fk.getCode()) ? "" : fk.getCode();
            String fkNum = StringUtils.isEmpty(fk.getRelationNum()) ? "" : fk.getRelationNum();
            BigDecimal fkMV = new BigDecimal(fk.getMarketValue() == null ? "0" : fk.getMarketValue());

            boolean fkNOEx = true;
            for (CheckStockDto lr : lrList) {
                String lrName = StringUtils.isEmpty(lr.getStockName()) ? "" : lr.getStockName();
                String lrCode = StringUtils.isEmpty(lr.getStockCode()) ? "" : lr.getStockCode();
                String lrNum = StringUtils.isEmpty(lr.getRelationNum()) ? "" : lr.getRelationNum();

                // As in ztbd240122, this flag pair ends the search and the row is counted at full
                // value.
                if (StringUtils.isEmpty(fk.getIsSystem()) && StringUtils.isNotEmpty(fk.getAutoCompare())) {
                    fkNOEx = true;
                    break;
                }
                // Together the two checks let a list1 row through only when fkNum is non-empty and
                // equals its relation number.
                if (StringUtils.isNotEmpty(fkNum) && !fkNum.equals(lrNum)) {
                    continue;
                }

                if (!StringUtils.isNotEmpty(fkNum) || !fkNum.equals(lrNum)) {
                    continue;
                }
                fkNOEx = false;
                String marketValue = String.valueOf(lr.getMarketValue());
                BigDecimal lrMV = new BigDecimal(marketValue);
                BigDecimal czBd = fkMV.subtract(lrMV);

                // The 0.1 bound is strict. Example: a gap of 0.15 is DIFFERENT and adds 0.15; a
                // gap of 0.1 or 0.05 only raises jb; a gap of zero or below adds nothing.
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
            if (fkNOEx) {
                // Any unmatched row makes the whole group DIFFERENT.
                result = CommonConstants.DIFFERENT;
                amount = amount.add(fkMV);
                count++;
                stockTextSet.add(fkName + "|" + fkCode);
            }
        }

        // DIFFERENT wins over BASIC_SAME, which wins over ALL_SAME; amount and count cover only
        // the rows that made the result DIFFERENT.
        CheckEightDTO checkEightDTO = StringUtils.isNotEmpty(result) ? new CheckEightDTO(result, amount, count) :
                jb > 0 ? new CheckEightDTO(CommonConstants.BASIC_SAME, amount, count) :
                        new CheckEightDTO(CommonConstants.ALL_SAME, amount, count);
        stockTextSet.forEach(e -> {
            String[] split = e.split("\\|");
            if (split.length > 1) {
                checkEightDTO.getStockText().add(new CheckEightValueDTO(split[0], split[1]));
            } else {
                if (split.length > 0) {
                    checkEightDTO.getStockText().add(new CheckEightValueDTO(split[0], ""));
                }
            }
        });

        return checkEightDTO;
    }


    private String getReportLessText(List<CheckEightValueDTO> stockText) {
        // Each entry ends in "、"; the last one is cut before the list is wrapped in full-width
        // parentheses.
        StringBuffer sb = new StringBuffer();
        String template = "${stock}${text}${code}、";
        for (CheckEightValueDTO a : stockText) {
            String name = a.getName();
            String code = a.getCode();

            if (StringUtils.isNotEmpty(name)) {
                // ASCII and full-width parentheses inside a name or code become angle brackets, so
                // the outer pair is the only full-width parentheses in the result.
                name = name.replace("(", "<").replace("（", "<").replace(")", ">").replace("）", ">");
            }
            if (StringUtils.isNotEmpty(code)) {
                code = code.replace("(", "<").replace("（", "<").replace(")", ">").replace("）", ">");
            }

            // Entries with neither name nor code are skipped, so a list of only such entries
            // returns an empty string.
            if (StringUtils.isEmpty(name) && StringUtils.isEmpty(code)) {
                continue;
            }

            String temp = template;
            if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)) {
                // ZZB 版本只显示名称或代码其一
                if (StringUtils.isNotEmpty(name)) {
                    temp = temp.replace("${stock}", name);
                    temp = temp.replace("${code}", "");
                } else {
                    temp = temp.replace("${stock}", "");
                    temp = temp.replace("${code}", "代码" + code);
                }
                temp = temp.replace("${text}", "");
            } else {
                // Both parts are shown, joined by "，" when both exist. Example: name A(1) with
                // code 600000 and a code-only 000001 give "（A<1>，代码600000、代码000001）"; under ZZB
                // the same input gives "（A<1>、代码000001）".
                if (StringUtils.isNotEmpty(name)) {
                    temp = temp.replace("${stock}", name);
                } else {
                    temp = temp.replace("${stock}", "");
                }
                if (StringUtils.isNotEmpty(code)) {
                    temp = temp.replace("${code}", "代码" + code);
                } else {
                    temp = temp.replace("${code}", "");
                }
                if (StringUtils.isNotEmpty(name) && StringUtils.isNotEmpty(code)) {
                    temp = temp.replace("${text}", "，");
                } else {
                    temp = temp.replace("${text}", "");
                }
            }
            sb.append(temp);
        }
        return StringUtils.isEmpty(sb.toString()) ? "" : "（" + sb.substring(0, sb.length() - 1) + "）";
    }
}
