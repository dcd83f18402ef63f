/*
 * Builds the emigration section of a city-level statistic. The constructor uses the mapper to load
 * three sets of rows into the shared CommonStatData, each keyed by basic-info id: every cadre's
 * relatives abroad (the 61 query), children settled abroad (the 62 query), and spouse and child
 * head counts. process is then called once per MiddleBasicInfoDetail. Using those preloaded maps,
 * it counts cadres whose spouses or children are abroad, splits them by unit version and unit
 * category, and tallies the regions of children settled abroad. fillData runs last and turns the
 * counters and ranked lists into text values in the output map.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.CityFirstSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.CityFirstEmigrateDTO;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityFirstEmigrateProcessor extends CityFirstProcessor{

    /**
     * Every accumulator lives here and is created with the processor, so each processor instance
     * starts from zero and keeps counting across all of its process calls.
     */
    private CommonStatData commonStatData = new CommonStatData();

    private CityFirstSynthesisMapper mapper;

    private Map<String, String> commonParam;

    private Map<String, Object> lastYearParam;

    private Map<String, SysUnit> sysUnitMap;

    public CityFirstEmigrateProcessor(){

    }

    /**
     * 检索各全局出国时所需要的数据
     */
    private void searchEmigrate() {

        //领导干部父母、配偶、子女情况
        List<CityFirstEmigrateDTO> emigrate61Situation = mapper.getEmigrate61Situation(commonParam);
        // Groups relative rows by cadre id. The inner key is name plus relation code, so two rows
        // for the same relative with the same relation collapse into one, with the later row
        // winning. The same name under two relation codes stays as two entries.
        for(CityFirstEmigrateDTO dto : emigrate61Situation){
            if(!commonStatData.emigrate61Data.containsKey(dto.getBasicinfoId())){
                commonStatData.emigrate61Data.put(dto.getBasicinfoId(), new HashMap<>(16));
            }
            commonStatData.emigrate61Data.get(dto.getBasicinfoId()).put(dto.getName()+ dto.getRelation(), dto);
        }
        //领导干部子女定居国（境）外情况
        List<CityFirstEmigrateDTO> emigrate62Situation = mapper.getEmigrate62Situation(commonParam);
        // Same grouping for children settled abroad; the size of each inner map later becomes that
        // cadre's contribution to EmigrateLiveCount.
        for (CityFirstEmigrateDTO dto : emigrate62Situation){
            if(!commonStatData.emigrate62Data.containsKey(dto.getBasicinfoId())){
                commonStatData.emigrate62Data.put(dto.getBasicinfoId(), new HashMap<>(16));
            }
            commonStatData.emigrate62Data.get(dto.getBasicinfoId()).put(dto.getName()+ dto.getRelation(), dto);
        }

        //各领导干部的配偶、子女人数
        List<Map<String, Object>> spouseCountList = mapper.getSpouseCountList(commonParam);
        // Each row must carry po, zn and basicinfoId, because calling toString on a missing value
        // throws. The counts are parsed from their string form, so both numeric and text columns
        // are accepted.
        for(Map<String, Object> map : spouseCountList){
            Map<String, Integer> m = new HashMap<>();
            m.put("po", Integer.valueOf(map.get("po").toString()));
            m.put("zn", Integer.valueOf(map.get("zn").toString()));
            commonStatData.spouseData.put(map.get("basicinfoId").toString(), m);
        }

    }

    /**
     * Stores the collaborators first and only then calls searchEmigrate, which reads mapper and
     * commonParam; the other order would hit null fields. All database reads for the per-person
     * statistics happen here, once, before any process call; getEmigrate61Text can still use the
     * mapper when fillData resolves unit names.
     */
    public CityFirstEmigrateProcessor(CityFirstSynthesisMapper mapper, Map<String, String> commonParam, Map<String, SysUnit> sysUnitMap, Map<String, Object> lastYearParam){
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
        this.lastYearParam = lastYearParam;

        searchEmigrate();
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {

        // Counts every detail handed in, whether or not it has emigration data; this is the
        // denominator of EmigrateLiveRatio.
        commonStatData.allNum++;

        /**
         * 领导干部配偶、子女情况、裸官处理
         */
        if(commonStatData.emigrate61Data.containsKey(detail.getBasicInfoId())){
            //出国（境）的配偶、子女人数
            int epo = 0, ezn = 0;
            //配偶
            int po = 0;
            //子女
            int zn = 0;

            // A cadre with no spouse/child count row keeps po and zn at 0, so only the clauses
            // below that allow po == 0 can match.
            if(commonStatData.spouseData.containsKey(detail.getBasicInfoId())){
                po = commonStatData.spouseData.get(detail.getBasicInfoId()).get("po");
                zn = commonStatData.spouseData.get(detail.getBasicInfoId()).get("zn");
            }

            // Relation codes 02 and 03 count as spouses abroad, and 04 and 05 as children abroad;
            // other codes are ignored. The counts are of distinct name+relation entries.
            for(Map.Entry<String, CityFirstEmigrateDTO> entry : commonStatData.emigrate61Data.get(detail.getBasicInfoId()).entrySet()){

                switch (entry.getValue().getRelation()){
                    case "02":
                    case "03":
                        epo++;
                        break;
                    case "04":
                    case "05":
                        ezn++;
                        break;
                    default:
                        break;
                }

            }

            // A cadre counts as one whose family is abroad when: all spouses and all children are
            // abroad; all spouses are abroad and, of more than one child, some but not all are
            // abroad; all spouses are abroad and no child is; or there is no spouse and every
            // child is abroad. Example: po=1, epo=1, zn=2, ezn=1 fails the first clause (zn !=
            // ezn) but meets the second. po=0 with zn=0 matches none.
            if ((po > 0 && epo == po && zn > 0 && zn == ezn)
                    || (po > 0 && epo == po && zn > 1 && ezn > 0 && zn > ezn)
                    || (po > 0 && epo == po && ezn == 0)
                    || (po == 0 && zn > 0 && zn == ezn)) {

                StatDataHelper.increaseIntData(commonStatData.emigrateData, "EmigrateNumLG", 1);

                // Unit versions 02 and 03 are split by the category of the parent unit. Versions
                // 04 to 08 are tallied per parent unit id in nudeDFData, which feeds the top-five
                // list. Any other version only adds to EmigrateNumLG.
                switch (detail.getUnitVersion()) {

                    case "02":
                    case "03":
                        String unitCategory = getUnitCategory(sysUnitMap, detail.getPUnitId());
                        // A category not listed here adds nothing beyond the EmigrateNumLG count
                        // already made above.
                        switch (unitCategory) {
                            case "部委机关":
                            case "参公单位":
                                StatDataHelper.increaseIntData(commonStatData.emigrateData, "EmigrateNumZYBWLG", 1);
                                break;
                            case "非参公事业单位":
                                StatDataHelper.increaseIntData(commonStatData.emigrateData, "EmigrateNumFCGLG", 1);
                                break;
                            case "中管金融企业":
                                StatDataHelper.increaseIntData(commonStatData.emigrateData, "EmigrateNumZYJRLG", 1);
                                break;
                            case "中管企业":
                                StatDataHelper.increaseIntData(commonStatData.emigrateData, "EmigrateNumZYQYLG", 1);
                                break;
                            case "中管高校":
                                StatDataHelper.increaseIntData(commonStatData.emigrateData, "EmigrateNumZYZGGX", 1);
                                break;
                            default:
                                break;
                        }
                        break;
                    case "04":
                    case "05":
                    case "06":
                    case "07":
                    case "08":
                        //裸官处理
                        increaseIntData(commonStatData.nudeDFData, detail.getPUnitId(), 1);
                        break;
                    default:
                        break;
                }
            }
            // Children-only case, met in either of two ways. First, the cadre has a spouse but
            // none abroad, and every child is abroad. Second, no spouse is abroad and, of more
            // than one child, some but not all are abroad. Example: po=1, epo=0, zn=2, ezn=2 meets
            // the first clause; epo=0, zn=3, ezn=1 meets the second.
            if((po > 0 && epo == 0 && zn > 0 && zn == ezn) || (epo == 0 && zn > 1 && ezn > 0 && zn > ezn)){
                StatDataHelper.increaseIntData(commonStatData.emigrateData, "EmigrateNumZN", 1);
            }
        }

        /*
          领导干部子女定居外国数量
         */
        if(commonStatData.emigrate62Data.containsKey(detail.getBasicInfoId())){
            //子女
            Map<String, CityFirstEmigrateDTO> emigrate62Map = commonStatData.emigrate62Data.get(detail.getBasicInfoId());
            // live62Num counts cadres, whereas EmigrateLiveCount adds the number of distinct
            // children, so a cadre with two children abroad adds 1 to the first and 2 to the
            // second.
            commonStatData.live62Num++;
            StatDataHelper.increaseIntData(commonStatData.emigrateData, "EmigrateLiveCount", emigrate62Map.size());
            for (Map.Entry<String, CityFirstEmigrateDTO> entry : emigrate62Map.entrySet()){
                // Each child adds one to its region, giving the distribution that fillData ranks.
                increaseIntData(commonStatData.region62Data, entry.getValue().getRegion(), 1);
            }
        }
    }

    /**
     * A missing key is set to by; an existing key has by added to its value.
     */
    private void increaseIntData(Map<String, Integer> statData, String code, int by){
        if(!statData.containsKey(code)){
            statData.put(code, by);
        }else{
            statData.put(code, statData.get(code)+by);
        }
    }

    /**
     * Ranks region counts with sort and keeps at most the first ten. Each entry is joined as the
     * key, then the count formatted by convertRemoveZero, then 人、. The last separator character is
     * cut off, so the text ends with a count followed by 人. An empty map returns an empty string.
     */
    private String getEmigrate62Text(Map<String, Integer> map, int asc){
        List<Map.Entry<String, Integer>> emigrateCountList = sort(map, asc);
        int start = 0;
        int end = Math.min(emigrateCountList.size(), 10);
        List<Map.Entry<String, Integer>> dfTempList = emigrateCountList.subList(start, end);
        StringBuffer text = new StringBuffer();
        Map<String, String> param = new HashMap<>();
        param.put("year", commonParam.get("year"));

        dfTempList.forEach(e -> text.append(e.getKey()).append(ConsDataHandler.convertRemoveZero(e.getValue().intValue())).append("人、"));
        if(text.length() == 0){
            return text.toString();
        }else{
            return text.substring(0, text.length()-1);
        }
    }

    /**
     * Same ranking as for regions, with three differences: it keeps at most five entries, replaces
     * each unit id with a name from getUnitName for the year in commonParam, and formats counts
     * with handNumber.
     */
    private String getEmigrate61Text(Map<String, Integer> map, int asc){
        List<Map.Entry<String, Integer>> emigrateCountList = sort(map, asc);
        int start = 0;
        int end = Math.min(emigrateCountList.size(), 5);
        List<Map.Entry<String, Integer>> dfTempList = emigrateCountList.subList(start, end);
        StringBuffer text = new StringBuffer();
        Map<String, String> param = new HashMap<>();
        param.put("year", commonParam.get("year"));

        dfTempList.forEach(e -> {
            String name = getUnitName(mapper, sysUnitMap, e.getKey(), commonParam.get("year"));
            text.append(name).append(ConsDataHandler.handNumber(e.getValue())).append("人、");
        });
        if(text.length() == 0){
            return text.toString();
        }else{
            return text.substring(0, text.length()-1);
        }
    }
    /**
     * asc == 1 sorts by ascending count; any other value sorts by descending count. The entries
     * are copied into a new list, so the map itself is not reordered. List.sort is stable, so
     * equal counts keep the map's iteration order.
     */
    private List<Map.Entry<String, Integer>> sort(Map<String, Integer> map, int asc){
        List<Map.Entry<String, Integer>> test = new ArrayList<Map.Entry<String, Integer>>(map.entrySet());
        Comparator<Map.Entry<String, Integer>> valCmp = (Comparator<Map.Entry<String, Integer>>) (o1, o2) -> {
            if (asc == 1) {
                return o1.getValue().compareTo(o2.getValue());
            } else {
                return o2.getValue().compareTo(o1.getValue());
            }
        };
        test.sort(valCmp);
        return test;
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // EmigrateNum and EmigrateLiveNum use the sizes of the preloaded maps. They therefore
        // count every cadre the queries returned, not only those passed to process.
        dataMap.put("EmigrateNum", ConsDataHandler.handNumber(commonStatData.emigrate61Data.size()));
        dataMap.put("EmigrateNumLG", ConsDataHandler.handNumber(commonStatData.emigrateData.get("EmigrateNumLG")));
        dataMap.put("EmigrateNumZN", ConsDataHandler.handNumber(commonStatData.emigrateData.get("EmigrateNumZN")));
        // Descending order (asc 0) puts first the parent units with the most counted cadres of
        // versions 04 to 08; at most five are listed.
        dataMap.put("EmigrateNum5DFLG", getEmigrate61Text(commonStatData.nudeDFData, 0));
        dataMap.put("EmigrateNumZYBWLG", ConsDataHandler.handNumber(commonStatData.emigrateData.get("EmigrateNumZYBWLG")));
        dataMap.put("EmigrateNumFCGLG", ConsDataHandler.handNumber(commonStatData.emigrateData.get("EmigrateNumFCGLG")));
        dataMap.put("EmigrateNumZYJRLG", ConsDataHandler.handNumber(commonStatData.emigrateData.get("EmigrateNumZYJRLG")));
        dataMap.put("EmigrateNumZYQYLG", ConsDataHandler.handNumber(commonStatData.emigrateData.get("EmigrateNumZYQYLG")));
        dataMap.put("EmigrateNumZYZGGX", ConsDataHandler.handNumber(commonStatData.emigrateData.get("EmigrateNumZYZGGX")));
        dataMap.put("EmigrateLiveNum", ConsDataHandler.convertRemoveZero(commonStatData.emigrate62Data.size()));
        // Processed cadres with children settled abroad over allNum, formatted by ConsDataHandler.
        dataMap.put(
            "EmigrateLiveRatio",
            ConsDataHandler.getProportion100RemoveZero(Integer.valueOf(commonStatData.live62Num), Integer.valueOf(commonStatData.allNum))
        );
        int last62Count = 0;
        int i = commonStatData.emigrate62Data.size() - last62Count;
        if(i >= 0){
            dataMap.put("EmigrateLiveLastNum", "增长"+ ConsDataHandler.convertRemoveZero(Math.abs(i)));
        }else{
            dataMap.put("EmigrateLiveLastNum", "减少"+ ConsDataHandler.convertRemoveZero(Math.abs(i)));
        }
        dataMap.put("EmigrateLiveCount", ConsDataHandler.convertRemoveZero(commonStatData.emigrateData.get("EmigrateLiveCount")));
        // The region list is ranked descending and capped at ten entries.
        dataMap.put("EmigrateLiveRegion", getEmigrate62Text(commonStatData.region62Data, 0));
    }

    /**
     * 全局数据
     */
    class CommonStatData{

        /**
         * 出国境统计
         */
        Map<String, String> emigrateData;

        /**
         * 总人数
         */
        int allNum = 0;

        /**
         * 已处理人员中子女定居外国的人数
         */
        int live62Num = 0;

        /**
         * 裸官
         */
        Map<String, Integer> nudeDFData;

        /**
        * 领导干部子女定居国外的地区分布
        */
        Map<String, Integer> region62Data;

        /**
        * 领导干部出国（境）的亲属，按领导干部分组
        */
        Map<String, Map<String, CityFirstEmigrateDTO>> emigrate61Data;

        /**
        * 领导干部子女在国外
        */
        Map<String, Map<String, CityFirstEmigrateDTO>> emigrate62Data;

        /**
         * 各领导干部的配偶、子女人数
         */
        Map<String, Map<String, Integer>> spouseData;

        /**
         * Seeds emigrateData with "0" for the counter keys and empty text for the list keys, so
         * fillData's counter lookups find a value even when no cadre ever increments that key.
         */
        public CommonStatData(){
            emigrateData = new HashMap<>();

            nudeDFData = new HashMap<>();
            region62Data = new HashMap<>();
            emigrate61Data = new HashMap<>();
            emigrate62Data = new HashMap<>();
            spouseData = new HashMap<>();

            emigrateData.put("EmigrateNum", "0");
            emigrateData.put("EmigrateNumLG", "0");
            emigrateData.put("EmigrateNumZN", "0");
            emigrateData.put("EmigrateNum5DFLG", "");
            emigrateData.put("EmigrateNumZYBWLG", "0");
            emigrateData.put("EmigrateNumFCGLG", "0");
            emigrateData.put("EmigrateNumZYJRLG", "0");
            emigrateData.put("EmigrateNumZYQYLG", "0");
            emigrateData.put("EmigrateNumZYZGGX", "0");
            emigrateData.put("EmigrateLiveNum", "0");
            emigrateData.put("EmigrateLiveRatio", "0");
            emigrateData.put("EmigrateLiveLastNum", "0");
            emigrateData.put("EmigrateLiveCount", "0");
            emigrateData.put("EmigrateLiveRegion", "");

        }
    }

}
