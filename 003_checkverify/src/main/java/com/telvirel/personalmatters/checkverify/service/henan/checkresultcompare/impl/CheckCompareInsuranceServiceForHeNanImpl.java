/*
 * Compares a person's declared insurance records with feedback insurance records, reporting
 * whether the declaration was truthful and by how much the feedback premiums exceed the declared
 * ones. compareInsuranceInfo loads both lists. It links matching pairs by writing a shared
 * relation number to both tables through the two mappers, then groups each side's premiums by
 * relation number. Positive feedback-over-declared gaps in groups present on both sides, plus
 * unlinked feedback premiums, form the difference; declared excess and unlinked declared records
 * never raise it. A positive difference yields the DIFFERENT status, otherwise ALL_SAME with the
 * truthful-report text.
 */
package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportInsurance;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.dto.CheckInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.mapper.CheckInsuranceMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.pojo.CheckInsurancePojo;
import com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.CheckCompareInsuranceForHeNanService;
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

@Service
public class CheckCompareInsuranceServiceForHeNanImpl implements CheckCompareInsuranceForHeNanService {

    @Autowired
    private CheckCompareResultMapper checkCompareMapper;

    @Autowired
    private CheckInsuranceMapper insuranceMapper;

    //保险情况比较
    @Override
    public Map<String, Object> compareInsuranceInfo(Map<String, Object> param) {
        Map<String, Object> result = new HashMap<>();
        String InsuranceContent = "";
        String InsuranceResult = "";
        // param must carry a non-null type or toString throws; a value other than "0" or "1"
        // leaves any tableName the caller already put in param untouched.
        String type = param.get("type").toString(); //1要素核验 0盲筛
        //保险信息
        List<CheckInsuranceDto> list1 = insuranceMapper.selCheckInsuranceList(param);
        //反馈保险信息
        if ("0".equals(type)) { //盲筛
            param.put("tableName", "t_check_name_list");
        } else if ("1".equals(type)) { //要素核验
            param.put("tableName", "t_check_name_list_key");
        }
        // The feedback query runs after tableName is set on the shared, mutated param map, while
        // the declared query above ran before it.
        List<CheckImportInsurance> list2 = checkCompareMapper.getFbInsuranceList(param);

        // Maps a relation number to the summed declared premium; only rows that carry a relation
        // number after the linking pass land here.
        Map<String, BigDecimal> relatedTb = new HashMap<>(); //已关联tb
        List<CheckInsuranceDto> noRelatedTb = new ArrayList<>(); // 未关联tb
        Map<String, BigDecimal> relatedFk = new HashMap<>(); //已关联fk
        List<CheckImportInsurance> noRelatedFk = new ArrayList<>(); // 未关联fk
        // Stays zero unless a branch below finds feedback premiums above the declared ones.
        BigDecimal insuranceMoneySub = BigDecimal.ZERO;// 比较后fk值大于tb值的差额

        if (list1 != null && list1.size() > 0) {
            if (list2 != null && list2.size() > 0) {

                // Linking pass: each feedback row is tried against every declared row, so one
                // feedback row can link to several declared rows.
                for (CheckImportInsurance cs : list2) {
                    //反馈的人员姓名、保险种类编码、保险种类名称、保险费都相同则关联
                    String name = cs.getName() == null ? "" : cs.getName();
                    String code = cs.getInsuranceCode() == null ? "" : cs.getInsuranceCode().replace("-", "");
                    String simple = cs.getInsuranceName() == null ? "" : cs.getInsuranceName();
                    // A missing feedback premium counts as "0"; the string is later parsed with
                    // new BigDecimal, which throws NumberFormatException for non-numeric text.
                    String marketValue = cs.getPremium() == null ? "0" : cs.getPremium();
                    // Feedback rows that arrive already linked keep their number and are not
                    // rematched.
                    if (cs.getRelationNum() != null && !"".equals(cs.getRelationNum())) {
                        continue;
                    }
                    //如果当前fk数据不允许自动比较，则退出当前循环
                    if ("0".equals(cs.getAutoCompare())) {
                        continue;
                    }

                    for (CheckInsuranceDto cf : list1) {
                        //填报的人员姓名、保险种类编码、保险种类名称、保险费都相同则关联
                        String insurance = cf.getInsuranceCode() == null ? "" : cf.getInsuranceCode().replace("-", "");
                        String insName = cf.getInsuranceName() == null ? "" : cf.getInsuranceName();
                        // Premiums match by numeric value regardless of scale: declared 100.0 and
                        // feedback "100.00" subtract to zero and compare equal, where
                        // BigDecimal.equals would not; the declared premium must not be null.
                        boolean b = BigDecimal.valueOf(cf.getPremium().doubleValue()).subtract(new BigDecimal(marketValue.trim())).compareTo(BigDecimal.ZERO) == 0;
                        //判断保险人员基本信息是否相等
                        if (name.trim().equals(cf.getName().trim()) && code.trim().equals(insurance.trim()) && simple.trim().equals(insName.trim()) && b) {
                            //和tb，fk数据中任一关联号相同，提取出关联号，给fk和tb赋值
                            if (StringUtils.isNotEmpty(cs.getRelationNum())) {
                                String relationNum = cs.getRelationNum();

                                CheckInsurancePojo checkInsurancePojo = new CheckInsurancePojo();
                                checkInsurancePojo.setId(cf.getId());
                                checkInsurancePojo.setRelationNum(relationNum);
                                checkInsurancePojo.setIsSystem("1"); //是否是系统匹配 1：是
                                checkInsurancePojo.setAutoCompare("0"); //是否允许自动比较：0不允许
                                insuranceMapper.update(checkInsurancePojo);

                                cf.setRelationNum(relationNum);

                                continue;
                            }
                            Map<String, Object> map = new HashMap<>();
                            map.put("basicId", param.get("basicId"));
                            map.put("id", cf.getId());
                            //生成不重复的关联号
                            String nextNum = insuranceMapper.getNextNum(map);
                            // Any fractional part of the returned number is cut at the last dot,
                            // so "12.0" becomes "12".
                            if (nextNum.contains(".")) {
                                nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
                            }

                            //给两边数据更新上同个关联号
                            //update填报数据
                            CheckInsurancePojo checkInsurancePojo = new CheckInsurancePojo();
                            // One pojo is written to both sides, with only its id changed between
                            // the two updates. The declared and feedback rows therefore get the
                            // same relation number, and both are marked system-matched with
                            // automatic comparison turned off.
                            checkInsurancePojo.setId(cf.getId());
                            checkInsurancePojo.setRelationNum(nextNum);
                            checkInsurancePojo.setIsSystem("1"); //是否是系统匹配 1：是
                            checkInsurancePojo.setAutoCompare("0"); //是否允许自动比较：0不允许
                            insuranceMapper.update(checkInsurancePojo);
                            //update反馈数据
                            checkInsurancePojo.setId(cs.getId());
                            checkCompareMapper.updateInsuranceById(checkInsurancePojo);

                            // Mirroring the number in memory lets the aggregation below see the
                            // new link and lets later declared rows in this inner loop reuse it
                            // through the branch above.
                            cs.setRelationNum(nextNum);
                            cf.setRelationNum(nextNum);
                        }
                    }
                }


                // Sums declared premiums per relation number and collects rows without one as
                // unlinked; premiums pass through doubleValue and BigDecimal.valueOf, so they take
                // the double's string form.
                list1.stream().forEach(checkInsuranceDto -> {
                    if (StringUtils.isNotEmpty(checkInsuranceDto.getRelationNum())) {
                        if (relatedTb.containsKey(checkInsuranceDto.getRelationNum())) {
                            BigDecimal tbPremium = relatedTb.get(checkInsuranceDto.getRelationNum()).add(BigDecimal.valueOf(checkInsuranceDto.getPremium().doubleValue()));
                            relatedTb.put(checkInsuranceDto.getRelationNum(), tbPremium);
                        } else {
                            relatedTb.put(checkInsuranceDto.getRelationNum(), BigDecimal.valueOf(checkInsuranceDto.getPremium().doubleValue()));
                        }

                    } else {
                        noRelatedTb.add(checkInsuranceDto);
                    }
                });
                // Same grouping for feedback rows; a blank premium counts as zero here.
                list2.stream().forEach(checkImportInsurance -> {

                    if (StringUtils.isNotEmpty(checkImportInsurance.getRelationNum())) {
                        BigDecimal premium = StringUtils.isNotBlank(checkImportInsurance.getPremium()) ? new BigDecimal(checkImportInsurance.getPremium()) : BigDecimal.ZERO;
                        if (relatedFk.containsKey(checkImportInsurance.getRelationNum())) {
                            BigDecimal fkPremium = relatedFk.get(checkImportInsurance.getRelationNum()).add(premium);
                            relatedFk.put(checkImportInsurance.getRelationNum(), fkPremium);
                        } else {
                            relatedFk.put(checkImportInsurance.getRelationNum(), premium);
                        }
                    } else {
                        noRelatedFk.add(checkImportInsurance);
                    }
                });

                // Every row on both sides is linked. Only groups present in both maps are
                // compared, and only positive feedback-minus-declared gaps are summed. Group A
                // declared 100 with feedback 120 and group B declared 50 with feedback 40 give a
                // difference of 20 and DIFFERENT; B alone gives 0 and ALL_SAME.
                if (noRelatedTb.size() == 0 && noRelatedFk.size() == 0) { //全部关联;

                    //tb和fk都关联上，对应关联号比较保费，有高有低显示反馈差异，反馈高的和fk高的总和用正数显示

                    boolean flag = true;
                    BigDecimal relatedSubTotal = BigDecimal.ZERO;
                    for (String tbKey : relatedTb.keySet()) {
                        for (String fkKey : relatedFk.keySet()) {
                            if (tbKey.equals(fkKey)) {
                                boolean b = relatedFk.get(fkKey).subtract(relatedTb.get(tbKey)).compareTo(BigDecimal.ZERO) == 0;
                                if (!b) {
                                    flag = false;
                                    if (relatedFk.get(fkKey).subtract(relatedTb.get(tbKey)).compareTo(BigDecimal.ZERO) > 0) {
                                        relatedSubTotal = relatedSubTotal.add(relatedFk.get(fkKey).subtract(relatedTb.get(tbKey)));
                                    }
                                }
                            }
                        }
                    }
                    // flag stays true only when every shared group totals equal; a false flag
                    // still reports ALL_SAME when no gap was positive.
                    if (flag) {
                        InsuranceContent = CommonConstants.ALL_SAME;
                        InsuranceResult = "保险情况如实报告";
                    } else {
                        if (relatedSubTotal.compareTo(BigDecimal.ZERO) <= 0) {
                            InsuranceContent = CommonConstants.ALL_SAME;
                            InsuranceResult = "保险情况如实报告";
                        } else {
                            InsuranceContent = CommonConstants.DIFFERENT;
                            InsuranceResult = "";
                            insuranceMoneySub = relatedSubTotal;
                        }
                    }
                } else if (noRelatedFk.size() > 0 || noRelatedTb.size() > 0) {
                    // Unlinked rows exist but nothing is linked, so the difference is just the sum
                    // of unlinked feedback premiums; unlinked declared premiums are never
                    // subtracted.
                    if (relatedTb.size() == 0 && relatedFk.size() == 0) {
                        //fk和tb都没有都关联上，直接fk保费总和
                        BigDecimal noRelatedFkTotal = BigDecimal.ZERO;
                        for (CheckImportInsurance checkImportInsurance : noRelatedFk) {
                            noRelatedFkTotal = noRelatedFkTotal.add(new BigDecimal(null == checkImportInsurance.getPremium() ? "0" : checkImportInsurance.getPremium()));
                        }
                        if (noRelatedFkTotal.compareTo(BigDecimal.ZERO) <= 0) {
                            InsuranceContent = CommonConstants.ALL_SAME;
                            InsuranceResult = "保险情况如实报告";
                        } else {
                            InsuranceContent = CommonConstants.DIFFERENT;
                            InsuranceResult = "";
                            insuranceMoneySub = noRelatedFkTotal;
                        }
                    } else {
                        // Mixed case: positive gaps of shared groups are computed as above and
                        // unlinked feedback premiums are added on top. A shared gap of 20 plus
                        // unlinked feedback of 30 reports 50; if all shared groups match, only the
                        // 30 counts.
                        boolean flag = true;
                        BigDecimal relatedSubTotalTwo = BigDecimal.ZERO;
                        for (String tbKey : relatedTb.keySet()) {
                            for (String fkKey : relatedFk.keySet()) {
                                if (tbKey.equals(fkKey)) {
                                    boolean b = relatedFk.get(fkKey).subtract(relatedTb.get(tbKey)).compareTo(BigDecimal.ZERO) == 0;
                                    if (!b) {
                                        flag = false;
                                        if (relatedFk.get(fkKey).subtract(relatedTb.get(tbKey)).compareTo(BigDecimal.ZERO) > 0) {
                                            relatedSubTotalTwo = relatedSubTotalTwo.add(relatedFk.get(fkKey).subtract(relatedTb.get(tbKey)));
                                        }
                                    }
                                }
                            }
                        }
                        BigDecimal noRelatedFkTotalTwo = BigDecimal.ZERO;
                        for (CheckImportInsurance checkImportInsurance : noRelatedFk) {
                            noRelatedFkTotalTwo = noRelatedFkTotalTwo.add(new BigDecimal(null == checkImportInsurance.getPremium() ? "0" : checkImportInsurance.getPremium()));
                        }
                        if (flag) {
                            if (noRelatedFkTotalTwo.compareTo(BigDecimal.ZERO) <= 0) {
                                InsuranceContent = CommonConstants.ALL_SAME;
                                InsuranceResult = "保险情况如实报告";
                            } else {
                                InsuranceContent = CommonConstants.DIFFERENT;
                                InsuranceResult = "";
                                insuranceMoneySub = noRelatedFkTotalTwo;
                            }
                        } else {
                            if ((relatedSubTotalTwo.add(noRelatedFkTotalTwo)).compareTo(BigDecimal.ZERO) <= 0) {
                                InsuranceContent = CommonConstants.ALL_SAME;
                                InsuranceResult = "保险情况如实报告";
                            } else {
                                InsuranceContent = CommonConstants.DIFFERENT;
                                InsuranceResult = "";
                                insuranceMoneySub = relatedSubTotalTwo.add(noRelatedFkTotalTwo);
                            }
                        }
                    }
                }

            } else {
                //反馈中保险类型为空，比较并告知无参保
                InsuranceContent = CommonConstants.ALL_SAME;
                // With declared records but no feedback records, the result is always truthful and
                // the difference stays zero.
                InsuranceResult = "保险情况如实报告";
            }
        } else {//申报中保险类型为空
            if (list2 != null && list2.size() > 0) {
                //反馈中有参保，反馈保费总和作为差额
                BigDecimal fkAll = BigDecimal.ZERO;
                for (CheckImportInsurance checkImportInsurance : list2) {
                    // Only this branch rounds each feedback premium to two decimals half-up before
                    // summing; a null premium counts as zero.
                    fkAll = fkAll.add(new BigDecimal(null == checkImportInsurance.getPremium() ? "0" : checkImportInsurance.getPremium()).setScale(2, BigDecimal.ROUND_HALF_UP));
                }
                if (fkAll.compareTo(BigDecimal.ZERO) <= 0) {
                    InsuranceContent = CommonConstants.ALL_SAME;
                    InsuranceResult = "保险情况如实报告";
                } else {
                    InsuranceContent = CommonConstants.DIFFERENT;
                    InsuranceResult = "";
                    insuranceMoneySub = fkAll;
                }

            } else {
                InsuranceContent = CommonConstants.ALL_SAME;
                InsuranceResult = "保险情况如实报告";
            }
        }
        // The status constant goes under "success" and the report text under "content", which is
        // empty when the result is DIFFERENT.
        result.put("success", InsuranceContent);
        result.put("content", InsuranceResult);
        // The difference is rendered as a plain string, passed through StringUtil.keepZeroDecimal
        // and parsed back into a BigDecimal.
        result.put("insuranceMoneySub", new BigDecimal(StringUtil.keepZeroDecimal(insuranceMoneySub.toPlainString())));
        return result;
    }

}
