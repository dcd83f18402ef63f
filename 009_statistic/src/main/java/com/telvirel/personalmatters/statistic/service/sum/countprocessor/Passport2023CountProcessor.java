/*
 * Tallies two separate facts about each detail: which combination of Hong Kong/Macao and Taiwan
 * travel permits it holds, and whether its exit flag is set. process updates passportNoStatData by
 * permit type and passportStatData by the flag, each independently of the other. getResultSumRow
 * returns the permit breakdown row followed by the exit row.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Passport2023CountProcessor extends CountProcessor {

    /**
     * key： 合计,仅持有往来港澳通行证,仅持有大陆居民往来台湾通行证,同时持有两种证件
     */
    private Map<String, Map<String, Map<String, Integer> >> passportNoStatData= new HashMap<>();

    /**
     * This is a single tally with no keys, filled only for details whose exit flag is "1".
     */
    private Map<String, Map<String, Integer> > passportStatData;

    public Passport2023CountProcessor() {
        passportNoStatData.put("合计", getEmptyStatData());
        passportNoStatData.put("仅持有往来港澳通行证", getEmptyStatData());
        passportNoStatData.put("仅持有大陆居民往来台湾通行证", getEmptyStatData());
        passportNoStatData.put("同时持有两种证件", getEmptyStatData());
        passportStatData = getEmptyStatData();
    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        String type = detail.getGATPassportType();
        // Types 1, 2 and 3 each count under their own key and under 合计. Any other value, including
        // null, counts in neither, so 合计 only ever receives details that also land in one of the
        // three keys.
        if("1".equals(type)) {
            fillStateData(passportNoStatData, "合计", detail);
            fillStateData(passportNoStatData, "仅持有往来港澳通行证", detail);
        }else if("2".equals(type)) {
            fillStateData(passportNoStatData, "合计", detail);
            fillStateData(passportNoStatData, "仅持有大陆居民往来台湾通行证", detail);
        }else if("3".equals(type)) {
            fillStateData(passportNoStatData, "合计", detail);
            fillStateData(passportNoStatData, "同时持有两种证件", detail);
        }

        // This is checked separately from the permit type, so a detail with no recognised type can
        // still be counted here.
        if("1".equals(detail.getHasExitFlag())) {
            fillStateData(passportStatData, detail);
        }

    }

    @Override
    public List<SumRow> getResultSumRow() {

        List<SumRow> result = new ArrayList<>();
        result.add(generatePassportNoRow());
        result.add(generateRow("passport", "因私往来港澳、台湾的情况", passportStatData));
        return result;
    }

    private SumRow generatePassportNoRow() {
        Map<String,String[]> dataMap = new HashMap<>();
        // 合计 is given empty code and label strings; the rowName below is the string 合计.
        dataMap.put("合计", new String[]{"","","1"});
        dataMap.put("仅持有往来港澳通行证", new String[]{"01","仅持有往来港澳通行证","2"});
        dataMap.put("仅持有大陆居民往来台湾通行证", new String[]{"02","仅持有大陆居民往来台湾通行证","3"});
        dataMap.put("同时持有两种证件", new String[]{"03","同时持有两种证件","4"});

        String rowName = "合计";

        return generateRowForStatData(
            "passportNo",
            rowName,
            passportNoStatData,
            new EnumerableKeyRowKeyToRowNameMapper(dataMap),
            false
        );
    }
}
