/*
 * Builds emigration statistics for six result groups in three phases. The constructor zeroes eight
 * output columns in each of six caller-supplied maps. It then runs three mapper queries, indexing
 * two record sets (61 and 62) and the expected spouse and children counts by basic-info id. Each
 * process call sorts one person's records by relation code and increments counters keyed first by
 * "dz" or "zz" and then by a subtype string. fillData copies those counters into the six result
 * maps, so totals are complete only after process has run for every person.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.important0913;

import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesis0913Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.ImportantEmigrateDTO;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportantEmigrateProcessor extends StatProcessor {

    /**
     * Holds all state shared between construction, the per-person process calls and fillData.
     */
    private CommonStatData statData = new CommonStatData();

    /**
     * The mapper and commonParam are read only by searchEmigrate, which runs during construction.
     */
    private ImportantSynthesis0913Mapper mapper;

    private Map<String, String> commonParam;

    public ImportantEmigrateProcessor() {
    }

    /**
     * initList must hold at least six maps, because init reads indexes 0 to 5. All three queries
     * run inside this constructor, before any process call.
     */
    public ImportantEmigrateProcessor(List<Map<String, String>> initList, ImportantSynthesis0913Mapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        statData.init(initList);
        searchEmigrate();
    }

    private void searchEmigrate() {
        // Rows are grouped by basic-info id. The inner key is name plus relation, so two rows with
        // the same name and relation for one person collapse into the later one and count once.
        List<ImportantEmigrateDTO> emigrate61Situation = mapper.getEmigrate61Situation(commonParam);
        for (ImportantEmigrateDTO dto : emigrate61Situation) {
            if (!statData.emigrate61Data.containsKey(dto.getBasicinfoId())) {
                statData.emigrate61Data.put(dto.getBasicinfoId(), new HashMap<>(16));
            }
            statData.emigrate61Data.get(dto.getBasicinfoId()).put(dto.getName() + dto.getRelation(), dto);
        }
        List<ImportantEmigrateDTO> emigrate62Situation = mapper.getEmigrate62Situation(commonParam);
        for (ImportantEmigrateDTO dto : emigrate62Situation) {
            if (!statData.emigrate62Data.containsKey(dto.getBasicinfoId())) {
                statData.emigrate62Data.put(dto.getBasicinfoId(), new HashMap<>(16));
            }
            statData.emigrate62Data.get(dto.getBasicinfoId()).put(dto.getName() + dto.getRelation(), dto);
        }
        // Each row's "po" and "zn" values go through toString and Integer.valueOf. A null column
        // throws NullPointerException, and a non-numeric one throws NumberFormatException. A later
        // row with the same basicinfoId replaces the earlier one.
        List<Map<String, Object>> spouseCountList = mapper.getSpouseCountList(commonParam);
        for (Map<String, Object> map : spouseCountList) {
            Map<String, Integer> m = new HashMap<>();
            m.put("po", Integer.valueOf(map.get("po").toString()));
            m.put("zn", Integer.valueOf(map.get("zn").toString()));
            statData.spouseData.put(map.get("basicinfoId").toString(), m);
        }
    }


    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // A person with no spouse-count row keeps 0 expected spouses and 0 expected children.
        int po = 0, zn = 0;
        if (statData.spouseData.containsKey(detail.getBasicInfoId())) {
            po = statData.spouseData.get(detail.getBasicInfoId()).get("po");
            zn = statData.spouseData.get(detail.getBasicInfoId()).get("zn");
        }
        // Persons without 61 records add nothing to any 61 counter.
        if (statData.emigrate61Data.containsKey(detail.getBasicInfoId())) {
            int epo = 0, ezn = 0;
            for (Map.Entry<String, ImportantEmigrateDTO> entry : statData.emigrate61Data.get(detail.getBasicInfoId()).entrySet()) {
                // Relation codes "02" and "03" count as spouse-side records (epo), and "04" and
                // "05" as children-side records (ezn). Other codes are skipped, but the person
                // still counts in the total.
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
            // One person can land in up to three buckets. For example, importantType 2 and
            // tempType 1 increment dz/"all", dz/"2" and zz/"1". A type of 0 adds no bucket.
            addEmigrate61(po, epo, zn, ezn, "dz", "all");
            if (detail.getImportantType() != 0) {
                addEmigrate61(po, epo, zn, ezn, "dz", detail.getImportantType() + "");
            }
            if (detail.getTempType() != 0) {
                addEmigrate61(po, epo, zn, ezn, "zz", detail.getTempType() + "");
            }
        }
        // The 62 records get the same relation tally and bucket choice, but are judged by the
        // rules in addEmigrate62.
        if (statData.emigrate62Data.containsKey(detail.getBasicInfoId())) {
            int epo = 0, ezn = 0;
            for (Map.Entry<String, ImportantEmigrateDTO> entry : statData.emigrate62Data.get(detail.getBasicInfoId()).entrySet()) {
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
            addEmigrate62(po, epo, zn, ezn, "dz", "all");
            if (detail.getImportantType() != 0) {
                addEmigrate62(po, epo, zn, ezn, "dz", detail.getImportantType() + "");
            }
            if (detail.getTempType() != 0) {
                addEmigrate62(po, epo, zn, ezn, "zz", detail.getTempType() + "");
            }
        }
    }

    /**
     * The parameter shadows the field of the same name. An absent code starts at by, so two calls
     * with by = 1 give 1 and then 2.
     */
    private void increaseBureauIntData(Map<String, Integer> statData, String code, int by) {
        if (!statData.containsKey(code)) {
            statData.put(code, by);
        } else {
            statData.put(code, statData.get(code) + by);
        }
    }


    /**
     * Updates four 61 counters for one person in one bucket: total, any spouse-side record,
     * children-only, and a completeness counter.
     */
    private void addEmigrate61(int po, int epo, int zn, int ezn, String type, String subtype) {
        increaseBureauIntData(statData.typeNum61Data.get(type), subtype, 1);
        if (epo > 0) {
            increaseBureauIntData(statData.typeNumPo61Data.get(type), subtype, 1);
        }
        // Counts only persons with children-side records and no spouse-side record.
        if (epo == 0 && ezn > 0) {
            increaseBureauIntData(statData.typeNumZn61Data.get(type), subtype, 1);
        }
        // The four clauses reduce to two cases. In the first, every expected spouse has a record
        // (po > 0 and epo == po) and ezn ≤ zn. In the second, no spouse is expected (po == 0), zn
        // > 0 and ezn == zn. For example, po=1, epo=1, zn=2, ezn=1 passes through the second
        // clause, while po=2, epo=1 fails whatever the children counts are.
        if (
                (po > 0 && epo == po && zn > 0 && zn == ezn) ||
                        (po > 0 && epo == po && zn > 1 && ezn > 0 && zn > ezn) ||
                        (po > 0 && epo == po && ezn == 0) ||
                        (po == 0 && zn > 0 && zn == ezn)
                ) {
            increaseBureauIntData(statData.typeNumLg61Data.get(type), subtype, 1);
        }
    }


    /**
     * The spouse-only, children-only and both counters exclude one another. A person whose 62
     * records all have other relation codes counts only in the total.
     */
    private void addEmigrate62(int po, int epo, int zn, int ezn, String type, String subtype) {
        increaseBureauIntData(statData.typeNum62Data.get(type), subtype, 1);
        if (epo > 0 && ezn == 0) {
            increaseBureauIntData(statData.typeNumPo62Data.get(type), subtype, 1);
        }
        if (epo == 0 && ezn > 0) {
            increaseBureauIntData(statData.typeNumZn62Data.get(type), subtype, 1);
        }
        if (epo > 0 && ezn > 0) {
            increaseBureauIntData(statData.typeNumAll62Data.get(type), subtype, 1);
        }
    }

    /**
     * Writes the four 61 counters to r1 (total), s1 (spouse), t1 (children only) and u1
     * (completeness). A subtype never incremented leaves the "0" preset by init.
     */
    private void calEmigrate61(Map<String, String> map, String type, String subtype) {
        if (statData.typeNum61Data.get(type).containsKey(subtype)) {
            map.put("r1", statData.typeNum61Data.get(type).get(subtype).toString());
        }
        if (statData.typeNumPo61Data.get(type).containsKey(subtype)) {
            map.put("s1", statData.typeNumPo61Data.get(type).get(subtype).toString());
        }
        if (statData.typeNumZn61Data.get(type).containsKey(subtype)) {
            map.put("t1", statData.typeNumZn61Data.get(type).get(subtype).toString());
        }
        if (statData.typeNumLg61Data.get(type).containsKey(subtype)) {
            map.put("u1", statData.typeNumLg61Data.get(type).get(subtype).toString());
        }
    }

    /**
     * Writes the 62 counters to v1 (total), w1 (spouse only), x1 (children only) and y1 (both),
     * with the same "0" fallback.
     */
    private void calEmigrate62(Map<String, String> map, String type, String subtype) {
        if (statData.typeNum62Data.get(type).containsKey(subtype)) {
            map.put("v1", statData.typeNum62Data.get(type).get(subtype).toString());
        }
        if (statData.typeNumPo62Data.get(type).containsKey(subtype)) {
            map.put("w1", statData.typeNumPo62Data.get(type).get(subtype).toString());
        }
        if (statData.typeNumZn62Data.get(type).containsKey(subtype)) {
            map.put("x1", statData.typeNumZn62Data.get(type).get(subtype).toString());
        }
        if (statData.typeNumAll62Data.get(type).containsKey(subtype)) {
            map.put("y1", statData.typeNumAll62Data.get(type).get(subtype).toString());
        }
    }


    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // Routing of buckets: dz/1, dz/2 and dz/3 go to the first three maps, zz/1 and zz/2 to the
        // next two, and dz/"all" to qtMap.
        calEmigrate61(statData.sqsMap, "dz", "1");
        calEmigrate61(statData.zydzMap, "dz", "2");
        calEmigrate61(statData.zgjrMap, "dz", "3");
        calEmigrate61(statData.sdzmMap, "zz", "1");
        calEmigrate61(statData.xqsMap, "zz", "2");
        calEmigrate61(statData.qtMap, "dz", "all");

        calEmigrate62(statData.sqsMap, "dz", "1");
        calEmigrate62(statData.zydzMap, "dz", "2");
        calEmigrate62(statData.zgjrMap, "dz", "3");
        calEmigrate62(statData.sdzmMap, "zz", "1");
        calEmigrate62(statData.xqsMap, "zz", "2");
        calEmigrate62(statData.qtMap, "dz", "all");
    }

    /**
     * The constructor creates the "dz" and "zz" inner maps for every counter, so the get(type)
     * calls in the add and cal methods find a map for both types.
     */
    class CommonStatData {

        /**
         * 重要个人因私出国（境）证件的持有及使用情况
         */
        Map<String, Map<String, ImportantEmigrateDTO>> emigrate61Data = new HashMap<>();
        /**
         * 重要个人出国（境）情况
         */
        Map<String, Map<String, ImportantEmigrateDTO>> emigrate62Data = new HashMap<>();

        /**
         * Maps basic-info id to a map with keys "po" and "zn", the expected spouse and children
         * counts.
         */
        Map<String, Map<String, Integer>> spouseData = new HashMap<>();

        // 因私
        Map<String, Map<String, Integer>> typeNum61Data = new HashMap<>(16);
        Map<String, Map<String, Integer>> typeNumPo61Data;
        Map<String, Map<String, Integer>> typeNumZn61Data;
        Map<String, Map<String, Integer>> typeNumLg61Data;


        Map<String, Map<String, Integer>> typeNum62Data;
        Map<String, Map<String, Integer>> typeNumPo62Data;
        Map<String, Map<String, Integer>> typeNumZn62Data;
        Map<String, Map<String, Integer>> typeNumAll62Data;


        /**
         * These fields point at the caller's own maps from initList, so every write lands directly
         * in the caller's data.
         */
        Map<String, String> sqsMap;
        Map<String, String> zydzMap;
        Map<String, String> zgjrMap;
        Map<String, String> sdzmMap;
        Map<String, String> xqsMap;
        Map<String, String> qtMap;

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
         * putAll resets r1 to y1 to "0" even if the caller had already set them. Other keys in the
         * supplied maps are kept.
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

        private Map<String, String> initMap() {
            // The double-brace form builds an anonymous HashMap subclass, and each call creates a
            // fresh map.
            Map<String, String> result = new HashMap<String, String>() {{
                put("r1", "0");
                put("s1", "0");
                put("t1", "0");
                put("u1", "0");
                put("v1", "0");
                put("w1", "0");
                put("x1", "0");
                put("y1", "0");
            }};
            return result;
        }

    }

    /**
     * Pairs an Integer count with a BigDecimal area.
     */
    class HouseStatData {
        public HouseStatData(Integer count, BigDecimal area) {
            this.count = count;
            this.area = area;
        }

        Integer count;
        BigDecimal area;
    }
}
