package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.CmSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.CmSynthesisDto;
import com.telvirel.personalmatters.statistic.service.sum.CmSynthesisService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * @TYPE CmSynthesisServiceImpl
 * @COMMENT - 干部个人有关事项综合统计
 */
@Service
public class CmSynthesisServiceImpl implements CmSynthesisService {
    /**
     * Used only by handNumber, to log values that BigDecimal cannot parse.
     */
    private static final Logger logger = LoggerFactory.getLogger(CmSynthesisServiceImpl.class);

    /**
     * 计算汇总的Mapper
     */
    @Autowired
    private CmSynthesisMapper cmSynthesisMapper;

    /**
     * 数据字典的Mapper
     */
    @Autowired
    private SysCodeMapper sysCodeMapper;

    /**
     * @COMMENT - 根据条件查询填报干部人数
     * @param param 参数Map
     */
    @Override
    public int getReportCadreCount(Map<String, Object> param) {
        // Here the caller's own map goes to addVersion, not a copy. When prefix is "t_i", the
        // caller's param can come back holding versionFlag, and every later method that copies
        // that param inherits the key.
        return this.cmSynthesisMapper.getBasicSituation("t_i".equals(param.get("prefix")) ? this.addVersion(param) : param);
    }

    /**
     * @COMMENT - 填报干部基本情况
     * @param param     param Map
     * @param dataMap   ⭐ The data map
     */
    @Override
    public void consBasicSituation(Map<String, Object> param, Map<String, Object> dataMap) {
        // Copy the query conditions.
        Map<String, Object> t_queryParam = new HashMap<>(param);

        // Set the query condition.
        t_queryParam.put("personRole", "dzld");

        // Execute the query.
        int dzld = this.cmSynthesisMapper.getBasicSituation(t_queryParam);

        // Set the return value
        dataMap.put("RptOnDZ", dzld);

        // Get the number of enterprise cadres.
        // Set the query condition.
        t_queryParam.put("personRole", "gyqy");

        // Execute the query.
        int gyqy = this.cmSynthesisMapper.getBasicSituation(t_queryParam);

        // Get the number of public institution leaders.
        t_queryParam.put("personRole", "sydwld");

        // Execute the query.
        int sydwld = this.cmSynthesisMapper.getBasicSituation(t_queryParam);

        // Enterprise cadres plus public institution leaders.
        int qsy = gyqy + sydwld;

        // Set the return value
        dataMap.put("RptOnQSY", qsy);

        // Get the number of local cadres.
        // Set the query condition.
        t_queryParam.put("personRole", "df");

        // Execute the query.
        int df = this.cmSynthesisMapper.getBasicSituation(t_queryParam);

        // Set the return value
        dataMap.put("RptOnLocal", df);

        // Query the number of cadres of central and state organs
        t_queryParam.put("personRole", "zyhgjjg");

        // Execute the query.
        int zyhgjjg = this.cmSynthesisMapper.getBasicSituation(t_queryParam);

        // Set the return value
        dataMap.put("RptOnCentre", zyhgjjg);

        // Query the number of cadres of financial institutions
        t_queryParam.put("personRole", "zgjrjg");

        // Execute the query.
        int zgjrjg = this.cmSynthesisMapper.getBasicSituation(t_queryParam);

        // Set the return value
        dataMap.put("RptOnFinance", zgjrjg);

        // Query the number of cadres of state-owned enterprises
        t_queryParam.put("personRole", "gyzyggqy");

        // Execute the query.
        int gyzyggqy = this.cmSynthesisMapper.getBasicSituation(t_queryParam);

        // Set the return value
        dataMap.put("RptOnSOE", gyzyggqy);

        // Query the number of college cadres
        t_queryParam.put("personRole", "gdxx");

        // Execute the query.
        int gdxx = this.cmSynthesisMapper.getBasicSituation(t_queryParam);

        // Set the return value
        dataMap.put("RptOnCollege", gdxx);
    }

    /**
     * @COMMENT - 婚姻状况
     * @param param     param Map
     * @param dataMap   ⭐ The data map
     */
    @Override
    public void consMarriagesSituation(Map<String, Object> param, Map<String, Object> dataMap) {
        // Obtain information about the current marital status.
        Map<String, Object> t_queryParam = new HashMap<>();
        // Copying param keeps presentState, lastYear and change out of the caller's map. This
        // method does not call addVersion. Every count is read from get(0), so each marriage query
        // must return at least one row. presentState is removed before the yearly-change queries,
        // so those count changes of any current status; change is replaced by each put that
        // follows.
        t_queryParam.putAll(param);

        StringBuilder t_married = new StringBuilder();
        StringBuilder t_unmarried = new StringBuilder();

        // Set the marriage status.
        t_queryParam.put("presentState", "02");

        // Get married
        int t_married_count = ConsDataHandler.objToInt(this.cmSynthesisMapper.getMarriageSituation(t_queryParam).get(0).get("count"));

        // Set the return value
        dataMap.put("MarriedCount", t_married_count);

        // Set the marriage status.
        t_queryParam.put("presentState", "01");

        // Get not married
        int t_unmarried_count = ConsDataHandler.objToInt(this.cmSynthesisMapper.getMarriageSituation(t_queryParam).get(0).get("count"));

        // Set the return value
        dataMap.put("NoMarriedCount", t_unmarried_count);

        // Get number of divorces
        // Set the marriage status.
        t_queryParam.put("presentState", "03");

        // Get divorced
        int t_divorce_count = ConsDataHandler.objToInt(this.cmSynthesisMapper.getMarriageSituation(t_queryParam).get(0).get("count"));

        // Set the return value
        dataMap.put("DivorcedCount", t_divorce_count);

        // Get the number of people who have been widowed
        // Set the marriage status.
        t_queryParam.put("presentState", "04");

        // Get widowed
        int t_widowed_count = ConsDataHandler.objToInt(this.cmSynthesisMapper.getMarriageSituation(t_queryParam).get(0).get("count"));

        // Set the return value
        dataMap.put("WidowedCount", t_widowed_count);

        // Marital status changes within the year
        // Remove the marriage condition.
        t_queryParam.remove("presentState");

        // Use the report year as the change year
        t_queryParam.put("lastYear", t_queryParam.get("year"));

        // All kinds of changes
        t_queryParam.put("change", "all");

        // Number of marital status changes in the year
        int change = ConsDataHandler.objToInt(this.cmSynthesisMapper.getMarriageSituation(t_queryParam).get(0).get("count"));

        // Set the return value
        dataMap.put("MaritalChangeCount", change);

        // Remove the last year query condition.
        t_queryParam.remove("lastYear");

        // New marriages in the year
        t_queryParam.put("lastYear", t_queryParam.get("year"));

        // Set the change type
        t_queryParam.put("change", "02");

        // Query the number of new marriages in the year.
        int change2 = ConsDataHandler.objToInt(this.cmSynthesisMapper.getMarriageSituation(t_queryParam).get(0).get("count"));

        // Set the return value
        dataMap.put("MarriedCountInThisYear", change2);

        // Remove the last year query condition.
        t_queryParam.remove("lastYear");

        // Divorces in the year
        t_queryParam.put("lastYear", t_queryParam.get("year"));

        // Set the change type
        t_queryParam.put("change", "04");

        // Query the number of divorces in the year
        int change4 = ConsDataHandler.objToInt(this.cmSynthesisMapper.getMarriageSituation(t_queryParam).get(0).get("count"));

        // Set the return value
        dataMap.put("DivorcedCountInThisYear", change4);

        // Remove the last year query condition.
        t_queryParam.remove("lastYear");

        // Widowed in the year
        t_queryParam.put("lastYear", t_queryParam.get("year"));

        // Set the change type
        t_queryParam.put("change", "05");

        // Query the number of widowed in the year
        int change5 = ConsDataHandler.objToInt(this.cmSynthesisMapper.getMarriageSituation(t_queryParam).get(0).get("count"));

        // Set the return value
        dataMap.put("WidowedCountInThisYear", change5);

        // Remove the last year query condition.
        t_queryParam.remove("lastYear");

        // Remarriages in the year
        t_queryParam.put("lastYear", t_queryParam.get("year"));

        // Set the change type
        t_queryParam.put("change", "03");

        // Query the number of remarriages in the year
        int change3 = ConsDataHandler.objToInt(this.cmSynthesisMapper.getMarriageSituation(t_queryParam).get(0).get("count"));

        // Set the return value
        dataMap.put("RemarryCountInThisYear", change3);

        // Remove the last year condition.
        t_queryParam.remove("lastYear");
    }

    /**
     * @COMMENT - 护照持有情况
     * @param param             param Map
     * @param paramLastYear     last year param Map
     * @param dataMap           ⭐ The data map
     * @param total             total
     */
    @Override
    public void consPassportSituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total) {
        // Set the relevant conditions for this year.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        // addVersion returns the very map it is given, after possibly putting versionFlag into it.
        // Running it on this fresh copy therefore keeps the caller's param free of that key. The
        // login user comes from AuthUtil.getUser(), or from the "LoginUser" entry of the map when
        // that returns null. The flag is added only when BranchCache.version equals the ZZB branch
        // version and the ZZB_FUNC_CUT switch, or its default when the switch is blank, is "0".
        // Otherwise the copy comes back unchanged.
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? this.addVersion(t_queryParam) : t_queryParam;

        // Get the number of cadres who have obtained passports
        int t_cadreNumHasPassport = ConsDataHandler.objToInt(this.cmSynthesisMapper.getAbroadNoSituation(t_queryParam).get(0).get("count"));

        // Set the return value
        dataMap.put("PassportCount", t_cadreNumHasPassport);

        // Calculate the percentage of cadres who have obtained the passport
        String t_cadreRateHasPassport = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHasPassport, total);

        // Set the return value
        dataMap.put("PassportRatio", t_cadreRateHasPassport);

        // Set the role: dzld
        t_queryParam.put("personRole", "dzld");

        // Get the number of passports
        Map<String, Object> map1 = this.cmSynthesisMapper.getAbroadNoSituation(t_queryParam).get(0);
        // String.valueOf turns a null count into "null", which Integer.parseInt rejects with
        // NumberFormatException, so each role query needs a numeric count in its first row.
        Integer count1 = Integer.parseInt(String.valueOf(map1.get("count")));

        // Set the return value
        dataMap.put("PassportCountOnDZ", count1);

        // Set the role: public institution leaders
        t_queryParam.put("personRole", "sydwld");

        //Get the number of passports
        Map<String, Object> map2 = this.cmSynthesisMapper.getAbroadNoSituation(t_queryParam).get(0);
        Integer count2 = Integer.parseInt(String.valueOf(map2.get("count")));

        // Set the return value
        dataMap.put("PassportCountOnSY", count2);

        // Set enterprise cadres
        t_queryParam.put("personRole", "gyqy");

        // Get the number of passports obtained by enterprise cadres.
        Map<String, Object> map3 = this.cmSynthesisMapper.getAbroadNoSituation(t_queryParam).get(0);
        Integer count3 = Integer.parseInt(String.valueOf(map3.get("count")));

        // Set the return value
        dataMap.put("PassportCountOnQY", count3);
    }

    /**
     * @COMMENT - 年度内因私出国情况
     * @param param             param Map
     * @param paramLastYear     last year param Map
     * @param dataMap           ⭐ The data map
     * @param total             total
     */
    @Override
    public void consAbroadSituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total) {
        // Set the relevant conditions for this year.
        Map<String, Object> t_queryParam = new HashMap<>();
        // abroadType "1" selects this method's records; consExitSituation uses "2". The key is set
        // before addVersion, which leaves it in place.
        t_queryParam.putAll(param);
        t_queryParam.put("abroadType", "1");
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? this.addVersion(t_queryParam) : t_queryParam;

        // Set the relevant conditions for last year.
        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        t_queryParamLastYear.putAll(paramLastYear);
        t_queryParamLastYear.put("abroadType", "1");
        t_queryParamLastYear = "t_i".equals(t_queryParamLastYear.get("prefix")) ? this.addVersion(t_queryParamLastYear) : t_queryParamLastYear;

        // Get the number of cadres who have gone abroad for private reasons.
        int t_cadreNumAbroad = ConsDataHandler.objToInt(this.cmSynthesisMapper.getAbroadSituation(t_queryParam).get(0).get("count"));

        // Set the return value
        dataMap.put("AbroadForPrivateCount", t_cadreNumAbroad);

        // Calculate the percentage of cadres who travel abroad for private reasons.
        String t_cadreRateAbroad = ConsDataHandler.getProportion100RemoveZero(t_cadreNumAbroad, total);

        // Set the return value
        dataMap.put("AbroadForPrivateRatio", t_cadreRateAbroad);

        // Group query (destination region)
        // Set the grouping conditions.
        t_queryParam.put("groupBy", "to_area");

        // Run the group query.
        List<Map<String, Object>> t_groupByToArea = this.cmSynthesisMapper.getAbroadCount(t_queryParam);

        // Set the summary strings.
        StringBuilder t_cadreCountAbroadArea = new StringBuilder();

        // Set the total number of trips abroad for private reasons.
        int t_cadreCountAbroad = 0;

        // Trips to the countries or regions beyond the top ten.
        int otherArea = 0;

        // Set up the collection of countries or regions.
        Map<String, Integer> areaMap = Maps.newHashMap();

        // Summary statistics
        if (CollectionUtils.isNotEmpty(t_groupByToArea)) {
            // Data processing
            for (Map<String, Object> t_data : t_groupByToArea) {
                // Destination area
                String str = t_data.get("column").toString();

                // Set up the map counting object.
                Integer value = null;

                // Determine whether the string contains several countries or regions.
                if (str.contains(",")) {
                    // Separate out the countries or regions
                    for (String s : str.split(",")) {
                        // Set the value (Integer)
                        value = areaMap.get(s) == null ? 0 : Integer.parseInt(areaMap.get(s).toString());

                        // Set the map data.
                        areaMap.put(s, value + Integer.parseInt(t_data.get("count").toString()));
                    }
                } else {
                    // If it is a single country or region, add it.
                    // Set the value (Integer)
                    value = areaMap.get(str) == null ? 0 : Integer.parseInt(areaMap.get(str).toString());

                    // Set the map data.
                    areaMap.put(str, value + Integer.parseInt(t_data.get("count").toString()));
                }
            }

            // Get the collection.
            List<Map.Entry<String, Integer>> entryList = Lists.newArrayList(areaMap.entrySet());

            // Sort the collections in descending order of count.
            Collections.sort(entryList, new Comparator<Map.Entry<String, Integer>>() {
                @Override
                public int compare(Map.Entry<String, Integer> entry1, Map.Entry<String, Integer> entry2) {
                    // Sorts by count, highest first. The entries come from a HashMap, so regions
                    // tied at the cut-off are ordered by HashMap iteration, not by any rule in
                    // this code.
                    return entry2.getValue() - entry1.getValue();
                }
            });

            // Take the top ten countries or regions.
            int i = 0;

            // Get the top several items in the collection.
            for (Map.Entry<String, Integer> entry : entryList) {
                // The names of the first ten sorted entries go into the text. The counts of all
                // entries, the first ten plus otherArea, make up AbroadForPrivateTotal. A grouped
                // row whose column lists several regions separated by commas adds its full count
                // to each of them, so the total can exceed the sum of the rows. Example: rows
                // {"A,B": 3, "A": 2} give A = 5 and B = 3, a total of 8 from row counts that sum
                // to 5. Every row needs a non-null column and count, because both are read with
                // toString().
                if (i < 10) {
                    // The number of additions has been increased by one.
                    i++;

                    // Add a collection of countries or regions.
                    t_cadreCountAbroadArea.append(entry.getKey())
                                          .append("、");

                    // Accumulated data
                    t_cadreCountAbroad += entry.getValue();

                    // Continue with the subsequent operations.
                    continue;
                }

                // Accumulate the remaining ones
                otherArea += entry.getValue();
            }

            // Judge whether the number of other countries or regions is larger than zero.
            if (otherArea > 0) {
                // Set the total number of trips abroad for private reasons.
                t_cadreCountAbroad += otherArea;
            }

            // Set the return value
            dataMap.put("AbroadForPrivateTotal", t_cadreCountAbroad);

            // Process the string to remove the last delimiter.
            String cadreCountAbroadArea = ConsDataHandler.replaceLast(t_cadreCountAbroadArea.toString(), "");

            // Set the return value
            dataMap.put("AbroadForPrivateText", cadreCountAbroadArea);
        } else {
            // Set the return value
            dataMap.put("AbroadForPrivateTotal", "0");

            // Set the return value
            dataMap.put("AbroadForPrivateText", "");
        }

        // Perform the group query (exit reason).
        // Set the grouping conditions.
        t_queryParam.put("groupBy", "cause");

        // Run the group query.
        List<Map<String, Object>> t_groupByCause = this.cmSynthesisMapper.getAbroadCount(t_queryParam);

        // Judge whether the query returned any rows.
        if (CollectionUtils.isNotEmpty(t_groupByCause)) {
            // Create the string builder.
            StringBuilder t_cadreCountAbroadCause = new StringBuilder();

            // Traverse the collection of query results.
            for (Map<String, Object> t_data : t_groupByCause) {
                // Get the reasons for the trip.
                SysCodePojo t_code = this.sysCodeMapper.getByTypeFlagAndCode("abroadRsn", (String) t_data.get("column"), null);

                // Skip reasons missing from the dictionary.
                if (t_code != null) {
                    t_cadreCountAbroadCause.append(t_code.getCodeName()).append("、");
                }
            }

            // Set the return value (exit reasons).
            dataMap.put("AbroadForPrivateReason", ConsDataHandler.replaceLast(t_cadreCountAbroadCause.toString()));
        } else {
            // Set the return value (exit reasons).
            dataMap.put("AbroadForPrivateReason", "");
        }
    }

    /**
     * @COMMENT - 持有港澳台通行证件情况
     * @param param             param Map
     * @param paramLastYear     last year param Map
     * @param dataMap           ⭐ The data map
     * @param total             total
     */
    @Override
    public void consPassSiatuation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total) {
        // Condition parameters
        // Set the relevant conditions for this year.
        Map<String, Object> t_queryParam = new HashMap<>();
        // The three pass counts are combined by adding BothPass to each single condition.
        // HKAndMocao 10, Taiwan 4 and BothPass 3 give PassportHKMCount 13 and PassportTwCount 7.
        // passTypes "notnull" stays on the map for every query below.
        t_queryParam.putAll(param);
        t_queryParam.put("passTypes", "notnull");
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? this.addVersion(t_queryParam) : t_queryParam;

        // Obtain the number of cadres who hold a pass.
        int t_cadreNumHasPass = ConsDataHandler.objToInt(this.cmSynthesisMapper.getPassportSituation(t_queryParam).get(0).get("count"));

        // Calculate the percentage of cadres who hold a pass.
        String t_cadreRateHasPass = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHasPass, total);

        // Set the return value
        dataMap.put("PassportHMTRatio", t_cadreRateHasPass);

        // Get the number of Hong Kong and Macau pass holders
        t_queryParam.put("condition", "HKAndMocao");

        // Execute the query.
        int count1 = ConsDataHandler.objToInt(this.cmSynthesisMapper.getPassportSituation(t_queryParam).get(0).get("count"));

        // Get the number of Taiwan pass holders
        // Set the query condition.
        t_queryParam.put("condition", "Taiwan");

        // Execute the query.
        int count2 = ConsDataHandler.objToInt(this.cmSynthesisMapper.getPassportSituation(t_queryParam).get(0).get("count"));

        // Get the number of cadres who hold both passes.
        // Set the query condition.
        t_queryParam.put("condition", "BothPass");

        // Execute the query.
        int count3 = ConsDataHandler.objToInt(this.cmSynthesisMapper.getPassportSituation(t_queryParam).get(0).get("count"));

        // Total Hong Kong and Macau pass holders
        int countGa = count1 + count3;

        // Set the return value
        dataMap.put("PassportHKMCount", countGa);

        // Total Taiwan pass holders
        int countTw = count2 + count3;

        // Set the return value
        dataMap.put("PassportTwCount", countTw);

        // Remove the pass type condition
        t_queryParam.remove("condition");

        // Set the role: dzld
        t_queryParam.put("personRole", "dzld");

        // Query the number of pass holders
        Map<String, Object> map1 = this.cmSynthesisMapper.getPassportSituation(t_queryParam).get(0);
        // condition is removed first, so each role count covers all pass holders under passTypes
        // "notnull". String.valueOf turns a null count into "null", which Integer.parseInt
        // rejects.
        Integer countDz = Integer.parseInt(String.valueOf(map1.get("count")));

        // Set the return value
        dataMap.put("PassportHMTCountOnDZ", countDz);

        // Set the role: public institution leaders
        t_queryParam.put("personRole", "sydwld");

        // Query the number of pass holders
        Map<String, Object> map2 = this.cmSynthesisMapper.getPassportSituation(t_queryParam).get(0);
        Integer countSy = Integer.parseInt(String.valueOf(map2.get("count")));

        // Set the return value
        dataMap.put("PassportHMTCountOnSY", countSy);

        // Set enterprise cadres
        t_queryParam.put("personRole", "gyqy");

        // Query the number of pass holders
        Map<String, Object> map3 = this.cmSynthesisMapper.getPassportSituation(t_queryParam).get(0);
        Integer countQy = Integer.parseInt(String.valueOf(map3.get("count")));

        // Set the return value
        dataMap.put("PassportHMTCountOnQY", countQy);
    }

    /**
     * @COMMENT - 年度内持证出境情况
     * @param param             param Map
     * @param paramLastYear     last year param Map
     * @param dataMap           ⭐ The data map
     * @param total             total
     */
    @Override
    public void consExitSituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total) {
        // Condition preparation
        // Set the relevant conditions for this year.
        Map<String, Object> t_queryParam = new HashMap<>();
        // This map is not passed through addVersion, unlike the other methods that take
        // paramLastYear.
        t_queryParam.putAll(param);
        t_queryParam.put("abroadType", "2");

        // Obtain the number of cadres who have traveled with a pass.
        int t_cadreNumExit = ConsDataHandler.objToInt(this.cmSynthesisMapper.getExitSituation(t_queryParam).get(0).get("count"));

        // Calculate the percentage of cadres who have traveled with a pass
        String t_cadreRateExit = ConsDataHandler.getProportion100RemoveZero(t_cadreNumExit, total);

        // Set the return value
        dataMap.put("AbroadForPrivateHMTCount", t_cadreNumExit);

        // Set the return value
        dataMap.put("AbroadForPrivateHMTRatio", t_cadreRateExit);

        // Obtain the total number of trips.
        int t_cadreCountExit = ConsDataHandler.objToInt(this.cmSynthesisMapper.getPassportCount(t_queryParam).get(0).get("count"));

        // Set the return value
        dataMap.put("AbroadForPrivateHMTTotal", t_cadreCountExit);

        // Group query (destination region)
        // Set the grouping conditions.
        t_queryParam.put("groupBy", "to_area");

        // Run the group query.
        List<Map<String, Object>> t_groupByToArea = this.cmSynthesisMapper.getPassportCount(t_queryParam);

        // Judge whether the query returned any rows.
        if (CollectionUtils.isNotEmpty(t_groupByToArea)) {
            // Set the strings for splicing.
            StringBuilder t_cadreCountExitArea = new StringBuilder("，其中，");

            // Dictionary entry of the region.
            SysCodePojo sysCode;

            // Traverse the list of regions.
            for (Map<String, Object> t_data : t_groupByToArea) {
                // Look up the region name in the dictionary.
                sysCode = this.sysCodeMapper.getByTypeFlagAndCode("specialReg", t_data.get("column") == null ? "" : t_data.get("column").toString(), null);

                // Skip regions missing from the dictionary.
                if (sysCode != null) {
                    // Name of the region
                    t_cadreCountExitArea.append(sysCode.getCodeName())
                                        // Number of trips taken to the region
                                        .append(ConsDataHandler.objToInt(t_data.get("count")))
                                        // Set up a unit of measurement.
                                        .append("人次")
                                        // Set up the delimiter.
                                        .append("、");
                }
            }

            // Set the return value
            dataMap.put("AbroadForPrivateAreaGroup", ConsDataHandler.replaceLast(t_cadreCountExitArea.toString(), ""));
        } else {
            // Set the return value
            dataMap.put("AbroadForPrivateAreaGroup", "");
        }

        // Group query (exit reason).
        // Set the grouping conditions.
        t_queryParam.put("groupBy", "cause");

        // Set the sorting conditions.
        t_queryParam.put("order", "desc");

        // Run the group query.
        List<Map<String, Object>> t_groupByCause = this.cmSynthesisMapper.getPassportCount(t_queryParam);

        // Judge whether the query returned any rows.
        if (CollectionUtils.isNotEmpty(t_groupByCause)) {
            // Spliced string
            StringBuilder t_cadreCountExitCause = new StringBuilder();

            // Dictionary entry of the reason.
            SysCodePojo sysCode;

            // Traverse the list of reasons.
            for (Map<String, Object> t_data : t_groupByCause) {
                // Look up the reason name in the dictionary.
                sysCode = this.sysCodeMapper.getByTypeFlagAndCode("abroadRsn", t_data.get("column").toString(), null);

                // Skip reasons missing from the dictionary.
                if (sysCode != null) {
                    // Name of the reason
                    t_cadreCountExitCause.append(sysCode.getCodeName())
                                         // Set up a delimiter.
                                         .append("、");
                }
            }

            // Set the return value
            dataMap.put("AbroadForPrivateHMTReason", ConsDataHandler.replaceLast(t_cadreCountExitCause.toString()));
        } else {
            // Set the return value
            dataMap.put("AbroadForPrivateHMTReason", "");
        }
    }

    /**
     * @COMMENT - 与外国人、港澳台人员通婚情况
     * @param param             param Map
     * @param paramLastYear     last year param Map
     * @param dataMap           ⭐ The data map
     * @param total             total
     */
    @Override
    public void consIntermarrySituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total) {
        // Condition parameters
        // Set the relevant conditions for this year.
        Map<String, Object> t_queryParam = new HashMap<>();
        // Three totals drive the intermarriage figures: totalAll for all relatives, fsTotalAll for
        // type "01", and top5Total summed from the grouped rows below. Example: totalAll 12,
        // fsTotalAll 9 and grouped rows 4 + 3 give MarryForeignersTextForOther 9 − 7 = 2 and
        // MarryForeignersTextForHMT 12 − 9 = 3.
        t_queryParam.putAll(param);
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? this.addVersion(t_queryParam) : t_queryParam;

        // Set the parameters for last year.
        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        t_queryParamLastYear.putAll(paramLastYear);
        t_queryParamLastYear = "t_i".equals(t_queryParamLastYear.get("prefix")) ? this.addVersion(t_queryParamLastYear) : t_queryParamLastYear;

        // Query the overall intermarriage statistics
        Map<String, Object> mapAll = this.cmSynthesisMapper.getIntermarryCount(t_queryParam).get(0);

        // Number of cadres whose relatives intermarry.
        int countAll = ConsDataHandler.objToInt(mapAll.get("count"));

        // Number of intermarried relatives
        int totalAll = ConsDataHandler.objToInt(mapAll.get("total"));

        // Set the return value
        dataMap.put("MarryForeignersCount", countAll);

        // Set the return value
        dataMap.put("MarryForeignersTotal", totalAll);

        // Marriages with foreigners.
        // Set the marriage type (foreigners).
        t_queryParam.put("type", "01");

        // Query the marriages with foreigners.
        Map<String, Object> fsMapAll = this.cmSynthesisMapper.getIntermarryCount(t_queryParam).get(0);

        // Number of relatives married to foreigners.
        int fsTotalAll = ConsDataHandler.objToInt(fsMapAll.get("total"));

        // Remove the query criteria (marriage type).
        t_queryParam.remove("type");

        // Set the role: dzld
        t_queryParam.put("personRole", "dzld");

        // Query the number of cadres.
        Map<String, Object> map1 = this.cmSynthesisMapper.getIntermarryCount(t_queryParam).get(0);
        // type is removed before the role queries, so each role count covers all intermarriage
        // types. It is put back to "01" for the grouping below. String.valueOf turns a null count
        // into "null", which Integer.parseInt rejects.
        Integer count1 = Integer.parseInt(String.valueOf(map1.get("count")));

        // Set the return value
        dataMap.put("MarryForeignersCountOnDZ", count1);

        // Set the role: public institution leaders
        t_queryParam.put("personRole", "sydwld");

        // Query the number of cadres.
        Map<String, Object> map2 = this.cmSynthesisMapper.getIntermarryCount(t_queryParam).get(0);
        Integer count2 = Integer.parseInt(String.valueOf(map2.get("count")));

        // Set the return value
        dataMap.put("MarryForeignersCountOnSY", count2);

        // Set the role: enterprise cadres
        t_queryParam.put("personRole", "gyqy");

        // Query the number of cadres.
        Map<String, Object> map3 = this.cmSynthesisMapper.getIntermarryCount(t_queryParam).get(0);
        Integer count3 = Integer.parseInt(String.valueOf(map3.get("count")));

        // Set the return value
        dataMap.put("MarryForeignersCountOnQY", count3);

        // 外籍通婚对象按国籍分组
        // Remove the query criteria (role).
        t_queryParam.remove("personRole");

        // Set the marriage type (foreigners).
        t_queryParam.put("type", "01");

        // Set the grouping conditions.
        t_queryParam.put("groupBy", "region");

        // Run the query.
        List<Map<String, Object>> countryList = this.cmSynthesisMapper.getIntermarryCount(t_queryParam);

        // Total of the listed countries.
        int top5Total=0;

        // Text splicing string
        StringBuffer countryStr=new StringBuffer("");

        // Data processing
        for (Map<String, Object> countryMap : countryList) {
            // Nationality
            String cRegion="无国籍";

            // Assign the value.
            if(countryMap.get("column")!=null && !"".equals(countryMap.get("column")+"")){
                // A null or empty column keeps the fixed label set above. A null total prints as
                // "null" in the text but is left out of top5Total. top5Total sums every grouped
                // row returned, however many there are.
                cRegion=countryMap.get("column")+"";
            }
            // Number of relatives
            String cTotal=(countryMap.get("total") + "");

            // Set the nationality and the number of relatives.
            countryStr.append("与")
                      .append(cRegion.replaceAll(",", "，"))
                      .append("人通婚的")
                      .append(cTotal)
                      .append("人")
                      .append("、");

            // Determine if the total is not null.
            if(countryMap.get("total")!=null && !"".equals(countryMap.get("total")))
                // Set the total number.
                top5Total += ConsDataHandler.objToInt(countryMap.get("total"));
        }

        // Set the return value
        dataMap.put("MarryForeignersText", ConsDataHandler.replaceLast(countryStr.toString(), ""));

        // Remove the query criteria (groupBy).
        t_queryParam.remove("groupBy");

        // Foreign spouses outside the listed countries.
        int othertotal = fsTotalAll - top5Total;

        // Set the return value
        dataMap.put("MarryForeignersTextForOther", othertotal);

        // Spouses from Hong Kong, Macau, and Taiwan.
        int gattotal = totalAll - fsTotalAll;

        // Set the return value
        dataMap.put("MarryForeignersTextForHMT", gattotal);
    }

    /**
     * @COMMENT - 配偶子女移居境外情况
     * @param param             param Map
     * @param paramLastYear     last year param Map
     * @param dataMap           ⭐ The data map
     * @param total             total
     */
    @Override
    public void consEmigrateSituation(Map<String, Object> param, Map<String,Object> paramLastYear, Map<String, Object> dataMap, int total) {
        // Condition preparation
        // Set the relevant conditions for this year.
        Map<String, Object> t_queryParam = new HashMap<>();
        // The emigration outputs are sums of the six condition counts below. With counts 2, 1, 4,
        // 3, 5 and 6 in query order, MigrateCountSpouseSon is 2 + 1 + 3 = 6, NudeCount is 2 + 1 +
        // 4 + 3 = 10 and MigrateCountOnlySon is 5 + 6 = 11. personRole is removed before those six
        // queries, so they span every role.
        t_queryParam.putAll(param);
        t_queryParam.put("emigType", "1");

        // Set the relevant conditions for the previous year.
        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        t_queryParamLastYear.putAll(paramLastYear);
        t_queryParamLastYear.put("emigType", "1");
        // Each map goes through addVersion on its own. Any versionFlag lands on each copy, and
        // emigType, set earlier, is kept.
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? this.addVersion(t_queryParam) : t_queryParam;
        t_queryParamLastYear = "t_i".equals(t_queryParamLastYear.get("prefix")) ? this.addVersion(t_queryParamLastYear) : t_queryParamLastYear;

        // Query the number of cadres whose relatives have emigrated.
        int t_cadreNumEmigrate = ConsDataHandler.objToInt(this.cmSynthesisMapper.getEmigrateSituation(t_queryParam).get(0).get("count"));

        // Calculate the percentage.
        String t_cadreRateEmigrate = ConsDataHandler.getProportion100RemoveZero(t_cadreNumEmigrate, total);

        // Set the return value
        dataMap.put("MigrateCount", t_cadreNumEmigrate);

        // Set the return value
        dataMap.put("MigrateRatio", t_cadreRateEmigrate);

        // Set the role: dzld
        t_queryParam.put("personRole", "dzld");

        // Query the number of cadres.
        int countDz = ConsDataHandler.objToInt(this.cmSynthesisMapper.getEmigrateSituation(t_queryParam).get(0).get("count"));

        // Set the return value
        dataMap.put("MigrateCountOnDZ", countDz);

        // Set the role: public institution leaders
        t_queryParam.put("personRole", "sydwld");

        // Query the number of cadres.
        int countSy = ConsDataHandler.objToInt(this.cmSynthesisMapper.getEmigrateSituation(t_queryParam).get(0).get("count"));

        // Set the return value
        dataMap.put("MigrateCountOnSY", countSy);

        // Set the role: enterprise cadres
        t_queryParam.put("personRole", "gyqy");

        // Query the number of cadres.
        int countQy = ConsDataHandler.objToInt(this.cmSynthesisMapper.getEmigrateSituation(t_queryParam).get(0).get("count"));

        // Set the return value
        dataMap.put("MigrateCountOnQY", countQy);

        // Remove personRole.
        t_queryParam.remove("personRole");

        // Spouse and all children emigrated.
        t_queryParam.put("condition", "mateAndAllChildren");

        // Query the number of cadres.
        int count1 = ConsDataHandler.objToInt(this.cmSynthesisMapper.getEmigrateSituation(t_queryParam).get(0).get("count"));

        // Spouse and part of the children emigrated.
        t_queryParam.put("condition", "mateAndPartChildren");

        // Query the number of cadres.
        int count2 = ConsDataHandler.objToInt(this.cmSynthesisMapper.getEmigrateSituation(t_queryParam).get(0).get("count"));

        // Only the spouse emigrated.
        t_queryParam.put("condition", "mateOnly");

        // Query the number of cadres.
        int count3 = ConsDataHandler.objToInt(this.cmSynthesisMapper.getEmigrateSituation(t_queryParam).get(0).get("count"));

        // All children emigrated, no spouse.
        t_queryParam.put("condition", "allChildrenWithoutMate");

        // Query the number of cadres.
        int count4 = ConsDataHandler.objToInt(this.cmSynthesisMapper.getEmigrateSituation(t_queryParam).get(0).get("count"));

        // All children emigrated, spouse not.
        t_queryParam.put("condition", "allChildrenWithMate");

        // Query the number of cadres.
        int count5 = ConsDataHandler.objToInt(this.cmSynthesisMapper.getEmigrateSituation(t_queryParam).get(0).get("count"));

        // Part of the children emigrated.
        t_queryParam.put("condition", "partChildren");

        // Query the number of cadres.
        int count6 = ConsDataHandler.objToInt(this.cmSynthesisMapper.getEmigrateSituation(t_queryParam).get(0).get("count"));

        // Set the return value
        dataMap.put("MigrateCountOnlySpouse", count3);

        // Spouse together with children
        int mateAndChildCount = count1 + count2 + count4;

        // Set the return value
        dataMap.put("MigrateCountSpouseSon", mateAndChildCount);

        // 配偶或子女全部移居境外的人数
        int countLg = count1 + count2 + count3 + count4;

        // Set the return value
        dataMap.put("NudeCount", countLg);

        // 仅子女移居境外的人数
        int childCount = count5 + count6;

        // Set the return value
        dataMap.put("MigrateCountOnlySon", childCount);
    }

    /**
     * @COMMENT - 未移居境外但居留境外情况
     * @param param             param Map
     * @param paramLastYear     last year param Map
     * @param dataMap           ⭐ The data map
     * @param total             total
     */
    @Override
    public void consUnemigrateSituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total) {
        // Condition preparation
        // Set the relevant conditions for this year.
        Map<String, Object> t_queryParam = new HashMap<>();
        // emigType "2" sets this query group apart from the emigration counts, which use "1". The
        // last-year map built here is queried once, for the year-on-year difference.
        t_queryParam.putAll(param);
        t_queryParam.put("emigType", "2");

        // Set the relevant conditions for this year.
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? this.addVersion(t_queryParam) : t_queryParam;

        // Set the relevant conditions for the previous year.
        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        t_queryParamLastYear.putAll(paramLastYear);
        t_queryParamLastYear.put("emigType", "2");
        t_queryParamLastYear = "t_i".equals(t_queryParamLastYear.get("prefix")) ? this.addVersion(t_queryParamLastYear) : t_queryParamLastYear;

        // 本年度
        // Query the number of cadres whose relatives live abroad.
        int t_cadreNumUnEmigrate = ConsDataHandler.objToInt(this.cmSynthesisMapper.getEmigrateCount(t_queryParam).get(0).get("count"));

        // Calculate the percentage.
        String t_cadreRateUnEmigrate = ConsDataHandler.getProportion100RemoveZero(t_cadreNumUnEmigrate, total);

        // Set the value to returnMap.
        dataMap.put("AbroadLivingCount", t_cadreNumUnEmigrate);
        // AbroadLivingRatio uses total, the reporting cadres, as denominator. The study and work
        // ratios below use t_cadreNumUnEmigrate instead: 10 studying out of 40 living abroad are
        // measured against 40, not against total.
        dataMap.put("AbroadLivingRatio", t_cadreRateUnEmigrate);

        // 上一年度
        // Query the number for last year.
        int t_cadreNumUnEmigrateLastYear = ConsDataHandler.objToInt(this.cmSynthesisMapper.getEmigrateCount(t_queryParamLastYear).get(0).get("count"));

        /* 计算同比。Difference to last year. */
        dataMap.put("AbroadLivingCountLast", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumUnEmigrate, t_cadreNumUnEmigrateLastYear), ConsDataHandler.TextTypeEnum.VALUE));

        // 赴留学目的的人数
        // Set the purpose: study.
        t_queryParam.put("remark", "study");

        // Query the number of cadres.
        int countStudy = ConsDataHandler.objToInt(this.cmSynthesisMapper.getEmigrateCount(t_queryParam).get(0).get("count"));

        // Calculate the percentage.
        String rateStudy = ConsDataHandler.getProportion100RemoveZero(countStudy, t_cadreNumUnEmigrate);

        // Set the return value
        dataMap.put("AbroadLivingRatioForStudy", rateStudy);

        // 赴工作目的的人数
        // Set the purpose: work.
        t_queryParam.put("remark", "work");

        // Query the number of cadres.
        int countWork = ConsDataHandler.objToInt(this.cmSynthesisMapper.getEmigrateCount(t_queryParam).get(0).get("count"));

        // Calculate the percentage.
        String rateWork = ConsDataHandler.getProportion100RemoveZero(countWork, t_cadreNumUnEmigrate);

        // Set the return value
        dataMap.put("AbroadLivingRatioForWork", rateWork);

        // 居留境外人数最多的前五个国家
        // Remove remark.
        t_queryParam.remove("remark");

        // Start by setting the grouping condition.
        t_queryParam.put("groupBy", "e.region");

        // 返回的字符串
        StringBuilder regionStr = new StringBuilder();

        // Run the group query.
        List<Map<String, Object>> t_dataList = this.cmSynthesisMapper.getEmigrateChildrenCount(t_queryParam);

        // Counts per country or region.
        Map<String, Integer> areaMap = Maps.newHashMap();

        // 前五个国家
        if (CollectionUtils.isNotEmpty(t_dataList)) {
            // 数据处理
            for (Map<String, Object> t_data : t_dataList) {
                // Skip rows without a region.
                if(t_data.get("column") != null) {
                    // Destination place
                    String str = t_data.get("column").toString();

                    // Set up the Map value.
                    Integer value = null;

                    // Determine whether the string contains several countries or regions.
                    if (str.contains(",")) {
                        // Split the string into countries and regions.
                        for (String s : str.split(",")) {
                            // Set the value (Integer).
                            value = areaMap.get(s) == null ? 0 : Integer.parseInt(areaMap.get(s).toString());

                            // Set up a map data.
                            areaMap.put(s, value + Integer.parseInt(t_data.get("count").toString()));
                        }
                    } else {
                        // 若为单个国家或地区则加入map
                        // Set the value (Integer).
                        value = areaMap.get(str) == null ? 0 : Integer.parseInt(areaMap.get(str).toString());

                        // Set up a mapping for the data.
                        areaMap.put(str, value + Integer.parseInt(t_data.get("count").toString()));
                    }
                }
            }

            // Get the entries.
            List<Map.Entry<String, Integer>> entryList = Lists.newArrayList(areaMap.entrySet());

            // Sort the collections in descending order of count.
            Collections.sort(entryList, new Comparator<Map.Entry<String, Integer>>() {
                @Override
                public int compare(Map.Entry<String, Integer> entry1, Map.Entry<String, Integer> entry2) {
                    // Sorts by count, highest first. As in consAbroadSituation, regions tied at
                    // the fifth place are ordered by HashMap iteration order.
                    return entry2.getValue() - entry1.getValue();
                }
            });

            // Take the top five countries.
            int i = 0;

            // 遍历列表
            for (Map.Entry<String, Integer> entry : entryList) {
                // 判断前五个
                if (i < 5) {
                    i += 1;

                    // Country or region name
                    regionStr.append(entry.getKey())
                             // Set up a delimiter.
                             .append("、");
                } else {
                    // Stops after five names. Nothing is summed here, so entries past the fifth
                    // only drop out of the text. In consAbroadSituation the loop goes on to add
                    // the remaining counts to a total.
                    break;
                }
            }

            // Set the return value
            dataMap.put("AbroadLivingText", ConsDataHandler.replaceLast(regionStr.toString(), ""));
        } else {
            // Set the return value
            dataMap.put("AbroadLivingText", "");
        }
    }

    /**
     * @COMMENT - 配偶、子女从业情况
     * @param param         param Map
     * @param dataMap       ⭐ The data map
     * @param total         total
     */
    @Override
    public void consEmploySituation(Map<String, Object> param, Map<String, Object> dataMap, int total) {
        /* 1.1 配偶 */
        // Set the query conditions for the spouse.
        Map<String, Object> t_queryParam = new HashMap<>();
        // Grouping by emp_unit_type gives one row per unit type. getEmployUnitTypeStatCm turns
        // those rows into the map keyed by the codes read below.
        t_queryParam.putAll(param);
        t_queryParam.put("condition", "mate");
        t_queryParam.put("groupBy","e.emp_unit_type");

        // 配偶按单位类型归类
        List<Map<String, Object>> empUnitTypeOnSpouse = this.cmSynthesisMapper.getEmployCount(t_queryParam);

        // 格式化配偶归类数据
        Map<String, Integer> employUnitTypeStatOnSpouse = ConsDataHandler.getEmployUnitTypeStatCm(empUnitTypeOnSpouse);

        // 按单位类型设置返回值
        dataMap.put("JobCountOnDZGQJD", employUnitTypeStatOnSpouse.get("tzn"));
        // The child block below reads the same keys into Son-prefixed outputs, so a code added
        // here also needs an entry there.
        dataMap.put("JobCountOnDZ", employUnitTypeStatOnSpouse.get("01"));
        dataMap.put("JobCountOnSY", employUnitTypeStatOnSpouse.get("02"));
        dataMap.put("JobCountOnGQ", employUnitTypeStatOnSpouse.get("03"));
        dataMap.put("JobCountOnJD", employUnitTypeStatOnSpouse.get("08"));
        dataMap.put("JobCountOnXS", employUnitTypeStatOnSpouse.get("09"));
        dataMap.put("JobCountOnQT", employUnitTypeStatOnSpouse.get("10"));
        dataMap.put("JobCountOnTZW", employUnitTypeStatOnSpouse.get("tzw"));
        dataMap.put("JobCountOnGT", employUnitTypeStatOnSpouse.get("12"));
        dataMap.put("JobCountOnSQ", employUnitTypeStatOnSpouse.get("04"));
        dataMap.put("JobCountOnWZ", employUnitTypeStatOnSpouse.get("13"));
        dataMap.put("JobCountOnJW", employUnitTypeStatOnSpouse.get("14"));
        dataMap.put("JobCountOnDB", employUnitTypeStatOnSpouse.get("15"));
        dataMap.put("JobCountOnFZF", employUnitTypeStatOnSpouse.get("07"));

        /* 1.2 子女 */
        // Set the query conditions for the children.
        t_queryParam.put("condition", "childrenWithMate");

        // 按单位类型归类
        t_queryParam.put("groupBy", "e.emp_unit_type");

        //Obtain the relevant data for the children.
        List<Map<String, Object>> empUnitTypeOnChild = this.cmSynthesisMapper.getEmployCount(t_queryParam);

        // 格式化子女归类的数据
        Map<String, Integer> employUnitTypeStatOnChild = ConsDataHandler.getEmployUnitTypeStatCm(empUnitTypeOnChild);

        // 按单位类型设置返回值
        dataMap.put("SonJobCountOnDZGQJD", employUnitTypeStatOnChild.get("tzn"));
        dataMap.put("SonJobCountOnDZ", employUnitTypeStatOnChild.get("01"));
        dataMap.put("SonJobCountOnSY", employUnitTypeStatOnChild.get("02"));
        dataMap.put("SonJobCountOnGQ", employUnitTypeStatOnChild.get("03"));
        dataMap.put("SonJobCountOnJD", employUnitTypeStatOnChild.get("08"));
        dataMap.put("SonJobCountOnXS", employUnitTypeStatOnChild.get("09"));
        dataMap.put("SonJobCountOnQT", employUnitTypeStatOnChild.get("10"));
        dataMap.put("SonJobCountOnTZW", employUnitTypeStatOnChild.get("tzw"));
        dataMap.put("SonJobCountOnGT", employUnitTypeStatOnChild.get("12"));
        dataMap.put("SonJobCountOnSQ", employUnitTypeStatOnChild.get("04"));
        dataMap.put("SonJobCountOnWZ", employUnitTypeStatOnChild.get("13"));
        dataMap.put("SonJobCountOnJW", employUnitTypeStatOnChild.get("14"));
        dataMap.put("SonJobCountOnDB", employUnitTypeStatOnChild.get("15"));
        dataMap.put("SonJobCountOnFZF", employUnitTypeStatOnChild.get("07"));

        /* 1.3 配偶和子女 */
        // 担任高级职务的人数
        // Set the query conditions.
        t_queryParam.remove("condition");
        // With condition removed, the senior-position query covers spouse and children together.
        // Grouping by basicinfo_id returns one row per cadre, so size() counts cadres, not family
        // members or positions. One cadre whose spouse and child both hold senior posts adds 1.
        t_queryParam.put("isSeniorPst", "01");
        t_queryParam.put("groupBy", "e.basicinfo_id");
        t_queryParam.put("empUnitTypeFlag", "1");

        // Obtain the senior position records grouped by cadre.
        List<Map<String, Object>> positionOnSenior = this.cmSynthesisMapper.getEmployCount(t_queryParam);

        // Set the number of cadres.
        dataMap.put("JobSeniorCount", positionOnSenior.size());

        // 在境外任职人数
        // Remove the relevant query criteria.
        t_queryParam.remove("empUnitTypeFlag");
        // Both keys must go before the overseas queries; otherwise the overseas counts would still
        // be limited to senior positions and the unit-type flag.
        t_queryParam.remove("isSeniorPst");

        // Set the conditions for spouses employed overseas.
        t_queryParam.put("condition", "mate");
        t_queryParam.put("isOverseas", "01");
        // Grouping by e.id returns one row per family-member record, so size() counts spouses or
        // children here, unlike the per-cadre count above. The children query below keeps
        // isOverseas and groupBy and changes only condition.
        t_queryParam.put("groupBy", "e.id");

        // Execute the query on the spouse's side.
        List<Map<String, Object>> spouseOnOverseas = this.cmSynthesisMapper.getEmployCount(t_queryParam);

        // 设置返回值
        dataMap.put("JobForeignCount", spouseOnOverseas.size());

        // Set the condition for children employed overseas.
        t_queryParam.put("condition", "childrenWithMate");

        // 执行子女相关的查询
        List<Map<String, Object>> childrenOnOverseas = this.cmSynthesisMapper.getEmployCount(t_queryParam);

        // 设置返回值
        dataMap.put("SonJobForeignCount", childrenOnOverseas.size());
    }

    /**
     * @COMMENT - 配偶、子女被追究刑事责任情况
     * @param param             param Map
     * @param paramLastYear     last year param Map
     * @param dataMap           ⭐ The data map
     * @param total             total
     * @param lastYear          lastYear参数
     */
    @Override
    public void consCriminalSituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total, int lastYear) {
        // 条件准备
        Map<String, Object> t_queryParam = new HashMap<>();
        // The copy keeps lastYear out of the caller's map.
        t_queryParam.putAll(param);
        // lastYear comes from the argument here. consMarriagesSituation instead copies year into
        // lastYear.
        t_queryParam.put("lastYear", lastYear);

        // 查询涉案情况——————本年度
        List<Map<String, Object>> criminalCount = this.cmSynthesisMapper.getCriminalCount(t_queryParam);

        // 设置返回值
        Map<String, String> paramMap = new HashMap<>();
        // CriminalCount is the number of rows the mapper returns. The same rows are then filtered
        // in memory by getCriminalStatusByCondition, using the keys in paramMap.
        dataMap.put("CriminalCount", criminalCount.size());

        // 新增
        paramMap.put("count", "1");

        // 根据count是否为1统计
        Map<String, Integer> addCount = ConsDataHandler.getCriminalStatusByCondition(criminalCount, paramMap);

        // 设置返回值
        dataMap.put("CriminalCountLast", "新增" + addCount.get("count"));

        // 按单位类型统计（1,2,5）
        paramMap.remove("count");
        // count is removed first, so the unit-type tallies are not limited to rows whose count is
        // "1". unitType is then replaced, not added to, for each group.
        paramMap.put("unitType", "1,2,5");

        // 根据单位类型统计
        Map<String, Integer> DZCount = ConsDataHandler.getCriminalStatusByCondition(criminalCount, paramMap);

        // 设置返回值
        dataMap.put("CriminalCountOnDZ", DZCount.get("count"));

        // 按单位类型统计（3,4,6）
        paramMap.put("unitType", "3,4,6");

        // 根据单位类型统计
        Map<String, Integer> SYCount = ConsDataHandler.getCriminalStatusByCondition(criminalCount, paramMap);

        // 设置返回值
        dataMap.put("CriminalCountOnSY", SYCount.get("count"));

        // 按单位类型统计（7,8）
        paramMap.put("unitType", "7,8");

        // 根据单位类型统计
        Map<String, Integer> GQCount = ConsDataHandler.getCriminalStatusByCondition(criminalCount, paramMap);

        // 设置返回值
        dataMap.put("CriminalCountOnQY", GQCount.get("count"));

        // 涉及对象（配偶、子女）情况
        List<Map<String, Object>> criminalSituation = this.cmSynthesisMapper.getCriminalSituation(t_queryParam);
        String spouse = "0";
        String child = "0";

        // 配偶和子女状态
        for (Map<String, Object> res : criminalSituation) {
            // Rows with sta "0" feed spouse and rows with sta "1" feed child; other sta values are
            // ignored. If a sta value repeats, the last row's count wins. Both values stay the
            // string "0" when no row matches, and both are stored as strings, not numbers.
            // count.toString() requires a non-null count in each matching row.
            if ("0".equals(res.get("sta"))) {
                // 配偶
                spouse = StringUtils.isBlank(res.get("count").toString()) ? "0" : res.get("count").toString();
            } else if ("1".equals(res.get("sta"))) {
                // 子女
                child = StringUtils.isBlank(res.get("count").toString()) ? "0" : res.get("count").toString();
            }
        }

        // 设置返回值
        // 配偶
        dataMap.put("CriminalCountForSpouse", spouse);
        // 子女
        dataMap.put("CriminalCountForSon", child);
    }

    /**
     * @COMMENT - 工资性收入情况
     * @param param             param Map
     * @param paramLastYear     last year param Map
     * @param dataMap           ⭐ The data map
     * @param total             total
     */
    @Override
    public void consSalarySituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total) {

        // 工资信息——————本年度
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        t_queryParam.put("source", "salary");

        // Conditions for last year's salary.
        Map<String, Object> t_queryParamLastYear = new HashMap<>();

        // Set up the parameters for last year.
        t_queryParamLastYear.putAll(paramLastYear);

        // 查询条件
        t_queryParamLastYear.put("source", "salary");
        // Both maps get the salary source before addVersion. The role blocks below then set
        // personRole on both maps in step, so each this-year and last-year pair is filtered alike.
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? this.addVersion(t_queryParam) : t_queryParam;
        t_queryParamLastYear = "t_i".equals(t_queryParamLastYear.get("prefix")) ? this.addVersion(t_queryParamLastYear) : t_queryParamLastYear;

        // Query the salary count and total.
        Map<String, Object> stringObjectMap = this.cmSynthesisMapper.getLucrativeCount(t_queryParam).get(0);

        // 人均年工资
        String t_perCapitaAnnualSalary = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(stringObjectMap.get("count"))), Double.parseDouble(String.valueOf(stringObjectMap.get("total"))));

        // Set the return value
        dataMap.put("SalaryPerCapita", t_perCapitaAnnualSalary);

        // 工资信息——————上一年度
        Map<String, Object> stringObjectMapLastYear = this.cmSynthesisMapper.getLucrativeCount(t_queryParamLastYear).get(0);

        // 上一年度人均年工资
        String t_perCapitaAnnualSalaryYearOnYear = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(stringObjectMapLastYear.get("count"))), Double.parseDouble(String.valueOf(stringObjectMapLastYear.get("total"))));

        // 同比
        String diff = ConsDataHandler.getDifferenceRemoveZero(t_perCapitaAnnualSalary, t_perCapitaAnnualSalaryYearOnYear);

        // new BigDecimal(diff) needs diff to be a plain numeric string; anything else throws
        // NumberFormatException. The count and total parses above likewise reject a null column,
        // which String.valueOf turns into "null".
        dataMap.put("SalaryPerCapitaLastText", ConsDataHandler.getTextCm(new BigDecimal(diff).doubleValue(), ConsDataHandler.TextTypeEnum.CM_AVG_MONEY));

        // Set the return value
        dataMap.put("SalaryPerCapitaLast", diff);

        // 人均年工资——————zyhgjjg
        t_queryParam.put("personRole", "zyhgjjg");

        // 查询数据
        Map<String, Object> map1 = this.cmSynthesisMapper.getLucrativeCount(t_queryParam).get(0);

        // 本年度人均年工资
        String avg1 = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(map1.get("count"))), Double.parseDouble(String.valueOf(map1.get("total"))));

        // Set the return value
        dataMap.put("SalaryPerCapitaOnZY", avg1);

        // 人均年工资同比——————zyhgjjg
        t_queryParamLastYear.put("personRole", "zyhgjjg");

        // Query last year's data.
        Map<String, Object> map1LastYear = this.cmSynthesisMapper.getLucrativeCount(t_queryParamLastYear).get(0);

        // Last year's average salary.
        String avg1LastYear = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(map1LastYear.get("count"))), Double.parseDouble(String.valueOf(map1LastYear.get("total"))));

        // Difference to last year.
        String diff1 = ConsDataHandler.getDifferenceRemoveZero(avg1, avg1LastYear);

        // Set the return value
        dataMap.put("SalaryPerCapitaLastOnZY", diff1);

        // 人均年工资——————df
        t_queryParam.put("personRole", "df");

        // Query the data.
        Map<String, Object> map2 = this.cmSynthesisMapper.getLucrativeCount(t_queryParam).get(0);

        // 本年度人均年工资
        String avg2 = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(map2.get("count"))), Double.parseDouble(String.valueOf(map2.get("total"))));

        // 设置返回值
        dataMap.put("SalaryPerCapitaOnDF", avg2);

        // 人均年工资同比——————df
        t_queryParamLastYear.put("personRole", "df");

        // Query last year's data.
        Map<String, Object> map2LastYear = this.cmSynthesisMapper.getLucrativeCount(t_queryParamLastYear).get(0);

        // Last year's average salary.
        String avg2LastYear = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(map2LastYear.get("count"))), Double.parseDouble(String.valueOf(map2LastYear.get("total"))));

        // 本年度和上一年度的人均年工资对比
        String diff2 = ConsDataHandler.getDifferenceRemoveZero(avg2, avg2LastYear);

        // 设置返回值
        dataMap.put("SalaryPerCapitaLastOnDF", diff2);

        // 人均年工资——————zgjrjg
        t_queryParam.put("personRole", "zgjrjg");

        // Query the data.
        Map<String, Object> map3 = this.cmSynthesisMapper.getLucrativeCount(t_queryParam).get(0);

        // This year's average salary.
        String avg3 = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(map3.get("count"))), Double.parseDouble(String.valueOf(map3.get("total"))));

        // Set the return value
        dataMap.put("SalaryPerCapitaOnJR", avg3);

        // 人均年工资同比——————zgjrjg
        t_queryParamLastYear.put("personRole", "zgjrjg");

        // Query last year's data.
        Map<String, Object> map3LastYear = this.cmSynthesisMapper.getLucrativeCount(t_queryParamLastYear).get(0);

        // Last year's average salary.
        String avg3LastYear = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(map3LastYear.get("count"))), Double.parseDouble(String.valueOf(map3LastYear.get("total"))));

        // Calculate the difference between the average salary of this year and the year before.
        String diff3 = ConsDataHandler.getDifferenceRemoveZero(avg3, avg3LastYear);

        // Set the return value
        dataMap.put("SalaryPerCapitaLastOnJR", diff3);

        // 人均年工资——————高校干部
        t_queryParam.put("personRole", "gdxx");

        // Query the data.
        Map<String, Object> map4 = this.cmSynthesisMapper.getLucrativeCount(t_queryParam).get(0);

        // This year's average salary.
        String avg4 = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(map4.get("count"))), Double.parseDouble(String.valueOf(map4.get("total"))));

        // Set the return value
        dataMap.put("SalaryPerCapitaOnGX", avg4);

        // 人均年工资同比——————高校干部
        t_queryParamLastYear.put("personRole", "gdxx");

        // Query last year's data.
        Map<String, Object> map4LastYear = this.cmSynthesisMapper.getLucrativeCount(t_queryParamLastYear).get(0);

        // Last year's average salary.
        String avg4LastYear = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(map4LastYear.get("count"))), Double.parseDouble(String.valueOf(map4LastYear.get("total"))));

        // 本年度和上一年度的平均工资差异比较
        String diff4 = ConsDataHandler.getDifferenceRemoveZero(avg4, avg4LastYear);

        // Set the return value
        dataMap.put("SalaryPerCapitaLastOnGX", diff4);

        // 人均年工资——————国有企业
        t_queryParam.put("personRole", "gyzyggqy");

        // Query the data.
        Map<String, Object> map5 = this.cmSynthesisMapper.getLucrativeCount(t_queryParam).get(0);

        // This year's average salary.
        String avg5 = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(map5.get("count"))), Double.parseDouble(String.valueOf(map5.get("total"))));

        // Set the return value
        dataMap.put("SalaryPerCapitaOnGQ", avg5);

        // 人均年工资同比——————国有企业
        t_queryParamLastYear.put("personRole", "gyzyggqy");

        // Query last year's data.
        Map<String, Object> map5LastYear = this.cmSynthesisMapper.getLucrativeCount(t_queryParamLastYear).get(0);

        // Last year's average salary.
        String avg5LastYear = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(map5LastYear.get("count"))), Double.parseDouble(String.valueOf(map5LastYear.get("total"))));

        // 本年度和上一年度的工资差异比较
        String diff5 = ConsDataHandler.getDifferenceRemoveZero(avg5, avg5LastYear);

        // Convert the difference to text.
        dataMap.put("SalaryPerCapitaLastOnGQText", ConsDataHandler.getTextCm(new BigDecimal(diff5).doubleValue(), ConsDataHandler.TextTypeEnum.MONEY_VALUE));

        // Set the return value
        dataMap.put("SalaryPerCapitaLastOnGQ", diff5);

        // 工资最少者、最多者及其他收入情况
        // 最少者
        // 移除不需要的条件
        t_queryParam.remove("personRole");
        // personRole is removed first, so min and max run across all roles. condition is later
        // switched from "min" to "max" on the same map.
        t_queryParam.put("condition", "min");

        // 获取工资最少者
        Map<String, Object> t_min = this.cmSynthesisMapper.getBasicinfoByLucrative(t_queryParam);

        // 工作单位和姓名拼接
        String minPersonStr = t_min.get("work_unit") + "" + t_min.get("a0101");

        // Set the return value
        dataMap.put("SalaryMinPeople", minPersonStr);

        // 收入总额
        dataMap.put("SalaryMinimun", handNumber(t_min.get("total")));

        // 年工资额
        dataMap.put("SalaryMinAmount", handNumber(t_min.get("salary")));

        //  奖金情况
        StringBuffer otherMinStr = new StringBuffer("");

        // Determine whether there is a bonus.
        if (!"".equals(handNumber(t_min.get("bonus"))) && Double.parseDouble(handNumber(t_min.get("bonus"))) > 0) {
            // 奖金金额
            otherMinStr.append("、").append("奖金").append(handNumber(t_min.get("bonus"))).append("万元");
        }

        // 判断是否有其他收入
        if (!"".equals(handNumber(t_min.get("other"))) && Double.parseDouble(handNumber(t_min.get("other"))) > 0) {
            // 其他金额
            otherMinStr.append("、").append("其他").append(handNumber(t_min.get("other"))).append("万元");
        }

        // Set the return value
        dataMap.put("BonusMinAmountText", otherMinStr.toString());

        // 最多者
        t_queryParam.put("condition", "max");

        // 获取工资最多者
        Map<String, Object> t_max = this.cmSynthesisMapper.getBasicinfoByLucrative(t_queryParam);

        // 工作单位和姓名拼接
        String maxPersonStr = t_max.get("work_unit") + "" + t_max.get("a0101");

        // Set the return value
        dataMap.put("SalaryMaxPeople", maxPersonStr);

        // 收入总额
        dataMap.put("SalaryMaximum", handNumber(t_max.get("total")));

        // 年工资额
        dataMap.put("SalaryMaxAmount", handNumber(t_max.get("salary")));

        // 其他情况
        StringBuffer otherMaxStr = new StringBuffer("");

        // 判断是否有奖金情况
        if (!"".equals(handNumber(t_max.get("bonus"))) && Double.parseDouble(handNumber(t_max.get("bonus"))) > 0) {
            // 奖金金额
            otherMaxStr.append("、").append("奖金").append(handNumber(t_max.get("bonus"))).append("万元");
        }

        // 判断是否有其他收入情况
        if (!"".equals(handNumber(t_max.get("other"))) && Double.parseDouble(handNumber(t_max.get("other"))) > 0) {
            // Reached only when handNumber gave a non-empty value above zero. The empty check must
            // run first, because Double.parseDouble throws on the "" that handNumber returns for
            // null or unparseable input. Each item starts with "、": bonus 3.5 and other 0 give
            // "、奖金3.5万元", so the text begins with the delimiter.
            otherMaxStr.append("、").append("其他").append(handNumber(t_max.get("other"))).append("万元");
        }

        // Set the return value
        dataMap.put("BonusMaxAmountText", otherMaxStr.toString());
    }

    /**
     * @COMMENT - 其他收入情况
     * @param param             param Map
     * @param paramLastYear     last year param Map
     * @param dataMap           ⭐ The data map
     * @param total             total
     */
    @Override
    public void consIncomeSituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total) {

        // 其他收入
        Map<String, Object> t_queryParam = new HashMap<>();
        // The copy keeps source and personRole out of the caller's map. Both years use the
        // "income" source.
        t_queryParam.putAll(param);
        t_queryParam.put("source", "income");
        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        t_queryParamLastYear.putAll(paramLastYear);
        t_queryParamLastYear.put("source", "income");
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? this.addVersion(t_queryParam) : t_queryParam;
        t_queryParamLastYear = "t_i".equals(t_queryParamLastYear.get("prefix")) ? this.addVersion(t_queryParamLastYear) : t_queryParamLastYear;

        // 获取本年度数据
        Map<String, Object> totalMap = this.cmSynthesisMapper.getLucrativeSituation(t_queryParam).get(0);

        // 有其他收入的人数
        int t_cadreNumIncome = ConsDataHandler.objToInt(totalMap.get("count"));

        // 上一年度有其他收入的人数
        int t_cadreNumUnIncomeLastYear = ConsDataHandler.objToInt(this.cmSynthesisMapper.getLucrativeSituation(t_queryParamLastYear).get(0).get("count"));

        // 百分比计算
        String t_cadreRateIncome = ConsDataHandler.getProportion100RemoveZero(t_cadreNumIncome, total);

        // Set the return value
        dataMap.put("BonusCount", t_cadreNumIncome);

        // Set the return value
        dataMap.put("BonusRatio", t_cadreRateIncome);

        // 总额
        dataMap.put("BonusTotal", handNumber(totalMap.get("total")));

        // 平均金额
        String avg = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(totalMap.get("count"))), Double.parseDouble(String.valueOf(totalMap.get("total"))));

        // Set the return value
        dataMap.put("BonusPerCapita", avg);

        // 金额最大的两项
        String max1_name = "";
        String max2_name = "";
        double max1_value = 0;
        double max2_value = 0;

        // 比较各项对应的金额,找到最大的一项的名称
        for (Map.Entry<String, Object> entry : totalMap.entrySet()) {
            String mapKey = entry.getKey();
            Object mapValue = entry.getValue();
            // The first pass picks the largest numeric column other than total and count. With >=,
            // a later column with the same value takes the name from an earlier one, in the
            // iteration order of the row map the mapper returns. Every other column must hold a
            // number: String.valueOf turns null into "null", and Double.parseDouble throws
            // NumberFormatException on it.
            if (!"total".equals(mapKey) && !"count".equals(mapKey) && Double.parseDouble(String.valueOf(mapValue)) >= max1_value) {
                // A blank column name still raises max1_value, but the name from the previous
                // match stays in place.
                if (StringUtils.isNotBlank(mapKey)) {
                    max1_name = mapKey;
                }
                max1_value = Double.parseDouble(String.valueOf(mapValue));
            }
        }

        // 除最大项外找出最大的一项
        for (Map.Entry<String, Object> entry : totalMap.entrySet()) {
            String mapKey = entry.getKey();
            Object mapValue = entry.getValue();
            // The second pass repeats the first and skips max1_name. It starts from 0 again, so it
            // finds the runner-up among the remaining columns.
            if (!"total".equals(mapKey) && !"count".equals(mapKey) && !max1_name.equals(mapKey) && Double.parseDouble(String.valueOf(mapValue)) >= max2_value) {
                if (StringUtils.isNotBlank(mapKey)) {
                    max2_name = mapKey;
                }
                max2_value = Double.parseDouble(String.valueOf(mapValue));
            }
        }
        // Example: a row {count 5, total 30, A 12, B 10, C 8} gives A in the first pass and B in
        // the second, so the text is "A和B". With only one such column, max2_name stays "" and the
        // text ends in "和".
        dataMap.put("BonusItemText", max1_name + "和" + max2_name);

        // zyhgjjg 人数
        Integer count1 = 0;
        // These defaults stand when the role row or its count is null. Count, ratio and average
        // are then reported as 0, "0" and "0".
        String rate1 = "0";
        String avg1 = "0";

        // Set the role: zyhgjjg
        t_queryParam.put("personRole", "zyhgjjg");
        Map<String, Object> map1 = this.cmSynthesisMapper.getLucrativeSituation(t_queryParam).get(0);

        // Check whether the count is empty.
        if (map1 != null && map1.get("count") != null) {
            // Number of people
            count1 = Integer.parseInt(String.valueOf(map1.get("count")));

            // 占比
            rate1 = ConsDataHandler.getProportion100RemoveZero(count1, total);

            // 人均金额
            avg1 = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(map1.get("count"))), Double.parseDouble(String.valueOf(map1.get("total"))));
        }

        // 设置返回值
        dataMap.put("BonusCountOnZY", count1);
        // The ratio uses total, all reporting cadres, as denominator, not the number of cadres in
        // that role.
        dataMap.put("BonusRatioOnZY", rate1);
        dataMap.put("BonusPerCapitaOnZY", avg1);

        // df 人数
        Integer count2 = 0;
        String rate2 = "0";
        String avg2 = "0";

        // Set the role: df
        t_queryParam.put("personRole", "df");
        Map<String, Object> map2 = this.cmSynthesisMapper.getLucrativeSituation(t_queryParam).get(0);

        // Check whether the count is empty.
        if (map2 != null && map2.get("count") != null) {
            // 设置人数
            count2 = Integer.parseInt(String.valueOf(map2.get("count")));

            // 占比情况
            rate2 = ConsDataHandler.getProportion100RemoveZero(count2, total);

            // 人均金额
            avg2 = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(map2.get("count"))), Double.parseDouble(String.valueOf(map2.get("total"))));
        }

        // 返回数据
        dataMap.put("BonusCountOnDF", count2);
        dataMap.put("BonusRatioOnDF", rate2);
        dataMap.put("BonusPerCapitaOnDF", avg2);

        // zgjrjg 人数
        Integer count3 = 0;
        String rate3 = "0";
        String avg3 = "0";

        // Set the role: zgjrjg
        t_queryParam.put("personRole", "zgjrjg");

        Map<String, Object> map3 = this.cmSynthesisMapper.getLucrativeSituation(t_queryParam).get(0);

        // Check whether the count is empty.
        if (map3 != null && map3.get("count") != null) {
            // Number of people
            count3 = Integer.parseInt(String.valueOf(map3.get("count")));

            // 占比
            rate3 = ConsDataHandler.getProportion100RemoveZero(count3, total);

            // 人均金额
            avg3 = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(map3.get("count"))), Double.parseDouble(String.valueOf(map3.get("total"))));
        }

        // 返回数据
        dataMap.put("BonusCountOnJR", count3);
        dataMap.put("BonusRatioOnJR", rate3);
        dataMap.put("BonusPerCapitaOnJR", avg3);

        // 高校
        Integer count4 = 0;
        String rate4 = "0";
        String avg4 = "0";

        // Set the role: gdxx
        t_queryParam.put("personRole", "gdxx");

        Map<String, Object> map4 = this.cmSynthesisMapper.getLucrativeSituation(t_queryParam).get(0);

        // Check whether the count is empty.
        if (map4 != null && map4.get("count") != null) {
            // Number of people
            count4 = Integer.parseInt(String.valueOf(map4.get("count")));

            // 占比
            rate4 = ConsDataHandler.getProportion100RemoveZero(count4, total);

            // 人均金额
            avg4 = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(map4.get("count"))), Double.parseDouble(String.valueOf(map4.get("total"))));
        }

        // Set the return value
        dataMap.put("BonusCountOnGX", count4);
        dataMap.put("BonusRatioOnGX", rate4);
        dataMap.put("BonusPerCapitaOnGX", avg4);

        // 国企
        Integer count5 = 0;
        String rate5 = "0";
        String avg5 = "0";

        // Set the role: gyzyggqy
        t_queryParam.put("personRole", "gyzyggqy");
        Map<String, Object> map5 = this.cmSynthesisMapper.getLucrativeSituation(t_queryParam).get(0);

        // Check whether the count is empty.
        if (map5 != null && map5.get("count") != null) {
            // Number of people
            count5 = Integer.parseInt(String.valueOf(map5.get("count")));

            // 占比
            rate5 = ConsDataHandler.getProportion100RemoveZero(count5, total);

            // 人均金额
            avg5 = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(map5.get("count"))), Double.parseDouble(String.valueOf(map5.get("total"))));
        }

        // Set the return value
        dataMap.put("BonusCountOnGQ", count5);
        dataMap.put("BonusRatioOnGQ", rate5);
        dataMap.put("BonusPerCapitaOnGQ", avg5);

        // 其他收入20万元及以上的人数
        // 移除角色条件
        t_queryParam.remove("personRole");

        // 金额条件 total >= 20
        t_queryParam.put("money", "m.total >= 20");
        // money carries condition text, not a number. The thresholds share m.total's unit. The
        // keys Bonus200kCount and Bonus1mCount put 20 at 200k and 100 at 1m, which is ten-thousand
        // units. Cadres at 100 or more are also inside the 20-or-more count.
        Map<String, Object> map6 = this.cmSynthesisMapper.getLucrativeSituation(t_queryParam).get(0);

        // 人数
        int more20 = ConsDataHandler.objToInt(map6.get("count"));

        // Set the return value
        dataMap.put("Bonus200kCount", more20);

        // 其他收入100万元及以上的人数
        t_queryParam.put("money", "m.total >= 100");
        // This replaces the 20 condition rather than adding to it.
        Map<String, Object> map7 = this.cmSynthesisMapper.getLucrativeSituation(t_queryParam).get(0);

        // 人数
        int more100 = ConsDataHandler.objToInt(map7.get("count"));

        // Set the return value
        dataMap.put("Bonus1mCount", more100);

        // 获得最多者
        StringBuffer maxPersonStr = new StringBuffer("");
        String maxTotal = "0";

        // Remove the amount condition.
        t_queryParam.remove("money");

        // 查询最多者
        t_queryParam.put("condition", "max");
        // money is removed first, so the top earner is not limited to a threshold. Each part is
        // appended only when present: a unit without a name yields just the unit, and maxTotal
        // stays "0" when there is no total.
        Map<String, Object> t_max = this.cmSynthesisMapper.getBasicinfoByLucrative(t_queryParam);

        // Only if a record was found.
        if (t_max != null) {
            // 单位不为空
            if (t_max.get("work_unit") != null && !"".equals(t_max.get("work_unit") + "")) {
                // Work unit
                maxPersonStr.append(t_max.get("work_unit") + "");
            }

            // Name is not empty.
            if (t_max.get("a0101") != null && !"".equals(t_max.get("a0101") + "")) {
                // 拼接姓名
                maxPersonStr.append(t_max.get("a0101") + "");
            }

            // Total is not empty.
            if (t_max.get("total") != null && !"".equals(t_max.get("total") + "")) {
                // Set the total.
                maxTotal = handNumber(t_max.get("total"));
            }
        }

        // Set the return value
        dataMap.put("BonusMaxPeople", maxPersonStr);

        // 最多额金额
        dataMap.put("BonusMaximum", maxTotal);
    }

    /**
     * @COMMENT - 房产情况
     * @param param             param Map
     * @param dataMap           ⭐ The data map
     * @param lastYear          last Year
     */
    @Override
    public void consHouseSituation(Map<String, Object> param, Map<String, Object> dataMap, int lastYear) {
        // ⭐查询住房信息条件
        Map<String, Object> t_queryParam = new HashMap<>(param);

        // ⭐查询：房产情况
        List<CmSynthesisDto> houseSituation = this.cmSynthesisMapper.getHouseSituation(t_queryParam);

        // 房产总套数
        int houseTotal = houseSituation.size() > 0 ? houseSituation.get(0).getCount() : 0;

        // ⭐查询：无房产人数
        int noHouseCount = this.cmSynthesisMapper.getNoHouseCount(t_queryParam);

        // 按房产性质分组
        t_queryParam.put("groupBy", "h.nature");

        // ⭐查询：按房产性质汇总
        List<CmSynthesisDto> houseSituationByNature = this.cmSynthesisMapper.getHouseSituation(t_queryParam);

        // 商品房
        int houseCommercial = 0;

        // 政策性住房
        int housePolicy = 0;

        // 其他
        int houseOther = 0;

        // 按性质累计
        for (CmSynthesisDto house : houseSituationByNature) {
            // 01为商品房，02、03、04为政策性住房，其余为其他
            switch (house.getColumn()) {
                // A switch on a String throws NullPointerException when getColumn() is null, so
                // every row grouped by nature needs a column value.
                case "01":
                    // 商品房
                    houseCommercial += house.getCount();
                    // Without this break, "01" rows would also add to housePolicy.
                    break;
                // Fall-through pools these three codes into housePolicy.
                case "02":
                case "03":
                case "04":
                    // 政策性住房
                    housePolicy += house.getCount();
                    break;
                // Any code not listed, including "", counts as other.
                default:
                    // 其他
                    houseOther += house.getCount();
            }
        }

        // ⭐按人分组
        t_queryParam.put("groupBy", "a.id");

        // 至少1套
        t_queryParam.put("number", 1);

        // ⭐查询：分布情况
        List<CmSynthesisDto> houseSituation1AndAbove = this.cmSynthesisMapper.getHouseSituation(t_queryParam);

        // 有房产人数
        int houseCount = houseSituation1AndAbove.size();

        // 至少5套
        t_queryParam.put("number", 5);

        // ⭐查询：分布情况
        List<CmSynthesisDto> houseSituation5AndAbove = this.cmSynthesisMapper.getHouseSituation(t_queryParam);

        // 5套(含5套)以上
        int house5AndAbove = houseSituation5AndAbove.size();

        // 至少10套
        t_queryParam.put("number", 10);

        // ⭐查询：分布情况
        List<CmSynthesisDto> houseSituation10AndAbove = this.cmSynthesisMapper.getHouseSituation(t_queryParam);

        // 10套(含10套)以上
        int house10AndAbove = houseSituation10AndAbove.size();

        // ⭐查询最多者
        List<CmSynthesisDto> houseSituationMax = this.cmSynthesisMapper.getHouseMaxSituation(t_queryParam);
        // These defaults stand when no top holder is returned.
        int houseMaximum = 0;
        String houseMaxPeople = "";

        // Only if a record was found.
        if (houseSituationMax != null && houseSituationMax.size() > 0 && houseSituationMax.get(0) != null) {
            // 获取最多数量的那个人
            CmSynthesisDto house = houseSituationMax.get(0);

            // 获取结果
            houseMaximum = house.getCount();

            // 工作单位和姓名
            houseMaxPeople = house.getWorkUnit() + house.getName();
        }

        // 查询上一年度数据,看是否为同一个人
        t_queryParam.put("year", lastYear);
        // Only year changes on this copy before the second max query. groupBy "a.id" and number 10
        // stay as set above for both max queries, so both years are looked up under the same keys.
        // Because this is a copy, the caller's year is untouched.
        List<CmSynthesisDto> houseSituationLastMax = this.cmSynthesisMapper.getHouseMaxSituation(t_queryParam);

        // isLastMax compares the sets of ID card numbers in both results. A tie of several top
        // holders counts as "same" only when the whole set repeats. The suffix is set only when
        // this year returns a top holder.
        String houseSameLast = CollectionUtils.isNotEmpty(houseSituationMax) && this.isLastMax(houseSituationMax, houseSituationLastMax) ? "（上年度为同一人）" : "";

        // Houses per owner.
        String housePerCapita = ConsDataHandler.getProportionRemoveZero(houseTotal, houseCount);

        // Calculate the proportion of commercial houses.
        String houseCommercialRatio = ConsDataHandler.getProportion100RemoveZero(houseCommercial, houseTotal);

        // Calculate the proportion of policy houses.
        String housePolicyRatio = ConsDataHandler.getProportion100RemoveZero(housePolicy, houseTotal);

        // Calculate the proportion of other houses.
        String houseOtherRatio = ConsDataHandler.getProportion100RemoveZero(houseOther, houseTotal);

        // 设置返回值
        dataMap.put("HouseCount", houseCount);
        dataMap.put("NoHouseCount", noHouseCount);
        // houseTotal counts houses and houseCount counts owners. The nature ratios divide by
        // houses; HousePerCapita is built from both.
        dataMap.put("HouseTotal", houseTotal);
        dataMap.put("HousePerCapita", housePerCapita);

        dataMap.put("HouseCommercial", houseCommercial);
        dataMap.put("HouseCommercialRatio", houseCommercialRatio);

        dataMap.put("HousePolicy", housePolicy);
        dataMap.put("HousePolicyRatio", housePolicyRatio);

        dataMap.put("HouseOther", houseOther);
        dataMap.put("HouseOtherRatio", houseOtherRatio);

        dataMap.put("House5AndAbove", house5AndAbove);
        dataMap.put("House10AndAbove", house10AndAbove);

        dataMap.put("HouseMaxPeople", houseMaxPeople);
        dataMap.put("HouseMaximum", houseMaximum);
        dataMap.put("HouseSameLast", houseSameLast);
    }

    /**
     * 判断两年的最多者是否为同一批人
     * @param current       current
     * @param last          last
     * @return boolean
     */
    private boolean isLastMax(List<CmSynthesisDto> current, List<CmSynthesisDto> last) {
        // ID numbers of this year.
        Set<String> currentSet = new HashSet<>();

        // ID numbers of last year.
        Set<String> lastSet = new HashSet<>();

        // Collect this year's ID numbers.
        current.forEach(e -> currentSet.add(e.getIdcard()));

        // Collect last year's ID numbers.
        last.forEach(e -> lastSet.add(e.getIdcard()));

        // 判断数量是否相同
        if (currentSet.size() != lastSet.size()) {
            // Size Mismatch
            return false;
        } else {
            // Check that every ID number appears in both years.
            for (String idcard : currentSet) {
                // 有一个不包含就返回false
                if (!lastSet.contains(idcard)) {
                    // Equal sizes plus every current ID being found in lastSet means the two sets
                    // are equal. {A, B} against {B, A} gives true; {A} against {A, B} fails on
                    // size. Duplicate ID cards within one list collapse to one entry first, and a
                    // null ID card is kept as a single null element.
                    return false;
                }
            }
        }
        // 是同一批人
        return true;
    }

    /**
     * @COMMENT - 投资情况
     * @param param         param Map
     * @param dataMap       ⭐ The data map
     * @param rptTotal      rptTotal
     * @param lastYear      last Year
     */
    @Override
    public void consInvestSituation(Map<String, Object> param, Map<String, Object> dataMap, int rptTotal, int lastYear) {
        // Condition preparation
        Map<String, Object> t_queryParam = new HashMap<>(param);

        // Query the number of investors for the current year.
        List<CmSynthesisDto> tempList0 = this.cmSynthesisMapper.getInvestSituation(t_queryParam);

        // Number of investors
        int investorCount = 0;

        // Determine whether the list is empty or not.
        if (tempList0.size() > 0) investorCount = tempList0.get(0).getCount();

        // 投资人数
        dataMap.put("InvestorCount", investorCount);

        // Percentage of the reporting cadres.
        String investRatio = ConsDataHandler.getProportion100RemoveZero(investorCount, rptTotal);

        // Set the return value
        dataMap.put("InvestRatio", investRatio);

        // 查询投资金额
        List<CmSynthesisDto> tempList1 = this.cmSynthesisMapper.getInvestSituationMoney(t_queryParam);

        // 初始化
        BigDecimal stockTotal, fundTotal, insureTotal, investmentTotal;

        // 判断查询到的结果是否为空
        if (tempList1.size() > 0 && tempList1.get(0) != null) {
            // The first row supplies all four totals. The else branch below uses zero for each
            // when the result is empty or its first row is null.
            CmSynthesisDto cmTotal = tempList1.get(0);
            stockTotal = cmTotal.getStock();
            fundTotal = cmTotal.getFund();
            insureTotal = cmTotal.getInsurance();
            investmentTotal = cmTotal.getInvestment();
        } else {
            stockTotal = BigDecimal.ZERO;
            fundTotal = BigDecimal.ZERO;
            insureTotal = BigDecimal.ZERO;
            investmentTotal = BigDecimal.ZERO;
        }

        // 投资总额
        dataMap.put("InvestmentTotal", ConsDataHandler.convertYiRemoveZero(investmentTotal));

        // 股票投资额
        dataMap.put("StockTotal", ConsDataHandler.convertYiRemoveZero(stockTotal));

        // 基金投资额
        dataMap.put("FundTotal", ConsDataHandler.convertYiRemoveZero(fundTotal));

        // 保险投资额
        dataMap.put("InsureTotal", ConsDataHandler.convertYiRemoveZero(insureTotal));

        // 人均投资额
        String investPerCapita = ConsDataHandler.getProportionRemoveZero(investmentTotal, investorCount);

        // set the return value.
        dataMap.put("InvestPerCapita", investPerCapita);

        // 按角色计算人均投资额——dzld
        t_queryParam.put("personRole", "dzld");
        // calinvestPerCapita reads the shared map as it is. personRole is replaced for each role,
        // and it is removed before the level queries so those span all roles.
        String investPerCapitaOnDZ = calinvestPerCapita(t_queryParam);
        dataMap.put("InvestPerCapitaOnDZ", investPerCapitaOnDZ);

        // 按角色计算人均投资额——sydwld
        t_queryParam.put("personRole", "sydwld");
        String investPerCapitaOnSY = calinvestPerCapita(t_queryParam);
        dataMap.put("InvestPerCapitaOnSY", investPerCapitaOnSY);

        // 按角色计算人均投资额——gyqy
        t_queryParam.put("personRole", "gyqy");
        String investPerCapitaOnQY = calinvestPerCapita(t_queryParam);
        dataMap.put("InvestPerCapitaOnQY", investPerCapitaOnQY);

        // 按职级计算人均投资额
        t_queryParam.remove("personRole");

        // 职级 6211
        t_queryParam.put("personLevel", "a.a0501B='6211'");
        // personLevel holds condition text on a.a0501B, not a plain value.
        String investPerCapitaOnZS = calinvestPerCapita(t_queryParam);
        dataMap.put("InvestPerCapitaOnZS", investPerCapitaOnZS);

        // 职级 6212
        t_queryParam.put("personLevel", "a.a0501B='6212'");
        String investPerCapitaOnFS = calinvestPerCapita(t_queryParam);
        dataMap.put("InvestPerCapitaOnFS", investPerCapitaOnFS);

        // 职级 6221、6222
        t_queryParam.put("personLevel", "(a.a0501B='6221' or a.a0501B='6222')");
        // The parentheses keep the two alternatives together as one condition when the text is
        // joined with other conditions.
        String investPerCapitaOnTJ = calinvestPerCapita(t_queryParam);
        dataMap.put("InvestPerCapitaOnTJ", investPerCapitaOnTJ);

        // 投资至少100万的人数
        t_queryParam.remove("personLevel");
        // personLevel is removed first, so the threshold counts span all levels. The keys
        // Invest1mCount and Invest20mCount put 100.0 at 1m and 2000.0 at 20m, so amounts are in
        // ten-thousand units.
        t_queryParam.put("personMoney", "100.0");
        List<CmSynthesisDto> tempList2 = this.cmSynthesisMapper.getInvestSituationMoney(t_queryParam);
        int invest1mCount = 0;

        if (tempList2.size() > 0 && tempList2.get(0) != null) {
            CmSynthesisDto cm = tempList2.get(0);
            invest1mCount = cm.getCount();
        }

        // 投资至少100万人数
        dataMap.put("Invest1mCount", invest1mCount);

        // Investment of at least 20 million.
        t_queryParam.put("personMoney", "2000.0");
        List<CmSynthesisDto> tempList3 = this.cmSynthesisMapper.getInvestSituationMoney(t_queryParam);

        // Number of investors.
        int invest20mCount = 0;

        // 若不为空
        if (tempList3.size() > 0 && tempList3.get(0) != null) {
            CmSynthesisDto cm = tempList3.get(0);
            invest20mCount = cm.getCount();
        }

        // 投资至少2000万
        dataMap.put("Invest20mCount", invest20mCount);

        // 投资最多者
        t_queryParam.put("personMoney", "max");
        // "max" reuses personMoney to select the top investor's row instead of applying a
        // threshold.
        List<CmSynthesisDto> tempList4 = this.cmSynthesisMapper.getInvestSituationMoney(t_queryParam);

        // Initialize the values.
        String maxPeople;
        BigDecimal stockMaxTotal, fundMaxTotal, insureMaxTotal, investmentMaxTotal;

        if (tempList4.size() > 0 && tempList4.get(0) != null) {
            CmSynthesisDto cmTotal = tempList4.get(0);
            maxPeople = cmTotal.getWorkUnit() + cmTotal.getName();
            stockMaxTotal = cmTotal.getStock();
            fundMaxTotal = cmTotal.getFund();
            insureMaxTotal = cmTotal.getInsurance();
            investmentMaxTotal = cmTotal.getInvestment();
        } else {
            maxPeople = "";
            stockMaxTotal = BigDecimal.ZERO;
            fundMaxTotal = BigDecimal.ZERO;
            insureMaxTotal = BigDecimal.ZERO;
            investmentMaxTotal = BigDecimal.ZERO;
        }

        // 投资最多者 工作单位 姓名
        dataMap.put("InvestMaxPeople", maxPeople);

        // 最多额
        dataMap.put("InvestMaximum", this.handNumber(investmentMaxTotal));

        // 股票
        dataMap.put("StockMaximum", this.handNumber(stockMaxTotal));

        // 基金
        dataMap.put("FundMaximum", this.handNumber(fundMaxTotal));

        // 保险
        dataMap.put("InsureMaximum", this.handNumber(insureMaxTotal));

        // 上年度同比数据------------------------------------------------------------------------------------------------
        t_queryParam.remove("personMoney");
        // personMoney is removed before year changes, so last year's queries return a plain count
        // and total, computed the same way as this year's investPerCapita. The value stored below
        // is the difference of the two per-capita strings.
        t_queryParam.put("year", lastYear);

        // 投资人数（上年度）
        List<CmSynthesisDto> tempLastList0 = this.cmSynthesisMapper.getInvestSituation(t_queryParam);

        // Number of investors last year.
        int investorLastCount = 0;

        // Only if the values are valid.
        if (tempLastList0.size() > 0 && tempLastList0.get(0) != null) {
            investorLastCount = tempLastList0.get(0).getCount();
        }

        // Query last year's investment total.
        List<CmSynthesisDto> tempLastList1 = this.cmSynthesisMapper.getInvestSituationMoney(t_queryParam);

        // Investment total of the previous year.
        BigDecimal investmentLastTotal;

        if (tempLastList1.size() > 0 && tempLastList1.get(0) != null) {
            CmSynthesisDto cmTotal = tempLastList1.get(0);
            investmentLastTotal = cmTotal.getInvestment();
        } else {
            investmentLastTotal = BigDecimal.ZERO;
        }

        // 人均投资（上年度）
        String investPerCapitaLast = ConsDataHandler.getProportionRemoveZero(investmentLastTotal, investorLastCount);

        // 同比
        String investPerCapitaLastDiff = ConsDataHandler.getDifferenceRemoveZero(investPerCapita, investPerCapitaLast);

        // 同比结果
        dataMap.put("InvestTotalLast", investPerCapitaLastDiff);
    }

    /**
     * @COMMENT - 计算人均投资
     * @param t_queryParam  t_queryParam Map
     * @return String
     */
    private String calinvestPerCapita(Map<String, Object> t_queryParam) {
        // This is the same two-query pattern as at the top of consInvestSituation. An empty count
        // result gives 0, and an empty or null money row gives BigDecimal.ZERO; both go to
        // getProportionRemoveZero.
        List<CmSynthesisDto> tempList1 = this.cmSynthesisMapper.getInvestSituation(t_queryParam);
        int investCountOnXX = 0;

        // Determine whether or not the list is empty.
        if (tempList1.size() > 0) investCountOnXX = tempList1.get(0).getCount();

        // 投资额
        List<CmSynthesisDto> tempList2 = this.cmSynthesisMapper.getInvestSituationMoney(t_queryParam);

        // Total investment amount.
        BigDecimal investTotalOnXX;
        if (tempList2.size() > 0 && tempList2.get(0) != null) {
            investTotalOnXX = tempList2.get(0).getInvestment();
        } else {
            investTotalOnXX = BigDecimal.ZERO;
        }

        // 人均投资额
        return ConsDataHandler.getProportionRemoveZero(investTotalOnXX, investCountOnXX);
    }

    /**
     * @COMMENT - 统计经商办企业人数
     * @param t_queryParam  t_queryParam Map
     * @return int
     */
    private int countBusiness(Map<String, Object> t_queryParam) {
        // Returns 0 for an empty result or a null first row, so callers can add role counts
        // without further checks.
        List<CmSynthesisDto> tempList = this.cmSynthesisMapper.getBusinessSituation(t_queryParam);

        // 判断是否有有效的信息
        if (tempList.size() > 0 && tempList.get(0) != null) {
            return tempList.get(0).getCount();
        } else {
            return 0;
        }
    }

    /**
     * @COMMENT - 按金额条件统计经商办企业人数
     * @param t_queryParam  t_queryParam Map
     * @return int
     */
    private int countBusinessMoney(Map<String, Object> t_queryParam) {
        // Same fallback as countBusiness, applied to the money queries that carry personMoney.
        List<CmSynthesisDto> tempList = this.cmSynthesisMapper.getBusinessSituationMoney(t_queryParam);
        if (tempList.size() > 0 && tempList.get(0) != null) {
            return tempList.get(0).getCount();
        } else {
            return 0;
        }
    }

    /**
     * @COMMENT - 经商办企业情况
     * @param param         param Map
     * @param dataMap       ⭐ The data map
     * @param rptTotal      rptTotal
     * @param lastYear      last Year
     */
    @Override
    public void consBusinessSituation(Map<String, Object> param, Map<String, Object> dataMap, int rptTotal, int lastYear) {
        // Set the query conditions to be used for this year.
        Map<String, Object> t_queryParam = new HashMap<>(param);

        // 经商办企业人数
        int businessCount = this.countBusiness(t_queryParam);

        // Set the return value
        dataMap.put("BusinessCount", businessCount);

        // 经商办企业人数占比，计算百分比
        String businessRatio = ConsDataHandler.getProportion100RemoveZero(businessCount, rptTotal);

        // Set the return value
        dataMap.put("BusinessRatio", businessRatio);

        // 经商办企业人数——dzld
        t_queryParam.put("personRole", "dzld");

        // 查询人数
        int businessCountOnDZ = this.countBusiness(t_queryParam);

        // Set the return value
        dataMap.put("BusinessCountOnDZ", businessCountOnDZ);

        // Number of enterprise cadres
        t_queryParam.put("personRole", "gyqy");

        // Query the number.
        int businessCountOnQY = this.countBusiness(t_queryParam);

        // Number of public institution leaders
        t_queryParam.put("personRole", "sydwld");

        // Query the number.
        int businessCountOnSY = this.countBusiness(t_queryParam);

        // Enterprise cadres plus public institution leaders.
        int businessCountOnQSY = businessCountOnQY + businessCountOnSY;

        // Set the return value
        dataMap.put("BusinessCountOnQSY", businessCountOnQSY);

        // Remove the role condition.
        t_queryParam.remove("personRole");

        // Investment of at least 1 million.
        t_queryParam.put("personMoney", "100.0");
        // personRole is removed first, so the threshold counts span all roles. As in
        // consInvestSituation, 100.0 stands for 1m, and 10000.0 below matches the 1亿 comment in
        // ten-thousand units.
        int business1mCount = this.countBusinessMoney(t_queryParam);

        // Set the return value
        dataMap.put("Business1mCount", business1mCount);

        // 投资至少2000万的情况
        t_queryParam.put("personMoney", "2000.0");
        int business20mCount = this.countBusinessMoney(t_queryParam);

        // Set the return value
        dataMap.put("Business20mCount", business20mCount);

        // 投资至少1亿的情况
        t_queryParam.put("personMoney", "10000.0");

        // Query the number.
        int business100mCount = this.countBusinessMoney(t_queryParam);

        // Set the return value
        dataMap.put("Business100mCount", business100mCount);

        // The cadre with the largest investment.
        t_queryParam.put("personMoney", "max");

        // Query the data.
        List<CmSynthesisDto> tempList = this.cmSynthesisMapper.getBusinessSituationMoney(t_queryParam);

        // Initialize values.
        StringBuilder businessMaxPeople;
        // The no-result branch fills these with empty text, an empty ID card and zero, so every
        // output is non-null.
        String businessMaxPeopleIdcard;
        BigDecimal businessMaxinum;

        // Only if a record was found.
        if (tempList.size() > 0 && tempList.get(0) != null) {
            // 经商办企业投资最多者: 工作单位 姓名
            CmSynthesisDto cm = tempList.get(0);

            // 工作单位、姓名
            businessMaxPeople = new StringBuilder(cm.getWorkUnit() + cm.getName() + "报告");
            businessMaxinum = cm.getInvestment();
            businessMaxPeopleIdcard = cm.getIdcard();

            // Set the id of the cadre.
            t_queryParam.put("bussinessBid", cm.getId());

            // Query the businesses of the family members.
            List<CmSynthesisDto> businessSituationFamily = this.cmSynthesisMapper.getBusinessSituationFamily(t_queryParam);

            // Append each family member.
            for (CmSynthesisDto dto : businessSituationFamily) {
                // Each family entry ends in "、", and the substring below drops the last character.
                // Example: "UN报告" plus one row (F, 2) becomes "UN报告F投资2家企业、", then "UN报告F投资2家企业".
                businessMaxPeople.append(dto.getName()).append("投资").append(dto.getCount()).append("家企业、");
            }

            // 去尾
            if (CollectionUtils.isNotEmpty(businessSituationFamily)) {
                businessMaxPeople = new StringBuilder(businessMaxPeople.substring(0, businessMaxPeople.length() - 1));
            }
        } else {
            businessMaxPeople = new StringBuilder();
            businessMaxPeopleIdcard = "";
            businessMaxinum = BigDecimal.ZERO;
        }

        // Set the return value
        dataMap.put("BusinessMaxPeople", businessMaxPeople.toString());

        // Set the return value
        dataMap.put("BusinessMaxinum", this.handNumber(businessMaxinum));

        // 上一年数据比较。-----------------------------------------------------------------------
        // 查询上一年最多者
        t_queryParam.put("year", lastYear);

        // Query last year's data.
        List<CmSynthesisDto> tempLastList = this.cmSynthesisMapper.getBusinessSituationMoney(t_queryParam);

        // 同一个人时才有此项
        String businessSameLast = "";

        // Only if a record was found.
        if (tempLastList.size() > 0 && tempLastList.get(0) != null) {
            // Only year changes before this query. personMoney stays "max", and when this year's
            // top holder was found, bussinessBid stays set as well. The suffix is set only when
            // this year's ID card is non-empty and equals last year's.
            String businessMaxPeopleLastIdcard = tempLastList.get(0).getIdcard();

            //判断是否相同
            if (StringUtils.isNotEmpty(businessMaxPeopleIdcard) && businessMaxPeopleIdcard.equals(businessMaxPeopleLastIdcard)){
                businessSameLast = "（上年度为同一人）";
            }
        }

        // set the return value.
        dataMap.put("BusinessSameLast", businessSameLast);
    }

    /**
     * @COMMENT - 境外存款及投资情况
     * @param param             param Map
     * @param paramLastYear     last Year param Map
     * @param dataMap           ⭐ The data map
     * @param total             total
     */
    @Override
    public void consOverseasDepositSituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total) {
        //——————本年度
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);

        // 设置 来源
        t_queryParam.put("source", "overseas_deposit");
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? this.addVersion(t_queryParam) : t_queryParam;

        // ——————上一年度
        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        // No source key is put on this map, while the this-year map above carries
        // "overseas_deposit". Last year's count, total and top holder use paramLastYear's keys as
        // given.
        t_queryParamLastYear.putAll(paramLastYear);
        t_queryParamLastYear = "t_i".equals(t_queryParamLastYear.get("prefix")) ? this.addVersion(t_queryParamLastYear) : t_queryParamLastYear;

        // 查询总体情况
        Map<String, Object> mapAll = this.cmSynthesisMapper.getOverseasMoneyCount(t_queryParam).get(0);

        // 人数
        int countAll = ConsDataHandler.objToInt(mapAll.get("count"));
        // 获取总额
        String totalAll = String.valueOf(mapAll.get("total"));

        // 人均金额
        String avgAll = ConsDataHandler.getAvgRemoveZero(countAll, Double.parseDouble(totalAll));

        // 人数占比
        String t_cadreRateOverseasDeposit = ConsDataHandler.getProportion100RemoveZero(countAll, total);

        // 设置人数及占比
        dataMap.put("OverseasAccountCount", countAll);
        dataMap.put("OverseasAccountRatio", t_cadreRateOverseasDeposit);

        // 查询上一年度总体情况
        Map<String, Object> mapAllLastYear = this.cmSynthesisMapper.getOverseasMoneyCount(t_queryParamLastYear).get(0);

        // 人数
        int countAllLastYear = ConsDataHandler.objToInt(mapAllLastYear.get("count"));
        // 总额
        String totalAllLastYear = String.valueOf(mapAllLastYear.get("total"));

        // 人均金额
        String avgAllLastYear = ConsDataHandler.getAvgRemoveZero(countAllLastYear, Double.parseDouble(totalAllLastYear));

        // 同比
        String diffCountAll = ConsDataHandler.getDifferenceRemoveZero(countAll + "", countAllLastYear + "");

        // 上年度同比
        dataMap.put("OverseasAccountCountLast", ConsDataHandler.getTextCm(new BigDecimal(diffCountAll).doubleValue(), ConsDataHandler.TextTypeEnum.VALUE));

        // 设置角色条件 dzld
        t_queryParam.put("personRole", "dzld");

        // Query the number of cadres.
        Map<String, Object> map1 = this.cmSynthesisMapper.getOverseasMoneyCount(t_queryParam).get(0);
        // Integer.parseInt needs a non-null count here. The owner queries below fall back to 0
        // instead.
        Integer count1 = Integer.parseInt(String.valueOf(map1.get("count")));

        // 设置返回值
        dataMap.put("OverseasAccountCountOnDZ", count1);

        // 设置角色条件 sydwld
        t_queryParam.put("personRole", "sydwld");
        Map<String, Object> map2 = this.cmSynthesisMapper.getOverseasMoneyCount(t_queryParam).get(0);
        Integer count2 = Integer.parseInt(String.valueOf(map2.get("count")));

        // 设置返回值
        dataMap.put("OverseasAccountCountOnSY", count2);

        // 企业 干部
        t_queryParam.put("personRole", "gyqy");
        Map<String, Object> map3 = this.cmSynthesisMapper.getOverseasMoneyCount(t_queryParam).get(0);
        Integer count3 = Integer.parseInt(String.valueOf(map3.get("count")));

        // 设置返回值
        dataMap.put("OverseasAccountCountOnQY", count3);

        // 本人持有
        t_queryParam.remove("personRole");
        // personRole is removed first, so the owner counts span all roles. owner is then replaced
        // for each value, not combined.
        t_queryParam.put("owner", "01");
        List<Map<String, Object>> mapOwnerList1 = this.cmSynthesisMapper.getOverseasMoneySituation(t_queryParam);

        // Set the default value to 0.
        Integer countOwner1 = 0;

        // 判断是否有效的数据
        if (mapOwnerList1 != null && mapOwnerList1.size() > 0) {
            // 本人持有
            Map<String, Object> mapOwner1 = mapOwnerList1.get(0);

            // 判断是否为空
            if (mapOwner1.get("count") != null && StringUtils.isNotBlank(mapOwner1.get("count") + "")) {
                // countOwner1 is parsed only from a non-blank count. An empty result or a blank
                // count leaves it at 0.
                countOwner1 = Integer.parseInt(String.valueOf(mapOwner1.get("count")));
            }
        }

        // 设置返回值
        dataMap.put("OverseasAccountCountInMy", countOwner1);

        // 配偶、子女持有
        t_queryParam.put("owner", "02");
        List<Map<String, Object>> mapOwnerList2 = this.cmSynthesisMapper.getOverseasMoneySituation(t_queryParam);
        Integer countOwner2 = 0;

        if (mapOwnerList2 != null && mapOwnerList2.size() > 0) {
            Map<String, Object> mapOwner2 = mapOwnerList2.get(0);
            if (mapOwner2.get("count") != null && StringUtils.isNotBlank(mapOwner2.get("count") + "")) {
                countOwner2 = Integer.parseInt(String.valueOf(mapOwner2.get("count")));
            }
        }

        // 设置返回值
        dataMap.put("OverseasAccountCountInSpouseSon", countOwner2);

        // 本人及配偶、子女均持有
        t_queryParam.put("owner", "0102");
        List<Map<String, Object>> mapOwnerList3 = this.cmSynthesisMapper.getOverseasMoneySituation(t_queryParam);
        Integer countOwner3 = 0;

        if (mapOwnerList3 != null && mapOwnerList3.size() > 0) {
            Map<String, Object> mapOwner3 = mapOwnerList3.get(0);
            if (mapOwner3.get("count") != null && StringUtils.isNotBlank(mapOwner3.get("count") + "")) {
                countOwner3 = Integer.parseInt(String.valueOf(mapOwner3.get("count")));
            }
        }

        // 设置返回值
        dataMap.put("OverseasAccountCountInAll", countOwner3);

        // 总额
        dataMap.put("OverseasAccountTotal", ConsDataHandler.convertYiRemoveZero(totalAll));

        // 存款总额
        t_queryParam.remove("owner");
        // owner is removed, so the deposit and investment totals cover every owner.
        t_queryParam.put("type", "01");

        // Set the default total to "0".
        String totalType1 = "0";

        // 查询存款总额
        List<Map<String, Object>> mapTypeList1 = this.cmSynthesisMapper.getOverseasMoneyCount(t_queryParam);

        // Confirm that the list is not empty.
        if (mapTypeList1 != null && mapTypeList1.size() > 0) {
            // 存款总额
            Map<String, Object> mapType1 = mapTypeList1.get(0);

            // 是否存在总数
            if (mapType1.get("total") != null && StringUtils.isNotBlank(mapType1.get("total") + "")) {
                // totalType1 stays "0" when no row comes back or its total is blank.
                totalType1 = String.valueOf(mapType1.get("total"));
            }
        }

        // 设置返回值
        dataMap.put("OverseasDepositTotal", ConsDataHandler.convertYiRemoveZero(totalType1));

        // 投资总额
        t_queryParam.put("type", "02");

        // Default to zero.
        String totalType2 = "0";

        // 获取投资金额
        List<Map<String, Object>> mapTypeList2 = this.cmSynthesisMapper.getOverseasMoneyCount(t_queryParam);

        // Only if the list is not empty.
        if (mapTypeList2 != null && mapTypeList2.size() > 0) {
            Map<String, Object> mapType2 = mapTypeList2.get(0);
            if (mapType2.get("total") != null && StringUtils.isNotBlank(mapType2.get("total") + "")) {
                totalType2 = String.valueOf(mapType2.get("total"));
            }
        }

        // Set the return value.
        dataMap.put("OverseasInvestTotal", ConsDataHandler.convertYiRemoveZero(totalType2));

        // 人均金额
        dataMap.put("OverseasAccountPerCapita", avgAll);

        // 上年度同比——————————————————————————————————————————————————————————————————————————————————————————————
        // 同比
        String diffTotalAll = ConsDataHandler.getDifferenceRemoveZero(totalAll + "", totalAllLastYear + "");
        // The difference of totals is converted with convertYiRemoveZero before it becomes text,
        // the same conversion OverseasAccountTotal goes through. The per-capita difference below
        // is used as it is.
        diffTotalAll = ConsDataHandler.convertYiRemoveZero(diffTotalAll);
        dataMap.put("OverseasAccountTotalLast", ConsDataHandler.getTextCm(new BigDecimal(diffTotalAll).doubleValue(), ConsDataHandler.TextTypeEnum.CM_MONEY_B));
        String diffAvgAll = ConsDataHandler.getDifferenceRemoveZero(avgAll + "", avgAllLastYear + "");
        dataMap.put("OverseasAccountPerCapitaLast", ConsDataHandler.getTextCm(new BigDecimal(diffAvgAll).doubleValue(), ConsDataHandler.TextTypeEnum.MONEY_VALUE));

        // 按国家分组的金额及占比
        t_queryParam.remove("type");
        // type is removed, so the country breakdown covers deposits and investments together, with
        // each country's share measured against totalAll.
        t_queryParam.put("groupBy", "country");
        List<Map<String, Object>> countryList = this.cmSynthesisMapper.getOverseasMoneyCount(t_queryParam);

        // 当前位置
        int cCount = 1;

        // 文本拼接字符串
        StringBuffer countryStr = new StringBuffer("");

        // 数据处理
        for (Map<String, Object> countryMap : countryList) {
            // 国家（地区）
            String cName = countryMap.get("country") + "";

            // 总额
            String cTotal = (countryMap.get("total") + "");

            // 按照总的算百分比
            String cRate = ConsDataHandler.getProportion100RemoveZero(cTotal, totalAll);

            // 字段拼接
            countryStr.append(cName)
                      .append("（")
                      // 金额（万元）
                      .append(this.handNumber(cTotal))
                      .append("万元")
                      .append("，占")
                      .append(cRate)
                      .append("%)");

            // 判断是否为最后一个
            if (cCount < countryList.size()) {
                // The delimiter goes only between items, so nothing needs trimming: three
                // countries give two "、". Each share compares cTotal with totalAll, and both are
                // passed as strings.
                countryStr.append("、");
            }

            // cCount is 1-based, so the last item sees cCount == countryList.size() and gets no
            // delimiter.
            cCount++;
        }

        // 返回信息
        dataMap.put("OverseasAccountText", countryStr.toString());

        // 按人分组
        t_queryParam.put("groupBy", "id");

        // 金额至少100万
        t_queryParam.put("money", "total >= 100.0");
        // This query is grouped by person and filtered by money, and only the first row's count
        // and total are read. The key OverseasAccount1mCount puts 100.0 at 1m, the same
        // ten-thousand unit as elsewhere.
        List<Map<String, Object>> mapList100 = this.cmSynthesisMapper.getOverseasMoneyCount(t_queryParam);

        // 初始化数据
        String count100 = "0";
        String total100 = "0";
        // rate100 stays "" when the query returns no row, while count100 and total100 default to
        // "0".
        String rate100 = "";

        if (mapList100 != null && mapList100.size() > 0) {
            Map<String, Object> map100 = mapList100.get(0);
            if (map100.get("count") != null && StringUtils.isNotBlank(map100.get("count") + "")) {
                count100 = map100.get("count") + "";
            }

            if (map100.get("total") != null && StringUtils.isNotBlank(map100.get("total") + "")) {
                total100 = map100.get("total") + "";
            }

            // 百分比——————>按照总的算百分比
            rate100 = ConsDataHandler.getProportion100RemoveZero(total100, totalAll);
        }

        // 返回数据
        dataMap.put("OverseasAccount1mCount", count100);
        dataMap.put("OverseasAccount1mTotal", ConsDataHandler.convertYiRemoveZero(total100));
        dataMap.put("OverseasAccount1mRatio", rate100);

        // 金额至少1000万
        t_queryParam.put("money", "total >= 1000.0");
        List<Map<String, Object>> mapList1000 = this.cmSynthesisMapper.getOverseasMoneyCount(t_queryParam);

        // 人数 (初始化)
        String count1000 = "0";

        // 判断是否有数据
        if (mapList1000 != null && mapList1000.size() > 0) {
            Map<String, Object> map1000 = mapList1000.get(0);
            if (map1000.get("count") != null && StringUtils.isNotBlank(map1000.get("count") + "")) {
                count1000 = map1000.get("count") + "";
            }
        }

        // 设置返回值
        dataMap.put("OverseasAccount10mCount", count1000);

        // 持有最多者
        t_queryParam.remove("money");
        // money is removed, so the top-holder query is not limited to the 1000.0 condition above.
        // groupBy "id" is put again together with maxmin "max".
        t_queryParam.put("groupBy", "id");
        t_queryParam.put("maxmin", "max");
        List<Map<String, Object>> mapMaxList = this.cmSynthesisMapper.getOverseasMoneyCount(t_queryParam);

        // 持有最多者（工作单位、姓名）
        Map<String, Object> mapMax = new HashMap<>();

        // Default to an empty name.
        String maxPersonStr = "";

        // 默认金额为0
        String maxTotal = "0";

        // 判断是否有最大值
        if (mapMaxList != null && mapMaxList.size() > 0) {
            // mapMax is declared outside this branch because the same-person check below reads it.
            mapMax = mapMaxList.get(0);

            // 是否为空
            if (mapMax.get("workUnit") != null && StringUtils.isNotBlank(mapMax.get("workUnit") + "")) {
                // 若不为空则进行拼接 工作单位
                if (mapMax.get("a0101") != null && StringUtils.isNotBlank(mapMax.get("a0101") + "")) {
                    // 姓名
                    maxPersonStr = mapMax.get("workUnit") + "" + mapMax.get("a0101");
                }
            }

            // 最多额（万元）
            if (mapMax.get("total") != null && StringUtils.isNotBlank(mapMax.get("total") + "")) {
                maxTotal = this.handNumber(mapMax.get("total"));
            }
        }

        //设置返回值
        dataMap.put("OverseasAccountMaxPeople", maxPersonStr);
        dataMap.put("OverseasAccountMaximum", maxTotal);

        // 上年度持有最多者
        t_queryParamLastYear.put("groupBy", "id");
        // The last-year map gets the same groupBy and maxmin keys as this year's max query. Its
        // other keys are paramLastYear's plus any versionFlag.
        t_queryParamLastYear.put("maxmin", "max");
        List<Map<String, Object>> overseasMoneyCount = this.cmSynthesisMapper.getOverseasMoneyCount(t_queryParamLastYear);

        // 默认为空
        String OverseasAccountSameLast = "";

        if (overseasMoneyCount.size() > 0) {
            Map<String, Object> mapMaxLastYear = overseasMoneyCount.get(0);

            // This year's and last year's top holders count as one person only when a0184 is
            // present on both sides, non-blank on this year's side and equal, and a0101 matches as
            // well. When no holder was found this year, mapMax is still the empty map from above,
            // so the first test fails.
            if (mapMax.get("a0184") != null &&
                mapMaxLastYear.get("a0184") != null &&
                StringUtils.isNotBlank(mapMax.get("a0184") + "") &&
                mapMax.get("a0184").toString().equals(mapMaxLastYear.get("a0184").toString()) &&
                mapMax.get("a0101").toString().equals(mapMaxLastYear.get("a0101").toString())) {
                OverseasAccountSameLast = "（上年度为同一人）";
            }
        }

        // 设置返回值
        dataMap.put("OverseasAccountSameLast", OverseasAccountSameLast);
    }

    /**
     * @COMMENT - 保留两位小数
     * @param obj   参数
     * @return String
     */
    private String handNumber(Object obj) {
        // 判断obj是否为null
        if (obj == null) {
            // Returning here keeps null away from the BigDecimal constructor, which would
            // otherwise receive the text "null".
            return "";
        }

        // handNumber returns "" both for null and for input that BigDecimal cannot parse; the
        // exception is only logged. Callers cannot tell these two cases apart, and they test for
        // "" before parsing the result.
        String result = "";
        try {
            // 保留两位小数
            BigDecimal decimal = new BigDecimal(obj + "");

            // 四舍五入并去掉末尾的0
            result = decimal.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            // The exception is logged and swallowed, so result stays "".
            CmSynthesisServiceImpl.logger.error("handNumber_exception:", e);
        }
        // Examples: 3.456 gives "3.46", 2.50 gives "2.5", and 100.00 gives "100".
        // stripTrailingZeros alone would turn 100.00 into 1E+2; toPlainString writes it without an
        // exponent.
        return result;
    }

    /**
     * @COMMENT - 加载 version
     * @param param ⭐ param
     * @return Map
     */
    public Map<String, Object> addVersion(Map<String, Object> param) {
        // 获取当前登录用户信息
        LoginUser loginUser = AuthUtil.getUser() == null ? (LoginUser) param.get("LoginUser") : AuthUtil.getUser();

        // 配置ZZB_FUNC_CUT
        String cutValue = loginUser.getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName());

        // 未配置时使用默认值
        cutValue = StringUtils.isBlank(cutValue) ? SystemSwitchConstants.ZZB_FUNC_CUT.getValue() : cutValue;

        // 判断是否为正确版本
        if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)) {
            // 开关值为0时设置版本标记
            if (StringUtils.equals("0", cutValue)){
                // 设置返回值
                param.put("versionFlag", "tj");
            }
        }

        // Set the return value
        return param;
    }

}
