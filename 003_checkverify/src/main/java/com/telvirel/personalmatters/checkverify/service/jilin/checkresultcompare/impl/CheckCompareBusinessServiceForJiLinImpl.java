/*
 * Recomputes the business-holdings comparison for one checked person and their relatives. It loads
 * the holdings the person reported, plus the shareholder, legal-representative and management
 * records found by search. It links matching records through a shared relation number and turns
 * the capital gaps into a verdict constant and a Chinese summary text. A second pass over search
 * rows with cancelled licences appends one sentence per person. The verdict and text are written
 * back into the CheckCompareResultPojo passed in and also returned through CheckCompareHandler,
 * and getBusName normalises company names for the matching step.
 */
package com.telvirel.personalmatters.checkverify.service.jilin.checkresultcompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckBusinessPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckLegalPerson;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckManage;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckShareholder;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareFbMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.mapper.CheckRandomNameListMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.pojo.CheckRandomNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.jilin.checkauditprocess.mapper.CheckCompareForJiLinMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.checkverify.service.jilin.checkresultcompare.CheckCompareBusinessForJiLinService;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Holds no state besides the injected mappers; every working value of a comparison lives in locals
 * of compare.
 */
@Service
public class CheckCompareBusinessServiceForJiLinImpl implements CheckCompareBusinessForJiLinService {


    /**
     * Allocates relation numbers and writes a link onto both the reported holding and the found
     * shareholder record.
     */
    @Autowired
    private CheckCompareFbMapper checkCompareFbMapper;
    /**
     * Supplies the reported holdings, found shareholders, legal representatives, managers and the
     * cancelled-licence search rows.
     */
    @Autowired
    private CheckCompareForJiLinMapper checkCompareForJiLinMapper;
    /**
     * Only read for the year and report date that the record filters compare against.
     */
    @Autowired
    private CheckCompareMapper checkCompareMapper;
    /**
     * Used when type is "1": gives the record ids for the second search and the person named in
     * cancelled-licence sentences.
     */
    @Autowired
    private CheckNameLiskeyMapper checkNameLiskeyMapper;
    /**
     * Used for any type other than "1" in the second pass, reading from the random name list.
     */
    @Autowired
    private CheckRandomNameListMapper checkRandomNameListMapper;

    /**
     * type "0" and "1" pick the two name-list tables. meFlag drops the 少报告/未报告 prefixes from the
     * text and is also passed to the queries as "1" or "0".
     */
    @Override
    public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again, String reportDate, boolean meFlag) {
        // Unless a recompare is requested or CheckCompareHandler treats the stored business result
        // as a first run, the stored content and result are returned unchanged, with no query and
        // no write.
        boolean againFlag = CheckCompareHandler.isAgain(again);
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getBusinessResult());
        if (!againFlag && !firstFlag) {
            return  CheckCompareHandler.processedCompareResult(checkCompareResult.getBusinessContent(),
                    checkCompareResult.getBusinessResult(), checkCompareResult.getBusinessRemark(), againFlag, firstFlag);
        }
        String content = "";
        String success = "";
        // param is shared by every query below and gains keys as it goes: tableName before the
        // feedback queries, then tbl and idList before the cancelled-licence search.
        Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);
        param.put("meFlag", meFlag ? "1" : "0");
        param.put("type", type);
        param.put("isSystem", "2");
        param.put("clear", "clear");
        String shareholderContent = "";
        String shareholderResult = "";
        String shareholder = "";
        // list1 holds the reported holdings; found shareholdings are paired with them through
        // relationNum.
        List<CheckBusinessPojo> list1 = checkCompareForJiLinMapper.selCheckBusinessList(param);
        // Any type other than "0" or "1" leaves tableName unset for the three feedback queries.
        if ("0".equals(type)) {
            param.put("tableName", "t_check_name_list");
        } else if ("1".equals(type)) {
            param.put("tableName", "t_check_name_list_key");
        }
        List<CheckShareholder> list2 = checkCompareForJiLinMapper.getFbShareholderList(param);
        // Drops found shareholdings established after the report date. The date has '-', '/' and
        // '.' removed and is compared as a string, so both values need the same digit layout; e.g.
        // "2021-05-01" becomes "20210501" and is removed when reportDate is "20201231". Rows with
        // either date empty stay.
        for (Iterator<CheckShareholder> iterator = list2.iterator(); iterator.hasNext(); ) {
            CheckShareholder next = iterator.next();
            if (StringUtils.isNotEmpty(next.getEstablishedDate()) && StringUtils.isNotEmpty(reportDate)) {
                // 删除成立日期晚于报告时间的企业
                if(reportDate.compareTo(next.getEstablishedDate().replace("-","").replace("/","").replace(".",""))<0){
                    iterator.remove();
                }
            }
        }
        // yearAndReportDate is dereferenced inside each filter below, so a null result fails as
        // soon as a list has an element.
        CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(param);
        // Only records accepted by needSearch for this year and report date stay in list2; list4
        // and list3 are narrowed the same way.
        list2 = list2.stream().filter(e -> CheckCompareBusinessHandler.needSearch(e.getRegisterType(), e.getApprovalDate(),
                yearAndReportDate.getYear(), yearAndReportDate.getReportDate())).collect(Collectors.toList());
        List<CheckLegalPerson> list4 = checkCompareForJiLinMapper.getFbLegalPersonList(param);
        list4 = list4.stream().filter(e -> CheckCompareBusinessHandler.needSearch(e.getRegisterType(), e.getApprovalDate(),
                yearAndReportDate.getYear(), yearAndReportDate.getReportDate())).collect(Collectors.toList());
        // Builds one sentence per distinct relation plus name, e.g. three rows for one name with
        // one revoked register type give "…担任3家企业的法人（其中1家营业执照已吊销）；". The count i matches rows by
        // name alone, while map1 deduplicates on relation plus name.
        if (!list4.isEmpty()) {
            Map<String, Object> map1 = new HashMap<String, Object>();
            Iterator<CheckLegalPerson> it = list4.iterator();
            while (it.hasNext()) {
                CheckLegalPerson ch = it.next();
                // map1 serves only as a seen-set; its stored values are never read.
                if (map1.get(ch.getRelation() + ch.getName()) == null) {
                    int i = 0;
                    int b = 0;
                    for (CheckLegalPerson cc : list4) {
                        if (ch.getName().equals(cc.getName())) {
                            i++;
                            if (StringUtils.isNotEmpty(cc.getRegisterType())) {
                                // Four spellings of a revoked licence count, including both the
                                // ASCII and the full-width comma form; the same test recurs in the
                                // manager and shareholder loops.
                                if ("吊销".equals(cc.getRegisterType()) || "吊销企业".equals(cc.getRegisterType()) || "吊销,未注销".equals(cc.getRegisterType())
                                        || "吊销，未注销".equals(cc.getRegisterType())) {
                                    b++;
                                }
                            }
                        }
                    }
                    shareholder += CheckVerifyUtils.getRelation(ch.getRelation()) + ch.getName() + "担任" + i + "家企业的法人";
                    // Several firms with any revoked one get the 其中 note, a single revoked firm
                    // gets the short note, and a single live firm gets none.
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

        List<CheckManage> list3 = checkCompareForJiLinMapper.getFbManageList(param);
        list3 = list3.stream().filter(e -> CheckCompareBusinessHandler.needSearch(e.getRegisterType(), e.getApprovalDate(),
                yearAndReportDate.getYear(), yearAndReportDate.getReportDate())).collect(Collectors.toList());
        // Same scheme for management posts, with the distinct positions joined by 、 into st.
        if (!list3.isEmpty()) {
            Map<String, Object> map2 = new HashMap<String, Object>();
            for (CheckManage cm : list3) {
                if (map2.get(cm.getRelation() + cm.getName()) == null) {
                    String st = "";
                    int i = 0;
                    int b = 0;
                    for (CheckManage cc : list3) {
                        if (cm.getName().equals(cc.getName())) {
                            // contains is a substring test, so 董事 is skipped once 执行董事 is already
                            // in st.
                            if (StringUtils.isNotEmpty(cc.getPosition()) && !st.contains(cc.getPosition())) {
                                st += cc.getPosition() + "、";
                            }
                            i++;
                            if (StringUtils.isNotEmpty(cc.getRegisterType())) {
                                if ("吊销".equals(cc.getRegisterType()) || "吊销企业".equals(cc.getRegisterType()) || "吊销,未注销".equals(cc.getRegisterType())
                                        || "吊销，未注销".equals(cc.getRegisterType())) {
                                    b++;
                                }
                            }
                        }
                    }
                    // A person whose matching rows carry no position produces no sentence but is
                    // still marked as seen.
                    if (StringUtils.isNotEmpty(st)) {
                        // substring removes the trailing 、 left by the join.
                        shareholder += CheckVerifyUtils.getRelation(cm.getRelation()) + cm.getName() + "担任" + i + "家企业的" + st.substring(0, st.length() - 1);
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
        // Found shareholdings drive the verdict; with none left, only the legal-representative and
        // manager texts decide it in the else branch.
        if (list2.size() > 0) {
            for (CheckShareholder ch : list2) {
                // Auto-linking: a found shareholding with no relation number and autoCompare other
                // than "0" is paired with each unlinked reported holding whose
                // getBusName-normalised name and business name match after trimming.
                if ((ch.getRelationNum() == null || "".equals(ch.getRelationNum()))&&!"0".equals(ch.getAutoCompare())) {//人员未完成关联
                    for (CheckBusinessPojo cb : list1) {//遍历投资单位
                        String fkName = getBusName(ch.getName()==null?"":ch.getName());
                        String tbName = getBusName(cb.getName()==null?"":cb.getName());
                        String fkBusinessName = ch.getBusinessName()==null?"":ch.getBusinessName();
                        String tbBusinessName = cb.getBusinessName()==null?"":cb.getBusinessName();
                        if ((cb.getRelationNum() == null || "".equals(cb.getRelationNum()))//投资单位未完成关联且名称信息一致
                                && fkName.trim().equals(tbName.trim()) && fkBusinessName.trim().equals(tbBusinessName.trim())) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("basicId", param.get("basicId"));
                            map.put("id", cb.getId());
                            // The first match allocates a number through getNextNum9; because
                            // ch.setRelationNum runs after the updates, later matches in this loop
                            // reuse that number, so several reported holdings can share one found
                            // shareholding.
                            String nextNum = StringUtils.isNotEmpty(ch.getRelationNum()) ? ch.getRelationNum() : checkCompareFbMapper.getNextNum9(map);//主体编号
                            // A value such as "12.0" is cut at its last dot to "12".
                            if (nextNum.contains(".")) {
                                nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
                            }
                            Map<String, Object> hash = new HashMap<String, Object>();
                            hash.put("id", cb.getId());
                            hash.put("relationNum", nextNum);
                            hash.put("isSystem", "1");
                            hash.put("autoCompare", "0");
                            // The same map, with fbId added, is sent to both updates; the
                            // in-memory numbers are then set so the capital check below sees the
                            // new links without another query.
                            checkCompareFbMapper.updateById9(hash);//更新投资单位
                            hash.put("fbId", ch.getId());
                            checkCompareFbMapper.updateShareholderById(hash);//更新被投资单位
                            ch.setRelationNum(nextNum);
                            cb.setRelationNum(nextNum);
                        }

                    }
                }
            }
            // needCompare narrows all three lists only in this branch; the else branch below works
            // on the needSearch-filtered manager and legal lists.
            list2=list2.stream().filter(e->CheckCompareBusinessHandler.needCompare(e.getRegisterType(), e.getApprovalDate(),
                    yearAndReportDate.getYear(),yearAndReportDate.getReportDate())).collect(Collectors.toList());
            list3=list3.stream().filter(e->CheckCompareBusinessHandler.needCompare(e.getRegisterType(), e.getApprovalDate(),
                    yearAndReportDate.getYear(), yearAndReportDate.getReportDate())).collect(Collectors.toList());
            list4=list4.stream().filter(e->CheckCompareBusinessHandler.needCompare(e.getRegisterType(), e.getApprovalDate(),
                    yearAndReportDate.getYear(),yearAndReportDate.getReportDate())).collect(Collectors.toList());
            // num1 counts matching shareholdings and num2 near matches; n1, d1 and str1 collect
            // linked holdings with a larger gap, n2, d2 and str2 unlinked ones, and n1d and n2d
            // their revoked subsets.
            int num1 = 0;
            int num2 = 0;
            String str1 = "";
            int n1 = 0;
            BigDecimal d1 = BigDecimal.ZERO;
            String str2 = "";
            int n2 = 0;
            int n1d = 0;
            int n2d = 0;
            BigDecimal d2 = BigDecimal.ZERO;
            List<String> str2List = new ArrayList<>();
            List<String> str1List = new ArrayList<>();
            for (CheckShareholder ch : list2) {
                // For a linked shareholding, do1 is its found capital and do2 the sum of each
                // reported holding sharing its relation number.
                if (ch.getRelationNum() != null && !"".equals(ch.getRelationNum())) {
                    BigDecimal do1 = BigDecimal.ZERO;
                    BigDecimal do2 = BigDecimal.ZERO;
                    if (ch.getPersonalCapital() != null) {
                        do1 = new BigDecimal(ch.getPersonalCapital());
                    } else {
                        do1 = BigDecimal.ZERO;
                    }
                    for (CheckBusinessPojo cb : list1) {
                        if (ch.getRelationNum().equals(cb.getRelationNum())) {
                            do2=do2.add(BigDecimal.valueOf(cb.getPersonalCapital()!=null?cb.getPersonalCapital().doubleValue():0));
                        }
                    }
                    // Tested on do1 minus do2: at most 0.009 is a match, which includes every case
                    // where the reported sum is larger; above 0.009 and below 0.1 is a near match;
                    // 0.1 or more is listed. E.g. 10.05 against 10 gives 0.05, a near match, while
                    // 15 against 10 adds 5 to d1.
                    if (do1.compareTo(do2)==0||(do1.subtract(do2).compareTo(new BigDecimal("0.009"))<=0)) {
                        num1++;
                    }else{
                        if(do1.subtract(do2).compareTo(new BigDecimal("0.009"))>0&&do1.subtract(do2).compareTo(new BigDecimal("0.1"))<0){
                            num2++;
                        }else{
                            // str1List keeps each relation and name once in str1 while n1 still
                            // counts every holding.
                            if (!str1List.contains(CheckVerifyUtils.getRelation(ch.getRelation()) + ch.getName())) {
                                str1 += CheckVerifyUtils.getRelation(ch.getRelation()) + ch.getName() + "、";
                                str1List.add(CheckVerifyUtils.getRelation(ch.getRelation()) + ch.getName());
                            }
                            n1++;
                            d1=d1.add(do1.subtract(do2));
                            if (StringUtils.isNotEmpty(ch.getRegisterType())) {
                                if ("吊销".equals(ch.getRegisterType()) || "吊销企业".equals(ch.getRegisterType()) || "吊销,未注销".equals(ch.getRegisterType())
                                        || "吊销，未注销".equals(ch.getRegisterType())) {
                                    n1d++;
                                }
                            }
                        }
                    }
                } else {
                    // An unlinked shareholding counts in full: its whole capital goes into d2, and
                    // a null capital adds nothing.
                    if (!str2List.contains(CheckVerifyUtils.getRelation(ch.getRelation()) + ch.getName())) {
                        str2 += CheckVerifyUtils.getRelation(ch.getRelation()) + ch.getName() + "、";
                        str2List.add(CheckVerifyUtils.getRelation(ch.getRelation()) + ch.getName());
                    }
                    n2++;
                    if (ch.getPersonalCapital() != null) {
                        d2=d2.add(new BigDecimal(ch.getPersonalCapital()));
                    }
                    if (StringUtils.isNotEmpty(ch.getRegisterType())) {
                        if ("吊销".equals(ch.getRegisterType()) || "吊销企业".equals(ch.getRegisterType()) || "吊销,未注销".equals(ch.getRegisterType())
                                || "吊销，未注销".equals(ch.getRegisterType())) {
                            n2d++;
                        }
                    }
                }
            }
            // All matched with no legal or manager records gives ALL_SAME; all matched or
            // near-matched with at least one near match gives BASIC_SAME; any legal or manager
            // record turns either case into DIFFERENT carrying only the shareholder text. An empty
            // list2 after needCompare makes num1 equal its size 0, so it lands in the first two
            // branches.
            if (num1 == list2.size() && list3.size() + list4.size() == 0) {
                shareholderContent = CommonConstants.ALL_SAME;
                shareholderResult = shareholderResult + "如实报告。";
            } else if (num1 == list2.size() && list3.size() + list4.size() != 0) {
                shareholderContent = CommonConstants.DIFFERENT;
                shareholderResult = shareholderResult + shareholder;
            } else if ((num1 + num2 == list2.size() && num2 > 0 && num2 <= list2.size())
                    && list3.size() + list4.size() == 0) {
                shareholderContent = CommonConstants.BASIC_SAME;
                shareholderResult = "基本一致。";
            }else if ((num1 + num2 == list2.size() && num2 > 0 && num2 <= list2.size())
                    && list3.size() + list4.size() != 0) {
               shareholderContent = CommonConstants.DIFFERENT;
               shareholderResult = shareholderResult + shareholder;
           }else {
                // Otherwise the listed gaps are written out with the 少报告 and 未报告 prefixes, which
                // meFlag omits.
                shareholderContent = CommonConstants.DIFFERENT;
                if (n1 > 0) {
                    // str1 gains a name whenever n1 first grows, so it ends in 、 and substring
                    // removes it. Amounts are rounded half-up to two places and trailing zeros are
                    // stripped: 12.345 prints as 12.35 and 5.00 as 5.
                    shareholderResult = shareholderResult + (meFlag ? "" : "少报告") + str1.substring(0, str1.length() - 1) + "投资" + n1 + "家企业，出资金额" + d1.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万元";
                    if (n1 > 1 && n1d > 0) {
                        shareholderResult += "（其中" + n1d + "家营业执照已吊销）";
                    } else if (n1 == 1 && n1d == 1) {
                        shareholderResult += "（营业执照已吊销）";
                    }
                    shareholderResult += "；";
                }
                if (n2 > 0) {
                    shareholderResult = shareholderResult + (meFlag ? "" : "未报告") + str2.substring(0, str2.length() - 1) + "投资" + n2 + "家企业，出资金额" + d2.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万元";
                    if (n2 > 1 && n2d > 0) {
                        shareholderResult += "（其中" + n2d + "家营业执照已吊销）";
                    } else if (n2 == 1 && n2d == 1) {
                        shareholderResult += "（营业执照已吊销）";
                    }
                    shareholderResult += "；";
                }
                shareholderResult += shareholder;
            }

        }else{
            // With no found shareholdings, any surviving legal or manager record is enough for
            // DIFFERENT.
            if(list3.isEmpty()&&list4.isEmpty()){
                shareholderContent = CommonConstants.ALL_SAME;
                shareholderResult = shareholderResult + "如实报告。";
            }else{
                shareholderContent = CommonConstants.DIFFERENT;
                shareholderResult = shareholder;
            }
        }
        // Each text built above ends in ； or 。, so the last character is replaced by a full stop;
        // "如实报告。" stays as it is.
        if (StringUtils.isNotEmpty(shareholderResult)) {
            shareholderResult = shareholderResult.substring(0, shareholderResult.length() - 1) + "。";
        }
        // Second pass: tbl names the list table and idList the record ids under basicId; here any
        // type other than "0" uses the key list.
        if ("0".equals(type)) {
            param.put("tbl", "t_check_name_list");
            param.put("idList",checkRandomNameListMapper.getIdListByBasicId(basicId));
        } else {
            param.put("tbl", "t_check_name_list_key");
            param.put("idList",checkNameLiskeyMapper.getIdListByBasicId(basicId));
        }
        List<BusinessSearchDto> searchDataNine = checkCompareForJiLinMapper.getSearchDataNine(param);
        // hasLogoutText keeps the rows this summary covers, then the rows are grouped by invest
        // mold; groupingBy throws NullPointerException if any investMold is null.
        searchDataNine = searchDataNine.stream().filter(e -> CheckCompareBusinessHandler.hasLogoutText(e.getRegisterType(), e.getApprovalDate(),
                yearAndReportDate.getYear(), yearAndReportDate.getReportDate())).collect(Collectors.toList());
        Map<String, List<BusinessSearchDto>> ZXCollection = searchDataNine.stream().collect(Collectors.groupingBy(BusinessSearchDto::getInvestMold));
        StringBuilder ZXsb = new StringBuilder();
        List<BusinessSearchDto> QYFR = ZXCollection.get("企业法人");
        if (QYFR != null) {
            // Sorting by relation only orders rows inside each fid group; the groups sit in a
            // HashMap, so the order of the sentences is not fixed.
            Map<String, List<BusinessSearchDto>> fidMap = QYFR.stream().sorted(Comparator.comparing(BusinessSearchDto::getRelation
                    , (x, y) -> x.compareTo(y))).collect(Collectors.groupingBy(BusinessSearchDto::getFid));
            for (String key : fidMap.keySet()) {
                List<BusinessSearchDto> businessSearchDtos = fidMap.get(key);
                if ("1".equals(type)) {
                    // Each fid is looked up as a name-list id, and its sentence is the relation
                    // text translated from the record's target code, the name and the row count.
                    CheckNameLiskeyPojo keyPojo = checkNameLiskeyMapper.getById(key);
                    ZXsb.append(TranslateUtil.getCodeNameForCode("relation", keyPojo.getTarget())).append(keyPojo.getName()).append("担任").append(businessSearchDtos.size()).append("家企业法定代表人（营业执照已注销）；");
                } else {
                    CheckRandomNameListPojo keyPojo = checkRandomNameListMapper.getById(key);
                    ZXsb.append(TranslateUtil.getCodeNameForCode("relation", keyPojo.getTarget())).append(keyPojo.getName()).append("担任").append(businessSearchDtos.size()).append("家企业法定代表人（营业执照已注销）；");
                }
            }
        }
        // Shareholder rows get the same grouping, and their sentences also carry the summed
        // capital.
        List<BusinessSearchDto> QYGD = ZXCollection.get("企业股东");
        if (QYGD != null) {
            Map<String, List<BusinessSearchDto>> fidMap = QYGD.stream().sorted(Comparator.comparing(BusinessSearchDto::getRelation
                    , (x, y) -> x.compareTo(y))).collect(Collectors.groupingBy(BusinessSearchDto::getFid));
            if (fidMap.size() > 0) {
                for (String key : fidMap.keySet()) {
                    List<BusinessSearchDto> businessSearchDtos = fidMap.get(key);
                    if ("1".equals(type)) {
                        CheckNameLiskeyPojo keyPojo = checkNameLiskeyMapper.getById(key);
                        // The sum is a double appended as is, e.g. "15.0", with no rounding. A
                        // null personalCapital counts as 0.
                        ZXsb.append(TranslateUtil.getCodeNameForCode("relation", keyPojo.getTarget())).append(keyPojo.getName()).append("投资").append(businessSearchDtos.size()).append("家企业（营业执照已注销），出资金额").append(businessSearchDtos.stream().mapToDouble(e -> e.getPersonalCapital() == null ? 0d : Double.valueOf(e.getPersonalCapital())).sum()).append("万元；");
                    } else {
                        // Same sentence as the key-list branch, reading the person from the random
                        // name list.
                        CheckRandomNameListPojo keyPojo = checkRandomNameListMapper.getById(key);
                        ZXsb.append(TranslateUtil.getCodeNameForCode("relation", keyPojo.getTarget())).append(keyPojo.getName()).append("投资").append(businessSearchDtos.size()).append("家企业（营业执照已注销），出资金额").append(businessSearchDtos.stream().mapToDouble(e -> e.getPersonalCapital() == null ? 0d : Double.valueOf(e.getPersonalCapital())).sum()).append("万元；");
                    }
                }
            }
        }
        String zxsbStr = "";
        // ZXsb is non-empty whenever either group exists, because groupingBy only creates groups
        // that hold rows; its final ； becomes 。.
        if (QYFR != null || QYGD != null) {
            zxsbStr = ZXsb.substring(0, ZXsb.length() - 1) + "。";
        }
        // When the shareholding text is a plain 如实报告 or 基本一致 and nothing was found with a
        // cancelled licence, its closing 。 is removed, e.g. "如实报告。" becomes "如实报告".
        if((shareholderResult.contains("如实报告")||shareholderResult.contains("基本一致"))&&QYFR==null&&QYGD==null){
            shareholderResult=shareholderResult.substring(0,shareholderResult.length()-1);
        }

        // The verdict and text are stored on the pojo before returning, and the remark passed on
        // is always empty on this path.
        success = shareholderContent;
        content = shareholderResult + zxsbStr;
        checkCompareResult.setBusinessContent(content);
        checkCompareResult.setBusinessResult(success);
        return CheckCompareHandler.processedCompareResult(content, success, "", againFlag, firstFlag);

    }



    /**
     * Strips one legal-form suffix for name matching, longest first: "甲乙股份有限公司" becomes "甲乙",
     * which checking 有限公司 first would leave as "甲乙股份". The name must be strictly longer than the
     * suffix, so "公司" alone comes back as is, and null and empty input are returned unchanged.
     */
    public static String getBusName(String busName){
        if(StringUtils.isNotEmpty(busName)){
            if ("股份有限公司".equals(busName.length() > 6 ? busName.substring(busName.length() - 6, busName.length()) : "")) {
                busName = busName.substring(0, busName.length() - 6);
            } else if ("有限公司".equals(busName.length() > 4 ? busName.substring(busName.length() - 4, busName.length()) : "")) {
                busName = busName.substring(0, busName.length() - 4);
            } else if ("股份公司".equals(busName.length() > 4 ? busName.substring(busName.length() - 4, busName.length()) : "")) {
                busName = busName.substring(0, busName.length() - 4);
            } else if ("公司".equals(busName.length() > 2 ? busName.substring(busName.length() - 2, busName.length()) : "")) {
                busName = busName.substring(0, busName.length() - 2);
            }
        }
        return busName;
    }
}
