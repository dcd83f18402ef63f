/*
 * Builds two independent breakdowns of overseas investment: one counts details per investment
 * type, the other bands them by total amount invested. The constructor seeds both maps with empty
 * tallies, and process updates each map on its own. getResultSumRow returns the type row followed
 * by the amount row. Both maps keep accumulating across process calls on one instance.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverseasInvestCountProcessor extends CountProcessor {

    //key: 股票  购置不动产   基金  投资型保险  其他
    private Map<String, Map<String, Map<String, Integer> >> investTypeStatData;

    //key: 合计   0-50   50-100  100-1000   1000-10000   10000及以上
    private Map<String, Map<String, Map<String, Integer> >> investMoneyStatData= new HashMap<>();


    /**
     * The type keys must match the strings used in process and in generateInvestTypeRow; the type
     * map has no 合计 entry.
     */
    public OverseasInvestCountProcessor() {
        investTypeStatData = new HashMap<>();
        investTypeStatData.put("股票", getEmptyStatData());
        investTypeStatData.put("购置不动产", getEmptyStatData());
        investTypeStatData.put("投资型保险", getEmptyStatData());
        investTypeStatData.put("基金", getEmptyStatData());

        investTypeStatData.put("其他", getEmptyStatData());

        investMoneyStatData.put("合计", getEmptyStatData());
        investMoneyStatData.put("0-50", getEmptyStatData());
        investMoneyStatData.put("50-100", getEmptyStatData());
        investMoneyStatData.put("100-1000", getEmptyStatData());
        investMoneyStatData.put("1000-10000", getEmptyStatData());
        investMoneyStatData.put("10000", getEmptyStatData());
    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        // The type checks are independent, so a detail holding both stock and a fund counts under
        // both types, and the type counts can add up to more than the number of details.
        if(isGreaterThan(detail.getAbroadInvestHouse(), 0)) {
            fillStateData(investTypeStatData, "购置不动产", detail);
        }
        if(isGreaterThan(detail.getAbroadInvestStock(), 0)) {
            fillStateData(investTypeStatData, "股票", detail);
        }
        if(isGreaterThan(detail.getAbroadInvestFund(), 0)) {
            fillStateData(investTypeStatData, "基金", detail);
        }
        if(isGreaterThan(detail.getAbroadInvestInsurance(), 0)) {
            fillStateData(investTypeStatData, "投资型保险", detail);
        }
        if(isGreaterThan(detail.getAbroadInvestOthers(), 0)) {
            fillStateData(investTypeStatData, "其他", detail);
        }

        Double investMoney = detail.getAbroadInvestTotal();
        // Only a missing total is skipped; a total of zero still counts under 合计 and 0-50.
        if(investMoney == null) {
            return;
        }
        // 合计 is filled before the band here, but each counted detail still ends up in exactly one
        // band plus 合计. For example, 50 goes to 50-100, and 10000 or more goes to the key 10000.
        fillStateData(investMoneyStatData, "合计", detail);
        if(investMoney<50) {
            fillStateData(investMoneyStatData, "0-50", detail);
        }else if(investMoney<100) {
            fillStateData(investMoneyStatData, "50-100", detail);
        }else if(investMoney<1000) {
            fillStateData(investMoneyStatData, "100-1000", detail);
        }else if(investMoney<10000) {
            fillStateData(investMoneyStatData, "1000-10000", detail);
        }else {
            fillStateData(investMoneyStatData, "10000", detail);
        }
    }

    @Override
    public List<SumRow> getResultSumRow() {
        // The order is fixed: the type breakdown comes first, then the amount breakdown.
        List<SumRow> result = new ArrayList<>();
        result.add(generateInvestTypeRow());
        result.add(generateInvestMoneyRow());
        return result;
    }

    private SumRow generateInvestMoneyRow() {
        Map<String,String[]> mapData = new HashMap<>();
        // The bands get codes 01 to 05 and 合计 gets the code all; the third strings run from 0 to 5
        // in the listed order.
        mapData.put("合计", new String[]{"all","合计","0"});
        mapData.put("0-50", new String[]{"01","50万元以下","1"});
        mapData.put("50-100", new String[]{"02","50万-100万元","2"});
        mapData.put("100-1000", new String[]{"03","100万-1000万元","3"});
        mapData.put("1000-10000", new String[]{"04","1000万-1亿元","4"});
        mapData.put("10000", new String[]{"05","1亿元及以上","5"});

        String rowName = "按投资总金额";

        return generateRowForStatData(
            "total",
            rowName,
            investMoneyStatData,
            new EnumerableKeyRowKeyToRowNameMapper(mapData),
            true
        );
    }

    private SumRow generateInvestTypeRow() {
        Map<String,String[]> dataMap = new HashMap<>();
        // This mirrors the amount map but has no 合計 entry, and its third strings start at 1.
        dataMap.put("购置不动产", new String[]{"01","购置不动产","1"});
        dataMap.put("股票", new String[]{"02","股票","2"});
        dataMap.put("基金", new String[]{"03","基金","3"});
        dataMap.put("投资型保险", new String[]{"04","投资型保险","4"});
        dataMap.put("其他", new String[]{"05","其他","5"});

        String rowName = "按投资类型";

        return generateRowForStatData(
            "type",
            rowName,
            investTypeStatData,
            new EnumerableKeyRowKeyToRowNameMapper(dataMap),
            false
        );
    }


}
