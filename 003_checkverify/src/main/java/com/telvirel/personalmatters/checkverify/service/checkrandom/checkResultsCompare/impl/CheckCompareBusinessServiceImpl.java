/*
 * Compares the investments and positions a person reported with business-registration records
 * found for the person and their relatives, and writes a result code and a Chinese summary
 * sentence back onto the CheckCompareResultPojo. compare works on the older shareholder,
 * legal-person and manager lists and links matching rows by a relation number. compareNewTemp does
 * the same with the report and search lists from the branch-selected CheckCompareService. It
 * decides the result from its own counters, but builds the sentence from the grouped, ordered map
 * that sortCompareResults returns. Both entry points return early with the stored result unless
 * this is a first or a repeated verification, and both persist links through the mappers before
 * tallying.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckBusinessPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckLegalPerson;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckManage;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckShareholder;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport9Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareFbMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareBusinessService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareService;
import com.telvirel.personalmatters.checkverify.util.BranchServiceManagerUtil;
import com.telvirel.personalmatters.checkverify.util.CheckCompareUtils;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 工商比对基础Impl
 * <p>
 */
@Service
public class CheckCompareBusinessServiceImpl implements CheckCompareBusinessService {

    /**
     * Handles every list query, relation-number lookup and link update in this class, so each link
     * made in memory is also written to the database through it.
     */
    @Autowired
    private CheckCompareFbMapper checkCompareFbMapper;

    /**
     * Used only by sortCompareResults, to read the check date that the timeliness test compares
     * against.
     */
    @Autowired
    private CheckCompareMapper checkCompareMapper;

    /**
     * 工商比对基础
     *
     * @param checkCompareResult CheckCompareResultPojo
     * @param id                 查询id
     * @param basicId            基础信息id
     * @param type               名单类型（0或1）
     * @param again              再度核实标识
     * @param reportDate         报告日期
     * @param meFlag             本人标识
     * @return checkCompareDto
     */
    @Override
    public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again, String reportDate, boolean meFlag) {
        // 是否再度核实
        boolean againFlag = CheckCompareHandler.isAgain(again);
        // 是否首次核实
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getBusinessResult());
        //既非首次核实也非再度核实时，返回原核实结果和备注
        if (!againFlag && !firstFlag) {
            // Nothing is queried or relinked on this path; the stored content, result and remark
            // are handed back as they are.
            return CheckCompareHandler.processedCompareResult(checkCompareResult.getBusinessContent(), checkCompareResult.getBusinessResult(), checkCompareResult.getBusinessRemark(), againFlag, firstFlag);
        }
        String content = "";
        String success = "";
        //根据比对条件，获取比对列表
        Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);
        // One param map serves all four list queries. tableName is added only after list1 is read,
        // so selCheckBusinessList runs without a tableName key while the three later fb queries
        // receive it.
        param.put("meFlag", meFlag ? "1" : "0");
        param.put("type", type);
        param.put("isSystem", "2");
        param.put("clear", "clear");
        //工商比对关联
        String shareholderContent = "";
        String shareholderResult = "";
        String shareholder = "";
        //报告的投资企业信息
        List<CheckBusinessPojo> list1 = checkCompareFbMapper.selCheckBusinessList(param);


        // Picks the name-list table by list type. A type other than "0" or "1" leaves tableName
        // unset for the fb queries that follow.
        if ("0".equals(type)) {
            param.put("tableName", "t_check_name_list");
        } else if ("1".equals(type)) {
            param.put("tableName", "t_check_name_list_key");
        }
        List<CheckShareholder> list2 = checkCompareFbMapper.getFbShareholderList(param);
        //删除出资日期在报告日期之后的股东数据
        Iterator<CheckShareholder> iterator=list2.iterator();
        while(iterator.hasNext()){
            CheckShareholder next=iterator.next();
            // Dates are normalised by removing '-', '/' and '.', so "2021-03-15" becomes
            // "20210315". This string comparison follows date order only when reportDate uses the
            // same yyyyMMdd form. For example, reportDate "20201231" against "20210315" compares
            // below zero, so the row is dropped. A row is kept when either date is empty, and
            // Iterator.remove lets rows be dropped during the loop.
            if (StringUtils.isNotEmpty(next.getEstablishedDate())&&StringUtils.isNotEmpty(reportDate)&&reportDate.compareTo(next.getEstablishedDate().replace("-","").replace("/","").replace(".",""))<0) {
                iterator.remove();
            }
        }

        List<CheckLegalPerson> list4 = new ArrayList<>();
        // Under the TianJin branch version list4 stays empty, so no legal-person text is built and
        // these rows do not count toward the role total used in the final decision.
        if (!BranchVersionEnum.TianJin.getVersion().equals(BranchCache.version)) {
            list4 = checkCompareFbMapper.getFbLegalPersonList(param);
        }
        if (!list4.isEmpty()) {
            shareholder += "";
            Map<String, Object> map1 = new HashMap<>();
            for (CheckLegalPerson ch : list4) {
                // relation+name is the de-duplication key, so each person is described once. The
                // inner loop, however, counts matching rows by name alone across the whole list.
                if (map1.get(ch.getRelation() + ch.getName()) == null) {
                    int i = 0;//担任法人个数
                    int b = 0;//已吊销企业数
                    for (CheckLegalPerson cc : list4) {
                        if (ch.getName().equals(cc.getName())) {
                            i += 1;
                            // Four spellings of a revoked status count here, including both the
                            // ASCII and the full-width comma forms.
                            if (StringUtils.isNotEmpty(cc.getRegisterType()) && (("吊销").equals(cc.getRegisterType()) || ("吊销企业").equals(cc.getRegisterType()) || ("吊销,未注销").equals(cc.getRegisterType()) || ("吊销，未注销").equals(cc.getRegisterType()))) {
                                b++;
                            }
                        }
                    }
                    // Example: a person with three legal-person rows, one of them revoked, gets
                    // "…担任3家企业的法人（其中1家营业执照已吊销）；". A single revoked row gives "（营业执照已吊销）" instead.
                    // Every clause ends in "；", and the last one is turned into "。" after the
                    // decision.
                    shareholder += CheckVerifyUtils.getRelationName(ch.getRelation(), ch.getName()) + "担任" + i + "家企业的法人";

                    if (i > 1 && b > 0) {
                        shareholder += "（其中" + b + "家营业执照已吊销）";
                    } else if (i == 1 && b == 1) {
                        shareholder += "（营业执照已吊销）";
                    }
                    shareholder += "；";
                    map1.put(ch.getRelation() + ch.getName(), ch.getRelation());
                }
            }
        }

        List<CheckManage> list3 = checkCompareFbMapper.getFbManageList(param);
        // As with list4, the TianJin version leaves list3 empty, so manager text is skipped and
        // list3.size() adds nothing to the role checks below.
        if (!BranchVersionEnum.TianJin.getVersion().equals(BranchCache.version)) {
            list3 = checkCompareFbMapper.getFbManageList(param);
        } else {
            list3 = new ArrayList<>();
        }

        if (!list3.isEmpty()) {
            shareholder += "";
            Map<String, Object> map2 = new HashMap<>();
            for (CheckManage cm : list3) {
                if (map2.get(cm.getRelation() + cm.getName()) == null) {
                    String st = "";
                    int i = 0;//担任职务所在企业个数
                    int b = 0;//已吊销企业数
                    for (CheckManage cc : list3) {
                        if (cm.getName().equals(cc.getName())) {
                            // Titles are joined with "、" and are de-duplicated by a substring test
                            // on the joined text. A title already contained in it, such as 董事
                            // after 董事长, is not added a second time.
                            if (StringUtils.isNotEmpty(cc.getPosition()) && !st.contains(cc.getPosition())) {
                                st += cc.getPosition() + "、";
                            }
                            i++;
                            if (StringUtils.isNotEmpty(cc.getRegisterType()) && (("吊销").equals(cc.getRegisterType()) || ("吊销企业").equals(cc.getRegisterType()) || ("吊销,未注销").equals(cc.getRegisterType()) || ("吊销，未注销").equals(cc.getRegisterType()))) {
                                b++;
                            }
                        }
                    }
                    // When none of a person's rows carries a position, no text is added for that
                    // person, yet map2 still marks them as done. Their rows still count in
                    // list3.size() for the decision.
                    if (StringUtils.isNotEmpty(st)) {
                        shareholder += CheckVerifyUtils.getRelationName(cm.getRelation(), cm.getName()) + "担任" + i + "家企业的" + st.substring(0, st.length() - 1);

                        if (i > 1 && b > 0) {
                            shareholder += "（其中" + b + "家营业执照已吊销）";
                        } else if (i == 1 && b == 1) {
                            shareholder += "（营业执照已吊销）";
                        }
                        shareholder += "；";
                    }
                    map2.put(cm.getRelation() + cm.getName(), cm.getRelation());
                }
            }
        }

        // When shareholder rows exist, they are linked and tallied first. Otherwise only the role
        // text decides the result, in the else branch below.
        if (list2.size() > 0) {
            for (CheckShareholder ch : list2) {
                // Shareholder rows that already carry a relation number, or whose autoCompare is
                // "0", are not matched again.
                if (!(ch.getRelationNum() == null || "".equals(ch.getRelationNum()))) {
                    continue; //有relation_num，跳过
                }
                if ("0".equals(ch.getAutoCompare())) {
                    continue;
                }
                for (CheckBusinessPojo cb : list1) {
                    // Names are compared after one company suffix is stripped, so "甲乙股份有限公司" and
                    // "甲乙有限公司" both reduce to "甲乙" and match.
                    String fkName = getBusName(ch.getName() == null ? "" : ch.getName());
                    String tbName = getBusName(cb.getName() == null ? "" : cb.getName());
                    String fkRegisterCode = ch.getRegisterCode();
                    String fkCreditCode = ch.getCreditCode();
                    // Both the found register code and the found credit code are compared with the
                    // reported row's credit code.
                    String tbRegisterCode = cb.getCreditCode();
                    String fkBusinessName = ch.getBusinessName();
                    String tbBusinessName = cb.getBusinessName();

                    if ((cb.getRelationNum() != null && !"".equals(cb.getRelationNum()))) {
                        continue; //有relation_num，跳过
                    }
                    if (!fkName.trim().equals(tbName.trim())) {
                        continue;
                    }
                    // The pair is linked only if at least one of these holds: a non-empty register
                    // code equals the reported credit code, a non-empty credit code equals it, or
                    // a non-empty business name equals the reported business name. Name equality
                    // alone is not enough.
                    if ((!StringUtils.isNotEmpty(fkRegisterCode) || !fkRegisterCode.equals(tbRegisterCode)) && (!StringUtils.isNotEmpty(fkCreditCode) || !fkCreditCode.equals(tbRegisterCode)) && (!StringUtils.isNotEmpty(fkBusinessName) || !fkBusinessName.equals(tbBusinessName))) {
                        continue;
                    }

                    Map<String, Object> map = new HashMap<>();
                    map.put("basicId", param.get("basicId"));
                    map.put("id", cb.getId());
                    // On the first match ch has no number yet, so a new one comes from
                    // getNextNum9. ch.setRelationNum below then makes every later matching
                    // business row for the same shareholder reuse that number.
                    String nextNum = StringUtils.isNotEmpty(ch.getRelationNum()) ? ch.getRelationNum() : checkCompareFbMapper.getNextNum9(map);
                    // A number returned with a fractional part is cut at the last '.', so "7.0"
                    // becomes "7".
                    if (nextNum.contains(".")) {
                        nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
                    }

                    Map<String, Object> hash = new HashMap<>();
                    hash.put("id", cb.getId());
                    hash.put("relationNum", nextNum);
                    hash.put("isSystem", "1");//系统关联工商信息表
                    hash.put("autoCompare", "0");//不用再手动关联
                    // The business row is updated first with id, relationNum, isSystem and
                    // autoCompare. fbId is added afterwards, so the shareholder update receives
                    // the same values plus the shareholder id.
                    checkCompareFbMapper.updateById9(hash);
                    hash.put("fbId", ch.getId());
                    checkCompareFbMapper.updateShareholderById(hash);

                    // Setting the number in memory is what lets the tally loop below treat both
                    // rows as linked without reading them again.
                    ch.setRelationNum(nextNum);
                    cb.setRelationNum(nextNum);
                }
            }

            //如实报告人数
            int num1 = 0;
            int num2 = 0;
            //少报告人数
            String str1 = "";
            int n1 = 0;
            BigDecimal d1 = new BigDecimal(0);
            //未报告人数
            String str2 = "";
            int n2 = 0;
            //吊销
            int n1d = 0;
            int n2d = 0;
            //未报告出资金额
            BigDecimal d2 = new BigDecimal(0);
            //已拼接的人员名称
            List<String> str2List = new ArrayList<>();
            List<String> str1List = new ArrayList<>();
            // Each shareholder row falls into one class. An unlinked row counts as unreported and
            // adds its capital to d2. A linked row with no capital counts as truthful. A linked
            // row with capital compares its amount with the sum of all reported rows that share
            // its relation number.
            for (CheckShareholder ch : list2) {
                BigDecimal do1 = new BigDecimal(0);
                if (ch.getRelationNum() == null || "".equals(ch.getRelationNum())) {
                    if (!str2List.contains(CheckVerifyUtils.getRelationName(ch.getRelation(), ch.getName()))) {
                        str2 += CheckVerifyUtils.getRelationName(ch.getRelation(), ch.getName()) + "、";
                        str2List.add(CheckVerifyUtils.getRelationName(ch.getRelation(), ch.getName()));
                    }
                    n2++;
                    if (ch.getPersonalCapital() != null) {
                        d2 = d2.add(new BigDecimal(ch.getPersonalCapital()));
                    }
                    if (StringUtils.isNotEmpty(ch.getRegisterType()) && (("吊销").equals(ch.getRegisterType()) || ("吊销企业").equals(ch.getRegisterType()) || ("吊销,未注销").equals(ch.getRegisterType()) || ("吊销，未注销").equals(ch.getRegisterType()))) {
                        n2d++;
                    }
                } else if (ch.getPersonalCapital() == null) {
                    num1++;
                } else {
                    do1 = new BigDecimal(ch.getPersonalCapital());
                    BigDecimal do2 = new BigDecimal(0);
                    for (CheckBusinessPojo cb : list1) {
                        if (ch.getRelationNum().equals(cb.getRelationNum())) {
                            // Reported capital is numeric and goes through doubleValue into
                            // BigDecimal.valueOf. A null reported amount adds zero.
                            do2 = do2.add(BigDecimal.valueOf(cb.getPersonalCapital() != null ? cb.getPersonalCapital().doubleValue() : 0));
                        }
                    }
                    // A difference of found minus reported at or below 0.009 is truthful, and this
                    // includes any negative difference. A difference above 0.009 and below 0.1 is
                    // basically consistent. Anything else is under-reported. Example: found 10
                    // against reported 9.95 gives 0.05, so num2. Found 10 against reported 9 gives
                    // 1, so n1 and d1 grows by 1.
                    if (do1.compareTo(do2) == 0 || do1.subtract(do2).compareTo(new BigDecimal("0.009")) <= 0) {
                        num1++;
                    } else if (do1.subtract(do2).compareTo(new BigDecimal("0.009")) > 0 && do1.subtract(do2).compareTo(new BigDecimal("0.1")) < 0) {
                        num2++;
                    } else {
                        if (!str1List.contains(CheckVerifyUtils.getRelationName(ch.getRelation(), ch.getName()))) {
                            str1 += CheckVerifyUtils.getRelationName(ch.getRelation(), ch.getName()) + "、";
                            str1List.add(CheckVerifyUtils.getRelationName(ch.getRelation(), ch.getName()));
                        }
                        n1++;
                        d1 = d1.add(do1.subtract(do2));
                        if (StringUtils.isNotEmpty(ch.getRegisterType()) && (("吊销").equals(ch.getRegisterType()) || ("吊销企业").equals(ch.getRegisterType()) || ("吊销,未注销").equals(ch.getRegisterType()) || ("吊销，未注销").equals(ch.getRegisterType()))) {
                            n1d++;
                        }
                    }
                }
            }

            // The decision in order: all rows truthful and no roles gives ALL_SAME; all truthful
            // but roles present gives DIFFERENT with the role text; truthful plus some basic rows
            // and no roles gives BASIC_SAME; the same with roles gives DIFFERENT. Any
            // under-reported or unreported row falls to the last branch.
            if (num1 == list2.size() && list3.size() + list4.size() == 0) {
                shareholderContent = CommonConstants.ALL_SAME;
                shareholderResult += "如实报告。";
            } else if (num1 == list2.size() && list3.size() + list4.size() != 0) {
                shareholderContent = CommonConstants.DIFFERENT;
                shareholderResult += shareholder;
            } else if (num1 + num2 == list2.size() && num2 > 0 && num2 <= list2.size() && list3.size() + list4.size() == 0) {
                shareholderContent = CommonConstants.BASIC_SAME;
                shareholderResult = "基本一致。";
            } else if (num1 + num2 == list2.size() && num2 > 0 && num2 <= list2.size() && list3.size() + list4.size() != 0) {
                shareholderContent = CommonConstants.DIFFERENT;
                shareholderResult += shareholder;
            } else {
                shareholderContent = CommonConstants.DIFFERENT;
                if (n1 > 0) {
                    // When meFlag is set, the "少报告" prefix is left out. The amount is rounded
                    // half-up to two places, then trailing zeros are stripped: 3.456 gives "3.46"
                    // and 1.500 gives "1.5". The output reads "…投资2家企业，出资金额3.46万元；".
                    shareholderResult = shareholderResult + (meFlag ? "" : "少报告") + str1.substring(0, str1.length() - 1) + "投资" + n1 + "家企业，出资金额" + d1.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万元";
                    if (n1 > 1 && n1d > 0) {
                        shareholderResult = shareholderResult + "（其中" + n1d + "家营业执照已吊销）";
                    } else if (n1 == 1 && n1d == 1) {
                        shareholderResult = shareholderResult + "（营业执照已吊销）";
                    }
                    shareholderResult += "；";
                }
                if (n2 > 0) {
                    shareholderResult = shareholderResult + (meFlag ? "" : "未报告") + str2.substring(0, str2.length() - 1) + "投资" + n2 + "家企业，出资金额" + d2.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万元";
                    if (n2 > 1 && n2d > 0) {
                        shareholderResult = shareholderResult + "（其中" + n2d + "家营业执照已吊销）";
                    } else if (n2 == 1 && n2d == 1) {
                        shareholderResult += "（营业执照已吊销）";
                    }
                    shareholderResult += "；";
                }
                shareholderResult += shareholder;
            }

        } else {
            if (list3.isEmpty() && list4.isEmpty()) {
                shareholderContent = CommonConstants.ALL_SAME;
                shareholderResult += "如实报告。";
            } else {
                shareholderContent = CommonConstants.DIFFERENT;
                shareholderResult += shareholder;
            }
        }
        // The last character of a non-empty result, which is "；" or "。" in every branch, becomes
        // "。". An empty result, possible when the roles have no positions, stays empty.
        if (StringUtils.isNotEmpty(shareholderResult)) {
            shareholderResult = shareholderResult.substring(0, shareholderResult.length() - 1) + "。";
        }
        // Only the two consistent texts lose their closing "。", so they are stored as "如实报告" and
        // "基本一致".
        if (shareholderResult.contains("如实报告") || shareholderResult.contains("基本一致")) {
            shareholderResult = shareholderResult.substring(0, shareholderResult.length() - 1);
        }
        success = shareholderContent;
        content = shareholderResult;
        // The pojo is updated in place. On a first verification the content is also saved as the
        // first comparison result, which compareNewTemp does not do.
        checkCompareResult.setBusinessContent(content);
        checkCompareResult.setBusinessResult(success);
        // 是否保存第一次比对结果
        if (firstFlag) {
            checkCompareResult.setBusinessCompareResult(content);
        }
        return CheckCompareHandler.processedCompareResult(content, success, "", againFlag, firstFlag);
    }

    @Override
    public CheckCompareDto compareNewTemp(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again, String reportDate, boolean meFlag) {

        //是否再度核实
        boolean againFlag = CheckCompareHandler.isAgain(again);
        //是否首次核实
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getBusinessResult());
        //既非首次核实也非再度核实时，返回原核实结果和备注
        if (!againFlag && !firstFlag) {
            return CheckCompareHandler.processedCompareResult(checkCompareResult.getBusinessContent(), checkCompareResult.getBusinessResult(), checkCompareResult.getBusinessRemark(), againFlag, firstFlag);
        }

        String content = "";
        String success = "";
        // The report and search lists come from whatever CheckCompareService the branch utility
        // supplies, so their exact content depends on the active branch.
        CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
        List<CheckCompareReport9Dto> reportList = checkCompareService.getReportList9(basicId);

        List<BusinessSearchDto> searchList = checkCompareService.getSearchList9New(id, type, basicId, meFlag, true);

        //移除非直投的私募股权投资基金
        searchList.removeIf(dto -> "私募股权投资基金".equals(dto.getType()) && "否".equals(dto.getIsDirectInvest()));

        // Maps a report row's invest-mold code to the table that its link update targets. Codes
        // 133 and 134 share one table, and an unmapped code leaves tableName null in the update
        // map.
        Map<String, String> reportTable = new HashMap<>();
        reportTable.put("131", "t_check_business");
        reportTable.put("132", "t_check_agency_business");
        reportTable.put("133", "t_check_stock_business");
        reportTable.put("134", "t_check_stock_business");

        // Maps a search row's invest mold to its fb table. It is used only when a search row
        // receives the number of an already-linked report row.
        Map<String, Object> searchTable = new HashMap<>();
        searchTable.put("GD", "t_check_fb_shareholder");
        searchTable.put("GL", "t_check_fb_manage");
        searchTable.put("FR", "t_check_fb_legal_person");
        searchTable.put("KJ", "t_check_fb_kj");
        searchTable.put("ZC", "t_check_fb_zc");
        searchTable.put("LS", "t_check_fb_ls");
        searchTable.put("SW", "t_check_fb_sw");
        searchTable.put("SG", "t_check_fb_sg");
        searchTable.put("SX", "t_check_fb_sx");

        for (CheckCompareReport9Dto reportDto : reportList) {
            // Report rows with autoCompare "1", or already linked, are skipped. The test runs once
            // per report row before its inner loop, which is why that loop can later see a number
            // it set itself.
            if ("1".equals(reportDto.getAutoCompare()) || !StringUtils.isEmpty(reportDto.getRelationNum())) {
                continue;
            }
            for (BusinessSearchDto searchDto : searchList) {
                if ("1".equals(searchDto.getAutoCompare())) {
                    continue;
                }
                //姓名名称一致
                if (!StringUtils.isNotEmpty(searchDto.getName()) || !searchDto.getName().equals(reportDto.getName())) {
                    continue;
                }
                //主体一致
                boolean flag = (StringUtils.isNotEmpty(searchDto.getRegisterCode()) && searchDto.getRegisterCode().equals(reportDto.getCreditCode())) || (StringUtils.isNotEmpty(searchDto.getCreditCode()) && searchDto.getCreditCode().equals(reportDto.getCreditCode()))
                        || (StringUtils.isNotEmpty(searchDto.getBusinessName()) && searchDto.getBusinessName().equals(reportDto.getBusinessName()));
                // Unlike compare, names must match exactly, with no suffix stripping. The entities
                // then match if the search register code or credit code equals the report credit
                // code, or if the business names are equal.
                if (!flag) {
                    continue;
                }
                //更新自动关联字段
                Map<String, Object> updateMap = new HashMap<>();
                updateMap.put("id", reportDto.getId());
                updateMap.put("tableName", reportTable.get(reportDto.getInvestMoldCode()));
                updateMap.put("isSystem", "1");//系统关联工商信息表
                updateMap.put("autoCompare", "0");//不用再手动关联
                // A search row that already has a number passes it to the report row. Only the
                // report table is updated in this case.
                if (StringUtils.isNotEmpty(searchDto.getRelationNum())) {
                    updateMap.put("relationNum", searchDto.getRelationNum());
                    checkCompareFbMapper.updateReportById(updateMap);
                    reportDto.setRelationNum(searchDto.getRelationNum());
                } else {
                    // This branch is reached only after an earlier search row in this same loop
                    // gave the report row a number, because report rows that already had a
                    // number are skipped at 392. Further matches therefore share that number, and
                    // the id and tableName are switched to the search side.
                    if (StringUtils.isNotEmpty(reportDto.getRelationNum())) {
                        //更新工商对应表的关联号
                        updateMap.put("id", searchDto.getId());
                        updateMap.put("tableName", searchTable.get(searchDto.getInvestMold()));
                        updateMap.put("relationNum", reportDto.getRelationNum());
                        checkCompareFbMapper.updateReportById(updateMap);
                        searchDto.setRelationNum(reportDto.getRelationNum());
                    } else {
                        // The next number is scoped by basicId and trimmed of any fractional part,
                        // as in compare.
                        String nextNum = checkCompareFbMapper.getNextNum9New(basicId);
                        if (nextNum.contains(".")) {
                            nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
                        }
                        //更新关联号
                        updateMap.put("relationNum", nextNum);
                        checkCompareFbMapper.updateReportById(updateMap);
                        // A search id may join several ids with "&&". For example "a&&b" gives
                        // ["a","b"], and updateSearchByIdTemp gives them all the new number.
                        // idList is added only after the report update, which has already run with
                        // the report row's id and tableName.
                        String[] idStrs = searchDto.getId().split("&&");
                        updateMap.put("idList", Arrays.asList(idStrs));
                        checkCompareFbMapper.updateSearchByIdTemp(updateMap);
                        // Both in-memory rows take the number, so later search rows in this loop
                        // and the tallies below treat them as linked.
                        reportDto.setRelationNum(nextNum);
                        searchDto.setRelationNum(nextNum);
                    }
                }
            }
        }
        //出资：如实报告数
        int rsNum1 = 0;
        //出资：基本一致数
        int jbNum1 = 0;
        //出资：未报告或少报告数
        int noNum1 = 0;
        // The suffix 1 counters are for capital and the suffix 2 counters for positions. rs means
        // truthful, jb means basically consistent and no means unreported or under-reported. The
        // final choice between DIFFERENT, BASIC_SAME and ALL_SAME reads these counters.
        BigDecimal totalCapital = BigDecimal.ZERO;
        //职务
        int rsNum2 = 0;
        int jbNum2 = 0;
        int noNum2 = 0;
        //报告的出资及职务
        Map<String, BigDecimal> reportMap = new HashMap<>();
        Map<String, String> rPositionMap = new HashMap<>();
        Map<String, String> showMap = getShowName(reportList, searchList);
        for (CheckCompareReport9Dto reportDto : reportList) {
            if (StringUtils.isNotEmpty(reportDto.getRelationNum())) {
                // Each linked report row must carry a numeric capital string; an empty or
                // non-numeric value makes the BigDecimal constructor throw.
                BigDecimal personalCapital = new BigDecimal(reportDto.getPersonalCapital());
                if (personalCapital.compareTo(BigDecimal.ZERO) > 0) {
                    // One capital per relation number is kept. The first positive amount is
                    // stored, and a later row with code "131" overwrites it. Example: "132" with 5
                    // then "131" with 3 keeps 3; "131" with 3 then "132" with 5 also keeps 3.
                    if (reportMap.containsKey(reportDto.getRelationNum())) {
                        if ("131".equals(reportDto.getInvestMoldCode())) {
                            reportMap.put(reportDto.getRelationNum(), personalCapital);
                        }
                    } else {
                        reportMap.put(reportDto.getRelationNum(), personalCapital);
                    }
                }

                // All reported titles under one relation number are joined with "、", which is the
                // separator the position comparison later splits on.
                if (StringUtils.isNotEmpty(reportDto.getPosition())) {
                    if (rPositionMap.containsKey(reportDto.getRelationNum())) {
                        rPositionMap.put(reportDto.getRelationNum(), rPositionMap.get(reportDto.getRelationNum()) + "、" + reportDto.getPosition());
                    } else {
                        rPositionMap.put(reportDto.getRelationNum(), reportDto.getPosition());
                    }
                }
            }
        }
        //工商
        Map<String, BigDecimal> searchMap = new LinkedHashMap<>();
        Map<String, String> sPositionMap = new LinkedHashMap<>();
        Map<String, String> rnMap = new HashMap<>();
        Map<String, Object> revokeMap = new HashMap<>();
        //收集扣分情况
        Map<String, BusinessCompareDto> compareResultMap = new TreeMap<>();
        Map<String, Integer> gdMap = new HashMap<>();

        //统计已关联股东数据中出资日期不晚于报告日期的条数
        for (BusinessSearchDto searchDto : searchList) {
            // For each linked number this counts the GD rows dated on or before the report date.
            // Example with report date 20211231: a row dated 20230101 stores 0, and a later row
            // dated 20190101 raises it to 1. In the reverse order the later-dated row finds the
            // key and leaves 1, so the capital is compared either way.
            if (StringUtils.isNotBlank(searchDto.getRelationNum()) && "GD".equals(searchDto.getInvestMold())) {
                if (StringUtils.isNotEmpty(searchDto.getEstablishedDate())
                        && compareStrDate(searchDto.getEstablishedDate(), reportDate)) {
                    //出资日期晚于报告日期时记为0，不覆盖已有计数
                    if (!gdMap.containsKey(searchDto.getRelationNum())){
                        gdMap.put(searchDto.getRelationNum(), 0);
                    }
                    continue;
                }
                if (gdMap.containsKey(searchDto.getRelationNum())) {
                    gdMap.put(searchDto.getRelationNum(), gdMap.get(searchDto.getRelationNum()) + 1);
                } else {
                    gdMap.put(searchDto.getRelationNum(), 1);
                }
            }
        }

        // These are numbers whose GD rows all postdate the report date; their found capital is
        // left out of searchMap.
        List<String> noCompNum = new ArrayList<>();
        for (String key : gdMap.keySet()) {
            if (gdMap.get(key) == 0) {
                noCompNum.add(key);
            }
        }

        for (BusinessSearchDto searchDto : searchList) {
            // The result key is relation + flag + name + "；" + type. The display loop later reads
            // the relation as characters 0–2 and the flag as characters 2–5, so it relies on a
            // two-character relation and a three-character flag.
            String s = "未报告";
            if (StringUtils.isNotBlank(searchDto.getRelationNum())) {
                s = "少报告";
            }
            //关系+报告类型 ; 投资项目
            String key = searchDto.getRelation() + s + searchDto.getName() + "；" + searchDto.getType();
            //工商状态为吊销或吊销未注销
            boolean revokeFlag = false;
            if (StringUtils.isNotEmpty(searchDto.getRegisterType()) &&
                    ("吊销").equals(searchDto.getRegisterType()) ||
                    ("吊销,未注销").equals(searchDto.getRegisterType()) ||
                    ("吊销，未注销").equals(searchDto.getRegisterType())) {
                revokeFlag = true;
            }
            //非股东身份的投资企业数据及律所数据不计出资
            boolean gdFlag = true;
            if (("投资企业".equals(searchDto.getType()) && !"GD".equals(searchDto.getInvestMold())) || "LS".equals(searchDto.getInvestMold())) {
                gdFlag = false;
            }
            //已注销的私募基金按注销日期判断是否计出资
            if ("SX".equals(searchDto.getInvestMold()) && StringUtils.isNotBlank(searchDto.getCancelDate())) {
                // The bound is 1 January of the year before the report year, so reportDate
                // "20221231" gives "2021-01-01". This expects reportDate to begin with a
                // four-digit year. Whether capital is excluded follows DateUtils.dateCompare on
                // that bound and the cancel date.
                if (DateUtils.dateCompare((Integer.parseInt(reportDate.substring(0, 4)) - 1) + "-01-01",
                        searchDto.getCancelDate(), "yyyy-MM-dd")) {
                    gdFlag = false;
                }
            }
            //法定代表人：起始日期晚于报告日期或报告日期晚于结束日期的不计
            boolean frFlag = false;
            // Any non-empty isFR marks a legal-representative row. Example with report date
            // 20211231: start 20200101 and end 20210630 make compareStrDate(report, end) true, so
            // the row is not counted. A missing start, or a missing end after a start on or before
            // the report date, counts it.
            if (StringUtils.isNotEmpty(searchDto.getIsFR())) {
                if (StringUtils.isEmpty(searchDto.getStartDateFR())) {
                    frFlag = true;
                } else {
                    if (compareStrDate(searchDto.getStartDateFR(), reportDate)) {
                        frFlag = false;
                    } else if (StringUtils.isEmpty(searchDto.getEndDateFR())) {
                        frFlag = true;
                    } else if (compareStrDate(reportDate, searchDto.getEndDateFR())) {
                        frFlag = false;
                    } else{
                        frFlag = true;
                    }
                }
            }

            //任职：报告日期晚于结束日期的不计
            boolean glFlag = false;
            // For managers the start date is never compared with the report date. A missing start
            // or end date counts the position, and only an end date before the report date
            // excludes it.
            if (StringUtils.isNotEmpty(searchDto.getPosition())) {
                if (StringUtils.isEmpty(searchDto.getStartDateGL())){
                    glFlag = true;
                } else if  (StringUtils.isEmpty(searchDto.getEndDateGL())){
                    glFlag = true;
                } else if (compareStrDate(reportDate, searchDto.getEndDateGL())) {
                    glFlag = false;
                }else{
                    glFlag = true;
                }
            }

            // Linked rows only feed searchMap, sPositionMap and rnMap and are judged per relation
            // number below. Unlinked rows go straight into compareResultMap as unreported items.
            if (StringUtils.isNotEmpty(searchDto.getRelationNum())) {
                //已关联数据收集出资和职务
                if (gdFlag && !noCompNum.contains(searchDto.getRelationNum())) {
                    // As with reportMap, the first positive amount per number is kept and a later
                    // GD row overrides it. The capital string must be numeric here too.
                    BigDecimal personalCapital = new BigDecimal(searchDto.getPersonalCapital());
                    if (personalCapital.compareTo(BigDecimal.ZERO) > 0) {
                        if (searchMap.containsKey(searchDto.getRelationNum())) {
                            if ("GD".equals(searchDto.getInvestMold())) {
                                searchMap.put(searchDto.getRelationNum(), personalCapital);
                            }
                        } else {
                            searchMap.put(searchDto.getRelationNum(), personalCapital);
                        }
                    }
                }
                if (frFlag) {
                    if (sPositionMap.containsKey(searchDto.getRelationNum())) {
                        sPositionMap.put(searchDto.getRelationNum(), sPositionMap.get(searchDto.getRelationNum()) + "、" + "法定代表人");
                    } else {
                        sPositionMap.put(searchDto.getRelationNum(), "法定代表人");
                    }
                }
                if (glFlag && StringUtils.isNotEmpty(searchDto.getPosition())) {
                    if (sPositionMap.containsKey(searchDto.getRelationNum())) {
                        sPositionMap.put(searchDto.getRelationNum(), sPositionMap.get(searchDto.getRelationNum()) + "、" + searchDto.getPosition());
                    } else {
                        sPositionMap.put(searchDto.getRelationNum(), searchDto.getPosition());
                    }
                }
                // The display key and the revoked flag for a number come from the first search row
                // seen with that number. The type part is replaced by getShowName's display type.
                if (!rnMap.containsKey(searchDto.getRelationNum())) {
                    String[] keys = key.split("；");
                    key = keys[0] + "；" + showMap.get(searchDto.getRelationNum());
                    rnMap.put(searchDto.getRelationNum(), key);
                    revokeMap.put(searchDto.getRelationNum(), revokeFlag);
                }
            } else {
                // An unlinked row adds to its key's totals. Capital that is at least zero counts
                // when gdFlag holds, and a position counts when either the legal-representative or
                // the manager flag holds. Each of these also raises noNum1 or noNum2.
                if (compareResultMap.containsKey(key)) {
                    BusinessCompareDto bcDto = compareResultMap.get(key);
                    BigDecimal personalCapital = new BigDecimal(searchDto.getPersonalCapital());
                    if (personalCapital.compareTo(BigDecimal.ZERO) >= 0 && gdFlag) {
                        bcDto.setNumber(bcDto.getNumber() + 1);
                        bcDto.setCapital(bcDto.getCapital().add(personalCapital));
                        if (revokeFlag) {
                            bcDto.setCount(bcDto.getCount() + 1);
                        }
                        noNum1 = noNum1 + 1;
                    }
                    if (frFlag || glFlag) {
                        bcDto.setPositionNum(bcDto.getPositionNum() + 1);
                        if (revokeFlag) {
                            bcDto.setPositionCount(bcDto.getPositionCount() + 1);
                        }
                        noNum2 = noNum2 + 1;
                    }
                } else {
                    BusinessCompareDto bcDto = new BusinessCompareDto();
                    BigDecimal personalCapital = new BigDecimal(searchDto.getPersonalCapital());
                    if (personalCapital.compareTo(BigDecimal.ZERO) >= 0 && gdFlag) {
                        bcDto.setNumber(1);
                        bcDto.setCapital(personalCapital);
                        if (revokeFlag) {
                            bcDto.setCount(1);
                        }
                        noNum1 = noNum1 + 1;
                    }
                    if (frFlag || glFlag) {
                        bcDto.setPositionNum(1);
                        if (revokeFlag) {
                            bcDto.setPositionCount(1);
                        }
                        noNum2 = noNum2 + 1;
                    }
                    compareResultMap.put(key, bcDto);
                }
            }
        }

        //关联数据显示
        for (String key : searchMap.keySet()) {
            // totalCapital sums only the positive gaps of found minus reported across linked
            // numbers; numbers where the report is larger add nothing.
            BigDecimal d = searchMap.get(key).subtract(reportMap.get(key) != null ? reportMap.get(key) : BigDecimal.ZERO);
            if (d.compareTo(BigDecimal.ZERO) > 0) {
                totalCapital=totalCapital.add(d);
            }
        }
        // Crossing the threshold of 6 raises noNum1, which makes every positive gap below count as
        // under-reported. Example: gaps 4 and 2.5 total 6.5, so both are added to
        // compareResultMap. With gaps 4 and 1.5 (5.5) and no unlinked capital, they count as
        // jbNum1 instead.
        if (totalCapital.compareTo(new BigDecimal("6")) > 0) {
            noNum1 = noNum1 + 1;
        }
        for (String key : searchMap.keySet()) {
            BigDecimal d = searchMap.get(key).subtract(reportMap.get(key) != null ? reportMap.get(key) : BigDecimal.ZERO);
            if (noNum1 > 0 && d.compareTo(BigDecimal.ZERO) > 0) {
                if (compareResultMap.containsKey(rnMap.get(key))) {
                    BusinessCompareDto bcDto = compareResultMap.get(rnMap.get(key));
                    bcDto.setNumber(bcDto.getNumber() + 1);
                    bcDto.setCapital(bcDto.getCapital().add(d));
                    if ((Boolean) revokeMap.get(key)) {
                        bcDto.setCount(bcDto.getCount() + 1);
                    }
                } else {
                    BusinessCompareDto bcDto = new BusinessCompareDto();
                    bcDto.setNumber(1);
                    bcDto.setCapital(d);
                    if ((Boolean) revokeMap.get(key)) {
                        bcDto.setCount(1);
                    }
                    compareResultMap.put(rnMap.get(key), bcDto);
                }
            } else {
                // This is reached when noNum1 is zero, or for a gap of zero or less. A gap at or
                // below 0.009, including any negative one, counts as truthful; a larger gap counts
                // as basic.
                if (d.compareTo(new BigDecimal("0.009")) <= 0) {
                    rsNum1++;
                } else {
                    jbNum1++;
                }
            }
        }

        // When the report also has titles for this number, each found title must equal some
        // reported title, and 法定代表人 also matches 法人代表. All found titles matched gives rsNum2,
        // otherwise jbNum2. Example: found "法定代表人、董事" against reported "法人代表" matches 1 of 2, so
        // jbNum2. With no reported title the number counts as an under-reported position.
        for (String key : sPositionMap.keySet()) {
            if (StringUtils.isNotEmpty(rPositionMap.get(key))) {
                String fkPosition = sPositionMap.get(key);
                if (StringUtils.isNotEmpty(fkPosition)) {
                    int fkNum = 0;
                    String[] fkStrs = sPositionMap.get(key).split("、");
                    String[] tbStrs = rPositionMap.get(key).split("、");
                    for (String fk : fkStrs) {
                        for (String tb : tbStrs) {
                            if ("法定代表人".equals(fk) && "法人代表".equals(tb)) {
                                fkNum++;
                                break;
                            } else if (fk.equals(tb)) {
                                fkNum++;
                                break;
                            }
                        }
                    }

                    if (fkNum==fkStrs.length){
                        rsNum2++;
                    }else{
                        jbNum2++;
                    }

                } else {
                    rsNum2++;
                }
            } else {
                if (compareResultMap.containsKey(rnMap.get(key))) {
                    BusinessCompareDto bcDto = compareResultMap.get(rnMap.get(key));
                    bcDto.setPositionNum(bcDto.getPositionNum() + 1);
                    if ((Boolean) revokeMap.get(key)) {
                        bcDto.setPositionCount(bcDto.getPositionCount() + 1);
                    }
                    noNum2 = noNum2 + 1;
                } else {
                    BusinessCompareDto bcDto = new BusinessCompareDto();
                    bcDto.setPositionNum(1);
                    if ((Boolean) revokeMap.get(key)) {
                        bcDto.setPositionCount(1);
                    }
                    noNum2 = noNum2 + 1;
                    compareResultMap.put(rnMap.get(key), bcDto);
                }
            }

        }

        //整理排序后的比对结果
        Map<String, BusinessCompareDto> sortMap = sortCompareResults(reportList, searchList, reportDate, type, basicId);
        if (noNum1 > 0 || noNum2 > 0) {
            if (sortMap.size() > 0) {
                success = CommonConstants.DIFFERENT;
                for (String key : sortMap.keySet()) {
                    String[] keys = key.split("；");
                    // Characters 2–5 of the key give the flag, and "未及时" is widened to "未及时报告".
                    // Only "少报告" clears reportFlag, which switches the connectors to "的" and
                    // "，少报告".
                    String reportType=keys[0].substring(2,5);
                    if("未及时".equals(reportType)){
                        reportType="未及时报告";
                    }
                    boolean reportFlag = true;
                    if ("少报告".equals(reportType)) {
                        reportFlag = false;
                    }
                    // The relation is the first two characters of the key and the name is
                    // everything after the three-character flag.
                    String name = CheckVerifyUtils.getRelationName(keys[0].substring(0, 2), keys[0].substring(5));
                    BusinessCompareDto bcDto = sortMap.get(key);

                    String dxContent = "";
                    // dxContent counts revoked entities among the capital items. pdxContent counts
                    // them among the position-only items and is used only in sentences without
                    // capital.
                    if (bcDto.getCount() > 0) {
                        dxContent = bcDto.getCount() > 1 ? "（其中" + bcDto.getCount() + "家营业执照已吊销）" : "（营业执照已吊销）";
                    }

                    String pdxContent = "";
                    if (bcDto.getPositionCount() > 0) {
                        pdxContent = bcDto.getPositionCount() > 1 ? "（其中" + bcDto.getPositionCount() + "家营业执照已吊销）" : "（营业执照已吊销）";
                    }

                    String capital = bcDto.getCapital().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                    // The type part is the display type for linked items or the search type for
                    // unlinked ones. A type not matched by these branches adds no text. Example,
                    // meFlag false: "未报告" with 2 items, 3.5 and 1 position gives
                    // "未报告XX投资2家企业，出资金额3.5万元，并担任1家企业高级职务；"; "少报告" gives
                    // "少报告XX投资2家企业的出资金额3.5万元，少报告担任1家企业高级职务；".
                    if ("投资企业".equals(keys[1])) {
                        //有出资时
                        if (bcDto.getNumber() > 0 && bcDto.getCapital().compareTo(BigDecimal.ZERO) >= 0) {
                            content += (meFlag ? "" : reportType) + name + "投资" + bcDto.getNumber() + "家企业" + dxContent + (reportFlag ? "，" : "的") + "出资" + "金额" + capital + "万元" +
                                    (bcDto.getPositionNum() > 0 ? (meFlag ? (reportFlag ? "，并" : "，") : (reportFlag ? "，并" : "，" + reportType)) + "担任" + bcDto.getPositionNum() + "家企业高级职务" : "") + "；";
                        } else if (bcDto.getPositionNum() > 0) {
                            //担任多家企业的高级职务
                            content += (meFlag ? "" : reportType) + name + "担任" + bcDto.getPositionNum() + "家企业高级职务" + pdxContent + "；";
                        }
                    } else if ("会计师事务所".equals(keys[1]) ||
                            "资产评估机构".equals(keys[1]) ||
                            "律师事务所".equals(keys[1]) ||
                            "税务师事务所".equals(keys[1])) {

                        //有出资时
                        if (bcDto.getNumber() > 0 && bcDto.getCapital().compareTo(BigDecimal.ZERO) >= 0) {
                            // The agency display types include "会计师事务所" and "资产评估机构", which are
                            // produced by getShowName's renaming of reported business types.
                            content += (meFlag ? "" : reportType) + name + "开办" + bcDto.getNumber() + "家" + keys[1] + dxContent + (reportFlag ? "，" : "的") + "出资" + "金额" + capital + "万元" +
                                    (bcDto.getPositionNum() > 0 ? (meFlag ? (reportFlag ? "，并" : "，") : (reportFlag ? "，并" : "，" + reportType)) + "担任" + bcDto.getPositionNum() + "家" + keys[1] + "职务" : "") + "；";
                        } else if (bcDto.getPositionNum() > 0) {
                            content += (meFlag ? "" : reportType) + name + "在" + bcDto.getPositionNum() + "家" + keys[1] + "中从业" + pdxContent + "；";
                        }
                    } else if ("私募股权投资基金管理人".equals(keys[1])) {
                        //有出资时
                        if (bcDto.getNumber() > 0 && bcDto.getCapital().compareTo(BigDecimal.ZERO) >= 0) {
                            content += (meFlag ? "" : reportType) + name + "投资" + bcDto.getNumber() + "家" + "私募股权投资基金管理人" + dxContent + (reportFlag ? "，" : "的") + "出资" + "金额" + capital + "万元" +
                                    (bcDto.getPositionNum() > 0 ? (meFlag ? (reportFlag ? "，并" : "，") : (reportFlag ? "，并" : "，" + reportType)) + "担任" + bcDto.getPositionNum() + "家基金管理人高级职务" : "") + "；";
                        } else if (bcDto.getPositionNum() > 0) {
                            content += (meFlag ? "" : reportType) + name + "担任" + bcDto.getPositionNum() + "家基金管理人高级职务" + pdxContent + "；";
                        }
                    } else if ("私募股权投资基金".equals(keys[1])) {
                        //有出资时
                        if (bcDto.getNumber() > 0 && bcDto.getCapital().compareTo(BigDecimal.ZERO) >= 0) {
                            // Fund products produce only a capital sentence; position counts on
                            // them add no text.
                            content += (meFlag ? "" : reportType) + name + "投资" + bcDto.getNumber() + "只私募股权投资基金产品" + dxContent + (reportFlag ? "，" : "的") + "出资" + "金额" + capital + "万元" + "；";
                        }
                    }
                }
                // The last "；" becomes "。" so the joined clauses read as one sentence.
                if (content.length() > 0) {
                    content = content.substring(0, content.length() - 1) + "。";
                }
            } else {
                if (jbNum1 > 0 || jbNum2 > 0) {
                    success = CommonConstants.BASIC_SAME;
                    content = "基本一致";
                } else {
                    success = CommonConstants.ALL_SAME;
                    content += "如实报告";
                }
            }
        } else {
            if (jbNum1 > 0 || jbNum2 > 0) {
                success = CommonConstants.BASIC_SAME;
                content = "基本一致";
            } else {
                success = CommonConstants.ALL_SAME;
                content += "如实报告";
            }
        }

        // Only the result code and content are written here. No first-comparison copy is kept,
        // unlike compare.
        checkCompareResult.setBusinessResult(success);
        checkCompareResult.setBusinessContent(content);
        return CheckCompareHandler.processedCompareResult(content, success, "", againFlag, firstFlag);
    }

    /**
     * 根据投资开办项目类型（投资企业，律所，会计所，资产评估，私募，私募基金管理人）汇总并排序比对结果
     */
    private Map<String, BusinessCompareDto> sortCompareResults(List<CheckCompareReport9Dto> reportList, List<BusinessSearchDto> searchList0, String reportDate, String type, String basicId) {
        // Linked rows are kept as they are. An unlinked KJ, LS, SW, ZC or SG row is split into a
        // capital copy, with position and GL start cleared, and a position copy, with date and
        // capital cleared. Each copy then gets its own timeliness date from getWorkDateForNine,
        // and a row with neither date is dropped. A null invest mold makes the string switch
        // throw.
        List<BusinessSearchDto> searchList = new ArrayList<>();
        //根据类型拆分出资和任职数据
        for (BusinessSearchDto searchDto : searchList0) {
            //已关联的直接加入
            if (StringUtils.isNotEmpty(searchDto.getRelationNum())) {
                searchList.add(searchDto);
            } else {
                BusinessSearchDto searchDto1 = new BusinessSearchDto();
                BusinessSearchDto searchDto2 = new BusinessSearchDto();
                switch (searchDto.getInvestMold()) {
                    case "KJ":
                        //会计
                        if (StringUtils.isNotEmpty(searchDto.getInvestDate())) {
                            BeanUtils.copyProperties(searchDto, searchDto1);
                            searchDto1.setStartDateGL("");
                            searchDto1.setPosition("");
                            searchList.add(searchDto1);
                        }
                        if (StringUtils.isNotEmpty(searchDto.getStartDateGL())) {
                            BeanUtils.copyProperties(searchDto, searchDto2);
                            searchDto2.setInvestDate("");
                            searchDto2.setPersonalCapital("");
                            searchList.add(searchDto2);
                        }
                        break;
                    case "LS":
                        //律师
                        if (StringUtils.isNotEmpty(searchDto.getEstablishedDate())) {
                            BeanUtils.copyProperties(searchDto, searchDto1);
                            searchDto1.setStartDateGL("");
                            searchDto1.setPosition("");
                            searchList.add(searchDto1);
                        }
                        if (StringUtils.isNotEmpty(searchDto.getStartDateGL())) {
                            BeanUtils.copyProperties(searchDto, searchDto2);
                            searchDto2.setEstablishedDate("");
                            searchDto2.setPersonalCapital("");
                            searchList.add(searchDto2);
                        }
                        break;
                    case "SW":
                        //税务
                        if (StringUtils.isNotEmpty(searchDto.getEstablishedDate())) {
                            BeanUtils.copyProperties(searchDto, searchDto1);
                            searchDto1.setStartDateGL("");
                            searchDto1.setPosition("");
                            searchList.add(searchDto1);
                        }
                        if (StringUtils.isNotEmpty(searchDto.getStartDateGL())) {
                            BeanUtils.copyProperties(searchDto, searchDto2);
                            searchDto2.setEstablishedDate("");
                            searchDto2.setPersonalCapital("");
                            searchList.add(searchDto2);
                        }
                        break;
                    case "ZC":
                        //资产
                        if (StringUtils.isNotEmpty(searchDto.getEstablishedDate())) {
                            BeanUtils.copyProperties(searchDto, searchDto1);
                            searchDto1.setStartDateGL("");
                            searchDto1.setPosition("");
                            searchList.add(searchDto1);
                        }
                        if (StringUtils.isNotEmpty(searchDto.getStartDateGL())) {
                            BeanUtils.copyProperties(searchDto, searchDto2);
                            searchDto2.setEstablishedDate("");
                            searchDto2.setPersonalCapital("");
                            searchList.add(searchDto2);
                        }
                        break;
                    case "SG":
                        //私募股权投资基金管理人
                        if (StringUtils.isNotEmpty(searchDto.getEstablishedDate())) {
                            BeanUtils.copyProperties(searchDto, searchDto1);
                            searchDto1.setStartDateGL("");
                            searchDto1.setPosition("");
                            searchList.add(searchDto1);
                        }
                        if (StringUtils.isNotEmpty(searchDto.getStartDateGL())) {
                            BeanUtils.copyProperties(searchDto, searchDto2);
                            searchDto2.setEstablishedDate("");
                            searchDto2.setPersonalCapital("");
                            searchList.add(searchDto2);
                        }
                        break;
                    default:
                        searchList.add(searchDto);
                        break;
                }
            }
        }
        //未报告或少报告出资数；关联出资差额合计
        int noNum1 = 0;
        BigDecimal totalCapital = BigDecimal.ZERO;
        //报告的出资及职务
        Map<String, BigDecimal> reportMap = new HashMap<>();
        Map<String, String> rPositionMap = new HashMap<>();
        // The display types are rebuilt from the split list. The split copies keep their relation
        // numbers and types, so the result equals one built from the original list.
        Map<String, String> showMap = getShowName(reportList, searchList);
        // Reported capital and titles per relation number follow the same rules as in
        // compareNewTemp.
        for (CheckCompareReport9Dto reportDto : reportList) {
            if (StringUtils.isNotEmpty(reportDto.getRelationNum())) {
                BigDecimal personalCapital = new BigDecimal(reportDto.getPersonalCapital());
                if (personalCapital.compareTo(BigDecimal.ZERO) > 0) {
                    if (reportMap.containsKey(reportDto.getRelationNum())) {
                        if ("131".equals(reportDto.getInvestMoldCode())) {
                            reportMap.put(reportDto.getRelationNum(), personalCapital);
                        }
                    } else {
                        reportMap.put(reportDto.getRelationNum(), personalCapital);
                    }
                }

                if (StringUtils.isNotEmpty(reportDto.getPosition())) {
                    if (rPositionMap.containsKey(reportDto.getRelationNum())) {
                        rPositionMap.put(reportDto.getRelationNum(), rPositionMap.get(reportDto.getRelationNum()) + "、" + reportDto.getPosition());
                    } else {
                        rPositionMap.put(reportDto.getRelationNum(), reportDto.getPosition());
                    }
                }
            }
        }
        //工商
        Map<String, BigDecimal> searchMap = new LinkedHashMap<>();
        Map<String, String> sPositionMap = new LinkedHashMap<>();
        Map<String, String> rnMap = new HashMap<>();
        Map<String, Object> revokeMap = new HashMap<>();
        //收集扣分情况
        Map<String, BusinessCompareDto> compareResultMap = new TreeMap<>();
        // As in compareNewTemp, numbers whose GD rows all postdate the report date are collected
        // so that their capital is excluded.
        Map<String, Integer> gdMap = new HashMap<>();
        //统计已关联股东数据中出资日期不晚于报告日期的条数
        for (BusinessSearchDto searchDto : searchList) {
            if (StringUtils.isNotBlank(searchDto.getRelationNum()) && "GD".equals(searchDto.getInvestMold())) {
                if (StringUtils.isNotEmpty(searchDto.getEstablishedDate())
                        && compareStrDate(searchDto.getEstablishedDate(), reportDate)) {
                    if (!gdMap.containsKey(searchDto.getRelationNum())){
                        gdMap.put(searchDto.getRelationNum(), 0);
                    }
                    continue;
                }
                if (gdMap.containsKey(searchDto.getRelationNum())) {
                    gdMap.put(searchDto.getRelationNum(), gdMap.get(searchDto.getRelationNum()) + 1);
                } else {
                    gdMap.put(searchDto.getRelationNum(), 1);
                }
            }
        }

        List<String> noCompNum = new ArrayList<>();
        for (String key : gdMap.keySet()) {
            if (gdMap.get(key) == 0) {
                noCompNum.add(key);
            }
        }

        // reportDate must parse as yyyyMMdd. Type "0" reads the name-list check date, and any
        // other type reads the key-list one.
        Date reportDate1 = DateUtils.parse(reportDate, "yyyyMMdd");
        Date checkDate;
        if ("0".equals(type)) {
            checkDate = checkCompareMapper.getCheckDateByBid(basicId);
        } else {
            checkDate = checkCompareMapper.getKeyCheckDateByBid(basicId);
        }
        for (BusinessSearchDto searchDto : searchList) {
            String workDate = getWorkDateForNine(searchDto);
            // Linked rows are always flagged "少报告". For unlinked rows, "1" from isNoTimely gives
            // "未及时", "0" gives "未报告", and any other value skips the row entirely, so it adds to no
            // total.
            String s = CheckCompareUtils.isNoTimely(reportDate1, checkDate, workDate);
            if (StringUtils.isNotBlank(searchDto.getRelationNum())) {
                s = "少报告";
            } else {
                if ("1".equals(s)) {
                    s = "未及时";
                } else if ("0".equals(s)) {
                    s = "未报告";
                } else {
                    continue;
                }
            }
            //关系+报告类型 ; 投资项目
            String key = searchDto.getRelation() + s + searchDto.getName() + "；" + searchDto.getType();
            //工商状态为吊销或吊销未注销
            boolean revokeFlag = false;
            if (StringUtils.isNotEmpty(searchDto.getRegisterType()) &&
                    ("吊销").equals(searchDto.getRegisterType()) ||
                    ("吊销,未注销").equals(searchDto.getRegisterType()) ||
                    ("吊销，未注销").equals(searchDto.getRegisterType())
            ) {
                revokeFlag = true;
            }
            //非股东身份的投资企业数据及律所数据不计出资
            boolean gdFlag = true;
            if (("投资企业".equals(searchDto.getType()) && !"GD".equals(searchDto.getInvestMold())) || "LS".equals(searchDto.getInvestMold())) {
                gdFlag = false;
            }
            //已注销的私募基金按注销日期判断是否计出资
            if ("SX".equals(searchDto.getInvestMold()) && StringUtils.isNotBlank(searchDto.getCancelDate())) {
                if (DateUtils.dateCompare((Integer.parseInt(reportDate.substring(0, 4)) - 1) + "-01-01",
                        searchDto.getCancelDate(), "yyyy-MM-dd")) {
                    gdFlag = false;
                }
            }
            //法定代表人：起始日期晚于报告日期或报告日期晚于结束日期的不计
            boolean frFlag = false;
            if (StringUtils.isNotEmpty(searchDto.getIsFR())) {
                if (StringUtils.isEmpty(searchDto.getStartDateFR())) {
                    frFlag = true;
                } else {
                    if (compareStrDate(searchDto.getStartDateFR(), reportDate)) {
                        frFlag = false;
                    } else if (StringUtils.isEmpty(searchDto.getEndDateFR())) {
                        frFlag = true;
                    } else if (compareStrDate(reportDate, searchDto.getEndDateFR())) {
                        frFlag = false;
                    } else {
                        frFlag = true;
                    }
                }
            }

            //任职：报告日期晚于结束日期的不计
            boolean glFlag = false;
            if (StringUtils.isNotEmpty(searchDto.getPosition())) {
                // For managers here only the end date matters. An empty end date counts the
                // position, and an end date before the report date excludes it.
                if (StringUtils.isEmpty(searchDto.getEndDateGL())) {
                    glFlag = true;
                } else {
                    if (compareStrDate(reportDate, searchDto.getEndDateGL())) {
                        glFlag = false;
                    } else {
                        glFlag = true;
                    }
                }
            }

            if (StringUtils.isNotEmpty(searchDto.getRelationNum())) {
                //已关联数据收集出资和职务
                if (gdFlag && !noCompNum.contains(searchDto.getRelationNum())) {
                    BigDecimal personalCapital = new BigDecimal(searchDto.getPersonalCapital());
                    if (personalCapital.compareTo(BigDecimal.ZERO) > 0) {
                        if (searchMap.containsKey(searchDto.getRelationNum())) {
                            if ("GD".equals(searchDto.getInvestMold())) {
                                searchMap.put(searchDto.getRelationNum(), personalCapital);
                            }
                        } else {
                            searchMap.put(searchDto.getRelationNum(), personalCapital);
                        }
                    }
                }
                if (frFlag) {
                    if (sPositionMap.containsKey(searchDto.getRelationNum())) {
                        sPositionMap.put(searchDto.getRelationNum(), sPositionMap.get(searchDto.getRelationNum()) + "、" + "法定代表人");
                    } else {
                        sPositionMap.put(searchDto.getRelationNum(), "法定代表人");
                    }
                }
                if (glFlag && StringUtils.isNotEmpty(searchDto.getPosition())) {
                    if (sPositionMap.containsKey(searchDto.getRelationNum())) {
                        sPositionMap.put(searchDto.getRelationNum(), sPositionMap.get(searchDto.getRelationNum()) + "、" + searchDto.getPosition());
                    } else {
                        sPositionMap.put(searchDto.getRelationNum(), searchDto.getPosition());
                    }
                }
                if (!rnMap.containsKey(searchDto.getRelationNum())) {
                    String[] keys = key.split("；");
                    key = keys[0] + "；" + showMap.get(searchDto.getRelationNum());
                    rnMap.put(searchDto.getRelationNum(), key);
                    revokeMap.put(searchDto.getRelationNum(), revokeFlag);
                }
            } else {
                if (compareResultMap.containsKey(key)) {
                    BusinessCompareDto bcDto = compareResultMap.get(key);
                    // Position copies carry an empty capital and therefore skip this block,
                    // counting only toward positionNum. Unlike in compareNewTemp, positions do not
                    // raise any counter here.
                    if (StringUtils.isNotEmpty(searchDto.getPersonalCapital())) {
                        BigDecimal personalCapital = new BigDecimal(searchDto.getPersonalCapital());
                        if (personalCapital.compareTo(BigDecimal.ZERO) >= 0 && gdFlag) {
                            bcDto.setNumber(bcDto.getNumber() + 1);
                            bcDto.setCapital(bcDto.getCapital().add(personalCapital));
                            if (revokeFlag) {
                                bcDto.setCount(bcDto.getCount() + 1);
                            }
                            noNum1 = noNum1 + 1;
                        }
                    }

                    if (frFlag || glFlag) {
                        bcDto.setPositionNum(bcDto.getPositionNum() + 1);
                        if (revokeFlag) {
                            bcDto.setPositionCount(bcDto.getPositionCount() + 1);
                        }
                    }
                } else {
                    BusinessCompareDto bcDto = new BusinessCompareDto();
                    if (StringUtils.isNotEmpty(searchDto.getPersonalCapital())) {
                        BigDecimal personalCapital = new BigDecimal(searchDto.getPersonalCapital());
                        if (personalCapital.compareTo(BigDecimal.ZERO) >= 0 && gdFlag) {
                            bcDto.setNumber(1);
                            bcDto.setCapital(personalCapital);
                            if (revokeFlag) {
                                bcDto.setCount(1);
                            }
                            noNum1 = noNum1 + 1;
                        }
                    }

                    if (frFlag || glFlag) {
                        bcDto.setPositionNum(1);
                        if (revokeFlag) {
                            bcDto.setPositionCount(1);
                        }
                    }
                    compareResultMap.put(key, bcDto);
                }
            }
        }

        //关联数据显示
        for (String key : searchMap.keySet()) {
            BigDecimal d = searchMap.get(key).subtract(reportMap.get(key) != null ? reportMap.get(key) : BigDecimal.ZERO);
            if (d.compareTo(BigDecimal.ZERO) > 0) {
                totalCapital=totalCapital.add(d);
            }
        }

        // The same threshold of 6 as in compareNewTemp decides whether small positive gaps are
        // listed as under-reported capital.
        if (totalCapital.compareTo(new BigDecimal("6")) > 0) {
            noNum1 = noNum1 + 1;
        }
        for (String key : searchMap.keySet()) {
            BigDecimal d = searchMap.get(key).subtract(reportMap.get(key) != null ? reportMap.get(key) : BigDecimal.ZERO);
            if (noNum1 > 0 && d.compareTo(BigDecimal.ZERO) > 0) {
                if (compareResultMap.containsKey(rnMap.get(key))) {
                    BusinessCompareDto bcDto = compareResultMap.get(rnMap.get(key));
                    bcDto.setNumber(bcDto.getNumber() + 1);
                    bcDto.setCapital(bcDto.getCapital().add(d));
                    if ((Boolean) revokeMap.get(key)) {
                        bcDto.setCount(bcDto.getCount() + 1);
                    }
                } else {
                    BusinessCompareDto bcDto = new BusinessCompareDto();
                    bcDto.setNumber(1);
                    bcDto.setCapital(d);
                    if ((Boolean) revokeMap.get(key)) {
                        bcDto.setCount(1);
                    }
                    compareResultMap.put(rnMap.get(key), bcDto);
                }
            }
        }

        // Numbers that also have reported titles add nothing to the returned map. Only linked
        // numbers with found titles and no reported title become position items.
        for (String key : sPositionMap.keySet()) {
            if (StringUtils.isNotEmpty(rPositionMap.get(key))) {
                String fkPosition = sPositionMap.get(key);
                if (StringUtils.isNotEmpty(fkPosition)) {
                    int fkNum = 0;
                    String[] fkStrs = sPositionMap.get(key).split("、");
                    String[] tbStrs = rPositionMap.get(key).split("、");
                    for (String fk : fkStrs) {
                        for (String tb : tbStrs) {
                            if (fk.equals(tb)) {
                                fkNum++;
                                break;
                            }
                        }
                    }
                }
            } else {
                if (compareResultMap.containsKey(rnMap.get(key))) {
                    BusinessCompareDto bcDto = compareResultMap.get(rnMap.get(key));
                    bcDto.setPositionNum(bcDto.getPositionNum() + 1);
                    if ((Boolean) revokeMap.get(key)) {
                        bcDto.setPositionCount(bcDto.getPositionCount() + 1);
                    }
                } else {
                    BusinessCompareDto bcDto = new BusinessCompareDto();
                    bcDto.setPositionNum(1);
                    if ((Boolean) revokeMap.get(key)) {
                        bcDto.setPositionCount(1);
                    }
                    compareResultMap.put(rnMap.get(key), bcDto);
                }
            }
        }

        //按未报告、少报告、未及时及关系人名排序
        Map<String, String> spouseMap = new TreeMap<>();
        // The sort key is a flag digit (0 for 未报告, 1 for 少报告, 2 for 未及时) followed by relation and
        // name. The TreeMap therefore lists every unreported person first, then under-reported,
        // then late ones. Keys for one person with different types are joined with "@&@". Items
        // with neither counted capital nor positions are dropped.
        for (String ck : compareResultMap.keySet()) {
            String s = ck.split("；")[0];
            String ckRelation = s.substring(0, 2);
            String ckFlag = "未报告".equals(s.substring(2, 5)) ? "0" : ("少报告".equals(s.substring(2, 5)) ? "1" : "2");
            String ckName = s.substring(5);
            String spouseKey = ckFlag + ckRelation + ckName;
            BusinessCompareDto dto = compareResultMap.get(ck);
            if ((dto.getNumber() > 0 && dto.getCapital().compareTo(BigDecimal.ZERO) >= 0) || dto.getPositionNum() > 0) {
                if (StringUtils.isNotBlank(spouseMap.get(spouseKey))) {
                    if (!spouseMap.get(spouseKey).contains(ck)) {
                        spouseMap.put(spouseKey, spouseMap.get(spouseKey) + "@&@" + ck);
                    }
                } else {
                    spouseMap.put(spouseKey, ck);
                }
            }
        }

        // Insertion order here becomes the order of clauses in the summary text.
        Map<String, BusinessCompareDto> sortMap = new LinkedHashMap<>();
        Set<String> sks = spouseMap.keySet();
        List<String> useList = new ArrayList<>();
        for (String sk : sks) {
            if (useList.contains(sk)) {
                continue;
            }
            for (String kk : spouseMap.get(sk).split("@&@")) {
                sortMap.put(kk, compareResultMap.get(kk));
            }
            //有未报告则把少报告合并显示
            if (sk.startsWith("0")) {
                // replaceFirst changes the leading flag digit, so "0ABN" becomes "1ABN". That
                // person's under-reported items are placed right after their unreported ones. They
                // are recorded in useList so they are skipped when the TreeMap reaches the "1"
                // key, which always comes after "0".
                String sk2 = sk.replaceFirst("0", "1");
                if (StringUtils.isNotBlank(spouseMap.get(sk2))) {
                    useList.add(sk2);
                    for (String kk : spouseMap.get(sk2).split("@&@")) {
                        sortMap.put(kk, compareResultMap.get(kk));
                    }
                }
            }
        }
        return sortMap;
    }

    /**
     * Gives one display type per relation number. The first search type is kept unless it is
     * "投资企业" and a later row offers another type. Numbers still shown as "投资企业" then take a type
     * from a linked report row's invest mold. The agency names 会计师（审计师）事务所 and 资产评估公司（事务所） are
     * shortened, the other agency names are kept as they are, and other business types are left
     * unchanged.
     */
    private Map<String, String> getShowName(List<CheckCompareReport9Dto> reportList, List<BusinessSearchDto> searchList) {
        Map<String, String> showMap = new HashMap<>();
        for (BusinessSearchDto searchDto : searchList) {
            if (StringUtils.isNotBlank(searchDto.getRelationNum())) {
                if (showMap.containsKey(searchDto.getRelationNum())) {
                    if ("投资企业".equals(showMap.get(searchDto.getRelationNum())) && !"投资企业".equals(searchDto.getType())) {
                        showMap.put(searchDto.getRelationNum(), searchDto.getType());
                    }
                } else {
                    showMap.put(searchDto.getRelationNum(), searchDto.getType());
                }
            }
        }

        String[] agencyType = {"律师事务所", "会计师（审计师）事务所", "税务师事务所", "资产评估公司（事务所）"};
        List typeList = Arrays.asList(agencyType);
        for (CheckCompareReport9Dto reportDto : reportList) {
            if (StringUtils.isNotBlank(reportDto.getRelationNum()) && "投资企业".equals(showMap.get(reportDto.getRelationNum())) && !"投资企业".equals(reportDto.getInvestMold())) {
                if ("投资有偿中介机构".equals(reportDto.getInvestMold())) {
                    if (typeList.contains(reportDto.getBusinessType())) {
                        if ("会计师（审计师）事务所".equals(reportDto.getBusinessType())) {
                            showMap.put(reportDto.getRelationNum(), "会计师事务所");
                        } else if ("资产评估公司（事务所）".equals(reportDto.getBusinessType())) {
                            showMap.put(reportDto.getRelationNum(), "资产评估机构");
                        } else {
                            showMap.put(reportDto.getRelationNum(), reportDto.getBusinessType());
                        }
                    }
                } else if ("投资私募股权投资基金".equals(reportDto.getInvestMold())) {
                    showMap.put(reportDto.getRelationNum(), "私募股权投资基金");
                } else if ("投资私募股权投资基金管理人".equals(reportDto.getInvestMold())) {
                    showMap.put(reportDto.getRelationNum(), "私募股权投资基金管理人");
                }
            }
        }
        return showMap;
    }

    /**
     * At most one suffix is removed, and the longest is tested first, since "股份有限公司" also ends in
     * "有限公司" and "公司". Testing "公司" first would turn "甲乙股份有限公司" into "甲乙股份有限" rather than "甲乙".
     * Each test needs the name to be longer than the suffix, so "公司" alone is returned unchanged,
     * as are null and empty names.
     */
    public static String getBusName(String busName) {
        if (StringUtils.isNotEmpty(busName)) {
            if (busName.length() > 6 && "股份有限公司".equals(busName.substring(busName.length() - 6, busName.length()))) {
                busName = busName.substring(0, busName.length() - 6);
            } else if (busName.length() > 4 && "有限公司".equals(busName.substring(busName.length() - 4, busName.length()))) {
                busName = busName.substring(0, busName.length() - 4);
            } else if (busName.length() > 4 && "股份公司".equals(busName.substring(busName.length() - 4, busName.length()))) {
                busName = busName.substring(0, busName.length() - 4);
            } else if (busName.length() > 2 && "公司".equals(busName.substring(busName.length() - 2, busName.length()))) {
                busName = busName.substring(0, busName.length() - 2);
            }
        }
        return busName;
    }

    /**
     * 判断时间先后 “date” 日期大于 “reportDate” 日期时返回true，否则false
     */
    private boolean compareStrDate(String date, String reportDate) {
        // Both values are reduced by CheckVerifyUtils.extractNumber and parsed as int, so either
        // must yield digits or parseInt throws. Equal dates return false. The comparison is
        // meaningful only when both reduce to the same layout, for example 20210315 against
        // 20201231, which gives true.
        int dateInt = Integer.parseInt(CheckVerifyUtils.extractNumber(date));
        int reportInt = Integer.parseInt(CheckVerifyUtils.extractNumber(reportDate));
        if (dateInt > reportInt) {
            return true;
        }
        return false;
    }

    /**
     * Returns the date used to judge timeliness for each row. For agency types, the invest or
     * established date is used when capital is present; otherwise the position start date is used,
     * matching the split copies in sortCompareResults. An unknown type gives "".
     */
    private String getWorkDateForNine(BusinessSearchDto dto) {
        String workDate = "";
        // Switching on a null invest mold throws. A matched case may still return null when the
        // chosen date getter returns null.
        switch (dto.getInvestMold()) {
            case "GD":
                workDate = dto.getEstablishedDate();
                break;
            case "FR":
                workDate = dto.getStartDateFR();
                break;
            case "GL":
                workDate = dto.getStartDateGL();
                break;
            case "KJ":
                workDate = StringUtils.isNotEmpty(dto.getPersonalCapital()) ? dto.getInvestDate() : dto.getStartDateGL();
                break;
            case "LS":
                workDate = StringUtils.isNotEmpty(dto.getPersonalCapital()) ? dto.getEstablishedDate() : dto.getStartDateGL();
                break;
            case "SW":
                workDate = StringUtils.isNotEmpty(dto.getPersonalCapital()) ? dto.getEstablishedDate() : dto.getStartDateGL();
                break;
            case "ZC":
                workDate = StringUtils.isNotEmpty(dto.getPersonalCapital()) ? dto.getEstablishedDate() : dto.getStartDateGL();
                break;
            case "SX":
                workDate = dto.getEstablishedDate();
                break;
            case "SG":
                workDate = StringUtils.isNotEmpty(dto.getPersonalCapital()) ? dto.getEstablishedDate() : dto.getStartDateGL();
                break;
            default:
        }
        return workDate;
    }
}
