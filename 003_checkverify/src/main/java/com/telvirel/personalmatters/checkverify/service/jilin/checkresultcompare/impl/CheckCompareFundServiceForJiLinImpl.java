/*
 * Compares the fund holdings a person entered in a report with imported fund records for the same
 * people. It returns a map whose success key holds the overall verdict and whose content key holds
 * the generated Chinese summary text. compareFundInfo first links unlinked imported and entered
 * records by person name plus fund code or fund name, writing the shared relation number back
 * through both mappers. It then merges duplicate records on each side and groups them per person,
 * and ztbd0628 judges each group by market value difference. The resulting sentences, counters and
 * totals go to CheckCompareEightForJiLinUtils.concatText. Relation numbers and market values are
 * changed on the in-memory records along the way, so the steps depend on running in this order.
 */
package com.telvirel.personalmatters.checkverify.service.jilin.checkresultcompare.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportStock;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.dto.CheckFundDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.mapper.CheckFundMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.pojo.CheckFundPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckEightDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckEightValueDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckReplaceDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckResultDTO;
import com.telvirel.personalmatters.checkverify.service.jilin.checkresultcompare.CheckCompareFundForJiLinService;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightEnum;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightForJiLinUtils;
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
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 基金比较
 *
 */
@Service
public class CheckCompareFundServiceForJiLinImpl implements CheckCompareFundForJiLinService {

    /**
     * Used only to write the assigned relation number onto the imported record through
     * updateStockById.
     */
    @Autowired
    private CheckCompareResultMapper checkCompareMapper;

    /**
     * Source of the imported fund records; its query receives the tableName and typeClass that
     * compareFundInfo puts into the caller's param.
     */
    @Autowired
    private CheckFbStockMapper checkFbStockMapper;

    /**
     * Reads the entered fund records, issues the next relation number and persists the auto-link
     * values on an entered record.
     */
    @Autowired
    private CheckFundMapper fundMapper;

    /**
     * Adds tableName and typeClass to the caller's param map. If no imported records come back,
     * the result is ALL_SAME with the fixed sentence that fund information was reported
     * truthfully, whatever was entered.
     */
    @Override
    public Map<String, Object> compareFundInfo(Map<String, Object> param) {
        // Every ${...} placeholder is filled by fortmatTemplate; the final step of this method
        // replaces the last character of the whole text with a full stop.
        String templateLessReportForBD = "${reportText}${relation}持有${count}只" + CheckCompareEightEnum.JJ.getName() + "${text}，${unit}${amount}元；";


        Map<String, Object> result = new HashMap<>();
        String stockContent = "";
        String stockResult = "";
        // The caller must supply type, since toString on a missing value throws
        // NullPointerException; only 0 and 1 pick a table below, and other values leave any
        // tableName already in param.
        String type = param.get("type").toString();

        // A null result from the mapper is treated as no entered records.
        List<CheckFundDto> list1 = fundMapper.selCheckFundList(param);
        if (list1 == null) {
            list1 = Lists.newArrayList();
        }
        // 关系代码为11时，以reportName替换姓名
        for (CheckFundDto tb : list1) {
            if ("11".equals(tb.getRelation())) {
                if (param.get("reportName") != null) {
                    tb.setName(param.get("reportName").toString());
                }
            }
        }

        // tableName tells the import query which name list to read: type 0 maps to
        // t_check_name_list and type 1 to t_check_name_list_key.
        if ("0".equals(type)) {
            param.put("tableName", "t_check_name_list");
        } else if ("1".equals(type)) {
            param.put("tableName", "t_check_name_list_key");
        }
        param.put("typeClass", "基金");
        List<CheckImportStock> list2 = checkFbStockMapper.getFbStockList(param);
        if (list2.size() > 0) {
            // num1 counts fully matching outcomes and num2 basically matching ones, both passed to
            // concatText; num1 is also raised once per auto link made below, on top of the later
            // ALL_SAME groups.
            int num1 = 0;
            int num2 = 0;
            for (CheckImportStock cs : list2) {
                // Null fields become empty strings so the equals and trim calls below cannot
                // throw.
                String name = cs.getName() == null ? "" : cs.getName();
                String code = cs.getCode() == null ? "" : cs.getCode();
                String simple = cs.getSimple() == null ? "" : cs.getSimple();

                // Only imported records not yet linked and not marked autoCompare 0 take part;
                // since the record gets its number on the first match and the inner loop goes on,
                // several entered records can be attached to one imported record.
                if ((cs.getRelationNum() == null || "".equals(cs.getRelationNum())) && !"0".equals(cs.getAutoCompare())) {
                    for (CheckFundDto cf : list1) {
                        // Entered records already linked, in the database or earlier in this loop,
                        // are skipped, so each entered record is linked at most once.
                        if (StringUtils.isNotEmpty(cf.getRelationNum())) {
                            continue;
                        }
                        // The condition below needs equal person names. When both sides have a
                        // fund code, the trimmed codes must match whatever the short name is; only
                        // when either code is missing must the imported short name equal the
                        // entered fund name, trimmed. Example: codes 001 and 001 link even if the
                        // names differ, while 001 and 002 never link.
                        String tbFundName = cf.getFundName() == null ? "" : cf.getFundName();
                        String tbFundCode = cf.getFundCode() == null ? "" : cf.getFundCode();
                        // 自动对比
                        if ((name.equals(cf.getName()) && StringUtils.isNotEmpty(simple) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(tbFundCode) && code.trim().equals(tbFundCode.trim()))
                                || (name.equals(cf.getName()) && StringUtils.isEmpty(simple) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(tbFundCode) && code.trim().equals(tbFundCode.trim()))
                                || (name.equals(cf.getName()) && StringUtils.isNotEmpty(simple) && (StringUtils.isEmpty(code) || StringUtils.isEmpty(tbFundCode)) && simple.trim().equals(tbFundName.trim()))) {
                            num1++;
                            Map<String, Object> map = new HashMap<>();
                            map.put("basicId", param.get("basicId"));
                            map.put("id", cf.getId());
                            // The next relation number is drawn per basicId and reported fund id for the
                            // imported record's first link; its later matches reuse that number.
                            String nextNum = StringUtils.isNotEmpty(cs.getRelationNum()) ? cs.getRelationNum() : fundMapper.getNextNum(map);

                            // 截取整数位
                            if (nextNum.contains(".")) {
                                // Keeps only the integer part, so a value returned as 12.0 is
                                // stored as 12.
                                nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
                            }
                            // One pojo carries the shared values to both tables: first the entered
                            // record by its id, then the id is swapped to the imported record for
                            // updateStockById.
                            CheckFundPojo checkFundPojo = new CheckFundPojo();
                            checkFundPojo.setId(cf.getId());
                            checkFundPojo.setRelationNum(nextNum);
                            checkFundPojo.setIsSystem("1");
                            checkFundPojo.setAutoCompare("0");
                            fundMapper.update(checkFundPojo);
                            checkFundPojo.setId(cs.getId());
                            checkCompareMapper.updateStockById(checkFundPojo);
                            // The in-memory records must be updated too, because the skip at the
                            // top of the inner loop and the grouping and comparison below read
                            // these fields without reloading.
                            cs.setRelationNum(nextNum);
                            cf.setRelationNum(nextNum);
                        }
                    }
                }
            }
            // 合并重复关联号记录
            list1 = matchRepeatList1(list1);
            list2 = matchRepeatList2(list2);
            // 排序
            list1 = list1.stream().sorted(Comparator.comparing(CheckFundDto::getRelation)).collect(Collectors.toList());
            // Sorting by relation makes the loops below visit records in relation order instead of
            // the arbitrary order the merge returns.
            list2 = list2.stream().sorted(Comparator.comparing(CheckImportStock::getRelation)).collect(Collectors.toList());

            // hash0 marks each person name already compared, so later imported records of the same
            // person are skipped.
            Map<String, Object> hash0 = new HashMap<>();
            // hash1 collects under-reported sentences and hash2 not-reported ones, keyed by
            // relation through writeMap; cou1/dou1 and cou2/dou2 are the matching record counts
            // and amounts.
            Map<String, Object> hash1 = new LinkedHashMap<>();
            // Takes each group's result in turn until a DIFFERENT appears, after which it stays
            // DIFFERENT.
            String flag0628All = null;
            int jb0628 = 0;
            int cou1 = 0;
            BigDecimal dou1 = BigDecimal.ZERO;
            Map<String, Object> hash2 = new LinkedHashMap<>();
            int cou2 = 0;
            BigDecimal dou2 = BigDecimal.ZERO;

            for (CheckImportStock cs : list2) {
                String name = cs.getName();
                // A person already compared is skipped, because the inner loop takes all of that
                // person's records at once.
                if (hash0.get(cs.getName()) != null && !"".equals(hash0.get(cs.getName()))) {
                    continue;
                }
                for (CheckFundDto cf : list1) {
                    // Only the first entered record with the same name starts the comparison;
                    // hash0 then blocks repeats for the rest of this loop.
                    if (name.equals(cf.getName()) && (hash0.get(name) == null || "".equals(hash0.get(name)))) {
                        hash0.put(name, name);
                        // Each side is split into linked records, which have a relation number,
                        // and unlinked ones; in ztbd0628 an unlinked imported record never finds a
                        // partner and counts in full as unreported.
                        List<CheckImportStock> fbTespListN = new ArrayList<>();
                        List<CheckFundDto> luruTespListN = new ArrayList<>();
                        List<CheckImportStock> fbTespListY = new ArrayList<>();
                        List<CheckFundDto> luruTespListY = new ArrayList<>();
                        for (CheckImportStock cc : list2) {
                            // 同名且已有关联号
                            if (name.equals(cc.getName()) && StringUtils.isNotEmpty(cc.getRelationNum())) {
                                fbTespListY.add(cc);
                            } else if (name.equals(cc.getName())) { // 同名但无关联号
                                fbTespListN.add(cc);
                            }
                        }
                        for (CheckFundDto ce : list1) {
                            // 同名且已有关联号
                            if (name.equals(ce.getName()) && StringUtils.isNotEmpty(ce.getRelationNum())) {
                                luruTespListY.add(ce);
                            } else if (name.equals(ce.getName())) { // 同名但无关联号
                                luruTespListN.add(ce);
                            }
                        }
                        List<CheckEightDTO> eightList = new ArrayList<>();
                        // A group is judged when either side has records; an entered-only group
                        // has no imported record to check, so it comes back ALL_SAME.
                        if (!luruTespListY.isEmpty() || !fbTespListY.isEmpty()) {
                            CheckEightDTO checkEightDTO = ztbd0628(luruTespListY, fbTespListY);
                            checkEightDTO.setFlag(true);
                            eightList.add(checkEightDTO);
                        }
                        if (!luruTespListN.isEmpty() || !fbTespListN.isEmpty()) {
                            CheckEightDTO checkEightDTO = ztbd0628(luruTespListN, fbTespListN);
                            checkEightDTO.setFlag(false);
                            eightList.add(checkEightDTO);
                        }
                        for (CheckEightDTO checkEightDTO : eightList) {
                            String flag0628 = checkEightDTO.getResult();
                            if (CommonConstants.BASIC_SAME.equals(flag0628)) {
                                jb0628 = jb0628 + 1;
                            }
                            if (!CommonConstants.DIFFERENT.equals(flag0628All)) {
                                flag0628All = flag0628;
                            }
                            // ALL_SAME and BASIC_SAME only raise a counter; any other result adds
                            // the group's count and amount to the under-reported totals and writes
                            // a 少报告 sentence under the relation of the imported record that
                            // started this person's pass.
                            if (CommonConstants.ALL_SAME.equals(flag0628)) {
                                num1++;
                            } else if (CommonConstants.BASIC_SAME.equals(flag0628)) {
                                num2++;
                            } else {
                                cou1 += checkEightDTO.getCount();
                                dou1 = dou1.add(checkEightDTO.getAmount());
                                // This path takes the unit straight from the enum, whereas the
                                // unmatched-person loop below picks it with getUnitText by count.
                                String unitText = CheckCompareEightEnum.JJ.getUnit();
                                String relation = CheckCompareEightForJiLinUtils.formatRelation(cs.getRelation(), cs.getName());
                                String count = String.valueOf(checkEightDTO.getCount());
                                String amount = CheckCompareEightForJiLinUtils.formatAmount(checkEightDTO.getAmount());
                                String reportLessText = CheckCompareEightForJiLinUtils.getReportLessText(checkEightDTO.getStockText());
                                String words = CheckCompareEightForJiLinUtils.fortmatTemplate(templateLessReportForBD,new CheckReplaceDTO("${reportText}", "少报告"),  new CheckReplaceDTO("${relation}",relation),new CheckReplaceDTO("${count}",count),new CheckReplaceDTO("${text}",reportLessText),new CheckReplaceDTO("${unit}",unitText), new CheckReplaceDTO("${amount}",amount));
                                CheckCompareEightForJiLinUtils.writeMap(hash1, cs.getRelation(), words);
                            }


                        }

                    }
                }
            }
            // nameStr keeps this loop to one sentence per person name.
            Set<String> nameStr = new HashSet<>();
            // 补充未在另一方匹配到姓名的人员记录
            for (CheckImportStock cs : list2) {
                // If nothing at all was entered the wording is 未报告 and the totals go to the second
                // set; otherwise the person's holdings count as 少报告 and join the first set.
                String reportKey = list1.size() == 0 ? "未报告" : "少报告";
                if (hash0.get(cs.getName()) == null && !nameStr.contains(cs.getName())) {
                    List<CheckImportStock> fbTespList1 = new ArrayList<>();
                    String name = cs.getName();
                    for (CheckImportStock cc : list2) {
                        if (name.equals(cc.getName())) {
                            fbTespList1.add(cc);
                        }
                    }
                    // With no entered records every imported record stays unmatched, so the result
                    // is DIFFERENT, count is the person's record count and amount their summed
                    // market value; records of 3000 and 2000 give count 2 and amount 5000.
                    CheckEightDTO checkEightDTO = ztbd0628(new ArrayList<>(), fbTespList1);
                    String flag0628 = checkEightDTO.getResult();

                    if (CommonConstants.BASIC_SAME.equals(flag0628)) {

                        jb0628 = jb0628 + 1;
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

                    String unitText = CheckCompareEightForJiLinUtils.getUnitText(CheckCompareEightEnum.JJ, checkEightDTO.getCount());
                    String relation = CheckCompareEightForJiLinUtils.formatRelation(cs.getRelation(), cs.getName());
                    String count = String.valueOf(checkEightDTO.getCount());
                    String amount = CheckCompareEightForJiLinUtils.formatAmount(checkEightDTO.getAmount());
                    String reportLessText = CheckCompareEightForJiLinUtils.getReportLessText(checkEightDTO.getStockText());
                    String words = CheckCompareEightForJiLinUtils.fortmatTemplate(templateLessReportForBD,new CheckReplaceDTO("${reportText}",reportKey),  new CheckReplaceDTO("${relation}",relation),new CheckReplaceDTO("${count}",count),new CheckReplaceDTO("${text}",reportLessText),new CheckReplaceDTO("${unit}",unitText), new CheckReplaceDTO("${amount}",amount));

                    if (list1.isEmpty()) {
                        CheckCompareEightForJiLinUtils.writeMap(hash2, cs.getRelation(), words);
                    } else {
                        CheckCompareEightForJiLinUtils.writeMap(hash1, cs.getRelation(), words);
                    }
                    nameStr.add(cs.getName());
                }
            }

            // concatText turns the verdict, counters, sentence maps and totals into the final
            // success value and text.
            CheckResultDTO checkResultDTO = CheckCompareEightForJiLinUtils.concatText(CheckCompareEightEnum.JJ, flag0628All, num1, num2, hash1, hash2, cou1, cou2, dou1, dou2);
            stockContent = checkResultDTO.getStockContent();
            stockResult = checkResultDTO.getStockResult();

        } else {
            stockContent = CommonConstants.ALL_SAME;
            stockResult = CheckCompareEightEnum.JJ.getName() + "情况如实报告。";
        }
        // The last character is replaced by a full stop, for example a trailing ； becomes 。; an
        // empty text is left alone because substring would fail at length zero.
        if (!"".equals(stockResult)) {
            stockResult = stockResult.substring(0, stockResult.length() - 1) + "。";
        }

        // success holds the verdict constant and content the sentence text.
        result.put("success", stockContent);
        result.put("content", stockResult);
        return result;
    }


    /**
     * Judges one person's imported records (fkList) against entered ones (lrList) and returns the
     * verdict, the count and amount of imported holdings not covered, and the sorted fund names or
     * codes involved. Only imported records drive the loop, so entered records with no imported
     * partner never change the result. Any uncovered record makes the verdict DIFFERENT; otherwise
     * any positive shortfall of at most 0.1 gives BASIC_SAME, and anything else, including an
     * empty fkList, gives ALL_SAME.
     */
    private CheckEightDTO ztbd0628(List<CheckFundDto> lrList, List<CheckImportStock> fkList) {
        int jb = 0;
        int count = 0;
        BigDecimal amount = BigDecimal.ZERO;
        String result = "";
        //存储涉及基金集合
        Set<String> stockTextSet = new TreeSet<>();
        for (CheckImportStock fk : fkList) {
            String name = StringUtils.isEmpty(fk.getName()) ? "" : fk.getName(); // 姓名
            String fkName = StringUtils.isEmpty(fk.getSimple()) ? "" : fk.getSimple(); // 基金名字
            String fkCode = StringUtils.isEmpty(fk.getCode()) ? "" : fk.getCode(); // 基金代码
            String fkNum = StringUtils.isEmpty(fk.getRelationNum()) ? "" : fk.getRelationNum(); // 基金关联号
            // The market value is parsed from its string form and must be a non-null decimal
            // string.
            BigDecimal fkMV = new BigDecimal(fk.getMarketValue());
            // Starts as not found; only an entered record with the same non-empty relation number
            // clears it.
            boolean fkNOEx = true;
            for (CheckFundDto lr : lrList) {
                String lrName = StringUtils.isEmpty(lr.getFundName()) ? "" : lr.getFundName(); // 基金名字
                String lrCode = StringUtils.isEmpty(lr.getFundCode()) ? "" : lr.getFundCode(); // 基金代码
                String lrNum = StringUtils.isEmpty(lr.getRelationNum()) ? "" : lr.getRelationNum(); // 基金关联号

                // An imported record with no isSystem but with an autoCompare value is treated as
                // absent from the entered side, and the break leaves fkNOEx true; with an empty
                // lrList the outcome is the same.
                if (StringUtils.isEmpty(fk.getIsSystem()) && StringUtils.isNotEmpty(fk.getAutoCompare())) {
                    //录入无此人。
                    fkNOEx = true;
                    break;
                } else if (StringUtils.isNotEmpty(fkNum) && !fkNum.equals(lrNum)) {
                    continue;
                } else {
                    // 只有关联号相同才参与比较
                    if (StringUtils.isNotEmpty(fkNum) && fkNum.equals(lrNum)) {
                        fkNOEx = false;
                    } else {
                        continue;
                    }
                }

                BigDecimal lrMV = new BigDecimal(lr.getMarketValue());
                // The difference is imported minus entered, so a shortfall in the report is
                // positive. Example: imported 1000.50 against entered 1000.45 gives 0.05,
                // basically the same; against 900 it gives 100.50, which is DIFFERENT and adds
                // 100.50 to amount; against 1200 it is negative and changes nothing.
                BigDecimal czBd = fkMV.subtract(lrMV);

                if (czBd.compareTo(BigDecimal.valueOf(0.1)) > 0) {
                    //不一致。
                    result = CommonConstants.DIFFERENT;
                    amount = amount.add(czBd);
                    count++;
                    // The fund's short name labels the text, falling back to its code; with
                    // neither, nothing is added.
                    if (!"".equals(fkName)) {
                        stockTextSet.add(fkName);
                    } else if (!"".equals(fkCode)) {
                        stockTextSet.add(fkCode);
                    }
                } else if (czBd.compareTo(BigDecimal.ZERO) > 0) {
                    //差额不超过0.1，基本一致。
                    jb++;
                }
                // Only the first entered record with the same relation number is compared; the
                // merge step has already summed same-number records.
                break;
            }
            // An uncovered record adds its whole market value, for example 5000, to amount.
            if (fkNOEx) {
                //不一致。
                result = CommonConstants.DIFFERENT;
                amount = amount.add(fkMV);
                count++;
                if (!"".equals(fkName)) {
                    stockTextSet.add(fkName);
                } else if (!"".equals(fkCode)) {
                    stockTextSet.add(fkCode);
                }
            }
        }
        // DIFFERENT wins over BASIC_SAME, which wins over ALL_SAME; amount and count hold only the
        // DIFFERENT cases.
        CheckEightDTO checkEightDTO = StringUtils.isNotEmpty(result) ? new CheckEightDTO(result, amount, count)
                : jb > 0 ? new CheckEightDTO(CommonConstants.BASIC_SAME, amount, count) : new CheckEightDTO(CommonConstants.ALL_SAME, amount, count);
        // Each label is added in sorted order as a CheckEightValueDTO with an empty second value.
        stockTextSet.forEach((e) -> {
            checkEightDTO.getStockText().add(new CheckEightValueDTO(e, ""));
        });

        return checkEightDTO;
    }

    /**
     * 合并相同关联号或相同名称、代码的记录
     *
     * @param list1 待合并的基金列表
     */
    private List<CheckFundDto> matchRepeatList1(List<CheckFundDto> list1) {
        // 相同关联号聚合
        // 缓存
        Map<String, String> nameCache = new HashMap<>();
        // nameCache and codeCache map a relation, person and fund name or code key to a group id;
        // list1Cache maps a relation number or group id to the record that absorbs the rest. The
        // first record of a group is kept and its market value grows in place, so the input
        // objects are changed.
        Map<String, String> codeCache = new HashMap<>();
        // 聚合结果
        Map<String, CheckFundDto> list1Cache = new HashMap<>();
        // 建立同一标记
        for (CheckFundDto a : list1) {
            CheckFundDto stock;
            // Records with a relation number group by that number alone, whatever their names or
            // codes.
            if (StringUtils.isNotEmpty(a.getRelationNum())) {
                if (list1Cache.containsKey(a.getRelationNum())) {
                    stock = list1Cache.get(a.getRelationNum());
                    BigDecimal m = new BigDecimal(stock.getMarketValue());
                    BigDecimal n = new BigDecimal(a.getMarketValue());
                    stock.setMarketValue(m.add(n).toPlainString());
                } else {
                    stock = a;
                }
                list1Cache.put(a.getRelationNum(), stock);
                continue;
            }
            // 无关联号的按名称或代码聚合
            String namekey = a.getRelation() + a.getName() + a.getFundName();
            // Keys are plain concatenations, so a null part becomes the text null; the code key is
            // tried before the name key.
            String codekey = a.getRelation() + a.getName() + a.getFundCode();
            String cacheId;
            // When a record is found through one key, its other key is not registered, so a later
            // record matching only that other key starts a new group.
            if (codeCache.containsKey(codekey)) {
                cacheId = codeCache.get(codekey);
            } else if (nameCache.containsKey(namekey)) {
                cacheId = nameCache.get(namekey);
            } else {
                // A new id is registered only under keys whose fund part is non-empty, so a record
                // with neither fund name nor code gets a fresh id and is never merged. Example:
                // (relation 1, person A, fund X, code 001, 100) registers both keys; a later (1,
                // A, X, no code, 50) misses on code, hits on name and merges to 150.
                cacheId = UUID.randomUUID().toString();
                // 添加缓存
                if (StringUtils.isNotEmpty(a.getFundName())) {
                    nameCache.put(namekey, cacheId);
                }
                if (StringUtils.isNotEmpty(a.getFundCode())) {
                    codeCache.put(codekey, cacheId);
                }
            }
            // 寻找聚合结果
            if (list1Cache.containsKey(cacheId)) {
                stock = list1Cache.get(cacheId);
                BigDecimal m = new BigDecimal(stock.getMarketValue());
                BigDecimal n = new BigDecimal(a.getMarketValue());
                // Market values are summed as BigDecimal and stored back as plain strings, for
                // example 100 and 50.5 give 150.5.
                stock.setMarketValue(m.add(n).toPlainString());
                // 信息合并
                if (StringUtils.isNotEmpty(a.getFundName())) {
                    // A later record's non-empty fund name and code overwrite the group's, so the
                    // group keeps the last non-empty values seen.
                    stock.setFundName(a.getFundName());
                }
                if (StringUtils.isNotEmpty(a.getFundCode())) {
                    stock.setFundCode(a.getFundCode());
                }
            } else {
                stock = a;
            }
            // 聚合结果存入缓存
            list1Cache.put(cacheId, stock);
        }
        // The order follows HashMap iteration and carries no meaning; the caller sorts afterwards.
        return new ArrayList<>(list1Cache.values());
    }

    /**
     * 合并相同关联号或相同名称、代码的记录
     *
     * @param list2 待合并的基金列表
     */
    private List<CheckImportStock> matchRepeatList2(List<CheckImportStock> list2) {
        // 相同关联号聚合
        // 缓存
        Map<String, String> nameCache = new HashMap<>();
        // Works like matchRepeatList1, using the imported record's short name and code in place of
        // fund name and code, and changes the imported objects in place.
        Map<String, String> codeCache = new HashMap<>();
        // 聚合结果
        Map<String, CheckImportStock> list2Cache = new HashMap<>();
        // 建立同一标记
        for (CheckImportStock a : list2) {
            CheckImportStock stock;
            // A shared relation number alone decides the group, so records linked during auto
            // linking are summed here.
            if (StringUtils.isNotEmpty(a.getRelationNum())) {
                if (list2Cache.containsKey(a.getRelationNum())) {
                    stock = list2Cache.get(a.getRelationNum());
                    BigDecimal m = new BigDecimal(stock.getMarketValue());
                    BigDecimal n = new BigDecimal(a.getMarketValue());
                    stock.setMarketValue(m.add(n).toPlainString());
                } else {
                    stock = a;
                }
                list2Cache.put(a.getRelationNum(), stock);
                continue;
            }
            // 无关联号的按名称或代码聚合
            String namekey = a.getRelation() + a.getName() + a.getSimple();
            String codekey = a.getRelation() + a.getName() + a.getCode();
            String cacheId;
            if (codeCache.containsKey(codekey)) {
                cacheId = codeCache.get(codekey);
            } else if (nameCache.containsKey(namekey)) {
                cacheId = nameCache.get(namekey);
            } else {
                // A record with neither short name nor code gets an id no later record can reach,
                // so it stays on its own.
                cacheId = UUID.randomUUID().toString();
                // 添加缓存
                if (StringUtils.isNotEmpty(a.getSimple())) {
                    nameCache.put(namekey, cacheId);
                }
                if (StringUtils.isNotEmpty(a.getCode())) {
                    codeCache.put(codekey, cacheId);
                }
            }
            // 寻找聚合结果
            if (list2Cache.containsKey(cacheId)) {
                stock = list2Cache.get(cacheId);
                BigDecimal m = new BigDecimal(stock.getMarketValue());
                BigDecimal n = new BigDecimal(a.getMarketValue());
                stock.setMarketValue(m.add(n).toPlainString());
                // 信息合并
                if (StringUtils.isNotEmpty(a.getSimple())) {
                    stock.setSimple(a.getSimple());
                }
                if (StringUtils.isNotEmpty(a.getCode())) {
                    stock.setCode(a.getCode());
                }
            } else {
                stock = a;
            }
            // 聚合结果存入缓存
            list2Cache.put(cacheId, stock);
        }
        // Callers get one record per relation number or group id.
        return new ArrayList<>(list2Cache.values());
    }

    /**
     * 在list中排序，有relation_num，有code=2，有name=1，其他0
     *
     * @param list1
     */
    private void sortList1Before(List<CheckFundDto> list1) {
        // A null list is left alone. When both records have a relation number they order by its
        // string value, so 10 sorts before 9; otherwise, or on a tie, the record with more fund
        // data comes first, a code weighing 2 and a name 1, e.g. code and name (3) before code
        // only (2) before name only (1).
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
            if (StringUtils.isNotEmpty(o1.getFundCode())) {
                rank1 += 2;
            }
            if (StringUtils.isNotEmpty(o2.getFundCode())) {
                rank2 += 2;
            }
            if (StringUtils.isNotEmpty(o1.getFundName())) {
                rank1++;
            }
            if (StringUtils.isNotEmpty(o2.getFundName())) {
                rank2++;
            }
            return rank2 - rank1;
        });
    }

    /**
     * 在list中排序，有relation_num，有code=2，有name=1，其他0
     *
     * @param list2
     */
    private void sortList2Before(List<CheckImportStock> list2) {
        // Same ordering over imported records, with code and short name as the weighted fields.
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
                rank1 += 2;
            }
            if (StringUtils.isNotEmpty(o2.getCode())) {
                rank2 += 2;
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

}
