/*
 * Aggregates housing statistics for a city summary table. The parameterised constructor preloads
 * each person's house counts and areas by nature from the mapper. process is then called once per
 * basic-info detail and adds household, size-bucket, maximum and per-unit tallies to a shared
 * CommonStatData. fillData turns those tallies into formatted values in dataMap, so every process
 * call of a run must come before it. Per-unit averages are kept apart: versions "02"/"03" are
 * keyed by unit category, and versions "04"–"08" by parent unit id, whose five highest averages
 * are listed.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.CityFirstSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 城市第一张表 住房信息统计
 *
 */
public class CityFirstHouseProcessor extends CityFirstProcessor{

    /**
     * Holds every counter plus the preloaded house rows for one summary run; nothing in this class
     * resets it, so one processor accumulates exactly one run.
     */
    private CommonStatData commonStatData = new CommonStatData();

    /**
     * Used twice: to load house rows in the constructor, and in fillData to look up the person
     * with the most houses.
     */
    private CityFirstSynthesisMapper mapper;
    /**
     * Passed unchanged to the house query; its "year" entry is also used when resolving unit
     * names.
     */
    private Map<String, String> commonParam;
    private Map<String, SysUnit> sysUnitMap;



    /**
     * Leaves the mapper, parameters and preloaded rows unset, so personStatData stays empty and
     * process skips every detail.
     */
    public CityFirstHouseProcessor(){

    }

    /**
     * Loads house data eagerly, so mapper and commonParam must already be non-null here;
     * sysUnitMap is only read later for unit categories and names.
     */
    public CityFirstHouseProcessor(CityFirstSynthesisMapper mapper,
                                   Map<String, String> commonParam,
                                   Map<String, SysUnit> sysUnitMap) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
        searchNo6House();
    }

    /**
     * 查询房屋情况，按基础信息id、房屋性质汇总
     */
    private void searchNo6House() {
        // Each row is read for id, count, area and nature, giving one entry per basic-info id and
        // house nature.
        List<Map<String,Object>> houseSituation = mapper.getHouseSituation(commonParam);
        houseSituation.forEach(o->{
            // A row without a basic-info id cannot be tied to a person, so it is dropped.
            if (o.get("id") == null) {
                return;
            }
            String id = o.get("id").toString();
            // A missing count or area becomes zero, and a missing nature becomes the empty key.
            // process counts that key in the totals but in no nature ratio.
            Integer count = o.get("count") == null ? 0 : Integer.parseInt(o.get("count").toString());
            BigDecimal area = o.get("area") == null ? BigDecimal.ZERO : new BigDecimal(o.get("area").toString());
            String nature = o.get("nature") == null ? "" :  o.get("nature").toString();

            if(!commonStatData.personStatData.containsKey(id)){
                commonStatData.personStatData.put(id,new HashMap<>());
            }

            //每类房屋的处数和面积
            HouseStatData houseStatData = new HouseStatData(count,area);
            // A repeated id/nature pair replaces the earlier row instead of adding to it.
            commonStatData.personStatData.get(id).put(nature,houseStatData);

        });
    }




    /**
     * Runs once per person. A person absent from the preloaded rows adds nothing, not even a
     * household.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc,String currentYear) {

        //此人无房屋数据则不统计
        if(commonStatData.personStatData.containsKey(detail.getBasicInfoId()) == false)
            return;

        //每条基础信息则为一户
        StatDataHelper.increaseIntData(commonStatData.houseData, "HouseNum",1);
        Map<String, HouseStatData> temp = commonStatData.personStatData.get(detail.getBasicInfoId());
        //一个人的房屋处数
        int allCount = 0;
        //一个人的房屋面积
        BigDecimal allArea = BigDecimal.ZERO;
        //各类房屋信息
        for(Map.Entry<String, HouseStatData> entry : temp.entrySet() ){
            // Example: natures "01"→2 and "03"→1 give allCount 3, and add 2 to HouseRatioSP and 1
            // to HouseRatioFL.
            int c = entry.getValue().count;
            allCount += c;
            allArea = allArea.add(entry.getValue().area);

            switch (entry.getKey()){
                case "01":
                    //商品房
                    StatDataHelper.increaseIntData(commonStatData.houseData, "HouseRatioSP",c);
                    break;
                case "02":
                case "03":
                case "04":
                    //房改
                    StatDataHelper.increaseIntData(commonStatData.houseData, "HouseRatioFL",c);
                    break;
                // Other natures, such as "05", "06" or the empty key, still add to allCount and
                // allArea but to no nature ratio.
                case "07":
                    //其他
                    StatDataHelper.increaseIntData(commonStatData.houseData, "HouseRatioQT",c);
                    break;
            }
        }



        // These run totals become the numerator of the per-household averages and the denominator
        // of the nature ratios in fillData.
        commonStatData.allArea = commonStatData.allArea.add(allArea);
        commonStatData.allCount += allCount;
        // A person whose rows sum to 0 houses counts as a household but falls in no size bucket.
        // For example, 12 houses goes to HouseNum10.
        if(allCount == 1){
            StatDataHelper.increaseIntData(commonStatData.houseData, "HouseNum1",1);
        }else if(allCount >=2 && allCount <= 5){
            StatDataHelper.increaseIntData(commonStatData.houseData, "HouseNum2",1);
        }else if(allCount >=6 && allCount <= 9){
            StatDataHelper.increaseIntData(commonStatData.houseData, "HouseNum6",1);
        }else if(allCount >=10 ){
            StatDataHelper.increaseIntData(commonStatData.houseData, "HouseNum10",1);
        }

        // The strict comparison keeps the first person to reach a maximum when there is a tie.
        // While nobody has more than 0 houses, maxBasicId stays null.
        if(allCount > commonStatData.maxCount){
            commonStatData.maxCount = allCount;
            commonStatData.maxBasicId = detail.getBasicInfoId();
            commonStatData.maxUnitId = detail.getPUnitId();
        }

        // The unit version picks which per-unit average the person joins. Each joined person adds
        // 1 to that unit's head count and allCount to its house total.
        switch (detail.getUnitVersion()){
            case "02":
            case "03":
                // Ministries and participating units share one combined key. Categories other than
                // the five handled here add nothing.
                String unitCategory = getUnitCategory(sysUnitMap, detail.getPUnitId());
                switch (unitCategory){
                    case "部委机关":
                    case "参公单位":
                        increaseIntData(commonStatData.houseCountOnZYMap, "部委机关、参公单位", 1);
                        increaseIntData(commonStatData.houseTotalOnZYMap, "部委机关、参公单位", allCount);
                        break;
                    case "非参公事业单位":
                        increaseIntData(commonStatData.houseCountOnZYMap, "非参公事业单位", 1);
                        increaseIntData(commonStatData.houseTotalOnZYMap, "非参公事业单位", allCount);
                        break;
                    case "中管金融企业":
                        increaseIntData(commonStatData.houseCountOnZYMap, "中管金融企业", 1);
                        increaseIntData(commonStatData.houseTotalOnZYMap, "中管金融企业", allCount);
                        break;
                    case "中管企业":
                        increaseIntData(commonStatData.houseCountOnZYMap, "中管企业", 1);
                        increaseIntData(commonStatData.houseTotalOnZYMap, "中管企业", allCount);
                        break;
                    case "中管高校":
                        increaseIntData(commonStatData.houseCountOnZYMap, "中管高校", 1);
                        increaseIntData(commonStatData.houseTotalOnZYMap, "中管高校", allCount);
                        break;
                }
                break;
            case "04":
            case "05":
            case "06":
            case "07":
            case "08":
                // Keyed by parent unit id; fillData later ranks these ids by their average houses
                // per person.
                increaseIntData(commonStatData.houseCountOnDFMap, detail.getPUnitId(),1);
                increaseIntData(commonStatData.houseTotalOnDFMap, detail.getPUnitId(),allCount);
                break;
            //其余单位版本不参与计算
            default:
                break;
        }


    }


    /**
     * Integer counterpart used for the per-unit maps: a missing key starts at by, and an existing
     * key grows by by.
     */
    private void increaseIntData(Map<String, Integer> statData, String code, int by){
        if(!statData.containsKey(code)){
            statData.put(code,by);
        }else{
            statData.put(code, statData.get(code) + by);
        }
    }

    /**
     * Reads the totals left by process. HouseNum is kept as a string counter in houseData and is
     * turned into a BigDecimal below to serve as the household divisor.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        dataMap.put("HouseNum",ConsDataHandler.convertRemoveZero(commonStatData.houseData.get("HouseNum")));
        dataMap.put("HouseCount",ConsDataHandler.convertRemoveZero(commonStatData.allCount));

        //人均房屋(处)
        BigDecimal allNum = new BigDecimal(commonStatData.houseData.get("HouseNum"));

        // Example: 7 houses over 3 households gives 2.333333 (six decimals, half-up) before
        // handNumber formats it. With no households, divide returns 0.
        BigDecimal housePerCount = divide(BigDecimal.valueOf(commonStatData.allCount),allNum);
        dataMap.put("HousePerCount",ConsDataHandler.handNumber(housePerCount));

        //人均房屋(平方米)
        BigDecimal housePerArea = divide(commonStatData.allArea,allNum);
        dataMap.put("HousePerArea",ConsDataHandler.handNumber(housePerArea));

        //商品房占比
        dataMap.put("HouseRatioSP",ConsDataHandler.getProportion100RemoveZero(commonStatData.houseData.get("HouseRatioSP"),String.valueOf(commonStatData.allCount)));
        //房改占比
        dataMap.put("HouseRatioFL",ConsDataHandler.getProportion100RemoveZero(commonStatData.houseData.get("HouseRatioFL"),String.valueOf(commonStatData.allCount)));
        //其他占比
        dataMap.put("HouseRatioQT",ConsDataHandler.getProportion100RemoveZero(commonStatData.houseData.get("HouseRatioQT"),String.valueOf(commonStatData.allCount)));


        //1处占比
        BigDecimal houseNum1 = new BigDecimal(commonStatData.houseData.get("HouseNum1"));
        // The size-bucket ratios divide by households (allNum). The nature ratios above divide by
        // allCount, the total number of houses.
        dataMap.put("HouseNum1",ConsDataHandler.convertRemoveZero(houseNum1));
        dataMap.put("HouseRatio1",ConsDataHandler.getProportion100RemoveZero(houseNum1,allNum));

        //2-5处占比
        BigDecimal houseNum2 = new BigDecimal(commonStatData.houseData.get("HouseNum2"));
        dataMap.put("HouseNum2",ConsDataHandler.convertRemoveZero(houseNum2));
        dataMap.put("HouseRatio2",ConsDataHandler.getProportion100RemoveZero(houseNum2,allNum));

        //6-9处占比
        BigDecimal houseNum6 = new BigDecimal(commonStatData.houseData.get("HouseNum6"));
        dataMap.put("HouseNum6",ConsDataHandler.convertRemoveZero(houseNum6));
        dataMap.put("HouseRatio6",ConsDataHandler.getProportion100RemoveZero(houseNum6,allNum));

        //10处以上占比
        BigDecimal houseNum10 = new BigDecimal(commonStatData.houseData.get("HouseNum10"));
        dataMap.put("HouseNum10",ConsDataHandler.convertRemoveZero(houseNum10));
        dataMap.put("HouseRatio10",ConsDataHandler.getProportion100RemoveZero(houseNum10,allNum));

        //套数最多的人信息
        Map<String,String> param = new HashMap<>();
        // maxBasicId is null when nobody had more than 0 houses. Whether the lookup returns a row
        // decides which branch fills the two max fields.
        param.put("searchId",commonStatData.maxBasicId);
        Map<String, Object> maxBasic = mapper.selectBasicInfoById(param);
        if(maxBasic != null){
            // A null name, workUnit or post counts as empty.
            String name = Objects.toString(maxBasic.get("name"), "");
            String workUnit = getWorkUnit(Objects.toString(maxBasic.get("workUnit"), ""));
            String post = Objects.toString(maxBasic.get("post"), "");
            // The text joins unit name, work unit, post and name directly, with no separators.
            String sysUnitName =  getUnitName(mapper, sysUnitMap, commonStatData.maxUnitId, commonParam.get("year"));
            dataMap.put("HouseCountMaxText",sysUnitName + workUnit + post + name);
            dataMap.put("HouseCountMax",ConsDataHandler.handNumber(commonStatData.maxCount));
        }else{
            dataMap.put("HouseCountMaxText","");
            dataMap.put("HouseCountMax","");
        }

        // Gives average houses per person for each "04"–"08" parent unit; the five highest, in
        // descending order, become the text.
        Map<String, BigDecimal> ratioMapDF = calRatioMap(commonStatData.houseCountOnDFMap, commonStatData.houseTotalOnDFMap);
        dataMap.put("HouseCount5SQS",getHouseText(ratioMapDF, 0));

        // Only keys with a head count produce a ratio. Any category without one is written as "0".
        Map<String, BigDecimal> ratioMapZY = calRatioMap(commonStatData.houseCountOnZYMap, commonStatData.houseTotalOnZYMap);
        BigDecimal bw = ratioMapZY.get("部委机关、参公单位");
        dataMap.put("HouseCountZYBW",bw == null ? "0" : ConsDataHandler.handNumber(bw));
        BigDecimal fcg = ratioMapZY.get("非参公事业单位");
        dataMap.put("HouseCountZYFCG", fcg == null ? "0" : ConsDataHandler.handNumber(fcg));
        BigDecimal jr = ratioMapZY.get("中管金融企业");
        dataMap.put("HouseCountZYJR",jr == null ? "0" : ConsDataHandler.handNumber(jr));
        BigDecimal qy = ratioMapZY.get("中管企业");
        dataMap.put("HouseCountZYQY",qy == null ? "0" : ConsDataHandler.handNumber(qy));
        BigDecimal gx = ratioMapZY.get("中管高校");
        dataMap.put("HouseCountZGGX",gx == null ? "0" : ConsDataHandler.handNumber(gx));

    }

    /**
     * numMap receives head counts and countMap receives house totals, so each shared key maps to
     * total divided by people. Keys found only in countMap are skipped. Example: 4 people holding
     * 10 houses give 2.500000.
     */
    private Map<String, BigDecimal> calRatioMap(Map<String, Integer> numMap, Map<String, Integer> countMap) {
        Map<String, BigDecimal> map = new HashMap<>();
        if(numMap == null || countMap == null){
            return map;
        }
        for (Map.Entry<String, Integer> entry: numMap.entrySet()) {
            if(!countMap.containsKey(entry.getKey())) continue;
            BigDecimal c = BigDecimal.valueOf(countMap.get(entry.getKey()));
            BigDecimal n = BigDecimal.valueOf(entry.getValue());
            BigDecimal r = divide(c, n);
            map.put(entry.getKey(), r);
        }
        return map;
    }

    /**
     * A zero divisor returns 0 instead of throwing. Otherwise the quotient is rounded half-up to
     * six decimals.
     */
    private BigDecimal divide(BigDecimal a, BigDecimal b){
        if(b.compareTo(BigDecimal.ZERO) == 0)
            return BigDecimal.ZERO;
        return a.divide(b,6, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Appends unit name, formatted value and "处、" for at most the first five sorted entries. An
     * empty map yields an empty string.
     */
    private String getHouseText(Map<String, BigDecimal> map, int asc) {
        List<Map.Entry<String, BigDecimal>> houseCountList = sort(map, asc);
        int start = 0;
        int end = Math.min(houseCountList.size(), 5);
        List<Map.Entry<String, BigDecimal>> dfTempList= houseCountList.subList(start, end);
        StringBuffer text = new StringBuffer();
        dfTempList.forEach(e->{
            String name = getUnitName(mapper, sysUnitMap, e.getKey(), commonParam.get("year"));
            text.append(name)
                .append(ConsDataHandler.handNumber(e.getValue()))
                .append("处、");
        });
        if(text.length() == 0) return text.toString();
        // Removes only the final "、", because each entry ends with that single separator
        // character.
        return text.substring(0,text.length() - 1);
    }

    /**
     * An asc of 1 sorts ascending by value and any other value sorts descending. The entries are
     * sorted in a new list, so map itself is not reordered.
     */
    private List<Map.Entry<String, BigDecimal>> sort(Map<String, BigDecimal> map, int asc) {
        List<Map.Entry<String, BigDecimal>> test = new ArrayList<>(map.entrySet());
        Comparator<Map.Entry<String, BigDecimal>> valCmp = (o1, o2) -> {
            if(asc == 1)
                return o1.getValue().compareTo(o2.getValue());
            else
                return o2.getValue().compareTo(o1.getValue());
        };
        test.sort(valCmp);
        return test;
    }

    /**
     * Holds the count and area for one person and one house nature, taken from one query row.
     */
    class HouseStatData{
        Integer count;
        BigDecimal area;

        public HouseStatData(Integer count, BigDecimal area) {
            this.count = count;
            this.area = area;
        }
    }

    /**
     * Run-wide accumulators, filled by the constructor and process and read by fillData.
     */
    class CommonStatData{
        /**
         * 从数据库获取的所有房屋信息|<基础信息id,<nature,房屋处数及面积>>
         */
        private Map<String,Map<String,HouseStatData>> personStatData = new HashMap<>();

        /**
         * 住房数据 统计项 -> 值
         */
        Map<String, String> houseData;

        /**
         * 套数最多的人
         */
        String maxBasicId;

        String maxUnitId;
        /**
         * 套数最多值
         */
        int maxCount = 0;

        /**
         * 全部套数
         */
        int allCount = 0;
        /**
         * 全部面积
         */
        BigDecimal allArea = BigDecimal.ZERO;

        /**
         * 三方所有单位 单位id -> 人数
         */
        private Map<String, Integer> houseCountOnDFMap = new HashMap<>();
        /**
         * 直属所有单位 单位种类 -> 人数
         */
        private Map<String, Integer> houseCountOnZYMap = new HashMap<>();

        /**
         * 三方所有单位 单位id -> 总处数
         */
        private Map<String, Integer> houseTotalOnDFMap = new HashMap<>();
        /**
         * 直属所有单位 单位种类 -> 总处数
         */
        private Map<String, Integer> houseTotalOnZYMap = new HashMap<>();



        { //初始化各类单位总处数
            // Seeds zero house totals. calRatioMap only visits keys that have a head count, so a
            // seed by itself never produces a ratio.
            houseTotalOnZYMap.put("高校",0);
            houseTotalOnZYMap.put("部委机关",0);
            houseTotalOnZYMap.put("参公单位",0);
            houseTotalOnZYMap.put("非参公事业单位",0);
            houseTotalOnZYMap.put("中管金融企业",0);
            houseTotalOnZYMap.put("中管企业",0);


            // fillData builds BigDecimals from HouseNum and the bucket keys. Seeding every counter
            // as "0" keeps those lookups non-null when no person reached a key.
            houseData = new HashMap<>();
            houseData.put("HouseNum","0");//户数
            houseData.put("HouseCount","0");//总套数(处)
            houseData.put("HousePerCount","0");//人均房屋(处)
            houseData.put("HousePerArea","0");//人均房屋(平方米)
            houseData.put("HouseRatioSP","0");//商品房占比
            houseData.put("HouseRatioFL","0");//房改占比
            houseData.put("HouseRatioQT","0");//其他占比
            houseData.put("HouseNum1","0");//1处
            houseData.put("HouseRatio1","0");//1处占比
            houseData.put("HouseNum2","0");//2-5处
            houseData.put("HouseRatio2","0");//2-5处占比
            houseData.put("HouseNum6","0");//6-9处
            houseData.put("HouseRatio6","0");//6-9处占比
            houseData.put("HouseNum10","0");//10处以上
            houseData.put("HouseRatio10","0");//10处以上占比
            houseData.put("HouseCountMaxText","");//套数最多+职务
            houseData.put("HouseCountMax","0");//套数最多值
            houseData.put("HouseCount5SQS","");//人均处数最多的前5个单位
            houseData.put("HouseCountZYBW","0");//人均处数(部委机关、参公单位)
            houseData.put("HouseCountZYFCG","0");//人均处数(非参公事业单位)
            houseData.put("HouseCountZYJR","0");//人均处数(中管金融企业)
            houseData.put("HouseCountZYQY","0");//人均处数(中管企业)
            houseData.put("HouseCountZGGX","0");//人均处数(中管高校)
        }


    }
}
