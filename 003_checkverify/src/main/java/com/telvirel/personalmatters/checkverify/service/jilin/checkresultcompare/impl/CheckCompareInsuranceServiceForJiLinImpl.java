/*
 * Compares the insurance records a person entered (read through insuranceMapper) with imported
 * records (read through checkCompareMapper) and returns a map holding a result flag under
 * "success" and report text under "content". Unlinked rows on both sides that share relation, name
 * and normalized insurance code are first linked by writing one relation number to both tables.
 * Both lists are then read again, duplicates are merged, and each name's rows are compared group
 * by group in ztbd0628 to build "少报告"/"未报告" sentences. Imported rows not in CNY are handled apart,
 * grouped by ID card plus currency, and each group is reported as "未报告". The writes must finish
 * before the second read, and param gains a "tableName" entry before each imported query.
 */
package com.telvirel.personalmatters.checkverify.service.jilin.checkresultcompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportInsurance;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.dto.CheckInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.mapper.CheckInsuranceMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.pojo.CheckInsurancePojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckEightDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckEightValueDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckReplaceDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckResultDTO;
import com.telvirel.personalmatters.checkverify.service.jilin.checkresultcompare.CheckCompareInsuranceForJiLinService;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightEnum;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightForJiLinUtils;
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
 * Spring service whose only state is the two injected mappers, so all working data lives in local
 * variables of each call.
 */
@Service
public class CheckCompareInsuranceServiceForJiLinImpl implements CheckCompareInsuranceForJiLinService {

    /**
     * Source of imported records (getFbInsuranceList) and target of their link updates
     * (updateInsuranceById).
     */
    @Autowired
    private CheckCompareResultMapper checkCompareMapper;

    /**
     * Source of entered records (selCheckInsuranceList), of the next relation number (getNextNum),
     * and target of their link updates.
     */
    @Autowired
    private CheckInsuranceMapper insuranceMapper;

    /**
     * param must hold "type", because toString is called on it directly; "basicId" and an optional
     * "reportName" are also read. The map is changed in place by the "tableName" puts.
     */
    @Override
    public Map<String, Object> compareInsuranceInfo(Map<String,Object> param) {
        // Placeholders are filled by fortmatTemplate through CheckReplaceDTO pairs; the amount is
        // in yuan.
        String templateLessReportForBD = "${reportText}${relation}持有${count}只" + CheckCompareEightEnum.BX.getName()
                + "${text}，${unit}${amount}元；";
        // Same sentence for foreign-currency rows, where ${wb} carries the row's currency text in
        // place of the fixed yuan unit.
        String templateLessReportForBDWB = "${reportText}${relation}持有${count}只" + CheckCompareEightEnum.BX.getName()
                + "${text}，${unit}${amount}${wb}；";

        // Imported rows in CNY, which go through the full comparison below.
        List<CheckImportInsurance> currencyList = new ArrayList<>();
        // Imported rows in any other currency, or with no currency, which are only ever reported
        // as unreported.
        List<CheckImportInsurance> noCurrencyList = new ArrayList<>();
        Map<String, Object> result = new HashMap<>();
        String stockContent = "";
        String stockResult = "";
        String type = param.get("type").toString();
        // First read of entered rows, used only to find and link matching unlinked rows.
        List<CheckInsuranceDto> list1 = insuranceMapper.selCheckInsuranceList(param);
        for(CheckInsuranceDto tb:list1){
            // Entered rows with relation "11" take the report name and relation "01" when a report
            // name is given. This lets them share relation+name keys with "01" rows in the
            // matching below.
            if("11".equals(tb.getRelation())&&param.get("reportName")!=null){
                tb.setName(param.get("reportName").toString());
                tb.setRelation("01");
            }
        }
        // The table name chosen here is read by getFbInsuranceList. Any type other than "0" or "1"
        // leaves whatever tableName param already holds.
        if("0".equals(type)){
            param.put("tableName","t_check_name_list");
        }else if("1".equals(type)){
            param.put("tableName","t_check_name_list_key");
        }
        List<CheckImportInsurance> list2 = checkCompareMapper.getFbInsuranceList(param);
        for(CheckImportInsurance s:list2){
            // Only the exact texts "CNY" or "人民币/元" count as local currency; null, empty or any
            // other value goes to noCurrencyList.
            if(("CNY".equals(s.getCurrency())||"人民币/元".equals(s.getCurrency()))&&StringUtils.isNotEmpty(s.getCurrency())){
                currencyList.add(s);
            }else{
                noCurrencyList.add(s);
            }
        }
        // When no CNY imported row exists, the whole comparison is skipped and the result is
        // ALL_SAME, even if entered rows exist.
        if(currencyList.size()>0) {
            // Groups whose comparison result is ALL_SAME.
            int num1 = 0;// 完全一致数量
            // Groups whose comparison result is BASIC_SAME.
            int num2 = 0;// 基本一致数量
            // Maps relation+name+normalized code to a group id that both sides share, so an
            // entered row lands in the same group as the imported rows with the same key.
            Map<String, String> codeCache = new HashMap<>();
            Map<String, List<CheckInsuranceDto>> list1Cache = new HashMap<>();
            // Group id to imported rows, filled from all imported rows and not only the CNY ones.
            Map<String, List<CheckImportInsurance>> list2Cache = new HashMap<>();
            //按关联码自动匹配
            for (CheckImportInsurance a : list2) {
                // Only rows without a relation number and with autoCompare other than "0" are
                // matched, so rows linked on an earlier run are left alone.
                if (!(a.getRelationNum() != null && !"".equals(a.getRelationNum())) && (!"0".equals(a.getAutoCompare()))) {
                    // Dashes are removed and letters uppercased, so "ab-12" and "AB12" give the
                    // same key, e.g. "01"+name+"AB12".
                    String code = StringUtils.isEmpty(a.getInsuranceCode()) ? "" : a.getInsuranceCode().replace("-", "").toUpperCase();
                    String codekey = a.getRelation() + a.getName() + code;
                    String cacheId;
                    if (codeCache.containsKey(codekey)) {
                        cacheId = codeCache.get(codekey);
                    } else {
                        // A row with an empty code still gets a fresh id, but the id is not
                        // stored. Each such row sits alone in its group, and no entered row can
                        // join it because entered rows without a code are skipped below.
                        cacheId = UUID.randomUUID().toString();
                        // 关联码为空的不放入缓存参与匹配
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

            // Entered rows are grouped second, so they can reuse ids already created for imported
            // rows.
            for (CheckInsuranceDto a : list1) {
                if (!(a.getRelationNum() != null && !"".equals(a.getRelationNum())) && (!"0".equals(a.getAutoCompare()))) {
                    if (StringUtils.isNotEmpty(a.getInsuranceCode())) {
                        String code = a.getInsuranceCode().replace("-", "").toUpperCase();
                        String codekey = a.getRelation() + a.getName() + code;
                        String cacheId;
                        if (codeCache.containsKey(codekey)) {
                            // 导入数据已有相同关联码，使用同一缓存标识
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
            }

            // Only ids present on both sides are linked; groups found on one side only are left
            // untouched.
            for (String key : list1Cache.keySet()) {
                if (!list2Cache.containsKey(key)) {
                    continue;
                }
                List<CheckInsuranceDto> checkInsuranceDtos = list1Cache.get(key);
                List<CheckImportInsurance> checkImportInsurances = list2Cache.get(key);
                // One relation number is fetched per group, from the first entered row, and
                // written to every row of the group on both sides.
                String nextNum = "";

                for (CheckInsuranceDto a : checkInsuranceDtos) {
                    // 关联本次对账序号
                    if (StringUtils.isEmpty(nextNum)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("basicId", param.get("basicId"));
                        map.put("id", a.getId());
                        nextNum = insuranceMapper.getNextNum(map);
                        // Drops a fractional tail, e.g. "3.0" becomes "3", so both tables store
                        // the same plain text.
                        if (nextNum.contains(".")) {
                            nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
                        }
                    }

                    CheckInsurancePojo checkInsurancePojo = new CheckInsurancePojo();
                    checkInsurancePojo.setId(a.getId());
                    checkInsurancePojo.setRelationNum(nextNum);
                    // isSystem "1" and autoCompare "0" keep the row out of later automatic
                    // matching. In ztbd0628, a non-empty isSystem also keeps the row out of the
                    // early "unmatched" break.
                    checkInsurancePojo.setIsSystem("1");
                    checkInsurancePojo.setAutoCompare("0");
                    insuranceMapper.update(checkInsurancePojo);
                }
                for (CheckImportInsurance a : checkImportInsurances) {
                    CheckInsurancePojo checkInsurancePojo = new CheckInsurancePojo();
                    checkInsurancePojo.setId(a.getId());
                    checkInsurancePojo.setRelationNum(nextNum);
                    checkInsurancePojo.setIsSystem("1");
                    checkInsurancePojo.setAutoCompare("0");
                    checkCompareMapper.updateInsuranceById(checkInsurancePojo);
                }
            }


            //重新取数据
            list1 = insuranceMapper.selCheckInsuranceList(param);
            // Second read, needed so the relation numbers just written show up. The "11" rewrite
            // is repeated because the rows are new objects.
            for (CheckInsuranceDto tb : list1) {
                if ("11".equals(tb.getRelation()) && param.get("reportName") != null) {
                    tb.setName(param.get("reportName").toString());
                    tb.setRelation("01");
                }
            }
            // Sets tableName again before the second imported read; param already holds the same
            // value from the first pass.
            if ("0".equals(type)) {
                param.put("tableName", "t_check_name_list");
            } else if ("1".equals(type)) {
                param.put("tableName", "t_check_name_list_key");
            }
            // Fresh imported data. The CNY and non-CNY lists are rebuilt from it, so the foreign
            // branch below also sees the new links.
            list2 = checkCompareMapper.getFbInsuranceList(param);
            currencyList = new ArrayList<>();
            noCurrencyList = new ArrayList<>();
            for (CheckImportInsurance s : list2) {
                if (("CNY".equals(s.getCurrency()) || "人民币/元".equals(s.getCurrency())) && StringUtils.isNotEmpty(s.getCurrency())) {
                    currencyList.add(s);
                } else {
                    noCurrencyList.add(s);
                }
            }

            // 按序号或关联码合并重复数据，保费累加
            list1 = matchRepeatList1(list1);
            // Merging also drops entered rows that have neither a relation number nor a code (see
            // matchRepeatList1); only CNY imported rows are merged here.
            currencyList = matchRepeatList2(currencyList);

            // 按关系排序
            list1 = list1.stream().sorted(Comparator.comparing(CheckInsuranceDto::getRelation)).collect(Collectors.toList());
            // Both lists are sorted by relation code, so sentences written into the LinkedHashMaps
            // below are grouped in relation order.
            currencyList = currencyList.stream().sorted(Comparator.comparing(CheckImportInsurance::getRelation)).collect(Collectors.toList());

            // Each name is compared only once, even though the outer loop visits one imported row
            // per policy.
            Map<String, Object> hash0 = new HashMap<>();//判断成员是否被循环比较过  只存人员name
            // Discrepancy sentences keyed by relation, used when the person entered at least one
            // record.
            Map<String, Object> hash1 = new LinkedHashMap<>();//存录入方数据
            // Stays DIFFERENT once set; until then it takes the result of the latest group
            // compared.
            String flag0628All = null;//情况比较结果
            int jb0628 = 0;//基本一致
            // Count and premium gap of mismatched policies, reported together with hash1.
            int cou1 = 0;
            BigDecimal dou1 = BigDecimal.ZERO;
            // Sentences for the case where nothing at all was entered, written in the second loop.
            Map<String, Object> hash2 = new LinkedHashMap<>();//存非录入方数据
            int cou2 = 0;    //未录入方的数量
            BigDecimal dou2 = BigDecimal.ZERO;  //未录入方的金额
            // Names are matched on name alone, not relation; a name is handled only if at least
            // one entered row carries it.
            for (CheckImportInsurance cs : currencyList) {
                String name = cs.getName();
                if (hash0.get(cs.getName()) == null || "".equals(hash0.get(cs.getName()))) {
                    for (CheckInsuranceDto cf : list1) {
                        if (name.equals(cf.getName()) && (hash0.get(name) == null || "".equals(hash0.get(name)))) {
                            hash0.put(name, name);
                            // Each name's rows are split by whether they carry a relation number,
                            // and the two halves are compared separately.
                            List<CheckImportInsurance> fbTespListN = new ArrayList<>();//存放无序号的导入数据
                            List<CheckInsuranceDto> luruTespListN = new ArrayList<>();
                            List<CheckImportInsurance> fbTespListY = new ArrayList<>();//存放有序号的导入数据
                            List<CheckInsuranceDto> luruTespListY = new ArrayList<>();
                            //存放导入数据
                            for (CheckImportInsurance cc : currencyList) {
                                if (name.equals(cc.getName()) && StringUtils.isNotEmpty(cc.getRelationNum())) {
                                    fbTespListY.add(cc);
                                } else if (name.equals(cc.getName())) {
                                    fbTespListN.add(cc);
                                }
                            }
                            //存放录入数据
                            for (CheckInsuranceDto ce : list1) {
                                if (name.equals(ce.getName()) && StringUtils.isNotEmpty(ce.getRelationNum())) {
                                    luruTespListY.add(ce);
                                } else if (name.equals(ce.getName())) {
                                    luruTespListN.add(ce);
                                }
                            }
                            // 分别比较有序号和无序号的数据
                            List<CheckEightDTO> eightList = new ArrayList<>();
                            // A half is compared when either side has rows, so imported rows with
                            // no entered counterpart still count as missing.
                            if (!luruTespListY.isEmpty() || !fbTespListY.isEmpty()) {// 有序号的配对
                                CheckEightDTO checkEightDTO = ztbd0628(luruTespListY, fbTespListY);
                                checkEightDTO.setFlag(true);
                                eightList.add(checkEightDTO);
                            }

                            if (!luruTespListN.isEmpty() || !fbTespListN.isEmpty()) {// 无序号的配对
                                CheckEightDTO checkEightDTO = ztbd0628(luruTespListN, fbTespListN);
                                checkEightDTO.setFlag(false);
                                eightList.add(checkEightDTO);
                            }

                            // Each half adds one count: ALL_SAME to num1, BASIC_SAME to num2, and
                            // any other result adds its count and amount and one "少报告" sentence.
                            // For example, imported 1000 against entered 800 gives a gap of 200
                            // and one sentence.
                            for (CheckEightDTO checkEightDTO : eightList) {
                                String flag0628 = checkEightDTO.getResult();
                                if (CommonConstants.BASIC_SAME.equals(flag0628)) {
                                    jb0628++;
                                }
                                if (!CommonConstants.DIFFERENT.equals(flag0628All)) {
                                    flag0628All = flag0628;
                                }

                                if (!(CommonConstants.ALL_SAME.equals(flag0628))) {
                                    if (CommonConstants.BASIC_SAME.equals(flag0628)) {
                                        num2++;
                                    } else {
                                        cou1 += checkEightDTO.getCount();
                                        dou1 = dou1.add(checkEightDTO.getAmount());

                                        String unitText = CheckCompareEightForJiLinUtils.getUnitText(CheckCompareEightEnum.BX, checkEightDTO.getCount());
                                        // The relation shown comes from the imported row that
                                        // started this name's pass.
                                        String relation = CheckCompareEightForJiLinUtils.formatRelation(cs.getRelation(), cs.getName());
                                        String count = String.valueOf(checkEightDTO.getCount());
                                        String amount = CheckCompareEightForJiLinUtils.formatAmount(checkEightDTO.getAmount());
                                        String reportLessText = CheckCompareEightForJiLinUtils.getReportLessText(checkEightDTO.getStockText());

                                        String words = CheckCompareEightForJiLinUtils.fortmatTemplate(templateLessReportForBD,
                                                new CheckReplaceDTO("${reportText}", "少报告"), new CheckReplaceDTO("${relation}", relation),
                                                new CheckReplaceDTO("${count}", count), new CheckReplaceDTO("${text}", reportLessText),
                                                new CheckReplaceDTO("${unit}", unitText), new CheckReplaceDTO("${amount}", amount));
                                        CheckCompareEightForJiLinUtils.writeMap(hash1, cs.getRelation(), words);
                                    }
                                } else {
                                    num1++;
                                }
                            }
                        }
                    }
                }
            }
            // Sorted set of names already reported here, so a name with several imported rows
            // yields one sentence.
            Set<String> nameStr = new TreeSet<>();
            //非录入方信息
            for (CheckImportInsurance cs : currencyList) {
                // "未报告" is used when the person entered nothing at all, "少报告" otherwise.
                String reportKey = list1.size() == 0 ? "未报告" : "少报告";
                // A name missing from hash0 was never matched to any entered row, so all of that
                // name's imported rows are unreported.
                if (hash0.get(cs.getName()) == null && nameStr.contains(cs.getName()) == false) {
                    List<CheckImportInsurance> fbTespList1 = new ArrayList<>();//存放未录入数据
                    String name = cs.getName();
                    for (CheckImportInsurance cc : currencyList) {
                        if (name.equals(cc.getName())) {
                            fbTespList1.add(cc);
                        }
                    }

                    // With an empty entered list, every imported row counts as missing. For rows
                    // of 100 and 50, the result is DIFFERENT with count 2 and amount 150.
                    CheckEightDTO checkEightDTO = ztbd0628(new ArrayList<>(), fbTespList1);
                    String flag0628 = checkEightDTO.getResult();
                    if (CommonConstants.BASIC_SAME.equals(flag0628)) {
                        jb0628++;
                    }
                    if (!CommonConstants.DIFFERENT.equals(flag0628All)) {
                        flag0628All = flag0628;
                    }

                    // When nothing was entered, totals and sentences go to the unreported bucket
                    // (cou2, dou2, hash2); otherwise they add to the under-reported one.
                    if (list1.isEmpty()) {
                        cou2 += checkEightDTO.getCount();
                        dou2 = dou2.add(checkEightDTO.getAmount());
                    } else {
                        cou1 += checkEightDTO.getCount();
                        dou1 = dou1.add(checkEightDTO.getAmount());
                    }

                    String unitText = CheckCompareEightForJiLinUtils.getUnitText(CheckCompareEightEnum.BX, checkEightDTO.getCount());
                    String relation = CheckCompareEightForJiLinUtils.formatRelation(cs.getRelation(), cs.getName());
                    String count = String.valueOf(checkEightDTO.getCount());
                    String amount = CheckCompareEightForJiLinUtils.formatAmount(checkEightDTO.getAmount());
                    String reportLessText = CheckCompareEightForJiLinUtils.getReportLessText(checkEightDTO.getStockText());

                    String words = CheckCompareEightForJiLinUtils.fortmatTemplate(templateLessReportForBD,
                            new CheckReplaceDTO("${reportText}", reportKey), new CheckReplaceDTO("${relation}", relation),
                            new CheckReplaceDTO("${count}", count), new CheckReplaceDTO("${text}", reportLessText),
                            new CheckReplaceDTO("${unit}", unitText), new CheckReplaceDTO("${amount}", amount));

                    if (list1.isEmpty()) {
                        CheckCompareEightForJiLinUtils.writeMap(hash2, cs.getRelation(), words);
                    } else {
                        CheckCompareEightForJiLinUtils.writeMap(hash1, cs.getRelation(), words);
                    }
                    nameStr.add(cs.getName());
                }
            }

            // The collected flag, counts, maps and amounts are turned into the CNY flag and text
            // by concatText.
            CheckResultDTO checkResultDTO = CheckCompareEightForJiLinUtils.concatText(
                    CheckCompareEightEnum.BX, flag0628All, num1, num2, hash1, hash2, cou1, cou2, dou1, dou2);

            stockContent = checkResultDTO.getStockContent();
            stockResult = checkResultDTO.getStockResult();
        } else {
            // With no CNY imported rows, the CNY part is reported as matching.
            stockContent = CommonConstants.ALL_SAME;
            stockResult = CheckCompareEightEnum.BX.getName() + "情况如实报告。";
        }

        //外币保险信息
        if (CollectionUtils.isNotEmpty(noCurrencyList)) {
            // Foreign rows are merged the same way before grouping, so a policy split across
            // several rows is counted once.
            noCurrencyList = matchRepeatList2(noCurrencyList);
            // All five maps share the key ID card + currency, e.g. one person's USD and HKD
            // policies give two separate sentences.
            Map<String, String> map = new HashMap<>();//身份证号+币种，关系
            Map<String, Integer> map2 = new HashMap<>();//身份证号+币种，数量
            Map<String, BigDecimal> map3 = new HashMap<>();//身份证号+币种，总金额
            Map<String, String> map4 = new HashMap<>();//身份证号+币种，币种
            Map<String, List<CheckEightValueDTO>> map5 = new HashMap<>();//身份证号+币种，保险名称与关联码
            // Any foreign-currency policy makes the overall flag DIFFERENT, so a "matching" CNY
            // text is dropped and only mismatch text is kept.
            if (CommonConstants.ALL_SAME.equals(stockContent) || CommonConstants.BASIC_SAME.equals(stockContent)) {
                stockResult = "";
            }
            stockContent = CommonConstants.DIFFERENT;
            String resultStr = "";
            for (CheckImportInsurance checkImportInsurance : noCurrencyList) {
                String idCardCurrency = checkImportInsurance.getIdCard() + checkImportInsurance.getCurrency();
                String relation = checkImportInsurance.getRelation();
                // Relation codes become words; codes not listed here are shown as the raw code.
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
                if (map2.get(idCardCurrency) != null) {
                    map2.put(idCardCurrency, map2.get(idCardCurrency) + 1);//持有数量
                } else {
                    map2.put(idCardCurrency, 1);//持有数量
                }
                // Premiums after the first are skipped when blank and rounded to two places, half
                // up, e.g. "10.005" adds 10.01. The first premium is stored unrounded.
                if (map3.get(idCardCurrency) != null) {
                    BigDecimal currency = map3.get(idCardCurrency);
                    if (!(checkImportInsurance.getPremium() == null || "".equals(checkImportInsurance.getPremium()))) {
                        currency = currency.add(new BigDecimal(checkImportInsurance.getPremium()).setScale(2, BigDecimal.ROUND_HALF_UP));
                    }
                    map3.put(idCardCurrency, currency);//总金额
                } else {
                    map3.put(idCardCurrency, new BigDecimal(checkImportInsurance.getPremium()));//持有总金额
                }
                map4.put(idCardCurrency, checkImportInsurance.getCurrency());
                if (map5.get(idCardCurrency) == null) {
                    map5.put(idCardCurrency, new ArrayList<>());
                }
                map5.get(idCardCurrency).add(new CheckEightValueDTO(checkImportInsurance.getInsuranceName(), checkImportInsurance.getInsuranceCode()));
            }
            // Keys come from a HashMap, so the order of the foreign sentences is not fixed.
            for (String key : map.keySet()) {
                List<CheckEightValueDTO> checkEightValueDTOS = map5.get(key);
                String amount = CheckCompareEightForJiLinUtils.formatAmount(map3.get(key));
                // The policy count comes from the list of names and codes, one entry per merged
                // row.
                String unitText = CheckCompareEightForJiLinUtils.getUnitText(CheckCompareEightEnum.BX, checkEightValueDTOS.size());
                String reportLessText = CheckCompareEightForJiLinUtils.getReportLessText(checkEightValueDTOS);
                String words = CheckCompareEightForJiLinUtils.fortmatTemplate(templateLessReportForBDWB, new CheckReplaceDTO("${reportText}", "未报告"),
                        new CheckReplaceDTO("${relation}", map.get(key)), new CheckReplaceDTO("${count}", checkEightValueDTOS.size() + ""),
                        new CheckReplaceDTO("${text}", reportLessText), new CheckReplaceDTO("${unit}", unitText),
                        new CheckReplaceDTO("${amount}", amount), new CheckReplaceDTO("${wb}", map4.get(key)));
                resultStr = resultStr + words;
            }
            // Foreign sentences are appended after the CNY text, or after an empty string when
            // that text was dropped above.
            stockResult += resultStr;
        }
        // The last character, the "；" ending each sentence or an existing "。", becomes "。", e.g.
        // "…元；" ends as "…元。".
        if (!"".equals(stockResult)) {
            stockResult = stockResult.substring(0, stockResult.length() - 1) + "。";
        }
        // "success" holds the flag, not a boolean; "content" holds the report text.
        result.put("success", stockContent);
        result.put("content", stockResult);
        return result;
    }

    /**
     * Each imported row is matched to the entered row with the same relation number; entered rows
     * with no imported counterpart are never counted. The result is DIFFERENT if any row is
     * missing or its imported premium exceeds the entered one by more than 0.1. It is BASIC_SAME
     * if some gap is positive but no more than 0.1, and ALL_SAME otherwise, including an empty
     * fkList or an entered premium above the imported one. Example: 100.05 against 100 gives
     * BASIC_SAME; 100.20 against 100 gives DIFFERENT with amount 0.20.
     */
    private CheckEightDTO ztbd0628(List<CheckInsuranceDto> lrList,
                                   List<CheckImportInsurance> fkList) {
        int jb = 0;
        int count = 0;
        BigDecimal amount = BigDecimal.ZERO;
        String result = "";
        Set<String> stockTextSet = new TreeSet<>();

        for (CheckImportInsurance fk : fkList) {
            String fkName = StringUtils.isEmpty(fk.getInsuranceName()) ? "" : fk.getInsuranceName();
            String fkCode = StringUtils.isEmpty(fk.getInsuranceCode()) ? "" : fk.getInsuranceCode().replace("-", "");
            String fkNum = StringUtils.isEmpty(fk.getRelationNum()) ? "" : fk.getRelationNum();
            // The imported premium is text and must parse as a number; null or empty text throws.
            BigDecimal fkMV = new BigDecimal(fk.getPremium());
            boolean fkNOEx = true;
            for (CheckInsuranceDto lr : lrList) {
                String lrCode = StringUtils.isEmpty(lr.getInsuranceCode()) ? "" : lr.getInsuranceCode().replace("-", "");
                String lrNum = StringUtils.isEmpty(lr.getRelationNum()) ? "" : lr.getRelationNum();
                // An imported row with no isSystem and a non-empty autoCompare is counted as
                // missing without checking any entered row. This only applies when lrList is not
                // empty.
                if (StringUtils.isEmpty(fk.getIsSystem()) && StringUtils.isNotEmpty(fk.getAutoCompare())) {
                    fkNOEx = true;
                    break;
                }
                // An imported row without a relation number never meets this or the next
                // condition, so it always ends as missing; the unnumbered half of a name therefore
                // reports every imported row.
                if (StringUtils.isNotEmpty(fkNum) && !fkNum.equals(lrNum)) {
                    continue;
                }

                if (StringUtils.isNotEmpty(fkNum) && fkNum.equals(lrNum)) {
                    fkNOEx = false;
                    // The entered premium is a double, converted through valueOf so its decimal
                    // text form is used.
                    BigDecimal lrMV = BigDecimal.valueOf(lr.getPremium());
                    BigDecimal czBd = fkMV.subtract(lrMV);
                    if (czBd.compareTo(BigDecimal.valueOf(0.1)) > 0) {
                        result = CommonConstants.DIFFERENT;
                        amount = amount.add(czBd);
                        count++;
                        stockTextSet.add(fkName);
                    } else if (czBd.compareTo(BigDecimal.ZERO) > 0) {
                        jb++;
                    }
                    // Only the first entered row with the same number is compared.
                    break;
                }
            }

            if (fkNOEx) {
                result = CommonConstants.DIFFERENT;
                amount = amount.add(fkMV);
                count++;
                stockTextSet.add(fkName);
            }
        }

        // DIFFERENT wins over BASIC_SAME, which wins over ALL_SAME; count and amount cover only
        // the DIFFERENT rows.
        CheckEightDTO checkEightDTO = StringUtils.isNotEmpty(result) ? new CheckEightDTO(result, amount, count)
                : jb > 0 ? new CheckEightDTO(CommonConstants.BASIC_SAME, amount, count)
                : new CheckEightDTO(CommonConstants.ALL_SAME, amount, count);
        // Names of mismatched policies are deduplicated and sorted by the TreeSet and carry no
        // code.
        stockTextSet.forEach(e -> checkEightDTO.getStockText().add(new CheckEightValueDTO(e, "")));

        return checkEightDTO;
    }

    // 按序号或关联码合并录入数据，保费累加
    private List<CheckInsuranceDto> matchRepeatList1(List<CheckInsuranceDto> list1) {
        // Rows with the same relation number are merged into the first one seen, whose premium
        // becomes the sum, e.g. 100.5 and 200 give 300.5. Rows without a number are keyed by
        // relation+name+code with dashes removed but case kept; later rows overwrite the kept
        // row's name and code when theirs are non-empty. Rows with neither number nor code are
        // dropped. The kept rows are changed in place, and the returned order follows the HashMap.
        Map<String, String> codeCache = new HashMap<>();
        Map<String, CheckInsuranceDto> list1Cache = new HashMap<>();
        for (CheckInsuranceDto a : list1) {
            if (StringUtils.isNotEmpty(a.getRelationNum())) {
                CheckInsuranceDto stock;
                if (list1Cache.containsKey(a.getRelationNum())) {
                    stock = list1Cache.get(a.getRelationNum());
                    BigDecimal m = BigDecimal.valueOf(stock.getPremium());
                    BigDecimal n = BigDecimal.valueOf(a.getPremium());
                    stock.setPremium(m.add(n).doubleValue());
                } else {
                    stock = a;
                }
                list1Cache.put(a.getRelationNum(), stock);
            } else {
                if (StringUtils.isNotEmpty(a.getInsuranceCode())) {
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
                        BigDecimal m = BigDecimal.valueOf(stock.getPremium());
                        BigDecimal n = BigDecimal.valueOf(a.getPremium());
                        stock.setPremium(m.add(n).doubleValue());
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
        }
        return new ArrayList<>(list1Cache.values());
    }

    // 按序号或关联码合并导入数据，保费累加
    private List<CheckImportInsurance> matchRepeatList2(List<CheckImportInsurance> list2) {
        // Same merge for imported rows, but premiums are text summed as BigDecimal and written
        // back with toPlainString, e.g. "100.50" and "200" give "300.50". Rows with neither number
        // nor code are kept one by one under a random key instead of being dropped.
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
            } else {
                if (StringUtils.isNotEmpty(a.getInsuranceCode())) {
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
                        BigDecimal m = new BigDecimal(stock.getPremium());
                        BigDecimal n = new BigDecimal(a.getPremium());
                        stock.setPremium(m.add(n).toPlainString());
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
                } else {
                    list2Cache.put(UUID.randomUUID().toString(), a);
                }
            }
        }
        return new ArrayList<>(list2Cache.values());
    }

    // 按序号排序，序号相同时有关联码、名称的排在前面
    private void sortList1Before(List<CheckInsuranceDto> list1) {
        // Relation numbers are compared as text when both are non-null, so "10" sorts before "9".
        // Ties, or pairs where either number is null, rank code as 2 and name as 1, higher first:
        // code+name (3) comes before name only (1).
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

    // 按序号排序，序号相同时有关联码、名称的排在前面
    private void sortList2Before(List<CheckImportInsurance> list2) {
        // Same ordering as sortList1Before, applied to imported rows.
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
}
