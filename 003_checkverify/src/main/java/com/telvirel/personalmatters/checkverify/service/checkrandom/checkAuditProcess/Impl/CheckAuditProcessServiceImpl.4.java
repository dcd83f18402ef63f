package com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbMzDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.mapper.CheckSpouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.pojo.CheckSpousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReportHYDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckCompareResultForHeNanDto;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.CheckAuditProcessService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareHyService;
import com.telvirel.personalmatters.checkverify.util.CheckCompareUtils;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.HyUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Fills a shared result map with the report, search and comparison fields; later steps read keys
 * written by earlier ones.
 */
@Service
public class CheckAuditProcessServiceImpl implements CheckAuditProcessService, InitializingBean {

    /**
     * Placeholder lines for a section with nothing reported or nothing found.
     */
    public String noReportWord = "无此类情况";
    public String noSearchWord = "未查询到此类情况";
    @Autowired
    private CheckCompareMapper checkCompareMapper;

    @Autowired
    private CheckSpouseMapper checkSpouseMapper;

    @Autowired
    private CheckCompareHyService checkCompareHyService;

    /**
     * 查询比对结果内容
     *
     * @param resultMap        结果
     * @param compareResultDto 比对结果dto
     * @param isChpt           是否填充自动比对结果
     */
    public void getCompareResult(Map<String, Object> resultMap, CheckCompareResultDto compareResultDto, boolean isChpt) {
        // 比对结果
        String[] split = StringUtils.isBlank(compareResultDto.getTotalContent()) ? new String[0]
                : compareResultDto.getTotalContent().split("\\\\n|\n");
        List<String> resultList = new ArrayList<>(split.length);
        Collections.addAll(resultList, split);
        resultMap.put("resultList", resultList);
        String businessContent = compareResultDto.getBusinessContent();
        boolean businessContentForMe = false;
        if (StringUtils.isNotEmpty(businessContent)) {
            // More than one part means a section about the person follows, which switches the
            // summary ending from a full stop to a colon.
            String[] businessParts = businessContent.split("\n查询到本人");
            if (businessParts.length > 1) {
                businessContentForMe = true;
            }
        }
        // getAuditHY sets this key, so it must run on the same resultMap before this method for
        // the colon ending to appear.
        if (resultMap.containsKey("compareResultHYForMe")) {
            businessContentForMe = true;
        }
        // 核查结果：1、2：查核结果与本人填报情况基本一致，3：查核结果与本人填报情况不一致
        String totalResult = compareResultDto.getTotalResult();
        resultMap.put("totalResult", totalResult);
        // "1" and "2" produce the same wording; any other value, null included, leaves both fields
        // empty.
        if ("1".equals(totalResult)) {
            resultMap.put("result", "查核结果与本人填报情况基本一致" + (businessContentForMe ? "：" : "。"));
            resultMap.put("compareResult", "查核结果与本人填报情况基本一致" + (businessContentForMe ? "：" : "。"));
        } else if ("2".equals(totalResult)) {
            resultMap.put("result", "查核结果与本人填报情况基本一致" + (businessContentForMe ? "：" : "。"));
            resultMap.put("compareResult", "查核结果与本人填报情况基本一致" + (businessContentForMe ? "：" : "。"));
        } else if ("3".equals(totalResult)) {
            resultMap.put("result", "查核结果与本人填报情况不一致：");
            resultMap.put("compareResult", "查核结果与本人填报情况不一致：");
        } else {
            resultMap.put("result", "");
            resultMap.put("compareResult", "");
        }

        if (isChpt) {
            String auto1 = compareResultDto.getPassportCompareResult();
            String auto2 = compareResultDto.getAbroadCompareResult();
            String auto3 = compareResultDto.getExitCardCompareResult();
            String auto4 = compareResultDto.getExitCompareResult();
            String auto5 = compareResultDto.getEmigrateCompareResult();
            String auto6 = compareResultDto.getUnemigrateCompareResult();
            String auto7 = compareResultDto.getHouseCompareResult();
            String auto8 = compareResultDto.getInvestCompareResult();
            String auto9 = compareResultDto.getBusinessCompareResult();
            String autoHY = compareResultDto.getHyCompareResult();
            resultMap.put("auto_compareResultOne", auto1);
            resultMap.put("auto_compareResultTwo", auto2);
            resultMap.put("auto_compareResultThree", auto3);
            resultMap.put("auto_compareResultFour", auto4);
            resultMap.put("auto_compareResultFive", auto5);
            resultMap.put("auto_compareResultSix", auto6);
            resultMap.put("auto_compareResultSeven", auto7);
            resultMap.put("auto_compareResultEight", auto8);
            resultMap.put("auto_compareResultNine", auto9);
            resultMap.put("auto_compareResultHY", autoHY);
            String autoTotalResult = compareResultDto.getAutoTotalResult();
            // Numbering counts only entries accepted by autoJudge, HY first, then auto1 to auto9,
            // so the numbers stay consecutive whatever is skipped.
            int difCount = 0;
            String autoTotalContent = "";
            if (StringUtils.isNotEmpty(autoHY) && autoJudge(autoHY)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + autoHY;
            }
            if (StringUtils.isNotEmpty(auto1) && autoJudge(auto1)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto1;
            }
            if (StringUtils.isNotEmpty(auto2) && autoJudge(auto2)) {
                difCount++;
                autoTotalContent = autoTotalContent  + difCount + "．" + auto2;
            }
            if (StringUtils.isNotEmpty(auto3) && autoJudge(auto3)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto3;
            }
            if (StringUtils.isNotEmpty(auto4) && autoJudge(auto4)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto4;
            }
            if (StringUtils.isNotEmpty(auto5) && autoJudge(auto5)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto5;
            }
            if (StringUtils.isNotEmpty(auto6) && autoJudge(auto6)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto6;
            }
            if (StringUtils.isNotEmpty(auto7) && autoJudge(auto7)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto7;
            }
            if (StringUtils.isNotEmpty(auto8) && autoJudge(auto8)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto8;
            }
            String content9ForMe = null;
            if (StringUtils.isNotEmpty(auto9) && autoJudge(auto9)) {
                difCount++;
                // The text before the first delimiter keeps the current number; each later part is
                // rejoined with its delimiter restored, and difCount moves on once more.
                String[] auto9Parts = auto9.split("\n查询到本人");
                if (auto9Parts.length > 1) {
                    autoTotalContent = autoTotalContent + difCount + "．" + auto9Parts[0];
                    difCount++;
                    for (int i = 1; i < auto9Parts.length; i++) {
                        autoTotalContent = autoTotalContent + "查询到本人" + auto9Parts[i];
                    }
                    autoTotalContent = autoTotalContent + difCount + "．" + content9ForMe;
                } else {
                    autoTotalContent = autoTotalContent + difCount + "．" + auto9;
                }
            }
            if (("1".equals(autoTotalResult) || "2".equals(autoTotalResult)) && StringUtils.isNotEmpty(content9ForMe)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + content9ForMe;
            }
            // Every full stop becomes "；" plus a literal backslash-n, three characters in all;
            // e.g. "1．A。2．B。" becomes "1．A；\n2．B；\n", where each \n is two characters.
            StringBuilder sb = new StringBuilder(autoTotalContent.replace("。", "；\\n"));
            // Only the last separator is turned back into a full stop, so the example ends as
            // "1．A；\n2．B。" and splits below into ["1．A；", "2．B。"].
            if (StringUtils.isNotEmpty(sb.toString()) && sb.length() >= 3 && "；\\n".equals(sb.substring(sb.length() - 3, sb.length()))) {
                autoTotalContent = sb.replace(sb.length() - 3, sb.length(), "。").toString();
            } else {
                autoTotalContent = sb.toString();
            }

            String[] splitChpt = StringUtils.isBlank(autoTotalContent) ? new String[0]
                    : autoTotalContent.split("\\\\n|\n");
            List<String> listChpt = new ArrayList<>(splitChpt.length);
            Collections.addAll(listChpt, splitChpt);
            resultMap.put("auto_resultList", listChpt);
            // Unlike the manual result, "1" and "2" map to different wording here.
            if ("1".equals(autoTotalResult)) {
                resultMap.put("auto_compareResult", "如实报告");
            } else if ("2".equals(autoTotalResult)) {
                resultMap.put("auto_compareResult", "查核结果与本人填报情况基本一致");
            } else if ("3".equals(autoTotalResult)) {
                resultMap.put("auto_compareResult", "查核结果与本人填报情况不一致：");
            } else {
                resultMap.put("auto_compareResult", "");
            }
        }
    }

    /**
     * paramMap must hold checkType, basicId and id, and reportDate when search rows exist, since
     * each is read with toString(); resultMap must hold a compareResultDto of one of the two DTO
     * types.
     */
    public void getAuditHY(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        Map<String, Object> map = new HashMap<>();
        String type = paramMap.get("checkType").toString();
        String basicId = paramMap.get("basicId").toString();
        String id = paramMap.get("id").toString();
        // With no records, both sections get their placeholder and the centered flag, and the
        // HY-for-me key is never set.
        if (!this.checkCompareHyService.hasMz(id, basicId, type)) {
            List<String> reportHyList = new ArrayList<>();
            reportHyList.add(noReportWord);
            resultMap.put("reportHY", reportHyList);
            resultMap.put("reportHY_center", "1");
            List<String> searchHyList = new ArrayList<>();
            searchHyList.add(noSearchWord);
            resultMap.put("searchHY", searchHyList);
            resultMap.put("searchHY_center", "1");
            resultMap.put("compareResultHY", "");
            return;
        }
        // Type "1" reads the key name-list table; the table name is passed to the mapper as a
        // parameter.
        if ("1".equals(type)) {
            map.put("tbl_namelist", "t_check_name_list_key");
        } else {
            map.put("tbl_namelist", "t_check_name_list");
        }
        map.put("checkType", type);
        map.put("basicId", basicId);
        map.put("noMe", "0");
        List<String> reportHyList = new ArrayList<>();
        boolean isSangou = false;
        // 取本人填报的婚育表数据
        List<CheckCompareReportHYDto> tbList = this.checkCompareMapper.getCheckCompareReportHYByBasicId(basicId);
        if (tbList.size() > 0) {
            // 排序更新日期最晚的优先
            tbList.sort(Comparator.comparing(CheckCompareReportHYDto::getUpdateDate).reversed());
            for (CheckCompareReportHYDto reportData : tbList) {
                // Rows without a spouse ID card take the spouse from the family relation table of
                // the same basicId.
                if (StringUtils.isEmpty(reportData.getSpouseIdCard())) {
                    // 取家庭关系数据
                    Map<String, Object> param1 = new HashMap<>();
                    param1.put("tbl_spouse", "t_check_spouse");
                    param1.put("id", basicId);
                    List<CheckSpousePojo> checkSpouseListForCheck = checkSpouseMapper.getCheckSpouseListForCheck(param1);
                    if (checkSpouseListForCheck.size() > 0) {
                        for (CheckSpousePojo pojo : checkSpouseListForCheck) {
                            // Relations "02" and "03" supply the spouse; if several match, the
                            // last one in the list wins.
                            if ("02".equals(pojo.getRelation()) || "03".equals(pojo.getRelation())) {
                                reportData.setSpouseName(pojo.getName());
                                reportData.setSpouseIdCard(pojo.getIdCard());
                            }
                        }
                    }
                }
            }
        }
        StringBuilder meText = new StringBuilder();
        if (tbList.isEmpty()) {
            reportHyList.add(noReportWord);
            resultMap.put("reportHY", reportHyList);
            resultMap.put("reportHY_center", "1");
        } else {
            // Only the newest row is turned into report text.
            CheckCompareReportHYDto reportData = tbList.get(0);
            String content = "";
            // 现状
            String presentStateText;
            // An empty present state is derived from the change situation instead.
            if (StringUtils.isEmpty(reportData.getPresentState())) {
                presentStateText = CheckCompareUtils.toPresentState1(reportData.getChangeSituation());
            } else {
                presentStateText = CheckCompareUtils.toPresentState2(reportData.getPresentState());
            }
            // 补填信息
            String supply = supplyContent(reportData.getIsSupply(), reportData.getSupplyDate());
            // Married text names the spouse, divorced text gives the change and its date, other
            // states give only the state; supplement text goes before the full stop.
            if ("已婚".equals(presentStateText)) {
                content = "现状为已婚，配偶为" + reportData.getSpouseName() + "，"
                        + CheckCompareUtils.toChangeSituationAndChangeDate(reportData.getChangeSituation(), reportData.getChangeDate()) + supply + "。";
            } else if ("离异".equals(presentStateText)) {
                content = "现状为" + presentStateText + "，"
                        + CheckCompareUtils.toChangeSituationAndChangeDate(reportData.getChangeSituation(), reportData.getChangeDate()) + supply + "。";
            } else {
                content = "现状为" + presentStateText + supply + "。";
            }
            reportHyList.add(content);
            // Marks a widowed report so search rows can be annotated below.
            if ("丧偶".equals(presentStateText)) {
                isSangou = true;
            }
        }
        resultMap.put("reportHY", reportHyList);

        // 查询来的数据
        List<CheckFbMzDto> fkList = this.checkCompareMapper.getSearchDataHY(map);
        List<String> searchHyList = new ArrayList<>();
        if (fkList.isEmpty()) {
            searchHyList.add(noSearchWord);
            resultMap.put("searchHY", searchHyList);
            resultMap.put("searchHY_center", "1");
        } else {
            List<CheckFbMzDto> result = HyUtils.filterSupply(fkList);
            result = HyUtils.mergeSpouse(result);
            HyUtils.sort(result);
            result = HyUtils.filterNotMe(result);
            for (CheckFbMzDto searchData : result) {
                String content;
                // Target "01" rows describe the person and are phrased in the first person.
                if ("01".equals(searchData.getTarget())) {
                    // me
                    String registerType = searchData.getRegisterType();
                    // Register types starting with a reissue prefix are left as they are; the
                    // court branch below uses the raw register type, not this prefixed one.
                    if (StringUtils.isNotEmpty(registerType) && !registerType.startsWith("补发")) {
                        registerType = "办理" + registerType;
                    }
                    // Court-handled records end with the marital status rather than the register
                    // type.
                    if (StringUtils.isNotEmpty(searchData.getRemark()) && searchData.getRemark().contains("最高法")) {
                        // 备注含最高法的数据按法院处理的信息描述
                        if (StringUtils.isNotEmpty(searchData.getRegisterDate())) {
                            content = "本人与" + searchData.getSpouseName() + "于" + DateUtils.format(searchData.getRegisterDate(), "yyyy年M月") + "经法院" + searchData.getRegisterType() + searchData.getMaritalStatus();
                        } else {
                            content = "本人与" + searchData.getSpouseName() + "经法院" + searchData.getRegisterType() + searchData.getMaritalStatus();
                        }
                    } else {
                        if (StringUtils.isNotEmpty(searchData.getRegisterDate())) {
                            content = "本人与" + searchData.getSpouseName() + "于" + DateUtils.format(searchData.getRegisterDate(), "yyyy年M月") + registerType;
                        } else {
                            content = "本人与" + searchData.getSpouseName() + registerType;
                        }
                    }

                    // 本人登记时非内地居民、非军人且国籍非中国
                    if (!"内地居民".equals(searchData.getIdType()) && !"军人".equals(searchData.getIdType())
                            && StringUtils.isNotEmpty(searchData.getNationality())
                            && StringUtils.isNotEmpty(searchData.getNationality()) && !"中国".equals(searchData.getNationality())
                            && !"中华人民共和国".equals(searchData.getNationality()) && !"军官证".equals(searchData.getCardType())) {
                        // 处理身份类型
                        String yyyyM = DateUtils.format(searchData.getRegisterDate(), "yyyy年M月");
                        // Foreigners get nationality plus a person suffix, overseas Chinese get
                        // nationality plus that label, and others get their ID type, prefixed by
                        // nationality when it is not China.
                        String type1 = "";
                        if ("外国人".equals(searchData.getIdType())) {
                            type1 = searchData.getNationality() + "人";
                        } else if ("华侨".equals(searchData.getIdType())) {
                            type1 = searchData.getNationality() + "华侨";
                        } else {
                            if (StringUtils.isNotEmpty(searchData.getNationality()) && !"中国".equals(searchData.getNationality())
                                    && !"中华人民共和国".equals(searchData.getNationality())) {
                                type1 = searchData.getNationality() + searchData.getIdType();
                            } else {
                                type1 = searchData.getIdType();
                            }
                        }
                        // Each entry ends with "；", and the last one is trimmed when the key is
                        // written.
                        if (StringUtils.isNotEmpty(type1)) {
                            meText.append(yyyyM).append("办理婚姻登记时为").append(type1).append("；");
                        }
                    }
                } else {
                    String registerType = searchData.getRegisterType();
                    if (StringUtils.isNotEmpty(registerType) && !registerType.startsWith("补发")) {
                        registerType = "办理" + registerType;
                    }
                    if (StringUtils.isNotEmpty(searchData.getRemark()) && searchData.getRemark().contains("最高法")) {
                        // 备注含最高法的数据按法院处理的信息描述
                        if (StringUtils.isNotEmpty(searchData.getRegisterDate())) {
                            content = searchData.getName() + "与" + searchData.getSpouseName() + "于" + DateUtils.format(searchData.getRegisterDate(), "yyyy年M月") + "经法院" + searchData.getRegisterType() + searchData.getMaritalStatus();
                        } else {
                            content = searchData.getName() + "与" + searchData.getSpouseName() + "经法院" + searchData.getRegisterType() + searchData.getMaritalStatus();
                        }
                    } else {
                        if (StringUtils.isNotEmpty(searchData.getRegisterDate())) {
                            content = searchData.getName() + "与" + searchData.getSpouseName() + "于" + DateUtils.format(searchData.getRegisterDate(), "yyyy年M月") + registerType;
                        } else {
                            content = searchData.getName() + "与" + searchData.getSpouseName() + registerType;
                        }
                    }
                }
                String registerDate = searchData.getRegisterDate();
                String reportDate = paramMap.get("reportDate").toString();
                if (registerDate != null && !"".equals(registerDate) && !"".equals(reportDate)) {
                    // 按登记日期与报告日期的先后补充说明
                    int registerInt = Integer.parseInt(CheckVerifyUtils.extractNumber(registerDate));
                    int reportInt = Integer.parseInt(CheckVerifyUtils.extractNumber(reportDate));
                    // A widowed report with a later-dated report marks the married record as
                    // registration-time data; otherwise a registration after the report date is
                    // flagged.
                    if (isSangou && "已婚".equals(searchData.getMaritalStatus()) && reportInt > registerInt) {
                        content = content + "（该信息为结婚登记时信息）";
                    } else if (registerInt > reportInt) {
                        content = content + "（该婚姻登记在报告日期之后）";
                    }
                }
                searchHyList.add(content);
            }
            List<String> list = formatPunctuate(new ArrayList<>(), searchHyList);
            resultMap.put("searchHY", list);
        }
        // The DTO may be either type; both supply the HY comparison content.
        Object obj = resultMap.get("compareResultDto");
        String hyContent;
        if (obj instanceof CheckCompareResultForHeNanDto) {
            CheckCompareResultForHeNanDto compareResultDto = (CheckCompareResultForHeNanDto) obj;
            hyContent = compareResultDto.getHyContent();
        } else {
            CheckCompareResultDto compareResultDto = (CheckCompareResultDto) obj;
            hyContent = compareResultDto.getHyContent();
        }
        resultMap.put("compareResultHY", StringUtils.isEmpty(hyContent) ? "" : hyContent);
        if (meText.length() > 0) {
            // Drops the trailing "；" left by the last append; getCompareResult reads this key to
            // end the summary with a colon.
            resultMap.put("compareResultHYForMe", "查询到本人" + meText.substring(0, meText.length() - 1));
        }
        if (this.useCenter(hyContent)) {
            resultMap.put("compareResultHY_center", "1");
        }
    }
}
