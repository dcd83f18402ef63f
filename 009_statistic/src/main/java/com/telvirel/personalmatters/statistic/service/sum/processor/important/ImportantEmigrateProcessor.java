/*
 * Counts households by the people listed for them in two per-person result sets, called 61 and 62
 * here, and writes the totals into eight result maps. Before any household is processed, the
 * constructor loads three lookups keyed by basic-info id: the 61 list, the 62 list and the po/zn
 * counts. process is called once per household. It counts that household's listed people with
 * relation "02" or "03" as epo and "04" or "05" as ezn. It then adds the household to counters
 * under "dz"/"all", under "dz" plus its importantType, and under "zz" plus its tempType. fillData
 * finally copies each counter into r1 to u1 (set 61) and v1 to y1 (set 62) of the matching map.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.important;

import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.ImportantEmigrateDTO;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 重点人员-务工及流动人员情况(表六)
 */
public class ImportantEmigrateProcessor extends StatProcessor {
    private CommonStatData statData = new CommonStatData();

    private ImportantSynthesisMapper mapper;
    private Map<String, String> commonParam;

    public ImportantEmigrateProcessor() {
    }

    public ImportantEmigrateProcessor(List<Map<String, String>> initList, ImportantSynthesisMapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.statData.init(initList);
        // Must run after init and before any process call, since process reads only these
        // preloaded lookups.
        searchEmigrate();
    }

    /**
     * 获取从业情况
     */
    private void searchEmigrate() {
        List<ImportantEmigrateDTO> list61 = mapper.getEmigrate61Situation(this.commonParam);
        for (ImportantEmigrateDTO dto : list61) {
            // People are grouped per household under name plus relation. A repeated name and
            // relation within one household keeps only the last row and counts once.
            if (!this.statData.emigrate61Data.containsKey(dto.getBasicinfoId())) {
                this.statData.emigrate61Data.put(dto.getBasicinfoId(), new HashMap<>(16));
            }
            this.statData.emigrate61Data.get(dto.getBasicinfoId()).put(dto.getName() + dto.getRelation(), dto);
        }

        List<ImportantEmigrateDTO> list62 = mapper.getEmigrate62Situation(this.commonParam);
        for (ImportantEmigrateDTO dto : list62) {
            if (!this.statData.emigrate62Data.containsKey(dto.getBasicinfoId())) {
                this.statData.emigrate62Data.put(dto.getBasicinfoId(), new HashMap<>(16));
            }
            this.statData.emigrate62Data.get(dto.getBasicinfoId()).put(dto.getName() + dto.getRelation(), dto);
        }
        List<Map<String, Object>> spouseList = mapper.getSpouseCountList(this.commonParam);
        for (Map<String, Object> map : spouseList) {
            Map<String, Integer> m = new HashMap<>();
            // po and zn must be present and numeric. A repeated basicinfoId replaces the earlier
            // household's entry.
            m.put("po", Integer.valueOf(map.get("po").toString()));
            m.put("zn", Integer.valueOf(map.get("zn").toString()));
            this.statData.spouseData.put(map.get("basicinfoId").toString(), m);
        }
    }

    /**
     * 处理每一个住户
     *
     * @param info
     * @param sumSvc
     * @param runYear
     */
    @Override
    public void process(MiddleBasicInfoDetail info, SumCpsServiceOptimizeImpl sumSvc, String runYear) {
        int po = 0;
        int zn = 0;
        // 因为夫妻并不算务工人员表示的有覆盖的夫妻干系，因此需要从spouse中拿
        if (this.statData.spouseData.containsKey(info.getBasicInfoId())) {
            po = this.statData.spouseData.get(info.getBasicInfoId()).get("po");
            zn = this.statData.spouseData.get(info.getBasicInfoId()).get("zn");
        }
        if (this.statData.emigrate61Data.containsKey(info.getBasicInfoId())) {
            int epo = 0;
            int ezn = 0;
            for (Map.Entry<String, ImportantEmigrateDTO> entry : this.statData.emigrate61Data.get(info.getBasicInfoId()).entrySet()) {
                // relation must not be null, since a switch on a null string throws. Codes other
                // than the four listed affect neither count.
                switch (entry.getValue().getRelation()) {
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
            // Every household found in the 61 data counts under dz/all, and a type of 0 adds no
            // further bucket. For example, a household with importantType 3 and tempType 2 lands
            // in dz/all, dz/3 and zz/2.
            this.addEmigrate61(po, epo, zn, ezn, "dz", "all");
            if (info.getImportantType() != 0) {
                this.addEmigrate61(po, epo, zn, ezn, "dz", info.getImportantType() + "");
            }
            if (info.getTempType() != 0) {
                this.addEmigrate61(po, epo, zn, ezn, "zz", info.getTempType() + "");
            }
        }
        // The same counting as for set 61 is run separately, because a household can appear in
        // either list, in both or in neither. A household in neither list is not counted at all.
        if (this.statData.emigrate62Data.containsKey(info.getBasicInfoId())) {
            int epo = 0;
            int ezn = 0;
            for (Map.Entry<String, ImportantEmigrateDTO> entry : this.statData.emigrate62Data.get(info.getBasicInfoId()).entrySet()) {
                switch (entry.getValue().getRelation()) {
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
            this.addEmigrate62(po, epo, zn, ezn, "dz", "all");
            if (info.getImportantType() != 0) {
                this.addEmigrate62(po, epo, zn, ezn, "dz", info.getImportantType() + "");
            }
            if (info.getTempType() != 0) {
                this.addEmigrate62(po, epo, zn, ezn, "zz", info.getTempType() + "");
            }
        }
    }

    /**
     * The first hit stores by on its own and later hits add to it, so an absent key means zero.
     */
    private void increaseBureauIntData(Map<String, Integer> statData, String code, int by) {
        if (!statData.containsKey(code)) {
            statData.put(code, by);
        } else {
            statData.put(code, statData.get(code) + by);
        }
    }

    /**
     * Adds one household to the set 61 counters of one bucket. The counters are: the total, epo
     * above zero, ezn above zero with epo at zero, and the four-way condition below.
     */
    private void addEmigrate61(int po, int epo, int zn, int ezn, String type, String subtype) {
        // 户数
        increaseBureauIntData(this.statData.typeNum61Data.get(type), subtype, 1);

        // 有配偶在列
        if (epo > 0) {
            increaseBureauIntData(this.statData.typeNumPo61Data.get(type), subtype, 1);
        }
        // 仅有子女在列
        if (epo == 0 && ezn > 0) {
            increaseBureauIntData(this.statData.typeNumZn61Data.get(type), subtype, 1);
        }

        // 存在留守人员
        if ((po > 0 && epo == po && zn > 0 && zn == ezn)
                || (po > 0 && epo == po && zn > 1 && ezn > 0 && zn > ezn)
                || (po > 0 && epo == po && ezn == 0)
                || (po == 0 && zn > 0 && zn == ezn)) {
            increaseBureauIntData(this.statData.typeNumLg61Data.get(type), subtype, 1);
        }
    }

    /**
     * Unlike set 61, the three set 62 subcounts are mutually exclusive: only epo, only ezn, or
     * both. A household with both at zero adds only to the total.
     */
    private void addEmigrate62(int po, int epo, int zn, int ezn, String type, String subtype) {
        // 户数
        increaseBureauIntData(this.statData.typeNum62Data.get(type), subtype, 1);

        // 仅有配偶在列
        if (epo > 0 && ezn == 0) {
            increaseBureauIntData(this.statData.typeNumPo62Data.get(type), subtype, 1);
        }
        // 仅有子女在列
        if (epo == 0 && ezn > 0) {
            increaseBureauIntData(this.statData.typeNumZn62Data.get(type), subtype, 1);
        }
        // 配偶和子女均在列
        if (epo > 0 && ezn > 0) {
            increaseBureauIntData(this.statData.typeNumAll62Data.get(type), subtype, 1);
        }
    }

    /**
     * A bucket never reached leaves its key unset, so the result map keeps its "0" default.
     * Otherwise the count is written as a string.
     */
    private void calEmigrate61(Map<String, String> map, String type, String subtype) {
        if (this.statData.typeNum61Data.get(type).containsKey(subtype)) {
            map.put("r1", this.statData.typeNum61Data.get(type).get(subtype).toString());
        }
        if (this.statData.typeNumPo61Data.get(type).containsKey(subtype)) {
            map.put("s1", this.statData.typeNumPo61Data.get(type).get(subtype).toString());
        }
        if (this.statData.typeNumZn61Data.get(type).containsKey(subtype)) {
            map.put("t1", this.statData.typeNumZn61Data.get(type).get(subtype).toString());
        }
        if (this.statData.typeNumLg61Data.get(type).containsKey(subtype)) {
            map.put("u1", this.statData.typeNumLg61Data.get(type).get(subtype).toString());
        }
    }

    /**
     * Same rule as for set 61: an unset bucket leaves v1 to y1 at "0".
     */
    private void calEmigrate62(Map<String, String> map, String type, String subtype) {
        if (this.statData.typeNum62Data.get(type).containsKey(subtype)) {
            map.put("v1", this.statData.typeNum62Data.get(type).get(subtype).toString());
        }
        if (this.statData.typeNumPo62Data.get(type).containsKey(subtype)) {
            map.put("w1", this.statData.typeNumPo62Data.get(type).get(subtype).toString());
        }
        if (this.statData.typeNumZn62Data.get(type).containsKey(subtype)) {
            map.put("x1", this.statData.typeNumZn62Data.get(type).get(subtype).toString());
        }
        if (this.statData.typeNumAll62Data.get(type).containsKey(subtype)) {
            map.put("y1", this.statData.typeNumAll62Data.get(type).get(subtype).toString());
        }
    }

    /**
     * 所有住户处理完成后，填充数据
     *
     * @param dataMap
     * @param paramMap
     * @param sumSvc
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> paramMap, SumCpsServiceOptimizeImpl sumSvc) {
        // Buckets map as follows: dz/1 to dz/5 go to the first five maps, zz/1 and zz/2 to the
        // next two, and dz/all to qtMap. Other importantType or tempType values are counted but
        // never copied out.
        calEmigrate61(this.statData.sqsMap, "dz", "1");
        calEmigrate61(this.statData.zydzMap, "dz", "2");
        calEmigrate61(this.statData.zgjrMap, "dz", "3");
        calEmigrate61(this.statData.zgqyMap, "dz", "4");
        calEmigrate61(this.statData.zydwMap, "dz", "5");
        calEmigrate61(this.statData.sdzmMap, "zz", "1");
        calEmigrate61(this.statData.xqsMap, "zz", "2");
        calEmigrate61(this.statData.qtMap, "dz", "all");

        calEmigrate62(this.statData.sqsMap, "dz", "1");
        calEmigrate62(this.statData.zydzMap, "dz", "2");
        calEmigrate62(this.statData.zgjrMap, "dz", "3");
        calEmigrate62(this.statData.zgqyMap, "dz", "4");
        calEmigrate62(this.statData.zydwMap, "dz", "5");
        calEmigrate62(this.statData.sdzmMap, "zz", "1");
        calEmigrate62(this.statData.xqsMap, "zz", "2");
        calEmigrate62(this.statData.qtMap, "dz", "all");
    }

    class HouseStatData {
        Integer count;
        BigDecimal area;

        public HouseStatData(Integer count, BigDecimal area) {
            this.count = count;
            this.area = area;
        }
    }

    class CommonStatData {
        /**
         * The outer key is the household's basic-info id; the inner key is name plus relation.
         */
        Map<String, Map<String, ImportantEmigrateDTO>> emigrate61Data = new HashMap<>();
        Map<String, Map<String, ImportantEmigrateDTO>> emigrate62Data = new HashMap<>();

        /**
         * 因为夫妻并不算务工人员表示的有覆盖的夫妻干系，因此需要从spouse中拿
         */
        Map<String, Map<String, Integer>> spouseData = new HashMap<>();

        /**
         * Each counter maps a type, "dz" or "zz", to a map from subtype, which is "all" or a type
         * number as text, to a household count.
         */
        Map<String, Map<String, Integer>> typeNum61Data = new HashMap<>(16);
        Map<String, Map<String, Integer>> typeNumPo61Data;
        Map<String, Map<String, Integer>> typeNumZn61Data;
        Map<String, Map<String, Integer>> typeNumLg61Data;

        Map<String, Map<String, Integer>> typeNum62Data;
        Map<String, Map<String, Integer>> typeNumPo62Data;
        Map<String, Map<String, Integer>> typeNumZn62Data;
        Map<String, Map<String, Integer>> typeNumAll62Data;

        Map<String, String> sqsMap;
        Map<String, String> zydzMap;
        Map<String, String> zgjrMap;
        Map<String, String> zgqyMap;
        Map<String, String> zydwMap;
        Map<String, String> sdzmMap;
        Map<String, String> xqsMap;
        Map<String, String> qtMap;


        /**
         * Creates the dz and zz inner maps for every counter up front, because addEmigrate and
         * calEmigrate call get(type) without a null check. These are the only two type keys.
         */
        public CommonStatData() {
            typeNum61Data.put("dz", new HashMap<>(16));
            typeNum61Data.put("zz", new HashMap<>(16));

            typeNumPo61Data = new HashMap<>(16);
            typeNumPo61Data.put("dz", new HashMap<>(16));
            typeNumPo61Data.put("zz", new HashMap<>(16));

            typeNumZn61Data = new HashMap<>(16);
            typeNumZn61Data.put("dz", new HashMap<>(16));
            typeNumZn61Data.put("zz", new HashMap<>(16));

            typeNumLg61Data = new HashMap<>(16);
            typeNumLg61Data.put("dz", new HashMap<>(16));
            typeNumLg61Data.put("zz", new HashMap<>(16));

            typeNum62Data = new HashMap<>(16);
            typeNum62Data.put("dz", new HashMap<>(16));
            typeNum62Data.put("zz", new HashMap<>(16));

            typeNumPo62Data = new HashMap<>(16);
            typeNumPo62Data.put("dz", new HashMap<>(16));
            typeNumPo62Data.put("zz", new HashMap<>(16));

            typeNumZn62Data = new HashMap<>(16);
            typeNumZn62Data.put("dz", new HashMap<>(16));
            typeNumZn62Data.put("zz", new HashMap<>(16));

            typeNumAll62Data = new HashMap<>(16);
            typeNumAll62Data.put("dz", new HashMap<>(16));
            typeNumAll62Data.put("zz", new HashMap<>(16));
        }

        /**
         * Takes the same eight caller maps as the other processors and resets r1 to y1 to "0".
         */
        public void init(List<Map<String, String>> initList) {
            this.sqsMap = initList.get(0);
            this.sqsMap.putAll(initMap());
            this.zydzMap = initList.get(1);
            this.zydzMap.putAll(initMap());
            this.zgjrMap = initList.get(2);
            this.zgjrMap.putAll(initMap());
            this.zgqyMap = initList.get(3);
            this.zgqyMap.putAll(initMap());
            this.zydwMap = initList.get(4);
            this.zydwMap.putAll(initMap());
            this.sdzmMap = initList.get(5);
            this.sdzmMap.putAll(initMap());
            this.xqsMap = initList.get(6);
            this.xqsMap.putAll(initMap());
            this.qtMap = initList.get(7);
            this.qtMap.putAll(initMap());
        }

        private Map<String, String> initMap() {
            // Each call builds a fresh default map, so no default map is shared between result
            // maps.
            Map<String, String> result = new HashMap<String, String>() {
                {
                    put("r1", "0");
                    put("s1", "0");
                    put("t1", "0");
                    put("u1", "0");
                    put("v1", "0");
                    put("w1", "0");
                    put("x1", "0");
                    put("y1", "0");
                }
            };
            return result;
        }
    }
}
