package com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.dto.CheckBasicinfoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchAfter2022Dto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessAfter2022Dto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.CheckAuditProcessService;
import com.telvirel.personalmatters.checkverify.service.zzb.IValidationForCheckService;
import com.telvirel.personalmatters.checkverify.service.zzb.ValidationResultForCheck;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.util.AuthUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckAuditProcessServiceImpl implements CheckAuditProcessService, InitializingBean {

    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;

    @Autowired
    private IValidationForCheckService validationStoreService;

    /**
     * 7408文字
     */
    protected void appendText7408(Map<String, Object> paramMap, Map<String, Object> resultMap, CheckBasicinfoDto checkBasicinfo, boolean exportFlag) {
        // Returns before resultMap gets an appendText7408 entry. In every other case a list,
        // possibly empty, is stored.
        if (BranchCache.isZZBVersion()) {
            return;
        }
        List<String> appendText7408List = new ArrayList<>();
        String message1 = "（提示：如该干部现任或拟任职务属厅局级副职以上等需要规范范围，其家属经商办企业行为需按规定认定规范。）";
        if (!BranchCache.isZZBVersion() && !exportFlag) {
            message1 = "<i>" + message1 + "</i>";
        }
        String version = AuthUtil.getUser().getVersion();
        // The first prompt needs a listed version code, non-null basic info, and any one of the
        // listed job level, rank or unit type codes.
        if (("02".equals(version) || "04".equals(version) || "06".equals(version)) && checkBasicinfo != null
                && ("6211".equals(checkBasicinfo.getJobLevel()) || "6212".equals(checkBasicinfo.getJobLevel()) || "6221".equals(checkBasicinfo.getJobLevel()) || "6222".equals(checkBasicinfo.getJobLevel())
                || "6231".equals(checkBasicinfo.getJobLevel()) || "0101".equals(checkBasicinfo.getRank()) || "0102".equals(checkBasicinfo.getRank())
                || "0110".equals(checkBasicinfo.getRank()) || "7".equals(checkBasicinfo.getUnitType()) || "8".equals(checkBasicinfo.getUnitType()))) {
            List<CheckBusinessAfter2022Dto> tbList = checkAuditProcessMapper.getCheckBusinessAfter2022List(paramMap);
            List<BusinessSearchAfter2022Dto> fkList = checkAuditProcessMapper.getCheckFbBusinessAfter2022List(paramMap);
            // Records whose relation is "01" are dropped before counting. One remaining record in
            // either list is enough to add the prompt.
            tbList = tbList.stream().filter(e -> !StringUtils.equals("01", e.getRelation())).collect(Collectors.toList());
            fkList = fkList.stream().filter(e -> !StringUtils.equals("01", e.getRelation())).collect(Collectors.toList());
            if (tbList.size() > 0 || fkList.size() > 0) {
                appendText7408List.add(message1);
            }
        }

        // 投资信息计算对比
        if (resultMap.containsKey("checkDate")) {
            paramMap.put("checkDate", resultMap.get("checkDate"));
        }
        if (resultMap.containsKey("checkNameId")) {
            paramMap.put("checkNameId", resultMap.get("checkNameId"));
        }
        String message2 = getCalculateResult(paramMap);
        if (StringUtils.isNotEmpty(message2)) {
            if (BranchCache.isZZBVersion()) {
                appendText7408List.add(message2);
            } else if (!exportFlag) {
                appendText7408List.add("<i>" + message2 + "</i>");
            } else {
                appendText7408List.add(message2);
            }
        }
        if (resultMap.containsKey("compareResultHYForMe")) {
            // A key present with a null value throws here.
            String hyForMe = resultMap.get("compareResultHYForMe").toString();
            appendText7408List.add(hyForMe + "。");
        }
        resultMap.put("appendText7408", appendText7408List);
    }

    /**
     * 投资信息计算对比
     */
    private String getCalculateResult(Map<String, Object> paramMap) {
        String calculateResult = "";
        ValidationResultForCheck result = validationStoreService.calculateCheckData(paramMap);

        // ①本人政策性住房
        if (result.getCondition1Config().intValue() > 0 && result.getCondition1().intValue() >= result.getCondition1Config().intValue()) {
            // When an area is given, the policy housing count alone is not enough. The area must
            // be strictly greater than its threshold, and nothing is added if that threshold is
            // null. Every other check also passes on equality.
            if (result.getCondition1_1() != null) {
                // 面积超过配置值
                if (result.getCondition1_1Config() != null && result.getCondition1_1().compareTo(result.getCondition1_1Config()) > 0) {
                    calculateResult += "本人政策性住房" + result.getCondition1() + "套，";
                    calculateResult += "面积共" + digitalFormat(result.getCondition1_1(), 4) + "平方米，";
                }
            } else {
                calculateResult += "本人政策性住房" + result.getCondition1() + "套，";
            }
        }

        // ②总房产
        if (result.getCondition2Config().intValue() > 0 && result.getCondition2().intValue() >= result.getCondition2Config().intValue()) {
            calculateResult += "总房产" + result.getCondition2() + "套，";
        }

        // ③一线城市房产
        if (result.getCondition3Config().intValue() > 0 && result.getCondition3().intValue() >= result.getCondition3Config().intValue()) {
            calculateResult += "一线城市房产" + result.getCondition3() + "套，";
        }

        // ⑧境内房产总面积
        if (result.getCondition8Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition8().compareTo(result.getCondition8Config()) > -1) {
            calculateResult += "境内房产总面积" + digitalFormat(result.getCondition8(), 4) + "平方米，";
        }

        // ④股票、基金和投资型保险
        if (result.getCondition4Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition4().compareTo(result.getCondition4Config()) > -1) {
            calculateResult += "股票、基金和投资型保险" + digitalFormat(result.getCondition4(), 4) + "万元，";
        }

        // ⑤投资企业总额
        if (result.getCondition5Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition5().compareTo(result.getCondition5Config()) > -1) {
            calculateResult += "投资企业总额" + digitalFormat(result.getCondition5(), 4) + "万元，";
        }

        // ⑥境外存款和投资总额
        if (result.getCondition6Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition6().compareTo(result.getCondition6Config()) > -1) {
            calculateResult += "境外存款和投资总额" + digitalFormat(result.getCondition6(), 4) + "万元，";
        }

        // ⑨家庭财产总额
        if (result.getCondition9Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition9().compareTo(result.getCondition9Config()) > -1) {
            calculateResult += "家庭财产总额" + digitalFormat(result.getCondition9(), 4) + "万元，";
        }


        // Year-on-year increases are checked only when getCondition7Show() is true.
        if (result.getCondition7Show()) {
            String addConditionInfo = "";
            // ⑩总房产数量增加
            if (result.getCondition72Config().intValue() > 0 && result.getCondition72().intValue() >= result.getCondition72Config().intValue()) {
                addConditionInfo += "总房产数量增加" + result.getCondition72() + "套、";
            }
            // 一线城市房产增加
            if (result.getCondition73Config().intValue() > 0 && result.getCondition73().intValue() >= result.getCondition73Config().intValue()) {
                addConditionInfo += "一线城市房产增加" + result.getCondition73() + "套、";
            }
            // ⑬境内房产总面积增加
            if (result.getCondition77Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition77().compareTo(result.getCondition77Config()) > -1) {
                addConditionInfo += "境内房产总面积增加" + digitalFormat(result.getCondition77(), 4) + "平方米、";
            }
            // ⑪股票、基金和投资型保险总额增加
            if (result.getCondition74Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition74().compareTo(result.getCondition74Config()) > -1) {
                addConditionInfo += "股票、基金和投资型保险总额增加" + digitalFormat(result.getCondition74(), 4) + "万元、";
            }
            // ⑫经商办企业实缴总额增加
            if (result.getCondition75Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition75().compareTo(result.getCondition75Config()) > -1) {
                addConditionInfo += "经商办企业实缴总额增加" + digitalFormat(result.getCondition75(), 4) + "万元、";
            }
            // ⑭境外存款和投资总额增加
            if (result.getCondition76Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition76().compareTo(result.getCondition76Config()) > -1) {
                addConditionInfo += "境外存款和投资总额增加" + digitalFormat(result.getCondition76(), 4) + "万元、";
            }
            // ⑮家庭财产总额增加
            if (result.getCondition78Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition78().compareTo(result.getCondition78Config()) > -1) {
                addConditionInfo += "家庭财产总额增加" + digitalFormat(result.getCondition78(), 4) + "万元、";
            }

            // The comparison prefix is added only when at least one increase matched.
            if (StringUtils.isNotBlank(addConditionInfo)) {
                // 末尾的顿号替换为逗号
                calculateResult += "与上年度报告相比";
                calculateResult += addConditionInfo;
                // Cuts the last character, the trailing 、 of addConditionInfo, and appends ，. For
                // example "…总房产数量增加3套、" becomes "…总房产数量增加3套，". addConditionInfo is non-blank here,
                // so there is always a character to cut.
                calculateResult = calculateResult.substring(0, calculateResult.length() - 1) + "，";
            }
        }

        // Nothing matched gives an empty string, which appendText7408 skips through isNotEmpty.
        if (calculateResult.length() > 0) {
            calculateResult = "（提示：" + calculateResult + "初步判断符合查核验证条件。）";
        }
        return calculateResult;
    }

    /**
     * 生成审核过程数据
     */
    protected void createAuditProcess(Map<String, Object> resultMap, String id, String basicId, String type, boolean isPatrol, boolean isChpt) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("basicId", basicId);
        paramMap.put("checkType", type);
        // Only type "0" reads t_check_name_list. Any other value, null included, uses
        // t_check_name_list_key.
        if ("0".equals(type)) {
            paramMap.put("tableName", "t_check_name_list");
        } else {
            paramMap.put("tableName", "t_check_name_list_key");
        }
        paramMap.put("isPatrol", isPatrol);
        CheckBasicinfoDto checkBasicinfo = checkAuditProcessMapper.getCheckBasicinfo(paramMap);

        // With no basic info found, year defaults to one less than getSysYear(), and report type
        // and date stay empty strings.
        int year = getSysYear() - 1;
        String reportType = "";
        String reportDate = "";
        if (checkBasicinfo != null) {
            reportType = checkBasicinfo.getReportType();
            reportDate = DateUtils.format(checkBasicinfo.getReportDate(), "yyyy-MM-dd");
            year = checkBasicinfo.getYear();
        }
        paramMap.put("year", year);
        paramMap.put("reportType", reportType);
        paramMap.put("reportDate", reportDate);

        // An empty DTO stands in so getCompareResult never receives null.
        CheckCompareResultDto compareResultDto = (CheckCompareResultDto) resultMap.get("compareResultDto");
        if (compareResultDto == null) {
            compareResultDto = new CheckCompareResultDto();
        }

        // 九大项匹对结果
        getAuditOneToNine(resultMap, paramMap);
        // 对比、结果
        getCompareResult(resultMap, compareResultDto, isChpt);

        // 7408文字
        boolean exportFlag = (boolean) resultMap.get("exportFlag");
        appendText7408(paramMap, resultMap, checkBasicinfo, exportFlag);

        // A missing exportType makes toString throw, and the catch still appends. So the step is
        // skipped only when exportType is exactly "Six".
        try {
            Object exportTypeObj = resultMap.get("exportType");
            String exportType = exportTypeObj.toString();
            if (!"Six".equals(exportType)) {
                appendStationAbroadAndOverseas(resultMap, paramMap);
            }
        } catch (Exception e) {
            appendStationAbroadAndOverseas(resultMap, paramMap);
        }
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    protected void appendStationAbroadAndOverseas(Map<String, Object> resultMap, Map<String, Object> paramMap) {
    }

    /**
     * 九大项匹对结果
     */
    public void getAuditOneToNine(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        getAuditHY(resultMap, paramMap);
        getAuditOne(resultMap, paramMap);
        getAuditTwo(resultMap, paramMap);
        getAuditThree(resultMap, paramMap);
        getAuditFour(resultMap, paramMap);
        getAuditFive(resultMap, paramMap);
        getAuditSix(resultMap, paramMap);
        getAuditSeven(resultMap, paramMap);
        getAuditEight(resultMap, paramMap);
        getAuditNine(resultMap, paramMap);
    }

}
