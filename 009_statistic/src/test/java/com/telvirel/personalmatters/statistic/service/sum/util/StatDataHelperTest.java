/*
 * Checks two parts of StatDataHelper. The first is how setCategoryStatData sorts persons into the
 * party, institution and enterprise job counts and into the politic and unit-type counts. The
 * second is the comparison sentences that getGroupContentForBureau and getComposeGroupStat build
 * from this year's and last year's counts and sums.
 */
package com.telvirel.personalmatters.statistic.service.sum.util;

import static org.assertj.core.api.Assertions.assertThat;

import com.telvirel.personalmatters.management.domain.code.syscode.pojo.CodeData;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.BasicShortInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * How the basic-info statistics sort a person into party / institution / enterprise counts, and the
 * pay comparison texts of the summary report.
 */
class StatDataHelperTest {

    private static BasicShortInfo person(String unitType, String job, String rank) {
        BasicShortInfo p = new BasicShortInfo();
        p.setUnitType(unitType);
        p.setA0501B(job);
        p.setRank(rank);
        p.setPolitic("01");
        return p;
    }

    @Test
    void theUnitTypeDecidesWhichJobCodesAreCounted() {
        // Seven persons are added, one per unit type. The last call passes 3, which the politic
        // and unit-type counts add in place of 1.
        Map<String, Map<String, Integer>> stat = StatDataHelper.initPersonStatData();
        StatDataHelper.setCategoryStatData(stat, person("1", "6250", "0131"));
        StatDataHelper.setCategoryStatData(stat, person("2", "6110", null));
        StatDataHelper.setCategoryStatData(stat, person("3", "6210", null));
        StatDataHelper.setCategoryStatData(stat, person("4", "6310", null));
        StatDataHelper.setCategoryStatData(stat, person("7", "6262", null));
        StatDataHelper.setCategoryStatData(stat, person("8", "6210", null));
        StatDataHelper.setCategoryStatData(stat, person("9", "6410", null), 3);
        // "其他" (6250) in a party unit is counted by rank instead
        assertThat(stat.get("party")).containsOnly(Map.entry("0131", 1), Map.entry("6110", 1));
        // Unit type 8 also has job 6210 but adds nothing here; only unit type 3's 6210 is counted.
        assertThat(stat.get("institution")).containsOnly(Map.entry("6210", 1));
        // The jobs from unit types 4 and 9 appear in none of the three job maps.
        assertThat(stat.get("enterprise")).containsOnly(Map.entry("6262", 1));
        // Six calls of 1 plus one call of 3 give 9.
        assertThat(stat.get("politic")).containsOnly(Map.entry("01", 9));
        // There is one key per distinct unit type, which makes seven.
        assertThat(stat.get("unitType")).containsEntry("9", 3).hasSize(7);
    }

    @Test
    void bureauGroupsShowEachCodeAloneAndSkipThoseWithNoPayThisYear() {
        // For code 01, this year has 2 persons and a pay sum of 5, an average of 2.5. Last year
        // had 1 person and 2, an average of 2, so the rise is 0.5. Code 02 has pay 0 and code 03
        // has no data, so neither gets a sentence.
        Map<String, Integer> thisCount = new HashMap<>();
        Map<String, Double> thisPay = new HashMap<>();
        thisCount.put("01", 2);
        thisPay.put("01", 5d);
        thisCount.put("02", 3);
        thisPay.put("02", 0d);
        Map<String, Integer> lastCount = Collections.singletonMap("01", 1);
        Map<String, Double> lastPay = Collections.singletonMap("01", 2d);
        List<CodeData> codes = Arrays.asList(new CodeData("01", "正部级", "t"), new CodeData("02", "副部级", "t"),
                new CodeData("03", "正司级", "t"));
        assertThat(StatDataHelper.getGroupContentForBureau(thisCount, thisPay, lastCount, lastPay, codes, "Salary"))
                .isEqualTo("正部级领导干部人均收入2.5万元，比上年度增加0.5万元。");
    }

    @Test
    void theComparisonLeavesOutTheOtherJobAndRankCodes() {
        List<CodeData> jobs = Arrays.asList(new CodeData("6250", "其他", "t"), new CodeData("6110", "正部", "t"));
        List<CodeData> ranks = Arrays.asList(new CodeData("0141", "其他", "t"), new CodeData("X1", "一级", "t"));
        // Each row gives a code, a total as text and a person count. The 其他 codes 6250 and 0141
        // are left out. 6110 averages 4/2 = 2 in both years, hence 持平. X1 averages 3/1 = 3 and has
        // no last-year row, so the rise is the full 3.
        List<Map<String, Object>> jobRows = Arrays.asList(row("6250", "9", 1), row("6110", "4", 2));
        List<Map<String, Object>> rankRows = Arrays.asList(row("0141", "9", 1), row("X1", "3", 1));
        Map<String, Object> query = new HashMap<>();
        query.put("specialType", "bureau");
        assertThat(StatDataHelper.getComposeGroupStat(jobs, jobRows, Collections.singletonList(row("6110", "4", 2)),
                ranks, rankRows, Collections.emptyList(), ConsDataHandler.IncomeTypeEnum.INCOME, query))
                .isEqualTo("正部领导干部人均劳务所得2万元，与上年度持平。一级领导干部人均劳务所得3万元，比上年度增加3万元。");
    }

    /**
     * total is stored as a String and count as an Integer, which are the shapes the helper gets in
     * these tests.
     */
    private static Map<String, Object> row(String column, String total, int count) {
        Map<String, Object> row = new HashMap<>();
        row.put("column", column);
        row.put("total", total);
        row.put("count", count);
        return row;
    }
}
