/*
 * Compares reported business registration items (enterprises with shareholdings or positions)
 * against registration source data and stores the verdict on a CheckCompareResultPojo. Both
 * compare and compareNew first read the again and first flags and, when neither is set, hand back
 * the stored outcome without touching the database. Otherwise they link matching rows from the two
 * sides by writing a shared relation number through CheckCompareFbMapper, total capital and
 * positions per relation number, and reduce the counts to ALL_SAME or DIFFERENT. compare works on
 * shareholder, manager and legal-person lists read from the mapper; compareNew works on report and
 * source lists from the branch CheckCompareService and also checks dates against reportDate.
 * getBusName and compareStrDate are the name and date helpers used on the way.
 */
package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.impl;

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
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.CheckCompareBusinessForHeNanService;
import com.telvirel.personalmatters.checkverify.util.BranchServiceManagerUtil;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.constants.CommonConstants;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean whose only state is the injected mapper, so links made by one call persist
 * only through the database rows and the lists each call loads.
 */
@Service
public class CheckCompareBusinessServiceForHeNanImpl implements CheckCompareBusinessForHeNanService {

    /**
     * Mapper behind every read and write here: loading the lists, drawing the next relation number
     * and stamping relation numbers onto rows.
     */
    @Autowired
    private CheckCompareFbMapper checkCompareFbMapper;

    /**
     * Links each shareholder to matching business rows, then checks that each linked shareholder's
     * capital is covered by its linked rows. Any unlinked or uncovered shareholder, or any manager
     * or legal-person row at all, makes the result DIFFERENT. Content and result are saved on
     * checkCompareResult, and on a first check the content is also saved as the business compare
     * result.
     */
    @Override
    public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again, String reportDate) {
        // 获取再次重新核对标识和首次核对标识
        boolean againFlag = CheckCompareHandler.isAgain(again);
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getBusinessResult());
        // 两个标识都不为true时，直接返回之前的比对结果
        if (!againFlag && !firstFlag) {
            // With neither a re-check requested nor a first check, the stored content, result and
            // remark are returned as they are.
            return CheckCompareHandler.processedCompareResult(
                    checkCompareResult.getBusinessContent(), checkCompareResult.getBusinessResult(),
                    checkCompareResult.getBusinessRemark(), againFlag, firstFlag);
        }
        // 非法定代表人的结果内容，用于返回
        String content = StringUtils.EMPTY;
        // 比对结果
        String success = StringUtils.EMPTY;
        // 获取通用参数
        Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);
        // The same map is reused by all four queries below, so the keys added here apply to each
        // of them.
        param.put("type", type);
        param.put("isSystem", "2");
        param.put("clear", "clear");
        // 获取非法定代表人登记事项信息
        List<CheckBusinessPojo> list1 = checkCompareFbMapper.selCheckBusinessList(param);
        // Type "0" and type "1" pick different name-list tables; any other type adds no tableName
        // here.
        if ("0".equals(type)) {
            param.put("tableName", "t_check_name_list");
        } else if ("1".equals(type)) {
            param.put("tableName", "t_check_name_list_key");
        }

        List<CheckShareholder> list2 = checkCompareFbMapper.getFbShareholderList(param);
        // 剔除成立日期晚于报告日期的股东数据
        Iterator<CheckShareholder> iterator = list2.iterator();
        while (iterator.hasNext()) {
            CheckShareholder next = iterator.next();
            // Dates are normalised by dropping '-', '/' and '.', then compared as strings. With
            // report date 20201231, an established date 2021-05-01 becomes 20210501, sorts after
            // it, and the shareholder is dropped. The check is skipped when either date is empty,
            // and it orders by date only when both are digit strings of the same length.
            if (StringUtils.isNotEmpty(next.getEstablishedDate()) && StringUtils.isNotEmpty(reportDate) && reportDate.compareTo(next.getEstablishedDate().replace("-", StringUtils.EMPTY).replace("/", StringUtils.EMPTY).replace(".", StringUtils.EMPTY)) < 0) {
                iterator.remove();
            }
        }

        List<CheckLegalPerson> list4 = checkCompareFbMapper.getFbLegalPersonList(param);
        List<CheckManage> list3 = checkCompareFbMapper.getFbManageList(param);
        // 非法定代表人登记事项数据包含股东、高管、法定代表人、与网报填报的登记事项比较
        if (list2.size() > 0) {
            for (CheckShareholder ch : list2) {
                // By operator precedence this reads (has a relation number) OR (autoCompare is
                // "0"); either one skips the shareholder.
                if (ch.getRelationNum() != null && !"".equals(ch.getRelationNum()) || "0".equals(ch.getAutoCompare())) {
                    continue;
                }
                for (CheckBusinessPojo cb : list1) {
                    // Names are compared after getBusName strips one company-type suffix and after
                    // trimming, so "X股份有限公司" and "X有限公司" both reduce to "X" and match.
                    String fkName = getBusName(ch.getName() == null ? "" : ch.getName());
                    String tbName = getBusName(cb.getName() == null ? "" : cb.getName());
                    String fkRegisterCode = ch.getRegisterCode();
                    String fkCreditCode = ch.getCreditCode();
                    String tbRegisterCode = cb.getCreditCode();
                    String fkBusinessName = ch.getBusinessName() == null ? "" : ch.getBusinessName();
                    String tbBusinessName = cb.getBusinessName() == null ? "" : cb.getBusinessName();
                    // Business rows already linked, including ones linked earlier in this same
                    // loop, are skipped, so each business row gets at most one relation number.
                    if (cb.getRelationNum() != null && !"".equals(cb.getRelationNum())) {
                        continue;
                    }
                    // 股东姓名
                    if (fkName.trim().equals(tbName.trim())) {
                        // A name match also needs one identifier match: the shareholder's register
                        // code or credit code equal to the business row's credit code, or equal
                        // trimmed business names. Two blank business names count as equal.
                        if (StringUtils.isNotEmpty(fkRegisterCode) && fkRegisterCode.equals(tbRegisterCode) || StringUtils.isNotEmpty(fkCreditCode) && fkCreditCode.equals(tbRegisterCode)
                                || fkBusinessName.trim().equals(tbBusinessName.trim())) {
                            // 获取唯一关联号
                            Map<String, Object> map = new HashMap<>();
                            map.put("basicId", param.get("basicId"));
                            map.put("id", cb.getId());
                            // A shareholder linked earlier in this inner loop reuses its number,
                            // so all business rows matching one shareholder share one relation
                            // number; only the first match draws a new one from getNextNum9.
                            String nextNum = StringUtils.isNotEmpty(ch.getRelationNum()) ? ch.getRelationNum() : checkCompareFbMapper.getNextNum9(map);
                            // Cuts everything from the last dot, e.g. "15.0" becomes "15".
                            if (nextNum.contains(".")) {
                                nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
                            }
                            // 关联操作登记事项和非法定代表人登记事项
                            Map<String, Object> hash = new HashMap<>();
                            hash.put("id", cb.getId());
                            hash.put("relationNum", nextNum);
                            hash.put("isSystem", "1");
                            hash.put("autoCompare", "0");
                            // Marks the business row as linked by the system with autoCompare "0".
                            // fbId is then added to the same map, so updateShareholderById writes
                            // the same number onto the shareholder row.
                            checkCompareFbMapper.updateById9(hash);
                            hash.put("fbId", ch.getId());
                            checkCompareFbMapper.updateShareholderById(hash);
                            // The in-memory rows are updated too, so the skip checks above and the
                            // capital pass below see the link without re-reading.
                            ch.setRelationNum(nextNum);
                            cb.setRelationNum(nextNum);
                        }
                    }
                }
            }

            // 数据循环后比对页面填报数据与非法定代表人登记事项数据中股东数据
            int num1 = 0, num2 = 0, num3 = 0;
            // 循环股东数据，查看登记事项中是否存在同一家企业
            for (CheckShareholder ch : list2) {
                // A linked shareholder counts as matched when its capital is at most the sum over
                // all business rows with its relation number; e.g. 10 against 6 + 5 = 11 matches,
                // while 12 would not. Unlinked shareholders and uncovered capital both go to num3.
                if (ch.getRelationNum() != null && !"".equals(ch.getRelationNum())) {
                    BigDecimal shareCapital = BigDecimal.ZERO;
                    // A null shareholder capital is treated as zero, as is a null business capital
                    // inside the sum.
                    if (ch.getPersonalCapital() != null) {
                        shareCapital = new BigDecimal(ch.getPersonalCapital());
                    }
                    BigDecimal businessCapital = BigDecimal.ZERO;
                    for (CheckBusinessPojo cb : list1) {
                        if (ch.getRelationNum().equals(cb.getRelationNum()))
                            businessCapital = businessCapital.add(BigDecimal.valueOf(cb.getPersonalCapital() != null ? cb.getPersonalCapital().doubleValue() : 0.00));
                    }
                    if (shareCapital.compareTo(businessCapital) <= 0) {
                        num1++;
                    } else {
                        num3++;
                    }
                } else {
                    num3++;
                }
            }

            // Any num3 hit, or any manager or legal-person row, yields DIFFERENT with a
            // single-space content.
            if (num3 > 0 || (list3.size() + list4.size()) > 0) {
                content = " ";
                success = CommonConstants.DIFFERENT;
            } else if (num2 > 0) {
                content = CommonConstants.BASIC_SAME_TEXT;
                success = CommonConstants.BASIC_SAME;
            } else {
                content = CommonConstants.ALL_SAME_TEXT;
                success = CommonConstants.ALL_SAME;
            }

        } else if ((list3.size() + list4.size()) > 0) {// 非法定代表人登记事项数据不包含股东，包含高管、法定代表人，与网报填报的登记事项比较
            content = " ";
            success = CommonConstants.DIFFERENT;
        } else {
            content = CommonConstants.ALL_SAME_TEXT;
            success = CommonConstants.ALL_SAME;
        }
        // 保存登记事项比对结果
        checkCompareResult.setBusinessContent(content);
        checkCompareResult.setBusinessResult(success);
        // Only a first check also records the content as the business compare result.
        if (firstFlag) {
            checkCompareResult.setBusinessCompareResult(content);
        }
        return CheckCompareHandler.processedCompareResult(content, success, "", againFlag, firstFlag);
    }

    /**
     * Links source rows to report rows by name plus one identifier. Then, per relation number, it
     * compares the source capital and the positions in force at reportDate with the reported ones.
     * Source rows left unlinked, capital gaps above the threshold and unreported positions count
     * as missing. Partial matches also give DIFFERENT, and only a full match gives ALL_SAME with
     * the content "如实报告". Unlike compare, it does not set the business compare result.
     */
    @Override
    public CheckCompareDto compareNew(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again, String reportDate) {
        // 获取再次重新核对标识和首次核对标识
        boolean againFlag = CheckCompareHandler.isAgain(again);
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getBusinessResult());
        // 两个标识都不为true时，直接返回之前的比对结果
        if (!againFlag && !firstFlag) {
            // Same early return as in compare: the stored outcome is handed back without any
            // database access.
            return CheckCompareHandler.processedCompareResult(
                    checkCompareResult.getBusinessContent(), checkCompareResult.getBusinessResult(),
                    checkCompareResult.getBusinessRemark(), againFlag, firstFlag);
        }
        // Report and source lists come from the branch-specific CheckCompareService returned by
        // BranchServiceManagerUtil rather than from the mapper.
        CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
        // 非法定代表人的结果内容，用于返回
        String content = StringUtils.EMPTY;
        // 比对结果
        String success = StringUtils.EMPTY;
        // 3、非法定代表人登记事项。高管、股东、法定代表人，对照网报的登记事项③，对照网报填报的登记事项
        // 获取网报登记事项
        List<CheckCompareReport9Dto> reportList = checkCompareService.getReportList9(basicId);
        // 获取证照信息
        List<BusinessSearchDto> searchList = checkCompareService.getSearchList9New(id, type, basicId);
        // 投资类型代码对应的网报表名
        Map<String, String> reportTable = new HashMap<>();
        // Maps the investment type code of a report row to the table holding it, so
        // updateReportById writes to the right table. Codes 133 and 134 share one table, and any
        // other code puts a null tableName into the update.
        reportTable.put("131", "t_check_business");
        reportTable.put("132", "t_check_agency_business");
        reportTable.put("133", "t_check_stock_business");
        reportTable.put("134", "t_check_stock_business");

        // 存在源数据的数据进行循环
        for (BusinessSearchDto searchDto : searchList) {
            // 已关联过数据不再关联
            if ("1".equals(searchDto.getAutoCompare())
                    || !StringUtils.isEmpty(searchDto.getRelationNum())) {
                // Rows marked autoCompare "1" or already holding a relation number are left as
                // they are on both sides.
                continue;
            }
            for (CheckCompareReport9Dto reportDto : reportList) {
                // 已关联过数据不再关联
                if ("1".equals(reportDto.getAutoCompare())
                        || !StringUtils.isEmpty(reportDto.getRelationNum())) {
                    continue;
                }
                //名称相同，登记证/社会统一信用代码（注册号/统一社会信用代码）任意相同
                if (searchDto.getName().equals(reportDto.getName())
                        && ((StringUtils.isNotEmpty(searchDto.getRegisterCode()) && searchDto.getRegisterCode().equals(reportDto.getCreditCode()))
                        || (StringUtils.isNotEmpty(searchDto.getCreditCode()) && searchDto.getCreditCode().equals(reportDto.getCreditCode()))
                        || (StringUtils.isNotEmpty(searchDto.getBusinessName()) && searchDto.getBusinessName().equals(reportDto.getBusinessName())))) {
                    // 关联号相互取值
                    Map<String, Object> updateMap = new HashMap<>();
                    updateMap.put("id", reportDto.getId());
                    updateMap.put("tableName", reportTable.get(reportDto.getInvestMoldCode()));
                    updateMap.put("isSystem", "1");
                    updateMap.put("autoCompare", "0");
                    // 源数据有关联号，关联目标数据关联号取源数据
                    if (StringUtils.isNotEmpty(searchDto.getRelationNum())) {
                        updateMap.put("relationNum", searchDto.getRelationNum());
                        checkCompareFbMapper.updateReportById(updateMap);
                        reportDto.setRelationNum(searchDto.getRelationNum());
                    } else {
                        // 否则为数据增加关联号，并且同时给源数据增加关联号
                        String nextNum = checkCompareFbMapper.getNextNum9New(basicId);
                        if (nextNum.contains(".")) {
                            nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
                        }
                        updateMap.put("relationNum", nextNum);
                        checkCompareFbMapper.updateReportById(updateMap);
                        // 源数据
                        String[] idStrs = searchDto.getId().split("&&");
                        updateMap.put("idList", Arrays.asList(idStrs));
                        checkCompareFbMapper.updateSearchById(updateMap);
                        // 更新完毕后，改变本次循环的数据关联关系
                        reportDto.setRelationNum(nextNum);
                        searchDto.setRelationNum(nextNum);
                    }
                }
            }
        }

        // 关联操作完毕，开始与报告页的对比
        // 网报数据中的本人认缴出资额    Map<关联号，本人认缴出资额>
        Map<String, BigDecimal> reportMap = new HashMap<>();
        // 网报数据中的职位信息    Map<关联号，职位>
        Map<String, String> rPositionMap = new HashMap<>();
        // 记录源数据关联号未匹配的认缴出资额总和
        BigDecimal totalCapital = BigDecimal.ZERO;
        // 股东认缴出资额无关联号的个数
        int noNum1 = 0;
        // 职位信息无关联号的个数
        int noNum2 = 0;
        // 股东认缴出资额全部相同的个数
        int rsNum1 = 0;
        // 股东认缴出资额基本相同的个数
        int jbNum1 = 0;
        // 职位信息全部相同的个数
        int rsNum2 = 0;
        // 职位信息基本相同的个数
        int jbNum2 = 0;
        // Sums reported capital per relation number and joins reported positions with "、"; e.g.
        // two rows for relation 7 with 3 and 2 give 5. Unlinked report rows are ignored. Capital
        // must be a non-null numeric string for the BigDecimal constructor.
        for (CheckCompareReport9Dto reportDto : reportList) {
            if (StringUtils.isNotEmpty(reportDto.getRelationNum())) {
                if (reportMap.containsKey(reportDto.getRelationNum())) {
                    reportMap.put(reportDto.getRelationNum(), reportMap.get(reportDto.getRelationNum())
                            .add(new BigDecimal(reportDto.getPersonalCapital())));
                } else {
                    reportMap.put(reportDto.getRelationNum(), new BigDecimal(reportDto.getPersonalCapital()));
                }

                if (StringUtils.isNotEmpty(reportDto.getPosition())) {
                    if (rPositionMap.containsKey(reportDto.getRelationNum())) {
                        rPositionMap.put(reportDto.getRelationNum(),
                                rPositionMap.get(reportDto.getRelationNum()) + "、" + reportDto.getPosition());
                    } else {
                        rPositionMap.put(reportDto.getRelationNum(), reportDto.getPosition());
                    }
                }
            }
        }

        // 源数据表中的本人认缴出资额    Map<源数据关联号，本人认缴出资额>
        Map<String, BigDecimal> searchMap = new LinkedHashMap<>();
        // 源数据表中的职位信息    Map<源数据关联号，职位>
        Map<String, String> sPositionMap = new LinkedHashMap<>();
        // 源数据关联号对应的唯一key
        Map<String, String> rnMap = new HashMap<>();
        // 源数据关联号对应的吊销标识
        Map<String, Object> revokeMap = new HashMap<>();

        // Collects the missing items per "relation + name" key, sorted by the TreeMap. number and
        // capital record unreported capital, positionNum records unreported positions, and count
        // and positionCount record the revoked ones among them.
        Map<String, BusinessCompareDto> compareResultMap = new TreeMap<>();

        // 开始核对源数据和定义表
        for (BusinessSearchDto searchDto : searchList) {
            // 关系+名称 作为唯一key
            String key = searchDto.getRelation() + searchDto.getName();
            // 是否为吊销信息  true为吊销
            boolean revokeFlag = false;
            // A row counts as revoked when its registration status is one of four revocation
            // texts, including both comma forms of "吊销,未注销".
            if (StringUtils.isNotEmpty(searchDto.getRegisterType()) && ("吊销".equals(searchDto.getRegisterType()) || "吊销,未注销".equals(searchDto.getRegisterType()) || "吊销，未注销".equals(searchDto.getRegisterType()) || "吊销后注销".equals(searchDto.getRegisterType()))) {
                revokeFlag = true;
            }

            // 股东个人认缴出资额 true代表正常，false代表比对日期以后
            boolean gdFlag = true;
            // Capital counts only if the enterprise was established on or before reportDate;
            // compareStrDate is true only for a strictly later date.
            if (StringUtils.isNotEmpty(searchDto.getEstablishedDate()) && compareStrDate(searchDto.getEstablishedDate(), reportDate)) {
                gdFlag = false;
            }
            // 法定职位 true代表正常，false代表比对日期以后
            boolean frFlag = false;
            // The legal-representative role counts only when isFR is set and its term covers
            // reportDate. No start date means in force, and a start after reportDate excludes it.
            // After that, no end date means in force, and an end before reportDate excludes it.
            // E.g. start 20180101 and end 20201231 give true for report 20200630 and false for
            // 20210630.
            if (StringUtils.isNotEmpty(searchDto.getIsFR())) {
                if (StringUtils.isEmpty(searchDto.getStartDateFR())) {
                    frFlag = true;
                } else if (compareStrDate(searchDto.getStartDateFR(), reportDate)) {
                    frFlag = false;
                } else if (StringUtils.isEmpty(searchDto.getEndDateFR())) {
                    frFlag = true;
                } else if (compareStrDate(reportDate, searchDto.getEndDateFR())) {
                    frFlag = false;
                } else {
                    frFlag = true;
                }
            }
            // 一般职位 true代表正常，false代表比对日期以后
            boolean glFlag = false;
            // Ordinary positions follow the same rule, using the GL start and end dates.
            if (StringUtils.isNotEmpty(searchDto.getPosition())) {
                if (StringUtils.isEmpty(searchDto.getStartDateGL())) {
                    glFlag = true;
                } else if (compareStrDate(searchDto.getStartDateGL(), reportDate)) {
                    glFlag = false;
                } else if (StringUtils.isEmpty(searchDto.getEndDateGL())) {
                    glFlag = true;
                } else if (compareStrDate(reportDate, searchDto.getEndDateGL())) {
                    glFlag = false;
                } else {
                    glFlag = true;
                }
            }
            // Linked rows feed per-relation totals in searchMap and sPositionMap, both
            // insertion-ordered. rnMap and revokeMap keep the key and revoke flag of the first row
            // seen for each relation number; later steps use them to file differences.
            if (StringUtils.isNotEmpty(searchDto.getRelationNum())) {
                if (gdFlag) {
                    if (searchMap.containsKey(searchDto.getRelationNum())) {
                        searchMap.put(searchDto.getRelationNum(), searchMap.get(searchDto.getRelationNum()).add(new BigDecimal(searchDto.getPersonalCapital())));
                    } else {
                        searchMap.put(searchDto.getRelationNum(), new BigDecimal(searchDto.getPersonalCapital()));
                    }
                }
                if (frFlag) {
                    if (sPositionMap.containsKey(searchDto.getRelationNum())) {
                        // The legal-representative role is added under this fixed label, joined
                        // with "、" like the reported positions.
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
                    rnMap.put(searchDto.getRelationNum(), key);
                    revokeMap.put(searchDto.getRelationNum(), revokeFlag);
                }
            } else {
                // Unlinked source rows go straight into compareResultMap as missing from the
                // report. Positive in-force capital raises noNum1 and any in-force role raises
                // noNum2, each at most once per row. An entry is stored even when neither applies.
                if (compareResultMap.containsKey(key)) {
                    BusinessCompareDto bcDto = compareResultMap.get(key);
                    BigDecimal personalCapital = new BigDecimal(searchDto.getPersonalCapital());
                    if (personalCapital.compareTo(BigDecimal.ZERO) > 0 && gdFlag) {
                        bcDto.setNumber(bcDto.getNumber() + 1);
                        bcDto.setCapital(bcDto.getCapital().add(personalCapital));
                        if (revokeFlag) {
                            bcDto.setCount(bcDto.getCount() + 1);
                        }
                        noNum1++;
                    }

                    if (frFlag || glFlag) {
                        bcDto.setPositionNum(bcDto.getPositionNum() + 1);
                        if (revokeFlag) {
                            bcDto.setPositionCount(bcDto.getPositionCount() + 1);
                        }
                        noNum2++;
                    }
                } else {
                    BusinessCompareDto bcDto = new BusinessCompareDto();
                    BigDecimal personalCapital = new BigDecimal(searchDto.getPersonalCapital());
                    if (personalCapital.compareTo(BigDecimal.ZERO) > 0 && gdFlag) {
                        bcDto.setNumber(1);
                        bcDto.setCapital(personalCapital);
                        if (revokeFlag) {
                            bcDto.setCount(1);
                        }
                        noNum1++;
                    }
                    if (frFlag || glFlag) {
                        bcDto.setPositionNum(1);
                        if (revokeFlag) {
                            bcDto.setPositionCount(1);
                        }
                        noNum2++;
                    }
                    compareResultMap.put(key, bcDto);
                }
            }
        }

        for (String key : searchMap.keySet()) {
            // The gap is source capital minus reported capital for the same relation number, with
            // no reported capital treated as zero.
            BigDecimal d = searchMap.get(key).subtract(reportMap.get(key) != null ? reportMap.get(key) : BigDecimal.ZERO);
            if (d.compareTo(BigDecimal.ZERO) > 0) {
                totalCapital = totalCapital.add(d);
            }
        }

        // The sum of positive gaps over all relation numbers marks capital as missing only above
        // 6. E.g. gaps 4 and 3 give 7 and raise noNum1, while gaps 4 and 2 give 6 and do not.
        if (totalCapital.compareTo(new BigDecimal("6")) > 0) {
            noNum1++;
        }

        for (String key : searchMap.keySet()) {
            // Once noNum1 is positive, every positive gap is filed as missing capital under that
            // relation's first key. Otherwise, a gap of at most 0.009 counts as a full match,
            // including a negative gap where more was reported, and a larger gap counts as a basic
            // match. E.g. with noNum1 zero and source 5, report 4.995 gives rsNum1 and report 3
            // gives jbNum1.
            BigDecimal d = searchMap.get(key).subtract(reportMap.get(key) != null ? reportMap.get(key) : BigDecimal.ZERO);
            // 存在未关联差异且d大于零时，计入未关联比对结果
            if (noNum1 > 0 && d.compareTo(BigDecimal.ZERO) > 0) {
                if (compareResultMap.containsKey(rnMap.get(key))) {
                    BusinessCompareDto bcDto = compareResultMap.get(rnMap.get(key));
                    bcDto.setNumber(bcDto.getNumber() + 1);
                    bcDto.setCapital(bcDto.getCapital().add(d));
                    // Every key of searchMap and sPositionMap also has a Boolean in revokeMap,
                    // since all are filled in the linked branch, so the cast unboxes a present
                    // value.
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
            } else if (d.compareTo(new BigDecimal("0.009")) <= 0) {
                rsNum1++;
            } else {
                jbNum1++;
            }
        }

        // If the report lists positions for this relation number, every source position must
        // appear among them for a full match, else it is a basic match. E.g. source "法定代表人、董事"
        // fully matches report "董事、法定代表人、经理" but only basically matches "董事". Without reported
        // positions, the relation is filed in compareResultMap and noNum2 rises.
        for (String key : sPositionMap.keySet()) {
            if (StringUtils.isNotEmpty(rPositionMap.get(key))) {
                String fkPosition = sPositionMap.get(key);
                if (StringUtils.isNotEmpty(fkPosition)) {
                    int fkNum = 0;
                    String[] fkStrs = fkPosition.split("、");
                    String[] tbStrs = rPositionMap.get(key).split("、");
                    for (String fk : fkStrs) {
                        for (String tb : tbStrs) {
                            if (fk.equals(tb)) {
                                fkNum++;
                                break;
                            }
                        }
                    }
                    if (fkNum == fkStrs.length) {
                        rsNum2++;
                    } else {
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
                } else {
                    BusinessCompareDto bcDto = new BusinessCompareDto();
                    bcDto.setPositionNum(1);
                    if ((Boolean) revokeMap.get(key)) {
                        bcDto.setPositionCount(1);

                    }
                    compareResultMap.put(rnMap.get(key), bcDto);
                }
                noNum2++;
            }
        }

        // Missing items and basic matches both give DIFFERENT with empty content; only when all
        // four counters are zero is the result ALL_SAME.
        if (noNum1 > 0 || noNum2 > 0) {
            success = CommonConstants.DIFFERENT;
            content = "";
        } else if (jbNum1 > 0 || jbNum2 > 0) {
            success = CommonConstants.DIFFERENT;
            content = "";
        } else {
            success = CommonConstants.ALL_SAME;
            // content is still empty at this point, so the stored content is exactly "如实报告".
            content = content + "如实报告";
        }

        // 保存登记事项比对结果
        checkCompareResult.setBusinessResult(success);
        checkCompareResult.setBusinessContent(content);
        return CheckCompareHandler.processedCompareResult(content, success, StringUtils.EMPTY, againFlag, firstFlag);
    }

    /**
     * 公司的类型后缀过滤
     *
     * @param busName 过滤前的公司全称
     * @return 过滤后的公司全称
     */
    public static String getBusName(String busName) {
        // Strips at most one suffix, checking longer ones first so "股份有限公司" is removed whole
        // rather than leaving "股份". The name must be longer than the suffix, so "公司" alone is
        // kept. Null or empty input is returned unchanged. E.g. "X股份公司" becomes "X".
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
     * Returns true only when date is strictly later than reportDate, after each is reduced with
     * CheckVerifyUtils.extractNumber and parsed as an int; equal values give false. If both reduce
     * to 20210301 and 20201231, the result is true. Integer.parseInt throws NumberFormatException
     * when the extracted text is empty, not numeric, or outside int range.
     */
    private boolean compareStrDate(String date, String reportDate) {
        int dateInt = Integer.parseInt(CheckVerifyUtils.extractNumber(date));
        int reportInt = Integer.parseInt(CheckVerifyUtils.extractNumber(reportDate));

        if (dateInt > reportInt) return true;

        return false;
    }

}
