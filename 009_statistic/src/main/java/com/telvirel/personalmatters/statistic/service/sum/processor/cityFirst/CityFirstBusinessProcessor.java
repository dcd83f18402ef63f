/*
 * Builds the business-activity part of a statistics report: it counts business people, their
 * relatives, investments, companies and capital bands, and writes the counts, ratios and text into
 * a data map. process is called once per detail record and fills only the denominators in
 * commonStatData: per-unit totals for versions 04 to 08, and per-category totals for versions 02
 * and 03. fillData then runs five mapper queries, adds to counters in the same commonStatData, and
 * copies the results into dataMap. The ratios divide by the totals gathered in process, so every
 * process call should come before fillData. The counters are never reset, so a second fillData
 * call on one instance adds the query rows again.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.CityFirstSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.BusinessBasicDto;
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
 * Uses the inherited getUnitCategory, getUnitName and getWorkUnit helpers to turn unit ids into
 * category and name text; all tallies live in the single CommonStatData instance below.
 */
public class CityFirstBusinessProcessor extends CityFirstProcessor {

    /**
     * Accumulator shared by process and fillData; it is created once per processor and never
     * cleared, so every call adds to the same counters.
     */
    private CommonStatData commonStatData = new CommonStatData();

    /**
     * Denominator for BusinessRatio: the number of rows from getBusinessBasic is taken as a
     * proportion of this total.
     */
    private int rptTotal;

    /**
     * Source of every query in fillData and of the unit-name and basic-info lookups; the year from
     * currentYearParam is passed to it.
     */
    private CityFirstSynthesisMapper mapper;

    private Map<String,String> commonParam;

    /**
     * Keyed by unit id; passed to the inherited helpers to resolve a unit's category and display
     * name.
     */
    private Map<String, SysUnit> sysUnitMap;

    public CityFirstBusinessProcessor() {
    }

    public CityFirstBusinessProcessor(int rptTotal, CityFirstSynthesisMapper mapper,
                                      Map<String, String> commonParam,Map<String, SysUnit> sysUnitMap) {
        this();
        this.rptTotal = rptTotal;
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
    }

    /**
     * Adds only to denominators; the business numerators are counted later in fillData from the
     * mapper queries.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail,SumCpsServiceOptimizeImpl sumSvc,String currentYear) {

        // version must be non-null because equals is called on it; the same holds for the version
        // read in fillData.
        String version = detail.getUnitVersion();
        // Looked up by the parent unit id, the same id used as the region key below, so both
        // tallies for one record refer to one unit.
        String unitCategory = getUnitCategory(sysUnitMap,detail.getPUnitId());

        //按单位统计版本为04至08的总人数
        if (version.equals("04")||version.equals("05")||version.equals("06")
                ||version.equals("07")||version.equals("08")){
            // Builds the per-unit denominator that getRatioMap pairs with businessRegionMap; a
            // unit that never appears here has no total for its ratio.
            increaseRegionIntData(commonStatData.regionMap, detail.getPUnitId(),1);
        }

        //按单位性质统计版本为02、03的总人数
        if (version.equals("02")||version.equals("03")){
            // A null or empty category is skipped, so such records count toward no category total;
            // a non-empty category that matches no case is ignored as well.
            if (StringUtils.isNotEmpty(unitCategory)) {
                // 部委机关 and 参公单位 share one counter; these AllCount keys are the denominators of the
                // five category ratios written in fillData.
                switch (unitCategory) {
                    case "部委机关":
                    case "参公单位":
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCGAllCount", 1); break;
                    case "非参公事业单位":
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessFCGAllCount", 1); break;
                    case "中管金融企业":
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessJRAllCount", 1); break;
                    case "中管企业":
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessQYAllCount", 1); break;
                    case "中管高校":
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessGXAllCount", 1); break;
                }
            }
        }
    }

    /**
     * Adds by to the count for code and starts it at by when the code is absent; for example, two
     * calls for unit "A" with by 1 leave A mapped to 2.
     */
    private void increaseRegionIntData(Map<String,Integer> statData,String code,int by){
        if(!statData.containsKey(code)){
            statData.put(code, by);
        }else{
            statData.put(code, statData.get(code)+by);
        }
    }

    /**
     * Runs its queries in a fixed order: basic rows, family, investments, companies, then capital.
     * Each section increments counters in businessData before copying them into dataMap, and the
     * company section's second pass needs its first pass to be complete.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        //从经商人员基本信息中获取
        List<BusinessBasicDto> basicList = mapper.getBusinessBasic(currentYearParam);
        // Counts the rows returned, not distinct ids.
        dataMap.put("BusinessCount", ConsDataHandler.convertRemoveZero(String.valueOf(basicList.size())));
        dataMap.put("BusinessRatio", ConsDataHandler.getProportion100RemoveZero(basicList.size(),rptTotal));


        for (BusinessBasicDto dto : basicList) {
            String version = dto.getVersion();//从经商人员基本信息中的，新任职务版本
            String unitType = dto.getUnitType();//单位类型
            String jobLevel = dto.getJobLevel();//新任职务级别
            String rank = dto.getRank();//新任职务的职级代码
            String unitCategory = getUnitCategory(sysUnitMap,dto.getUnitId());//单位id对应的单位性质

            //按单位统计版本为04至08的经商人数
            if (version.equals("04")||version.equals("05")||version.equals("06")
                    ||version.equals("07")||version.equals("08")){
                increaseRegionIntData(commonStatData.businessRegionMap, dto.getUnitId(),1);
            }

            // unitType must be non-null, because switching on a null String throws
            // NullPointerException. Codes 1, 2 and 5 share DZ and codes 3 and 6 share FCG; codes
            // outside 1 to 8 match no case and are counted nowhere.
            switch (unitType) {
                case "1":
                case "2":
                case "5":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountDZ", 1); break;
                case "3":
                case "6":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountFCG", 1); break;
                case "4":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountGX", 1); break;
                case "7":
                    // A type 7 row is counted once in GY and may also land in one of four GY
                    // job-level subcounts; a job level not listed below adds only to GY.
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountGY", 1);
                    switch (jobLevel) {
                        case "6401":
                        case "6411":
                        case "6421":
                        case "6501":
                        case "6521":
                            StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountGYTJ", 1); break;
                        case "6402":
                        case "6412":
                        case "6422":
                        case "6502":
                        case "6522":
                            StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountGYFTJ", 1); break;
                        case "6431":
                        case "6441":
                        case "6511":
                        case "6531":
                            StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountGYXC", 1); break;
                        case "6432":
                        case "6512":
                            StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountGYFXC", 1); break;
                    }
                    // Keeps type 7 from falling through into case 8, which would also count the
                    // row toward JR.
                    break;
                case "8":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountJR", 1); break;
            }

            // Independent of the unit-type switch above, so one row can add to both a unit-type
            // counter and a job-level counter; jobLevel must be non-null here as well.
            switch (jobLevel) {
                case "6221":
                case "6212":
                StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountTJZZ", 1); break;
                case "6222":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountTJFZ", 1); break;
                case "6231":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountXCZZ", 1); break;
                case "6232":
                case "6241":
                    StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountXCFZ", 1); break;
                // For 6250 the rank code decides the bucket: 0101 goes to TJZZ, 0102 to TJFZ, 0110
                // to XCZZ, and 0111 or 0112 to XCFZ. Each break inside an if leaves the switch, so
                // at most one counter rises, and any other rank adds nothing.
                case "6250":
                    //按职级代码归类
                    if ("0101".equals(rank)){
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountTJZZ", 1); break;
                    }
                    if ("0102".equals(rank)){
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountTJFZ", 1); break;
                    }
                    if ("0110".equals(rank)){
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountXCZZ", 1); break;
                    }
                    if ("0111".equals(rank)||"0112".equals(rank)){
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCountXCFZ", 1); break;
                    }
            }

            //按单位性质统计版本为02、03的经商人数
            if (version.equals("02")||version.equals("03")) {
                // This switch has no empty check, unlike the one in process, so unitCategory must
                // be non-null for version 02 or 03 rows; these counts are the numerators that
                // match the AllCount totals from process.
                switch (unitCategory) {
                    case "部委机关":
                    case "参公单位":
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessCGCount", 1); break;
                    case "非参公事业单位":
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessFCGCount", 1); break;
                    case "中管金融企业":
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessJRCount", 1); break;
                    case "中管企业":
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessQYCount", 1); break;
                    case "中管高校":
                        StatDataHelper.increaseIntData(commonStatData.businessData, "BusinessGXCount", 1); break;
                }
            }
        }
        // Every counter was preset to "0" in CommonStatData, so get returns a value here even when
        // no row matched.
        dataMap.put("BusinessCountDZ", ConsDataHandler.convertRemoveZero(commonStatData.businessData.get("BusinessCountDZ")));
        dataMap.put("BusinessCountFCG", ConsDataHandler.convertRemoveZero(commonStatData.businessData.get("BusinessCountFCG")));
        dataMap.put("BusinessCountGX", ConsDataHandler.convertRemoveZero(commonStatData.businessData.get("BusinessCountGX")));
        dataMap.put("BusinessCountGY", ConsDataHandler.convertRemoveZero(commonStatData.businessData.get("BusinessCountGY")));
        dataMap.put("BusinessCountJR", ConsDataHandler.convertRemoveZero(commonStatData.businessData.get("BusinessCountJR")));
        dataMap.put("BusinessCountTJZZ", ConsDataHandler.convertRemoveZero(commonStatData.businessData.get("BusinessCountTJZZ")));
        dataMap.put("BusinessCountTJFZ", ConsDataHandler.convertRemoveZero(commonStatData.businessData.get("BusinessCountTJFZ")));
        dataMap.put("BusinessCountXCZZ", ConsDataHandler.convertRemoveZero(commonStatData.businessData.get("BusinessCountXCZZ")));
        dataMap.put("BusinessCountXCFZ", ConsDataHandler.convertRemoveZero(commonStatData.businessData.get("BusinessCountXCFZ")));
        dataMap.put("BusinessCountGYTJ", ConsDataHandler.convertRemoveZero(commonStatData.businessData.get("BusinessCountGYTJ")));
        dataMap.put("BusinessCountGYFTJ", ConsDataHandler.convertRemoveZero(commonStatData.businessData.get("BusinessCountGYFTJ")));
        dataMap.put("BusinessCountGYXC", ConsDataHandler.convertRemoveZero(commonStatData.businessData.get("BusinessCountGYXC")));
        dataMap.put("BusinessCountGYFXC", ConsDataHandler.convertRemoveZero(commonStatData.businessData.get("BusinessCountGYFXC")));
        // Pairs this method's CG business count with the CG total from process; for example, 3
        // business rows against 60 CG details gives the proportion 3 over 60, which is 5 percent,
        // before ConsDataHandler formats it.
        dataMap.put("BusinessCGRatio",ConsDataHandler.getProportion100RemoveZero(commonStatData.businessData.get("BusinessCGCount"),commonStatData.businessData.get("BusinessCGAllCount")));
        dataMap.put("BusinessFCGRatio",ConsDataHandler.getProportion100RemoveZero(commonStatData.businessData.get("BusinessFCGCount"),commonStatData.businessData.get("BusinessFCGAllCount")));
        dataMap.put("BusinessJRRatio",ConsDataHandler.getProportion100RemoveZero(commonStatData.businessData.get("BusinessJRCount"),commonStatData.businessData.get("BusinessJRAllCount")));
        dataMap.put("BusinessQYRatio",ConsDataHandler.getProportion100RemoveZero(commonStatData.businessData.get("BusinessQYCount"),commonStatData.businessData.get("BusinessQYAllCount")));
        dataMap.put("BusinessGXRatio",ConsDataHandler.getProportion100RemoveZero(commonStatData.businessData.get("BusinessGXCount"),commonStatData.businessData.get("BusinessGXAllCount")));

        //按单位计算经商人数占比，取占比最高的五个单位
        Map<String, String> businessRatioMap = getRatioMap(commonStatData.businessRegionMap,commonStatData.regionMap);
        dataMap.put("BusinessMaxRatioDF5", getBusinessText(businessRatioMap,0,currentYearParam));

        //从经商人员基本信息中的家属及子女信息中获取
        List<BusinessBasicDto> familyList = mapper.getBusinessFamily(currentYearParam);
        // A relation of exactly "02" or "03" goes to PO; any other string containing 02, 03 or 11
        // goes to POZN; everything else goes to ZN. For example, "03" gives PO, "03,04" gives POZN
        // and "04" gives ZN. relation must be non-null, since contains is called on it.
        for (BusinessBasicDto dto : familyList) {
            String relation = dto.getRelation();
            if ("02".equals(relation)||"03".equals(relation)){
                StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountPO",1);
            } else if (relation.contains("02")||relation.contains("03")||relation.contains("11")){
                StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountPOZN",1);
            } else {
                StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountZN",1);
            }
        }
        dataMap.put("BusinessCountPO", ConsDataHandler.convertRemoveZero(commonStatData.businessData.get("BusinessCountPO")));
        dataMap.put("BusinessCountZN", ConsDataHandler.convertRemoveZero(commonStatData.businessData.get("BusinessCountZN")));
        dataMap.put("BusinessCountPOZN", ConsDataHandler.convertRemoveZero(commonStatData.businessData.get("BusinessCountPOZN")));

        //从经商人员基本信息中的个人投资情况信息中获取
        List<BusinessBasicDto> investList = mapper.getBusinessInvest(currentYearParam);
        for (BusinessBasicDto dto : investList) {
            // Each row counts in at most one of TZ and GJ. A shareholder state containing "1"
            // wins; otherwise a non-blank position state with no "0" counts as GJ. For example,
            // shareholder "1" with position "1" gives TZ only, and shareholder "0" with position
            // "1" gives GJ.
            if (StringUtils.isNotBlank(dto.getShareholderState())&&dto.getShareholderState().contains("1")){
                StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountTZ",1);
            } else if (StringUtils.isNotBlank(dto.getPositionState())&&!dto.getPositionState().contains("0")){
                StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessCountGJ",1);
            }
        }
        dataMap.put("BusinessCountTZ", ConsDataHandler.convertRemoveZero(commonStatData.businessData.get("BusinessCountTZ")));
        // Written as the raw counter string, without the convertRemoveZero step applied to TZ.
        dataMap.put("BusinessCountGJ", commonStatData.businessData.get("BusinessCountGJ"));

        //从经商人员基本信息中的公司信息中获取
        List<BusinessBasicDto> companyList = mapper.getBusinessCompany(currentYearParam);
        // Filled across the whole first pass so that the second pass can tell, for each id,
        // whether it occurs under type 133, type 134 or both.
        List<String> id133List = new ArrayList<>();
        List<String> id134List = new ArrayList<>();
        for (BusinessBasicDto dto : companyList) {
            // Counted for every row. The three state pairs below are mutually exclusive, and a row
            // with any other pair, such as "0" and "0" or a null state, adds only to this total.
            StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount",1);

            if ("1".equals(dto.getShareholderState())&&"0".equals(dto.getPositionState())){
                StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCountTZ",1);
            }

            if ("0".equals(dto.getShareholderState())&&"1".equals(dto.getPositionState())){
                StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCountGJ",1);
            }

            if ("1".equals(dto.getShareholderState())&&"1".equals(dto.getPositionState())){
                StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCountTZGJ",1);
            }

            //类别为131的公司
            if ("131".equals(dto.getType())){
                StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount131",1);
                if ("1".equals(dto.getShareholderState())&&"0".equals(dto.getPositionState())){
                    StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount131TZ",1);
                }

                if ("0".equals(dto.getShareholderState())&&"1".equals(dto.getPositionState())){
                    StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount131GJ",1);
                }

                if ("1".equals(dto.getShareholderState())&&"1".equals(dto.getPositionState())){
                    StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount131TZGJ",1);
                }
            }

            //类别为132的公司
            if ("132".equals(dto.getType())){
                StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount132",1);
                if ("1".equals(dto.getShareholderState())&&"0".equals(dto.getPositionState())){
                    StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount132TZ",1);
                }

                if ("0".equals(dto.getShareholderState())&&"1".equals(dto.getPositionState())){
                    StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount132GJ",1);
                }

                if ("1".equals(dto.getShareholderState())&&"1".equals(dto.getPositionState())){
                    StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount132TZGJ",1);
                }
            }

            //类别为133或134的公司
            if ("133".equals(dto.getType())||"134".equals(dto.getType())){
                // Counted once per row, so an id that has both a 133 row and a 134 row adds 2
                // here.
                StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount133Or134",1);
                //记录133、134类别的公司id，用于后续区分
                if ("133".equals(dto.getType())) {
                    id133List.add(dto.getId());
                }
                if ("134".equals(dto.getType())) {
                    id134List.add(dto.getId());
                }
            }
        }

        //按公司id区分同时属于133和134类别与仅属于其中之一的情况
        for (BusinessBasicDto dto : companyList) {
          // Runs only after the first loop, because the id lists must be complete. The three
          // checks are mutually exclusive, but an id in both lists adds 1 to CompanyCount133And134
          // for each of its rows: one 133 row and one 134 row with the same id add 2. contains
          // scans the list, so the cost grows with the square of the number of 133 and 134 rows.
          if ("133".equals(dto.getType())||"134".equals(dto.getType())){
              if (id133List.contains(dto.getId())&&id134List.contains(dto.getId())){
                  StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount133And134",1);
              }
              if (id133List.contains(dto.getId())&&!id134List.contains(dto.getId())){
                  StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount133",1);
              }
              if (!id133List.contains(dto.getId())&&id134List.contains(dto.getId())){
                  StatDataHelper.increaseIntData(commonStatData.businessData,"CompanyCount134",1);
              }
          }
        }
        // The company counts are written as raw counter strings, without the ConsDataHandler
        // conversion used for the business counts.
        dataMap.put("CompanyCount", commonStatData.businessData.get("CompanyCount"));
        dataMap.put("CompanyCountTZ", commonStatData.businessData.get("CompanyCountTZ"));
        dataMap.put("CompanyCountGJ", commonStatData.businessData.get("CompanyCountGJ"));
        dataMap.put("CompanyCountTZGJ", commonStatData.businessData.get("CompanyCountTZGJ"));
        dataMap.put("CompanyCount131", commonStatData.businessData.get("CompanyCount131"));
        dataMap.put("CompanyCount132", commonStatData.businessData.get("CompanyCount132"));
        dataMap.put("CompanyCount133Or134", commonStatData.businessData.get("CompanyCount133Or134"));

        dataMap.put("CompanyCount131TZ", commonStatData.businessData.get("CompanyCount131TZ"));
        dataMap.put("CompanyCount131GJ", commonStatData.businessData.get("CompanyCount131GJ"));
        dataMap.put("CompanyCount131TZGJ", commonStatData.businessData.get("CompanyCount131TZGJ"));
        dataMap.put("CompanyCount132TZ", commonStatData.businessData.get("CompanyCount132TZ"));
        dataMap.put("CompanyCount132GJ", commonStatData.businessData.get("CompanyCount132GJ"));
        dataMap.put("CompanyCount132TZGJ", commonStatData.businessData.get("CompanyCount132TZGJ"));
        dataMap.put("CompanyCount133", commonStatData.businessData.get("CompanyCount133"));
        dataMap.put("CompanyCount134", commonStatData.businessData.get("CompanyCount134"));
        dataMap.put("CompanyCount133And134", commonStatData.businessData.get("CompanyCount133And134"));

        //从经商人员基本信息中的投资金额中计算
        List<BusinessBasicDto> capitalList = mapper.getBusinessCapital(currentYearParam);
        // Starts as empty and zero, so if no row has a positive capital, idMax stays "" and the
        // lookup loop below normally writes nothing.
        String idMax = "";
        BigDecimal maxCapital = BigDecimal.ZERO;
        for (BusinessBasicDto dto : capitalList) {
            // A strict less-than means that on ties the first row to reach the maximum keeps
            // idMax; getPersonalCapital must be non-null for compareTo.
            if (maxCapital.compareTo(dto.getPersonalCapital())==-1){
                maxCapital = dto.getPersonalCapital();
                idMax = dto.getId();
            }

            // Half-open bands: [100, 1000) goes to BusinessMillionCount, [1000, 10000) to
            // BusinessTenMillionCount, and 10000 or more to BusinessOneHundredMillionCount. For
            // example, 999 falls in the first band, 1000 in the second, and a value under 100 in
            // none.
            if (new BigDecimal("100").compareTo(dto.getPersonalCapital())<=0&&new BigDecimal("1000").compareTo(dto.getPersonalCapital())>0){
                StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessMillionCount",1);
            }
            if (new BigDecimal("1000").compareTo(dto.getPersonalCapital())<=0&&new BigDecimal("10000").compareTo(dto.getPersonalCapital())>0){
                StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessTenMillionCount",1);
            }
            if (new BigDecimal("10000").compareTo(dto.getPersonalCapital())<=0){
                StatDataHelper.increaseIntData(commonStatData.businessData,"BusinessOneHundredMillionCount",1);
            }
        }
        dataMap.put("BusinessMillionCount", ConsDataHandler.convertRemoveZero(commonStatData.businessData.get("BusinessMillionCount")));
        dataMap.put("BusinessTenMillionCount", ConsDataHandler.convertRemoveZero(commonStatData.businessData.get("BusinessTenMillionCount")));
        dataMap.put("BusinessOneHundredMillionCount", commonStatData.businessData.get("BusinessOneHundredMillionCount"));

        //计算投资金额最多的人
        for (BusinessBasicDto dto : capitalList) {
            // Every row whose id equals idMax triggers a lookup and rewrites the same keys. With
            // several rows for that id, the last row's work unit, relation and number remain,
            // while BusinessMaxCapital is always the overall maximum.
            if (idMax.equals(dto.getId())){
                Map<String, Object> param = new HashMap<>();
                param.put("id", idMax);
                param.put("year", currentYearParam.get("year"));
                // Fetches the basic record for the top id and year; a0192 and pUnitId each default
                // to "" when absent, but the map itself must be non-null.
                Map<String, Object> basicMap = mapper.getStaBasic(param);
                //拼接单位名称、工作单位、职务和姓名
                String workUnit = getWorkUnit(dto.getWorkUnit());
                String position = basicMap.get("a0192") != null ? basicMap.get("a0192").toString() : "";
                String unitId = basicMap.get("pUnitId") != null ? basicMap.get("pUnitId").toString() : "";
                String unitName = getUnitName(mapper, sysUnitMap, unitId, currentYearParam.get("year").toString());
                // The parts are joined with no separator, in the order unit name, work unit,
                // position, name.
                dataMap.put("BusinessWorkUnit",  unitName + workUnit + position + dto.getName());

                String relation = getRelation(dto.getRelation());
                dataMap.put("BusinessRelation", relation);
                dataMap.put("BusinessNumber", dto.getNumber());
                dataMap.put("BusinessMaxCapital", ConsDataHandler.convertRemoveZero(maxCapital));
            }
        }
    }

    /**
     * Holds all tallies: string counters in businessData, plus two per-unit integer maps keyed by
     * unit id, the first filled by process and the second by fillData.
     */
    class CommonStatData{
        /**
         * Counts are kept as strings and changed through StatDataHelper.increaseIntData.
         */
        Map<String,String> businessData = new HashMap<>();
        /**
         * Per-unit totals of version 04 to 08 details from process, used as ratio denominators.
         */
        Map<String,Integer> regionMap = new HashMap<>();
        /**
         * Per-unit counts of version 04 to 08 business rows from fillData, used as ratio
         * numerators.
         */
        Map<String,Integer> businessRegionMap = new HashMap<>();

        /**
         * Presets every counter that fillData reads back to "0", so a category with no matching
         * rows still yields a value instead of null.
         */
        public CommonStatData() {
            businessData.put("BusinessCountDZ", "0");
            businessData.put("BusinessCountFCG", "0");
            businessData.put("BusinessCountGX", "0");
            businessData.put("BusinessCountGY", "0");
            businessData.put("BusinessCountJR", "0");
            businessData.put("BusinessCountTJZZ", "0");
            businessData.put("BusinessCountTJFZ", "0");
            businessData.put("BusinessCountXCZZ", "0");
            businessData.put("BusinessCountXCFZ", "0");
            businessData.put("BusinessCountGYTJ", "0");
            businessData.put("BusinessCountGYFTJ", "0");
            businessData.put("BusinessCountGYXC", "0");
            businessData.put("BusinessCountGYFXC", "0");
            businessData.put("BusinessCountPO", "0");
            businessData.put("BusinessCountZN", "0");
            businessData.put("BusinessCountPOZN", "0");
            businessData.put("BusinessCountTZ", "0");
            businessData.put("BusinessCountGJ", "0");
            businessData.put("CompanyCount", "0");
            businessData.put("CompanyCountTZ", "0");
            businessData.put("CompanyCountGJ", "0");
            businessData.put("CompanyCountTZGJ", "0");
            businessData.put("CompanyCount131", "0");
            businessData.put("CompanyCount132", "0");
            businessData.put("CompanyCount133Or134", "0");
            businessData.put("CompanyCount131TZ", "0");
            businessData.put("CompanyCount131GJ", "0");
            businessData.put("CompanyCount131TZGJ", "0");
            businessData.put("CompanyCount132TZ", "0");
            businessData.put("CompanyCount132GJ", "0");
            businessData.put("CompanyCount132TZGJ", "0");
            businessData.put("CompanyCount133", "0");
            businessData.put("CompanyCount134", "0");
            businessData.put("CompanyCount133And134", "0");
            businessData.put("BusinessMillionCount", "0");
            businessData.put("BusinessTenMillionCount", "0");
            businessData.put("BusinessOneHundredMillionCount", "0");
            businessData.put("BusinessCGCount","0");
            businessData.put("BusinessCGAllCount","0");
            businessData.put("BusinessFCGCount","0");
            businessData.put("BusinessFCGAllCount","0");
            businessData.put("BusinessJRCount","0");
            businessData.put("BusinessJRAllCount","0");
            businessData.put("BusinessQYCount","0");
            businessData.put("BusinessQYAllCount","0");
            businessData.put("BusinessGXCount","0");
            businessData.put("BusinessGXAllCount","0");
        }

    }

    /**
     * Builds one proportion string per unit in countMap from that unit's count and its total in
     * totalMap; a unit that has a total but no business rows gets no entry.
     */
    private Map<String,String> getRatioMap(Map<String,Integer> countMap,Map<String,Integer> totalMap){
        Map<String,String> ratioMap = new HashMap<>();
        for(Map.Entry<String,Integer> temp:countMap.entrySet()){
            int rs = temp.getValue();
            Integer t = totalMap.get(temp.getKey());
            ratioMap.put(temp.getKey(), ConsDataHandler.getProportion100RemoveZero(rs, t));
        }
        return ratioMap;
    }

    //按占比排序，取前五个单位拼接成文本
    private String getBusinessText(Map<String,String> map,int asc,Map<String, Object> currentYearParam){
        // With asc 0 the list is highest first. Each entry appends the unit name, the ratio and
        // "%、", and the final substring drops only the trailing "、". For example, units A at 12.5
        // and B at 8 give "A12.5%、B8%", and an empty map gives "".
        List<Map.Entry<String,String>> businessCountList = sort(map,asc);
        int start = 0;
        // Taking the minimum lets fewer than five units work; subList is a view of the sorted
        // list.
        int end = Math.min(businessCountList.size(), 5);
        List<Map.Entry<String,String>> dfTempList = businessCountList.subList(start, end);
        StringBuffer text = new StringBuffer();
        dfTempList.forEach(e -> {
            String name = getUnitName(mapper, sysUnitMap, e.getKey(), currentYearParam.get("year").toString());
            text.append(name).append(e.getValue()).append("%、");
        });
        if (text.length()==0){
            return text.toString();
        }
        return text.substring(0, text.length() -1);
    }

    /**
     * Sorts ascending only when asc is 1; any other value, including the 0 from getBusinessText,
     * sorts descending. Each value must parse as a BigDecimal, or the comparator throws
     * NumberFormatException.
     */
    private List<Map.Entry<String,String>> sort(Map<String,String> map,int asc){
        List<Map.Entry<String,String>> test = new ArrayList<>(map.entrySet());
        Comparator<Map.Entry<String,String>> valCmp = (o1,o2) -> {
            BigDecimal b1 = new BigDecimal(o1.getValue());
            BigDecimal b2 = new BigDecimal(o2.getValue());
            if (asc ==1){
                return b1.compareTo(b2);
            }else {
                return b2.compareTo(b1);
            }
        };
        test.sort(valCmp);
        return test;
    }

    /**
     * Appends a label for each known code the string contains, in a fixed code order regardless of
     * the input order; for example, "04,03" gives "妻子、儿子". Blank input, or a string with no known
     * code, gives "".
     */
    private String getRelation(String relation){

        if (StringUtils.isBlank(relation)) {
            return "";
        }

        String relationStr = "";

        if (relation.contains("02")) {
            relationStr = relationStr + "丈夫、";
        }
        if (relation.contains("03")) {
            relationStr = relationStr + "妻子、";
        }
        if (relation.contains("04")) {
            relationStr = relationStr + "儿子、";
        }
        if (relation.contains("05")) {
            relationStr = relationStr + "女儿、";
        }
        if (relation.contains("06")) {
            relationStr = relationStr + "儿媳、";
        }
        if (relation.contains("07")) {
            relationStr = relationStr + "女婿、";
        }
        if (relation.contains("11")) {
            relationStr = relationStr + "其他人员、";
        }
        // Removes the trailing "、" left by the last label appended.
        if (relationStr.length() > 0) {
            relationStr = relationStr.substring(0, relationStr.length() - 1);
        }
        return relationStr;
    }
}
