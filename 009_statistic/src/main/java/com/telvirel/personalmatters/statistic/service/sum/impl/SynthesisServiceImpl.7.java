package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.domain.code.syscode.pojo.CodeData;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisMapper;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;
import com.telvirel.personalmatters.statistic.util.StatisticCommonUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the salary part of the synthesis statistics from SynthesisMapper queries, writing text
 * and number values into a caller-supplied map.
 */
@Service
public class SynthesisServiceImpl implements SynthesisService {

    @Autowired
    private SynthesisMapper synthesisMapper;

    /**
     * Fills dataMap with this year's salary statistics and their change against last year. These
     * cover the average income, the count and rate per income band with breakdowns, the combined
     * job-level and rank statistics, and the minimum and maximum earners. total and totalLastYear
     * are the denominators for the band rates. The caller's param and paramLastYear maps get no
     * new entries.
     */
    @Override
    public void consSalarySituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total, int totalLastYear) throws IOException {

		// Works on new maps so that the source, money, groupBy and condition entries put below
		// never reach the caller's param. The caller's param is still read later for version,
		// versions and the code lists. putAll copies only the entries, so the values stay shared
		// with the caller's map.
		Map<String, Object> t_queryParam = new HashMap<>();
		t_queryParam.putAll(param);
		t_queryParam.put("source", "salary");
		Map<String, Object> t_queryParamLastYear = new HashMap<>();
		t_queryParamLastYear.putAll(paramLastYear);
		t_queryParamLastYear.put("source", "salary");
		// The map is replaced by addVersion's result only when prefix equals "t_i". Comparing from
		// the literal side means a missing prefix just keeps the map.
		t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam) : t_queryParam;
        t_queryParamLastYear = "t_i".equals(t_queryParamLastYear.get("prefix")) ? addVersion(t_queryParamLastYear) : t_queryParamLastYear;

        //人均年收入
        Map<String, Object> t_lucrativeCount = synthesisMapper.getLucrativeCount(t_queryParam).get(0);
        // get(0) requires the query to return at least one row. A null count becomes the text
        // "null" through String.valueOf, and parseInt then throws NumberFormatException. A null
        // total fails the same way in parseDouble.
        String t_perCapitaAnnualSalary = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(t_lucrativeCount.get("count"))), Double.parseDouble(String.valueOf(t_lucrativeCount.get("total"))));
        Map<String, Object> t_lucrativeCountLastYear = synthesisMapper.getLucrativeCount(t_queryParamLastYear).get(0);
        String t_perCapitaAnnualSalaryYearOnYear = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(t_lucrativeCountLastYear.get("count"))), Double.parseDouble(String.valueOf(t_lucrativeCountLastYear.get("total"))));
        dataMap.put("perCapitaAnnualSalary", t_perCapitaAnnualSalary);
        // Year-on-year is this year's average minus last year's, both as strings. For example,
        // 12.5 against 10 gives 2.5, which is then formatted as money. The difference must parse
        // as a BigDecimal.
        String diff = ConsDataHandler.getDifferenceRemoveZero(t_perCapitaAnnualSalary, t_perCapitaAnnualSalaryYearOnYear);
        dataMap.put("perCapitaAnnualSalaryYearOnYear", ConsDataHandler.getText(new BigDecimal(diff).doubleValue(), ConsDataHandler.TextTypeEnum.MONEY_VALUE));
        // Stores the raw count object from the query row, not the parsed int used for the average.
        dataMap.put("perCapitaAnnualSalaryNum", t_lucrativeCount.get("count"));


        int t_cadreNumSalaryBetween0And10;
		String t_cadreRateSalaryBetween0And10;

        // The money entry is an SQL condition text. The bands are half-open: [0,10), [10,20),
        // [20,50), [50,100) and [100, ∞). Each total falls in exactly one band, so a total of
        // exactly 10 is counted in the 10–20 band, not in 0–10. A negative total falls in no band.
        t_queryParam.put("money", "m.total >= 0 AND m.total < 10");
        t_cadreNumSalaryBetween0And10 = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParam).get(0).get("count"));
        // The rate uses the caller's total as its denominator, not the count from the average
        // query above.
        t_cadreRateSalaryBetween0And10 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryBetween0And10, total);

		/*去年*/
		int t_cadreNumSalaryBetween0And10LastYear;
		String t_cadreRateSalaryBetween0And10LastYear;

		t_queryParamLastYear.put("money", "m.total >= 0 AND m.total < 10");
		t_cadreNumSalaryBetween0And10LastYear = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParamLastYear).get(0).get("count"));
		t_cadreRateSalaryBetween0And10LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryBetween0And10LastYear, totalLastYear);

		dataMap.put("cadreNumSalaryBetween0And10", t_cadreNumSalaryBetween0And10);
		dataMap.put("cadreRateSalaryBetween0And10", t_cadreRateSalaryBetween0And10);
		// Count change is computed on ints, while the rate change below is computed on the
		// formatted rate strings.
		dataMap.put("cadreNumSalaryBetween0And10YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumSalaryBetween0And10, t_cadreNumSalaryBetween0And10LastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String ratediff0And10 = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateSalaryBetween0And10, t_cadreRateSalaryBetween0And10LastYear);
		dataMap.put("cadreRateSalaryBetween0And10YearOnYear", ConsDataHandler.getText(new BigDecimal(ratediff0And10).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        //0－10
        if (t_cadreNumSalaryBetween0And10 > 0) {
			List<Map<String, Object>> t_groupByJobLevel;
			List<Map<String, Object>> t_groupByPolitic;
			List<Map<String, Object>> t_groupByBiaoQian;
			List<Map<String, Object>> t_groupByOnJob;
			List<Map<String, Object>> t_groupByUnitType;
			List<Map<String, Object>> t_groupByA0501B;
			List<Map<String, Object>> t_groupByVersions = null;

			// Each put replaces the previous groupBy, while the money condition stays set. So
			// every breakdown below covers only this band, one grouping column at a time.
			t_queryParam.put("groupBy", "a.rank");
			t_groupByJobLevel = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.a0141");
			t_groupByPolitic = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.class_label");
			t_groupByBiaoQian = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.on_job");
			t_groupByOnJob = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.unit_type");
			t_groupByUnitType = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.a0501B");
			t_groupByA0501B = synthesisMapper.getLucrativeSituation(t_queryParam);

			// version is read from the caller's param, not from the query map. The version
			// breakdown runs only when version is non-blank and versions is present. Otherwise
			// t_groupByVersions stays null when it is passed to the stat helper.
			String version = param.get("version") != null ? param.get("version").toString() : null;
			// isNotBlank treats null, empty and whitespace-only versions alike.
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				t_queryParam.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getLucrativeSituation(t_queryParam);
			}

			dataMap.put("cadreNumSalaryBetween0And10JobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
            // Clears groupBy before the next band's count query. Otherwise that query would come
            // back grouped and get(0) would read only the first group's count instead of the band
            // total. In the else branch groupBy was never set, so there is nothing to remove.
            t_queryParam.remove("groupBy");

        } else {
            dataMap.put("cadreNumSalaryBetween0And10JobLevelUnitTypePoliticOnJob", "");
        }


        int t_cadreNumSalaryBetween10And20;
		String t_cadreRateSalaryBetween10And20;

        // put overwrites the previous band's money condition. The groupBy left over from the
        // breakdown was removed above, so this count is ungrouped.
        t_queryParam.put("money", "m.total >= 10 AND m.total < 20");
        t_cadreNumSalaryBetween10And20 = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParam).get(0).get("count"));
        t_cadreRateSalaryBetween10And20 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryBetween10And20, total);

		/*去年*/
		int t_cadreNumSalaryBetween10And20LastYear;
		String t_cadreRateSalaryBetween10And20LastYear;

		t_queryParamLastYear.put("money", "m.total >= 10 AND m.total < 20");
		t_cadreNumSalaryBetween10And20LastYear = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParamLastYear).get(0).get("count"));
		t_cadreRateSalaryBetween10And20LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryBetween10And20LastYear, totalLastYear);

		dataMap.put("cadreNumSalaryBetween10And20", t_cadreNumSalaryBetween10And20);
		dataMap.put("cadreRateSalaryBetween10And20", t_cadreRateSalaryBetween10And20);
		dataMap.put("cadreNumSalaryBetween10And20YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumSalaryBetween10And20, t_cadreNumSalaryBetween10And20LastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String rateDiff10And20 = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateSalaryBetween10And20, t_cadreRateSalaryBetween10And20LastYear);
		dataMap.put("cadreRateSalaryBetween10And20YearOnYear", ConsDataHandler.getText(new BigDecimal(rateDiff10And20).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        if (t_cadreNumSalaryBetween10And20 > 0) {
			List<Map<String, Object>> t_groupByJobLevel;
			List<Map<String, Object>> t_groupByPolitic;
			List<Map<String, Object>> t_groupByBiaoQian;
			List<Map<String, Object>> t_groupByOnJob;
			List<Map<String, Object>> t_groupByUnitType;
			List<Map<String, Object>> t_groupByA0501B;
			List<Map<String, Object>> t_groupByVersions = null;

			t_queryParam.put("groupBy", "a.rank");
			t_groupByJobLevel = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.a0141");
			t_groupByPolitic = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.class_label");
			t_groupByBiaoQian = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.on_job");
			t_groupByOnJob = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.unit_type");
			t_groupByUnitType = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.a0501B");
			t_groupByA0501B = synthesisMapper.getLucrativeSituation(t_queryParam);

			String version = param.get("version") != null ? param.get("version").toString() : null;
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				t_queryParam.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getLucrativeSituation(t_queryParam);
			}

			dataMap.put("cadreNumSalaryBetween10And20JobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
            t_queryParam.remove("groupBy");

        } else {
            dataMap.put("cadreNumSalaryBetween10And20JobLevelUnitTypePoliticOnJob", "");
        }


        int t_cadreNumSalaryBetween20And50;
		String t_cadreRateSalaryBetween20And50;

        t_queryParam.put("money", "m.total >= 20 AND m.total < 50");
        t_cadreNumSalaryBetween20And50 = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParam).get(0).get("count"));
        t_cadreRateSalaryBetween20And50 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryBetween20And50, total);

		/*去年*/
		int t_cadreNumSalaryBetween20And50LastYear;
		String t_cadreRateSalaryBetween20And50LastYear;

		t_queryParamLastYear.put("money", "m.total >= 20 AND m.total < 50");
		t_cadreNumSalaryBetween20And50LastYear = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParamLastYear).get(0).get("count"));
		t_cadreRateSalaryBetween20And50LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryBetween20And50LastYear, totalLastYear);

		dataMap.put("cadreNumSalaryBetween20And50", t_cadreNumSalaryBetween20And50);
		dataMap.put("cadreRateSalaryBetween20And50", t_cadreRateSalaryBetween20And50);
		dataMap.put("cadreNumSalaryBetween20And50YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumSalaryBetween20And50, t_cadreNumSalaryBetween20And50LastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String rateDiff20And50 = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateSalaryBetween20And50, t_cadreRateSalaryBetween20And50LastYear);
		dataMap.put("cadreRateSalaryBetween20And50YearOnYear", ConsDataHandler.getText(new BigDecimal(rateDiff20And50).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        if (t_cadreNumSalaryBetween20And50 > 0) {
			List<Map<String, Object>> t_groupByJobLevel;
			List<Map<String, Object>> t_groupByPolitic;
			List<Map<String, Object>> t_groupByBiaoQian;
			List<Map<String, Object>> t_groupByOnJob;
			List<Map<String, Object>> t_groupByUnitType;
			List<Map<String, Object>> t_groupByA0501B;
			List<Map<String, Object>> t_groupByVersions = null;

			t_queryParam.put("groupBy", "a.rank");
			t_groupByJobLevel = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.a0141");
			t_groupByPolitic = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.class_label");
			t_groupByBiaoQian = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.on_job");
			t_groupByOnJob = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.unit_type");
			t_groupByUnitType = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.a0501B");
			t_groupByA0501B = synthesisMapper.getLucrativeSituation(t_queryParam);

			String version = param.get("version") != null ? param.get("version").toString() : null;
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				t_queryParam.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getLucrativeSituation(t_queryParam);
			}

			dataMap.put("cadreNumSalaryBetween20And50JobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
            t_queryParam.remove("groupBy");

        } else {
            dataMap.put("cadreNumSalaryBetween20And50JobLevelUnitTypePoliticOnJob", "");
        }


        int t_cadreNumSalaryBetween50And100;
		String t_cadreRateSalaryBetween50And100;

        t_queryParam.put("money", "m.total >= 50 AND m.total < 100");
        t_cadreNumSalaryBetween50And100 = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParam).get(0).get("count"));
        t_cadreRateSalaryBetween50And100 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryBetween50And100, total);

		/*去年*/
		int t_cadreNumSalaryBetween50And100LastYear;
		String t_cadreRateSalaryBetween50And100LastYear;

		t_queryParamLastYear.put("money", "m.total >= 50 AND m.total < 100");
		t_cadreNumSalaryBetween50And100LastYear = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParamLastYear).get(0).get("count"));
		t_cadreRateSalaryBetween50And100LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryBetween50And100LastYear, totalLastYear);

		dataMap.put("cadreNumSalaryBetween50And100", t_cadreNumSalaryBetween50And100);
		dataMap.put("cadreRateSalaryBetween50And100", t_cadreRateSalaryBetween50And100);
		dataMap.put("cadreNumSalaryBetween50And100YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumSalaryBetween50And100, t_cadreNumSalaryBetween50And100LastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String rateDiff50and100 = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateSalaryBetween50And100, t_cadreRateSalaryBetween50And100LastYear);
		dataMap.put("cadreRateSalaryBetween50And100YearOnYear", ConsDataHandler.getText(new BigDecimal(rateDiff50and100).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
        if (t_cadreNumSalaryBetween50And100 > 0) {
			List<Map<String, Object>> t_groupByJobLevel;
			List<Map<String, Object>> t_groupByPolitic;
			List<Map<String, Object>> t_groupByBiaoQian;
			List<Map<String, Object>> t_groupByOnJob;
			List<Map<String, Object>> t_groupByUnitType;
			List<Map<String, Object>> t_groupByA0501B;
			List<Map<String, Object>> t_groupByVersions = null;

			t_queryParam.put("groupBy", "a.rank");
			t_groupByJobLevel = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.a0141");
			t_groupByPolitic = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.class_label");
			t_groupByBiaoQian = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.on_job");
			t_groupByOnJob = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.unit_type");
			t_groupByUnitType = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.a0501B");
			t_groupByA0501B = synthesisMapper.getLucrativeSituation(t_queryParam);

			String version = param.get("version") != null ? param.get("version").toString() : null;
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				t_queryParam.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getLucrativeSituation(t_queryParam);
			}

			dataMap.put("cadreNumSalaryBetween50And100JobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
            t_queryParam.remove("groupBy");

        } else {
            dataMap.put("cadreNumSalaryBetween50And100JobLevelUnitTypePoliticOnJob", "");
        }


        int t_cadreNumSalaryMoreThan100;
        String t_cadreRateSalaryMoreThan100;

        t_queryParam.put("money", "m.total >= 100");
        t_cadreNumSalaryMoreThan100 = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParam).get(0).get("count"));
        t_cadreRateSalaryMoreThan100 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryMoreThan100, total);

		/*去年*/
		int t_cadreNumSalaryMoreThan100LastYear;
		String t_cadreRateSalaryMoreThan100LastYear;

		t_queryParamLastYear.put("money", "m.total >= 100");
		t_cadreNumSalaryMoreThan100LastYear = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParamLastYear).get(0).get("count"));
		t_cadreRateSalaryMoreThan100LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryMoreThan100LastYear, totalLastYear);

		dataMap.put("cadreNumSalaryMoreThan100", t_cadreNumSalaryMoreThan100);
		dataMap.put("cadreRateSalaryMoreThan100", t_cadreRateSalaryMoreThan100);
		dataMap.put("cadreNumSalaryMoreThan100YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumSalaryMoreThan100, t_cadreNumSalaryMoreThan100LastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String rateDiff100 = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateSalaryMoreThan100, t_cadreRateSalaryMoreThan100LastYear);
		dataMap.put("cadreRateSalaryMoreThan100YearOnYear", ConsDataHandler.getText(new BigDecimal(rateDiff100).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        if (t_cadreNumSalaryMoreThan100 > 0) {
			List<Map<String, Object>> t_groupByJobLevel;
			List<Map<String, Object>> t_groupByPolitic;
			List<Map<String, Object>> t_groupByBiaoQian;
			List<Map<String, Object>> t_groupByOnJob;
			List<Map<String, Object>> t_groupByUnitType;
			List<Map<String, Object>> t_groupByA0501B;
			List<Map<String, Object>> t_groupByVersions = null;

            t_queryParam.put("groupBy", "a.rank");
            t_groupByJobLevel = synthesisMapper.getLucrativeSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.a0141");
            t_groupByPolitic = synthesisMapper.getLucrativeSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.class_label");
            t_groupByBiaoQian = synthesisMapper.getLucrativeSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.on_job");
            t_groupByOnJob = synthesisMapper.getLucrativeSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.unit_type");
            t_groupByUnitType = synthesisMapper.getLucrativeSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.a0501B");
            t_groupByA0501B = synthesisMapper.getLucrativeSituation(t_queryParam);

			String version = param.get("version") != null ? param.get("version").toString() : null;
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				t_queryParam.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getLucrativeSituation(t_queryParam);
			}

            dataMap.put("cadreNumSalaryMoreThan100JobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
            t_queryParam.remove("groupBy");

        } else {
            dataMap.put("cadreNumSalaryMoreThan100JobLevelUnitTypePoliticOnJob", "");
        }


        //领导干部收入水平组合统计
        t_queryParam.remove("money");
        t_queryParamLastYear.remove("money");
        // The variable names cross the keys. jobLevelList comes from a0501bList and pairs with the
        // a.a0501B grouping; rankLevelList comes from jobLevelList and pairs with the a.rank
        // grouping. The casts are unchecked, so a wrong element type only shows up when the
        // elements are read.
        List<CodeData> jobLevelList = (List<CodeData>) param.get("a0501bList");
        List<CodeData> rankLevelList = (List<CodeData>) param.get("jobLevelList");
        List<Map<String, Object>> t_groupByJobLevel;
        List<Map<String, Object>> t_groupByJobLevelLastYear;
        List<Map<String, Object>> t_groupByRankLevel;
        List<Map<String, Object>> t_groupByRankLevelLastYear;
		/*职务级别*/
        t_queryParam.put("groupBy", "a.a0501B");
        t_groupByJobLevel = synthesisMapper.getLucrativeCount(t_queryParam);
        t_queryParam.remove("groupBy");
        t_queryParamLastYear.put("groupBy", "a.a0501B");
        t_groupByJobLevelLastYear = synthesisMapper.getLucrativeCount(t_queryParamLastYear);
        t_queryParamLastYear.remove("groupBy");
		/*领导职务*/
        t_queryParam.put("groupBy", "a.rank");
        t_groupByRankLevel = synthesisMapper.getLucrativeCount(t_queryParam);
        t_queryParam.remove("groupBy");
        t_queryParamLastYear.put("groupBy", "a.rank");
        t_groupByRankLevelLastYear = synthesisMapper.getLucrativeCount(t_queryParamLastYear);
        t_queryParamLastYear.remove("groupBy");
        // At this point t_queryParam holds source and whatever addVersion added, but no money and
        // no groupBy.
        String composeGroupStat = StatDataHelper.getComposeGroupStat(jobLevelList, t_groupByJobLevel, t_groupByJobLevelLastYear, rankLevelList, t_groupByRankLevel, t_groupByRankLevelLastYear, ConsDataHandler.IncomeTypeEnum.SALARY, t_queryParam);
        dataMap.put("cadreSalaryJobGroup", composeGroupStat);


        // The min row is fetched even when the average turns out to be zero. The condition entry
        // is left set on the map afterwards.
        t_queryParam.put("condition", "min");
        Map<String, Object> t_min = synthesisMapper.getBasicinfoByLucrative(t_queryParam);
        // The minimum and maximum are reported only when the average salary is positive. With no
        // earners, or an average of 0, all six fields become "". t_perCapitaAnnualSalary must be a
        // numeric string, or new BigDecimal throws NumberFormatException.
        if (new BigDecimal(t_perCapitaAnnualSalary).doubleValue() > 0) {

            t_queryParam.put("condition", "max");
            Map<String, Object> t_max = synthesisMapper.getBasicinfoByLucrative(t_queryParam);

            dataMap.put("minSalary", handNumber(t_min.get("total")));
            dataMap.put("minSalaryUnit", t_min.get("work_unit"));
            // Expects a row from getBasicinfoByLucrative. A null result throws
            // NullPointerException on get, and a non-String a0501B or rank throws
            // ClassCastException.
            String jobLevelOrRankMin = StatisticCommonUtil.getJobLevelOrRank((String) t_min.get("a0501B"), (String) t_min.get("rank"));
            dataMap.put("minSalaryJobLevel", jobLevelOrRankMin);

            dataMap.put("maxSalary", handNumber(t_max.get("total")));
            dataMap.put("maxSalaryUnit", t_max.get("work_unit"));
            String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_max.get("a0501B"), (String) t_max.get("rank"));
            dataMap.put("maxSalaryJobLevel", jobLevelOrRankMax);

        } else {
            dataMap.put("minSalary", "");
            dataMap.put("minSalaryUnit", "");
            dataMap.put("minSalaryJobLevel", "");
            dataMap.put("maxSalary", "");
            dataMap.put("maxSalaryUnit", "");
            dataMap.put("maxSalaryJobLevel", "");
        }


    }

}
