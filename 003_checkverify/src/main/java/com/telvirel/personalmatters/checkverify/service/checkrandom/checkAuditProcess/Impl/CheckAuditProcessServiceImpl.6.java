package com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbForSixDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.dto.CheckEmigrateDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbMzDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbSignDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbYmSimilarDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.dto.CheckStationedAbroadDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.CheckAuditProcessService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareHyService;
import com.telvirel.personalmatters.checkverify.util.BranchServiceManagerUtil;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.HyUtils;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds sections five and six of the audit report into resultMap, covering declared overseas,
 * emigration and stationed-abroad items and the matching search results.
 */
@Service
public class CheckAuditProcessServiceImpl implements CheckAuditProcessService, InitializingBean {
    /**
     * 无此类情况
     */
    public  String noReportWord = "无此类情况";
    /**
     * 未发现此类情况
     */
    public  String noFKWord = "未发现此类情况";
    @Autowired
    private CheckCompareMapper checkCompareMapper;
    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;

    @Autowired
    private CheckCompareHyService checkCompareHyService;

    /**
     * Builds "在" + regions + work unit/type + remark. Both ASCII and full-width commas in the
     * region become "、", e.g. "美国,加拿大" becomes "在美国、加拿大". The work unit is left out when the type
     * is "生活". A duly record with no type and no remark falls back to the default type.
     */
    private String getOverseasdMessage1(CheckStationedAbroadDto stationedAbroad, boolean italic) {

        String defaultType = italic ? "<i>工作/学习/生活</i>" : "工作/学习/生活";

        String remark = "";
        if (StringUtils.isNotBlank(stationedAbroad.getRemark())) {
            remark += "（";
            remark += (italic ? "<i>" : "");
            remark += stationedAbroad.getRemark();
            remark += (italic ? "</i>" : "");
            remark += "）";
        }

        String workUnit = "";
        if (StringUtils.isNotBlank(stationedAbroad.getWorkUnit())) {
            workUnit = stationedAbroad.getWorkUnit();
        }

        String content = "在";
        if (StringUtils.isNotBlank(stationedAbroad.getRegion())) {
            content += stationedAbroad.getRegion().replace(",", "、").replace("，", "、");
        }

        String overseasType = getEmployKind(stationedAbroad);

        if (isDuly(stationedAbroad)) {
            if (StringUtils.isNotBlank(overseasType)) {
                if (!StringUtils.equals("生活", overseasType)) {
                    content += workUnit;
                }
                content += overseasType;

                if (StringUtils.isNotBlank(remark)) {
                    content += remark;
                }

            } else if (StringUtils.isNotBlank(remark)) {
                content += remark;

            } else {
                content += defaultType;
            }
        } else {
            if (StringUtils.isNotBlank(overseasType)) {
                if (!StringUtils.equals("生活", overseasType)) {
                    content += workUnit;
                }
                content += overseasType;
            } else {
                content += workUnit;
                content += defaultType;
            }
        }

        // Only an exact "0" adds the supply text. A blank flag is also treated as not duly but
        // gets no supply text.
        if ("0".equals(stationedAbroad.getDulyFlag())) {
            content += supplyContent(stationedAbroad.getIsSupply(), stationedAbroad.getSupplyDate());
        }

        return content;
    }

    /**
     * Used for entries whose country is unknown, so the text asks for the region to be verified.
     * The work unit is appended whenever the kind is not "生活", including when the kind is blank.
     */
    private String getOverseasdMessage2(CheckStationedAbroadDto stationedAbroad, boolean italic) {
        String content = "在（";
        content += (italic ? "<i>" : "");
        content += "在国<境>外，请核实所在国家地区";
        content += (italic ? "</i>" : "");
        content += "）";
        String employKind = getEmployKind(stationedAbroad);
        if (!StringUtils.equals("生活", employKind)) {
            content += stationedAbroad.getWorkUnit();
        }
        if (StringUtils.isNotBlank(employKind)) {
            content += employKind;
        }

        return content;
    }

    /**
     * Expects a non-empty list, because relation and name come from the first element. "外国" is
     * stripped from each category, e.g. region "美国" with "外国永久居留" gives "美国永久居留". Items are joined
     * with "、".
     */
    private String getEmigCtg(List<CheckEmigrateDto> list) {
        List<String> l = list.stream().map(emigrate -> {
            String emigCtg = StringUtils.isEmpty(emigrate.getEmigCtg()) ? "" : emigrate.getEmigCtg().replace("外国", "");
            return emigrate.getRegion() + emigCtg;
        }).collect(Collectors.toList());
        CheckEmigrateDto e = list.get(0);
        String result = e.getRelation() + e.getName() + "取得" + String.join("、", l);
        return result;
    }

    /**
     * Blank or "0" counts as not duly; any other value counts as duly.
     */
    private boolean isDuly(CheckStationedAbroadDto o) {
        return StringUtils.isNotBlank(o.getDulyFlag()) && !StringUtils.equals("0", o.getDulyFlag());
    }

    protected List<CheckStationedAbroadDto> getCheckStationedAbroadList(Map<String, Object> paramMap) {
        List<CheckStationedAbroadDto> list = checkAuditProcessMapper.getCheckStationedAbroadList(paramMap);
        if (CollectionUtils.isEmpty(list)) return list;

        List<CheckStationedAbroadDto> result = new ArrayList<>();
        Map<String, List<CheckStationedAbroadDto>> mapList = list.stream().collect(Collectors.groupingBy(e -> e.getRelationCode() + "__" + e.getName()));
        for (Map.Entry<String, List<CheckStationedAbroadDto>> entry : mapList.entrySet()) {
            List<CheckStationedAbroadDto> l = entry.getValue();
            // Sorts each group newest first. Duly records are compared by emigDate and non-duly
            // ones partly by reportDate, so the order depends on isDuly for both sides. A null
            // date on a compared entry throws.
            l.sort((o1, o2) -> {
                if (isDuly(o1)) {
                    if (isDuly(o2)) {
                        return o2.getEmigDate().compareTo(o1.getEmigDate());
                    } else {
                        return o2.getReportDate().compareTo(o1.getEmigDate());
                    }
                } else {
                    if (isDuly(o2)) {
                        return (o2.getEmigDate().compareTo(o1.getReportDate()));
                    } else {
                        return (o2.getEmigDate().compareTo(o1.getEmigDate()));
                    }
                }
            });
            // Only the first entry of each relation+name group is kept. For a duly entry the
            // employment fields are cleared before rendering, so its message cannot show a work
            // unit or position.
            CheckStationedAbroadDto p = l.get(0);
            if (isDuly(p)) {
                p.setEmployOverseasType(null);
                p.setWorkUnit(null);
                p.setPosition(null);
                p.setEmpUnitType(null);
                p.setEmpUnitTypeEntry(null);
            }
            result.add(p);
        }
        return result;
    }

    public void getAuditFive(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // The exportFlag value is unboxed, so a missing flag throws. Stationed-abroad data is
        // loaded only for the Five and Seven export types.
        boolean exportZZBSeven = (boolean) resultMap.get("exportFlag") && ("Five".equals(resultMap.get("exportType")) || "Seven".equals(resultMap.get("exportType")));
        List<CheckEmigrateDto> tbList = checkAuditProcessMapper.getCheckEmigrateList(paramMap); //出国（出境记录）
        TranslateUtil.TranslateAtt(tbList);
        List<CheckStationedAbroadDto> tbList2 = new ArrayList<>();
        List<CheckStationedAbroadDto> tbList3 = new ArrayList<>();
        if (exportZZBSeven) {
            tbList2 = getCheckStationedAbroadList(paramMap);
            if (CollectionUtils.isNotEmpty(tbList2)) {
                TranslateUtil.TranslateAtt(tbList2);
                tbList2 = distinctRegion6(tbList2);
            }

            tbList3 = checkAuditProcessMapper.getCheckOnlyStationedAbroadEmploy(paramMap);
            TranslateUtil.TranslateAtt(tbList3);
        }


        List<RelationContent> relationContents = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(tbList)) {
            tbList = distinctRegion5(tbList);
            //换组写，这样便于处理同一组下最终多条数据的情况
            Map<String, List<CheckEmigrateDto>> tbMap = tbList.stream().collect(Collectors.groupingBy(e -> e.getRelationCode() + "__" + e.getName()));

            for (Map.Entry<String, List<CheckEmigrateDto>> entry : tbMap.entrySet()) {
                String k = entry.getKey();
                String content = getEmigCtg(entry.getValue());

                // At most one stationed-abroad entry and one only-employ entry are merged into
                // each emigrate group, joined with "，并". Whatever is left unmatched is reported
                // separately afterwards.
                if (exportZZBSeven && (CollectionUtils.isNotEmpty(tbList2) || CollectionUtils.isNotEmpty(tbList3))) {
                    int removed = -1;
                    for (int i = 0; i < tbList2.size(); i++) {
                        CheckStationedAbroadDto stationedAbroad = tbList2.get(i);
                        if (k.equals(stationedAbroad.getRelationCode() + "__" + stationedAbroad.getName())) {
                            content += "，并" + getOverseasdMessage1(stationedAbroad, true);  //在（工作/学习/生活）。
                            removed = i;
                            break;
                        }
                    }
                    // removed is an int, so this calls List.remove(int index) rather than
                    // remove(Object). The matched entry is dropped so it is not printed again as a
                    // standalone line in the loop below.
                    if (removed != -1) tbList2.remove(removed);

                    removed = -1;
                    for (int i = 0; i < tbList3.size(); i++) {
                        CheckStationedAbroadDto stationedAbroad = tbList3.get(i);
                        if (k.equals(stationedAbroad.getRelationCode() + "__" + stationedAbroad.getName())) {
                            content += "，并" + getOverseasdMessage2(stationedAbroad, true); //在（在国<境>外，请核实所在国家地区）。
                            removed = i;
                            break;
                        }
                    }
                    if (removed != -1) tbList3.remove(removed);
                }
                content += "；";
                relationContents.add(new RelationContent(k.substring(0, k.indexOf("__")), content));
            }
        }

        if (exportZZBSeven) {
            for (CheckStationedAbroadDto stationedAbroad : tbList2) {
                String content = "";
                content += stationedAbroad.getRelation() + stationedAbroad.getName() + getOverseasdMessage1(stationedAbroad, true);
                content += "；";
                relationContents.add(new RelationContent(stationedAbroad.getRelationCode(), content));
            }

            for (CheckStationedAbroadDto stationedAbroad : tbList3) {
                String content = "";
                content += stationedAbroad.getRelation() + stationedAbroad.getName() + getOverseasdMessage2(stationedAbroad, true);
                content += "；";
                relationContents.add(new RelationContent(stationedAbroad.getRelationCode(), content));
            }
        }

        // Sorts lexicographically by relation code. List.sort is stable, so entries with equal
        // codes keep the order they were added in.
        relationContents.sort(Comparator.comparing(RelationContent::getRelation));
        List<String> reportFiveList = new ArrayList<>();
        relationContents.forEach(relationContent -> reportFiveList.add(relationContent.getContent()));

        if (CollectionUtils.isEmpty(reportFiveList)) {
            reportFiveList.add(noReportWord);
            resultMap.put("reportFive", reportFiveList);
            resultMap.put("reportFive_center", "1");
        } else {
            // With more than one entry, each entry is numbered with a full-width "．". The last
            // entry's final character, the "；" added above, is replaced with "。". Example:
            // ["A；","B；"] becomes ["1．A；","2．B。"]. A single entry is not numbered.
            int index = 1;
            for (int i = 0; i < reportFiveList.size(); i++) {
                String s1 = reportFiveList.get(i);

                if (reportFiveList.size() > 1) {
                    s1 = index++ + "．" + s1;
                }

                if (i == reportFiveList.size() - 1) {
                    s1 = s1.substring(0, s1.length() - 1) + "。";
                }

                reportFiveList.set(i, s1);
            }

            resultMap.put("reportFive", reportFiveList);
        }

        List<String> additionalSearchFiveList = additionalSearchFiveList(resultMap, paramMap);
        int signCount = checkAuditProcessMapper.getCheckFbSignCount(paramMap);
        List<String> searchFiveList = new ArrayList<>();
        List<CheckFbMzDto> fkHYList = new ArrayList<>();

        // checkType, basicId and id must all be present, because toString on a missing value
        // throws.
        String type = paramMap.get("checkType").toString();
        String basicId = paramMap.get("basicId").toString();
        String id = paramMap.get("id").toString();
        if (checkCompareHyService.hasMz(id, basicId, type)) {
            Map<String, Object> map = new HashMap<>();
            // Type "1" reads names from the key name list table; every other type reads from the
            // general one.
            if ("1".equals(type)) {
                map.put("tbl_namelist", "t_check_name_list_key");
            } else {
                map.put("tbl_namelist", "t_check_name_list");
            }
            map.put("checkType", type);
            map.put("basicId", basicId);
            fkHYList = checkCompareMapper.getSearchDataHY(map);
        }

        List<CheckFbMzDto> fkHYList2 = HyUtils.filterSupply(fkHYList);
        HyUtils.sort(fkHYList2);
        fkHYList2 = HyUtils.filterNotMe(fkHYList2);
        fkHYList2 = HyUtils.filterCN(fkHYList2);
        fkHYList2 = HyUtils.filterMe(fkHYList2);

        List<CheckFbYmSimilarDto> searchData5ForSimilar = checkAuditProcessMapper.getCheckFbYmSimilarList(paramMap);

        // While additionalSearchFiveList returns an empty list, this condition is never true. The
        // else branch then reaches the empty check below and gives the same no-finding result,
        // including a blank visa tip.
        if (signCount == 0 && fkHYList2.size() == 0 && searchData5ForSimilar.size() == 0 && additionalSearchFiveList.size() > 0) {

            searchFiveList.add(noFKWord);
            resultMap.put("searchFive", searchFiveList);
            resultMap.put("searchFive_center", "1");
            resultMap.put("compareResultFiveTip", ""); // 签证提示语

        } else {

            if (signCount > 0) {
                List<CheckFbSignDto> checkFbSignList = checkAuditProcessMapper.getCheckFbSignList(paramMap);
                for (CheckFbSignDto dto : checkFbSignList) {
                    String content = "";
                    content += "查询到" + dto.getName() + "于" +
                            DateUtils.format(dto.getHandleDate(), "yyyy年MM月dd日") +
                            "在" + dto.getIssuedOrgan() + "办理签证";

                    searchFiveList.add(content);
                }

                // 签证提示语
                resultMap.put("compareResultFiveTip", "\r\n（提示：签证信息是按照“姓名+性别+出生日期”检索查询，可能存在姓名、性别、出生日期相同，但并非同一人的情况，需核实。）");

            } else {
                resultMap.put("compareResultFiveTip", ""); // 签证提示语
            }

            if (fkHYList2.size() > 0) {
                for (CheckFbMzDto dto : fkHYList2) {
                    String yyyyM = DateUtils.format(dto.getRegisterDate(), "yyyy年M月");
                    String type1 = "";
                    // "外国人" gives nationality + "人" and "华侨" gives nationality + "华侨", e.g. "日本"
                    // gives "日本人". Other id types get a nationality prefix only when it is set and
                    // is not China.
                    if ("外国人".equals(dto.getIdType())) {
                        type1 = dto.getNationality() + "人";
                    } else if ("华侨".equals(dto.getIdType())) {
                        type1 = dto.getNationality() + "华侨";
                    } else {
                        if (StringUtils.isNotEmpty(dto.getNationality()) && !"中国".equals(dto.getNationality()) && !"中华人民共和国".equals(dto.getNationality())) {
                            type1 = dto.getNationality() + dto.getIdType();
                        } else type1 = dto.getIdType();
                    }

                    String content = CheckVerifyUtils.getRelationForMz(dto.getTarget()) + dto.getName() + yyyyM + "办理婚姻登记时为" + type1;
                    searchFiveList.add(content);
                }
            }

            if (searchData5ForSimilar.size() > 0) {
                for (CheckFbYmSimilarDto dto : searchData5ForSimilar) {

                    String content = "查询到" + dto.getName() + "持有" + dto.getJwRegion() + "身份证件";
                    searchFiveList.add(content);

                }
            }

            searchFiveList.addAll(additionalSearchFiveList);

            if (searchFiveList.size() == 0) {
                searchFiveList.add(noFKWord);
                resultMap.put("searchFive", searchFiveList);
                resultMap.put("searchFive_center", "1");
                resultMap.put("compareResultFiveTip", ""); // 签证提示语

            } else {
                List<String> list = formatPunctuate(new ArrayList<>(), searchFiveList);
                resultMap.put("searchFive", list);
            }

        }

        // compareResultDto must be in resultMap. A null emigrate content is stored as "".
        CheckCompareResultDto compareResultDto = ((CheckCompareResultDto) resultMap.get("compareResultDto"));
        String emigrateContent = compareResultDto.getEmigrateContent();
        resultMap.put("compareResultFive", (emigrateContent == null ? "" : emigrateContent));

        if (useCenter(emigrateContent)) {
            resultMap.put("compareResultFive_center", "1");
        }
    }

    /**
     * Extension point for extra section-five search lines. The base version adds none.
     */
    protected List<String> additionalSearchFiveList(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        return new ArrayList<>();
    }

    public void getAuditSixTb(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        List<RelationContent> relationContents = new ArrayList<>();
        List<CheckStationedAbroadDto> tbList = getCheckStationedAbroadList(paramMap);
        TranslateUtil.TranslateAtt(tbList);
        tbList = distinctRegion6(tbList);

        for (CheckStationedAbroadDto stationedAbroad : tbList) {
            String content = "";

            // The ZZB version leaves out the "自yyyy年M月至今" period.
            if (BranchCache.isZZBVersion()) {
                content += stationedAbroad.getRelation() + stationedAbroad.getName() + getOverseasdMessage1(stationedAbroad, true);
            } else {
                content += stationedAbroad.getRelation() + stationedAbroad.getName() + "自" + DateUtils.format(stationedAbroad.getEmigDate(), "yyyy年M月") + "至今" + getOverseasdMessage1(stationedAbroad, true);
            }

            content += "；";
            relationContents.add(new RelationContent(stationedAbroad.getRelationCode(), content));
        }

        List<CheckStationedAbroadDto> tbList3 = checkAuditProcessMapper.getCheckOnlyStationedAbroadEmploy(paramMap);
        TranslateUtil.TranslateAtt(tbList3);

        for (CheckStationedAbroadDto stationedAbroad : tbList3) {
            String content = "";
            content += stationedAbroad.getRelation() + stationedAbroad.getName() + getOverseasdMessage2(stationedAbroad, true);
            content += "；";
            relationContents.add(new RelationContent(stationedAbroad.getRelationCode(), content));

        }

        relationContents.sort(Comparator.comparing(RelationContent::getRelation));
        List<String> reportSixList = new ArrayList<>();
        relationContents.forEach(relationContent -> reportSixList.add(relationContent.getContent()));

        if (CollectionUtils.isEmpty(reportSixList)) {
            reportSixList.add(noReportWord);
            resultMap.put("reportSix", reportSixList);
            resultMap.put("reportSix_center", "1");
        } else {
            int index = 1;
            for (int i = 0; i < reportSixList.size(); i++) {
                String s1 = reportSixList.get(i);

                if (reportSixList.size() > 1) {
                    // Section six numbers with an ASCII "." unlike the full-width "．" used in
                    // section five.
                    s1 = index++ + "." + s1;
                }

                if (i == reportSixList.size() - 1) {
                    s1 = s1.substring(0, s1.length() - 1) + "。";
                }

                reportSixList.set(i, s1);
            }

            resultMap.put("reportSix", reportSixList);
        }
    }

    /**
     * Fills the declared part of section six before the search part.
     */
    public void getAuditSix(Map<String, Object> resultMap, Map<String, Object> paramMap) {

        getAuditSixTb(resultMap, paramMap);

        getAuditSixFk(resultMap, paramMap);
    }

    /**
     * Prefers the stored record content. Only when it is blank are records re-read and rendered,
     * and that text is split on "\r\n" instead of "\n". Returns an empty list when both are blank.
     */
    public List<String> searchCGJLContentList(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        CheckCompareResultDto compareResultDto = ((CheckCompareResultDto) resultMap.get("compareResultDto"));
        String recordContent = compareResultDto.getRecordContent();
        // Every "。" is removed before splitting, so the returned lines carry no full stops.
        String[] resultSix = StringUtils.isBlank(recordContent) ? new String[]{} : recordContent.replace("。", "").split("\n");

        if (StringUtils.isBlank(recordContent)) {
            // 边检记录
            List<RecordfbForSixDto> searchDataSixCGJL = checkAuditProcessMapper.getAllCheckFbRecordList(paramMap);
            TranslateUtil.TranslateAtt(searchDataSixCGJL);
            recordContent = BranchServiceManagerUtil.getCheckCompareService().getSearchData6ForCGJLContent(searchDataSixCGJL);

            resultSix = StringUtils.isBlank(recordContent) ? new String[]{} : recordContent.replace("。", "").split("\r\n");
        }

        List<String> resultSixList = new ArrayList<>(resultSix.length);
        Collections.addAll(resultSixList, resultSix);

        if (StringUtils.isNotBlank(recordContent)) {
            List<String> resultSixListTemp = new ArrayList<>();
            for (String str : resultSixList) {
                // Splitting stored content on "\n" can leave a trailing "\r" on each piece, which
                // is stripped here.
                resultSixListTemp.add(str.replace("\r", "").replace("\n", ""));
            }
            return resultSixListTemp;
        }

        return new ArrayList<>();
    }
}
