/*
 * Sorts each reporter whose spouse, children or children's spouses settled abroad into groups, and
 * writes counts, rates, a last-year comparison and per-group breakdowns into the report map.
 * process first counts the reporter in commonStatData and then picks at most one of six
 * spouse/child patterns. Separately, it may also add the reporter to the child-spouse and
 * intermarriage groups. fillData reports the overall figures against the reporter counts and each
 * group against the overall count, deriving each group's keys from one template key.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 子女配偶是否出境定居处理器
 *
 */
public class FamilyEmigrateProcessor extends StatProcessor {


    /**
     * 按配偶子女出境定居情况分类统计
     */
    private Map<String, CommonStatData> statData;

    /**
     * This holds the overall tally of reporters with any emigrant. Its personCount is also the
     * denominator for every group rate in setCategoryData.
     */
    private CommonStatData commonStatData;

    private SumCpsMapper sumCpsMapper;

    /**
     * 今年填报人数
     */
    private int thisYearReporterCount;

    /**
     * 去年填报人数
     */
    private int lastYearReporterCount;

    private Map<String, String> commonParam;

    /**
     * These codes serve only as keys into statData, and each is paired with one keyReplace suffix
     * in fillData.
     */
    private final String FAMILY_EMIGRATE_TYPE_ALL = "1";
    private final String FAMILY_EMIGRATE_TYPE_CONTAIN_SPOUSE = "2";
    private final String FAMILY_EMIGRATE_TYPE_ONLY_SPOUSE = "3";
    private final String FAMILY_EMIGRATE_TYPE_NOT_MARRIED_CHILD = "4";
    private final String FAMILY_EMIGRATE_TYPE_MARRIED_CHILD = "5";
    private final String FAMILY_EMIGRATE_TYPE_SOME_CHILD = "6";
    private final String FAMILY_EMIGRATE_TYPE_CHILDSPOUSE_ONLY = "7";
    private final String FAMILY_EMIGRATE_TYPE_CHILDSPOUSE = "8";
    private final String FAMILY_EMIGRATE_TYPE_INTERMARRY = "INTERMARRY";

    public FamilyEmigrateProcessor() {

        // Every key that process and fillData look up gets its own holder here, so statData.get
        // never returns null for them.
        statData = new HashMap<>();

        statData.put(FAMILY_EMIGRATE_TYPE_ALL, new CommonStatData());
        statData.put(FAMILY_EMIGRATE_TYPE_CONTAIN_SPOUSE, new CommonStatData());
        statData.put(FAMILY_EMIGRATE_TYPE_ONLY_SPOUSE, new CommonStatData());
        statData.put(FAMILY_EMIGRATE_TYPE_NOT_MARRIED_CHILD, new CommonStatData());
        statData.put(FAMILY_EMIGRATE_TYPE_MARRIED_CHILD, new CommonStatData());
        statData.put(FAMILY_EMIGRATE_TYPE_SOME_CHILD, new CommonStatData());
        statData.put(FAMILY_EMIGRATE_TYPE_CHILDSPOUSE_ONLY, new CommonStatData());
        statData.put(FAMILY_EMIGRATE_TYPE_CHILDSPOUSE, new CommonStatData());
        statData.put(FAMILY_EMIGRATE_TYPE_INTERMARRY, new CommonStatData());

        commonStatData = new CommonStatData();
    }

    public FamilyEmigrateProcessor(int thisYearReporterCount, int lastYearReporterCount, SumCpsMapper mapper, Map<String, String> commonParam) {
        this();
        this.thisYearReporterCount = thisYearReporterCount;
        this.lastYearReporterCount = lastYearReporterCount;
        this.sumCpsMapper = mapper;
        this.commonParam = commonParam;
    }

    /**
     * A null count is treated as zero, so the comparisons below never unbox null.
     */
    private int value(Integer v) {
        if (v == null) {
            return 0;
        }
        return v;
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        //配偶子女信息
        int spouseCount = value(detail.getSpouseCount());
        int childCount = value(detail.getChildCount());
        int childSpouseCount = value(detail.getChildSpouseCount());

        //出境定居
        int spouseEmigrateCount = value(detail.getSpouseEmigrateCount());
        int childEmigrateCount = value(detail.getChildEmigrateCount());
        int childSpouseEmigrateCount = value(detail.getChildSpouseEmigrateCount());

        // Reporters with no emigrant spouse, child or child's spouse are skipped. Anyone else is
        // counted once overall, even if they fit none of the groups.
        if (spouseEmigrateCount == 0 && childEmigrateCount == 0 && childSpouseEmigrateCount == 0) {
            return;
        }

        commonStatData.personCount++;
        sumSvc.setCategoryStatData(commonStatData.personStatData, detail);

        //后续根据情况分类统计

        //(1.配偶全部移民+所有子女全部移民)
        if (spouseCount > 0 && spouseEmigrateCount == spouseCount
                && childCount > 0 && childCount == childEmigrateCount) {
            // Cases 1 to 6 form an else-if chain, so a reporter lands in at most one of them,
            // checked in order. Example: one spouse emigrated and two of two children emigrated
            // matches here.
            CommonStatData statData1 = statData.get(FAMILY_EMIGRATE_TYPE_ALL);
            statData1.personCount++;
            sumSvc.setCategoryStatData(statData1.personStatData, detail);
        }
        //(2.配偶全部移民+部分子女移民);
        else if(spouseCount > 0 && spouseEmigrateCount == spouseCount
                && childCount > 1 && childEmigrateCount > 0 && childCount > childEmigrateCount){
            // A partial split needs at least two children. Example: one spouse emigrated and one
            // of three children emigrated.
            CommonStatData statData2 = statData.get(FAMILY_EMIGRATE_TYPE_CONTAIN_SPOUSE);
            statData2.personCount++;
            sumSvc.setCategoryStatData(statData2.personStatData, detail);
        }
        //(3.仅配偶移民
        else if(spouseCount > 0 && spouseEmigrateCount == spouseCount && childEmigrateCount == 0){
            // This case also covers reporters with no children, who fail case 1 on childCount > 0.
            CommonStatData statData3 = statData.get(FAMILY_EMIGRATE_TYPE_ONLY_SPOUSE);
            statData3.personCount++;
            sumSvc.setCategoryStatData(statData3.personStatData, detail);

        }
        //(4.无配偶+子女全部移民);
        else if(spouseCount == 0 && childCount > 0 && childCount == childEmigrateCount){
            CommonStatData statData4 = statData.get(FAMILY_EMIGRATE_TYPE_NOT_MARRIED_CHILD);
            statData4.personCount++;
            sumSvc.setCategoryStatData(statData4.personStatData, detail);

        }
        //(5.子女全部移民+有配偶但配偶未移民
        else if(spouseCount > 0 && spouseEmigrateCount == 0 && childCount > 0 && childCount == childEmigrateCount){
            CommonStatData statData5 = statData.get(FAMILY_EMIGRATE_TYPE_MARRIED_CHILD);
            statData5.personCount++;
            sumSvc.setCategoryStatData(statData5.personStatData, detail);

        }
        //(6.部分子女移民
        else if(spouseEmigrateCount == 0 && childCount > 1 && childEmigrateCount > 0 && childCount > childEmigrateCount){
            // This applies with or without a spouse. Example: zero spouses and one of three
            // children emigrated fails case 4 and lands here.
            CommonStatData statData6 = statData.get(FAMILY_EMIGRATE_TYPE_SOME_CHILD);
            statData6.personCount++;
            sumSvc.setCategoryStatData(statData6.personStatData, detail);

        }

        //(7.仅子女配偶移民
        if (childSpouseEmigrateCount > 0 && childCount > 0 && childEmigrateCount == 0 && spouseEmigrateCount == 0) {
            // Case 7 never coincides with cases 1 to 6, because each of those needs an emigrant
            // spouse or child. Every reporter counted in 7 is also counted in 8. Example: one
            // child stayed and only that child's spouse emigrated, which matches none of cases 1
            // to 6 but counts in both 7 and 8.
            CommonStatData statData7 = statData.get(FAMILY_EMIGRATE_TYPE_CHILDSPOUSE_ONLY);
            statData7.personCount++;
            sumSvc.setCategoryStatData(statData7.personStatData, detail);
        }

        //(8.子女配偶移民
        if (childSpouseEmigrateCount > 0) {
            CommonStatData statData8 = statData.get(FAMILY_EMIGRATE_TYPE_CHILDSPOUSE);
            statData8.personCount++;
            sumSvc.setCategoryStatData(statData8.personStatData, detail);
        }

        //子女婚姻关联情况
        int childForeignMarriageCount = value(detail.getChildForeignMarriageCount());
        int childStatelessMarriageCount = value(detail.getChildStatelessMarriageCount());
        int childGAMarriageCount = value(detail.getChildGAMarriageCount());
        int childAOMarriageCount = value(detail.getChildAOMarriageCount());
        int childTWMarriageCount = value(detail.getChildTWMarriageCount());

        // The five marriage counts are summed only to test whether there are any, so a reporter
        // adds one to the group however many there are. This test does not depend on the cases
        // above, but only runs for reporters who passed the emigrant check.
        int marriageCount = childForeignMarriageCount + childStatelessMarriageCount + childGAMarriageCount + childAOMarriageCount + childTWMarriageCount;

        if (marriageCount > 0) {
            CommonStatData statDataIntermarry = statData.get(FAMILY_EMIGRATE_TYPE_INTERMARRY);
            statDataIntermarry.personCount++;
            sumSvc.setCategoryStatData(statDataIntermarry.personStatData, detail);
        }

    }


    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        //今年比例
        String thisYearRate = ConsDataHandler.getProportion100RemoveZero(commonStatData.personCount, thisYearReporterCount);
        dataMap.put("cadreNumEmigrate", commonStatData.personCount);
        dataMap.put("cadreRateEmigrate", thisYearRate);

        //去年汇总情况
        Map<String, String> paramMap = new HashMap<>(commonParam);
        //去年年份修改
        int lastYear = Integer.parseInt(paramMap.get("year")) - 1;
        // Working on a copy keeps this year in commonParam. parseInt throws NumberFormatException
        // when "year" is missing or is not a whole number.
        paramMap.put("year", lastYear + "");

        Map<String, Object> lastYearData = sumCpsMapper.selectFamilyEmigrateSummaryData(paramMap);
        int lastYearPersonCount = ConsDataHandler.objToInt(lastYearData.get("personCount"));
        dataMap.put("cadreNumEmigrateLastYear", lastYearPersonCount);

        //去年人数同比
        double personCountDiff = ConsDataHandler.getDifference(commonStatData.personCount, lastYearPersonCount);
        dataMap.put("cadreNumEmigrateYearOnYear", ConsDataHandler.getText(personCountDiff, ConsDataHandler.TextTypeEnum.VALUE));

        //比例同比(rate类型特殊处理)
        String lastYearRate = ConsDataHandler.getProportion100RemoveZero(lastYearPersonCount, lastYearReporterCount);
        // rateDiff must parse as a BigDecimal below, or a NumberFormatException is thrown.
        String rateDiff = ConsDataHandler.getDifferenceRemoveZero(thisYearRate, lastYearRate);
        dataMap.put("cadreRateEmigrateYearOnYear",
                ConsDataHandler.getText(new BigDecimal(rateDiff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        //按干部类别、职级、单位类别、政治面貌、在职退休分别统计
        if (commonStatData.personCount > 0) {
            String detailContent = ConsDataHandler.generateCategoryStatContent(currentYearParam, commonStatData.personStatData, false);
            dataMap.put("cadreNumEmigrateJobLevelUnitTypePoliticOnJob", sumSvc.addAmong(detailContent));
        } else {
            dataMap.put("cadreNumEmigrateJobLevelUnitTypePoliticOnJob", "");
        }

        //(1.配偶全部移民+所有子女全部移民)
        setCategoryData(dataMap, currentYearParam, statData.get(FAMILY_EMIGRATE_TYPE_ALL), "SpouseAndAllChildren", sumSvc);
        //(2.配偶全部移民+部分子女移民);
        setCategoryData(dataMap, currentYearParam, statData.get(FAMILY_EMIGRATE_TYPE_CONTAIN_SPOUSE), "SpouseAndPartChildren", sumSvc);
        //(3.仅配偶移民
        setCategoryData(dataMap, currentYearParam, statData.get(FAMILY_EMIGRATE_TYPE_ONLY_SPOUSE), "Spouse", sumSvc);
        //(4.无配偶+子女全部移民);
        setCategoryData(dataMap, currentYearParam, statData.get(FAMILY_EMIGRATE_TYPE_NOT_MARRIED_CHILD), "AllChildrenWithoutSpouse", sumSvc);
        //(5.子女全部移民+有配偶但配偶未移民
        setCategoryData(dataMap, currentYearParam, statData.get(FAMILY_EMIGRATE_TYPE_MARRIED_CHILD), "AllChildrenWithSpouse", sumSvc);
        //(6.部分子女移民
        setCategoryData(dataMap, currentYearParam, statData.get(FAMILY_EMIGRATE_TYPE_SOME_CHILD), "PartChildren", sumSvc);
        //(7.仅子女配偶移民
        setCategoryData(dataMap, currentYearParam, statData.get(FAMILY_EMIGRATE_TYPE_CHILDSPOUSE_ONLY), "PartChildrenSpouseOnly", sumSvc);
        //(8.子女配偶移民
        setCategoryData(dataMap, currentYearParam, statData.get(FAMILY_EMIGRATE_TYPE_CHILDSPOUSE), "PartChildrenSpouse", sumSvc);

        //存在涉外婚姻子女的情况
        setCategoryData(dataMap, currentYearParam, statData.get(FAMILY_EMIGRATE_TYPE_INTERMARRY), "PartChildrenMarriage", sumSvc);

    }

    /**
     * Writes one group's count, share and breakdown under keys derived from the
     * SpouseAndAllChildren template keys. The share uses commonStatData.personCount as the
     * denominator, so 2 members out of 8 counted reporters gives the share of 2 to 8. Breakdown
     * text is built only when the group has members.
     */
    private void setCategoryData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, CommonStatData statData, String keyReplace, SumCpsServiceOptimizeImpl sumSvc) {
        int personCount = statData.personCount;
        String personRate = ConsDataHandler.getProportion100RemoveZero(personCount, commonStatData.personCount);

        setData(dataMap, "cadreNumEmigrateSpouseAndAllChildren", keyReplace, personCount);
        setData(dataMap, "cadreRateEmigrateSpouseAndAllChildren", keyReplace, personRate);

        if (personCount > 0) {
            setData(dataMap, "cadreNumEmigrateSpouseAndAllChildrenJobLevelUnitTypePoliticOnJob", keyReplace, sumSvc.addAmong(ConsDataHandler.generateCategoryStatContent(currentYearParam, statData.personStatData, false)));
        } else {
            setData(dataMap, "cadreNumEmigrateSpouseAndAllChildrenJobLevelUnitTypePoliticOnJob", keyReplace, "");
        }
    }

    private void setData(Map<String, Object> dataMap, String key, String keyReplace, Object value) {
        // replaceAll reads the pattern as a regex and the replacement as a replacement string, so
        // keyReplace must not contain $ or a backslash. With "Spouse",
        // cadreRateEmigrateSpouseAndAllChildren becomes cadreRateEmigrateSpouse.
        key = key.replaceAll("SpouseAndAllChildren", keyReplace);
        dataMap.put(key, value);
    }

    /**
     * This one shape serves both the overall tally and each group.
     */
    class CommonStatData {
        /**
         * 符合条件的填报人数
         */
        int personCount;

        /**
         * 分类统计
         */
        Map<String, Map<String, Integer>> personStatData = StatDataHelper.initPersonStatData();

    }
}
