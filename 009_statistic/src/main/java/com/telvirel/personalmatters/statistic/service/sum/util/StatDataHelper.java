/*
 * Tallies person statistics into nested count maps and composes year-over-year average-pay
 * sentences. setCategoryStatData routes one BasicShortInfo into the category maps built by
 * initPersonStatData, counting each value through increaseStatDataByCategory. getComposeGroupStat
 * turns grouped rows for job and rank codes into count and money maps. getGroupContentForBureau or
 * getGroupContent then builds one text section per code group, calling appendMoneyContentByGroup,
 * which formats averages and differences through ConsDataHandler. The isZzbFunc overloads resolve
 * a feature switch from a parameter map or from the current user's settings.
 */
package com.telvirel.personalmatters.statistic.service.sum.util;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.CodeData;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.BasicShortInfo;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import org.springframework.core.io.support.PropertiesLoaderUtils;

/**
 * 各种统计用的通用方法
 *
 */
public class StatDataHelper {

    /**
     * Adds one to the count under categoryKey inside the named category map. statData must already
     * hold a map for categoryName, as initPersonStatData provides, or a non-null key throws
     * NullPointerException. A null key is not counted, e.g. a person with no politic value adds
     * nothing to politic.
     */
    public static void increaseStatDataByCategory(Map<String, Map<String, Integer>> statData, String categoryName,
                                                  String categoryKey) {
        Map<String, Integer> categoryStatData = statData.get(categoryName);
        if (categoryKey == null)
            return;
        // The first occurrence stores 1 and later ones read and rewrite the boxed value, so three
        // calls with "x" leave x=3.
        if (!categoryStatData.containsKey(categoryKey))
            categoryStatData.put(categoryKey, 1);
        else
            categoryStatData.put(categoryKey, categoryStatData.get(categoryKey) + 1);
    }

    /**
     * Same as the one-step version but adds increaseBy, so one record can stand for several
     * people; an increaseBy of 0 still creates the key with value 0.
     */
    public static void increaseStatDataByCategory(Map<String, Map<String, Integer>> statData, String categoryName,
                                                  String categoryKey,int increaseBy) {
        Map<String, Integer> categoryStatData = statData.get(categoryName);
        if (categoryKey == null)
            return;
        if (!categoryStatData.containsKey(categoryKey))
            categoryStatData.put(categoryKey, increaseBy);
        else
            categoryStatData.put(categoryKey, categoryStatData.get(categoryKey) + increaseBy);
    }

    /**
     * True only when the job level code is exactly "6250"; a null job level gives false because
     * equals is called on the literal.
     */
    public static boolean shouldStatRank(BasicShortInfo basicShortInfo) {
        return "6250".equals(basicShortInfo.getA0501B());
    }

    /**
     * Counts one person into one of party, institution or enterprise, chosen by unit type and job
     * level, then into label, politic, on-job, unit type and version. Each count goes through
     * increaseStatDataByCategory, so null values are skipped and map must come from
     * initPersonStatData.
     */
    public static void setCategoryStatData(Map<String, Map<String, Integer>> map/* 总统计结果集 */,
                                           BasicShortInfo basicInfo) {
        String unitType = basicInfo.getUnitType();
        // A null job level becomes "" so the startsWith checks below cannot throw; the raw getter
        // value, not this copy, is still passed as the key, so a null level is not counted.
        String jobLevel = basicInfo.getA0501B() == null ? "" : basicInfo.getA0501B();
        // unitType must not be null, since a switch on a null String throws NullPointerException.
        // Values outside "1" to "8" fall to default, and only the five shared categories are
        // counted.
        switch (unitType) {
            case "1":
            case "2":
            case "5":
                // In these unit types a level of "6250" is replaced by the person's rank code as
                // the party key; any other level, including null, is used directly.
                if (shouldStatRank(basicInfo)) {
                    increaseStatDataByCategory(map, "party", basicInfo.getRank());
                } else {
                    increaseStatDataByCategory(map, "party", basicInfo.getA0501B());
                }
                break;
            case "3":
            case "4":
            case "6":
                // Only levels beginning with "62" count here, e.g. "6201" is counted and "6301" or
                // "" is not.
                if (jobLevel.startsWith("62")) {
                    increaseStatDataByCategory(map, "institution", basicInfo.getA0501B());
                }
                break;
            case "7":
            case "8":
                // Levels starting "63", "64" or "65" count, plus three listed "62" codes; e.g.
                // "6261" is counted but "6250" or "6264" is not.
                if (jobLevel.startsWith("63") || jobLevel.startsWith("64") || jobLevel.startsWith("65")
                        || "6261".equals(jobLevel) || "6262".equals(jobLevel) || "6263".equals(jobLevel)) {
                    increaseStatDataByCategory(map, "enterprise", basicInfo.getA0501B());
                }
                break;
            default:
                break;
        }
        // These five tallies are attempted for every person whatever the switch chose; the key
        // "Biaoqian" must match the name created in initPersonStatData.
        increaseStatDataByCategory(map, "Biaoqian", basicInfo.getClassLabel());
        increaseStatDataByCategory(map, "politic", basicInfo.getPolitic());
        increaseStatDataByCategory(map, "onJob", basicInfo.getOnJob());
        increaseStatDataByCategory(map, "unitType", unitType);
        increaseStatDataByCategory(map, "version", basicInfo.getUnitVersion());
    }

    /**
     * Weighted twin of the method above: identical routing, but every tally adds increaseBy
     * instead of 1. The branch conditions are duplicated, so a change to the code rules must be
     * made in both methods to keep weighted and unweighted statistics consistent.
     */
    public static void setCategoryStatData(Map<String, Map<String, Integer>> map/* 总统计结果集 */,
                                           BasicShortInfo basicInfo, int increaseBy) {
        String unitType = basicInfo.getUnitType();
        String jobLevel = basicInfo.getA0501B() == null ? "" : basicInfo.getA0501B();
        switch (unitType) {
            case "1":
            case "2":
            case "5":
                if (shouldStatRank(basicInfo)) {
                    increaseStatDataByCategory(map, "party", basicInfo.getRank(),increaseBy);
                } else {
                    increaseStatDataByCategory(map, "party", basicInfo.getA0501B(),increaseBy);
                }
                break;
            case "3":
            case "4":
            case "6":
                if (jobLevel.startsWith("62")) {
                    increaseStatDataByCategory(map, "institution", basicInfo.getA0501B(),increaseBy);
                }
                break;
            case "7":
            case "8":
                if (jobLevel.startsWith("63") || jobLevel.startsWith("64") || jobLevel.startsWith("65")
                        || "6261".equals(jobLevel) || "6262".equals(jobLevel) || "6263".equals(jobLevel)) {
                    increaseStatDataByCategory(map, "enterprise", basicInfo.getA0501B(),increaseBy);
                }
                break;
            default:
                break;
        }
        increaseStatDataByCategory(map, "Biaoqian", basicInfo.getClassLabel(),increaseBy);
        increaseStatDataByCategory(map, "politic", basicInfo.getPolitic(),increaseBy);
        increaseStatDataByCategory(map, "onJob", basicInfo.getOnJob(),increaseBy);
        increaseStatDataByCategory(map, "unitType", unitType,increaseBy);
        increaseStatDataByCategory(map, "version", basicInfo.getUnitVersion(),increaseBy);
    }

    /**
     * 对Integer类型的统计结果进行递增
     *
     * @param statData 统计结果集
     * @param by 递增的数量
     * @param code 需要递增的项
     */
    public static void increaseStatData(Map<String, Integer> statData, String code, int by) {
        // Absent codes start at by, and present ones are summed with int arithmetic, which wraps
        // silently past Integer.MAX_VALUE. The group builders use it to copy each code's head
        // count into a per-group map.
        if (!statData.containsKey(code))
            statData.put(code, by);
        else
            statData.put(code, statData.get(code) + by);
    }

    /**
     * 对Double类型的统计结果进行递增
     *
     * @param statData 统计结果集
     * @param increaseBy 递增的数量
     * @param code 需要递增的项
     */
    public static void increaseStatData(Map<String, Double> statData, String code, double increaseBy) {
        // Same pattern for doubles. Callers that pass a Double taken from a map unbox it, so a
        // missing value throws before this method runs.
        if (!statData.containsKey(code))
            statData.put(code, increaseBy);
        else
            statData.put(code, statData.get(code) + increaseBy);
    }

    /**
     * 对String类型的BigDecimal统计结果进行递增
     *
     * @param statData 统计结果集
     * @param increaseBy 递增的数量
     * @param code 需要递增的项
     */
    public static void increaseStatData(Map<String, BigDecimal> statData, String code, String increaseBy) {
        // increaseBy is parsed with new BigDecimal, so it must be a plain decimal string such as
        // "12.50"; text like "abc" throws NumberFormatException and leaves the map unchanged.
        // BigDecimal addition keeps the sum exact, e.g. "0.1" plus "0.2" stores 0.3.
        if (!statData.containsKey(code))
            statData.put(code, new BigDecimal(increaseBy));
        else
            statData.put(code, statData.get(code).add(new BigDecimal(increaseBy)));
    }

    /**
     * 对BigDecimal类型的统计结果进行递增
     *
     * @param statData 统计结果集
     * @param increaseBy 递增的数量
     * @param code 需要递增的项
     */
    public static void increaseStatData(Map<String, String> statData, String code, BigDecimal increaseBy) {
        // Keeps the running total as a string: each call parses the stored text back to
        // BigDecimal, adds, and writes toString, e.g. "1.5" plus 2.25 becomes "3.75". Stored
        // values must therefore stay parseable decimals.
        if (!statData.containsKey(code))
            statData.put(code, increaseBy.toString());
        else
            statData.put(code, new BigDecimal(statData.get(code)).add(increaseBy).toString());
    }

    /**
     * 对数据进行递增，适用于Integer类型
     *
     * @param statData 统计结果集
     * @param by 递增的数量
     * @param code 需要递增的项
     */
    public static void increaseIntData(Map<String, String> statData, String code, int by) {
        // The expression evaluates left to right, so the int sum is computed before string
        // conversion: a stored "5" with by 3 becomes "8", not "53". A stored value that is not an
        // integer string, such as "2.0", throws NumberFormatException.
        if (!statData.containsKey(code))
            statData.put(code, by + "");
        else
            statData.put(code, Integer.parseInt(statData.get(code)) + by + "");
    }

    /**
     * 对数据进行递增，适用于Double类型
     *
     * @param statData 统计结果集
     * @param increaseBy 递增的数量
     * @param code 需要递增的项
     */
    public static void increaseDoubleData(Map<String, String> statData, String code, double increaseBy) {
        // Values take Double's string form, so a first value of 2 is stored as "2.0" and then
        // "2.0" plus 1.5 gives "3.5". Binary rounding can show, e.g. 0.1 plus 0.2 yields
        // "0.30000000000000004".
        if (!statData.containsKey(code))
            statData.put(code, increaseBy + "");
        else
            statData.put(code, Double.parseDouble(statData.get(code)) + increaseBy + "");
    }

    /**
     * 通用的保存数据方法
     *
     * @param statData 结果集
     * @param by 保存
     * @param code 统计项
     */
    public static void saveData(Map<String, String> statData, String code, String by) {
        // Overwrites any existing value for code, unlike the increase methods, which accumulate.
        statData.put(code, by);
    }

    /**
     * 为基础信息统计准备的数据
     *
     * @return
     */
    public static Map<String, Map<String, Integer>> initPersonStatData() {
        // Builds a fresh map on every call with one empty counter map per category. These eight
        // names are exactly the categories setCategoryStatData writes to, so a category added
        // there must also be added here.
        Map<String, Map<String, Integer>> personStatData = new HashMap<>();
        personStatData.put("politic", new HashMap<>());
        personStatData.put("onJob", new HashMap<>());
        personStatData.put("unitType", new HashMap<>());
        personStatData.put("version", new HashMap<>());
        personStatData.put("party", new HashMap<>());
        personStatData.put("institution", new HashMap<>());
        personStatData.put("enterprise", new HashMap<>());
        personStatData.put("Biaoqian", new HashMap<>());
        return personStatData;
    }

    /**
     * 获取并构造薪酬数据比较结果
     */
    public static String getComposeGroupStat(List<CodeData> jobCodeDatas,
                                             List<Map<String, Object>> currentJobCodeGroups, List<Map<String, Object>> lastJobCodeGroups,
                                             List<CodeData> rankCodeDatas, List<Map<String, Object>> currentRankCodeGroups,
                                             List<Map<String, Object>> lastRankCodeGroups, ConsDataHandler.IncomeTypeEnum incomeType, Map<String, Object> t_queryParam) {
        // 特殊逻辑标记
        String specialType = t_queryParam.containsKey("specialType") ? t_queryParam.get("specialType").toString() : "";

        // 职务职级薪酬比较
        // 本年
        Map<String, Integer> thisYearPersonCountGroupJob = new HashMap<>();
        // Each row must carry "column", "total" and "count"; total is parsed as BigDecimal and
        // stored as double, and count as Integer. A column seen twice is not summed: the later row
        // overwrites the earlier one in both maps, which keeps the count and money maps on the
        // same key set that the group builders rely on.
        Map<String, Double> thisYearSalaryGroupJob = new HashMap<>();
        for (Map<String, Object> map : currentJobCodeGroups) {
            String code = map.get("column").toString();
            BigDecimal total = new BigDecimal(map.get("total").toString());
            Integer count = Integer.valueOf(map.get("count").toString());
            thisYearPersonCountGroupJob.put(code, count);
            thisYearSalaryGroupJob.put(code, total.doubleValue());
        }
        // 去年
        Map<String, Integer> lastYearPersonCountGroupJob = new HashMap<>();
        Map<String, Double> lastYearSalaryGroupJob = new HashMap<>();
        // Last year's job rows go into separate maps so the builders can compare averages per
        // code; an empty list leaves every code without last-year data.
        for (Map<String, Object> map : lastJobCodeGroups) {
            String code = map.get("column").toString();
            BigDecimal total = new BigDecimal(map.get("total").toString());
            Integer count = Integer.valueOf(map.get("count").toString());
            lastYearPersonCountGroupJob.put(code, count);
            lastYearSalaryGroupJob.put(code, total.doubleValue());
        }

        // 职级薪酬比较
        // 本年
        Map<String, Integer> thisYearPersonCountGroupRank = new HashMap<>();
        Map<String, Double> thisYearSalaryGroupRank = new HashMap<>();
        // Rank rows are parsed the same way as job rows, into their own maps.
        for (Map<String, Object> map : currentRankCodeGroups) {
            String code = map.get("column").toString();
            BigDecimal total = new BigDecimal(map.get("total").toString());
            Integer count = Integer.valueOf(map.get("count").toString());
            thisYearPersonCountGroupRank.put(code, count);
            thisYearSalaryGroupRank.put(code, total.doubleValue());
        }
        // 去年
        Map<String, Integer> lastYearPersonCountGroupRank = new HashMap<>();
        Map<String, Double> lastYearSalaryGroupRank = new HashMap<>();
        for (Map<String, Object> map : lastRankCodeGroups) {
            String code = map.get("column").toString();
            BigDecimal total = new BigDecimal(map.get("total").toString());
            Integer count = Integer.valueOf(map.get("count").toString());
            lastYearPersonCountGroupRank.put(code, count);
            lastYearSalaryGroupRank.put(code, total.doubleValue());
        }

        // Any income type other than SALARY is labelled "Income". The builders turn this string
        // back into an enum by comparing with "Salary", so the literals must stay in step.
        String moneyType = incomeType == ConsDataHandler.IncomeTypeEnum.SALARY ? "Salary" : "Income";

        // 职务字典排除 其他（6250）
        jobCodeDatas = jobCodeDatas.stream().filter(c -> !"6250".equals(c.getCode())).collect(Collectors.toList());
        // With specialType "bureau", every job code forms its own group and no properties file is
        // read; otherwise the groups come from jobGroup.properties.
        String jobLevelGroupContent;
        // 局级描述分组逻辑特殊处理
        if ("bureau".equals(specialType)) {
            jobLevelGroupContent = getGroupContentForBureau(thisYearPersonCountGroupJob, thisYearSalaryGroupJob,
                    lastYearPersonCountGroupJob, lastYearSalaryGroupJob, jobCodeDatas, moneyType);
        } else {
            jobLevelGroupContent = getGroupContent(thisYearPersonCountGroupJob, thisYearSalaryGroupJob,
                    lastYearPersonCountGroupJob, lastYearSalaryGroupJob, jobCodeDatas, moneyType, "jobGroup.properties");
        }

        // 职级字典排除 其他（0141）
        rankCodeDatas = rankCodeDatas.stream().filter(c -> !"0141".equals(c.getCode())).collect(Collectors.toList());
        // Rank text always uses the configurable grouping, even for bureau queries, after the rank
        // code "0141" has been dropped from the dictionary.
        String rankGroupContent = getGroupContent(thisYearPersonCountGroupRank, thisYearSalaryGroupRank,
                lastYearPersonCountGroupRank, lastYearSalaryGroupRank, rankCodeDatas, moneyType, "rankGroup.properties");

        // The job section comes first, then the rank section. Either may be empty, for example
        // when no group has data this year or a config file fails to load.
        return jobLevelGroupContent + rankGroupContent;
    }

    /**
     * <pre>
     * 获取分组信息（局级），每个项单独成组
     *
     * 格式：
     *  项名称 + 领导干部人均薪酬 + 具体值 + 差额描述 + 差额值
     * </pre>
     *
     * @param thisYearPersonCountGroup 按照列分组的本年度的总人数 <br/>
     *           key = 项code<br/>
     *           value = 项code对应的总人数
     * @param thisYearSalaryGroup 按照列分组的本年度的总薪酬 <br/>
     *           key = 项code<br/>
     *           value = 项code对应的总薪酬
     * @param lastYearPersonCountGroup 按照列分组的去年的总人数 <br/>
     *           key = 项code<br/>
     *           value = 项code对应的总人数
     * @param lastYearSalaryGroup 按照列分组的去年的总薪酬 <br/>
     *           key = 项code<br/>
     *           value = 项code对应的总薪酬
     * @param codeDataList
     * @param moneyType 收入类型 Salary（工资薪酬）=工资薪酬, Income（总收入）=收入
     * @return
     */
    public static String getGroupContentForBureau(Map<String, Integer> thisYearPersonCountGroup,
                                                  Map<String, Double> thisYearSalaryGroup, Map<String, Integer> lastYearPersonCountGroup,
                                                  Map<String, Double> lastYearSalaryGroup, List<CodeData> codeDataList, String moneyType) {

        // The key is name plus code, so every dictionary entry gets its own group even when two
        // entries share a name; the LinkedHashMap keeps the dictionary's order in the output.
        Map<String, List<String>> groupNameMap = new LinkedHashMap<>();// key=分组名, value=归入此分组的项code
        Map<String, String> codeIdToNameMap = new HashMap<>();// key=code, value=name
        // Every group key is recorded here, so the loop below strips the code suffix from each
        // one; e.g. name "X" with code "A1" gives key "XA1" and display name "X".
        Map<String, String> tempCodeToNameMap = new HashMap<>();// 临时分组名到code的映射 <分组名, code>
        for (CodeData codeData : codeDataList) {
            String code = codeData.getCode();
            String groupName = codeData.getName() + code;
            tempCodeToNameMap.put(groupName, code);
            if (!groupNameMap.containsKey(groupName)) {
                groupNameMap.put(groupName, new ArrayList<>());
            }
            // 将code归入分组
            groupNameMap.get(groupName).add(code);
            // 保存最小项的name
            codeIdToNameMap.put(code, codeData.getName());
        }
        StringBuilder result = new StringBuilder();

        for (Map.Entry<String, List<String>> entry : groupNameMap.entrySet()) {

            String groupName = entry.getKey();
            if (tempCodeToNameMap.containsKey(groupName)) {
                String s = tempCodeToNameMap.get(groupName);
                groupName = groupName.replace(s, "");
            }
            List<String> codeList = entry.getValue();

            Map<String, Integer> thisYearPersonCountGroupByCode = new HashMap<>();
            Map<String, Double> thisYearMoneyGroupByCode = new HashMap<>();
            Map<String, Integer> lastYearPersonCountGroupByCode = new HashMap<>();
            Map<String, Double> lastYearMoneyGroupByCode = new HashMap<>();

            // 将属于这个分组的所有项加起来，即可获得该分组的总人数，以及总薪酬
            int thisYearPersonCount = 0;
            double thisYearMoney = 0d;
            int lastYearPersonCount = 0;
            double lastYearMoney = 0d;

            // Sums this year's and last year's head counts and money across the group's codes. A
            // code with a count must also have a money entry, because the Double is unboxed and a
            // missing one throws NullPointerException.
            for (String code : codeList) {
                if (thisYearPersonCountGroup.containsKey(code)) {
                    increaseStatData(thisYearPersonCountGroupByCode, code, thisYearPersonCountGroup.get(code));
                    increaseStatData(thisYearMoneyGroupByCode, code, thisYearSalaryGroup.get(code));
                    // 该分组总人数和总薪酬
                    thisYearPersonCount += thisYearPersonCountGroup.get(code);
                    thisYearMoney += thisYearSalaryGroup.get(code);
                }
                if (lastYearPersonCountGroup.containsKey(code)) {
                    increaseStatData(lastYearPersonCountGroupByCode, code, lastYearPersonCountGroup.get(code));
                    increaseStatData(lastYearMoneyGroupByCode, code, lastYearSalaryGroup.get(code));
                    // 该分组总人数和总薪酬
                    lastYearPersonCount += lastYearPersonCountGroup.get(code);
                    lastYearMoney += lastYearSalaryGroup.get(code);
                }
            }

            // A group with no people or zero money this year is left out entirely, so the average
            // is never requested with a zero current count; zeros for last year are kept and
            // passed on.
            if(thisYearPersonCount == 0 || thisYearMoney == 0d){
                // 当年统计为0跳过
                continue;
            }

            // Turns the label back into an enum: only "Salary" maps to SALARY, and any other
            // string becomes INCOME.
            ConsDataHandler.IncomeTypeEnum incomeType = "Salary".equals(moneyType) ? ConsDataHandler.IncomeTypeEnum.SALARY
                    : ConsDataHandler.IncomeTypeEnum.INCOME;

            // 本组领导干部人均薪酬
            appendMoneyContentByGroup(groupName, result, thisYearPersonCount, thisYearMoney, lastYearPersonCount,
                    lastYearMoney, incomeType);

            // Bureau groups end with a full stop straight after the group figures; no per-code
            // breakdown is produced here.
            result.append("。");
        }

        // 返回结果
        return result.toString();
    }

    /**
     * <pre>
     * 获取分组信息，分组由配置文件决定，未配置的项单独成组
     *
     * 格式：分组名 + 领导干部人均薪酬 + 具体值 + 差额描述 + 差额值 + (+ 各项目名称 + 领导干部人均薪酬 + 具体值 + 差额描述 + 差额值)
     * </pre>
     *
     * @param thisYearPersonCountGroup 按照列分组的本年度的总人数 <br/>
     *           key = 项code<br/>
     *           value = 项code对应的总人数
     * @param thisYearSalaryGroup 按照列分组的本年度的总薪酬 <br/>
     *           key = 项code<br/>
     *           value = 项code对应的总薪酬
     * @param lastYearPersonCountGroup 按照列分组的去年的总人数 <br/>
     *           key = 项code<br/>
     *           value = 项code对应的总人数
     * @param lastYearSalaryGroup 按照列分组的去年的总薪酬 <br/>
     *           key = 项code<br/>
     *           value = 项code对应的总薪酬
     * @param codeDataList
     * @param moneyType 收入类型 Salary（工资薪酬）=工资薪酬, Income（总收入）=收入
     * @param groupConfigFileName 配置文件名（properties格式）key=code；value=分组名/描述
     * @return
     */
    public static String getGroupContent(Map<String, Integer> thisYearPersonCountGroup,
                                         Map<String, Double> thisYearSalaryGroup, Map<String, Integer> lastYearPersonCountGroup,
                                         Map<String, Double> lastYearSalaryGroup, List<CodeData> codeDataList, String moneyType,
                                         String groupConfigFileName) {

        Properties props = null;
        // loadAllProperties merges every classpath resource with this name. If reading fails, the
        // stack trace is printed and the whole section becomes "", so an unreadable file drops the
        // job or rank text without an error reaching the caller.
        try {
            // 从多个properties文件初始化属性对象
            props = PropertiesLoaderUtils.loadAllProperties(groupConfigFileName);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        Map<String, List<String>> groupNameMap = new LinkedHashMap<>();// key=分组名, value=归入此分组的项code
        Map<String, String> codeIdToNameMap = new HashMap<>();// key=code, value=name

        Map<String, String> tempCodeToNameMap = new HashMap<>();// 临时存储未配置分组的项 <分组名, code>
        for (CodeData codeData : codeDataList) {
            String code = codeData.getCode();
            // 需要该项code对应的分组名称
            String groupName = props.getProperty(code);
            // Codes with no entry in the file fall back to a group of their own, keyed by name
            // plus code and remembered so the suffix can be stripped later. Configured codes with
            // the same value share one group in dictionary order, e.g. A and B both mapped to "G"
            // give group G with codes [A, B].
            if (groupName == null) {
                groupName = codeData.getName() + code;
                tempCodeToNameMap.put(groupName, code);
            }
            if (!groupNameMap.containsKey(groupName)) {
                groupNameMap.put(groupName, new ArrayList<>());
            }
            // 将code归入分组
            groupNameMap.get(groupName).add(code);
            // 保存最小项的name
            codeIdToNameMap.put(code, codeData.getName());
        }

        StringBuilder result = new StringBuilder();

        for (Map.Entry<String, List<String>> entry : groupNameMap.entrySet()) {

            String groupName = entry.getKey();
            // Only fallback groups are renamed; a configured group name is printed exactly as
            // written in the file.
            if (tempCodeToNameMap.containsKey(groupName)) {
                String s = tempCodeToNameMap.get(groupName);
                groupName = groupName.replace(s, "");
            }
            List<String> codeList = entry.getValue();

            // Per-code copies of this group's figures, read back later for the breakdown; codes
            // with no data this year stay absent and yield null there.
            Map<String, Integer> thisYearPersonCountGroupByCode = new HashMap<>();
            Map<String, Double> thisYearMoneyGroupByCode = new HashMap<>();
            Map<String, Integer> lastYearPersonCountGroupByCode = new HashMap<>();
            Map<String, Double> lastYearMoneyGroupByCode = new HashMap<>();

            // 将属于这个分组的所有项加起来，即可获得该分组的总人数，以及总薪酬
            int thisYearPersonCount = 0;
            double thisYearMoney = 0d;
            int lastYearPersonCount = 0;
            double lastYearMoney = 0d;

            // Example: this year A has 3 people and 60.0 and B has 2 and 40.0, while last year
            // only A has data, with 4 and 72.0. The group totals become 5 and 100.0 against 4 and
            // 72.0.
            for (String code : codeList) {
                if (thisYearPersonCountGroup.containsKey(code)) {
                    increaseStatData(thisYearPersonCountGroupByCode, code, thisYearPersonCountGroup.get(code));
                    increaseStatData(thisYearMoneyGroupByCode, code, thisYearSalaryGroup.get(code));
                    // 该分组总人数和总薪酬
                    thisYearPersonCount += thisYearPersonCountGroup.get(code);
                    thisYearMoney += thisYearSalaryGroup.get(code);
                }
                if (lastYearPersonCountGroup.containsKey(code)) {
                    increaseStatData(lastYearPersonCountGroupByCode, code, lastYearPersonCountGroup.get(code));
                    increaseStatData(lastYearMoneyGroupByCode, code, lastYearSalaryGroup.get(code));
                    // 该分组总人数和总薪酬
                    lastYearPersonCount += lastYearPersonCountGroup.get(code);
                    lastYearMoney += lastYearSalaryGroup.get(code);
                }
            }

            // Skipped groups produce no text at all, not even for codes inside them that had
            // last-year data.
            if(thisYearPersonCount == 0 || thisYearMoney == 0d){
                // 当年统计为0跳过
                continue;
            }

            ConsDataHandler.IncomeTypeEnum incomeType = "Salary".equals(moneyType) ? ConsDataHandler.IncomeTypeEnum.SALARY
                    : ConsDataHandler.IncomeTypeEnum.INCOME;

            // 本组领导干部人均薪酬
            appendMoneyContentByGroup(groupName, result, thisYearPersonCount, thisYearMoney, lastYearPersonCount,
                    lastYearMoney, incomeType);

            // A one-code group, which every unconfigured code forms, would only repeat the same
            // figures, so its text ends here.
            if (codeList.size() == 1) {
                // 组内只有一个项时 不需要展开描述 直接结束
                result.append("。");
                continue;
            }

            // Multi-code groups list each code's own average and change inside full-width
            // brackets, separated by full-width semicolons.
            result.append("（");

            for (String code : codeList) {

                // A code missing this year passes null counts, which appendMoneyContentByGroup
                // turns into zeros; such codes are still listed, because their group as a whole
                // passed the zero check.
                appendMoneyContentByGroup(codeIdToNameMap.get(code), result, thisYearPersonCountGroupByCode.get(code),
                        thisYearMoneyGroupByCode.get(code), lastYearPersonCountGroupByCode.get(code),
                        lastYearMoneyGroupByCode.get(code), incomeType);

                result.append("；");
            }
            // Removes the trailing semicolon. codeList has at least two codes here, so the
            // character removed is the last "；" appended by the loop.
            result.deleteCharAt(result.length() - 1);

            result.append("）。");
        }

        // 返回结果
        return result.toString();
    }

    /**
     * 提取属性 领导干部人均薪酬 具体值 差额描述 差额值
     *
     * @param objectName 对象名称
     * @param result StringBuilder
     * @param thisYearPersonCount 对象项总人数（当年）
     * @param thisYearMoney 对象项总薪酬（当年）
     * @param lastYearPersonCount 对象项总人数（上一年）
     * @param lastYearMoney 对象项总薪酬（上一年）
     * @param incomeType 收入类型 Salary（工资薪酬）=工资薪酬, Income（总收入）=收入
     */
    private static void appendMoneyContentByGroup(String objectName, StringBuilder result, Integer thisYearPersonCount,
                                                  Double thisYearMoney, Integer lastYearPersonCount, Double lastYearMoney, ConsDataHandler.IncomeTypeEnum incomeType) {
        // A null count means the code had no rows that year, so its money is forced to zero as
        // well, whatever value was passed.
        if (thisYearPersonCount == null) {
            thisYearPersonCount = 0;
            thisYearMoney = 0d;
        }
        if (lastYearPersonCount == null) {
            lastYearPersonCount = 0;
            lastYearMoney = 0d;
        }

        // 领导干部人均xx 具体值
        String thisYearAvg = ConsDataHandler.getAvgRemoveZero(thisYearPersonCount, thisYearMoney);
        // Both averages come back from ConsDataHandler as strings, and the difference is taken
        // from those strings rather than from the raw totals.
        String lastYearAvg = ConsDataHandler.getAvgRemoveZero(lastYearPersonCount, lastYearMoney);

        // Pattern: name, "领导干部人均", the income-type text, this year's average and "万元，", followed
        // by the text describing the change.
        result.append(objectName).append("领导干部人均").append(ConsDataHandler.IncomeTypeEnum.getType(incomeType))
                .append(thisYearAvg).append("万元，");

        // 获取均值之差
        String avgDiff = ConsDataHandler.getDifferenceRemoveZero(thisYearAvg, lastYearAvg);

        // avgDiff must be a numeric string, since new BigDecimal parses it before it is passed to
        // getText as a double.
        result.append(ConsDataHandler.getText(new BigDecimal(avgDiff).doubleValue(),
                ConsDataHandler.TextTypeEnum.MONEY_VALUE));
    }

    /**
     * 获取单位类型
     * @return
     */
    public static List<String> getUnitCategoryList(){
        // Returns a new mutable list on each call in a fixed order, so a caller can change it
        // without affecting later calls.
        List<String> unitCategoryList = new ArrayList<>();
        unitCategoryList.add("部委机关");
        unitCategoryList.add("参公单位");
        unitCategoryList.add("非参公事业单位");
        unitCategoryList.add("中管高校");
        unitCategoryList.add("中管企业");
        unitCategoryList.add("中管金融企业");
        unitCategoryList.add("其他");
        return unitCategoryList;
    }

    /**
     * 通讯录中按版本虚拟出来的上级节点标题（各版本的“管理干部”汇总节点），本身不是实际单位。
     */
    public static List<String> getVirtualTitleList(){
        // Also a fresh mutable list per call, holding five titles in a fixed order.
        List<String> virtualTitleList = new ArrayList<>();
        virtualTitleList.add("中央单位管理干部");
        virtualTitleList.add("省区市管理干部");
        virtualTitleList.add("省直单位管理干部");
        virtualTitleList.add("副省级城市管理干部");
        virtualTitleList.add("市管干部");
        return virtualTitleList;
    }

    /**
     * 判断中组部功能开关是否生效<br/>
     * 优先取参数中的 sysConfigSwitch 开关配置, 不存在时取当前用户的开关配置, 均不存在时返回 false
     *
     * @param paramMap
     * @return 当前是中组部版本且开关值为 "0" 时返回 true
     */
    @SuppressWarnings("unchecked")
    public  static boolean isZzbFunc(Map<String, Object> paramMap) {
        boolean isZzbFunc;
        // A sysConfigSwitch map in the parameters takes precedence outright: if it lacks the cut
        // switch, map.get returns null and the result is false without the user being consulted.
        // The value is cast without a check, so a non-map value throws ClassCastException.
        if (paramMap.containsKey("sysConfigSwitch") && paramMap.get("sysConfigSwitch") != null) {
            Map<String, String> map = (Map<String, String>) paramMap.get("sysConfigSwitch");
            isZzbFunc = isZzbFunc(map.get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()));
        } else if (AuthUtil.getUser().getSysConfigSwitch().containsKey(SystemSwitchConstants.ZZB_FUNC_CUT.getName())
                && AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName())!=null){
            // Falls back to the logged-in user's switches only when the parameters have no usable
            // entry; AuthUtil.getUser() must return a user here.
            isZzbFunc = isZzbFunc(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()));
        } else {
            isZzbFunc = false;
        }
        return isZzbFunc;
    }

    /**
     *
     * @param zzbFuncCut 中组部开关值
     * @return
     * @see #isZzbFunc(Map)
     */
    public static boolean isZzbFunc(String zzbFuncCut) {
        // Both conditions must hold: BranchCache.isZZBVersion() must be true and the switch text
        // must be exactly "0"; null or "1" gives false.
        return BranchCache.isZZBVersion() && "0".equals(zzbFuncCut);
    }

    /**
     * 如果当前环境是中组部版本的 需要控制此功能
     * @return
     */
    public static boolean isZzbFunc(){
        // Reads only the current user's switches and ignores request parameters; a missing switch
        // gives null and therefore false.
        return isZzbFunc(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()));
    }
}
