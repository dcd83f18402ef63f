/*
 * Accumulates salary and income statistics one person record at a time through process, then turns
 * the running totals into report fields in fillData. Every counter lives in the shared
 * CommonStatData instance as a numeric string, keyed either by a fixed name or by a parent unit
 * id. Salary sums and head counts are split three ways: by unit type code, by unit category for
 * versions "02" and "03", and per parent unit for versions "04" to "08". fillData also reads last
 * year's records through the mapper for year-on-year comparisons, and it queries the top income
 * items and the top earner's basic details.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2023Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds mutable totals for one statistics run, so one instance serves one run. Call process once
 * per record and fillData once at the end. fillData adds last year's figures into the same maps,
 * so a second call on the same instance would count last year twice.
 */
public class BureauSalary2023Processor extends Bureau2023Processor {

    // 定义常用的数据容器
    class CommonStatData {
        /**
         * fillData reads count keys with Integer.parseInt and total keys with Double.parseDouble.
         * Count keys must therefore only be changed through increaseIntData, and total keys only
         * through increaseDoubleData.
         */
        Map<String, String> salaryData = new HashMap<>();
        Map<String, String> incomeData = new HashMap<>();
        /**
         * Keyed by parent unit id and not preseeded, so a unit appears only once a record of a
         * matching version has been processed; salaryTotalMap follows the same keys but only gains
         * a unit once a non-null salary arrives.
         */
        Map<String, String> salaryCountMap = new HashMap<>();
        Map<String, String> salaryTotalMap = new HashMap<>();

        /**
         * Every fixed key starts at "0", so the parse calls in fillData never see null for these
         * keys, even when no record has touched them.
         */
        public CommonStatData() {
            salaryData.put("salaryTotal", "0");
            salaryData.put("salaryCount", "0");
            salaryData.put("salaryTotalDZ", "0");
            salaryData.put("salaryTotalFCG", "0");
            salaryData.put("salaryTotalGX", "0");
            salaryData.put("salaryTotalGY", "0");
            salaryData.put("salaryTotalJR", "0");

            salaryData.put("salaryCountDZ", "0");
            salaryData.put("salaryCountFCG", "0");
            salaryData.put("salaryCountGX", "0");
            salaryData.put("salaryCountGY", "0");
            salaryData.put("salaryCountJR", "0");


            // The last-year keys stay at "0" through all process calls; only the loop in fillData
            // fills them.
            salaryData.put("lastSalaryTotal", "0");
            salaryData.put("lastSalaryCount", "0");
            salaryData.put("lastSalaryTotalDZ", "0");
            salaryData.put("lastSalaryTotalFCG", "0");
            salaryData.put("lastSalaryTotalGX", "0");
            salaryData.put("lastSalaryTotalGY", "0");
            salaryData.put("lastSalaryTotalJR", "0");

            salaryData.put("lastSalaryCountDZ", "0");
            salaryData.put("lastSalaryCountFCG", "0");
            salaryData.put("lastSalaryCountGX", "0");
            salaryData.put("lastSalaryCountGY", "0");
            salaryData.put("lastSalaryCountJR", "0");

            salaryData.put("salary10Count", "0");//小于10
            salaryData.put("salary10To20Count", "0");//10到20
            salaryData.put("salary20To50Count", "0");//20到50
            salaryData.put("salary50Count", "0");//50及以上

            // These category counts and the matching totals below are fed only by records whose
            // version is "02" or "03".
            salaryData.put("salaryCGCount", "0");
            salaryData.put("salaryFCGCount", "0");
            salaryData.put("salaryJRCount", "0");
            salaryData.put("salaryQYCount", "0");
            salaryData.put("salaryGXCount", "0");

            salaryData.put("salaryCGTotal", "0");
            salaryData.put("salaryFCGTotal", "0");
            salaryData.put("salaryJRTotal", "0");
            salaryData.put("salaryQYTotal", "0");
            salaryData.put("salaryGXTotal", "0");

            // The income counters count only records whose income total is above zero, with
            // incomeMaxTotal and incomeMaxId tracking the single highest one.
            incomeData.put("incomeCount", "0");
            incomeData.put("lastIncomeCount", "0");
            incomeData.put("incomeCountDZ", "0");
            incomeData.put("incomeCountFCG", "0");
            incomeData.put("incomeCountGX", "0");
            incomeData.put("incomeCountGY", "0");
            incomeData.put("incomeCountJR", "0");
            incomeData.put("income10Count", "0");
            incomeData.put("income100Count", "0");
            //最高值
            incomeData.put("incomeMaxTotal", "0");
            // If no record has a positive income, this stays "0" and fillData still passes it as
            // the id to getStaBasic.
            incomeData.put("incomeMaxId", "0");
        }
    }

    /**
     * Created per processor instance, so totals are never shared between processors.
     */
    private CommonStatData commonStatData = new CommonStatData();
    private BureauSynthesis2023Mapper mapper;
    /**
     * Must contain "year"; it is used both for the basic-detail query and for resolving unit
     * names.
     */
    private Map<String, String> commonParam;

    /**
     * Must contain a non-null "year", because fillData calls toString on it directly.
     */
    private Map<String, Object> lastYearParam;

    private Map<String, SysUnit> sysUnitMap;

    public BureauSalary2023Processor() {
        super();
    }

    public BureauSalary2023Processor(BureauSynthesis2023Mapper mapper, Map<String, String> commonParam,
                                     Map<String, Object> lastYearParam, Map<String, SysUnit> sysUnitMap) {
        // Chaining to this() keeps the superclass constructor call in one place before the fields
        // are assigned.
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.lastYearParam = lastYearParam;
        this.sysUnitMap = sysUnitMap;
    }

    @Override
    public void process(final MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {

        // Category is looked up from the parent unit id and is used only in the two version
        // "02"/"03" switches below.
        String unitCategory = getUnitCategory(sysUnitMap, detail.getPUnitId());

        Double salaryTotal = detail.getSalaryTotal();
        String unitType = detail.getUnitType();
        // Switching on a null String throws NullPointerException, so a missing type becomes "" and
        // falls to the default branches.
        if (unitType == null) {
            unitType = "";
        }
        String version = detail.getUnitVersion();
        if (version == null) {
            version = "";
        }

        // 按单位统计人数，用于单位平均薪酬排名
        if (version.equals("04") || version.equals("05") || version.equals("06") ||
            version.equals("07") || version.equals("08")) {
            // Head count per parent unit for versions "04" to "08" is taken whether or not the
            // salary is null, so units whose members all lack a salary still get an entry here.
            StatDataHelper.increaseIntData(commonStatData.salaryCountMap, detail.getPUnitId(), 1);
        }

        // 按单位类别统计人数
        if (version.equals("02") || version.equals("03")) {
            // unitCategory must not be null here, because a String switch on null throws
            // NullPointerException; categories not listed are not counted.
            switch (unitCategory) {
                // Ministry bodies and civil-service-managed units share the salaryCGCount key, so
                // they form one group in the averages.
                case "部委机关":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCGCount", 1);
                    break;
                case "参公单位":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCGCount", 1);
                    break;
                case "非参公事业单位":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryFCGCount", 1);
                    break;
                case "中管金融企业":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryJRCount", 1);
                    break;
                case "中管企业":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryQYCount", 1);
                    break;
                case "中管高校":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryGXCount", 1);
                    break;
                default:
                    break;
            }
        }

        // Only non-null salaries enter any total, yet the overall and per-type head counts further
        // down are taken for every record. Averages therefore divide by all records, including
        // those without a salary.
        if (salaryTotal != null) {
            StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryTotal", salaryTotal);

            // Type codes "1", "2" and "5" go to DZ, "3" and "6" to FCG, "4" to GX, "7" to GY and
            // "8" to JR; any other code adds only to the overall total.
            switch (unitType) {
                case "1":
                    StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryTotalDZ", salaryTotal);
                    break;
                case "2":
                    StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryTotalDZ", salaryTotal);
                    break;
                case "3":
                    StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryTotalFCG", salaryTotal);//非参公
                    break;
                case "4":
                    StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryTotalGX", salaryTotal);//高校
                    break;
                case "5":
                    StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryTotalDZ", salaryTotal);
                    break;
                case "6":
                    StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryTotalFCG", salaryTotal);
                    break;
                case "7":
                    StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryTotalGY", salaryTotal);
                    break;
                case "8":
                    StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryTotalJR", salaryTotal);
                    break;
                default:
                    break;
            }

            // Lower bounds are inclusive: 9.99 counts in salary10Count, 10 in salary10To20Count,
            // 20 in salary20To50Count and 50 in salary50Count.
            if (salaryTotal < 10) {
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salary10Count", 1);
            } else if (salaryTotal >= 10 && salaryTotal < 20) {
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salary10To20Count", 1);
            } else if (salaryTotal >= 20 && salaryTotal < 50) {
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salary20To50Count", 1);
            } else if (salaryTotal >= 50) {
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salary50Count", 1);
            }

            // Same version test as the head count above, so getAvgAmountMap can pair each unit's
            // total with its count.
            if (version.equals("04") || version.equals("05") || version.equals("06") ||
                version.equals("07") || version.equals("08")) {
                StatDataHelper.increaseDoubleData(commonStatData.salaryTotalMap, detail.getPUnitId(), salaryTotal);
            }

            // Same grouping as the category head count, so each category average uses matching
            // numerator and denominator.
            if (version.equals("02") || version.equals("03")) {
                switch (unitCategory) {
                    case "部委机关":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryCGTotal", salaryTotal);
                        break;
                    case "参公单位":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryCGTotal", salaryTotal);
                        break;
                    case "非参公事业单位":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryFCGTotal", salaryTotal);
                        break;
                    case "中管金融企业":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryJRTotal", salaryTotal);
                        break;
                    case "中管企业":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryQYTotal", salaryTotal);
                        break;
                    case "中管高校":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryGXTotal", salaryTotal);
                        break;
                    default:
                        break;
                }
            }

        }
        //增加分类情况---begin
        StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCount", 1);
        // Uses the same type-code mapping as the salary totals, but runs for every record,
        // including those with a null salary.
        switch (unitType) {
            case "1":
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCountDZ", 1);
                break;
            case "2":
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCountDZ", 1);
                break;
            case "3":
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCountFCG", 1);
                break;
            case "4":
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCountGX", 1);
                break;
            case "5":
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCountDZ", 1);
                break;
            case "6":
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCountFCG", 1);
                break;
            case "7":
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCountGY", 1);
                break;
            case "8":
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCountJR", 1);
                break;
            default:
                break;
        }
        //增加分类情况---end
        // 此处有可能为 null
        Double incomeTotal = detail.getIncomeTotal();
        // Zero, negative and null incomes are skipped entirely, so incomeCount counts only people
        // with some positive income.
        if (incomeTotal != null && incomeTotal > 0) {
            // 按收入额分段计数
            if (incomeTotal >= 10) {
                StatDataHelper.increaseIntData(commonStatData.incomeData, "income10Count", 1);
                if (incomeTotal >= 100) {
                    StatDataHelper.increaseIntData(commonStatData.incomeData, "income100Count", 1);
                }
            }
            //增加分类情况---begin
            switch (unitType) {
                case "1":
                    StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeCountDZ", 1);
                    break;
                case "2":
                    StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeCountDZ", 1);
                    break;
                case "3":
                    StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeCountFCG", 1);
                    break;
                case "4":
                    StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeCountGX", 1);
                    break;
                case "5":
                    StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeCountDZ", 1);
                    break;
                case "6":
                    StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeCountFCG", 1);
                    break;
                case "7":
                    StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeCountGY", 1);
                    break;
                case "8":
                    StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeCountJR", 1);
                    break;
                default:
                    break;
            }
            //增加分类情况---end
            // 如果当前值不小于最大值
            if (incomeTotal >= Double.parseDouble(commonStatData.incomeData.get("incomeMaxTotal"))) {
                commonStatData.incomeData.put("incomeMaxId", detail.getBasicInfoId());
                commonStatData.incomeData.put("incomeMaxTotal", String.valueOf(incomeTotal));
            }
            // Incremented after the max check, but order does not matter here because the max
            // check does not read this count.
            StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeCount", 1);
        }
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {

        // The current-year parameters are copied, so removing basicinfoId further down leaves the
        // caller's map unchanged.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(currentYearParam);

        // 平均工资 t_perCapitaAnnualSalary 数据重复使用
        Map<String, String> param = new HashMap<>();
        param.put("year", commonParam.get("year"));
        // Overall average salary: the total over salaryCount, where salaryCount includes records
        // with a null salary.
        String t_perCapitaAnnualSalary = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryCount")), Double.parseDouble(commonStatData.salaryData.get("salaryTotal")));
        dataMap.put("SalaryPerCapita", t_perCapitaAnnualSalary);

        //总薪酬信息和去年比较---begin
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("year", lastYearParam.get("year").toString());
        // Last year's records are read here instead of in process, and are folded into the same
        // salaryData map under the last* keys.
        List<MiddleBasicInfoDetail> lastBasicInfoList = mapper.selectBasicInfoDetailFromMiddle(paramMap);
        for (MiddleBasicInfoDetail lastDto : lastBasicInfoList) {
            // The same null guard as in process, so the type switch below cannot throw on a
            // missing type.
            String unitType = lastDto.getUnitType();
            if (unitType == null) {
                unitType = "";
            }
            Double lastSalaryTotal = lastDto.getSalaryTotal();
            if (lastSalaryTotal != null) {
                StatDataHelper.increaseDoubleData(commonStatData.salaryData, "lastSalaryTotal", lastSalaryTotal);
                //增加分类情况---begin
                switch (unitType) {
                    case "1":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "lastSalaryTotalDZ", lastSalaryTotal);
                        break;
                    case "2":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "lastSalaryTotalDZ", lastSalaryTotal);
                        break;
                    case "3":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "lastSalaryTotalFCG", lastSalaryTotal);
                        break;
                    case "4":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "lastSalaryTotalGX", lastSalaryTotal);
                        break;
                    case "5":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "lastSalaryTotalDZ", lastSalaryTotal);
                        break;
                    case "6":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "lastSalaryTotalFCG", lastSalaryTotal);
                        break;
                    case "7":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "lastSalaryTotalGY", lastSalaryTotal);
                        break;
                    case "8":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "lastSalaryTotalJR", lastSalaryTotal);
                        break;
                    default:
                        break;
                }
                //增加分类情况---end
            }
            // As in process, the last-year head count includes records with a null salary, so this
            // year's and last year's averages are built the same way.
            StatDataHelper.increaseIntData(commonStatData.salaryData, "lastSalaryCount", 1);
            //增加分类情况---begin
            switch (unitType) {
                case "1":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "lastSalaryCountDZ", 1);
                    break;
                case "2":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "lastSalaryCountDZ", 1);
                    break;
                case "3":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "lastSalaryCountFCG", 1);
                    break;
                case "4":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "lastSalaryCountGX", 1);
                    break;
                case "5":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "lastSalaryCountDZ", 1);
                    break;
                case "6":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "lastSalaryCountFCG", 1);
                    break;
                case "7":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "lastSalaryCountGY", 1);
                    break;
                case "8":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "lastSalaryCountJR", 1);
                    break;
                default:
                    break;
            }
            //增加分类情况---end

            // 此处有可能为 null
            Double lastIncomeTotal = lastDto.getIncomeTotal();
            // Only the count is kept for last year's income; last year's income bands and maximum
            // are not tracked.
            if (lastIncomeTotal != null && lastIncomeTotal > 0) {
                StatDataHelper.increaseIntData(commonStatData.incomeData, "lastIncomeCount", 1);
            }
        }
        //平均值 同比
        String lastCapitaAnnualSalary = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("lastSalaryCount")), Double.parseDouble(commonStatData.salaryData.get("lastSalaryTotal")));
        // Year-on-year text for the overall average, built by compareAmount from the two average
        // strings.
        dataMap.put("LastSalaryPerCapita", compareAmount(t_perCapitaAnnualSalary, lastCapitaAnnualSalary));
        // Per-type averages for this year use the same DZ/FCG/GX/GY/JR buckets as process; the
        // last-year averages below mirror them.
        String salaryAmountDZ = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryCountDZ")), Double.parseDouble(commonStatData.salaryData.get("salaryTotalDZ")));
        String salaryAmountFCG = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryCountFCG")), Double.parseDouble(commonStatData.salaryData.get("salaryTotalFCG")));
        String salaryAmountGX = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryCountGX")), Double.parseDouble(commonStatData.salaryData.get("salaryTotalGX")));
        String salaryAmountGY = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryCountGY")), Double.parseDouble(commonStatData.salaryData.get("salaryTotalGY")));
        String salaryAmountJR = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryCountJR")), Double.parseDouble(commonStatData.salaryData.get("salaryTotalJR")));
        dataMap.put("SalaryAmountDZ", salaryAmountDZ);
        dataMap.put("SalaryAmountFCG", salaryAmountFCG);
        dataMap.put("SalaryAmountGX", salaryAmountGX);
        dataMap.put("SalaryAmountGY", salaryAmountGY);
        dataMap.put("SalaryAmountJR", salaryAmountJR);
        String lastSalaryAmountDZ = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("lastSalaryCountDZ")), Double.parseDouble(commonStatData.salaryData.get("lastSalaryTotalDZ")));
        String lastSalaryAmountFCG = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("lastSalaryCountFCG")), Double.parseDouble(commonStatData.salaryData.get("lastSalaryTotalFCG")));
        String lastSalaryAmountGX = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("lastSalaryCountGX")), Double.parseDouble(commonStatData.salaryData.get("lastSalaryTotalGX")));
        String lastSalaryAmountGY = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("lastSalaryCountGY")), Double.parseDouble(commonStatData.salaryData.get("lastSalaryTotalGY")));
        String lastSalaryAmountJR = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("lastSalaryCountJR")), Double.parseDouble(commonStatData.salaryData.get("lastSalaryTotalJR")));

        dataMap.put("LastSalaryContentDZ", compareAmount(salaryAmountDZ, lastSalaryAmountDZ));
        dataMap.put("LastSalaryContentFCG", compareAmount(salaryAmountFCG, lastSalaryAmountFCG));
        dataMap.put("LastSalaryContentGX", compareAmount(salaryAmountGX, lastSalaryAmountGX));
        dataMap.put("LastSalaryContentGY", compareAmount(salaryAmountGY, lastSalaryAmountGY));
        dataMap.put("LastSalaryContentJR", compareAmount(salaryAmountJR, lastSalaryAmountJR));

        // The four salary band counts from process are formatted through convertWRemoveZero before
        // being stored.
        dataMap.put("SalaryLess100KCount", ConsDataHandler.convertWRemoveZero(commonStatData.salaryData.get("salary10Count")));
        dataMap.put("Salary100KTo300KCount", ConsDataHandler.convertWRemoveZero(commonStatData.salaryData.get("salary10To20Count")));
        dataMap.put("Salary200KTo500KCount", ConsDataHandler.convertWRemoveZero(commonStatData.salaryData.get("salary20To50Count")));
        dataMap.put("SalaryMore500KCount", ConsDataHandler.convertWRemoveZero(commonStatData.salaryData.get("salary50Count")));

        // 按每个单位的平均薪酬排名，展示排名前五和排名后五。
        Map<String, String> salaryDFMap = getAvgAmountMap(commonStatData.salaryCountMap, commonStatData.salaryTotalMap);
        // The second argument 0 gives descending order through sort, so this lists the five
        // highest averages; 1 gives the five lowest.
        dataMap.put("SalaryMaxDF5", getSalaryText(salaryDFMap, 0));//降序
        dataMap.put("SalaryMinDF5", getSalaryText(salaryDFMap, 1));//正序

        // Category averages; CG pools the two categories that process merges into salaryCGCount
        // and salaryCGTotal.
        dataMap.put("SalaryCGAmount", ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryCGCount")), Double.parseDouble(commonStatData.salaryData.get("salaryCGTotal"))));
        dataMap.put("SalaryFCGAmount", ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryFCGCount")), Double.parseDouble(commonStatData.salaryData.get("salaryFCGTotal"))));
        dataMap.put("SalaryJRAmount", ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryJRCount")), Double.parseDouble(commonStatData.salaryData.get("salaryJRTotal"))));
        dataMap.put("SalaryQYAmount", ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryQYCount")), Double.parseDouble(commonStatData.salaryData.get("salaryQYTotal"))));
        dataMap.put("SalaryGXAmount", ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryGXCount")), Double.parseDouble(commonStatData.salaryData.get("salaryGXTotal"))));

        //总薪酬信息和去年比较---end
        String t_cadreRateIncome = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.incomeData.get("incomeCount")), Integer.parseInt(commonStatData.salaryData.get("salaryCount")));

        dataMap.put("IncomeCount", ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("incomeCount")));
        dataMap.put("IncomeRatio", t_cadreRateIncome);

        // compareCount yields a growth or decrease text from this year's and last year's
        // positive-income counts.
        dataMap.put("LastIncomeContent", compareCount(commonStatData.incomeData.get("incomeCount"), commonStatData.incomeData.get("lastIncomeCount")));

        dataMap.put("IncomeCountDZ", ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("incomeCountDZ")));
        dataMap.put("IncomeCountFCG", ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("incomeCountFCG")));
        dataMap.put("IncomeCountGX", ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("incomeCountGX")));
        dataMap.put("IncomeCountGY", ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("incomeCountGY")));
        dataMap.put("IncomeCountJR", ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("incomeCountJR")));

        // basicinfoId is removed from the copy before the income-item query.
        t_queryParam.remove("basicinfoId");
        // The query must return at least one row, otherwise get(0) throws
        // IndexOutOfBoundsException; a null first row is handled by the check below.
        Map<String, Object> mainItemMap = (Map) mapper.getIncomeMainItems(t_queryParam).get(0);
        String max1_name = "", max2_name = "";
        // Both maxima start at 0, so with >= any non-negative item can take the first or second
        // place.
        double max1_value = 0, max2_value = 0 ;
        if (mainItemMap != null) {
            for (Map.Entry<String, Object> entry : mainItemMap.entrySet()) {
                String mapKey = entry.getKey();
                Object mapValue = entry.getValue();
                if (!"total".equals(mapKey) && !"count".equals(mapKey)) {
                    // Every column except total and count counts as an income item, and each value
                    // is parsed from its String form, so a null value would reach parseDouble as
                    // "null" and throw NumberFormatException.
                    if (Double.parseDouble(String.valueOf(mapValue)) >= max1_value) {
                        max1_name = mapKey;
                        max1_value = Double.parseDouble(String.valueOf(mapValue));
                    }
                }
            }
            for (Map.Entry<String, Object> entry : mainItemMap.entrySet()) {
                String mapKey = entry.getKey();
                Object mapValue = entry.getValue();
                // The second pass skips the winner of the first pass by name, so it finds the next
                // largest. For {a=5, b=9, c=7, total=21} the first pass picks b and this pass
                // picks c.
                if (!"total".equals(mapKey) && !"count".equals(mapKey) && !max1_name.equals(mapKey)) {
                    if (Double.parseDouble(String.valueOf(mapValue)) >= max2_value) {
                        max2_name = mapKey;
                        max2_value = Double.parseDouble(String.valueOf(mapValue));
                    }
                }
            }
        }

        // With the example above this gives "b、c". With a single item column the second name stays
        // empty, and with a null row both names are empty.
        dataMap.put("IncomeItemText", max1_name + "、" + max2_name);
        dataMap.put("IncomeMore100kCount", ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("income10Count")));
        // Unlike the neighbouring counts, income100Count is stored as the raw counter string
        // without convertWRemoveZero.
        dataMap.put("IncomeMore1000kCount", commonStatData.incomeData.get("income100Count"));

        Map<String, Object> maxParam = new HashMap<>();
        // The id is the basic-info id of the highest positive income seen in process, or "0" when
        // there was none.
        maxParam.put("id", commonStatData.incomeData.get("incomeMaxId"));
        maxParam.put("year", commonParam.get("year"));
        Map<String, Object> basicMap = mapper.getStaBasic(maxParam);
        // When no basic record is found, both income-maximum fields are set to empty strings, so
        // the report keys are still present.
        if (basicMap != null) {
            String position = "";
            // Each field is null-checked separately, so a missing column adds an empty string to
            // the text instead of throwing.
            if (basicMap.get("a0192") != null) {
                position = basicMap.get("a0192").toString();
            }
            String unitId = "";
            if (basicMap.get("pUnitId") != null) {
                unitId = basicMap.get("pUnitId").toString();
            }
            String workUnit = "";
            if (basicMap.get("workUnit") != null) {
                workUnit = basicMap.get("workUnit").toString();
            }
            String name = "";
            if (basicMap.get("name") != null) {
                name = basicMap.get("name").toString();
            }
            // The text joins the resolved unit name, the work-unit part from getWorkUnit, the
            // position and the person's name.
            String unitName = getUnitName(mapper, sysUnitMap, unitId, commonParam.get("year"));
            dataMap.put("IncomeMaxContent", unitName + getWorkUnit(workUnit) + position + name);
            // The amount comes from the value kept in process, not from the basic record.
            dataMap.put("IncomeMaxAmount", ConsDataHandler.handNumber(commonStatData.incomeData.get("incomeMaxTotal")));
        } else {
            dataMap.put("IncomeMaxContent", "");
            dataMap.put("IncomeMaxAmount", "");
        }
    }

    /**
     * Blank inputs count as 0, so a missing average compares like zero. For "12.5" against "10.3",
     * the text is "增长" plus 2.2.
     */
    private String compareAmount(String amount, String lastAmount) {
        String salaryContent = "";
        BigDecimal salaryAmount = new BigDecimal(StringUtils.isNotBlank(amount) ? amount : "0");
        BigDecimal lastSalaryAmount = new BigDecimal(StringUtils.isNotBlank(lastAmount) ? lastAmount : "0");
        // Only a strictly greater current value counts as growth; equal values fall to the else
        // branch and give "减少" followed by a zero difference.
        if (salaryAmount.compareTo(lastSalaryAmount) == 1) {
            salaryContent = "增长" + salaryAmount.subtract(lastSalaryAmount).stripTrailingZeros();
        } else {
            salaryContent = "减少" + lastSalaryAmount.subtract(salaryAmount).stripTrailingZeros();
        }
        return salaryContent;
    }

    private String compareCount(String count, String lastCount) {
        String bonusContent = "";
        // Both counts must be integer strings; the fixed incomeData keys always are, since they
        // start at "0".
        int c = Integer.parseInt(count);
        int l = Integer.parseInt(lastCount);
        // The difference is always taken as larger minus smaller, so the number after either
        // prefix is never negative; equal counts give the decrease prefix.
        if (c > l) {
            bonusContent = "增长" + ConsDataHandler.convertWRemoveZero(c - l);
        } else {
            bonusContent = "减少" + ConsDataHandler.convertWRemoveZero(l - c);
        }
        return bonusContent;
    }

    /**
     * Produces one average per unit id in countMap, with the total looked up under the same id (0
     * for a unit with no salary).
     */
    private Map<String, String> getAvgAmountMap(Map<String, String> countMap, Map<String, String> totalMap) {
        Map<String, String> avgAmountMap = new HashMap<>();
        for (Map.Entry<String, String> temp : countMap.entrySet()) {
            // Only units present in countMap get an average; a unit missing from countMap is
            // dropped even if it has a total.
            int count = Integer.parseInt(temp.getValue());
            Double total = Double.parseDouble(totalMap.getOrDefault(temp.getKey(), "0"));
            avgAmountMap.put(temp.getKey(), ConsDataHandler.getAvgRemoveZero(count, total));
        }
        return avgAmountMap;
    }

    /**
     * asc is passed straight to sort: 1 gives ascending order and any other value descending. Up
     * to five entries are rendered as unit name, average, then the literal suffix, each followed
     * by "、".
     */
    private String getSalaryText(Map<String, String> map, int asc) {

        List<Map.Entry<String, String>> businessCountList = sort(map, asc);
        int start = 0;
        // Fewer than five units simply gives a shorter list, and an empty map gives an empty
        // sublist.
        int end = Math.min(businessCountList.size(), 5);
        List<Map.Entry<String, String>> dfTempList = businessCountList.subList(start, end);
        StringBuffer text = new StringBuffer();
        dfTempList.forEach(e -> {
            // Each key is a parent unit id, resolved to a display name for the report year.
            String name = getUnitName(mapper, sysUnitMap, e.getKey(), commonParam.get("year"));
            text.append(name).append(e.getValue()).append("万元、");
        });
        // With no entries there is no trailing separator to cut, so the empty text is returned as
        // is.
        if (text.length() == 0) {
            return text.toString();
        }
        // Drops the final "、", which is a single char, so removing one char is enough.
        return text.substring(0, text.length() - 1);
    }

    /**
     * Sorts a copy of the entries, so the input map is left unchanged.
     */
    private List<Map.Entry<String, String>> sort(Map<String, String> map, int asc) {
        List<Map.Entry<String, String>> test = new ArrayList<>(map.entrySet());
        Comparator<Map.Entry<String,String>> valCmp = (o1, o2) ->  {
            // Every value must be a numeric string accepted by the BigDecimal constructor,
            // otherwise sorting throws NumberFormatException.
            BigDecimal b1 = new BigDecimal(o1.getValue());
            BigDecimal b2 = new BigDecimal(o2.getValue());
            // Comparing as BigDecimal rather than as strings orders "9" before "10" in ascending
            // mode.
            if (asc == 1) {
                return b1.compareTo(b2);
            }
            return b2.compareTo(b1);
        };
        // List.sort is stable, so equal averages keep the HashMap's iteration order, which is
        // unspecified; which units make the top five on a tie is therefore not fixed.
        test.sort(valCmp);
        return test;
    }

}
