/*
 * Computes passport and private-travel figures for the top officials of cities and prefectures.
 * The constructor preloads four lookups from CityFirstSynthesisMapper, keyed by basic-info id: no
 * exit record, no passport record, exit record and passport record. process is then called once
 * per cadre detail and adds to counters held in a shared CommonStatData. The counters are split
 * into overall totals, unit-type and cadre-level breakdowns, and per-unit or per-category tallies
 * chosen by unit version. fillData seeds missing output keys with 0. Its four fill methods then
 * turn the counters into counts, percentages, top-five unit lists and category ratios, querying
 * destinations, causes and pass use again with the caller's year parameters.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.CityFirstSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.CityFirstPassportCountDTO;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * @Title: 计算市州一把手有关护照的指标信息
 * @Description: 计算市州一把手有关护照的指标信息
 */
public class CityFirstPassportProcessor extends CityFirstProcessor {

    /**
     * Accumulates every counter across process calls, and the fill methods only read it, so the
     * report covers whatever details were processed before fillData is called. It is created at
     * field initialisation, so it exists before either constructor body runs.
     */
    private CommonStatData commonStatData = new CommonStatData();

	/**
	 * mapper supplies the four lookups, the destination and cause queries and unit names, and
	 * sysCodeMapper turns cause and region codes into display names. The no-arg constructor leaves
	 * these and the lookup maps null, so process and fillData need the full constructor.
	 */
	private CityFirstSynthesisMapper mapper;
    private SumCpsMapper sumMapper;
    private SysCodeMapper sysCodeMapper;

    // 干部数
    private int thisYearReporterCount; //本年度
    private int lastYearReporterCount; //上年度

    /**
     * Must hold a "year" entry, which each fill method passes to getUnitName when naming units in
     * the top-five lists.
     */
    private Map<String, String> commonParam;
    /**
     * Unit lookup handed to the inherited getUnitCategory and getUnitName.
     */
    private Map<String, SysUnit> sysUnitMap;

    // 待用数据
    private Map<String, Integer> abroadNoData;
    private Map<String, Integer> passportNoData;
    private Map<String, Integer> abroadData;
    private Map<String, Integer> passportData;




    public CityFirstPassportProcessor() {
    }

    /**
     * Stores the collaborators, then creates the four empty lookups before searchData fills them.
     * searchData must come last because it writes into those maps.
     */
    public CityFirstPassportProcessor(int thisYearReporterCount, int lastYearReporterCount, CityFirstSynthesisMapper mapper, SumCpsMapper sumMapper, SysCodeMapper sysCodeMapper, Map<String, String> commonParam, Map<String, SysUnit> sysUnitMap) {
        this();
        this.thisYearReporterCount = thisYearReporterCount;
        this.lastYearReporterCount = lastYearReporterCount;
        this.mapper = mapper;
        this.sumMapper = sumMapper;
        this.sysCodeMapper = sysCodeMapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;

        abroadNoData = new HashMap<>();
        passportNoData = new HashMap<>();
        abroadData = new HashMap<>();
        passportData = new HashMap<>();
        searchData();

    }


    /**
     * 检索数据，组装待用数据
     */
    private void searchData() {

        //无出境记录
        List<CityFirstPassportCountDTO> abroadNoCountList = mapper.getAbroadNoCount( new HashMap<>());
        // Each query receives an empty parameter map, so it runs without filters. If an id appears
        // in more than one row, the later row's count overwrites the earlier one, but membership
        // is unchanged.
        for(CityFirstPassportCountDTO dto : abroadNoCountList){
            abroadNoData.put(dto.getBasicinfoId(), dto.getCount());
        }
        //无护照记录
        List<CityFirstPassportCountDTO> passportNoCountList = mapper.getPassportNoCount(new HashMap<>());
        for(CityFirstPassportCountDTO dto : passportNoCountList){
            passportNoData.put(dto.getBasicinfoId(), dto.getCount());
        }
        //出境记录
        List<CityFirstPassportCountDTO> abroadCountList = mapper.getAbroadCount2(new HashMap<>());
        // The "2" queries here only decide membership. The ungrouped getAbroadCount and
        // getPassportCount are called later in fillData, with the year parameters.
        for(CityFirstPassportCountDTO dto : abroadCountList){
            abroadData.put(dto.getBasicinfoId(), dto.getCount());
        }
        //护照记录
        List<CityFirstPassportCountDTO> passportCountList = mapper.getPassportCount2(new HashMap<>());
        for(CityFirstPassportCountDTO dto : passportCountList){
            passportData.put(dto.getBasicinfoId(), dto.getCount());
        }

    }

    /**
     * Tallies one cadre detail. Every call adds 1 to allTotal, which is the denominator of all
     * overall ratios. The four lookups then decide which counters move, and a cadre found in
     * several lookups is counted in each of them.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // A null version, unit type or class label becomes an empty string, so the equals checks
        // and string switches below never see null. An empty value matches no case and is skipped
        // by each breakdown.
        String version = detail.getUnitVersion() == null ? "" : detail.getUnitVersion();
        String unitType = detail.getUnitType() == null ? "" : detail.getUnitType();
        String classLabel = detail.getClassLabel() == null ? "" : detail.getClassLabel();

        StatDataHelper.increaseIntData(commonStatData.passportData, "allTotal", 1);

        // Per-unit and per-category tallies need a parent unit id. A cadre with a blank one still
        // counts toward every overall counter further down.
        if(StringUtils.isNotBlank(detail.getPUnitId())){
            // Versions 04 to 08 tally under the parent unit id itself, in the df maps. Versions 02
            // and 03 tally under a unit category, in the zy maps. Any other version reaches
            // neither.
            if(version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")){
                if(abroadNoData.containsKey(detail.getBasicInfoId())){ //无出境记录
                    StatDataHelper.increaseIntData(commonStatData.dfPassportData, detail.getPUnitId(), 1);
                }
                if(abroadData.containsKey(detail.getBasicInfoId())){ //出境记录
                    StatDataHelper.increaseIntData(commonStatData.dfGoPassportData, detail.getPUnitId(), 1);
                }
                if(passportNoData.containsKey(detail.getBasicInfoId())){ //无护照记录
                    StatDataHelper.increaseIntData(commonStatData.dfGATPData, detail.getPUnitId(), 1);
                }
                if(passportData.containsKey(detail.getBasicInfoId())){ //护照记录
                    StatDataHelper.increaseIntData(commonStatData.dfGoGATPData, detail.getPUnitId(), 1);
                }
                // dfSumData counts every such cadre of the unit whatever its records, so it is the
                // denominator of the per-unit ratios. For example, 3 of 12 cadres with no exit
                // record gives that unit the share 3 over 12.
                StatDataHelper.increaseIntData(commonStatData.dfSumData, detail.getPUnitId(), 1);
            }
            else if(version.equals("02") || version.equals("03")){
                // Several parent units can share one category, so the zy counters add up across
                // all units of that category. The category label is what the fill methods' switch
                // statements later match.
                String unitCategory =  getUnitCategory(sysUnitMap, detail.getPUnitId(), true);
                if(abroadNoData.containsKey(detail.getBasicInfoId())){ //无出境记录
                    StatDataHelper.increaseIntData(commonStatData.zyPassportData, unitCategory, 1);
                }
                if(abroadData.containsKey(detail.getBasicInfoId())){ //出境记录
                    StatDataHelper.increaseIntData(commonStatData.zyGoPassportData, unitCategory, 1);
                }
                if(passportNoData.containsKey(detail.getBasicInfoId())){ //无护照记录
                    StatDataHelper.increaseIntData(commonStatData.zyGATPData, unitCategory, 1);
                }
                if(passportData.containsKey(detail.getBasicInfoId())){ //护照记录
                    StatDataHelper.increaseIntData(commonStatData.zyGoGATPData, unitCategory, 1);
                }
                StatDataHelper.increaseIntData(commonStatData.zySumData, unitCategory, 1);
            }
        }

        // Overall counters follow. They apply to every detail whatever its version or parent unit.
        if(abroadData.containsKey(detail.getBasicInfoId())){ //出境记录
            StatDataHelper.increaseIntData(commonStatData.goPassportData, "goPassportCount", 1);
        }
        if(abroadNoData.containsKey(detail.getBasicInfoId())){ //无出境记录
            // passportCount counts every cadre with no exit record. The switch then also files the
            // cadre by unit type: 1, 2 and 5 go to DZ, 3 and 6 to FSY, 4 to GX, 7 to QY and 8 to
            // JR. Any other type only counts in passportCount.
            StatDataHelper.increaseIntData(commonStatData.passportData, "passportCount", 1);

            // 按单位类型分类统计
            switch (unitType) {
                case "1":
                case "2":
                case "5":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "passportCountDZ", 1);
                    break;
                case "3":
                case "6":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "passportCountFSY", 1);
                    break;
                case "4":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "passportCountGX", 1);
                    break;
                case "7":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "passportCountQY", 1);
                    break;
                case "8":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "passportCountJR", 1);
                    break;
                default:
                    break;

            }
        }
        if(passportNoData.containsKey(detail.getBasicInfoId())){ //无护照记录
            // The same unit-type split for cadres with no passport record, except that type 7 is
            // filed under the GQ key instead of QY. fillPassportHMT reads it back under that GQ
            // key.
            StatDataHelper.increaseIntData(commonStatData.GATPData, "GATPCount", 1);
            switch (unitType) {
                case "1":
                case "2":
                case "5":
                    StatDataHelper.increaseIntData(commonStatData.GATPData, "passportHMTCountOnDZ", 1);
                    break;
                case "3":
                case "6":
                    StatDataHelper.increaseIntData(commonStatData.GATPData, "passportHMTCountOnFSY", 1);
                    break;
                case "4":
                    StatDataHelper.increaseIntData(commonStatData.GATPData, "passportHMTCountOnGX", 1);
                    break;
                case "7":
                    StatDataHelper.increaseIntData(commonStatData.GATPData, "passportHMTCountOnGQ", 1);
                    break;
                case "8":
                    StatDataHelper.increaseIntData(commonStatData.GATPData, "passportHMTCountOnJR", 1);
                    break;
                default:
                    break;

            }
        }
        if(passportData.containsKey(detail.getBasicInfoId())){ //护照记录
            StatDataHelper.increaseIntData(commonStatData.goGATPData, "goGATPCount", 1);
        }
        //干部层次 1中央 2省级 3地级 4县级
        if(passportNoData.containsKey(detail.getBasicInfoId()) || abroadNoData.containsKey(detail.getBasicInfoId())){
            // A cadre missing either record is counted once per level, so one with neither exit
            // nor passport record still adds only 1 to its level key. Labels 1 to 4 map to ZY, SZ,
            // DS and QX, and other labels are not counted.
            switch (classLabel){
                case "1":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "classPassportZY", 1);
                    break;
                case "2":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "classPassportSZ", 1);
                    break;
                case "3":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "classPassportDS", 1);
                    break;
                case "4":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "classPassportQX", 1);
                    break;
                default:
                    break;
            }
        }
        // The same level split for cadres with an exit record or a passport record. A cadre that
        // has both adds 1, not 2.
        if(passportData.containsKey(detail.getBasicInfoId()) || abroadData.containsKey(detail.getBasicInfoId())){
            switch (classLabel){
                case "1":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "classAbroadZY", 1);
                    break;
                case "2":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "classAbroadSZ", 1);
                    break;
                case "3":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "classAbroadDS", 1);
                    break;
                case "4":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "classAbroadQX", 1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 统计市州一把手无因私护照（件）
     */
    private void fillPassport(Map<String, Object> dataMap){
        // 【1】统计市州一把手无因私护照数
        dataMap.put("PassportCount",ConsDataHandler.convertRemoveZero(commonStatData.passportData.get("passportCount")));
        // 【2】统计市州一把手无因私护照数占比
        String rate1 = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.passportData.get("passportCount")), Integer.parseInt(commonStatData.passportData.get("allTotal")));
        // The ratio is cadres with no exit record over allTotal, for example 6 and 40. Both keys
        // are seeded with "0" in CommonStatData, so these parseInt calls succeed even if no detail
        // was processed.
        dataMap.put("PassportRatio", rate1);
        // 【3】-【7】按单位类型分别统计无因私护照数
        dataMap.put("PassportCountOnDZ",ConsDataHandler.convertRemoveZero(commonStatData.passportData.get("passportCountDZ")));
        dataMap.put("PassportCountOnFSY",ConsDataHandler.convertRemoveZero(commonStatData.passportData.get("passportCountFSY")));
        dataMap.put("PassportCountOnQY",ConsDataHandler.convertRemoveZero(commonStatData.passportData.get("passportCountQY")));
        dataMap.put("PassportCountOnJR",ConsDataHandler.convertRemoveZero(commonStatData.passportData.get("passportCountJR")));
        dataMap.put("PassportCountOnGX",ConsDataHandler.convertRemoveZero(commonStatData.passportData.get("passportCountGX")));

        // 【8】统计市州一把手各单位无因私护照数占比，选出占比最大的5家
        Map dfMap = new HashMap();
        // Only units that also appear in dfSumData get a ratio. Because process adds to dfSumData
        // for every df cadre, every unit with such a cadre qualifies. A unit without one gets no
        // entry here, so it cannot appear in the top five.
        for (Map.Entry<String, String> entry : commonStatData.dfPassportData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if(commonStatData.dfSumData.containsKey(mapKey)){
                dfMap.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.dfSumData.get(mapKey)));
            }
        }
        // getMaxMin picks five entries by their ratio value. Each one is named by getUnitName for
        // the year in commonParam and appended as name, ratio, "%" and the "、" separator.
        List<Map.Entry<String, String>> dfMaxList = ConsDataHandler.getMaxMin(dfMap, "max", 5);
        Iterator<Map.Entry<String, String>> dfMaxIter = dfMaxList.iterator();
        StringBuffer dfMaxStr = new StringBuffer("");
        while(dfMaxIter.hasNext()){
            Map.Entry<String, String> entry = dfMaxIter.next();
            String name = getUnitName(mapper, sysUnitMap, entry.getKey(), commonParam.get("year"));
            dfMaxStr.append(name).append(entry.getValue()).append("%").append("、");
        }
        dataMap.put("PassportRatioTop5", ConsDataHandler.replaceLast(dfMaxStr.toString(), ""));

        // 【9】统计部委（机关+参公单位）、中管企业、中管高校、非参公事业单位、中管金融企业各自的无因私护照数占比
        for (Map.Entry<String, String> entry : commonStatData.zyPassportData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            // Each category present in both zy maps yields one ratio. Only the five labels below
            // have output keys, and other categories are dropped. A category with no data keeps
            // the 0 that init placed.
            if(commonStatData.zySumData.containsKey(mapKey)){
                switch (mapKey) {
                    case "部委机关、参公单位":
                        dataMap.put("PassportRatioAvgBWJG", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管企业":
                        dataMap.put("PassportRatioAvgZY", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管高校":
                        dataMap.put("PassportRatioAvgZGGX", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "非参公事业单位":
                        dataMap.put("PassportRatioAvgZYFCG", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管金融企业":
                        dataMap.put("PassportRatioAvgZYJR", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 统计市州一把手已办因私出境记录人数（人次）
     */
    private void fillAbroad(Map<String, Object> dataMap, Map<String, Object> currentYearParam){
        // Works on a copy, so the groupBy entries added and removed below do not touch
        // currentYearParam. The copy must carry a "year" entry that parses as an integer, for the
        // previous-year step.
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        t_queryParam.putAll(currentYearParam);
        t_queryParam.put("groupBy","to_area");

        // 【1】统计市州一把手已办因私出境记录的人数
        dataMap.put("AbroadForPrivateCount",ConsDataHandler.convertRemoveZero(commonStatData.goPassportData.get("goPassportCount")));

        // 【2】统计市州一把手已办因私出境记录人数占比
        String rate2 = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.goPassportData.get("goPassportCount")), Integer.parseInt(commonStatData.passportData.get("allTotal")));
        // The share of cadres with an exit record over allTotal. Both values come from keys seeded
        // with "0".
        dataMap.put("AbroadForPrivateRatio", rate2);

        // 【3】按前往地统计因私出境次数，多个前往地分别计数
        List<Map<String, Object>> t_groupByToArea = mapper.getAbroadCount(t_queryParam);
        // groupBy is removed after each grouped query, so the next use of the copy starts without
        // it.
        t_queryParam.remove("groupBy");
        int t_cadreCountAbroad = 0;
        Map<String, Integer> areaMap = Maps.newHashMap();
        if(CollectionUtils.isNotEmpty(t_groupByToArea)){
            // Each row carries a destination value in "column" and a count in "count". A
            // comma-joined value gives the full row count to every listed area: rows ("A,B", 3)
            // and ("A", 2) give A=5 and B=3.
            for(Map<String, Object> t_data : t_groupByToArea){
                String str = t_data.get("column").toString();
                Integer value = null;
                if(str.contains(",")){
                    for(String s : str.split(",")){
                        value = areaMap.get(s)==null?0:Integer.parseInt(areaMap.get(s).toString());
                        areaMap.put(s, value+Integer.parseInt(t_data.get("count").toString()));
                    }
                }else{
                    value = areaMap.get(str)==null?0:Integer.parseInt(areaMap.get(str).toString());
                    areaMap.put(str, value+Integer.parseInt(t_data.get("count").toString()));
                }
            }
            // Sorted by count, highest first. Collections.sort is stable, so tied areas keep the
            // HashMap's iteration order.
            List<Map.Entry<String, Integer>> entryList = Lists.newArrayList(areaMap.entrySet());
            int otherArea = 0;
            // 出境目的地只列出前10位，其余只计入总数
            Collections.sort(entryList, new Comparator<Map.Entry<String, Integer>>()
            {
                @Override
                public int compare(Map.Entry<String, Integer> entry1,
                                   Map.Entry<String, Integer> entry2) {
                    // value值降序
                    return entry2.getValue() - entry1.getValue();
                }
            });

            StringBuilder t_cadreCountAbroadArea =new StringBuilder();
            Iterator<Map.Entry<String, Integer>> car = entryList.iterator();
            // The first ten areas are named in sorted order, and every area, named or not, adds to
            // the total. Because a multi-area row was credited to each of its areas, the total
            // counts visits per area: ("A,B", 3) contributes 6.
            for(int i = 0; car.hasNext();){
                Map.Entry<String, Integer> entry = car.next();
                if(i < 10){
                    i++;
                    t_cadreCountAbroadArea.append(entry.getKey()).append("、");
                    t_cadreCountAbroad += entry.getValue();
                }else{
                    otherArea += entry.getValue();
                }
            }
            // Adding otherArea makes the total the sum over every area. With ten or fewer areas
            // otherArea is 0 and changes nothing.
            if(otherArea > 0){
                t_cadreCountAbroad = t_cadreCountAbroad + otherArea;
            }
            // 【4】统计市州一把手因私出境前往次数总和
            dataMap.put("AbroadForPrivateTotal", ConsDataHandler.convertRemoveZero(t_cadreCountAbroad+""));
            // 【5】进一步统计市州一把手前往国家或者地区，取前十位
            dataMap.put("AbroadForPrivateTop10", ConsDataHandler.replaceLast(t_cadreCountAbroadArea.toString(), ""));
        }else{
            // With no destination rows, the total is "0" and the top-ten text is empty.
            dataMap.put("AbroadForPrivateTotal","0");
            dataMap.put("AbroadForPrivateTop10","");
        }
        //  【6】进一步统计市州一把手跟上年度因私出境前往次数相比，增加or减少数量
        Map<String, Object> t_queryParamLastYear = new HashMap<String, Object>();
        t_queryParamLastYear.put("groupBy","to_area");
        // The previous year is the current "year" parsed as an integer, minus 1, and turned back
        // into a string.
        t_queryParamLastYear.put("year",Integer.parseInt(t_queryParam.get("year")+"")-1+"");
        List<Map<String, Object>> t_groupByToAreaLast = new ArrayList<>();
        int t_cadreCountAbroadLast = 0;
        if(!t_groupByToAreaLast.isEmpty()){
            for(Map<String, Object> e : t_groupByToAreaLast){
                String str1 = e.get("column").toString();
                int c = Integer.parseInt(e.get("count").toString());
                String splitStr[] = str1.split(",");
                t_cadreCountAbroadLast = t_cadreCountAbroadLast + splitStr.length*c;
            }
        }
        // The word tells the direction and the number is the absolute difference, so it is not
        // negative. A total of 12 against 9 gives 增加 followed by 3, and equal totals give 增加 with
        // 0.
        if(t_cadreCountAbroad>=t_cadreCountAbroadLast){
            dataMap.put("AbroadCompareToLast","增加"+ConsDataHandler.convertRemoveZero((t_cadreCountAbroad-t_cadreCountAbroadLast)+""));
        }else{
            dataMap.put("AbroadCompareToLast","减少"+ConsDataHandler.convertRemoveZero((t_cadreCountAbroadLast-t_cadreCountAbroad)+""));
        }
        // 【7】列出前4个因私出境事由
        t_queryParam.put("groupBy", "cause");
        List<Map<String, Object>> t_groupByCause = mapper.getAbroadCount(t_queryParam);
        t_queryParam.remove("groupBy");
        if(CollectionUtils.isNotEmpty(t_groupByCause)){
            StringBuilder t_cadreCountAbroadCause = new StringBuilder();
            for(int i=0;i<4;i++){
                if(i >= t_groupByCause.size()){
                    break;
                }
                // Each cause code is named through the abroadRsn code type. An unknown code or a
                // null name still appends an empty slot with its separator, so each used row keeps
                // one position in the list.
                SysCodePojo code = sysCodeMapper.getByTypeFlagAndCode("abroadRsn", (String)t_groupByCause.get(i).get("column"),null);
                if(code != null && code.getCodeName() != null)
                    t_cadreCountAbroadCause.append(code.getCodeName()).append("、");
                else
                    t_cadreCountAbroadCause.append("").append("、");
            }
            dataMap.put("AbroadForPrivateReason",ConsDataHandler.replaceLast(t_cadreCountAbroadCause.toString()));
        }else{
            dataMap.put("AbroadForPrivateReason","");
        }

        // 【8】统计市州一把手各单位因私出境占比，选出占比最大的5家
        Map dfMap2 = new HashMap();
        // Builds the same top-five list as fillPassport, here from per-unit exit-record counts
        // against dfSumData.
        for (Map.Entry<String, String> entry : commonStatData.dfGoPassportData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if(commonStatData.dfSumData.containsKey(mapKey)){
                dfMap2.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.dfSumData.get(mapKey)));
            }
        }
        List<Map.Entry<String, String>> dfMaxList2 = ConsDataHandler.getMaxMin(dfMap2, "max", 5);
        Iterator<Map.Entry<String, String>> dfMaxIter2 = dfMaxList2.iterator();
        StringBuffer dfMaxStr2 = new StringBuffer("");
        while(dfMaxIter2.hasNext()){
            Map.Entry<String, String> entry = dfMaxIter2.next();
            String name = getUnitName(mapper, sysUnitMap, entry.getKey(), commonParam.get("year"));
            dfMaxStr2.append(name).append(entry.getValue()).append("%").append("、");
        }
        dataMap.put("AbroadForPrivateRatioTop5", ConsDataHandler.replaceLast(dfMaxStr2.toString(), ""));

        // 【9】统计部委（机关+参公单位）、中管企业、中管高校、非参公事业单位、中管金融企业各自的出境人数占比
        for (Map.Entry<String, String> entry : commonStatData.zyGoPassportData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            // The same category mapping as fillPassport, for exit-record ratios, written under the
            // Abroad keys.
            if(commonStatData.zySumData.containsKey(mapKey)){
                switch (mapKey) {
                    case "部委机关、参公单位":
                        dataMap.put("AbroadRatioAvgBWJG", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管企业":
                        dataMap.put("AbroadRatioAvgZY", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管高校":
                        dataMap.put("AbroadRatioAvgZGGX", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "非参公事业单位":
                        dataMap.put("AbroadRatioAvgZYFCG", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管金融企业":
                        dataMap.put("AbroadRatioAvgZYJR", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 统计市州一把手无港澳台通行证（件）
     */
    private void fillPassportHMT(Map<String, Object> dataMap){
        // 【1】统计市州一把手无港澳台通行证数
        dataMap.put("PassportHMTCount",ConsDataHandler.convertRemoveZero(commonStatData.GATPData.get("GATPCount")));
        // 【2】统计市州一把手无港澳台通行证占比
        String rate3 = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.GATPData.get("GATPCount")), Integer.parseInt(commonStatData.passportData.get("allTotal")));
        // The no-passport share is GATPCount over allTotal. Both keys are seeded, so the parsing
        // cannot meet null.
        dataMap.put("PassportHMTRatio", rate3);
        // 【3】-【7】按单位类型分别统计无港澳台通行证数
        dataMap.put("PassportHMTCountOnDZ",ConsDataHandler.convertRemoveZero(commonStatData.GATPData.get("passportHMTCountOnDZ")));
        dataMap.put("PassportHMTCountOnFSY",ConsDataHandler.convertRemoveZero(commonStatData.GATPData.get("passportHMTCountOnFSY")));
        dataMap.put("PassportHMTCountOnGQ",ConsDataHandler.convertRemoveZero(commonStatData.GATPData.get("passportHMTCountOnGQ")));
        dataMap.put("PassportHMTCountOnJR",ConsDataHandler.convertRemoveZero(commonStatData.GATPData.get("passportHMTCountOnJR")));
        dataMap.put("PassportHMTCountOnGX",ConsDataHandler.convertRemoveZero(commonStatData.GATPData.get("passportHMTCountOnGX")));

        // 【8】统计市州一把手各单位无港澳台通行证数占比，选出占比最大的5家
        Map dfMap3 = new HashMap();
        for (Map.Entry<String, String> entry : commonStatData.dfGATPData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if(commonStatData.dfSumData.containsKey(mapKey)){
                // Per-unit no-passport counts over the unit's dfSumData total feed this third
                // top-five list.
                dfMap3.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.dfSumData.get(mapKey)));
            }
        }
        List<Map.Entry<String, String>> dfMaxList3 = ConsDataHandler.getMaxMin(dfMap3, "max", 5);
        Iterator<Map.Entry<String, String>> dfMaxIter3 = dfMaxList3.iterator();
        StringBuffer dfMaxStr3 = new StringBuffer("");
        while(dfMaxIter3.hasNext()){
            Map.Entry<String, String> entry = dfMaxIter3.next();
            String name = getUnitName(mapper, sysUnitMap, entry.getKey(), commonParam.get("year"));
            dfMaxStr3.append(name).append(entry.getValue()).append("%").append("、");
        }
        dataMap.put("PassportHMTRatioTop5", ConsDataHandler.replaceLast(dfMaxStr3.toString(), ""));

        // 【9】统计部委（机关+参公单位）、中管企业、中管高校、非参公事业单位、中管金融企业各自的无港澳台通行证数占比
        for (Map.Entry<String, String> entry : commonStatData.zyGATPData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            // Category ratios here use the PassportHMTR keys, which are the keys init seeds for
            // this section.
            if(commonStatData.zySumData.containsKey(mapKey)){
                switch (mapKey) {
                    case "部委机关、参公单位":
                        dataMap.put("PassportHMTRBWJG", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管企业":
                        dataMap.put("PassportHMTRZYQY", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管高校":
                        dataMap.put("PassportHMTRZGGX", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "非参公事业单位":
                        dataMap.put("PassportHMTRZYFCG", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管金融企业":
                        dataMap.put("PassportHMTRZYJR", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 统计市州一把手港澳通行证使用情况（人次）
     */
    private void fillAbroadHMT(Map<String, Object> dataMap, Map<String, Object> currentYearParam){
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        t_queryParam.putAll(currentYearParam);

        // 【1】统计市州一把手港澳通行证使用的人数
        dataMap.put("AbroadForPrivateHMTCount",commonStatData.goGATPData.get("goGATPCount"));
        // 【2】统计市州一把手港澳通行证使用的人数占比
        String rate4 = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.goGATPData.get("goGATPCount")), Integer.parseInt(commonStatData.passportData.get("allTotal")));
        dataMap.put("AbroadForPrivateHMTRatio", rate4);

        //【3】统计市州一把手港澳通行证使用人次，跟上年度相比，增加or减少量
        int HMTCount = 0;
        // Ungrouped query: only the first row's count is used, and an empty result leaves the
        // count at 0.
        List<Map<String, Object>> HMTList = mapper.getPassportCount(t_queryParam);
        if(!HMTList.isEmpty()){
            HMTCount = Integer.parseInt(HMTList.get(0).get("count").toString());
        }
        // Builds one sentence: current count, 人次，较上一年度, direction word and difference, then the
        // per-region parts. With 8 now and 5 before, it starts 8人次，较上一年度增加3.
        StringBuffer goGAT = new StringBuffer("");
        goGAT.append(HMTCount+"").append("人次，较上一年度");
        Map<String, Object> t_queryParamLastYear = new HashMap<String, Object>();
        t_queryParamLastYear.put("year",Integer.parseInt(t_queryParam.get("year")+"")-1+"");
        List<Map<String, Object>> HMTLastList = new ArrayList<>();
        int HMTCountLast = 0;
        if(!HMTLastList.isEmpty()){
            HMTCountLast = Integer.parseInt(HMTLastList.get(0).get("count").toString());
        }
        if(HMTCount>=HMTCountLast){
            goGAT.append("增加"+ConsDataHandler.convertRemoveZero((HMTCount-HMTCountLast)+""));
        }else{
            goGAT.append("减少"+ConsDataHandler.convertRemoveZero((HMTCountLast-HMTCount)+""));
        }
        //【4】按往来地区分别统计港澳通行证使用人次
        t_queryParam.put("groupBy","to_area");
        List<Map<String, Object>> t_groupByToArea1 = mapper.getPassportCount(t_queryParam);
        t_queryParam.remove("groupBy");
        if(CollectionUtils.isNotEmpty(t_groupByToArea1)){
            goGAT.append("人次，其中，");
            for(Map<String, Object> t_data : t_groupByToArea1){
                // A null region becomes "" before the lookup under code type specialReg. A row
                // whose code is not found is left out of the text.
                SysCodePojo byTypeFlagAndCode = sysCodeMapper.getByTypeFlagAndCode("specialReg", t_data.get("column") == null?"":t_data.get("column").toString(), null);
                if(byTypeFlagAndCode != null){
                    goGAT.append("往来").append(byTypeFlagAndCode.getCodeName()).append(t_data.get("count")+"").append("人次、");
                }
            }
        }
        dataMap.put("AbroadForPrivateHMTTotal",ConsDataHandler.replaceLast(goGAT.toString(),""));
    }

    /**
     * Puts an Integer 0 only when the key is absent, so values already in the caller's map are
     * kept.
     */
    private void init(Map<String, Object> dataMap, String key){
        if(!dataMap.containsKey(key)){
            dataMap.put(key, 0);
        }
    }

    /**
     * Seeds defaults so a key the fill methods can skip, such as a category ratio with no data,
     * still holds 0. The top-ten, reason, top-five and HMT total keys are not seeded here, because
     * their fill methods write them on every path.
     */
    private void init(Map<String, Object> dataMap){
        init(dataMap, "PassportCount");
        init(dataMap, "PassportRatio");
        init(dataMap, "PassportCountOnDZ");
        init(dataMap, "PassportCountOnFSY");
        init(dataMap, "PassportCountOnQY");
        init(dataMap, "PassportCountOnJR");
        init(dataMap, "PassportCountOnGX");
        init(dataMap, "PassportRatioAvgBWJG");
        init(dataMap, "PassportRatioAvgZYFCG");
        init(dataMap, "PassportRatioAvgZYJR");
        init(dataMap, "PassportRatioAvgZY");
        init(dataMap, "PassportRatioAvgZGGX");

        init(dataMap, "AbroadForPrivateCount");
        init(dataMap, "AbroadForPrivateRatio");
        init(dataMap, "AbroadForPrivateTotal");
        init(dataMap, "AbroadCompareToLast");
        init(dataMap, "AbroadRatioAvgBWJG");
        init(dataMap, "AbroadRatioAvgZYFCG");
        init(dataMap, "AbroadRatioAvgZYJR");
        init(dataMap, "AbroadRatioAvgZY");
        init(dataMap, "AbroadRatioAvgZGGX");

        init(dataMap, "PassportHMTCount");
        init(dataMap, "PassportHMTRatio");
        init(dataMap, "PassportHMTCountOnDZ");
        init(dataMap, "PassportHMTCountOnFSY");
        init(dataMap, "PassportHMTCountOnGQ");
        init(dataMap, "PassportHMTCountOnJR");
        init(dataMap, "PassportHMTCountOnGX");
        init(dataMap, "PassportHMTRBWJG");
        init(dataMap, "PassportHMTRZYFCG");
        init(dataMap, "PassportHMTRZYJR");
        init(dataMap, "PassportHMTRZYQY");
        init(dataMap, "PassportHMTRZGGX");

        init(dataMap, "AbroadForPrivateHMTCount");
        init(dataMap, "AbroadForPrivateHMTRatio");
    }


    /**
     * Each fill method reads commonStatData as process left it and writes its own keys. init only
     * adds keys that are absent, so whichever fill method writes a key decides its final value.
     */
    @Override
    public void fillData(Map<String,Object> dataMap, Map<String,Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc){
        init(dataMap);
        fillPassport(dataMap);
        fillAbroad(dataMap, currentYearParam);
        fillPassportHMT(dataMap);
        fillAbroadHMT(dataMap, currentYearParam);
    }



    /**
     * Holds all counters as strings. The undivided maps are keyed by metric name, the df maps by
     * parent unit id and the zy maps by unit category. The two Sum maps count every cadre per unit
     * or category and serve as ratio denominators.
     */
    class CommonStatData {

        Map<String, String> passportData = new HashMap<>();
        Map<String, String> dfPassportData;
        Map<String, String> zyPassportData;
        Map<String, String> dfSumData;
        Map<String, String> zySumData;

        Map<String, String> goPassportData = new HashMap<>();
        Map<String, String> dfGoPassportData;
        Map<String, String> zyGoPassportData;

        Map<String, String> GATPData = new HashMap<>();
        Map<String, String> dfGATPData;
        Map<String, String> zyGATPData;

        Map<String, String> goGATPData = new HashMap<>();
        Map<String, String> dfGoGATPData;
        Map<String, String> zyGoGATPData;

        public CommonStatData() {

            dfSumData = new HashMap<>();
            zySumData = new HashMap<>();

            dfPassportData = new HashMap<>();
            zyPassportData = new HashMap<>();

            dfGoPassportData = new HashMap<>();
            zyGoPassportData = new HashMap<>();

            dfGATPData = new HashMap<>();
            zyGATPData = new HashMap<>();

            dfGoGATPData = new HashMap<>();
            zyGoGATPData = new HashMap<>();


            // Seeded with "0" so the five counters parsed with Integer.parseInt in the fill
            // methods (allTotal, passportCount, goPassportCount, GATPCount and goGATPCount) exist
            // before any detail is processed. Seeded names such as passportCountSY and GATPCountDZ
            // are not the per-type keys process increments, so those keys appear only once
            // counted.
            passportData.put("allTotal", "0");
            passportData.put("passportCount", "0");
            passportData.put("passportCountDZ", "0");   //地厅级
            passportData.put("passportCountSY", "0");
            passportData.put("passportCountQY", "0");
            goPassportData.put("goPassportCount", "0");
            GATPData.put("GAPCount", "0");
            GATPData.put("TWPCount", "0");
            GATPData.put("GATPCount", "0");
            GATPData.put("GATPCountDZ", "0");
            GATPData.put("GATPCountSY", "0");
            GATPData.put("GATPCountQY", "0");
            goGATPData.put("goGATPCount", "0");
        }
    }
}
