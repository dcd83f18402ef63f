/*
 * Counts records whose family criminal type is 1, 2 or 3, splitting them into a spouse tally
 * (types 1 and 2) and a child tally (type 3), then fills template slots. process runs once per
 * record and updates the instance's counter map; fillData runs after it and adds figures queried
 * from the mapper for the year-over-year addition and for reason shares. The reason shares come
 * from the mapper for currentYear, not from the records seen by process.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2022Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.HashMap;
import java.util.Map;

public class BureauCriminal2022Processor extends StatProcessor {

    private CommonStatData commonStatData;

    private BureauSynthesis2022Mapper mapper;

    /**
     * Set only by the four-argument constructor; fillData puts them into the mapper parameters,
     * and the no-argument constructor leaves them and mapper null.
     */
    private String lastYear;
    private String currentYear;
    private Map<String, SysUnit> sysUnitMap;

    public BureauCriminal2022Processor() {
        super();
        this.commonStatData = new CommonStatData();
    }

    public BureauCriminal2022Processor(String lastYear, String currentYear, BureauSynthesis2022Mapper mapper,
                                       Map<String, SysUnit> sysUnitMap) {
        // Runs the no-argument constructor first so the counter map exists before the other fields
        // are assigned.
        this();
        this.lastYear = lastYear;
        this.currentYear = currentYear;
        this.mapper = mapper;
        this.sysUnitMap = sysUnitMap;
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // 查找刑事犯罪记录
        String familyCriminalType = detail.getFamilyCriminalType();
        // Any other type, including null, returns before any counter changes; null causes no
        // exception because equals is called on the literal.
        if (!"1".equals(familyCriminalType) && !"2".equals(familyCriminalType) && !"3".equals(familyCriminalType)) {
            return;
        }
        //刑事犯罪记录总人数
        StatDataHelper.increaseIntData(commonStatData.criminalData, "CriminalCount", 1);

        // Only types 1 to 3 pass the filter above, so the else branch is reached for type 3 alone.
        if ("1".equals(familyCriminalType) || "2".equals(familyCriminalType)) {
            //配偶犯罪
            StatDataHelper.increaseIntData(commonStatData.criminalData, "CriminalCountOnSpouse", 1);
        } else {
            //子女犯罪
            StatDataHelper.increaseIntData(commonStatData.criminalData, "CriminalCountOnSon", 1);
        }
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // These counts are placed as raw strings, with no ConsDataHandler formatting.
        dataMap.put("CriminalCount", commonStatData.criminalData.get("CriminalCount"));
        Map<String, String> param = new HashMap<>();
        param.put("currentYear", currentYear);
        param.put("lastYear", lastYear);
        // The mapper result, computed from both years, becomes CriminalAddCount directly as text.
        int last = mapper.getCriminalCount(param);
        dataMap.put("CriminalAddCount", last + "");  //增加 last个
        dataMap.put("CriminalCountOnSpouse", commonStatData.criminalData.get("CriminalCountOnSpouse"));
        dataMap.put("CriminalCountOnSon", commonStatData.criminalData.get("CriminalCountOnSon"));
        //词槽
        // 犯罪原因占比（查询本年数据）
        param = new HashMap<>();
        param.put("year", currentYear);
        Map<String, Object> map = mapper.getCriminalCountByReason(param);
        // String.valueOf then parseInt accepts whatever numeric type the map holds, but a missing
        // key becomes "null" and parseInt throws NumberFormatException.
        int cnt1 = Integer.parseInt(String.valueOf(map.get("cnt1")));
        int cnt2 = Integer.parseInt(String.valueOf(map.get("cnt2")));
        int cnt3 = Integer.parseInt(String.valueOf(map.get("cnt3")));
        int cnt4 = Integer.parseInt(String.valueOf(map.get("cnt4")));
        int total = Integer.parseInt(String.valueOf(map.get("total")));

        // Each of the four reason counts is taken against the same total, so all four shares use
        // one denominator.
        dataMap.put("CriminalCountByReason1", ConsDataHandler.getProportion100RemoveZero(cnt1, total));
        dataMap.put("CriminalCountByReason2", ConsDataHandler.getProportion100RemoveZero(cnt2, total));
        dataMap.put("CriminalCountByReason3", ConsDataHandler.getProportion100RemoveZero(cnt3, total));
        dataMap.put("CriminalCountByReason4", ConsDataHandler.getProportion100RemoveZero(cnt4, total));

    }

    private void parseInt() {

    }

    /**
     * Every key is seeded with "0"; process increments only CriminalCount, CriminalCountOnSpouse
     * and CriminalCountOnSon.
     */
    class CommonStatData {

        Map<String, String> criminalData;

        public CommonStatData() {

            criminalData = new HashMap<>();
            criminalData.put("CriminalCount", "0");  //刑事犯罪记录总人数
            criminalData.put("CriminalCountOnDZ", "0");
            criminalData.put("CriminalCountOnSY", "0");  //刑事犯罪人数中,单位性质为事业单位的人数
            criminalData.put("CriminalCountOnQY", "0");
            criminalData.put("CriminalCountOnSpouse", "0");
            criminalData.put("CriminalCountOnSon", "0");

        }

    }
}
