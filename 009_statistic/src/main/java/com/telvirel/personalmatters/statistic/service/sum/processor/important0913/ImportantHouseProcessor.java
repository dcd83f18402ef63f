/*
 * Builds house-ownership and head-count statistics for six result groups, and tags each person
 * detail with an address level and a temporary-address type. The constructor loads, through the
 * mapper and commonParam, each person's house count and area plus several id lists. process is
 * then called once per MiddleBasicInfoDetail: it writes importantType and tempType onto the detail
 * and adds to counters in CommonStatData, keyed by "dz" or "zz" and then by a subtype code.
 * fillData turns those counters into string fields of the six maps taken from initList, which are
 * the caller's own map objects.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.important0913;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesis0913Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportantHouseProcessor extends StatProcessor {

    /**
     * Holds every counter. Its nested maps are prefilled only for "dz" and "zz", so every type
     * argument passed below must be one of those two.
     */
    private CommonStatData statData = new CommonStatData();
    private boolean hasClassLabel;
    private ImportantSynthesis0913Mapper mapper;
    private Map<String, String> commonParam;
    private List<String> sdzmDzList;
    private List<String> xqsqDzList;

    private List<String> houseFirst5List;
    private List<String> houseZcList;

    public ImportantHouseProcessor() {
    }

    /**
     * All lookups are loaded here, before any process call, because process and addHouse read the
     * id lists and personStatData. An instance built with the no-arg constructor has none of them
     * loaded.
     */
    public ImportantHouseProcessor(List<Map<String, String>> initList, ImportantSynthesis0913Mapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        statData.init(initList);

        searchTempDzList();
        // 求六版以前的房产相关信息
        searchNo6House();

        search0913NewCol();
    }

    /**
     * Both lists hold basic-info ids, which addHouse tests with contains, so each test is a linear
     * scan per person.
     */
    private void search0913NewCol() {

        houseFirst5List = mapper.getHouseSituationFirst5(commonParam);

        houseZcList = mapper.getHouseSituationZC(commonParam);
    }

    /**
     * Fills personStatData with one entry per row id. Rows without an id are skipped, a null count
     * becomes 0 and a null area becomes ZERO, and a repeated id keeps the last row. Count text
     * must parse as an int, so a value such as "3.0" throws NumberFormatException.
     */
    private void searchNo6House() {

        List<Map<String, Object>> houseSituation = mapper.getHouseSituation(commonParam);
        for (Map<String, Object> o : houseSituation) {
            if (o.get("id") == null) {
                continue;
            }
            String id = o.get("id").toString();
            Integer count = o.get("count") == null ? 0 : Integer.parseInt(o.get("count").toString());
            BigDecimal area = o.get("area") == null ? BigDecimal.ZERO : new BigDecimal(o.get("area").toString());
            HouseStatData houseStatData = new HouseStatData(count, area);
            statData.personStatData.put(id, houseStatData);
        }
    }

    /**
     * 搜索临建地址列表
     */
    private void searchTempDzList() {
        // These lists are matched in process against the detail's idCard, not against its
        // basic-info id.
        sdzmDzList = mapper.searchSdzmDzList();
        xqsqDzList = mapper.searchXqsqDzList();
    }

    /**
     * 判断地址级别和临建类型，并累计人数及房产数据
     *
     * @param detail
     * @param sumSvc
     * @param currentYear
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // Nulls become empty strings, so the equals and contains tests below fall through to type
        // 0 instead of throwing.
        String version = detail.getUnitVersion() == null ? "" : detail.getUnitVersion();
        String unitType = detail.getUnitType() == null ? "" : detail.getUnitType();
        String a0501B = detail.getA0501B() == null ? "" : detail.getA0501B();
        String idCard = detail.getIdCard() == null ? "" : detail.getIdCard();
        String classLabel = detail.getClassLabel() == null ? "" : detail.getClassLabel();
        // 判断属于哪一级地址
        if ("04".equals(version) && ((Arrays.asList("1", "2", "3", "4", "5", "6").contains(unitType) && "6221".equals(a0501B) && "2".equals(classLabel)) || (Arrays.asList("7", "8").contains(unitType) && "6501".equals(a0501B)))) {
            detail.setImportantType(1);
        } else if ("02".equals(version) && Arrays.asList("1", "2", "3", "5", "6").contains(unitType) && "6221".equals(a0501B)) {
            detail.setImportantType(2);
        } else if ("02".equals(version) && Arrays.asList("7", "8").contains(unitType) && "6401".equals(a0501B)) {
            detail.setImportantType(3);
        } else {
            detail.setImportantType(0);
        }
        // 判断临建地址
        if (sdzmDzList.contains(idCard)) {
            detail.setTempType(1);
        } else if (xqsqDzList.contains(idCard)) {
            detail.setTempType(2);
        } else {
            detail.setTempType(0);
        }
        // 总数、地址级别、临建类型分别累计
        increaseBureauIntData(statData.allNumData.get("dz"), "all", 1);
        if (detail.getImportantType() != 0) {
            increaseBureauIntData(statData.allNumData.get("dz"), detail.getImportantType() + "", 1);
        }
        if (detail.getTempType() != 0) {
            increaseBureauIntData(statData.allNumData.get("zz"), detail.getTempType() + "", 1);
        }

        // 没有6版录入房产
        if (!statData.personStatData.containsKey(detail.getBasicInfoId())){
            return;
        }
        // 求个人房产数据，逐条加
        int count = statData.personStatData.get(detail.getBasicInfoId()).count;
        BigDecimal area = statData.personStatData.get(detail.getBasicInfoId()).area;
        // One person's house data goes into "dz"/"all" and then into at most one "dz" subtype and
        // at most one "zz" subtype.
        addHouse(detail.getBasicInfoId(),count,area, "dz", "all");
        if (detail.getImportantType() != 0) {
            addHouse(detail.getBasicInfoId(), count, area,"dz", detail.getImportantType() + "");
        }
        if (detail.getTempType() != 0) {
            addHouse(detail.getBasicInfoId(),count,area, "zz", detail.getTempType() + "");
        }
    }

    /**
     * 按分局累加
     * @param statData
     * @param code
     * @param by
     */
    private void increaseBureauIntData(Map<String, Integer> statData, String code, int by) {
        if (!statData.containsKey(code)) {
            statData.put(code, by);
        } else {
            statData.put(code, statData.get(code) + by);
        }
    }

    /**
     * Same accumulation as increaseBureauIntData, but on BigDecimal; it is used for summed area.
     */
    private void increaseBureauBigDecimalData(Map<String, BigDecimal> statData, String code, BigDecimal by) {
        if (!statData.containsKey(code)) {
            statData.put(code, by);
        } else {
            statData.put(code, statData.get(code).add(by));
        }
    }

    /**
     * Divides to six decimal places, rounding half-up. b must be non-zero; calHouse ensures this
     * by dividing only when the person count key exists, which means it is at least 1.
     */
    private BigDecimal divide(BigDecimal a, BigDecimal b) {
        return a.divide(b, 6, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Each call adds one person: area and house count are summed and the person count rises by 1,
     * so fillData can average them per person.
     */
    private void addHouse(String bid,int count,BigDecimal area, String type, String subtype) {
        increaseBureauBigDecimalData(statData.typeAreaData.get(type), subtype, area);
        increaseBureauIntData(statData.typeCountData.get(type), subtype, count);
        increaseBureauIntData(statData.typeNumData.get(type), subtype, 1);

        // A count of 5–9 goes to typeCount5Data and a count of 10 or more to typeCount10Data. For
        // a count of 12 and an area of 1200, the person lands in typeCount10Data, typeFirst5Data
        // and typeArea1000Data.
        if (count >= 5 && count < 10) {
            increaseBureauIntData(statData.typeCount5Data.get(type), subtype, 1);
        } else if (count >= 10) {
            increaseBureauIntData(statData.typeCount10Data.get(type), subtype, 1);
        }

        // typeFirst5Data takes every person with 10 or more houses, and also listed ids with fewer
        // houses, so it can exceed typeCount10Data.
        if (count >= 10 || houseFirst5List.contains(bid)) {
            increaseBureauIntData(statData.typeFirst5Data.get(type), subtype, 1);
        }
        if (area.compareTo(new BigDecimal("1000")) >= 0) {
            increaseBureauIntData(statData.typeArea1000Data.get(type), subtype, 1);
        }

        if (houseZcList.contains(bid)) {
            increaseBureauIntData(statData.typeZcData.get(type), subtype, 1);
        }
    }

    /**
     * 房产相关字段计算
     */
    private void calHouse(Map<String, String> map, String type, String subtype) {
        // b1 is the head count from process, which includes persons without house data. Any key
        // left untouched here keeps the "0" set by initMap.
        if (statData.allNumData.get(type).containsKey(subtype)) {
            map.put("b1", statData.allNumData.get(type).get(subtype).toString());
        }
        if (statData.typeNumData.get(type).containsKey(subtype)) {
            // The three lookups share one subtype key because each addHouse call writes all three
            // together, so count and area are non-null whenever num exists.
            BigDecimal num = new BigDecimal(statData.typeNumData.get(type).get(subtype));
            BigDecimal count = new BigDecimal(statData.typeCountData.get(type).get(subtype));
            BigDecimal area = statData.typeAreaData.get(type).get(subtype);

            map.put("c1", num.toPlainString());
            // d1 and e1 are per-person averages over persons with house data. For num 4, count 10
            // and area 350, divide gives 2.500000 and 87.500000 before ConsDataHandler.handNumber
            // formats them.
            BigDecimal housePerCount = divide(count, num);
            map.put("d1", ConsDataHandler.handNumber(housePerCount));
            BigDecimal housePerArea = divide(area, num);
            map.put("e1", ConsDataHandler.handNumber(housePerArea));
        }
        if (statData.typeCount5Data.get(type).containsKey(subtype)) {
            map.put("f1", ConsDataHandler.handNumber(statData.typeCount5Data.get(type).get(subtype)));
        }
        if (statData.typeCount10Data.get(type).containsKey(subtype)) {
            map.put("g1", ConsDataHandler.handNumber(statData.typeCount10Data.get(type).get(subtype)));
        }

        if (statData.typeFirst5Data.get(type).containsKey(subtype)){
            map.put("g1a", ConsDataHandler.handNumber(statData.typeFirst5Data.get(type).get(subtype)));
        }
        if (statData.typeArea1000Data.get(type).containsKey(subtype)) {
            map.put("g1b", ConsDataHandler.handNumber(statData.typeArea1000Data.get(type).get(subtype)));
        }
        if (statData.typeZcData.get(type).containsKey(subtype)) {
            map.put("g1c", ConsDataHandler.handNumber(statData.typeZcData.get(type).get(subtype)));
        }


    }

    /**
     * 算完将数据装入最后的结果集，最后结果集规整一下格式
     *
     * @param dataMap
     * @param currentYearParam
     * @param sumSvc
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {

        // Result maps follow initList order. "dz" subtypes 1–3 fill the first three maps, "zz"
        // subtypes 1–2 fill the next two, and the "dz" total fills the sixth. No "zz" total is
        // written.
        calHouse(statData.sqsMap, "dz", "1");
        calHouse(statData.zydzMap, "dz", "2");
        calHouse(statData.zgjrMap, "dz", "3");
        calHouse(statData.sdzmMap, "zz", "1");
        calHouse(statData.xqsMap, "zz", "2");
        calHouse(statData.qtMap, "dz", "all");
    }

    /**
     * One person's house count and total area, as loaded by searchNo6House.
     */
    class HouseStatData {
        Integer count;
        BigDecimal area;

        public HouseStatData(Integer count, BigDecimal area) {
            this.count = count;
            this.area = area;
        }
    }
    /**
     * 通用统计数据
     */
    class CommonStatData {
        /**
         * Keyed by basic-info id. Every other map here is keyed first by "dz" or "zz", then by the
         * subtype code "all", "1", "2" or "3".
         */
        Map<String, HouseStatData> personStatData = new HashMap<>();
        Map<String, Map<String, Integer>> allNumData;
        Map<String, Map<String, Integer>> typeNumData = new HashMap<>(16);
        Map<String, Map<String, Integer>> typeCountData;
        Map<String, Map<String, BigDecimal>> typeAreaData;
        Map<String, Map<String, Integer>> typeCount5Data;
        Map<String, Map<String, Integer>> typeCount10Data;
        Map<String, Map<String, Integer>> typeFirst5Data;
        Map<String, Map<String, Integer>> typeArea1000Data;
        Map<String, Map<String, Integer>> typeZcData;

        public CommonStatData() {
            typeNumData.put("dz", new HashMap<>(16));
            typeNumData.put("zz", new HashMap<>(16));

            typeCountData = new HashMap<>(16);
            typeCountData.put("dz", new HashMap<>(16));
            typeCountData.put("zz", new HashMap<>(16));

            typeAreaData = new HashMap<>(16);
            typeAreaData.put("dz", new HashMap<>(16));
            typeAreaData.put("zz", new HashMap<>(16));

            allNumData = new HashMap<>(16);
            allNumData.put("dz", new HashMap<>(16));
            allNumData.put("zz", new HashMap<>(16));

            typeCount5Data = new HashMap<>(16);
            typeCount5Data.put("dz", new HashMap<>(16));
            typeCount5Data.put("zz", new HashMap<>(16));

            typeCount10Data = new HashMap<>(16);
            typeCount10Data.put("dz", new HashMap<>(16));
            typeCount10Data.put("zz", new HashMap<>(16));

            typeFirst5Data = new HashMap<>(16);
            typeFirst5Data.put("dz",new HashMap<>(16));
            typeFirst5Data.put("zz",new HashMap<>(16));

            typeArea1000Data = new HashMap<>(16);
            typeArea1000Data.put("dz", new HashMap<>(16));
            typeArea1000Data.put("zz", new HashMap<>(16));


            typeZcData = new HashMap<>(16);
            typeZcData.put("dz", new HashMap<>(16));
            typeZcData.put("zz", new HashMap<>(16));

        }

        Map<String, String> sqsMap;
        Map<String, String> zydzMap;
        Map<String, String> zgjrMap;
        Map<String, String> sdzmMap;
        Map<String, String> xqsMap;
        Map<String, String> qtMap;

        /**
         * initList must hold at least six maps. Each map is used in place, so results land in the
         * caller's maps. putAll sets every result key to "0", overwriting any value already there.
         */
        public void init(List<Map<String, String>> initList) {
            sqsMap = initList.get(0);
            sqsMap.putAll(initMap());
            zydzMap = initList.get(1);
            zydzMap.putAll(initMap());
            zgjrMap = initList.get(2);
            zgjrMap.putAll(initMap());
            sdzmMap = initList.get(3);
            sdzmMap.putAll(initMap());
            xqsMap = initList.get(4);
            xqsMap.putAll(initMap());
            qtMap = initList.get(5);
            qtMap.putAll(initMap());
        }

        /**
         * These are exactly the keys calHouse may write, so each output field reads "0" when its
         * counter never appeared.
         */
        private Map<String, String> initMap() {
            Map<String, String> result = new HashMap<String, String>() {
                {
                    put("b1", "0");
                    put("c1", "0");
                    put("d1", "0");
                    put("e1", "0");
                    put("f1", "0");
                    put("g1", "0");
                    put("g1a", "0");
                    put("g1b", "0");
                    put("g1c", "0");
                }
            };
            return result;
        }
    }
}
