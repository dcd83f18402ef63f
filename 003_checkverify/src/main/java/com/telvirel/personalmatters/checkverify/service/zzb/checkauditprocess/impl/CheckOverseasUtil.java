/*
 * Builds a Chinese summary paragraph of a family's overseas houses, stocks, funds, investment
 * insurance and deposits, plus their total in RMB. getOverseasMessage first rewrites each asset
 * record's spouseId by reflection so that it points at spouse record ids. It then relabels the
 * spouse records with relation text from the cached "sysCode" tables and groups each asset list by
 * owner, recording every distinct owner as a SpouseInfo. convertSynthesisOverseasInfoDto sorts
 * those owners and totals each one's assets per country and currency through the five get...Map
 * helpers. It then writes one sentence per owner under a header line. The spouse records and asset
 * objects passed in are changed in place: their names and spouseIds are overwritten.
 */
package com.telvirel.personalmatters.checkverify.service.zzb.checkauditprocess.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.pojo.CheckOverseasDepositPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasfund.pojo.CheckOverseasFundPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseashouse.pojo.CheckOverseasHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasinsurance.pojo.CheckOverseasInsurancePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasstock.pojo.CheckOverseasStockPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.pojo.CheckSpousePojo;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Stateless static helper; the only shared state is the spouseInfos list and the spouse maps,
 * which live for a single getOverseasMessage call and are captured by its grouping lambdas.
 */
public class CheckOverseasUtil {
    /**
     * Reads the private fields spouseId, name and relation by reflection, so every element must
     * declare all three on its own runtime class, because getDeclaredField does not see inherited
     * fields. Any exception, including a null list or a missing field, leaves the loop and is only
     * printed. Elements handled before the failure keep their new spouseId; the rest are left
     * unchanged.
     */
    private static void resetSpouseId(Map<String, String> spouseRelationNameMap, List<?> list) {
        try {
            for (Object obj : list) {
                Field sField = obj.getClass().getDeclaredField("spouseId");
                sField.setAccessible(true);
                // String.valueOf renders a null field as the text "null", which passes the blank
                // check below and is then processed like any other id string.
                String spouseId = String.valueOf(sField.get(obj));
                // A record whose whole spouseId is exactly "11" is left untouched, as is a blank
                // one.
                if (StringUtils.isBlank(spouseId) || "11".equals(spouseId)) {
                    continue;
                }
                // spouseId and relation are split on the ASCII comma, but name is split on the
                // full-width comma "，". Position i of all three lists describes the same person.
                // For example, spouseId "a,b", name "张三，李四" and relation "04,05", with map entry
                // "04_张三" -> "x", give "x,b". A relation with no name at its position keeps its id.
                String[] spouseIds = spouseId.split(",");

                Field nField = obj.getClass().getDeclaredField("name");
                nField.setAccessible(true);
                // Like spouseId and relation, the name field goes through String.valueOf before it
                // is split, so a null name becomes the single entry "null".
                String[] names = String.valueOf(nField.get(obj)).split("，");

                Field rField = obj.getClass().getDeclaredField("relation");
                rField.setAccessible(true);
                String[] relations = String.valueOf(rField.get(obj)).split(",");

                // The loop is driven by the relation codes rather than by the ids, so the relation
                // list decides how many positions are examined.
                for (int i = 0; i < relations.length; i++) {
                    String r = relations[i];
                    // Positions whose relation is "11", and positions past the end of the name
                    // list, are skipped. The id at such a position keeps its original value.
                    if ("11".equals(r) || i >= names.length) {
                        continue;
                    }
                    String n = names[i];
                    String s = spouseIds[i];
                    // The key has the same "relation_name" form as spouseRelationNameMap, which is
                    // built from the spouse names before they are relabelled. If no spouse record
                    // matches, ns is null and the id is kept.
                    String ns = spouseRelationNameMap.get(r + "_" + n);
                    if (StringUtils.isNotBlank(s) && StringUtils.isNotBlank(ns)) {
                        // Replacements pile up in the local copy, so each later position works on
                        // the string as rewritten so far.
                        spouseId = spouseId.replace(s, ns);
                    }
                }
                // The rebuilt string is written back once per element, even when no position
                // matched.
                sField.set(obj, spouseId);
            }
        } catch (Exception e) {
            // 处理反射操作中的异常
            e.printStackTrace();
        }
    }

    /**
     * Records one owner of a group unless an entry with the same id and name already exists, found
     * by a linear scan. This lets the same owner found in several asset lists end up as a single
     * SpouseInfo. The liveToge value stored here is the first sort key used later.
     */
    private static void add(List<SpouseInfo> spouseInfos, List<CheckSpousePojo> spouseData, String spouseId, String name, String relation) {
        boolean added = false;
        for (SpouseInfo s : spouseInfos) {
            // Both the id and the name must match. The same id under a different name, which can
            // happen after the house naming for other owners, gives a second entry.
            if (StringUtils.equals(s.getId(), spouseId) && StringUtils.equals(s.getName(), name)) {
                added = true;
                break;
            }
        }
        if (!added) {
            String liveToge = null;
            // Only the first comma-separated code decides liveToge. For example, relation "04,02"
            // is treated as "04".
            String startRelation = relation.split(",")[0];
            // This is a substring test against the literal list, so "02" gives "01". A code in the
            // "04,05" branch copies liveToge from the spouse record whose id equals spouseId.
            if ("01,02,03".contains(startRelation)) {
                liveToge = "01";
            } else if ("04,05".contains(startRelation)) {
                // For non-spouse owners the spouseId passed in is the composed name, which matches
                // no spouse id. liveToge then stays null and becomes "02" just below.
                for (CheckSpousePojo sp : spouseData) {
                    if (StringUtils.equals(sp.getId(), spouseId)) {
                        liveToge = sp.getLiveToge();
                        break;
                    }
                }
            } else {
                liveToge = "02";
            }
            // This guarantees a non-null liveToge. The Comparator.comparing sort in
            // convertSynthesisOverseasInfoDto throws on null keys.
            if (liveToge == null) {
                liveToge = "02";
            }
            // The relation stored here is the asset record's own relation, taken from whichever
            // record of this owner is classified first.
            spouseInfos.add(new SpouseInfo(spouseId, name, relation, liveToge));
        }
    }

    /**
     * Returns a map with "messageList", a list of strings whose first entry is the header, and
     * "total", the RMB sum as a plain string. spouseData must be non-null even when only the early
     * return applies, because it is streamed right after that check. Collectors.toMap throws
     * IllegalStateException on duplicate keys, so relation plus name, and also id, must each be
     * unique across spouseData. It also throws on null values, so each spouse id and name must be
     * non-null.
     */
    public static Map<String, Object> getOverseasMessage(List<CheckSpousePojo> spouseData, List<CheckOverseasHousePojo> houseList, List<CheckOverseasStockPojo> stockList, List<CheckOverseasFundPojo> fundList, List<CheckOverseasInsurancePojo> insuranceList, List<CheckOverseasDepositPojo> depositList) {
        // This is the code table mapping relation codes to SysCodePojo entries. translateCode
        // turns a code into its display text through it.
        Map<String, Object> relation = (Map<String, Object>) EhCacheUtil.hget("sysCode", "relation");

        // 如果都为空，返回空段落
        if (
            CollectionUtil.isEmpty(houseList) &&
            CollectionUtil.isEmpty(stockList) &&
            CollectionUtil.isEmpty(fundList) &&
            CollectionUtil.isEmpty(insuranceList) &&
            CollectionUtil.isEmpty(depositList)
        ) {
            // total is "0" as a string, matching the string form the normal path returns.
            return new HashMap<String, Object>(){{
                put("messageList", new ArrayList<>());
                put("total", "0");
            }};
        }

        // 修改房产、股票、基金、保险、存款数据中的spouseId
        Map<String, String> spouseRelationNameMap = spouseData.stream()
                                                              .collect(Collectors.toMap(
                                                                      e -> e.getRelation() + "_" + e.getName(),
                                                                      CheckSpousePojo::getId
                                                              ));
        // This must run before spouseMap grouping. After the rewrite, a record owned by one listed
        // spouse carries that spouse's record id, which is what spouseMap.containsKey matches.
        resetSpouseId(spouseRelationNameMap, houseList);
        resetSpouseId(spouseRelationNameMap, stockList);
        resetSpouseId(spouseRelationNameMap, fundList);
        resetSpouseId(spouseRelationNameMap, insuranceList);
        resetSpouseId(spouseRelationNameMap, depositList);

        // 重设配偶名
        spouseData.stream().forEachOrdered(e -> {
            String name = e.getName();
            String relationText = translateCode(relation, e.getRelation());
            // For relation "01" the name is replaced outright by "本人", without any relation text.
            // An unknown relation code adds "" through translateCode.
            if ("01".equals(e.getRelation())) {
                name = "本人";
            } else if ("04,05".contains(e.getRelation())) {
                name = ("01".equals(e.getLiveToge()) ? "共同生活" : "非共同生活") + relationText + name;
            } else {
                name = relationText + name;
            }
            e.setName(name);
        });
        // Maps spouse record id to the relabelled display name. Each asset group that belongs to a
        // listed spouse takes this name.
        Map<String, String> spouseMap = spouseData.stream()
                                                  .collect(Collectors.toMap(
                                                          CheckSpousePojo::getId,
                                                          CheckSpousePojo::getName
                                                  ));

        // The grouping classifiers below fill this list as a side effect while the sequential
        // streams run. Its order does not matter, because convertSynthesisOverseasInfoDto sorts
        // it.
        List<SpouseInfo> spouseInfos = new ArrayList<>();
        // 按配偶分组: 房产
        Map<String, List<CheckOverseasHousePojo>> collectHouse = CollectionUtil.isEmpty(houseList) ? new HashMap<>() : houseList.stream()
                                                                               .collect(Collectors.groupingBy(
                                                                                       e -> {
                                                                                           // A record whose spouseId matches a spouse record is
                                                                                           // grouped under that id and renamed after the
                                                                                           // spouse. Any other record is grouped under a
                                                                                           // composed name, which also becomes the SpouseInfo
                                                                                           // id. convertSynthesisOverseasInfoDto can then find
                                                                                           // the group with spouse.getId().
                                                                                           if (spouseMap.containsKey(e.getSpouseId())) {
                                                                                               // 为配偶时
                                                                                               e.setName(spouseMap.get(e.getSpouseId()));
                                                                                               add(spouseInfos, spouseData, e.getSpouseId(), e.getName(), e.getRelation());
                                                                                               return e.getSpouseId();
                                                                                           } else {
                                                                                               // 为其他时
                                                                                               String input = e.getOwnerInput() == null ? "" : "其他" + e.getOwnerInput();
                                                                                               StringBuffer name = new StringBuffer();
                                                                                               // For several ids, each known id gives its display
                                                                                               // name and each unknown one gives "其他" + ownerInput,
                                                                                               // joined with "、". For example, "a,x" with a → "本人"
                                                                                               // and ownerInput "Q" gives "本人、其他Q". With a null
                                                                                               // ownerInput the unknown parts are empty strings.
                                                                                               if (e.getSpouseId().contains(",")) {
                                                                                                   for (String s : e.getSpouseId().split(",")) {
                                                                                                       String str = spouseMap.get(s) == null ? input : spouseMap.get(s);
                                                                                                       name.append(name.length() > 0 ? "、" : "").append(str);
                                                                                                   }
                                                                                               } else {
                                                                                                   name.append(input);
                                                                                               }
                                                                                               e.setName(name.toString());
                                                                                               // Here the id and the name are both the composed
                                                                                               // name, so the group key and SpouseInfo.id agree.
                                                                                               add(spouseInfos, spouseData, e.getName(), e.getName(), e.getRelation());
                                                                                               return e.getName();
                                                                                           }
                                                                                       }
                                                                               ));
        // 按配偶分组: 股票
        Map<String, List<CheckOverseasStockPojo>> collectStock = CollectionUtil.isEmpty(stockList) ? new HashMap<>() : stockList.stream()
                                                                               .collect(Collectors.groupingBy(
                                                                                       e -> {
                                                                                           // The stock grouping follows the house rule for
                                                                                           // spouse owners. For anyone else the record's own
                                                                                           // name gets the "其他" prefix, and that prefixed name
                                                                                           // is both the group key and the owner id. Records
                                                                                           // with equal names share one group.
                                                                                           if (spouseMap.containsKey(e.getSpouseId())) {
                                                                                               // 为配偶时
                                                                                               e.setName(spouseMap.get(e.getSpouseId()));
                                                                                               add(spouseInfos, spouseData, e.getSpouseId(), e.getName(), e.getRelation());
                                                                                               return e.getSpouseId();
                                                                                           } else {
                                                                                               // 为其它时
                                                                                               e.setName("其他" + e.getName());
                                                                                               // The owner key here is the prefixed name. It
                                                                                               // matches a house group of the same composed text,
                                                                                               // so both lists join one owner sentence.
                                                                                               add(spouseInfos, spouseData, e.getName(), e.getName(), e.getRelation());
                                                                                               return e.getName();
                                                                                           }
                                                                                       }
                                                                               ));
        // 按配偶分组-基金
        Map<String, List<CheckOverseasFundPojo>> collectFund = CollectionUtil.isEmpty(fundList) ? new HashMap<>() : fundList.stream()
                                                                           .collect(Collectors.groupingBy(
                                                                                   e -> {
                                                                                       // Funds use the same spouse-or-"其他" rule as stocks.
                                                                                       // Keys therefore line up with the other lists for
                                                                                       // the same owner.
                                                                                       if (spouseMap.containsKey(e.getSpouseId())) {
                                                                                           // 为配偶时
                                                                                           e.setName(spouseMap.get(e.getSpouseId()));
                                                                                           add(spouseInfos, spouseData, e.getSpouseId(), e.getName(), e.getRelation());
                                                                                           return e.getSpouseId();
                                                                                       } else {
                                                                                           // 为其它时
                                                                                           e.setName("其他" + e.getName());
                                                                                           add(spouseInfos, spouseData, e.getName(), e.getName(), e.getRelation());
                                                                                           return e.getName();
                                                                                       }
                                                                                   }
                                                                           ));
        // 按配偶分组-保险
        Map<String, List<CheckOverseasInsurancePojo>> collectInsurance = CollectionUtil.isEmpty(insuranceList) ? new HashMap<>() : insuranceList.stream()
                                                                                 .collect(Collectors.groupingBy(
                                                                                         e -> {
                                                                                             // Insurance records are grouped by the same rule.
                                                                                             // This grouping also adds to the shared spouseInfos
                                                                                             // list.
                                                                                             if (spouseMap.containsKey(e.getSpouseId())) {
                                                                                                 // 为配偶时
                                                                                                 e.setName(spouseMap.get(e.getSpouseId()));
                                                                                                 add(spouseInfos, spouseData, e.getSpouseId(), e.getName(), e.getRelation());
                                                                                                 return e.getSpouseId();
                                                                                             } else {
                                                                                                 // 为其它时
                                                                                                 e.setName("其他" + e.getName());
                                                                                                 add(spouseInfos, spouseData, e.getName(), e.getName(), e.getRelation());
                                                                                                 return e.getName();
                                                                                             }
                                                                                         }
                                                                                 ));
        // 按配偶分组-存款
        Map<String, List<CheckOverseasDepositPojo>> collectDeposit = CollectionUtil.isEmpty(depositList) ? new HashMap<>() : depositList.stream()
                                                                                .collect(Collectors.groupingBy(
                                                                                        e -> {
                                                                                            // Deposits are grouped by the same rule. This
                                                                                            // grouping is the last one to add owners before the
                                                                                            // sentences are built.
                                                                                            if (spouseMap.containsKey(e.getSpouseId())) {
                                                                                                // 为配偶时
                                                                                                e.setName(spouseMap.get(e.getSpouseId()));
                                                                                                add(spouseInfos, spouseData, e.getSpouseId(), e.getName(), e.getRelation());
                                                                                                return e.getSpouseId();
                                                                                            } else {
                                                                                                // 为其它时
                                                                                                e.setName("其他" + e.getName());
                                                                                                add(spouseInfos, spouseData, e.getName(), e.getName(), e.getRelation());
                                                                                                return e.getName();
                                                                                            }
                                                                                        }
                                                                                ));
        // The five group maps are keyed by owner id. Their keys are the ones recorded as
        // SpouseInfo ids above.
        return convertSynthesisOverseasInfoDto(spouseInfos, collectHouse, collectStock, collectFund, collectInsurance, collectDeposit);
    }

    /**
     * Writes one sentence per owner, in sorted order, together with the overall RMB total. Each
     * sentence starts with the owner name and lists, for each country, the count and area of
     * houses and the per-currency amounts of each asset kind.
     */
    private static Map<String, Object> convertSynthesisOverseasInfoDto(List<SpouseInfo> spouseInfos,
                                                                       Map<String, List<CheckOverseasHousePojo>> collectHouse,
                                                                       Map<String, List<CheckOverseasStockPojo>> collectStock,
                                                                       Map<String, List<CheckOverseasFundPojo>> collectFund,
                                                                       Map<String, List<CheckOverseasInsurancePojo>> collectInsurance,
                                                                       Map<String, List<CheckOverseasDepositPojo>> collectDeposit

    ) {
        // Owners are sorted by liveToge, then relation, then name, using natural String order. All
        // three must be non-null.
        spouseInfos = spouseInfos.stream()
                .sorted(Comparator.comparing(SpouseInfo::getLiveToge).thenComparing(SpouseInfo::getRelation).thenComparing(SpouseInfo::getName))
                .collect(Collectors.toList());
        List<String> overseasAssets = new ArrayList<>();
        // This is the currency code table. Display text is the code name up to the first "|", so a
        // code name "A|B" prints as "A".
        Map<String, Object> currency = (Map<String, Object>) EhCacheUtil.hget("sysCode", "currency");
        // This running RMB total covers every owner sentence that is written. It is rounded only
        // once, at the end.
        BigDecimal totalAssets = new BigDecimal(0);
        for (SpouseInfo spouse : spouseInfos) {
            // Each get...Map helper stores this owner's RMB subtotal here under its own key
            // ("House", "Stock", "Fund", "Insurance", "Deposit"). All five are summed at the end
            // of the owner loop.
            Map<String, BigDecimal> assetsMap = new HashMap<>();
            // A lookup can return null when this owner has no records of that kind. The helpers
            // and checks below treat null and empty alike.
            List<CheckOverseasHousePojo> overseasHouseList = collectHouse.get(spouse.getId());
            List<CheckOverseasStockPojo> overseasStockList = collectStock.get(spouse.getId());
            List<CheckOverseasFundPojo> overseasFundList = collectFund.get(spouse.getId());
            List<CheckOverseasInsurancePojo> overseasInsuranceList =collectInsurance.get(spouse.getId());
            List<CheckOverseasDepositPojo> overseasDepositList =collectDeposit.get(spouse.getId());

            // An owner with no assets in any of the five groups produces no sentence and adds
            // nothing to the total.
            if (CollectionUtils.isEmpty(overseasHouseList)
                    && CollectionUtils.isEmpty(overseasStockList)
                    && CollectionUtils.isEmpty(overseasFundList)
                    && CollectionUtils.isEmpty(overseasInsuranceList)
                    && CollectionUtils.isEmpty(overseasDepositList)) {
                continue;
            }
            //拼接段落
            StringBuffer assetsMsg = new StringBuffer();
            // The owner name leads the sentence directly, with no separator before the first
            // "在…持有" clause.
            assetsMsg.append(spouse.getName());
            //获取不动产金额
            Map<String, Map<String, BigDecimal>> overseasHouseMap = getOverseasHouseMap(overseasHouseList, assetsMap);
            Map<String, List<CheckOverseasHousePojo>> overseasHouseListMap = new HashMap<>();
            if (CollectionUtil.isNotEmpty(overseasHouseList)) {
                // The house records are kept per country to give the unit count and floor area.
                // Collectors.groupingBy rejects null keys, so each house must have a country.
                overseasHouseListMap.putAll(overseasHouseList.stream().collect(Collectors.groupingBy(s -> s.getCountry())));
            }

            //获取股票金额
            Map<String, Map<String, BigDecimal>> overseasStockMap = getOverseasStockMap(overseasStockList, assetsMap);
            //获取基金金额
            Map<String, Map<String, BigDecimal>> overseasFundMap = getOverseasFundMap(overseasFundList, assetsMap);
            //获取保险金额
            Map<String, Map<String, BigDecimal>> overseasInsuranceMap = getOverseasInsuranceMap(overseasInsuranceList, assetsMap);
            //获取存款金额
            Map<String, Map<String, BigDecimal>> overseasDepositMap = getOverseasDepositMap(overseasDepositList, assetsMap);

            //国家范围
            HashSet<String> countrySet = new HashSet<>();
            // This is the union of countries across the five kinds. Because it is a HashSet,
            // countries appear in hash order, not in input order.
            countrySet.addAll(overseasHouseMap.keySet());
            countrySet.addAll(overseasStockMap.keySet());
            countrySet.addAll(overseasFundMap.keySet());
            countrySet.addAll(overseasInsuranceMap.keySet());
            countrySet.addAll(overseasDepositMap.keySet());
            // isFirst stays true until the first clause after the owner name, so only that clause
            // goes without a leading "，".
            Boolean isFirst = true;
            for (String country : countrySet) {
                // The "在<country>持有" prefix is written only by the first kind present in a
                // country. Later kinds in the same country just add "，".
                boolean countryFirst = true;
                // Each merge map copies one country's per-currency amounts. Since it is a HashMap,
                // currencies print in hash order rather than the insertion order of the helper's
                // LinkedHashMap.
                Map<String, BigDecimal> mergeMap0 = new HashMap<>();
                Map<String, BigDecimal> mergeMap1 = new HashMap<>();
                Map<String, BigDecimal> mergeMap2 = new HashMap<>();
                Map<String, BigDecimal> mergeMap3 = new HashMap<>();
                Map<String, BigDecimal> mergeMap4 = new HashMap<>();

                // Worked trace: owner "本人" with two houses in C of area 80.5 and 60, priced 100 in
                // currency k. This writes "本人在C持有2套不动产，140.5平米，100万" followed by k's display text.
                // A stock of 50 k in C then adds "，股票50万" and the same currency text.
                if (CollectionUtil.isNotEmpty(overseasHouseMap) && CollectionUtil.isNotEmpty(overseasHouseMap.get(country))) {
                    overseasHouseMap.get(country).forEach((key, value) -> {
                        BigDecimal decimal = mergeMap0.put(key, mergeMap0.getOrDefault(key, new BigDecimal(0)).add(value));
                    });
                    // Only the house branch puts "不动产" and its area before the amounts. The other
                    // branches just name their kind.
                    String start = (isFirst ? "" : "，") + "在" + country + "持有";
                    assetsMsg.append(countryFirst ? start : "，");
                    List<CheckOverseasHousePojo> houseList = overseasHouseListMap.get(country);
                    // The area sum is exact before formatting. Each getArea value goes through
                    // toString into BigDecimal, so areas must be non-null.
                    BigDecimal areaTotal = houseList.stream()
                                                    .map(e -> new BigDecimal(e.getArea().toString()))
                                                    .reduce(BigDecimal.ZERO, BigDecimal::add);
                    // Rounding to 2 places with HALF_UP, then stripTrailingZeros and
                    // toPlainString, turns 140.50 into "140.5" and 100.00 into "100".
                    // toPlainString avoids a form such as "1E+2".
                    assetsMsg.append(houseList.size() + "套不动产，" + areaTotal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "平米，");
                    String dstr = "";
                    for (String s : mergeMap0.keySet()) {
                        // An unknown currency code translates to "", so split gives one empty part
                        // and no currency text is printed.
                        String currencyStr = translateCode(currency, s).split("\\|")[0];
                        // The summed amount is printed as is, followed by "万". No unit conversion
                        // happens here, and "、" separates the currencies.
                        assetsMsg.append(dstr).append(mergeMap0.get(s).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万" + currencyStr);
                        dstr = "、";
                    }
                    isFirst = false;
                    countryFirst = false;
                }
                //股票合并
                if (CollectionUtil.isNotEmpty(overseasStockMap) && CollectionUtil.isNotEmpty(overseasStockMap.get(country))) {
                    // The stock clause follows the house pattern without a count or area. The
                    // amounts are market values summed per currency by getOverseasStockMap.
                    overseasStockMap.get(country).forEach((key, value) -> {
                        BigDecimal decimal = mergeMap1.put(key, mergeMap1.getOrDefault(key, new BigDecimal(0)).add(value));
                    });
                    String start = (isFirst ? "" : "，") + "在" + country + "持有";
                    assetsMsg.append(countryFirst ? start : "，");
                    // The kind word comes right after either the country prefix or the "，"
                    // separator.
                    assetsMsg.append("股票");
                    String dstr = "";
                    for (String s : mergeMap1.keySet()) {
                        String currencyStr = translateCode(currency, s).split("\\|")[0];
                        assetsMsg.append(dstr).append(mergeMap1.get(s).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万" + currencyStr);
                        dstr = "、";
                    }
                    isFirst = false;
                    countryFirst = false;
                }
                //基金合并
                if (CollectionUtil.isNotEmpty(overseasFundMap) && CollectionUtil.isNotEmpty(overseasFundMap.get(country))) {
                    // The fund clause uses the same pattern as stocks, with "基金" as its kind word.
                    overseasFundMap.get(country).forEach((key, value) -> {
                        BigDecimal decimal = mergeMap2.put(key, mergeMap2.getOrDefault(key, new BigDecimal(0)).add(value));
                    });
                    String start = (isFirst ? "" : "，") + "在" + country + "持有";
                    assetsMsg.append(countryFirst ? start : "，");
                    assetsMsg.append("基金");
                    String dstr = "";
                    for (String s : mergeMap2.keySet()) {
                        String currencyStr = translateCode(currency, s).split("\\|")[0];
                        assetsMsg.append(dstr).append(mergeMap2.get(s).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万" + currencyStr);
                        dstr = "、";
                    }
                    isFirst = false;
                    countryFirst = false;
                }

                //保险合并
                if (CollectionUtil.isNotEmpty(overseasInsuranceMap) && CollectionUtil.isNotEmpty(overseasInsuranceMap.get(country))) {
                    // The insurance clause uses the same pattern, with amounts taken from each
                    // policy's investment figure.
                    overseasInsuranceMap.get(country).forEach((key, value) -> {
                        BigDecimal decimal = mergeMap3.put(key, mergeMap3.getOrDefault(key, new BigDecimal(0)).add(value));
                    });
                    String start = (isFirst ? "" : "，") + "在" + country + "持有";
                    assetsMsg.append(countryFirst ? start : "，");
                    assetsMsg.append("投资型保险");
                    String dstr = "";
                    for (String s : mergeMap3.keySet()) {
                        String currencyStr = translateCode(currency, s).split("\\|")[0];
                        assetsMsg.append(dstr).append(mergeMap3.get(s).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万" + currencyStr);
                        dstr = "、";
                    }
                    isFirst = false;
                    countryFirst = false;
                }
                //存款合并
                if (CollectionUtil.isNotEmpty(overseasDepositMap) && CollectionUtil.isNotEmpty(overseasDepositMap.get(country))) {
                    // The deposit clause uses the same pattern, with amounts taken from sumMoney.
                    // It is the last kind written for each country.
                    overseasDepositMap.get(country).forEach((key, value) -> {
                        BigDecimal decimal = mergeMap4.put(key, mergeMap4.getOrDefault(key, new BigDecimal(0)).add(value));
                    });
                    String start = (isFirst ? "" : "，") + "在" + country + "持有";
                    assetsMsg.append(countryFirst ? start : "，");
                    assetsMsg.append("存款");
                    String dstr = "";
                    for (String s : mergeMap4.keySet()) {
                        String currencyStr = translateCode(currency, s).split("\\|")[0];
                        assetsMsg.append(dstr).append(mergeMap4.get(s).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万" + currencyStr);
                        dstr = "、";
                    }
                    isFirst = false;
                    countryFirst = false;
                }
            }
            // The owner's five RMB subtotals are added unrounded. Only the final total is rounded
            // for display.
            totalAssets = totalAssets.add(assetsMap.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add));
            overseasAssets.add(assetsMsg.toString());
        }
        // Numbering is added only when more than one owner sentence exists, and index always
        // equals i + 1. For example, sentences A and B become "1．A；" and "2．B。". A single sentence
        // gets no number and just the final "。".
        int index = 1;
        for (int i = 0; i < overseasAssets.size(); i++) {
            String s = overseasAssets.get(i);
            if (overseasAssets.size() > 1) {
                s = (index++) + "．" + s;
            }
            if (i == overseasAssets.size() - 1) {
                s += "。";
            } else {
                s += "；";
            }
            overseasAssets.set(i, s);
        }
        // Example: a total of 1234.50 prints as "1234.5", and a zero total prints as "0".
        String total = totalAssets.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        // The header is always the first message. If every owner was skipped, messageList holds
        // only this header with a total of "0".
        String f = "家庭国（境）外投资、存款共" + total + "万元人民币：";
        List<String> list = new ArrayList<>();
        list.add(f);
        list.addAll(overseasAssets);
        Map<String, Object> result = new HashMap<>();
        result.put("messageList", list);
        result.put("total", total);
        return result;
    }


    /**
     * 获取不动产
     */
    private static Map<String, Map<String, BigDecimal>> getOverseasHouseMap(List<CheckOverseasHousePojo> overseasHouseList, Map<String, BigDecimal> assetsMap) {
        Map<String, Map<String, BigDecimal>> overseasHouseMap = new HashMap<>();
        BigDecimal bigDecimal = new BigDecimal(0);
        if (CollectionUtil.isNotEmpty(overseasHouseList)) {
            for (CheckOverseasHousePojo pojo : overseasHouseList) {
                // A country already seen has its currency amount added to or started. A new
                // country gets a fresh inner map holding this record alone.
                if (overseasHouseMap.keySet().contains(pojo.getCountry())) {
                    Map<String, BigDecimal> map = overseasHouseMap.get(pojo.getCountry());
                    if (map.keySet().contains(pojo.getCurrency())) {
                        BigDecimal value = map.get(pojo.getCurrency());
                        value = value.add(new BigDecimal(pojo.getTotalPrice().toString()));
                        map.put(pojo.getCurrency(), value);
                    } else {
                        map.put(pojo.getCurrency(), new BigDecimal(pojo.getTotalPrice().toString()));
                    }
                } else {
                    Map<String, BigDecimal> map = new LinkedHashMap<>();
                    map.put(pojo.getCurrency(), new BigDecimal(pojo.getTotalPrice().toString()));
                    overseasHouseMap.put(pojo.getCountry(), map);
                }
                // RMB is summed regardless of currency or country. It goes through toString into
                // BigDecimal, so each value must be non-null.
                bigDecimal = bigDecimal.add(new BigDecimal(pojo.getRmb().toString()));
            }
        }
        // The key is written even when the list is empty, so after all five helpers run, assetsMap
        // always has five entries.
        assetsMap.put("House", bigDecimal);
        return overseasHouseMap;
    }

    /**
     * 获取股票
     */
    private static Map<String, Map<String, BigDecimal>> getOverseasStockMap(List<CheckOverseasStockPojo> overseasStockList, Map<String, BigDecimal> assetsMap) {
        Map<String, Map<String, BigDecimal>> overseasStockMap = new HashMap<>();
        BigDecimal bigDecimal = new BigDecimal(0);
        if (CollectionUtil.isNotEmpty(overseasStockList)) {
            for (CheckOverseasStockPojo pojo : overseasStockList) {
                if (overseasStockMap.keySet().contains(pojo.getCountry())) {
                    Map<String, BigDecimal> map = overseasStockMap.get(pojo.getCountry());
                    if (map.keySet().contains(pojo.getCurrency())) {
                        BigDecimal value = map.get(pojo.getCurrency());
                        value = value.add(new BigDecimal(pojo.getMarketValue().toString()));
                        map.put(pojo.getCurrency(), value);
                    } else {
                        map.put(pojo.getCurrency(), new BigDecimal(pojo.getMarketValue().toString()));
                    }
                } else {
                    Map<String, BigDecimal> map = new LinkedHashMap<>();
                    map.put(pojo.getCurrency(), new BigDecimal(pojo.getMarketValue().toString()));
                    overseasStockMap.put(pojo.getCountry(), map);
                }
                // Unlike the other helpers, this passes getRmb() straight to the BigDecimal
                // constructor without calling toString.
                bigDecimal = bigDecimal.add(new BigDecimal(pojo.getRmb()));
            }
        }
        assetsMap.put("Stock", bigDecimal);
        return overseasStockMap;
    }

    /**
     * 获取基金
     */
    private static Map<String, Map<String, BigDecimal>> getOverseasFundMap(List<CheckOverseasFundPojo> overseasFundList, Map<String, BigDecimal> assetsMap) {
        Map<String, Map<String, BigDecimal>> overseasFundMap = new HashMap<>();
        BigDecimal bigDecimal = new BigDecimal(0);
        if (CollectionUtil.isNotEmpty(overseasFundList)) {
            for (CheckOverseasFundPojo pojo : overseasFundList) {
                if (overseasFundMap.keySet().contains(pojo.getCountry())) {
                    Map<String, BigDecimal> map = overseasFundMap.get(pojo.getCountry());
                    if (map.keySet().contains(pojo.getCurrency())) {
                        BigDecimal value = map.get(pojo.getCurrency());
                        value = value.add(new BigDecimal(pojo.getMarketValue().toString()));
                        map.put(pojo.getCurrency(), value);
                    } else {
                        map.put(pojo.getCurrency(), new BigDecimal(pojo.getMarketValue().toString()));
                    }
                } else {
                    Map<String, BigDecimal> map = new LinkedHashMap<>();
                    map.put(pojo.getCurrency(), new BigDecimal(pojo.getMarketValue().toString()));
                    overseasFundMap.put(pojo.getCountry(), map);
                }
                // The fund RMB values are summed the same way as for houses, through toString.
                bigDecimal = bigDecimal.add(new BigDecimal(pojo.getRmb().toString()));
            }
        }
        assetsMap.put("Fund", bigDecimal);
        return overseasFundMap;
    }

    /**
     * 获取保险
     */
    private static Map<String, Map<String, BigDecimal>> getOverseasInsuranceMap(List<CheckOverseasInsurancePojo> overseasInsuranceList, Map<String, BigDecimal> assetsMap) {
        Map<String, Map<String, BigDecimal>> overseasInsuranceMap = new HashMap<>();
        BigDecimal bigDecimal = new BigDecimal(0);
        if (CollectionUtil.isNotEmpty(overseasInsuranceList)) {
            for (CheckOverseasInsurancePojo pojo : overseasInsuranceList) {
                if (overseasInsuranceMap.keySet().contains(pojo.getCountry())) {
                    Map<String, BigDecimal> map = overseasInsuranceMap.get(pojo.getCountry());
                    if (map.keySet().contains(pojo.getCurrency())) {
                        BigDecimal value = map.get(pojo.getCurrency());
                        // Only the investment figure is summed per currency, which is why the
                        // sentence calls this kind "投资型保险".
                        value = value.add(new BigDecimal(pojo.getInvestment().toString()));
                        map.put(pojo.getCurrency(), value);
                    } else {
                        map.put(pojo.getCurrency(), new BigDecimal(pojo.getInvestment().toString()));
                    }
                } else {
                    Map<String, BigDecimal> map = new LinkedHashMap<>();
                    map.put(pojo.getCurrency(), new BigDecimal(pojo.getInvestment().toString()));
                    overseasInsuranceMap.put(pojo.getCountry(), map);
                }
                bigDecimal = bigDecimal.add(new BigDecimal(pojo.getRmb().toString()));
            }
        }
        assetsMap.put("Insurance", bigDecimal);
        return overseasInsuranceMap;
    }

    /**
     * 获取存款
     */
    private static Map<String, Map<String, BigDecimal>> getOverseasDepositMap(List<CheckOverseasDepositPojo> overseasDepositList, Map<String, BigDecimal> assetsMap) {
        Map<String, Map<String, BigDecimal>> overseasDepositMap = new HashMap<>();
        BigDecimal bigDecimal = new BigDecimal(0);
        if (CollectionUtil.isNotEmpty(overseasDepositList)) {
            for (CheckOverseasDepositPojo pojo : overseasDepositList) {
                if (overseasDepositMap.keySet().contains(pojo.getCountry())) {
                    Map<String, BigDecimal> map = overseasDepositMap.get(pojo.getCountry());
                    if (map.keySet().contains(pojo.getCurrency())) {
                        BigDecimal value = map.get(pojo.getCurrency());
                        // Deposits in one country and currency are merged into a single amount, so
                        // the sentence lists each currency once per country.
                        value = value.add(new BigDecimal(pojo.getSumMoney().toString()));
                        map.put(pojo.getCurrency(), value);
                    } else {
                        map.put(pojo.getCurrency(), new BigDecimal(pojo.getSumMoney().toString()));
                    }
                } else {
                    Map<String, BigDecimal> map = new LinkedHashMap<>();
                    map.put(pojo.getCurrency(), new BigDecimal(pojo.getSumMoney().toString()));
                    overseasDepositMap.put(pojo.getCountry(), map);
                }
                bigDecimal = bigDecimal.add(new BigDecimal(pojo.getRmb().toString()));
            }
        }
        assetsMap.put("Deposit", bigDecimal);
        return overseasDepositMap;
    }


    /**
     * 转换代码
     */
    private static String translateCode(Map<String, Object> codeMap, String code) {
        // Checking for null first is what makes an unknown code yield "" rather than a failed cast
        // or lookup.
        if (codeMap.get(code) != null) {
            SysCodePojo codePojo = (SysCodePojo) codeMap.get(code);
            return codePojo.getCodeName();
        } else {
            return "";
        }
    }


    /**
     * Describes one sentence owner. id is the key into the five group maps (a spouse record id or
     * a composed name), name starts the sentence, and liveToge, relation and name are the sort
     * keys, in that order.
     */
    static class SpouseInfo {
        private String id;
        private String name;
        private String relation;
        private String liveToge;

        public SpouseInfo(String id, String name, String relation, String liveToge) {
            this.id = id;
            this.name = name;
            this.relation = relation;
            this.liveToge = liveToge;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getLiveToge() {
            return liveToge;
        }

        public void setLiveToge(String liveToge) {
            this.liveToge = liveToge;
        }
    }
}
