/*
 * Compares the funds declared in a report with the fund rows held in the import table, returning a
 * truthful or different verdict and the amount by which queried value exceeds the declared value.
 * Matching pairs are auto-linked first, with one relation number written to both tables and to the
 * objects in memory. Both lists are then split into linked and unlinked entries. Only shortfalls
 * count: a queried value above the declared one, or a queried fund with no declared counterpart,
 * adds to the gap, and over-declaring never does. A gap above zero gives DIFFERENT with that gap,
 * and anything else gives ALL_SAME.
 */
package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportStock;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.dto.CheckFundDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.mapper.CheckFundMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.pojo.CheckFundPojo;
import com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.CheckCompareFundForHeNanService;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 基金数据自动比对服务
 */
@Service
public class CheckCompareFundServiceForHeNanImpl implements CheckCompareFundForHeNanService {
    @Autowired
    private CheckCompareResultMapper checkCompareMapper;
    @Autowired
    private CheckFbStockMapper checkFbStockMapper;
    @Autowired
    private CheckFundMapper fundMapper;

    /**
     * 基金数据自动比对
     */
    @Override
    public Map<String, Object> compareFundInfo(Map<String, Object> param) {
        Map<String, Object> result = new HashMap<>();
        //基金比对结果 相同：CommonConstants.ALL_SAME || 不同：CommonConstants.DIFFERENT
        String fundContent = "";
        //获得信息相匹配结果 如果相同，则存"基金情况如实报告"||空
        String fundResult = "";
        // param must hold type, since a missing value throws on toString. Only "0" and "1" choose
        // a name-list table; any other value leaves tableName as param already had it.
        String type = param.get("type").toString();
        //填报表中基金
        List<CheckFundDto> list1 = fundMapper.selCheckFundList(param);
        // A null declared list becomes empty, which routes the code to the branch that uses
        // imported values only.
        if (list1 == null) {
            list1 = Lists.newArrayList();
        }
        if ("0".equals(type)) {//本地
            param.put("tableName", "t_check_name_list");
        } else if ("1".equals(type)) {//合并库
            param.put("tableName", "t_check_name_list_key");
        }
        //这里只获取保存在导入表中的基金信息
        param.put("typeClass", "基金");
        //查询返回的基金
        List<CheckImportStock> list2 = checkFbStockMapper.getFbStockList(param);
        //填报表中关联上的基金
        List<CheckFundDto> relatedTb = new ArrayList<>();
        //填报表中没有关联上的基金
        List<CheckFundDto> noRelatedTb = new ArrayList<>();
        //返回数据关联上的基金
        List<CheckImportStock> relatedFk = new ArrayList<>();
        //返回数据中没有关联上的基金
        List<CheckImportStock> noRelatedFk = new ArrayList<>();
        //填报表里基金-返回基金金额
        BigDecimal fundMoneySub = BigDecimal.ZERO;
        //如果提报里的基金list不为空
        if (list1 != null && list1.size() > 0) {
            //如果返回的基金list不为空
            if (list2 != null && list2.size() > 0) {
                //自动比对
                for (CheckImportStock cs : list2) {
                    // Null text fields become empty and a null market value becomes "0", so a
                    // missing value compares as zero.
                    String name = cs.getName() == null ? "" : cs.getName();
                    String code = cs.getCode() == null ? "" : cs.getCode();
                    String simple = cs.getSimple() == null ? "" : cs.getSimple();
                    String marketValue = cs.getMarketValue() == null ? "0" : cs.getMarketValue();
                    // Only imported rows that are still unlinked and not flagged autoCompare "0"
                    // are auto-matched. Any other row keeps its existing link and is only grouped
                    // below.
                    if ((cs.getRelationNum() == null || "".equals(cs.getRelationNum())) && !"0".equals(cs.getAutoCompare())) {//0是手动比对
                        for (CheckFundDto cf : list1) {
                            // Declared funds that already carry a relation number are skipped, so
                            // each one is linked at most once.
                            if (StringUtils.isNotEmpty(cf.getRelationNum())) {
                                continue;
                            }
                            String tbFundName = cf.getFundName() == null ? "" : cf.getFundName();
                            String tbFundCode = cf.getFundCode() == null ? "" : cf.getFundCode();
                            String tbName = cf.getName() == null ? "" : cf.getName();
                            // Market values are compared as BigDecimal, so "100" equals "100.00".
                            // A non-numeric value makes new BigDecimal throw
                            // NumberFormatException, after any links already written.
                            String tbMarketValue = cf.getMarketValue() == null ? "0" : cf.getMarketValue();

                            //市值相同
                            boolean b = (new BigDecimal(tbMarketValue.trim()).subtract(new BigDecimal(marketValue.trim())).compareTo(BigDecimal.ZERO)) == 0;

                            //比对规则：名称相同、代码相同、基金名称相同、市值相同
                            if (name.trim().equals(tbName.trim()) && code.trim().equals(tbFundCode.trim())
                                    && simple.trim().equals(tbFundName.trim()) && b) {
                                // All four fields must agree: imported name with declared name,
                                // code with fund code, simple with fund name, and equal market
                                // value.
                                Map<String, Object> map = new HashMap<>();
                                map.put("basicId", param.get("basicId"));
                                map.put("id", cf.getId());
                                //获得下一个关联ID
                                String nextNum = StringUtils.isNotEmpty(cs.getRelationNum()) ? cs.getRelationNum() : fundMapper.getNextNum(map);
                                // Everything from the last dot onward is cut, so "12.0" becomes
                                // "12".
                                if (nextNum.contains(".")) {//小数点前的数字
                                    nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
                                }

                                // The same pojo is written twice: first for the declared fund,
                                // then with the imported row's id through updateStockById. Both
                                // tables thus hold the same relation number and flags.
                                CheckFundPojo checkFundPojo = new CheckFundPojo();
                                checkFundPojo.setId(cf.getId());
                                checkFundPojo.setRelationNum(nextNum);
                                checkFundPojo.setIsSystem("1");
                                checkFundPojo.setAutoCompare("0");
                                fundMapper.update(checkFundPojo);

                                checkFundPojo.setId(cs.getId());
                                checkCompareMapper.updateStockById(checkFundPojo);

                                // Setting the number in memory as well lets the grouping below see
                                // the new links and keeps later iterations from relinking either
                                // side.
                                cs.setRelationNum(nextNum);
                                //这里必须存储，退出循环时数据一致
                                cf.setRelationNum(nextNum);
                            }
                        }
                    }
                }
                //遍历填报表遍历
                list1.stream().forEach(checkFundDto -> {
                    // Grouping rests only on a non-empty relation number, so links from earlier
                    // runs count too.
                    if (StringUtils.isNotEmpty(checkFundDto.getRelationNum())) {
                        //填报表中关联上的基金
                        relatedTb.add(checkFundDto);
                    } else {
                        //填报表中没有关联上的基金
                        noRelatedTb.add(checkFundDto);
                    }
                });
                //遍历返回基金遍历
                list2.stream().forEach(checkImportStock -> {
                    if (StringUtils.isNotEmpty(checkImportStock.getRelationNum())) {
                        //返回数据关联上的基金
                        relatedFk.add(checkImportStock);
                    } else {
                        //返回数据中没有关联上的基金
                        noRelatedFk.add(checkImportStock);
                    }
                });
                //（3）统计事项与相关填报表中所有基金数据逐项核查均相符。
                //所有均相符
                if (noRelatedTb.size() == 0 && noRelatedFk.size() == 0) {
                    // Each linked declared fund is compared with every imported row sharing its
                    // number, and only positive gaps add up. For example, imported 1500 against
                    // declared 1000 adds 500, while imported 200 against declared 300 adds
                    // nothing, for a total of 500.
                    boolean flag = true;
                    BigDecimal relatedSubTotal = BigDecimal.ZERO;
                    for (CheckFundDto checkFundDto : relatedTb) {
                        for (CheckImportStock checkImportStock : relatedFk) {
                            //填报表是否存在该基金
                            if (checkFundDto.getRelationNum().equals(checkImportStock.getRelationNum())) {
                                String fkMarketValue = checkImportStock.getMarketValue() == null ? "0" : checkImportStock.getMarketValue();
                                String tbMarketValue = checkFundDto.getMarketValue() == null ? "0" : checkFundDto.getMarketValue();
                                //查询的市值与填报的市值是否相同
                                boolean b = new BigDecimal(fkMarketValue.trim())
                                        .subtract(new BigDecimal(tbMarketValue)).compareTo(BigDecimal.ZERO) == 0;
                                //基金数据不都相同
                                if (!b) {
                                    flag = false;
                                    //市值不同，基金（市值-填报表基金市值），基金累计计算
                                    if (new BigDecimal(fkMarketValue.trim())
                                            .subtract(new BigDecimal(tbMarketValue)).compareTo(BigDecimal.ZERO) > 0) {
                                        relatedSubTotal = relatedSubTotal.add(new BigDecimal(fkMarketValue.trim())
                                                .subtract(new BigDecimal(tbMarketValue)));
                                    }
                                }

                            }
                        }
                    }
                    //比对结果
                    if (flag) {
                        //所有基金信息比对一致
                        fundContent = CommonConstants.ALL_SAME;
                        fundResult = "基金情况如实报告";
                    } else {
                        //比对有不同之处
                        if (relatedSubTotal.compareTo(BigDecimal.ZERO) <= 0) {
                            // When every difference has the declared value above the imported one,
                            // the total stays zero and the report still counts as truthful.
                            fundContent = CommonConstants.ALL_SAME;
                            fundResult = "基金情况如实报告";
                        } else {
                            fundContent = CommonConstants.DIFFERENT;
                            fundResult = "";
                            fundMoneySub = relatedSubTotal;
                        }
                    }

                } else if (noRelatedFk.size() > 0 || noRelatedTb.size() > 0) {
                    //（1）统计事项的相关填报表未填报基金数据，而查询结果中有基金数据。
                    //（2）统计事项的相关填报表中部分基金数据逐项核查相符。
                    if (relatedTb.size() == 0 && relatedFk.size() == 0) {
                        // With no links at all, only the total of the imported funds counts and
                        // unlinked declared funds add nothing. Imported funds worth zero in total
                        // therefore still give ALL_SAME.
                        BigDecimal noRelatedFkTotal = BigDecimal.ZERO;
                        for (CheckImportStock checkImportStock : noRelatedFk) {
                            noRelatedFkTotal = noRelatedFkTotal.add(new BigDecimal(checkImportStock.getMarketValue() == null ? "0" : checkImportStock.getMarketValue()));
                        }
                        //有基金数据
                        if (noRelatedFkTotal.compareTo(BigDecimal.ZERO) <= 0) {
                            fundContent = CommonConstants.ALL_SAME;
                            fundResult = "基金情况如实报告";
                        } else {
                            fundContent = CommonConstants.DIFFERENT;
                            fundResult = "";
                            fundMoneySub = noRelatedFkTotal;
                        }
                    } else {
                        // In the mixed case, the positive gaps of linked pairs are added to the
                        // full value of the unlinked imported funds. For example, a linked gap of
                        // 300 plus an unlinked imported fund worth 200 gives a gap of 500.
                        boolean flag = true;
                        BigDecimal relatedSubTotalTwo = BigDecimal.ZERO;
                        for (CheckFundDto checkFundDto : relatedTb) {
                            for (CheckImportStock checkImportStock : relatedFk) {
                                //填报表是否存在该基金
                                if (checkFundDto.getRelationNum().equals(checkImportStock.getRelationNum())) {
                                    //结果的基金的市值
                                    String fkMarketValue = checkImportStock.getMarketValue() == null ? "0" : checkImportStock.getMarketValue();
                                    BigDecimal checkFundMarketValue = new BigDecimal(checkFundDto.getMarketValue() == null ? "0" : checkFundDto.getMarketValue());
                                    //查询结果市值-填报表市值
                                    int resultNum = new BigDecimal(fkMarketValue.trim()).subtract(checkFundMarketValue).compareTo(BigDecimal.ZERO);
                                    if (resultNum != 0) {
                                        flag = false;
                                        //市值不同，基金（市值-填报表基金市值），基金累计计算
                                        if (resultNum > 0) {
                                            relatedSubTotalTwo = relatedSubTotalTwo.add(new BigDecimal(fkMarketValue.trim()).subtract(checkFundMarketValue));
                                        }
                                    }

                                }
                            }
                        }
                        BigDecimal noRelatedFkTotalTwo = BigDecimal.ZERO;
                        for (CheckImportStock checkImportStock : noRelatedFk) {
                            noRelatedFkTotalTwo = noRelatedFkTotalTwo.add(new BigDecimal(checkImportStock.getMarketValue() == null ? "0" : checkImportStock.getMarketValue()));
                        }
                        //关联上的基金数据都相同
                        if (flag) {
                            //部分基金逐项核查相符
                            if (noRelatedFkTotalTwo.compareTo(BigDecimal.ZERO) <= 0) {
                                //该填报表中基金数据逐项核查均无差异，只是填报表按要求未填基金信息
                                fundContent = CommonConstants.ALL_SAME;
                                // The linked pairs all agree and the unlinked imported funds total
                                // zero or less, so nothing is under-reported.
                                fundResult = "基金情况如实报告";
                            } else {
                                //差值大于0存在差异
                                fundContent = CommonConstants.DIFFERENT;
                                fundResult = "";
                                fundMoneySub = noRelatedFkTotalTwo;
                            }
                        } else {
                            //部分基金逐项核查相符
                            if ((relatedSubTotalTwo.add(noRelatedFkTotalTwo)).compareTo(BigDecimal.ZERO) <= 0) {
                                fundContent = CommonConstants.ALL_SAME;
                                fundResult = "基金情况如实报告";
                            } else {
                                //差值大于0存在差异
                                fundContent = CommonConstants.DIFFERENT;
                                fundResult = "";
                                fundMoneySub = relatedSubTotalTwo.add(noRelatedFkTotalTwo);
                            }
                        }
                    }
                }
            } else {//（2）统计事项的相关填报表中所有基金数据逐项核查均相符。
                // Funds are declared but none were imported, so nothing can exceed the declaration
                // and no gap is set.
                fundContent = CommonConstants.ALL_SAME;
                fundResult = "基金情况如实报告";
            }
        } else {//填报表不存在，返回存在
            //返回数据
            if (list2 != null && list2.size() > 0) {
                // Nothing was declared. Each imported value is rounded half-up to two places
                // before summing, so "12.345" adds 12.35, and a positive total becomes the gap.
                BigDecimal fkAll = BigDecimal.ZERO;
                //基金数据，最终差异值
                for (CheckImportStock checkImportStock : list2) {
                    fkAll = fkAll.add(new BigDecimal(checkImportStock.getMarketValue() == null ? "0" : checkImportStock.getMarketValue()).setScale(2, BigDecimal.ROUND_HALF_UP));
                }
                if (fkAll.compareTo(BigDecimal.ZERO) <= 0) {
                    fundContent = CommonConstants.ALL_SAME;
                    fundResult = "基金情况如实报告";
                } else {
                    fundContent = CommonConstants.DIFFERENT;
                    fundResult = "";
                    fundMoneySub = fkAll;
                }
            } else {
                //填报表不存在及返回结果均不存在基金
                fundContent = CommonConstants.ALL_SAME;
                fundResult = "基金情况如实报告";
            }
        }
        // The comparison constant goes under success and the text under content. fundMoneySub
        // stays zero unless a DIFFERENT branch set it, and its plain string passes through
        // StringUtil.keepZeroDecimal before being rebuilt as a BigDecimal.
        result.put("success", fundContent);
        result.put("content", fundResult);
        result.put("fundMoneySub", new BigDecimal(StringUtil.keepZeroDecimal(fundMoneySub.toPlainString())));
        return result;
    }
}
