/*
 * Builds the emigration section of a bureau statistics report from category 61 and category 62
 * relative records. The four-argument constructor loads all such records and each person's spouse
 * and child totals through the mapper. It groups them by basicInfoId into the shared
 * CommonStatData. process is then called once per person detail; it only reads those lookups and
 * adds to counters and to per-unit or per-region tallies. fillData runs last, turning the counters
 * into formatted values, ranked text and a year-on-year change that needs one more mapper query.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2022Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.BureauEmigrateDTO;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description 出境定居情况统计
 */
public class BureauEmigrate2022Processor extends StatProcessor {

    /**
     * Created by the field initializer before any constructor body runs, so searchEmigrate can
     * fill its maps from inside the constructor.
     */
    private CommonStatData commonStatData = new CommonStatData();

    private BureauSynthesis2022Mapper mapper;

    /**
     * Query parameters passed unchanged to the three loading queries; its year entry is also
     * copied into the unit-name lookup in getEmigrate61Text.
     */
    private Map<String, String> commonParam;

    /**
     * Read only by fillData, for the previous year's category 62 count.
     */
    private Map<String, Object> lastYearParam;

    /**
     * Unit records keyed by unit id. process reads the category of a person's parent unit from it,
     * and getEmigrate61Text reads unit names, falling back to a database lookup when the id is
     * absent or the name is empty.
     */
    private Map<String, SysUnit> sysUnitMap;

    /**
     * Leaves every dependency null and loads nothing; only the four-argument constructor loads the
     * lookup data.
     */
    public BureauEmigrate2022Processor() {
        super();
    }

    /**
     * @Description 查询相关数据
     * @return void
     */
    private void searchEmigrate(){
        // 61类数据，按basicInfoId分组，名字+关系为键
        List<BureauEmigrateDTO> emigrate61Situation = this.mapper.getEmigrate61Situation(this.commonParam);
        // An inner map is created the first time a basicInfoId appears, so every key in
        // emigrate61Data has at least one relative.
        for (BureauEmigrateDTO dto : emigrate61Situation) {
            if (!this.commonStatData.emigrate61Data.containsKey(dto.getBasicinfoId())) {
                this.commonStatData.emigrate61Data.put(dto.getBasicinfoId(), new HashMap<String, BureauEmigrateDTO>(16));
            }
            // Records that share basicInfoId, name and relation collapse into one entry, with the
            // later row replacing the earlier, so each distinct name and relation is counted once.
            this.commonStatData.emigrate61Data.get(dto.getBasicinfoId()).put(dto.getName() + dto.getRelation(), dto);
        }

        // 62类数据，按basicInfoId分组，名字+关系为键
        List<BureauEmigrateDTO> emigrate62Situation = this.mapper.getEmigrate62Situation(this.commonParam);
        // Same grouping as category 61. The number of basicInfoId keys later becomes
        // EmigrateLiveNum, and the inner map sizes feed EmigrateLiveCount.
        for (BureauEmigrateDTO dto : emigrate62Situation) {
            if (!this.commonStatData.emigrate62Data.containsKey(dto.getBasicinfoId())) {
                this.commonStatData.emigrate62Data.put(dto.getBasicinfoId(), new HashMap<String, BureauEmigrateDTO>(16));
            }
            this.commonStatData.emigrate62Data.get(dto.getBasicinfoId()).put(dto.getName() + dto.getRelation(), dto);
        }

        // Each row must carry po, zn and basicinfoId values, or toString throws; Integer.valueOf
        // also needs po and zn as whole-number text. A repeated basicinfoId keeps the last row.
        List<Map<String, Object>> spouseCountList = this.mapper.getSpouseCountList(this.commonParam);
        for (Map<String, Object> map : spouseCountList) {
            Map<String, Integer> m = new HashMap<>();
            m.put("po", Integer.valueOf(map.get("po").toString()));
            m.put("zn", Integer.valueOf(map.get("zn").toString()));
            this.commonStatData.spouseData.put(map.get("basicinfoId").toString(), m);
        }
    }

    /**
     * Stores the dependencies before calling searchEmigrate, which reads mapper and commonParam;
     * calling it first would query with null fields.
     */
    public BureauEmigrate2022Processor(BureauSynthesis2022Mapper mapper, Map<String, String> commonParam,
            Map<String, SysUnit> sysUnitMap, Map<String, Object> lastYearParam){
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
        this.lastYearParam = lastYearParam;

        this.searchEmigrate();
    }

    /**
     * allNum counts every call, whether or not the person has records, and is the denominator of
     * EmigrateLiveRatio.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        this.commonStatData.allNum++;
        // 该人有61类出境记录
        if (this.commonStatData.emigrate61Data.containsKey(detail.getBasicInfoId())) {
            // 已出境的配偶、子女数
            int epo = 0;
            int ezn = 0;
            // 配偶、子女总数
            int po = 0;
            int zn = 0;
            // People with no spouse/child row keep po and zn at 0, and no clause in either block
            // below matches po = 0 with zn = 0, so they add nothing to EmigrateNumLG or
            // EmigrateNumZN.
            if (this.commonStatData.spouseData.containsKey(detail.getBasicInfoId())) {
                po = this.commonStatData.spouseData.get(detail.getBasicInfoId()).get("po");
                zn = this.commonStatData.spouseData.get(detail.getBasicInfoId()).get("zn");
            }

            // 按关系统计已出境的配偶和子女
            for (Map.Entry<String, BureauEmigrateDTO> entry:this.commonStatData.emigrate61Data.get(detail.getBasicInfoId()).entrySet()) {
                // Relation codes 02 and 03 count as spouses and 04 and 05 as children; any other
                // code is ignored. Because the inner map is keyed by name and relation, epo and
                // ezn count distinct relatives.
                switch (entry.getValue().getRelation()) {
                    case "02":
                    case "03":
                        epo++;
                        break;
                    case "04":
                    case "05":
                        ezn++;
                        break;
                    }
            }

            // 配偶全部出境，子女全部、部分或无人出境；或无配偶且子女全部出境
            if ((po > 0 && epo == po && zn > 0 && zn == ezn) // 有配偶且全在库
                    || (po > 0 && epo == po && zn > 1 && ezn > 0 && zn > ezn) // 有配偶，子女部分在库
                    || (po > 0 && epo == po && ezn == 0) // 有配偶,配偶都在库,子女无信息
                    || (po == 0 && zn > 0 && zn == ezn) // 无配偶有子女且全部在库
            ) {
                // For po = 1, epo = 1, zn = 3, ezn = 2 the second clause holds. For po = 0, zn =
                // 2, ezn = 2 the fourth holds. The third clause also matches when zn is 0. A
                // person matches at most one of this block and the EmigrateNumZN block. This block
                // needs either epo equal to a positive po, or po = 0 with zn = ezn. The other
                // needs epo = 0 with either po > 0 or zn > ezn.
                StatDataHelper.increaseIntData(this.commonStatData.emigrateData, "EmigrateNumLG", 1);
                // Unit versions 02 and 03 are broken down by the category of the parent unit, and
                // 04 to 08 are tallied per parent unit id. Any other version adds only to
                // EmigrateNumLG.
                switch (detail.getUnitVersion()) {
                case "02":
                case "03":
                    SysUnit sysUnit4ZY = this.sysUnitMap.get(detail.getPUnitId());
                    // A parent unit missing from sysUnitMap, or a category not listed below,
                    // leaves only EmigrateNumLG raised.
                    if(sysUnit4ZY != null){
                        switch (sysUnit4ZY.getUnitCategory()) {
                            case "部委机关":
                            case "参公单位":
                                StatDataHelper.increaseIntData(this.commonStatData.emigrateData, "EmigrateNumZYBWLG", 1);
                                break;
                            case "非参公事业单位":
                                StatDataHelper.increaseIntData(this.commonStatData.emigrateData, "EmigrateNumFCGLG", 1);
                                break;
                            case "中管金融企业":
                                StatDataHelper.increaseIntData(this.commonStatData.emigrateData, "EmigrateNumZYJRLG", 1);
                                break;
                            case "中管企业":
                                StatDataHelper.increaseIntData(this.commonStatData.emigrateData, "EmigrateNumZYQYLG",1);
                                break;
                            case "中管高校":
                                StatDataHelper.increaseIntData(this.commonStatData.emigrateData, "EmigrateNumZYZGGX",1);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case "04":
                case "05":
                case "06":
                case "07":
                case "08":
                    // 按上级单位统计
                    this.increaseBureauIntData(this.commonStatData.nudeDFData, detail.getPUnitId(), 1);
                    break;
                default:
                    break;
                }
            }

            // 配偶未出境，子女全部或部分出境
            if ((po > 0 && epo == 0 && zn > 0 && zn == ezn)
                    || (epo == 0 && zn > 1 && ezn > 0 && zn > ezn)
            ) {
                // For po = 1, epo = 0, zn = 2, ezn = 2 the first clause holds. For epo = 0, zn =
                // 3, ezn = 1 the second holds, whatever po is.
                StatDataHelper.increaseIntData(this.commonStatData.emigrateData, "EmigrateNumZN", 1);
            }
        }

        // 62类数据：累计人数并按地区统计
        if(this.commonStatData.emigrate62Data.containsKey(detail.getBasicInfoId())) {
            // live62Num grows by one per person, while EmigrateLiveCount grows by that person's
            // number of distinct category 62 relatives. Each relative also adds one to its region.
            Map<String, BureauEmigrateDTO> emigrate62Map = this.commonStatData.emigrate62Data.get(detail.getBasicInfoId());
            this.commonStatData.live62Num++;
            StatDataHelper.increaseIntData(this.commonStatData.emigrateData, "EmigrateLiveCount", emigrate62Map.size());
            for (Map.Entry<String, BureauEmigrateDTO> entry:emigrate62Map.entrySet()) {
                this.increaseBureauIntData(this.commonStatData.region62Data, entry.getValue().getRegion(), 1);
            }
        }
    }

    /**
     * Starts the value at by when code is absent and adds by otherwise. A null code is kept as its
     * own key, which HashMap allows.
     */
    private void increaseBureauIntData(Map<String, Integer> statData, String code, int by) {
        if (!statData.containsKey(code)) {
            statData.put(code, by);
        } else {
            statData.put(code, statData.get(code) + by);
        }
    }

    /**
     * @Description 统计出境定居地区top10
     * @param map
     * @param asc 排序 0 降序  1 升序
     * @return java.lang.String
     */
    private String getEmigrate62Text(Map<String, Integer> map, int asc){
        // Keeps at most the ten highest regions. An empty map gives an empty sublist and therefore
        // an empty string.
        List<Map.Entry<String, Integer>> emigrateCountList = sort(map, asc);
        int start = 0;
        int end = Math.min(emigrateCountList.size(), 10);
        List<Map.Entry<String, Integer>> dfTempList = emigrateCountList.subList(start, end);
        StringBuffer text = new StringBuffer();
        Map<String, String> param = new HashMap<>();
        param.put("year", this.commonParam.get("year"));
        dfTempList.forEach((e)->{
            // Each entry is the region key, then ConsDataHandler.convertWRemoveZero of its count,
            // then the suffix 万人 and the separator 、.
            text.append(e.getKey()).append(ConsDataHandler.convertWRemoveZero(e.getValue())).append("万人、");
        });
        if (text.length() == 0) {
            return text.toString();
        }

        // Drops the single trailing 、 left by the last entry.
        return text.substring(0,text.length()-1);
    }

    /**
     * @Description 按单位统计人数top5
     * @param map
     * @param asc 排序 0 降序  1 升序
     * @return java.lang.String
     */
    private String getEmigrate61Text(Map<String, Integer> map, int asc){
        // Same shape as getEmigrate62Text, but limited to five entries and labelled with unit
        // names instead of region keys.
        List<Map.Entry<String, Integer>> emigrateCountList = sort(map, asc);
        int start = 0;
        int end = Math.min(emigrateCountList.size(), 5);
        List<Map.Entry<String, Integer>> dfTempList = emigrateCountList.subList(start, end);
        StringBuffer text = new StringBuffer();
        Map<String, String> param = new HashMap<>();
        param.put("year", this.commonParam.get("year"));
        dfTempList.forEach((e)->{
            String name = "";
            // If neither sysUnitMap nor the mapper query yields a name, the count is appended with
            // an empty name.
            if (this.sysUnitMap.containsKey(e.getKey())) {
                name = this.sysUnitMap.get(e.getKey()).getUnitName();
            }
            if (StringUtils.isEmpty(name)) {
                param.put("unitId", e.getKey());
                Map<String, Object> unit = mapper.selectUnitByUnitId(param);
                if (unit != null && unit.containsKey("name")) {
                    name = unit.get("name").toString();
                }
            }
            text.append(name).append(ConsDataHandler.handNumber(e.getValue())).append("人、");
        });
        if (text.length() == 0) {
            return text.toString();
        }

        return text.substring(0,text.length()-1);
    }

    /**
     * @Description 排序
     * @param map
     * @param asc 排序 0 降序  1 升序
     * @return java.util.List<java.util.Map.Entry<java.lang.String,java.lang.Integer>>
     */
    private List<Map.Entry<String, Integer>> sort(Map<String, Integer> map, int asc){
        // Copies the entries so the source map is not reordered. asc 1 sorts ascending and any
        // other value sorts descending. List.sort is stable, so equal counts keep the map's
        // iteration order, which a HashMap does not define.
        List<Map.Entry<String, Integer>> test = new ArrayList<>(map.entrySet());
        Comparator<Map.Entry<String, Integer>> valCmp = (o1, o2) -> {
            if (asc == 1) {
                return o1.getValue().compareTo(o2.getValue());
            }

            return o2.getValue().compareTo(o1.getValue());
        };

        test.sort(valCmp);

        return test;
    }

    /**
     * Reads only state built earlier, so its figures cover only the details already passed to
     * process.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam,
                         SumCpsServiceOptimizeImpl sumSvc) {
        // Counts every basicInfoId returned by the category 61 query, not only the people passed
        // to process.
        dataMap.put("EmigrateNum", ConsDataHandler.handNumber(this.commonStatData.emigrate61Data.size()));
        dataMap.put("EmigrateNumLG", ConsDataHandler.handNumber(this.commonStatData.emigrateData.get("EmigrateNumLG")));
        dataMap.put("EmigrateNumZN", ConsDataHandler.handNumber(this.commonStatData.emigrateData.get("EmigrateNumZN")));
        dataMap.put("EmigrateNum5DFLG", getEmigrate61Text(this.commonStatData.nudeDFData,0));
        dataMap.put("EmigrateNumZYBWLG", ConsDataHandler.handNumber(this.commonStatData.emigrateData.get("EmigrateNumZYBWLG")));
        dataMap.put("EmigrateNumFCGLG", ConsDataHandler.handNumber(this.commonStatData.emigrateData.get("EmigrateNumFCGLG")));
        dataMap.put("EmigrateNumZYJRLG", ConsDataHandler.handNumber(this.commonStatData.emigrateData.get("EmigrateNumZYJRLG")));
        dataMap.put("EmigrateNumZYQYLG", ConsDataHandler.handNumber(this.commonStatData.emigrateData.get("EmigrateNumZYQYLG")));
        dataMap.put("EmigrateNumZYZGGX", ConsDataHandler.handNumber(this.commonStatData.emigrateData.get("EmigrateNumZYZGGX")));
        // Like EmigrateNum, this is the number of basicInfoIds with category 62 records from the
        // query, independent of process.
        dataMap.put("EmigrateLiveNum", ConsDataHandler.convertWRemoveZero(this.commonStatData.emigrate62Data.size()));
        // Share of processed people who have relatives living abroad.
        dataMap.put("EmigrateLiveRatio", ConsDataHandler.getProportion100RemoveZero(this.commonStatData.live62Num, this.commonStatData.allNum));
        // A difference of zero takes the 增长 branch. For 120 current ids against 100 last year, i =
        // 20 and 20 is formatted after 增长. For 80, i = -20, and the sign is flipped before
        // formatting after 减少.
        int last62Count = mapper.countEmigrateByYear(this.lastYearParam);
        int i = this.commonStatData.emigrate62Data.size() - last62Count;
        if (i >= 0) {
            dataMap.put("EmigrateLiveLastNum", "增长" + ConsDataHandler.convertWRemoveZero(i));
        }else {
            dataMap.put("EmigrateLiveLastNum", "减少" + ConsDataHandler.convertWRemoveZero(-i));
        }
        dataMap.put("EmigrateLiveCount", ConsDataHandler.convertWRemoveZero(this.commonStatData.emigrateData.get("EmigrateLiveCount")));
        dataMap.put("EmigrateLiveRegion", getEmigrate62Text(this.commonStatData.region62Data,0));
    }

    /**
     * Holds all state shared by searchEmigrate, process and fillData for one processor instance.
     */
    class CommonStatData {
        public CommonStatData() {
            this.emigrateData = new HashMap<>();
            // 按上级单位统计的人数
            nudeDFData = new HashMap<>();
            // 按去向地区统计的人数
            this.region62Data = new HashMap<>();
            // basicInfoId为键，名字+关系作为键的value
            this.emigrate61Data = new HashMap<>();
            // basicInfoId为键，名字+关系作为键的value
            this.emigrate62Data = new HashMap<>();
            // basicInfoId为键，配偶数和子女数作为value
            this.spouseData = new HashMap<>();

            // Seeds the report keys before any counting; counters in this map are then raised
            // through StatDataHelper.increaseIntData.
            this.emigrateData.put("EmigrateNum", "0");
            this.emigrateData.put("EmigrateNumLG", "0");
            this.emigrateData.put("EmigrateNumZN", "0");
            this.emigrateData.put("EmigrateNum5DFLG", "");
            this.emigrateData.put("EmigrateNumZYBWLG", "0");
            this.emigrateData.put("EmigrateNumFCGLG", "0");
            this.emigrateData.put("EmigrateNumZYJRLG", "0");
            this.emigrateData.put("EmigrateNumZYQYLG", "0");
            this.emigrateData.put("EmigrateNumZYZGGX", "0");
            this.emigrateData.put("EmigrateLiveNum", "0");
            this.emigrateData.put("EmigrateLiveRatio", "0");
            this.emigrateData.put("EmigrateLiveLastNum", "0");
            this.emigrateData.put("EmigrateLiveCount", "0");
            this.emigrateData.put("EmigrateLiveRegion", "");
        }

        Map<String, String> emigrateData;

        int allNum = 0;

        // 已处理人员中有家属移居国（境）外的人数
        int live62Num = 0;

        /**
         * Parent unit id mapped to the number of people with unit versions 04 to 08 who meet the
         * spouse-and-children rule.
         */
        Map<String, Integer> nudeDFData;

        /**
         * Region value from category 62 records mapped to the number of relatives in that region.
         */
        Map<String, Integer> region62Data;

        Map<String, Map<String, BureauEmigrateDTO>> emigrate61Data;

        Map<String, Map<String, BureauEmigrateDTO>> emigrate62Data;

        /**
         * Inner maps hold the po and zn totals under those two keys.
         */
        Map<String, Map<String, Integer>> spouseData;
    }
}
